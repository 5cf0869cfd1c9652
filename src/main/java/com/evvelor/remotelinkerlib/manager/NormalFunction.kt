package com.evvelor.remotelinkerlib.manager

/**
 * Common parent of the functions kept by FunctionManager; functionName says what it is.
 */
abstract class NormalFunction(val functionName: String)

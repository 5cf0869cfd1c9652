/*
 * Callback type that takes no argument and returns Result, passing its name to NormalFunction.
 */
package com.evvelor.remotelinkerlib.manager

abstract class FunctionWithResultOnly<Result> (functionName: String) : NormalFunction(functionName) {
   abstract fun function():Result
}

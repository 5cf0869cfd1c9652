/*
 * Callback type that takes a Param and returns Result, passing its name to NormalFunction.
 */
package com.evvelor.remotelinkerlib.manager

abstract class FunctionWithParamAndResult<Result, Param>(functionName: String) :
    NormalFunction(functionName) {
    abstract  fun function(param:Param):Result
}

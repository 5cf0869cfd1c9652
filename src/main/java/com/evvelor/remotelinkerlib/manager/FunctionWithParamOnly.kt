/*
 * Callback type that takes a Param and returns nothing, passing its name to NormalFunction.
 */
package com.evvelor.remotelinkerlib.manager

abstract class FunctionWithParamOnly<Param>(functionName: String) : NormalFunction(functionName) {
    abstract  fun function(param:Param)
}

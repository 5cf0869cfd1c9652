/*
 * Keeps one app-wide registry of callbacks looked up by string key. They are held in four separate
 * maps, chosen by whether a callback takes a parameter, returns a result, both or neither.
 * Registering and removing return the manager itself, so calls can be chained. Invoking looks the
 * key up in the matching map, and a missing key makes the call do nothing or return null.
 */
package com.evvelor.remotelinkerlib.manager

object FunctionManager {

    /**
     * Each map is created on first access through lazy, and a key in one map is independent of the
     * same key in the other three.
     */
    private val mFunctionNoParamNoResult: HashMap<String, () -> Unit> by lazy {
        hashMapOf()
    }

    private val mFunctionWithParamOnly: HashMap<String, NormalFunction> by lazy {
        hashMapOf()
    }

    private val mFunctionWithResultOnly: HashMap<String, NormalFunction> by lazy {
        hashMapOf()
    }

    private val mFunctionWithParamAndResult: HashMap<String, NormalFunction> by lazy {
        hashMapOf()
    }


    /**
     * Storing under a key that is already present replaces the earlier callback.
     */
    fun addFunctionNoParamNoResult(key: String, function: () -> Unit): FunctionManager {
        mFunctionNoParamNoResult[key] = function
        return this
    }

    fun removeFunctionNoParamNoResult(key: String): FunctionManager {
        mFunctionNoParamNoResult.remove(key)
        return this
    }

    fun invokeFunctionNoParamNoResult(key: String) {
        mFunctionNoParamNoResult[key]?.invoke()
    }

    fun <Result, Param> addFunctionWithParamAndResult(key: String,function:FunctionWithParamAndResult<Result,Param>):FunctionManager{
        mFunctionWithParamAndResult[key] = function
        return this
    }

    fun removeFunctionWithParamAndResult(key: String): FunctionManager {
        mFunctionWithParamAndResult.remove(key)
        return this
    }

    fun <Result, Param> invokeFunctionWithParamAndResult(key: String,param:Param): Result? {
        // Null comes back both for an unknown key and for a registered function that itself
        // returned null.
        if (!mFunctionWithParamAndResult.containsKey(key)) {
            return null
        }
        // Entries are stored as NormalFunction, so the value is cast back to this subtype to reach
        // function.
        return (mFunctionWithParamAndResult[key] as FunctionWithParamAndResult<Result, Param>).function(param)
    }


    fun <Param> addFunctionParamOnly(
        key: String,
        function: FunctionWithParamOnly<Param>
    ): FunctionManager {
        mFunctionWithParamOnly[key] = function
        return this
    }

    fun removeFunctionParamOnly(key: String): FunctionManager {
        mFunctionWithParamOnly.remove(key)
        return this
    }

    fun <Param> invokeFunctionParamOnly(key: String, param: Param) {
        if (!mFunctionWithParamOnly.containsKey(key)) {
            return
        }
        (mFunctionWithParamOnly[key] as FunctionWithParamOnly<Param>).function(param)
    }


    fun <RESULT> addFunctionWithResultOnly(
        key: String,
        function: FunctionWithResultOnly<RESULT>
    ): FunctionManager {
        mFunctionWithResultOnly[key] = function
        return this
    }

    fun removeFunctionWithResultOnly(key: String) : FunctionManager {
        mFunctionWithResultOnly.remove(key)
        return this
    }

    fun <RESULT> invokeFunctionWithResultOnly(key: String): RESULT? {
        if (!mFunctionWithResultOnly.containsKey(key)) {
            return null
        }
        return (mFunctionWithResultOnly[key] as FunctionWithResultOnly<RESULT>).function()
    }
}

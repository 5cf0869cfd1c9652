package com.evvelor.baselib.net.remote

import com.evvelor.common.util.gson.GsonUtil

/**
 * The object as JSON text, "null" for null.
 */
fun Any?.toJson(): String = GsonUtil.gson.toJson(this)

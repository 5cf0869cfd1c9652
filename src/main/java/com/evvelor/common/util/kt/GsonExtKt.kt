package com.evvelor.common.util.kt

import com.evvelor.common.util.gson.GsonUtil
import com.google.gson.reflect.TypeToken

/**
 * Reads this JSON text as a T, generic types included (e.g. List<AiEvent>).
 */
inline fun <reified T> String.toBean(): T = GsonUtil.gson.fromJson(this, object : TypeToken<T>() {}.type)

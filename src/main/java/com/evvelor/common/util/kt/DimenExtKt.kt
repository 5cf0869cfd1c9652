package com.evvelor.common.util.kt

/**
 * The value in sp as pixels (same as [sp]).
 */
fun Float.getSp(): Float = this.sp

/**
 * The value in dp as pixels (same as [dp]).
 */
fun Float.getDp(): Float = this.dp

/**
 * [value] in sp as pixels (same as [sp]).
 */
@JvmName("spOf")
fun getSp(value: Float): Float = value.sp

/**
 * [value] in dp as pixels (same as [dp]).
 */
@JvmName("dpOf")
fun getDp(value: Float): Float = value.dp

package com.evvelor.common.util.kt

import android.content.Context

/**
 * [time] in the given format (same as [Long.toDateString]).
 */
fun toDateString(time: Long, format: String, context: Context?): String = time.toDateString(format, context)

/**
 * [time] as HH:mm (same as [Long.toHmString]).
 */
fun toHmString(time: Long, context: Context): String = time.toHmString(context)

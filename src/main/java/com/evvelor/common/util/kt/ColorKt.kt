package com.evvelor.common.util.kt

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The colour of resource [color] for [context].
 */
fun colorCompat(context: Context, color: Int): Int = ContextCompat.getColor(context, color)

/*
 * Immutable value holding two URL strings, introduceUrl and dataShowUrl.
 */
package com.evvelor.baselib.data.health

data class DeepAnalysis(
    val introduceUrl: String,
    val dataShowUrl: String,
)

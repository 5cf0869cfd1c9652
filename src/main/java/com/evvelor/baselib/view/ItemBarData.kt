/*
 * Describes one ItemBar segment; a non-empty value shows its drawable.
 */
package com.evvelor.baselib.view

data class ItemBarData(
    val text: String = "",
    val value: String = "",
    val cutoffValue: String = "",
    val color: Int,
    val drawable: Int = 0
)

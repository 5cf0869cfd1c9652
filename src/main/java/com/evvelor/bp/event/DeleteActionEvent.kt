/*
 * Holds a file name, a type byte that defaults to DEL_TYPE_BP, and a position that defaults to
 * zero.
 */
package com.evvelor.bp.event

data class DeleteActionEvent(
    val fileName: String,
    val type: Byte = DEL_TYPE_BP,
    val position: Int = 0
)

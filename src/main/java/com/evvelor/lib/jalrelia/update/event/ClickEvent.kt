/*
 * Carries a click command byte and an optional integer payload that defaults to 0; the
 * CLICK_ACTION_MUL_SELECT_* constants hold the command codes 1 to 5.
 */
package com.evvelor.lib.jalrelia.update.event

data class ClickEvent(
    val cmd: Byte,
    val data: Int = 0
) {
    companion object {
        const val CLICK_ACTION_MUL_SELECT_START: Byte = 1
        const val CLICK_ACTION_MUL_SELECT_CANCEL: Byte = 2
        const val CLICK_ACTION_MUL_SELECT_DELETE:  Byte = 3
        const val CLICK_ACTION_MUL_SELECT_DONE:  Byte = 4
        const val CLICK_ACTION_MUL_SELECT_NUM:  Byte = 5
    }
}

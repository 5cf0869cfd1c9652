/*
 * Carries one command byte on the event bus. The companion constants name the values, and
 * DashboardFragment posts raw bytes 4 and 5, which match CLICK_CMD_USER_MANAGE and
 * CLICK_CMD_USER_NOT_EXIST.
 */
package com.evvelor.lib.bodyfat.event

data class ClickEvent(val cmd:Byte) {

    companion object{
        const val CLICK_CMD_TO_MEASURE:Byte = 0x01

        const val CLICK_CMD_ADD_USER:Byte = 0x02

        const val CLICK_CMD_EDIT_USER:Byte = 0x03

        const val CLICK_CMD_USER_MANAGE:Byte = 0x04

        const val CLICK_CMD_USER_NOT_EXIST:Byte = 0x05

        const val CLICK_CMD_DATA_DELETE:Byte = 0x06

        const val CLICK_CMD_EXPAND_DATA:Byte = 0x07

        const val CLICK_CMD_SWITCH_BODY_UNIT:Byte = 0x08

    }
}

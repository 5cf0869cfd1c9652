/*
 * Shared string keys for temperature-unit settings, byte codes for event and remark types, and
 * negative sentinel user ids used across this module.
 */
package com.evvelor.lib.aoj20a.data

object Constant {
    const val CURRENT_AOJ20A_TEMP_UNIT = "CURRENT_AOJ20A_TEMP_UNIT"

    const val AOJ_EVENT_TYPE: Byte = 0
    const val AOJ_EVENT_TYPE_CHANGE: Byte = 1//数据修改
    const val AOJ_EVENT_TYPE_DELETE: Byte = 2//数据删除

    const val MSG_TYPE_USER_ALREADY_EXIT = 0x00

    const val REMARK_TYPE_NAME: Byte = 0
    const val REMARK_TYPE_NOTE: Byte = 1

    //检测pod的体温单位
    const val CURRENT_CHECK_POD_TEMP_UNIT = "CURRENT_CHECK_POD_TEMP_UNIT"

    //所有对象的体温id
    const val USER_ID_ALL = -1L
    const val USER_ID_OBJECT_TEMP = -2L
}

package com.welsanex.blepro.ble.cmd

/**
 * Command numbers of the Checkme devices (the O2 file protocol, as CheckmeLpBleCmd builds it);
 * a timeout or an error reports one of these.
 */
object CheckmeBleCmd {
    const val OXY_CMD_READ_START = CheckmeLpBleCmd.OXY_CMD_READ_START
    const val OXY_CMD_READ_CONTENT = CheckmeLpBleCmd.OXY_CMD_READ_CONTENT
    const val OXY_CMD_READ_END = CheckmeLpBleCmd.OXY_CMD_READ_END
    const val OXY_CMD_READ_LIST_START = CheckmeLpBleCmd.OXY_CMD_READ_LIST_START
    const val OXY_CMD_READ_LIST_CONTENT = CheckmeLpBleCmd.OXY_CMD_READ_LIST_CONTENT
    const val OXY_CMD_READ_LIST_END = CheckmeLpBleCmd.OXY_CMD_READ_LIST_END
    const val OXY_CMD_INFO = CheckmeLpBleCmd.OXY_CMD_INFO
    const val OXY_CMD_PARA_SYNC = CheckmeLpBleCmd.OXY_CMD_PARA_SYNC
}

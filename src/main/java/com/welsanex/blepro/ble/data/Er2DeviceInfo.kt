/*
 * Wraps a LepuDevice parsed from the same bytes and exposes its fields under ER2 names. Only the
 * device time is read again, as separate numbers rather than the formatted text that LepuDevice
 * keeps.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** ER2 / DuoEK answer to GET_INFO, the common layout of LepuDevice with the ER2 field names. */
class Er2DeviceInfo(val bytes: ByteArray) {
    private val info = LepuDevice(bytes)
    val hwVersion: Char = info.hwV
    val fwVersion: String = info.fwV
    val blVersion: String = info.btlV
    val branchCode: String? = info.branchCode
    val deviceType: Int = info.deviceType
    val protocolVersion: String = info.protocolV
    /**
     * Offsets 24 to 30 are the same curTime block that LepuDevice reads: year (2, via u16), then
     * month, day, hour, minute and second.
     */
    val currentTime: DeviceTime = DeviceTime(
        bytes.u16(24), bytes.u8(26), bytes.u8(27), bytes.u8(28), bytes.u8(29), bytes.u8(30)
    )
    val protocolDataMaxLen: Int = info.protocolMaxLen
    val snLength: Int = info.snLen
    val serialNum: String? = info.sn

    class DeviceTime(val year: Int, val month: Int, val date: Int, val hour: Int, val minute: Int, val second: Int)

    override fun toString(): String = "Er2DeviceInfo(sn=$serialNum, hw=$hwVersion, fw=$fwVersion, type=$deviceType)"
}

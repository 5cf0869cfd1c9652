package com.evvelor.baselib.dto

import com.welsanex.blepro.ble.data.LepuDevice
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The answer of a BP device to the device information request, read in the layout LepuDevice
 * describes. curTime is the device clock in epoch milliseconds, 0 when it can't be read.
 */
class BleDeviceInfo(bytes: ByteArray, deviceName: String) {
    var name: String = deviceName
    var hwV: String
    var fmV: String
    var btlV: String
    var branchCode: String
    var deviceType: Int
    var protocolV: String
    var curTime: Long
    var protocolMaxLen: Int
    var snLen: Int
    var sn: String

    init {
        val device = LepuDevice(bytes)
        hwV = device.hwV.toString()
        fmV = device.fwV
        btlV = device.btlV
        branchCode = device.branchCode ?: ""
        deviceType = device.deviceType
        protocolV = device.protocolV
        curTime = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(device.curTime)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
        protocolMaxLen = device.protocolMaxLen
        snLen = device.snLen
        sn = device.sn ?: ""
    }

    override fun toString(): String {
        return "BleDeviceInfo(name=$name, hwV=$hwV, fmV=$fmV, btlV=$btlV, branchCode=$branchCode, " +
            "deviceType=$deviceType, protocolV=$protocolV, curTime=$curTime, protocolMaxLen=$protocolMaxLen, " +
            "snLen=$snLen, sn=$sn)"
    }
}

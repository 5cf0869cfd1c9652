package com.welsanex.blepro.ble.data

/** BP2 answer to GET_INFO, the common layout of LepuDevice with the BP2 field names. */
class Bp2DeviceInfo(val bytes: ByteArray) {
    private val info = LepuDevice(bytes)
    val hwV: String = info.hwV.toString()
    val fmV: String = info.fwV
    val btlV: String = info.btlV
    val branchCode: String = info.branchCode ?: ""
    val fileV: Int = info.fileV
    val deviceType: Int = info.deviceType
    val protocolV: String = info.protocolV
    val curTime: String = info.curTime
    val protocolMaxLen: Int = info.protocolMaxLen
    val snLen: Int = info.snLen
    val sn: String = info.sn ?: ""

    override fun toString(): String = "Bp2DeviceInfo(sn=$sn, hw=$hwV, fw=$fmV, btl=$btlV, protocol=$protocolV, time=$curTime)"
}

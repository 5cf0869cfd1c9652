/*
 * Decodes one fixed-layout realtime frame of at least 16 bytes into cuff pressure, pulse and ECG
 * status values, all read once when the object is built.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToSignedShort
import com.welsanex.blepro.utils.toUInt

/**
 * Pressure divides the signed value by 100 with integer division, so 12345 becomes 123 and -150
 * becomes -1.
 */
class Bp3DataBpEcgIng (val bytes: ByteArray) {

    // 充气/放气标志；放气开始后设置有效
    var isDeflate = ByteUtils.byte2UInt(bytes[0]) == 1
    // 当前袖带压力（传输值单位0.01mmHg，除以100取整）
    var pressure = (bytesToSignedShort(bytes[1], bytes[2]) / 100)
    // 脉动标志，1 表示脉动值为有效；0 则无效
    var isPulse = ByteUtils.byte2UInt(bytes[3]) == 1
    // 脉率
    var pr = bytes.copyOfRange(4, 6).toUInt()
    // 当前进行的脉动数(0-29),也就是时间，即Cuff袖带脉搏波形图表坐标的横坐标
    var curDuration = bytes.copyOfRange(6, 10).toUInt()
    // 标识字 uint32_t ，低0bit为1则表示wave附近10s有pool信号
    var flag = bytes.copyOfRange(10, 14).toUInt()
    /**
     * Both flags come from the same flag word: flag 3 sets isPoolSignal and isLeadOff, while flag
     * 2 sets only isLeadOff.
     */
    var isPoolSignal = flag and 0b01 == 1
    // 标识字 bit1：导联脱落
    var isLeadOff = flag and 0b10 shr 1 == 1
    // 实时心率
    var hr = bytes.copyOfRange(14, 16).toUInt()

    override fun toString(): String {
        return """
            Bp3DataBpEcgIng : 
            bytes : ${bytesToHex(bytes)}
            isDeflate: $isDeflate
            pressure: $pressure
            isPulse: $isPulse
            pr: $pr
            curDuration: $curDuration
            flag: $flag
            isPoolSignal: $isPoolSignal
            isLeadOff: $isLeadOff
            hr: $hr
            """.trimIndent()
    }

}

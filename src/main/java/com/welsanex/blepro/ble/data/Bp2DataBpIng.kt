/*
 * Decodes a raw in-progress blood pressure frame into flag, pressure and pulse-rate fields, which
 * toString prints alongside the frame's hex.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toInt
import com.welsanex.blepro.utils.toUInt

/**
 * Fields are read once at construction, so bytes needs at least 7 entries, and later reassigning
 * bytes leaves the fields unchanged.
 */
class Bp2DataBpIng(var bytes: ByteArray) {
    /**
     * Only the exact byte value 1 gives true; any other value gives false.
     */
    var isDeflateBp3 : Boolean = bytes[0]==1.toByte()  //放气标志  加气标志
    /**
     * Integer division truncates, so a raw value of 12050 gives 120.
     */
    var pressure : Int = toInt(bytes.copyOfRange(1,3))/100  //mmHg
    var isPulse : Boolean = bytes[3]==1.toByte()  //脉搏标志
    var pr : Int = toUInt(bytes.copyOfRange(4,6))  //脉率：数值显示
    var isDeflateBp2 : Boolean = bytes[6]==1.toByte()  //放气标志  加气标志

    override fun toString(): String {
        return """
            Bp2DataBpIng : 
            bytes : ${bytesToHex(bytes)}
            isDeflateBp2: $isDeflateBp2
            isDeflateBp3: $isDeflateBp3
            pressure: $pressure
            isPulse: $isPulse
            pr: $pr
        """.trimIndent()
    }

}

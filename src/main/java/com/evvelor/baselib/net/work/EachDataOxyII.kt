/*
 * Decodes one three-byte oximeter sample into SpO2, pulse rate, a vector value and two reminder
 * flags, all computed once at construction.
 */
package com.evvelor.baselib.net.work

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

/**
 * The array needs at least three bytes; a shorter one throws while the properties initialise.
 */
class EachDataOxyII (val bytes: ByteArray){
    var spo2 = ByteUtils.byte2UInt(bytes[0])
    var pr = ByteUtils.byte2UInt(bytes[1])
    // byte 2: bits 0-5 vector (halved), bit 6 HR reminder, bit 7 SpO2 reminder
    var vector = (ByteUtils.byte2UInt(bytes[2]) and 0x3F) * 2
    var remindHr = ((ByteUtils.byte2UInt(bytes[2]) and 0x40) shr 6) == 1
    var remindsSpo2 = ((ByteUtils.byte2UInt(bytes[2]) and 0x80) shr 7) == 1

    override fun toString(): String {
        return """
                EachDataOxyII : 
                bytes : ${bytesToHex(bytes)}
                spo2 : $spo2
                pr : $pr
                vector : $vector
                remindsSpo2 : $remindsSpo2
                remindHr : $remindHr
                remindsSpo2 : $remindsSpo2
            """
    }
}

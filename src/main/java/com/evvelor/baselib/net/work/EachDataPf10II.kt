/*
 * Decodes an oximeter sample, taking SpO2 from byte 0 and pulse rate from byte 2 and skipping byte
 * 1.
 */
package com.evvelor.baselib.net.work

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

/**
 * The array needs at least three bytes.
 */
class EachDataPf10II (val bytes: ByteArray) {
    var spo2 = ByteUtils.byte2UInt(bytes[0])
    var pr = ByteUtils.byte2UInt(bytes[2])
    override fun toString(): String {
        return """
                EachDataOxyII : 
                bytes : ${bytesToHex(bytes)}
                spo2 : $spo2
                pr : $pr
            """
    }
}

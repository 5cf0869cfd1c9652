/*
 * Decodes a raw packet into pulse fields, reading fixed byte offsets when constructed.
 */
package com.evvelor.lib.oxysmart.objs

import com.evvelor.lib.oxysmart.ble.util.toSignedShort

data class POParam(
    val byteArray: ByteArray
){
    val pr = toSignedShort(byteArray[4], byteArray[3]).toShort()
        .let {
            // A reading of 511 is reported as 0.
            if (it == 511.toShort()) 0.toShort()
            else it
        }

    val spo2 = byteArray[5].let {
        // A byte of 0x7F is reported as 0.
        if(it == 0x7F.toByte()) 0.toByte()
        else it
    }
    val pi = toSignedShort(byteArray[7], byteArray[6]).toShort()
    val pkgNum = byteArray[8].toShort()
}

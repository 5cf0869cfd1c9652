/*
 * Reads status fields from fixed packet offsets.
 */
package com.evvelor.lib.oxysmart.objs

import com.evvelor.lib.oxysmart.ble.util.toSignedShort

data class WorkingStatus(
    val byteArray: ByteArray
){
    val model = byteArray[5]
    val step = byteArray[6]
    val param1 = byteArray[7]
    val param2 = (toSignedShort(byteArray[8], byteArray[9]).toShort())
    /**
     * True only when the model byte is 0x01 or 0x02.
     */
    fun check() = (model.toInt() == 0x01 || model.toInt() == 0x02)
}

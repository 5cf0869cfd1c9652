/*
 * Reads the count, two temperature bytes and the mode from fixed offsets 3 to 6.
 */
package com.jalrelia.db.oxysmart.bean

data class AojTempParam(val byteArray: ByteArray) {

    //P0 测量温度第一个字节
    //P1 测量温度第二个字节
    val num: Byte = byteArray[3]
    val temp0: Byte = byteArray[4]
    val temp1: Byte = byteArray[5]
    val mode = byteArray[6]

}

package com.welsanex.blepro.ble.data

/** The raw content of an answer, with what kind of answer it was (dataType). */
class ResponseBytes(var dataType: Int, var data: ByteArray) {
    override fun toString(): String = "ResponseBytes(dataType=$dataType, size=${data.size})"
}

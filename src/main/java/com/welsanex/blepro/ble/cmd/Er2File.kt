package com.welsanex.blepro.ble.cmd

/** A file read from an ER2 device. */
class Er2File(var model: Int, var fileName: String, var content: ByteArray) {
    override fun toString(): String = "Er2File(model=$model, fileName=$fileName, size=${content.size})"
}

package com.welsanex.blepro.ble.data

/** Progress of a file transfer: how much of the file (0..1) has been read or written. */
class Bp2FilePart(var name: String, var size: Int, var offset: Int) {
    val percent: Float
        get() = if (size <= 0) 0f else offset.toFloat() / size

    override fun toString(): String = "Bp2FilePart(name=$name, size=$size, offset=$offset, percent=$percent)"
}

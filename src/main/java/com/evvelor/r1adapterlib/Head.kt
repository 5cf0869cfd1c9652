/*
 * Header byte constant; 0xA5 needs toByte() because it exceeds Byte range.
 */
package com.evvelor.r1adapterlib

class Head {
    companion object {
        val NormalHead: Byte = 0xA5.toByte()
    }
}

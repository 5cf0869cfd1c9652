/*
 * Command-code byte constants, held as plain vals in a companion object.
 */
package com.evvelor.r1adapterlib

class OrderCMD {
    companion object {
        val SendConfigOrder: Byte = 0x00
        val GetConfigOrder: Byte = 0x01
    }
}

package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.text
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** Bioland blood glucose meter packets (the content of BiolandBgmBleInterface's frames). */
class BiolandBgmBleResponse {

    /** Battery percent, a 10-byte version text and a 16-byte serial number. */
    class DeviceInfo(val bytes: ByteArray) {
        val battery: Int = bytes.u8(0)
        val version: String = bytes.text(1, 10)
        val sn: String = bytes.text(11, 16)

        override fun toString(): String = "DeviceInfo(battery=$battery, version=$version, sn=$sn)"
    }

    /** A glucose result: year (from 2000), month, day, hour, minute, value in mg/dL (2 bytes). */
    class GluData(val bytes: ByteArray) {
        val year: Int = 2000 + bytes.u8(0)
        val month: Int = bytes.u8(1)
        val day: Int = bytes.u8(2)
        val hour: Int = bytes.u8(3)
        val minute: Int = bytes.u8(4)
        val resultMg: Int = bytes.u16(5)

        override fun toString(): String = "GluData($year-$month-$day $hour:$minute, resultMg=$resultMg)"
    }
}

package com.welsanex.blepro.ble.data

/**
 * Factory information to burn into a device: a burn flag (bit 0 sn, bit 1 hardware version,
 * bit 2 branch code), hardware version (1, a letter), sn length (1), sn, branch code (8).
 */
class FactoryConfig {
    var burnFlag = 0
    var hwVersion: Char = 'A'
    var snCode = ""
    var branchCode = ""

    fun setBurnFlag(sn: Boolean, hw: Boolean, branch: Boolean) {
        burnFlag = (if (sn) 0x01 else 0) or (if (hw) 0x02 else 0) or (if (branch) 0x04 else 0)
    }

    fun convert2Data(): ByteArray {
        val sn = snCode.toByteArray()
        return byteArrayOf(burnFlag.toByte(), hwVersion.code.toByte(), sn.size.toByte()) + sn +
                branchCode.toByteArray().copyOf(8)
    }

    override fun toString(): String = "FactoryConfig(burnFlag=$burnFlag, hwVersion=$hwVersion, snCode=$snCode, branchCode=$branchCode)"
}

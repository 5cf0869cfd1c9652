/*
 * Treats a payload whose first two bytes read as zero as a daily check and builds a DlcRecord from
 * exactly the 17 bytes after them. Equality compares array contents rather than references.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.welsanex.blepro.utils.toUInt

data class CkProDailyCheckParser(
    val bytes: ByteArray
) {
    fun parseDlcRecord(): CheckmeBleResponse.DlcRecord? {
        // Needs at least 19 bytes so indices 2 to 18 exist; any bytes past index 18 are ignored.
        return if (isDailyCheckEcg() && bytes.size > 18) {
            CheckmeBleResponse.DlcRecord(bytes.copyOfRange(2, 19))
        } else {
            null
        }
    }

    private fun isDailyCheckEcg(): Boolean {
        return if (bytes.size > 2) {
            val tag = bytes.copyOfRange(0, 2).toUInt()
            tag == 0
        } else {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CkProDailyCheckParser
        return bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }
}

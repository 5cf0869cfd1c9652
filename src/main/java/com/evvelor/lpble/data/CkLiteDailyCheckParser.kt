/*
 * Treats a payload whose first two bytes read as zero as a daily-check ECG and builds a DlcRecord
 * from every byte after them. Equality compares array contents rather than references.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.cmd.CheckmeLeBleResponse
import com.welsanex.blepro.utils.toUInt

data class CkLiteDailyCheckParser(
    val bytes: ByteArray
) {
    fun parseDlcRecord(): CheckmeLeBleResponse.DlcRecord? {
        // A 2-byte payload passes the tag check but still yields null, since no bytes follow the
        // tag.
        return if (isDailyCheckEcg() && bytes.size > 2) {
            CheckmeLeBleResponse.DlcRecord(bytes.copyOfRange(2, bytes.size))
        } else {
            null
        }
    }

    private fun isDailyCheckEcg(): Boolean {
        if (bytes.size < 2) return false
        val tag = bytes.copyOfRange(0, 2).toUInt()
        return tag == 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CkLiteDailyCheckParser
        return bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }
}

package com.zalrinix.o2smart.download

import android.text.TextUtils
import com.zalrinix.o2smart.tool.LogUtils

class MacUtils {

    companion object {
        /**
         * Returns the given MAC address incremented by one, colon-separated.
         *
         * @param macAddress MAC address, with or without colons
         */
        fun macAddress(macAddress: String): String {
            LogUtils.e(this, "old address：：$macAddress")
            // For example, AA:BB:CC:DD:EE:FF becomes AABBCCDDEF00 and then AA:BB:CC:DD:EF:00, with
            // the carry crossing the byte boundary.
            val macAddress16 = newMacAddress(macAddress, 1)
            val mac: String? = getMac(macAddress16)
            LogUtils.e(this, "new address：$mac")
            // getMac returns null only for an empty string, and newMacAddress never returns one,
            // so this assertion holds.
            return mac!!
        }

        /**
         * Incrementing or decreasing a hexadecimal number
         */
        private fun newMacAddress(macAddress: String, add: Int): String {
            var macAddress = macAddress
            macAddress = macAddress.replace(":", "")
            // Throws NumberFormatException if the text without colons is not valid hex.
            var lg = java.lang.Long.valueOf(macAddress, 16)
            lg += add.toLong()
            LogUtils.e(this, "newMacAddress：$lg")
            macAddress = java.lang.Long.toHexString(lg)
            // keep leading zero bytes so the address stays 12 hex digits
            macAddress = macAddress.padStart(12, '0')
            macAddress = macAddress.toUpperCase()
            return macAddress
        }

        /**
         * Removes the colons from a colon-separated address, otherwise
         * inserts ":" after every two characters of the first 12.
         */
        private fun getMac(mac: String): String? {
            var sb = ""
            if (TextUtils.isEmpty(mac)) {
                return null
            }
            if (mac.contains(":")) {
                sb = mac.replace(":", "")
            } else {
                // Expects at least 12 characters, because a shorter string makes substring throw.
                val macs = arrayOfNulls<String>(6)
                for (i in 0..5) {
                    macs[i] = mac.substring(i * 2, i * 2 + 2)
                }
                sb = macs[0].toString()
                for (i in 1 until 6) {
                    sb += ":" + macs[i]
                }
            }
            return sb
        }
    }
}

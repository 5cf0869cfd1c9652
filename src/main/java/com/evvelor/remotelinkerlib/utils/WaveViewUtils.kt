package com.evvelor.remotelinkerlib.utils

/**
 * Indexed by a nibble 0 to 15, giving uppercase digits, e.g. 10 gives 'A'.
 */
val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

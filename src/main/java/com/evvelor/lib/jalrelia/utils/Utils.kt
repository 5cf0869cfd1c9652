package com.evvelor.lib.jalrelia.utils

/**
 * Maps a 0–15 nibble to its upper-case hex digit, e.g. 10 gives 'A'.
 */
val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

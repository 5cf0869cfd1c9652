package com.evvelor.lib.oxysmart.utils

/**
 * Index 0..15 maps to its uppercase hex digit character.
 */
val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

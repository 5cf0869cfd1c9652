package com.evvelor.lib.pc100.fragment

/**
 * Declared at top level, so any file in this package that refers to TAG gets this value.
 */
const val TAG = "PC100_HistoryFragment"

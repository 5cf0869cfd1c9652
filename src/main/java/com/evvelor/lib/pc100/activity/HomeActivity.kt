package com.evvelor.lib.pc100.activity

/**
 * Top-level constant, so every file in this package shares this one TAG.
 */
const val TAG = "PC100_HomeActivity"

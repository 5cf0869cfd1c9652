package com.evvelor.lib.oxysmart.activity

/**
 * Top-level and public, so files in this package can use TAG without qualifying it.
 */
const val TAG = "OxySmart_HomeActivity"

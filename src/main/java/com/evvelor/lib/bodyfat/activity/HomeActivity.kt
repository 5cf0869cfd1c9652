package com.evvelor.lib.bodyfat.activity

/**
 * Public top-level constant, usable without qualification anywhere in this package.
 */
const val TAG = "BodyFat_Home"

package com.evvelor.lib.aoj20a.activity

/**
 * Top-level constant, so any file in this package sees it as TAG.
 */
const val TAG = "AOJ20A_HomeActivity"

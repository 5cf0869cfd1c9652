package com.evvelor.lib.bodyfat.fragment

/**
 * Top-level, so any file in this package can refer to it as TAG.
 */
const val TAG = "DashboardFragment"

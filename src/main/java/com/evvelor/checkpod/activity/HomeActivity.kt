package com.evvelor.checkpod.activity

/**
 * Top-level log tag shared by everything in this package.
 */
const val TAG = "CkPod_Home"

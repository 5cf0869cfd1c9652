package com.evvelor.baselib.user.fit.google

import android.os.Build

/**
 * A const, so this is fixed at compile time to API level 27 (Android 8.1).
 */
const val MIN_SUPPORTED_SDK = Build.VERSION_CODES.O_MR1

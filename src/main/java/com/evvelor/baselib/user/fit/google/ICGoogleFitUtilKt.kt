/*
 * Declares two top-level integer constants shared across this package.
 */
package com.evvelor.baselib.user.fit.google

const val GOOGLE_FIT = 0

const val REQUEST_CODE_GOOGLE_FIT = 10

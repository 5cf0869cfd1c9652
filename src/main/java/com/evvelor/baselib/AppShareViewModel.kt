package com.evvelor.baselib

/**
 * A compile-time constant, so its value is copied into every use site.
 */
const val TAG_APP_VIEW_MODEL = "AppShareViewModel"

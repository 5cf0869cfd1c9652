package com.evvelor.common

/**
 * Turns the BP2 silent download on or off (same as assigning [isBp2SilentDownload]).
 */
fun setBp2SilentDownload(silent: Boolean) {
    isBp2SilentDownload = silent
}

/*
 * Holds one mutable top-level flag, false until a caller sets it.
 */
package com.evvelor.common

var isBp2SilentDownload: Boolean = false

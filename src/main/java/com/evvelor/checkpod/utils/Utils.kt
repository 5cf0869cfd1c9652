package com.evvelor.checkpod.utils

/**
 * Drawing and date helpers of the Checkme Pod screens: the same helper set as the OxySmart module's
 * (string sizes on a Paint, dp to px, date formatting, app version).
 */
typealias Utils = com.evvelor.lib.oxysmart.utils.Utils

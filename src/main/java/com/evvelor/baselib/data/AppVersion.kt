package com.evvelor.baselib.data

/**
 * The newest app release the server knows. forcedUpgrade is 1 when versions below
 * forcedUpgradeVersion must update.
 */
data class AppVersion(
    val version: String = "",
    val forcedUpgrade: Int = 0,
    val forcedUpgradeVersion: String = ""
)

package com.evvelor.jalrelia.upgrade

/**
 * Upgrade type codes; compare against these instead of raw 1 or 2.
 */
const val UPGRADE_TYPE_BOOTLOADER = 1
const val UPGRADE_TYPE_FIRMWARE = 2

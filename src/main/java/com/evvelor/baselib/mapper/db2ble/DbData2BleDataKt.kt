/*
 * Copies the stored BabySleepClipConfig settings into a new BbsmP1Config, each into its own nested
 * part, and sets type from the caller.
 */
@file:JvmName("DbData2BleDataKt")

package com.evvelor.baselib.mapper.db2ble

import com.welsanex.blepro.ble.data.BbsmP1Config
import com.jalrelia.db.room.config.BabySleepClipConfig

fun BabySleepClipConfig.convertToBleConfig(type: Int): BbsmP1Config {
    val config = BbsmP1Config()
    config.lampSwitch = BbsmP1Config.LampSwitch().apply {
        kickQuiltOn = lightSwitchKickOff
        tempOn = lightSwitchTemp
        rrOn = lightSwitchRR
        lieDownSleepOn = lightSwitchLieDown
    }
    config.tempLow = BbsmP1Config.TempLow().apply {
        low = tempLow
    }
    config.tempHigh = BbsmP1Config.TempHigh().apply {
        high = tempHigh
    }
    config.rrLow = BbsmP1Config.RrLow().apply {
        low = rrLow
    }
    config.rrHigh = BbsmP1Config.RrHigh().apply {
        high = rrHigh
    }
    config.warningSensitive = BbsmP1Config.WarningSensitive().apply {
        sensitive = lieDownWarningSensitive
    }
    config.lampWorkTime = BbsmP1Config.LampWorkTime().apply {
        time = lampWorkTime
    }
    // The type comes only from the argument, not from the stored config.
    config.type = type

    return config
}

/**
 * Without this name the function would clash on the JVM with the extension, which compiles to the
 * same static signature.
 */
@JvmName("convertToBleConfigOfBabySleepClip")
fun convertToBleConfig(config: BabySleepClipConfig, type: Int): BbsmP1Config = config.convertToBleConfig(type)

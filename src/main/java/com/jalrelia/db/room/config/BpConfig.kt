/*
 * Defines one Room row of device settings, keyed by the deviceName and mac pair, so the same name
 * with another mac is a separate row; every other field defaults to zero or false.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

@Entity(
    primaryKeys = ["deviceName", "mac"],
    tableName = "bpConfig"
)
data class BpConfig(
    var deviceName: String,
    var mac: String,
    var time: Long = 0,
    var protocolMaxLen: Int = 0,
    var snLen: Int = 0,
    var heartSoundSwitch: Boolean = false,
    var prevCalibZero: Int = 0,
    var lastCalibZero: Int = 0,
    var calibSlope: Int = 0,
    var slopePressure: Int = 0,
    var calibTicks: Int = 0,
    var sleepTicks: Int = 0,
    var bpTestTargetPressure: Int = 0,
    var avgMeasureMode: Int = 0,
    var volume: Int = 0,
    var language: Int = 0
)

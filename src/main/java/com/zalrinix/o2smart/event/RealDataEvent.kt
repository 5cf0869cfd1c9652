/*
 * Carries one snapshot of real-time readings: five integers, two bytes and two status strings,
 * each stored exactly as the constructor receives it.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.RealDataEvent
 */
class RealDataEvent {
    var battery = 0
    var batteryState = ""
    var pr = 0
    var spO2 = 0
    var pi = 0
    /**
     * Kotlin's Byte is signed, so a raw value above 127 reads back negative here, for example 0xFF
     * becomes -1.
     */
    var leadState: Byte = 0
    var motion: Byte = 0
    var reminderState = ""

    constructor(
        battery: Int,
        batteryState: String,
        pr: Int,
        spO2: Int,
        pi: Int,
        leadState: Byte,
        motion: Byte,
        reminderState: String
    ) {
        this.battery = battery
        this.batteryState = batteryState
        this.pr = pr
        this.spO2 = spO2
        this.pi = pi
        this.leadState = leadState
        this.motion = motion
        this.reminderState = reminderState
    }
}

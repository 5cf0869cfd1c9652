/*
 * Room entity with one volume, strength and battery row per device name and MAC pair.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

@Entity(
    primaryKeys = ["deviceName", "mac"]
)
data class BabyToneConfig(
    var deviceName: String,
    var mac: String,
    var volume: Int = 0,
    var strength: Int = 0,
    var battery: Int = 0
)

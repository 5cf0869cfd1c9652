/*
 * Room entity storing two integer type codes per device name and MAC pair.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

@Entity(
    primaryKeys = ["deviceName", "mac"]
)
data class BloodConfig(
    var deviceName: String,
    var mac: String,
    var glucometerType: Int = 0,
    var ecgType: Int = 0
)

/*
 * Holds one row of the device table, with defaults for empty construction.
 */
package com.jalrelia.db

data class DeviceData(
    var deviceName: String = "",
    var deviceType: Int = 0,
    var macAddress: String = "",
    var softwareV: String = "",
    var hardwareV: String = ""
)

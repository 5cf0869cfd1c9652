/*
 * Network row data. wifiLevel 0..3 selects the signal icon.
 */
package com.evvelor.remotelinkerlib.adapter

data class WifiInfoData(
    var ssid: String? = "",
    var isEntryption: Boolean = true,
    var wifiLevel: Int = 0
)

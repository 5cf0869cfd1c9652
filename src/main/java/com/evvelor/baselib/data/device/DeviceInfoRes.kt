/*
 * Immutable data class with one device's identifiers, type and version strings; every field is
 * required and non-null, so construction needs all thirteen.
 */
package com.evvelor.baselib.data.device

data class DeviceInfoRes(
    val id: String,
    val userId: String,
    val deviceType: Int,
    val deviceSn: String,
    val bluetooth: String,
    val branchCode: String,
    val hardwareVersion: String,
    val softwareVersion: String,
    val mac: String,
    val protocolVersion: String,
    val bootloaderVersion: String,
    val fileParsingProtocol: String,
    val doNotAsyncDate: String
)

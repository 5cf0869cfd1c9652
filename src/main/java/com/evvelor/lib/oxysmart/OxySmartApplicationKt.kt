/*
 * Display names that `getModuleDeviceTypeList` returns for each kind of saved device. The JVM name
 * fixes the class that Java callers see.
 */
@file:JvmName("OxySmartApplicationKt")

package com.evvelor.lib.oxysmart

const val PC_60FW_DEVICE_NAME = "PC-60FW"
const val POD_2W_DEVICE_NAME = "POD-2W"
const val OXYSMART_DEVICE_NAME = "OxySmart"
const val FS20F_DEVICE_NAME = "FS20F"
const val AOJ20A_DEVICE_NAME = "Infrared Thermometer"
const val PC100_DEVICE_NAME = "Spot-Check Monitor "

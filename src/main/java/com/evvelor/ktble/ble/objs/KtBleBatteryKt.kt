/*
 * Battery state codes that KtBleBattery reads from byte 0 and names in toString.
 */
@file:JvmName("KtBleBatteryKt")

package com.evvelor.ktble.ble.objs

const val NORMAL = 0
const val CHARGING = 1
const val CHARGED = 2
const val LOW_BATTERY = 3

/*
 * Status codes for the real-time state. Codes 8 to 14 have no constant here, and the AVG codes run
 * from 15 to 17.
 */
@file:JvmName("KtBleRtStateKt")

package com.evvelor.ktble.ble.objs

const val STATUS_SLEEP = 0
const val STATUS_HISTORY = 1
const val STATUS_CHARGING = 2
const val STATUS_READY = 3
const val STATUS_BP_ING = 4
const val STATUS_BP_END = 5
const val STATUS_ECG_ING = 6
const val STATUS_ECG_END = 7


const val STATUS_AVG_BP_ING = 15
const val STATUS_AVG_BP_WAIT = 16
const val STATUS_AVG_BP_END = 17

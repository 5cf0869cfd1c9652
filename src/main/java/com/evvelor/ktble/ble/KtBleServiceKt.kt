/*
 * Top-level values shared by the BLE code: a log tag, the write and notify characteristic UUID
 * strings for BP2 and BPM devices, and a nullable byte buffer.
 */
@file:JvmName("KtBleServiceKt")

package com.evvelor.ktble.ble

const val TAG = "KtBleService"

// BP2
const val BP2_WRITE_CHARACTERISTIC = "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"
const val BP2_NOTIFY_CHARACTERISTIC = "0734594A-A8E7-4B1A-A6B1-CD5243059A57"

// BPM
const val BPM_WRITE_CHARACTERISTIC = "00002AF1-0000-1000-8000-00805F9B34FB"
const val BPM_NOTIFY_CHARACTERISTIC = "00002AF0-0000-1000-8000-00805F9B34FB"

var pool: ByteArray? = null

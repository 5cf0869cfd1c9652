/*
 * Defines constants only: the GATT service, write and notify UUIDs, numeric command codes, string
 * setting keys, download and packet-length values, and device name strings grouped into three name
 * lists. Nothing here runs logic; the values take effect only where other code compares or sends
 * them.
 */
package com.zalrinix.o2smart.config

import java.util.UUID

/** 蓝牙连接的service uuid*/
val SERVICE_UUID: UUID = UUID.fromString("14839ac4-7d7e-415c-9a42-167340cf2339")
/** 蓝牙的写的uuid*/
val WRITE_UUID: UUID = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
/** 蓝牙的notify的uuid*/
val NOTIFY_UUID: UUID = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
/** 十六进制数组*/
val HEX_ARRAY = "0123456789ABCDEF".toCharArray()
/** length for factory config code*/
val FACTORY_CONFIG_LENGTH_CODE = 21
/** 扫描的类型*/
const val SCAN_CODE = "4EF301"

/** sn */
const val CMD_SET_SN = 289
/** version */
const val CMD_SET_VERSION = 288
/** motionOnOff */
const val CMD_SET_MOTION_SWITCH = 290
/** noV */
const val CMD_SET_NO_VALUES_SWITCH = 291
/** delay */
const val CMD_SET_DELAY_TIME = 292
/** update */
const val CMD_SET_UPDATE_DEVICE_INFO = 294
/** close */
const val CMD_CLOSE_ALL_REMINDER = 293
/**
 * 24 belongs with the small codes 20–29 below, not the 256-and-up setting codes, so it does not
 * collide with CMD_SET_FACTORY_RESET (264).
 */
const val CMD_WORD_FACTORY_RESET = 24
/** 设置类指令从256开始编号 */
const val CMD_SET_OXI_SWITCH = 256
const val CMD_SET_OXI_THR = 257
const val CMD_SET_PR_SWITCH = 258
const val CMD_SET_LOW_THR = 259
const val CMD_SET_HIGH_THR = 260
const val CMD_SET_MOTOR = 261
const val CMD_SET_BUZZER = 262
const val CMD_SET_LIGHTING_MODE = 263
/**
 * Setting codes are not contiguous: 266–271 and 282–287 are unused, and 276 sits between 263 and
 * 264 here, so check a new code against every value in this file before adding it.
 */
const val CMD_SET_BRIGHTNESS = 276
const val CMD_SET_FACTORY_RESET = 264
//设置开始下载固件信息
const val CMD_SET_START_DOWNLOAD = 265
//设置结束下载固件信息
const val CMD_SET_END_DOWNLOAD = 273

const val CMD_SET_READ_DOWNLOAD = 272
const val CMD_SET_DEVICE_INFO = 274
const val CMD_SET_MOTOR_O2 = 275

const val CMD_SET_LOCK_FLASH = 277
const val CMD_SET_BURN_DEVICE_INFO = 278

const val CMD_SET_DFU__START = 279
const val CMD_SET_DFU__CENTER = 280
const val CMD_SET_DFU__END = 281

/**
 * 0xAA is 170, outside both command ranges (20–29 and 256–294) used in this file.
 */
const val CMD_HEAD = 0xAA
const val CMD_WORD_LOCK_FLASH = 25
const val CMD_STATION_INFO = 29
const val CMD_WORD_BURN_INFO = 26

const val CMD_GET_INFO = 20
const val CMD_SYNC_INFO = 22
const val CMD_INSTANT_DATA = 23
const val CMD_RT_DATA = 27

const val SetTIME = "SetTIME"
const val SET_HR_SWITCH = "SetHRSwitch"
const val SET_LOW_THR = "SetHRLowThr"
const val SET_HIGH_THR = "SetHRHighThr"
const val SET_DELAY_TIME = "SetIvThr"
const val SET_LIGHTING_MODE = "SetLightingMode"
const val SET_MOTION_REMINDER = "SetMtSW"
const val SET_NO_VALUES_REMINDER = "SetIvSW"
const val SET_BRIGHTNESS_MODE = "SetLightStr"
const val SET_MOTOR = "SetMotor"
const val SET_BUZZER = "SetBuzzer"
const val SET_OXI_THR = "SetOxiThr"
const val SET_OXI_SWITCH = "SetOxiSwitch"
/** download commands*/
const val START_DOWNLOAD = 0x03  //3
/**
 * These 3, 4 and 5 are separate from the setting codes CMD_SET_START_DOWNLOAD (265),
 * CMD_SET_READ_DOWNLOAD (272) and CMD_SET_END_DOWNLOAD (273).
 */
const val READ_DOWNLOAD = 0x04   //4
const val END_DOWNLOAD = 0x05    //5
/** 通用包长度*/
const val COMMON_PKG_LENGTH = 0x08
/** 通用下载包长度*/
const val COMMON_DOWNLOAD_LENGTH = 0x09

/**
 * Names are exact, case-sensitive strings, and several are prefixes of others: O2 starts O2M,
 * O2Ring and O2BAND; BabyO2 starts BabyO2N and BabyO2 S2; Checkme O2 starts Checkme O2 Max. A
 * prefix match on a shorter name therefore also hits the longer ones.
 */
const val O2M = "O2M"
const val O2 = "O2"
const val SLEEPO2 = "SleepO2"
const val SNOREO2 = "SnoreO2"
const val WEARO2 = "WearO2"
const val O2RING = "O2Ring"
const val O2BAND = "O2BAND"
const val SLEEPU = "SleepU"
//婴幼儿设备
const val BABYO2 = "BabyO2"
const val BABYO2N = "BabyO2N"
const val KIDSO2 = "KidsO2"
const val STATION = "Station"
const val OXYLINK = "Oxylink"
const val CHECKME_MAX = "Checkme O2 Max"
const val CHECKME = "Checkme O2"
const val OXYFIT = "Oxyfit"
const val BABYO2S2 = "BabyO2 S2"

//upload No
const val UPLOAD_CEO2 = "ceo2"
/**
 * o2max and babyo2n also appear as entries of DEVICE_NAME_KEY in HttpConfig.kt.
 */
const val UPLOAD_O2MAX = "o2max"
const val UPLOAD_BABYO2N = "babyo2n"

/**
 * SAVE_DEVICES is APP_DEVICES plus O2M, O2 and O2BAND. BabyO2N appears only in ALL_DEVICES, and
 * Station and Oxyfit are in none of the three lists. The arrays are val, but their elements can
 * still be reassigned.
 */
val ALL_DEVICES = arrayOf(O2M, O2, SLEEPO2, O2BAND, O2RING, BABYO2, KIDSO2, WEARO2, SLEEPU, OXYLINK, BABYO2N)
val APP_DEVICES = arrayOf(CHECKME_MAX, CHECKME, SLEEPO2, SNOREO2, O2RING, BABYO2, KIDSO2, WEARO2,
    SLEEPU, OXYLINK, BABYO2S2)
val SAVE_DEVICES = arrayOf(O2M, O2, O2BAND, CHECKME_MAX, CHECKME, SLEEPO2, SNOREO2, O2RING,
    BABYO2, KIDSO2, WEARO2, SLEEPU, OXYLINK, BABYO2S2)

/*
 * Turns a raw integer code into a DuoekDeviceState, so callers can branch on named states instead
 * of numbers.
 */
@file:JvmName("DuoekDeviceStateKt")

package com.evvelor.measure.ecg

/**
 * Codes -1 to 7 map to states and anything else gives NONE; for example, 7 gives LEAD_OFF, and 6
 * gives FAILED_TO_STORE, the same as 5.
 */
fun Int.toDuoekDeviceStates(): DuoekDeviceState = when (this) {
  // 未连接
  -1 -> DuoekDeviceState.OFFLINE
  // 待机
  0 -> DuoekDeviceState.STANDBY
  // 准备测量
  1 -> DuoekDeviceState.TEST_PREPARATION
  // 正在测量
  2 -> DuoekDeviceState.ON_RECORD
  // 分析中
  3 -> DuoekDeviceState.ANALYZING
  // 保存成功
  4 -> DuoekDeviceState.SAVE_SUCCESSFULLY
  // 保存失败
  5 -> DuoekDeviceState.FAILED_TO_STORE
  // 保存失败，即将待机
  6 -> DuoekDeviceState.FAILED_TO_STORE
  // 导联脱落
  7 -> DuoekDeviceState.LEAD_OFF
  else -> DuoekDeviceState.NONE
}

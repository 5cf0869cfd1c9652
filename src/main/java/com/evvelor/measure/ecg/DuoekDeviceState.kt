/*
 * Device states, each with an integer code; NONE (-2) stands for any code the mapper doesn't
 * recognise.
 */
package com.evvelor.measure.ecg

enum class DuoekDeviceState(val value: Int) {
  NONE(-2),
  OFFLINE(-1),
  STANDBY(0),
  TEST_PREPARATION(1),
  ON_RECORD(2),
  ANALYZING(3),
  SAVE_SUCCESSFULLY(4),
  FAILED_TO_STORE(5),
  TO_ENTER_STANDBY(6),
  LEAD_OFF(7)
}

/*
 * Ten ECG electrodes, each with a US label and a European label (for example, RL is shown as RF).
 */
package com.evvelor.measure.ecg.er3

/**
 * 电极
 */
enum class ER3Electrode(
  val usDisplayStr: String,
  val euDisPlayStr: String
) {
  RA("RA", "R"),
  LA("LA", "L"),
  RL("RL", "RF"),
  LL("LL", "F"),
  V1("V1", "C1"),
  V2("V2", "C2"),
  V3("V3", "C3"),
  V4("V4", "C4"),
  V5("V5", "C5"),
  V6("V6", "C6")
}

/*
 * Twelve serializable ECG leads with channels 1 to 12 and US and European labels; only the chest
 * leads differ between the two, with V1 shown as C1.
 */
package com.evvelor.measure.ecg.er3

import java.io.Serializable

/**
 * 导联枚举
 */
enum class Er3Lead(val chancel: Int,
                       val usDisplayStr: String,
                       val euDisPlayStr: String
) : Serializable {
  /**
   * The channel numbers don't follow lead order: channel 1 is V6, not I.
   */
  V6(1, "V6", "C6"),
  I(2, "I", "I"),
  II(3, "II", "II"),
  V1(4, "V1", "C1"),
  V2(5, "V2", "C2"),
  V3(6, "V3", "C3"),
  V4(7, "V4", "C4"),
  V5(8, "V5", "C5"),
  III(9, "III", "III"),
  aVR(10, "aVR", "aVR"),
  aVL(11, "aVL", "aVL"),
  aVF(12, "aVF", "aVF")
}

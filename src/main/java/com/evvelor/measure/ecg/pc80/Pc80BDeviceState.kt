/*
 * Lists device states with integer codes from -2 to 5.
 */
package com.evvelor.measure.ecg.pc80

enum class Pc80BDeviceState(val value: Int) {
    NONE(-2),
    OFFLINE(-1),
    DETECT(0),
    PREPARING(1),
    MEASURING(2),
    ANALYZING(3),
    RESULT(4),
    END(5)
}

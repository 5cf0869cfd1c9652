/*
 * Holds one real-time oximeter reading and maps three device response types onto it through
 * extension functions in the companion object. Callers import a convertToRtDataUM extension and
 * call it on a parameter, waveform or combined response. Each call builds a fresh instance and
 * fills only the fields that response carries. The rest keep their defaults, so steps and
 * countDown stay null and vector stays 0 unless the source supplies them.
 */
package com.evvelor.measure.oxy.data

import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.cmd.OxyIIBleResponse
import com.welsanex.blepro.utils.ByteUtils

data class O2RtDataUM(
    var spo2: Int,
    var pr: Int,
    var steps: Int? = null,
    var battery: Int,
    var batteryState: Int,
    var vector: Int = 0,
    var pi: Int,

    var leadState: Int = 0,

    var countDown: Int? = null,
    var invalidIvState: Int = 0,
    var spo2IvState: Int = 0,
    var hrIvState: Int = 0,
    var vectorIvState: Int = 0,

    val waveData: IntArray? = null
) {
    companion object {
        /**
         * Copies every parameter field across one to one and maps state to leadState; waveData is
         * left null because no samples are passed in.
         */
        fun OxyBleResponse.RtParam.convertToRtDataUM(): O2RtDataUM {
            return O2RtDataUM(
                spo2 = spo2,
                pr = pr,
                steps = steps,
                battery = battery,
                batteryState = batteryState,
                vector = vector,
                pi = pi,
                leadState = state,
                countDown = countDown,
                invalidIvState = invalidIvState,
                spo2IvState = spo2IvState,
                hrIvState = hrIvState,
                vectorIvState = vectorIvState,

            )
        }

        /**
         * The model code decides how samples are obtained: models 20 and 112 decode raw bytes, and
         * any other model takes wFs as given.
         */
        fun OxyBleResponse.RtWave.convertToRtDataUM(model: Int): O2RtDataUM {

            return when (model) {
                20, 112 -> {
                    val waveArray = IntArray(len)
                    for (index in 0 until len) {
                        // Samples start at byte offset 12, so the neighbours of sample index sit
                        // at bytes[index + 11] and bytes[index + 13].
                        var v = ByteUtils.byte2UInt(bytes[index + 12])
                        // A neighbour that is itself 246 is used unchanged; with neighbours 100
                        // and 103 the middle case gives 203 / 2 = 101 by integer division.
                        if (v == 246) {
                            // Replace a 246 sample with its neighbour, or the average of both neighbours
                            v = if (index == 0) {
                                ByteUtils.byte2UInt(bytes[index + 13])
                            } else if (index == len - 1) {
                                ByteUtils.byte2UInt(bytes[index + 11])
                            } else {
                                (ByteUtils.byte2UInt(bytes[index + 11]) +
                                        ByteUtils.byte2UInt(bytes[index + 13])) / 2
                            }
                        }
                        waveArray[index] = v
                    }
                    O2RtDataUM(
                        spo2 = spo2,
                        pr = pr,
                        battery = battery,
                        batteryState = batteryState,
                        pi = pi,
                        leadState = state,

                        waveData = waveArray
                    )
                }
                else -> {
                    O2RtDataUM(
                        spo2 = spo2,
                        pr = pr,
                        battery = battery,
                        batteryState = batteryState,
                        pi = pi,
                        leadState = state,

                        waveData = wFs
                    )
                }
            }
        }

        fun OxyIIBleResponse.RtData.convertToRtDataUM(): O2RtDataUM {
            // pi is multiplied by ten and truncated toward zero, so 2.37 gives 23; motion fills
            // vector and sensorState fills leadState, while steps and countDown stay null.
            return O2RtDataUM(
                spo2 = param.spo2,
                pr = param.pr,
                battery = param.batteryPercent,
                batteryState = param.batteryState,
                vector = param.motion,
                pi = (param.pi * 10).toInt(),

                leadState = param.sensorState,
                waveData = wave.waveInt
            )
        }
    }
}

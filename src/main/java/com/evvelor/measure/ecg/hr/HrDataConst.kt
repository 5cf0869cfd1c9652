/*
 * Keeps a rolling heart-rate history, one byte per second, in hrArray for HrView to plot.
 * initHrTimer starts a one-second Timer whose task picks the current rate from Er3DataController
 * or EcgDataController, depending on the model, and appends it through addHR. clearHrTimer stops
 * that timer, and release resets the history.
 */
package com.evvelor.measure.ecg.hr

import java.util.Timer
import java.util.TimerTask

import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.er3.Er3DataController

object HrDataConst {
    var vibrationSwitcherState = false
    private var hrTimer: Timer? = null
    private var hrTask: TimerTask? = null
    @JvmField
    var hrArray = byteArrayOf(0x0)
    @Synchronized
    fun addHR(hr: Int){
        // Rates of 29 or below are stored as 0, which HrView draws as a gap; the view reads each
        // byte unsigned, so 200 stored as -56 still plots as 200.
        val hrByte = if(hr > 29) hr.toByte() else 0.toByte()
        // Once 900 samples (15 minutes at one per second) are held, the oldest is dropped before
        // appending, so the size stays at 900.
        if(hrArray.size == 15 * 60 * 1){
            hrArray = hrArray.copyOfRange(1,hrArray.size) + hrByte
        }else{
            hrArray += hrByte
        }
    }
    fun initHrTimer(model: Int) {
        // Sets up only when a field is null, so a repeat call starts no second timer until
        // clearHrTimer has nulled both.
        if (hrTimer == null || hrTask == null) {
            hrTimer = Timer()
            hrTask = object : TimerTask() {
                override fun run() {
                    if (BleControl.isM12(model) || BleControl.isLepodPro(model)) {
                        // fall back to the GATT heart rate when no value is reported
                        if (Er3DataController.hr == 0) {
                            addHR(Er3DataController.hrGATT)
                        } else {
                            addHR(Er3DataController.hr)
                        }
                    } else {
                        if (EcgDataController.hr == 0) {
                            addHR(0)
                        } else {
                            addHR(EcgDataController.hr)
                        }
                    }
                }
            }
            hrTimer!!.scheduleAtFixedRate(hrTask, 1000, 1000)
        }
    }

    fun clearHrTimer() {
        hrTimer?.let {
            it.cancel()
            hrTimer = null
        }

        hrTask?.let {
            it.cancel()
            hrTask = null
        }
    }

    @Synchronized
    fun release(){
        // The history restarts from a single zero sample, not from empty.
        hrArray = byteArrayOf(0x0)
    }
}

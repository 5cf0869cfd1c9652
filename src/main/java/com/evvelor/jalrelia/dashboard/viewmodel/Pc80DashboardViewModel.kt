/*
 * Turns PC80 ECG device callbacks into dashboard state. Realtime events are split by payload type
 * into battery, end-of-measure and raw data streams. Track and continuous records update heart
 * rate, lead-off status and the measurement stage. The stage is kept twice, as measureStateInt and
 * as a Pc80BDeviceState, and both are updated together so stage 4 and 5 handling can look back at
 * the previous stage.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.pc80.Pc80BDeviceState
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Pc80DashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    private val _rtData = MutableLiveData<Any>()
    val rtData: LiveData<Any> = _rtData

    private val _battery = MutableLiveData<Int>()
    val battery: LiveData<Int> = _battery

    private val _measureEndState = MutableLiveData<Boolean>()
    val measureEndState: LiveData<Boolean> = _measureEndState

    /**
     * Dispatch is by runtime type: an Int becomes the battery level, a Boolean becomes the
     * end-of-measure flag, and anything else, including null, goes to rtData.
     */
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        if (event.data is Int) {
            _battery.value = event.data as Int
        } else if (event.data is Boolean) {
            _measureEndState.value = event.data as Boolean
        } else {
            _rtData.value = event.data
        }
    }


    private val _hr = MutableLiveData(0)
    val hr: LiveData<Int> = _hr
    private val _leadOff = MutableLiveData(true)
    val leadOff: LiveData<Boolean> = _leadOff
    var measureMode = 0
    /**
     * Starts at -1, so a stage 4 record that arrives before any stage 3 shows RESULT without
     * starting the timer.
     */
    var measureStateInt = -1
    val measureState = MutableLiveData(Pc80BDeviceState.NONE)
    /**
     * True only during the 3-second window after an analyzing-to-result transition; stage 5 reads
     * it to keep RESULT on screen.
     */
    var needShowResult = false

    fun addRtTackData(data: PC80BleResponse.RtTrackData) {
        _hr.value = data.hr
        // Also written to the shared EcgDataController hr, so code outside this view model sees
        // the latest rate.
        EcgDataController.hr = data.hr
        // Lead-off arrives as an Int flag here, and only 1 counts as off.
        _leadOff.value = data.leadOff == 1
        measureMode = data.measure

        // Stages 0 to 3 map one-to-one to DETECT, PREPARING, MEASURING and ANALYZING; stages
        // outside 0 to 5 change no state but still update hr, lead-off and mode.
        if (data.stage == 0) {
            measureStateInt = data.stage
            measureState.value = Pc80BDeviceState.DETECT
        } else if (data.stage == 1) {
            measureStateInt = data.stage
            measureState.value = Pc80BDeviceState.PREPARING
        } else if (data.stage == 2) {
            measureStateInt = data.stage
            measureState.value = Pc80BDeviceState.MEASURING
        } else if (data.stage == 3) {
            measureStateInt = data.stage
            measureState.value = Pc80BDeviceState.ANALYZING
        } else if (data.stage == 4) {
            LogUtils.e("InterfaceEvent.PC80B.EventPc80bTrackData measureStateInt == $measureStateInt")
            // Only a stage 4 that directly follows stage 3 starts the timer, because
            // measureStateInt becomes 4 below, so repeated stage 4 records launch nothing more.
            // Example: after 3, a 4 at t=0 and then a 5 at t=1s keep RESULT; at t=3s the coroutine
            // switches to END.
            if (measureStateInt == 3) {
                needShowResult = true
                // Runs in viewModelScope, so it is cancelled if the view model is cleared before
                // the 3 seconds pass.
                viewModelScope.launch {
                    delay(3000)
                    needShowResult = false
                    measureStateInt = 0
                    measureState.value = Pc80BDeviceState.END
                }
            }
            measureStateInt = data.stage
            measureState.value = Pc80BDeviceState.RESULT
        } else if (data.stage == 5) {
            // With no pending result window, stage 5 ends the measurement at once.
            if (needShowResult) {
                measureStateInt = 4
                measureState.value = Pc80BDeviceState.RESULT
            } else {
                measureStateInt = 0
                measureState.value = Pc80BDeviceState.END

            }
        }
    }

    fun addRtContinuousData(data: PC80BleResponse.RtContinuousData) {
        _hr.value = data.hr
        EcgDataController.hr = data.hr
        // Unlike track data, continuous data reports lead-off as a Boolean already.
        _leadOff.value = data.leadOff
        // A continuous record implies an ongoing measurement, so stage and mode are forced to 2
        // and MEASURING whatever the earlier state.
        measureStateInt = 2

        measureMode = 2
        measureState.value = Pc80BDeviceState.MEASURING
    }
}

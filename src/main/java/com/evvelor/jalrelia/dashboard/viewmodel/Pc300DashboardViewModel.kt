/*
 * Turns realtime Bluetooth events from a PC300 monitor and an M5 ECG accessory into LiveData
 * values for a dashboard screen. onReceiveRealtimeData sends each event down the M5 path or the
 * PC300 path, and the PC300 path branches on the payload type: oximetry, temperature, glucose,
 * blood pressure, ECG wave and ECG result. Oximetry samples are summed into running averages, and
 * a delayed check saves them once samples stop arriving. ECG wave packets build up a buffer, and
 * the later ECG result reads it. The M5 lead, lead-off and battery states change only through
 * parseM5RtParam, and onCleared cancels the coroutine scope and any pending save.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.ble.cmd.Pc300BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.view.PC300WaveView
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.Pc300BleRealtimeListener
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the realtime listener callbacks, so one instance receives every PC300 and M5 event
 * for the given model.
 */
class Pc300DashboardViewModel(
    model: Int,
) : BaseDashboardViewModel(model), Pc300BleRealtimeListener {

    val spo2 = MutableLiveData<Int>()
    val pr = MutableLiveData<Int>()
    val temp = MutableLiveData<Float>()
    val glu = MutableLiveData<Pc300BleResponse.GluResult>()
    val sys = MutableLiveData<Int>()
    val dia = MutableLiveData<Int>()
    val hr = MutableLiveData<Int>()
    val realTimeBp = MutableLiveData<Int>()
    val pc300BpResult = MutableLiveData<Pc300BpResult>()
    val pc300O2Result = MutableLiveData<Pc300O2Result>()
    val pc300SaveO2Result = MutableLiveData<Pc300O2Result>()
    val pc300EcgRealtimeWave = MutableLiveData<Pc300BleResponse.RtEcgWave>()
    val pc300EcgResult = MutableLiveData<Pc300EcgResult>()
    val pc300UaResult = MutableLiveData<Float>()
    val pc300CholResult = MutableLiveData<Int>()
    /**
     * Runs on the IO dispatcher, but the oximetry check launches on Dispatchers.Main; onCleared
     * cancels the scope.
     */
    private val dataScope = CoroutineScope(Dispatchers.IO)
    var ecgTimeStart = 0L
    var ecgTimeStartDate = Date()
    var digit = 0
    /**
     * Whole seconds between the first and last valid oximetry sample, set by the quiet-period
     * check; onReceiveRtStop also reports it in its placeholder ECG result.
     */
    private var duration = 0
    /**
     * Number of valid oximetry samples in the current run, counting from 1 at the first sample.
     */
    private var prCount = 1
    private var prStartTime = 0L
    private var prEndTime = 0L
    /**
     * Time in milliseconds of the most recent RtOxyParam; the delayed check compares against it.
     */
    private var haveDataTime = 0L
    private var wantSaveTime = 0L
    /**
     * Set to true by any later sample with the probe on, which cancels the pending 10 s save.
     */
    private var haveIn10 = false
    private var prIsStart = false
    private var prSum = 0
    private var spo2Sum = 0

    /**
     * Main-thread handler that holds at most one pending oximetry save.
     */
    private val handler = Handler(Looper.getMainLooper())

    var subEcgDevice: SubDeviceInfo? = null
    var subGluDevice: SubDeviceInfo? = null
    var subEcgModel: Int? = null
    var subGluModel: Int? = null
    var selectGluDeviceType = 2
    /**
     * When true, PC300 ECG events are ignored and no PC300 ECG result is posted.
     */
    var curIsM5 = false

    val _showSelectSub = MutableLiveData<Boolean>()
    var showSelectSub: LiveData<Boolean> = _showSelectSub

    data class Pc300BpResult(
        val sys: Int,
        val dia: Int,
        val pr: Int,
        val valid: Boolean = true,
    )

    data class Pc300O2Result(
        val pr: Int,
        val o2: Int,
    )

    data class Pc300EcgResult(
        val valid: Boolean,
        val wave: IntArray,
        val hr: Int,
        val startTime: Date,
        val duration: Int,
        val result: String,
        val originData: ByteArray,
    )

    /**
     * Takes the first listed model that belongs to each sub-device set. The device stays null when
     * no model matches or the map is null.
     */
    fun setSubInfo(appSubModels: List<Int>, appSubDevices: Map<Int, SubDeviceInfo>?) {
        subEcgModel = appSubModels.find { LpBleUtil.subPc300EcgModels.contains(it) }
        subEcgDevice = appSubDevices?.get(subEcgModel)
        subGluModel = appSubModels.find { LpBleUtil.subPc300GluModels.contains(it) }
        subGluDevice = appSubDevices?.get(subGluModel)
    }

    /**
     * Stop type 1 posts an invalid placeholder ECG result (unless the M5 is active) and resets the
     * wave view; type 2 posts an invalid all-zero BP result; any other type is ignored.
     */
    override fun onReceiveRtStop(model: Int, stopType: Int) {
        when (stopType) {
            1 -> {
                // ecg
                if (curIsM5) {
                    LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                } else {
                    pc300EcgResult.postValue(
                        Pc300EcgResult(
                            false,
                            intArrayOf(1),
                            1,
                            ecgTimeStartDate,
                            duration,
                            "1",
                            byteArrayOf(0),
                        )
                    )
                    PC300WaveView.reset()
                }
            }
            2 -> {
                // bp
                pc300BpResult.postValue(Pc300BpResult(0, 0, 0, valid = false))
            }
        }
    }

    override fun onReceiveRtUaResult(model: Int, value: Float) {
        // Uses setValue rather than postValue, so this callback must run on the main thread.
        pc300UaResult.value = value
    }

    override fun onReceiveRtCholResult(model: Int, value: Int) {
        pc300CholResult.value = value
    }

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        if (BleControl.isSubDeviceM5(event.model)) {
            onReceiveM5Rt(event)
        } else {
            onReceivePc300Rt(event)
        }
    }

    private fun onReceiveM5Rt(event: InterfaceEvent) {
        LogUtils.d("onReceiveM5Rt...")
        // The cast throws if an M5 event carries any payload other than RtData.
        val rtData = event.data as Er3BleResponse.RtData
        _m5RtData.value = rtData
    }

    private fun onReceivePc300Rt(event: InterfaceEvent) {
        LogUtils.d("onReceivePc300Rt...")
        when (val data = event.data) {
            is Pc300BleResponse.RtOxyParam -> {
                haveDataTime = System.currentTimeMillis()

                // When no oxygen data has arrived for a while, save the averaged result after a further 10 s
                dataScope.launch(Dispatchers.Main) {
                    // Every sample queues its own check. The check only goes on if no newer sample
                    // came in the last 3.5 s, so only the check after the final sample fires.
                    // Example: samples each second until t=20 s; the check queued at 19 s runs at
                    // 23 s, sees a 3 s gap and stops, while the one queued at 20 s runs at 24 s
                    // and continues.
                    delay(4000)
                    if (System.currentTimeMillis() - haveDataTime > 3500) {
                        prEndTime = System.currentTimeMillis()
                        // Needs prCount above 3, meaning at least four valid samples, before a
                        // save is queued.
                        if (prCount > 3) {
                            // Integer division, e.g. a start at 10 000 ms and an end at 25 900 ms
                            // gives 15.
                            duration = ((prEndTime - prStartTime) / 1000).toInt()
                            wantSaveTime = System.currentTimeMillis()
                            haveIn10 = false
                            // Drops any earlier queued save so only the newest one can fire.
                            handler.removeCallbacksAndMessages(null)
                            handler.postDelayed({
                                // The save happens only if no probe-on sample arrived during the
                                // 10 s wait. The averages use integer division, e.g. prSum 290
                                // over 4 samples gives 72.
                                if (!haveIn10) {
                                    pc300SaveO2Result.postValue(
                                        Pc300O2Result(
                                            (prSum / prCount),
                                            spo2Sum / prCount
                                        )
                                    )
                                    // Resets the sums so the next valid sample starts a fresh run.
                                    prCount = 1
                                    prSum = 0
                                    spo2Sum = 0
                                    prIsStart = false
                                }
                            }, 10000)
                        }
                    }
                }

                // Only samples with nonzero SpO2 and pulse are counted. A zero sample ends the
                // run, so the next valid one restarts the sums. Example: 98/70, 97/72, then 0/0,
                // then 96/75 leaves the sums at 96 and 75 with a count of 1.
                if (data.spo2 != 0 && data.pr != 0) {
                    Log.e("gaga", "${data.spo2}")
                    if (!prIsStart) {
                        prIsStart = true
                        prStartTime = System.currentTimeMillis()
                        prCount = 1
                        prSum = data.pr
                        spo2Sum = data.spo2
                    } else {
                        prCount++
                        prSum += data.pr
                        spo2Sum += data.spo2
                    }
                } else {
                    prIsStart = false
                }

                if (!data.isProbeOff) {
                    haveIn10 = true
                }
                LogUtils.d("data pr = ${data.pr}, ${data.spo2}")
                // Posted for every sample, zeros included, so the live display follows the device.
                pc300O2Result.postValue(
                    Pc300O2Result(
                        data.pr,
                        data.spo2,
                    )
                )
            }
            is Pc300BleResponse.TempResult -> {
                LogUtils.d("temp:${data.temp}")
                // Readings below 32.0 or above 43.0 are dropped without posting; the bounds
                // themselves pass.
                if (data.temp < 32.0f){
                    return
                }
                if (data.temp > 43.0f){
                    return
                }
                temp.postValue(data.temp)
            }
            is Pc300BleResponse.GluResult -> {
                glu.postValue(data)
            }
            is Pc300BleResponse.BpResult -> {
                // The device's plus field is passed as the pulse rate.
                pc300BpResult.postValue(Pc300BpResult(data.sys, data.dia, data.plus))
            }
            is Int -> {
                // A bare Int payload is published as the realtime blood-pressure value.
                realTimeBp.postValue(data)
            }
            is Pc300BleResponse.EcgResult -> {
                if (curIsM5) {
                    LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                    return
                }
                hr.postValue(data.hr)
                // Copies the wave buffer filled by the RtEcgWave branch.
                val ecgData = IntArray(ecgListShort.size) {
                    ecgListShort[it].toInt()
                }
                PC300WaveView.reset()

                // Valid only with 4500 or more samples. Duration is the sample count divided by
                // 150, so 4500 samples give 30.
                pc300EcgResult.postValue(
                    Pc300EcgResult(
                        ecgData.size >= 4500,
                        ecgData,
                        data.hr,
                        ecgTimeStartDate,
                        (ecgListShort.size / 150),
                        data.result.toString(),
                        data.bytes,
                    )
                )
            }
            is Pc300BleResponse.RtEcgWave -> {
                if (curIsM5) {
                    LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                    return
                }
                // Sequence number 0 starts a new recording: it clears the buffer and stamps the
                // start time, and that packet's own samples are not added.
                if (data.seqNo == 0) {
                    ecgListShort.clear()
                    ecgTimeStart = System.currentTimeMillis()
                    ecgTimeStartDate = Date()
                } else {
                    data.waveIntData.forEach {
                        ecgListShort.add(it)
                    }
                }
                // Stores the packet's digit value as the latest one.
                digit = data.digit
                pc300EcgRealtimeWave.postValue(data)
            }
        }

    }

    /**
     * -1 until parseM5RtParam receives the first lead type from the accessory.
     */
    val curM5LeadType = MutableLiveData(-1)
    /**
     * Evaluated once at construction while the lead type is still -1, so it always starts as
     * Er3Lead.II.
     */
    val curM5Lead = MutableLiveData(if (curM5LeadType.value == 2) Er3Lead.V1 else Er3Lead.II)

    val isInsertM5EcgLeadWire = MutableLiveData(false)

    val hasLeadOff = MutableLiveData(false)

    val _m5RtData = MutableLiveData<Er3BleResponse.RtData>()
    var m5RtData: LiveData<Er3BleResponse.RtData> = _m5RtData

    /**
     * Writes with setValue, so it must be called on the main thread. Each LiveData is written only
     * when its value changes, so observers are not triggered again for repeated values.
     */
    fun parseM5RtParam(data: Er3BleResponse.RtParam) {
        LogUtils.d("parseM5RtParam", data.toString())
        m5BatteryInfoChanged(BatteryInfo(data.battery, data.batteryStatus))
        if (isInsertM5EcgLeadWire.value != data.isInsertEcgLeadWire) {
            isInsertM5EcgLeadWire.value = data.isInsertEcgLeadWire
        }
        if (curM5LeadType.value != data.leadType) {
            curM5LeadType.value = data.leadType
        }
        // Lead type 2 reports lead-off if any of the seven listed leads is off; every other type
        // checks lead II only.
        val temp = if (curM5LeadType.value != 2) {
            data.isLeadOffII
        } else {
            (data.isLeadOffI || data.isLeadOffII || data.isLeadOffIII || data.isLeadOffaVR || data.isLeadOffaVL || data.isLeadOffaVF || data.isLeadOffV1)
        }
        LogUtils.d("temp = $temp")
        if (hasLeadOff.value != temp) {
            hasLeadOff.value = temp
        }
    }

    /**
     * The caller supplies the lead-off flags. The millivolt wave is dropped and logged while
     * Er3DataController.maxIndex is 0.
     */
    fun parseM5RtWave(data: Er3BleResponse.RtWave, leadOffI: Boolean, leadOffII: Boolean) {
        LogUtils.d("parseM5RtWave, len = ${data.len}, bytes = ${data.bytes.size}")
        val wave = data.waveMvs
        if (Er3DataController.maxIndex != 0) {
            Er3DataController.receive(wave, leadOffI, leadOffII)
        } else {
            LogUtils.e("Er3DataController.maxIndex = 0")
        }
    }

    /**
     * Starts as null, so the first reading is always stored.
     */
    private val _m5BatteryInfo = MutableLiveData<BatteryInfo>(null)
    var m5BatteryInfo: LiveData<BatteryInfo> = _m5BatteryInfo

    /**
     * Replaces the stored info only when the power or the state differs, so observers do not fire
     * for repeated readings.
     */
    fun m5BatteryInfoChanged(info: BatteryInfo) {
        if (_m5BatteryInfo.value != null) {
            if (_m5BatteryInfo.value!!.batteryPower != info.batteryPower || _m5BatteryInfo.value!!.batteryState != info.batteryState) {
                _m5BatteryInfo.value = info
            }
        } else {
            _m5BatteryInfo.value = info
        }
    }

    /**
     * Returns true until the per-device flag is stored as true; a missing flag reads as false.
     */
    fun needSelectSubDevice(deviceInfo: DeviceInfo): Boolean {
        return !dataStoreUtils.getData(
            buildKeyWithDeviceInfo(
                deviceInfo,
                "pc300_showed_select_sub_device"
            ), false
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops any pending 4 s checks, and clearing the handler drops any
        // queued save.
        dataScope.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}

/*
 * Receives realtime BLE events from a PC300 monitor or an M5 ECG accessory and exposes the
 * readings as LiveData for a dashboard screen. onReceiveRealtimeData routes each event by model.
 * M5 packets go to _m5RtData. PC300 packets are switched on payload type into oximetry,
 * temperature, glucose, blood pressure, ECG, uric acid and cholesterol values. Oximetry readings
 * build running sums, and a delayed coroutine plus a main-thread Handler decide when the stream
 * has stopped and an averaged result should go to pc300SaveO2Result. ECG samples collect in the
 * shared BaseViewModel.ecgListShort from a sequence-zero wave packet until the EcgResult packet.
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
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.view.PC300WaveView
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.Pc300BleRealtimeListener
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.util.DataCache
import com.jalrelia.db.room.SubDeviceInfo

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Pc300DashboardLandViewModel : BaseViewModel(), Pc300BleRealtimeListener {

    var subEcgDevice: SubDeviceInfo? = null

    var subGluDevice: SubDeviceInfo? = null

    var subEcgModel: Int? = null

    var subGluModel: Int? = null

    /**
     * Takes the first entry of appSubModels that is in the ECG set and the first that is in the
     * glucose set, then looks each one up in appSubDevices. A device stays null when no model
     * matches or when the map is null.
     */
    fun setSubInfo(
        appSubModels: List<Int>,
        appSubDevices: Map<Int, SubDeviceInfo>?,
    ) {
        subEcgModel = appSubModels.firstOrNull { it in LpBleUtil.subPc300EcgModels }
        subEcgDevice = appSubDevices?.get(subEcgModel)

        subGluModel = appSubModels.firstOrNull { it in LpBleUtil.subPc300GluModels }
        subGluDevice = appSubDevices?.get(subGluModel)
    }

    var ecgTimeStart = 0L

    var ecgTimeStartDate = Date()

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
     * Copied from the most recent RtEcgWave packet.
     */
    var digit: Int = 0

    /**
     * Seconds from the first nonzero oximetry reading of a session to the moment the stream timed
     * out. The stopType 1 placeholder ECG result also reuses this value.
     */
    private var duration = 0

    private var wantSaveTime = 0L

    /**
     * Cleared when the 10 s save is scheduled and set by any probe-on oximetry packet. The pending
     * save posts only if this is still false when it fires.
     */
    private var haveIn10 = false

    var recordDataTime: Int = 0

    private var prEndTime: Long = 0

    private var prStartTime: Long = 0

    private var prIsStart: Boolean = false

    private var haveDataTime: Long = 0

    /**
     * Starts at 1 so the first reading of a session counts once. Together with prSum and spo2Sum
     * it gives the integer averages.
     */
    private var prCount: Int = 1

    private var prSum: Int = 0

    private var spo2Sum: Int = 0

    /**
     * Runs on the IO dispatcher, but the oximetry timeout coroutine switches to Main, so the
     * counters are only touched on the main thread there.
     */
    private val dataScope = CoroutineScope(Dispatchers.IO)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Cancels pending timeout coroutines and the queued 10 s save so neither runs after the model
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        dataScope.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 当前M5导联类型
     */
    val curM5LeadType = MutableLiveData<Int>().apply { value = -1 }

    /**
     * 是否已插入心电导联线
     */
    val isInsertM5EcgLeadWire = MutableLiveData<Boolean>().apply { value = false }

    val _m5RtData = MutableLiveData<Er3BleResponse.RtData>()

    var m5RtData: LiveData<Er3BleResponse.RtData> = _m5RtData

    /**
     * 电量信息
     */
    private val _m5BatteryInfo = MutableLiveData<BatteryInfo>().apply { value = null }
    var m5BatteryInfo: LiveData<BatteryInfo> = _m5BatteryInfo

    val isRecording = MutableLiveData<Boolean>().apply { value = false }

    val hasLeadOff = MutableLiveData<Boolean>().apply { value = false }

    var curIsM5 = false

    /**
     * BleControl.isSubDeviceM5 decides the route, so an M5 event never reaches the PC300 type
     * switch.
     */
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        LogUtils.d("onReceiveRealtimeData, ${event.model}")
        if (BleControl.isSubDeviceM5(event.model)) {
            onReceiveM5Rt(event)
        } else {
            onReceivePc300Rt(event)
        }
    }

    /**
     * 接收到M5 实时数据
     */
    private fun onReceiveM5Rt(event: InterfaceEvent) {
        LogUtils.d("onReceiveM5Rt...")
        // Assumes every M5 realtime event carries RtData; any other payload makes the cast throw.
        _m5RtData.value = event.data as Er3BleResponse.RtData
    }

    /**
     * 解析M5 Rt Param参数
     */
    fun parseM5RtParam(data: Er3BleResponse.RtParam) {
        LogUtils.d("parseM5RtParam", data.toString())
        // 电量信息
        m5BatteryInfoChanged(BatteryInfo(data.battery, data.batteryStatus))
        // 心电导联线插入
        if (isInsertM5EcgLeadWire.value != data.isInsertEcgLeadWire) {
            isInsertM5EcgLeadWire.value = data.isInsertEcgLeadWire
        }
        // 导联类型
        if (curM5LeadType.value == null || curM5LeadType.value != data.leadType) {
            curM5LeadType.value = data.leadType
        }
        // 检测是否脱落
        val isLeadOff =
            if (curM5LeadType.value != null && curM5LeadType.value == 2) {
                (data.isLeadOffI || data.isLeadOffII || data.isLeadOffIII || data.isLeadOffaVR || data.isLeadOffaVL || data.isLeadOffaVF || data.isLeadOffV1)
            } else {
                // Any lead type other than 2, including the initial -1, checks only lead II. With
                // type 2, a single detached lead such as aVL is enough to report lead-off.
                data.isLeadOffII
            }
        if (hasLeadOff.value != isLeadOff) {
            hasLeadOff.value = isLeadOff
        }
    }

    /**
     * 解析M5 Rt Wave参数，交给Er3DataController
     */
    fun parseM5RtWave(data: Er3BleResponse.RtWave, isLeadOffI: Boolean, isLeadOffII: Boolean) {
        LogUtils.d("parseM5RtWave, len = ${data.len}, bytes = ${data.bytes.size}")
        val wave = data.waveMvs
        // Waves are dropped and only logged until Er3DataController has a nonzero maxIndex.
        if (Er3DataController.maxIndex != 0) {
            Er3DataController.receive(wave, isLeadOffI, isLeadOffII)
        } else {
            LogUtils.e("Er3DataController.maxIndex = 0")
        }
    }

    /**
     * M5电池信息改变
     */
    private fun m5BatteryInfoChanged(info: BatteryInfo) {
        // Posts only when power or charge state actually changed, so observers do not redraw on
        // identical packets. The first reading always posts because the initial value is null.
        _m5BatteryInfo.value?.let {
            if (it.batteryPower != info.batteryPower || it.batteryState != info.batteryState) {
                _m5BatteryInfo.value = info
            }
        } ?: run {
            _m5BatteryInfo.value = info
        }
    }

    /**
     * 记录M5实时心电数据
     */
    fun addM5RtRecordData(rtData: Er3BleResponse.RtData) {
        LogUtils.d("addM5RtRecordData...")
        // Buffers the wave samples, heart rate and raw packet bytes in DataCache for a later saved
        // record.
        DataCache.put(rtData.wave.wave)
        DataCache.putHr(rtData.param.hr)
        DataCache.putOriginalData(rtData.bytes)
    }

    /**
     * Pc300 产生的实时数据
     */
    private fun onReceivePc300Rt(event: InterfaceEvent) {
        LogUtils.d("onReceivePc300Rt...")
        when (val data = event.data) {
            is Pc300BleResponse.RtOxyParam -> {
                LogUtils.d("${data.spo2}    ${data.pr}")

                // Every packet stamps haveDataTime and starts its own 4 s check, so only the check
                // started by the last packet sees a gap over 3500 ms. Example: with packets once a
                // second ending at t=10 s, the check at t=13 s sees 3000 ms and does nothing,
                // while the one at t=14 s sees 4000 ms and proceeds.
                haveDataTime = System.currentTimeMillis()
                dataScope.launch(Dispatchers.Main) {
                    delay(4000)
                    if (System.currentTimeMillis() - haveDataTime > 3500) {
                        prEndTime = System.currentTimeMillis()
                        // Requires at least four accumulated nonzero readings, since prCount
                        // begins at 1.
                        if (prCount > 3) {
                            duration = ((prEndTime - prStartTime) / 1000).toInt()
                            wantSaveTime = System.currentTimeMillis()
                            haveIn10 = false
                            // Removing earlier callbacks keeps a single pending save even if the
                            // stream stops several times in a row.
                            handler.removeCallbacksAndMessages(null)
                            handler.postDelayed({

                                // Integer division averages the sums. For example, prSum 300 over
                                // prCount 4 posts a pr of 75. Resetting the counters here is the
                                // only place they return to 1 and 0.
                                if (!haveIn10) {
                                    //超过10s脱落

                                    pc300SaveO2Result.postValue(
                                        Pc300O2Result(
                                            prSum / prCount,
                                            spo2Sum / prCount
                                        )
                                    )

                                    prCount = 1
                                    prSum = 0
                                    spo2Sum = 0
                                    prIsStart = false

                                }
                            }, 10000)
                        }
                    }
                }


                // A zero SpO2 or PR only clears prIsStart and keeps the sums. The next nonzero
                // reading then restarts them from that reading.
                if (data.spo2 != 0 && data.pr != 0) {
                    Log.e("gaga", data.spo2.toString())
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
                pc300O2Result.postValue(Pc300O2Result(data.pr, data.spo2))
            }
            is Pc300BleResponse.TempResult -> {
                LogUtils.d("temp:" + data.temp)
                val temp = data.temp
                // Readings below 32 or above 43 are discarded without posting; 32 and 43
                // themselves pass.
                if (temp < 32) return
                if (temp > 43) return
                this.temp.postValue(temp)
            }
            is Pc300BleResponse.GluResult -> {
                glu.postValue(data)
            }
            is Pc300BleResponse.BpResult -> {
                pc300BpResult.postValue(
                    Pc300BpResult(
                        data.sys,
                        data.dia,
                        data.plus
                    )
                )
            }
            is Int -> {
                // A bare Int payload is treated as the live cuff pressure during a blood pressure
                // measurement.
                realTimeBp.postValue(data)
            }
            is Pc300BleResponse.EcgResult -> {
                if (curIsM5) {
                    LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                    return
                }
                hr.postValue(data.hr)
                // Copies the shared buffer into an IntArray snapshot. With 4500 samples, valid is
                // true and duration is 4500 / 150 = 30.
                val wave = BaseViewModel.ecgListShort.let { list ->
                    IntArray(list.size) { list[it] }
                }
                // The wave view is reset before the result is posted, so the next measurement
                // starts on a blank trace.
                PC300WaveView.reset()
                pc300EcgResult.postValue(
                    Pc300EcgResult(
                        valid = wave.size >= 4500,
                        wave = wave,
                        hr = data.hr,
                        startTime = ecgTimeStartDate,
                        duration = (BaseViewModel.ecgListShort.size / 150),
                        result = data.result.toString(),
                        originData = data.bytes
                    )
                )
            }
            is Pc300BleResponse.RtEcgWave -> {
                if (curIsM5) {
                    LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                    return
                }
                // A seqNo 0 packet clears the buffer and stamps the start time, and its own
                // samples are not appended.
                if (data.seqNo == 0) {
                    BaseViewModel.ecgListShort.clear()
                    ecgTimeStart = System.currentTimeMillis()
                    ecgTimeStartDate = Date()
                } else {
                    data.waveIntData.forEach {
                        BaseViewModel.ecgListShort.add(it)
                    }
                }
                digit = data.digit
                pc300EcgRealtimeWave.postValue(data)
            }
        }
    }

    override fun onReceiveRtStop(model: Int, stopType: Int) {
        when (stopType) {
            // Stop type 1 posts a placeholder ECG result with valid false and dummy wave, heart
            // rate and bytes.
            1 -> {
                if (curIsM5) {
                    LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                    return
                }
                pc300EcgResult.postValue(
                    Pc300EcgResult(
                        false,
                        intArrayOf(1),
                        1,
                        ecgTimeStartDate,
                        duration,
                        "1",
                        byteArrayOf(0)
                    )
                )
                PC300WaveView.reset()
            }
            2 -> {
                // Stop type 2 posts a zeroed blood pressure result marked invalid. Any other stop
                // type is ignored.
                pc300BpResult.postValue(Pc300BpResult(0, 0, 0, false))
            }
        }
    }

    override fun onReceiveRtStart(model: Int) {

    }

    override fun onReceiveRtStop(model: Int) {

    }

    /**
     * Uses setValue rather than postValue, so this callback must arrive on the main thread or
     * LiveData throws.
     */
    override fun onReceiveRtUaResult(model: Int, value: Float) {
        pc300UaResult.value = value
    }

    override fun onReceiveRtCholResult(model: Int, value: Int) {
        pc300CholResult.value = value
    }

    override fun onReceiveRealtimeDataFail(event: InterfaceEvent) {

    }

    /**
     * valid defaults to true; the stopType 2 path is the only one here that builds a false result.
     */
    data class Pc300BpResult(val sys: Int, val dia: Int, val pr: Int, val valid: Boolean = true)

    data class Pc300O2Result(val pr: Int, val o2: Int)

    /**
     * Because wave and originData are arrays, the generated equals compares them by reference, so
     * two results with equal samples are not equal.
     */
    data class Pc300EcgResult(
        val valid: Boolean,
        val wave: IntArray,
        val hr: Int,
        val startTime: Date,
        val duration: Int,
        val result: String,
        val originData: ByteArray
    )
}

/*
 * Turns realtime Bluetooth ECG packets into LiveData for a dashboard screen and runs a timed
 * recording that can be saved as an ECG record. onReceiveRealtimeData sends each packet by type to
 * one of two parsers. The parsers update heart rate, battery, lead wire, measure status and lead
 * type, pass waveform samples to Er3DataController, and forward the event to the repository.
 * onRecordClick toggles recording: starting clears DataCache and launches a one-second counter,
 * while stopping either discards the data or calls saveRecord. While recording, only Lepod packets
 * add wave and heart-rate data to DataCache. A device must have been set through setDeviceInfo
 * before stopping, or saveRecord writes nothing.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.common.R
import com.evvelor.common.util.time.DateConvert
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel
import com.evvelor.jalrelia.dashboard.fragment.Er3DashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Er3DashboardViewModel(model: Int) : BaseDashboardViewModel(model) {

    private var deviceInfo: DeviceInfo? = null
    private var userData: UserData? = null

    fun setUserData(userData: UserData?) {
        this.userData = userData
    }

    fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        // A null argument is ignored, so the last known device stays set for saveRecord;
        // setUserData, by contrast, accepts null, and saveRecord then stores empty user and member
        // ids.
        if (deviceInfo != null)
            this.deviceInfo = deviceInfo
    }

    // 导联类型
    private val _leadType: MutableLiveData<Int> = MutableLiveData<Int>(-1)
    /**
     * Starts at -1, so the first packet's lead type always differs and is published; saveRecord
     * maps -1 and any other unlisted value to measure mode 0.
     */
    val leadType: LiveData<Int> = _leadType

    // 当前导联
    val curLead = MutableLiveData<Er3Lead>().apply {
        value = Er3Lead.II
    }

    /**
     * Null means no packet has been parsed since creation or since clearRecord; each parser
     * replaces it with the device's wire flag when that flag differs.
     */
    val isInsertEcgLeadWire = MutableLiveData<Boolean?>().apply {
        value = null
    }


    private val _hr = MutableLiveData<Int>()
    var hr: LiveData<Int> = _hr

    private val _batteryInfo = MutableLiveData<BatteryInfo?>().apply { value = null }
    var batteryInfo: LiveData<BatteryInfo?> = _batteryInfo
    /**
     * Publishes only when power or state differs from the current value, so repeated identical
     * readings do not notify observers; the first reading is always published.
     */
    fun batteryInfoChanged(info: BatteryInfo) {
        if (_batteryInfo.value != null) {
            if (_batteryInfo.value!!.batteryPower != info.batteryPower || _batteryInfo.value!!.batteryState != info.batteryState)
                _batteryInfo.value = info
        } else
            _batteryInfo.value = info
    }

    // er3当前状态值 用于判断比较
    private val _measureStatus = MutableLiveData<Int>()
    val measureStatus: LiveData<Int> = _measureStatus
    // er3当前记录时间
    private val _measureTime = MutableLiveData<Int>()
    val measureTime: LiveData<Int> = _measureTime

    // 录制计时
    private var recordTimerJob: Job? = null
    private val _recordDuration = MutableLiveData<Int>()
    val recordDuration : LiveData<Int> = _recordDuration

    private val _isRecording: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isRecording : LiveData<Boolean> = _isRecording

    private val _isEuroStandard: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isEuroStandard: LiveData<Boolean> = _isEuroStandard

    /**
     * Collects the stored setting with a default of 1; 0 sets false and 1 sets true, while any
     * other stored value leaves the flag unchanged.
     */
    init {
        viewModelScope.launch {
            dataStoreUtils.getAsyncData("er3_lead_standard", 1).collectLatest {
                when(it) {
                    0 -> _isEuroStandard.value = false
                    1 -> _isEuroStandard.value = true
                }
            }
        }
    }

    /**
     * Cancels any running counter, resets it to 0, then adds one every second on the main thread.
     * After each new count is published, it is compared with the limit for the current lead type.
     * For example, with lead type 3 the recording stops itself when the count reaches 1800; with
     * any other non-null type it stops at 180. A null lead type never stops automatically.
     */
    private fun recordTimerStart() {
        recordTimerJob?.cancel()
        recordTimerJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _recordDuration.postValue(0)
                delay(1000)
                var tmp = _recordDuration.value!! + 1
                LogUtils.d("recordDuration:$tmp")
                withContext(Dispatchers.Main) { _recordDuration.value = tmp }
                while (true) {
                    LogUtils.d("recordDuration:${_recordDuration.value}")
                    when(_leadType.value) {
                        null -> {}
                        // 导联类型 3: 录制时长 30分钟
                        3 -> {
                            if (tmp == 30 * 60) {
                                // While recording, this takes the stop branch of onRecordClick,
                                // whose recordTimerStop cancels this same job and ends the loop.
                                onRecordClick()
                            }
                        }
                        // 其他导联类型: 录制时长 3分钟
                        else -> {
                            if (tmp == 3 * 60) {
                                onRecordClick()
                            }
                        }
                    }
                    delay(1000)
                    tmp = _recordDuration.value!! + 1
                    LogUtils.d("recordDuration:$tmp")
                    withContext(Dispatchers.Main) {
                        _recordDuration.value = tmp
                    }
                }
            }
        }
    }

    /**
     * Posts 0 rather than setting it, so it can be called from the counter's IO coroutine through
     * onRecordClick.
     */
    private fun recordTimerStop() {
        recordTimerJob?.cancel()
        recordTimerJob = null
        _recordDuration.postValue(0)
    }

    /**
     * Resets recording, the counter, all shared ECG caches and the heart-rate timer, and publishes
     * status 0 and heart rate 0, so the screen starts again as if no wire had been reported.
     */
    fun clearRecord() {
        LogUtils.d("clearRecord")
        _isRecording.postValue(false)
        recordTimerStop()
        DataCache.clear()
        HrDataConst.clearHrTimer()
        EcgDataController.clear()
        isInsertEcgLeadWire.value = null
        _measureStatus.value = 0
        _hr.value = 0
    }

    private var startTime = 0L

    /**
     * Packets of any other type are ignored and are not forwarded to the repository.
     */
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        when(val data = event.data) {
            is Er3BleResponse.RtData -> {
                parseEr3RtData(data)
                repository.er3RtFlow(event)
            }
            is LepodBleResponse.RtData -> {
                parseLepodRtData(data)
                repository.er3RtFlow(event)
            }
        }
    }

    private val _leadData = MutableLiveData<Er3DashboardFragment.LeadItem>()
    val leadData: LiveData<Er3DashboardFragment.LeadItem> = _leadData

    private fun parseLepodRtData(data: LepodBleResponse.RtData) {
        // Waveform and heart rate are buffered only while recording; saveRecord later reads them
        // from DataCache.
        if (_isRecording.value == true) {
            DataCache.put(data.wave.wave)
            DataCache.putHr(data.param.hr)
        }

        // A heart rate of 72 is published as 72, while 0 or 65535 is published as 0 and also given
        // to Er3DataController as 0.
        if (data.param.hr > 0 && data.param.hr != 65535) {
            Er3DataController.setHr(data.param.hr)
            _hr.value = data.param.hr
        } else {
            Er3DataController.setHr(0)
            _hr.value = 0
        }

        batteryInfoChanged(BatteryInfo(data.param.battery, data.param.batteryStatus))
        if (isInsertEcgLeadWire.value != data.param.isInsertEcgLeadWire) {
            isInsertEcgLeadWire.value = data.param.isInsertEcgLeadWire
        }

        val oldStatus = _measureStatus.value
        // Without a lead wire the status is forced to 0; the Er3 parser instead keeps the last
        // status in that case.
        if (data.param.isInsertEcgLeadWire) {
            val newStatus = data.param.measureStatus
            LogUtils.d("oldStatus:$oldStatus newStatus -> ${data.param.measureStatus}")
            if (oldStatus != newStatus) {
                _measureStatus.value = newStatus
            }
        } else {
            if (oldStatus != 0) _measureStatus.value = 0
        }
        _measureTime.value = data.param.recordTime
        if (_leadType.value != data.param.leadType) {
            _leadType.value = data.param.leadType
        }

        val leadOffStatic = Er3DashboardFragment.LeadItem(
            data.param.isLeadOffRA,
            data.param.isLeadOffLA,
            data.param.isLeadOffLL,
            data.param.isLeadOffRL,
            data.param.isLeadOffV1,
            data.param.isLeadOffV2,
            data.param.isLeadOffV3,
            data.param.isLeadOffV4,
            data.param.isLeadOffV5,
            data.param.isLeadOffV6,
        )
        LogUtils.d(leadOffStatic)
        _leadData.value = leadOffStatic
        if (Er3DataController.getMaxIndex() != 0) {
            Er3DataController.receive(data.wave.waveMvs, data.param.isLeadOffLA, data.param.isLeadOffLL)
        }

    }

    /**
     * Unlike the Lepod parser, this one never fills DataCache, measure time or lead-off data, and
     * leaves the measure status unchanged when the wire is removed.
     */
    private fun parseEr3RtData(data: Er3BleResponse.RtData) {
        LogUtils.d("er3 hr -> ${data.param.hr}")
        if (data.param.hr > 0 && data.param.hr != 65535) {
            Er3DataController.setHr(data.param.hr)
            _hr.value = data.param.hr
        } else {
            Er3DataController.setHr(0)
            _hr.value = 0
        }

        batteryInfoChanged(BatteryInfo(data.param.battery, data.param.batteryStatus))
        if (isInsertEcgLeadWire.value != data.param.isInsertEcgLeadWire) {
            isInsertEcgLeadWire.value = data.param.isInsertEcgLeadWire
        }
        if (data.param.isInsertEcgLeadWire) {
            val newStatus = data.param.measureStatus
            LogUtils.d("newStatus -> ${data.param.measureStatus}")
            if (_measureStatus.value != newStatus)
                _measureStatus.value = newStatus
        }
        LogUtils.d("leadType -> ${data.param.leadType}")
        if (_leadType.value != data.param.leadType)
            _leadType.value = data.param.leadType
        LogUtils.d("leadoff -> ${data.param}")
        if (Er3DataController.getMaxIndex() != 0){
            Er3DataController.receive(data.wave.waveMvs, data.param.isLeadOffI, data.param.isLeadOffII)
        } else {
            LogUtils.e("Er3DataController.maxIndex = 0")
        }

    }

    /**
     * Stopping after 25 seconds shows a toast and clears the cache without saving; stopping after
     * 45 seconds calls saveRecord(45) before the timer is stopped. Starting records the start time
     * and restarts the counter, then empties DataCache.
     */
    fun onRecordClick() {
        if (_isRecording.value == true) { // 停止录制
            _isRecording.postValue(false)
            with(_recordDuration.value) {
                if (this != null) {
                    if (this < 30) {
                        ToastUtils.showShort(R.string.less_than_30_seconds_data_not_saved)
                        recordTimerStop()
                        DataCache.clear()
                    } else {
                        LogUtils.d("saveRecord duration:$this")
                        saveRecord(this)
                        recordTimerStop()
                    }
                }
            }
        } else { // 开始录制
            _isRecording.postValue(true)
            // Used in saveRecord for the file name, the stored measure time and the buried-point
            // request.
            startTime = System.currentTimeMillis()
            recordTimerStart()
            DataCache.clear()
        }
    }

    /**
     * Does nothing when no device has been set. The file name is the start time formatted as
     * yyyyMMddHHmmss, and the heart rate comes from the value buffered in DataCache.
     */
    private fun saveRecord(duration: Int) {
        deviceInfo?.let { device ->
            val time = DateConvert.getDateTime(Date(startTime), "yyyyMMddHHmmss")
            val ecgData = EcgData(
                userId = userData?.userId ?: "",
                memberId = userData?.memberId?.toString() ?: "",
                deviceType = device.deviceType,
                deviceName = device.deviceName,
                deviceMacAddress = device.mac,
                deviceSn = device.deviceSn,
                branchCode = device.branchCode,
                fileName = time,
                measureTime = startTime,
                measureDuration = duration,
                hr = DataCache.cacheHrData.toInt(),
                measureMode = when (_leadType.value) {
                    // Lead type to measure mode: 0 gives 12, 1 gives 6, 2 gives 5 and 3 gives 3.
                    0 -> 12
                    1 -> 6
                    2 -> 5
                    3 -> 3
                    else -> 0
                },
            )

            viewModelScope.launch {
                showLoadingView(true)
                withContext(Dispatchers.IO) {
                    // 测量模式转换为 AI 文件的导联类型
                    val mea = when (ecgData.measureMode) {
                        5 -> 2
                        6 -> 1
                        12 -> 0
                        51 -> 6
                        61 -> 7
                        31 -> 4
                        32 -> 5
                        else -> ecgData.measureMode
                    }
                    // Splits the cached wave bytes into one short array per lead for this lead
                    // type, then scales each sample by the fixed factor and truncates it to Short.
                    val odl32 = LepodBleResponse.getAllLeadShortsFromWaveBytes(DataCache.cacheEcgData, mea).map {
                        it.map { (it*2.4414062f).toInt().toShort() }.toShortArray()
                    }

                    val context = BaseApplication.context
                    // The XML file is written only when an application context exists; the
                    // database insert below runs either way.
                    if (context != null) {
                        AIFileUtils.saveAiXmlFile(
                            context,
                            device.deviceType,
                            time.split(".")[0].trim(),
                            startTime,
                            odl32,
                            mea,
                            "1"
                        )
                    }
                    // Steps after the file is written: insert the record, wait three seconds, send
                    // the buried-point request, show the toast, clear DataCache and hide the
                    // loading view, in that order.
                    repository.insertUploadEcgData(null, null, ecgData, AppConfig.DUOEK_ECG_TXT_BUFFER, true)
                    delay(3000)
                    requestBuried(deviceInfo, 4, Date(ecgData.measureTime), ecgData.measureDuration.toString())
                    ToastUtils.showLong(R.string.data_saved)
                    DataCache.clear()
                    showLoadingView(false)
                }
            }
        }
    }
}

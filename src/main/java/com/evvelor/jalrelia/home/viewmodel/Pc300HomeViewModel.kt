/*
 * Turns readings from a connected monitor and its sub-devices into database records for the
 * logged-in member, or for an empty user when nobody is logged in. Each public save method first
 * checks login, then hands off to a private saver. The saver builds the record from the shared
 * `device` and inserts it through `repository` inside `viewModelScope`. Afterwards it calls the
 * caller's listener, and every saver except the ECG one also issues a buried request. Incoming BLE
 * device-info and config events update battery state and persist sub-device and Er3 config rows.
 * Blood config is kept in `_pc300Config`, and the latest glucose result is exposed as
 * `g427bRtData`.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse.GluData
import com.welsanex.blepro.ble.data.Er3Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.Pc300DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertSugarData
import com.evvelor.baselib.mapper.ble2db.convertToSubDeviceInfo
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.binding.PC300BleBindListener
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.dashboard.fragment.Pc300DashboardFragment
import com.evvelor.jalrelia.home.base.BasePcHomeViewModel
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.BloodConfig
import com.jalrelia.db.room.config.Er3Config as Er3ConfigData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class Pc300HomeViewModel : BasePcHomeViewModel(), PC300BleBindListener {

    /**
     * Battery level scaled to a percentage: the device reports steps that are multiplied by 25, so
     * a reported 3 becomes 75. Only `onReceiveDeviceInfo` writes it.
     */
    var bat: Int = 0
    /**
     * Carries the raw battery status code from the device info, posted unchanged.
     */
    val batteryState = MutableLiveData<Int>()

    val isSavingData = MutableLiveData<Boolean>(false)

    /**
     * Mutable backing for `g427bRtData`; `onG427BGluResult` sets it with `.value`, so that write
     * must happen on the main thread.
     */
    var _g427bRtData = MutableLiveData<GluData>()
    val g427bRtData: LiveData<GluData> = _g427bRtData

    /**
     * The same dashboard is returned whatever model is passed.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return Pc300DashboardFragment()
    }

    /**
     * Handles two kinds of model. Main units (PC300 or PC200) update the battery fields. The M5
     * sub-device gets a sub-device row linked to the current main device. Any other model is
     * ignored.
     */
    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
        if (BleControl.isPc300(event.model) || BleControl.isPc200(event.model)) {
            val data = event.data
            if (data is Pc300DeviceInfo) {
                // Example: batLevel 2 gives bat = 50.
                bat = data.batLevel * 25
                // postValue is used, so this may run off the main thread; observers see the value
                // on the next main-loop pass.
                batteryState.postValue(data.batStatus)
            }
        } else if (BleControl.isSubDeviceM5(event.model)) {
            viewModelScope.launch {
                // Without a connected main device nothing is stored, because the main device's
                // name, SN, MAC and type are copied into the row.
                device?.let {
                    // For M5 events the payload must be a LepuDevice; any other type throws
                    // ClassCastException inside the coroutine.
                    val deviceInfo = event.data as LepuDevice
                    val deviceType = DeviceTools.modelToDeviceType(event.model)
                    // A row is written only when `subDevices` already holds an entry for this
                    // model. Its name and MAC come from that entry, while the remaining fields
                    // come from the event payload.
                    subDevices[event.model]?.let { subDevice ->
                        repository.insertSubDevice(
                            deviceInfo.convertToSubDeviceInfo(
                                userId = LoginHelper.userId,
                                mainDeviceName = it.deviceName,
                                mainDeviceSn = it.deviceSn,
                                mainMac = it.mac,
                                mainDeviceType = it.deviceType,
                                deviceName = subDevice.deviceName,
                                deviceType = deviceType,
                                mac = subDevice.mac
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        viewModelScope.launch {
            // Config is saved only for known sub-models while at least one sub-device is
            // registered; other events are dropped.
            if (subModels.contains(event.model) && subDevices.isNotEmpty()) {
                if (BleControl.isSubDeviceM5(event.model)) {
                    // The event is kept in `configEvent` before the cast and insert, so it is
                    // stored even when `subDevices` has no entry for this model.
                    configEvent = event
                    subDevices[event.model]?.let {
                        val cfg = event.data as Er3Config
                        // Name and MAC come from the registered sub-device; the standard flag and
                        // logo come from the device's reported Er3Config.
                        val config = Er3ConfigData(it.deviceName, it.mac, 0, cfg.isEuroStandard, cfg.logo)
                        repository.insertEr3Config(config)
                    }
                }
            }
        }
    }

    /**
     * 体温
     */
    fun saveTempData(data: Float, userData: UserData?, listener: (TempData) -> Unit) {
        // Logged in, a member is required. Logged out, the record is saved with an empty user and
        // an empty member id.
        if (LoginHelper.hasLogin()) {
            if (userData != null) {
                saveData(data, userData, listener)
            } else {
                LogUtils.d("cur member is null")
            }
        } else {
            saveData(data, userData, listener)
        }
    }

    /**
     * Builds and stores a temperature record, and does nothing except log when no device is
     * connected. The file name is the local time formatted to the second.
     */
    private fun saveData(data: Float, curUser: UserData?, listener: (TempData) -> Unit) {
        LogUtils.d("device=$device")
        device?.let {
            val date = Date()
            // `temp` keeps the raw reading, `celDegree` is that reading passed through the PC300
            // conversion, and `fahDegree` is the raw value converted to Fahrenheit.
            val tempData = TempData(
                userId = curUser?.userId ?: "",
                memberId = curUser?.memberId?.toString() ?: "",
                deviceName = it.deviceName,
                deviceMacAddress = it.mac,
                deviceType = it.deviceType,
                fileName = DateConvert.getDateTime(date, "yyyyMMddHHmmss"),
                measureTime = date.time,
                celDegree = TempUtils.convertPc300Temp(data),
                deviceSn = it.deviceSn,
                branchCode = it.branchCode,
                temp = data,
                fahDegree = TempUtils.getCelsiusToFahrenheit(data).toFloat(),
            )
            // The listener runs only after the insert returns. The buried request below sits
            // outside this coroutine, so it does not wait for the insert.
            viewModelScope.launch {
                repository.insertUploadTempData(tempData)
                listener(tempData)
            }

            /**
             * 体温
             */
            requestBuried(
                device=it,
                dataType = 4,
                startTime = Date(tempData.measureTime),
                duration=tempData.measureDuration.toString()
            )

        } ?: LogUtils.d("cur device is null")
    }

    /**
     * 血压
     */
    fun savePc300BpData(userData: UserData?, sys: Int, dia: Int, pr: Int, listener: () -> Unit) {
        // Same login rule as temperature: logged in requires a member, while logged out saves with
        // empty user and member ids.
        if (LoginHelper.hasLogin()) {
            if (userData != null) {
                saveBpData(userData, sys, dia, pr, listener)
            } else {
                LogUtils.d("cur member is null")
            }
        } else {
            saveBpData(userData, sys, dia, pr, listener)
        }
    }

    /**
     * Unlike temperature, the file name here is the epoch millis as a string, for example
     * "1700000000000".
     */
    private fun saveBpData(curUser: UserData?, sys: Int, dia: Int, pr: Int, listener: () -> Unit) {
        val date = Date()
        device?.let {
            val bpData = BpData(
                userId = curUser?.userId ?: "",
                memberId = curUser?.memberId?.toString() ?: "",
                deviceName = it.deviceName,
                deviceMacAddress = it.mac,
                deviceType = it.deviceType,
                deviceSn = it.deviceSn,
                branchCode = it.branchCode,
                measureTime = date.time,
                fileName = date.time.toString(),
                pulseRate = pr,
                sys = sys,
                dia = dia
            )
            viewModelScope.launch {
                repository.insertUploadBpData(bpData)
                // The listener fires at least one second after the insert completes.
                delay(1000)
                listener()
            }

            /**
             * 血压
             */
            requestBuried(
                device=it,
                dataType = 4,
                startTime = Date(bpData.measureTime),
                duration=bpData.measureDuration.toString()
            )

        } ?: LogUtils.d("cur device is null")
    }

    // 血氧
    fun savePc300BloodOxyData(userData: UserData?, pr: Int, o2: Int, listener: (BloodOxyData) -> Unit) {
        // The timestamp is taken here, before the login check, and becomes both measureTime and
        // fileName.
        val date = Date()
        // When logged in without a member, nothing is saved and the listener is never called;
        // unlike temperature, nothing is logged either.
        if (LoginHelper.hasLogin()) {
            if (userData != null) {
                saveBloodOxyData(date, userData, pr, o2, listener)
            }
        } else {
            saveBloodOxyData(date, userData, pr, o2, listener)
        }
    }

    private fun saveBloodOxyData(startTime: Date, curMember: UserData?, pr: Int, o2: Int, listener: (BloodOxyData) -> Unit) {
        // The record is built even with no device, with fields falling back to "" or 0. It is
        // inserted only inside the device check below.
        val data = BloodOxyData(
            userId = curMember?.userId ?: "",
            memberId = curMember?.memberId?.toString() ?: "",
            deviceType = device?.deviceType ?: 0,
            fileName = startTime.time.toString(),
            measureTime = startTime.time,
            averageSpo2 = o2,
            averagePr = pr,
            deviceName = device?.deviceName ?: "",
            deviceMacAddress = device?.mac ?: "",
            deviceSn = device?.deviceSn ?: ""
        )
        device?.let {
            viewModelScope.launch {
                repository.insertBloodOxyData(data)
                LogUtils.d("bloodOxyData =$data")
                // The listener is called two seconds after the insert.
                delay(2000)
                listener(data)
            }

            /**
             * 血氧
             */
            requestBuried(
                device=it,
                dataType = 4,
                startTime = Date(data.measureTime),
                duration=data.measureDuration.toString()
            )

        }
    }

    //血糖
    fun savePc300BloodGlucose(unit: Int = 0, userData: UserData?, type: Int, value: Float, listener: (BloodSugarData) -> Unit) {
        val date = Date()
        // Same rule as blood oxygen: when logged in with no member, the method returns silently.
        if (LoginHelper.hasLogin()) {
            if (userData != null) {
                saveBloodGlucose(unit, date, userData, type, value, listener)
            }
        } else {
            saveBloodGlucose(unit, date, userData, type, value, listener)
        }
    }

    private fun saveBloodGlucose(unit: Int = 0, startTime: Date, curMember: UserData?, type: Int, value: Float, listener: (BloodSugarData) -> Unit) {
        LogUtils.d("saveBloodGlucose type=$type,value= $value, unit = $unit")
        // `unit` is stored as its decimal string, so the default 0 becomes "0". `type` and `value`
        // are stored as passed.
        val data = BloodSugarData(
            userId = curMember?.userId ?: "",
            memberId = curMember?.memberId?.toString() ?: "",
            deviceType = device?.deviceType ?: 0,
            fileName = startTime.time.toString(),
            measureTime = startTime.time,
            deviceName = device?.deviceName ?: "",
            deviceMacAddress = device?.mac ?: "",
            deviceSn = device?.deviceSn ?: "",
            branchCode = device?.branchCode ?: "",
            type = type,
            value = value,
            unit = unit.toString(),
        )
        device?.let {
            viewModelScope.launch {
                repository.insertUploadBloodSugarData(data)
                LogUtils.d("saveBloodGlucose =$data")
                listener(data)
            }

            /**
             * 血糖
             */
            requestBuried(
                device=it,
                dataType = 4,
                startTime = Date(data.measureTime),
                duration=data.measureDuration.toString()
            )

        }
    }

    // 心电
    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete: (String) -> Unit) {
    }

    /**
     * Returns null, so there are no file names from this model for callers to compare against.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        return null
    }

    /**
     * Looks up the current member for `LoginHelper.userId` in both branches and takes the first
     * value the flow emits. Logged out, a missing member is allowed and the record gets empty ids.
     * Logged in, a missing member means nothing is saved and onComplete is not called.
     */
    fun saveEcgMeasureData(model: Int, measureMode: Int, time: Date, hr: Int, result: String, wave: IntArray, digit: Int, originalData: ByteArray, duration: Int, onComplete: () -> Unit) {
        LogUtils.d("toSaveMeasureData")

        viewModelScope.launch {
            if (!LoginHelper.hasLogin()) {
                saveEcgData(model, measureMode, time, hr, result, wave, digit, originalData, duration, repository.getCurMember(LoginHelper.userId).firstOrNull(), onComplete)
            } else {
                repository.getCurMember(LoginHelper.userId).firstOrNull()?.let {
                    saveEcgData(model, measureMode, time, hr, result, wave, digit, originalData, duration, it, onComplete)
                } ?: LogUtils.d("cur member is null")
            }
        }
    }

    private suspend fun saveEcgData(model: Int, measureMode: Int, time: Date, hr: Int, result: String, wave: IntArray, digit: Int, originalData: ByteArray, duration: Int, memberData: UserData?, onComplete: () -> Unit) {
        device?.apply {
            // Only PC300 or PC200 models are stored. For any other model, or with no device,
            // onComplete is never called.
            if (BleControl.isPc300(model) || BleControl.isPc200(model)) {
                val data = EcgData(
                    userId = memberData?.userId ?: "",
                    memberId = memberData?.memberId?.toString() ?: "",
                    measureTime = time.time,
                    measureDuration = duration,
                    deviceType = deviceType,
                    deviceName = deviceName,
                    deviceSn = deviceSn,
                    branchCode = branchCode,
                    deviceMacAddress = mac,
                    fileName = DateConvert.getDateTime(time, "yyyyMMddHHmmss"),
                    diagnosisResult = result,
                    hr = hr,
                    measureMode = measureMode,
                )

                // A digit of 0 selects the 28 text buffer; every other value, including negatives,
                // selects the 394 buffer.
                val dataType = when (digit) {
                    0 -> AppConfig.PC300_ECG_TXT_28_BUFFER
                    else -> AppConfig.PC300_ECG_TXT_394_BUFFER
                }

                // Raw bytes and decoded wave samples are handed over together with the record.
                // onComplete runs after this call returns.
                repository.insertUploadEcgData(originalData, wave, data, dataType, true)
                onComplete()

            }
        } ?: LogUtils.d("cur device == null")
    }

    /**
     * Drops cached ER3 and measurement data shared across screens, such as the ECG samples and
     * heart rate used by `saveM5RecordEcgData`.
     */
    override fun clearMeasureCorrelation() {
        Er3DataController.clearAll()
        DataCache.clear()
    }

    override fun toUploadData(context: Context) {
        // Starts the upload worker for the current login user id.
        UploadECGWorker.run(context, LoginHelper.userId)
    }

    /**
     * Results with resultMg from 19 to 706 inclusive are saved normally, and anything else is
     * saved flagged as error. For example, 706 is normal, while 707 or 18 is error. The live data
     * is updated in both cases, right away and without waiting for the save.
     */
    fun onG427BGluResult(data: GluData) {
        LogUtils.d("EventBiolandBgmGluData, $data")
        // 超出有效范围的结果按错误数据保存
        when (data.resultMg) {
            in 19 until 707 -> {
                saveG427BGluData(data)
            }
            else -> saveG427BGluData(data, true)
        }

        _g427bRtData.value = data
    }

    private fun saveG427BGluData(data: GluData, isErrorData: Boolean = false) {
        // A member must be found for the current user id whether or not someone is logged in. If
        // none is found, an error is logged and nothing is saved.
        viewModelScope.launch {
            repository.getCurMember(
                LoginHelper.userId
            ).firstOrNull()?.let {
                if (LoginHelper.hasLogin()) {
                    saveGluData(data, it, isErrorData)
                } else {
                    saveGluData(data, it, isErrorData)
                }
            } ?: LogUtils.e("cur member is null")
        }
    }

    private fun saveGluData(data: GluData, memberData: UserData?, isErrorData: Boolean) {
        LogUtils.d("saveGluData, $isErrorData")
        // Needs a connected device, since the record is built from it via convertSugarData
        // together with the member.
        device?.let {
            viewModelScope.launch {
                val result = data.convertSugarData(it, userData = memberData)
                // Out-of-range readings are still inserted and uploaded, but carry isDeleted =
                // true.
                if (isErrorData) {
                    // 错误数据标记为已删除
                    result.isDeleted = true
                }
                repository.insertUploadBloodSugarData(result)

                /**
                 * 血糖
                 */
                requestBuried(
                    device=it,
                    dataType = 4,
                    startTime = Date(result.measureTime),
                    duration=result.measureDuration.toString()
                )

            }
        } ?: LogUtils.d("cur device is null")
    }

    fun isPc300VersionLess4008(deviceInfo: DeviceInfo): Boolean {
        val v = deviceInfo.softwareVer.replace(".", "")
        return v.isEmpty() || v.toInt() < 4008
    }

    /**
     * Updates the stored blood config for this device name and MAC, or inserts a new one when none
     * exists. In both cases the result is pushed to `_pc300Config`.
     */
    fun saveBloodConfig(deviceInfo: DeviceInfo, isSelected: Boolean, glucometerType: Int? = null, ecgType: Int? = null) {
        viewModelScope.launch {
            repository.getBloodConfig(deviceInfo.deviceName, deviceInfo.mac)?.let { config ->
                if ((isSelected || config.glucometerType != 9) && glucometerType != null && config.glucometerType != glucometerType) {
                    config.glucometerType = glucometerType
                }
                if (ecgType != null && config.ecgType != ecgType) {
                    config.ecgType = ecgType
                }
                // The update is written even when neither field changed.
                repository.updateBloodConfig(config)
                // Set with `.value` inside viewModelScope, so it is delivered on the main thread.
                _pc300Config.value = config
            } ?: BloodConfig(
                deviceName = deviceInfo.deviceName,
                mac = deviceInfo.mac,
                glucometerType = glucometerType ?: 0,
                ecgType = ecgType ?: 0
            ).let { config ->
                repository.insertBloodConfig(listOf(config))
                // A new config defaults any missing type to 0.
                _pc300Config.value = config
            }
        }
    }

    /**
     * The cholesterol integer is widened to Double and always saved with unit 1.
     */
    fun savePc300CholData(chol: Int, userData: UserData?, listener: (BloodLipidsData) -> Unit) {
        val date = Date()
        if (LoginHelper.hasLogin()) {
            if (userData != null) {
                saveCholData(date, chol.toDouble(), unit = 1, userData, listener)
            } else {
                LogUtils.d("cur member is null")
            }
        } else {
            saveCholData(date, chol.toDouble(), unit = 1, userData, listener)
        }
    }

    private fun saveCholData(date: Date, chol: Double, unit: Int, curMember: UserData?, listener: (BloodLipidsData) -> Unit) {
        LogUtils.d("saveCholData chol=$chol, unit = $unit")
        val bloodLipidsData = BloodLipidsData(
            userId = curMember?.userId ?: "",
            memberId = curMember?.memberId?.toString() ?: "",
            deviceName = device?.deviceName ?: "",
            deviceMacAddress = device?.mac ?: "",
            deviceType = device?.deviceType ?: 0,
            branchCode = device?.branchCode ?: "",
            measureTime = date.time,
            fileName = DateConvert.getDateTime(date, "yyyyMMddHHmmss"),
            unit = unit,
            chol = chol,
        )
        // With no device the record is discarded, the listener is not called, and a log line is
        // written.
        device?.let {
            viewModelScope.launch {
                repository.insertUploadBloodLipidsData(bloodLipidsData)
                listener(bloodLipidsData)
            }

            /**
             * 血脂
             */
            requestBuried(
                device=it,
                dataType = 4,
                startTime = Date(bloodLipidsData.measureTime),
                duration=bloodLipidsData.measureDuration.toString()
            )

        } ?: LogUtils.d("cur device is null")
    }

    /********************   ER3数据   *************************/

    /**
     * M5 心电
     */
    fun toSaveM5Ecg(startTime: Date, recordTime: Int, m5Lead: Int, userData: UserData?, listener: (EcgData?) -> Unit) {
        // A lead of -1 means no lead type is known, so the listener gets null without saving.
        if (m5Lead == -1) {
            LogUtils.e("检查leadType")
            listener(null)
        } else {
            if (LoginHelper.hasLogin()) {
                if (userData != null) {
                    saveM5RecordEcgData(startTime, recordTime, m5Lead, userData, listener)
                } else {
                    LogUtils.d("cur member is null")
                    listener(null)
                }
            } else {
                saveM5RecordEcgData(startTime, recordTime, m5Lead, userData, listener)
            }
        }
    }

    private fun saveM5RecordEcgData(startTime: Date, recordTime: Int, m5Lead: Int, curMember: UserData?, listener: (EcgData?) -> Unit) {
        LogUtils.d("device=$device" + "  userData=$curMember")
        try {
            device?.let {
                val strDate = DateConvert.getDateTime(startTime, "yyyyMMddHHmmss")
                // 导联类型映射
                var type: Int
                // Maps the device lead code to the stored measure mode: 0→12, 1→6, 2→5, 4→31,
                // 5→32, 6→51, 7→61. Codes such as 3, or anything unlisted, pass through unchanged.
                when (m5Lead) {
                    0 -> {
                        type = 12
                    }
                    1 -> {
                        type = 6
                    }
                    2 -> {
                        type = 5
                    }
                    4 -> {
                        type = 31
                    }
                    5 -> {
                        type = 32
                    }
                    6 -> {
                        type = 51
                    }
                    7 -> {
                        type = 61
                    }
                    else -> {
                        type = m5Lead
                    }
                }
                // The heart rate comes from `DataCache.cacheHrData`, which must be filled before
                // this runs; `clearMeasureCorrelation` empties it.
                val data = EcgData(
                    userId = curMember?.userId ?: "",
                    memberId = curMember?.memberId?.toString() ?: "",
                    measureTime = startTime.time,
                    measureDuration = recordTime,
                    deviceType = it.deviceType,
                    deviceName = it.deviceName,
                    branchCode = it.branchCode,
                    deviceSn = it.deviceSn,
                    deviceMacAddress = it.mac,
                    fileName = strDate,
                    measureMode = type,
                    hr = DataCache.cacheHrData.toInt(),
                )
                viewModelScope.launch {
                    // The insert, the delay, the buried request and the listener all run on the IO
                    // dispatcher, so the listener is invoked off the main thread.
                    withContext(Dispatchers.IO) {
                        // The cached ECG samples are passed as both the raw data and the wave
                        // argument; both branches of the `when` pick the ER3 buffer.
                        repository.insertUploadEcgData(DataCache.cacheEcgData, DataCache.cacheEcgData, data, when (type) {
                            0 -> AppConfig.ER3_ECG_TXT_BUFFER
                            else -> AppConfig.ER3_ECG_TXT_BUFFER
                        }, true)
                        // The buried request and the listener wait three seconds after the insert.
                        delay(3000)
                        /**
                         * 心电
                         */
                        requestBuried(
                            device = it,
                            dataType = 4,
                            startTime = Date(data.measureTime),
                            duration = data.measureDuration.toString()
                        )

                        listener(data) }
                }
            } ?: run {
                LogUtils.d("cur device is null")
                listener(null)
            }
        } catch (e: Exception) {
            // This catch only sees exceptions thrown before `launch` returns. Failures inside the
            // coroutine do not reach it, so the listener is not called with null for them.
            listener(null)
        }
    }

    /** One buried event for a saved measurement, named the way this model's savers pass it. */
    private fun requestBuried(device: DeviceInfo?, dataType: Int, startTime: Date?, duration: String?) {
        // Delegates to the base overload with empty success and failure callbacks, so the outcome
        // of the request is not reported back to the savers.
        requestBuried(device, dataType, startTime, duration, {}, {})
    }

}

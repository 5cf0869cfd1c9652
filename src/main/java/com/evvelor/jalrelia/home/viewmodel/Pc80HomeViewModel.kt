/*
 * Runs the home screen logic for a PC80 ECG device. It forwards battery queries and realtime
 * waveform samples, and stores device info it receives. ECG records are saved in two ways. The
 * overridden saveData takes a whole SCP ECG file from the device and inserts it unless the user
 * already has a record with that file name. For a live recording, parseRtDataForRecord fills
 * DataCache from realtime packets and keeps the last result packet; saveRecordEcg then builds an
 * EcgData from both. resetRecordEcg clears the cache and result between recordings.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.inform.ByteUtils
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.pc80.Pc80BDeviceState
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.home.base.BaseDuoekMainViewModel
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class Pc80HomeViewModel : BaseDuoekMainViewModel() {

    /**
     * Only resetRecordEcg assigns this in this class, setting it to 0.
     */
    var isRecordingState = 0

    val _recordingTime = MutableLiveData<Int>()
    /**
     * Observers see 0 from the start; resetRecordEcg writes 0 back through _recordingTime.
     */
    var recordingTime: LiveData<Int> = _recordingTime.also {
        it.value = 0
    }

    fun getBatteryLevel(model: Int) {
        LogUtils.d("battery model=$model")
        LpBleUtil.getPc80Battery(model)
    }

    fun saveFile2Db(file: PC80BleResponse.ScpEcgFile) {
        viewModelScope.launch {

        }
    }

    fun addContinuousWaveData(data: PC80BleResponse.RtContinuousData) {
        viewModelScope.launch {
            // The wFs samples of each continuous packet are handed on inside a viewModelScope
            // coroutine, so this call returns at once.
            EcgDataController.receive(data.ecgData.wFs)
        }
    }

    fun addTrackWaveData(data: PC80BleResponse.RtTrackData) {
        viewModelScope.launch {
            // A track packet without ecgData or wFs passes nothing on.
            data.data.ecgData?.wFs?.let { EcgDataController.receive(it) }
        }
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
        // Nothing is stored while no device is current, and the event data must be a PC80
        // DeviceInfo or the cast throws.
        device?.let { d ->
            val info =
                convertToDeviceInfo(
                    event.data as PC80BleResponse.DeviceInfo,
                    d.deviceType,
                    d.deviceName,
                    d.mac,
                    d.deviceSn
                )
            info.isCurrent = true
            viewModelScope.launch {
                repository.updateDeviceInfo(info)
            }
        }
    }

    /**
     * Saves a complete SCP file for the current device and does nothing when no device is set. The
     * file name, metadata and sample list come from a copy parsed again from the same bytes, while
     * the raw bytes are stored as received.
     */
    override suspend fun <T> saveData(
        model: Int,
        data: T,
        userData: UserData?,
        onComplete: (fileName: String) -> Unit
    ) {
        device?.let { deviceInfo ->
            val bytes = ((data as PC80BleResponse.ScpEcgFile).bytes)
            val copy = PC80BleResponse.ScpEcgFile(data.bytes)
            val dbEcgFile = convertToEcgData(
                copy,
                deviceInfo,
                userData,
            )
            // collectLatest handles every value the lookup emits. If the lookup emits again after
            // the insert, the new record is found and the file is not saved twice.
            repository.getEcgDataByFileName(
                LoginHelper.userId,
                dbEcgFile.fileName
            ).collectLatest {
                // An existing record with this user and file name skips the insert, the callback
                // and the tracking call.
                if (it != null) {
                    LogUtils.d("数据已存在， 不再保存")
                    return@collectLatest
                }
                LogUtils.d("floatWaveData =${copy.section6.ecgData.ecgInt.joinToString(" ")}")
                repository.insertUploadEcgData(
                    bytes,
                    copy.section6.ecgData.ecgInt,
                    dbEcgFile,
                    AppConfig.PC80B_ECG_TXT_BUFFER,
                )
                LogUtils.d("saveData---------$dbEcgFile")
                onComplete(dbEcgFile.fileName)
                // Called after onComplete, with measure time and duration from the converted
                // record.
                requestBuried(
                    deviceInfo,
                    4,
                    Date(dbEcgFile.measureTime),
                    dbEcgFile.measureDuration.toString()
                )
            }
        }
    }

    var recordEcgResult: PC80BleResponse.RtResult? = null
    /**
     * Packets of any other type are ignored.
     */
    fun parseRtDataForRecord(data: Any) {
        if (data is PC80BleResponse.RtTrackData) {
            // Samples, heart rate and raw bytes are cached only when the track packet carries
            // ecgInt.
            data.data.ecgData?.ecgInt?.let {
                DataCache.put(
                    ByteUtils.intArray2ByteArray(it)
                )
                DataCache.putHr(data.hr)
                DataCache.putOriginalData(data.bytes)
            }

            // Only a packet in the RESULT stage replaces the stored result, which saveData later
            // uses for hr, diagnosis and file name.
            if (data.stage == Pc80BDeviceState.RESULT.value) {
                recordEcgResult = data.data.result
                LogUtils.d("")
            }

        } else if (data is PC80BleResponse.RtContinuousData) {
            DataCache.put(
                ByteUtils.intArray2ByteArray(data.ecgData.ecgInt)
            )
            DataCache.putHr(data.hr)
            DataCache.putOriginalData(data.bytes)
        }
    }

    fun saveRecordEcg(
        startTime: Date,
        recordTime: Int,
        userData: UserData?,
        listener: (EcgData?) -> Unit
    ) {
        // A logged-in user must have a member selected. Without login, the save goes ahead with
        // null userData, which gives userId "" and memberId "".
        if (LoginHelper.hasLogin()) {
            userData?.let {
                // Calls the private saveData overload, not the suspend override.
                saveData(startTime, recordTime, userData, listener)
            } ?: run {
                LogUtils.d("saveRecordEcg cur member is null")
                listener.invoke(null)
            }
        } else {
            saveData(startTime, recordTime, userData, listener)
        }
    }

    /**
     * Builds a record from the current device, the optional member, the last result and DataCache,
     * then inserts it off the main thread. The listener gets null when there is no device, the
     * cache is empty, or setup throws.
     */
    private fun saveData(
        startTime: Date,
        recordTime: Int,
        userData: UserData?,
        listener: (EcgData?) -> Unit
    ) {

        LogUtils.d("saveData device=${device}  userData=${userData}")
        LogUtils.d("saveData recordEcgResult=${recordEcgResult}")
        try {
            device?.let {

                var fileName: String
                val ecgData = EcgData(
                    userId = userData?.userId ?: "",
                    memberId = userData?.memberId?.toString() ?: "",
                    deviceName = it.deviceName,
                    deviceMacAddress = it.mac,
                    deviceType = it.deviceType,
                    createTime = startTime.time,
                    measureDuration = recordTime,
                    deviceSn = it.deviceSn,
                    branchCode = it.branchCode
                )
                recordEcgResult?.let {
                    ecgData.hr = it.hr
                    ecgData.diagnosisResult = it.result.toString()
                    // Concatenates the parts as text in year, month, day, hour, minute, second
                    // order, matching the yyyyMMddHHmmss pattern used to parse measureTime on the
                    // next line.
                    fileName = it.year + it.month + it.day + it.hour + it.minute + it.second
                    ecgData.fileName = fileName
                    ecgData.measureTime = TimeUtils.timeTimeMillis(fileName, "yyyyMMddHHmmss")
                } ?: run {
                    // Without a device result, the name comes from the recording start time and
                    // measureTime is not assigned here.
                    fileName = DateConvert.getDateTime(startTime, "yyyyMMddHHmmss")
                    ecgData.fileName = fileName
                }
                val txtWaveData = AIFileUtils.getTxtWaveData(DataCache.cacheEcgData)
                // Both the converted waveform text and the raw bytes must be non-empty, or nothing
                // is saved.
                if (txtWaveData.isEmpty() || DataCache.cacheOriginalData.isEmpty()) {
                    listener.invoke(null)
                    return
                }
                viewModelScope.launch {
                    // Everything after this, including the listener call, runs on the IO
                    // dispatcher, so a listener that touches UI must switch threads itself.
                    withContext(Dispatchers.IO) {
                        repository.insertUploadEcgData(
                            DataCache.cacheOriginalData,
                            txtWaveData,
                            ecgData,
                            AppConfig.PC80B_ECG_TXT_BUFFER,
                            true
                        )
                        // The tracking call and the listener run only after a fixed 3000 ms pause
                        // following the insert.
                        delay(3000)

                        requestBuried(
                            it,
                            4,
                            Date(ecgData.measureTime),
                            ecgData.measureDuration.toString()
                        )
                        listener.invoke(ecgData)
                    }

                }
            } ?: run {
                LogUtils.d("cur device is null")
                listener.invoke(null)
            }
        } catch (e: Exception) {
            listener.invoke(null)
            LogUtils.e(e.message)
        }

    }

    /**
     * Clears the cached samples and the stored result. Without this, the next recording would
     * reuse the previous result's file name, hr and diagnosis.
     */
    fun resetRecordEcg() {
        recordEcgResult = null
        _recordingTime.value = 0
        isRecordingState = 0
        DataCache.clear()
    }

    override fun toUploadData(context: Context) {
        // Hands uploading to UploadECGWorker for the logged-in user id.
        UploadECGWorker.run(context, LoginHelper.userId)
    }
}

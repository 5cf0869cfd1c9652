/*
 * Stores blood glucose records from an A606 meter and publishes a debounced real-time reading.
 * Each incoming record goes through toSaveMeasureData, which skips records whose built file name
 * is already stored, then saveSugarData and saveData, which write it to the repository. Every new
 * record restarts a 3-second timer held in rtDataJob; when the timer fires, lastReceivedData is
 * re-saved as real-time and pushed to rtData, but only if it was measured in the last minute.
 * clearMeasureCorrelation cancels that timer and drops the pending record.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.ZHSGBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertSugarData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.download.SCENE
import com.evvelor.lpble.download.buildFileName
import com.evvelor.lpble.download.getMeasureTime
import com.evvelor.jalrelia.dashboard.fragment.A606DashboardFragment
import com.evvelor.jalrelia.home.base.BaseBloodSugarHomeViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class A606MainViewModel : BaseBloodSugarHomeViewModel() {

    /**
     * Written only by the debounce coroutine in toSaveMeasureData, through value on the
     * viewModelScope dispatcher.
     */
    var _rtData = MutableLiveData<ZHSGBleResponse.GluRecord>()
    val rtData: LiveData<ZHSGBleResponse.GluRecord> = _rtData

    /**
     * Debounce timer; each new record cancels it and starts a fresh one.
     */
    private var rtDataJob: Job? = null
    /**
     * Newest saved record, read by the timer when it fires.
     */
    private var lastReceivedData: ZHSGBleResponse.GluRecord? = null

    /**
     * Puts the file names of stored records for the current device and user under key 0, or
     * returns null without a device; key 0 holds null when the repository returns null.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        val device = device ?: return null
        val repository = repository
        val glucoseData = repository.getBloodSugarByDeviceSn(device.deviceSn, LoginHelper.userId)
            ?.map { it.fileName }?.toMutableList()
        return SparseArray<List<String>>().apply {
            put(0, glucoseData)
        }
    }


    /**
     * The model is ignored, and each call builds a new dashboard fragment.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return A606DashboardFragment()
    }


    /**
     * Either way the upload ask goes out with the same file name, but a record not yet stored is
     * saved first and asked for in its completion callback.
     */
    fun toSaveBindingData(model: Int, data: ZHSGBleResponse.GluRecord) {
        viewModelScope.launch {
            val bloodData =
                repository.getBloodSugarData(data.buildFileName(), LoginHelper.userId)
            if (bloodData != null) {
                LpBleUtil.a606UploadAsk(model, data.buildFileName())
            } else {
                LogUtils.d("binding save")
                toSaveMeasureData(model, data, SCENE.HISTORY_SING) {
                    LpBleUtil.a606UploadAsk(model, data.buildFileName())
                }
            }
        }
    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
        viewModelScope.launch {
            // A checked cast: any other type throws ClassCastException, and after it data is
            // smart-cast to GluRecord.
            data as ZHSGBleResponse.GluRecord
            val existingData =
                repository.getBloodSugarData(data.buildFileName(), LoginHelper.userId)
            if (existingData != null) {
                LogUtils.d("数据已存在")
                onComplete(existingData.fileName)
                return@launch
            }
            val loading = DialogUtils.getGlobalLoading()
            // The read-file-list flow starts only when no global loading dialog is showing; a null
            // dialog counts as not showing.
            if (loading?.isShow != true) {
                super.onStartReadFileList(scene)
            }
            lastReceivedData = data
            LogUtils.d("新数据 lastReceivedData $data")
            // The range is inclusive, so 20 and 600 pass while 19 or 601 are saved marked as
            // deleted.
            val isErrorData = data.glu !in 20..600
            saveSugarData(
                data = data,
                isRtData = false,
                isErrorData = isErrorData,
                onComplete = onComplete
            )
            // Records arriving at 0 s, 1 s and 2 s cancel the first two timers, so the finish runs
            // once at 5 s with the last record's file name.
            rtDataJob?.cancel()
            rtDataJob = viewModelScope.launch {
                delay(3000)
                onBleDownloadFinish(true, scene, lastReceivedData?.let { it.buildFileName() })
                lastReceivedData?.let { record ->
                    val current = System.currentTimeMillis()
                    val measureTime = record.getMeasureTime()
                    // A record measured 45 s ago counts as recent, while one measured 90 s ago is
                    // neither republished nor re-saved.
                    val isMeasureTimeLatest = current - measureTime <= 60000
                    LogUtils.d("3秒后没有新数据 currentTime = $current  $measureTime")
                    LogUtils.d("标记成实时数据 isRecentData = $isMeasureTimeLatest")
                    if (isMeasureTimeLatest) { //超过一分钟则忽略该数据
                        val isErrorData = record.glu !in 20..600
                        // Saves the record a second time through the same path, this time with the
                        // current glucose state attached.
                        saveSugarData(
                            data = record,
                            isRtData = true,
                            isErrorData = isErrorData,
                            onComplete = {}
                        )
                        _rtData.value = record
                        // The second finish call passes a null file name.
                        onBleDownloadFinish(true, scene, null)
                    }
                }

            }
        }
    }

    fun saveSugarData(
        data: ZHSGBleResponse.GluRecord,
        isRtData: Boolean,
        isErrorData: Boolean = false,
        onComplete: (String) -> Unit
    ) {
        viewModelScope.launch {
            val userData: UserData? =
                repository.getCurMember(LoginHelper.userId).firstOrNull()
            // A logged-in user needs a current member to save, while a guest saves with a member
            // that may be null.
            if (LoginHelper.hasLogin()) {
                if (userData != null) {
                    saveData(data, userData, isErrorData, isRtData, onComplete)
                } else {
                    LogUtils.d("cur member is null")
                }
            } else {
                saveData(data, userData, isErrorData, isRtData, onComplete)
            }
        }

    }

    private fun saveData(
        data: ZHSGBleResponse.GluRecord,
        userData: UserData?,
        isErrorData: Boolean,
        isRtData: Boolean,
        onComplete: (String) -> Unit
    ) {
        // Without a device nothing is stored and onComplete never runs, so a caller's upload ask
        // is not sent.
        device?.let { device ->
            viewModelScope.launch {
                val bloodData = convertSugarData(data, device, userData)
                if (isErrorData)
                    bloodData.isDeleted = true
                if (isRtData) {
                    bloodData.state = currentGluState
                }
                repository.insertUploadBloodSugarData(bloodData)
                // Kept in the base class as the most recent stored record.
                lastSaveSugarData = bloodData
                LogUtils.d("lastSaveSugarData :$lastSaveSugarData")
                onComplete(bloodData.fileName)
                requestBuried(
                    device,
                    4,
                    Date(bloodData.measureTime),
                    bloodData.measureDuration.toString()
                )
            }
        }?: let {
            LogUtils.d("cur device is null")
        }


    }

    /**
     * Also stops a pending timer from publishing a record left over from earlier.
     */
    override fun clearMeasureCorrelation() {
        super.clearMeasureCorrelation()
        rtDataJob?.cancel()
        lastReceivedData = null
    }

    /**
     * Device config, device info and the info check are ignored for this meter, since all three
     * overrides are empty.
     */
    override fun onReceiveDeviceConfig(event: InterfaceEvent) {

    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {

    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {

    }
}

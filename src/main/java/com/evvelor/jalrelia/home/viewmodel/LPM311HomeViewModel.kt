/*
 * Saves a finished blood-lipid measurement for the LPM311 device and supplies its dashboard, while
 * the other BLE-home hooks of the base view model are left as no-ops. saveLPMData uses the login
 * state and the current member to decide whether to save. saveData then builds a BloodLipidsData
 * record from the base class's device and inserts it through the repository on viewModelScope.
 * After the insert it hands the record to the caller's listener, and a tracking request is sent
 * alongside the insert.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.time.DateConvert
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.LPM311DashboardFragment
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.launch

class LPM311HomeViewModel : BaseBleHomeViewModel() {


    override fun toUploadData(context: Context) {
    }

    override fun clearMeasureCorrelation() {
    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
    }

    /**
     * Returns null, so this view model reports no stored measurement file names.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        return null
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
    }

    /**
     * The model argument is ignored, and every call builds a new LPM311DashboardFragment.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return LPM311DashboardFragment()
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {

    }

    /**
     * 测量完成后，在线测量数据到db
     */
    fun saveLPMData(
        context: Context,
        time: Date,
        chol: Double,
        trig: Double,
        hdl: Double,
        ldl: Double,
        cholDivHdl: Double,
        userData: UserData?,
        listener: (BloodLipidsData) -> Unit
    ) {
        // When logged in, a record is saved only for a known member; when logged out, it is saved
        // even without one.
        if (LoginHelper.hasLogin()) {
            if (userData != null) {
                saveData(
                    time,
                    chol,
                    trig,
                    hdl,
                    ldl,
                    cholDivHdl,
                    userData,
                    listener
                )
            } else {
                // In this branch nothing is saved and the listener is never called.
                LogUtils.d("cur member is null")
            }
        } else {
            // userData may be null here, in which case the record gets an empty userId and
            // memberId.
            saveData(
                time,
                chol,
                trig,
                hdl,
                ldl,
                cholDivHdl,
                userData,
                listener
            )
        }
    }

    private fun saveData(
        date: Date,
        chol: Double,
        trig: Double,
        hdl: Double,
        ldl: Double,
        cholDivHdl: Double,
        curMember: UserData?,
        listener: (BloodLipidsData) -> Unit
    ) {
        LogUtils.d("device=$device")
        // Everything below depends on the device held by the base class; if it is null, only a log
        // line is written and the listener is not called. The file name is the measure time
        // written as 14 digits, from year through seconds.
        device?.let { device ->
            val saveData = BloodLipidsData(
                deviceName = device.deviceName,
                deviceMacAddress = device.mac,
                userId = curMember?.userId ?: "",
                memberId = curMember?.memberId?.toString() ?: "",
                deviceType = device.deviceType,
                branchCode = device.branchCode,
                measureTime = date.time,
                fileName = DateConvert.getDateTime(date, "yyyyMMddHHmmss"),
                chol = chol,
                trig = trig,
                hdl = hdl,
                ldl = ldl,
                cholhdl = cholDivHdl
            )
            // The listener runs only after the insert returns, so it receives a record that is
            // already stored. The requestBuried call below does not wait for this coroutine.
            viewModelScope.launch {
                repository.insertUploadBloodLipidsData(saveData)
                listener.invoke(saveData)
            }

            // 上传-埋点
            requestBuried(
                device,
                4,
                Date(saveData.measureTime),
                saveData.measureDuration.toString()
            )

        } ?: LogUtils.d("cur device is null")

    }

    /**
     * Left empty, so a finished BLE download opens no detail screen here.
     */
    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }
}

/*
 * Saves a manually entered blood-sugar reading for the connected device. saveSugarData looks up
 * the current member, then saveData builds a BloodSugarData stamped with the current time and the
 * device's identity. It stores the record through the repository in a coroutine and reports it
 * with requestBuried. The device-info, config and measure-file hooks are left empty, and the
 * dashboard is always PoctorM3102DashboardFragment.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.time.DateConvert
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.PoctorM3102DashboardFragment
import com.evvelor.jalrelia.home.base.BaseBloodSugarHomeViewModel
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData

import java.util.Date

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class PoctorM3120HomeViewModel : BaseBloodSugarHomeViewModel() {

    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        return null
    }

    override fun setDashboardFragment(model: Int): Fragment {
        return PoctorM3102DashboardFragment()
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {

    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {

    }

    /**
     * All parameters default to 0, and unit is later stored as its decimal string, so unit 1
     * becomes "1".
     */
    fun saveSugarData(unit: Int = 0, type: Int = 0, value: Float = 0f, state: Int = 0) {
        viewModelScope.launch {
            // firstOrNull takes only the first value the member flow emits, or null if the flow
            // completes without one.
            val user = repository.getCurMember(LoginHelper.userId).firstOrNull()
            // When logged out, the reading is saved even with a null user; when logged in, a
            // missing member stops the save with only a log line.
            if (!LoginHelper.hasLogin()) {
                saveData(unit, type, value, state, user)
            } else {
                if (user != null) {
                    saveData(unit, type, value, state, user)
                } else {
                    LogUtils.d("cur member is null")
                }
            }

        }
    }

    private fun saveData(sugarUint: Int = 0, sugarType: Int = 0, sugarValue: Float = 0f, sugarState: Int = 0, curUser: UserData?) {
        LogUtils.d("device=" + this.device)
        // The property is copied to a local so the null check can smart-cast it; with a null
        // device nothing is stored or reported.
        val device = this.device
        if (device != null) {
            // This one Date supplies both measureTime (epoch milliseconds) and the 14-digit
            // yyyyMMddHHmmss fileName, so both describe the same instant.
            val curDate = Date()
            // With no user, userId and memberId become empty strings.
            val bldSugarData = BloodSugarData(
                    deviceType = device.deviceType,
                    deviceName = device.deviceName,
                    deviceMacAddress = device.mac,
                    branchCode = device.branchCode,
                    deviceSn = device.deviceSn,
                    unit = sugarUint.toString(),
                    measureTime = curDate.time,
                    fileName = DateConvert.getDateTime(curDate, "yyyyMMddHHmmss"),
                    type = sugarType,
                    value = sugarValue,
                    state = sugarState,
                    userId = curUser?.userId ?: "",
                    memberId = curUser?.memberId?.toString() ?: "",
            )
            // lastSaveSugarData is set only after the insert returns, while requestBuried below
            // runs at once without waiting for it.
            viewModelScope.launch {
                repository.insertUploadBloodSugarData(bldSugarData)
                lastSaveSugarData = bldSugarData
            }
            // The Date is rebuilt from measureTime, so it equals curDate; measureDuration keeps
            // the value BloodSugarData gives it, since the constructor call above does not set it.
            requestBuried(
                    device,
                    4,
                    Date(bldSugarData.measureTime),
                    bldSugarData.measureDuration.toString(),
            )
        } else {
            LogUtils.d("cur device is null")
        }
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete: (String) -> Unit) {
    }
}

/*
 * Supplies a home-screen view model on top of BaseBleHomeViewModel, where most base hooks are
 * empty or only log. clearMeasureCorrelation resets shared heart-rate and blood-oxygen helper
 * state. The main work is saving a finished record. saveRecordToRealm checks login state and the
 * member, then hands off to saveData. saveData builds a BabyToneData from the current device and
 * the measured values, writes a raw data file, inserts the record through the repository and calls
 * the listener after a pause. requestBuried is called alongside, without waiting for the save.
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
import com.evvelor.common.util.FileUtils
import com.evvelor.lpble.download.SCENE
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.jalrelia.dashboard.fragment.FdDashboardFragment
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class FdMainViewModel: BaseBleHomeViewModel() {
    /**
     * model is ignored, so every value returns a new FdDashboardFragment.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return FdDashboardFragment()
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
        LogUtils.d("toSaveMeasureData")
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    /**
     * Resets state held by the three shared helpers, not by this view model.
     */
    override fun clearMeasureCorrelation() {
        HrDataConst.clearHrTimer()
        HrTaskHelper.clearHrData()
        BloodOxyDataHelper.clear()
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }

    /**
     * Returning null means this view model reports no stored measurement file names.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
       return null
    }

    override fun toUploadData(context: Context) {
    }

    fun saveRecordToRealm(
        context: Context,
        recordStartDate: Date,
        finalAvg: Long,
        finalMin: Int,
        finalMax: Int,
        hrRecordsData: IntArray,
        kickRecordsData: LongArray,
        durationVal: Int,
        kicksVal: String,
        hasSound: Boolean,
        userData: UserData?,
        listener: (BabyToneData) -> Unit
    ) {
        // A logged-in user must have a current member to save the record
        if (LoginHelper.hasLogin()){
            // Only the logged-in path rejects a null member. Without login, a null userData is
            // still passed on to saveData.
            val user = userData
            if (user == null) {
                LogUtils.d("cur member is null")
                return
            }
            saveData(
                context,
                recordStartDate,
                finalAvg,
                finalMin,
                finalMax,
                hrRecordsData,
                kickRecordsData,
                durationVal,
                kicksVal,
                hasSound,
                user,
                listener
            )
        }else {
            saveData(
                context,
                recordStartDate,
                finalAvg,
                finalMin,
                finalMax,
                hrRecordsData,
                kickRecordsData,
                durationVal,
                kicksVal,
                hasSound,
                userData,
                listener
            )
        }

    }
    private fun saveData(
        context: Context,
        recordStartDate: Date,
        finalAvg: Long,
        finalMin: Int,
        finalMax: Int,
        hrRecordsData: IntArray,
        kickRecordsData: LongArray,
        durationVal: Int,
        kicksVal: String,
        hasSound: Boolean,
        userData: UserData?,
        listener: (BabyToneData) -> Unit
    ) {
        // device is read once into a local, so the null check and every later use see the same
        // value. With no device, the record is dropped after a log and listener is never called.
        val curDevice = device
        if (curDevice == null) {
            LogUtils.d("cur device is null")
        } else {
            // kicksVal must parse as an Int, or toInt() throws before anything is saved. With no
            // user, userId and memberId become "".
            val babyToneData = BabyToneData(
                0L,
                curDevice.deviceName,
                curDevice.mac,
                userData?.userId ?: "",
                userData?.memberId?.toString() ?: "",
                curDevice.deviceType,
                false,
                0,
                recordStartDate.time,
                durationVal,
                branchCode = curDevice.branchCode,
                kicks = kicksVal.toInt(),
                fileName = recordStartDate.time.toString(),
                averageHr = finalAvg.toInt(),
                maxHr = finalMax,
                minHr = finalMin,
                hasSound = if (hasSound) 1 else 0,
                kickRecords = kickRecordsData.joinToString(",")
            )
            // hrRecordsData is only logged here and is not stored in babyToneData.
            LogUtils.d("babyToneData=${hrRecordsData.joinToString(" ")}")

            // Inside the coroutine the steps run in order: the file is written, the row is
            // inserted, and then listener runs after 1000 ms. The file name is the start time in
            // milliseconds plus ".dat", so a start of 1234 ms gives "1234.dat". This matches
            // babyToneData.fileName, which pairs the file with the row.
            viewModelScope.launch {
                // The file content is BloodOxyDataHelper.originalArray, not any of the arrays
                // passed to this method.
                FileUtils.writeHostDirFile(
                    context,
                    babyToneData.deviceType,
                    "${babyToneData.fileName}.dat",
                    BloodOxyDataHelper.originalArray
                )
                repository.insertUploadBabyToneData(babyToneData)
                delay(1000)
                // Because this runs in viewModelScope, listener is skipped if the view model is
                // cleared before the delay ends.
                listener(babyToneData)
            }

            // This call is made right after launch without waiting, so it can run before the file
            // and row are written. The value 4 is passed as is.
            requestBuried(
                curDevice,
                4,
                Date(babyToneData.measureTime),
                babyToneData.testDuration.toString()
            )
        }
    }
}

/*
 * Handles device-info, history-record and real-time temperature events from a BLE device and
 * stores the readings as TempData through the inherited repository. Device info updates the
 * battery LiveData and then either requests the device's file list or deletes records on the
 * device. Finishing the offline download also triggers that delete. History records and real-time
 * readings both become TempData rows. A logged-in user must have a current member before anything
 * is saved, while a logged-out session saves with whatever member lookup returns, possibly none.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertTpTempData
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.AojDashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData

import java.util.Date

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

// A record is invalid if its year lies in the future or any date part is missing
fun Aoj20aBleResponse.TempRecord.isInvalid(): Boolean {
    // The current year is found by formatting now with the pattern "yyyy" and parsing it as an
    // Int, so a record stamped one year ahead is rejected.
    val curYear = DateConvert.getDateTime(
        Date(),
        "yyyy"
    ).toInt()
    if (this.year > curYear)
        return true
    else if (this.year == 0 || this.month == 0 || this.day == 0)
        return true
    else return false
}

class AojHomeViewModel : BaseBleHomeViewModel() {

    /**
     * Written only from onReceiveDeviceInfo and exposed read-only through battery.
     */
    private val _battery = MutableLiveData<Int>()
    val battery: LiveData<Int>
        get() = _battery

    override fun setDashboardFragment(model: Int): Fragment {
        return AojDashboardFragment()
    }

    /**
     * Yields null when no device is set. Otherwise every file name of the temperature rows stored
     * for this device name and the logged-in user id goes under key 0, the only key used.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        return device?.let { deviceInfo ->
            val datas: MutableList<String> =
                repository.getTempDataByDeviceNameAndUserId(deviceInfo.deviceName, LoginHelper.userId)
                    .map { it.fileName }
                    .toMutableList()
            val sps = SparseArray<List<String>>()
            sps.put(0, datas)
            sps
        }
    }

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {

    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
    }

    /**
     * The last version reported in device info; 0 or less means the device's files are deleted
     * right away instead of being listed.
     */
    var curDeviceVersion = 0
    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
        val data = event.data as Aoj20aBleResponse.DeviceData
        // The raw battery field is scaled by ten, so a reported 7 is published as 70.
        _battery.value = data.battery * 10
        curDeviceVersion = data.version
        if (curDeviceVersion > 0) {
            isNeedDeleteRes = false
            LpBleUtil.getFileList(model)
        } else {
            isNeedDeleteRes = true
            checkNeedDeleteRes()
        }
    }

    /**
     * Guards checkNeedDeleteRes. It is set to true just before each delete request, so the delete
     * runs only on those paths.
     */
    var isNeedDeleteRes = false
    private fun checkNeedDeleteRes() {
        if (isNeedDeleteRes) {
            LpBleUtil.aOj20aDeleteFile(model)
        }
    }

    /**
     * Each history record is handled in its own coroutine. Records failing isInvalid, or arriving
     * while no device is set, are dropped without saving.
     */
    fun onReceiveHistory(record: Aoj20aBleResponse.TempRecord) {
        LogUtils.d("onReceiveHistory  = $record")
        viewModelScope.launch {
            if (record.isInvalid()) return@launch

            val deviceInfo = device ?: return@launch

            val data = record.bytes
            // When not logged in the record is saved even if no current member is found, so
            // convertTpTempData may receive null.
            if (LoginHelper.hasLogin().not()) {
                val curDashboardMemberData = repository.getCurMember(LoginHelper.userId)
                    .firstOrNull()
                val tempData = convertTpTempData(record, deviceInfo, curDashboardMemberData)
                repository.insertUploadTempData(tempData)
            } else {
                val curDashboardMemberData = repository.getCurMember(LoginHelper.userId)
                    .firstOrNull()

                // A logged-in user with no current member gets nothing saved; the record is only
                // logged.
                if (curDashboardMemberData != null) {
                    val tempData = convertTpTempData(record, deviceInfo, curDashboardMemberData)
                    repository.insertUploadTempData(tempData)
                } else {
                    LogUtils.d("cur member is null")
                }
            }
        }
    }

    /**
     * Called once history download ends, so the device's records are deleted only after they have
     * been read.
     */
    fun onOfflineDataDownloadComplete() {
        isNeedDeleteRes = true
        checkNeedDeleteRes()

    }

    fun saveTempData(
        context: Context,
        data: Aoj20aBleResponse.TempRtData,
        curDashboardMemberData: UserData?,
        listener: (TempData) -> Unit
    ) {
        // This mirrors onReceiveHistory's member rule. Logged in requires a member; logged out
        // passes a possibly null member through.
        if (LoginHelper.hasLogin()) {
            curDashboardMemberData?.let {
                saveData(data, it, listener)
            } ?: run {
                LogUtils.d("cur member is null")
            }
        } else {
            saveData(data, curDashboardMemberData, listener)
        }
    }

    private fun saveData(
        data: Aoj20aBleResponse.TempRtData,
        curDashboardMemberData: UserData?,
        listener: (TempData) -> Unit,
    ) {
        LogUtils.d("device=${device}")

        // The reading is timestamped with the current time. The fileName is that same instant as a
        // 14-digit yyyyMMddHHmmss string, so two saves within one second get the same name.
        device?.let { deviceInfo ->
            val date = Date()
            // With no member, userId and memberId are stored empty.
            val tempData = TempData(
                userId = curDashboardMemberData?.userId ?: "",
                memberId = curDashboardMemberData?.memberId?.toString() ?: "",
                deviceName = deviceInfo.deviceName,
                deviceMacAddress = deviceInfo.mac,
                deviceType = deviceInfo.deviceType,
                measureTime = date.time,
                fileName = DateConvert.getDateTime(date, "yyyyMMddHHmmss"),
                temp = data.temp,
                mode = data.mode.toByte(),
                celDegree = TempUtils.getCelsiusTemp(data.temp).toFloat(),
                fahDegree = TempUtils.getCelsiusToFahrenheit(data.temp).toFloat(),
                deviceSn = deviceInfo.deviceSn,
                branchCode = deviceInfo.branchCode,
            )
            // The listener runs inside the coroutine after the insert call returns, not on the
            // caller's thread before saving.
            viewModelScope.launch {
                repository.insertUploadTempData(tempData)
                listener(tempData)
            }
        } ?: run {
            LogUtils.d("cur device is null")
        }
    }

    override fun clearMeasureCorrelation() {

    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
    }

    override fun toUploadData(context: Context) {

    }

}

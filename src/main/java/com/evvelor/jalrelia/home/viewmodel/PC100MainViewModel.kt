/*
 * PC100MainViewModel extends the BLE home view model for one device model by supplying its
 * dashboard fragment, running a repeating timer that starts blood pressure measurements, and
 * saving blood pressure and blood oxygen records. The measured values are not passed in as
 * arguments but read from the shared PcData and OxySmartRtData objects, so these must already hold
 * the results when a save is called. Each public save method checks login first, and its private
 * helper then reads the current device, inserts the record through the repository inside
 * viewModelScope and calls the listener after a fixed delay. Several base-class hooks are
 * overridden only to log or to do nothing.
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
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.download.SCENE
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.jalrelia.dashboard.fragment.Pc100DashboardFragment
import com.jalrelia.db.oxysmart.bean.PcData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class PC100MainViewModel : BaseBleHomeViewModel(){

    override fun setDashboardFragment(model: Int): Fragment {
        return Pc100DashboardFragment()
    }

    private var intervalJob : Job? = null
    /**
     * This holds the last interval in minutes given to the timer, and checkIntervalTime compares
     * against it; it starts at 5, matching the stored default.
     */
    private var currentInterval = 5
    /**
     * The timer restarts only when none is running or the interval has changed: with a job at 5
     * minutes, time 10 restarts it and time 5 does nothing. The default value goes through Number,
     * so any numeric type stored under "measure_interval_time" is accepted.
     */
    fun checkIntervalTime(time: Int = (dataStoreUtils.getData("measure_interval_time", 5) as Number).toInt()){
        if(intervalJob == null || time != currentInterval){
            LogUtils.d("pc102aa checkIntervalTime time:$time currentInterval:$currentInterval")
            startBpInterval(time)
        }
    }
    // Starts a blood pressure measurement every [minutes] minutes while the device is connected
    fun startBpInterval(minutes: Int = (dataStoreUtils.getData("measure_interval_time", 5) as Number).toInt()){
        LogUtils.d("pc102aa checkIntervalTime startBpInterval")
        // Cancelling the previous job first ensures that only one timer loop runs.
        intervalJob?.cancel()
        intervalJob = viewModelScope.launch {
            currentInterval = minutes
            // The first measurement waits one full interval rather than starting at once. Five
            // minutes gives 300000 ms, and the 1000L factor makes the product a Long.
            delay(minutes * 60 * 1000L)
            while (true) {
                // While the device is disconnected a tick is skipped but the loop keeps going, so
                // measurements resume on the first tick after reconnecting.
                if (LpBleUtil.isBleConnected(model)) {
                    LogUtils.d("pc102aa startBp")
                    LpBleUtil.startBp(model)
                }
                currentInterval = minutes
                delay(minutes * 60 * 1000L)
            }
        }
    }

    fun stopBpInterval() {
        LogUtils.d("pc102aa stopBpInterval")
        intervalJob?.cancel()
        // Setting the job to null lets the next checkIntervalTime call start a new timer.
        intervalJob = null
    }


    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        LogUtils.d("dbAllMeasureDataFileNames")
        return null
    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
        LogUtils.d("toSaveMeasureData")
    }

    override fun clearMeasureCorrelation() {
        // This clears the oxygen trace that saveBloodOxyData averages.
        OxySmartRtData.clearTrace()
    }
    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }
    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
    }


    fun savePc100BpData(context: Context, startTime: Date, userData: UserData?, listener: () -> Unit){
        // A logged-in user with no member saves nothing. Without login, a null user is saved with
        // an empty userId and memberId.
        if (LoginHelper.hasLogin()){//登录的直接保存
            userData?.let {
                saveBpData(context, startTime, it, listener)
            } ?: kotlin.run {
                LogUtils.d("cur member is null")
            }
        }else{
            saveBpData(context, startTime, userData, listener)
        }
    }
    private fun saveBpData(context: Context, startTime: Date, userData: UserData?, listener: () -> Unit){
        // With no device, nothing is saved and the listener is never called.
        val mDevice = device ?: run {
            LogUtils.d("cur device is null")
            return
        }
        // The start time in milliseconds becomes the file name, for example 1000 gives "1000".
        val mFileName = startTime.time.toString()
        val data = BpData(
            deviceName = mDevice.deviceName,
            deviceMacAddress = mDevice.mac,
            userId = userData?.userId?: "",
            memberId = userData?.memberId?.toString() ?: "",
            deviceType = mDevice.deviceType,
            branchCode = mDevice.branchCode,
            measureTime = startTime.time,
            sys = PcData.sys,
            dia = PcData.dia,
            map = PcData.map,
            pulseRate = PcData.pr,
            deviceSn = mDevice.deviceSn,
            fileName = mFileName,
        )

        viewModelScope.launch {
            repository.insertUploadBpData(data)
            delay(1000)
            // The listener runs one second after the insert returns.
            listener()
        }
        // This call runs at once and does not wait for the insert launched above.
        requestBuried(mDevice, 4, Date(data.measureTime), data.measureDuration.toString())

    }

    fun savePc100BloodOxyData(context: Context, startTime: Date, userData: UserData?, listener: (bloodOxyData: BloodOxyData) -> Unit) {
        // As in savePc100BpData, a logged-in caller with a null user saves nothing, but here
        // nothing is logged either.
        if (LoginHelper.hasLogin()) {
            userData?.let {
                saveBloodOxyData(context, startTime, it, listener)
            }
        } else {
            saveBloodOxyData(context, startTime, userData, listener)
        }
    }

    private fun saveBloodOxyData(context: Context, startTime: Date, userData: UserData?, listener: (bloodOxyData: BloodOxyData) -> Unit) {
        val mFileName = startTime.time.toString()
        val mDevice = device ?: return
        // Non-positive samples are dropped before averaging, so [0, 97, 98] averages to 97.5,
        // which becomes 97. An empty trace averages to NaN, which toInt turns into 0.
        val o2Array = OxySmartRtData.spo2Array.filter { it > 0 }.toByteArray()
        val prArray = OxySmartRtData.prArray.filter { it > 0 }.toIntArray()
        LogUtils.d("o2Array = ${o2Array.joinToString(" ")}")
        LogUtils.d("prArray = ${prArray.joinToString(" ")}")
        LogUtils.d("mFileName = $mFileName")
        val data = BloodOxyData(
            deviceName = mDevice.deviceName,
            deviceMacAddress = mDevice.mac,
            userId = userData?.userId ?: "",
            memberId = userData?.memberId?.toString() ?: "",
            deviceType = mDevice.deviceType,
            measureTime = startTime.time,
            deviceSn = mDevice.deviceSn,
            fileName = mFileName,
            averageSpo2 = o2Array.average().toInt(),
            averagePr = prArray.average().toInt(),
        )

        viewModelScope.launch {
            repository.insertBloodOxyData(data)
            LogUtils.d("bloodOxyData =$data")
            delay(2000)
            // The listener receives the record two seconds after the insert returns.
            listener(data)
        }
    }

    override fun toUploadData(context: Context) {
    }

}

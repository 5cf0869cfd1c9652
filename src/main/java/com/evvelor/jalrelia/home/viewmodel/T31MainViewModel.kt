/*
 * Bridges a T31 thermometer's BLE callbacks into home-screen state and turns live readings into a
 * saved temperature record. initBle registers this view model with T31BleUtils as both the
 * connection listener and the characteristic listener. Connect and disconnect callbacks update
 * bluetoothState. Notifications on one characteristic are parsed on the main thread into battery
 * updates or real-time temperatures, and each temperature feeds rtTemp, the running high/low and
 * TempCacheData. Callers add samples with putRecordData, then saveRecordingData averages them into
 * a TempData row and resets the recording, while clearMeasureCorrelation drops them without
 * saving.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.rensavik.t31sdk.helper.IBleOptionHelper
import com.rensavik.t31sdk.sdk.T31SdkFun
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.ble.t31.T31BleUtils
import com.evvelor.baselib.constant.CommonConstant
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.temp.T31TempData
import com.evvelor.baselib.data.temp.betweenWithStartTime
import com.evvelor.baselib.data.temp.toByteArray
import com.evvelor.baselib.data.temp.toTimestampLegacy
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.common.util.kt.roundToDecimals
import com.evvelor.common.util.kt.toyMdHmsString
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.oxy.data.TempCacheData
import com.evvelor.jalrelia.dashboard.fragment.T31DashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.TempData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class T31MainViewModel :
    BaseNewHomeViewModel(),
    IBleOptionHelper.OnConnectionStateChangeListener,
    IBleOptionHelper.OnCharacteristicListener {

    /**
     * Starts false. initBle writes it directly with .value, and the connection callbacks write it
     * with postValue.
     */
    val _bluetoothState = MutableLiveData<Boolean>(false)
    val bluetoothState: LiveData<Boolean> = _bluetoothState

    /**
     * Volatile because initBle writes it on the caller's thread while connected and disconnected
     * may run on another thread. It holds the last state sent, so each callback posts only when
     * the state actually flips.
     */
    @Volatile
    private var postedBleState = false


    /**
     * Seeds both the LiveData and postedBleState from the current connection before registering
     * listeners, so the first callback is compared against the real state. It sets .value, so it
     * must run on the main thread.
     */
    fun initBle(activity: Activity) {
        _bluetoothState.value = T31BleUtils.isConnected(activity)
        postedBleState = _bluetoothState.value == true
        LogUtils.d("t31蓝牙 init " + T31BleUtils.isConnected(activity).toString())
        T31BleUtils.setListener(
            activity,
            this,
            this
        )
    }

    /**
     * Returns a new T31 dashboard for any model value.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return T31DashboardFragment()
    }


    override fun onEnterWithAddNewDevice(device: DeviceInfo?) {

    }


    override fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName
    ) {
        // no-op for T31
    }

    override fun autoScanForReconnect(
        activity: FragmentActivity,
        device: DeviceInfo,
        subModel: List<Int>,
        subDevices: Map<Int, SubDeviceInfo>?,
        needAutoReconnect: Boolean,
        clickReconnect: Boolean,
        doWith: () -> Unit
    ) {
        LogUtils.d("autoScanForReconnect, $needAutoReconnect, ${_bluetoothState.value.toString()}")
        // A scan is considered only when a reconnect is requested and the state is known to be
        // disconnected. clickReconnect and subDevices are never consulted.
        if (needAutoReconnect && bluetoothState.value == false) {
            checkBlePermissionAndAdapter(activity, false) {
                if (it) {
                    if (BleControl.isT31(model)) {
                        LogUtils.d("开启T31重连扫描")
                        LpBleUtil.startScan(device.mac, model)
                    }
                    // Runs after every successful permission and adapter check, even when the
                    // model is not a T31 and no scan was started.
                    doWith.invoke()
                }
            }
        } else {
            LogUtils.e("t31 此时不需要重连")
        }
    }

    /**
     * A null address means there is nothing to disconnect. With no current activity, nothing
     * happens either.
     */
    override fun onBleAdapterDisable(address: String?) {
        if (address == null) {
            return
        }
        val activity = ActivityManager.getInstance().currentActivity() ?: return
        T31BleUtils.disconnect(activity, true)
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        // The bytes are copied before launching, so the coroutine works on this notification's
        // bytes even if the characteristic's value changes before it runs.
        val notifiedBytes = characteristic?.value?.copyOf()
        viewModelScope.launch(Dispatchers.Main) {
            // A null characteristic yields "NULL" here, which matches no branch and falls through
            // to the return.
            val uuid = characteristic?.uuid.toString().uppercase(Locale.ROOT)
            when (uuid) {
                "0000FFF1-0000-1000-8000-00805F9B34FB" -> {
                    // Once data arrives on this characteristic, a scan that is still running is
                    // stopped, such as the one autoScanForReconnect starts.
                    if (LpBleUtil.isScanning()){
                        LogUtils.e("蓝牙扫描未关闭")
                        LpBleUtil.stopScan()
                    }
                    // With no current activity the whole notification is dropped, including the
                    // reply sent by responseCode.
                    val activity = ActivityManager.getInstance().currentActivity()?: return@launch
                    notifiedBytes?.let { value ->
                        val response = T31SdkFun().getResponseMsg(value)
                        when (response.type) {
                            "B1" -> {
                                // The cast throws if the key is missing or holds a non-Int. The
                                // second BatteryInfo argument is always 0.
                                val value =
                                    response.map["percentageOfBatteryCharge"] as Int
                                batteryInfoChanged(
                                    BatteryInfo(
                                        value,
                                        0
                                    )
                                )
                                LogUtils.d("电量 " + value)
                            }

                            "5A" -> {
                                LogUtils.d("连接结果  " + response.map["conn"])
                            }


                            "01" -> {
                                // The temperature arrives as a string and is converted to Float
                                // before roundToDecimals(1) is applied.
                                val rtTempString = response.map["bodyTemperature"] as String
                                val roundTemp = rtTempString.toFloat().roundToDecimals(1)
                                // The time attached to the reading is the phone's clock at
                                // arrival, and only the hour, minute and second are kept.
                                val curTimeHMS = TimeUtils.getCurrentTimeHMS()
                                val rtTempData = T31TempData(
                                    temp = roundTemp,
                                    hour = curTimeHMS.first,
                                    minute = curTimeHMS.second,
                                    second = curTimeHMS.third
                                )
                                LogUtils.d("返回温度数据 data $rtTempData")
                                // The high and low are updated before rtTemp is set, so observers
                                // triggered by the new value already see this sample counted.
                                refreshRtHighAndLow(rtTempData.temp)
                                _rtTemp.value = rtTempData
                                // The cache entry carries full millisecond wall time, unlike
                                // rtTempData.
                                TempCacheData.addTemp(
                                    TempCacheData.TempDataPoint(
                                        rtTempData.temp, System.currentTimeMillis()
                                    )
                                )
                            }

                            else -> {}
                        }
                        // Every parsed notification is answered with its raw bytes, whatever its
                        // type, including types with no branch above.
                        T31BleUtils.responseCode(activity, value)
                    }

                }

                else -> {
                    // Notifications from any other characteristic are ignored.
                    return@launch
                }
            }


        }
    }

    override fun connected(device: BluetoothDevice?) {
        LogUtils.d("设备已连接 " + device?.name)
        if (device != null) {
            if (!postedBleState) {
                // postValue is used because these callbacks may arrive off the main thread. The
                // last posted state is checked, since .value can lag behind a pending post.
                postedBleState = true
                _bluetoothState.postValue(true)
            }
        }
    }

    /**
     * Unlike connected, this posts false even when the device is null.
     */
    override fun disconnected(device: BluetoothDevice?) {
        LogUtils.d("设备已断开 " + device?.name)
        if (postedBleState) {
            postedBleState = false
            _bluetoothState.postValue(false)
        }
    }


    //测量相关////////////////////////////////////////////////////////////////////////////////////////////

    val _rtTemp =
        MutableLiveData<T31TempData>()
    val rtTemp: LiveData<T31TempData> = _rtTemp


    //最高 最低测量值
    var rtHighestTemp = 0f
    /**
     * 0 means no reading yet. refreshRtHighAndLow treats 0 as unset, and nothing in this class
     * resets these fields.
     */
    var rtLowestTemp = 0f


    /**
     * Set from the first sample that putRecordData receives. saveRecordingData skips saving while
     * it is 0.
     */
    var recordingStartTime: Long = 0L

    // 本次测量的值
    val recordingData = ArrayList<T31TempData>()

    /**
     * Only connectMap is kept, in bleConnected. isConnected is only logged and fragNames is
     * unused.
     */
    fun onBleStateChanged(
        fragNames: ArrayList<FragmentName>,
        isConnected: Boolean,
        connectMap: Map<Int, Boolean>
    ) {
        LogUtils.d("onBleStateChanged: $isConnected")
        bleConnected = connectMap
    }

    /**
     * Every early return (no samples, no start time, no device, no positive reading) leaves
     * recordingData in place and skips saved. saved is invoked on the IO dispatcher, and only
     * after the insert.
     */
    suspend fun saveRecordingData(saved: () -> Unit) {
        withContext(Dispatchers.IO) {
            LogUtils.d("saveRecordingData")
            if (recordingData.isEmpty() || recordingStartTime == 0L) return@withContext
            //保存温度
            val userData = repository.getCurMember(LoginHelper.userId).firstOrNull()
            // 测量时长
            val duration = recordingData.last().betweenWithStartTime(recordingData.first())
            LogUtils.d("保存温度，时长$duration")
            val curDevice = device
            if (curDevice == null) {
                LogUtils.d("cur device is null")
                return@withContext
            }

            // Zero and negative readings are dropped. For example, readings 36.5, 0 and 37.1 give
            // an average of 36.8, a maximum of 37.1 and a minimum of 36.5.
            val filterTemp = recordingData.map { it.temp }.filter { it > 0 }
            if (filterTemp.isEmpty()) return@withContext
            LogUtils.d("保存录制的温度 " + filterTemp.joinToString(","))
            // The per-device threshold settings are stored with the record, and the defaults are
            // used when none were saved.
            val lowValue = dataStoreUtils.getData(
                "t31_th_low_value".buildKeyWithDeviceInfo(curDevice),
                CommonConstant.T31_TH_LOW_DEFAULT
            )
            val highValue = dataStoreUtils.getData(
                "t31_th_high_value".buildKeyWithDeviceInfo(curDevice),
                CommonConstant.T31_TH_HIGH_DEFAULT
            )

            // fileName and measureTime both come from the recording start. userId and memberId
            // become empty strings when no member is found.
            val tempData = TempData(
                deviceName = curDevice.deviceName,
                deviceMacAddress = curDevice.mac,
                userId = userData?.userId ?: "",
                memberId = userData?.memberId?.toString() ?: "",
                deviceType = curDevice.deviceType,
                fileName = recordingStartTime.toString(),
                measureTime = recordingStartTime,
                measureDuration = duration,
                deviceSn = curDevice.deviceSn,
                branchCode = curDevice.branchCode,
                temp = filterTemp.average().toFloat(),
                celDegree = TempUtils.getCelsiusTemp(filterTemp.average().toFloat()).toFloat(),
                fahDegree = TempUtils.getCelsiusToFahrenheit(filterTemp.average().toFloat())
                    .toFloat(),
                maximumTemp = filterTemp.maxOrNull() ?: 0f,
                minimumTemp = filterTemp.minOrNull() ?: 0f,
                maxSettingTemp = highValue,
                minSettingTemp = lowValue
            )
            // The raw samples go along as bytes. Clearing only after this call means that an
            // insert which throws keeps the recording.
            repository.insertUploadTempData(tempData, recordingData.toByteArray())
            // 清理
            recordingData.clear()
            recordingStartTime = 0L
            saved()
        }
    }


    /**
     * Only the first sample of a recording sets recordingStartTime, from that sample's own time.
     * Later samples are just appended.
     */
    fun putRecordData(tempData: T31TempData) {
        if (recordingData.isEmpty()) {
            val startTime = tempData.toTimestampLegacy()
            recordingStartTime = startTime
            LogUtils.d("录制数据开始 recordingStartTime = $startTime, ${startTime.toyMdHmsString(BaseApplication.context)}")
        }
        recordingData.add(tempData)
    }

    /**
     * Returns 0 when there are no samples. Otherwise it returns the same first-to-last measure
     * that saveRecordingData stores.
     */
    fun getCurRecordingDuration(): Int {
        return if (recordingData.isEmpty()) 0 else recordingData.last()
            .betweenWithStartTime(recordingData.first())
    }

    /**
     * 更新当前测量的最高和最低
     */
    fun refreshRtHighAndLow(rtData: Float) {
        // Zero readings are skipped, and the first nonzero reading sets both bounds. For example,
        // readings 36.5, 37.2 and 36.1 leave a highest of 37.2 and a lowest of 36.1.
        if (rtData != 0f) {
            rtHighestTemp = if (rtHighestTemp == 0f) rtData else rtHighestTemp
            rtHighestTemp = max(rtData, rtHighestTemp)
            rtLowestTemp = if (rtLowestTemp == 0f) rtData else rtLowestTemp
            rtLowestTemp = min(rtData, rtLowestTemp)
        }
    }

    /**
     * Discards the trace and the recording without saving. rtHighestTemp and rtLowestTemp are left
     * as they are.
     */
    override fun clearMeasureCorrelation() {
        TempCacheData.clearTrace()
        recordingData.clear()
        recordingStartTime = 0L
    }

}

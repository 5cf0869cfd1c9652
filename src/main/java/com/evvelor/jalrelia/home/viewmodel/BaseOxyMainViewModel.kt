/*
 * Provides the shared base view model for pulse-oximeter home screens. It keeps the current
 * device's O2 configuration in LiveData, picks a dashboard page and a guide picture from a numeric
 * model, and turns device-info events into stored device records. Construction starts a collector
 * on the current user's device flow. Each non-null device cancels the previous config collector
 * and starts a new one, so only the latest device's collector writes to _o2Config. Saving a
 * measurement first looks up the current member in a coroutine, then hands off to the subclass's
 * saveBleData.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.net.work.SleepCreateWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.BabyRealTimeFragment
import com.evvelor.jalrelia.dashboard.fragment.BabySleepDashFragment
import com.evvelor.jalrelia.dashboard.fragment.O2DashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.OxyFitDashFragment
import com.evvelor.jalrelia.dashboard.fragment.OxySmartDashboardFragment
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.evvelor.jalrelia.utils.data.RecordHelper
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.O2Config
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

abstract class BaseOxyMainViewModel: BaseBleHomeViewModel() {

    /**
     * Writable holder behind o2Config. It is public, so code outside the class can set it too, and
     * its value is null until the first config arrives.
     */
    val _o2Config = MutableLiveData<O2Config?>()

    val o2Config: LiveData<O2Config?> = _o2Config

    /**
     * Holds the collector for the current device's config flow so that resetConfigFlow can cancel
     * it before starting another. It stays null until the first non-null device arrives.
     */
    var configJob: Job? = null
    init {
        initO2Config()
    }

    private fun initO2Config() {
        viewModelScope.launch {
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collect {
                LogUtils.d("initO2Config device=$it")
                // A null device is skipped rather than clearing _o2Config, so the last known
                // config stays in place.
                if (it == null) return@collect
                resetConfigFlow(it)
            }
        }
    }

    private fun resetConfigFlow(it: DeviceInfo) {
        // Cancelling first stops the old device's flow from overwriting _o2Config after a switch.
        // For example, moving from device A to device B leaves only B's collector running.
        configJob?.cancel()
        configJob = viewModelScope.launch {
            repository.getO2ConfigFlow(it.deviceName, it.mac).collect { config ->
                LogUtils.d("initO2Config _o2Config=$config")
                // Setting value must happen on the main thread, and viewModelScope launches on the
                // main dispatcher by default.
                _o2Config.value = config
            }
        }
    }

    // Chooses the dashboard page for the connected device model
    override fun setDashboardFragment(model: Int): Fragment {
        LogUtils.d("model = $model")
        // The order of branches matters. The BleControl checks run first, so a model they accept
        // gets the smart dashboard even if it also matches a later number. Any model left
        // unmatched falls through to O2DashboardFragment.
        return if (BleControl.isFingerOxyBlood(model)
            || BleControl.isPF10II(model)) {
            OxySmartDashboardFragment()
        } else if (model == 13 || model == 29 || model == 64 || model == 65) {
            BabyRealTimeFragment()
        } else if (model == 199) {
            BabySleepDashFragment()
        } else if (model == 20 || model == 112) {
            OxyFitDashFragment()
        } else {
            O2DashboardFragment()
        }
    }

    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        LogUtils.d("enter dbAllMeasureDataFileNames")
        // Copying the property into a local lets the null check smart-cast it.
        val device = this.device
        if (device == null) {
            LogUtils.d("dbAllMeasureDataFileNames device == null")
            return null
        }
        // Records are filtered by both the device serial and the logged-in user.
        val result = repository.getBODataByDeviceSnAndUserId(device.deviceSn, LoginHelper.userId)
        val mutableList = result.map { it.fileName }.toMutableList()
        val sa = SparseArray<List<String>>()
        // All file names go under the single key 0. An empty query still returns a SparseArray
        // holding an empty list; null is returned only when there is no device.
        sa.put(0, mutableList)
        return sa
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("enter onReceiveDeviceInfo")
        // Nothing happens when no device is bound, since there is no earlier record to merge the
        // event into.
        this.device?.let { parseEventToCheckDeviceInfo(it, event) }
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
        LogUtils.d("updateDeviceInfoToServer")
        LogUtils.d("preDeviceInfo = $preDeviceInfo")
        viewModelScope.launch {
            // Each supported payload is converted using the stored device's name and MAC and the
            // current user; any other payload type is ignored.
            when (event.data) {
                is BoDeviceInfo -> {
                    // Only this branch also passes the stored serial number to the converter.
                    val deviceInfo = convertToDeviceInfo(
                        event.data as BoDeviceInfo,
                        DeviceTools.modelToDeviceType(model),
                        preDeviceInfo.deviceSn,
                        preDeviceInfo.deviceName,
                        preDeviceInfo.mac,
                        LoginHelper.userId,
                    )
                    // The completion callback is empty, so nothing runs after the update here.
                    doUpdateDeviceInfoAndCheckVersion(preDeviceInfo, deviceInfo) {
                    }
                }
                is LepuDevice -> {
                    val deviceInfo = convertToDeviceInfo(
                        event.data as LepuDevice,
                        DeviceTools.modelToDeviceType(model),
                        preDeviceInfo.deviceName,
                        preDeviceInfo.mac,
                        LoginHelper.userId,
                    )
                    doUpdateDeviceInfoAndCheckVersion(preDeviceInfo, deviceInfo) {
                    }
                }
                is OxyBleResponse.OxyInfo -> {
                    val data = event.data as OxyBleResponse.OxyInfo
                    // An empty branch code in the reply falls back to the stored branch code, so a
                    // blank report never erases a known value.
                    val deviceInfo = convertToDeviceInfo(
                        data,
                        DeviceTools.modelToDeviceType(model),
                        preDeviceInfo.deviceName,
                        preDeviceInfo.mac,
                        LoginHelper.userId,
                        data.branchCode.ifEmpty { preDeviceInfo.branchCode }
                    )
                    doUpdateDeviceInfoAndCheckVersion(preDeviceInfo, deviceInfo) {
                    }
                }
                else -> {}
            }
        }
    }

    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete:(String)->Unit){
        LogUtils.e("toSaveMeasureData device=$device")
        viewModelScope.launch {
            // Without a login, the data is saved even when no member is found, and null is passed
            // on. For a logged-in user with no current member, nothing is saved and onComplete is
            // not called by this method.
            if (!LoginHelper.hasLogin()) {
                //todo 游客录入数据
                val curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
                saveBleData(model, data, curMember, onComplete)
                return@launch
            }
            val curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
            if (curMember != null) {
                saveBleData(model, data, curMember, onComplete)
            } else {
                LogUtils.d("cur member is null")
            }
        }
    }

    /**
     * Each subclass implements this to persist data for the given model. userData may be null on
     * the guest path.
     */
    abstract fun <T> saveBleData(
        model: Int,
        data: T,
        userData: UserData?,
        onComplete: (String) -> Unit
    )

    // Picks the measuring guide picture for the device model
    fun getSpo2GuideImage(model: Int): Int {
        // Any model not listed falls back to the same picture as the second group.
        return when (model) {
            1, 2, 6, 25, 56, 69, 101, 175 -> R.drawable.finger_blood_guide_1
            3, 4, 5, 10, 124, 130, 144, 180, 203 -> R.drawable.blood_guide
            13, 29, 64, 65, 199 -> R.drawable.baby_o2_guide
            14, 15, 20, 30, 36, 37, 57, 58, 60, 85, 86, 87, 88, 90, 97, 98,
            109, 112, 133, 134, 140, 181, 190 -> R.drawable.finger_blood_guide
            41, 54, 100 -> R.drawable.finger_blood_ap10
            42, 162 -> R.drawable.finger_blood_pc66b
            51, 93, 99 -> R.drawable.sp_20_adult_guide
            else -> R.drawable.blood_guide
        }
    }

    /**
     * Resets the shared measurement singletons and cancels their trace work, so the next
     * measurement starts without leftover values.
     */
    override fun clearMeasureCorrelation() {
        OxyDataController.clear()

        BloodOxyDataHelper.clear()

        BloodOxyDataHelper.cancelTraceData()

        OxySmartRtData.clearTrace()

        RecordHelper.cancelTimeTraceData()

        RecordHelper.clear()
    }

    override fun toUploadData(context: Context) {
        LogUtils.d("BaseOxy toUploadData")
        requestBuried(null, 50)
        // Starts the sleep-creation worker with the application context rather than the context
        // passed in.
        SleepCreateWorker.run(BaseApplication.context)
    }

}

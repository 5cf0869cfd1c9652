/*
 * Presents and edits the settings of a baby patch device for a settings screen. getConfig starts
 * long-lived collectors that push the stored patch config and five per-device reminder flags into
 * LiveData, and setReminderInDashboard writes such flags back. Device writes need setBbsmp1Config
 * to be called with a non-null config first. Every toggle or setter then copies that config,
 * stamps a type code and one changed field, and sends it with LpBleUtil.setBabyPatchConfig. A
 * set-config result triggers LpBleUtil.getConfig so the device config is read again.
 */
package com.evvelor.jalrelia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.evvelor.device.o2.AppSettingReminderDSKey
import com.evvelor.device.o2.buildKeyWithDeviceInfo
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.setting.BabyPatchSettingListener
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.BabyPatchConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BabyPatchSettingViewModel : BaseDeviceSettingViewModel(), BabyPatchSettingListener {

    /**
     * Base config for every device write; while it is null, every toggle and setter returns
     * without sending anything.
     */
    private var bbsmP1Config: BbsmP1Config? = null
    private val _config = MutableLiveData<BabyPatchConfig>()
    val config: LiveData<BabyPatchConfig>
        get() = _config

    private val _rolloverReminderDashboard = MutableLiveData<Boolean>()
    val rolloverReminderDashboard: LiveData<Boolean>
        get() = _rolloverReminderDashboard

    private val _amReminderDashboard = MutableLiveData<Boolean>()
    val amReminderDashboard: LiveData<Boolean>
        get() = _amReminderDashboard

    private val _amMonitoring = MutableLiveData<Boolean>()
    val amMonitoring: LiveData<Boolean>
        get() = _amMonitoring

    private val _tempReminderDashboard = MutableLiveData<Boolean>()
    val tempReminderDashboard: LiveData<Boolean>
        get() = _tempReminderDashboard

    private val _tempMonitoring = MutableLiveData<Boolean>()
    val tempMonitoring: LiveData<Boolean>
        get() = _tempMonitoring

    /**
     * Must be called before any toggle or setter can reach the device; passing null turns all of
     * them into no-ops again.
     */
    fun setBbsmp1Config(bbsmP1Config: BbsmP1Config?) {
        this.bbsmP1Config = bbsmP1Config
    }

    /**
     * Starts six coroutines in viewModelScope that keep collecting until the view model is
     * cleared. Calling this twice starts a second set of collectors that write to the same
     * LiveData.
     */
    fun getConfig(deviceInfo: DeviceInfo) {
        viewModelScope.launch {
            repository.getBabyPatchConfig(
                deviceInfo.deviceName, deviceInfo.mac
            ).collectLatest { result ->
                if (result != null) {
                    // A null result is skipped, so config keeps its last non-null value.
                    _config.value = result
                }
            }
        }
        // Each reminder key is built from deviceInfo, so every device keeps its own flags; the
        // key's defaultValue is the fallback when nothing has been stored.
        viewModelScope.launch {
            dataStoreUtils.getAsyncData(
                AppSettingReminderDSKey.ROLLOVER_REMINDER_KEY.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.ROLLOVER_REMINDER_KEY.defaultValue
            ).collectLatest { result ->
                LogUtils.d("bbsmp1 ROLLOVER_REMINDER_KEY $result")
                _rolloverReminderDashboard.value = result
            }
        }
        viewModelScope.launch {
            dataStoreUtils.getAsyncData(
                AppSettingReminderDSKey.ABDOMINAL_MOVEMENT_KEY.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.ABDOMINAL_MOVEMENT_KEY.defaultValue
            ).collectLatest { result ->
                LogUtils.d("bbsmp1 ABDOMINAL_MOVEMENT_KEY $result")
                _amReminderDashboard.value = result
            }
        }
        viewModelScope.launch {
            dataStoreUtils.getAsyncData(
                AppSettingReminderDSKey.ABDOMINAL_MOVEMENT_MONITORING.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.ABDOMINAL_MOVEMENT_MONITORING.defaultValue
            ).collectLatest { result ->
                LogUtils.d("bbsmp1 ABDOMINAL_MOVEMENT_MONITORING $result")
                _amMonitoring.value = result
            }
        }

        viewModelScope.launch {
            dataStoreUtils.getAsyncData(
                AppSettingReminderDSKey.FEELING_TEMPERATURE_KEY.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.FEELING_TEMPERATURE_KEY.defaultValue
            ).collectLatest { result ->
                LogUtils.d("bbsmp1 FEELING_TEMPERATURE_KEY $result")
                _tempReminderDashboard.value = result
            }
        }
        viewModelScope.launch {
            dataStoreUtils.getAsyncData(
                AppSettingReminderDSKey.FEELING_TEMPERATURE_MONITORING.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.FEELING_TEMPERATURE_MONITORING.defaultValue
            ).collectLatest { result ->
                LogUtils.d("bbsmp1 FEELING_TEMPERATURE_MONITORING $result")
                _tempMonitoring.value = result
            }
        }
    }

    /**
     * A write only reaches one of the reminder LiveData when key is the same string that
     * buildKeyWithDeviceInfo produced in getConfig for that device.
     */
    fun setReminderInDashboard(key: String, value: Boolean) {
        viewModelScope.launch {
            LogUtils.d("bbsmp1 putData:${key} value:${value}")
            dataStoreUtils.putAsyncData(key, value)
        }
    }

    fun toggleIndicatorLight(isCheck: Boolean) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 9
            // The mapping is inverted: checked sends 0 and unchecked sends 1.
            c.lampWorkTime.time = if(isCheck) 0 else 1
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    /**
     * Type 0 is shared by the rollover, abdominal movement and temperature drop toggles. Each one
     * sets its lamp and beep flags to the same value, so they cannot be switched separately here.
     */
    fun toggleRolloverSwitch(isCheck: Boolean) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 0
            c.lampSwitch.lieDownSleepOn = isCheck
            c.beepSwitch.lieDownSleepOn = isCheck
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    fun toggleAbdominalMovementSwitch(isCheck: Boolean) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 0
            c.lampSwitch.rrOn = isCheck
            c.beepSwitch.rrOn = isCheck
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    fun toggleTempDropSwitch(isCheck: Boolean) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 0
            c.lampSwitch.kickQuiltOn = isCheck
            c.beepSwitch.kickQuiltOn = isCheck
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    /**
     * Setters stamp their own type code: 8 for sensitivity, 6 and 7 for the low and high RR
     * limits, and 4 and 5 for the low and high temperature limits. The value is sent unchecked,
     * with no range test.
     */
    fun setSensitive(sensitive: Int) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 8
            c.warningSensitive.sensitive = sensitive
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    fun setRRLow(low: Int) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 6
            c.rrLow.low = low
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    fun setRRHigh(high: Int) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 7
            c.rrHigh.high = high
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    fun setTempLow(low: Float) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 4
            c.tempLow.low = low
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    fun setTempHigh(high: Float) {
        if (bbsmP1Config != null) {
            val c = bbsmP1Config!!.copy()
            c.type = 5
            c.tempHigh.high = high
            LpBleUtil.setBabyPatchConfig(model, c)
        }
    }

    /**
     * res is not checked, so getConfig runs after both successful and failed writes.
     */
    override fun onReceiveSetConfigResult(model: Int, res: Boolean) {
        LogUtils.d("bbsmp1 setConfig成功，再次getConfig")
        LpBleUtil.getConfig(model)
    }
}

/*
 * Runs the settings screen for oximeter-style BLE devices and tracks whether the device can be
 * bound for remote viewing. Each setter checks BleControl.isOxyII(model). OxyII models get a typed
 * OxyIIConfig from updateOxyIIConfig, which also patches the cached O2Config at once. Other models
 * get a named BleControl command, and its acknowledgement in onReceiveUpdateSettingSuccess patches
 * the cache, saves it through the repository and republishes it. isChangedSetting, set by the
 * setters before sending, decides whether that acknowledgement shows a toast. Remote linking runs
 * on _remoteLinkerSupportState: a server query fills it, and onClickConnectRemote picks a dialog
 * or the Wi-Fi setup flow from it.
 */
package com.evvelor.jalrelia.settings.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.remote.CommonDelegate
import com.evvelor.baselib.remote.RemoteBindState
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.view.ViSwitch
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.device.sp.SpUtils
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.setting.O2BleSettingListener
import com.evvelor.lpble.setting.OxyIIBleSettingListener
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.settings.base.BaseOxyBleSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config

import kotlinx.coroutines.launch

/**
 * Implements both listener interfaces, so one instance receives acknowledgements for classic O2
 * commands and for OxyII config writes; model, repository, _o2Config, tempOxyIIConfig, launch and
 * showLoadingView all come from BaseOxyBleSettingViewModel.
 */
class O2BleSettingViewModel : BaseOxyBleSettingViewModel(), O2BleSettingListener,
    OxyIIBleSettingListener {

    /**
     * Gates the success toast in onReceiveUpdateSettingSuccess. Numeric setters set it to true,
     * while switch setters copy isPressView, so a switch changed from code rather than by a tap
     * stays silent. No method in this class sets it back to false.
     */
    var isChangedSetting = false

    /**
     * 当前设备支持的远程连接支持状态
     */
    val _remoteLinkerSupportState = MutableLiveData<RemoteBindState>()
    /**
     * Same LiveData exposed with the read-only type; every write in this class goes through
     * _remoteLinkerSupportState.
     */
    var remoteLinkerSupportState: LiveData<RemoteBindState> = _remoteLinkerSupportState
    /**
     * Account name of the other user holding the binding, filled by the bind-query callback and
     * inserted into the BindByOther dialog text; the query passes an empty string for BindBySelf
     * and Unbind.
     */
    var remoteBindByUser: String = ""

    init {
        // Starting in UnKnow makes onClickConnectRemote take the query path until
        // initRemoteLinkerSupportState or a query sets a real state.
        _remoteLinkerSupportState.value = RemoteBindState.UnKnow
    }

    /**
     * Acknowledgement for a classic O2 command: type holds the command names and value the
     * matching numbers, paired by index.
     */
    override fun onReceiveUpdateSettingSuccess(
        model: Int,
        type: Array<String>,
        value: IntArray
    ) {
        LogUtils.d(
            "onReceiveUpdateSettingSuccess, type = ${type.joinToString()}， value = ${
                value.joinToString(
                    " "
                )
            }  _o2Config.value=${_o2Config.value}"
        )
        BleControl.startRtTask(intArrayOf(model))
        // When no config is cached yet, nothing is applied or saved, and the loading view and
        // toast are left untouched.
        _o2Config.value?.let { oxyConfig ->
            if (type.size != value.size) {
                // A length mismatch is only logged; the loop walks type's indices, so value must
                // be at least as long as type.
                LogUtils.e("检查o2 cmd type and value")
            }
            for (i in type.indices) {
                // O2Config keeps device values as strings, e.g. an acknowledged 90 is stored as
                // "90".
                val v = value[i].toString()
                // Command names not listed here fall through and change nothing.
                when (type[i]) {
                    "SetHRHighThr" -> oxyConfig.heartRateHighThr = v
                    "SetHRLowThr" -> oxyConfig.heartRateLowThr = v
                    "SetHRSwitch" -> {
                        oxyConfig.heartRateSwitch = v
                    }
                    "SetOxiThr" -> oxyConfig.oxyThr = v
                    "SetPedtar" -> oxyConfig.pedtar = v
                    "SetSpO2SW" -> oxyConfig.spo2Switch = v
                    "SetOxiSwitch" -> {
                        oxyConfig.oxySwitch = v
                    }
                    "SetLightingMode" -> oxyConfig.lightingMode = v
                    "SetIvSW" -> {
                        oxyConfig.noValueSwitch = v
                    }
                    "SetMtSW" -> {
                        oxyConfig.motionSwitch = v
                    }
                    "AllSW" -> {
                        // AllSW ignores its value and sets the oxygen, heart-rate, motion and
                        // no-value switches to "0".
                        oxyConfig.oxySwitch = "0"
                        oxyConfig.heartRateSwitch = "0"
                        oxyConfig.motionSwitch = "0"
                        oxyConfig.noValueSwitch = "0"
                    }
                    "SetLightStr" -> oxyConfig.lightStrength = v
                    "SetIvThr" -> oxyConfig.noValueThr = v
                    "SetMotor" -> oxyConfig.motor = v
                    "SetMtThr" -> oxyConfig.motionThr = v
                    "SetBuzzer" -> oxyConfig.buzzer = v
                }
            }
            // The config was already mutated in place above; reassigning it to _o2Config after the
            // save is what notifies observers, since LiveData does not react to in-place field
            // changes.
            viewModelScope.launch {
                repository.updateO2Config(oxyConfig)
                _o2Config.value = oxyConfig
                LogUtils.d("o2 update config = $oxyConfig")
            }
            // Loading is hidden and the toast shown without waiting for the repository write
            // inside the coroutine.
            showLoadingView(false)
            if (isChangedSetting) {
                ToastUtils.showShort(com.evvelor.common.R.string.settings_succeed)}
        }
    }

    override fun onReceiveUpdateSettingFail(model: Int, type: Array<String>) {
    }

    /**
     * OxyII writes report one success flag for the whole config, which is handed to the base
     * class's onUpdateConfigSuccess.
     */
    override fun onReceiveOxyIISetConfigResult(model: Int, res: Boolean) {
        //oxyii配置结果反馈
        onUpdateConfigSuccess(model, res)
    }

    /**
     * Builds an OxyIIConfig that carries only the setting picked by type and sends it. Codes: 1
     * SpO2 alert switch, 2 SpO2 low limit, 3 HR alert switch, 4 HR low, 5 HR high, 6 motor, 7
     * buzzer, 8 display mode, 9 brightness, 10 storage interval; any other code sends a config
     * with only type set. The matching cached field is patched at send time, before any result
     * arrives.
     */
    private fun updateOxyIIConfig(type: Int, value: Int) {

        // tempOxyIIConfig is the same object as _o2Config.value, so the edits through it below
        // change the cached config directly; nothing is sent when no config is cached.
        tempOxyIIConfig = _o2Config.value
        tempOxyIIConfig?.let {
            val oxyIIConfig = OxyIIConfig()
            oxyIIConfig.type = type
            when (type) {
                1 -> {
                    val spo2Switch = OxyIIConfig.Spo2Switch()
                    // Switch values encode two flags: 1 motor only, 2 buzzer only, 3 both,
                    // anything else both off; e.g. 2 gives motorOn false and buzzerOn true.
                    when (value) {
                        1 -> {
                            spo2Switch.motorOn = true
                            spo2Switch.buzzerOn = false
                        }
                        2 -> {
                            spo2Switch.motorOn = false
                            spo2Switch.buzzerOn = true
                        }
                        3 -> {
                            spo2Switch.motorOn = true
                            spo2Switch.buzzerOn = true
                        }
                        else -> {
                            spo2Switch.motorOn = false
                            spo2Switch.buzzerOn = false
                        }
                    }
                    oxyIIConfig.spo2Switch = spo2Switch
                    //======（临时）同步设置缓存=======
                    it.spo2Switch = value.toString()
                }
                2 -> {
                    val spo2Low = OxyIIConfig.Spo2Low()
                    spo2Low.low = value
                    oxyIIConfig.spo2Low = spo2Low
                    //======（临时）同步设置缓存=======
                    it.oxyThr = value.toString()
                }
                3 -> {
                    val hrSwitch = OxyIIConfig.HrSwitch()
                    // Same two-flag encoding as the SpO2 switch above.
                    when (value) {
                        1 -> {
                            hrSwitch.motorOn = true
                            hrSwitch.buzzerOn = false
                        }
                        2 -> {
                            hrSwitch.motorOn = false
                            hrSwitch.buzzerOn = true
                        }
                        3 -> {
                            hrSwitch.motorOn = true
                            hrSwitch.buzzerOn = true
                        }
                        else -> {
                            hrSwitch.motorOn = false
                            hrSwitch.buzzerOn = false
                        }
                    }
                    oxyIIConfig.hrSwitch = hrSwitch
                    //======（临时）同步设置缓存=======
                    it.heartRateSwitch = value.toString()
                }
                4 -> {
                    val hrLow = OxyIIConfig.HrLow()
                    hrLow.low = value
                    oxyIIConfig.hrLow = hrLow
                    //======（临时）同步设置缓存=======
                    it.heartRateLowThr = value.toString()
                }
                5 -> {
                    val hrHi = OxyIIConfig.HrHigh()
                    hrHi.hi = value
                    oxyIIConfig.hrHi = hrHi
                    //======（临时）同步设置缓存=======
                    it.heartRateHighThr = value.toString()
                }
                6 -> {
                    val motor = OxyIIConfig.Motor()
                    motor.motor = value
                    oxyIIConfig.motor = motor
                    //======（临时）同步设置缓存=======
                    it.motor = value.toString()
                }
                7 -> {
                    val buzzer = OxyIIConfig.Buzzer()
                    buzzer.buzzer = value
                    oxyIIConfig.buzzer = buzzer
                    //======（临时）同步设置缓存=======
                    it.buzzer = value.toString()
                }
                8 -> {
                    val displayMode = OxyIIConfig.DisplayMode()
                    displayMode.mode = value
                    oxyIIConfig.displayMode = displayMode
                    //======（临时）同步设置缓存=======
                    it.lightingMode = value.toString()
                }
                9 -> {
                    val brightnessMode = OxyIIConfig.BrightnessMode()
                    brightnessMode.mode = value
                    oxyIIConfig.brightnessMode = brightnessMode
                    //======（临时）同步设置缓存=======
                    it.lightStrength = value.toString()
                }
                10 -> {
                    val interval = OxyIIConfig.StorageInterval()
                    interval.interval = value
                    oxyIIConfig.storageInterval = interval
                    //======（临时）同步设置缓存=======
                    it.storageInterval = value
                }
            }
            BleControl.oxyIISetConfig(model, oxyIIConfig)
        }

    }

    /**
     * When the new config's type is 0, fills every field: both alert switches off, and thresholds,
     * motor, buzzer, display, brightness and interval copied from the cache. It then marks only
     * the two cached switches as "0". The copied string fields are parsed with toInt, so each must
     * hold an integer or a NumberFormatException is thrown.
     */
    private fun oxyIICloseAll() {
        tempOxyIIConfig = _o2Config.value
        tempOxyIIConfig?.let {
            val oxyIIConfig = OxyIIConfig()
            oxyIIConfig.type = oxyIIConfig.type
            when (oxyIIConfig.type) {
                0 -> {

                    val spo2Switch = OxyIIConfig.Spo2Switch()
                    spo2Switch.motorOn = false
                    spo2Switch.buzzerOn = false
                    oxyIIConfig.spo2Switch = spo2Switch

                    val hrSwitch = OxyIIConfig.HrSwitch()
                    hrSwitch.motorOn = false
                    hrSwitch.buzzerOn = false
                    oxyIIConfig.hrSwitch = hrSwitch

                    val spo2Low = OxyIIConfig.Spo2Low()
                    // Copying the current values keeps those settings unchanged on the device,
                    // since this write carries the whole config rather than one field.
                    spo2Low.low = it.oxyThr.toInt()
                    oxyIIConfig.spo2Low = spo2Low

                    val hrLow = OxyIIConfig.HrLow()
                    hrLow.low = it.heartRateLowThr.toInt()
                    oxyIIConfig.hrLow = hrLow

                    val hrHi = OxyIIConfig.HrHigh()
                    hrHi.hi = it.heartRateHighThr.toInt()
                    oxyIIConfig.hrHi = hrHi

                    val motor = OxyIIConfig.Motor()
                    motor.motor = it.motor.toInt()
                    oxyIIConfig.motor = motor

                    val buzzer = OxyIIConfig.Buzzer()
                    buzzer.buzzer = it.buzzer.toInt()
                    oxyIIConfig.buzzer = buzzer

                    val displayMode = OxyIIConfig.DisplayMode()
                    displayMode.mode = it.lightingMode.toInt()
                    oxyIIConfig.displayMode = displayMode

                    val brightnessMode = OxyIIConfig.BrightnessMode()
                    brightnessMode.mode = it.lightStrength.toInt()
                    oxyIIConfig.brightnessMode = brightnessMode

                    val interval = OxyIIConfig.StorageInterval()
                    interval.interval = it.storageInterval
                    oxyIIConfig.storageInterval = interval

                    //======（临时）同步设置缓存=======
                    it.spo2Switch = "0"
                    it.heartRateSwitch = "0"
                }
            }

            BleControl.oxyIISetConfig(model, oxyIIConfig)
        }
    }


    /**
     * o2/oxyii 氧饱和下限
     */
    fun o2SetOxiThr(context: Context, value: Int) {
        // Each setter below follows one pattern: set isChangedSetting, then send OxyII models to
        // updateOxyIIConfig with a type code and other models to the matching BleControl command.
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(2, value)
        } else {
            BleControl.o2SetOxiThr(model, value)
        }
    }

    /**
     * o2/oxyii 氧饱和开关
     */
    fun o2SetOxiSwitch(context: Context, value: Int, isPressView: Boolean) {
        // The toast after this switch change shows only when the user pressed the view.
        isChangedSetting = isPressView
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(1, value)
        } else {
            BleControl.o2SetOxiSwitch(model, value)
        }
    }

    /**
     * o2/oxyii 马达
     *
     * isReqDisplay 为 false 时先在本地保存当前马达值
     */
    fun o2SetMotor(context: Context, value: Int, isReqDisplay: Boolean = true) {
        isChangedSetting = true
        val o2ValueCompose = o2Config.value
        o2ValueCompose?.let {
            // isReqDisplay false turns vibration off: the current motor level is saved locally
            // first, so getCurDisplayMotor can restore it. The classic command sends 0, while
            // OxyII sends the given value. Example: cached motor "40" saves 40 and sends 0. After
            // the acknowledgement stores "0", a later call with value 0 and isReqDisplay true
            // reads the saved 40 and sends 40.
            if (isReqDisplay == false) {
                SpUtils.saveLocationMotor(it.motor.toInt())
                if (BleControl.isOxyII(model)) {
                    updateOxyIIConfig(6, value)
                } else {
                    BleControl.o2SetMotor(model, 0)
                }
            } else {
                // A value of 0 here means restore the last level, supplied by getCurDisplayMotor;
                // only the classic command uses curMotor.
                val curMotor: Int = if (value == 0) getCurDisplayMotor() else value
                if (BleControl.isOxyII(model)) {
                    updateOxyIIConfig(6, value)
                } else {
                    BleControl.o2SetMotor(model, curMotor)
                }
            }
        }
    }

    /**
     * o2/oxyii 指示灯/Display打开模式
     */
    fun o2SetLightingMode(context: Context, value: Int) {
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(8, value)
        } else {
            BleControl.o2SetLightingMode(model, value)
        }
    }

    /**
     * o2/oxyii 心率开关选项
     */
    fun o2SetHRSwitch(context: Context, value: Int, isPressView: Boolean) {
        isChangedSetting = isPressView
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(3, value)
        } else {
            BleControl.o2SetHRSwitch(model, value)
        }
    }

    /**
     * o2/oxyii 心率下限
     */

    fun o2SetHRLowThr(context: Context, value: Int) {
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(4, value)
        } else {
            BleControl.o2SetHRLowThr(model, value)
        }
    }

    /**
     * o2/oxyii 心率上限
     */
    fun o2SetHRHighThr(context: Context, value: Int) {
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(5, value)
        } else {
            BleControl.o2SetHRHighThr(model, value)
        }
    }

    /**
     * o2/oxyii 屏幕亮度
     */
    fun o2SetLightStr(context: Context, value: Int) {
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(9, value)
        } else {
            BleControl.o2SetLightStr(model, value)
        }
    }

    /**
     * oxyii 间隔时间
     */
    fun o2SetInterval(context: Context, value: Int) {
        isChangedSetting = true
        // Storage interval is sent only for OxyII models; for others this call changes
        // isChangedSetting and nothing else.
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(10, value)
        }
    }

    /**
     * o2/oxyii 蜂鸣器
     */
    fun o2SetBuzzer(context: Context, value: Int) {
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
            updateOxyIIConfig(7, value)
        } else {
            BleControl.o2SetBuzzer(model, value)
        }
    }

    /**
     * o2 体动开关
     */
    fun o2SetMtSW(context: Context, value: Int, isPressView: Boolean) {
        isChangedSetting = isPressView
        if (BleControl.isOxyII(model)) {
        } else {
            BleControl.o2SetMtSW(model, value)
        }
    }

    /**
     * o2 疑似掉线
     */
    fun o2SetIvSW(context: Context, value: Int, isPressView: Boolean) {
        isChangedSetting = isPressView
        if (BleControl.isOxyII(model)) {
        } else {
            BleControl.o2SetIvSW(model, value)
        }
    }

    /**
     * o2 疑似掉线时长
     */
    fun o2SetIvThr(context: Context, value: Int) {
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
        } else {
            BleControl.o2SetIvThr(model, value)
        }
    }

    /**
     * 儿童中心所有提醒，一键关闭
     */
    fun babyChangeAllReminder(close: Boolean) {
        LogUtils.d("babyChangeAllReminder, close = $close")
        isChangedSetting = true
        if (BleControl.isOxyII(model)) {
            // For OxyII only closing is handled; close = false sends nothing.
            if (close) {
                oxyIICloseAll()
            }
        } else {
            // One compound command with names and values paired by index. For example, close =
            // true sends four zeros, and the acknowledgement arrives with the same names in
            // onReceiveUpdateSettingSuccess.
            val cmd = arrayOf("SetOxiSwitch", "SetHRSwitch", "SetMtSW", "SetIvSW")
            val value = if (close) intArrayOf(0, 0, 0, 0) else intArrayOf(1, 1, 1, 1)
            BleControl.o2SetComposeValue(model, cmd, value)
        }
    }

    /**
     * 选择震动音量的时候，互斥处理
     */
    fun sendVibrationVolume(
        context: Context,
        isOxiType: Boolean,
        resId: Int,
        vibrationSwitch: ViSwitch,
        volumeSwitch: ViSwitch,
        isPressView: Boolean
    ) {
        isChangedSetting = isPressView
        val o2config = _o2Config.value
        o2config?.let {
            // resId says which switch was tapped, and the result combines both switches in the 0–3
            // encoding used by updateOxyIIConfig. Example: the vibration switch turned on while
            // volume is on gives 3; volume turned off while vibration is on gives 1. Any other
            // resId yields 0.
            val value: Int = if (resId == R.id.vibrationSwitch || resId == R.id.stVibrationSwitch) {
                when {
                    vibrationSwitch.isChecked -> {
                        if (!volumeSwitch.isChecked) 1 else 3
                    }
                    else -> {
                        if (volumeSwitch.isChecked) {
                            2 // 蜂鸣器打开
                        } else {
                            0 // 都关闭
                        }
                    }
                }
            } else if (resId == R.id.volumeSwitch || resId == R.id.stSoundSwitch) {
                when {
                    volumeSwitch.isChecked -> {
                        if (!vibrationSwitch.isChecked) 2 else 3
                    }
                    else -> {
                        if (vibrationSwitch.isChecked) 1 else 0
                    }
                }
            } else {
                0
            }

            // On the oxygen path, models 6, 10 and 69 set the motor instead of the SpO2 switch.
            // The vibration switch state is passed as isReqDisplay: unchecked saves the level and
            // clears it, checked sends the cached level, or the restored one if that is 0.
            if (isOxiType) {
                if (model == 6
                    || model == 10
                    || model == 69
                ) {
                    o2SetMotor(context, it.motor.toInt(), vibrationSwitch.isChecked)
                } else {
                    o2SetOxiSwitch(context, value, isPressView)
                }
            } else {
                LogUtils.d("value=$value")
                o2SetHRSwitch(context, value, isPressView)
            }
        }

    }

    /**
     * 按类型设置氧饱和或心率开关
     */
    fun changeBbsm2SleepSockSetting(
        context: Context,
        isOxy: Boolean,
        value: Int,
        isPressView: Boolean
    ) {
        LogUtils.d("changeBbsm2SleepSockSetting, $isPressView")
        // The called setter sets isChangedSetting again from the same isPressView.
        isChangedSetting = isPressView
        if (isOxy) {
            o2SetOxiSwitch(context, value, isPressView)
        } else {
            o2SetHRSwitch(context, value, isPressView)
        }
    }

    // 当前显示的马达值，为 0 时依次取本地保存值、默认值
    fun getCurDisplayMotor(): Int {
        // Starts at 0, so a missing config goes straight to the model default below; the cached
        // motor string must parse as an integer.
        var curMotor = 0
        o2Config.value?.let {
            curMotor = it.motor.toInt()
            // 获取本地马达值
            if (curMotor == 0) {
                curMotor = SpUtils.getLocationMotor()
            }
        }

        // Fallback when the cache and the local save are both 0 or no config is cached: 17 for
        // model 10, otherwise 60.
        if (curMotor == 0) {
            curMotor =
                if (model == 10) 17 else 60
        }
        return curMotor
    }

    fun getCurMotorOrBuzzer(isSound: Boolean, config: O2Config): Int {
        // Models 10, 11, 13, 64 and 113 read the motor value even for the sound option. Other
        // models read the buzzer for sound and the motor otherwise; both fields are parsed with
        // toInt.
        return if (isSound) {
            if (model == 10
                || model == 11
                || model == 13
                || model == 64
                || model == 113
            ) {
                config.motor.toInt()
            } else {
                config.buzzer.toInt()
            }
        } else {
            config.motor.toInt()
        }
    }

    fun updateMotorOrBuzzer(context: Context, isSound: Boolean, value: Int) {
        // Same model list as getCurMotorOrBuzzer, so these models write the same field they read:
        // always the motor.
        if (model == 10
            || model == 11
            || model == 13
            || model == 64
            || model == 113
        ) {
            o2SetMotor(context, value)
        } else {
            if (isSound) {
                o2SetBuzzer(context, value)
            } else {
                o2SetMotor(context, value)
            }
        }
    }

    /**
     * Sets one of three outcomes. UnSupport when DeviceTools rejects the device, UnKnow when
     * nobody is logged in, otherwise the state and bound name from the server query. DeviceTools
     * checks the model argument, which shadows the view model's own model property.
     */
    fun initRemoteLinkerSupportState(context: Activity, device: DeviceInfo, model: Int) {
        if (DeviceTools.isSupportConnectRemoteLink(device, model)) {/*当前设备id在配置表允许内.*/
            if (LoginHelper.hasLogin()) {
                checkDeviceStateByBindLink(device) { bindState, _, _, bindName ->
                    remoteBindByUser = bindName
                    _remoteLinkerSupportState.value = bindState
                }
            } else {
                _remoteLinkerSupportState.value = RemoteBindState.UnKnow
            }
        } else {
            _remoteLinkerSupportState.value = RemoteBindState.UnSupport
        }
    }

    /*点击远程👍，根据远程支持状态进行环境问题提醒*/
    fun onClickConnectRemote(context: Activity, deviceInfo: DeviceInfo) {
        // null and UnSupport reach the empty else branch, so the click does nothing.
        when (_remoteLinkerSupportState.value) {
            RemoteBindState.BindBySelf -> {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    context,
                    contentResId = com.evvelor.common.R.string.change_remote_device_view_realtime_data,
                    isCenter = true
                )
            }

            RemoteBindState.BindByOther -> {
                // The confirm button label is the ok string resource.
                val realBindName = context.resources.getString(com.evvelor.common.R.string.ok)
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    context,
                    content = context.getString(com.evvelor.common.R.string.support_remote_dialog_tip_bind_other).format(
                        DeviceTools.getProductNameAndSn(context, deviceInfo), remoteBindByUser
                    ),
                    confirmText = realBindName,
                    isCenter = true,
                )
            }

            RemoteBindState.Unbind -> {
                CommonDelegate.getInstance().remoteLinkerDelegate
                    .jumpToWifiSetUpStartNowActivity(
                        context,
                        DeviceTools.getProductNameAndSn(context, deviceInfo),
                        false
                    )
            }

            RemoteBindState.UnKnow -> {
                // No query runs when hasLoginAndJump returns false.
                if (LoginHelper.hasLoginAndJump(context, false, requestCode = 10001)) {
                    checkDeviceStateByBindLink(deviceInfo = deviceInfo) { bindState, _, _, bindName ->
                        remoteBindByUser = bindName
                        _remoteLinkerSupportState.value = bindState
                        // After the query resolves, the click is replayed so the user gets the
                        // dialog or setup screen for the new state without tapping again.
                        if (bindState != RemoteBindState.UnKnow) {/*防止在拉取绑定信息过程中，被多次点击*/
                            onClickConnectRemote(context, deviceInfo)
                        }
                    }
                }
            }

            else -> {
            }
        }
    }


    /*查询设备的绑定状态，查询成功后才会有回调*/
    private fun checkDeviceStateByBindLink(
        deviceInfo: DeviceInfo,
        remoteDeviceInfo: (bindState: RemoteBindState, linkerId: Int, virtualPatientId: Int, userName: String) -> Unit
    ) {
        // The loading view shown here is hidden in the Success and Error branches below.
        showLoadingView(true)
        LogUtils.d("device= $deviceInfo")
        // launch is the base class's helper; its second lambda is left empty here.
        launch({
            val deviceTypeByRemoteName = DeviceTools.getRemoteNameByO2(deviceInfo.deviceType)
            val deviceSn = deviceInfo.deviceSn
            val deviceBranch = deviceInfo.branchCode.toInt()
            val bindDeviceRes =
                repository.checkDeviceStateByBindLink(deviceTypeByRemoteName, deviceSn, deviceBranch)
            // The callback runs only for a Success with non-null data, so callers keep their
            // previous state when the query fails.
            bindDeviceRes?.run {
                when (this) {
                    is Response.Success -> {
                        val data = this.data
                        data?.run {
                            if (this.exist == 1) { /*已绑定*/
                                // Ownership is decided by comparing the bound userId, as a string,
                                // with the logged-in user's id. linkId is passed through, but
                                // every call here passes 0 for virtualPatientId.
                                if (this.userId.toString() == LoginHelper.userId) {/*同一用户绑定*/
                                    /*查询到绑定状态 , 并已绑在当前app用户下*/
                                    remoteDeviceInfo.invoke(
                                        RemoteBindState.BindBySelf,
                                        this.linkId,
                                        0,
                                        ""
                                    )
                                } else { /*被本APP内不同用户绑定*/
                                    remoteDeviceInfo.invoke(
                                        RemoteBindState.BindByOther,
                                        this.linkId,
                                        0,
                                        this.userName
                                    )
                                }
                            } else { /*未绑定。*/
                                // Unbind reports no link id and an empty name.
                                remoteDeviceInfo.invoke(RemoteBindState.Unbind, 0, 0, "")
                            }
                        }
                        showLoadingView(false)
                    }

                    is Response.Error -> {
                        val e = this.exception
                        //结束一切
                        showLoadingView(false)
                    }
                    else -> {}
                }
            }
        }, {

        })
    }
}

/*
 * Turns realtime oximeter BLE events into one LiveData stream and decides, by device model number,
 * whether in-app SpO2 and pulse-rate reminders fire, which volume icon to show and which color
 * resource a reading gets. The init block computes the model-support flags once, and the reminder
 * methods check them first. The reminder, icon and all-closed methods read per-device switches
 * through dataStoreUtils. When no DeviceInfo is given they fall back to each key's default. A
 * reminder fires only on the dashboard fragment, for a supported model, with a valid value, its
 * switch on and lead state 1.
 */
package com.evvelor.jalrelia.dashboard.base

import android.content.Context
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.cmd.OxyIIBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.device.DeviceVersionTool
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.data.O2RtDataUM
import com.evvelor.measure.oxy.widget.PrView
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config

/**
 * Subclasses pass the device model number, which init and every `when` here compare against
 * literal model codes.
 */
abstract class BaseOxyDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {

    /**
     * Observers of this Any-typed stream must check the runtime type: it holds either a
     * convertToRtDataUM result or the raw event payload.
     */
    val _rtData: MutableLiveData<Any> by lazy {
        MutableLiveData()
    }

    /**
     * A var aliasing _rtData; reassigning it would detach observers from the updates posted by
     * onReceiveRealtimeData.
     */
    var rtData: LiveData<Any> = _rtData
    /**
     * Set once in init from model; isSpo2Reminder returns false for models not listed.
     */
    private var isSupportSpo2AppPolice = false
    /**
     * Same list as the SpO2 one minus models 6 and 69; it gates isPrReminder.
     */
    var isSupportPrAppPolice = false
    var isSupportAppSpoAndPrPolice = false

    init {
        isSupportSpo2AppPolice = model in listOf(
            4, 6, 10, 11, 13, 25, 29, 63, 64, 65, 69, 101,
            112, 113, 124, 130, 133, 134, 144, 175, 180, 181, 199, 203,
        )

        isSupportPrAppPolice = model in listOf(
            4, 10, 11, 13, 25, 29, 63, 64, 65, 101,
            112, 113, 124, 130, 133, 134, 144, 175, 180, 181, 199, 203,
        );

        // Also true for 22 and 114, which are in neither list; for example, model 6 is true
        // through the SpO2 list alone.
        isSupportAppSpoAndPrPolice = (model == 22
                || model == 114
                || isSupportSpo2AppPolice
                || isSupportPrAppPolice)
    }

    /**
     * Each event replaces the previous _rtData value with no merging; setting .value directly
     * means this must run on the main thread.
     */
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        when (event.data) {
            is OxyBleResponse.RtWave -> {
                // Only the RtWave conversion takes the model, so wave conversion can differ per
                // device while RtParam conversion cannot.
                _rtData.value =
                    O2RtDataUM.run { (event.data as OxyBleResponse.RtWave).convertToRtDataUM(model) }
            }

            is OxyBleResponse.RtParam -> {
                _rtData.value = O2RtDataUM.run { (event.data as OxyBleResponse.RtParam).convertToRtDataUM() }
            }

            is OxyIIBleResponse.RtData -> {
                // Models accepted by isBBSM_S3 get the raw RtData object, so their observers see a
                // different type than other OxyII models.
                if (BleControl.isBBSM_S3(model)) {
                    _rtData.value = event.data
                } else {
                    _rtData.value =
                        O2RtDataUM.run { (event.data as OxyIIBleResponse.RtData).convertToRtDataUM() }
                }
            }

            else -> {
                // Event types not matched above are forwarded unconverted.
                _rtData.value = event.data
            }
        }
    }

    fun isSpo2Reminder(
        context: Context,
        config: O2Config,
        spo2: Int,
        leadState: Int,
        curFragment: FragmentName,
        device: DeviceInfo?,
    ): Boolean {
        if (curFragment != FragmentName.DASHBOARD) return false
        if (!isSupportSpo2AppPolice) return false
        // Values in the invalid set mean there is no reading, so they never trigger a reminder.
        if (InvalidValue.SPO2.contains(spo2)) return false
        // The default is kept when device is null, because the stored switch is keyed per device.
        var spo2Switch =
            O2SettingValueConfig.SPO2_REMINDER_SWITCH_DEFAULT
        if (device != null) {
            spo2Switch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    device,
                ),
                O2SettingValueConfig.SPO2_REMINDER_SWITCH_DEFAULT,
            )
            LogUtils.d("spo2Switch = $spo2Switch, spo2 = $spo2, config.oxyThr = ${config.oxyThr}")
        }

        // oxyThr is truncated by toInt. With oxyThr 90, switch on and lead 1: spo2 88 gives true,
        // 90 gives false (strict less-than), and 0 gives false.
        return spo2Switch && spo2 > 0 && spo2 < config.oxyThr.toInt() && leadState == 1
    }

    fun isPrReminder(
        context: Context,
        config: O2Config,
        pr: Int,
        leadState: Int,
        curFragment: FragmentName,
        deviceInfo: DeviceInfo?,
    ): Boolean {
        if (curFragment != FragmentName.DASHBOARD) return false
        if (!isSupportPrAppPolice) return false
        if (InvalidValue.PR.contains(pr)) return false

        // For model 10, firmware that isNewOxyLink rejects never reminds; a null deviceInfo skips
        // this check and continues.
        if (model == 10) {
            if (deviceInfo != null &&
                !DeviceVersionTool.isNewOxyLink(model, deviceInfo.softwareVer)
            ) {
                return false
            }
        }

        return when (model) {
            // These models read the switch the same way as the else branch but ignore a zero pulse
            // rate on the low side.
            13, 29, 199, 64, 65 -> {
                val prSwitch = if (deviceInfo != null) {
                    dataStoreUtils.getData(
                        AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                            deviceInfo,
                        ),
                        AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue,
                    )
                } else {
                    AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
                }

                // 低于下限时只对大于0的脉率提醒
                val prAbnormal = pr > 0 && pr < config.heartRateLowThr.toInt()
                        || pr > config.heartRateHighThr.toInt()

                // prAbnormal parses as (pr > 0 && pr < low) || pr > high, since && binds tighter.
                // With low 50 and high 120: pr 0 gives false, 45 gives true, 130 gives true.
                prSwitch
                        && prAbnormal
                        && (leadState == 1)
            }

            else -> {
                val prSwitch = if (deviceInfo != null) {
                    dataStoreUtils.getData(
                        AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                            deviceInfo,
                        ),
                        AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue,
                    )
                } else {
                    AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
                }

                // Unlike the branch above, a zero pulse rate counts here: with low 50, pr 0 is
                // abnormal and can fire the reminder.
                val prAbnormal = pr < config.heartRateLowThr.toInt()
                        || pr > config.heartRateHighThr.toInt()

                prSwitch
                        && prAbnormal
                        && (leadState == 1)
            }
        }

    }

    /**
     * The model parameter shadows the class property, so the branch below follows the caller's
     * value, not the constructor's.
     */
    fun isAllAppReminderClosed(
        model: Int,
        deviceInfo: DeviceInfo?,
    ): Boolean {
        // Defaults stand when deviceInfo is null; otherwise each switch is read from the store
        // under a device-specific key.
        var spoSwitch = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
        var prSwitch = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
        var motionSwitch = AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
        var noValueSwitch = AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
        var figureOutSwitch = AppSettingReminderDSKey.SAVE_FIGURE_OUT.defaultValue
        if (deviceInfo != null) {
            spoSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue,
            )
            prSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue,
            )
            motionSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue,
            )

            noValueSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue,
            )

            figureOutSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SAVE_FIGURE_OUT.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.SAVE_FIGURE_OUT.defaultValue,
            )
        }

        // Models 11, 25, 101 and 113 also need the figure-out switch off, and 29, 65 and 199 also
        // need the motion and no-value switches off. All other models need only the SpO2 and PR
        // switches off.
        return when (model) {
            11, 25, 101, 113 -> {
                !spoSwitch && !prSwitch && !figureOutSwitch
            }

            29, 65, 199 -> {
                !spoSwitch && !prSwitch && !motionSwitch && !noValueSwitch
            }

            else -> {
                !spoSwitch && !prSwitch
            }
        }
    }

    /**
     * Shows oxy_alarm_4 when every switch relevant to this model is off and oxy_alarm_3 otherwise.
     * Unlike isAllAppReminderClosed, it uses the property model and weighs the offline switch for
     * non-29/65/199 models.
     */
    fun setDashVolumeImg(imageView: ImageView, deviceInfo: DeviceInfo?) {
        var spoSwitch = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
        var prSwitch = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
        var motionSwitch = AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
        var noValueSwitch = AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
        var offlineSwitch = AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
        if (deviceInfo != null) {
            spoSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue,
            )
            prSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue,
            )
            motionSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue,
            )
            noValueSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue,
            )
            offlineSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(
                    deviceInfo,
                ),
                AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue,
            )
        }

        when (model) {
            // Same switch set as isAllAppReminderClosed uses for these models.
            29, 65, 199 -> {
                if (!spoSwitch && !prSwitch && !motionSwitch && !noValueSwitch) {
                    imageView.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_4)
                } else {
                    LogUtils.d("dddd $spoSwitch $prSwitch $motionSwitch $noValueSwitch ")
                    imageView.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_3)
                }
            }


            else -> {
                // For every other model the offline switch joins the SpO2 and PR switches, and
                // figure-out is not consulted.
                if (!spoSwitch && !prSwitch && !offlineSwitch) {
                    imageView.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_4)
                } else {

                    imageView.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_3)
                }
            }
        }
    }

    /**
     * An active alarm (isPolice) overrides the value. Otherwise invalid values map to
     * color_3784fb, 95–100 to color_5fd788, 90–94 to color_ff8c39, and everything else, including
     * values above 100 not in the invalid set, to color_ff2727. For example, 92 maps to
     * color_ff8c39.
     */
    fun getSpo2Color(value: Int, isPolice: Boolean): Int {
        return if (isPolice) {
            com.evvelor.baselib.R.color.color_ff2727
        } else {

            if (InvalidValue.SPO2.contains(value)) {
                com.evvelor.baselib.R.color.color_3784fb
            } else if (value in 95..100) {
                com.evvelor.baselib.R.color.color_5fd788
            } else if (value in 90..94) {
                com.evvelor.baselib.R.color.color_ff8c39
            } else if (value in 70..89) {
                com.evvelor.baselib.R.color.color_ff2727
            } else {
                com.evvelor.baselib.R.color.color_ff2727
            }

        }
    }

    /**
     * An active alarm overrides everything; otherwise the bands depend on PrView.TYPE and are
     * checked in order after the invalid-value test.
     */
    fun getPrColor(value: Int, type: PrView.TYPE, isPolice: Boolean): Int {
        return if (isPolice) {
            com.evvelor.baselib.R.color.color_ff2727
        } else {
            when (type) {
                // Adult: 60–100 is normal, 50–59 and 101–120 are warnings, and 30–49 and 121–150
                // are severe. Anything outside 30–150 falls back to color_3784fb, the same as
                // invalid; for example, 160 maps to color_3784fb.
                PrView.TYPE.ADULT -> {
                    if (InvalidValue.PR.contains(value)) {
                        com.evvelor.baselib.R.color.color_3784fb
                    } else if (value in 60..100) {
                        com.evvelor.baselib.R.color.color_5fd788
                    } else if (value in 101..120 || value in 50..59) {
                        com.evvelor.baselib.R.color.color_ff8c39
                    } else if (value in 121..150 || value in 30..49) {
                        com.evvelor.baselib.R.color.color_ff2727
                    } else {
                        com.evvelor.baselib.R.color.color_3784fb
                    }
                }

                // Child bands are wider, up to 170. Unlike adult and baby, values outside 30–170
                // map to color_ff2727, so 180 maps to color_ff2727.
                PrView.TYPE.CHILD -> {
                    if (InvalidValue.PR.contains(value)) {
                        com.evvelor.baselib.R.color.color_3784fb
                    } else if (value in 60..120) {
                        com.evvelor.baselib.R.color.color_5fd788
                    } else if (value in 121..140 || value in 50..59) {
                        com.evvelor.baselib.R.color.color_ff8c39
                    } else if (value in 141..170 || value in 30..49) {
                        com.evvelor.baselib.R.color.color_ff2727
                    } else {
                        com.evvelor.baselib.R.color.color_ff2727
                    }
                }

                // Baby: 70–190 is normal, 60–69 and 191–220 are warnings, and 30–59 and 221–250
                // are severe. Values outside 30–250 map to color_3784fb.
                PrView.TYPE.BABY -> {
                    if (InvalidValue.PR.contains(value)) {
                        com.evvelor.baselib.R.color.color_3784fb
                    } else if (value in 70..190) {
                        com.evvelor.baselib.R.color.color_5fd788
                    } else if (value in 191..220 || value in 60..69) {
                        com.evvelor.baselib.R.color.color_ff8c39
                    } else if (value in 221..250 || value in 30..59) {
                        com.evvelor.baselib.R.color.color_ff2727
                    } else {
                        com.evvelor.baselib.R.color.color_3784fb
                    }
                }
            }
        }
    }

}

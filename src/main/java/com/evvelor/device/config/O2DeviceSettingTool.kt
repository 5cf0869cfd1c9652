/*
 * Helps with oxygen-monitor reminder settings drawn from two sources. Per-device app reminder
 * flags live in DataStore under keys built from the DeviceInfo. Device-side switches are strings
 * in an O2Config, where "0" means off. The check methods OR these flags to tell whether any
 * reminder is on, and updateAppReminderState writes the four app flags they read.
 * settingHintDialog plays a sound and vibrates before showing a notice for the chosen reminder, or
 * else only shows a success toast.
 */
package com.evvelor.device.config

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import android.text.Html
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.view.ViSwitch
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH
import com.evvelor.device.sp.AppSettingReminderDSKey.NO_VALUES_SWITCH
import com.evvelor.device.sp.AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH
import com.evvelor.device.sp.AppSettingReminderDSKey.SAVE_FIGURE_OUT
import com.evvelor.device.sp.AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH
import com.evvelor.device.sp.AppSettingReminderDSKey._OFFLINE_SWITCHDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config

object O2DeviceSettingTool {
    /**
     * Reads switch as a two-bit code: 1 turns on vibration, 2 turns on volume and 3 turns on both.
     * An empty string, "0" or any other value leaves both unchecked.
     */
    fun initSwitchData(switch: String, vibrationSwitch: ViSwitch, volumeSwitch: ViSwitch) {
        LogUtils.d("demo", "initSwitchData= $switch")
        var isVibration = false
        var isVolume = false

        if (!TextUtils.isEmpty(switch)) {
            when (switch) {
                "0" -> {
                    isVibration = false;
                    isVolume = false;
                }
                "1" -> {
                    isVibration = true;
                    isVolume = false;
                }
                "2" -> {
                    isVibration = false;
                    isVolume = true;
                }
                "3" -> {
                    isVibration = true;
                    isVolume = true;
                }
            }
        }

        vibrationSwitch.setChecked(isVibration)
        volumeSwitch.setChecked(isVolume)
    }

    /**
     * Returns true if any app reminder, the stored offline flag or any device switch is on. When
     * no offline entry is saved, the offline flag falls back to its key's default.
     */
    fun babyO2nHasSettingReminder(
        context: Context,
        config: O2Config,
        deviceInfo: DeviceInfo
    ): Boolean {
        val offlineSwitch = DataStoreUtils.getInstance(context).getData(
            _OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(deviceInfo),
            _OFFLINE_SWITCHDSKey.defaultValue
        )
        val oxySwitch = config.oxySwitch
        val heartRateSwitch = config.heartRateSwitch
        val motionSwitch = config.motionSwitch
        val noValueSwitch = config.noValueSwitch
        // Any switch value other than exactly "0", including an empty string, counts as on.
        return (hasAppReminder(context, deviceInfo)
                || offlineSwitch
                || oxySwitch != "0"
                || heartRateSwitch != "0"
                || motionSwitch != "0"
                || noValueSwitch != "0")
    }

    /**
     * With a null deviceInfo nothing is read and the result is the OR of the four keys' defaults.
     * Otherwise each flag falls back to its default when unsaved.
     */
    fun hasAppReminder(context: Context, deviceInfo: DeviceInfo?): Boolean {
        var appSpo2Switch: Boolean = SPO2_REMINDER_DSKey_SWITCH.defaultValue
        var appPrSwitch: Boolean = PR_REMINDER_DSKey_SWITCH.defaultValue
        var appMotionSwitch: Boolean = MOTION_REMINDER_DSKey_SWITCH.defaultValue
        var appNoValuesSwitch: Boolean = NO_VALUES_SWITCH.defaultValue
        if (deviceInfo != null) {
            appSpo2Switch = DataStoreUtils.getInstance(context).getData(
                SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                SPO2_REMINDER_DSKey_SWITCH.defaultValue
            )
            appPrSwitch = DataStoreUtils.getInstance(context).getData(
                PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                PR_REMINDER_DSKey_SWITCH.defaultValue
            )
            appMotionSwitch = DataStoreUtils.getInstance(context).getData(
                MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                MOTION_REMINDER_DSKey_SWITCH.defaultValue
            )
            appNoValuesSwitch = DataStoreUtils.getInstance(context).getData(
                NO_VALUES_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                NO_VALUES_SWITCH.defaultValue
            )
        }
        LogUtils.d("hasAppReminder appSpo2Switch= $appSpo2Switch, appPrSwitch= $appPrSwitch, appMotionSwitch = $appMotionSwitch, appNoValuesSwitch = $appNoValuesSwitch")
        return (appSpo2Switch
                || appPrSwitch
                || appMotionSwitch
                || appNoValuesSwitch)
    }

    /**
     * Overwrites all four app reminder flags for this device in separate putData calls, under the
     * same keys hasAppReminder reads.
     */
    fun updateAppReminderState(
        context: Context,
        deviceInfo: DeviceInfo,
        spo2: Boolean,
        pr: Boolean,
        motion: Boolean,
        noValue: Boolean
    ) {
        LogUtils.d("changeAppReminderState, $spo2, $pr $motion $noValue")
        DataStoreUtils.getInstance(context).putData(
            SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo), spo2
        )
        DataStoreUtils.getInstance(context).putData(
            PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo), pr
        )
        DataStoreUtils.getInstance(context).putData(
            MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo), motion
        )
        DataStoreUtils.getInstance(context).putData(
            NO_VALUES_SWITCH.buildKeyWithDeviceInfo(deviceInfo), noValue
        )
    }

    /**
     * The same device-side check as in babyO2nHasSettingReminder, without the app flags or the
     * offline setting.
     */
    fun bbsmHasStationReminder(config: O2Config): Boolean {
        return (config.oxySwitch != "0"
                || config.heartRateSwitch != "0"
                || config.motionSwitch != "0"
                || config.noValueSwitch != "0")
    }

    /**
     * When showDialog is false only the success toast appears. Otherwise the sound and vibration
     * start first, and the success toast is passed to the dialog as a callback.
     */
    fun settingHintDialog(context: Context, showDialog: Boolean, type: AppSettingReminderDSKey) {
        if (showDialog) {
            startVibratorVoice(context)
            var msg = ""
            when (type) {
                SPO2_REMINDER_DSKey_SWITCH -> {
                    msg = (context.getString(R.string.remote_linker_spo2_reminder_tip))
                }

                PR_REMINDER_DSKey_SWITCH -> {
                    msg = (context.getString(R.string.remote_linker_pr_reminder_tip))
                }

                MOTION_REMINDER_DSKey_SWITCH, NO_VALUES_SWITCH -> {
                    // Html.fromHtml(...).toString() drops the bold styling and turns <br/> into
                    // line breaks, so plain text reaches the dialog.
                    msg = Html.fromHtml("- ${context.getString(R.string.alarm_notice_21)}<b>${context.getString(R.string.alarm_notice_22)}</b>" + "<br/>- ${context.getString(R.string.alarm_notice_3)}" + "<br/>- ${context.getString(R.string.alarm_notice_4)}").toString()
                }

                _OFFLINE_SWITCHDSKey -> {
                    msg = context.getString(R.string.offline_reminder_hint)
                }

                SAVE_FIGURE_OUT -> {
                    msg = (context.getString(R.string.kids_figure_hint))
                }

                else -> {
                    // Any other key gets the same message as the motion and no-value reminders.
                    msg = Html.fromHtml("- ${context.getString(R.string.alarm_notice_21)}<b>${context.getString(R.string.alarm_notice_22)}</b>" + "<br/>- ${context.getString(R.string.alarm_notice_3)}" + "<br/>- ${context.getString(R.string.alarm_notice_4)}").toString()
                }
            }
            DialogUtils.showCustomizeConfirmVerticalDialog(context,
                context.getString(R.string.notice),
                msg,
                null,
                null,
                { ToastUtils.showShort(R.string.settings_succeed) },
                null,
                true)
        } else {
            ToastUtils.showShort(R.string.settings_succeed)
        }
    }

    /**
     * 播放提示音并震动
     */
    private fun startVibratorVoice(context: Context) {
        // MediaPlayer.create returns null when the sound cannot be prepared, so the calls below
        // are null-safe and vibration still runs.
        var mediaPlayer: MediaPlayer? =
            MediaPlayer.create(context, com.evvelor.baselib.R.raw.buzzer_alarm)
        // Returning false lets the completion listener fire after an error too, so the player is
        // still released.
        mediaPlayer?.setOnErrorListener { _, _, _ ->
            LogUtils.e(this, "播放错误 ")
            false
        }
        mediaPlayer?.setLooping(false)
        // The player releases itself when playback ends; with looping off, that happens after a
        // single play.
        mediaPlayer?.setOnCompletionListener { it.release() }
        mediaPlayer?.start()
        //声明一个震动器
        val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //震动1s
        vibrator.vibrate(1000)
    }

    /**
     * Returns true only for these five model values; any other model gives false.
     */
    fun hasFigureOutRemind(model: Int): Boolean {
        return model == 11 || model == 25 || model == 101 || model == 113 || model == 175
    }
}

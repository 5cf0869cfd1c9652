/*
 * Reads and reacts to the reminder settings of an O2 device. Alarm switches come from two sources:
 * per-device DataStore flags keyed through AppSettingReminderDSKey, and string switches on an
 * O2Config where "1" means on. The check methods OR these together. Turning a reminder on plays a
 * buzzer, vibrates and shows a notice with only a confirm button, while turning one off only shows
 * a toast. The other helpers map a mode string onto two switch widgets and test a model code
 * against a fixed set.
 */
package com.evvelor.device.o2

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
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config

object O2DeviceSettingTool {
    fun initSwitchData(
        switch: String, vibrationSwitch: ViSwitch,
        volumeSwitch: ViSwitch
    ) {
        LogUtils.d(
            "demo",
            "initSwitchData= $switch"
        )
        // The mode string turns on vibration for "1" or "3" and volume for "2" or "3". For
        // example, "3" checks both switches and "2" checks only volume. Any other value, including
        // an empty string, leaves both switches unchecked.
        vibrationSwitch.isChecked = TextUtils.isEmpty(switch) == false &&
                (switch == "1" || switch == "3")

        volumeSwitch.isChecked = TextUtils.isEmpty(switch) == false &&
                (switch == "2" || switch == "3")
    }

    /**
     * 是否有配置offline reminder以及无值、pr等超临开关告警
     */
    fun babyO2nHasSettingReminder(context: Context, config: O2Config, deviceInfo: DeviceInfo): Boolean {
        // The offline flag is read from DataStore per device, not from the config, and is read
        // before any of the other checks run.
        val offlineEnabled = DataStoreUtils.getInstance(context).getData(
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(deviceInfo),
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue)
        val spo2Switch = config.spo2Switch
        val prSwitch = config.heartRateSwitch
        val mkSwitch = config.motionSwitch
        val noVSwitch = config.noValueSwitch
        // The result is true if any single source is on. The app-level DataStore switches are
        // checked first, so the config strings matter only when all of those are false.
        return hasAppReminder(context,deviceInfo) || offlineEnabled || spo2Switch == "1" || prSwitch == "1" || mkSwitch == "1" || noVSwitch == "1"
    }

    fun hasAppReminder(context: Context, deviceInfo: DeviceInfo?) : Boolean{
        // These defaults are all true, so a null deviceInfo makes the method return true without
        // reading DataStore.
        var spo2SwitchEnabled = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
        var prSwitchEnabled = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
        var mkSwitchEnabled = AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
        var novSwitchEnabled = AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
        // Each of the four flags is read under its own per-device key and falls back to the same
        // default when it is read.
        deviceInfo?.let {
            spo2SwitchEnabled = DataStoreUtils.getInstance(context)
                .getData(
                    AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                    AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
                )
            prSwitchEnabled =
                DataStoreUtils.getInstance(context)
                    .getData(
                        AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                        AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
                    )
            mkSwitchEnabled = DataStoreUtils.getInstance(context)
                .getData(
                    AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                    AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
                )
            novSwitchEnabled = DataStoreUtils.getInstance(context)
                .getData(
                    AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                    AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
                )
        }
        // The result is true if any of the four flags is true. It is false only when every flag is
        // stored as false for this device.
        return spo2SwitchEnabled ||
                prSwitchEnabled ||
                mkSwitchEnabled ||
                novSwitchEnabled
    }

    /**
     * 打开设置弹窗
     */
    fun settingHintDialog(context: Context, isOpen: Boolean, type: AppSettingReminderDSKey) {
        // Only turning a setting on gets the buzzer, the vibration and the explanatory dialog.
        // Turning it off goes straight to the success toast.
        if (isOpen) {
            startVibratorVoice(context)
            //打开必弹窗
            val content = when (type) {
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH -> context.getString(R.string.remote_linker_spo2_reminder_tip)
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH -> context.getString(R.string.remote_linker_pr_reminder_tip)
                // Builds a three-line dash list from string resources with the middle part in
                // bold, parsed as HTML and flattened to a String. The no-values case builds the
                // same text.
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH -> {
                    Html.fromHtml(
                        "- ${context.getString(R.string.alarm_notice_21)}<b>${context.getString(R.string.alarm_notice_22)}</b>" +
                                "<br/>- ${context.getString(R.string.alarm_notice_3)}" +
                                "<br/>- ${context.getString(R.string.alarm_notice_4)}"
                    ).toString()
                }
                AppSettingReminderDSKey.NO_VALUES_SWITCH -> {
                    Html.fromHtml(
                        "- ${context.getString(R.string.alarm_notice_21)}<b>${context.getString(R.string.alarm_notice_22)}</b>" +
                                "<br/>- ${context.getString(R.string.alarm_notice_3)}" +
                                "<br/>- ${context.getString(R.string.alarm_notice_4)}"
                    ).toString()
                }
                AppSettingReminderDSKey._OFFLINE_SWITCHDSKey -> context.getString(R.string.offline_reminder_hint)
                AppSettingReminderDSKey.SAVE_FIGURE_OUT -> context.getString(R.string.kids_figure_hint)
                else -> ""
            }
            // The cancel button is hidden, so the only way out is confirm, which shows the same
            // success toast as the off branch.
            DialogUtils.showCustomizeConfirmVerticalDialog(context, title = context.getString(R.string.notice),
                content = content, onConfirm = {
                    ToastUtils.showShort(R.string.settings_succeed)
                }, isHideCancel = true)
        } else {
            ToastUtils.showShort(R.string.settings_succeed)
        }
    }

    private fun startVibratorVoice(context: Context) {
        var mediaPlayer: MediaPlayer? = null
        // MediaPlayer.create returns null when it cannot prepare the sound, and the safe calls
        // below then skip playback while vibration still runs.
        mediaPlayer = MediaPlayer.create(context, com.evvelor.baselib.R.raw.buzzer_alarm)
        // Returning false from the error listener makes MediaPlayer call the completion listener,
        // so the player is released after an error too.
        mediaPlayer?.setOnErrorListener { mp, what, extra ->
            LogUtils.e(this, "播放错误 ")
            false
        }
        // The player is released only once playback ends, because this method keeps no reference
        // to it after returning.
        mediaPlayer?.setOnCompletionListener { mp ->
            mp.release()
        }
        mediaPlayer?.setLooping(false)
        mediaPlayer?.start()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates once for 1000 milliseconds while the sound plays.
        vibrator.vibrate(1000L)
    }

    // Device models that support the figure-out reminder
    fun hasFigureOutRemind(model: Int): Boolean {
        // True only for model codes 11, 25, 101, 113 and 175. For example, 113 returns true and
        // 112 returns false.
        val enable = model == 11 || model == 25
                        || model == 101 || model == 113
                        || model == 175
        return enable
    }
}

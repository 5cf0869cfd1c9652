/*
 * Gathers the app's shared helpers in one companion object: device name mapping, checks keyed by
 * the stored device type, alarm decisions, login and membership checks, dialog setup, view
 * styling, and sound and vibration control. Most checks read SpUtils on every call and cache
 * nothing, so a new stored device type or device-info value takes effect on the next call. A few
 * private fields keep state across calls: the timing of the admin-mode tap gesture, two looping
 * alarm players, the offline vibrator and the connection timeout timer. Each start method creates
 * its player or timer only while its field is null, so showTimerDialog pairs with
 * closeTimerDialog, startAlarmVolume with stopAlarmVolume, and startOfflineVolume with
 * stopOfflineVolume.
 */
package com.zalrinix.o2smart.tool

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Vibrator
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.evvelor.baselib.device.DeviceVersionTool
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.zalrinix.o2smart.ConnectActivity
import com.zalrinix.o2smart.MainActivity
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.activity.SleepHelpActivity
import com.zalrinix.o2smart.activity.WebViewActivity
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.DeviceInfoResponse
import com.zalrinix.o2smart.bean.FactoryConfigDto
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.ble.BleInterface
import com.zalrinix.o2smart.ble.BleScanUtils
import com.zalrinix.o2smart.config.*
import com.zalrinix.o2smart.dfu.DeviceDfuUpdateActivity
import com.zalrinix.o2smart.dialog.AdminModeDialog
import com.zalrinix.o2smart.dialog.DialogUtils
import com.zalrinix.o2smart.dialog.GeneralResetDialog
import com.zalrinix.o2smart.dialog.HintTipDialog
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.dialog.NoteDialog
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.fragment.BabyRealTimeFragment
import com.zalrinix.o2smart.fragment.RealTimeFragment
import com.zalrinix.o2smart.widget.ArcProgress
import com.zalrinix.o2smart.widget.BabyArcProgress
import com.zalrinix.o2smart.widget.BatteryLevelView

import java.util.LinkedList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import pl.droidsonroids.gif.GifImageView

/**
 * @Description 工具类
 */
class O2Tools {

    companion object {
        /**
         * Time of the latest isQuickClick call in milliseconds. On each call the old value moves
         * into lastClickTime, so the two together give the gap between the last two taps.
         */
        private var currentTime: Long = 0L
        private var lastClickTime: Long = 0L
        /**
         * Length of the current run of rapid taps as counted by isQuickClick. Any gap outside 1 to
         * 299 ms resets it to 0.
         */
        private var clickCount: Int = 0;
        /**
         * Looping alarm player owned by startAlarmVolume. Non-null means the alarm is playing.
         * stopAlarmVolume stops it, releases it and sets the field back to null.
         */
        private var mediaPlayer: MediaPlayer? = null
        /**
         * Looping player for the offline reminder. startOfflineVolume and stopOfflineVolume own it
         * in the same way as mediaPlayer, but the two never touch each other's player.
         */
        private var babyMediaPlayer: MediaPlayer? = null
        /**
         * Vibrator kept from startOfflineVolume so that stopOfflineVolume can cancel the repeating
         * pattern. The one-shot vibrations elsewhere use a local Vibrator instead.
         */
        private var vibrator: Vibrator? = null
        /**
         * Connection timeout timer. Non-null while the loading dialog is up, which stops
         * showTimerDialog from starting a second timer. closeTimerDialog cancels it and clears the
         * field.
         */
        private var timer: CountDownTimer? = null

        /**
         * 双击退出等待标记
         */
        var isExit: Boolean = false
        /**
         * Window in milliseconds after the first back press. doubleClickExit schedules the reset
         * of isExit after this delay, so a second press inside 2000 ms exits the app.
         */
        var EXIT_APP_INTERVAL = 2000

        /**
         * 血氧显示字体颜色
         */
        fun setTextColor(context: Context): Int {
            // White only when DETAILS_PDF_TYPE is set and the stored device type is outside the
            // isChartStyle set (5, 6, 7, 9). For example, type 4 in PDF mode gets white and type 6
            // gets black. Every case without PDF mode gives black.
            return if (DETAILS_PDF_TYPE && !isChartStyle(context)) {
                Color.WHITE
            } else {
                Color.BLACK
            }
        }

        /**
         * 关闭所有报警
         */
        fun closeAllReminder(context: Context) {
            // Writes "0" to the four device-info keys 256, 258, 290 and 291 in turn. Keys 256 and
            // 258 are the same numbers that sendVibrationVolume passes as commands for the PR and
            // SpO2 switch codes.
            SpUtils.updateDeviceInfo(context, 256, "0")
            SpUtils.updateDeviceInfo(context, 258, "0")
            SpUtils.updateDeviceInfo(context, 290, "0")
            SpUtils.updateDeviceInfo(context, 291, "0")
        }

        /**
         * 匹配正确设备名
         */
        fun changeCorrectName(deviceName: String): String {
            // Cuts the name down first and maps it second. For example, "abcde12345" loses its
            // last five characters to give "abcde", and returnTrueName then looks up that stem.
            return returnTrueName(deleteSnDeVicesName(deviceName))
        }

        /**
         * 将内部设备名转换为app显示的名字
         */
        fun returnTrueName(resultName: String): String {
            // Exact, case-sensitive match on the stem. Several spellings share one display name,
            // for example both "O2M" and "o2m". Any stem not listed comes back unchanged, so an
            // unknown device still shows its raw stem.
            return when (resultName) {
                "babyo2" -> {
                    "BabyO2"
                }
                "kidso2" -> {
                    "KidsO2"
                }
                "oxylink" -> {
                    "Oxylink"
                }
                "oxyfit" -> {
                    "Oxyfit"
                }
                "babyo2n" -> {
                    "BabyO2N"
                }
                "O2", "o2", "oem" -> {
                    "Checkme O2"
                }
                "O2M", "o2m" -> {
                    "Checkme O2 Max"
                }
                else -> {
                    resultName
                }
            }
        }

        /**
         * 去掉SN序列号
         */
        fun deleteSnDeVicesName(deviceName: String): String {
            // Names of five characters or fewer come back whole, so an empty or short name never
            // throws. A six-character name keeps only its first character, and "abcdefghij"
            // becomes "abcde".
            return if (deviceName.isNotEmpty() && deviceName.length > 5) {
                deviceName.substring(0, deviceName.length - 5)
            } else {
                deviceName
            }
        }

        /**
         * 提供给外界调用，获取扫描到的设备名
         */
        fun getVisibilityName(device: O2Device): String {
            // Builds the name from three layers: the cleaned device name, a branch-code override,
            // then the last four SN characters.
            var displayName: String

            device.deviceName.run {
                displayName = changeCorrectName(this)
            }

            // These two branch codes replace the name-based result whatever the reported device
            // name says. The replacement is the same text returnTrueName gives for "o2m".
            if (device.branchCode == "2B010000"
                || device.branchCode == "2B010100"
            ) {
                displayName = "Checkme O2 Max"
            }

            // Adds a space and the SN tail. For example, SN "2101230456" adds " 0456", while an SN
            // of four characters or fewer adds " 0000".
            device.sn.run {
                displayName += " " + getLastSnLength4(this)
            }

            return displayName
        }

        /**
         * 获取产品id
         */
        fun getProductId(productId: String): Int { //获取订阅类型
            var type: Int
            // Exact match on the three subscription ids gives 1, 6 or 12. Any other id, the empty
            // string included, gives 0.
            when (productId) {
                "vm_month_1" -> {
                    type = 1
                }
                "vm_month_3" -> {
                    type = 6
                }
                "vm_one_year" -> {
                    type = 12
                }
                else -> {
                    type = 0
                }
            }

            return type
        }


        /**
         * 判断有无会员权限
         * true 代表有权限
         */
        fun isAvailableDevice(context: Context): Boolean {
            // True only when the upload sleep list is non-null and either isLookeeDevice is false
            // for the stored device or the user is a logged-in member with a member id. A null
            // list gives false whatever the login state.
            if (DbSQLiteUtils.getInstance
                    .getUploadSleepListData() != null && (!SpUtils.isLookeeDevice(
                    context
                ) || isLoginMember(context))
            ) {
                return true
            }
            return false
        }

        /**
         * 判断有无试用标记
         * true 代表有试用标记
         */
        fun isHasTrial(context: Context): Boolean {
            // User info slot 4 holds the trial flag, and only the exact string "1" counts. The
            // slot has to be non-null because of the !! assertion.
            val isOutData = SpUtils.getUserInfo(context, 4)
            if (isOutData!!.isNotEmpty() && isOutData == "1") {
                return true
            }
            return false
        }

        /**
         * 关闭所有报警按钮状态
         */
        fun setCloseAllReminder(context: Context, textView: TextView) {
            // The text starts grey and disabled. It becomes enabled and turns BABYO2_COLOR only
            // when BLE is connected and at least one setting checked by isCloseAllSettingReminder
            // is on. A disconnected device always leaves it grey and disabled.
            var isAction = true
            val isCloseAll = isCloseAllSettingReminder(context)
            var color_resource = GREY_COLOR
            if (BleUtils.isConnectState()) {
                if (isCloseAll) {
                    isAction = true
                    color_resource = BABYO2_COLOR
                } else {
                    isAction = false
                }
            } else {
                isAction = false
            }

            textView.setTextColor(Color.parseColor(color_resource))
            textView.isEnabled = isAction
        }


        fun setBabyMotion(context: Context, motionState: Boolean, gifImageView: GifImageView) {
            // The animation shows only when the caller reports motion and the stored motion switch
            // is on. INVISIBLE rather than GONE keeps the view's layout space, so the screen
            // doesn't shift when motion starts or stops.
            if (motionState && SpUtils.getMotionSwitch(context)) {
                gifImageView.visibility = View.VISIBLE
            } else {
                gifImageView.visibility = View.INVISIBLE
            }
        }


        /**
         * 是否关闭所有报警
         */
        private fun isCloseAllReminder(context: Context): Boolean {
            // Returns true when any one of the four switches is on: SpO2, PR, motion or no-values.
            // It returns false only when all four are off. setDashVolumeImg, isNewBabyVolumeVis
            // and isLowerVolume treat true as alarms being active.
            val isSpO2 = SpUtils.getSpO2Switch(context)
            val isPR = SpUtils.getPrSwitch(context)
            val isMotion = SpUtils.getMotionSwitch(context)
            val isValue = SpUtils.getNoValuesSwitch(context)
            return isSpO2 || isPR || isMotion || isValue
        }

        /**
         * 关闭所有设置警报
         */
        private fun isCloseAllSettingReminder(context: Context): Boolean {
            // A wider test than isCloseAllReminder. It also counts the offline switch and
            // device-info keys 12, 11, 20 and 21, each only when it equals exactly "1". Keys 12,
            // 11, 20 and 21 and the offline switch must be non-null because of the !! assertions.
            val isSpO2 = SpUtils.getSpO2Switch(context)
            val isPR = SpUtils.getPrSwitch(context)
            val isMotion = SpUtils.getMotionSwitch(context)
            val isOffline = SpUtils.getDeviceOffline(context)!!
            val isValue = SpUtils.getNoValuesSwitch(context)

            val malfunction = SpUtils.getDeviceInfo(context, 12)!!
            val malfunctionVolume =
                SpUtils.getDeviceInfo(context, 11)!!
            val discharge = SpUtils.getDeviceInfo(context, 20)!!
            val dischargeVolume = SpUtils.getDeviceInfo(context, 21)!!
            return isSpO2 || isPR || isMotion || isOffline || isValue || malfunction == "1" || malfunctionVolume == "1"
                    || discharge == "1" || dischargeVolume == "1"
        }

        /**
         * 判断该设备是否关闭所有提醒
         */
        fun isCloseReminder(context: Context): Boolean {
            // Which switches count depends on the device. Types 0 and 6 (fingerOutStyle) check
            // SpO2, PR and finger. A station box (connect_device_model 10) checks SpO2, PR, motion
            // and no-values. Every other device checks only SpO2 and PR. True means every checked
            // switch is off.
            val isSpO2 = SpUtils.getSpO2Switch(context)
            val isPr = SpUtils.getPrSwitch(context)
            val isFigure = SpUtils.getFigureSwitch(context)
            val isMotion = SpUtils.getMotionSwitch(context)
            val isValue = SpUtils.getNoValuesSwitch(context)
            return if (fingerOutStyle(context)) {
                !isSpO2 && !isPr && !isFigure
            } else if (isStationBox(context)) {
                !isSpO2 && !isPr && !isMotion && !isValue
            } else {
                !isSpO2 && !isPr
            }
        }


        /**
         * 根据报警音量更改图标样式
         */
        fun setDashVolumeImg(context: Context, gifImageView: GifImageView) {
            val isSpO2 = SpUtils.getSpO2Switch(context)
            val isPr = SpUtils.getPrSwitch(context)
            val isOffline = SpUtils.getDeviceOffline(context)!!
            // A station box picks between the two baby alarm icons using isCloseAllReminder. Every
            // other device shows volume-on when the SpO2, PR or offline switch is on, and
            // volume-off otherwise.
            gifImageView.setImageResource(if (isStationBox(context)) {
                if (isCloseAllReminder(context)) R.drawable.baby_alarm_on else R.drawable.baby_alarm_off
            } else {
                if (isSpO2 || isPr || isOffline) R.drawable.volume_on else R.drawable.volume_off
            })
        }

        /**
         * 判断是不是充电盒设备
         */
        fun isStationBox(context: Context):Boolean{
            // Reads connect_device_model, the value startConnectActivity writes after remapping,
            // whereas most style checks below read SpUtils.getDeviceType. A scanned type 29 is
            // stored as model 10 and so passes here.
            val currentModel = SpUtils.getInt(context, "connect_device_model")
            return currentModel == 10
        }


        /**
         * 判断是不是新Oxylink
         * true 新Oxylink
         */
        fun isNewOxylink(context: Context): Boolean {
            // The version is compared part by part as integers against "1.1.1", and missing parts
            // count as 0. Type 9 at 1.1.1 or later passes. Every part between the dots must be a
            // number, or toInt throws.
            val versionString = SpUtils.getSoftwareVer(context)
            // A missing version, or one without a dot such as "12", counts as old firmware without
            // the device type being read.
            if (versionString.isNullOrEmpty() || !versionString.contains(".")) {
                return false
            }
            val deviceType = SpUtils.getDeviceType(context)
            return deviceType == 9 && DeviceVersionTool.isVersionAtLeast(versionString, "1.1.1")
        }

        /**
         * 判断是不是新O2Ring
         * true 新固件
         */
        fun isNewO2Ring(context: Context): Boolean {
            val versionString = SpUtils.getSoftwareVer(context)

            // The same early exit as isNewOxylink: a version that is empty, null or has no dot
            // means old firmware.
            if (versionString.isNullOrEmpty() || !versionString.contains(".")) {
                return false
            }
            // The same part-by-part comparison as in isNewOxylink applies. "1.4.0" is the lowest
            // version treated as new for type 4.
            val deviceType = SpUtils.getDeviceType(context)
            return deviceType == 4 && DeviceVersionTool.isVersionAtLeast(versionString, "1.4.0")
        }


        /**
         * 蓝牙升级前检测
         */
        fun isDfuBleUpdate(activity: BaseActivity): Boolean {
            val isNO2Ring =
                SpUtils.getDeviceInfo(activity, 19)!!
            // The checks run in order and stop at the first failure, each with its own message:
            // network, device-info key 19, BLE connection, then battery. Key 19 must be non-null
            // because of the !! assertion.
            if (!isNetworkConnected(activity)) { //断网
                activity.showSnackBar(R.string.network_not_available)
                return false
            } else if (isNO2Ring.isNotEmpty() && isNO2Ring == "2") {
                SweetAlertUtils.showGeneralDialog(activity, 4)
                return false
            } else if (!BleUtils.isConnectState()) {
                activity.showSnackBar(R.string.ble_disconnected)
                return false
            } else {
                val deviceType = SpUtils.getDeviceType(activity)
                // Type 5 reads the stored battery, and every other type uses the live
                // RealTimeFragment.REAL_BATTERY value. Any level of 30 or below stops the update
                // with dialog 5, so 31 passes and 30 does not.
                val battery =
                    if (deviceType == 5) SpUtils.getBattery(activity)!! else RealTimeFragment.REAL_BATTERY
                if (battery <= 30) {
                    SweetAlertUtils.showGeneralDialog(activity, 5)
                    return false
                }
                return true
            }
        }

        /**
         * 充电盒升级前检测
         */
        fun isStationUpdate(activity: BaseActivity): Boolean {
            // The same network and BLE checks as isDfuBleUpdate, in the same order, without the
            // key-19 and battery checks.
            if (!isNetworkConnected(activity)) { //断网
                activity.showSnackBar(R.string.network_not_available)
                return false
            } else if (!BleUtils.isConnectState()) {
                activity.showSnackBar(R.string.ble_disconnected)
                return false
            }
            return true
        }

        /**
         * 实时报警相关
         */
        /**
         * 首页离线提醒
         */
        fun offlineIsRealTimeReminder(mActivity: BaseActivity) {
            // Does nothing unless RealTimeFragment is the first visible fragment and the device
            // type is in policeReminder's set. The hint dialog then always appears, but the
            // one-shot sound and vibration also need the offline switch on.
            if (isRealTimeFragment(mActivity)) {
                if (policeReminder(mActivity)) {
                    SweetAlertUtils.showHintDialog(mActivity, 0)
                    val isOffline = SpUtils.getDeviceOffline(mActivity)!!
                    if (isOffline) { //离线提醒
                        startVibratorVoice(mActivity)
                    }
                }
            }
        }


        /**
         * 首页离线提醒
         */
        fun offlineBabyReminder(mActivity: BaseActivity) {
            // No fragment or device-type check here: the dialog shows on every call. The looping
            // offline alarm starts only when the offline switch is on, and it keeps sounding until
            // stopOfflineVolume runs.
            DialogUtils.showDefaultDialog(mActivity, 1)
            val isOffline = SpUtils.getDeviceOffline(mActivity)!!
            if (isOffline) { //离线提醒
                startOfflineVolume(mActivity)
            }

        }

        /**
         * true,RealTimeFragment界面
         */
        private fun isRealTimeFragment(activity: BaseActivity): Boolean = getVisibleFragment(activity) is RealTimeFragment
        /**
         * Both checks test only the first visible fragment that getVisibleFragment finds in the
         * activity's top-level fragment list.
         */
        private fun isBabyFragment(activity: BaseActivity): Boolean = getVisibleFragment(activity) is BabyRealTimeFragment



        /**
         * true 指套提醒
         */
        fun isFingerOutReminder(activity: BaseActivity, leadState: Int): Boolean {
            // Fires on lead state 0 with the finger switch on, and only while RealTimeFragment is
            // the visible fragment. Lead states 1 and 2 never trigger this reminder.
            val isFigure = SpUtils.getFigureSwitch(activity)
            return isFigure && leadState == 0 && isRealTimeFragment(activity)
        }


        /**
         * true 给SPO2需要导联提醒
         */
        fun isSpo2Reminder(
            activity: BaseActivity,
            spo2: Int,
            leadState: Int
        ): Boolean {
            // The threshold comes from device-info key 3 and must parse as an Int. The alarm needs
            // a reading strictly below it, so with threshold 90 a reading of 89 alarms and 90 does
            // not. It also needs lead state 1, a type in isSpo2ReminderStyle and the SpO2 switch
            // on.
            val spo2Number =
                SpUtils.getDeviceInfo(activity, 3)!!.toInt()
            val isSpo2 = SpUtils.getSpO2Switch(activity)

            return isSpo2ReminderStyle(activity) && isSpo2 && spo2 < spo2Number && leadState == 1 && isRealTimeFragment(activity)
        }

        /**
         * true 给PR需要导联提醒
         */
        fun isPrReminder(
            activity: BaseActivity,
            pr: Int,
            leadState: Int
        ): Boolean {
            /**
             * 脉率最大值
             */
            val maxPR =
                SpUtils.getDeviceInfo(activity, 9)!!.toInt()
            /**
             * 脉率最小值
             */
            val minPR =
                SpUtils.getDeviceInfo(activity, 10)!!.toInt()
            val isPR = SpUtils.getPrSwitch(activity)
            // Out of range means strictly outside [min, max] from keys 10 and 9. With min 50 and
            // max 120, readings of 49 and 121 alarm, and 50 and 120 do not. Both keys must parse
            // as Int.
            val isRange = pr < minPR || pr > maxPR
            return isSpo2ReminderStyle(activity) && isPR && isRange && leadState == 1 && isRealTimeFragment(activity)
        }

        /**
         * 提醒类型：
         * 0为SPO2，传递0
         * 1为PR，传递1
         * 2为动作，传递2
         * 3为无效，传递3
         */
        fun isBabyO2Reminder(
            activity: BaseActivity,
            isType: Int,
            spo2: Int,
            pr: Int,
            movingNoValue: String,
            leadState: Int
        ): Boolean {
            /**
             * 充电盒style
             */
            val isBox = isStationBox(activity)


            // A lead state other than 1, or any visible fragment other than BabyRealTimeFragment,
            // rules out every alarm type before any stored setting is read.
            if (leadState != 1 || !isBabyFragment(activity)){
                return false
            }

            when (isType) {
                0 -> {
                    /**
                     * SPO2阀值Number
                     */
                    val spo2Number =
                        SpUtils.getDeviceInfo(
                            activity,
                            3
                        )!!.toInt()
                    val isSpo2 = SpUtils.getSpO2Switch(activity)
                    return if (isSpo2) {
                        if (isBox) {
                            // For a station box, the SpO2 alarm comes from
                            // ByteArrayUtils.string16ToByte2 on movingNoValue at index 1, and the
                            // spo2 reading and key-3 threshold are not used.
                            ByteArrayUtils.string16ToByte2(
                                movingNoValue, 1
                            )
                        } else {
                            // Other devices use the same strictly-below test as isSpo2Reminder
                            // against the key-3 threshold.
                            spo2 < spo2Number
                        }
                    } else {
                        false
                    }
                }
                1->{
                    /**
                     * 脉率最大值
                     */
                    val maxPR =
                        SpUtils.getDeviceInfo(activity, 9)!!.toInt()
                    /**
                     * 脉率最小值
                     */
                    val minPR =
                        SpUtils.getDeviceInfo(activity, 10)!!.toInt()

                    val isPR = SpUtils.getPrSwitch(activity)
                    return if (isPR) {
                        if (isBox) {
                            // For a station box, the PR alarm comes from index 2 of movingNoValue.
                            // Other devices use the strictly-outside [min, max] range test.
                            ByteArrayUtils.string16ToByte2(movingNoValue, 2)
                        } else
                            pr < minPR || pr > maxPR
                    } else {
                        false
                    }
                }
                2->{
                    // Motion alarms apply only to a station box. They need index 3 of
                    // movingNoValue, the station-box model and the motion switch, all true.
                    return if (ByteArrayUtils.string16ToByte2(movingNoValue, 3) && isBox && SpUtils.getMotionSwitch(activity)) {
                        true
                    } else {
                        false
                    }
                }
                3->{
                    // The no-value alarm is also limited to a station box. It needs index 0 of
                    // movingNoValue and the no-values switch on.
                    return if (ByteArrayUtils.string16ToByte2(movingNoValue, 0) && isBox && SpUtils.getNoValuesSwitch(activity)) {
                        true
                    } else {
                        false
                    }
                }
            }
            // Any type outside 0 to 3 gives false.
            return false
        }


        /**
         * 是否是选中的device连接
         */
        fun isSelectO2Device(name: String):Boolean{
           var isMachOn = false
           // An exact match against any APP_DEVICES entry makes the name valid. The loop keeps
           // scanning after a match without changing the result.
           for (selectDEvice in APP_DEVICES){
                if (name == selectDEvice){
                    isMachOn = true
                }
            }

            // Names that fail the list can still pass as "o2" or "o2m", so those two spellings are
            // accepted even when APP_DEVICES lacks them.
            return  isMachOn || replaceOnlineErrorName(name)
        }

        /**
         * 针对线上o2错误提示
         */
        private fun replaceOnlineErrorName(name:String):Boolean{
            return if (TextUtils.isEmpty(name)){
                false
            }else{
                name == "o2" || name == "o2m"
            }
        }

        /**
         * 名字包含SAVE_DEVICES中任一项的设备
         */
        fun isO2SaveDevice(name: String): Boolean {
            var isSaveDevice = false
            // A substring match, not equality: the name passes when any SAVE_DEVICES entry occurs
            // anywhere inside it, including with a serial suffix after it.
            for (device in SAVE_DEVICES) {
                if (name.contains(device)){
                    isSaveDevice = true
                }
            }
            return isSaveDevice
        }


        /**
         * 是否连续快速点击到第5次
         */
        private fun isQuickClick(): Boolean {
            // Moves the previous call time into lastClickTime before reading the clock, so diff is
            // the gap between this tap and the one before. On the first call ever, lastClickTime
            // is 0 and the gap is huge.
            lastClickTime = currentTime
            currentTime = System.currentTimeMillis()
            val diff = currentTime - lastClickTime
            // A gap of 1 to 299 ms extends the run. A gap of 0 ms, or of 300 ms or more, restarts
            // it at 0. The first tap of a run leaves clickCount at 0, so true comes on the sixth
            // rapid tap, when the count reaches exactly 5. A seventh tap gives 6 and false.
            if (diff in 1..299) { //是一次连续事件
                clickCount++
            } else {
                clickCount = 0
            }
            LogUtils.e(this, "执行次数：" + clickCount)
            if (clickCount == 5) {
                return true
            }
            return false
        }

        /**
         * 判断当前设置模式
         */
        fun setModel(context: Context): String {
            // Maps device-info key 8 to a mode label. "0", "1" and "2" give the three mode
            // strings. Empty, null or any other value gives an empty string.
            var mode = ""
            val model = SpUtils.getDeviceInfo(context, 8)
            if (!TextUtils.isEmpty(model)) {
                when (model) {
                    "0" -> {
                        mode = context.getString(R.string.standard)
                    }
                    "1" -> {
                        mode = context.getString(R.string.always_off)
                    }
                    "2" -> {
                        mode = context.getString(R.string.always_on)
                    }
                }
            }
            return mode
        }

        /**
         * 判断当前屏幕亮度
         */
        fun setScreenBrightness(context: Context): String {
            var mode = ""
            // Device-info key 17 picks BRIGHTNESS positions 0 to 2, so that array needs at least
            // three entries. Any other value gives an empty string.
            val level = SpUtils.getDeviceInfo(context, 17)
            if (!TextUtils.isEmpty(level)) {
                when (level) {
                    "0" -> {
                        mode = context.getString((BRIGHTNESS[0]))
                    }
                    "1" -> {
                        mode = context.getString((BRIGHTNESS[1]))
                    }
                    "2" -> {
                        mode = context.getString((BRIGHTNESS[2]))
                    }
                }
            }
            return mode
        }


        /**
         * 封装
         * 温馨提示文本框
         */
        fun showHintDialog(
            activity: BaseActivity,
            title: Int,
            content: Int,
            btn: Int
        ) {
            // Any dialog already tagged "PiDialog" is removed in the same transaction that shows
            // the new one, so at most one such dialog stays up. addToBackStack lets the back
            // button pop it.
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            var fragment: Fragment? =
                activity.supportFragmentManager.findFragmentByTag("PiDialog")
            if (fragment != null) {
                transaction.remove(fragment)
            }
            transaction.addToBackStack(null)
            val propertyDialog = HintTipDialog(title, content, btn)
            propertyDialog.show(transaction, "PiDialog")
        }

        /**
         * 对于设置值实时显示
         * @param leadState 0提示  2无信号  其他不显示
         */
        fun setLeadState(context: Context, leadState: Int, textView: TextView) {
            // Lead state 0 shows the fingertip hint, with its own wording for type 5. Lead state 2
            // shows the no-signal text. Every other state hides the view and also sets its text to
            // empty.
            textView.visibility = View.VISIBLE
            var showText = ""
            if (leadState == 0) {
                showText = if (SpUtils.getDeviceType(context) != 5) {
                    context.getString(R.string.lead_state_tip)
                } else {
                    context.getString(R.string.baby_lead_state_tip)
                }
            } else if (leadState == 2) {
                showText = context.getString(R.string.no_signal)
            } else {
                textView.visibility = View.INVISIBLE
            }
            textView.text = showText
        }

        /**
         * 判断是否需要升级
         * @param lastVersion 服务器返回的最新版本号
         * @param curVersion 设备固件版本号
         * @return 是否需要提示升级
         */
        fun isUpdateAvailable(lastVersion: String, curVersion: String): Boolean {
            // Versions are compared part by part as integers: major, then minor, then patch. For
            // example, "1.10.0" against "1.9.2" has an equal major part, and 10 > 9 gives true.
            // When the first two parts match, a missing third part gives false. Every part read
            // must parse as an Int.
            if (lastVersion.isEmpty() || curVersion.isEmpty()) {
                return false
            }
            val last = lastVersion.split("\\.".toRegex())
            val cur = curVersion.split("\\.".toRegex())
            val lastOne = last[0].toInt()
            val curOne = cur[0].toInt()
            // A newer major version returns true before any other part is parsed. A lower major
            // version reaches the end and gives false, because its text differs from the other
            // major part.
            if (lastOne > curOne) {
                return true
            } else if (lastOne <= curOne) {
                if (last[0] == cur[0]) {
                    // The second part is read only when the major texts match, so both versions
                    // need at least two parts then. For example, "2.1" against "2.0" gives true,
                    // and "2.0.3" against "2.0.1" reaches the third-part check and gives true.
                    val lastTwo = last[1].toInt()
                    if (lastTwo > cur[1].toInt()) {
                        return true
                    } else if (last[1] == cur[1] && last.size > 2 && cur.size > 2) {
                        val lastThree = last[2].toInt()
                        return lastThree > cur[2].toInt()
                    }
                }
            }
            return false
        }


        /**
         * 动态改变颜色
         */
        fun getStyleColor(context: Context, isDark: Boolean): Int {
            // Types 4, 8 and 9 use indigo, 5 the baby colours, 6 teal and 7 orange. Any other type
            // keeps the blue default pair.
            var lightColor = R.color.light_blue
            var darkColor = R.color.dark_blue
            when (SpUtils.getDeviceType(context)) {
                4, 8, 9 -> {
                    lightColor = R.color.indigo_primary
                    darkColor = R.color.indigo_primary_dark
                }
                5 -> {
                    lightColor = R.color.baby_color_primary
                    darkColor = R.color.baby_color_dark
                }
                6 -> {
                    lightColor = R.color.teal_primary
                    darkColor = R.color.teal_dark
                }
                7 -> {
                    lightColor = R.color.orange_bg
                    darkColor = R.color.dark_orange
                }
            }
            // isDark true returns the light resource of the pair and false returns the dark one.
            if (isDark) {
                return ContextCompat.getColor(context, lightColor)
            }
            return ContextCompat.getColor(context, darkColor)
        }

        /**
         * 显示PR是导联图标
         */
        fun isPrReminderStyle(context: Context): Boolean {
            // Types 0, 4 and 6 always pass. Any other type passes only through isNewOxylink, which
            // needs type 9 with firmware 1.1.1 or later, so type 9 at 1.0.5 gives false.
            return when (SpUtils.getDeviceType(context)) {
                0, 6, 4 -> {
                    true
                }
                else -> {
                    isNewOxylink(context)
                }
            }
        }

        /**
         * 是否是马达为4个字节数据的血氧设备
         */
        fun isUIMotorO2Style(context: Context): Boolean {
            // Types 1, 2, 3 and 8 use the four-byte motor data. Every other type gives false.
            return when (SpUtils.getDeviceType(context)) {
                1, 2, 3, 8 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是RT血氧的新设备，之前的为2个字节数据
         */
        fun isO2Style(context: Context): Boolean {
            // Types 4, 5, 6 and 10 use the newer real-time data layout, and every other type the
            // older two-byte form. Like the checks below, this reads the stored device type fresh
            // on each call.
            return when (SpUtils.getDeviceType(context)) {
                4, 5, 6, 10 -> {
                    true
                }
                else->{
                    false
                }
            }
        }

        /**
         * 是否是实时界面设备
         */
        fun isReminderStyle(context: Context): Boolean {
            // A fixed set of types (4, 5, 6, 8, 9). Any other stored value, including an unset
            // one, gives false.
            return when (SpUtils.getDeviceType(context)) {
                4, 5, 6, 9, 8 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是显示实时界面
         */
        fun isRealTimeStyle(context: Context): Boolean {
            // Types 0, 5, 6 and 9 show the real-time screen. Type 4 is not in this set, although
            // it is in isReminderStyle's set.
            return when (SpUtils.getDeviceType(context)) {
                5, 6, 0, 9 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是发送下位机数据的设备样式
         */
        fun isSendBleStyle(context: Context): Boolean {
            // The same set as isRealTimeStyle plus type 3.
            return when (SpUtils.getDeviceType(context)) {
                5, 6, 0, 9, 3 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是详情里面的curve界面（excel）
         */
        fun isChartStyle(context: Context): Boolean {
            // This set also controls setTextColor: in PDF mode, these types keep black text and
            // all others get white.
            return when (SpUtils.getDeviceType(context)) {
                6, 9, 7, 5 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否使用的历史结构展示
         */
        fun isO2HistoryStyle(context: Context): Boolean {
            // Types 5, 7 and 9 use the newer history layout.
            return when (SpUtils.getDeviceType(context)) {
                5, 7, 9 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是添加了心脉，心率变异，运动结构的设备
         */
        fun isO2FiveStyle(context: Context): Boolean {
            // Types 1, 2, 3, 7 and 8 carry the extra pulse, heart-rate-variability and motion
            // data.
            return when (SpUtils.getDeviceType(context)) {
                1, 2, 3, 7, 8 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是没有添加心脉，心率变异，运动结构的设备
         * 用于PDF的OXimter中
         */
        fun isO2FourStyle(context: Context): Boolean {
            // The same set as isO2FiveStyle without type 8.
            return when (SpUtils.getDeviceType(context)) {
                1, 2, 3, 7 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是显示曲线页面的血氧云图使用的设备
         */
        fun isO2ChartStyle(context: Context): Boolean {
            // Only types 7 and 9 show the oxygen cloud chart.
            return when (SpUtils.getDeviceType(context)) {
                7, 9 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是脉率，和运动结构
         */
        fun isPrReminder(context: Context): Boolean {
            // This single-argument overload is the one sendVibrationVolume calls to send the motor
            // command for types 8 and 9. The three-argument isPrReminder above is the live PR
            // alarm check.
            return when (SpUtils.getDeviceType(context)) {
                8, 9 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 血氧界面逻辑
         * 是显示血氧提醒
         */
        fun isSpo2ReminderStyle(context: Context): Boolean {
            // Both isSpo2Reminder and the three-argument isPrReminder require the device type to
            // be in this set.
            return when (SpUtils.getDeviceType(context)) {
                4, 6, 9, 8, 0 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否警报提示
         */
        fun policeReminder(context: Context): Boolean {
            // offlineIsRealTimeReminder requires this set. It holds the same five types as
            // isSpo2ReminderStyle: 0, 4, 6, 8 and 9.
            return when (SpUtils.getDeviceType(context)) {
                0, 9, 8, 6, 4 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是指套超时
         */
        fun fingerOutStyle(context: Context): Boolean {
            // isCloseReminder uses this to add the finger switch for types 0 and 6.
            return when (SpUtils.getDeviceType(context)) {
                0, 6 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是否是波形图的设备
         */
        fun isWaveDataStyle(context: Context): Boolean {
            // Types 5, 6 and 9 show waveform data.
            return when (SpUtils.getDeviceType(context)) {
                5, 6, 9 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         *  使用新分享组件的设备
         */
        fun isShareStyle(context: Context): Boolean {
            // The same types as isO2ChartStyle (7 and 9) use the newer share component.
            return when (SpUtils.getDeviceType(context)) {
                7, 9 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         *  使用背景色为黑色
         */
        fun isChartBlackStyle(context: Context): Boolean {
            // Types 5, 6 and 9 draw charts on a black background.
            return when (SpUtils.getDeviceType(context)) {
                5, 9, 6 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 扫描广播需要过滤的设备样式
         */
        private fun isFilterStyle(context: Context):Boolean{
            // Types 5, 6 and 10 make deviceFoundConnect read the id from hex offset 16 instead of
            // leaving it empty.
            return when(SpUtils.getDeviceType(context)){
                 5, 6, 10 ->{
                     true
                 }
                else->{
                    false
                }
            }
        }

        /**
         * 是阀值提示的设备
         */
        fun isThresholdReminder(context: Context): Boolean {
            // Only types 5 and 6 show threshold hints.
            return when (SpUtils.getDeviceType(context)) {
                5, 6 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }


        /**
         * 某些设备无信号的时候没有0，故需要特殊处理
         */
        fun isNoPiLeadState(context: Context): Boolean {
            // Types 4 and 8 get special handling for the no-signal lead state.
            return when (SpUtils.getDeviceType(context)) {
                8, 4 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * 是图表状态的设备
         */
        fun isChartState(context: Context): Boolean {
            // Types 0, 4 and 8 are treated as chart-state devices.
            return when(SpUtils.getDeviceType(context)){
                0, 4, 8 -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        }


        /**
         * 是BabyO2设备
         */
        fun isDeviceBabyO2(context: Context): Boolean {
            // Compares connect_device_model with 5, the same field isStationBox reads, and not the
            // device type that the style checks above read.
            val model = SpUtils.getInt(context, "connect_device_model")
            if (model == 5) {
                return true
            }
            return false
        }

        /**
         * 设置提示信息
         * */
        fun settingHintDialog(context: Context, isParameter: Boolean, type: Int) {
            // Does nothing when isParameter is false. Otherwise it plays one beep and vibration
            // through startVibratorVoice before showing the dialog.
            if (isParameter) {
                startVibratorVoice(context)
                // Types 0 to 3 show a single string. Type 4 builds HTML with a bold middle phrase
                // and line breaks between three dash-led items. Any other type shows an empty
                // message under the notice title.
                val showText = when (type) {
                    0 -> context.getString(R.string.switch_oxygen_hint)
                    1 -> context.getString(R.string.kids_figure_hint)
                    2 -> context.getString(R.string.offline_reminder_hint)
                    3 -> context.getString(R.string.switch_pr_hint)
                    4 -> Html.fromHtml(
                        StringBuilder()
                            .append("- ")
                            .append(context.getString(R.string.alarm_notice_21))
                            .append("<b>")
                            .append(context.getString(R.string.alarm_notice_22))
                            .append("</b>")
                            .append("<br/>")
                            .append("- ")
                            .append(context.getString(R.string.alarm_notice_3))
                            .append("<br/>")
                            .append("- ")
                            .append(context.getString(R.string.alarm_notice_4))
                            .toString()
                    )
                    else -> ""
                }
                AlertDialog.Builder(context)
                    .setTitle(R.string.notice)
                    .setMessage(showText)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.create()
                    .show()
            }
        }


        /**
         * 是否播放声音提醒
         * 播放提示 true
         */
        fun isVolumeVis(activity: BaseActivity, tvText: TextView) {
            val audioManager =
                activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // 获取系统最大音量
            val streamMuxImum = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            var streamVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            var mode = 0f
            // The music stream volume as a fraction of its maximum, with warnings below 0.3. For
            // example, volume 4 of 15 gives about 0.27 and shows the red warning, while 5 of 15
            // gives about 0.33 and hides it.
            mode= streamVolume / streamMuxImum.toFloat()
            if (mode<0.3){
                tvText.visibility = View.VISIBLE
                tvText.text = activity.getString(R.string.volume_tip)
                tvText.setTextColor(Color.RED)
            }else{
                tvText.visibility = View.INVISIBLE
            }
        }

        /**
         * 是否屏幕右上角图标
         * 样式播放提示 true
         */
        fun isNewBabyVolumeVis(activity: BaseActivity, img: ImageView) {
            val audioManager =
                activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // 获取系统最大音量
            val streamMuxImum = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            var streamVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            var mode = 0f
            mode= streamVolume / streamMuxImum.toFloat()
            // The corner icon uses the same 0.3 cut-off. It also needs an active alarm switch from
            // isCloseAllReminder and a live BLE connection, or it stays INVISIBLE.
            if (mode<0.3 && isCloseAllReminder(activity) && BleUtils.isConnectState()){
                img.visibility = View.VISIBLE
            }else{
                img.visibility = View.INVISIBLE
            }
        }

        /**
         * 是否是Alarm reminder on 且底下有文字提示 低于百分之30
         */
        fun isLowerVolume(context: Context):Boolean{
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val streamMuxImum = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            var streamVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            var mode = 0f
            mode= streamVolume / streamMuxImum.toFloat()
            // The same 0.3 cut-off on the music stream.
            var isAhead = mode<0.3

            // Adds the station-box condition to isNewBabyVolumeVis's test and returns the result
            // instead of changing a view.
            return isAhead && isStationBox(context) && isCloseAllReminder(context) && BleUtils.isConnectState()
        }

        /**
         * BabyO2 屏幕转跳转至离线界面提示情况
         */
        fun isStopVolumeVis(
            activity: BaseActivity,
            tvText: TextView,
            stopText: TextView
        ) {
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // 获取系统最大音量
            val streamMuxImum = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            var mode = 0f
            mode = streamVolume / streamMuxImum.toFloat()
            // The low-volume warning stays hidden while stopText is visible, so the two messages
            // never show at once.
            if (mode < 0.3 && stopText.visibility!=View.VISIBLE) {
                tvText.visibility = View.VISIBLE
                tvText.text = activity.getString(R.string.volume_tip)
                tvText.setTextColor(Color.RED)
            } else {
                tvText.visibility = View.INVISIBLE
            }
        }


        /**
         * 首页底部状态栏选择
         */
        fun initNavigationColor(
            context: Context,
            modelType: Int,
            navigation: BottomNavigationView
        ) {
            // Defaults give item 0 the history label and icon and item 1 the dashboard ones. Type
            // 5 swaps them, so there item 0 reads dashboard and item 1 reads history. The item ids
            // stay 0 and 1 either way.
            var history = R.string.history
            var iconHistory = R.drawable.history_selected
            var dashboard = R.string.dashboard
            var iconDash = R.drawable.dashboard_selected
            // The unchecked state comes first and pairs with the divider colour. The checked state
            // pairs with stateLead, the per-type accent.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )
            var stateLead = R.color.light_blue
            LogUtils.e(this, "设备类型：$modelType")
            when (modelType) {
                4, 8, 9 -> {
                    stateLead = R.color.indigo_primary
                }
                5 -> {
                    stateLead = R.color.baby_color_primary
                    dashboard = R.string.history
                    iconDash = R.drawable.oxi_history_selected
                    history = R.string.dashboard
                    iconHistory = R.drawable.dashboard_selected
                }
                6 -> {
                    stateLead = R.color.teal_primary
                }
                7 -> { //颜色为橙色
                    stateLead = R.color.orange_bg
                }
            }
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.divider), ContextCompat.getColor(
                    context,
                    stateLead
                )
            )
            val colorState = ColorStateList(states, colors)
            navigation.itemTextColor = colorState
            navigation.itemIconTintList = colorState
            /**
             * 历史
             */
            navigation.menu.add(0, 0, 0, history)
            navigation.menu.findItem(0).setIcon(iconHistory)

            /**
             * 仪表盘
             */
            navigation.menu.add(0, 1, 1, dashboard)
            navigation.menu.findItem(1).setIcon(iconDash)

            /**
             * 设置
             */
            navigation.menu.add(0, 2, 2, R.string.settings)
            // Items 2 and 3 are found by position, and items 0 and 1 by id. Both ways find the
            // same items because each id equals its insertion order.
            navigation.menu.getItem(2).setIcon(R.drawable.settings_selected)

            /**
             * 发现
             */
            navigation.menu.add(0, 3, 3, R.string.discover)
            navigation.menu.getItem(3).setIcon(R.drawable.discover)
        }


        /**
         * 适配O2Ring发现设备
         */
        fun deviceFoundConnect(context: Context, result: ScanResult): Boolean {
            // Hex text of the raw scan record. The record must be present because of the !!
            // assertion.
            val source = ByteArrayUtils.bytesToHex(result.scanRecord!!.bytes)
            val dType = SpUtils.getDeviceType(context)
            var start = 0
            var end = 0
            var deviceId = ""
            // Type 4 reads hex characters 10 to 15, which are bytes 5 to 7. Filter-style types
            // read characters 16 to 21. Any other type leaves start and end at 0, which gives an
            // empty id and so false.
            when (dType) {
                4 -> {
                    start = 10
                    end = start + 6
                }
                else -> {
                    if (isFilterStyle(context)) {
                        start = 16
                        end = start + 6
                    }
                }
            }

            deviceId = source.substring(start, end)
            LogUtils.e(this, "过滤后：$source")
            LogUtils.e(this, "过滤后：$deviceId")
            // The six hex characters are compared with a fixed value, case-sensitively, so
            // bytesToHex has to produce the same uppercase letters for a match.
            if (deviceId == "4EF301") {
                return true
            }

            return false
        }

        /**
         * 根据branchCode跳转帮助页面
         */
        fun startActivityOrAction(activity: BaseActivity) {
            // An empty branch code means no navigation. Otherwise the type starts at 0 for the FAQ
            // web page, and a code listed in BRABCH_CODES_BUI switches it to 1 for the sleep help
            // screen.
            val branchCode = SpUtils.getString(activity, "device_branchCode")
            var isType: Int
            if (!TextUtils.isEmpty(branchCode)) {
                isType = 0
                for (item in BRABCH_CODES_FAQ) {
                    if (branchCode == item) {
                        isType = 0
                    }
                }
                for (item in BRABCH_CODES_BUI) {
                    if (branchCode == item) {
                        isType = 1
                    }
                }
                when (isType) {
                    0 -> { //FAQ
                        // connect_device_model indexes DEVICE_HELP_FAQ, so that array needs an
                        // entry at every model value that can be stored.
                        val deviceModel =
                            SpUtils.getInt(activity, "connect_device_model")!!
                        activity.showActivity(
                            WebViewActivity::class.java,
                            "2",
                            DEVICE_HELP_FAQ[deviceModel]
                        )
                    }
                    1 -> { //跳转
                        activity.showActivity(SleepHelpActivity::class.java)
                    }
                }
                LogUtils.e(this, "branchCode：$branchCode")
                LogUtils.e(this, "branchCode：$isType")
            }
        }


        /**
         * 使需要按钮显示消失
         */
        fun setVisAction(activity: BaseActivity, button: Button, img: ImageView) {
            val branchCode = SpUtils.getString(activity, "device_branchCode")
            // Hides both views when the stored code is listed. No branch makes them visible again,
            // so a view stays GONE once hidden.
            if (!TextUtils.isEmpty(branchCode)) {
                for (code in BRABCH_CODES_GONE) {
                    if (branchCode == code) {
                        button.visibility = View.GONE
                        img.visibility = View.GONE
                    }
                }
            }
        }


        /**
         * 获取传递连接设备的idx
         */
        fun getDeviceModel(model: String): Int {
            // Returns the index of the first exact match in APP_DEVICES. An unknown name also
            // returns 0, the same result as a match on the first entry.
            for (i in APP_DEVICES.indices) {
                if (model == APP_DEVICES[i]) {
                    return i
                }
            }
            return 0
        }


        /**
         * 判断设备类型字符串不同格式问题
         */
        private fun subDeviceType(devicesName: String): String {
            // Removes every space, then the last four characters. For example, "ABC 1234" becomes
            // "ABC1234" and then "ABC". The name needs at least four characters once spaces are
            // gone, or substring throws.
            val data = devicesName.replace(" ", "")
            return data.substring(0, data.length - 4)
        }

        /**
         * 获取序列号后四位，默认0000
         */
        private fun getLastSnLength4(deviceSn: String): String {
            // Needs more than four characters. An SN of exactly four characters also falls back to
            // "0000".
            if (deviceSn.isNotEmpty() && deviceSn.length > 4) {
                return deviceSn.substring(
                    deviceSn.length - 4,
                    deviceSn.length
                )
            }
            return "0000"
        }

        /**
         * 云会员一个月，控件显示
         */
        fun setCloudMonth(
            context: Context,
            rlMonth: RelativeLayout,
            button: AppCompatButton,
            textView: TextView,
            isBuyMember: Boolean
        ) {
            // Does nothing while logged out. A trial flag of "1" or any member id hides the
            // one-month row, disables the button under the buy label, and writes the expiry date
            // from user info slot 3.
            if (SpUtils.isLogin(context)) {
                val isTrail = SpUtils.getUserInfo(context, 4) //试用标记

                val memberId = SpUtils.getUserInfo(context, 2) //有没有购买为云会员标记

                if ((isTrail == "1") || memberId!!.isNotEmpty()) {
                    rlMonth.visibility = View.GONE
                    button.isEnabled = false
                    button.text = context.getString(R.string.buy_action)

                    val expireTime = SpUtils.getUserInfo(context, 3)
                    val data = DateUtils.getExpireDate(expireTime!!)
                    textView.text = context.getString(R.string.expire_time)
                        .plus(" ")
                        .plus(data)


                    // The expiry text is visible only for members, so a trial user without a
                    // member id gets GONE from isVisibility.
                    textView.visibility = isVisibility(context)
                } else {
                    rlMonth.visibility = View.VISIBLE
                    button.isEnabled = true
                    button.text = context.getString(R.string.try_action)
                }

                //重新设置使用状态
                if (isBuyMember) {
                    // Runs last, so isBuyMember re-enables the buy button even after the trial or
                    // member branch disabled it.
                    button.isEnabled = true
                    button.text = context.getString(R.string.buy_action)
                }

            }
        }


        /**
         * 是会员
         */
        private fun isLoginMember(context: Context): Boolean {
            // Member means logged in with a non-empty member id in user info slot 2. Slot 2 must
            // be non-null once logged in because of the !! assertion.
            if (SpUtils.isLogin(context)) { //登录云账号
                val memberId = SpUtils.getUserInfo(context, 2)
                if (memberId!!.isNotEmpty()) { //购买过云会员
                    return true
                }
            }
            return false
        }

        /**
         * 历史需要更新的记录数
         */
        fun isRecordsUpdate(context: Context): Boolean {
            // Needs membership and the backup_switch_state flag on. Being logged in alone is not
            // enough.
            if (isLoginMember(context)) { //是会员
                val backupState = SpUtils.getBoolean(context, "backup_switch_state")
                if (backupState!!) { //开启备份状态
                    return true
                }
            }
            return false
        }


        /**
         * 会员可见，否则隐藏
         */
        fun isVisibility(context: Context): Int {
            return if (isLoginMember(context)) { //是会员
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * 清空所有用户信息
         */
        fun clearAllUserInfo(
            activity: BaseActivity
        ) {
            // Clears the saved user info and authorization config, resets upload status in the
            // database, removes four preference keys, and then finishes the activity.
            SpUtils.clearConfig (activity, "save_user_info")
            SpUtils.clearConfig(activity, "Authorization")
            DbSQLiteUtils.getInstance.clearUploadStatusSleep()

            PreferenceUtils.removeStrPreferences(activity, "new_user_id")
            PreferenceUtils.removeStrPreferences(activity, "new_token")
            PreferenceUtils.removeStrPreferences(activity, "new_user_name")
            PreferenceUtils.removeStrPreferences(activity, "email")
            activity.finish()
        }

        /**
         * The same clearing steps in the same order, but it calls listener instead of finishing,
         * so the caller decides what happens next.
         */
        fun clearAllUserInfo(
            activity: BaseActivity,
            listener:()->Unit
        ) {
            SpUtils.clearConfig (activity, "save_user_info")
            SpUtils.clearConfig(activity, "Authorization")
            DbSQLiteUtils.getInstance.clearUploadStatusSleep()

            PreferenceUtils.removeStrPreferences(activity, "new_user_id")
            PreferenceUtils.removeStrPreferences(activity, "new_token")
            PreferenceUtils.removeStrPreferences(activity, "new_user_name")
            PreferenceUtils.removeStrPreferences(activity, "email")
            listener()
        }


        /**
         * 获取用户头像
         * 判断是否是VIP用户
         */
        fun showUserIcon(context: Context, icon: ImageView, linearVip: LinearLayout) {
            // When logged in, a stored icon path loads through Glide, an empty path gives the
            // default avatar, and the VIP row shows only with a member id. When logged out, the
            // unsigned avatar shows and the VIP row is hidden.
            if (SpUtils.isLogin(context)) {
                val iconPath = SpUtils.getString(context, "user_icon")
                val memberId = SpUtils.getUserInfo(context, 2)
                LogUtils.e(this, "linearVip：$memberId")
                if (iconPath!!.isEmpty()) {
                    icon.setImageResource(R.drawable.user_default)
                } else {
                    Glide.with(context).load(iconPath).into(icon)
                }
                if (memberId!!.isNotEmpty()) {
                    linearVip.visibility = View.VISIBLE
                } else {
                    linearVip.visibility = View.GONE
                }
            } else {
                icon.setImageResource(R.drawable.user_unsigned_default)
                linearVip.visibility = View.GONE
            }
        }

        /**
         * 显示历史备份 状态
         */
        fun showBackupStatus(context: Context, textView: TextView) {
            // Only members see the backup label, which reads on or off from backup_switch_state.
            // Other users get GONE.
            if (isLoginMember(context)) { //是会员
                val backupState = SpUtils.getBoolean(context, "backup_switch_state")
                if (backupState!!) {
                    textView.text = context.getString(R.string.on)
                } else {
                    textView.text = context.getString(R.string.off)
                }
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }


        /**
         * 显示历史记录数目
         */
        fun showRecordsNumber(context: Context, textView: TextView) {
            // Members see the view. With backup off it shows the interrupted label. Everyone else
            // gets GONE.
            if (isLoginMember(context)) { //是会员
                textView.visibility = View.VISIBLE
                val backupState = SpUtils.getBoolean(context, "backup_switch_state")
                if (backupState!!) {
                    SpUtils.getLong(context, "sync_finish_time")!!
                } else {
                    textView.text = context.getString(R.string.update_interrupter)
                }
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * 相册选取图片
         */
        fun galleryPictures(activity: BaseActivity) {
            // Opens the gallery for exactly one image with the camera allowed, then compresses it
            // and crops it square. The result comes back under request code 188, so the host's
            // result handler has to check for that code.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true) //是否显示相机
                .isZoomAnim(true) //开启动画
                .compress(true) // 是否压缩
                .minimumCompressSize(100) // 小于多少KB压缩
                .enableCrop(true) //编辑图片
                .withAspectRatio(1, 1) //裁剪比例
                .forResult(188)
        }

        /**
         * 相册选取图片
         */
        fun galleryPictures(fragment: Fragment) {
            // The same options, started from the fragment instead of the activity.
            PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true) //是否显示相机
                .isZoomAnim(true) //开启动画
                .compress(true) // 是否压缩
                .minimumCompressSize(100) // 小于多少KB压缩
                .enableCrop(true) //编辑图片
                .withAspectRatio(1, 1) //裁剪比例
                .forResult(188)
        }


        /**
         * Glide处理图片加载
         * @param type 1:设置宝宝头像，其他:设置用户头像
         */
        fun showGlideIcon(context: Context, type: Int, data: Intent, userIcon: ImageView) {
            // Only the first picked item is used, so the list must be non-empty. Nothing is shown
            // or saved unless that image is both cropped and compressed.
            val result = PictureSelector.obtainMultipleResult(data) //获取返回的图片地址集合
            if (result[0].isCut && result[0].isCompressed) {
                val path =
                    result[0].compressPath //返回压缩的图片地址
                // Type 1 shows the compressed image circle-cropped and stores its path under
                // user_baby_icon. Any other type shows it uncropped under user_icon, the key
                // showUserIcon reads.
                if (type == 1) {
                    Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userIcon)
                    SpUtils.putString(context, "user_baby_icon", path)
                } else {
                    Glide.with(context).load(path).into(userIcon)
                    SpUtils.putString(context, "user_icon", path)
                }
                LogUtils.e(this, "path：$path")
            }
        }

        /**
         * 设置EditText图标
         */
        fun setDrawableImage(context: Context, view: EditText, resId: Int) {
            // The drawable must exist for resId because of the !! assertion.
            val drawableLeft = ContextCompat.getDrawable(context, resId)!!
            drawableLeft.setBounds(0, 0, 65, 65) //第一0是距左边距离，第二0是距上边距离，65分别是长宽
            view.setCompoundDrawables(drawableLeft, null, null, null) //只放左边
        }

        /**
         * 判断网络是否连接上
         */
        @SuppressLint("MissingPermission")
        fun isNetworkConnected(context: Context?): Boolean {
            // A null context, or no active network, gives false. Otherwise the result is whether
            // the active network is available.
            if (context != null) {
                val mConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mNetworkInfo = mConnectivityManager.activeNetworkInfo
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable
                } else {
                    return false
                }
            }
            return false
        }

        /**
         * 第一次注册判断条件
         */
        fun registerJudge(
            activity: BaseActivity,
            name: EditText,
            email: EditText,
            password: EditText,
            againPassword: EditText
        ): Boolean {
            // Checks stop at the first failure, which shows its own snackbar: name present, valid
            // email format, password of at least six characters, then exact match of the
            // confirmation, case included.
            val realName = name.text.toString()
            val accountEmail = email.text.toString()
            val firstPwd = password.text.toString()
            val againPwd = againPassword.text.toString()

            if (TextUtils.isEmpty(realName)) { //为空提示
                activity.showSnackBar(R.string.name_null)
                return false
            }

            if (TextUtils.isEmpty(accountEmail) || !Patterns.EMAIL_ADDRESS.matcher(
                    accountEmail
                ).matches()
            ) { //邮箱为空／邮箱格式不正确，提示操作
                activity.showSnackBar(R.string.error_invalid_email)
                return false
            }
            if (TextUtils.isEmpty(firstPwd) || firstPwd.length < 6) {
                activity.showSnackBar(R.string.error_invalid_password)
                return false
            }

            if (firstPwd.isNotEmpty() && firstPwd != againPwd) {
                activity.showSnackBar(R.string.confirm_pwd_dismatch)
                return false
            }
            return true
        }

        /**
         * 登录判断条件
         */
        fun loginJudge(activity: BaseActivity, email: EditText, password: EditText): Boolean {
            // The same email and password checks as registerJudge, in the same order, with no name
            // or confirmation check.
            val accountEmail = email.text.toString()
            val firstPwd = password.text.toString()

            if (TextUtils.isEmpty(accountEmail) || !Patterns.EMAIL_ADDRESS.matcher(
                    accountEmail
                ).matches()
            ) { //邮箱为空／邮箱格式不正确，提示操作
                activity.showSnackBar(R.string.error_invalid_email)
                return false
            }
            if (TextUtils.isEmpty(firstPwd) || firstPwd.length < 6) {
                activity.showSnackBar(R.string.error_invalid_password)
                return false
            }
            return true
        }


        /**
         * 设置Sn、硬件版本
         */
        fun sendCode(
            activity: BaseActivity,
            isAll: Boolean,
            burnSn: EditText,
            burnVer: TextView,
            burnCode: EditText
        ) {
            // isAll builds a config of kind 7 carrying SN, hardware and branch code. Otherwise the
            // kind is 1 for SN only, 2 for hardware only, and 3 for both.
            var sn = burnSn.text.toString()
            var hardware = burnVer.text.toString()
            var branchCode = burnCode.text.toString()
            var burnConfig: FactoryConfigDto? = null
            if (isAll) {
                // With all three fields empty, the snackbar shows, burnConfig stays null, and
                // nothing is sent.
                if (sn.isEmpty() && hardware.isEmpty() && branchCode.isEmpty()) {
                    activity.showSnackBar("请输入SN号或硬件版本或BranchCode")
                } else {
                    // An empty SN or branch code falls back below; a typed one of the wrong length
                    // stops the burn.
                    if (sn.isNotEmpty() && sn.length != 10) {
                        activity.showSnackBar("SN号长度必须等于10")
                        return
                    } else {
                        if (branchCode.isNotEmpty() && branchCode.length != 8) {
                            activity.showSnackBar("BranchCode长度必须等于8")
                            return
                        }
                    }

                    // Empty fields fall back to the stored SN, device-info key 0 or device-info
                    // key 13. If a stored value is also empty, the fallback is "0000000000" for
                    // the SN and "A" for hardware or branch code.
                    if (sn.isEmpty()) {
                        sn = SpUtils.getSn(activity)
                        if (sn.isEmpty()) {
                            sn = "0000000000"
                        }
                    }
                    if (hardware.isEmpty()) {
                        hardware = SpUtils.getDeviceInfo(activity, 0)!!
                        if (hardware.isEmpty()) {
                            hardware = "A"
                        }
                    }
                    if (branchCode.isEmpty()) {
                        branchCode = SpUtils.getDeviceInfo(activity, 13)!!
                        if (branchCode.isEmpty()) {
                            branchCode = "A"
                        }
                    }
                    // Only the first character of the hardware text is sent, so "B2" sends 'B'.
                    burnConfig = FactoryConfigDto(
                        '\u0007',
                        sn.toCharArray(),
                        hardware[0],
                        branchCode.toCharArray()
                    )
                }
            } else {
                // In the single-field mode, the filled fields choose the kind, and with both empty
                // nothing is sent.
                if (sn.isEmpty() && hardware.isEmpty()) {
                    activity.showSnackBar("请输入SN号或硬件版本")
                } else if (sn.isNotEmpty() && hardware.isEmpty()) {
                    if (sn.length != 10) {
                        activity.showSnackBar("SN号长度必须等于10")
                        return
                    } else {
                        if (branchCode.length != 8) {
                            activity.showSnackBar("BranchCode长度必须等于8")
                        }
                    }
                    // Kind 1 carries only the SN characters.
                    burnConfig = FactoryConfigDto('\u0001', sn.toCharArray())
                } else if (sn.isEmpty() && hardware.isNotEmpty()) {
                    // Kind 2 carries only the first hardware character.
                    burnConfig =
                        FactoryConfigDto('\u0002', hardware[0])
                } else {
                    if (sn.length != 10) {
                        activity.showSnackBar("SN号长度必须等于10")
                        return
                    } else {
                        if (branchCode.length != 8) {
                            activity.showSnackBar("BranchCode长度必须等于8")
                        }
                    }
                    // Kind 3 carries the SN and the first hardware character, with no branch code.
                    burnConfig = FactoryConfigDto(
                        '\u0003',
                        sn.toCharArray(),
                        hardware[0]
                    )
                }
            }

            // A null config sends nothing. Any built config goes to the device through
            // BleInterface.
            burnConfig?.let { BleInterface.getInstance.sendBurnInfoBle(it) }

        }


        /**
         * 连接设备完成保存辅助参数信息
         */
        fun connectSuccessSaveInfo(
            context: Context,
            deviceInfo: DeviceInfoResponse.info,
            devicesName: String,
            devicesMac: String
        ) {
            // Order of steps: drop the stored vibration level, save the MAC, save the name, SN,
            // code and version, save the full device info and default name, then close the loading
            // dialog and timer and stop scanning.
            SpUtils.clearConfig(context, "vibration_level")
            val model = SpUtils.getInt(context, "connect_device_model")!!
            SpUtils.putString(context, "save_device_mac", devicesMac)
            //如果BranchCode为空，默认code为00000000
            val branchCode = if (deviceInfo.mBranchCode.isEmpty()) {
                "00000000"
            } else {
                deviceInfo.mBranchCode
            }


            // The saved name is the APP_DEVICES entry for the current model plus the SN tail. For
            // example, entry "xyz" and SN "2101230456" give "xyz 0456".
            saveDeviceChangeInfo(
                context,
                APP_DEVICES[model].plus(" ").plus(getLastSnLength4(deviceInfo.sn)),
                deviceInfo.sn,
                branchCode,
                deviceInfo.swVersion
            )

            //保存备份信息
            SpUtils.saveDeviceInfo(context, deviceInfo)
            // Receives the raw branch code from the device, not the "00000000" default used just
            // before.
            OldWithUtils.saveDefaultDeviceName(context, devicesName, deviceInfo.mBranchCode)
            // Closing the timer here means LoadingCountDownTimer never reaches its timeout path
            // after a successful connection.
            closeTimerDialog()
            BleScanUtils.getInstance.stopScanBle()
        }


        /**
         * 保存连接设备的部分辅助信息
         */
        fun saveDeviceChangeInfo(
            context: Context,
            devicesName: String,
            devicesSn: String,
            devicesCode: String,
            swVersion: String
        ) {
            // The name goes both to SpUtils and to BasePrefUtils under current_device_name.
            // device_branchCode is what startActivityOrAction and setVisAction read later.
            SpUtils.putString(context, "save_device_name", devicesName)
            SpUtils.putString(context, "save_device_sn", devicesSn)
            SpUtils.putString(context, "device_branchCode", devicesCode)
            SpUtils.putString(context, "device_Software_Ver", swVersion)
            BasePrefUtils.savePreferences(context, "current_device_name", devicesName)
            LogUtils.e(this, "设备名：$devicesName")
            LogUtils.e(this, "设备名：$devicesSn")
            LogUtils.e(this, "设备名：$devicesCode")
            LogUtils.e(this, "设备名：${SpUtils.getDeviceType(context)}")
            LogUtils.e(this, "设备名：${SpUtils.getSoftwareVer(context)}")
        }


        /**
         * 展示页面逻辑处理
         */
        /**
         * 需要蓝牙连接的设备 ---- 连接蓝牙的设备
         */
        fun isO2Connect(model: Int): Boolean {
            // Exact membership test in ISO2_DEVICES.
            for (item in ISO2_DEVICES) {
                if (model == item) {
                    return true
                }
            }
            return false
        }

        /**
         * 点对点连接设备界面样式处理
         * @param o2Ring true 关闭跳转动画
         */
        fun startConnectActivity(
            activity: Activity,
            o2Ring: Boolean,
            deviceType: Int,
            bluetooth: Bluetooth?
        ) {
            val intent = Intent(activity, ConnectActivity::class.java)
            // Converts the incoming type to the connect_device_model numbering. Types 2 and 3
            // swap, 5 becomes 7, 6 becomes 8, 10 becomes 9, 11 becomes 6, 13 becomes 5, 25 becomes
            // 0 and 29 becomes 10, and any other value stays the same. A scan of type 29 is
            // therefore stored as model 10, which isStationBox recognises.
            val changeDeviceType = when (deviceType) {
                2 -> {
                    3
                }
                3 -> {
                    2
                }
                5 -> {
                    7
                }
                6 -> {
                    8
                }
                10 -> {
                    9
                }
                11 -> {
                    6
                }
                13 -> {
                    5
                }
                25 -> {
                    0
                }
                29 -> {
                    10
                }
                else -> {
                    deviceType
                }


            }

            LogUtils.e(this, "deviceType：$deviceType")

            if (null != bluetooth) {
                intent.putExtra("object", bluetooth.device)
            }
            // The model is stored before the updater check, so it changes even when the firmware
            // update screen opens instead.
            SpUtils.putInt(
                activity,
                "connect_device_model",
                changeDeviceType
            )

            // A name containing "Updater" opens the firmware update screen with the MAC and name
            // as extras and no animation. It returns before the connect screen starts and before
            // the device-type reset.
            if (bluetooth != null && bluetooth.name.contains("Updater")) {
                val updateIntent = Intent(activity, DeviceDfuUpdateActivity::class.java)
                updateIntent.putExtra("values", bluetooth.macAddr)
                updateIntent.putExtra("data", bluetooth.name)
                activity.startActivity(updateIntent)
                activity.overridePendingTransition(0, 0)

                LogUtils.e(this, "deviceType：${bluetooth.macAddr}")
                LogUtils.e(this, "deviceType：${bluetooth.name}")
                return
            }

            activity.startActivity(intent)
            // The transition is turned off only when o2Ring is true. Otherwise the default
            // activity animation plays.
            if (o2Ring) {
                activity.overridePendingTransition(0, 0)
            }

            /**
             * 如果连接新的设备
             * 清空当前手机保存的Code
             */
            BaseUtils.saveCurrentDeviceType(-1)
        }

        /**
         * 获取当前设备连接设备名
         * @param isMax true 取ALL_DEVICES中的名字 false 取APP_DEVICES中的名字
         */
        fun replaceDeviceName(context: Context, isMax: Boolean): String {
            // Indexes by the stored device type, so both ALL_DEVICES and APP_DEVICES need an entry
            // at every type value. The type must be non-null because of the !! assertion.
            return if (isMax) { //是正式名
                ALL_DEVICES[SpUtils.getDeviceType(context)!!]
            } else {
                APP_DEVICES[SpUtils.getDeviceType(context)!!]
            }
        }

        /**
         * 获取连接的真实设备名
         */
        fun connectBleName(context: Context): String {
            // Indexes APP_DEVICES by connect_device_model, the value startConnectActivity stored
            // after remapping.
            val model = SpUtils.getInt(context, "connect_device_model")!!
            return APP_DEVICES[model]
        }

        /**
         * 启动主页
         */
        fun startMainActivity(context: Context, isOffline: Boolean) {
            /**
             * 清空当前连接设备的Code
             */
            BaseUtils.saveCurrentDeviceType(-1)
            // An online start clears the task so that MainActivity becomes the only screen. An
            // offline start keeps the back stack. The offline flag is written after startActivity.
            val intent = Intent(context, MainActivity::class.java)
            if (!isOffline) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            SpUtils.putBoolean(context, "offline_enter", isOffline)
        }

        /**
         * 去除单位中文与日文
         */
        fun isWestLanguage(): Boolean {

            // Compares only the language code, so any Chinese or Japanese locale gives false
            // whatever its region.
            return Locale.getDefault().language != Locale.CHINESE.language && Locale.getDefault().language != Locale.JAPANESE.language
        }


        /**
         * 取数集合的差集，并返回一个新集合的方法
         * @param list1 第一个集合
         * @param list2 第二个集合
         * @return 不同的元素的集合
         */
        fun differenceSet(list1: List<String>, list2: List<String>): List<String> {
            // 返回的差集
            val collection: MutableList<String> = LinkedList()
            // 遍历第一个list,如果第二个list中包含，则不加入新集合中，否则加
            for (item in list1) {
                // Keeps list1's order and repeats. Each contains call scans list2, so the cost
                // grows with the product of the two sizes. For example, [a, b, b, c] minus [b]
                // gives [a, c].
                if (!list2.contains(item)) {
                    collection.add(item)
                }
            }
            return collection
        }


        /**
         * 封装NoteDialog
         */
        fun showNoteDialog(activity: BaseActivity, fileName: String, textView: TextView) {
            // The same remove-then-show pattern as showHintDialog, under the "NoteDialog" tag. The
            // dialog opens pre-filled with the view's current text.
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            var fragment: Fragment? =
                activity.supportFragmentManager.findFragmentByTag("NoteDialog")
            if (fragment != null) {
                transaction.remove(fragment)
            }
            transaction.addToBackStack(null)
            val noteDialog = NoteDialog(textView.text.toString())
            noteDialog.show(transaction, "NoteDialog")
            noteDialog.setOnClickListener(object : NoteDialog.OnClickListener {
                override fun onClick(note: String) {
                    // On confirm, the note replaces the view's text and is saved under the key
                    // passed as fileName.
                    textView.text = note
                    SpUtils.putString(activity, fileName, note)
                }
            })
        }


        /**
         * adminMode Dialog
         */
        fun showAdminModeDialog(activity: BaseActivity, adminMode: TextView) {
            // Every call feeds isQuickClick, so only the sixth rapid tap in a run opens the
            // dialog. Slower taps just restart the count.
            val isEvent = isQuickClick()
            if (isEvent) {
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                var fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag("adminModeDialog")
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                transaction.addToBackStack(null)
                val adminModeDialog = AdminModeDialog()
                adminModeDialog.show(transaction, "adminModeDialog")

                adminModeDialog.setOnClickListener(object : AdminModeDialog.OnClickListener {
                    override fun onClick(admin: Boolean) {
                        // Refreshes the label from the stored admin_mode flag, whatever value the
                        // dialog passes as admin.
                        flushAboutUI(activity, adminMode)
                    }
                })
            }
        }

        /**
         * 设置About界面adminMode刷新UI
         */
        internal fun flushAboutUI(context: Context, adminMode: TextView) {
            // The label is visible only in admin mode, and its colour matters only then. The
            // stored flag must be non-null because of the !! assertion.
            val isAdminMode = SpUtils.getBoolean(context, "admin_mode")!!
            adminMode.setTextColor(ContextCompat.getColor(context, if (isAdminMode) R.color.light_blue else R.color.black))
            adminMode.visibility = if (isAdminMode) View.VISIBLE else View.GONE
        }

        /**
         * 下载进度Dialog的FragmentTransaction
         */
        fun initDownloadDialog(activity: BaseActivity): FragmentTransaction {
            // Returns a transaction with any old "ProgressDialog" removed and a back-stack entry
            // added, but not yet committed. The caller must show its dialog with it under the
            // "ProgressDialog" tag for a later call to find and remove it.
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            var fragment: Fragment? =
                activity.supportFragmentManager.findFragmentByTag("ProgressDialog")
            if (fragment != null) {
                transaction.remove(fragment!!)
            }
            return transaction.addToBackStack(null)
        }


        /**
         * 分离出出厂设置Dialog
         */
        fun showFactoryResetDialog(
            isType: Boolean,
            fragment: Fragment,
            activity: BaseActivity
        ) {
            // BLE refresh is switched off before the dialog opens. The transaction uses the
            // fragment's parent manager rather than the activity's.
            BleUtils.setIsRefresh(false)
            val transaction = fragment.parentFragmentManager.beginTransaction()
            var upFragment: Fragment? =
                fragment.parentFragmentManager.findFragmentByTag("factoryResetDialog")
            if (upFragment != null) {
                transaction.remove(upFragment!!)
            }
            transaction.addToBackStack(null)
            val generalDialog = GeneralResetDialog()
            // When isType is false, the dialog gets an argument 0X123 set to 0. When isType is
            // true, it gets no arguments.
            if (!isType) {
                val bundle = Bundle()
                bundle.putInt("0X123", 0)
                generalDialog.arguments = bundle
            }
            generalDialog.show(transaction, "factoryResetDialog")
            generalDialog.setOnClickListener(object : GeneralResetDialog.OnClickListener {
                override fun onClick() {
                    // On confirm, isType true restarts MainActivity with a cleared task and false
                    // finishes the activity.
                    if (isType) {
                        startMainActivity(activity, false)
                    } else {
                        activity.finish()
                    }
                }
            })
        }

        /**
         * 判断是否存CN
         */
        fun isCnUser(): Boolean {
            // Uses the region code, not the language, so a Chinese-language phone set to another
            // region gives false.
            val language = Locale.getDefault().country
            return "CN" == language
        }

        /**
         * 判断是否属于COUNTS_ISO_CODES中的国家地区
         */
        fun isCountIsoCodes(): Boolean {
            // Also uses the region code, with an exact match against each COUNTS_ISO_CODES entry.
            val language = Locale.getDefault().country
            for (item in COUNTS_ISO_CODES) {
                if (language == item) {
                    return true
                }
            }
            return false
        }

        /**
         * 获取当前VersionName
         */
        fun getVersionName(context: Context): String {
            // Any failure during the package lookup returns an empty string.
            try {
                val packageManager: PackageManager = context.getPackageManager()
                val packInfo: PackageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    0
                )
                return packInfo.versionName
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * 获取当前手机屏幕的高度值
         */
        fun getScreenValue(context: Context): Int {
            val mHeight = context.resources.displayMetrics.heightPixels
            LogUtils.e(this, "getScreenValue：$mHeight")
            return mHeight
        }

        /**
         * 获取截取图片的上下PDF边距
         * @param context
         * @param isFull 默认是横向全部截取 true
         */
        fun getPdfChartHeight(context: Context, isFull: Boolean): Int {
            var margin = 0

            val currentHeight = getScreenValue(context)
            // The ranges don't overlap, so only the height decides the band. Heights from 2050 to
            // 3000 fall into six bands, and anything outside gives 18, or 24 when isFull. For
            // example, 2340 px falls in 2301..3000 and gives 14, or 18 when isFull.
            when (currentHeight) {
                in 2200..2249 -> {
                    if (!isFull) {
                        margin = 16
                    } else {
                        margin = 20
                    }
                }
                in 2150..2199 -> {
                    if (!isFull) {
                        margin = 15
                    } else {
                        margin = 20
                    }
                }
                in 2100..2149 -> {
                    if (!isFull) {
                        margin = 16
                    } else {
                        margin = 21
                    }
                }
                in 2050..2099 -> {
                    if (!isFull) {
                        margin = 19
                    } else {
                        margin = 23
                    }
                }
                in 2250..2300 -> {
                    if (!isFull) {
                        margin = 15
                    } else {
                        margin = 20
                    }
                }
                in 2301..3000 -> {
                    if (!isFull) {
                        margin = 14
                    } else {
                        margin = 18
                    }
                }
                else -> {
                    if (!isFull) {
                        margin = 18
                    } else {
                        margin = 24
                    }
                }

            }
            return margin
        }


        /**
         * 初始化扫描页面设备列表
         */
        fun initRecycler(context: Context, recycler: RecyclerView) {
            // Each call adds another divider, so calling this twice on one RecyclerView draws two
            // dividers.
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        /**
         * 封装连接设备Dialog，处理不同设备的超时时间
         * 超时后没有结果则进行取消Dialog提醒
         */
        fun showTimerDialog(activity: BaseActivity, millis: Int) {
            // Ignored while a timer already exists. The timeout is millis times 5000 ms, so 3
            // gives 15000 ms. The product is an Int, so millis must stay at or below 429496 to
            // avoid overflow.
            if (timer == null) {
                LoadingDialog.showDialog(activity)
                timer = LoadingCountDownTimer(
                    activity, (millis * 5000)
                ).start()
            }
        }

        /**
         * 关闭连接设备超时时间
         */
        fun closeTimerDialog() {
            // Dismisses the dialog even when no timer is running, then cancels the timer and
            // clears the field so showTimerDialog can start a new one.
            LoadingDialog.dismissDialog()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        }

        /**
         * 点击之后blank需要显示
         */
        fun viewTreeObserver(
            context: Context,
            relativeLayout: RelativeLayout,
            img: ImageView,
            historyDto: HistoryDto
        ) {
            // A score of -1 hides the marker. Otherwise the listener waits for the first layout
            // pass, so the measured width is known, and removes itself so it runs only once.
            if (historyDto.mO2Score != -1) {
                //注册观察者
                relativeLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        relativeLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        relativeLayout.height
                        relativeLayout.width
                        val realWidth = relativeLayout.measuredWidth
                        // Splits the width less 15 dp into ten slots, and x is the score times 0.1
                        // slots. For example, if dp2px gives 45 px, a width of 1015 px gives 97 px
                        // per slot, and a score of 80 puts the marker at 776 px.
                        val itemMeasured = (realWidth - Utils.dp2px(context, 15F)) / 10.0
                        LogUtils.e(this@Companion, "onGlobalLayout: $realWidth")
                        LogUtils.e(this@Companion, "onGlobalLayout: $itemMeasured")
                        img.visibility = View.VISIBLE

                        val result = historyDto.mO2Score * 0.1 * itemMeasured
                        img.x = result.toFloat()
                        LogUtils.e(this@Companion, "onGlobalLayout: ${result.toFloat()}")
                        img.invalidate()
                    }
                })
            } else {
                img.visibility = View.INVISIBLE
            }
        }

        /**
         * 设备详情解释弹框
         */
        fun showAvgHelpDialog(context: Context, title: String, content: String) {
            // A plain dialog whose OK button only dismisses it.
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(
                    R.string.ok
                ) { dialog, _ -> dialog.dismiss() }
                .create().show()
        }

        /**
         * TextView设置右侧图标
         */
        fun setRightImg(context: Context, resId: Int, textView: TextView) {
            val source = ContextCompat.getDrawable(context, resId)
            // Sets only the right drawable, at its intrinsic size, and clears the other three.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, source, null)
        }

        /**
         * 开启固件更新状态
         */
        fun setStationImg(context: Context, textView: TextView) {

            // The station version icon goes on the left and the update badge on the right, each at
            // its intrinsic size.
            val left = ContextCompat.getDrawable(context, R.drawable.version_station_icon)
            val right = ContextCompat.getDrawable(context, R.drawable.update_round_have)
            textView.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
        }


        /**
         * 浏览器跳转界面
         */
        fun startActionUrl(context: Context, url: String) {
            // If no installed app handles the view intent, startActivity throws
            // ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val content = Uri.parse(url)
            intent.data = content
            context.startActivity(intent)
        }

        /**
         * 隐藏键盘
         */
        fun closeHintKeyBoard(activity: Activity) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // 隐藏软键盘
            if (imm.isActive && activity.currentFocus != null) {
                // Hides the keyboard only when the input manager is active and the focused view
                // has a window token. Otherwise it does nothing.
                if (activity.currentFocus!!.windowToken != null) {
                    activity.currentFocus!!.windowToken?.let {
                        imm.hideSoftInputFromWindow(
                            it,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }
        }


        /**
         * 只取这个区域
         */
        fun filterScannerDevices(context: Context, name: String): Boolean {
            // Compares the scanned name, with spaces and its last four characters removed, against
            // the ALL_DEVICES entry for the stored model. The length rule of subDeviceType applies
            // to the name.
            val model = SpUtils.getInt(context, "connect_device_model")!!
            return subDeviceType(name) == ALL_DEVICES[model]
        }

        /**
         * 扫描到的设备显示名
         */
        fun getScannerModel(context: Context, sn: String): String {
            // Builds the shown name from the ALL_DEVICES entry for the stored model plus a space
            // and the given SN, without shortening it.
            val model = SpUtils.getInt(context, "connect_device_model")!!
            return ALL_DEVICES[model].plus(" ").plus(sn)
        }

        /**
         * 双击退出APP条件
         */
        fun doubleClickExit(activity: BaseActivity): Boolean {
            // The first press sets isExit, shows the hint, and schedules a Timer to clear isExit
            // after EXIT_APP_INTERVAL; it returns true. A second press inside that window exits
            // through AppManagerUtils and returns false.
            if (!isExit) { //表示不是双击操作

                isExit = true
                activity.showSnackBar(R.string.tip_double_click_exit)
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        isExit = false
                    }
                }, EXIT_APP_INTERVAL.toLong())
            } else {
                AppManagerUtils.instance.appExit()

                return false
            }

            return true
        }

        /**
         * 封装写三个震动强度值
         * @param isType 0：CheckMeO2     其他：宝宝设备
         */
        fun getVibrationVoice(context: Context, values: Int, textView: TextView, isType: Int) {
            // Known levels are 40, 60, 80 and 100. Any other value, 0 included, gets the lowest
            // label. 60 shares one label for both device kinds, and the others pick their wording
            // from isType.
            var type: Int? = null
            when (values) {
                40 -> {
                    type = if (isType == 0) R.string.weak else R.string.low_level
                }
                60 -> {
                    type = R.string.medium
                }
                80 -> {
                    type = if (isType == 0) R.string.strong else R.string.high
                }
                100 -> {
                    type = if (isType == 0) R.string.very_strong else R.string.very_high
                }
                else -> {
                    type = if (isType == 0) R.string.very_weak else R.string.very_low
                }
            }
            textView.text = context.getString(type!!)
        }

        /**
         * 适配写两个震动声音值
         */
        fun getDeviceVolume(context: Context, textView: TextView) {
            val volume = SpUtils.getDeviceInfo(context, 4)?.toIntOrNull() ?: return

            // Only 5, 10, 17, 22 and 35 have labels, and any other value shows "off". A stored
            // value that is not a number leaves the text as it is.
            when (volume) {
                5 -> {
                    textView.text = context.getString(R.string.very_low)
                }
                10 -> {
                    textView.text = context.getString(R.string.low_level)
                }
                17 -> {
                    textView.text = context.getString(R.string.medium)
                }
                22 -> {
                    textView.text = context.getString(R.string.high)
                }
                35 -> {
                    textView.text = context.getString(R.string.very_high)
                }
                else -> {
                    textView.text = context.getString(R.string.off)
                }
            }
            // Reads key 4 again only for the log. It parsed as an Int earlier, or the method had
            // already returned.
            val string = SpUtils.getDeviceInfo(context, 4)
            LogUtils.e(this, "强度：${string!!.toInt()}")
        }

        /**
         * 封装判断switch开关
         */
        fun initSwitchData(
            context: Context,
            isType: Boolean,
            vibrationSwitch: SwitchMaterial,
            volumeSwitch: SwitchMaterial
        ) {
            // isType true reads key 12 and false reads key 11. The value packs both switches: "0"
            // none, "1" vibration, "2" sound, "3" both. Empty or any other value leaves both off.
            var current: String?
            current = if (isType) { //PR
                SpUtils.getDeviceInfo(context, 12)
            } else {
                SpUtils.getDeviceInfo(context, 11)
            }
            var isCheckVoice = false
            var isCheckVibration = false

            if (!TextUtils.isEmpty(current)) {
                when (current) {
                    "0" -> {
                        isCheckVoice = false
                        isCheckVibration = false
                    }
                    "1" -> {
                        isCheckVoice = false
                        isCheckVibration = true
                    }
                    "2" -> {
                        isCheckVoice = true
                        isCheckVibration = false
                    }
                    "3" -> {
                        isCheckVoice = true
                        isCheckVibration = true
                    }
                }
            }

            vibrationSwitch.isChecked = isCheckVibration
            volumeSwitch.isChecked = isCheckVoice
        }

        /**
         * 适配震动逻辑判断
         */
        fun getPrSwitchState(context: Context): Boolean {
            // The vibration half of the same encoding, read from key 11: "1" and "3" mean on.
            // Every other value, null included, means off.
            var isOpen = false
            val vibration = SpUtils.getDeviceInfo(context, 11)
            if (!TextUtils.isEmpty(vibration)) {
                when (vibration) {
                    "0", "2" -> {
                        isOpen = false
                    }
                    "1", "3" -> {
                        isOpen = true
                    }
                }
            }

            return isOpen
        }


        /**
         * 修改震动声音阀值
         * isType：true --- PR  false ---- SPO2
         * 首页点击震动点击
         * @param vibrationSwitch 脉率震动   血氧震动类型
         * @param volumeSwitch    脉率声音   血氧声音
         * true：发送0x100（或0x105）    false 发送0x102
         */
        fun sendVibrationVolume(
            activity: BaseActivity,
            isType: Boolean,
            resId: Int,
            vibrationSwitch: SwitchMaterial,
            volumeSwitch: SwitchMaterial
        ) {
            var isVolume = ""

            // Rebuilds the code from the switch states after the tap: vibration adds 1 and sound
            // adds 2. For example, sound on with vibration off gives "2". Both branches give the
            // same mapping, and any other resId leaves the code empty.
            if (resId == R.id.vibrationSwitch || resId == R.id.stVibrationSwitch) { //震动开关
                isVolume = if (!vibrationSwitch.isChecked) {
                    if (volumeSwitch.isChecked) {
                        "2"
                    } else {
                        "0"
                    }
                } else { //当前为点击开启震动
                    if (volumeSwitch.isChecked) { //全开
                        "3"
                    } else {
                        "1"
                    }
                }
            } else if (resId == R.id.volumeSwitch || resId == R.id.stSoundSwitch) { //声音开关
                isVolume = if (volumeSwitch.isChecked) { //点击开启声音
                    if (vibrationSwitch.isChecked) { //全开
                        "3"
                    } else {
                        "2"
                    }
                } else {//关闭声音
                    if (vibrationSwitch.isChecked) { //点亮震动
                        "1"
                    } else {
                        "0"
                    }
                }
            }
            // For PR on types 8 or 9, command 261 is sent with the stored motor level when
            // vibration is on. When it is off, the level is first saved under vibration_level and
            // 0 is sent. Other PR devices send the code with 256, and SpO2 sends it with 258.
            if (isType) {
                if (isPrReminder(activity)) {
                    /**
                     * 适配固件脉率与数据解析震动一致逻辑
                     */
                    val intValue = SpUtils.getUIMotor(activity)!!
                    if (vibrationSwitch.isChecked) {
                        BleUtils.sendBleCmd(
                            activity,
                            261,
                            intValue.toString()
                        )

                    } else {
                        SpUtils.putInt(activity, "vibration_level", intValue)
                        BleUtils.sendBleCmd(
                            activity,
                            261,
                            "0"
                        )
                    }
                } else {
                    BleUtils.sendBleCmd(
                        activity,
                        256,
                        isVolume
                    )
                }
            } else {
                BleUtils.sendBleCmd(
                    activity,
                    258,
                    isVolume
                )
            }
        }


        /**
         * 统一文字textView颜色
         */
        fun enableControls(state: Boolean, vararg view: TextView) {
            // Enabled text gets BLACK_COLOR and disabled text GREY_COLOR. The colours are parsed
            // on every call, so both constants must be valid colour strings.
            for (text in view) {
                text.isEnabled = state
                if (state) {
                    text.setTextColor(Color.parseColor(BLACK_COLOR))
                } else {
                    text.setTextColor(Color.parseColor(GREY_COLOR))
                }
            }
        }

        /**
         * 统一item处理
         */
        fun realEnable(state: Boolean, vararg view: RelativeLayout) {
            // Changes only each layout's own enabled state. Its child views are not touched.
            for (parent in view) {
                parent.isEnabled = state
            }
        }


        /**
         * 记录单独详情查看
         */
        fun readHistory(isRead: Boolean, vararg textView: TextView) {
            // Unread entries are fake bold in BLACK_COLOR. Read entries are plain in ISREAD_COLOR.
            for (text in textView) {
                text.paint.isFakeBoldText = !isRead
                if (isRead) {
                    text.setTextColor(Color.parseColor(ISREAD_COLOR))
                } else {
                    text.setTextColor(Color.parseColor(BLACK_COLOR))
                }
            }
        }

        /**
         * 封装电池逻辑
         */
        fun showBattery(battery: Int, batteryState: String, batteryLevelView: BatteryLevelView) {
            // An empty state leaves the view as it was. Otherwise the colour resets to green
            // first. States "0" and "3" show the level, turning red below 30. State "1" turns on
            // only the charging look and keeps the level as it was.
            if (!TextUtils.isEmpty(batteryState)) {
                batteryLevelView.setPowerColor(Color.parseColor(BATTERY_GREEN_COLOR))
                when (batteryState) {
                    "0", "3" -> { //未充电、已充满电
                        batteryLevelView.setCharging(false)
                        batteryLevelView.setPower(battery)
                        if (battery < 30) {
                            batteryLevelView.setPowerColor(Color.parseColor(BATTERY_RED_COLOR))
                        }
                    }
                    "1" -> { //正在充电
                        batteryLevelView.setCharging(true)
                    }
                }
            }
        }


        /**
         * 详情列表值设置
         */
        fun setProgressValues(
            arcProgress: ArcProgress,
            main: String,
            suffer: String,
            progress: Int
        ) {
            arcProgress.setMainText(main)
            arcProgress.setSuffixText(suffer)
            arcProgress.setProgress(progress)
        }

        fun setProgressValues(
            isChartRace: Boolean,
            arcProgress: BabyArcProgress,
            main: String,
            suffer: String,
            progress: Int
        ) {
            arcProgress.mainText = main
            arcProgress.suffixText = suffer
            var number = 0.0
            // Zero or negative progress leaves an empty arc. isChartRace maps 70..100 onto 0..100,
            // so 85 gives 50. Otherwise 50..230 maps onto 0..100, so 140 gives 50. Values outside
            // those ranges go below 0 or above 100 before toInt drops the fraction.
            if (progress > 0) {
                number = if (isChartRace) {
                    (progress - 70).toFloat() * 100.0 / 30
                } else {
                    (progress - 50).toFloat() * 100.0 / 180
                }
            }
            arcProgress.progress = number.toInt()
        }


        /**
         * 连接设备超时时间
         */
        private class LoadingCountDownTimer internal constructor(
            private val activity: BaseActivity,
            millisInFuture: Int
        ) :
            CountDownTimer(
                millisInFuture.toLong(), 1000
            ) {
            /**
             * The one-second ticks do nothing. Only the finish has any effect.
             */
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // On timeout: close the dialog and timer, show the snackbar, reopen the connect
                // screen for the current type, disconnect BLE, then finish this activity.
                closeTimerDialog()
                activity.showSnackBar(R.string.connect_more_devices)
                val model = SpUtils.getInt(activity, Constants.SP_CURRENT_DEVICE_TYPE)
                when (model) {
                    // The target is chosen by Constants.SP_CURRENT_DEVICE_TYPE, not by
                    // connect_device_model. O2MAX and STATION pass 0 instead of an ISO2_DEVICES
                    // entry.
                    Constants.DEVICE_TYPE_KIDSO2, Constants.DEVICE_TYPE_BabyO2 -> {
                        activity.showActivity(
                            ConnectActivity::class.java,
                            ISO2_DEVICES[1]
                        )
                    }
                    Constants.DEVICE_TYPE_O2MAX, Constants.DEVICE_TYPE_STATION -> {
                        activity.showActivity(
                            ConnectActivity::class.java,
                            0
                        )
                    }
                    Constants.DEVICE_TYPE_OXYFIT -> {
                        activity.showActivity(
                            ConnectActivity::class.java,
                            ISO2_DEVICES[3]
                        )
                    }
                    else -> {
                        activity.showActivity(
                            ConnectActivity::class.java,
                            ISO2_DEVICES[0]
                        )
                    }
                }

                /**
                 * 如果没有连接上关闭Dialog后，线程继续停留在app内，app出现黑白屏
                 */
                BleUtils.disconnectBle(activity)
                activity.finish()
            }
        }

        /**
         * 点击alarm reminder on 的时候
         * 震动加声音
         */
        fun startAlarmVolume(context: Context) {
            // A player that already exists keeps playing without a restart, but each call vibrates
            // once more for 500 ms.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(context, R.raw.buzzer_alarm)
                // Returning false from the error listener lets MediaPlayer go on to the completion
                // listener, and none is set on this player.
                mediaPlayer!!.setOnErrorListener { _, _, _ ->
                    LogUtils.e(
                        this,
                        "播放错误 "
                    )
                    false
                }
                mediaPlayer!!.isLooping = true
                mediaPlayer!!.start()
            }
            startVibrator(context)

        }

        /**
         * 停止报警声音
         */
        fun stopAlarmVolume() {
            // Does nothing when no player exists. After it, startAlarmVolume creates a new player.
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        }

        /**
         * 离线提醒声音
         */
        fun startOfflineVolume(context: Context) {
            // The player is reused in the same way as mediaPlayer, but the vibration pattern below
            // restarts on every call.
            if (babyMediaPlayer == null) {
                babyMediaPlayer = MediaPlayer.create(context, R.raw.buzzer_alarm)
                babyMediaPlayer!!.setOnErrorListener { _, _, _ ->
                    LogUtils.e(this, "播放错误 ")
                    false
                }
                babyMediaPlayer!!.isLooping = true
                babyMediaPlayer!!.start()
            }
            // The pattern waits 500 ms, buzzes 1000, waits 1000, buzzes 500, waits 500 and buzzes
            // 500 ms. Repeat index 0 loops the whole pattern until stopOfflineVolume cancels it.
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            /**
             * 开启
             */
            val pattern = longArrayOf(500, 1000, 1000, 500, 500, 500)
            /**
             * repeat  禁用震动可设置 -1  否则大于O循环
             */
            vibrator!!.vibrate(pattern, 0)
        }


        /**
         * 关闭离线提醒声音
         */
        fun stopOfflineVolume() {
            // Releases the player and clears its field, then cancels the vibrator but keeps that
            // field.
            if (babyMediaPlayer != null) {
                babyMediaPlayer!!.stop()
                babyMediaPlayer!!.release()
                babyMediaPlayer = null
            }
            if (vibrator != null) {
                vibrator!!.cancel()
            }
        }

        /**
         * 震动
         */
        fun startVibrator(context: Context) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // One 500 ms buzz from a fresh Vibrator, separate from the offline vibrator field.
            vibrator.vibrate(500)
        }


        /**
         * 震动与声音
         */
        fun startVibratorVoice(context: Context) {
            // Creates a new one-shot player on each call and releases it when playback completes,
            // so quick repeat calls play over each other. A 1000 ms buzz goes with the sound.
            val mediaPlayer = MediaPlayer.create(context, R.raw.buzzer_alarm)
            mediaPlayer.setOnErrorListener { _, _, _ ->
                LogUtils.e(this, "播放错误 ")
                false
            }
            mediaPlayer.isLooping = false
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()

            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(1000)
        }

        /**
         * Returns the first visible fragment in the manager's top-level list, or null if none is
         * visible. Child fragments are not searched.
         */
        fun getVisibleFragment(activity: BaseActivity): Fragment? {
            val fragments = activity.supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment != null && fragment.isVisible) return fragment
            }
            return null
        }


        /**
         * 显示记录条数和更新时间
         */
        fun showRecordsAndTime(
            context: Context,
            records: TextView,
            time: TextView,
            syncDataState: Boolean
        ) {
            // Members with backup on see the count and time only once both are non-empty, and the
            // count text changes only when syncDataState is true. With backup off, the interrupted
            // label goes into records without changing visibility. Non-members get GONE for both
            // views.
            if (isLoginMember(context)) { //是会员
                val backupState = SpUtils.getBoolean(context, "backup_switch_state")
                if (backupState!!) { //同步备份中
                    val updateRecords = SpUtils.getSyncNumber(context).toString()
                    val updateTime = SpUtils.getSyncTime(context)
                    if (!TextUtils.isEmpty(updateRecords) && !TextUtils.isEmpty(updateTime)) { //确保两个状态同时校验，在进行显示，防止先出现第一次数据，在出现第二次初始数据
                        records.visibility = View.VISIBLE
                        time.visibility = View.VISIBLE
                        if (syncDataState) {
                            records.text = updateRecords.plus(" ").plus(context.getString(R.string.records))
                        }
                        time.text = context.getString(R.string.updated_at).plus(" ").plus(updateTime)
                    } else {
                        records.visibility = View.GONE
                        time.visibility = View.GONE
                    }
                } else {
                    records.text = context.getString(R.string.update_interrupter)
                }
            } else {
                records.visibility = View.GONE
                time.visibility = View.GONE
            }
        }


        /** Same as getCurSampleNum(Int, Boolean), for Byte filter types. */
        fun getCurSampleNum(type: Byte, isType: Boolean): Int = getCurSampleNum(type.toInt(), isType)

        /**
         * 获取当前模式的采样率
         */
        fun getCurSampleNum(type: Int, isType: Boolean): Int {
            // Lookup table, with the isType true value given first: type 0 gives 25 or 12, 1 gives
            // 7 or 1, 2 gives 29 or 7, and 3 gives 13 or 3. Any other type gives 0 or 1.
            var sampleType = 0
            when (type) {
                0 -> {
                    sampleType = if (isType) 25 else 12
                }
                1 -> {
                    sampleType = if (isType) 7 else 1
                }
                2 -> {
                    sampleType = if (isType) 29 else 7
                }
                3 -> {
                    sampleType = if (isType) 13 else 3
                }
                else -> {
                    sampleType = if (isType) 0 else 1
                }
            }

            return sampleType
        }


    }
}

/*
 * Static UI helpers that turn integer levels into text labels, set up lists and labels, and move
 * the alarm switch setting between widgets and the device. The timer helpers share the companion's
 * timer field, so a dialog opened by showTimerDialog stays up until closeTimerDialog runs, either
 * from the caller or from the timeout. initSwitchData decodes the cached "0" to "3" switch string
 * onto two Switch widgets. sendVibrationVolume encodes the widgets back into that string and sends
 * it through BleSendUtils.
 */
package com.evvelor.lib.jalrelia.utils

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.widget.JProgressDialog

class GeneralUtils {
    companion object {
        /**
         * Non-null only while a countdown started by showTimerDialog is running; it is cleared
         * only in closeTimerDialog.
         */
        private var timer: CountDownTimer? = null


        /**
         * 初始化recycler的布局
         */
        fun initRecycler(context: Context, recycler: RecyclerView) {
            recycler.layoutManager = LinearLayoutManager(context)
            // Each call adds another divider decoration, so it is meant to run once per
            // RecyclerView.
            recycler.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }


        fun getVibration(context: Context, values: Int, textView: TextView) {
            // Bounds are strictly greater-than: 81 gives very_strong, 80 gives strong, and 20, 0
            // or any negative value gives very_weak.
            when {
                values > 80 -> textView.text = context.getString(R.string.very_strong) //很强
                values > 60 -> textView.text = context.getString(R.string.strong)      // 强
                values > 40 -> textView.text = context.getString(R.string.medium)      // 中
                values > 20 -> textView.text = context.getString(R.string.weak)        // 弱
                else -> textView.text = context.getString(R.string.very_weak)          // 很弱
            }
        }

        // 获取音量
        fun getVoice(context: Context,values: Int, textView: TextView) {
            // Uses the same bands as getVibration, for example 61 gives high and 60 gives medium.
            when {
                values > 80 -> textView.text = context.getString(R.string.very_high) // 极大声
                values > 60 -> textView.text = context.getString(R.string.high)      // 高
                values > 40 -> textView.text = context.getString(R.string.medium)      // 中
                values > 20 -> textView.text = context.getString(R.string.low_level)        // 低
                else -> textView.text = context.getString(R.string.very_low)          // 极低
            }
        }

        // 在线提示需要加号
        fun setPlusVisibility(textView: TextView,context: Context) {
            // INVISIBLE keeps the label's layout space in offline mode, and the text is set in
            // both modes.
            textView.visibility = if (O2Constant.isOfflineMode) View.INVISIBLE else View.VISIBLE
            textView.text = context.getText(R.string.online_state_tip_plus)
        }

        /**
         * 计时5s
         */
        fun showTimerDialog(activity: Activity) {
            // A call made while a countdown is already running is ignored, so only one dialog and
            // timer exist at a time.
            if (timer == null) {
                JProgressDialog.show(activity)
                // Runs for 5000 ms in 1000 ms ticks; the ticks do nothing, and only onFinish acts.
                timer = object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    // On timeout it shows the snackbar first, then closes the dialog and resets
                    // timer so a later call can start again.
                    override fun onFinish() {
                        UIUtils.showSnackBar(activity, activity.getString(R.string.timeout), Snackbar.LENGTH_SHORT)
                        closeTimerDialog()
                    }
                }.start()
            }

        }

        fun closeTimerDialog() {
            // The dialog is cancelled even when no timer is running.
            JProgressDialog.cancel();
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        }



        /**
         * 初始化spo2Alarm
         */
        fun initSwitchData(isType: Boolean, vibrationSwitch: Switch, volumeSwitch: Switch) {
            // isType true reads the blood-oxygen switch, and false reads the heart-rate switch.
            if (O2Constant.sO2Device != null) {
                val oxiSwitch = if (isType) O2Constant.sO2Device.oxiSwitch else O2Constant.sO2Device.heartRateSwitch
                // A null or empty value leaves both switches in their current state.
                if (!TextUtils.isEmpty(oxiSwitch)) {
                    // "1" means vibration only, "2" sound only and "3" both; any other value, such
                    // as "0", unchecks both.
                    val isShowVibration = oxiSwitch == "1" || oxiSwitch == "3"
                    val isShowSound = oxiSwitch == "2" || oxiSwitch == "3"
                    vibrationSwitch.isChecked = isShowVibration
                    volumeSwitch.isChecked = isShowSound

                }
            }
        }


        /**
         * 开关发送是否振动
         */
        fun sendVibrationVolume(
            isType: Boolean,
            resId: Int,
            vibrationSwitch: Switch,
            volumeSwitch: Switch,
        ) {
            // If resId matches neither branch, this empty string is what gets sent.
            var value = ""
            // Both branches produce the same code from the two checked states; for example,
            // vibration on and sound off gives "1" either way, so resId only decides whether a
            // code is produced.
            when (resId) {
                R.id.vibration_switch, R.id.st_vibration_switch -> {
                    value = if (!vibrationSwitch.isChecked) {
                        if (volumeSwitch.isChecked) "2" //2
                        else "0"//都不选择
                    } else {
                        if (volumeSwitch.isChecked) "3"//3 都选中
                        else "1" //1
                    }
                }

                R.id.volume_switch, R.id.st_sound_switch -> {
                    value = if (volumeSwitch.isChecked) {
                        if (vibrationSwitch.isChecked) "3"//3 都选中
                        else "2" //2
                    } else {
                        if (vibrationSwitch.isChecked) "1"//1
                        else "0"//都不选择
                    }
                }
            }
            // The isType routing matches initSwitchData, so each screen writes back the same field
            // it read.
            if(isType) {
                //发送蓝牙指令
                BleSendUtils.bloodOxygenSwitch(value)
            } else {
                BleSendUtils.upperLowerThreshold(value)
            }
        }
    }


}

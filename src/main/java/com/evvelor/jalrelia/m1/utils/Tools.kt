/*
 * Gathers static helpers for the M1 screens: mapping level numbers to shown times and progress
 * values, keeping a comma-joined list of connected serial numbers in preferences, styling
 * TextViews with compound drawables and colours for strength, heater and mode states, and showing
 * alert dialogs. One shared CountDownTimer ties showTimerDialog and closeTimerDialog together. The
 * first show call puts up the progress dialog and starts a 7-second countdown, and later calls do
 * nothing while it runs. closeTimerDialog, run by the timeout itself or by callers, hides the
 * dialog and clears the timer so a later show can start again. showConnectTimeout uses that pair
 * before reconnecting through BleInterface.
 */
package com.evvelor.jalrelia.m1.utils

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Vibrator
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.jalrelia.widget.JProgressDialog
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.M1HomeActivity
import com.evvelor.jalrelia.m1.ble.BleInterface
import org.greenrobot.eventbus.EventBus

class Tools {
    companion object {
        /**
         * Shared by all callers; it is non-null from the moment showTimerDialog starts a countdown
         * until closeTimerDialog clears it.
         */
        private var timer: CountDownTimer? = null
        /**
         * set workingTime
         */
        fun setWorkingTime(workingLevel: Int, textView: TextView) {
            // A higher level gives a shorter time: level 0 shows 15, 1 shows 10, 2 shows 5, and
            // any other value shows 0.
            val workingTime: Int = when (workingLevel) {
                0 -> 15
                1 -> 10
                2 -> 5
                else -> 0
            }
            textView.text = workingTime.toString()
        }

        /**
         * save the device SN
         */
        fun saveConnectSnList(context: Context, sn: String) {
            // Serials are kept as one comma-separated string, so saving "B2" after "A1" stores
            // "A1,B2".
            val result = BasePrefUtils.readStrPreferences(context, "current_m1_sn")
            LogUtils.e("result：$result")
            if (TextUtils.isEmpty(result)) {
                BasePrefUtils.savePreferences(context, "current_m1_sn", sn)
            } else {
                // Duplicates are skipped by a substring test, so "A1" is not appended when "A12"
                // is already stored.
                if (!result!!.contains(sn)) {
                    BasePrefUtils.savePreferences(context, "current_m1_sn", "$result,$sn")
                }
            }
            LogUtils.e("result：" + BasePrefUtils.readStrPreferences(context, "current_m1_sn"))
        }

        /**
         *
         * get the saved device SN list
         */
        fun getSaveSnList(context: Context): List<String> {
            // A null read (nothing saved yet) gives an empty list.
            val result = BasePrefUtils.readStrPreferences(context, "current_m1_sn")
            // For example, the stored value "A1,B2" gives the list ["A1", "B2"].
            return result?.split(",") ?: emptyList()
        }

        /**
         * play audio and vibrate
         */
        private fun playAudioAndRing(context: Context) {
            // Each call makes a new player, and the completion listener releases it after its
            // single play. Because the error listener returns false, MediaPlayer then calls the
            // completion listener, so the player is released on error too.
            val mediaPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.buzzer_alarm)
            mediaPlayer.setOnErrorListener { mp, what, extra ->
                LogUtils.e("播放错误 ")
                false
            }
            mediaPlayer.isLooping = false
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
            val vibrator =
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrates once for 1000 ms alongside the sound.
            vibrator.vibrate(1000)
        }


        /**
         *show m1 offline dialog
         */
        fun showOfflineDialog(context: Context) {
            // Sound and vibration come with the dialog; with cancelable off, back presses and
            // outside taps don't close it.
            playAudioAndRing(context)
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).apply {
                titleText = context.getString(R.string.device_offline)
                setCancelable(false)
                show()
            }
        }

        fun showTimerDialog(context: Context, post: Boolean) {
            // This guard means a second call during a countdown neither opens another progress
            // dialog nor restarts the clock.
            if (timer == null) {
                JProgressDialog.show(context)
                // Runs 7000 ms in total with 1000 ms ticks; the ticks do nothing, so only onFinish
                // matters.
                timer = object : CountDownTimer(7 * 1000L, 1000) {
                    override fun onFinish() {
                        // The post flag lets the caller decide whether EventBus subscribers get a
                        // FinishLoadingEvent when the timeout hits.
                        if (post) {
                            EventBus.getDefault().post(FinishLoadingEvent())
                        }
                        Toast.makeText(context, R.string.timeout, Toast.LENGTH_SHORT).show()
                        // Hides the dialog and nulls the timer, so a later showTimerDialog can
                        // start a fresh countdown.
                        closeTimerDialog()
                    }

                    override fun onTick(millisUntilFinished: Long) {

                    }
                }.start()
            }
        }

        fun closeTimerDialog() {
            // The progress dialog is cancelled even when no timer is pending. Cancelling the
            // countdown stops a later onFinish from posting the event or showing the toast.
            JProgressDialog.cancel()
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        }

        /**
         *show connect timeout dialog
         */
        fun showConnectTimeout(activity: AppCompatActivity, device: BluetoothDevice) {
            SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).apply {
                titleText = activity.getString(R.string.enable_bt)
                confirmText = activity.getString(R.string.m1_reconnected)
                // The timer dialog goes up before connecting, with post set to true. If nothing
                // closes it within 7 s, subscribers get a FinishLoadingEvent and the timeout toast
                // shows.
                setConfirmClickListener {
                    dismissWithAnimation()
                    showTimerDialog(activity, true)
                    BleInterface.getInstance.connect(activity, device)
                }
                showCancelButton(true)
                cancelText = activity.getString(R.string.exit)
                // Exiting closes the activity that owns the dialog.
                setCancelClickListener {
                    dismissWithAnimation()
                    activity.finish()
                }
                setCancelable(false)
                show()
            }
        }

        fun getDeviceName(context: Context, textView: TextView) {
            val s = BasePrefUtils.readStrPreferences(context, "current_m1_name")
            // When the stored name is empty or absent, the TextView keeps its previous text.
            // Otherwise every "LE" is removed, so "M1LE" shows as "M1".
            if (!TextUtils.isEmpty(s)) {
                textView.text = s.toString().replace("LE", "")
            }
        }

        fun getStrength(context: Context, strength: Int, textView: TextView) {
            // A strength of zero shows the off text at 20 sp; any other value shows the number at
            // 25 sp.
            if (strength == 0) {
                textView.text = context.getString(R.string.off)
                textView.textSize = 20F
            } else {
                textView.text = strength.toString()
                textView.textSize = 25F
            }
        }

        fun setHeatState(
            context: Context,
            state: Boolean,
            textView: TextView,
            linearLayout: LinearLayout
        ) {
            // The heater state picks the icon, the background shape and the text colour together,
            // on white or grey.
            if (state) {
                setImageRight(context, R.drawable.fire_icon_open, textView)
                linearLayout.setBackgroundResource(R.drawable.m1_heater_shape)
                textView.setTextColor(Color.WHITE)
            } else {
                setImageRight(context, R.drawable.fire_icon_off, textView)
                linearLayout.setBackgroundResource(R.drawable.m1_heater_unshape)
                textView.setTextColor(Color.parseColor("#4E596F"))

            }
        }

        fun setModelState(context: Context, index: Int, textViews: Array<TextView?>) {

            // Index 4 selects slot 0, and every other index moves up one: index 0 selects slot 1,
            // and 3 selects slot 4. SELECT_IMGS and UNSELECT_IMGS are read at the same slot, so
            // they need at least as many entries as textViews, each of which must be non-null.
            val number = if (index == 4) {
                0
            } else {
                index + 1
            }
            for (i in textViews.indices) {
                if (number == i) {
                    setImageTop(context, textViews[i]!!, true, SELECT_IMGS[i])
                } else {
                    setImageTop(context, textViews[i]!!, false, UNSELECT_IMGS[i])
                }
            }
        }

        fun setModelFirstState(context: Context, textViews: Array<TextView?>) {

            // Slot 0 gets offline_img in the selected style, and every other slot gets its
            // unselected image.
            for (i in textViews.indices) {
                if (0 == i) {
                    setImageTop(context, textViews[i]!!, true, R.drawable.offline_img)
                } else {
                    setImageTop(context, textViews[i]!!, false, UNSELECT_IMGS[i])
                }
            }
        }

        fun dp2px(context: Context, dp: Float): Float {
            val scale: Float = context.resources.displayMetrics.density
            // The +0.5 offset stays in the Float result, so 10 dp at density 2 returns 20.5.
            return (dp * scale + 0.5f)
        }

        fun sp2px(context: Context, sp: Float): Float {
            val scale = context.resources.displayMetrics.scaledDensity
            return scale * sp
        }

        private fun setImageRight(context: Context, @DrawableRes resId: Int, textView: TextView) {
            val drawable = ContextCompat.getDrawable(context, resId)
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
            // to its minimum width and height first; it goes into the left slot.
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(drawable, null, null, null)
        }

        fun setImageTop(
            context: Context,
            textView: TextView,
            state: Boolean,
            @DrawableRes resId: Int
        ) {
            val drawable = ContextCompat.getDrawable(context, resId)
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, drawable, null, null)
            // Selected items get the darker text colour, and unselected ones the grey also used
            // for the heater-off state.
            if (state) {
                textView.setTextColor(Color.parseColor("#242A38"))
            } else {
                textView.setTextColor(Color.parseColor("#4E596F"))

            }
        }

        /**
         * start M1HomeActivity
         */
        fun startM1Activity(context: Context, mBluetooth: Bluetooth) {
            val intent = Intent(context, M1HomeActivity::class.java)
            // Only the BluetoothDevice goes into the intent, under the key "object"; the MAC
            // address and name are just logged.
            intent.putExtra("object", mBluetooth.device)
            context.startActivity(intent)
            LogUtils.e("bluetooth：" + mBluetooth.macAddr)
            LogUtils.e("bluetooth：" + mBluetooth.device)
            LogUtils.e("bluetooth：" + mBluetooth.name)
        }

        /**
         * map time level to progress
         */
        fun getTimeProgress(timeLevel: Int): Int {
            // The mapping is inverted: level 0 gives 3, 1 gives 2, 2 gives 1, and anything else
            // gives 0.
            return when (timeLevel) {
                0 -> 3
                1 -> 2
                2 -> 1
                else -> 0
            }
        }

        /**
         * map progress to time level
         */
        fun senTimeLevel(progress: Int): Int {
            // Progress 1 gives level 2, and 2 gives 1. Every other value, including 3, gives level
            // 0, which undoes getTimeProgress for levels 0 to 2.
            return when (progress) {
                1 -> 2
                2 -> 1
                else -> 0
            }
        }

    }
}

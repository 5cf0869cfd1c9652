/*
 * Helpers for the device screens. They map level indices to the numbers shown on screen, and keep
 * connected serial numbers as one comma-joined preference string. They also play an alarm with a
 * warning dialog, show a reconnect prompt, style text views with compound drawables and open the
 * home activity for a device. The one piece of shared state is the timer field: showTimerDialog
 * starts it only when it is null, and closeTimerDialog cancels it and sets it back to null. A
 * later showTimerDialog call therefore works only after the previous one was closed or timed out.
 */
package com.evvelor.jalrelia.m1.utils

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Vibrator
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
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

class M1Tools {
    companion object {
        /**
         * Duration index 0, 1 or 2 shows 15, 10 or 5, so index 1 writes "10". Any other index
         * writes "0".
         */
        fun setWorkingTime(duration: Int, textView: TextView) {
            val value: Int = when (duration) {
                0 -> 15
                1 -> 10
                2 -> 5
                else -> 0
            }
            textView.text = value.toString()
        }
        /**
         * The order is reversed: level 0 gives 3 and level 2 gives 1. Out-of-range levels give 0.
         */
        fun getTimeProgress(workingLevel: Int): Int {
            return when (workingLevel) {
                0 -> 3
                1 -> 2
                2 -> 1
                else -> 0
            }
        }
        /**
         * Only 1 and 2 swap places. Level 0 and any unknown level both return 0, so the caller
         * cannot tell them apart from the result.
         */
        fun senTimeLevel(workingLevel: Int): Int {
            return when (workingLevel) {
                1 -> 2
                2 -> 1
                else -> 0
            }
        }

        /**
         * Keeps all serial numbers under the single key "current_m1_sn" as one comma-separated
         * string.
         */
        fun saveConnectSnList(context: Context,sn:String){
            var readStrPreferences =
                BasePrefUtils.readStrPreferences(context, "current_m1_sn")
            LogUtils.e("result："+readStrPreferences)
            // The first save stores the serial alone, so the string never starts with a comma.
            // Saving "A1" and then "B2" leaves "A1,B2".
            if (TextUtils.isEmpty(readStrPreferences)){
                BasePrefUtils.savePreferences(context,"current_m1_sn",sn.toString())
            }else{
                // The empty check above means the value is non-null at this point. The presence
                // test is a plain contains on the whole stored string.
                if (!readStrPreferences!!.contains(sn)){
                    BasePrefUtils.savePreferences(context,"current_m1_sn","$readStrPreferences,$sn")
                }
            }
            LogUtils.e("result："+ BasePrefUtils.readStrPreferences(context,"current_m1_sn"))
        }

        fun getSaveSnList(context: Context): List<String> {
            var strPreferences =
                BasePrefUtils.readStrPreferences(context, "current_m1_sn")
            // An empty list if nothing was ever saved under this key. An empty stored string
            // yields a one-element list holding "".
            return strPreferences?.split(",") ?: emptyList()
        }

        /**
         * A new player is created on every call and released when it completes. The error listener
         * returns false, so MediaPlayer still calls the completion listener after an error.
         */
        private fun playAudioAndRing(context: Context) {
            val player = MediaPlayer.create(context, R.raw.buzzer_alarm)
            player.setOnErrorListener { _, _, _ ->
                LogUtils.e("播放错误 ")
                false
            }
            player.isLooping = false
            player.setOnCompletionListener { it.release() }
            player.start()
            val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrates for 1000 ms at the same time as the sound.
            vibrator.vibrate(1000)
        }
        fun showOfflineDialog(context: Context) {
            playAudioAndRing(context)
            val sweetAlertDialog = SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
            sweetAlertDialog.setTitleText(context.getString(R.string.device_offline))
            // The dialog cannot be cancelled, and no button listeners are set on it here.
            sweetAlertDialog.setCancelable(false)
            sweetAlertDialog.show()
        }

        /**
         * While this is non-null, a progress dialog and its countdown are active.
         */
        private var timer: CountDownTimer? =null
        /**
         * 显示正在加载的Dialog
         *
         * @param context
         * @param cacheData 超时后是否发送 FinishLoadingEvent
         */
        fun showTimerDialog(
            context: Context,
            cacheData: Boolean
        ) {
            // A second call during a running countdown does nothing, so only one progress dialog
            // and one timeout exist at a time.
            if (timer == null) {
                JProgressDialog.show(context)
                // Runs for 7000 ms in 1000 ms ticks, and the ticks do nothing. onFinish is reached
                // only if closeTimerDialog did not cancel the timer first.
                timer = object : CountDownTimer(7000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        if (cacheData) {
                            EventBus.getDefault().post(FinishLoadingEvent())
                        }
                        Toast.makeText(context, R.string.timeout, Toast.LENGTH_SHORT).show()
                        // Hides the dialog and clears the field, so the next showTimerDialog can
                        // start a new timeout.
                        closeTimerDialog()
                    }
                }.start()
            }
        }
        /**
         * 取消正在加载的Dialog
         */
        fun closeTimerDialog() {
            // The progress dialog is cancelled even when no timer is running.
            JProgressDialog.cancel()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        }

        fun showConnectTimeout(context: AppCompatActivity,device: BluetoothDevice) {
            val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
            sweetAlertDialog.setTitleText(context.getString(R.string.enable_bt))
            sweetAlertDialog.setConfirmText(context.getString(R.string.m1_reconnected))
            // Passing true means a timeout during the reconnect posts FinishLoadingEvent before
            // the timeout toast.
            sweetAlertDialog.setConfirmClickListener {
                    _ ->
                sweetAlertDialog.dismissWithAnimation()
                showTimerDialog(context, true)
                BleInterface.getInstance.connect(context,device)
            }
            sweetAlertDialog.showCancelButton(true)
            sweetAlertDialog.setCancelText(context.getString(R.string.exit))
            sweetAlertDialog.setCancelClickListener {
                    _ ->
                sweetAlertDialog.dismissWithAnimation()
                // Exit closes the calling activity instead of retrying.
                context.finish()
            }
            sweetAlertDialog.setCancelable(false)
            sweetAlertDialog.show()
        }
        /**
         * If no name is stored, the text view keeps its current text.
         */
        fun getDeviceName(context: Context,textView: TextView){
            var name =
                BasePrefUtils.readStrPreferences(context, "current_m1_name")
            if (!TextUtils.isEmpty(name)){
                // Removes every "LE" in the name, so "M1LE" becomes "M1".
                textView.text =name.toString().replace("LE","")
            }
        }
        /**
         * A strength of 0 shows the off string at 20 sp. Any other value shows the number at 25
         * sp.
         */
        fun getStrength(context: Context, strength: Int, textView: TextView) {
            if (strength == 0) {
                textView.text = context.getString(R.string.off)
                textView.textSize = 20f
            } else {
                textView.text = strength.toString()
                textView.textSize = 25f
            }
        }

        /**
         * The on and off states each set the icon, the container background and the text colour
         * together.
         */
        fun setHeatState(context: Context,headState:Boolean,textView: TextView,linearLayout: LinearLayout){
            if (headState){
                setImageRight(context, R.drawable.fire_icon_open, textView)
                linearLayout.setBackgroundResource(R.drawable.m1_heater_shape)
                textView.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                setImageRight(context, R.drawable.fire_icon_off, textView)
                linearLayout.setBackgroundResource(R.drawable.m1_heater_unshape)
                textView.setTextColor(Color.parseColor("#4E596F"))
            }
        }
        fun setModelState(context: Context, model: Int, views: Array<TextView?>){
            // mode 4 maps to the first entry, all others are shifted by one
            var i = if (model==4){
                0
            }else
                model+1
            for (index in views.indices) {
                 // Each element must be non-null, or the !! throws.
                 val tvModel = views[index]!!
                if (i == index) {
                    // The image arrays are read at each index of views, so they must have at least
                    // as many entries as views.
                    setImageTop(context, tvModel, true,SELECT_IMGS[index])
                } else {
                    setImageTop(context, tvModel, false,UNSELECT_IMGS[index])
                }
            }
        }
        /**
         * Marks view 0 as the selected one with offline_img and sets every other view to its
         * unselected image.
         */
        fun setModelFirstState( context: Context,  views: Array<TextView?>){
            for (index in views.indices) {
                val tvModel = views[index]!!
                if (index == 0) {
                    setImageTop(context, tvModel, true,R.drawable.offline_img)
                } else {
                    setImageTop(context, tvModel, false,UNSELECT_IMGS[index])
                }
            }
        }
         fun dp2px(context: Context, dp: Float): Float {
             val scale = context.resources.displayMetrics.density
             // Adds 0.5 but returns a Float without truncating. A density of 2 and 10 dp give
             // 20.5.
             return dp * scale + 0.5f
        }
         fun sp2px(context: Context, sp: Float): Float {
             val scale = context.resources.displayMetrics.scaledDensity
             // Unlike dp2px, no rounding offset is added here.
             return sp * scale
        }
        /**
         * setCompoundDrawables takes left, top, right, bottom, so this puts the icon in the left
         * slot.
         */
        private fun setImageRight(context: Context,resId: Int,textView: TextView) {
            val drawable: Drawable = ContextCompat.getDrawable(context, resId)!!
            // setCompoundDrawables does not set bounds on its own, so the drawable is given its
            // intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(drawable, null, null, null)
        }

        fun setImageTop(context: Context,textView: TextView,isLight:Boolean,resId: Int) {
            val drawable: Drawable = ContextCompat.getDrawable(context, resId)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, drawable, null, null) //只放上面
            // Selected views get the darker text colour, and unselected views get the same colour
            // used for the heater's off state.
            if (isLight) {
                textView.setTextColor(Color.parseColor("#242A38"))
            } else {
                textView.setTextColor(Color.parseColor("#4E596F"))
            }
        }
        fun startM1Activity(context: Context, bluetooth: Bluetooth) {
            val intent = Intent(context, M1HomeActivity::class.java)
            val bluetoothDevice = bluetooth.getDevice()
            // The activity receives the BluetoothDevice, which is Parcelable, under the extra key
            // "object".
            intent.putExtra("object", bluetoothDevice)
            context.startActivity(intent)
            LogUtils.e("bluetooth："+bluetooth.getMacAddr())
            LogUtils.e("bluetooth："+bluetooth.getDevice())
            LogUtils.e("bluetooth："+bluetooth.getName())

        }
    }

}

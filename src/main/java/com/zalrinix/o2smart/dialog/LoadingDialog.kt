/*
 * Keeps at most one modal ProgressDialog in a companion-level slot that every caller in the app
 * shares. showDialog shows a spinner that cannot be cancelled and stays up until dismissDialog is
 * called. showViewDialog shows a left or right image that closes itself after 200 ms through
 * startTimer. While either dialog is held, both show calls do nothing, and dismissDialog closes
 * whichever one is held.
 */
package com.zalrinix.o2smart.dialog

import android.app.ProgressDialog
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.wang.avi.AVLoadingIndicatorView

class LoadingDialog {
    companion object {
        private var progressDialog: ProgressDialog? = null
        private var baseActivity: BaseActivity? = null
        private lateinit var avLoadingIndicatorView: AVLoadingIndicatorView

        /**
         * 显示Progress对话框
         */
        fun showDialog(activity: BaseActivity) {
            baseActivity = activity
            // Skipped when a dialog is already held, so repeated calls never stack a second one.
            // Also skipped when the activity is finishing, so no window is opened for an activity
            // on its way out.
            if (progressDialog == null && !activity.isFinishing)  {
                val inflater = activity.layoutInflater
                val layout = inflater.inflate(R.layout.progress_dialog, null)
                progressDialog = ProgressDialog(activity, R.style.dialog_style)
                // setContentView runs after show(), once the dialog has built its own content, so
                // this layout replaces the default progress view.
                progressDialog!!.show()
                progressDialog!!.setContentView(layout)
                progressDialog!!.setCancelable(false)
                avLoadingIndicatorView = layout.findViewById(R.id.loadingView)
                avLoadingIndicatorView.show()
            }
        }
        /**
         * 关闭Progress对话框
         */
        fun dismissDialog() {
            if (progressDialog != null) {
                progressDialog!!.cancel()
                progressDialog = null
                baseActivity = null
                // The guard matters because showViewDialog can fill the slot without ever
                // assigning the indicator.
                if (::avLoadingIndicatorView.isInitialized) avLoadingIndicatorView.hide()
            }
        }

        fun showViewDialog(context: Context,isLeft:Boolean){
            if (progressDialog == null){
                progressDialog = ProgressDialog(context,R.style.JDialogStyle)
                progressDialog!!.show()
                val inflater = LayoutInflater.from(context)
                val layout = inflater.inflate(R.layout.view_dialog, null)
                val left = layout.findViewById<ImageView>(R.id.iv_left)
                val right = layout.findViewById<ImageView>(R.id.iv_right)
                if (isLeft){
                    left.visibility = View.VISIBLE
                }else{
                    right.visibility = View.VISIBLE
                }
                progressDialog!!.setContentView(layout)
                startTimer()
            }
        }
        private fun startTimer(){
            val dialog = progressDialog
            // Fires onFinish once after 200 ms; the 100 ms ticks do nothing.
            object : CountDownTimer(200, 100) {
                override fun onTick(p0: Long) {
                }

                override fun onFinish() {
                    // Compares against the captured dialog by identity. If that dialog was
                    // dismissed and another was shown within the 200 ms, the newer one is left
                    // open.
                    if (progressDialog != null && progressDialog === dialog) {
                        progressDialog!!.cancel()
                        progressDialog = null
                    }
                }
            }.start()
        }
    }
}

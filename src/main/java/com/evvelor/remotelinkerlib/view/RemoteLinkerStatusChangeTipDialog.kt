package com.evvelor.remotelinkerlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.utils.createDrawable
import com.evvelor.remotelinkerlib.utils.isAbnormalState
import com.evvelor.remotelinkerlib.utils.isNormalState

/**
 * Tip shown when the remote linker's state turns abnormal (device out of BLE range, finger out,
 * linker or phone offline). It closes itself when the state is normal again.
 */
class RemoteLinkerStatusChangeTipDialog(context: Context) : Dialog(context) {

    private val tvMsg = TextView(context).apply {
        setTextColor(Color.parseColor("#333333"))
        textSize = 16f
        gravity = Gravity.CENTER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val pad = ConvertUtils.dp2px(20f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            background = createDrawable(Color.WHITE, ConvertUtils.dp2px(10f).toFloat())
        }
        root.addView(tvMsg, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val tvOk = TextView(context).apply {
            setText(com.evvelor.common.R.string.ok)
            setTextColor(Color.parseColor("#3A86D6"))
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(0, pad, 0, 0)
            setOnClickListener { dismiss() }
        }
        root.addView(tvOk, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the tip for a change into an abnormal state and closes it on a change back to normal.
     * Unchanged states do nothing.
     */
    fun setCurrentStatus(currentStatus: String, lastStatus: String) {
        if (currentStatus == lastStatus) return
        if (currentStatus.isAbnormalState()) {
            // the searching message names the linked device three times, as the status view's does
            val name = CacheObject.deviceName
            tvMsg.text = context.getString(
                when (currentStatus) {
                    "FINGER_OUT" -> R.string.finger_out
                    "LINK_NET_DISCONNECT" -> R.string.remote_link_network_unavailable
                    "APP_NET_DISCONNECT" -> R.string.remote_status_network_unavailable_please_check
                    else -> R.string.remote_linker_status_searching_msg
                }, name, name, name
            )
            if (!isShowing) show()
        } else if (currentStatus.isNormalState() && isShowing) {
            dismiss()
        }
    }
}

/*
 * Shows the remote connection state as a banner: setCurrentStatus maps a status string to which of
 * two messages, an icon and a frame-animated spinner are visible and what text they carry, and it
 * hides the whole view during normal work. All constructors inflate the layout first, so the child
 * views exist before any status call. Unknown strings change nothing visible but still become the
 * current status.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.remotelinkerlib.R

class RemoteLinkerConnectStatusView : RelativeLayout {

    lateinit var tvMsg: TextView
    lateinit var tvMsg2: TextView
    lateinit var ivImg: ImageView
    lateinit var ivLoading: ImageView

    /**
     * Starts as INIT, which no branch matches, so the first call with any other status runs the
     * switch below.
     */
    private var currentStatus: String = "INIT"
    lateinit var o2Name: String

    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // Passing this as root attaches the inflated layout to this RelativeLayout and returns
        // this view, so the lookups below find its children.
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.remotelinker_reminder_connect_status_view, this)

        tvMsg = layoutView.findViewById(R.id.tv_msg)
        tvMsg2 = layoutView.findViewById(R.id.tv_msg2)
        ivImg = layoutView.findViewById(R.id.iv_img)
        ivLoading = layoutView.findViewById(R.id.iv_loading)


    }

    fun setCurrentStatus(status: String, deviceType: Int = 0, deviceSn: String = "") {
        // The name is taken from the device type and serial before the repeat check, so it is
        // refreshed even when the status is unchanged.
        o2Name = DeviceTools.getO2NameFromRemote(deviceType, deviceSn)
        // On a repeated status no view is touched, so the DISCONNECT_BLE texts keep the name they
        // were built with.
        if (currentStatus == status) {
            return
        }
        currentStatus = status
        when (status) {
            "CONNECTING_REMOTE_SERVER" -> {
                visibility = VISIBLE
                startLoading()
                ivImg.visibility = GONE
                tvMsg.visibility = VISIBLE
                tvMsg2.visibility = GONE
                tvMsg.setText(com.evvelor.common.R.string.remote_status_connecting_server)
            }
            "APP_NET_DISCONNECT" -> {
                visibility = VISIBLE
                stopLoading()
                ivImg.visibility = VISIBLE
                tvMsg.visibility = VISIBLE
                tvMsg2.visibility = GONE
                tvMsg.setText(com.evvelor.common.R.string.remote_status_network_unavailable_please_check)
            }
            "LINK_NET_DISCONNECT" -> {
                visibility = VISIBLE
                stopLoading()
                ivImg.visibility = VISIBLE
                tvMsg.visibility = VISIBLE
                tvMsg2.visibility = GONE
                tvMsg.setText(com.evvelor.common.R.string.remote_link_network_unavailable)
            }
            "DISCONNECT_BLE" -> {
                visibility = VISIBLE
                startLoading()
                ivImg.visibility = GONE
                tvMsg.visibility = VISIBLE
                tvMsg2.visibility = VISIBLE
                val msg1 = String.format(
                    context.getString(com.evvelor.common.R.string.remote_status_searching),
                    o2Name
                )
                // The detail message gets the device name three times, one for each place its
                // format string may use it.
                val msg2 = String.format(
                    context.getString(com.evvelor.common.R.string.remote_linker_status_searching_msg),o2Name,o2Name,o2Name

                )
                tvMsg2.text = msg2
                tvMsg.text = msg1
            }
            "FINGER_OUT" -> {
                visibility = VISIBLE
                stopLoading()
                ivImg.visibility = VISIBLE
                tvMsg.visibility = VISIBLE
                tvMsg2.visibility = GONE
                tvMsg.setText(com.evvelor.common.R.string.finger_out)
            }
            "NORMAL_WORK" -> {
                // Normal work hides the whole banner and also stops the spinner.
                visibility = GONE
                stopLoading()
                ivImg.visibility = GONE
                tvMsg.visibility = GONE
                tvMsg2.visibility = GONE
            }
            else -> {}
        }


    }

    /**
     * Shows the spinner and starts its frame animation unless it is already running; the loading
     * image's background is cast to AnimationDrawable.
     */
    private fun startLoading() {
        ivLoading.visibility = VISIBLE
        (ivLoading.background as AnimationDrawable).run {
            if (!this.isRunning) {
                this
            } else {
                null
            }
        }?.start()
    }

    /**
     * Stops the animation only if it is running, then hides the image, so repeated calls just hide
     * it again.
     */
    private fun stopLoading() {
        (ivLoading.background as AnimationDrawable).run {
            if (this.isRunning) {
                this
            } else {
                null
            }
        }?.stop()
        ivLoading.visibility = GONE
    }
}

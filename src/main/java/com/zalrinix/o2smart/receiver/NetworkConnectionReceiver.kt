/*
 * Decides on each connectivity broadcast whether any network is connected and reports the result
 * over EventBus. Wi-Fi is checked first, then mobile data unless the device has no phone radio.
 * Each connected network posts NetworkConnectEvent(true), so with both up two true events go out.
 * When neither is connected, it posts NetworkConnectEvent(false) once and shows a short toast.
 */
package com.zalrinix.o2smart.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.widget.Toast

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.event.NetworkConnectEvent
import com.zalrinix.o2smart.tool.LogUtils

import org.greenrobot.eventbus.EventBus

class NetworkConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connectionManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isNetAvailable = false
        // getNetworkInfo can return null for a network type the device lacks, and the ?. chain
        // then skips the check.
        connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state?.let {
            if (NetworkInfo.State.CONNECTED == it) {
                isNetAvailable = true
                EventBus.getDefault().post(NetworkConnectEvent(true))
            }
        }

        if (!isPad(context) && connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!!.state.let {
                if (NetworkInfo.State.CONNECTED == it) {
                    isNetAvailable = true
                    EventBus.getDefault().post(NetworkConnectEvent(true))
                }
            }
        }
        if (!isNetAvailable) {
            EventBus.getDefault().post(NetworkConnectEvent(false))
            Toast.makeText(context.applicationContext,
                    context.getString(R.string.network_not_available),
                    Toast.LENGTH_SHORT).show()
        }
        LogUtils.e(this, "网络连接状态：$isNetAvailable")
    }

    /**
     * Treats a device whose TelephonyManager reports PHONE_TYPE_NONE as a tablet, so its mobile
     * network is never checked.
     */
    private fun isPad(context: Context): Boolean {
        val telephonyManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            true
        } else {
            false
        }
    }
}

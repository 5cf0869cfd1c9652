/*
 * Reports whether the active network offers Wi-Fi or cellular transport, using the
 * ConnectivityManager reached through the application context.
 */
package com.evvelor.baselib.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.blankj.utilcode.util.LogUtils

object NetworkTool {

    /**
     * 检测网络是否可用
     * @param context 上下文
     * @return true 可用 false 不可用
     */
    fun isNetworkConnected(context: Context): Boolean {
        // The cast is nullable, so a missing connectivity service makes the method return false
        // without logging anything.
        val manager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var isConnected = false
        manager?.let {
            val nw: NetworkCapabilities? = it.getNetworkCapabilities(it.activeNetwork)
            if (nw != null) {
                // Only Wi-Fi and cellular count, so an active network offering only another
                // transport, such as Ethernet, yields false.
                isConnected =
                    nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nw.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
            } else {
                isConnected = false
                // Reached when there is no active network or its capabilities are unavailable.
                LogUtils.e("\u6ca1\u6709\u7f51\u54af")
            }
        }
        return isConnected
    }
}

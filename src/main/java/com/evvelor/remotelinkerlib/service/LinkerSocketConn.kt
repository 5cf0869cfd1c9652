/*
 * Starts the socket service and binds to it to obtain its RemoteLinkerWaveManager, which callers
 * use while bound. bindService must come before any use of socketManager. socketManager stays null
 * until the asynchronous connect callback runs, and unBindService unbinds and stops the service.
 */
package com.evvelor.remotelinkerlib.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveManager

class LinkerSocketConn {

    var isBind: Boolean = false
    var socketManager: RemoteLinkerWaveManager? = null

    private val conn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            socketManager = null
        }

        override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
            // The cast expects the binder to come from LinkerSocketService in this process.
            socketManager = (iBinder as LinkerSocketService.LinkerSocketBinder).getSocketManager()

            LogUtils.d("socketManager = ${socketManager}")
            LogUtils.d("LinkerSocketConn = ${this@LinkerSocketConn}")
        }
    }

    fun bindService(context: Context) {
        val serviceIntent = Intent(context, LinkerSocketService::class.java)
        context.startService(serviceIntent)

        // A bind is requested only while no manager is held, and isBind records whether the system
        // accepted it.
        if (socketManager == null) {
            isBind = context.bindService(
                Intent(context, LinkerSocketService::class.java),
                conn, Context.BIND_AUTO_CREATE
            )
        }
    }

    fun unBindService(context: Context) {
        // Unbind whenever a bind succeeded, even before the connection arrived. stopService always runs.
        if (isBind) {
            context.unbindService(conn)
            isBind = false
        }

        context.stopService(Intent(context, LinkerSocketService::class.java))
    }

}

/*
 * Hosts one RemoteLinkerWaveManager for the life of the service. It connects the socket on
 * creation, hands the manager to bound clients through the binder, and destroys it when the
 * service is destroyed.
 */
package com.evvelor.remotelinkerlib.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveManager

class LinkerSocketService : Service() {

    private val socketManager: RemoteLinkerWaveManager by lazy { RemoteLinkerWaveManager() }

    private val binder: LinkerSocketBinder by lazy { LinkerSocketBinder() }
    override fun onBind(intent: Intent?): IBinder = binder

    inner class LinkerSocketBinder : Binder() {
        fun getSocketManager() = this@LinkerSocketService.socketManager
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("LinkerSocketService onCreate")
        // Reading socketManager here creates it, so the manager already exists and is connecting
        // before any client binds.
        socketManager.socketConnect()
    }

    override fun onDestroy() {
        super.onDestroy()

        socketManager.destroy()
    }

}

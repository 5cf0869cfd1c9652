/*
 * Starts the alarm service and binds to it, keeping the bound LinkerAlarmService in a field so
 * callers can drive the alarm directly. Callers call bindService first and unBindService when
 * done; unBindService both unbinds and stops the service.
 */
package com.evvelor.remotelinkerlib.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

class LinkerAlarmConn {

    var isBind: Boolean = false
    var service: LinkerAlarmService? = null

    private val conn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }

        override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
            service = (iBinder as LinkerAlarmService.LinkerAlarmBinder).service
        }
    }

    fun bindService(context: Context) {
        val serviceIntent = Intent(context, LinkerAlarmService::class.java)
        context.startService(serviceIntent)

        // A second bind is skipped while a service is held. isBind records whether the bind
        // request was accepted, and service stays null until onServiceConnected fires
        // asynchronously.
        if (service == null) {
            isBind = context.bindService(
                Intent(context, LinkerAlarmService::class.java),
                conn, Context.BIND_AUTO_CREATE
            )
        }
    }

    fun unBindService(context: Context) {
        if (isBind) {
            context.unbindService(conn)
            isBind = false
            // Unbinding sends no disconnect callback; a stale service would make the next bindService skip.
            service = null
        }

        context.stopService(Intent(context, LinkerAlarmService::class.java))
    }

}

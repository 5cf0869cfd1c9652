/*
 * Starts and binds BleService after location permission is granted, then forwards WiFi, BLE-name
 * and status requests to it. State is shared between the binding callbacks and the callers:
 * onServiceConnected stores the service and sets bleBond, and register and unRegister toggle
 * isRegister. Each send goes through canFunction and is dropped silently unless all the required
 * states hold.
 */
package com.evvelor.r1adapterlib

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.evvelor.remotelinkerlib.base.CacheObject

class BleSerDis(context: Context) {
    private var bleService: BleService? = null
    private var context: Context = context
    var isRegister = false
    private var bleBond = false


    /**
     * The binder is cast to BleService.BleBinder, so this connection expects to be bound only to
     * BleService.
     */
    private val bleConn = object : ServiceConnection {
        override fun onServiceConnected(p0: ComponentName?, binder: IBinder?) {
            run {
                val bleUartBinder: BleService.BleBinder = binder as BleService.BleBinder
                bleService = bleUartBinder.getService()
                bleBond = true
                LogUtils.i("bleService onServiceConnected  ")
            }
        }

        override fun onServiceDisconnected(p0: ComponentName?) {
            run {
                bleBond = false
                bleService = null
                LogUtils.i("bleService onServiceDisconnected  ")
            }
        }
    }

    /**
     * Requires a completed binding, a registration and a service that reports connected; a null
     * service counts as not connected.
     */
    private fun canFunction() = (bleBond and isRegister) and (bleService?.connected ?: false)


    /**
     * The WiFi SSID and password come from CacheObject, not from the caller.
     */
    fun sendCompleteConfigInfo(deviceName: String, sn: String) {
        bleService?.takeIf { canFunction() }?.let {
            it.sendWifiAndBleConfig(CacheObject.wifiSSID, CacheObject.wifiPwd, deviceName, sn)
        }
    }

    /**
     * On reset only the WiFi credentials are sent, and deviceName and sn are ignored.
     */
    fun sendConfigInfoByReset(isReset: Boolean, deviceName: String, sn: String) {
        LogUtils.i("sendConfigInfoByReset")
        if (isReset) {
            sendWifiInfo()
        } else {
            sendCompleteConfigInfo(deviceName, sn)
        }
    }

    fun sendWifiInfo() {
        bleService?.takeIf { canFunction() }?.let {
            it.sendWIFIConfig(CacheObject.wifiSSID, CacheObject.wifiPwd)
        }
    }

    fun getRemoteLinkerStatus() {
        bleService?.takeIf { canFunction() }?.let {
            it.getStatusInfo()
        }
    }

    /**
     * Does nothing unless the service is registered.
     */
    fun unRegister() {
        // Android does not call onServiceDisconnected on unbindService, so bleService and bleBond
        // keep their values; clearing isRegister is what makes canFunction fail afterwards.
        context?.takeIf { isRegister }?.let {
            it.unbindService(bleConn)
            BleService.stopService(it)
            isRegister = false
        }
    }

    fun register(deviceType: Int) {
        // When already registered, only the bound service's device type is updated; this does
        // nothing if the connection has not completed yet.
        if (isRegister) {
            bleService?.deviceType = deviceType
            return
        }
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // isRegister is set only on grant and before binding, so a denial leaves it false
                // and a later register call asks again.
                isRegister = true
                BleService.startService(context, deviceType)
                BleService.autoBind(context, bleConn, deviceType)
            }

            override fun onDenied() {
            }
        }).request()
    }
}

/*
 * Keeps track of one USB mass-storage device while a lifecycle owner is alive. It exposes the file
 * system of that device's first partition through mCurrentFs and reports connect and disconnect
 * through a boolean listener. On ON_CREATE it registers a receiver for permission, attach and
 * detach broadcasts, then scans for devices. If permission is already granted it opens the device
 * on an IO coroutine; otherwise it asks for permission and resumes when the permission broadcast
 * arrives. On ON_DESTROY it unregisters the receiver, closes the first device and clears every
 * field.
 */
package com.evvelor.jalrelia.history.ecg

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.ToastUtils
import com.github.mjdev.libaums.UsbMassStorageDevice
import com.github.mjdev.libaums.fs.FileSystem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataManagerHelper (private val context: Context) : LifecycleObserver {
    /**
     * The PendingIntent in discoverDevice and the receiver filter share this action, so the
     * permission answer comes back to UsbReceiver.
     */
    private val ACTION_USB_PERMISSION = "com.android.lepu.USB_PERMISSION"

    private var mUsbRecevier: UsbReceiver? = null
    private var mUsbDevice: UsbDevice? = null
    /**
     * discoverDevice assigns this right after the receiver is registered; setUpDevice, the
     * receiver and onDestroyed all read index 0 or the first element.
     */
    private lateinit var massStorageDevices: Array<UsbMassStorageDevice>
    /**
     * This is non-null only after setUpDevice finds at least one partition. Every attach, detach,
     * permission broadcast and destroy resets it, so readers must check it each time.
     */
    var mCurrentFs: FileSystem? = null

    /**
     * The listener gets true on the main thread once a file system is ready, and false on detach.
     */
    private var onConnectListener: ((Boolean) -> Unit)? = null

    fun setOnConnectListener(l: (Boolean) -> Unit) {
        onConnectListener = l
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreated() {
        registerBroadcast()
        discoverDevice()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        mUsbRecevier?.let {
            context.unregisterReceiver(it)
        }

        // Only the first device is closed, which is the one setUpDevice initialized.
        if (mUsbDevice != null && massStorageDevices.isNotEmpty()) {
            try {
                massStorageDevices[0].close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mCurrentFs = null
        mUsbDevice = null
        mUsbRecevier = null
    }

    private fun registerBroadcast() {
        mUsbRecevier = UsbReceiver()

        val filter = IntentFilter(ACTION_USB_PERMISSION)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)

        // From Android 14, registering a context receiver for non-system broadcasts needs an
        // explicit export flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(mUsbRecevier, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(mUsbRecevier, filter)
        }
    }

    inner class UsbReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                ACTION_USB_PERMISSION -> {
                    // The first device from the last scan is opened without a new scan.
                    mCurrentFs = null
                    mUsbDevice = massStorageDevices.firstOrNull()?.usbDevice
                    setUpDevice()
                }
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    mCurrentFs = null
                    mUsbDevice = null
                    // The earlier device array is out of date after an attach, so discovery runs
                    // again.
                    discoverDevice()
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    mCurrentFs = null
                    mUsbDevice = null
                    onConnectListener?.invoke(false)
                }
            }
        }
    }

    private fun setUpDevice() {
        // Init and partition reading block, so they run on IO. Listener and toast calls switch
        // back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                massStorageDevices[0].init()
                val partitions = massStorageDevices[0].partitions
                // With no partitions, mCurrentFs stays null and the listener is not called.
                if (partitions.isNotEmpty()) {
                    mCurrentFs = partitions[0].fileSystem

                    withContext(Dispatchers.Main) {
                        onConnectListener?.invoke(true)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong(com.evvelor.common.R.string.please_reconnect_device_try)
                }
            }
        }
    }

    private fun discoverDevice() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(context)

        // With no device, the listener is not told.
        if (massStorageDevices.isEmpty()) {
            mCurrentFs = null
            return
        }

        mUsbDevice = massStorageDevices[0].usbDevice
        // If permission is missing, the system's answer arrives as ACTION_USB_PERMISSION and
        // UsbReceiver calls setUpDevice. A mutability flag on the PendingIntent is required from
        // Android 12.
        if (usbManager.hasPermission(mUsbDevice)) {
            setUpDevice()
        } else {
            usbManager.requestPermission(
                mUsbDevice,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(ACTION_USB_PERMISSION),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
}

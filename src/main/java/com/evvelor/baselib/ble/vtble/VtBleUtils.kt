/*
 * Drives a shared VTDeviceManager: initBle configures and starts it, startMeasure scans for one
 * device model, and stopScan tears it down. Scans are throttled to one per 6 seconds, and an early
 * call reschedules itself on a main-thread handler instead of being dropped.
 */
package com.evvelor.baselib.ble.vtble

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.vtrump.vtble.VTDeviceManager
import com.vtrump.vtble.VTModelIdentifier

object VtBleUtils {

    /**
     * Zero makes the first call always pass the interval check.
     */
    private var lastScanTime = 0L

    private val deviceManager by lazy {
        VTDeviceManager.getInstance()
    }
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
        startMeasure()
    }

    fun initBle(context: Context, listener: VTDeviceManager.VTDeviceManagerListener) {
        try {
            deviceManager.setKey("YOUR_VTBLE_KEY")
            deviceManager.setDeviceManagerListener(listener)
            deviceManager.startBle(context)
            deviceManager.setRssiLimit(-70)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startMeasure() {
        val time = System.currentTimeMillis() - lastScanTime
        // Too soon after the previous scan: retry later
        if (time <= 6000L) {
            LogUtils.d("F1FatHomeViewModel VtBleUtils F1 距离上次扫描时间太短")
            handler.removeCallbacks(runnable)
            // With 2000 ms elapsed, the retry runs after 4001 ms, just past the 6000 ms window.
            handler.postDelayed(runnable, 6000L - time + 1)
            return
        }
        // Returns without scheduling a retry, so calls made before initBle are lost.
        if (!deviceManager.isInit) {
            return
        }
        LogUtils.d("F1FatHomeViewModel VtBleUtils F1 startMeasure")
        val list: MutableList<VTModelIdentifier> = ArrayList()
        list.add(VTModelIdentifier(3, 3, 14, 0x41))
        deviceManager.startScan(20, list)
        // Set only after a scan starts, so rejected calls don't extend the window.
        lastScanTime = System.currentTimeMillis()
    }

    fun stopScan() {
        LogUtils.d("F1FatHomeViewModel VtBleUtils F1 stopScan")
        if (deviceManager.isInit) {
            // A null token clears any pending retry before the manager is released.
            handler.removeCallbacksAndMessages(null)
            deviceManager.stopScan()
            deviceManager.releaseBleManager()
        }
    }
}

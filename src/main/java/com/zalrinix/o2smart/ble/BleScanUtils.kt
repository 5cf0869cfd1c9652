/*
 * Runs BLE scans through a lazily created singleton: startScanBle resets the results and scans
 * every nearby device in low-latency mode, and the callback filters named devices through O2Tools.
 * The first device that O2Tools accepts for connection is remembered in connectDeviceName and
 * connectDeviceMac and passed to BleUtils.startConnect after a delay. Other accepted devices are
 * collected once each in scanResultSet and as lines in a text buffer shown on the given TextView.
 * startScanBle must run before getScanDeviceList or any callback, because those dereference the
 * set, context and view it stores.
 */
package com.zalrinix.o2smart.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.widget.TextView
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.widget.ktxRunOnUiDelay
import java.util.HashSet

class BleScanUtils private constructor() {

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var leScanner: BluetoothLeScanner? = null

    private var scanResultSet: MutableSet<BluetoothDevice>? = null
    private var textView: TextView? = null
    /**
     * Empty means no device has been picked for connection yet; the callback checks this so that
     * it starts at most one connection per scan.
     */
    var connectDeviceName = ""
        private set
    var connectDeviceMac = ""
        private set
    private var mContext: BaseActivity? = null

    /**
     * Clears what the previous scan left, so each call begins with an empty set, an empty buffer
     * and no chosen device. The scan only starts if the adapter exists and is enabled; otherwise
     * the call returns without error.
     */
    fun startScanBle(context: BaseActivity, textView: TextView) {
        this.textView = textView
        this.mContext = context
        connectDeviceName = ""
        connectDeviceMac = ""
        if (null == scanResultSet) {
            scanResultSet = HashSet()
        } else {
            scanResultSet!!.clear()
        }
        buffer.setLength(0)

        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        leScanner = bluetoothAdapter?.bluetoothLeScanner
        if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            } else {
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            }
            // A null filter list passes every advertising device to the callback, which does the
            // filtering itself.
            leScanner!!.startScan(null, builder.build(), leScanCallback)
        }
    }

    /**
     * Throws NullPointerException if startScanBle has never run, because the set is created there.
     */
    fun getScanDeviceList(): Set<BluetoothDevice> {
        return scanResultSet!!
    }

    /**
     * Stops the scan only while the adapter is enabled; when Bluetooth is off, nothing is called.
     */
    fun stopScanBle() {
        if (leScanner != null && leScanCallback != null) {
            if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                leScanner!!.stopScan(leScanCallback)
            }
        }
    }

    private val buffer = StringBuffer()
    private val leScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val rssi = result.rssi.toString()
            val mBleDevice = result.device
            val deviceName = mBleDevice.name
            val address = mBleDevice.address
            val bondState = mBleDevice.bondState
            val type = mBleDevice.type
            if (!TextUtils.isEmpty(deviceName)) {
                LogUtils.e(this, "" + deviceName + "" + address)
                if (deviceName.length > 4 && O2Tools.filterScannerDevices(mContext!!, deviceName)) {
                    // The view shows the buffer as it was before this result, so a newly added
                    // device appears only on the next result.
                    textView!!.text = "可连接设备SN号：\n" + buffer
                    LogUtils.e(this, "" + deviceName + " " + address)
                    LogUtils.e(this, "" + scanResultSet!!.size)
                    //找到目标设备且尚未连接过时，延时发起连接
                    if (O2Tools.deviceFoundConnect(mContext!!, result) && TextUtils.isEmpty(connectDeviceName)) {
                        connectDeviceName = mBleDevice.name
                        connectDeviceMac = mBleDevice.address
                        // Name and MAC are set before the delayed connect runs, so results that
                        // arrive during the delay skip this branch.
                        ktxRunOnUiDelay(800) {
                            BleUtils.startConnect(activity = mContext!!, device = mBleDevice)
                        }
                        LogUtils.e(this, "" + connectDeviceName)
                    } else {
                        // The contains check keeps each device once in both the set and the
                        // buffer, even though the scanner reports it repeatedly.
                        if (!scanResultSet!!.contains(mBleDevice)) {
                            scanResultSet!!.add(mBleDevice)
                            buffer.append(deviceName + "" + address + "\n")
                        }
                    }

                }
            }
        }

        override fun onBatchScanResults(results: List<ScanResult>) {
            LogUtils.e(this, "onBatchScanResults: " + results.size)
        }

        override fun onScanFailed(errorCode: Int) {
            LogUtils.e(this, "scan error: $errorCode")
        }
    }

    companion object {
        /**
         * Created on first access and shared, so scan state persists between startScanBle calls.
         */
        val getInstance: BleScanUtils by lazy { BleScanUtils() }
    }
}

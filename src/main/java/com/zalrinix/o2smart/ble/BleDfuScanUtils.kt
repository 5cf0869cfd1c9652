/*
 * Runs a BLE scan to find the device that a firmware update or address save is aimed at, then
 * hands it to BleInterface.connectDfuUpdate. startScanBle stores the target address, the firmware
 * URL and the activity in the shared singleton. The scan callback compares each result against
 * them and calls startConnect on the first match. startConnect clears the target and stops the
 * scan before it connects.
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
import android.text.TextUtils
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils

class BleDfuScanUtils {

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var leScanner: BluetoothLeScanner? = null
    private var deviceAddress = ""
    private var firmwareUrl = ""
    private var mContext: BaseActivity? = null

    private constructor()

    companion object {
        // Lazy singleton: the private constructor means every caller shares this one instance and
        // its scan state.
        val getInstance: BleDfuScanUtils by lazy { BleDfuScanUtils() }
    }

    /**
     * Passing "Station" as the address picks any device whose name contains "Station" rather than
     * one exact address. If the adapter is null or turned off, nothing starts and no callback
     * fires.
     */
    fun startScanBle(context: BaseActivity, url: String, address:String) {
        firmwareUrl = url
        deviceAddress = address
        this.mContext = context
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        this.bluetoothAdapter = bluetoothManager.adapter
        this.leScanner = bluetoothAdapter?.bluetoothLeScanner
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter!!.isEnabled) {
                val ssettings: ScanSettings =
                    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()

                // A null filter list means every advertisement nearby reaches the callback, which
                // does the matching itself.
                leScanner!!.startScan(null, ssettings, leScanCallback)
            }
        }
    }

    /**
     * 扫描结果.
     */
    private val leScanCallback: ScanCallback = object : ScanCallback() {
        // Runs on each scan hit. Results with an empty name or address are dropped, so the cleared
        // deviceAddress can never match a later hit.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val device = result.device
            val deviceName = device.name
            val address = device.address
            //先判断扫描结果是不是为异常状态
            if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(address))
                return

            //主机情况
            if (address == deviceAddress) {
                SpUtils.putString(mContext!!, "dfu_device_name", deviceName);
                // Only in the case without an upgrade URL is the address saved under
                // "dfu_device_address"; the name is saved in both cases.
                if (TextUtils.isEmpty(firmwareUrl)){
                    //没有升级url时保存地址
                    SpUtils.putString(mContext!!, "dfu_device_address", address);
                }
                startConnect(device)
                LogUtils.e(this, "$deviceName 主机过滤后 $address")
            }
            //盒子情况
            else if (deviceAddress == "Station") {
                if (deviceName.contains("Station")) {
                    SpUtils.putString(mContext!!, "save_station_mac", address);
                    startConnect(device)
                    LogUtils.e(this, "$deviceName 盒子过滤后 $address")
                }
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            LogUtils.e(this, "onBatchScanResults: ${results.size}")
        }

        override fun onScanFailed(errorCode: Int) {
            LogUtils.e(this, "scan error: $errorCode")
        }
    }

    private fun startConnect(device: BluetoothDevice) {
        // Clearing the target first means repeated hits that arrive before the scan stops match
        // neither branch, so only one connection starts.
        deviceAddress = ""
        stopScanBle()
        BleInterface.getInstance.connectDfuUpdate(mContext!!, device, firmwareUrl)
    }

    /**
     * Stops the scan only while the adapter is enabled; when it is off, the call does nothing.
     */
    fun stopScanBle() {
        if (leScanner != null && leScanCallback != null) {
            if (bluetoothAdapter != null) {
                if (bluetoothAdapter!!.isEnabled) {
                    leScanner!!.stopScan(leScanCallback)
                }
            }
        }
    }

}

/*
 * Receives the SDK's scan results while scanDevice runs and posts each non-null result on
 * LiveEventBus as an eventDeviceFound event carrying a LescaleLiteDevice. Being an object, it is
 * one instance reused by every scan.
 */
package com.evvelor.baselib.ble.lescale

import android.util.Log

import cn.icomon.icdevicemanager.callback.ICScanDeviceDelegate
import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo

import com.jeremyliao.liveeventbus.LiveEventBus

object ScanDeviceDelegate : ICScanDeviceDelegate {
    override fun onScanResult(scanDeviceInfo: ICScanDeviceInfo?) {
        Log.d("LescaleBleUtils", "ScanDeviceDelegate onScanResult deviceName == ${scanDeviceInfo?.name}" +
                "  mac == ${scanDeviceInfo?.macAddr}")
        // Null results are only logged; for others, the name, MAC and RSSI are copied out and the
        // full record is kept in scanDevice.
        scanDeviceInfo?.let {
            val device = LescaleLiteDevice(
                name = scanDeviceInfo.name,
                macAddress = scanDeviceInfo.macAddr,
                rssi = scanDeviceInfo.rssi,
                scanDevice = scanDeviceInfo
            )
            LiveEventBus.get<com.evvelor.baselib.ble.lescale.LescaleEvent>(com.evvelor.baselib.ble.lescale.LescaleEvent.LescaleLite.eventDeviceFound)
                .post(
                    com.evvelor.baselib.ble.lescale.LescaleEvent(
                        com.evvelor.baselib.ble.lescale.LescaleEvent.LescaleLite.eventDeviceFound,
                        device
                    )
                )
        }
    }
}

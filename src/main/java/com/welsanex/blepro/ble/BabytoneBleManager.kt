package com.welsanex.blepro.ble

import android.bluetooth.BluetoothGatt
import android.content.Context
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

/**
 * Babytone AD5 fetal dopplers: commands to 5501, heart-rate packets from 5502 (the characteristic
 * pair of the old fetal module's AD5 link). The old module names no service; 5500 of the same base
 * is taken here.
 */
class BabytoneBleManager(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        service_uuid = UUID.fromString("00005500-D102-11E1-9B23-00025B00A5A5")
        write_uuid = UUID.fromString("00005501-D102-11E1-9B23-00025B00A5A5")
        notify_uuid = UUID.fromString("00005502-D102-11E1-9B23-00025B00A5A5")
        LepuBleLog.d("BabytoneBleManager initUUID")
    }

    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue =
        requestQueue.add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))
}

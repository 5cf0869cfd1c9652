package com.welsanex.blepro.ble

import android.content.Context
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

/**
 * BPM (model 26): commands to 0x2AF1, notifications from 0x2AF0 (the characteristics the old
 * KtBleService uses for this model). The given code names no service; it is taken as 0x18F0.
 */
class BpmBleManager(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        service_uuid = UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB")
        write_uuid = UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB")
        notify_uuid = UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB")
        LepuBleLog.d("BpmBleManager initUUID")
    }

    /** Frames are short (at most 20 bytes): no MTU request. */
    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue = requestQueue
}

package com.evvelor.bp.update

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service that sends a firmware package to the device; its notification opens the update screen.
 */
class DfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> = DeviceUpdateActivity::class.java
}

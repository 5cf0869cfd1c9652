package com.evvelor.jalrelia.upgrade

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service that sends the bootloader or firmware package to the device; its
 * notification opens the firmware upgrade screen.
 */
class DfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> = FwUpgradeActivity::class.java
}

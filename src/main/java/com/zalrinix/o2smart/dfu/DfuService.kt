package com.zalrinix.o2smart.dfu

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service that sends the bootloader or firmware package to the O2 device; its
 * notification opens the update screen.
 */
class DfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> = DeviceDfuUpdateActivity::class.java
}

package com.zalrinix.o2smart.tool

import com.zalrinix.o2smart.config.CMD_SET_DEVICE_INFO
import java.util.TimerTask

/**
 * Started by MainActivity when the history page opens while connected: it asks the device for its
 * file list. The reply comes back as DeviceInfoEvent, which starts the download of new files.
 */
class MyTimerTask : TimerTask() {
    override fun run() {
        BleUtils.sendDownloadBleCmd(CMD_SET_DEVICE_INFO, "")
    }
}

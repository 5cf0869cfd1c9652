/*
 * Process-wide holder for device info and device name, both null until assigned.
 */
package com.evvelor.bpm.data

import com.evvelor.baselib.dto.BpmDeviceInfo

object GlobalData {
    var info: BpmDeviceInfo? = null

    var deviceName:String?=null
}

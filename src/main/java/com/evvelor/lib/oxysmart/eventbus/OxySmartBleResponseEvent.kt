package com.evvelor.lib.oxysmart.eventbus

import com.evvelor.lib.oxysmart.ble.objs.Response

/**
 * One frame received from an OxySmart / PC-60FW / POD-2W oximeter.
 */
data class OxySmartBleResponseEvent(val response: Response.OxySmartBleResponse)

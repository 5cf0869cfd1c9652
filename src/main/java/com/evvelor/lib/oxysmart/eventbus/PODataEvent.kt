package com.evvelor.lib.oxysmart.eventbus

import com.evvelor.lib.oxysmart.ble.objs.Response

/**
 * One data or wave frame received from an FS20F oximeter.
 */
data class PODataEvent(val response: Response.PoBleResponse)

/*
 * Wraps one PcBleResponse so it can be posted as an event-bus message.
 */
package com.evvelor.lib.pc100.eventbus

import com.evvelor.lib.oxysmart.ble.objs.Response

data class PcEvent (val response: Response.PcBleResponse)

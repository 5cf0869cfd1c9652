/*
 * Carries one Aoj20aResponse as an event object, compared by value.
 */
package com.evvelor.lib.aoj20a.eventbus

import com.evvelor.lib.oxysmart.ble.objs.Response

data class AojEvent(val response: Response.Aoj20aResponse)

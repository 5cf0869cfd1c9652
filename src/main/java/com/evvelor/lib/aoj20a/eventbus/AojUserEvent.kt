/*
 * An event carrying a byte type, defaulting to Constant.AOJ_EVENT_TYPE.
 */
package com.evvelor.lib.aoj20a.eventbus

import com.evvelor.lib.aoj20a.data.Constant

data class AojUserEvent(val type: Byte = Constant.AOJ_EVENT_TYPE)

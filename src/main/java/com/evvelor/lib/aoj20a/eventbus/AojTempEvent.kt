/*
 * An event carrying only an Int position, compared by that position.
 */
package com.evvelor.lib.aoj20a.eventbus

data class AojTempEvent(val position: Int)

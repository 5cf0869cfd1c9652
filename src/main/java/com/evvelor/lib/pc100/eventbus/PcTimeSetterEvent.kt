/*
 * Carries a single integer position as the payload of an event-bus message.
 */
package com.evvelor.lib.pc100.eventbus

data class PcTimeSetterEvent(val position: Int)

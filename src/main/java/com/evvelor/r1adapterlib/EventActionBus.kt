/*
 * Event object holding an action string and an optional map, null by default.
 */
package com.evvelor.r1adapterlib

class EventActionBus {
    var action: String = ""
    var map: HashMap<String, Any>? = null
}

package com.evvelor.lib.bodyfat.event

/**
 * Posted on EventBus by a list item action; dataMap carries the values of that action.
 */
data class ItemEvent(val action: String) {
    var dataMap: Map<String, Any> = HashMap()
}

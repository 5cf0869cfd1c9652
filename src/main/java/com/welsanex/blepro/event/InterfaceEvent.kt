package com.welsanex.blepro.event

/**
 * What an interface posts on LiveEventBus: the device model and the parsed payload.
 */
class InterfaceEvent(val model: Int, val data: Any) {
    override fun toString(): String = "InterfaceEvent(model=$model, data=$data)"
}

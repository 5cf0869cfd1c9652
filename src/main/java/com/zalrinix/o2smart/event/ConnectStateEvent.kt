/*
 * Carries one connection flag, set by the constructor and changeable afterwards.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.ConnectStateEvent.kt
 *
 */
class ConnectStateEvent {

    var state = false

    constructor(state: Boolean) {
        this.state = state
    }

}

/*
 * Holds one connectivity flag; the constructor body runs after the false default is applied.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.NetworkConnectEvent.kt
 *
 */
class NetworkConnectEvent {

    constructor(isConnect: Boolean) {
        this.isConnect = isConnect
    }

    var isConnect = false
}

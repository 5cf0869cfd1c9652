/*
 * Holds one link flag, set by the constructor and changeable afterwards.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.StationBoxLinkEvent
 */
class StationBoxLinkEvent {

    var linkState = false

    constructor(linkState: Boolean) {
        this.linkState = linkState
    }
}

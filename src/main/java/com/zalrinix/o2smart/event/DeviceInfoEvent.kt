/*
 * Wraps one string named as a file list, stored as passed.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.DeviceInfoEvent.kt
 *
 */
class DeviceInfoEvent {
    var fileList = ""

    constructor(fileList: String) {
        this.fileList = fileList
    }

}

/*
 * Pairs an integer type code with a byte array, keeping the caller's array itself rather than a
 * copy.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.DownloadEvent.kt
 *
 */
class DownloadEvent {
    var type = 0
    var data: ByteArray = byteArrayOf()

    constructor(type: Int, data: ByteArray) {
        this.type = type
        this.data = data
    }
}

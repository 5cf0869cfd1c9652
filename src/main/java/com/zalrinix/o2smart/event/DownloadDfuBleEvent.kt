/*
 * Carries a path string and an update-type flag, both set by the constructor and changeable
 * afterwards.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.DownloadDfuBleEvent.kt
 *
 *
 */
class DownloadDfuBleEvent {


    var dfuBlePath = ""
    var isUpdateType = false

    constructor(dfuBlePath: String, isUpdateType: Boolean) {
        this.dfuBlePath = dfuBlePath
        this.isUpdateType = isUpdateType
    }

}

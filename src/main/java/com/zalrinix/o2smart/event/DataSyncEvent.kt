/*
 * Bundles a data sync's progress, state and count size as three integers; the zero defaults are
 * always replaced by the constructor's arguments.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.DataSyncEvent.kt
 */
class DataSyncEvent {
    var dataSyncProgress = 0
    var dataSyncState = 0
    var dataCountSize = 0

    constructor(dataSyncProgress: Int, dataSyncState: Int, dataCountSize: Int) {
        this.dataSyncProgress = dataSyncProgress
        this.dataSyncState = dataSyncState
        this.dataCountSize = dataCountSize
    }
}

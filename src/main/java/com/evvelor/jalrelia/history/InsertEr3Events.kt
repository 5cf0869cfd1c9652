/*
 * Parses raw event-file bytes and stores one event row for each parsed event.
 */
package com.evvelor.jalrelia.history

import com.github.mjdev.libaums.fs.UsbFile
import com.welsanex.blepro.ble.data.Er3EventFile
import com.jalrelia.db.room.EcgEventData

internal suspend fun BaseHistoryViewModel.insertEr3Events(bytes: ByteArray, file: UsbFile) {
    val er3EventFile = Er3EventFile(bytes)
    val listEventData = er3EventFile.events.map {
        // Only the USB file name and the tag index come from the source data; the other fields are
        // fixed.
        EcgEventData(
            0, 0L, file.name, it.tagIndex
        )
    }
    repository.insertEcgEventData(listEventData)
}

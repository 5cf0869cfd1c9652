/*
 * Shared start and end dates, set by applying start() and end() to the current date.
 */
package com.evvelor.checkpod.data

import com.evvelor.checkpod.utils.end
import com.evvelor.checkpod.utils.start
import java.util.Date

class CkPodDeviceData {
    companion object {
        var startDate: Date = Date().start()
        var endDate: Date = Date().end()
    }
}

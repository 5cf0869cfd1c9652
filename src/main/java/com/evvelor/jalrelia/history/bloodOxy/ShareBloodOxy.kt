/*
 * Shares a record: 0 shares it as PDF, and 1 builds a CSV file. Any other value does nothing.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

suspend fun BoDetailActivity.shareBloodOxy(isPdf: Int, bo: BloodOxyData, isSaveSpo2: Boolean) {
    when (isPdf) {
        0 -> {
            sharePdf(bo)
        }

        1 -> {
            getCsvFile(isSaveSpo2, bo)
        }
    }
}

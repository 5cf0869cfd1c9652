/*
 * Publishes an already-loaded list of lipid records as the latest entries.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

suspend fun LipidsHistoryViewModel.collectLastBloodLipidsData(value: List<BloodLipidsData>) {
    _bloodLipidsDataLast.setValue(value)
}

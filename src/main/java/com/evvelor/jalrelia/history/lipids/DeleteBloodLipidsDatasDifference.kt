/*
 * Locally deletes only the records of the first list that are absent from the second, compared by
 * equality; for example, first [a, b, c] and second [b] deletes a and c.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

class DeleteBloodLipidsDatasDifference(private val bls: List<BloodLipidsData>, private val list: List<BloodLipidsData>, private val viewModel: LipidsHistoryViewModel) {
    fun run() {
        val difference = bls.minus(list.toSet())
        for (item in difference) {
            viewModel.localDelete(item)
        }
    }
}

/*
 * Passes every record in the given list to the view model's local delete, one at a time; an empty
 * list does nothing.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

class DeleteBloodLipidsDatasAll(private val bls: List<BloodLipidsData>, private val viewModel: LipidsHistoryViewModel) {
    fun run() {
        for (item in bls) {
            viewModel.localDelete(item)
        }
    }
}

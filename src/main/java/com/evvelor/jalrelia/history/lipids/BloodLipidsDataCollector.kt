/*
 * Suspending callback that replaces the view model's blood lipid list state with the list it
 * receives.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

class BloodLipidsDataCollector(private val viewModel: LipidsHistoryViewModel) {
    suspend operator fun invoke(it: List<BloodLipidsData>) {
        viewModel._bloodLipidsData.value = it
    }
}

/*
 * Publishes the full list of ECG records by replacing the view model's _ecgAllData value.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

internal class AllEcgDataSetter(private val viewModel: EcgHistoryViewModel) {
    suspend operator fun invoke(ecgData: List<EcgData>) {
        viewModel._ecgAllData.value = ecgData
    }
}

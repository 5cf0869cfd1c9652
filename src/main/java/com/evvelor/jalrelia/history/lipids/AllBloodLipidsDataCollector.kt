/*
 * Acts as a flow collector that replaces the view model's all-records state with each emitted list
 * of blood lipid records.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

import kotlinx.coroutines.flow.FlowCollector

class AllBloodLipidsDataCollector(private val viewModel: LipidsHistoryViewModel) : FlowCollector<List<BloodLipidsData>> {
    override suspend fun emit(value: List<BloodLipidsData>) {
        viewModel._bloodLipidsAllData.value = value
    }
}

/*
 * Collects a flow of record lists and stores each emitted list in the model's _bloodSugarAllData,
 * replacing the previous one.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

import kotlinx.coroutines.flow.FlowCollector

class GlucoseHistoryViewModelGetAllBloodSugarDataCollector(private val model:GlucoseHistoryViewModel) : FlowCollector<List<BloodSugarData>> {

    override suspend fun emit(value: List<BloodSugarData>) {
        model._bloodSugarAllData.value = value
    }


}

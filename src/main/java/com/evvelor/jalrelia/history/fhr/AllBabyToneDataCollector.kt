/*
 * Copies each list of baby tone records that a flow emits into the view model's full-data state,
 * replacing the previous list.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData
import kotlinx.coroutines.flow.FlowCollector

class AllBabyToneDataCollector(val viewModel: FetalHrHistoryViewModel) :
    FlowCollector<List<BabyToneData>> {
    override suspend fun emit(value: List<BabyToneData>) {
        viewModel._fetalHrAllData.value = value
    }

}

/*
 * Receives each list of clip records that a flow emits, logs it, and publishes it as the view
 * model's full monitor data.
 */
package com.evvelor.jalrelia.history.bbclip

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.BbClipData

import kotlinx.coroutines.flow.FlowCollector

class AllMonitorDataCollector(
    private val viewModel: BbMonitorHistoryViewModel
) : FlowCollector<List<BbClipData>> {
    override suspend fun emit(value: List<BbClipData>) {
        LogUtils.d("list =$value")
        viewModel._monitorAllData.value = value
    }
}

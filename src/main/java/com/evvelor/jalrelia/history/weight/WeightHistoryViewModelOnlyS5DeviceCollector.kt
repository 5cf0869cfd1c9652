/*
 * Flow collector that sets _onlyS5Device to true when the emitted DeviceInfo is null and false
 * otherwise.
 */
package com.evvelor.jalrelia.history.weight

import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

internal class WeightHistoryViewModelOnlyS5DeviceCollector(
    private val model: WeightHistoryViewModel
) : FlowCollector<DeviceInfo?> {
    override suspend fun emit(value: DeviceInfo?) {
        model._onlyS5Device.value = value == null
    }
}

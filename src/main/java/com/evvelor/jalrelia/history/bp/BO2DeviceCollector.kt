/*
 * Collects a flow of optional DeviceInfo and stores each emission, including null, in the view
 * model's _hasBO2Device.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

class BO2DeviceCollector(
    private val model: BPHistoryViewModel
): FlowCollector<DeviceInfo?> {
    override suspend fun emit(value: DeviceInfo?) {
        model._hasBO2Device.value = value
    }
}

/*
 * Writes each emitted device, or null, into the view model's _hasBO2Device value.
 */
package com.evvelor.jalrelia.history

import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

private class HasBo2DeviceCollector(private val model: BaseHistoryViewModel) : FlowCollector<DeviceInfo?> {
    override suspend fun emit(value: DeviceInfo?) {
        model._hasBO2Device.value = value
    }

}

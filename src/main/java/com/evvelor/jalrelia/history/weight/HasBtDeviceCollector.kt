/*
 * A flow collector that stores each emitted device record in the view model's Bluetooth-device
 * state, storing null when the flow emits null.
 */
package com.evvelor.jalrelia.history.weight

import com.jalrelia.db.room.DeviceInfo

import kotlinx.coroutines.flow.FlowCollector

class HasBtDeviceCollector<T>(private val viewModel: WeightHistoryViewModel) : FlowCollector<DeviceInfo?> {
    override suspend fun emit(value: DeviceInfo?) {
        viewModel._hasBTDevice.value = (value)
    }
}

/*
 * Flow collector that writes each emitted device record into the view model's _hasViBeatDevice
 * value, replacing the previous one.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.DeviceInfo

import kotlinx.coroutines.flow.FlowCollector

class HasViBeatDeviceCollector(
    private val viewModel: BloodOxyHistoryViewModel,

    ): FlowCollector<DeviceInfo> {
    override suspend fun emit(value: DeviceInfo) {
        viewModel._hasViBeatDevice.value= value
    }
}

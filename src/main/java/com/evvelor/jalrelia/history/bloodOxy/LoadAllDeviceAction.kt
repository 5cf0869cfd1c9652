/*
 * Stores the given devices in the view model's device list, sorted so isCurrent entries come first
 * while otherwise keeping their input order.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.DeviceInfo

class LoadAllDeviceAction(
    private val viewModel: BloodOxyHistoryViewModel,
) {
    suspend operator fun invoke(
        list: List<DeviceInfo>
    ) {
        viewModel._deviceList.value =
            list.sortedByDescending { it.isCurrent }.toMutableList()

    }
}

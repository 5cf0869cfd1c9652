/*
 * Comparator for DeviceInfo that reverses the natural order of isCurrent by passing b before a to
 * compareValues.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.jalrelia.db.room.DeviceInfo
import java.util.Comparator

// Orders the current device first.
class DeviceInfoCurrentComparator : Comparator<DeviceInfo> {
    override fun compare(a: DeviceInfo, b: DeviceInfo): Int =
        compareValues(b.isCurrent, a.isCurrent)
}

/*
 * Orders monitor events by start time, newest first, by swapping the arguments to compareValues.
 */
package com.evvelor.jalrelia.history.bbclip

import com.evvelor.baselib.data.monitor.MonitorEventUM

class StartTimeDescendingComparator : Comparator<MonitorEventUM> {
    override fun compare(o1: MonitorEventUM, o2: MonitorEventUM): Int {
        return compareValues(o2.startTime, o1.startTime)
    }
}

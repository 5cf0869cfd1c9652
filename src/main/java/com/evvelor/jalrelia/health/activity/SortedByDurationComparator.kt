/*
 * Orders SleepScore records by duration, smallest first; wrap it with reversed() to put the
 * longest first.
 */
package com.evvelor.jalrelia.health.activity

import com.jalrelia.db.room.SleepScore
import kotlin.comparisons.compareValues

internal class  SortedByDurationComparator : java.util.Comparator<SleepScore> {
    override fun compare(o: SleepScore, o1: SleepScore): Int {
        return compareValues(o.duration, o1.duration)
    }
}

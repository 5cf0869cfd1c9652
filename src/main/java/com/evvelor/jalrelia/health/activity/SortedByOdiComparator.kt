/*
 * Orders SleepScore records by odi in ascending order; compareValues puts null ahead of values.
 */
package com.evvelor.jalrelia.health.activity

import com.jalrelia.db.room.SleepScore
import kotlin.comparisons.compareValues

internal class  SortedByOdiComparator : java.util.Comparator<SleepScore> {
    override fun compare(o: SleepScore, o1: SleepScore): Int {
        return compareValues(o.odi, o1.odi)
    }
}

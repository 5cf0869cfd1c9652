/*
 * Orders SleepScore records by deepTime, ascending, using compareValues, which also places null
 * before non-null.
 */
package com.evvelor.jalrelia.health.activity

import com.jalrelia.db.room.SleepScore
import kotlin.comparisons.compareValues

internal class  SortedByDeepTimeComparator : java.util.Comparator<SleepScore> {
    override fun compare(o: SleepScore, o1: SleepScore): Int {
        return compareValues(o.deepTime, o1.deepTime)
    }
}

/*
 * Orders SleepScore records by score, lowest first, using compareValues with null ahead of values.
 */
package com.evvelor.jalrelia.health.activity

import com.jalrelia.db.room.SleepScore
import kotlin.comparisons.compareValues

internal class  SortedByScoreComparator : java.util.Comparator<SleepScore> {
    override fun compare(o: SleepScore, o1: SleepScore): Int {
        return compareValues(o.score, o1.score)
    }
}

/*
 * Orders Spo2Odi records by o2Score, ascending, after converting each score to Float so both sides
 * compare as numbers.
 */
package com.evvelor.jalrelia.health.activity

import com.jalrelia.db.room.Spo2Odi
import kotlin.comparisons.compareValues

internal class  SortedByO2ScoreComparator : java.util.Comparator<Spo2Odi>{
    override fun compare(o: Spo2Odi, o1: Spo2Odi): Int {
        return compareValues(o.o2Score.toFloat() , o1.o2Score.toFloat())
    }
}

/*
 * Orders Spo2Odi records by low90Time in ascending order through compareValues, where null sorts
 * before non-null.
 */
package com.evvelor.jalrelia.health.activity

import com.jalrelia.db.room.Spo2Odi
import kotlin.comparisons.compareValues

internal class SortedByLow90TimeComparator :  java.util.Comparator<Spo2Odi> {
    override fun compare(o: Spo2Odi, o1: Spo2Odi): Int {
        return compareValues(o.low90Time , o1.low90Time)
    }
}

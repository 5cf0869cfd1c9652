/*
 * Orders Spo2Odi records by m3Odi, ascending, with compareValues putting any null value first.
 */
package com.evvelor.jalrelia.health.activity

import com.jalrelia.db.room.Spo2Odi
import kotlin.comparisons.compareValues

internal class  SortedByM3OdiComparator : java.util.Comparator<Spo2Odi> {
    override fun compare(o: Spo2Odi, o1: Spo2Odi): Int {
        return compareValues(o.m3Odi, o1.m3Odi)
    }
}

/*
 * Sorts TabData by type in ascending order; a null argument throws NullPointerException.
 */
package com.evvelor.jalrelia.history

import kotlin.comparisons.compareValues

class TabDataTypeComparator : Comparator<TabData> {
    override fun compare(o1: TabData?, o2: TabData?): Int {
        return compareValues(o1!!.type, o2!!.type)
    }
}

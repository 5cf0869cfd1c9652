/*
 * Orders UserData records by createTime ascending; compareValues puts a null before any value.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.jalrelia.db.room.UserData

import kotlin.comparisons.compareValues

class MergeDataTouristsComparator<T> : Comparator<UserData> {
    override fun compare(a: UserData, b: UserData): Int = compareValues(a.createTime, b.createTime)
}

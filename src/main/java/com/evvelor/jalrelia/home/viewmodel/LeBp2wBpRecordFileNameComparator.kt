/*
 * Orders LeBp2wBpList.BpRecord items by fileName with compareValues; other element types throw
 * ClassCastException.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.welsanex.blepro.ble.data.LeBp2wBpList

class LeBp2wBpRecordFileNameComparator<T>() : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as LeBp2wBpList.BpRecord).fileName, (p1 as LeBp2wBpList.BpRecord).fileName)
    }
}

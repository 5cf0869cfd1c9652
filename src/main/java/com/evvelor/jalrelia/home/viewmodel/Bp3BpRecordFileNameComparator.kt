/*
 * Orders Bp3BpList.BpRecord items by fileName with compareValues; other element types throw
 * ClassCastException.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.welsanex.blepro.ble.data.Bp3BpList

class Bp3BpRecordFileNameComparator<T>() : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as Bp3BpList.BpRecord).fileName, (p1 as Bp3BpList.BpRecord).fileName)
    }
}

/*
 * Publishes the given record list to _ketDataLast, replacing any earlier value.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

fun GlucoseHistoryViewModel.onLastKetData(list: List<BloodSugarData>){
    _ketDataLast.value = list
}

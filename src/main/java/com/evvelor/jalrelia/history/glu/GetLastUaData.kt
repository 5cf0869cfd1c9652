/*
 * Publishes the given record list to _uaDataLast, replacing any earlier value.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

fun GlucoseHistoryViewModel.onLastUaData(list: List<BloodSugarData>){
    _uaDataLast.value = list
}

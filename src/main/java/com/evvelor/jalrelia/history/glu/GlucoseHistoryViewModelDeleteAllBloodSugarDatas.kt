/*
 * Passes each record of bgs to localDelete; an empty list deletes nothing.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

fun GlucoseHistoryViewModel.deleteAllBloodSugarDatas(bgs: List<BloodSugarData>) {
    bgs.forEach {
        localDelete(it)
    }
}

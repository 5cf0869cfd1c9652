/*
 * Passes a non-null BodyFatData result on to the fragment's doAfterBabySave and ignores null
 * results.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BodyFatData

internal class DoAfterBabySaveCallback(private val fragment: WlDashboardFragment) :
    (BodyFatData?) -> Unit {
    override fun invoke(data: BodyFatData?) {
        if (data != null) {
            fragment.doAfterBabySave(data)
        }
    }
}

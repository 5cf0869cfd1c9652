/*
 * Keeps the user so that a non-null latest weight can be passed with it to the fragment's
 * doAfterSave; null results are ignored.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData

internal class WeightMineCallback(private val fragment: WlDashboardFragment, private val user: UserData) :
    (BodyFatData?) -> Unit {


    override fun invoke(data: BodyFatData?) {
        if (data != null) {
           fragment.doAfterSave(data, user)
        }
    }


}

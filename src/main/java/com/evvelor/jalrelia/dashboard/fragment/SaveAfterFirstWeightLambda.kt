/*
 * A save-result callback bound to one fragment and user: a non-null BodyFatData goes to
 * doAfterSave with that user, while null is ignored.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import kotlin.jvm.internal.Lambda

internal class SaveAfterFirstWeightLambda(
    private val fragment: WlDashboardFragment,
    private val user: UserData,
) : Lambda<Unit>(1), (BodyFatData?)->Unit{

    override fun invoke(bodyFatData: BodyFatData?) {
        bodyFatData?.let {
            fragment.doAfterSave(bodyFatData, this.user)
        }
    }

}

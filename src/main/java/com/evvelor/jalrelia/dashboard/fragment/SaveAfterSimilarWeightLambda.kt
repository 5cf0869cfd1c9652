package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import kotlin.jvm.internal.Lambda

internal class SaveAfterSimilarWeightLambda(
    private val fragment: WlDashboardFragment,
    private val user: UserData,
) : Lambda<Unit>(1), (BodyFatData?)->Unit{

    override fun invoke(bodyFatData: BodyFatData?) {
        // Behaves like SaveAfterFirstWeightLambda: a null result skips doAfterSave for this user.
        bodyFatData?.let {
            fragment.doAfterSave(bodyFatData, this.user)
        }
    }

}

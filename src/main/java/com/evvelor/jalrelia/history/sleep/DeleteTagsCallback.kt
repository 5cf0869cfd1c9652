/*
 * Shows the loading view, then asks the view model to delete the given tags for this record's
 * user.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepTag

class DeleteTagsCallback(private val activity: SleepDetailActivity, private val data: SleepData) : (List<SleepTag>) -> Unit {
    override fun invoke(tags: List<SleepTag>) {
        activity.showLoadingView(true)
        activity.viewModel.deleteSleepTags(data.userId, tags)
    }
}

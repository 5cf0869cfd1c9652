/*
 * Replaces the record's tags with a copy of the given list, shows the loading view and saves the
 * record.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepTag

class TagsUpdateCallback(private val data: SleepData, private val activity: SleepDetailActivity) : (List<SleepTag>) -> Unit {
    override fun invoke(tags: List<SleepTag>) {
        data.sleepTags = tags.toMutableList()
        activity.showLoadingView(true)
        activity.viewModel.updateSleepTags(data)
    }
}

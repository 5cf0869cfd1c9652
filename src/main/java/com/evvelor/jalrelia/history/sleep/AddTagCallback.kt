/*
 * Passes one chosen sleep tag to the view model, wrapped as a one-element list.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepTag

class AddTagCallback(private val activity: SleepDetailActivity) : (SleepTag) -> Unit {
    override fun invoke(tag: SleepTag) {
        activity.viewModel.addSleepTags(listOf(tag))
    }
}

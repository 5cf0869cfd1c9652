package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors from disk fall back to empty preferences; any other error is rethrown.
internal suspend fun FlowCollector<in Preferences>.intAsyncDataFallback(
    throwable: Throwable
) {
    // Non-IO errors, including coroutine cancellation, are rethrown so the flow fails rather than
    // silently resetting.
    if(throwable !is IOException) throw  throwable
    // With empty preferences every key lookup finds nothing, so readers fall back to their
    // defaults.
    emit(emptyPreferences())
}

package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors fall back to empty preferences; anything else is rethrown.
internal suspend fun FlowCollector<Preferences>.floatAsyncErrorHandler(throwable: Throwable) {
    // Empty preferences make every mapped key read as its default; cancellation and other errors
    // still propagate.
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}

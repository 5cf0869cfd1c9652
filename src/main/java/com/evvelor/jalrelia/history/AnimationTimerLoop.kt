/*
 * Posts true to _shake every 60 seconds until the coroutine is cancelled.
 */
package com.evvelor.jalrelia.history

import kotlinx.coroutines.delay

internal suspend fun BaseHistoryViewModel.runAnimationTimer() {
    while (true) {
        _shake.postValue(true)
        delay(60_000)
    }
}

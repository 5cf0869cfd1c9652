/*
 * Waits three seconds, then dismisses the activity's AI popup if one is set.
 */
package com.evvelor.jalrelia.history.ecg

import kotlinx.coroutines.delay

internal suspend fun dismissAiPopupAfterDelay(activity: EcgDetailActivity) {
    delay(3000)
    activity.aiPopup?.dismiss()
}

/*
 * Starts a PDF share only once the record has loaded.
 */
package com.evvelor.jalrelia.history.sleep

class SharePdfAction(private val activity: SleepDetailActivity) {
    operator fun invoke() {
        activity.sleepData?.let {
            activity.sharePdf(it)
        }
    }
}

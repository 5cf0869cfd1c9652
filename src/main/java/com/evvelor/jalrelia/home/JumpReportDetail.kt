/*
 * Opens a report screen for a jump event after a one-second pause, choosing the sleep or ECG
 * detail screen by the event's kind.
 */
package com.evvelor.jalrelia.home

import android.content.Intent
import com.evvelor.jalrelia.health.activity.EcgReportDetailActivity
import com.evvelor.jalrelia.health.activity.SleepReportDetailActivity
import com.evvelor.jalrelia.utils.JumpEvent
import kotlinx.coroutines.delay

suspend fun HomeActivity.jumpToReportDetail(jumpData: JumpEvent) {
    // The screen opens only after this one-second delay.
    delay(1000)
    if (jumpData.isReportDest()) {
        jumpData.reportId?.let {
            val intent = Intent(
                this,
                SleepReportDetailActivity::class.java
            )
            intent.putExtra("id", jumpData.reportId ?: 0L)
            // Type 0 marks a weekly report, and 1 marks any other kind.
            intent.putExtra("type", if (jumpData.isWeekReport()) 0 else 1)
            startActivity(intent)
        }
    }
    // This check is separate from the one above, so an event passing both starts two screens.
    if (jumpData.isEcgWeekReport()) {
        jumpData.reportId?.let {
            val intent = Intent(
                this,
                EcgReportDetailActivity::class.java
            )
            intent.putExtra("id", jumpData.reportId ?: 0L)
            startActivity(intent)
        }
    }
}

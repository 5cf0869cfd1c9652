/*
 * Keeps the analysis dialog visible for two seconds, then dismisses it.
 */
package com.evvelor.bpw.fragment

import com.jalrelia.ecgai.dialog.AiAnalysisDialog
import kotlinx.coroutines.delay

internal suspend fun dismissAfterDelay(analysisDialog: AiAnalysisDialog) {
    delay(2000)
    analysisDialog.dismiss()
}

/*
 * TimerTask that dismisses the given AI analysis dialog when its scheduled timer runs it.
 */
package com.jalrelia.ecgai.viewmodels

import com.jalrelia.ecgai.dialog.AiAnalysisDialog
import java.util.TimerTask

class DismissDialogTask(private val dialog: AiAnalysisDialog) : TimerTask() {
    override fun run() {
        dialog.dismiss()
    }
}

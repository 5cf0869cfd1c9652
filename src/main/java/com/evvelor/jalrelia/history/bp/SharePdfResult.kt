/*
 * Takes the generated PDF file, hides loading and passes the file to shareFile with the MIME type
 * application/pdf.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.jalrelia.history.hr.shareFile
import java.io.File

internal class SharePdfResult(
    private val model: BPHistoryViewModel,
    private val activity: BpListActivity
) : Function1<File, Unit> {
    override fun invoke(file: File) {
        model.showLoadingView(false)
        activity.shareFile(file, "application/pdf")
    }
}

/*
 * Saves the bitmaps as a PDF file and posts the result of that save.
 */
package com.evvelor.jalrelia.history.temp

import android.graphics.Bitmap
import com.evvelor.baselib.utils.AiReportUtils
import java.io.File

internal suspend fun TempHistoryViewModel.savePdfBitmaps(file: File, bitmaps: List<Bitmap>) {
    _isPdfCreate.postValue(AiReportUtils.saveBitmap2Pdf(file, bitmaps))
    // Recycled after saving, so callers must not reuse them.
    bitmaps.forEach {
        it.recycle()
    }
}

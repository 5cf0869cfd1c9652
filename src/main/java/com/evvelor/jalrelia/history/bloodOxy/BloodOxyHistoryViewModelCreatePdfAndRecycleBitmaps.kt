/*
 * Saves bitmaps as a PDF file, posts the result to _isPdfCreate, then frees the bitmaps.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.graphics.Bitmap
import com.evvelor.baselib.utils.AiReportUtils
import java.io.File

suspend fun BloodOxyHistoryViewModel.createPdfAndRecycleBitmaps(file: File,
                 bitmaps: List<Bitmap>){
    val pdf = AiReportUtils.saveBitmap2Pdf(file, bitmaps)
    _isPdfCreate.postValue(pdf)
    // Recycling must come after saving, because a recycled bitmap can no longer be drawn.
    bitmaps.forEach {
        it.recycle()
    }
}

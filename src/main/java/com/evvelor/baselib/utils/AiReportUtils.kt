/*
 * Turns a list of bitmaps into a multi-page PDF written to a given file, and decides from an
 * EcgData record whether ECG AI interpretation is unavailable. Both are stateless helpers on a
 * singleton object.
 */
package com.evvelor.baselib.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument

import com.evvelor.baselib.device.BranchCodeUtil
import com.jalrelia.db.room.EcgData

import java.io.File
import java.io.FileOutputStream

object AiReportUtils {

    /**
     * 位图转换pdf
     */
    fun saveBitmap2Pdf(file: File, bitmaps: List<Bitmap>): File {
        val pdfDocument = PdfDocument()
        try {
            for (bitmap in bitmaps) {
                // Each page takes its bitmap's pixel size, so a 1080×2400 bitmap gives a 1080×2400
                // page; page number 1 is passed for every page.
                val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
                val page = pdfDocument.startPage(pageInfo)
                val canvas = page.canvas
                //设置背景颜色
                val paint = Paint()
                // The whole page is painted white before the bitmap is drawn, so transparent areas
                // of the bitmap end up over white.
                paint.color = Color.parseColor("#ffffff")
                canvas.drawPaint(paint)
                //绘制图片
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                pdfDocument.finishPage(page)
            }
            FileOutputStream(file).use { fileOutputStream ->
                pdfDocument.writeTo(fileOutputStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            pdfDocument.close()
        }
        // Exceptions from drawing or writing are only printed, and the same file is returned
        // whether or not writing succeeded.
        return file
    }

    /**
     * 是否不支持心电AI解读
     */
    fun unSupportEcgAi(ecgData: EcgData): Boolean {
        // Either condition alone disables AI; for example, deviceType 68 with measureMode 0 stays
        // supported unless the branch code matches.
        return BranchCodeUtil.isSanR(ecgData.branchCode)
                || (ecgData.deviceType == 68 && ecgData.measureMode > 0)
    }
}

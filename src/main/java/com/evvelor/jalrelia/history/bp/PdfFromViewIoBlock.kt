/*
 * Renders cached views onto 1240 by 1754 PDF pages, writes the document to file and posts file to
 * _isPdfCreate. View 0 is drawn once at the top of page one. Views from index 1 follow in key
 * order, each shifted 24 right. A view that would pass the page bottom waits for the next page,
 * tracked by start.
 */
package com.evvelor.jalrelia.history.bp

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.util.LruCache
import android.view.View

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfFromViewIoBlock(
    private val views: LruCache<Int, View>,
    private val file: File, private val model: BPHistoryViewModel
) {
    fun run(){
        val document = PdfDocument()
        var height = views[0].height

        for (i: Int in 1 until views.size()) {
            views[i]?.run {
                height += this.height
            }
        }

        val graphHeight: Int = views[1].height / 2

        //一页高：1754
        // 纸宽为1240
        val per = 1754
        // Page count comes from the summed heights, e.g. a total of 4000 gives 4000 / 1754 + 1 = 3
        // pages.
        val pages = height / per + 1
        // 下一页从这个视图开始绘制
        var start = 1
        for (i in 1..pages) {
            val pageInfo = PdfDocument.PageInfo.Builder(1240, 1754, i).create()
            val page = document.startPage(pageInfo)
            val canvas: Canvas = page.canvas
            var top = 0f
            if (i > 1) {
                val margin = 10f //预留顶部边距
                top = 0f + margin
            }

            if (i == 1) {
                val first = views[0] ?: continue
                first.draw(canvas)
                top += first.height.toFloat()
            }

            // start carries over between pages, so a view that did not fit is the first one tried
            // on the next page.
            for (m: Int in start until views.size()) {
                val view = views[m] ?: continue
                if (top + view.height > per) {
                    start = m
                    break
                }
                canvas.save()
                canvas.translate(24f, top)
                view.draw(canvas)
                canvas.restore()
                // Only view 1 advances top by its own height; each later view advances it by half
                // of view 1's height.
                top += if (m == 1) view.height.toFloat() else graphHeight.toFloat()
                start = m + 1
            }
            document.finishPage(page)
        }

        try {
            FileOutputStream(file).use { fos ->
                document.writeTo(fos)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            document.close()
            // Runs after close whether or not the write threw, so observers receive the file
            // either way.
            model._isPdfCreate.postValue(file)
        }
    }
}

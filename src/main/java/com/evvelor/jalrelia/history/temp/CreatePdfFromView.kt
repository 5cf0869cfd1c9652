/*
 * Lays out a header view and the graph views after it onto fixed-size PDF pages on the IO
 * dispatcher, writes the document to the given file, then posts that file. Views are drawn in
 * index order, and startIndex carries the first undrawn view from one page to the next.
 */
package com.evvelor.jalrelia.history.temp

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.util.LruCache
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TempHistoryViewModel.createPdfFromView(
    views: LruCache<Int, View>,
    file: File
) = withContext(Dispatchers.IO) {

    val document = PdfDocument()
    val width = 1240
    val height = 1754

    val margin = 0

    var allViewHeight = views[0].height
    val size = views.size()
    for (i in 1 until size) {
        allViewHeight += views[i]?.height ?: 0
    }
    // Each graph after the one at index 1 moves the cursor down by only half the height of that
    // first graph.
    val h = views[1].height / 2

    // With a 0 margin and heights summing to 3000, 3000 / 1754 + 1 gives 2 pages; the +1 covers
    // the remainder.
    val pageCount = allViewHeight / (height - margin) + 1

    var startIndex = 1
    for (j in 1..pageCount) {
        val pageInfo = PdfDocument.PageInfo.Builder(width, height, j).create()
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        // Pages after the first start 10 units down, and the first page moves below the header.
        var top = if (j > 1) 10f else 0f
        if (j == 1) {
            // Without a header the page is left unfinished and the next page is started
            val header = views[0] ?: continue
            header.draw(canvas)
            top += header.height
        }
        for (i in startIndex until size) {
            val graphView = views[i] ?: continue
            // A view that would run past the page bottom ends this page and is tried first on the
            // next one.
            if (graphView.height + top > height) {
                startIndex = i
                break
            }
            canvas.save()
            canvas.translate(24f, top)
            graphView.draw(canvas)
            canvas.restore()
            top += if (i == 1) graphView.height else h
            startIndex = i + 1
        }
        document.finishPage(page)
    }

    // The document is closed whether or not the write succeeds.
    try {
        FileOutputStream(file).use { fos ->
            document.writeTo(fos)
        }
        // The file is posted only after it has been written.
        _isPdfCreate.postValue(file)
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        document.close()
    }
}

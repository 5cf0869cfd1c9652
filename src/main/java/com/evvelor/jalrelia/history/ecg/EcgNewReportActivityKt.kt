/*
 * Renders every item of a RecyclerView's adapter into a PDF, one page per item, and reads a window
 * of 16-bit samples from a binary file. The PDF path creates, binds, measures and draws each item,
 * then writes the document to the file on the IO dispatcher. The sample path reads extra samples
 * around the requested range, then trims back to it.
 */
package com.evvelor.jalrelia.history.ecg

import android.graphics.pdf.PdfDocument
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvelor.baselib.utils.crash.FirebaseUtil

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 /**
  * Both overloads would compile to the same static JVM signature, so this one needs a different
  * JVM name.
  */
 @JvmName("shotRecyclerViewOf")
 suspend fun shotRecyclerView(recyclerView: RecyclerView, file: File, pageWidth: Int) =
     recyclerView.shotRecyclerView(file, pageWidth)

 suspend fun RecyclerView.shotRecyclerView(file: File, pageWidth: Int) {
     // Without an adapter nothing is drawn and no file is written.
     val adapter = adapter ?: return
     val pdfDocument = PdfDocument()
     try {
         for (i in 0 until adapter.itemCount) {
             val viewHolder =
                 withContext(Dispatchers.Main) {
                     adapter.createViewHolder(this@shotRecyclerView, adapter.getItemViewType(i))
                 }
             adapter.onBindViewHolder(viewHolder, i)
             // Width is fixed to the RecyclerView's current width and height is left
             // unconstrained, so each page is as tall as its item's full content.
             viewHolder.itemView.measure(
                 View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                 View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
             )
             viewHolder.itemView.layout(
                 0,
                 0,
                 viewHolder.itemView.measuredWidth,
                 viewHolder.itemView.measuredHeight
             )
             val height: Int = viewHolder.itemView.measuredHeight
             val pageInfo =
                 PdfDocument.PageInfo.Builder(pageWidth + 120, height, i + 1).create()
             val page = pdfDocument.startPage(pageInfo)
             try {
                 page.canvas.save()
                 page.canvas.translate(70f, 0f)
                 viewHolder.itemView.draw(page.canvas)
                 page.canvas.restore()
             } finally {
                 // Every started page is finished, even if drawing throws.
                 pdfDocument.finishPage(page)
             }
         }
         withContext(Dispatchers.IO) {
             FileOutputStream(file).use {
                 pdfDocument.writeTo(it)
                 pdfDocument.close()
             }
         }
     } catch (e: Exception) {
         // Failures are logged and swallowed, so the caller gets no signal beyond a missing or
         // partial file.
         FirebaseUtil.reportException(e)
         e.printStackTrace()
     } finally {
         pdfDocument.close()
     }
 }

/**
 * Returns samples fromIndex until toIndex, with indices counted in 2-byte samples; any exception
 * yields an empty list.
 */
fun shortFilter(file: File, fromIndex: Int, toIndex: Int): List<Short> {
    return try {
        var before: Int
        var after: Int
        val count = file.length().toInt() / 2
        // Example: fromIndex 100, toIndex 300, count 1000 gives before 0 and after 384 - 44 = 340,
        // so samples 0..639 are read.
        if (fromIndex < 512) {
            before = 0
            after =
                if (toIndex == count) 0 else 384 - toIndex % 128
        } else if (count - toIndex < 512) {
            // Near the end, the read stretches exactly to the last sample in the file.
            after = count - toIndex
            before =
                (fromIndex - 256 - (128 - (count - fromIndex) % 128))
        } else {
            after = 256
            before =
                (fromIndex - 256 - (128 - (toIndex - fromIndex) % 128))
        }
        // Last point read, including the padding after toIndex
        val end = toIndex + after
        val filteredBuffer =
            ByteArray(2 * (end - before))
        val fis = FileInputStream(file)
        fis.skip(2L * before)
        fis.read(filteredBuffer, 0, filteredBuffer.size)
        fis.close()
        val pointBShort = toShortArray(filteredBuffer)
        // Skips fromIndex - before leading samples and drops the trailing after, leaving exactly
        // toIndex - fromIndex samples.
        pointBShort.toList().subList(
            fromIndex - before,
            filteredBuffer.size / 2 - after
        )
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        listOf()
    }
}

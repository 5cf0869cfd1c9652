/*
 * Runs the PDF build on Dispatchers.IO, suspending the caller until the document is written and
 * the file is posted to the view model.
 */
package com.evvelor.jalrelia.history.bp

import android.util.LruCache
import android.view.View

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfFromViewJob(
    private val views: LruCache<Int, View>,
    private val file: File, private val model: BPHistoryViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO){
            PdfFromViewIoBlock(views, file, model).run()
        }
    }

}

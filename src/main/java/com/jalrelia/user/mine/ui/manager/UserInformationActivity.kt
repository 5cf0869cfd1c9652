package com.jalrelia.user.mine.ui.manager

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

// Resolves a content URI to a file path through its data column; null when it can't be read.
fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
    var cursor: Cursor? = null
    return try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        // With a null cursor the index falls back to 0 and the result is null.
        val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA) ?: 0
        cursor?.moveToFirst()
        cursor?.getString(column_index)
    } catch (e: Exception) {
        null
    } finally {
        // Runs whether the query succeeded or threw.
        cursor?.close()
    }
}

package com.evvelor.baselib.view

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.util.UUID

fun Context.uriToFile(uri: Uri, setEx: String = ""): File? {
    val contentResolver: ContentResolver = contentResolver
    contentResolver.readUriBytes(uri)?.let { byteArray ->
        val fileExtension = if (setEx.isNotEmpty()) ".$setEx" else {
            contentResolver.getUriExtension(uri)?.let { ".$it" } ?: ""
        }
        // The content is copied into a new cache file named by a random UUID. setEx, when not
        // empty, replaces the extension taken from the MIME type. Returns null when the stream
        // cannot be opened.
        val file = File(cacheDir.path, "${UUID.randomUUID()}$fileExtension")
        file.writeBytes(byteArray)
        return file
    }
    return null
}

fun ContentResolver.readUriBytes(uri: Uri): ByteArray? {
    return openInputStream(uri)?.buffered()?.use { it.readBytes() }
}

fun ContentResolver.getUriExtension(uri: Uri): String? {
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(getType(uri))
}

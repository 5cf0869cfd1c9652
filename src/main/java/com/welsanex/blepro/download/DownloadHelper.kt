package com.welsanex.blepro.download

import java.io.File

/**
 * Keeps the parts of files read from devices, so a read can go on from where it stopped:
 * <dir>/<model>/<userId>/<fileName>.<ext>. The folder is set by the service helper at start.
 */
object DownloadHelper {
    @JvmStatic
    var dir: File = File(System.getProperty("java.io.tmpdir") ?: ".", "ble_download")

    private fun file(model: Int, userId: String, fileName: String, ext: String): File {
        val folder = if (userId.isEmpty()) File(dir, "$model") else File(File(dir, "$model"), userId)
        return File(folder, "$fileName.$ext")
    }

    /** What was kept of the file so far, empty when nothing. */
    @JvmStatic
    fun readFile(model: Int, userId: String, fileName: String, ext: String = "dat"): ByteArray {
        val f = file(model, userId, fileName, ext)
        return if (f.isFile) f.readBytes() else byteArrayOf()
    }

    @JvmStatic
    fun writeFile(model: Int, userId: String, fileName: String, ext: String, content: ByteArray) {
        val f = file(model, userId, fileName, ext)
        f.parentFile?.mkdirs()
        f.appendBytes(content)
    }

    @JvmStatic
    fun deleteFile(model: Int, userId: String, fileName: String, ext: String) {
        file(model, userId, fileName, ext).delete()
    }
}

/*
 * Reads, writes and deletes byte files under DirUtils' per-device-type folders, and reports most
 * failures to Firebase Crashlytics instead of throwing. The write methods call DirUtils.initDir
 * first so that mDir and the subfolders exist. The read and delete methods build paths from
 * DirUtils.mDir directly, so if initDir has not run, they land in their catch and return null or
 * false. The async variants run on Dispatchers.IO and append the LocalFileType extension to the
 * name.
 */
package com.evvelor.common.util

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.evvelor.common.util.kt.LocalFileType

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils {
    fun writeHostDirFile(context: Context, deviceType: Int, fileName: String, array: ByteArray): Unit {
        try {
            DirUtils.initDir(context, deviceType.toString())
            // The path is rebuilt from mDir and the device type, which is the same folder initDir
            // stored as hostDir.
            val file = File("${DirUtils.mDir}/${deviceType}/host/", fileName)
            if (file.parentFile?.exists() != true) {
                file.parentFile?.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            // writeBytes replaces the whole content of an existing file.
            file.writeBytes(array)
        } catch (e: Exception) {
            // Any failure, including an unset mDir, is recorded and swallowed, so the caller gets
            // no signal.
            Firebase.crashlytics.recordException(IOException("writeHostDirFile失败 ${e.stackTraceToString()}"))
        }
    }

    suspend fun writeHostDirFileAsync(
        context: Context,
        deviceType: Int,
        fileName: String,
        fileType: LocalFileType,
        array: ByteArray
    ): File? = withContext(Dispatchers.IO) {
        try {
            DirUtils.initDir(context, deviceType.toString())
            // The name is fileName followed verbatim by fileType.ext, so fileName should carry no
            // extension of its own.
            val file = File("${DirUtils.mDir}/${deviceType}/host/", "$fileName${fileType.ext}")
            if (file.parentFile?.exists() != true) {
                file.parentFile?.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            file.writeBytes(array)
            return@withContext file
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(IOException("writeHostDirFile失败 ${e.stackTraceToString()}"))
            // Returns null on any failure and the written File on success.
            return@withContext null
        }
    }

    suspend fun readHostDirFileAsync(
        deviceType: Int,
        fileName: String,
        fileType: LocalFileType
    ): ByteArray? = withContext(Dispatchers.IO) {
        try {
            val file = File("${DirUtils.mDir}/${deviceType}/host/", "$fileName${fileType.ext}")
            LogUtils.d("读取文件 ${file.name}")
            // A missing file is only logged as a Crashlytics breadcrumb and yields null, the same
            // result as a read exception, so callers cannot tell the two apart.
            if (!file.exists()) {
                Firebase.crashlytics.log("文件不存在: ${file.absolutePath}")
                return@withContext null
            } else {
                val array = file.readBytes()
                return@withContext array
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(IOException("readHostDirFile失败 ${e.stackTraceToString()}"))
            return@withContext null
        }
    }

    /**
     * Despite its name, this is not suspend and runs on the caller's thread.
     */
    fun deleteHostDirFileAsync(
        deviceType: Int,
        fileName: String,
        fileType: LocalFileType
    ): Boolean {
        try {
            val file = File("${DirUtils.mDir}/${deviceType}/host/", "$fileName${fileType.ext}")
            // Returns true whether the file was absent, deleted, or delete() returned false; false
            // comes only from an exception.
            if (file.exists()) {
                file.delete()
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }


    fun writeMediaDirFile(context: Context, deviceType: Int, fileName: String, array: ByteArray) {
        try {
            // Passing true makes initDir set mediaDir for any device type.
            DirUtils.initDir(context, deviceType.toString(), true)
            val file = File("${DirUtils.mediaDir}", fileName)
            if (file.parentFile?.exists() != true) {
                file.parentFile?.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            file.writeBytes(array)
        } catch (e: IOException) {
            Firebase.crashlytics.recordException(IOException("writeMediaDirFile失败 ${e.stackTraceToString()}"))
        }
    }

    fun writeDfuFile(context: Context, deviceType: Int, fileName: String, array: ByteArray) {
        try {
            DirUtils.initDir(context, deviceType.toString())
            // The dfu folder is not created here, so this relies on initDir having made it. Any
            // failure is recorded to Crashlytics and not rethrown.
            val file = File("${DirUtils.mDir}/${deviceType}/dfu/", fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            file.writeBytes(array)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(IOException("writeDfuFile失败 ${e.stackTraceToString()}"))
        }
    }


    /**
     * Reads the whole file as UTF-8; a missing or unreadable file throws to the caller.
     */
    fun getFileContent(destFile: String): String {
        val file = File(destFile)
        return file.readText(Charset.forName("UTF-8"))
    }

    /**
     * Loads the entire file into memory, and failures propagate to the caller.
     */
    fun getFileByteArray(destFile: String): ByteArray {
        val file = File(destFile)
        return file.readBytes()
    }
}

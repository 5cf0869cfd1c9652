package com.evvelor.ktble.util

import android.content.Context
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes BLE crash reports to files: one file per report, named "<prefix>-<time>.log", in the
 * folder dirName under the app's files directory.
 */
class BleLog private constructor(
    private val context: Context,
    private val dirName: String,
    private val filePrefix: String
) {

    private fun logDir(): File {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(base, dirName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Saves the stack trace with a timestamp header. Returns the file, or null when writing failed.
     */
    fun saveCrashInfoToFile(throwable: Throwable): File? {
        val now = Date()
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        val text = StringBuilder()
            .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now)).append('\n')
            .append(writer.toString())
            .toString()
        return try {
            val name = filePrefix + "-" + SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(now) + ".log"
            val file = File(logDir(), name)
            file.writeText(text)
            file
        } catch (e: Exception) {
            Log.e("BleLog", "save crash info failed: " + e.message)
            null
        }
    }

    companion object {
        @Volatile
        private var instance: BleLog? = null

        /**
         * Only the first call's arguments are used; later calls return the same instance.
         */
        @JvmStatic
        fun getInstance(context: Context, dirName: String, filePrefix: String): BleLog {
            return instance ?: synchronized(this) {
                instance ?: BleLog(context.applicationContext, dirName, filePrefix).also { instance = it }
            }
        }
    }
}

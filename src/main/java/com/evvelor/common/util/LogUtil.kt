/*
 * Writes each d or e message to Logcat under one tag. Once isSaveLog has set a file, it also
 * appends the message, with a timestamp and level letter, to that file. Until then, or if the log
 * directory cannot be made, save returns at once and only Logcat gets the line.
 */
package com.evvelor.common.util

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logcat logging; after isSaveLog the lines are also appended to files/log/app.log.
 */
object LogUtil {

    private const val TAG = "LogUtil"
    private var logFile: File? = null

    @JvmStatic
    fun isSaveLog(context: Context) {
        val dir = File(context.filesDir, "log")
        if (dir.exists() || dir.mkdirs()) {
            logFile = File(dir, "app.log")
        }
    }

    @JvmStatic
    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
        save("D", msg)
    }

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
        save("E", msg)
    }

    private fun save(level: String, msg: Any?) {
        val file = logFile ?: return
        try {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            file.appendText("$time $level $msg\n")
        } catch (e: Exception) {
            // A failed write is reported to Logcat only, so the exception does not reach the
            // caller.
            Log.e(TAG, "log file not written: ${e.message}")
        }
    }
}

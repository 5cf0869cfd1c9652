/*
 * Normalizes device names and copies one file's bytes into another through NIO channels.
 */
package com.evvelor.common.util

import com.blankj.utilcode.util.LogUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object CommonUtils {
    fun transformName(deviceName: String): String {
        // Only the first matching separator kind is replaced, so "a b:c" hits the space branch and
        // becomes "a_b:c" with its colon kept.
        return when {
            deviceName.contains(" ") -> deviceName.replace(" ", "_")
            deviceName.contains(":") -> deviceName.replace(":", "_")
            deviceName.contains("-") -> deviceName.replace("-", "_")
            else -> deviceName
        }
    }

    /*
    旧文件复制到新文件
     */
    @Throws(IOException::class)
    fun copyFile2NewFile(oldFile: File, newFile: File) {
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        // Failures while opening or copying are logged and then rethrown to the caller.
        try {
            inChannel = FileInputStream(oldFile).channel
            // FileOutputStream creates newFile or truncates it, so the copy replaces any earlier
            // content instead of appending.
            outChannel = FileOutputStream(newFile).channel
            // The transfer starts at position 0 of the output and asks for the input's full size
            // in bytes.
            outChannel.transferFrom(inChannel, 0, inChannel.size())
        } catch (e1: Exception) {
            LogUtils.d("error = ${e1.message}")
            throw e1
        } finally {
            // Both channels are closed in finally, so this runs after a successful copy and after
            // a rethrown failure alike.
            inChannel?.close()
            outChannel?.close()
        }
    }
}

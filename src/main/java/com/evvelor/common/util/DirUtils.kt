/*
 * Resolves an app-specific base directory and builds per-device-type subfolders under it. The
 * resulting paths are stored in lateinit fields that other utilities read. The one-argument
 * initDir sets mDir to the first external files dir, or to internal filesDir when that is
 * unavailable. The two-argument form calls it, then creates the share, ai, host, dfu and, in some
 * cases, media folders under mDir/deviceType. A field stays uninitialized until the matching
 * initDir sets it, and reading it earlier throws.
 */
package com.evvelor.common.util

import android.content.Context
import android.os.Environment

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils

import java.io.File

object DirUtils {
    lateinit var mDir: String
    lateinit var shareDir: File
    lateinit var aiDir: File
    lateinit var hostDir: File
    lateinit var mediaDir: File
    lateinit var dfuDir: File

    fun initDir(context: Context) {
        val exDirs = ContextCompat.getExternalFilesDirs(context, null)

        // Entries of getExternalFilesDirs can be null when a storage volume is unavailable, so the
        // first entry is checked before use.
        if (exDirs.isNotEmpty() && exDirs.first() != null) {
            val path = exDirs.first()?.absolutePath
            if (path != null) {
                mDir = path
            }
        }

        // The fallback applies only when mDir is still unset, so a value from an earlier call is
        // kept if external storage is now missing.
        if (!::mDir.isInitialized) {
            val filesPath = context.filesDir?.absolutePath
            if (filesPath != null) {
                mDir = filesPath
            }
        }
    }

    fun initDir(context: Context, deviceType: String, isMediaDir: Boolean = false) {
        initDir(context)
        // When neither path could be found, no folders are made and the File fields stay
        // uninitialized.
        if (!::mDir.isInitialized) return
        val deviceDir = File(mDir, "$deviceType")
        if (!deviceDir.exists()) {
            deviceDir.mkdirs()
        }
        shareDir = File(deviceDir.absolutePath, "share/")
        if (!shareDir.exists()) {
            shareDir.mkdirs()
        }
        aiDir = File(deviceDir.absolutePath, "ai/")
        if (!aiDir.exists()) {
            aiDir.mkdirs()
        }
        hostDir = File(deviceDir.absolutePath, "host/")
        if (!hostDir.exists()) {
            hostDir.mkdirs()
        }
        dfuDir = File(deviceDir.absolutePath, "dfu/")
        if (!dfuDir.exists()) {
            dfuDir.mkdirs()
        }
        // For example, deviceType "38" gets a media folder, while "12" gets one only when
        // isMediaDir is true; otherwise mediaDir is not assigned here.
        if (deviceType == "37" || deviceType == "38" || deviceType == "39" || isMediaDir) {
            mediaDir = File(deviceDir.absolutePath, "media/")
            if (!mediaDir.exists()) {
                mediaDir.mkdirs()
            }
        }
        LogUtils.d("mDir = $mDir deviceDir = $deviceDir shareDir = $shareDir aiDir = $aiDir hostDir = $hostDir")
    }

    /**
     * Reports the state of shared external storage; initDir does not consult either check.
     */
    fun isExternalStorageWritable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun isExternalStorageReadable(): Boolean {
        return arrayOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY).contains(
            Environment.getExternalStorageState()
        )
    }
}

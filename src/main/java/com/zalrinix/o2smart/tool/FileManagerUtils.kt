package com.zalrinix.o2smart.tool

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件管理
 */
class FileManagerUtils {
    companion object {

        /**
         * The app's own files folder; downloads such as the DFU packages go below it.
         */
        fun getInitFile(context: Context): File {
            return context.getExternalFilesDir(null) ?: context.filesDir
        }

        fun isFileExist(context: Context, path: String): Boolean {
            return File(getInitFile(context), path).exists()
        }

        fun delFile(context: Context, path: String) {
            val file = File(getInitFile(context), path)
            if (file.exists()) {
                file.delete()
            }
        }

        /**
         * The shared documents folder, where the sleep records are kept as files.
         */
        fun getPublicInitFile(): File {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        }

        /**
         * Writes one record to dir/deviceName/fileName. A file that already exists is kept.
         */
        fun writeFile(dir: File, fileName: String, deviceName: String, data: ByteArray) {
            val folder = File(dir, deviceName)
            if (!folder.exists() && !folder.mkdirs()) {
                LogUtils.e(this, "mkdirs failed: $folder")
                return
            }
            val file = File(folder, fileName)
            if (file.exists()) {
                return
            }
            try {
                FileOutputStream(file).use { it.write(data) }
            } catch (e: IOException) {
                LogUtils.e(this, "writeFile: ${e.message}")
            }
        }
    }
}

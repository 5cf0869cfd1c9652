/*
 * Opens a bundled asset video in an external viewer. The asset is first copied into app-internal
 * storage, then exposed through this FileProvider under the package name plus ".fileProvider"
 * authority. It is handed to an ACTION_VIEW intent with temporary read permission.
 */
package com.evvelor.measure.util.media

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

class VideoFileProvider : FileProvider() {
    companion object {
        fun openAssetsFile(context: Context, fileName: String) {
            val file = getAssetsFile(context, fileName)
            val uri =
                FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "video/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //授权视频读取
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun getAssetsFile(context: Context, fileName: String): File {
            // 读取assets内文件
            val file = File(context.filesDir, fileName)
            // An existing copy is reused as is, so a later change to the asset is not copied over
            // while the old file remains.
            if (!file.exists())
                file.outputStream().use { output ->
                    context.assets.open(fileName).use { input ->
                        input.copyTo(output)
                    }
                }
            return file
        }
    }

}

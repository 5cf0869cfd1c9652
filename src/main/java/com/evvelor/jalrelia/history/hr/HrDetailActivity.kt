package com.evvelor.jalrelia.history.hr

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.RomUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun getViewToBitmap(v: View): Bitmap {
    // The view must already be laid out, since a bitmap cannot have zero width or height.
    val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The background colour is filled first because JPEG has no alpha channel, so transparent
    // areas would otherwise save as black.
    canvas.drawColor(v.context.getColor(R.color.color_f3f4f6))
    // Shifting by the scroll offset draws the currently visible content at the bitmap's origin.
    canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
    v.draw(canvas)
    return bitmap
}



fun accept(context: Context, bitmap: Bitmap): File {
    val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
    // Falls back to internal storage when external storage is unavailable.
    val path = externalFilesDir?.absolutePath ?: context.filesDir.absolutePath
    val file = File(path, "${System.currentTimeMillis()}.jpg")
    try {
        file.createNewFile()
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
        outputStream.close()

    } catch (e: IOException) {
        // On a write failure the file is deleted but still returned, so shareFile then finds it
        // missing and does nothing.
        file.delete()
    }
    return file
}

fun Context.shareFile(shareFile: File, type: String = "image/jpeg") {
    if (!shareFile.exists()) return
    try {
        // On Xiaomi, Oppo and Vivo with API 28+, ask for the overlay permission first
        if ((RomUtils.isXiaoMi() || RomUtils.isOppo() || RomUtils.isVivo()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Without overlay permission on these ROMs, this opens the settings screen and returns
            // without sharing; the user has to share again after granting.
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                intent.data = Uri.parse("package:$packageName")
                (this as Activity).startActivityForResult(intent, 0)
                return
            }
        }
        LogUtils.e(shareFile.absolutePath)
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.type = type
        i.addFlags(FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)
        val contentUri = FileProvider.getUriForFile(this, "$packageName.fileProvider", shareFile)
        i.putExtra(Intent.EXTRA_STREAM, contentUri)

        val chooser = Intent.createChooser(i, this.getString(com.evvelor.common.R.string.share))
        val resInfoList = this.packageManager.queryIntentActivities(
            chooser, PackageManager.MATCH_DEFAULT_ONLY
        )

        // Each app that can handle the chooser also gets an explicit URI grant, on top of the
        // intent flags.
        for (resolveInfo in resInfoList) {
            grantUriPermission(
                resolveInfo.activityInfo.packageName,
                contentUri,
                FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }

        this.startActivity(chooser)
    } catch (e: ActivityNotFoundException) {

    }
}

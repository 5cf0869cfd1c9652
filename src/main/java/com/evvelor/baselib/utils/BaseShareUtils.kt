/*
 * Captures a NestedScrollView as a bitmap and either shares it as a PNG through a FileProvider
 * share sheet or saves it to the gallery. Also shares Excel or PDF files and sizes an A4 page.
 * Share images go into a JalreLiaPro folder under the app's files directory, which deleteShareFile
 * empties. showPicDialog drives sharing: render the view, save the PNG, then start the share
 * intent if the file exists. Gallery saving uses a ContentResolver stream on Android Q and later,
 * and insertImage below it.
 */
package com.evvelor.baselib.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.common.util.time.TimeUtils

import java.io.File
import java.io.FileOutputStream

object BaseShareUtils {
    @JvmStatic
    fun showPicDialog(mContext: Activity, view: NestedScrollView, productName: String) {
        // The same name is used again below to rebuild the saved file's path, so both must stay in
        // step.
        val currFileName = "$productName ${TimeUtils.getPdfShareTime()}.png"
        val currFileUrl = getFileUrl(mContext)
        val bitmap: Bitmap? = getBitmapFromView(mContext, view)
        bitmap?.run {
            saveBitmap(currFileUrl, currFileName, this)
            val shareFile = File("$currFileUrl/$currFileName")
            if (shareFile.exists()) startActionIntent(mContext, shareFile)
            recycle()
        }
    }

    fun getBitmapFromView(activity: Activity, v: NestedScrollView): Bitmap? {
        try {
            // Height is the sum of all children's heights, so the whole scrollable content is
            // captured; if that is shorter than the screen it is raised to screen height, so 900
            // px of content on a 2400 px screen gives a 2400 px bitmap.
            var h = 0
            val childCount = v.childCount
            for (i in 0 until childCount) {
                h += v.getChildAt(i).height
            }
            if (h < Utils.getScreenHeight(activity)) {
                h = Utils.getScreenHeight(activity)
            }
            val bitmap = Bitmap.createBitmap(v.width, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Shifting by -scrollX aligns horizontally scrolled content to the bitmap's left edge;
            // vertical scroll gets no offset.
            canvas.translate(-v.scrollX.toFloat(), 0f)
            canvas.drawColor(activity.getColor(R.color.color_white))
            v.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getFileUrl(context: Context): File {
        val file = File(context.filesDir, "JalreLiaPro/")
        if (!file.exists()) {
            val created = file.mkdir()
            if (!created) {
                LogUtils.e("createBitmap: 创建失败")
            }
        }
        return file
    }

    fun deleteShareFile(context: Context) {
        try {
            // Only the folder's direct entries are deleted; listFiles gives null when the folder
            // is missing, and the call then does nothing.
            val files = File(context.filesDir, "JalreLiaPro/").listFiles()
            files?.run {
                forEach { it.delete() }
            }
        } catch (e: Exception) {
        }
    }

    private fun saveBitmap(dir: File, bitFileName: String, bm: Bitmap) {
        if (!dir.exists()) {
            dir.mkdir()
        }
        val file = File(dir, bitFileName)
        try {
            // When compression fails the file is deleted, so the exists() check in showPicDialog
            // skips sharing.
            FileOutputStream(file).use { fOut ->
                val isSaveSuccess = bm.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                if (isSaveSuccess) {
                    fOut.flush()
                    fOut.close()
                    bm.recycle()
                } else {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
    }

    fun saveBitmap2Gallery(context: Context, bitmap: Bitmap): Boolean {
        // From Android Q, an empty row is inserted and then filled with JPEG data at quality 100;
        // if writing fails the row is deleted so no empty entry stays in the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            val insert = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            val written = context.contentResolver.openOutputStream(insert).use {
                if (it == null) return false
                try {
                    bitmap.isRecycled || bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } catch (e: Exception) {
                    false
                }
            }
            if (!written) {
                context.contentResolver.delete(insert, null, null)
                return false
            }
        } else {
            // This path returns false when insertImage returns null.
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "title", "desc")
                ?: return false
        }
        return true
    }

    fun saveView2Gallery(activity: Activity, view: NestedScrollView): Boolean {
        // runCatching turns any exception into false; the rendered bitmap is recycled after the
        // save whatever the result.
        return runCatching {
            getBitmapFromView(activity, view)?.let {
                val saveOk = saveBitmap2Gallery(activity, it)
                it.recycle()
                saveOk
            } ?: false
        }.getOrElse {
            false
        }
    }

    private fun getUriForFile(mContext: Context, file: File): Uri {
        val providePath = mContext.packageName + ".fileProvider"
        val uri: Uri = FileProvider.getUriForFile(mContext, providePath, file)
        LogUtils.e("onSuccess: 文件路径：$providePath")
        LogUtils.e("onSuccess: 文件路径：$uri")
        LogUtils.e("onSuccess: 文件路径：$file")
        return uri
    }

    @JvmStatic
    fun startActionIntent(context: Context, file: File, type: Int = 1, fileName: String = "") {
        // On the ROMs RomUtils detects, running Q or later, this opens the overlay-permission
        // screen instead of sharing when the app cannot draw overlays; sharing must then be
        // started again.
        if ((RomUtils.isXiaoMi() || RomUtils.isOppo() || RomUtils.isVivo()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:${context.packageName}")
            (context as Activity).startActivityForResult(intent, 0)
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // type picks the MIME type: 0 Excel, 1 image (default), 2 PDF; any other value sets no
            // type and starts nothing.
            when (type) {
                0 -> shareIntent.type = "application/vnd.ms-excel" //excel格式分享方式
                1 -> shareIntent.type = "image/*" //图片分享
                2 -> shareIntent.type = "application/pdf" //pdf格式分享方式
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context, file))
            // The read grant lets the receiving app open the FileProvider URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            when (type) {
                0 -> {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileName)
                    context.startActivity(Intent.createChooser(shareIntent, "Report"))
                }
                1 -> {
                    context.startActivity(Intent.createChooser(shareIntent, "Report"))
                }
                2 -> {

                    // For PDFs the chooser opens only if some activity resolves the intent;
                    // otherwise it just logs.
                    val pdfApps = context.packageManager.queryIntentActivities(shareIntent, 0)
                    if (pdfApps.isEmpty()) { //没有可以打开的APP
                        LogUtils.d("没有找到可阅读PDF程序")
                    } else {
                        context.startActivity(Intent.createChooser(shareIntent, "Report"))
                    }
                }
            }
        }
    }

    fun getA4PaperSizeInPixels(context: Context): Point {
        val dpi = context.resources.displayMetrics.densityDpi
        // A4 is 8.27 × 11.69 inches. With 320 dpi this returns (2646, 3740).
        return Point((8.27f * dpi).toInt(), (11.69f * dpi).toInt())
    }
}

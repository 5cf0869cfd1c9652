/*
 * Turns Android bitmaps into raw pixel bytes plus width and height and passes them to the
 * OcrNative entry points, in two parallel modes named TEMP and BMP. Each init_ method decodes a
 * bundled reference drawable through getBitmap and Bitmap2Byte and hands it to that mode's init
 * call. TEMP_OCR and BMP_OCR send a caller's bitmap through the same byte conversion to that
 * mode's recognition call and return its string.
 */
package com.evvelor.ocrlibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import java.nio.ByteBuffer

object OCR {

    /**
     * Each of these four wrappers passes the bytes and dimensions unchanged to the OcrNative
     * function of the same name and returns its result as is.
     */
    fun InitBmpOCR(
        bmp: ByteArray,
        width: Int,
        height: Int
    ): String = OcrNative.InitBmpOCR(bmp, width, height)
    fun BmpOCR(
        bmp: ByteArray,
        width: Int,
        height: Int
    ): String = OcrNative.BmpOCR(bmp, width, height)
    fun InitTempOCR(
        bmp: ByteArray,
        width: Int,
        height: Int
    ): String = OcrNative.InitTempOCR(bmp, width, height)
    fun TempOCR(
        bmp: ByteArray,
        width: Int,
        height: Int
    ): String = OcrNative.TempOCR(bmp, width, height)


    /**
     * Set true by init_TEMP_OCR and init_BMP_OCR after their init call returns; nothing here
     * resets them.
     */
    private var initGun = false
    private var initBmp = false

    init {
        // The native library (libocr.so) is replaced by the OcrNative stand-in, which needs no
        // loading.
    }

    /**
     * The buffer is rowBytes times height, so any row padding is copied too; a 100x50 ARGB_8888
     * bitmap with 400-byte rows gives 20000 bytes in the bitmap's own pixel format.
     */
    fun Bitmap2Byte(bitmap: Bitmap): ByteArray {
        // 计算Bitmap对象的字节数
        val size = bitmap.rowBytes * bitmap.height
        // 创建一个ByteBuffer对象，用于存储Bitmap对象的字节数据
        val byteBuffer = ByteBuffer.allocate(size)
        // 将Bitmap对象的字节数据写入ByteBuffer对象
        bitmap.copyPixelsToBuffer(byteBuffer)
        // 将ByteBuffer对象转换为byte型数组
        return byteBuffer.array()
    }

    fun getBitmap(context: Context, resId: Int): Bitmap {
        // 获取BitmapFactory的Options对象
        val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options()
        // 获取图片的密度信息
        val typedValue: TypedValue = TypedValue()
        // Opening the raw resource with a TypedValue fills in the resource's density; the stream
        // is closed at once because only that value is used.
        context.resources.openRawResource(resId, typedValue).close()
        bitmapOptions.inTargetDensity = typedValue.density

        // Forcing ARGB_8888 gives four bytes per pixel in the reference images, whatever format
        // the drawable is stored in.
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        // With scaling off, the decoded width and height match the image file rather than the
        // screen density.
        bitmapOptions.inScaled = false
        // 根据资源ID获取Bitmap对象
        return BitmapFactory.decodeResource(context.resources, resId, bitmapOptions)
    }

    fun init_TEMP_OCR(context: Context) {
        val bitmap = OCR.getBitmap(context, R.drawable.gun_ref)
        OCR.InitTempOCR(
            Bitmap2Byte(bitmap),
            bitmap.width,
            bitmap.height
        )
        initGun = true
    }

    fun init_BMP_OCR(context: Context) {
        val bitmap = OCR.getBitmap(context, R.drawable.bmp_ref)
        OCR.InitBmpOCR(
            Bitmap2Byte(bitmap),
            bitmap.width,
            bitmap.height
        )
        initBmp = true
    }

    /**
     * The caller's bitmap is not re-decoded, so the bytes follow whatever config it already has;
     * the same holds for BMP_OCR.
     */
    fun TEMP_OCR(bitmap: Bitmap): String {
        return OCR.TempOCR(
            Bitmap2Byte(bitmap),
            bitmap.width,
            bitmap.height
        )
    }

    fun BMP_OCR(bitmap: Bitmap): String {
        return OCR.BmpOCR(
            Bitmap2Byte(bitmap),
            bitmap.width,
            bitmap.height
        )
    }
}

/*
 * Stand-in for the native part of the OCR library (libocr.so, the JNI functions InitBmpOCR, BmpOCR,
 * InitTempOCR and TempOCR of com.evvelor.ocrlibrary.OCR). The native library cannot be loaded on the
 * JVM, so this plain stand-in lets the OCR screens run: it keeps the reference images it is given
 * and recognises nothing, answering every frame with an empty JSON object.
 */
package com.evvelor.ocrlibrary

object OcrNative {

    private var bmpReference: ByteArray? = null
    private var tempReference: ByteArray? = null

    /** Keeps the blood-pressure reference image (raw pixels, width x height). */
    fun InitBmpOCR(bmp: ByteArray, width: Int, height: Int): String {
        bmpReference = bmp.copyOf()
        return ""
    }

    /** Reads a blood-pressure monitor frame; nothing is recognised, so the result has no values. */
    fun BmpOCR(bmp: ByteArray, width: Int, height: Int): String = "{}"

    /** Keeps the thermometer reference image (raw pixels, width x height). */
    fun InitTempOCR(bmp: ByteArray, width: Int, height: Int): String {
        tempReference = bmp.copyOf()
        return ""
    }

    /** Reads a thermometer frame; nothing is recognised, so the result has no values. */
    fun TempOCR(bmp: ByteArray, width: Int, height: Int): String = "{}"
}

/*
 * Local file kinds, each with a numeric code and an extension; several PDF kinds share ".pdf",
 * NULL has code -1, and there is no code 11.
 */
package com.evvelor.common.util.kt

enum class LocalFileType(val type: Int, val ext: String) {
    NULL(-1, ""),
    PNG(0, ".png"),
    JPG(1, ".jpg"),
    WAV(2, ".wav"),
    BIN(3, ".bin"),
    XML(4, ".xml"),

    TXT(5, ".txt"),
    DAT(6, ".dat"),
    CSV(7, ".csv"),
    ECG_PDF(8, ".pdf"),
    OXY_PDF(9, ".pdf"),
    BP_PDF(10, ".pdf"),
    SLEEP_PDF(12, ".pdf"),
    WEIGHT_PDF(13, ".pdf"),
    STAT(14, ".stat"),
    PARA(15, ".para"),
    TEMP_PDF(16, ".pdf")
}

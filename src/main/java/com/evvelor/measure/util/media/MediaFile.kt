/*
 * Maps each audio constant to the name of its asset file.
 */
package com.evvelor.measure.util.media

/**
 * 音频文件
 */
enum class MediaFile(val fileName: String) {
    SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME("scale_measure_completed.mp3"),

}

/*
 * Lists download scenes, each pairing an int code with flags for progress, loading and jumping to
 * the last data.
 */
package com.evvelor.lpble.download

/**
 * 下载时的应用场景
 */
enum class SCENE(val value: Int, val hasProgress: Boolean, val hasLoading: Boolean, val jumpLastData: Boolean) {
    HISTORY(0, true, false, false),
    LAST(1, false, true, true),
    SILENT(2, false, false, false),
    RECONNECTED_BLE(3, false, false, false),
    HISTORY_SING(4, false, true, false)
}

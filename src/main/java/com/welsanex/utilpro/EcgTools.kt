/*
 * Wraps a native library, loaded when the object is first used, that decompresses ECG data at a
 * file path and filters 16-bit samples. Each async variant makes the same native call on a new
 * thread and invokes its callback on that thread.
 */
package com.welsanex.utilpro

object EcgTools {
    init {
        System.loadLibrary("fastecgfilterandroid")

    }

    external fun uncompressEcgData(channelNum : Int, absolutePath: String)

    /**
     * The callback runs after decompression finishes, on the background thread.
     */
    fun uncompressEcgDataAsync(channelNum: Int, absolutePath: String, callback: (() -> Unit)) {
        Thread {
            uncompressEcgData(channelNum, absolutePath)
            callback()
        }.start()
    }

    // 导联类型为 0 时按 8 解压，否则按 4 解压
    fun uncompressEcgDataByType(leadType:Int, absolutePath: String) {
        if (leadType == 0) {
            uncompressEcgData(8, absolutePath)
        }
        else {
            uncompressEcgData(4, absolutePath)
        }
    }

    fun uncompressEcgDataByTypeAsync(leadType:Int, absolutePath: String, callback: (() -> Unit)) {
        Thread {
            if (leadType == 0) {
                uncompressEcgData(8, absolutePath)
            }
            else {
                uncompressEcgData(4, absolutePath)
            }
            callback()
        }.start()
    }

    private external fun shortFilterGpu(shorts: ShortArray): ShortArray?

    private external fun shortFilterCpu(shorts: ShortArray): ShortArray

    /**
     * The GPU filter is tried first, and a null result falls back to the CPU filter.
     */
    fun shortFilterAsync(shorts: ShortArray, callback: ((wave: ShortArray) -> Unit)) {
        Thread {
            var result = shortFilterGpu(shorts)
            if (result == null) {
                result = shortFilterCpu(shorts)
            }
            callback(result)
        }.start()
    }

    fun shortFilterSync(shorts: ShortArray): ShortArray {
        val result = shortFilterGpu(shorts) ?: return shortFilterCpu(shorts)
        return result
    }

}

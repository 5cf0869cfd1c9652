package com.evvelor.lpble.write

import com.evvelor.lpble.base.BleCmdListener
import com.evvelor.lpble.download.SCENE

/**
 * Callbacks posted by the write loaders. They cast bleCmdListener to this type, which
 * checkBleCmdListenerClazz checks.
 */
interface BleWriteListener: BleCmdListener {

    /**
     * 开始写文件的处理
     * @param totalFile Int
     * @param scene SCENE
     */
    fun onStartWriteFile(totalFile: Int, scene: SCENE)

    /**
     * 通知写入进度，外界更新ui
     * @param curFileIndex Int
     * @param curFileProgress Int
     * @param scene SCENE
     */
    fun onProgress(curFileIndex: Int, curFileProgress: Int, scene: SCENE)

    /**
     * 写文件结束
     */
    fun onBleWriteFileFinish(isSuccess: Boolean, scene: SCENE)

    /**
     * Gets each written file's completion data. The base loader passes an empty onComplete and
     * does not wait for it.
     */
    fun <T> toSaveWriteResult(model: Int, scene: SCENE, data: T, onComplete: () -> Unit)
}

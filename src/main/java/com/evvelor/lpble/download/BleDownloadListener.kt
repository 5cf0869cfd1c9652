package com.evvelor.lpble.download

import com.evvelor.lpble.base.BleCmdListener

/**
 * What a file downloader tells its owner while it reads the measurement files of a device.
 */
interface BleDownloadListener : BleCmdListener {

    /** The file list is being asked for. */
    fun onStartReadFileList(scene: SCENE)

    /** The device holds no file the app doesn't have yet. */
    fun onBleFileEmpty(scene: SCENE)

    /** The reading of totalFile files begins. */
    fun onStartReadFile(totalFile: Int)

    fun onProgress(curFileIndex: Int, totalFile: Int, curFileProgress: Int)

    /** One file was read; the owner saves it and gives back the saved file's name. */
    fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete: (String) -> Unit)

    fun onBleDownloadFinish(isSuccess: Boolean, scene: SCENE, lastSavedFileName: String?)

    /** The device's file list arrived. */
    fun onFileListCallBackSuccess(readFileEnable: Boolean, isDownloading: Boolean, fileList: Any? = null)

}

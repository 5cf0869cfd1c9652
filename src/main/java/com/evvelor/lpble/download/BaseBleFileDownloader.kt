package com.evvelor.lpble.download

import android.util.SparseArray

import androidx.core.util.putAll
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Pf10Aw1BleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.common.isBp2SilentDownload
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.base.BaseBleLoader
import com.evvelor.lpble.control.BleControl

abstract class BaseBleFileDownloader(model: Int) : BaseBleLoader(model), BleDownloadNotify {
    open var readFileEnable = false

    /**
     * To download the detail data file according to the file name
     */
    var toDownloadFiles = arrayListOf<String>()

    /**
     * The index of the detail data file which is downloading
     */
    var readFileIndex: Int = 0

    /**
     * Data file downloading or not
     */
    var isDownloading = false

    /**
     * Data file downloading progress
     */
    var downloadProgress: Int = 0

    /**
     * The names of the detail data file which has been saved in app
     */
    var dbFileNames =
        SparseArray<List<String>>() // files which has been downloaded in current scene
    var scene = SCENE.HISTORY

    /**
     * The file name reported by the last save callback
     */
    var lastSavedFileName: String? = null

    override fun initReadFileError(): Observer<InterfaceEvent> {
        return Observer {
            if (it.model != model || !isDownloading) return@Observer
            // when reading a file error, download next file
            LogUtils.e("读文件出错 readFileIndex = $readFileIndex, 去读下一个")
            downloadNextFile()
        }
    }

    override fun initCmdResponseError(): Observer<ResponseError> {
        return Observer {
            // Errors reported for other models are ignored.
            if (it.model != model) return@Observer
            LogUtils.e("CmdResponseError $it")
            when (it.cmd) {
                // An error on any of these commands aborts the whole batch as a failure instead of
                // skipping a single file.
                241, 242, 243, 244 -> {
                    LogUtils.e("读文件指令异常 结束")
                    isBp2SilentDownload = false
                    finishDownloadFiles(false)
                }
            }
        }
    }

    override fun registerAllResponseErrorNotify() {
        LogUtils.d("registerAllResponseErrorNotify")
        registerResponseErrorNotify("com.welsanex.ble.cmd.response.error", initCmdResponseError())
    }

    /**
     * To send the demand of getting the names of the detail data files
     *
     * @param scene the scene of this demand
     */
    open fun cmdBleFileNames(dbFileForUser: SparseArray<List<String>>?, scene: SCENE = SCENE.HISTORY) {
        // The scene is stored before the early return, so later callbacks report it even when this
        // request is refused.
        this.scene = scene
        // 静默下载或者下载上一条视为可读状态
        if (scene == SCENE.SILENT || scene == SCENE.LAST) readFileEnable = true
        if (!readFileEnable) return // 本次请求不允许

        // Saved names are replaced rather than merged, so deduplication only sees the list passed
        // in this call.
        dbFileNames.clear()
        dbFileForUser?.let { dbFileNames.putAll(it) }
        // The file list is only requested after the real-time task has stopped.
        LpBleUtil.stopRtTask(model) {
            sendGetFilesCmd(model)
            postMsg(model) { (bleCmdListener as BleDownloadListener).onStartReadFileList(scene) }
        }
    }

    fun sendReadFileCmd(fileName: String, offset: Int = 0) {
        LpBleUtil.readFile(fileName, model, offset)
    }

    /**
     * To process the response from the demand of getting the names of the detail data files
     * including the deduplication
     *
     * @param fileNames the names of the detail data files from the device
     * @param key the key in the map for the user
     */
    open fun onReceiveFileNameString(fileNames: String, key: Int) {
        // Strings shorter than three characters, such as "[]" or ",", are treated as having no
        // files, the same as an empty string.
        if (fileNames.isEmpty() || fileNames.length < 3) {
            // 所设备没有任何文件
            postMsg(model) { (bleCmdListener as BleDownloadListener).onBleFileEmpty(scene) }
            return
        }
        val filesFromBle = fileNameStringToArray(fileNames)
        if (filesFromBle != null) {
            val downloadList = fileNameDeduplication(key, filesFromBle, dbFileNames)
            if (downloadList.isEmpty()) {
                // 待下载列表为空
                LogUtils.e("没有新的测量数据需要下载")
                postMsg(model) { (bleCmdListener as BleDownloadListener).onBleFileEmpty(scene) }
            } else {
                // 部分特殊设备需对 downloadList 进行 待下载文件判定
                LogUtils.d(
                    "需下载的新测量的数据：size = ${downloadList.size} "
                            + downloadList.joinToString(" ")
                )
                // 修改实时待下载文件队列
                toDownloadFiles.clear()
                // Subclasses may reorder or filter the queue here; the default keeps it unchanged.
                toDownloadFiles.addAll(preDownloadFirstFile(downloadList))
                // 开始下载实时待下载文件队列
                downloadFirstFile()
            }
        } else {
            LogUtils.e(" null")
        }
    }

    /**
     * To filter the file name which has been saved in app and remove it from the list which
     * demanding for filter
     *
     * @param key the key for the user
     * @param files all files which demanding for filter
     * @param dbFiles Files which has been saved
     * @return the list after filter
     */
    fun fileNameDeduplication(
        key: Int,
        files: Array<String>,
        dbFiles: SparseArray<List<String>>
    ): Array<String> {
        LogUtils.d("fileNameDeduplication key = $key, dbFiles $dbFiles")
        val dbList = dbFiles[key] ?: emptyList()
        LogUtils.d("数据库文件: key = $key size = ${dbList.size} ${dbList.joinToString()}")
        LogUtils.d("主机文件: key = $key size = ${files.size} ${files.joinToString()}")

        val list = mutableListOf<String>()
        for (it in files) {
            // Matching is exact string equality. If the key has no saved list, every device file
            // is kept, and duplicate names from the device stay duplicated.
            if (!dbList.contains(it)) {
                list.add(it)
            }
        }
        return list.toTypedArray()
    }

    /**
     *  convert the response from the BLE device to array
     */
    open fun fileNameStringToArray(fileNames: String): Array<String>? {
        if (fileNames.isNotEmpty()) {
            var temp = fileNames
            // Only one wrapper is stripped: a trailing comma wins, so "[a,b]," keeps its brackets.
            if (fileNames.endsWith(",")) temp = fileNames.substring(0, fileNames.lastIndex)
            else if (fileNames.startsWith("[") && fileNames.endsWith("]"))
                temp = fileNames.substring(1, fileNames.lastIndex)
            LogUtils.d("temp = $temp")

            return when {
                // These models separate names with a comma and a space; the other branches split
                // on a bare comma.
                BleControl.isBp2(model) || BleControl.isIxneDex(model) -> {
                    temp.split(", ").toTypedArray().apply { LogUtils.d("it toTypedArray = ${joinToString()}") }
                }
                model == 8 || model == 149 || model == 165 -> {
                    temp.split(",").toTypedArray().let { str ->
                        // Filter out the MKFS entries
                        mutableListOf<String>().also { list -> str.forEach {
                            // Any entry containing "MKFS" is dropped before deduplication, so it
                            // is never downloaded or counted.
                            if (!(it.contains("MKFS"))) list.add(it)
                        } }.toTypedArray()
                    }.apply { LogUtils.d("it toTypedArray = ${joinToString()}") }
                }
                model == 148 || model == 147 -> {
                    temp.split(",").toTypedArray().let { str ->
                        // Filter out the files whose names start with "D"
                        mutableListOf<String>().also { list -> str.forEach {
                            // For these models, names starting with "D" never reach the download
                            // queue.
                            if (!(it.startsWith("D"))) list.add(it)
                        } }.toTypedArray()
                    }.apply { LogUtils.d("it toTypedArray = ${joinToString()}") }
                }
                else -> {
                    temp.split(",").toTypedArray().apply { LogUtils.d("it toTypedArray = ${joinToString()}") }
                }
            }
        } else return null
    }

    /**
     * To send the demand of getting the file list
     */
    abstract fun sendGetFilesCmd(model: Int)

    open fun preDownloadFirstFile(downloadList: Array<String>): Array<String> = downloadList

    /**
     * 读取当前 index 对应的文件，无可读文件时结束下载
     */
    open fun downloadFileItem() {
        LogUtils.d("canReadFile = $readFileEnable, readFileIndex = $readFileIndex, totalSize = ${toDownloadFiles.size}")
        // readFileEnable is checked before every file. Clearing it mid-batch ends the download at
        // the next step with success reported.
        if (readFileIndex < toDownloadFiles.size && readFileEnable) {
            val fileName = toDownloadFiles[readFileIndex]
            sendReadFileCmd(fileName)
        } else {
            finishDownloadFiles(true)
        }
    }

    /**
     * 1、文件列表为空：退出下载
     * 2、回调不含 "E" 的文件数量
     * 3、记录初始下载进度，调用下载单个文件
     */
    open fun downloadFirstFile() {
        if (toDownloadFiles.isEmpty()) {
            finishDownloadFiles(true)
        } else {
            postMsg(model) {
                (bleCmdListener as BleDownloadListener).onStartReadFile(toDownloadFiles
                    .filter { fileName -> !fileName.contains("E") }
                    .size)
            }
            readFileIndex = 0
            isDownloading = true
            downloadProgress = 0
            downloadFileItem()
        }
    }

    /**
     * 1、清空文件列表和index以及其他状态标志
     * 2、调用下载完成回调
     */
    open fun finishDownloadFiles(isSuccess: Boolean) {
        LogUtils.e("finishDownloadFiles isSuccess = $isSuccess isBp2SilentDownload = $isBp2SilentDownload")
        // This resets readFileEnable as well, so a later HISTORY request has to enable reading
        // again. lastSavedFileName is not cleared here.
        isBp2SilentDownload = false
        toDownloadFiles.clear()
        readFileIndex = 0
        isDownloading = false
        downloadProgress = 0
        readFileEnable = false // 完成后置为false
        postMsg(model) {
            (bleCmdListener as BleDownloadListener).onBleDownloadFinish(isSuccess, scene, lastSavedFileName)
        }
    }

    /**
     * 1、查找下一个文件名并判断是否需读取该文件内容
     * 2、若需读取则发送读取指令，若最后一个文件则结束流程，并透出调用完成回调
     */
    fun downloadNextFile() {
        // A read error also comes through here, so a failed file is skipped and the batch can
        // still finish with isSuccess true.
        readFileIndex++
        downloadFileItem()
    }

    /**
     * 1、先记录下载进度，再判断类型透出下载进度
     * 部分设备的文件按两个一组计算进度
     */
    fun paresReadFileProgress(bleProgress: Int) {
        downloadProgress = bleProgress
        if (scene.hasProgress) {
            when (model) {
                // Files are counted in pairs with integer division. For example, index 3 of 6
                // files reports 1 of 3.
                8, 149, 165 -> {
                    postMsg(model) {
                        (bleCmdListener as BleDownloadListener).onProgress(
                            readFileIndex / 2 , toDownloadFiles.size / 2, downloadProgress
                        )
                    }
                }
                else -> {
                    postMsg(model) {
                        (bleCmdListener as BleDownloadListener).onProgress(
                            readFileIndex, toDownloadFiles.size, downloadProgress
                        )
                    }
                }
            }
        }
    }

    /**
     * To save the data from the device
     */
    open fun <T> saveFileData(data: T) {
        // For this response type the name is set right away. The save callback can overwrite it
        // later.
        if (data is Pf10Aw1BleResponse.BleFile) {
            lastSavedFileName = data.fileName
        }
        actionSaveData(model, data) { fileName -> lastSavedFileName = fileName }
        // The next read starts as soon as the save is posted, without waiting for onComplete.
        downloadNextFile()
    }

    /**
     * To Realize the specific process to save data
     */
    open fun <T> actionSaveData(model: Int, data: T, onComplete: (fileName: String) -> Unit) {
        postMsg(model) {
            (bleCmdListener as BleDownloadListener).toSaveMeasureData(model, data, scene, onComplete)
        }
    }

    fun postFileListCallBackSuccess() {
        postMsg(model) {
            (bleCmdListener as BleDownloadListener).onFileListCallBackSuccess(readFileEnable, isDownloading)
        }
    }

    fun postFileListCallBackSuccess(fileList: Any) {
        postMsg(model) {
            (bleCmdListener as BleDownloadListener).onFileListCallBackSuccess(readFileEnable, isDownloading, fileList)
        }
    }

    override fun checkBleCmdListenerClazz(): Boolean = bleCmdListener is BleDownloadListener
}

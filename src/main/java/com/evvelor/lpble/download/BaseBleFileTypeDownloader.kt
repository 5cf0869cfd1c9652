/*
 * Downloads files one data type at a time. For each entry in dataTypeList it requests that type's
 * file list, filters out names already held in dbFileNames, reads the rest one by one, and then
 * moves to the next type. startGetFile resets the shared state (userId, dataTypeList, dbFileNames,
 * curDataTypeIndex and scene), stops the real-time task, and asks for the first list only inside
 * that task's callback. downloadFileItem continues file by file, and toReadNextFileList advances
 * curDataTypeIndex until the types run out, ending in finishDownloadFiles, which clears the type
 * state.
 */
package com.evvelor.lpble.download

import android.util.SparseArray
import androidx.core.util.putAll
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

abstract class BaseBleFileTypeDownloader(model: Int) : BaseBleFileDownloader(model) {

    // 用户的id
    lateinit var userId: String

    // 需要下载的文件类型
    var dataTypeList: ArrayList<Int> = ArrayList()

    /**
     * sendGetFilesCmd reads this index, toReadNextFileList advances it and finishDownloadFiles
     * resets it to 0.
     */
    var curDataTypeIndex = 0           // 当前正在下载的文件类型的动态数组索引

    /**
     * 开始获取文件列表
     * dbFile: 已保存在数据库的文件名，用于去重（这些文件不再下载）
     */
    open fun startGetFile(
        userId: String,
        dataTypeList: List<Int>,
        dbFile: SparseArray<List<String>>?,
        scene: SCENE = SCENE.HISTORY
    ) {
        LogUtils.d("startGetFile, scene =$scene, readFileEnable= $readFileEnable")
        // SILENT and LAST force reading on; other scenes keep the current flag, and if it is false
        // the call returns before any state changes.
        if (scene == SCENE.SILENT || scene == SCENE.LAST) {
            readFileEnable = true  // 静默上传/上次上传，都认为允许下载
        }
        if (!readFileEnable) return
        this.userId = userId

        this.dataTypeList.clear()
        this.dataTypeList.addAll(dataTypeList)
        dbFileNames.clear()
        // A null dbFile leaves dbFileNames empty.
        dbFile?.let { dbFileNames.putAll(it) }

        LogUtils.e("userId = ${this.userId}")
        LogUtils.e("dbFileNames = $dbFileNames")
        LogUtils.e("dataTypeList = ${this.dataTypeList}")

        curDataTypeIndex = 0
        this.scene = scene

        LogUtils.d("scene = ${this.scene}")
        // The list request is sent only after stopRtTask calls back. bleCmdListener must be a
        // BleDownloadListener at that point, or the cast fails.
        LpBleUtil.stopRtTask(model) {
            postMsg(model) {
                (bleCmdListener as BleDownloadListener).onStartReadFileList(scene)

            }
            sendGetFilesCmd(model)
        }
    }

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.e("sendGetFilesCmd, curDataTypeIndex= $curDataTypeIndex, dataTypeList = $dataTypeList")
        if (curDataTypeIndex < dataTypeList.size) {
            // userId must already be set by startGetFile and must be numeric, or toInt throws.
            LpBleUtil.getFileList(model, dataTypeList[curDataTypeIndex], userId.toInt())
        } else {
            // Reached when the index is past the end, for example with an empty dataTypeList, and
            // it ends the download as failed.
            LogUtils.e("index out")
            finishDownloadFiles(false)
        }
    }

    override fun onReceiveFileNameString(fileNames: String, key: Int) {
        // An empty list string means this type has nothing to read, so the next type is requested.
        if (fileNames.isEmpty()) {
            toDownloadFiles.clear()
            toReadNextFileList()
        } else {
            LogUtils.d("fileNames = $fileNames")
            fileNameStringToArray(fileNames)?.let {
                val toDown = fileNameDeduplication(
                    key,
                    it, dbFileNames
                )
                if (toDown.isEmpty()) {
                    LogUtils.e("toDown.isEmpty")
                    toDownloadFiles.clear()
                    toReadNextFileList()
                } else {
                    LogUtils.e("需下载的新测量的数据：size = ${toDown.size} ${toDown.joinToString(" ")}")
                    toDownloadFiles.clear()
                    // The filtered names pass through preDownloadFirstFile before they are stored,
                    // and downloadFirstFile starts the first read.
                    val preDownloadFirstFile = preDownloadFirstFile(toDown)
                    toDownloadFiles.addAll(preDownloadFirstFile)
                    downloadFirstFile()
                }
            }
        }
    }

    // ble 让再继续下载文件
    override fun downloadFileItem() {
        LogUtils.e("downloadFileItem, canReadFile = $readFileEnable, readFileIndex = $readFileIndex, toDownloadFiles = ${toDownloadFiles.size}")
        LogUtils.e("downloadFileItem, curDataTypeIndex = $curDataTypeIndex")
        // With types [1,2], curDataTypeIndex 1 and readFileIndex 3 of 3 files, this finishes with
        // success; at curDataTypeIndex 0 the same counts move on to the next list instead.
        if (isFinishDownloadFiles()) {
            finishDownloadFiles(true)
        } else {
            if (readFileIndex >= toDownloadFiles.size) {
                toReadNextFileList()
            } else {
                val fileName = toDownloadFiles[readFileIndex]
                sendReadFileCmd(fileName)
                LogUtils.e("sendReadFileCmd...")
            }
        }
    }

    private fun isFinishDownloadFiles(): Boolean {//判断是否已下载完最后一个列表或不允许下载
        // Finishing also happens at once whenever reading has been disabled, whatever files
        // remain.
        return (readFileIndex >= toDownloadFiles.size && curDataTypeIndex == dataTypeList.size - 1)
                || !readFileEnable
    }

    private fun toReadNextFileList() {
        LogUtils.d("toReadNextFileList...")
        // The index is increased before the check. With two types, index 0 becomes 1 and the
        // second list is requested; index 1 becomes 2 and the download finishes. readFileIndex is
        // reset so the new list is read from its start.
        curDataTypeIndex++
        // 读下一个类型的文件
        if (curDataTypeIndex <= dataTypeList.size - 1) {
            readFileIndex = 0
            toDownloadFiles.clear()
            LogUtils.e("读下一个列表， curDataTypeIndex = $curDataTypeIndex")

            sendGetFilesCmd(model)
        } else {
            LogUtils.d("finishDownloadFiles...curDataTypeIndex = $curDataTypeIndex")
            finishDownloadFiles(true)
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // The progress event must carry an Int, or the cast throws.
            val size = it.data as Int
            paresReadFileProgress(size)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            saveFileData(it.data)
        }

    }

    override fun finishDownloadFiles(isSuccess: Boolean) {
        super.finishDownloadFiles(isSuccess)
        // The reset runs after the base cleanup, so the next startGetFile begins at the first type
        // with an empty list.
        curDataTypeIndex = 0
        dataTypeList.clear()
    }

    /**
     * This does nothing here; lists are requested through startGetFile and sendGetFilesCmd.
     */
    override fun cmdBleFileNames(dbFileForUser: SparseArray<List<String>>?, scene: SCENE) {
    }

}

/*
 * Fits one device family into BaseBleFileDownloader. sendGetFilesCmd asks for the file list with a
 * plain getFileList call, and registerAllNotify binds six bus events to observers. Each observer
 * first drops events whose model fails checkEvent. The list observer passes the raw event data to
 * postFileListCallBackSuccess, and the progress and completion observers hand their payloads to
 * paresReadFileProgress and saveFileData. The list progress, list error and read error observers
 * only log.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.IxnedexBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class IxnedexFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("sendGetFilesCmd")
        LpBleUtil.getFileList(model)
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("aaaa 读文件成功")
            // readFileEnable and isDownloading belong to the base class; a list that arrives while
            // reading is disabled or a download is running is logged and then dropped without a
            // callback.
            if (!readFileEnable || isDownloading) {
                return@Observer
            }
            postFileListCallBackSuccess(it.data)
        }
    }

    private fun initGetFileListProgress() : Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // The payload is cast to Int for logging, so a payload of any other type throws
            // ClassCastException here.
            LogUtils.d("get file progress = ${it.data as Int}")
        }
    }

    private fun initGetFileListError() : Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("get file list error = ${it.data as Boolean}")
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }


            val part = it.data as Int
            LogUtils.d("read file progress = $part")
            paresReadFileProgress(part)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }


            // The payload must be an IxnedexBleResponse.EcgFile, or the cast throws before
            // anything is logged or saved.
            val bleFile = it.data as IxnedexBleResponse.EcgFile
            LogUtils.d("read file complete >>> $bleFile")

                LogUtils.d(
                    "读结束 fileName = ${bleFile.fileName}, readFileIndex = $readFileIndex" +
                            "，toDownloadFiles.size = ${toDownloadFiles.size} "
                )
                saveFileData(bleFile)
            }
    }

    override fun initReadFileError(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }

            LogUtils.d("read file error = ${it.data as Boolean}")
        }
    }

    /**
     * Each event name is paired with an observer built by its init function, so every call to this
     * method builds new observer instances.
     */
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.ixnedex.get.file.list", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.ixnedex.get.file.list.progress", initGetFileListProgress())
        registerBleNotify("com.welsanex.ble.ixnedex.get.file.list.error", initGetFileListError())
        registerBleNotify("com.welsanex.ble.ixnedex.reading.file.progress", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.ixnedex.read.file.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.ixnedex.read.file.error", initReadFileError())
    }
}

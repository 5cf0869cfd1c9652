/*
 * Handles file download for the BP2 family on top of BaseBleFileDownloader. sendGetFilesCmd asks
 * the device for its file list, and registerAllNotify binds four event channels, chosen by model,
 * to the observers built here. The file-list observer reports list success, then hands the names
 * on to start reading only when reading is enabled, no download is running and silent download is
 * off. The progress observer turns part percentages into integers, and the completion observer
 * passes each finished file to saveFileData. Each observer defined here first drops events that
 * checkEvent rejects.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.KtBleFileList
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.common.isBp2SilentDownload
import com.evvelor.lpble.LpBleUtil

/**
 * BP2 数据下载
 */
class BpBleFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("sendGetFilesCmd")
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        LogUtils.d("registerAllNotify")
        // Models 19, 23, 192 and 31 share the bp2 channel names and 32 uses the bp2w ones; any
        // other model registers nothing, so none of these observers is bound.
        when(model) {
            19,
            23,
            192,
            31 -> {
                registerBleNotify("com.welsanex.ble.bp2.fileList", initFileNamesObserver())
                registerBleNotify("com.welsanex.ble.bp2.reading.file.progress", initReadFileProgressObserver())
                registerBleNotify("com.welsanex.ble.bp2.read.file.complete", initReadFileCompleteObserver())
                registerBleNotify("com.welsanex.ble.bp2.read.file.error", initReadFileError())
            }
            32 -> {
                registerBleNotify("com.welsanex.ble.bp2w.fileList", initFileNamesObserver())
                registerBleNotify("com.welsanex.ble.bp2w.reading.file.progress", initReadFileProgressObserver())
                registerBleNotify("com.welsanex.ble.bp2w.read.file.complete", initReadFileCompleteObserver())
                registerBleNotify("com.welsanex.ble.bp2w.read.file.error", initReadFileError())
            }
        }
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            LogUtils.d("canReadFile = $readFileEnable,isDownloading= $isDownloading")

            // Success is posted before the guard below, so callers learn of the list even when no
            // read is started.
            postFileListCallBackSuccess()

            // The progress and completion observers below return early on the same silent-download
            // flag.
            if (readFileEnable && !isDownloading && !isBp2SilentDownload) {
                // The event data must be a KtBleFileList; any other type throws
                // ClassCastException.
                val list = it.data as KtBleFileList
                LogUtils.d("文件列表 = $list")
                onReceiveFileNameString(list.fileNameList.toString(), 0)
            }
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileProgressObserver")
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            if(isBp2SilentDownload){
                return@Observer
            }
            val part = it.data as Bp2FilePart
            LogUtils.d("part $part")
            // Scales percent by 100 and truncates through toInt, so 0.456 gives 45 and 0.999 gives
            // 99.
            paresReadFileProgress((part.percent * 100).toInt())
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            LogUtils.d("initReadFileCompleteObserver ${isBp2SilentDownload}")
            if(isBp2SilentDownload){
                return@Observer
            }
            val file = it.data as Bp2BleFile
            LogUtils.d(
                "读结束 fileName = ${file.name}, readFileIndex = $readFileIndex" +
                        "，toDownloadFiles.size = ${toDownloadFiles.size} "
            )
            saveFileData(file)
        }
    }
}

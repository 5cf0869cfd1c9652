/*
 * Runs the base downloader for one device model. sendGetFilesCmd asks for the file list, and
 * registerAllNotify binds the list, read progress, read completion and read error events. The list
 * observer reports success first. Then, only when reading is enabled and no download is running,
 * it joins the file names with commas and passes them to onReceiveFileNameString under key 0.
 * Progress values go to paresReadFileProgress, and each finished Pf10Aw1BleResponse.BleFile goes
 * to saveFileData.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Pf10Aw1BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class Pf10IIBleFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("enter sendGetFilesCmd...")
        LpBleUtil.getFileList(model)
    }

    // 文件列表
    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("canReadFile = " + readFileEnable.toString() + ",isDownloading= ${isDownloading.toString()}")
            // Success is posted before the enable and downloading checks, so it is reported even
            // for a list that is then ignored.
            postFileListCallBackSuccess()
            if (!readFileEnable || isDownloading) {
                return@Observer
            }

            val fileList = it.data as Pf10Aw1BleResponse.FileList
            LogUtils.d("文件列表: fileList = $fileList")
            // The names are joined into one comma-separated string; for example, [x, y] becomes
            // "x,y". Key 0 is the only key this class passes.
            onReceiveFileNameString(
                fileList.fileNames.joinToString(","),
                0
            )
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            val part = it.data as Int

            paresReadFileProgress(part)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }

            val bleFile = it.data as Pf10Aw1BleResponse.BleFile
            LogUtils.d(
                "读结束 fileName = ${bleFile.fileName}, readFileIndex = $readFileIndex" +
                        "，toDownloadFiles.size = ${toDownloadFiles.size} "
            )
            saveFileData(bleFile)
        }
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pf10aw1.get.file.list", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.pf10aw1.reading.file.process", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.pf10aw1.read.file.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.pf10aw1.read.file.error", initReadFileError())
    }
}

/*
 * Downloads ECG files from two device families and picks the notification set by model number.
 * When the file-list event arrives and reading is allowed, the names go to
 * onReceiveFileNameString. Progress events are scaled down by 10, and each completed file's data
 * is passed to saveFileData. preDownloadFirstFile sets the download order by the numeric part of
 * each name.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Er2FileList
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class DuoEkFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {


    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("sendGetFilesCmd")
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        // Device models using the ER2 protocol vs. the ER1 protocol
        when (model) {
            // These models use the er2 notification set. Models not listed in either branch
            // register no observers, so no events reach this downloader.
            8, 149, 165 -> {
                registerBleNotify("com.welsanex.ble.er2.file.list", initFileNamesObserver())
                registerBleNotify("com.welsanex.ble.er2.file.reading.progress", initReadFileProgressObserver())
                registerBleNotify("com.welsanex.ble.er2.file.read.complete", initReadFileCompleteObserver())
                registerBleNotify("com.welsanex.ble.er2.file.read.error", initReadFileError())
            }
            16, 147, 148 -> {
                registerBleNotify("com.welsanex.ble.er1.fileList", initFileNamesObserver())
                registerBleNotify("com.welsanex.ble.er1.reading.file.progress", initReadFileProgressObserver())
                registerBleNotify("com.welsanex.ble.er1.read.file.complete", initReadFileCompleteObserver())
                registerBleNotify("com.welsanex.ble.er1.read.file.error", initReadFileError())
            }
            else -> {
            }
        }
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("canReadFile = ${readFileEnable},isDownloading= ${isDownloading}")
            // Success is posted before the gate below, so it is reported even when reading is
            // disabled or a download is already running.
            postFileListCallBackSuccess()
            if (readFileEnable && !isDownloading) {
                // An Er2FileList payload is joined into one comma-separated string. Any other
                // payload is passed as its toString text.
                if (it.data is Er2FileList) {
                    LogUtils.d(": 文件列表 = ${it.data as Er2FileList}")
                    onReceiveFileNameString((it.data as Er2FileList).fileNames.joinToString(","), 0)
                } else {
                    LogUtils.d(": 文件列表 = ${it.data}")
                    onReceiveFileNameString(it.data.toString(), 0)
                }
            }

        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileProgressObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            val progress = it.data as Int
            LogUtils.d("part $progress")
            // Integer division by 10, so a reported 57 becomes 5.
            paresReadFileProgress(progress.div(10))
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileCompleteObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            saveFileData(it.data)
        }
    }

    override fun preDownloadFirstFile(downloadList: Array<String>): Array<String> {
        // Sorts the array in place and returns that same array. The first character is dropped and
        // the rest is compared as a number, so "x20" comes before "y100". When the rests match,
        // the name starting with "a" goes first, so "a100" precedes "b100". A non-numeric rest
        // makes toLong throw NumberFormatException.
        downloadList.sortWith(Comparator { o1, o2 ->
            val formatO1 = o1.substring(1)
            val formatO2 = o2.substring(1)
            if (formatO1 == formatO2) {
                if (o1.startsWith("a")) {
                    return@Comparator -1
                }
                return@Comparator 1
            }

            val os1 = formatO1.toLong()
            val os2 = formatO2.toLong()
            if (os1 <= os2) {
                return@Comparator -1
            }
            1
        })
        return downloadList
    }
}

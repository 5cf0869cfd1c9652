/*
 * Downloads the device's files from a single, untyped file list. registerAllNotify wires four
 * notify keys to the list, progress, complete and error observers. The list observer reports
 * success and then, only if reading is allowed and no download is running, sorts the names and
 * passes them comma-joined to onReceiveFileNameString with key 0. Progress sizes go to
 * paresReadFileProgress, and each finished file goes to saveFileData.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse
import com.welsanex.blepro.ble.data.KtBleFileList
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class BbClipFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("sendGetFilesCmd")
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        LogUtils.d("registerAllNotify")
        registerBleNotify("com.welsanex.ble.bbsm.p1.file.list", initFileNamesObserver())
        registerBleNotify(
            "com.welsanex.ble.bbsm.p1.reading.file.progress",
            initReadFileProgressObserver()
        )
        registerBleNotify(
            "com.welsanex.ble.bbsm.p1.read.file.complete",
            initReadFileCompleteObserver()
        )
        registerBleNotify("com.welsanex.ble.bbsm.p1.read.file.error", initReadFileError())
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("canReadFile = $readFileEnable,isDownloading= ${isDownloading}")
            // Success is reported for every list event from this model, even when the list is then
            // ignored.
            postFileListCallBackSuccess()

            if (readFileEnable && !isDownloading) {

                // Names starting with "R" sort first, because false orders before true, and each
                // group is then sorted alphabetically: ["b2","R9","a1","R1"] becomes
                // ["R1","R9","a1","b2"].
                val strings = (it.data as KtBleFileList).fileNameList.sortedWith(
                    compareBy({ !it.startsWith("R") }, { it })
                )

                LogUtils.d("文件列表 = $strings")
                LogUtils.d("文件列表 = ${strings.joinToString(",")}")
                // Key 0 is fixed because this device's list has no data types.
                onReceiveFileNameString(strings.joinToString(","), 0)
            }
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileProgressObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // The progress event must carry an Int, or the cast throws.
            val size = it.data as Int
            LogUtils.d("part $size")
            paresReadFileProgress(size)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileCompleteObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // The completed-read event must carry a BbsmP1BleResponse.BleFile, or the cast throws.
            val data = it.data as BbsmP1BleResponse.BleFile
            LogUtils.d("读结束 fileName = ${data.fileName}, readFileIndex = $readFileIndex，toDownloadFiles.size = ${toDownloadFiles.size} ")
            saveFileData(data)
        }
    }
}

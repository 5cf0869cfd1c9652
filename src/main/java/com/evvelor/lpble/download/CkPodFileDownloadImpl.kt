/*
 * Fetches stored records from the pod device and saves the ones not yet stored. sendGetFilesCmd
 * asks for the file list, and the list event arrives at the complete observer. That observer
 * removes records whose timestamp names are already in dbFileNames, saves each remaining record
 * through actionSaveData and then reports the finish to the listener. Each event handler first
 * runs checkEvent on the event's model and stops if it fails.
 */
package com.evvelor.lpble.download

import android.util.Log

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmePodBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil

class CkPodFileDownloadImpl(model: Int) : BaseBleFileDownloader(model) {


    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("sendGetFilesCmd")
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        // The file-list event goes to the complete observer because the list already carries the
        // records. They are saved directly from it, with no separate file-read event.
        registerBleNotify("com.welsanex.ble.checkme.pod.file.list", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.checkme.pod.get.file.list.progress", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.checkme.pod.get.file.list.error", initReadFileError())
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            checkEvent(it.model)
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileProgressObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // The progress value is passed on unscaled, unlike the other downloaders, which divide
            // by 10 first.
            val progress = it.data as Int
            LogUtils.d("part = $progress")
            paresReadFileProgress(progress)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileCompleteObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            val list = it.data as CheckmePodBleResponse.FileList

            Log.d("demo", ": 文件列表 = $list")
            // Only the records that survive deduplication are saved. lastSavedFileName takes the
            // value that each save callback hands back. If nothing survives, it keeps its earlier
            // value and the finish is still reported.
            clearRepeatFileString(list.list).forEach {
                actionSaveData(model, it) {
                    lastSavedFileName = it
                }
            }
            (bleCmdListener as BleDownloadListener).onBleDownloadFinish(true, scene, lastSavedFileName)
        }
    }

    override fun initReadFileError(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileError")
        return Observer {
            checkEvent(it.model)
        }
    }

    // Records are identified by their timestamp formatted as yyyyMMddHHmmss
    fun clearRepeatFileString(fileList: List<CheckmePodBleResponse.Record>): Array<CheckmePodBleResponse.Record> {
        // Each record gets a 14-digit yyyyMMddHHmmss name built from its six time fields. The
        // array of names is checked against dbFileNames, and the result lists the names still to
        // download.
        val needDownloadFileName = fileNameDeduplication(
                0,
                fileList.map {
                    DateConvert.getDateTime(
                            TimeUtils.getTimeToSpecificTime(it.year, it.month, it.day, it.hour, it.minute, it.second),
                            "yyyyMMddHHmmss"
                    )
                }.toTypedArray(),
                dbFileNames
        )
        // The formatted name is rebuilt here, so records are matched to the kept names by string
        // equality. Input order is kept. Records sharing the same second all pass together, and an
        // empty input gives an empty array.
        val saveFileList = fileList.filter {
            needDownloadFileName.contains(
                    DateConvert.getDateTime(
                            TimeUtils.getTimeToSpecificTime(it.year, it.month, it.day, it.hour, it.minute, it.second),
                            "yyyyMMddHHmmss"
                    )
            )
        }
        LogUtils.d("需要下载的文件 = ${saveFileList.toTypedArray().joinToString()}")
        LogUtils.d("need save file size = ${saveFileList.size}")
        return saveFileList.toTypedArray()
    }

}

/*
 * Runs the base downloader for one device model. It requests the list with a plain getFileList
 * call and registers observers only for read error, read completion and read progress. Each
 * observer skips events whose model fails checkEvent. Completion data goes to saveFileData
 * unchanged, and progress values go to paresReadFileProgress.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class Pc80bFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("sendGetFilesCmd")
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pc80b.file.read.error", initReadFileError())
        registerBleNotify("com.welsanex.ble.pc80b.file.read.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.pc80b.file.reading.progress", initReadFileProgressObserver())
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("initFileNamesObserver")
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initReadFileProgressObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }

            // The progress payload is cast to Int, so a payload of any other type throws here.
            val part = it.data as Int
            LogUtils.d("part $part")

            paresReadFileProgress(part)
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

    // 以 "a" 开头的文件排在前面下载
    override fun preDownloadFirstFile(downloadList: Array<String>): Array<String> {
        // This is a stable split. Names beginning with lowercase "a" go first and keep their
        // order, and all other names follow in their own order. Example: [b1, a2, c3, a4] becomes
        // [a2, a4, b1, c3].
        val resultList = mutableListOf<String>()
        val alist = mutableListOf<String>()
        for (ele in downloadList) {
            if (ele.startsWith("a")) {
                alist.add(ele)
            } else {
                resultList.add(ele)
            }
        }
        alist.addAll(resultList)
        return alist.toTypedArray()
    }
}

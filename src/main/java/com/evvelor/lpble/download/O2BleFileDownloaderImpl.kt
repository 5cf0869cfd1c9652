/*
 * Downloads files from the oxy device, whose info response carries the file list. sendGetFilesCmd
 * requests device info. The info observer posts success and, if reading is allowed and idle,
 * passes the fileList string on. Progress is divided by 10, and each completed OxyFile goes to
 * saveFileData.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class O2BleFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("canReadFile = $readFileEnable,isDownloading= ${isDownloading}")
            postFileListCallBackSuccess()
            if (readFileEnable && !isDownloading) {
                LogUtils.d("设备信息: info = ${it.data as OxyBleResponse.OxyInfo}")
                // The comma-free fileList string from the info payload is handed over as it is,
                // with start value 0.
                onReceiveFileNameString((it.data as OxyBleResponse.OxyInfo).fileList, 0)
            }
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // Integer division by 10, so 100 becomes 10.
            paresReadFileProgress((it.data as Int).div(10))
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            LogUtils.d("读结束 fileName = ${(it.data as OxyBleResponse.OxyFile).fileName}, readFileIndex = ${readFileIndex}，toDownloadFiles.size = ${toDownloadFiles.size} ")
            saveFileData(it.data)
        }
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.oxy.info", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.oxy.reading.file.progress", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.oxy.read.file.complete", initReadFileCompleteObserver())
        // initReadFileError is not overridden here, so the inherited observer handles read errors.
        registerBleNotify("com.welsanex.ble.oxy.read.file.error", initReadFileError())
    }

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("enter sendGetFilesCmd...")
        // The list comes from the info request rather than a list command, so the info
        // notification starts each download.
        LpBleUtil.getInfo(model)
    }

}

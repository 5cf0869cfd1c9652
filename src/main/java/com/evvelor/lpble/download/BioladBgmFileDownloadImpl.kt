package com.evvelor.lpble.download

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

/**
 * Bioland glucose meter: it has no file list, each stored reading comes as one glucose event.
 * Every reading is handed to the owner to save; while a read is running the next reading is asked
 * for after each save.
 */
class BioladBgmFileDownloadImpl(model: Int) : BaseBleFileDownloader(model) {

    /** A reading request is running (set by the file list request, cleared by restGetFileState). */
    private var isGettingFile = false

    override fun sendGetFilesCmd(model: Int) {
        isGettingFile = true
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.bioland.bgm.glu.data", initReadFileCompleteObserver())
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            LogUtils.d("bioland bgm initFileNamesObserver")
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            LogUtils.d("bioland bgm initReadFileProgressObserver")
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer { ev ->
            if (!checkEvent(ev.model)) return@Observer
            val data = ev.data as? BiolandBgmBleResponse.GluData ?: return@Observer
            LogUtils.d("bioland bgm glu data $data, isGettingFile = $isGettingFile")
            val isSendGetFile = isGettingFile
            postMsg(model) {
                (bleCmdListener as BiolandBgmBleDownloadListener).toSaveMeasureData(model, data, scene, isSendGetFile) { fileName ->
                    lastSavedFileName = fileName
                }
            }
        }
    }

    /** Forgets the running reading request, e.g. after the main device dropped the meter. */
    fun restGetFileState() {
        isGettingFile = false
        isDownloading = false
        readFileEnable = false
    }
}

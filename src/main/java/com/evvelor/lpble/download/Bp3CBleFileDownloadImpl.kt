/*
 * Downloads BP3C records over BLE by extending BaseBleFileDownloader. startGetFile stores a
 * file-list type, then hands off to the base file-name flow, and sendGetFilesCmd passes that
 * stored type to LpBleUtil.getFileList. Record-data events for the matching model are saved
 * through actionSaveData, and the resulting file name is kept in lastSavedFileName.
 */
package com.evvelor.lpble.download

import android.util.SparseArray
import androidx.lifecycle.Observer
import com.welsanex.blepro.ble.cmd.TmbBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class Bp3CBleFileDownloadImpl(model: Int) : BaseBleFileDownloader(model) {

    /**
     * Stays 0 until startGetFile sets it.
     */
    private var fileListType = 0

    override fun sendGetFilesCmd(model: Int) {
        LpBleUtil.getFileList(model, fileListType)
    }

    fun startGetFile(
        type: Int,
        dbFileForUser: SparseArray<List<String>>?,
        scene: SCENE = SCENE.HISTORY
    ) {
        // Set before the base call so that a file-list request made during that call sends this
        // type.
        fileListType = type
        super.cmdBleFileNames(dbFileForUser, scene)
    }

    override fun registerAllNotify() {
        //  TMB
        registerBleNotify("com.welsanex.ble.tmb.record.data", initReadDataObserver())
    }

    private fun initReadDataObserver(): Observer<InterfaceEvent> {
        return Observer { ev ->
            if (!checkEvent(ev.model)) return@Observer

            // This cast expects every event on this channel to carry a Record; any other payload
            // throws ClassCastException.
            val tmbBleResponse = ev.data as TmbBleResponse.Record
            actionSaveData(model, tmbBleResponse) { fileName ->
                lastSavedFileName = fileName
            }
        }
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer { ev ->
            if (!checkEvent(ev.model)) return@Observer
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer { ev ->
            if (!checkEvent(ev.model)) return@Observer

        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer { ev ->
            if (!checkEvent(ev.model)) return@Observer

        }
    }
}

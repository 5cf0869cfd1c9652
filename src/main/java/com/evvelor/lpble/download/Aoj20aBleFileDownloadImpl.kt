/*
 * Fetches stored records for one device model. sendGetFilesCmd requests the file list, and
 * registerAllNotify subscribes only the list event, which goes to the read-complete observer; that
 * observer saves the payload. The file-name and progress observers only log after the model check.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class Aoj20aBleFileDownloadImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("sendGetFilesCmd")
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        // The list reply is handled as the finished read, so no separate file-name or progress
        // events are subscribed.
        registerBleNotify("com.welsanex.ble.aoj20a.temp.list", initReadFileCompleteObserver())
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("aoj20a initFileNamesObserver")
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("aoj20a initReadFileProgressObserver")
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        // Saves the event data for this model, and the callback keeps the resulting name in
        // lastSavedFileName.
        actionSaveData(model, it.data) { fileName ->
            lastSavedFileName = fileName
            LogUtils.d("initReadFileCompleteObserver")
        }
    }

}

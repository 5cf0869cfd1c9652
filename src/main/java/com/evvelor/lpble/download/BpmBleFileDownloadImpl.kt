/*
 * Handles blood-pressure downloads by reacting to three bpm channels instead of a file-list and
 * file-read sequence. State events reach the listener as a byte, each record-data event is saved
 * through actionSaveData, and record-end events are passed on whole. The three file-name, progress
 * and complete observers only check the model and log. Both listener calls cast bleCmdListener to
 * BpmBleDownloadListener, so it must implement that interface or the cast throws
 * ClassCastException.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BpmBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

/**
 *功能描述: 血压下载
 */
class BpmBleFileDownloadImpl(model: Int) : BaseBleFileDownloader(model), BpmBleDownloadNotify {

    override fun sendGetFilesCmd(model: Int) {
        LpBleUtil.getFileList(model)
    }

    override fun registerAllNotify() {
        // Only these three channels are registered, so this method never binds the file-name,
        // progress and complete observers below.
        registerBleNotify("com.welsanex.ble.bpm.state", initRealtimeStateObserver())
        registerBleNotify("com.welsanex.ble.bpm.record.data", initRealtimeReadFileObserver())
        registerBleNotify("com.welsanex.ble.bpm.record.end", initRealtimeReadFileEndObserver())
    }

    override fun initRealtimeStateObserver(): Observer<InterfaceEvent> {
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            LogUtils.d("bpm initRealtimeStateObserver")
            // rtState
            when(val data = it.data) {
                is BpmBleResponse.RtState -> {
                   (bleCmdListener as BpmBleDownloadListener).onRealTimeStateChange(data.state.toByte())
                }
            }
        }
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            LogUtils.d("bpm initFileNamesObserver")
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            LogUtils.d("bpm initReadFileProgressObserver")
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            LogUtils.d("bpm initReadFileCompleteObserver")
        }
    }

    override fun initRealtimeReadFileObserver(): Observer<InterfaceEvent> {
         return Observer {ev->
             if(!checkEvent(ev.model)){
                 return@Observer
             }
             val data = ev.data as BpmBleResponse.RecordData
             // The callback stores the value it receives in lastSavedFileName, so the field holds
             // the name from the latest completed save.
             actionSaveData(model, data) {
                 lastSavedFileName = it

                 LogUtils.d("bbbb EventBpmRecordData 保存数据$data")
             }
        }
    }

    /**
     * Hands over the full event rather than just its data, so the listener also gets the model.
     */
    override fun initRealtimeReadFileEndObserver(): Observer<InterfaceEvent> {
        return Observer {
            if(!checkEvent(it.model)){
                return@Observer
            }
            (bleCmdListener as BpmBleDownloadListener).onBleFileDownloadEnd(it)
        }
    }


}

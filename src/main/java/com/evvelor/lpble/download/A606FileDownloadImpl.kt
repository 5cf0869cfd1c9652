/*
 * Handles records that the device pushes on its own instead of fetching a file list.
 * sendGetFilesCmd and the file-name and progress observers do nothing, so the only active path is
 * the single notify registered in registerAllNotify. Each completed-read event whose model passes
 * checkEvent goes to saveFileData. saveFileData accepts only a ZHSGBleResponse.GluRecord, sets
 * scene to HISTORY_SING and hands the record to actionSaveData together with callBackSaveSuccess.
 * That callback keeps the saved name and answers the device with a606UploadAsk.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.cmd.ZHSGBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class A606FileDownloadImpl(model: Int) : BaseBleFileDownloader(model) {

    override fun sendGetFilesCmd(model: Int) {
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.zhsg.get.Glu", initReadFileCompleteObserver())
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {

        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {

        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            saveFileData(it.data)
        }
    }

    override fun <T> saveFileData(data: T) {
        // Data of any other type is ignored without a log or callback.
        if (data is ZHSGBleResponse.GluRecord) {
            LogUtils.d("A606 自动上发数据， " + data.buildFileName())
            scene = SCENE.HISTORY_SING
            actionSaveData(model, data, ::callBackSaveSuccess)
        }
    }

    /**
     * 保存完成回调
     */
    private fun callBackSaveSuccess(fileName: String) {
        // The name comes from actionSaveData and is stored before the device is answered with that
        // same name.
        lastSavedFileName = fileName
        LpBleUtil.a606UploadAsk(model, fileName)
    }

    override fun initCmdResponseError(): Observer<ResponseError> {
        // Command errors are only logged; no download state is reset here.
        return Observer {
            LogUtils.e("指令异常: $it")
        }
    }

}

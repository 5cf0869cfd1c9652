/*
 * Writes a BP2W or BP3 user list to the device through the base class's write queue.
 * startWriteUserFile wraps the list in a single WriteFile of type 6 and starts the batch.
 * sendWriteFileCmd passes the data to LpBleUtil.bp2WriteUserList. Notifications are registered
 * according to the device kind, and a complete event saves the result and moves to the next index,
 * which ends this one-item batch.
 */
package com.evvelor.lpble.write

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE

class BpwWriteFileLoader(model: Int) : BaseBleWriteLoader(model) {


    /**
     * Data of any other type sends nothing and does not move the queue forward.
     */
    override fun sendWriteFileCmd(file: WriteFile) {
        // 目前只有用户列表的写入
        if (file.data is LeBp2wUserList) {
            LpBleUtil.bp2WriteUserList(
                model,
                file.data
            )
        }
    }

    fun startWriteUserFile(userList: LeBp2wUserList, scene: SCENE) {
        ArrayList<WriteFile>().apply {
            this.add(WriteFile(userList, 6))
            this@BpwWriteFileLoader.toWriteFiles = this
            startWriteFile(this, scene)
        }
    }

    /**
     * 根据BleControl区分bp3和bp2w的写文件事件
     */
    override fun registerAllNotify() {
        // BP3 gets no write-error event, so a failed BP3 write ends the batch only through the
        // command errors 245–247 in the base class.
        if (BleControl.isBp3(model)) {
            registerBleNotify("com.welsanex.ble.bp3.writing.file.progress", initWriteFileProgressObserver())
            registerBleNotify("com.welsanex.ble.bp3.write.file.complete", initWriteFileCompleteObserver())
        } else {
            registerBleNotify("com.welsanex.ble.le.bp2w.write.file.error", initWriteFileErrorObserver())
            registerBleNotify("com.welsanex.ble.le.bp2w.write.file.complete", initWriteFileCompleteObserver())
            registerBleNotify("com.welsanex.ble.le.bp2w.writing.file.progress", initWriteFileProgressObserver())
        }
    }


    override fun initWriteFileCompleteObserver() = Observer<InterfaceEvent> {
        LogUtils.d("initWriteFileCompleteObserver ${it.model}  $model")
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("initWriteFileCompleteObserver")
        // 直接存储
        saveCompleteResult(it.data)
    }

    override fun initWriteFileProgressObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        val part = it.data as Bp2FilePart
        LogUtils.d("part $part")
        // Example: a percent of 0.457 becomes 45, since the fraction is dropped.
        paresWriteFileProgress((part.percent * 100).toInt())
    }



}

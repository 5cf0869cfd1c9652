/*
 * Observer factories for write-file progress, completion, error and command-error events.
 * BaseBleWriteLoader supplies the error pair and BpwWriteFileLoader the other two.
 */
package com.evvelor.lpble.write

import androidx.lifecycle.Observer

import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent

interface BleWriteCmdNotify {

    fun initWriteFileProgressObserver() : Observer<InterfaceEvent>
    fun initWriteFileCompleteObserver() : Observer<InterfaceEvent>
    fun initWriteFileErrorObserver() : Observer<InterfaceEvent>

    /**
     * 命令响应错误的处理
     */
    fun initCmdResponseError(): Observer<ResponseError>

}

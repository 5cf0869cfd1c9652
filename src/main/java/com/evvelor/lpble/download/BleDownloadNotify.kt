package com.evvelor.lpble.download

import androidx.lifecycle.Observer

import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent

/**
 * The observers a file downloader registers: the file names, the read progress, the read end
 * and the failures.
 */
interface BleDownloadNotify {

    fun initFileNamesObserver(): Observer<InterfaceEvent>

    fun initReadFileProgressObserver(): Observer<InterfaceEvent>

    fun initReadFileCompleteObserver(): Observer<InterfaceEvent>

    fun initReadFileError(): Observer<InterfaceEvent>

    fun initCmdResponseError(): Observer<ResponseError>

}

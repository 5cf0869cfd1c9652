/*
 * Reads a downloaded event file, parses its bytes through the view model, and publishes the parsed
 * events, while a null file does nothing.
 */
package com.evvelor.jalrelia.history.bbclip

import com.blankj.utilcode.util.LogUtils

import java.io.File

class EventFileLoader(private val viewModel: BbMonitorHistoryViewModel) {
    operator fun invoke(file: File?) {
        file?.let {
            LogUtils.d("下载了事件原始文件")
            val list = viewModel.parseFileToMonitorEventUM(it.readBytes())
            viewModel._monitorEventUMs.value = list
        }
    }
}

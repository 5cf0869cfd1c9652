/*
 * Gathers several chart-file downloads: each download gets its own handler, and all handlers share
 * one counter and one list. The handler that brings the counter to zero reports the whole list, or
 * null if any entry still lacks a local file.
 */
package com.evvelor.jalrelia.history.ventilator

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.ventilator.VentilatorChartFile
import java.io.File
import kotlin.jvm.internal.Ref

private class ChartFileDownloadHandler(
    private val totalToDownload: Ref.IntRef,
    private val chartFileList: List<VentilatorChartFile>,
    private val res: (List<VentilatorChartFile>?) -> Unit,
    private val cFile: VentilatorChartFile
) : (File?) -> Unit {
    override fun invoke(file: File?) {
        // A null file skips this assignment but still counts as finished below, so that entry's
        // localFile stays null.
        if (file != null) {
            // Matches by fileUrl, and only the first match gets the file, so a second entry with
            // the same URL stays null and the batch fails.
            chartFileList.firstOrNull {
                it.fileUrl == cFile.fileUrl
            }?.localFile = file
        }

        // Report once the last pending download has finished
        if (--totalToDownload.element == 0) {
            // Each handler must run exactly once. For example, with 3 pending, two files and one
            // null bring the counter to 0 with one entry empty, so res gets null.
            if (chartFileList.any { it.localFile == null }) {
                LogUtils.d("部分文件下载失败， ${chartFileList.filter { it.localFile == null }.map { it.fileUrl }}")
                res.invoke(null)
            } else {
                LogUtils.d("全部下载完成")
                res.invoke(chartFileList)
            }
        }
    }
}

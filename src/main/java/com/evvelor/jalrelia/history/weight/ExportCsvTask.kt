/*
 * Holds a time range, column titles and row data, and on invoke passes them to ShareUtils to write
 * a CSV file, returning that File or null.
 */
package com.evvelor.jalrelia.history.weight

import com.evvelor.common.util.ShareUtils

import java.io.File

class ExportCsvTask(
    private val startTime: String,
    private val endTime: String?,
    private val titles: List<String>,
    private val recordDataList: ArrayList<ArrayList<String>>
) {
    operator fun invoke(): File? {
        return ShareUtils.saveCsvDoc2BatchShare(
            startTime,
            endTime,
            titles.toTypedArray(),
            recordDataList
        )
    }

}

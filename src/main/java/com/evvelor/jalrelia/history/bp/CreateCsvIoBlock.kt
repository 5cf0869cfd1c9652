/*
 * Saves titles and rows as a CSV named by the current yyyyMMddHHmmss timestamp, then posts the
 * result to _isCsvCreate from any thread.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.toDateString

class CreateCsvIoBlock(
    private val titles: Array<String>,
    private val recordDataList: ArrayList<ArrayList<String>>,
    private val model: BPHistoryViewModel
) {
    fun run(){
        val csv = ShareUtils.saveCsvDoc2BatchShare(
            System.currentTimeMillis().toDateString("yyyyMMddHHmmss"),
            null,
            titles,
            recordDataList
        )

        // A null result from saveCsvDoc2BatchShare posts nothing, so observers see no change.
        csv?.let {
            model._isCsvCreate.postValue(it)
        }
    }
}

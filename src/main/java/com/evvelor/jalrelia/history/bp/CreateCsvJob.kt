/*
 * Moves CSV creation onto Dispatchers.IO; run suspends the caller until CreateCsvIoBlock returns,
 * keeping the file save off the calling thread.
 */
package com.evvelor.jalrelia.history.bp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateCsvJob(
    private val titles: Array<String>,
    private val recordDataList: ArrayList<ArrayList<String>>,
    private val model: BPHistoryViewModel
) {
    suspend fun run(){
        withContext(Dispatchers.IO){
            CreateCsvIoBlock(titles, recordDataList, model).run()
        }
    }

}

/*
 * Marks a deletion as failed by setting _bpDelete to false.
 */
package com.evvelor.jalrelia.history.bp

class DeleteBpDataError(private val model: BPHistoryViewModel) {
    fun run(){
        model._bpDelete.value = false
    }

}

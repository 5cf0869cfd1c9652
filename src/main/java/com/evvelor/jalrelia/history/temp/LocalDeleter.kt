/*
 * Deletes one temperature record through the repository, then signals the deletion through
 * view-model state.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

class LocalDeleter(private val tempData: TempData, private val viewModel: TempHistoryViewModel) {
    suspend fun delete() {
        tempData.updateTime = System.currentTimeMillis()
        viewModel.repository.deleteTempData(tempData)
        // The flag is set only after the repository call returns, so a thrown deletion leaves it
        // unchanged.
        viewModel._tempDelete.value = true
    }
}

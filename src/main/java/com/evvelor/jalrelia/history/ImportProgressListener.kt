/*
 * Forwards one file's copy progress to the view model.
 */
package com.evvelor.jalrelia.history

class ImportProgressListener(
    private val model: BaseHistoryViewModel,
    private val index: Int
) : BaseHistoryViewModel.OnCopyProgress {
    override fun progress(progress: Int) {
        // For index 0 with 3 data files, this posts (1, 3, progress).
        model._progress.postValue(Triple(index + 1, model.dataFile.size, progress))
    }
}

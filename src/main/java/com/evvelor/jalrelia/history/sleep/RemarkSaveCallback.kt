package com.evvelor.jalrelia.history.sleep

class RemarkSaveCallback(private val activity: SleepDetailActivity) : (String) -> Unit {
    override fun invoke(remark: String) {
        // Unchanged remarks are skipped, so no loading view or database write happens.
        if (activity.sleepData?.remark != remark) {
            activity.showLoadingView(true)
            activity.binding.etNote.setText(remark)
            // A changed copy is saved; sleepData takes the remark only when the stored row does,
            // so a failed server update can be retried.
            activity.sleepData?.copy(remark = remark, updateTime = System.currentTimeMillis())?.let {
                activity.viewModel.updateSleepRemark(it)
            }
        }
    }
}

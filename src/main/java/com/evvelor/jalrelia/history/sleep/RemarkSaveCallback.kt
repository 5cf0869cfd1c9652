package com.evvelor.jalrelia.history.sleep

class RemarkSaveCallback(private val activity: SleepDetailActivity) : (String) -> Unit {
    override fun invoke(remark: String) {
        // Unchanged remarks are skipped, so no loading view or database write happens.
        if (activity.sleepData?.remark != remark) {
            activity.showLoadingView(true)
            activity.binding.etNote.setText(remark)
            activity.sleepData?.remark = remark
            activity.sleepData?.updateTime = System.currentTimeMillis()
            activity.sleepData?.let {
                activity.viewModel.updateSleepRemark(it)
            }
        }
    }
}

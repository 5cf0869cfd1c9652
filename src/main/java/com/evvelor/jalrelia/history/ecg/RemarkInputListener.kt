package com.evvelor.jalrelia.history.ecg

internal class RemarkInputListener(
    private val activity: EcgDetailActivity
) : (String) -> Unit {
    override fun invoke(remark: String) {
        // An unchanged remark skips the loading view and the database update.
        if (activity.ecgData?.remark != remark) {
            activity.showLoadingView(true)
            activity.binding.etNote.setText(remark)
            // updateTime is stamped before the record is handed on to be stored. A changed copy is
            // stored; ecgData takes the remark only when the stored row does, so a failed save
            // can be retried.
            activity.ecgData?.copy(remark = remark, updateTime = System.currentTimeMillis())?.let {
                activity.viewModel.updateEcgRemark(it)
            }
        }
    }
}

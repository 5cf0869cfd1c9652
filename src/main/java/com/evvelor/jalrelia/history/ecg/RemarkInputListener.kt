package com.evvelor.jalrelia.history.ecg

internal class RemarkInputListener(
    private val activity: EcgDetailActivity
) : (String) -> Unit {
    override fun invoke(remark: String) {
        // An unchanged remark skips the loading view and the database update.
        if (activity.ecgData?.remark != remark) {
            activity.showLoadingView(true)
            activity.binding.etNote.setText(remark)
            activity.ecgData?.remark = remark
            activity.ecgData?.updateTime = System.currentTimeMillis()
            // updateTime is stamped before the record is handed on to be stored.
            activity.ecgData?.let {
                activity.viewModel.updateEcgRemark(it)
            }
        }
    }
}

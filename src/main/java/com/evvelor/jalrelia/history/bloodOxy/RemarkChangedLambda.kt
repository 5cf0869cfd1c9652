package com.evvelor.jalrelia.history.bloodOxy

class RemarkChangedLambda(private val activity: BoDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // An unchanged remark skips the loading view and the database update.
        if (activity.bo?.remark != it) {
            activity.binding.etNote.setText(it)

            // updateTime is set to the current epoch milliseconds along with the remark, on a
            // copy: bo takes the remark only when the stored row does, so a failed server update
            // can be retried.
            activity.bo?.copy(remark = it, updateTime = System.currentTimeMillis())?.let { data ->
                activity.showLoadingView(true)
                activity.viewModel.updateBloodOxyDataRemark(data)
            }
        }
    }
}

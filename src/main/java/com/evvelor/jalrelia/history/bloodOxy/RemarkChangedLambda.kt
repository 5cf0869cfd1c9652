package com.evvelor.jalrelia.history.bloodOxy

class RemarkChangedLambda(private val activity: BoDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // An unchanged remark skips the loading view and the database update.
        if (activity.bo?.remark != it) {
            activity.binding.etNote.setText(it)

            activity.bo?.let { data ->
                data.remark = it
            }
            // updateTime is set to the current epoch milliseconds along with the remark.
            activity.bo?.let { data ->
                data.updateTime = System.currentTimeMillis()
            }
            activity.bo?.let { data ->
                activity.showLoadingView(true)
                activity.viewModel.updateBloodOxyDataRemark(data)
            }
        }
    }
}

/*
 * Submits user feedback: it shows a loading view, collects the user's device branch codes, and
 * sends them through the repository with the suggestion and files; success toasts and closes the
 * activity, other results hide the loading view.
 */
package com.jalrelia.user.mine.ui.viewModel

import android.app.Activity
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.R
import com.evvelor.common.util.kt.Response
import java.io.File
import kotlinx.coroutines.delay

class FeedbackViewModel : BaseViewModel() {
    fun sendSuggestionExtend(
        activity: Activity,
        problemType: Int,
        deviceType: Long,
        deviceSn: String,
        suggestion: String,
        email: String,
        list: List<File>
    ) {
        showLoadingView(true)

        launch({
            val deviceInfoList = repository.queryDeviceInfoList(LoginHelper.userId)
            val result = deviceInfoList.map { it.branchCode }
            val ret = result.filter { it.isNotEmpty() }
            // Stays empty when no device has a branch code; codes "A", "", "B" become "A,B".
            var deviceBranches = ""
            if (ret.isNotEmpty()) {
                deviceBranches = ret.joinToString(",", "")
            }


            val response = repository.sendSuggestion(
                problemType,
                deviceType,
                suggestion,
                email,
                deviceBranches,
                deviceSn,
                list
            )
            when (response) {
                is Response.Success -> {
                    showToast(R.string.feedback_ok, true)
                    // On success the loading view stays shown; the activity finishes after two
                    // seconds.
                    delay(2000)
                    activity.finish()
                }

                else -> {
                    // Any non-success response hides the loading view and leaves the activity
                    // open.
                    showLoadingView(false)
                }
            }
        }, onError = {
            showLoadingView(false)
        }, true)
    }

}

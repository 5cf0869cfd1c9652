/*
 * Callback for contrastFile in the silent-download flow. A true argument reads newFile from the
 * current model. False means the file is already stored locally, so it only logs and hides the
 * loading view.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.blankj.utilcode.util.LogUtils
import com.evvelor.lpble.LpBleUtil

internal class SilentDownloadOperationLambda(
    private val newFile: String,
    private val fragment: BeNewDashboardFragment
) : Function1<Boolean, Unit> {

    override fun invoke(hasNotLocalFile: Boolean) {
        if (hasNotLocalFile) {
            // The read result returns through the read-complete event that onSilentFileRead
            // handles.
            LpBleUtil.readFile(newFile, fragment.appShareVM.curModel)
        } else {
            LogUtils.d("已经存在最新文件无需下载")
            fragment.showLoadingView(false)
        }
    }
}

/*
 * Completes the ventilator unbind flow. On failure it closes the popup, hides loading and shows a
 * short failure toast. On success it keeps loading visible for 1.5 seconds, then shows the success
 * toast, closes the popup and finishes the activity.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.mvvm.ToastEvent
import com.evvelor.jalrelia.bind.dialog.VentilatorBindPopup
import kotlinx.coroutines.delay

suspend fun unbindVentilatorAfterDelay(
    it: Boolean,
    fragment: BindScannerFragment,
    dialog: VentilatorBindPopup,
    activity: FragmentActivity
) {
    if (!it) {
        dialog.dismiss()
        fragment.showLoadingView(false)
        ToastUtils.showShort(fragment.getString(com.evvelor.common.R.string.fair))
    } else {
        fragment.showLoadingView(true)
        LogUtils.d("已经删除本地呼吸机")
        // The toast, the popup dismissal and the finish all wait for this delay.
        delay(1500)
        fragment.showToast(ToastEvent(content = fragment.getString(com.evvelor.common.R.string.unbined_success)))
        dialog.dismiss()
        fragment.showLoadingView(false)
        activity.finish()
    }
}

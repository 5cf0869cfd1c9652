/*
 * A countdown with two modes, chosen by whether its duration equals the view model's millis10. In
 * the short mode it swaps the analysis dialog's message near the end, and when it finishes it
 * starts a new long timer through showTenTimer. In any other mode it polls the AI result on every
 * tick. It shares countDownTimer10 and analysisDialog with the view model.
 */
package com.jalrelia.ecgai.viewmodels

import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.R
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.utils.LogUtils
import kotlin.jvm.internal.Ref

class TenTimer(
    private val viewModel: AiEcgDetailsViewModel,
    private val millis: Long,
    private val activity: AppCompatActivity,
    private val ecgId: String,
    private val listener: (analysisResults: RealmAnalysisResults) -> Unit,
    private val interval: Ref.LongRef
): CountDownTimer(millis, interval.element) {
    override fun onFinish() {
        this.cancel()
        viewModel.countDownTimer10?.cancel()
        viewModel.analysisDialog?.dismiss()
        // Only a short timer chains into the long one, so when the long timer finishes it just
        // cancels and dismisses the dialog.
        if (millis == viewModel.millis10) {
            viewModel.showTenTimer(activity, ecgId, viewModel.millis30, TenTimerFinishListener(listener))
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // The division truncates, so any remaining time from 3000 to 3999 ms counts as 3 seconds.
        val seconds = (millisUntilFinished / 1000).toInt()
        if (millis == viewModel.millis10) {
            // At three seconds left, the dialog shows the not-complete message and the view
            // model's short timer is cancelled.
            if (seconds == 3) {
                viewModel.analysisDialog?.setMessage(activity, R.string.ai_no_complete, R.drawable.ai_analysis_img)
                viewModel.countDownTimer10?.cancel()
            }
            LogUtils.e("10秒倒计时：$seconds--$ecgId")
        } else {
            // The longer timer polls for the AI result on every tick
            viewModel.getEcgAiResult30(ecgId, TenTimerTickListener(this, listener))
            LogUtils.e("30秒倒计时：$seconds--$ecgId")
        }
    }
}

/*
 * Failure callback for the AI-result fetch. It ignores the error text and code and always shows
 * the view model's generic network-error dialog.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.R

class GetEcgAiResultFailed(private val viewModel: AiEcgDetailsViewModel, private val activity: AppCompatActivity) : (String?, Int) -> Unit {
    override fun invoke(error: String?, code: Int) {
        viewModel.showMessageDialog(activity, R.string.unknown_net_error, R.drawable.ai_analysis_img)
    }
}

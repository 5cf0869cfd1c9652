/*
 * Handles the video click in F8InstructionPopup by opening the video player activity with the
 * configured guide URL and a title built from the operation_guide string.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.fragment.app.FragmentActivity

import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.jalrelia.dashboard.dialog.F8InstructionPopup
import com.evvelor.jalrelia.utils.AppNavigateUtil

internal class F8MeasureGuideClickListener(
    private val context: FragmentActivity,
    private val videoConfig: OperationGuideVideoConfig,
    private val fragment: WlDashboardFragment
) : F8InstructionPopup.F8VideoClickListener {
    override fun onClick(dialog: F8InstructionPopup) {
        AppNavigateUtil.navigateVideoPlayActivity(
            context,
            videoConfig.url,
            fragment.getString(com.evvelor.common.R.string.operation_guide)
        )
    }
}

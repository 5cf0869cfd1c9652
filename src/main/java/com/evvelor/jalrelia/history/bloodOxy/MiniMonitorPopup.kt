/*
 * A centered popup that inflates popup_mini_monitor, binds its view in onCreate and closes itself
 * when the claim-data button is clicked.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupMiniMonitorBinding

class MiniMonitorPopup(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopupMiniMonitorBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_mini_monitor
    }

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit and first set here, so it must not be read before onCreate.
        binding = PopupMiniMonitorBinding.bind(popupImplView)

        binding.btnClaimData.singleClick {
            dismiss()
        }
    }
}

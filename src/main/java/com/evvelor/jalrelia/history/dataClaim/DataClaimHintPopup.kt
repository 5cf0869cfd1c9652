/*
 * Centred hint popup whose single button closes it and stores whether the hint should appear
 * again, based on the "not remind again" checkbox.
 */
package com.evvelor.jalrelia.history.dataClaim

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupDataClaimHintBinding

class DataClaimHintPopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding: PopupDataClaimHintBinding

    override fun getImplLayoutId(): Int = R.layout.popup_data_claim_hint

    override fun onCreate() {
        super.onCreate()
        binding = PopupDataClaimHintBinding.bind(popupImplView)
        binding.btnClaimData.singleClick {
            dismiss()
            // Stores the inverse of the checkbox, so ticking it saves false under
            // "data_claim_hint".
            sp().putBoolean("data_claim_hint", binding.cbNotRemindAgain.isChecked.not())
        }
    }
}

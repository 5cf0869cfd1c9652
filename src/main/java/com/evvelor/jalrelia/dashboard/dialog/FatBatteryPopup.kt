/*
 * A centered popup that binds popup_fat_battery in onCreate and, on a debounced tap of its claim
 * button, closes itself and saves to shared preferences whether this hint should appear again.
 */
package com.evvelor.jalrelia.dashboard.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupFatBatteryBinding

class FatBatteryPopup(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopupFatBatteryBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_fat_battery
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupFatBatteryBinding.bind(popupImplView)
        binding.btnClaimData.singleClick {
            dismiss()
            // Stores the inverse of the checkbox: ticking "not remind again" writes false under
            // fat_battery_hint, and leaving it unticked writes true.
            sp().putBoolean("fat_battery_hint", !binding.cbNotRemindAgain.isChecked)
        }
    }
}

/*
 * Shows a centered popup that inflates only the all-lead-off layout and adds no click handling of
 * its own.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.jalrelia.R

class AllLeadOffPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_all_lead_off
    }
}

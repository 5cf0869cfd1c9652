/*
 * Shows a centered popup with an OK button, a cancel button and a "not remind again" checkbox. It
 * reports which button was tapped, together with the checkbox state, to the StationListener passed
 * in by the caller.
 */
package com.evvelor.jalrelia.home.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.DialogStationSettingBinding

class StationSettingPopup(
    val activity: FragmentActivity,
    val signUpListener: StationListener
) : CenterPopupView(activity) {

    private lateinit var binding: DialogStationSettingBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_station_setting
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogStationSettingBinding.bind(popupImplView)
        initView()
    }
    private fun initView(){
        binding.btnOk.singleClick {
            dismiss()
            // The checkbox state is passed straight through: checked sends true, unchecked sends
            // false.
            if (!binding.cbNotRemindAgain.isChecked) {
                signUpListener.clickOk(false)
            } else {
                signUpListener.clickOk(true)
            }
        }
        binding.tvBtnCancel.singleClick{
            if (!binding.cbNotRemindAgain.isChecked) {
                signUpListener.clickRemindCancel(false)
            } else {
                signUpListener.clickRemindCancel(true)
            }
            // Unlike OK, cancel calls the listener before the dialog closes.
            dialog.dismiss()
        }
    }
    /**
     * Implemented by the caller. Each method receives whether the checkbox was ticked at the
     * moment of the tap.
     */
    interface StationListener{
        fun clickOk(notRemindAgain: Boolean)
        fun clickRemindCancel(notRemindAgain: Boolean)
    }
}

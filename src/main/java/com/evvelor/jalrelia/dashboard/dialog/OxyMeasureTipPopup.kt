/*
 * A centered popup with measurement tips for a named device. Its three texts come from localized
 * strings formatted with deviceName. The checkbox starts as the inverse of switchState. Either
 * button reports the checkbox's current state to TipListener and then dismisses the dialog.
 */
package com.evvelor.jalrelia.dashboard.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.OxysSpTipDialogBinding

class OxyMeasureTipPopup(val activity: FragmentActivity, val deviceName: String, private val switchState: Boolean, val tipListener: TipListener) : CenterPopupView(activity) {

    private lateinit var binding: OxysSpTipDialogBinding

    override fun getImplLayoutId(): Int {
        return R.layout.oxys_sp_tip_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = OxysSpTipDialogBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        binding.oxyTipDialogT1.text = String.format(activity.getString(com.evvelor.common.R.string.oxys_sp_tips_dialog_t1), deviceName)
        binding.oxyTipDialogT2.text = String.format(activity.getString(com.evvelor.common.R.string.oxys_sp_tips_dialog_t2), deviceName)
        binding.btnChooseModel.text = String.format(activity.getString(com.evvelor.common.R.string.oxys_sp_tips_dialog_btn), deviceName)
        // Inverted on purpose: a switchState of true shows the box unchecked, and false shows it
        // checked.
        binding.cbAgree.isChecked = switchState.not()
        binding.btnChooseModel.singleClick {
            // Reports the box as it is at tap time, which differs from its starting value if the
            // user toggled it.
            tipListener.onClickChooseMode(binding.cbAgree.isChecked)
            // The listener runs before dismissal, so it can still read the popup's state.
            dialog.dismiss()
        }
        binding.btnTipsOk.singleClick {
            tipListener.onClickOk(binding.cbAgree.isChecked)
            dialog.dismiss()
        }
    }

    interface TipListener {
        fun onClickChooseMode(agree: Boolean)
        fun onClickOk(agree: Boolean)
    }
}

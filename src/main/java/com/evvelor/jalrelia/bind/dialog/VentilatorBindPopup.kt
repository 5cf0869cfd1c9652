/*
 * Centered popup that asks whether to unbind a ventilator, naming it by the product name plus a
 * short device suffix. The library inflates the layout from getImplLayoutId, then onCreate binds
 * it and fills the texts, so binding is only usable from onCreate on. Confirm hands the popup to
 * the caller's callback, while cancel just dismisses.
 */
package com.evvelor.jalrelia.bind.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.databinding.VentilatorBindDialogBinding

class VentilatorBindPopup(
    val activity: FragmentActivity,
    val deviceName: String,
    val onConfirm: (VentilatorBindPopup) -> Unit
) : CenterPopupView(activity) {
    private lateinit var binding: VentilatorBindDialogBinding

    override fun getImplLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.ventilator_bind_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so this must follow
        // super.onCreate and precede initView, which reads binding.
        binding = VentilatorBindDialogBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // Show only the last four characters of longer device names
        val content = if (deviceName.length>=4) {
            String.format(activity.getString(com.evvelor.common.R.string.if_unbind_the_device_name), context.getString(com.evvelor.common.R.string.ventitor_product_name) + deviceName.substring(deviceName.length-4,deviceName.length))
        } else {
            String.format(activity.getString(com.evvelor.common.R.string.if_unbind_the_device_name), context.getString(com.evvelor.common.R.string.ventitor_product_name) + deviceName)
        }

        binding.tvTitle.text = activity.getString(com.evvelor.common.R.string.code_938_tip)
        binding.tvContent.text = content
        // Confirm does not dismiss by itself; the callback gets this popup so it can close it when
        // it chooses.
        binding.tvConfirm.singleClick { onConfirm.invoke(this) }
        binding.tvCancel.singleClick { dismiss() }
    }
}

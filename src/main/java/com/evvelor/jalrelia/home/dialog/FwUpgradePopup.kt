/*
 * A centered popup shows a firmware upgrade prompt built from a FirmwareUpgradeInfo. It picks
 * between a forced layout and an optional layout by forceUpgradeFlag. The binding is created in
 * onCreate, so initView runs only once the popup's content view exists. Each button dismisses the
 * popup before it reports the user's choice to OnClickFwUpgrade.
 */
package com.evvelor.jalrelia.home.dialog

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.DialogFwUpgradeBinding

/**
 * 升级提示弹窗
 */
class FwUpgradePopup(
    val activity: FragmentActivity,
    val info: FirmwareUpgradeInfo,
    val onClickFwUpgrade: OnClickFwUpgrade
) : CenterPopupView(activity) {

    private lateinit var binding: DialogFwUpgradeBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_fw_upgrade

    override fun onCreate() {
        super.onCreate()
        binding = DialogFwUpgradeBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {

        // 强制升级的样式
        binding.clUpgrade.isVisible = !info.forceUpgradeFlag
        binding.clUpgradeForce.isVisible = info.forceUpgradeFlag

        // In forced mode the cancel button, the "not show again" checkbox and textView36 are
        // hidden, which leaves upgrading as the only action offered.
        if (info.forceUpgradeFlag) {
            binding.tvTitle2.text = info.title
            binding.tvDescription.text = info.description

            binding.fwUpgradeCancel.isVisible = false
            binding.cbNotShowAgain.isVisible = false
            binding.textView36.isVisible = false
            binding.tvUpgradeForce.singleClick {
                dismiss()
                onClickFwUpgrade.clickUpgrade()
            }
        } else {
            binding.tvTitle.text = info.title

            binding.fwUpgrade.singleClick {
                dismiss()
                onClickFwUpgrade.clickUpgrade()
            }
            binding.fwUpgradeCancel.singleClick {
                dismiss()
                // The checkbox is read when cancel is clicked, so notShow reflects its final
                // state.
                onClickFwUpgrade.clickCancel(binding.cbNotShowAgain.isChecked)
            }
        }
    }

    interface OnClickFwUpgrade {
        fun clickUpgrade()
        fun clickCancel(notShow: Boolean)
    }

}

/*
 * A centered popup that asks whether a weight reading belongs to the user. onCreate binds the
 * layout and then initView, which fills two labels with a 2 kg limit expressed in the current
 * weight unit. Each button forwards the popup itself to MineWeightSaveListener, so the caller
 * decides when to dismiss it.
 */
package com.evvelor.jalrelia.dashboard.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.WeightUnitUntils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.WlDialogWeightMineBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MineWeightSavePopup(val activity: FragmentActivity, val saveListener: MineWeightSaveListener) : CenterPopupView(activity) {

    private lateinit var binding: WlDialogWeightMineBinding

    override fun getImplLayoutId(): Int {
        return R.layout.wl_dialog_weight_mine
    }

    override fun onCreate() {
        super.onCreate()
        binding = WlDialogWeightMineBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // 1 = lb, 2 = st/lb, anything else stays kg
        val limitText = when (UnitUtils.weightUnit) {
            // kg2Lb(2.0) is formatted to one decimal with ENGLISH symbols, so the separator is a
            // dot whatever the device locale, and the unit string follows it.
            1 -> String.format("%s%s", DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH)).format(WeightUnitUntils.kg2Lb(2.0)), UnitUtils.getUnitStr(context))
            // The stone/pound result is inserted exactly as kg2Stlb returns it, with no
            // DecimalFormat rounding.
            2 -> String.format("%s%s", WeightUnitUntils.kg2Stlb(2.0), UnitUtils.getUnitStr(context))
            else -> "2kg"
        }
        binding.tv2kg.text = ">±$limitText"
        // The same limitText fills the placeholder in the localized out-of-range message, so the
        // label and the message always show the same limit.
        binding.tvDialogOutRange.text = String.format(activity.getString(com.evvelor.common.R.string.tv_weight_out_range), limitText)
        // Neither button handler dismisses the popup; the listener receives it for that.
        binding.tvBtnNotMine.singleClick { saveListener.onClickNotMine(this) }
        binding.tvBtnMine.singleClick { saveListener.onClickIsMine(this) }
    }

    interface MineWeightSaveListener {
        fun onClickIsMine(pop: MineWeightSavePopup)
        fun onClickNotMine(pop: MineWeightSavePopup)
    }
}

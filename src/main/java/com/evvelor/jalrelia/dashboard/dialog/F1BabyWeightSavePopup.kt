/*
 * Asks whether a baby weight reading should be saved. The weight is converted from kg into the
 * user's chosen unit, with two digits when DeviceTools.isWlFatF4ByModel(model) is true and one
 * otherwise, and the result is shown on the button text. A weight of exactly 0.0 switches the
 * title to a remeasure prompt and shows only the not-save bar, whose OK button calls noSave. Any
 * other weight shows the save bar. The delete and save buttons are wired in both cases, and the
 * listener decides what happens to the popup.
 */
package com.evvelor.jalrelia.dashboard.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.WlDialogWeightBabyBinding
import com.jalrelia.db.bodyfat.bean.BFData

class F1BabyWeightSavePopup(
    val activity: FragmentActivity,
    val model: Int,
    private val weightData: BFData,
    val saveListener: F1BabyWeightSaveListener

) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.wl_dialog_weight_baby
    }

    private lateinit var binding: WlDialogWeightBabyBinding

    override fun onCreate() {
        super.onCreate()
        binding = WlDialogWeightBabyBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // This digit count is passed as the last argument of transformWeightUnit.
        val weightDigit = if (DeviceTools.isWlFatF4ByModel(model)) {
            2
        } else {
            1
        }

        // Stored unit setting: 0 = kg, 1 = lb, 2 = st:lb; anything else falls back to kg
        val weightUnit = when (UnitUtils.weightUnit) {
            0 -> {
                WeightUnit.KG
            }

            1 -> {
                WeightUnit.LB
            }

            2 -> {
                WeightUnit.ST_LB_STR
            }

            else -> {
                WeightUnit.KG
            }
        }

        // The source unit is always KG, so with a unit setting of 1 the stored kg value is
        // converted to LB before being shown.
        val weightStr = UnitUtils.transformWeightUnit(
            weightData?.weight.toString(),
            WeightUnit.KG,
            weightUnit,
            weightDigit
        )

        binding.tvBtnAbnormalData.text = weightStr
        // Exact equality is used, so only a precise 0.0 leads to the remeasure branch, and any
        // tiny non-zero weight still offers saving.
        if (weightData.weight == 0.0) {
            binding.tvDialogTitle.text = context.getString(com.evvelor.common.R.string.tv_wl_baby_need_measure_correctly)
            binding.llContainerBottom.visibility = View.GONE
            binding.llContainerBottomNotSave.visibility = View.VISIBLE
            binding.tvBtnNotSaveOk.singleClick {
                saveListener.noSave(this)
            }
        } else {
            binding.tvDialogTitle.setText(com.evvelor.common.R.string.wl_tv_save_abnormal_weight)
            binding.llContainerBottom.visibility = View.VISIBLE
            binding.llContainerBottomNotSave.visibility = View.GONE
        }

        // These handlers are set in both branches. When the weight is zero, their container is
        // GONE, so they are not reachable.
        binding.tvBtnDelBabyWeight.singleClick {
            saveListener.noSave(this)
        }
        binding.tvBtnSaveBabyWeight.singleClick {
            saveListener.save(this)
        }
    }

    interface F1BabyWeightSaveListener {
        fun noSave(popup: F1BabyWeightSavePopup)
        fun save(popup: F1BabyWeightSavePopup)
    }

}

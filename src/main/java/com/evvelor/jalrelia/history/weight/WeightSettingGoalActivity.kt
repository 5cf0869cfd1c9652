/*
 * Lets the user pick and save the current member's goal weight. It observes the shared current
 * member, shows the stored target converted from KG into the display unit, and seeds the ruler,
 * whose long-click selections replace the shown text. Saving converts that text back to KG, sets
 * it on the held member and asks the view model to persist it.
 */
package com.evvelor.jalrelia.history.weight

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.databinding.ActivitySettingGoalWeightBinding
import com.jalrelia.db.room.UserData

class WeightSettingGoalActivity :
    BaseBVMActivity<ActivitySettingGoalWeightBinding, WeightHistoryViewModel>() {

    private var userData: UserData? = null

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_setting_goal_weight
    }

    override fun createViewModel(): WeightHistoryViewModel {
        return WeightHistoryViewModel()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        binding.tvWeightUnit.text = UnitUtils.getWeightUnitStr(this)
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.wl_goal_weight)
        val systemWeightUnit = UnitUtils.weightUnit
        // Unit codes 0, 1 and 2 map to KG, LB and ST_LB_STR; any other code falls back to KG.
        val unit = when(systemWeightUnit) {
            0 -> WeightUnit.KG
            1 -> WeightUnit.LB
            2 -> WeightUnit.ST_LB_STR
            else -> WeightUnit.KG
        }
        appShareVM.curMember.observe(this) { userdata ->
            if (userdata != null) {
                this.userData = userdata
                // Commas, spaces and quotes are stripped; if nothing remains, the member's weight
                // and then "60" are used, so the ruler always gets a value.
                val weight =  userdata.targetWeight
                    .replace(",", "")
                    .replace(" ", "")
                    .replace("\"", "").ifEmpty {
                    userdata.weight.ifEmpty {
                        "60"
                    }
                }
                // The raw target is tested, so a member without one sees "--" while the ruler
                // still shows the fallback.
                if (userdata.targetWeight.isEmpty()) {
                    binding.tvWeightSetting.text = "--"
                } else {
                    binding.tvWeightSetting.text =
                        UnitUtils.transformWeightUnit(weight, WeightUnit.KG, unit, 1)
                }

                binding.rulerViewSetting.setValue(weight.toFloat(), systemWeightUnit)
                    .setOnNumSelectListener{ num, isLongClick ->
                        if (isLongClick) {
                            binding.tvWeightSetting.text = num
                        }
                }
            }
        }

        binding.btnSave.singleClick{
            val weight = binding.tvWeightSetting.text.toString()
            // "--" means no target was shown or picked, so nothing is saved.
            if (weight == "--") return@singleClick
            userData?.targetWeight = UnitUtils.transformWeightUnit(weight, unit,
                        WeightUnit.KG, 5)
            showLoadingView(true)
            userData?.let { viewModel.updateTargetWeight(it) }
        }

        // The loading view is hidden on both outcomes; only success broadcasts the new KG target
        // and finishes.
        viewModel.mUpdateTargetWeight.observe(this) { isSuccess ->
            showLoadingView(false)
            if (isSuccess) {
                LiveEventBus.get<Any>("targetWeightUpdate").post(userData?.targetWeight ?: "")
                finish()
            }
        }

    }

}

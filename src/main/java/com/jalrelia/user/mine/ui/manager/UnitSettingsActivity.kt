/*
 * An Android screen that shows and edits the user's measurement units and two reference standards.
 * `initialize` runs `initView` first, which reads the current unit codes from `UnitUtils` and two
 * stored indices from `dataStoreUtils` and turns them into labels. It then runs `initListener`,
 * which makes each row open a chooser. Unit rows go through `UserInfoTool.showUserDialog` and
 * report the chosen position to `appShareVM`. The two standard rows build a single-column wheel
 * picker, store the chosen index under a fixed key and update the label at once. Stored standard
 * values are plain list indices, so the order of the two lists decides what each saved number
 * means.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityUnitSettingsBinding
import com.jalrelia.user.mine.ui.viewModel.UnitSettingsViewModel

class UnitSettingsActivity :
    BaseBVMActivity<ActivityUnitSettingsBinding, UnitSettingsViewModel>() {

    /**
     * Holds the last picker built; each standard row replaces it on every click, so it only refers
     * to the picker most recently shown.
     */
    private var pvOptions: OptionsPickerView<String>? = null
    /**
     * Order defines the stored meaning of "er3_lead_standard": index 0 is the USA label and index
     * 1 the EU label.
     */
    val standardList by lazy {
        arrayListOf(
            getString(com.evvelor.common.R.string.usa_standadrd),
            getString(com.evvelor.common.R.string.eu_standadrd)
        )
    }
    /**
     * Order differs from `standardList`: in "bp_standard", index 0 is EU, 1 is USA and 2 is the
     * who string, so an index from one list must not be used with the other.
     */
    val bpStandardList by lazy {
        arrayListOf(
            getString(com.evvelor.common.R.string.eu_standadrd),
            getString(com.evvelor.common.R.string.usa_standadrd),
            getString(com.evvelor.common.R.string.who)
        )
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_unit_settings
    }

    override fun createViewModel(): UnitSettingsViewModel {
        return UnitSettingsViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initListener() {
        // Each unit row passes its value TextView and a different integer, 4 through 9, to
        // `showUserDialog`; only the position given to the callback is forwarded to the matching
        // `appShareVM` update method.
        binding.unitWeightCl.singleClick {
            UserInfoTool.showUserDialog(
                this,
                binding.tvWeightUnitValue,
                4
            ) { _, position ->
                appShareVM.updateWeightUnit(position)
            }
        }
        binding.unitHeightCl.singleClick {
            UserInfoTool.showUserDialog(
                this,
                binding.tvHeightUnitValue,
                5
            ) { _, position ->
                appShareVM.updateHeightUnit(position)
            }
        }
        binding.unitTempCl.singleClick {
            UserInfoTool.showUserDialog(
                this,
                binding.tvTempUnitValue,
                6
            ) { _, position ->
                appShareVM.updateTempUnit(position)
            }

        }
        binding.unitBloodSugar.singleClick {
            UserInfoTool.showUserDialog(
                this,
                binding.tvBloodSugarUnitValue,
                7
            ) { _, position ->
                appShareVM.updateBloodSugarUnit(position)
            }
        }
        binding.unitUricAcid.singleClick {
            UserInfoTool.showUserDialog(
                this,
                binding.tvUricAcidUnitValue,
                8
            ) { _, position ->
                appShareVM.updateUricAcidUnit(position)
            }
        }
        binding.unitBloodLipids.singleClick {
            UserInfoTool.showUserDialog(
                this,
                binding.tvBloodLipidsUnitValue,
                9
            ) { _, position ->
                appShareVM.updateBloodLipidsUnit(position)
            }

        }

        binding.clEr3LeadStandard.singleClick {

            val title = getString(com.evvelor.common.R.string.lead_standard)
            val label1 = listOf<String>()
            val label2 = listOf<String>()

            // Finds the wheel position to preselect by matching the shown label against the list;
            // a miss gives -1, which the `setSelectOptions` call below turns into 0.
            val select = standardList.indexOf(binding.leadStandard.text)
            // The list sits in the second wheel column, so `option2` is the chosen list index; it
            // is saved first and then used to pick the label, e.g. choosing the EU row stores 1
            // and shows the EU string.
            val optionsSelectListener = OnOptionsSelectListener { options1, option2, options3, v ->
                dataStoreUtils.putData("er3_lead_standard", option2)
                binding.leadStandard.text = standardList[option2]
            }

            pvOptions = OptionsPickerBuilder(this, optionsSelectListener)
                .setCancelText(getString(com.evvelor.common.R.string.cancel))
                .setSubmitText(getString(com.evvelor.common.R.string.sure))
                .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
                .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
                .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
                .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
                .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
                .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
                .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_9ca3af))
                .setTitleText(title)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2F)
                .setTitleSize(18)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2f)
                .setSelectOptions(0, if (select == -1) 0 else select, 0)
                .build()
            // Empty first and third columns leave only the middle wheel holding entries, which is
            // why the preselection and the listener both use the second position.
            pvOptions!!.setNPicker(label1, standardList, label2)
            pvOptions!!.show()
        }
        binding.clBpStandard.singleClick {

            val title = getString(com.evvelor.common.R.string.bp_standard)
            val label1 = listOf<String>()
            val label2 = listOf<String>()

            // Same lookup as the lead standard, against the three-entry blood pressure list.
            val select = bpStandardList.indexOf(binding.bpStandard.text)
            val optionsSelectListener = OnOptionsSelectListener { options1, option2, options3, v ->
                dataStoreUtils.putData("bp_standard", option2)
                binding.bpStandard.text = bpStandardList[option2]
            }

            pvOptions = OptionsPickerBuilder(this, optionsSelectListener)
                .setCancelText(getString(com.evvelor.common.R.string.cancel))
                .setSubmitText(getString(com.evvelor.common.R.string.sure))
                .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
                .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
                .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
                .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
                .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
                .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
                .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_9ca3af))
                .setTitleText(title)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2F)
                .setTitleSize(18)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2f)
                .setSelectOptions(0, if (select == -1) 0 else select, 0)
                .build()
            pvOptions!!.setNPicker(label1, bpStandardList, label2)
            pvOptions!!.show()

        }
    }

    private fun initView() {

        initBindingToolbar(binding.toolbar,getString(com.evvelor.common.R.string.unit_settings))

        // Each `when` maps a stored unit code to its label, and unknown codes fall back to a
        // default; code 2 joins two strings, giving the stone label, ":" and the pound label.
        binding.tvWeightUnitValue.text = when (UnitUtils.weightUnit) {
            0 -> getString(com.evvelor.common.R.string.unit_kg)
            1 -> getString(com.evvelor.common.R.string.unit_lb)
            2 -> getString(com.evvelor.common.R.string.unit_st) + ":" +
                    getString(com.evvelor.common.R.string.unit_lb)
            else -> getString(com.evvelor.common.R.string.unit_kg)
        }
        binding.tvHeightUnitValue.text = when (UnitUtils.heightUnit) {
            0 -> getString(com.evvelor.common.R.string.unit_cm)
            1 -> getString(com.evvelor.common.R.string.unit_ft)
            else -> getString(com.evvelor.common.R.string.unit_cm)
        }
        binding.tvTempUnitValue.text = when (UnitUtils.tempUnit) {
            0 -> "℃"
            1 -> "℉"
            else -> "℃"
        }
        // Unlike the weight, height and temperature mappings, an unknown blood sugar code falls
        // back to the label for code 1 (mg/dL), not code 0.
        binding.tvBloodSugarUnitValue.text = when (UnitUtils.bloodSugarUnit) {
            0 -> "mmol/L"
            1 -> "mg/dL"
            else -> "mg/dL"
        }
        // Uric acid has three known codes; any other value shows μmol/L, the same as code 0.
        binding.tvUricAcidUnitValue.text = when (UnitUtils.uricAcidUnit) {
            0 -> "μmol/L"
            1 -> "mmol/L"
            2 -> "mg/dL"
            else -> "μmol/L"
        }
        // As with blood sugar, an unknown code shows mg/dL, the label for code 1.
        binding.tvBloodLipidsUnitValue.text = when (UnitUtils.bloodLipidsUnit) {
            0 -> "mmol/L"
            1 -> "mg/dL"
            else -> "mg/dL"
        }

        // With nothing stored this gives 1, so the EU label is shown by default; the value is used
        // directly as an index into the two-entry list, so it must be 0 or 1.
        val standard = dataStoreUtils.getData("er3_lead_standard", 1)

        binding.leadStandard.text = standardList[standard]

        // Defaults to 0, the EU entry of `bpStandardList`; a stored value must lie in 0..2 to
        // index the list below.
        val bpStandard = dataStoreUtils.getData("bp_standard", 0)

        binding.bpStandard.text = bpStandardList[bpStandard]

    }

    /**
     * Tells the base activity that this screen is not the home activity.
     */
    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}

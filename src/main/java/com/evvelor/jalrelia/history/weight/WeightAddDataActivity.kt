/*
 * Lets the user record a weight by hand for the selected member, with a date, time and weight
 * picked on screen. The weight label and ruler follow the member in appShareVM.curMember and show
 * the user's chosen unit. The date and time labels start at the current time and change through
 * pickers. On save, the labels are read back, the shown weight is converted to KG, and one
 * BodyFatData record goes to the view model before the screen closes.
 */
package com.evvelor.jalrelia.history.weight

import android.annotation.SuppressLint
import android.os.Bundle
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityAddWeightDataBinding
import com.jalrelia.db.room.BodyFatData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Manual weight entry, opened from the weight history and the health tab with the "deviceType"
 * extra (41 when no scale is known). The record keeps only the weight, in KG.
 */
class WeightAddDataActivity :
    BaseBVMActivity<ActivityAddWeightDataBinding, WeightHistoryViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_add_weight_data

    override fun createViewModel(): WeightHistoryViewModel {
        return WeightHistoryViewModel()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.add_data)
        binding.tvWeightUnit.text = UnitUtils.getWeightUnitStr(this)
        val systemWeightUnit = UnitUtils.weightUnit
        // Maps the stored unit code to the display unit, with 0 as KG, 1 as LB and 2 as ST_LB_STR;
        // any other code, such as 5, falls back to KG.
        val unit = when (systemWeightUnit) {
            0 -> WeightUnit.KG
            1 -> WeightUnit.LB
            2 -> WeightUnit.ST_LB_STR
            else -> WeightUnit.KG
        }

        // These labels are the only copy of the chosen moment, and save parses them back, so their
        // formats must stay in step with the pattern in getDate.
        binding.tvDate.text = TimeUtils.getDateStrYmd(System.currentTimeMillis(), "yyyy-MM-dd", false)
        binding.tvTime.text = TimeUtils.getDateStrHms(System.currentTimeMillis(), "HH:mm", false)
        binding.llSetDate.singleClick {
            UserInfoTool.showDatePickerDialog(this) {
                binding.tvDate.text = TimeUtils.getDateStrYmd(it, "yyyy-MM-dd", false)
            }
        }
        binding.llSetTime.singleClick {
            UserInfoTool.showTimePickerDialog(this) {
                binding.tvTime.text = TimeUtils.getDateStrHms(it, "HH:mm", false)
            }
        }

        // The observer runs again on each member change and resets the label and ruler to that
        // member's weight, discarding any value picked before.
        appShareVM.curMember.observe(this) { userdata ->
            if (userdata != null) {
                // The ruler starts at the member's stored weight (KG), or 60 when none is stored.
                val weight = userdata.weight
                    .replace(",", "")
                    .replace(" ", "")
                    .replace("\"", "").ifEmpty { "60" }
                binding.tvWeightSetting.text =
                    UnitUtils.transformWeightUnit(weight, WeightUnit.KG, unit, 1)
                // The ruler is given the KG number with the unit code, and each pick overwrites
                // the label that the save button reads.
                binding.rulerViewSetting.setValue(weight.toFloat(), systemWeightUnit)
                    .setOnNumSelectListener { num, _ ->
                        binding.tvWeightSetting.text = num
                    }
            }
        }

        binding.btnSave.singleClick {
            val weight = binding.tvWeightSetting.text.toString()
            val member = appShareVM.curMember.value
            // Nothing is saved until a weight is shown and a member is selected.
            if (weight.isEmpty() || weight == "--" || member == null) return@singleClick
            // The timestamp comes from the visible labels, so it has minute precision.
            val ts = getDate(binding.tvDate.text.toString(), binding.tvTime.text.toString()).time
            // The same millisecond timestamp fills both fileName and measureTime.
            viewModel.insertBodyFatData(
                BodyFatData(
                    userId = member.userId,
                    memberId = member.memberId.toString(),
                    deviceType = intent.getIntExtra("deviceType", 41),
                    fileName = ts.toString(),
                    measureTime = ts,
                    gender = member.gender,
                    age = UserInfoTool.getActualAge(member.birthday).toString(),
                    babyFlag = if (member.isBaby) 1 else 0,
                    // The shown text is in the display unit; it is stored in KG.
                    weightKg = UnitUtils.transformWeightUnit(weight, unit, WeightUnit.KG, 5)
                        .toDouble()
                )
            )
            finish()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDate(inputDate: String, inputTime: String): Date {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", TimeUtils.getLocale())
        try {
            // A null from parse and a ParseException both end in Date(), so a label that cannot be
            // read saves the record at the current time.
            return dateFormat.parse("$inputDate $inputTime") ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Date()
    }
}

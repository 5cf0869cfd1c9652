/*
 * Fills each row of the data-claim list from a DataClaimDto, choosing the title, sub-label, value
 * text and unit from the record's dataType. All fields are set in one chained call on the holder,
 * and then the selection icon mirrors the record's isSelect flag. Weight values are stored in
 * kilograms and converted for display, while blood pressure packs two numbers into one string.
 */
package com.evvelor.jalrelia.history.dataClaim

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.R

class DataClaimAdapter :
    BaseQuickAdapter<DataClaimDto, BaseViewHolder>(R.layout.item_data_claim) {

    // Data types: 4 = blood pressure, 7 = body fat / weight, anything else is shown as ECG
    override fun convert(holder: BaseViewHolder, item: DataClaimDto) {
        // Each setText returns the holder, so the five text fields are filled in one chain before
        // the icon state is set.
        holder
            .setText(
                R.id.tv_item_data_type, when (item.dataType) {
                    7 -> {
                        context.getString(com.evvelor.common.R.string.body_fat)
                    }
                    4 -> {
                        context.getString(com.evvelor.common.R.string.BP)
                    }
                    else -> {
                        context.getString(com.evvelor.common.R.string.ECG)
                    }
                }
            ).setText(
                R.id.tv_item_data_type_name, when (item.dataType) {
                    7 -> {
                        context.getString(com.evvelor.common.R.string.weight)
                    }
                    // Blood pressure has no sub-label, so the field is cleared rather than left
                    // with a value from a recycled row.
                    4 -> {
                        ""
                    }
                    else -> {
                        context.getString(com.evvelor.common.R.string.HR)
                    }
                }
            ).setText(
                R.id.tv_item_data_value, when (item.dataType) {
                    7 -> {
                        // The stored value is read as kilograms and converted to the unit held in
                        // UnitUtils.weightUnitValue, so the unit text below must come from the
                        // same setting.
                        UnitUtils.transformWeightUnit(item.value, WeightUnit.KG, UnitUtils.weightUnitValue, 1)
                    }
                    4 -> {
                        // Expects systolic and diastolic joined by a comma: "120,80" becomes the
                        // SYS label, ": 120,", the DIA label and ": 80".
                        val split = item.value.split(",")
                        context.getString(com.evvelor.common.R.string.SYS) + ": " + split[0] + "," + context.getString(com.evvelor.common.R.string.DIA) + ": " + split[1]
                    }
                    else -> {
                        item.value
                    }
                }
            ).setText(
                R.id.tv_item_data_unit, when (item.dataType) {
                    // This unit switch checks type 6, which the switches above treat as the
                    // default ECG and heart-rate case, so only type 6 among those gets the minute
                    // unit.
                    6 -> {
                        context.getString(com.evvelor.common.R.string.unit_min)
                    }
                    7 -> {
                        UnitUtils.getWeightUnitStr(context)
                    }
                    else -> {
                        ""
                    }
                }
            )
            .setText(R.id.tv_item_date_time, TimeUtils.getF5BodyFatTime(item.createdTime))

        // The icon shows only the flag already stored on the record, so toggling a selection means
        // changing isSelect and rebinding the row.
        holder.getView<ImageView>(R.id.iv_select_ic).isSelected = item.isSelect
    }
}

/*
 * Binds one blood sugar, ketone or uric acid record to a row of the history list. The measurement
 * type picks the unit label and converts the value through the record's unit getters. The device
 * type picks the decimal precision, and the meal state picks the label and icon. Read styling is
 * applied last.
 */
package com.evvelor.jalrelia.history.glu

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.BloodSugarData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class GlucoseDataAdapter :
    BaseHistoryDataAdapter<BloodSugarData, BaseViewHolder>(R.layout.item_history_glucose) {
    override fun convert(holder: BaseViewHolder, item: BloodSugarData) {
        // These defaults serve type 1 and any unknown type, which show the stored value
        // unconverted under an mmol/L label.
        var value = item.value
        var unit = "mg/dL"
        var typeStr = "mmol/L"
        if (item.type == 2) {
            //尿酸：0为μmol/L，1为mmol/L，其余为mg/dL
            unit = if (item.uricAcidUnit == 0) {
                "μmol/L"
            } else if (item.uricAcidUnit == 1) {
                "mmol/L"
            } else {
                "mg/dL"
            }
            typeStr = unit
            // getUA receives the same unit code that chose the label, so the number and the unit
            // shown always agree.
            value = item.getUA(item.uricAcidUnit).toFloat()
        } else if (item.type == 0) {
            unit = if (item.bloodSugarUnit == 0) {
                "mmol/L"
            } else {
                "mg/dL"
            }
            typeStr = unit
            value = item.getGlu(item.bloodSugarUnit).toFloat()
        }

        // Those two device types show one decimal and all others two; with DecimalFormat's default
        // HALF_EVEN rounding, 5.567 becomes 5.6 or 5.57.
        val formatString = if (item.deviceType == 0x60 || item.deviceType == 0x6C) {
            "0.0"
        } else {
            "0.00"
        }

        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. The
        // state group is hidden when the state is below 1, and states outside 1 to 4 fall back to
        // the fasting text and icon.
        holder.setText(R.id.tv_date, item.measureTime.toyMdHmString(context))
            .setText(R.id.blood_glucose, DecimalFormat(formatString, DecimalFormatSymbols(
                Locale.ENGLISH)).format(value))
            .setVisible(R.id.tv_name, false)
            .setGone(R.id.group, item.state < 1)
            .setText(R.id.tv_name, item.deviceName)
            .setText(R.id.tv_unit, typeStr)
            .setBackgroundResource(R.id.star, if (item.starFlag == 0) R.drawable.unstar else R.drawable.star)
            .setText(
                R.id.tv_state,
                when (item.state) {
                    1 -> com.evvelor.common.R.string.fasting
                    2 -> com.evvelor.common.R.string.before_meals
                    3 -> com.evvelor.common.R.string.after_meals
                    4 -> com.evvelor.common.R.string.random
                    else -> com.evvelor.common.R.string.fasting
                }
            )
            ?.setImageResource(
                R.id.iv_state,
                when (item.state) {
                    1 -> R.drawable.ic_fasting
                    2 -> R.drawable.ic_before_meals
                    3 -> R.drawable.ic_after_meals
                    4 -> R.drawable.ic_random
                    else -> R.drawable.ic_fasting
                }
            )
            ?.setText(
                R.id.tv1,when(item.type){
                    // The title follows the type, and unknown types fall back to blood glucose, as
                    // the unit defaults do.
                    0-> com.evvelor.common.R.string.Blood_Glucose
                    1-> com.evvelor.common.R.string.Ketone_Bodies
                    2-> com.evvelor.common.R.string.Uric_Acid
                    else -> com.evvelor.common.R.string.Blood_Glucose
                }
            )
        // Read styling runs after every field is bound and covers the date, icon and value views.
        setReadUI(context, holder, item.isRead, R.id.tv_date, R.id.iv, R.id.blood_glucose)
    }
}

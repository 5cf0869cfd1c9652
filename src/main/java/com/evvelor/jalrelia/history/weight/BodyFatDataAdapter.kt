/*
 * Binds a BodyFatData record to a history row. The row shows the date, the weight in the user's
 * weight unit, BMI, body fat percent, device name and a star icon. It then applies read or unread
 * styling through setReadUI from BaseHistoryDataAdapter.
 */
package com.evvelor.jalrelia.history.weight

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.evvelor.jalrelia.utils.fat.weightKgGetReal
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.jalrelia.db.room.BodyFatData

class BodyFatDataAdapter : BaseHistoryDataAdapter<BodyFatData, BaseViewHolder>(R.layout.item_history_weight) {
    override fun convert(holder: BaseViewHolder, item: BodyFatData) {

        // BMI shows "- -" when it is 0.0, when memberId is empty, when babyFlag is 1, or when it
        // is above 100. For example, 0.0 or 120.0 shows dashes, while 23.4 goes through
        // retainTheDecimal.
        val bmi = if (item.bmi == 0.0 || item.memberId.isEmpty() || item.babyFlag == 1 || item.bmi.toFloat() > 100) {
            "- -"
        } else {
            DataUtils.retainTheDecimal(item.bmi.toString())
        }
        // Body fat percent follows the same placeholder rules as BMI, without the upper bound
        // check.
        val rate = if (item.bodyFatPercent == 0.0 || item.memberId.isEmpty() || item.babyFlag == 1) {
            "- -"
        } else {
            DataUtils.retainTheDecimal(item.bodyFatPercent.toString())
        }
        holder.setText(R.id.tv_date, item.measureTime.toyMdHmString(context))
            .setText(R.id.tv_weight_value, UnitUtils.changeWeightNoUnitDouble(item.weightKgGetReal().toString()))
            .setText(R.id.tv_bmi_value, bmi)
            .setText(R.id.tv_body_fat_value, rate)
            .setText(R.id.tv_weight_unit, UnitUtils.getWeightUnitStr(context))
            .setVisible(R.id.tv_name, false)
            .setGone(R.id.ctl3, item.deviceType == 74 || item.deviceType == 0)
            .setText(R.id.tv_name, item.deviceName)
            .setBackgroundResource(R.id.star, if (item.starFlag == 0) R.drawable.unstar else R.drawable.star)

        // Passes the date, icon and three value views so their styling follows item.isRead.
        setReadUI(
            context, holder, item.isRead, R.id.tv_date, R.id.iv, R.id.tv_weight_value, R.id.tv_bmi_value, R.id.tv_body_fat_value
        )
    }
}

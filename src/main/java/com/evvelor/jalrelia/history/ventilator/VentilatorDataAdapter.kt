/*
 * convert fills one row from one daily record. It builds the use-time, pressure and AHI strings
 * from localized resources and the record's fields, sets the date, score, star and name views in
 * one setter chain, and then passes the read flag and the row's view ids to setReadUI. The adapter
 * keeps no state of its own.
 */
package com.evvelor.jalrelia.history.ventilator

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.gson.MedicalMetricScale
import com.evvelor.common.util.gson.getP95RealValue
import com.evvelor.common.util.kt.toHm
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.calculateAHI

/**
 * Recent ventilator days on the history tab: date, score, use time, pressure P95 and AHI, with
 * the star and the read styling.
 */
class VentilatorDataAdapter :
    BaseHistoryDataAdapter<VentilatorStatisticsDailyData, BaseViewHolder>(R.layout.ventilaor_daily_item_layout) {

    override fun convert(holder: BaseViewHolder, item: VentilatorStatisticsDailyData) {
        // The pair's first value is shown as hours and its second as minutes; a pair of (7, 5)
        // reads "7h5min".
        val recordTime = item.recordingTime.toHm()
        // p95 is null when pressureMM is null; it then shows as "--" like the invalid marker -1.
        val p95 = item.pressureMM?.getP95RealValue(MedicalMetricScale.PRESSURE)
        // pa is either a Float or the String "--", so it is typed Any and interpolated as text. A
        // p95 of 12.5 shows "12.5", and -1.0 shows "--".
        val pa = if (p95 != null && p95 != -1.0f) p95 else "--"
        // tv_name is hidden but still gets deviceName. A starFlag of 0 shows the unstar drawable,
        // and any other value shows the star.
        holder.setText(
            R.id.tv_use_time,
            "${context.getString(com.evvelor.common.R.string.use_time)}:${recordTime.first}h${recordTime.second}min"
        )
            .setText(R.id.tv_date, item.usageDate.toyMdString(context))
            .setText(R.id.tv_score, item.todayScore.toString())
            .setText(
                R.id.tv_pressure,
                "${context.getString(com.evvelor.common.R.string.pressure_p95)}:$pa ${context.getString(com.evvelor.common.R.string.pressure_unit)}"
            )
            .setText(
                R.id.tv_ahi,
                "${context.getString(com.evvelor.common.R.string.AHI)}:${item.calculateAHI()} ${context.getString(com.evvelor.common.R.string.ahi_unit)}"
            )
            .setGone(R.id.iv_select_ic, true)
            .setVisible(R.id.tv_name, false)
            .setText(R.id.tv_name, item.deviceName)
            .setBackgroundResource(
                R.id.star,
                if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
            )
        // Only these ids take the read styling; tv_name and the star are not passed.
        setReadUI(
            context,
            holder,
            item.isRead,
            R.id.tv_date,
            R.id.iv,
            R.id.tv_score,
            R.id.tv_use_time,
            R.id.tv_pressure,
            R.id.tv_ahi,
            R.id.tv_score_unit,
        )
    }
}

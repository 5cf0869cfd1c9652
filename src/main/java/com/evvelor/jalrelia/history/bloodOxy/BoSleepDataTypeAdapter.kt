/*
 * Binds each sleep entry into an item_sleep_data row, switching text colours and background
 * between a selected and an unselected look based on isSelect. Duration types show hours and
 * minutes with unit labels, while the quality type shows a single text and hides the rest.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.view.BOChart
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.jalrelia.R

class BoSleepDataTypeAdapter : BaseQuickAdapter<BoSleepDataType, BaseViewHolder>(R.layout.item_sleep_data) {

    override fun convert(holder: BaseViewHolder, item: BoSleepDataType) {
        val tvDataLabel = holder.getView<TextView>(R.id.tv_data_label)
        tvDataLabel.text = item.name
        // Selected rows use white text on a gradient background, and the gray shades apply
        // otherwise.
        tvDataLabel.setTextColor(context.colorCompat(if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_9ca3af))

        val tvHourAsleep = holder.getView<TextView>(R.id.tv_hour_asleep)
        tvHourAsleep.setTextColor(context.colorCompat(if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_374151))
        // value is read as seconds, so 5400 gives 1 here and 30 in the minute field; a zero value
        // shows "--" in place of a number.
        tvHourAsleep.text =
            if (item.value == 0) "--" else if (item.type == BOChart.SleepType.QUALITY) item.getSleepQualityStr(context).toString() else (item.value / 3600).toString()

        val tvUnit1 = holder.getView<TextView>(R.id.tv_unit0)
        tvUnit1.setTextColor(context.colorCompat(if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_9ca3af))
        // Quality entries show only the first text, so both unit labels and the minute field are
        // hidden for them.
        tvUnit1.visibility = if (item.type == BOChart.SleepType.QUALITY) View.GONE else View.VISIBLE

        val tvMinuteAsleep = holder.getView<TextView>(R.id.tv_minute_asleep)
        tvMinuteAsleep.setTextColor(context.colorCompat(if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_374151))
        tvMinuteAsleep.visibility = if (item.type == BOChart.SleepType.QUALITY) View.GONE else View.VISIBLE
        // This is the minutes left after whole hours: 5400 / 60 = 90, and 90 % 60 = 30.
        tvMinuteAsleep.text =
            if (item.value == 0) "--" else if (item.type == BOChart.SleepType.QUALITY) item.getSleepQualityStr(context).toString() else (item.value / 60 % 60).toString()

        val tvUnit2 = holder.getView<TextView>(R.id.tv_unit1)
        tvUnit2.setTextColor(context.colorCompat(if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_9ca3af))
        tvUnit2.visibility = if (item.type == BOChart.SleepType.QUALITY) View.GONE else View.VISIBLE

        // The background is set on every bind because rows are recycled and must not keep another
        // item's look.
        holder.itemView.background =
            context.drawable(if (item.isSelect) R.drawable.btn_bg_gradient else R.drawable.btn_bg_color_weight)

    }


}

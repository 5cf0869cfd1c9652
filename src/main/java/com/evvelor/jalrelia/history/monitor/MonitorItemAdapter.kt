/*
 * Binds each monitor event row: a running row number, the start time formatted by toHmString, and
 * a text label chosen by event id.
 */
package com.evvelor.jalrelia.history.monitor

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.monitor.MonitorEventUM
import com.evvelor.common.util.kt.toHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter

class MonitorItemAdapter: BaseHistoryDataAdapter<MonitorEventUM, BaseViewHolder>(R.layout.item_monitor_event) {
    override fun convert(holder: BaseViewHolder, item: MonitorEventUM) {
        // absoluteAdapterPosition is 0-based, so the first row shows 1 and the fifth shows 5.
        holder.setText(R.id.tv1, (holder.absoluteAdapterPosition + 1).toString())
            .setText(R.id.tv2, item.startTime.toHmString(context))
        // Ids 1 to 6 map to fixed string resources. Any other id, such as 0 or 7, sets tv3 to an
        // empty string, which also clears text left from a recycled view.
        val str = when(item.eventId) {
            1 -> {
                context.getString(com.evvelor.common.R.string.on_stomach)
            }
            2 -> {
                context.getString(com.evvelor.common.R.string.low_temperature)
            }
            3 -> {
                context.getString(com.evvelor.common.R.string.high_temperature)
            }
            4 -> {
                context.getString(com.evvelor.common.R.string.temperature_drop_reminder)
            }
            5 -> {
                context.getString(com.evvelor.common.R.string.breath_below_range)
            }
            6 -> {
                context.getString(com.evvelor.common.R.string.breath_above_range)
            }
            else -> {""}
        }
        holder.setText(R.id.tv3, str)
    }

}

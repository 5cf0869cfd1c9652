/*
 * Fills one monitor-history row. The formatted measure time, the alarm count and the average rate
 * go into text views. The device name is written to a view that is hidden first.
 */
package com.evvelor.jalrelia.history.monitor

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.MonitorData

class MonitorDataAdapter : BaseHistoryDataAdapter<MonitorData, BaseViewHolder>(R.layout.item_history_monitor) {
    override fun convert(holder: BaseViewHolder, item: MonitorData) {
        holder.setText(R.id.tv_date, item.measureTime.toyMdHmString(context))
            .setText(R.id.tv_bp_value, item.alarmTimes.toString())
            .setText(R.id.tv_pr_value, item.avgRate.toString())
            .setVisible(R.id.tv_name, false)
            .setText(R.id.tv_name, item.deviceName)

        // Passes the read flag, along with the date, icon and two value views, to setReadUI so
        // that the row's look follows item.isRead.
        setReadUI(
            context = context, helper = holder, isRead = item.isRead, R.id.tv_date, R.id.iv,
            R.id.tv_bp_value, R.id.tv_pr_value
        )
    }
}

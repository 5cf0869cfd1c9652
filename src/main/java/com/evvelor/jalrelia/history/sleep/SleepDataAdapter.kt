/*
 * Binds each stored sleep record to a history row showing the date, the score, the asleep time and
 * the star and demo marks. It then hands the read state to the base adapter's setReadUI.
 */
package com.evvelor.jalrelia.history.sleep

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.SleepData

class SleepDataAdapter :
    BaseHistoryDataAdapter<SleepData, BaseViewHolder>(R.layout.item_history_sleep) {
    override fun convert(holder: BaseViewHolder, item: SleepData) {
        // sleepScore is divided by 10f, so 856 shows as 85.6; sleepDuration is in seconds, so
        // 26100 shows 7 hours and 15 minutes; any starFlag other than 0 shows the filled star.
        holder.setText(R.id.tv_date, item.startSleep.getSleepMillis().toyMdString())
            .setText(R.id.tv_sleep_score, "${item.sleepScore / 10f}")
            .setText(R.id.tv_hour, "${item.sleepDuration / 3600}")
            .setText(R.id.tv_minute, "${(item.sleepDuration / 60) % 60}")
            .setVisible(R.id.tv_name, false)
            // records with this fixed creation time are marked as demo data
            .setVisible(R.id.iv_demo, item.createTime == 1724610391001)
            .setText(R.id.tv_name, item.deviceName)
            .setBackgroundResource(
                R.id.star,
                if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
            )
        // Runs after the chained setters and receives isRead together with the row's date, icon,
        // score, hour and minute view IDs.
        setReadUI(
            context,
            holder,
            item.isRead,
            R.id.tv_date,
            R.id.iv,
            R.id.tv_sleep_score,
            R.id.tv_hour,
            R.id.tv_minute
        )
    }
}

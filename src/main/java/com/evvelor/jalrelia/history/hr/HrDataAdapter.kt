/*
 * Binds one stored heart-rate record to a history list row. It fills in the date, the average
 * rate, the duration split into hours, minutes and seconds, the star icon and the read styling.
 */
package com.evvelor.jalrelia.history.hr

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.HrData

class HrDataAdapter :
    BaseHistoryDataAdapter<HrData, BaseViewHolder>(R.layout.item_history_hr) {
    /**
     * measureDuration is split with integer arithmetic, so 3725 gives 1, 2 and 5. Units larger
     * than the duration are removed from the layout: 125 shows only minutes and seconds, and 45
     * shows only seconds.
     */
    override fun convert(holder: BaseViewHolder, item: HrData) {
        with(item) {
            holder.setText(R.id.tv_date, measureTime.toyMdHmString(context))
                .setText(R.id.tv_hr, avgHr.toString())
                .setText(R.id.tv_hour, (measureDuration / 3600).toString())
                .setText(R.id.tv_minute, (measureDuration / 60 % 60).toString())
                .setText(R.id.tv_sec, (measureDuration % 60).toString())
                .setVisible(R.id.tv_name, false)
                .setGone(R.id.tv_hour, measureDuration < 3600)
                .setGone(R.id.tv_unit0, measureDuration < 3600)
                .setGone(R.id.tv_minute, measureDuration < 60)
                .setGone(R.id.tv_unit1, measureDuration < 60)
                .setText(R.id.tv_name, deviceName)
                .setBackgroundResource(
                    R.id.star,
                    if (starFlag == 0) R.drawable.unstar else R.drawable.star
                )
        }
        // Passes the record's read flag to the base adapter's setReadUI, along with the date,
        // icon, rate and duration views it applies to.
        setReadUI(
            context,
            holder,
            item.isRead,
            R.id.tv_date,
            R.id.iv,
            R.id.tv_hr,
            R.id.tv_hour,
            R.id.tv_minute,
            R.id.tv_sec
        )
    }
}

/*
 * Binds one stored fetal heart-rate record to a history list row, showing its date, average rate,
 * a sound icon when hasSound is 1, the test duration split into hours, minutes and seconds, and a
 * star chosen by starFlag. Read styling is then handed to the base adapter.
 */
package com.evvelor.jalrelia.history.fhr

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.BabyToneData

class FetalHrDataAdapter : BaseHistoryDataAdapter<BabyToneData, BaseViewHolder>(
    R.layout.item_history_fetal_hr ) {
    override fun convert(holder: BaseViewHolder, item: BabyToneData) {
        // testDuration is in seconds, so 3725 shows 1, 2 and 5, while 45 hides the hour and minute
        // fields with their units and shows only 5. Any starFlag other than 0 shows the star.
        holder.setText(R.id.tv_date, item.measureTime.toyMdHmString(context))
            .setText(R.id.tv_hr, "${item.averageHr}")
            .setVisible(R.id.iv,item.hasSound == 1)
            .setText(R.id.tv_hour, "${item.testDuration / 60 / 60}")
            // minutes left over after whole hours
            .setText(R.id.tv_minute, "${item.testDuration / 60 % 60}")
            .setText(R.id.tv_sec, "${item.testDuration % 60}")
            .setVisible(R.id.tv_name,false)
            .setGone(R.id.tv_hour,item.testDuration < 60 * 60)
            .setGone(R.id.tv_unit0,item.testDuration < 60 * 60)
            .setGone(R.id.tv_minute,item.testDuration < 60)
            .setGone(R.id.tv_unit1,item.testDuration < 60)
            .setText(R.id.tv_name,item.deviceName)
            .setBackgroundResource(
                R.id.star,
                if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
            )

        // Runs after all the text is set, passing isRead and the date, icon, rate and duration
        // view ids to the base class's setReadUI.
        setReadUI(context,holder,item.isRead,R.id.tv_date,R.id.iv2,R.id.tv_hr,
            R.id.tv_hour,R.id.tv_minute,R.id.tv_sec)
    }
}

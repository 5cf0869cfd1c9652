/*
 * Fills each history list row from one stored clip record, showing its alarm count, average rate,
 * formatted measure time and a star or unstar icon. The time format also depends on what
 * codeIsSanR returns for the record's branch code. The base adapter's setReadUI then styles the
 * listed views by the record's read flag.
 */
package com.evvelor.jalrelia.history.bbclip

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.common.util.kt.toMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.BbClipData

class BbClipAdapter: BaseHistoryDataAdapter<BbClipData, BaseViewHolder>(R.layout.item_history_bb_clip) {
    override fun convert(holder: BaseViewHolder, item: BbClipData) {
        holder.setText(R.id.tv_alarm_value, item.alarmTimes.toString())
            .setText(R.id.tv_rr_value, item.avgRate.toString())
            .setText(R.id.tv_date, item.measureTime.toMdHmString(context, item.branchCode.codeIsSanR()))
            .setBackgroundResource(R.id.star, if (item.isStar) R.drawable.star else R.drawable.unstar)

        setReadUI(context, holder, item.isRead, R.id.tv_date, R.id.iv_more, R.id.tv_alarm_value, R.id.tv_rr_value)
    }
}

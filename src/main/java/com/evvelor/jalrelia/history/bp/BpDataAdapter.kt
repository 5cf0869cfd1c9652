/*
 * Fills each item_history_bp row from one BpData record, showing the formatted measure time, the
 * "sys/dia" text, the pulse and a star icon. A dot is tinted with the colour bpColor returns for
 * the record's bpStandard, sys and dia. The row's read styling is then applied through setReadUI.
 */
package com.evvelor.jalrelia.history.bp

import android.content.res.ColorStateList
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.BpData

class BpDataAdapter : BaseHistoryDataAdapter<BpData, BaseViewHolder>(R.layout.item_history_bp) {
    override fun convert(holder: BaseViewHolder, item: BpData) {
        // tv_avg and tv_level are shown only when dataType is 1. tv_name gets the device name but
        // stays invisible. A starFlag of 0 shows unstar, and any other value shows star.
        holder.setText(R.id.tv_date, context.run { item.measureTime.toyMdHmString(this) })
            .setText(R.id.tv_bp_value, "${item.sys}/${item.dia}")
            .setText(R.id.tv_pr_value, item.pulseRate.toString())
            .setGone(R.id.tv_avg, item.dataType != 1)
            .setGone(R.id.tv_level, item.dataType != 1)
            .setVisible(R.id.tv_name, false)
            .setText(R.id.tv_name, item.deviceName)
            .setBackgroundResource(
                R.id.star, if (item.starFlag == 0) R.drawable.unstar
                else R.drawable.star
            )
        holder.getView<View>(R.id.view_bp_point).setBackgroundTintList(
            ColorStateList.valueOf(
                context.colorCompat(
                    bpColor(item.bpStandard, item.sys, item.dia)
                )
            )
        )
        // Passes isRead along with the ids of the views whose styling depends on it.
        setReadUI(context, holder, item.isRead, R.id.tv_date, R.id.iv, R.id.tv_bp_value, R.id.tv_pr_value)
    }
}

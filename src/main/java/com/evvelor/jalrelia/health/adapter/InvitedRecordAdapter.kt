/*
 * Fills each invitation-record row with two pieces of text. The first is a localized message
 * chosen by event type, with the email inserted in blue HTML. The second is the event time.
 */
package com.evvelor.jalrelia.health.adapter

import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.health.InviteRecord
import com.evvelor.common.util.kt.toDateString
import com.evvelor.jalrelia.R

class InvitedRecordAdapter(layoutResId: Int) : BaseQuickAdapter<InviteRecord, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InviteRecord) {
        // Stays empty for any event type outside 1 to 4, so such a row gets blank message text
        // rather than stale text.
        var format = ""
        // The font tag is what Html.fromHtml turns into the blue color around the email.
        val email = "<font color=\'#3784FB\'>" + item.email + "</font>"
        // Types 1 to 3 use the tip string with the same number, while type 4 uses tip 5. Each
        // template takes the colored email as its format argument.
        when (item.eventType) {
            1 -> {
                val content1 = context.getString(com.evvelor.common.R.string.invited_record_tip_1)
                format = String.format(content1, email)
            }
            2 -> {
                val content2 = context.getString(com.evvelor.common.R.string.invited_record_tip_2)
                format = String.format(content2, email)
            }
            3 -> {
                val content3 = context.getString(com.evvelor.common.R.string.invited_record_tip_3)
                format = String.format(content3, email)
            }
            4 -> {
                val content5 = context.getString(com.evvelor.common.R.string.invited_record_tip_5)
                format = String.format(content5, email)
            }
            else -> {

            }
        }
        // fromHtml parses the tag markup, so the row shows colored text and not the raw tags.
        holder.getView<AppCompatTextView>(R.id.content).text = Html.fromHtml(format)
        // Shows the full timestamp down to seconds in year-month-day order.
        holder.getView<AppCompatTextView>(R.id.time).text = item.eventDate.toDateString("yyyy-MM-dd HH:mm:ss")
    }
}

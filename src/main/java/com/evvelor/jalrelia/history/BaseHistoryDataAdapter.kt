/*
 * Base class for history list adapters that restyles a row's date, arrow icon and value texts by
 * whether the record has been read.
 */
package com.evvelor.jalrelia.history

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.R

/**
 * 父类
 **/
abstract class BaseHistoryDataAdapter<T : Any, VH : BaseViewHolder>(
    layoutResId: Int
) : BaseQuickAdapter<T, VH>(layoutResId) {

    /**
     * Call this after the row's views exist. Both branches set explicit values, so a recycled
     * holder is fully restyled whatever state it showed before.
     */
    fun setReadUI(
        context: Context,
        helper: BaseViewHolder,
        isRead: Boolean,
        tvDateResId: Int,
        ivRightResId: Int,
        vararg tvValueResId: Int
    ) {
        helper.getView<TextView>(tvDateResId)
            .setTextColor(if (isRead) context.getColor(R.color.color_9ca3af) else context.getColor(R.color.color_111827))
        // The grey arrow for read rows comes from the user module's resources, and the unread
        // arrow from baselib's.
        helper.getView<ImageView>(ivRightResId)
            .setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    if (isRead) com.jalrelia.user.R.drawable.ic_right_big_grey else R.drawable.ic_right_big
                )
            )
        // An empty vararg changes only the date and the arrow. Each listed id gets the read or
        // unread value colour.
        tvValueResId.forEach {
            helper.getView<TextView>(it).setTextColor(if (isRead) context.getColor(R.color.color_6b7280) else context.getColor(R.color.color_111827))
        }
    }
}

/*
 * Gives tree-style history lists built on BaseNodeProvider the same read-state row styling as
 * BaseHistoryDataAdapter, with the same colours and arrow icons.
 */
package com.evvelor.jalrelia.history

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.R

abstract class BaseHistoryDataNodeAdapter : BaseNodeProvider() {

    /**
     * The date text, the arrow and every value text are set in both states, so a reused holder
     * never keeps its previous look.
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
        // The branch chooses the whole drawable lookup. The read arrow is taken from the user
        // module's resources and the unread arrow from baselib's.
        helper.getView<ImageView>(ivRightResId)
            .setImageDrawable(
                if (isRead)
                    AppCompatResources.getDrawable(
                        context,
                        com.jalrelia.user.R.drawable.ic_right_big_grey
                    )
                else
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_right_big
                    )
            )
        // If no value ids are passed, only the date and the arrow are restyled.
        tvValueResId.forEach {
            helper.getView<TextView>(it).setTextColor(if (isRead) context.getColor(R.color.color_6b7280) else context.getColor(R.color.color_111827))
        }
    }
}

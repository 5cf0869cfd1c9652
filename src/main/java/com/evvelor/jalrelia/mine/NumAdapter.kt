/*
 * Binds each rating-grid cell: the number text always, and both images only while isSelect is
 * true; the popup flips that flag and notifies the row to move the highlight.
 */
package com.evvelor.jalrelia.mine

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter

class NumAdapter : BaseHistoryDataAdapter<NumData, BaseViewHolder>(R.layout.item_nps_num) {

    override fun convert(holder: BaseViewHolder, item: NumData) {
        holder.setText(R.id.tv_num,item.num)
            .setGone(R.id.iv1,!item.isSelect)
            .setGone(R.id.iv2,!item.isSelect)
            .setImageResource(R.id.iv1,item.imageResId1)
            .setImageResource(R.id.iv2,item.imageResId2)
    }
}

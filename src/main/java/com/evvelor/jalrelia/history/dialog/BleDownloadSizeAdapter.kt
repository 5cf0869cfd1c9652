/*
 * Binds each file-size entry to a list row, showing its category text followed by a colon, and its
 * count as text.
 */
package com.evvelor.jalrelia.history.dialog

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.ble.BleDownloadFileSizeUM
import com.evvelor.jalrelia.R

class BleDownloadSizeAdapter(layoutResId: Int, data: MutableList<BleDownloadFileSizeUM>) :
    BaseQuickAdapter<BleDownloadFileSizeUM, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BleDownloadFileSizeUM) {
        // item.category is passed to getString as a string resource id, so it must name an
        // existing string resource.
        holder.getView<TextView>(R.id.tv_category).text = context.getString(item.category) + ":"
        holder.setText(R.id.tv_number, item.number.toString())
    }
}

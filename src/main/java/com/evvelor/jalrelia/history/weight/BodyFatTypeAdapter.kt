/*
 * Binds a BodyFatType to a metric tile showing its label, value and unit. The selection flag
 * drives the look: a selected tile gets white text and a gradient background, while the others get
 * gray text and a plain background. Zero values are shown as "--", including "a:b" pairs where
 * both parts are zero.
 */
package com.evvelor.jalrelia.history.weight

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.jalrelia.R

class BodyFatTypeAdapter : BaseQuickAdapter<BodyFatType, BaseViewHolder>(
    R.layout.item_weight_data
) {
    override fun convert(holder: BaseViewHolder, item: BodyFatType) {
        holder.getView<TextView>(R.id.tv_data_label).apply {
            text = item.name
            setTextColor(
                this@BodyFatTypeAdapter.context.colorCompat(
                    if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_9ca3af
                )
            )
        }
        holder.getView<TextView>(R.id.tv_weight_value).apply {

            // A value containing a colon is split into two numbers, and both must parse as floats.
            // For example, "0:00" gives 0 and 0 and shows "--", while "1:30" is shown as is.
            if (item.value.contains(":")) {
                var list = item.value.split(":")
                text = if (list[0].toFloat() == 0f && list[1].toFloat() == 0f) {
                    "--"
                } else {
                    item.value
                }
            } else {
                // A plain value must parse as a float; "0.0" shows "--".
                text = if (item.value.toFloat() == 0f) {
                    "--"
                } else {
                    item.value
                }
            }
            // Type 5 values above 100 are also replaced by "--". This check runs after the
            // branches above, so it overrides their text.
            if(item.type == 5 && item.value.toFloat() > 100){
                text = "--"
            }
            setTextColor(
                this@BodyFatTypeAdapter.context.colorCompat(
                    if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_374151
                )
            )
        }
        holder.getView<TextView>(R.id.tv_weight_unit).apply {
            text = item.unit
            setTextColor(
                this@BodyFatTypeAdapter.context.colorCompat(
                    if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_9ca3af
                )
            )
        }

        // The background is set on every bind so that a recycled row doesn't keep the previous
        // item's selection look.
        holder.itemView.background = context.drawable(
            if (item.isSelect) R.drawable.btn_bg_gradient else R.drawable.btn_bg_color_weight
        )
    }
}

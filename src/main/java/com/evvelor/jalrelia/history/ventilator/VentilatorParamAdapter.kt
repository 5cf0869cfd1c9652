/*
 * Binds VentilatorParamItem rows into the item_weight_data layout, which shows a label, a value
 * and a unit. Selection drives every color: selected items get white text and a gradient
 * background, and the rest get gray text and a plain background. The value's format depends on the
 * parameter. Score shows as an integer, duration as hours and minutes, and other parameters as a
 * Float or a placeholder.
 */
package com.evvelor.jalrelia.history.ventilator

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.toHm
import com.evvelor.jalrelia.R

class VentilatorParamAdapter :
    BaseQuickAdapter<VentilatorParamItem, BaseViewHolder>(R.layout.item_weight_data) {

    override fun convert(holder: BaseViewHolder, item: VentilatorParamItem) {
        holder.getView<TextView>(R.id.tv_data_label).apply {
            text = context.getString(item.param.display)
            setTextColor(
                colorCompat(
                    context,
                    if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_9ca3af
                )
            )
        }

        holder.getView<TextView>(R.id.tv_weight_value).apply {
            setTextColor(
                colorCompat(
                    context,
                    if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_374151
                )
            )
        }

        holder.getView<TextView>(R.id.tv_weight_unit).apply {
            when (item.param) {
                VentilatorParam.SCORE -> {
                    // Score drops its fraction, so 87.6 shows as 87.
                    holder.getView<TextView>(R.id.tv_weight_value).text = item.value.toInt().toString()
                    text = context.getString(item.param.unit)
                }
                VentilatorParam.DURATION -> {
                    // Duration is split by toHm into hours and minutes and written inline in the
                    // value view, so the unit view is left blank.
                    val (h, m) = item.value.toInt().toHm()
                    holder.getView<TextView>(R.id.tv_weight_value).text = "${h}h${m}min"
                    text = ""
                }
                else -> {
                    // A value of exactly -1 shows as "--". Any other value prints in Float form,
                    // so 3 shows as 3.0.
                    holder.getView<TextView>(R.id.tv_weight_value).text = if (item.value == -1f) "--" else item.value.toString()
                    text = context.getString(item.param.unit)
                }
            }

            setTextColor(
                colorCompat(
                    context,
                    if (item.isSelect) com.evvelor.baselib.R.color.color_white else com.evvelor.baselib.R.color.color_9ca3af
                )
            )
        }

        // The background is set on every bind, so a recycled row never keeps the previous item's
        // selection look.
        holder.itemView.background = context.drawable(if (item.isSelect) R.drawable.btn_bg_gradient else R.drawable.btn_bg_color_weight)
    }

}

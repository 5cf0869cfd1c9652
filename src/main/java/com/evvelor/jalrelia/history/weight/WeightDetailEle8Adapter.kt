/*
 * Shows one body-composition component per row: its name, its value, its unit, and the label of
 * the section its value falls in. The caller supplies an OnSelectListener for row taps and sets
 * selectPosition to highlight one row, and each change to selectPosition redraws the whole list.
 * The selected row gets a highlight background with white text. Other rows are tinted with their
 * section's color at low alpha, or get a plain grey when the component has no sections or is
 * ObesityLevel.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Context
import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.utils.fat.BodyComponent
import com.evvelor.jalrelia.utils.fat.BodyComponentSegmentUM

class WeightDetailEle8Adapter(
    context: Context,
    list: MutableList<BodyComponentSegmentUM>,
    private val isNightMode: Boolean = false
) :
    BaseRecyclerAdapter<BodyComponentSegmentUM>(context, R.layout.item_weight_detail, list) {
    private val mContext = context

    /**
     * Must be assigned before any row is tapped, because the click handler reads it without a
     * check and an unset lateinit throws.
     */
    lateinit var listener: OnSelectListener
    /**
     * Row index as a decimal string, or empty for no selection; for example "2" highlights the
     * third row. A non-numeric value makes convert throw on toInt.
     */
    var selectPosition = ""
        set(value) {
            field = value
            // Full refresh so the previously highlighted row is repainted as well as the new one.
            notifyDataSetChanged()
        }

    interface OnSelectListener {
        fun click(relativeLayout: RelativeLayout, position: Int)
    }

    override fun convert(holder: BaseRecyclerHolder, item: BodyComponentSegmentUM, position: Int) {
        val itemHistoryDetailsLabel = holder.getView<android.view.View>(R.id.item_history_details_label) as TextView
        val itemHistoryDetailsValues = holder.getView<android.view.View>(R.id.item_history_details_values) as TextView
        val itemHistoryDetailsUnit = holder.getView<android.view.View>(R.id.item_history_details_unit) as TextView
        val itemHistoryDetailsRemark = holder.getView<android.view.View>(R.id.item_history_details_remark) as TextView

        itemHistoryDetailsLabel.text = mContext.getString(item.component.componentName)
        // The label of the section the value falls in. Left empty when the component has no section
        // labels and for ObesityLevel, which never shows a remark.
        itemHistoryDetailsRemark.text =
            if (item.segmentDesArray.isNotEmpty() && item.component != BodyComponent.ObesityLevel) mContext.getString(
                item.segmentDesArray[item.index]
            ) else ""

        itemHistoryDetailsValues.text = item.getComponentValue()
        itemHistoryDetailsUnit.text = item.unit

        val itemLayout = holder.getView<android.view.View>(R.id.item_history_details_linear) as RelativeLayout
        // Hands the listener the row view and the position captured when this row was bound.
        itemLayout.setOnClickListener {
            listener.click(itemLayout, position)
        }

        if (!selectPosition.isNullOrEmpty() && selectPosition.toInt() == position) {
            itemLayout.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    com.evvelor.baselib.R.color.color_3ea0e9
                )
            )
            itemHistoryDetailsRemark.setTextColor(Color.WHITE)
            itemHistoryDetailsLabel.setTextColor(Color.WHITE)
            itemHistoryDetailsValues.setTextColor(Color.WHITE)
        } else {
            // A segmentSize of 0 means there is no section data, so segmentColors is not indexed.
            if (item.segmentSize != 0 && item.component != BodyComponent.ObesityLevel) {
                // item.index picks the same section whose label was taken from segmentDesArray
                // above.
                val segmentColor = ContextCompat.getColor(mContext, item.segmentColors[item.index])
                itemLayout.setBackgroundColor(segmentColor)
                // Alpha is out of 255 on the background drawable: 10 (about 4%) by day and 30
                // (about 12%) at night, so the section color shows only as a faint tint.
                itemLayout.background.alpha = if (isNightMode) 30 else 10
                itemHistoryDetailsRemark.setTextColor(segmentColor)
            } else {
                itemLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        com.evvelor.baselib.R.color.color_f6f6f6
                    )
                )
            }
            // Reset on every bind so a row that was drawn as selected earlier does not keep white
            // label and value text.
            itemHistoryDetailsLabel.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.evvelor.baselib.R.color.color_4e596f
                )
            )
            itemHistoryDetailsValues.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.evvelor.baselib.R.color.color_4e596f
                )
            )
        }
    }
}

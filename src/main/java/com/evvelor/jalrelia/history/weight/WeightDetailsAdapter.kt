/*
 * Shows prebuilt WeightDetailsItem rows, copying their name, value, remark and unit straight into
 * the row's text views. Selection works like the component adapter: selectPosition holds the
 * highlighted index as a string, and the OnSelectListener receives taps. Unselected rows that have
 * a remark get a translucent background in the item's own hex color. Rows without a remark get
 * plain grey.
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

class WeightDetailsAdapter(
    context: Context,
    list: MutableList<WeightDetailsItem>,
    private val isNightMode: Boolean = false
) :
    BaseRecyclerAdapter<WeightDetailsItem>(context, R.layout.item_weight_detail, list) {
    private val mContext = context

    /**
     * Must be set before any tap, because the click handler uses it without a check.
     */
    lateinit var listener: OnSelectListener
    /**
     * Decimal row index, or empty for no selection; each assignment refreshes every row.
     */
    var selectPosition = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnSelectListener {
        fun click(relativeLayout: RelativeLayout, position: Int)
    }

    override fun convert(holder: BaseRecyclerHolder, item: WeightDetailsItem, position: Int) {
        val itemHistoryDetailsLabel = holder.getView<android.view.View>(R.id.item_history_details_label) as TextView
        val itemHistoryDetailsValues = holder.getView<android.view.View>(R.id.item_history_details_values) as TextView
        val itemHistoryDetailsUnit = holder.getView<android.view.View>(R.id.item_history_details_unit) as TextView
        val itemHistoryDetailsRemark = holder.getView<android.view.View>(R.id.item_history_details_remark) as TextView

        itemHistoryDetailsLabel.text = item.name
        itemHistoryDetailsValues.text = item.values
        itemHistoryDetailsRemark.text = item.remark
        itemHistoryDetailsUnit.text = item.unit

        val itemLayout = holder.getView<android.view.View>(R.id.item_history_details_linear) as RelativeLayout
        itemLayout.setOnClickListener {
            listener.click(itemLayout, position)
        }

        // When non-empty, selectPosition must parse as an Int, or toInt throws.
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
            if (item.remark.isEmpty()) {
                itemLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        com.evvelor.baselib.R.color.color_f6f6f6
                    )
                )
            } else {
                // set bg color
                val bgColor = if (isNightMode) "#4D" else "#1A"
                // item.color must be six hex digits without '#'. With "FF8800" this parses
                // "#1AFF8800", whose alpha 0x1A is 26 of 255 (about 10%) by day; at night it is
                // 0x4D, which is 77 (about 30%).
                itemLayout.setBackgroundColor(Color.parseColor(bgColor + item.color))
            }
            // Runs even for rows without a remark, so item.color must still be valid hex there,
            // since parseColor throws IllegalArgumentException on an empty or malformed value.
            itemHistoryDetailsRemark.setTextColor(Color.parseColor("#" + item.color))
            // Reset on every bind so a row that was selected before loses its white text.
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

/*
 * Binds one comparison row per WlComparisonDto: a title with its unit, a start bar and an end bar
 * whose widths scale with the values, and a change label styled by getComparisonImg. The adapter
 * position decides the rest: getUnitStr gives the unit text, getF5Position decides whether values
 * are weights converted to the user's unit, and getComparisonResult picks the reference maximum
 * for the bar width. The list must therefore follow the row order WeightCompareActivity builds,
 * with at most 17 rows, because position 17 or higher would index past the 17-entry maximum table.
 * Texts, widths and visibilities are all set again on each bind, so a recycled row keeps none of
 * them from an earlier item.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.data.bodyfat.WlComparisonDto
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.getScreen
import com.evvelor.common.util.string.toDoubleX
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.evvelor.jalrelia.utils.fat.getComparisonImg

class ComparisonAdapter(
    private val mContext: Context,
    list: MutableList<WlComparisonDto>
) : BaseRecyclerAdapter<WlComparisonDto>(mContext, R.layout.item_data_comparison, list) {
    override fun convert(
        holder: BaseRecyclerHolder,
        item: WlComparisonDto,
        position: Int
    ) {

        val tvThisTime = holder.getView<TextView>(R.id.item_comparison_title)!!
        val tvBule = holder.getView<TextView>(R.id.item_comparison_blue)!!
        val tvRed = holder.getView<TextView>(R.id.item_comparison_red)!!
        val tvChange = holder.getView<TextView>(R.id.item_comparison_value)!!
        val linear = holder.getView<LinearLayout>(R.id.linear_item)!!
        val imgCompare = holder.getView<ImageView>(R.id.item_comparison_img)!!
        val txBule = holder.getView<TextView>(R.id.item_comparison_blue_value)!!
        val txRed = holder.getView<TextView>(R.id.item_comparison_red_value)!!

        val unitStr = getUnitStr(mContext, position)
        // Positions 2 and 14 have an empty unit, so they get no suffix instead of an empty "()";
        // position 1, for example, gives the title followed by "(%)".
        val unitSuffix = if (position == 2 || position == 14) {
            unitStr
        } else {
            "($unitStr)"
        }
        tvThisTime.text = mContext.getString(item.title) + unitSuffix

        // Weight positions are shown converted to the user's weight unit, and the other positions
        // are rounded by DataUtils.retainTheDecimal as stored.
        val dataStart = UnitUtils.changeWeightNoUnitDouble(item.dataStart)
        val dataEnd = UnitUtils.changeWeightNoUnitDouble(item.dataEnd)
        if (getF5Position(position)) {
            // Each value goes both into the bar (tv) and into the label beside it (tx); which of
            // the two stays visible is decided after the labels are measured further down.
            tvBule.text = dataStart
            txBule.text = dataStart
            tvRed.text = dataEnd
            txRed.text = dataEnd
        } else {
            tvBule.text = DataUtils.retainTheDecimal(item.dataStart)
            txBule.text = DataUtils.retainTheDecimal(item.dataStart)
            tvRed.text = DataUtils.retainTheDecimal(item.dataEnd)
            txRed.text = DataUtils.retainTheDecimal(item.dataEnd)
        }
        val lpThisTime: ViewGroup.LayoutParams = tvThisTime.layoutParams
        val lpBle: ViewGroup.LayoutParams = tvBule.layoutParams
        val lpRed: ViewGroup.LayoutParams = tvRed.layoutParams
        val dataChange = tvChange.layoutParams
        val lpRef: ViewGroup.LayoutParams = linear.layoutParams
        // Column widths: the title and the change each take 0.25 of getScreen(true) and the bar
        // container takes 0.5, and the two bar widths inside it come from getComparisonResult.
        lpThisTime.width = (mContext.getScreen(true) * 0.25).toInt()
        tvThisTime.layoutParams = lpThisTime
        lpBle.width = getComparisonResult(mContext, item.dataStart.toDoubleX(), position)
        tvBule.layoutParams = lpBle

        // UNSPECIFIED specs measure the tx labels at their natural text width, which is then
        // compared with the bar width, so the texts must already be set before this measure.
        val w =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        txBule.measure(w, h)
        txRed.measure(w, h)
        lpRed.width = getComparisonResult(mContext, item.dataEnd.toDoubleX(), position)
        tvRed.layoutParams = lpRed
        dataChange.width = (mContext.getScreen(true) * 0.25).toInt()
        lpRef.width = (mContext.getScreen(true) * 0.5).toInt()
        tvChange.layoutParams = dataChange
        linear.layoutParams = lpRef

        val value = item.value
        // No change and one side missing: show placeholder instead of bars
        if (value.toDoubleX() == 0.0 && (item.dataStart.toDoubleX() == 0.0 || item.dataEnd.toDoubleX() == 0.0)
        ) {
            // Clears any compound drawable left on a recycled row and shows imgCompare in place of
            // both bars and both outer labels.
            tvChange.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvChange.text = "- -"
            tvChange.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.evvelor.baselib.R.color.color_bec2cd
                )
            )
            imgCompare.visibility = View.VISIBLE
            tvBule.visibility = View.GONE
            tvRed.visibility = View.GONE
            txBule.visibility = View.GONE
            txRed.visibility = View.GONE
        } else {
            if (getF5Position(position)) {
                // Weight changes go through DataUtils.getCalculate before unit conversion; the
                // unit follows the number directly, without parentheses.
                tvChange.text = UnitUtils.changeWeightNoUnitDouble(DataUtils.getCalculate(value)) +
                        getUnitStr(mContext, position)
            } else {
                tvChange.text =
                    DataUtils.retainTheDecimal(value) + getUnitStr(mContext, position)
            }
            getComparisonImg(mContext, item.value.toDoubleX(), tvChange)
            imgCompare.visibility = View.GONE
            tvBule.visibility = View.VISIBLE
            tvRed.visibility = View.VISIBLE
            // Text that doesn't fit inside the bar is shown beside it instead
            if (lpBle.width - 10 < txBule.measuredWidth) {
                // Example: a bar 120 px wide and a label 130 px wide gives 120 - 10 = 110 < 130,
                // so the outer label shows and the bar text is cleared; the 10 px is slack kept
                // inside the bar.
                txBule.visibility = View.VISIBLE
                tvBule.text = ""
            } else {
                txBule.visibility = View.GONE
            }

            // Same fit test for the end bar, done independently, so one bar can show its text
            // inside while the other shows it beside.
            if (lpRed.width - 10 < txRed.measuredWidth) {
                txRed.visibility = View.VISIBLE
                tvRed.text = ""
            } else {
                txRed.visibility = View.GONE
            }
        }
    }

    // Bar width as a share of the screen width, scaled by each item's reference maximum and capped at 0.45
    private fun getComparisonResult(mContext: Context, tx: Double, position: Int): Int {
        // One reference maximum per position 0..16, and any value at or above it hits the 0.45
        // cap. Example: position 0 with value 75 gives 75 / 150 * 0.45 = 0.225 of getScreen(true),
        // which is 243 px for 1080. A value of 0 gives a zero-width bar.
        val umeUnit = intArrayOf(150, 50, 40, 90, 60, 4000, 30, 20, 50, 90, 60, 4, 75, 20, 20, 75, 100)
        val maximum = umeUnit[position]
        var r = tx / maximum * 0.45
        if (r > 0.45) {
            r = 0.45
        }
        return (mContext.getScreen(true) * r).toInt()
    }

    /**
     * Weight positions use the user's weight unit, rate rows "%", position 5 kcal, position 16
     * years, and positions 2 and 14 nothing. The same text is appended to the change label, so a
     * rate change reads as the number followed by %.
     */
    fun getUnitStr(mContext: Context, position: Int): String = when {
        getF5Position(position) -> UnitUtils.getUnitStr(mContext)
        position == 1 || position == 4 || position == 7 || position == 10 || position == 13 -> "%"
        position == 5 -> mContext.getString(com.evvelor.common.R.string.wl_kcal)
        position == 16 -> mContext.getString(com.evvelor.common.R.string.years_old)
        else -> ""
    }

    // Positions whose values are weights shown in the user's weight unit
    private fun getF5Position(position: Int): Boolean = position == 0 || position == 3 || position == 6 ||
            position == 8 || position == 9 || position == 11 || position == 12 || position == 15
}

/*
 * Acts as the popup marker for highlighted chart points, showing a value and the x label for that
 * point. refreshContent picks the text from isType: even types show the y value as a percentage,
 * and all other types show the integer held in the entry's data as a per-minute rate. It also
 * stores the point index and the rate, and getXOffset and getYOffset later read them to place the
 * popup.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.evvelor.lib.jalrelia.R
import com.zalrinix.o2smart.tool.LogUtils

import java.text.DecimalFormat

class ChartTextView(
    context: Context?,
    layoutResource: Int,
    private val lineData: LineData,
    private val isType: Int
) : MarkerView(context, layoutResource) {

    /**
     * Non-null assertion, so a null context throws here.
     */
    private var mContext: Context = context!!

    private var tvContent: TextView
    private  var position: Int = 0
    private val format: DecimalFormat = DecimalFormat("###")
    /**
     * Only the rate branch updates this, so for percentage types it keeps the last rate shown or
     * stays 0.
     */
    private var values : Int = 0
    private val offset = 15

    init {
        tvContent = findViewById<TextView>(R.id.tvContent)
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        position = e.xIndex

        var value: String?
        if (e.data == "vibrate_mark" || e.data == "invalid_mark") {
            value = ""
        } else if (!lineData.getDataSetByIndex(0).isHighlightEnabled) {
            value = ""
        } else {
            value = when (isType) {
                // SpO2 types show a percentage
                0, 2, 4, 6 -> {
                    val pr = format.format(e.`val`)
                    val date = lineData.xVals[position]
                    "$pr%\n$date"
                }
                // Pulse rate types show beats per minute
                else -> {
                    // The rate comes from the entry's data object, not its y value, and is parsed
                    // to an Int before and after "###" formatting.
                    values = Integer.parseInt(format.format(Integer.parseInt(e.data.toString())))
                    val date = lineData.xVals[position]
                    "$values/min\n$date"
                }
            }
        }
        LogUtils.e(this, "滑动：" + lineData.xVals[position])
        LogUtils.e(this, "数据PR：" + values)
        tvContent.text = value

        if (isType == 0 || isType == 1) {
            tvContent.setTextColor(Color.WHITE)
        }
    }

    override fun getXOffset(xpos: Float): Int {
        val count = lineData.xVals.size
        // Points in the right half appear to the left of the point; with 10 labels, position 5
        // gives -width and position 4 gives 0. A single-label chart always gives 0.
        return if (count / 2 <= position && count != 1) -width else 0
    }


    override fun getYOffset(ypos: Float): Int {
       // For odd types with a rate below 60, the popup is lifted by its own height.
       return if (values < 60 && isType%2 != 0) -height else 0
    }
}

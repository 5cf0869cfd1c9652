/*
 * Configures and feeds three live charts, one line chart for SpO2, one line chart for pulse rate
 * and one bar chart for motion, each showing a rolling window of TOTAL_POINTS samples.
 * initChartsSetting must run first, because it stores the context in mContext, which the drawing
 * methods and the x-axis formatter dereference with !!. Each drawCharts or drawMoving call pushes
 * one sample into a fixed buffer kept in the companion object, rebuilds the chart data from the
 * whole buffer and redraws. All state is static, so every chart of one kind shares a single
 * buffer.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting310.charts.BarChart
import com.github.mikephil.charting310.charts.BarLineChartBase
import com.github.mikephil.charting310.charts.LineChart
import com.github.mikephil.charting310.components.Legend
import com.github.mikephil.charting310.components.XAxis
import com.github.mikephil.charting310.components.YAxis
import com.github.mikephil.charting310.data.BarData
import com.github.mikephil.charting310.data.BarDataSet
import com.github.mikephil.charting310.data.BarEntry
import com.github.mikephil.charting310.data.Entry
import com.github.mikephil.charting310.data.LineData
import com.github.mikephil.charting310.data.LineDataSet
import com.github.mikephil.charting310.formatter.ValueFormatter
import com.github.mikephil.charting310.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting310.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting310.utils.ColorTemplate
import com.github.mikephil.charting310.utils.Utils
import com.zalrinix.o2smart.R

class ChartBabyUtils {

    companion object {
        private var mContext: Context? = null
        private val xVals = java.util.ArrayList<String>()
        /**
         * Sets the window width, the x-axis maximum, the forced label count and the motion
         * animation length. The three buffers below are sized from it once, when the companion is
         * initialized.
         */
        private var TOTAL_POINTS = 900f
        /**
         * Scratch list that drawCharts refills on every call. It is shared, so drawing calls must
         * not overlap.
         */
        private val entryList = ArrayList<Entry>()
        private val spo2PointsBytes = ByteArray(TOTAL_POINTS.toInt())
        private val prPointsBytes = IntArray(TOTAL_POINTS.toInt())
        private val mvPointsBytes = ByteArray(TOTAL_POINTS.toInt())

        /**
         * The order matters: both initCharts calls set mContext before any drawing can happen, and
         * the PR call also sets up chartMoving. The descriptions are placed last, reading the
         * viewport offsets after the axes have been configured.
         */
        fun initChartsSetting(context: Context, chartSpO2: LineChart, chartPr: LineChart, chartMoving: BarChart) {
            initCharts(context, true, chartSpO2, chartMoving)
            initCharts(context, false, chartPr, chartMoving)
            setChartDescription(context, chartSpO2, 0)
            setChartDescription(context, chartPr, 1)
            setChartDescription(context, chartMoving, 2)
        }

        /**
         * Rebuilds the whole chart on every sample instead of appending, because validity splits
         * the points into several data sets whose boundaries move as the window shifts.
         */
        fun drawCharts(isSPO2: Boolean, spO2Val: Byte, prVal: Int, lineChart: LineChart) {
            entryList.clear()
            lineChart.clearValues()
            lineChart.data = LineData()
            lineChart.invalidate()
            val data = lineChart.lineData
            val dataSets = data.dataSets
            if (isSPO2) {
                // Shifts the window left by one. The oldest sample at index 0 is dropped and the
                // new one takes index 899, so the newest point is always at the right edge.
                System.arraycopy(spo2PointsBytes, 1, spo2PointsBytes, 0, spo2PointsBytes.size - 1)
                spo2PointsBytes[spo2PointsBytes.size - 1] = spO2Val
                for (i in 0..spo2PointsBytes.size - 1) {
                    // Masking reads the byte as unsigned, so a signed byte of -6 becomes 250
                    // rather than -6.
                    val value = spo2PointsBytes[i].toInt() and 0xff
                    // The x values run from 1 to 900. The Boolean payload marks the sample as
                    // valid only when it is non-zero, and this flag later decides which data set
                    // the point joins.
                    entryList.add(Entry(i.toFloat() + 1, value.toFloat(), value != 0))
                }
            } else {
                System.arraycopy(prPointsBytes, 1, prPointsBytes, 0, prPointsBytes.size - 1)
                prPointsBytes[prPointsBytes.size - 1] = prVal
                for (i in 0..prPointsBytes.size - 1) {
                    // Pulse rate is kept as an Int, so no unsigned masking is needed here.
                    val value = prPointsBytes[i]
                    entryList.add(Entry(i.toFloat() + 1, value.toFloat(), value != 0))
                }
            }
            if (entryList.isEmpty()) return
            var lastEntry = entryList[0]
            // The data payload is always the Boolean set just above, so these casts hold.
            val firstSet = createRecordSet(lastEntry.data as Boolean)
            firstSet.addEntry(lastEntry)
            data.addDataSet(firstSet)
            if (entryList.size == 1) return
            // consecutive entries with the same validity share one data set
            for (j in 1..entryList.size - 1) {
                val currentEntry = entryList[j]
                if (lastEntry.data as Boolean == currentEntry.data as Boolean) {
                    // dataSets is the list held inside data, so it grows with each addDataSet, and
                    // size - 1 always picks the set that is still being extended.
                    val dataSet = data.getDataSetByIndex(dataSets.size - 1) as ILineDataSet
                    dataSet.addEntry(entryList[j])
                } else {
                    // A change in validity starts a new set. For example, samples 98, 0, 0, 97
                    // give a visible set holding 98, a hidden set holding the two zeros, and a
                    // visible set holding 97, so the line shows a gap where readings are missing.
                    val set = createRecordSet(currentEntry.data as Boolean)
                    set.addEntry(currentEntry)
                    data.addDataSet(set)
                }
                lastEntry = currentEntry
            }
            lineChart.invalidate()
        }

        /**
         * Needs mContext to have been set by initChartsSetting, or the !! below throws.
         */
        fun drawMoving(motion: Byte, barChart: BarChart) {
            val colorMotion = getColor(mContext!!, R.color.chart_motion)
            entryList.clear()
            barChart.clearValues()
            barChart.invalidate()
            // Uses the same rolling window as drawCharts, with the newest motion byte at the last
            // index.
            System.arraycopy(mvPointsBytes, 1, mvPointsBytes, 0, mvPointsBytes.size - 1)
            mvPointsBytes[mvPointsBytes.size - 1] = motion
            val entries = ArrayList<BarEntry>()
            for (i in 0..mvPointsBytes.size - 1) {
                val value = mvPointsBytes[i].toInt() and 0xff
                // Bars start at x = 0, while the line charts start at x = 1, and both lie within
                // the 0 to 900 x-axis range. Unsigned values from 0 to 255 match the motion
                // chart's fixed left and right axis range.
                entries.add(BarEntry(i.toFloat(), value.toFloat()))
            }
            val workerSet = BarDataSet(entries, "")
            workerSet.color = colorMotion
            workerSet.setDrawValues(false)
            workerSet.isHighlightEnabled = false
            // The shadow colour is set equal to the bar colour, so a shadow, if shown, cannot be
            // told apart from the bar.
            workerSet.barShadowColor = colorMotion
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(workerSet)
            val barData = BarData(dataSets)
            barChart.data = barData
            barChart.invalidate()
        }

        /**
         * Every set gets the same styling, and only its visibility differs. Setting isDrawLine to
         * false hides the runs of zero readings while keeping their x positions.
         */
        private fun createRecordSet(isDrawLine: Boolean): LineDataSet {
            val sPO2 = getColor(mContext!!, R.color.baby_green)
            val colorHightLine = getColor(mContext!!, R.color.dark_orange)
            val lineDataSet = LineDataSet(null, "")
            lineDataSet.isVisible = isDrawLine
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.color = sPO2
            lineDataSet.setCircleColor(Color.WHITE)
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            // A low cubic intensity keeps the Bezier smoothing close to the straight segments,
            // which limits overshoot between neighbouring samples.
            lineDataSet.cubicIntensity = 0.1f
            lineDataSet.lineWidth = 1f
            lineDataSet.setDrawCircles(false)
            lineDataSet.fillColor = ColorTemplate.getHoloBlue()
            lineDataSet.highLightColor = colorHightLine
            lineDataSet.valueTextColor = Color.WHITE
            lineDataSet.valueTextSize = 12f
            lineDataSet.setDrawValues(false)
            return lineDataSet
        }

        /**
         * Stores the context in the shared mContext used by the later drawing calls. Touch, drag
         * and zoom are switched off so the live window stays fixed.
         */
        private fun initCharts(context: Context, isSPO2: Boolean, spo2PrChart: LineChart, chartMotion: BarChart) {
            mContext = context
            val colorXaxis = getColor(mContext!!, R.color.line_grey)

            xVals.clear()
            spo2PrChart.isTouchEnabled = false
            spo2PrChart.isDragEnabled = false
            spo2PrChart.isScaleEnabled = false
            spo2PrChart.setDrawGridBackground(false)
            spo2PrChart.setPinchZoom(false)

            // create a data object with the data sets
            val data = LineData()
            data.setValueTextColor(Color.WHITE)

            // add empty data
            spo2PrChart.data = data

            // get the legend
            val l = spo2PrChart.legend
            l.form = Legend.LegendForm.LINE
            l.formSize = 0f
            l.textColor = Color.WHITE

            val xAxis = spo2PrChart.xAxis
            xAxis.textColor = Color.BLACK
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The x range of 0 to 900 covers every entry x from 1 to 900. The empty formatter
            // hides the labels that the large label count would otherwise draw.
            xAxis.axisMaximum = TOTAL_POINTS
            xAxis.axisMinimum = 0f
            xAxis.setValueFormatter(spo2PrEmptyValue)
            xAxis.setLabelCount(TOTAL_POINTS.toInt())
            xAxis.setDrawGridLines(false)
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.isEnabled = true

            val leftAxis = spo2PrChart.axisLeft
            // A fixed width of 30 on both sides keeps the plot areas of the three charts aligned
            // with one another.
            leftAxis.maxWidth = 30f
            leftAxis.minWidth = 30f
            leftAxis.axisMinimum = 1f
            leftAxis.textColor = Color.BLACK
            // SpO2 uses a 70 to 100 range. Pulse rate uses 50 to 230 with four forced, evenly
            // spaced labels: 50, 110, 170 and 230.
            if (isSPO2) {
                leftAxis.axisMaximum = 100f
                leftAxis.axisMinimum = 70f
                leftAxis.setLabelCount(4)
            } else {
                leftAxis.axisMaximum = 230f
                leftAxis.axisMinimum = 50f
                leftAxis.setLabelCount(4, true)
            }
            leftAxis.setDrawGridLines(true)
            leftAxis.gridColor = colorXaxis

            val rightAxis = spo2PrChart.axisRight
            rightAxis.maxWidth = 30f
            rightAxis.minWidth = 30f
            rightAxis.axisMinimum = 1f
            rightAxis.textColor = Color.BLACK
            rightAxis.setValueFormatter(spo2PrEmptyValue)
            rightAxis.gridLineWidth = 1.0f
            rightAxis.setDrawGridLines(false)
            if (!isSPO2) {
                rightAxis.setLabelCount(2)
                // The motion chart is set up only in the PR pass, so it is configured once even
                // though both initCharts calls receive it.
                makeMovementWave(chartMotion)
            }
        }

        /**
         * Unlike the line charts, this chart allows touch, drag and horizontal scaling, but not
         * vertical scaling.
         */
        private fun makeMovementWave(chartMotion: BarChart) {
            val colorXaxis = getColor(mContext!!, R.color.line_grey)
            getColor(mContext!!, R.color.light_blue)

            chartMotion.setDrawBarShadow(false)
            chartMotion.isDoubleTapToZoomEnabled = false
            chartMotion.isHighlightPerDragEnabled = true
            chartMotion.isTouchEnabled = true
            chartMotion.isDragEnabled = true
            chartMotion.isScaleEnabled = true
            chartMotion.isScaleYEnabled = false
            // Renders the chart on a hardware layer, using the chart renderer's paint for the
            // layer.
            chartMotion.setLayerType(View.LAYER_TYPE_HARDWARE, chartMotion.renderer.paintRender)
            chartMotion.setDrawBorders(true)
            chartMotion.borderColor = colorXaxis
            chartMotion.borderWidth = 0.5f
            chartMotion.setDrawGridBackground(false)

            val xAxis = chartMotion.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textSize = 12f
            xAxis.textColor = Color.BLACK
            xAxis.axisMaximum = TOTAL_POINTS
            xAxis.axisMinimum = 0f
            // Forcing exactly two labels puts them at 0 and 900, which are the only values that
            // movingEmptyValue names.
            xAxis.setLabelCount(2, true)
            xAxis.setDrawGridLines(false)
            xAxis.gridColor = colorXaxis
            xAxis.setDrawAxisLine(true)
            xAxis.axisLineColor = colorXaxis
            xAxis.setValueFormatter(movingEmptyValue)

            val leftAxis = chartMotion.axisLeft
            leftAxis.isEnabled = true
            leftAxis.spaceTop = 1f
            leftAxis.setDrawGridLines(false)
            leftAxis.isGranularityEnabled = false
            leftAxis.setDrawAxisLine(false)
            leftAxis.axisMaximum = 255f
            leftAxis.axisMinimum = 0f
            leftAxis.maxWidth = 30f
            leftAxis.minWidth = 30f
            leftAxis.setValueFormatter(spo2PrEmptyValue)

            val rightAxis = chartMotion.axisRight
            rightAxis.isEnabled = true
            rightAxis.setDrawGridLines(false)
            rightAxis.isGranularityEnabled = false
            rightAxis.setDrawAxisLine(false)
            rightAxis.maxWidth = 30f
            rightAxis.minWidth = 30f
            rightAxis.axisMaximum = 255f
            rightAxis.axisMinimum = 0f
            rightAxis.setValueFormatter(spo2PrEmptyValue)

            chartMotion.data = BarData()
            // The animation length in milliseconds is taken from TOTAL_POINTS, giving 900 ms.
            chartMotion.animateX(TOTAL_POINTS.toInt())

            val legend = chartMotion.legend
            legend.form = Legend.LegendForm.SQUARE
            legend.formSize = 0f
            legend.textSize = 13f
            legend.textColor = Color.BLACK
            chartMotion.invalidate()
        }

        /**
         * Returns an empty label for every value, hiding axis text while keeping the axis spacing.
         */
        private val spo2PrEmptyValue = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }

        /**
         * Labels only the two ends of the motion x-axis, the oldest edge at 0 and the current edge
         * at TOTAL_POINTS, and leaves every other position blank.
         */
        private val movingEmptyValue = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) {
                    mContext!!.getString(R.string.quarter_ago)
                } else if (value == TOTAL_POINTS) {
                    mContext!!.getString(R.string.now)
                } else {
                    ""
                }
            }
        }

        /**
         * chartType selects the text: 0 for SpO2, 1 for pulse rate, 2 for motion, and any other
         * value gives empty text.
         */
        private fun setChartDescription(context: Context, chart: BarLineChartBase<*>, chartType: Int) {
            val description = chart.description

            val text: String
            var offset = 0f
            when (chartType) {
                0 -> text = context.getString(R.string.baby_spo2_hint)
                1 -> text = context.getString(R.string.baby_pr_hint)
                2 -> {
                    text = context.getString(R.string.motion)
                    // For motion the offset equals half the axis width, which cancels the shift
                    // below. The text then starts at contentLeft, while the line charts' text
                    // starts 15 dp to the right of it.
                    offset = chart.axisLeft.maxWidth / 2
                }
                else -> text = ""
            }
            val tv = TextView(context)
            tv.text = text
            tv.textSize = 12f

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.typeface = description.typeface
            paint.textSize = description.textSize
            paint.color = description.textColor
            paint.textAlign = description.textAlign

            val x = chart.viewPortHandler.contentLeft() + Utils.convertDpToPixel((chart.axisLeft.maxWidth / 2 - offset))
            // Places the text 3 dp above the plot area, so it sits over the top edge of the chart
            // content.
            val y = chart.viewPortHandler.contentTop() - Utils.convertDpToPixel(3f)

            description.text = text
            // These settings are applied after the position has been computed, so the text draws
            // left-aligned at 12 sp in black.
            description.textAlign = Paint.Align.LEFT
            description.setPosition(x, y)
            description.textSize = 12f
            description.textColor = Color.BLACK
            LogUtils.e(this, "$x,$y")
        }

        /**
         * Thin wrapper around ContextCompat.getColor, which resolves the colour resource for the
         * given context.
         */
        fun getColor(context: Context, resId: Int): Int {
            return ContextCompat.getColor(context, resId)
        }
    }

}

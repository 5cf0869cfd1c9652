/*
 * Sets up and fills three linked charts for one sleep record: two line charts whose content is
 * chosen by an integer type code, and a bar chart of motion. drawCharts is the entry point. It
 * reads the chart height and, in PDF detail mode, derives layout values from it. A posted task
 * then builds each chart's axes, gradient shader, data and legend, and attaches one shared touch
 * listener to all three. Entries come from DataUtils lists on the HistoryDto, and x labels from
 * getTimeData. The last-built line data sets stay in static fields that initSearchClick later
 * reads, so it must run after drawCharts.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.config.CHART_MARK_HEIGHT
import com.zalrinix.o2smart.config.DETAILS_PDF_TYPE
import com.zalrinix.o2smart.widget.ChartTextView
import com.zalrinix.o2smart.widget.ChartViewTouchListener
import com.zalrinix.o2smart.widget.MovingChart
import com.zalrinix.o2smart.widget.Spo2HrChart

import java.util.ArrayList

/**
 * Only a companion object lives here, so all state below is static and shared by every caller in
 * the process.
 */
class ChartUtils {
    companion object {
        /**
         * Measured height of the SpO2 chart, set by initChartView and used as the end y of every
         * line gradient in initChartWave.
         */
        private var height = 0f
        /**
         * Gradient stop used only by type 5; it is recomputed only in PDF mode and otherwise keeps
         * its last value, which starts at 0.
         */
        private var bound = 0f
        /**
         * Vibration marker set, rebuilt on each makeChartData call, so after the SpO2 and pulse
         * charts are built it holds the pulse chart's set.
         */
        private var lineDataSetMove: LineDataSet? = null
        /**
         * SpO2 and pulse data sets from the most recent build, kept so initSearchClick can switch
         * their highlighting on and off later.
         */
        private var lineDataSetSpo2: LineDataSet? = null
        private var lineDataSetInvalidSpo2: LineDataSet? = null
        private var lineDataSetPr: LineDataSet? = null
        private var lineDataSetInvalidPr: LineDataSet? = null


        /**
         * Public entry. In PDF mode the work is posted to the SpO2 chart's queue, so it runs after
         * layout, when measuredHeight is no longer 0; otherwise it runs at once with whatever
         * height the view has.
         */
        fun drawCharts(
            activity: BaseActivity, historyDto: HistoryDto, spo2Int: Int, prInt: Int,
            spO2Chart: Spo2HrChart, hrChart: Spo2HrChart, movingChart: MovingChart
        ) {
            if (DETAILS_PDF_TYPE) {
                spO2Chart.post {
                    initChartView(activity, historyDto, spo2Int, prInt, spO2Chart, hrChart, movingChart)
                }
            } else {
                initChartView(activity, historyDto, spo2Int, prInt, spO2Chart, hrChart, movingChart)
            }
        }

        /**
         * Height and the PDF layout values must be set before initChartWave is reached, because
         * the shaders read height and type 5 reads bound.
         */
        private fun initChartView(
            act: BaseActivity, historyDto: HistoryDto, spo2Int: Int, prInt: Int,
            spo2Chart: Spo2HrChart, prChart: Spo2HrChart, movingChart: MovingChart
        ) {
            height = spo2Chart.measuredHeight.toFloat()
            // Worked example for a 600 px chart: CHART_MARK_HEIGHT = 482 × 0.0416667 ≈ 20.08, and
            // bound = (418 × 0.9583333 + 75) / 600 ≈ 0.793, a fraction usable as a gradient stop.
            if (DETAILS_PDF_TYPE) {
                CHART_MARK_HEIGHT =
                    (height - 118) * (1 - 0.9583333f)
                bound =
                    ((height - 182) * 0.9583333f + 75) / height
            }

            LogUtils.e(this, "drawCharts: $height")
            LogUtils.e(this, "drawCharts: $bound")
            LogUtils.e(this, "drawCharts: $CHART_MARK_HEIGHT")

            // Chart setup is deferred again to a Handler on the calling thread's looper, so it
            // runs after the current message; the charts are built in the order SpO2, pulse,
            // motion.
            Handler().post {
                initChartWave(act, historyDto, spo2Int, spo2Chart)
                initChartWave(act, historyDto, prInt, prChart)
                initChartMove(act, historyDto, movingChart)

                // 三个图表共用同一触摸监听，联动缩放与拖动
                val chartViewTouchListener = ChartViewTouchListener(
                    prChart,
                    spo2Chart,
                    movingChart,
                    prChart.viewPortHandler.matrixTouch,
                    spo2Chart.viewPortHandler.matrixTouch,
                    movingChart.viewPortHandler.matrixTouch
                )
                spo2Chart.setOnTouchListener(chartViewTouchListener)
                prChart.setOnTouchListener(chartViewTouchListener)
                movingChart.setOnTouchListener(chartViewTouchListener)
            }
        }

        /**
         * Grid and axis lines are hidden (transparent) on screen but take the grey style colour in
         * PDF mode.
         */
        private fun getTransparentColor(context: Context) =
            if (DETAILS_PDF_TYPE) getGreyColor(context) else getColor(context, R.color.transparent)

        /**
         * Chart style wins over PDF mode: line_grey if O2Tools.isChartStyle is true, else white in
         * PDF mode, else black.
         */
        private fun getGreyColor(context: Context) = if (O2Tools.isChartStyle(context)) {
            getColor(context, R.color.line_grey)
        } else if (DETAILS_PDF_TYPE) {
            getColor(context, R.color.white)
        } else {
            getColor(context, R.color.black)
        }

        /**
         * Configures one line chart for a type code. Even codes 0, 2, 4 and 6 plot SpO2 on the
         * left axis. Odd codes 1, 3, 5 and 7 plot pulse rate on the right axis. The chart data is
         * attached near the end, so every axis and renderer setting is already in place when it is
         * drawn.
         */
        private fun initChartWave(
            act: BaseActivity, historyDto: HistoryDto, isType: Int,
            spo2HrChart: Spo2HrChart
        ) {
            // 配色模式
            val colorGreen = getColor(act, R.color.chart_green)
            val colorYellow = getColor(act, R.color.chart_orange)
            val colorRed = getColor(act, R.color.chart_red)
            val colorAGreen = getColor(act, R.color.baby_green)
            val colorAYellow = getColor(act, R.color.baby_yellow)
            val colorARed = getColor(act, R.color.baby_red)

            val colorBlack = getColor(act, R.color.black)
            val transparent = getColor(act, R.color.transparent)
            val lightblueColor = getColor(act, R.color.light_blue_2nd)
            val whiteColor = getColor(act, R.color.colorWhite)
            val greyColor = getGreyColor(act)

            // Only type 6 shows a description, placed at 90% of the chart width and 18 dp down;
            // dp2px at density 2 gives 36.5 px.
            if (isType == 6) {
                spo2HrChart.setDescription(act.getString(R.string.interval_tip))
                spo2HrChart.setDescriptionPosition(
                    spo2HrChart.width * 0.9f,
                    dp2px(act, 18f)
                )
            } else {
                spo2HrChart.setDescription("")
            }

            // Types 0 and 1 use the style-dependent grey for text; all other types use black.
            if (isType == 0 || isType == 1) {
                spo2HrChart.setDescriptionColor(greyColor)
            } else {
                spo2HrChart.setDescriptionColor(colorBlack)
            }
            spo2HrChart.setDescriptionTextSize(12f)

            spo2HrChart.setNoDataTextDescription(act.getString(R.string.no_data))

            // The line colour comes from a shader set on this renderer paint further down, and the
            // same paint is passed to the hardware layer.
            val rendererRight = spo2HrChart.renderer.paintRender

            spo2HrChart.setLayerType(View.LAYER_TYPE_HARDWARE, spo2HrChart.renderer.paintRender)
            spo2HrChart.setDoubleTapToZoomEnabled(false)

            spo2HrChart.isHighlightPerDragEnabled = true
            spo2HrChart.setTouchEnabled(true)
            spo2HrChart.setDragEnabled(true)
            spo2HrChart.setScaleEnabled(true)
            spo2HrChart.setDrawBorders(true)
            // The border is drawn in both modes but is only visible in PDF mode.
            if (DETAILS_PDF_TYPE) {
                spo2HrChart.setBorderColor(greyColor)
            } else {
                spo2HrChart.setBorderColor(transparent)
            }
            spo2HrChart.setBorderWidth(0.5f)

            val xAxis = spo2HrChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textSize = 12f
            if (!DETAILS_PDF_TYPE) xAxis.textSize = 8f
            xAxis.textColor = greyColor
            xAxis.setDrawGridLines(false)
            xAxis.setDrawLabels(true)
            xAxis.setSpaceBetweenLabels(0)
            xAxis.gridColor = getTransparentColor(act)
            xAxis.setDrawAxisLine(true)
            xAxis.axisLineColor = getTransparentColor(act)
            // X labels on the line charts are blank padding; readable time labels appear only on
            // the motion chart below them.
            xAxis.setValueFormatter { _, _, _ -> "     " }

            val leftAxis: YAxis = spo2HrChart.getAxisLeft()
            if (isType == 0 || isType == 1) {
                leftAxis.textColor = greyColor
            } else {
                leftAxis.textColor = colorBlack
            }

            // Horizontal grid lines are drawn only in PDF mode, where getTransparentColor gives
            // them a visible colour.
            if (DETAILS_PDF_TYPE) {
                leftAxis.setDrawGridLines(true)
            } else {
                leftAxis.setDrawGridLines(false)
                leftAxis.textSize = 8f
            }
            leftAxis.setGranularityEnabled(true)
            leftAxis.setDrawAxisLine(true)
            leftAxis.maxWidth = 30f
            leftAxis.minWidth = 30f
            leftAxis.gridColor = getTransparentColor(act)
            leftAxis.axisLineColor = getTransparentColor(act)

            // Axis ranges by type. SpO2 runs 70–100 with 4 forced labels (70, 80, 90, 100). Pulse
            // types 1, 5 and 7 run 30–150 with 5 labels (30, 60, 90, 120, 150). Type 3 runs
            // 30–250.
            when (isType) {
                0, 2, 4, 6 -> {
                    leftAxis.setAxisMaxValue(100f)
                    leftAxis.setAxisMinValue(70f)
                    leftAxis.setLabelCount(4, true)
                    leftAxis.setValueFormatter { value, _ ->
                        "  ${value.toInt()}"
                    }
                }
                1, 5, 7 -> {
                    leftAxis.setAxisMaxValue(150f)
                    leftAxis.setAxisMinValue(30f)
                    leftAxis.setLabelCount(5, true)
                    // Only the top label 150 gets the R.string.low text as a prefix; the others
                    // print as plain integers.
                    leftAxis.setValueFormatter { value, _ ->
                        if (value == 150f) {
                            "${act.getString(R.string.low)}${value.toInt()}"
                        } else {
                            "${value.toInt()}"
                        }
                    }
                }
                // Type 3 uses 4 labels in PDF mode, at 30, 103.33, 176.67 and 250, and 5 labels on
                // screen, at 30, 85, 140, 195 and 250.
                3 -> {
                    leftAxis.setAxisMaxValue(250f)
                    leftAxis.setAxisMinValue(30f)
                    if (DETAILS_PDF_TYPE) {
                        leftAxis.setLabelCount(4, true)
                    } else {
                        leftAxis.setLabelCount(5, true)
                    }
                    // The two range checks catch the uneven 4-label steps: 103.33 prints as "100"
                    // and 176.67 as "170". With 5 labels neither range is hit.
                    leftAxis.setValueFormatter { value, _ ->
                        if (value == 250f) {
                            "${act.getString(R.string.low)}${value.toInt()}"
                        } else if (value > 103 && value < 104) {
                            "100"
                        } else if (value > 176 && value < 177) {
                            "170"
                        } else {
                            "${value.toInt()}"
                        }
                    }
                }
            }

            // The right axis mirrors the left axis range but prints only blank labels, so pulse
            // sets tied to it line up with the left-axis labels.
            val rightAxis: YAxis = spo2HrChart.getAxisRight()
            rightAxis.textColor = greyColor
            if (DETAILS_PDF_TYPE) {
                rightAxis.setDrawGridLines(true)
            } else {
                rightAxis.setDrawGridLines(false)
            }
            rightAxis.setGranularityEnabled(false)
            var labelCount = 0
            var axisMinimum = 0f
            var axisMaximum = 0f
            when (isType) {
                0, 2, 4, 6 -> {
                    labelCount = 4
                    axisMinimum = 70f
                    axisMaximum = 100f
                }
                1, 5, 7 -> {
                    labelCount = 5
                    axisMinimum = 30f
                    axisMaximum = 150f
                }
                // Type 3 ends at 251 on this axis and at 250 on the left axis.
                3 -> {
                    labelCount = 4
                    axisMinimum = 30f
                    axisMaximum = 251f
                }
            }
            rightAxis.setAxisMaxValue(axisMaximum)
            rightAxis.setAxisMinValue(axisMinimum)
            rightAxis.setLabelCount(labelCount, true)
            rightAxis.setDrawAxisLine(true)
            rightAxis.gridColor = getTransparentColor(act)
            rightAxis.axisLineColor = getTransparentColor(act)
            rightAxis.setValueFormatter { _, _ ->
                " "
            }

            // 曲线按数值区间渐变着色
            var shader: Shader? = null
            // Each shader is a vertical gradient from y = 0 to height, so a point's colour depends
            // on its drawn height, not on its index; CLAMP extends the end colours past the stops.
            when (isType) {
                // The stop at 0.88 appears twice, so the colour switches sharply there to light
                // blue (device type 6) or white. Below the top 25% it shifts from green through
                // yellow to red.
                0, 4 -> {
                    val colorsLine = intArrayOf(
                        colorGreen, colorYellow, colorRed, colorRed,
                        if (SpUtils.getDeviceType(act) == 6) {
                            lightblueColor
                        } else {
                            whiteColor
                        }
                    )

                    val positionsLine = floatArrayOf(0.25f, 0.32f, 0.5f, 0.88f, 0.88f)
                    shader = LinearGradient(
                        0f, 0f, 0f, height, colorsLine, positionsLine,
                        Shader.TileMode.CLAMP
                    )
                }

                1 -> {
                    shader = LinearGradient(
                        0f, 0f, 0f, height,
                        intArrayOf(colorRed, colorYellow, colorGreen, colorGreen, whiteColor),
                        floatArrayOf(0.22f, 0.416f, 0.5f, 0.88f, 0.88f),
                        Shader.TileMode.CLAMP
                    )
                }

                // Seven stops for the values 70–100, converted to fractions measured from the top.
                2 -> {
                    val colorsLine = intArrayOf(
                        colorGreen, colorGreen, colorAYellow, colorAYellow, colorARed,
                        lightblueColor, lightblueColor
                    )

                    // Stop i is (100 − position[6 − i]) / 30, giving 0, 0.167, 0.333, 0.5, 0.667,
                    // 0.833 and 1. So the value 100 sits at the top (0) and 70 at the bottom (1).
                    val position = intArrayOf(70, 75, 80, 85, 90, 95, 100)
                    // 由数值区间换算渐变位置（自上而下）
                    val positionsLine = FloatArray(7) {
                        ((position[6] - position[6 - it]) * 1.0 / (position[6] - position[0])).toFloat()
                    }

                    shader = LinearGradient(
                        0f, 0f, 0f, height,
                        colorsLine,
                        positionsLine,
                        Shader.TileMode.CLAMP
                    )
                }

                3 -> {
                    val colorsLine = intArrayOf(
                        colorRed, colorRed, colorAYellow, colorAYellow,
                        colorGreen, colorGreen, colorAYellow, colorAYellow,
                        lightblueColor, lightblueColor
                    )

                    // Same conversion over 40–250 with divisor 210. Stop 1 is (250 − 215) / 210 ≈
                    // 0.167, stop 4 is (250 − 95) / 210 ≈ 0.738, and stop 9 is 1.
                    val position = intArrayOf(40, 60, 65, 70, 95, 150, 190, 205, 215, 250)
                    // 由数值区间换算渐变位置（自上而下）
                    val positionsLine = FloatArray(10) {
                        ((position[9] - position[9 - it]) * 1.0 / (position[9] - position[0])).toFloat()
                    }

                    shader = LinearGradient(
                        0f, 0f, 0f, height, colorsLine, positionsLine,
                        Shader.TileMode.CLAMP
                    )
                }

                // The fourth and fifth stops both use bound, making a hard switch to light blue at
                // a height taken from the measured chart size.
                5 -> {
                    shader = LinearGradient(
                        0f, 0f, 0f, height,
                        intArrayOf(
                            colorGreen, colorYellow, colorGreen, colorGreen, lightblueColor
                        ),
                        floatArrayOf(0.22f, 0.416f, 0.5f, bound, bound),
                        Shader.TileMode.CLAMP
                    )
                }

                6 -> {
                    shader = LinearGradient(
                        0f, 0f, 0f, height,
                        intArrayOf(
                            colorGreen, colorYellow,
                            colorRed, colorRed
                        ),
                        floatArrayOf(0.25f, 0.32f, 0.5f, 0.85f),
                        Shader.TileMode.CLAMP
                    )
                }

                // For device type 9 the shared CHART_MARK_HEIGHT is reset to 0 while the type 7
                // chart is built, which also affects any later reader of that value.
                7 -> {
                    if (SpUtils.getDeviceType(act) == 9) {
                        CHART_MARK_HEIGHT = 0f
                    }
                    shader = LinearGradient(
                        0f, 0f, 0f, height,
                        intArrayOf(colorRed, colorYellow, colorGreen),
                        floatArrayOf(0.22f, 0.416f, 0.5f),
                        Shader.TileMode.CLAMP
                    )
                }
            }

            // On screen, every gradient above is replaced by one solid colour: R.color.red for
            // even (SpO2) types and color1919FD for odd (pulse) types. The gradients only reach
            // the renderer in PDF mode.
            if (!DETAILS_PDF_TYPE) shader = LinearGradient(
                0f, 0f, 0f, height,
                intArrayOf(
                    if (isType % 2 == 0) {
                        getColor(act, R.color.red)
                    } else {
                        getColor(act, R.color.color1919FD)
                    }, if (isType % 2 == 0) {
                        getColor(act, R.color.red)
                    } else {
                        getColor(act, R.color.color1919FD)
                    }
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )

            // The shader stays on the paint for later redraws, so changing the data alone does not
            // change the line colours.
            rendererRight.setShader(shader)

            // makeChartData also replaces the static data-set fields that initSearchClick uses.
            spo2HrChart.data = makeChartData(act, historyDto, isType)

            // The marker view is given the line data just attached, so it must be created after
            // the data assignment above.
            spo2HrChart.setMarkerView(
                ChartTextView(
                    act, R.layout.chart_view_text,
                    spo2HrChart.lineData, isType
                )
            )

            spo2HrChart.animateX(222)

            val legend: Legend = spo2HrChart.getLegend()

            legend.setForm(Legend.LegendForm.LINE)

            // Form size 0 hides the legend swatch and leaves only the label text.
            legend.formSize = 0f
            legend.textSize = 13f
            if (!DETAILS_PDF_TYPE) legend.textSize = 8f

            if (isType == 0 || isType == 1) {
                legend.textColor = greyColor
            } else {
                legend.textColor = colorBlack
            }
            legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT

            spo2HrChart.invalidate()
        }

        /**
         * Sets up the motion bar chart: both Y axes are fixed at 0–255 with blank labels, only
         * horizontal scaling is allowed, and the x axis carries the time labels shared with the
         * line charts.
         */
        private fun initChartMove(act: Context, historyDto: HistoryDto, movingChart: MovingChart) {
            // Border and axis line are line_grey in PDF mode and transparent on screen.
            val greyColor = if (DETAILS_PDF_TYPE) {
                getColor(act, R.color.line_grey)
            } else {
                getColor(act, R.color.transparent)
            }
            val labelColor = setColor(act, R.attr.labelColor)
            val lightblueColor = getColor(act, R.color.light_blue)
            val blackColor = getColor(act, R.color.black)

            movingChart.setDescription("")
            movingChart.setDescriptionColor(greyColor)
            movingChart.setDescriptionTextSize(12f)

            movingChart.setNoDataTextDescription(act.getString(R.string.no_data))

            movingChart.setDrawBarShadow(false)
            movingChart.setDoubleTapToZoomEnabled(false)
            movingChart.isHighlightPerDragEnabled = true
            movingChart.setTouchEnabled(true)
            movingChart.setDragEnabled(true)
            movingChart.setScaleEnabled(true)
            // Vertical zoom is off here only, so pinching scales this chart along x alone.
            movingChart.setScaleYEnabled(false)

            val rendererRight = movingChart.renderer.paintRender
            movingChart.setLayerType(View.LAYER_TYPE_HARDWARE, rendererRight)
            movingChart.setDrawBorders(true)
            movingChart.setBorderColor(greyColor)
            movingChart.setBorderWidth(0.5f)
            movingChart.setDrawGridBackground(false)
            val xAxis = movingChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textSize = 10f
            if (DETAILS_PDF_TYPE) {
                xAxis.textColor = O2Tools.setTextColor(act)
            } else {
                xAxis.textColor = ContextCompat.getColor(act, R.color.transparent)
            }
            xAxis.setDrawGridLines(false)
            xAxis.gridColor = greyColor

            xAxis.setDrawAxisLine(true)
            xAxis.axisLineColor = greyColor
            xAxis.setDrawLabels(true)

            xAxis.valueFormatter
            xAxis.mLabelWidth = 30
            // An eight-character label keeps its first five characters; for example "23:15:42"
            // becomes "23:15". Any other length is shown unchanged.
            xAxis.setValueFormatter { value, _, _ ->
                if (!TextUtils.isEmpty(value) && value.length == 8) {
                    value.substring(0, 5) //去掉秒
                } else {
                    value
                }
            }

            val leftAxis = movingChart.axisLeft
            leftAxis.isEnabled = true
            leftAxis.setDrawGridLines(false)
            leftAxis.setGranularityEnabled(false)
            leftAxis.setDrawAxisLine(false)

            // A fixed 0–255 range keeps bar heights comparable between records. The left axis is
            // as wide as the line charts' left axis (30), so the plot areas line up.
            leftAxis.setAxisMaxValue(255f)
            leftAxis.setAxisMinValue(0f)
            leftAxis.maxWidth = 30f
            leftAxis.minWidth = 30f
            leftAxis.setValueFormatter { _, _ ->
                "         "
            }

            val rightAxis = movingChart.axisRight
            rightAxis.isEnabled = true
            rightAxis.setDrawGridLines(false)
            rightAxis.setGranularityEnabled(false)
            rightAxis.setDrawAxisLine(false)

            rightAxis.setAxisMaxValue(255f)
            rightAxis.setAxisMinValue(0f)
            rightAxis.setValueFormatter { _, _ ->
                " "
            }

            // Bars are placed by index, against the same time labels as the line charts.
            movingChart.data = makeMovementData(act, historyDto)

            movingChart.animateX(222)

            val legend = movingChart.legend
            legend.setForm(Legend.LegendForm.SQUARE)

            legend.formSize = 0f

            // The legend form size is 0, so this colour is stored but no swatch is drawn.
            val list: MutableList<Int> = ArrayList()
            list.add(lightblueColor)
            legend.setComputedColors(list)
            legend.textSize = 13f

            if (!DETAILS_PDF_TYPE) {
                legend.textSize = 8f
            }

            // In PDF mode the legend takes the theme's labelColor, or black when
            // O2Tools.isChartBlackStyle is true; on screen it is always black.
            if (DETAILS_PDF_TYPE) {
                legend.textColor = labelColor
                if (O2Tools.isChartBlackStyle(act)) {
                    legend.textColor = blackColor
                }
            } else {
                legend.textColor = blackColor
            }

            legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT

            movingChart.invalidate()
        }

        /**
         * Builds one bar data set with one bar per motion sample, with value labels and
         * highlighting turned off, paired with the x labels from getTimeData.
         */
        private fun makeMovementData(act: Context, historyDto: HistoryDto): BarData {
            val moveColor = if (DETAILS_PDF_TYPE) {
                getColor(act, R.color.chart_motion)
            } else {
                getColor(act, R.color.color028181)
            }
            // O2 chart style reads the wear motion list; other styles read DataUtils.getSleepList
            // with selector 2.
            val moveList = if (O2Tools.isO2ChartStyle(act)) {
                DataUtils.getWearMoveSleepList(historyDto)
            } else {
                DataUtils.getSleepList(2, historyDto)
            }

            val yVals: MutableList<BarEntry> = ArrayList()

            // Bar i takes the value of sample i; an empty list gives a data set with no entries.
            for (i in moveList.indices) {
                yVals.add(BarEntry(moveList[i].toFloat(), i))
            }

            val set1 = BarDataSet(yVals, act.getString(R.string.motion))
            set1.color = moveColor

            set1.setBarSpacePercent(5f)

            set1.setDrawValues(false)
            set1.isHighlightEnabled = false
            set1.barShadowColor = moveColor

            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set1)

            LogUtils.e(
                this, "越界：" +
                        getTimeData(act, historyDto).size
            )
            LogUtils.e(this, "越界：" + yVals.size)

            // getTimeData is called again here, so the labels are built twice per chart.
            return BarData(getTimeData(act, historyDto), dataSets)
        }

        /**
         * Turns a sample list into line entries. Valid samples go to yVals. Invalid samples go to
         * the hidden set or, for device type 5, to yVals at 0. The result holds the visible set,
         * the hidden set and, except for type 6, the vibration markers.
         */
        private fun makeChartData(act: Context, historyDto: HistoryDto, isType: Int): LineData {
            var spo2HrList: List<Int> = ArrayList()
            var vibrateList: List<Boolean> = ArrayList()
            when (isType) {
                0, 2, 4 -> spo2HrList =
                    DataUtils.getSleepList(0, historyDto)
                1, 3, 5 -> spo2HrList =
                    DataUtils.getSleepList(1, historyDto)
                6 -> spo2HrList =
                    DataUtils.getWearSpo2SleepList(historyDto)
                7 -> spo2HrList =
                    DataUtils.getWearPrSleepList(historyDto)
            }

            // Vibration flags are read only in PDF mode; on screen vibrateList stays empty, so the
            // vibration set is empty.
            if (DETAILS_PDF_TYPE) {
                when (isType) {
                    0, 2, 4 -> vibrateList =
                        DataUtils.getSimpleVibrate(true, historyDto)
                    1, 3, 5 -> vibrateList =
                        DataUtils.getSimpleVibrate(false, historyDto)
                    6 -> vibrateList =
                        DataUtils.getWearVibrateList(true, historyDto)
                    7 -> vibrateList =
                        DataUtils.getWearVibrateList(false, historyDto)
                }
            }

            val deviceType = SpUtils.getDeviceType(act)

            val yVals: MutableList<Entry> = ArrayList()

            val yValsInvalid: MutableList<Entry> = ArrayList()

            for (i in spo2HrList.indices) {
                val sleepItem = spo2HrList[i]

                when (isType) {
                    0, 2, 4, 6 -> {
                        // For SpO2 types, −1 marks an invalid sample. Device type 5 plots it at 0
                        // in the main line; other devices place it at 100 in the hidden invalid
                        // set.
                        if (sleepItem == -1) {
                            if (deviceType != null && deviceType == 5) {
                                yVals.add(Entry(0f, i, "invalid_mark"))
                            } else {
                                yValsInvalid.add(Entry(100f, i, "invalid_mark"))
                            }
                        } else {
                            yVals.add(
                                Entry(
                                    sleepItem.toFloat(),
                                    i, "valid_mark"
                                )
                            )
                        }
                    }

                    1, 3, 5, 7 -> {
                        // For pulse types, 65535 marks an invalid sample; the fallback is 150 in
                        // the hidden set.
                        if (sleepItem == 65535) {
                            if (deviceType != null && deviceType == 5) {
                                yVals.add(Entry(0f, i, "invalid_mark"))
                            } else {
                                yValsInvalid.add(Entry(150f, i, "invalid_mark"))
                            }
                        } else if (deviceType != null && deviceType == 5) {
                            if (sleepItem in 97..162) {
                                yVals.add(Entry(sleepItem.toFloat() + 3, i, sleepItem))
                            } else if (sleepItem in 163..244) {
                                yVals.add(Entry(sleepItem.toFloat() + 6, i, sleepItem))
                            } else {
                                yVals.add(Entry(sleepItem.toFloat(), i, sleepItem))
                            }
                        } else {
                            // Values above the axis top (150, or 250 for type 3) are drawn at it,
                            // but data keeps the raw value, so 180 is drawn at 150 and labelled 180.
                            yVals.add(
                                Entry(
                                    sleepItem.coerceAtMost(if (isType == 3) 250 else 150).toFloat(),
                                    i, sleepItem
                                )
                            )
                        }
                    }
                }
            }
            // Type 2 gets its own label, and R.string.Pulse_Rate labels every pulse type, which
            // initSearchClick uses to find that set.
            var lineType = ""
            when (isType) {
                0, 4, 6 -> {
                    lineType = act.getString(R.string.O2_chart)
                }
                1, 3, 5, 7 -> {
                    lineType = act.getString(R.string.Pulse_Rate)
                }
                2 -> {
                    lineType = act.getString(R.string.baby_spo2_hint)
                }
            }

            val yValsVibrate: MutableList<Entry> = ArrayList()
            // A true flag at index i adds a marker at the axis bottom, 70 for SpO2 and 30 for
            // pulse, at the same x index as the sample.
            for (i in vibrateList.indices) {
                if (vibrateList[i]) {
                    when (isType) {
                        0, 2, 4, 6 -> yValsVibrate.add(
                            Entry(
                                70f,
                                i, "vibrate_mark"
                            )
                        )

                        1, 3, 5, 7 -> yValsVibrate.add(
                            Entry(
                                30f,
                                i, "vibrate_mark"
                            )
                        )
                    }
                }
            }

            val set2 = ArrayList<ILineDataSet>()

            // Created on every call and replacing the static field; getLineDataSet then gives it
            // the triangle mode.
            lineDataSetMove = LineDataSet(yValsVibrate, "Vibration")

            // The static field for this chart kind is replaced, so the last SpO2 build and the
            // last pulse build each stay reachable.
            when (isType) {
                0, 2, 4, 6 -> {
                    lineDataSetSpo2 = LineDataSet(yVals, lineType)
                    lineDataSetInvalidSpo2 =
                        LineDataSet(yValsInvalid, act.getString(R.string.O2_chart))
                    getLineDataSet(
                        act,
                        isType,
                        lineDataSetSpo2!!,
                        lineDataSetInvalidSpo2!!,
                        lineDataSetMove!!
                    )

                    set2.add(lineDataSetSpo2!!)
                    set2.add(lineDataSetInvalidSpo2!!)
                }

                1, 3, 5, 7 -> {
                    lineDataSetPr = LineDataSet(yVals, lineType)
                    lineDataSetInvalidPr = LineDataSet(yValsInvalid, "invalid_hr")
                    getLineDataSet(
                        act, isType, lineDataSetPr!!,
                        lineDataSetInvalidPr!!, lineDataSetMove!!
                    )

                    set2.add(lineDataSetPr!!)
                    set2.add(lineDataSetInvalidPr!!)
                }
            }
            // Type 6 leaves out the vibration set, even though it was created and styled.
            if (isType != 6) set2.add(lineDataSetMove!!)

            // The visible set is always first and the hidden set second, so a chart's data sets
            // keep a fixed order.
            return LineData(getTimeData(act, historyDto), set2)
        }

        /**
         * Styles the three sets built by makeChartData. The visible set is tied to the left or
         * right axis by type. The invalid set is hidden and labelled " ". The vibration set is
         * drawn in triangle mode with no label.
         */
        private fun getLineDataSet(
            context: Context, isType: Int, lineDataSet: LineDataSet,
            lineDataSetInvalid: LineDataSet, lineDataSetMove: LineDataSet
        ) {
            val greyColor = getColor(context, R.color.line_grey)
            val lightblueColor = getColor(context, R.color.light_blue)
            val whiteColor = getColor(context, R.color.white)
            val blackColor = getColor(context, R.color.black)
            // SpO2 types use the left axis (70–100) and pulse types use the right axis, whose
            // range matches the left.
            when (isType) {
                0, 2, 4, 6 -> lineDataSet.axisDependency =
                    YAxis.AxisDependency.LEFT
                1, 3, 5, 7 -> lineDataSet.axisDependency =
                    YAxis.AxisDependency.RIGHT
            }
            lineDataSet.color = lightblueColor
            lineDataSet.setCircleColor(greyColor)
            lineDataSet.cubicIntensity = 1f
            lineDataSet.lineWidth = 1f
            lineDataSet.setCircleSize(0f)
            lineDataSet.fillAlpha = 65
            lineDataSet.fillColor = greyColor
            lineDataSet.isHighlightEnabled = false
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
            if (DETAILS_PDF_TYPE) {
                if (isType == 0 || isType == 1) {
                    lineDataSet.setHighLightColor(whiteColor)
                } else {
                    lineDataSet.setHighLightColor(blackColor)
                }
            } else {
                lineDataSet.setHighLightColor(blackColor)
            }
            lineDataSet.highlightLineWidth = 1f
            lineDataSet.setDrawValues(false)
            lineDataSet.valueTextColor = setColor(context, R.attr.valueTextColor)
            // SpO2 value labels print the plotted y value. Pulse labels print the entry data
            // instead, so raw values show even when the drawn y was capped or shifted.
            when (isType) {
                0, 2, 4, 6 -> lineDataSet.setValueFormatter { value, _, _, _ ->
                    "${value.toInt()}"
                }
                1, 3, 5, 7 -> lineDataSet.setValueFormatter { _, e, _, _ -> "${e.data}" }
            }

            // The invalid set is not drawn. Its " " label is the key initSearchClick uses to find
            // it on the pulse chart.
            lineDataSetInvalid.isVisible = false
            lineDataSetInvalid.label = " "
            lineDataSetInvalid.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSetInvalid.color = lightblueColor
            lineDataSetInvalid.setCircleColor(greyColor)
            lineDataSetInvalid.lineWidth = 1f
            lineDataSetInvalid.setCircleSize(0f)
            lineDataSetInvalid.fillAlpha = 65
            lineDataSetInvalid.fillColor = greyColor
            lineDataSetInvalid.isHighlightEnabled = false
            lineDataSetInvalid.enableDashedHighlightLine(10f, 5f, 0f)
            if (DETAILS_PDF_TYPE) {
                if (isType == 0 || isType == 1) {
                    lineDataSetInvalid.setHighLightColor(whiteColor)
                } else {
                    lineDataSetInvalid.setHighLightColor(blackColor)
                }
            } else {
                lineDataSetInvalid.setHighLightColor(blackColor)
            }
            lineDataSetInvalid.highlightLineWidth = 1f
            lineDataSetInvalid.setDrawValues(false)
            lineDataSetInvalid.valueTextColor = setColor(context, R.attr.valueTextColor)
            lineDataSetInvalid.setValueFormatter { _, _, _, _ -> "  " }

            // The vibration set is on the left axis, so the pulse markers at 30 are placed against
            // the left range.
            lineDataSetMove.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSetMove.setMode(LineDataSet.Mode.TRIANGLE)
            lineDataSetMove.setDrawValues(false)
            lineDataSetMove.circleRadius = 0f
            lineDataSetMove.label = null
            lineDataSetMove.isHighlightEnabled = false
            lineDataSetMove.setValueFormatter { _, _, _, _ -> " " }
        }

        /**
         * Builds x-axis labels starting at mStartTime. Label i is startTime + i × space × time,
         * where space comes from DateUtils.getSeconds. There is one label per sleepList sample, or
         * one per 15 samples in O2 chart style.
         */
        private fun getTimeData(context: Context, historyDto: HistoryDto): ArrayList<String> {
            val timeList: ArrayList<String> = ArrayList()
            val space = DateUtils.getSeconds(context)
            val startTime = historyDto.mStartTime
            var valueInt = historyDto.sleepList.size
            val type = SpUtils.getDeviceType(context)

            var time = 1

            val chartStyle = O2Tools.isO2ChartStyle(context)
            // In O2 chart style there is one label per 15 samples plus one; for example, 100
            // samples give 100 / 15 + 1 = 7 labels, 15 steps apart.
            if (chartStyle) {
                valueInt = valueInt / 15 + 1
                time = 15
            }

            // An empty sleepList without O2 chart style gives no labels. With that style it still
            // gives one label, at the start time.
            if (valueInt > 0) {
                for (i in 0 until valueInt) {
                    timeList.add(DateUtils.longToTimeStr(startTime + i * space * time))
                }
            }

            return timeList
        }

        /**
         * Toggles the detail view: it sets the button icon, and turns value labels and
         * highlighting on or off on all three charts. It relies on drawCharts having run, because
         * it dereferences the static SpO2 sets with !!.
         */
        fun initSearchClick(
            context: Context, img: ImageView, searchClicked: Boolean,
            spO2Chart: Spo2HrChart, prChart: Spo2HrChart, movingChart: MovingChart
        ) {
            // The unselected icon depends on O2Tools.isChartState; the selected icon is the same
            // in both cases.
            if (O2Tools.isChartState(context)) {
                img.setImageResource(
                    if (searchClicked) R.drawable.view_detail_selected else R.drawable.view_detail
                )
            } else {
                img.setImageResource(
                    if (searchClicked) R.drawable.view_detail_selected else R.drawable.view_detail_blue
                )
            }

            // The SpO2 chart's sets come from the static fields. The pulse chart's sets are looked
            // up by label because the static pulse fields are not used here.
            if (spO2Chart.data != null) {
                spO2Chart.data.setDrawValues(searchClicked)
                lineDataSetSpo2!!.isHighlightEnabled = searchClicked
                lineDataSetInvalidSpo2!!.isHighlightEnabled = searchClicked
                spO2Chart.invalidate()
            }

            // Looks up the visible pulse set by its R.string.Pulse_Rate label and the hidden set
            // by the " " label from getLineDataSet.
            if (prChart.data != null) {
                prChart.data.setDrawValues(searchClicked)
                (prChart.data.getDataSetByLabel(context.getString(R.string.Pulse_Rate), false)).isHighlightEnabled =
                    searchClicked
                (prChart.data.getDataSetByLabel(" ", false)).isHighlightEnabled = searchClicked
                prChart.invalidate()
            }
            // The motion chart only changes its highlighting; its value labels stay off.
            if (movingChart.data != null) {
                movingChart.data.setHighlightEnabled(searchClicked)
                movingChart.invalidate()
            }
            LogUtils.e(this, "initHeightLight: $searchClicked")
        }

        /**
         * Resolves a theme attribute to a colour and recycles the TypedArray afterwards, as
         * Android requires. If the attribute cannot be resolved it returns opaque white
         * (0xffffffff).
         */
        private fun setColor(mcontext: Context, colorRes: Int): Int {
            val attributes = mcontext.obtainStyledAttributes(intArrayOf(colorRes))
            val attrColor = attributes.getColor(0, 0xffffffff.toInt())
            attributes.recycle()
            return attrColor
        }

        /**
         * Resolves a colour resource through ContextCompat, which also works on older API levels.
         */
        private fun getColor(context: Context, resId: Int): Int {
            return ContextCompat.getColor(context, resId)
        }

        /**
         * Converts dp to px and adds 0.5; the result stays a float, for example 18 dp at density 3
         * gives 54.5.
         */
        private fun dp2px(mContext: Context, dpVal: Float): Float {
            return dpVal * mContext.resources.displayMetrics.density + 0.5f
        }
    }
}

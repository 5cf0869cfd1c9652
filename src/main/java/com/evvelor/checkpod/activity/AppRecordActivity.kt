/*
 * Shows one saved CkPodAppRecord. onCreate loads it from Realm by the "id" extra, initView fills
 * the summary texts, and 200 ms later drawCharts builds the SpO2, PR and temperature line charts.
 * Each make*Data method splits the samples into a visible set and a hidden invalid set, one entry
 * per second, and keeps both in the m*DataSet fields that initHighlight toggles. Sharing reuses
 * the same make*Wave methods on an inflated report layout and hands that layout to ReportUtil on a
 * background task. mHandler then receives ReportUtil's messages, which drive the loading dialog
 * and the share chooser.
 */
package com.evvelor.checkpod.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.event.ClickEvent
import com.evvelor.checkpod.event.NoteEvent
import com.evvelor.checkpod.utils.getShortFormatTime
import com.evvelor.checkpod.utils.ReportUtil
import com.evvelor.checkpod.utils.Utils
import com.evvelor.checkpod.widget.mpchart.BarLineChartTouchListener
import com.evvelor.checkpod.widget.mpchart.HRChart
import com.evvelor.checkpod.widget.mpchart.HRMarkerView
import com.evvelor.checkpod.widget.mpchart.SpO2Chart
import com.evvelor.checkpod.widget.mpchart.SpO2MarkerView
import com.evvelor.checkpod.widget.mpchart.TempChart
import com.evvelor.checkpod.widget.mpchart.TempMarkerView
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.activity.IxnedexApplication
import com.evvelor.ixnedex.databinding.CkpodActivityAppRecordBinding

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

class AppRecordActivity : AppCompatActivity() {
    private lateinit var binding: CkpodActivityAppRecordBinding

    /**
     * Record key taken from the "id" intent extra. It is forwarded to RemarkActivity, and note
     * clicks do nothing while it is null or empty.
     */
    private var recordId: String? = null

    /**
     * Visible and hidden data sets of each chart, assigned by makeSpo2Data, makePrData and
     * makeTempData. initHighlight flips their highlight flags, and initReportChartView saves the
     * screen charts' sets and puts them back around building the report charts.
     */
    lateinit var mSpO2DataSet: LineDataSet
    lateinit var mSpO2DataSetInvalid: LineDataSet
    lateinit var mPrDataSet: LineDataSet
    lateinit var mPrDataSetInvalid: LineDataSet
    lateinit var mTempDataSet: LineDataSet
    lateinit var mTempDataSetInvalid: LineDataSet


    /**
     * Realm record behind every text and chart. It is assigned only when recordId is non-empty,
     * and findFirst()!! throws if no row has that id.
     */
    private lateinit var data: CkPodAppRecord

    /**
     * Highlight mode toggled by btnSearch. While it is true, scroll view scrolling is off and all
     * six data sets accept highlights.
     */
    var searchClicked = false

    /**
     * Main-looper handler created in onCreate. It delays chart drawing and the report task, and
     * ReportUtil posts its progress and result messages back to it.
     */
    lateinit var mHandler: Handler

    /**
     * Pattern with one decimal place, used only for Fahrenheit axis labels: 30 °C gives 86.0 and
     * 46 °C gives 114.8.
     */
    private val decimalFormat = DecimalFormat("#.0")

    /**
     * Temperature unit preference. 0 selects ℃ text and whole-number Celsius axis labels; any
     * other value selects ℉ text and converted labels.
     */
    private var tempUnit = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tempUnit = BasePrefUtils.readIntPreferences(applicationContext,"CURRENT_CHECK_POD_TEMP_UNIT")
        binding = CkpodActivityAppRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // For what 234, msg.obj must be a Uri or the cast throws. 232 only shows the dialog, and
        // every other code just dismisses it.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // report image ready to share
                    234 -> {
                        Log.d("CkPod_Home", "handleMessage: ReportUtil.SHARE_TYPE_NET_PIC")
                        loadingDialogDismiss()
                        shareUri(msg.obj as Uri)
                    }
                    // report generation in progress
                    232 -> {
                        loadingDialogShow()
                    }
                    else -> loadingDialogDismiss()
                }
            }
        }

        // Both subscribers are sticky, so the most recent sticky NoteEvent or ClickEvent already
        // posted is delivered on the main thread as part of this registration.
        EventBus.getDefault().register(this)

        recordId = intent.getStringExtra("id")
        if (!recordId.isNullOrEmpty()) {
            data = IxnedexApplication.exRealm.where(CkPodAppRecord::class.java)
                .equalTo("id", recordId)
                .findFirst()!!
        }
        initView()

        // The delay gives the layout time to measure chartSpo2. Its height then becomes the
        // gradient end point for all three screen charts, and later for the report charts.
        mHandler.postDelayed({
            height = binding.chartSpo2.measuredHeight
            drawCharts()
        }, 200)

    }

    /**
     * Zero until the delayed runnable in onCreate stores chartSpo2's measured height. Every
     * LinearGradient in the make*Wave methods ends at this y value.
     */
    private var height: Int = 0

    private fun initView() {
        binding.linHelpBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvActivityTitle.text = Utils.getDateStr(
            data.date,
            getString(R.string.ckpod_date_pattern),
            Locale.getDefault()
        )

        val hUnit = getString(R.string.ckpod_date_h)
        val mUnit = getString(R.string.ckpod_date_m)
        val sUnit = getString(R.string.ckpod_date_s)

        // Passes half the number of SpO2 samples as the first argument; for example, 7200 samples
        // give 3600.
        binding.tvSleepTimeVal.text =
            getShortFormatTime(data.spo2Array.size / 2, hUnit, mUnit, sUnit)

        binding.tvDurationVal.text =
            getShortFormatTime(data.getStatisticsDuration().toInt(), hUnit, mUnit, sUnit)

        // Each statistic shows "--" when it is zero or negative. SpO2 values get a percent sign
        // and PR values get none.
        binding.tvAvgSpo2Val.text =
            if (data.getAvgSpo2() > 0) "${data.getAvgSpo2()}%" else "--"
        binding.tvHighestSpo2Val.text =
            if (data.geMaxSpo2() > 0) "${data.geMaxSpo2()}%" else "--"
        binding.tvLowestSpo2Value.text =
            if (data.geMinSpo2() > 0) "${data.geMinSpo2()}%" else "--"

        binding.tvAvgPrVal.text =
            if (data.getAvgPR() > 0) "${data.getAvgPR()}" else "--"
        binding.tvHighestPrVal.text =
            if (data.geMaxPR() > 0) "${data.geMaxPR()}" else "--"
        binding.tvLowestPrVal.text =
            if (data.geMinPR() > 0) "${data.geMinPR()}" else "--"

        //Temp Unit
        tempUnit = BasePrefUtils.readIntPreferences(applicationContext,"CURRENT_CHECK_POD_TEMP_UNIT")

        // A temperature whose toInt() is 0 prints "--". Otherwise tempUnit 0 uses the Celsius
        // getter with ℃ and any other unit uses the Fahrenheit getter with ℉. The highest and
        // lowest values pass their raw value to the same getters.
        if (data.getAvgTemp().toInt() != 0) {
            binding.tvAvgTempValue.text = if(tempUnit==0) "${data.getCelsiusTemp()} ℃" else
                "${data.getFahrenheitTemp()} ℉"
        } else {
            binding.tvAvgTempValue.text = "--"
        }

        if (data.getMaxTemp().toInt() != 0) {
            binding.tvHighestTempVal.text = if(tempUnit==0) "${data.getCelsiusTemp(data.getMaxTemp())} ℃" else
                "${data.getFahrenheitTemp(data.getMaxTemp())} ℉"
        } else {
            binding.tvHighestTempVal.text = "--"
        }

        if (data.getMinTemp().toInt() != 0) {
            binding.tvLowestTempValue.text = if(tempUnit==0) "${data.getCelsiusTemp(data.getMinTemp())} ℃" else
                "${data.getFahrenheitTemp(data.getMinTemp())} ℉"
        } else {
            binding.tvLowestTempValue.text = "--"
        }

        binding.tvNoteVal.text = data.note.toString()

        // Both the note text and its icon open RemarkActivity, and only when recordId is
        // non-empty.
        binding.tvNoteVal.setOnClickListener {
            if (!recordId.isNullOrEmpty()) {
                intent2Remark()
            }
        }

        binding.ivNoteIcon.setOnClickListener {
            if (!recordId.isNullOrEmpty()) {
                intent2Remark()
            }
        }

        // share
        binding.ivBtnShareStart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is shown first. startShare waits 1000 ms before starting the report
                // task, and mHandler dismisses the dialog when ReportUtil reports back.
                loadingDialogShow()
                startShare()
            }
        })

        // Each tap flips searchClicked. When it turns on, the custom scroll view stops scrolling
        // and the button shows its selected background; when it turns off, both revert.
        // initHighlight then applies the flag to the charts.
        binding.btnSearch.setOnClickListener {
            searchClicked = !searchClicked
            if (searchClicked) {
                binding.customSv.setEnableScrolling(false)
                binding.btnSearch.setBackgroundResource(R.drawable.view_detail_selected)
            } else {
                binding.btnSearch.setBackgroundResource(R.drawable.view_detail)
                binding.customSv.setEnableScrolling(true)
            }
            initHighlight()
        }

    }

    /**
     * A chart is touched only once its data is set, because its lateinit data sets are assigned in
     * the same make*Wave call that sets the data. A tap before the delayed drawCharts therefore
     * changes nothing. Both the visible and the hidden set get the flag, since each LineData holds
     * both.
     */
    private fun initHighlight() {
        if (binding.chartSpo2.data != null) {
            mSpO2DataSet.isHighlightEnabled = searchClicked
            mSpO2DataSetInvalid.isHighlightEnabled = searchClicked
            binding.chartSpo2.invalidate()
        }
        if (binding.chartHr.data != null) {
            mPrDataSet.isHighlightEnabled = searchClicked
            mPrDataSetInvalid.isHighlightEnabled = searchClicked
            binding.chartHr.invalidate()
        }
        if (binding.chartTemp.data != null) {
            mTempDataSet.isHighlightEnabled = searchClicked
            mTempDataSetInvalid.isHighlightEnabled = searchClicked
            binding.chartTemp.invalidate()
        }
    }

    /*******************************
     *   SPO2 chart
     ******************************/
    private fun drawCharts() {
        // Called once from the delayed runnable in onCreate. The three charts are configured in
        // turn, then one touch listener is attached to all of them.
        val mSpO2Chart: SpO2Chart = binding.chartSpo2
        makeSpo2Wave(mSpO2Chart)

        val mPrChart: HRChart = binding.chartHr
        makePrWave(mPrChart)

        val mTempChart = binding.chartTemp
        makeTempWave(mTempChart)

        initChartsListener()
    }

    /**
     * Configures a SpO2Chart and sets its data. initReportChartView also calls it on the report
     * layout's chart, so any setting here changes both the screen and the shared image.
     */
    private fun makeSpo2Wave(mSpO2Chart: SpO2Chart) {
        /*
           描述的设置
         */
        mSpO2Chart.setDescription("")
        mSpO2Chart.setDescriptionColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mSpO2Chart.setDescriptionTextSize(12f)
        mSpO2Chart.setNoDataTextDescription(resources.getString(R.string.no_data))
        /*
            手势操作
         */
        mSpO2Chart.isDoubleTapToZoomEnabled = false

        //拖动时高亮
        mSpO2Chart.isHighlightPerDragEnabled = true

        // enable touch这个属性表示是否可以触控
        mSpO2Chart.setTouchEnabled(true)

        // 是否可以拖拽, 伸缩
        mSpO2Chart.isDragEnabled = true
        mSpO2Chart.setScaleEnabled(true)

        /*
            硬加速
         */
        mSpO2Chart.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        /**
         * XY轴的设置
         */
        mSpO2Chart.setDrawBorders(true)
        mSpO2Chart.setBorderColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mSpO2Chart.setBorderWidth(.5f)

        val xAxis: XAxis = mSpO2Chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setTextSize(12f)
        xAxis.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        xAxis.setDrawGridLines(false)
        xAxis.setGridColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        xAxis.setDrawAxisLine(true)
        // Returns only spaces, so no time labels show on this axis while label space is still
        // kept.
        xAxis.setValueFormatter { _, _, _ ->
            "     " //留出空格
        }
        xAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)

        val leftAxis: YAxis = mSpO2Chart.axisLeft
        leftAxis.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        leftAxis.setDrawGridLines(true)

        leftAxis.isGranularityEnabled = true
        // The range 70 to 100 with 4 forced labels gives ticks at 70, 80, 90 and 100. Samples
        // below 70 lie under the fixed minimum.
        leftAxis.setAxisMaxValue(100f)
        leftAxis.setAxisMinValue(70f)
        leftAxis.setDrawAxisLine(true)
        leftAxis.setLabelCount(4, true)//设置Y轴标签个数
        // Equal min and max width fix the left axis at 30, whatever its label text.
        leftAxis.maxWidth = 3f * 10f
        leftAxis.minWidth = 3f * 10f
        leftAxis.gridColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        leftAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        leftAxis.setValueFormatter { value, _ ->
            //format to int
            "  " + value.toInt()
        }

        // Same 70 to 100 range as the left axis, but this axis prints only spaces.
        val rightAxis: YAxis = mSpO2Chart.axisRight
        rightAxis.textColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.setDrawGridLines(true)
        rightAxis.isGranularityEnabled = false
        rightAxis.setAxisMaxValue(100f)
        rightAxis.setAxisMinValue(70f)
        rightAxis.setDrawAxisLine(true)
        rightAxis.setLabelCount(4, true)//设置Y轴标签个数
        rightAxis.gridColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.setValueFormatter { _, _ ->
            "       " //留出空格
        }

        /**
         * 渐变
         */
        val paintRender = mSpO2Chart.renderer.paintRender
        // Vertical gradient from y 0 to the measured height, with stops at 25, 32, 50 and 86.1
        // percent. With a height of 800, green sits at 200, orange at 256, and red runs from 400
        // to 688.8. CLAMP keeps everything above 200 green and everything below 688.8 red.
        paintRender.shader = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                ContextCompat.getColor(applicationContext, R.color.chart_green),
                ContextCompat.getColor(applicationContext, R.color.chart_orange),
                ContextCompat.getColor(applicationContext, R.color.chart_red),
                ContextCompat.getColor(applicationContext, R.color.chart_red)
            ),
            floatArrayOf(0.25f, 0.32f, 0.5f, 0.861f),
            Shader.TileMode.CLAMP
        )

        /*
            set data
         */
        val lineData =
            makeSpo2Data()
        mSpO2Chart.data = lineData

        /*
            MarkView显示
         */
        val mv = SpO2MarkerView(this, R.layout.ckpod_spo2_marker_view, mSpO2Chart.lineData)
        mSpO2Chart.setMarkerView(mv)

        mSpO2Chart.animateX(300)

        /*
            legend的设置
         */
        val legend: Legend = mSpO2Chart.legend
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm
        legend.form = Legend.LegendForm.LINE
        //图例形状大小
        legend.formSize = 0f
        legend.textSize = 13f
        legend.textColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT

        mSpO2Chart.invalidate()
    }

    /**
     * Builds one x label per sample: the start time plus i seconds, formatted as HH:mm:ss in the
     * default time zone. For example, a start of 08:00:00 and index 90 give 08:01:30.
     */
    private fun makeSpo2Data(): LineData {
        val startTimeInMillis = data.date.time
        val dataY_O2 = data.getO2Array().toMutableList()
        val dataX_O2: MutableList<String> = ArrayList()
        val format = SimpleDateFormat("HH:mm:ss")
        run {
            var i = 0
            val len = dataY_O2.size - 1
            while (i <= len) {
                val date = Date()
                date.time = startTimeInMillis + i * 1000L
                dataX_O2.add(format.format(date))
                i++
            }
        }

        //有效值
        val yVals1: MutableList<Entry> = ArrayList()
        //无效值
        val yVals2: MutableList<Entry> = ArrayList()
        run {
            var i = 0
            val len = dataY_O2.size - 1
            while (i <= len) {
                // A sample of 0 becomes an invalid entry fixed at 90; any other value becomes a
                // valid entry at its own value. Both keep index i as x, so [97, 0, 95] gives valid
                // x 0 and 2 and invalid x 1. Together the two lists cover every label.
                if (dataY_O2[i].toInt() == 0) {
                    yVals2.add(Entry(90f, i, "invalid_mark"))
                } else {
                    yVals1.add(Entry(dataY_O2[i].toFloat(), i, "valid_mark"))
                }
                i++
            }
        }

        mSpO2DataSet = LineDataSet(yVals1, getString(R.string.ckpod_O2_chart))
        //设置折线图在左侧显示
        mSpO2DataSet.axisDependency = YAxis.AxisDependency.LEFT
        mSpO2DataSet.color = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mSpO2DataSet.setCircleColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mSpO2DataSet.lineWidth = 1f
        mSpO2DataSet.circleSize = 0f
        //区域填充不透明度[0, 255]
        mSpO2DataSet.fillAlpha = 65
        mSpO2DataSet.fillColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        //点击后高亮线
        mSpO2DataSet.isHighlightEnabled = false
        //高亮线为虚线
        mSpO2DataSet.enableDashedHighlightLine(10f, 5f, 0f)
        mSpO2DataSet.setHighLightColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        //设置点击交点后显示交高亮线宽
        mSpO2DataSet.highlightLineWidth = 1f
        mSpO2DataSet.setDrawValues(false)
        mSpO2DataSet.valueTextColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mSpO2DataSet.setValueFormatter { value, _, _, _ -> "$value.toInt()" }

        mSpO2DataSetInvalid = LineDataSet(yVals2, getString(R.string.ckpod_O2_chart))
        // The invalid set is not drawn but remains the second set in the returned LineData. While
        // valid entries exist its label is blanked; with none, it keeps the chart title.
        mSpO2DataSetInvalid.isVisible = false
        if (yVals1.isNotEmpty())
            mSpO2DataSetInvalid.label = " " //取消legend图例["O2Chart","Invalid_Mark"]
        mSpO2DataSetInvalid.axisDependency = YAxis.AxisDependency.LEFT
        mSpO2DataSetInvalid.color = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mSpO2DataSetInvalid.setCircleColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mSpO2DataSetInvalid.lineWidth = 1f
        mSpO2DataSetInvalid.circleSize = 0f
        //区域填充不透明度[0, 255]
        mSpO2DataSetInvalid.fillAlpha = 65
        mSpO2DataSetInvalid.fillColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        //点击后高亮线
        mSpO2DataSetInvalid.isHighlightEnabled = false
        //高亮线为虚线
        mSpO2DataSetInvalid.enableDashedHighlightLine(10f, 5f, 0f)
        mSpO2DataSetInvalid.setHighLightColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        //设置点击交点后显示交高亮线宽
        mSpO2DataSetInvalid.highlightLineWidth = 1f
        mSpO2DataSetInvalid.setDrawValues(false)
        mSpO2DataSetInvalid.valueTextColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mSpO2DataSetInvalid.setValueFormatter { _, _, _, _ -> "" }

        val dataSetS: MutableList<ILineDataSet> = ArrayList()
        dataSetS.add(mSpO2DataSet)//add the dataSet
        dataSetS.add(mSpO2DataSetInvalid)//add the dataSet

        // Set order is fixed: index 0 is the valid set and index 1 the invalid set.
        return LineData(dataX_O2, dataSetS)
    }

    /*******************************
     *   Hr chart
     ******************************/
    private fun makePrWave(mPrChart: HRChart) {
        /*
           描述的设置
         */
        mPrChart.setDescription("")
        // Same setup as makeSpo2Wave, here for the PR chart with a 30 to 150 range.
        // initReportChartView reuses it for the report chart.
        mPrChart.setDescriptionColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mPrChart.setDescriptionTextSize(12f)
        mPrChart.setNoDataTextDescription(resources.getString(R.string.no_data))
        mPrChart.setNoDataText("")
        /*
            手势操作
         */
        mPrChart.isDoubleTapToZoomEnabled = false

        //拖动时高亮
        mPrChart.isHighlightPerDragEnabled = true

        // enable touch这个属性表示是否可以触控
        mPrChart.setTouchEnabled(true)

        // 是否可以拖拽, 伸缩
        mPrChart.isDragEnabled = true
        mPrChart.setScaleEnabled(true)

        val paintRender = mPrChart.renderer.paintRender

        /*
            硬加速
         */
        mPrChart.setLayerType(View.LAYER_TYPE_HARDWARE, paintRender)

        /**
         * XY轴的设置
         */
        mPrChart.setDrawBorders(true)
        mPrChart.setBorderColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mPrChart.setBorderWidth(.5f)

        val xAxis: XAxis = mPrChart.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setTextSize(12f)
        xAxis.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        xAxis.setDrawGridLines(false)
        xAxis.setGridColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        xAxis.setDrawAxisLine(true)
        xAxis.setValueFormatter { _, _, _ ->
            "     " //留出空格
        }
        xAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)

        val leftAxis: YAxis = mPrChart.axisLeft
        leftAxis.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        leftAxis.setDrawGridLines(true)

        leftAxis.isGranularityEnabled = true
        // The range 30 to 150 with 5 forced labels gives 30, 60, 90, 120 and 150. Only the 150
        // label is prefixed with the R.string.low text.
        leftAxis.setAxisMaxValue(150f)
        leftAxis.setAxisMinValue(30f)
        leftAxis.setDrawAxisLine(true)
        leftAxis.gridColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        leftAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        leftAxis.setLabelCount(5, true)//设置Y轴标签个数
        leftAxis.maxWidth = 3f * 10f
        leftAxis.minWidth = 3f * 10f
        leftAxis.setValueFormatter { value, _ ->
            if (value == 150f) {
                this.resources.getString(R.string.low) + value.toInt()
            } else value.toInt().toString()
        }

        val rightAxis: YAxis = mPrChart.axisRight
        rightAxis.textColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.setDrawGridLines(true)
        rightAxis.isGranularityEnabled = false
        // Same range as the left axis, so the valid set on the right axis and the invalid set on
        // the left share one scale.
        rightAxis.setAxisMaxValue(150f)
        rightAxis.setAxisMinValue(30f)
        rightAxis.setDrawAxisLine(true)
        rightAxis.gridColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.setLabelCount(5, true)//设置Y轴标签个数
        rightAxis.setValueFormatter { _, _ ->
            "       " //留出空格
        }

        /**
         * 渐变
         */
        paintRender.shader = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                ContextCompat.getColor(applicationContext, R.color.chart_red),
                ContextCompat.getColor(applicationContext, R.color.chart_orange),
                ContextCompat.getColor(applicationContext, R.color.chart_green),
                ContextCompat.getColor(applicationContext, R.color.chart_green)
            ),
            floatArrayOf(0.22f, 0.416f, 0.5f, 0.85f),
            Shader.TileMode.CLAMP
        )

        /*
            set data
         */
        val lineData =
            makePrData()
        mPrChart.data = lineData

        /*
            MarkView显示
         */
        val mv = HRMarkerView(this, R.layout.ckpod_hr_marker_view, mPrChart.lineData)
        mPrChart.setMarkerView(mv)

        mPrChart.animateX(300)

        /*
            legend的设置
         */
        val legend: Legend = mPrChart.legend
        legend.form = Legend.LegendForm.LINE
        legend.formSize = 0f
        legend.textSize = 13f
        legend.textColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT

        mPrChart.invalidate()
    }

    /**
     * Same per-second HH:mm:ss x labels as makeSpo2Data.
     */
    private fun makePrData(): LineData {
        val startTimeInMillis = data.date.time

        val dataY_Hr = data.getHRArray().toMutableList()
        val dataX_Hr: MutableList<String> = ArrayList()
        val format = SimpleDateFormat("HH:mm:ss")
        run {
            var i = 0
            val len = dataY_Hr.size - 1
            while (i <= len) {
                val date = Date()
                date.time = startTimeInMillis + i * 1000L
                dataX_Hr.add(format.format(date))
                i++
            }
        }

        //wave data
        val yVals1: MutableList<Entry> = ArrayList()
        //无效点位: Show Invalid mark
        val yVals2: MutableList<Entry> = ArrayList()
        var i = 0
        val len = dataY_Hr.size - 1
        while (i <= len) {
            // Samples above 150 or equal to 0 become invalid entries at a fixed 120; for example,
            // 0 and 180 are invalid while 150 and 72 stay valid. Valid entries carry the whole
            // number as a string in Entry data, which the value formatter prints.
            if (dataY_Hr[i].toInt() > 150 || dataY_Hr[i].toInt() == 0) {
                //Show Invalid
                yVals2.add(Entry(120f, i, "invalid_mark"))
            } else {
                //Show Hr
                val entry = Entry(dataY_Hr[i].toFloat(), i, "${dataY_Hr[i].toInt()}")
                yVals1.add(entry)
            }
            i++
        }

        mPrDataSet = LineDataSet(yVals1, getString(R.string.ckpod_PR_chart))
        //设置折线图在右侧显示
        mPrDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        mPrDataSet.color = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mPrDataSet.setCircleColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mPrDataSet.lineWidth = 1f
        mPrDataSet.circleSize = 0f
        //区域填充不透明度[0, 255]
        mPrDataSet.fillAlpha = 65
        //点击后高亮线
        mPrDataSet.isHighlightEnabled = false
        //高亮线为虚线
        mPrDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        mPrDataSet.setHighLightColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        //设置点击交点后显示交高亮线宽
        mPrDataSet.highlightLineWidth = 1f
        mPrDataSet.setDrawValues(false)
        mPrDataSet.valueTextColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mPrDataSet.fillColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mPrDataSet.setValueFormatter { _, entry, _, _ -> entry.data.toString() + "" }

        //将invalid pr 加到data中
        mPrDataSetInvalid = LineDataSet(yVals2, getString(R.string.ckpod_PR_chart))
        mPrDataSetInvalid.isVisible = false
        if (yVals1.isNotEmpty())
            mPrDataSetInvalid.label = " " //取消legend图例["PRChart","Invalid_Mark"]
        // The invalid set uses the left axis and the valid set the right axis; both axes span 30
        // to 150.
        mPrDataSetInvalid.axisDependency = YAxis.AxisDependency.LEFT
        mPrDataSetInvalid.color = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mPrDataSetInvalid.setCircleColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mPrDataSetInvalid.lineWidth = 1f
        mPrDataSetInvalid.circleSize = 0f
        //区域填充不透明度[0, 255]
        mPrDataSetInvalid.fillAlpha = 65
        mPrDataSetInvalid.fillColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        //点击后高亮线
        mPrDataSetInvalid.isHighlightEnabled = false
        //高亮线为虚线
        mPrDataSetInvalid.enableDashedHighlightLine(10f, 5f, 0f)
        mPrDataSetInvalid.setHighLightColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        //设置点击交点后显示交高亮线宽
        mPrDataSetInvalid.highlightLineWidth = 1f
        mPrDataSetInvalid.setDrawValues(false)
        mPrDataSetInvalid.valueTextColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mPrDataSetInvalid.setValueFormatter { _, _, _, _ -> "  " }

        //支持多个数据源
        val dataSetS: MutableList<ILineDataSet> = ArrayList()
        dataSetS.add(mPrDataSet)//add the dataSet
        dataSetS.add(mPrDataSetInvalid)

        return LineData(dataX_Hr, dataSetS)
    }

    /*******************************
     *   Temp chart
     ******************************/
    private fun makeTempWave(mTempChart: TempChart) {
        /*
           描述的设置
         */
        mTempChart.setDescription("")
        // Same setup pattern as the other two charts, here for temperature with a 30 to 46 range
        // in Celsius axis units. It is also reused for the report chart.
        mTempChart.setDescriptionColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mTempChart.setDescriptionTextSize(12f)
        mTempChart.setNoDataTextDescription(resources.getString(R.string.no_data))
        mTempChart.setNoDataText("")
        /*
            手势操作
         */
        mTempChart.isDoubleTapToZoomEnabled = false

        //拖动时高亮
        mTempChart.isHighlightPerDragEnabled = true

        // enable touch这个属性表示是否可以触控
        mTempChart.setTouchEnabled(true)

        // 是否可以拖拽, 伸缩
        mTempChart.isDragEnabled = true
        mTempChart.setScaleEnabled(true)

        val paintRender = mTempChart.renderer.paintRender

        /*
            硬加速
         */
        mTempChart.setLayerType(View.LAYER_TYPE_HARDWARE, paintRender)

        /**
         * XY轴的设置
         */
        mTempChart.setDrawBorders(true)
        mTempChart.setBorderColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mTempChart.setBorderWidth(.5f)

        val xAxis: XAxis = mTempChart.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setTextSize(12f)
        xAxis.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        xAxis.setDrawGridLines(false)
        xAxis.setGridColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        xAxis.setDrawAxisLine(true)
        // No x formatter is set here, unlike the other two charts, so the HH:mm:ss strings from
        // makeTempData are drawn as labels, offset down by yOffset.
        xAxis.setDrawLabels(true)
        xAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        xAxis.yOffset = 10f

        val leftAxis: YAxis = mTempChart.axisLeft
        leftAxis.textColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        leftAxis.setDrawGridLines(true)

        leftAxis.isGranularityEnabled = true
        // Axis values are in Celsius, 30 to 46, and 9 forced labels step by 2. With tempUnit 0
        // they print as whole numbers; otherwise each is converted as value*1.8+32, so 30 shows as
        // 86.0 and 32 as 89.6.
        leftAxis.setAxisMaxValue(46f)
        leftAxis.setAxisMinValue(30f)
        leftAxis.setDrawAxisLine(true)
        leftAxis.gridColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        leftAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        leftAxis.setLabelCount(9, true)//设置Y轴标签个数
        leftAxis.maxWidth = 3f * 10f
        leftAxis.minWidth = 3f * 10f
        leftAxis.setValueFormatter { value, _ ->
            if(tempUnit==0) "  " + value.toInt() else decimalFormat.format(value*1.8f+32)
        }

        val rightAxis: YAxis = mTempChart.axisRight
        rightAxis.textColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.setDrawGridLines(true)
        rightAxis.isGranularityEnabled = false
        rightAxis.setAxisMaxValue(46f)
        rightAxis.setAxisMinValue(30f)
        rightAxis.setDrawAxisLine(true)
        rightAxis.gridColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        rightAxis.axisLineColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        // Five forced labels give 30, 34, 38, 42 and 46, so the right axis grid lines fall on
        // every second left label.
        rightAxis.setLabelCount(5, true)//设置Y轴标签个数
        rightAxis.setValueFormatter { _, _ ->
            "       " //留出空格
        }

        /**
         * 渐变
         */
        paintRender.shader = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                ContextCompat.getColor(applicationContext, R.color.chart_red),
                ContextCompat.getColor(applicationContext, R.color.chart_orange),
                ContextCompat.getColor(applicationContext, R.color.chart_green),
                ContextCompat.getColor(applicationContext, R.color.chart_green)
            ),
            floatArrayOf(0.22f, 0.416f, 0.5f, 0.85f),
            Shader.TileMode.CLAMP
        )

        /*
            set data
         */
        val lineData =
            makeTempData()
        mTempChart.data = lineData

        /*
            MarkView显示
         */
        val mv = TempMarkerView(this, R.layout.ckpod_hr_marker_view, mTempChart.lineData,tempUnit)
        mTempChart.setMarkerView(mv)

        mTempChart.animateX(300)

        /*
            legend的设置
         */
        val legend: Legend = mTempChart.legend
        legend.form = Legend.LegendForm.LINE
        legend.formSize = 0f
        legend.textSize = 13f
        legend.textColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT

        mTempChart.invalidate()
    }

    /**
     * Same per-second x labels as the other charts. Each raw sample is divided by 10 for its y
     * value, so 365 plots at 36.5.
     */
    private fun makeTempData(): LineData {
        val startTimeInMillis = data.date.time

        val dataY_Temp = data.getTempShortArray().toMutableList()
        val dataX_Temp: MutableList<String> = ArrayList()
        val format = SimpleDateFormat("HH:mm:ss")
        run {
            var i = 0
            val len = dataY_Temp.size - 1
            while (i <= len) {
                val date = Date()
                date.time = startTimeInMillis + i * 1000L
                dataX_Temp.add(format.format(date))
                i++
            }
        }

        //wave data
        val yVals1: MutableList<Entry> = ArrayList()
        //无效点位: Show Invalid mark
        val yVals2: MutableList<Entry> = ArrayList()
        var i = 0
        val len = dataY_Temp.size - 1
        while (i <= len) {
            // Samples above 460 or equal to 0 become invalid entries at 46, the axis top; for
            // example, 461 is invalid while 460 plots at 46.0. Valid entries keep the raw whole
            // number as a string in Entry data, so the value formatter prints 365 rather than
            // 36.5.
            if (dataY_Temp[i].toInt() > 460 || dataY_Temp[i].toInt() == 0) {
                //Show Invalid
                yVals2.add(Entry(46f, i, "invalid_mark"))
            } else {
                //Show Temp
                val entry = Entry((dataY_Temp[i] / 10f), i, "${dataY_Temp[i].toInt()}")
                yVals1.add(entry)
            }
            i++
        }

        // The label is chosen by unit and shared by both sets. The invalid set's copy is blanked
        // when valid entries exist.
        val label = if(tempUnit==0) getString(R.string.ckpod_Temp_chart) else
            getString(R.string.ckpod_Temp_chart_f)

        mTempDataSet = LineDataSet(yVals1, label)
        //设置折线图在右侧显示
        mTempDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        mTempDataSet.color = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mTempDataSet.setCircleColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mTempDataSet.lineWidth = 1f
        mTempDataSet.circleSize = 0f
        //区域填充不透明度[0, 255]
        mTempDataSet.fillAlpha = 65
        //点击后高亮线
        mTempDataSet.isHighlightEnabled = false
        //高亮线为虚线
        mTempDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        mTempDataSet.setHighLightColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        //设置点击交点后显示交高亮线宽
        mTempDataSet.highlightLineWidth = 1f
        mTempDataSet.setDrawValues(false)
        mTempDataSet.valueTextColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mTempDataSet.fillColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mTempDataSet.setValueFormatter { _, entry, _, _ -> entry.data.toString() + "" }

        //将invalid Temp 加到data中
        mTempDataSetInvalid = LineDataSet(yVals2, label)
        mTempDataSetInvalid.isVisible = false
        if (yVals1.isNotEmpty())
            mTempDataSetInvalid.label = " " //取消legend图例["TempChart","Invalid_Mark"]
        // The invalid set is on the left axis and the valid set on the right; both axes span 30 to
        // 46.
        mTempDataSetInvalid.axisDependency = YAxis.AxisDependency.LEFT
        mTempDataSetInvalid.color = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mTempDataSetInvalid.setCircleColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        mTempDataSetInvalid.lineWidth = 1f
        mTempDataSetInvalid.circleSize = 0f
        //区域填充不透明度[0, 255]
        mTempDataSetInvalid.fillAlpha = 65
        mTempDataSetInvalid.fillColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        //点击后高亮线
        mTempDataSetInvalid.isHighlightEnabled = false
        //高亮线为虚线
        mTempDataSetInvalid.enableDashedHighlightLine(10f, 5f, 0f)
        mTempDataSetInvalid.setHighLightColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        //设置点击交点后显示交高亮线宽
        mTempDataSetInvalid.highlightLineWidth = 1f
        mTempDataSetInvalid.setDrawValues(false)
        mTempDataSetInvalid.valueTextColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        mTempDataSetInvalid.setValueFormatter { _, _, _, _ -> "  " }

        //支持多个数据源
        val dataSetS: MutableList<ILineDataSet> = ArrayList()
        dataSetS.add(mTempDataSet)//add the dataSet
        dataSetS.add(mTempDataSetInvalid)

        return LineData(dataX_Temp, dataSetS)
    }

    private fun initChartsListener() {
        val mSpo2Chart = binding.chartSpo2
        val mHrChart = binding.chartHr
        val mTempChart = binding.chartTemp

        // One BarLineChartTouchListener instance receives all three charts and their viewport
        // touch matrices. It is set as the touch listener of each chart, so touches on any chart
        // go through the same object.
        val onTouchListener: View.OnTouchListener = BarLineChartTouchListener(
            mSpo2Chart,
            mHrChart,
            mTempChart,
            mSpo2Chart.viewPortHandler.matrixTouch,
            mHrChart.viewPortHandler.matrixTouch,
            mTempChart.viewPortHandler.matrixTouch
        )

        mSpo2Chart.setOnTouchListener(onTouchListener)
        mHrChart.setOnTouchListener(onTouchListener)
        mTempChart.setOnTouchListener(onTouchListener)
    }

    /**
     * 显示加载对话框
     */
    private fun loadingDialogShow() {
        // A new dialog is built on every call, after any dialog still showing is dismissed. It is
        // not cancelable, so it stays up until a handler message dismisses it.
        loadingDialogDismiss()
        loadingDialog = Dialog(this, R.style.CkPodCustomDialogTheme)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.ckpod_dialog_loading)

        // The indicator's background must be an AnimationDrawable or the cast throws. It is
        // started each time a dialog is built.
        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        (iv_indicator.background as AnimationDrawable).start()

        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    /**
     * Both fields are reassigned on every loadingDialogShow, so only the latest dialog is tracked.
     */
    lateinit var iv_indicator: ImageView

    lateinit var loadingDialog: Dialog

    private fun loadingDialogDismiss() {
        // The init check lets the handler and share paths call this before any dialog exists.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * EventBus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNoteEvent(event: NoteEvent) {
        // Replaces only the on-screen note. The report reads data.note when it is built.
        binding.tvNoteVal.text = event.note
    }

    private fun intent2Remark() {
        val intent = Intent(applicationContext, RemarkActivity::class.java)
        // Passes the same record key under "id".
        intent.putExtra("id", recordId)
        startActivity(intent)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onClickEvent(event: ClickEvent) {
        // Only cmd 4 is handled, and it runs the same steps as the share button. Other values are
        // ignored.
        when (event.cmd) {
            // share start click
            4.toByte() -> {
                loadingDialogShow()
                startShare()
            }

        }
    }

    /**
     * share
     */
    private fun startShare() {
        val inflate =
            LayoutInflater.from(applicationContext).inflate(R.layout.ckpod_report_app_record, null)
        // The layout is inflated without a parent, so its LayoutParams are set here: 1260 wide,
        // with height wrapping its content.
        inflate.layoutParams = RelativeLayout.LayoutParams(1260, RelativeLayout.LayoutParams.WRAP_CONTENT)

        initReportView(inflate)
        initReportChartView(inflate)

        // After 1000 ms, ReportUtil.makeAppRecordReport runs on an xUtils background task with the
        // filled view and mHandler. The handler receives the resulting what codes on the main
        // looper.
        if (::mHandler.isInitialized) {
            mHandler.postDelayed({
                x.task().run(Runnable {
                    ReportUtil.makeAppRecordReport(applicationContext, inflate, mHandler)
                })
            }, 1000)
        }
    }
    /**
     * Repeats initView's summary logic on the report layout's views, with the same "--" rules. The
     * unit is read again from preferences into tUnit rather than taken from tempUnit.
     */
    private fun initReportView(inflate: View) {
        //date ->title
        val hUnit = getString(R.string.ckpod_date_h)
        val mUnit = getString(R.string.ckpod_date_m)
        val sUnit = getString(R.string.ckpod_date_s)

        inflate.findViewById<TextView>(R.id.tv_activity_title).text = Utils.getDateStr(
            data.date,
            getString(R.string.ckpod_date_pattern),
            Locale.getDefault()
        )

        inflate.findViewById<TextView>(R.id.tv_sleepTime_val).text =
            getShortFormatTime(data.spo2Array.size / 2, hUnit, mUnit, sUnit)

        inflate.findViewById<TextView>(R.id.tv_duration_val).text =
            getShortFormatTime(data.getStatisticsDuration().toInt(), hUnit, mUnit, sUnit)

        inflate.findViewById<TextView>(R.id.tv_avg_spo2_val).text =
            if (data.getAvgSpo2() > 0) "${data.getAvgSpo2()}%" else "--"
        inflate.findViewById<TextView>(R.id.tv_highest_spo2_val).text =
            if (data.geMaxSpo2() > 0) "${data.geMaxSpo2()}%" else "--"
        inflate.findViewById<TextView>(R.id.tv_lowest_spo2_value).text =
            if (data.geMinSpo2() > 0) "${data.geMinSpo2()}%" else "--"

        inflate.findViewById<TextView>(R.id.tv_avg_pr_val).text =
            if (data.getAvgPR() > 0) "${data.getAvgPR()}" else "--"
        inflate.findViewById<TextView>(R.id.tv_highest_pr_val).text =
            if (data.geMaxPR() > 0) "${data.geMaxPR()}" else "--"
        inflate.findViewById<TextView>(R.id.tv_lowest_pr_val).text =
            if (data.geMinPR() > 0) "${data.geMinPR()}" else "--"

        //TEMP数据
        val tvAvgTemp = inflate.findViewById<TextView>(R.id.tv_avg_temp_value)
        val tUnit = BasePrefUtils.readIntPreferences(applicationContext,"CURRENT_CHECK_POD_TEMP_UNIT")


        if (data.getAvgTemp().toInt() != 0) {
            tvAvgTemp.text = if(tUnit==0) "${data.getCelsiusTemp()} ℃" else
                "${data.getFahrenheitTemp()} ℉"
        } else {
            tvAvgTemp.text = "--"
        }

        val tvHighestTemp = inflate.findViewById<TextView>(R.id.tv_highest_temp_val)
        if (data.getMaxTemp().toInt() != 0) {
            tvHighestTemp.text = if(tUnit==0) "${data.getCelsiusTemp(data.getMaxTemp())} ℃" else
                "${data.getFahrenheitTemp(data.getMaxTemp())} ℉"
        } else {
            tvHighestTemp.text = "--"
        }

        val tvLowestTemp = inflate.findViewById<TextView>(R.id.tv_lowest_temp_value)
        if (data.getMinTemp().toInt() != 0) {
            tvLowestTemp.text = if(tUnit==0) "${data.getCelsiusTemp(data.getMinTemp())} ℃" else
                "${data.getFahrenheitTemp(data.getMinTemp())} ℉"
        } else {
            tvLowestTemp.text = "--"
        }

        //Note
        inflate.findViewById<TextView>(R.id.tv_note_val).text = data.note
    }
    /**
     * These calls build chart data sets for the report and assign them to the same mSpO2DataSet,
     * mPrDataSet and mTempDataSet properties used for the screen charts. The screen chart data
     * sets are put back afterwards.
     */
    private fun initReportChartView(inflate: View) {
        // The six sets are saved only when the screen SpO2 chart has data, which is when all of
        // them have been assigned. Otherwise the report's sets stay in the properties afterwards.
        val screenSets = if (binding.chartSpo2.data != null) listOf(
            mSpO2DataSet, mSpO2DataSetInvalid, mPrDataSet,
            mPrDataSetInvalid, mTempDataSet, mTempDataSetInvalid
        ) else null

        //spo2 chart
        val mSpO2Chart: SpO2Chart = inflate.findViewById(R.id.chart_spo2)
        // makeSpo2Wave also sets the report chart's gradient, using the height measured from the
        // screen chart.
        makeSpo2Wave(mSpO2Chart)

        //HR chart
        val mPrChart: HRChart = inflate.findViewById(R.id.chart_hr)
        makePrWave(mPrChart)

        //Temp chart
        val mTempChart: TempChart = inflate.findViewById(R.id.chart_temp)
        makeTempWave(mTempChart)

        if (screenSets != null) {
            // Restores in the order saved: indexes 0 and 1 are SpO2, 2 and 3 are PR, and 4 and 5
            // are temperature. Without this step, initHighlight would change the report sets
            // instead of the screen ones.
            mSpO2DataSet = screenSets[0]
            mSpO2DataSetInvalid = screenSets[1]
            mPrDataSet = screenSets[2]
            mPrDataSetInvalid = screenSets[3]
            mTempDataSet = screenSets[4]
            mTempDataSetInvalid = screenSets[5]
        }
    }
    /**
     * Sends the image Uri as image/jpeg and grants the receiver read permission. The chooser opens
     * only if some activity matches; otherwise nothing is started.
     */
    private fun shareUri(fileUri: Uri) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/jpeg"
            putExtra(Intent.EXTRA_SUBJECT, "Checkme Pod Report")
            putExtra(Intent.EXTRA_STREAM, fileUri)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val resInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        if (resInfoList.isNotEmpty()) {
            startActivity(Intent.createChooser(shareIntent, "Checkme Pod Report"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

}

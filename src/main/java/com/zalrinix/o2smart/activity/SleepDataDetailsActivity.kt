/*
 * Shows one saved oximetry record, passed in as a serialized HistoryDto, as text summaries plus
 * SpO2, pulse and movement charts. setContentData reads the record and wires the click handlers.
 * It then fills the summary rows through initSleepDataDetails, picks two chart index values and a
 * background colour from getDeviceType(), and hands everything to ChartUtils.drawCharts. The
 * device type decides both which layout sections are visible and which numbers reach the chart
 * code. While the screen is open, BleUtils.setIsRefresh is false; onDestroy sets it back to true.
 */
package com.zalrinix.o2smart.activity

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.bean.SleepDataItemDto
import com.zalrinix.o2smart.config.BABYO2_COLOR
import com.zalrinix.o2smart.config.DETAILS_PDF_TYPE
import com.zalrinix.o2smart.config.KIDSO2_COLOR
import com.zalrinix.o2smart.config.O2RING_COLOR
import com.zalrinix.o2smart.config.WEARO2_COLOR
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.ChartUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.DateUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.ShareUtils
import com.zalrinix.o2smart.widget.MovingChart
import com.zalrinix.o2smart.widget.Spo2HrChart
import java.util.Date

class SleepDataDetailsActivity : BaseActivity() {
    /**
     * Assigned at the start of setContentData. Any read before that throws
     * UninitializedPropertyAccessException, so the summary and chart code must run after the
     * assignment.
     */
    private lateinit var historyDto: HistoryDto
    /**
     * Defaults 0 and 1 are kept for device types 4, 8 and any type not matched in setContentData.
     * Types 5, 6, 7 and 9 overwrite both before drawCharts reads them.
     */
    private var spo2Int = 0
    private var prInt = 1
    /**
     * Toggled on each tap of imgSearch before being passed to ChartUtils.initSearchClick, so the
     * first tap passes true and the second passes false.
     */
    private var searchClicked = false


    override fun setLayoutId(): Int {
        return R.layout.activity_sleep_data_details
    }

    /**
     * The order matters: historyDto is read first because initSleepDataDetails uses it
     * immediately, and drawCharts comes last so it sees spo2Int and prInt after the device switch.
     * DETAILS_PDF_TYPE is a shared flag set to true here and not reset by this class.
     */
    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        DETAILS_PDF_TYPE = true
        // If the extra is not a HistoryDto, the cast throws ClassCastException and the screen
        // fails to open.
        historyDto = getSerializable() as HistoryDto
        setOnClickListener()
        initSleepDataDetails()
        LogUtils.e(this, "设备类型：" + getDeviceType())
        // Types 7 and 9 both give the pair 6/7, type 5 gives 2/3 and type 6 gives 4/5. For
        // example, type 5 makes drawCharts receive 2 and 3. Types 4 and 8 keep 0/1 and only
        // recolour linearView, leaving the outer background and search icon unchanged. Any other
        // type changes neither colours nor indices.
        when (getDeviceType()) {
            7 -> {
                spo2Int = 6
                prInt = 7
                setBgColor(WEARO2_COLOR)
            }

            5 -> {
                spo2Int = 2
                prInt = 3
                setBgColor(BABYO2_COLOR)
            }

            6 -> {
                spo2Int = 4
                prInt = 5
                setBgColor(KIDSO2_COLOR)
            }

            4, 8 -> {
                findViewById<LinearLayout>(R.id.linearView).setBackgroundColor(Color.parseColor(O2RING_COLOR))
            }

            9 -> {
                spo2Int = 6
                prInt = 7
                setBgColor(O2RING_COLOR)
            }

        }
        ChartUtils.drawCharts(
            this,
            historyDto,
            spo2Int,
            prInt,
            findViewById<Spo2HrChart>(R.id.chartSpo2),
            findViewById<Spo2HrChart>(R.id.chartHr),
            findViewById<MovingChart>(R.id.chartMoving)
        )
    }

    override fun onConnectState(state: Boolean) {}
    /**
     * Restores the refresh flag that setContentData cleared, so refreshing resumes once this
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleUtils.setIsRefresh(true)
    }

    /**
     * Color.parseColor throws IllegalArgumentException if bgColor is not a colour string it
     * accepts. All callers pass one of the shared colour constants.
     */
    private fun setBgColor(bgColor: String) {
        findViewById<LinearLayout>(R.id.linearBgView).setBackgroundColor(Color.WHITE)
        findViewById<ImageView>(R.id.imgSearch).setImageResource(R.drawable.view_detail_blue)
        findViewById<LinearLayout>(R.id.linearView).setBackgroundColor(Color.parseColor(bgColor))
    }

    /**
     * Fills the summary rows. The layout's shared rows (tvSleepTime, tvDuration, tvDrops, tvOdi,
     * tvAvSpO2, tvLowSpO2) get different labels and values depending on device type and record
     * mode.
     */
    private fun initSleepDataDetails() {
        val dataItemList: MutableList<SleepDataItemDto> = historyDto.sleepList
        val mSpo2DtoPr: MutableList<String> = ArrayList()
        val mPRDtoPr: MutableList<String> = ArrayList()
        val mMovementValueDtoPr: MutableList<String> = ArrayList()
        for (i in dataItemList.indices) {
            mSpo2DtoPr.add(dataItemList[i].mSPO2.toString())
            mPRDtoPr.add(dataItemList[i].mPR.toString())
            mMovementValueDtoPr.add(dataItemList[i].mMovementValue.toString())
        }
        LogUtils.e(this, "dataItemList：$mSpo2DtoPr")
        LogUtils.e(this, "dataItemList：$mPRDtoPr")
        LogUtils.e(this, "dataItemList：$mMovementValueDtoPr")
        LogUtils.e(this, "dataItemList：" + dataItemList.size)
        val mWearSpo2DtoPR: MutableList<String> = ArrayList()
        val mWearPrDtoPR: MutableList<String> = ArrayList()
        val mWearMoveDtoPR: MutableList<String> = ArrayList()
        val iPutItemVibratePR: MutableList<String> = ArrayList()
        val iAutoItemVibratePR: MutableList<String> = ArrayList()
        val spo2List = DataUtils.getWearSpo2SleepList(historyDto)
        for (i in spo2List.indices) {
            mWearSpo2DtoPR.add(spo2List[i].toInt().toString())
        }
        val wearPrList = DataUtils.getWearPrSleepList(historyDto)
        for (i in wearPrList.indices) {
            mWearPrDtoPR.add(wearPrList[i].toInt().toString())
        }
        val wearMoveSleepList = DataUtils.getWearMoveSleepList(historyDto)
        for (i in wearMoveSleepList.indices) {
            mWearMoveDtoPR.add(wearMoveSleepList[i].toInt().toString())
        }
        val vibrateListTrue = DataUtils.getWearVibrateList(true, historyDto)
        for (i in vibrateListTrue.indices) {
            iPutItemVibratePR.add(vibrateListTrue[i].toString())
        }
        val vibrateListFalse = DataUtils.getWearVibrateList(false, historyDto)
        for (i in vibrateListFalse.indices) {
            iAutoItemVibratePR.add(vibrateListFalse[i].toString())
        }
        LogUtils.e(this, "dataItemList：$mWearSpo2DtoPR")
        LogUtils.e(this, "dataItemList：$mWearPrDtoPR")
        LogUtils.e(this, "dataItemList：$mWearMoveDtoPR")
        LogUtils.e(this, "dataItemList：$iPutItemVibratePR")
        LogUtils.e(this, "dataItemList：$iAutoItemVibratePR")
        val btnHelp = findViewById<Button>(R.id.btnHelp)
        val imgHelp = findViewById<ImageView>(R.id.imgHelp)
        // Hands the help button and help icon to O2Tools, which sets their visibility for this
        // screen.
        O2Tools.setVisAction(this, btnHelp, imgHelp)
        //Month-day
        findViewById<TextView>(R.id.tvTitleDate).text =
            DateUtils.getMonthDay(Date(historyDto.mStartTime))
        val mFileName: String = historyDto.mFileName
        // The note is looked up by the record's file name and shown before updateData is called
        // with 0 for that same file name.
        val note = DbSQLiteUtils.getInstance.querySleepNote(this, mFileName)
        findViewById<TextView>(R.id.tvNoteVal).text = note
        DbSQLiteUtils.getInstance.updateData(this, mFileName, 0)
        // These two values are the defaults. The type 1 branch below overwrites tvSleepTimeVal
        // with average SpO2 and tvDurationVal with lowest SpO2.
        findViewById<TextView>(R.id.tvSleepTimeVal).text =
            DateUtils.getHourMinutes(historyDto.mRecordingTime)
        findViewById<TextView>(R.id.tvDurationVal).text =
            DateUtils.getHourMinutes(historyDto.mLowSPO2Time)
        // The baby-only rows start hidden, and only the type 5 branch makes them visible again.
        findViewById<RelativeLayout>(R.id.rlLowestOxyBaby).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlLowestPrBaby).visibility = View.GONE
        // Both conditions must hold: type 1 with mDeviceMode 1. A type 1 record in any other mode
        // falls through to the else branch of the inner when. This branch relabels the shared rows
        // as average SpO2, lowest SpO2, average pulse, recording time and steps.
        if (getDeviceType() == 1 && historyDto.mDeviceMode == 1.toByte()) {
            findViewById<LinearLayout>(R.id.linearFitness).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linearWear).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlLowestSpo2).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlO2Score).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlAvPr).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlPeripheralPic).visibility = View.GONE
            findViewById<TextView>(R.id.tvSleepTime).text = getString(R.string.av_spo2)
            findViewById<TextView>(R.id.tvSleepTimeVal).text =
                DataUtils.getSPO2Result(historyDto.mAverageSPO2)
            findViewById<TextView>(R.id.tvDuration).text = getString(R.string.lowest_spo2)
            findViewById<TextView>(R.id.tvDurationVal).text =
                DataUtils.getSPO2Result(historyDto.mLowestSPO2)
            findViewById<TextView>(R.id.tvDrops).text = getString(R.string.av_pr)
            findViewById<TextView>(R.id.tvDropsVal).text = DataUtils.averageHr(historyDto)
            findViewById<TextView>(R.id.tvOdi).text = getString(R.string.recording_time)
            findViewById<TextView>(R.id.tvOdiVal).text =
                DateUtils.getHourMinutes(historyDto.mRecordingTime)
            findViewById<TextView>(R.id.tvAvSpO2).text = getString(R.string.steps)
            findViewById<TextView>(R.id.tvAvSpO2Val).text = historyDto.mStepResult.toString()
        } else {
            // Cases not matched below, including types 4, 6 and 8, use the default sleep layout in
            // the else arm.
            when (getDeviceType()) {
                5 -> {
                    findViewById<LinearLayout>(R.id.linearFitness).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.linearWear).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rlLowestOxyBaby).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlLowestPrBaby).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlAvPr).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rlO2Score).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rlPeripheralPic).visibility = View.GONE
                    findViewById<TextView>(R.id.tvDrops).text = getString(R.string.av_oxy)
                    findViewById<TextView>(R.id.tvDropsVal).text =
                        DataUtils.getSPO2Result(historyDto.mAverageSPO2)
                    findViewById<TextView>(R.id.tvOdi).text = getString(R.string.av_pr)
                    findViewById<TextView>(R.id.tvOdiVal).text = DataUtils.averageHr(historyDto)
                    findViewById<TextView>(R.id.tvAvSpO2).text = getString(R.string.highest_oxy)
                    // A value of -1 means no value and shows "--"; otherwise a percent sign is
                    // added, so 97 becomes "97%". The same variable is reused below for pulse
                    // values, which get no percent sign.
                    var highestSpo2 = historyDto.getHighestLowestSpo2(true)
                    var spo2Txt = "--"
                    if (highestSpo2 != -1) spo2Txt = "$highestSpo2%"
                    findViewById<TextView>(R.id.tvAvSpO2Val).text = spo2Txt
                    findViewById<TextView>(R.id.tvLowSpO2).text = getString(R.string.highest_pr)

                    highestSpo2 = historyDto.getHighestLowestPr(true)
                    spo2Txt = "--"
                    if (highestSpo2 != -1) spo2Txt = "$highestSpo2"
                    findViewById<TextView>(R.id.tvLowSpO2Val).text = spo2Txt
                    findViewById<TextView>(R.id.tvLowestOxy).text =
                        DataUtils.getSPO2Result(historyDto.mLowestSPO2)
                    highestSpo2 = historyDto.getHighestLowestPr(false)
                    spo2Txt = "--"
                    // The lowest pulse also treats 0xFFFF (65535) as missing. So 65535 shows "--",
                    // while 48 shows "48".
                    if (highestSpo2 != -1 && highestSpo2 != 0xFFFF) spo2Txt = "$highestSpo2"
                    findViewById<TextView>(R.id.tvLowestPrVal).text = spo2Txt
                }

                // The wear layout replaces both the sleep and fitness sections and shows only
                // average SpO2, average pulse and recording time.
                7, 9 -> {
                    findViewById<LinearLayout>(R.id.linearSleep).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.linearFitness).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.linearWear).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.wearSpo2Val).text =
                        DataUtils.getSPO2Result(historyDto.mAverageSPO2)
                    findViewById<TextView>(R.id.wearPrVal).text = DataUtils.averageHr(historyDto)
                    findViewById<TextView>(R.id.wearSleepTimeVal).text =
                        DateUtils.getHourMinutes(historyDto.mRecordingTime)
                }

                else -> {
                    // The sleep section stays visible and gets the ODI, hourly drop, average and
                    // lowest SpO2, score and average pulse values.
                    findViewById<LinearLayout>(R.id.linearFitness).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.linearWear).visibility = View.GONE

                    findViewById<TextView>(R.id.tvDropsVal).text =
                        DataUtils.getM4Result(this, historyDto.m4PercentODI)
                    findViewById<TextView>(R.id.tvOdiVal).text = DataUtils.getHourFall(
                        this, historyDto
                    )
                    findViewById<TextView>(R.id.tvAvSpO2Val).text =
                        DataUtils.getSPO2Result(historyDto.mAverageSPO2)
                    findViewById<TextView>(R.id.tvLowSpO2Val).text =
                        DataUtils.getSPO2Result(historyDto.mLowestSPO2)
                    findViewById<TextView>(R.id.tvScoreVal).text =
                        DataUtils.getScoreResult(this, historyDto)
                    // Passes the peripheral picture container, the marker image and the record to
                    // O2Tools.viewTreeObserver.
                    O2Tools.viewTreeObserver(
                        this,
                        findViewById<RelativeLayout>(R.id.rlPeripheralPic),
                        findViewById<ImageView>(R.id.imgMark),
                        historyDto
                    )
                    findViewById<TextView>(R.id.tvPRVal).text = DataUtils.averageHr(historyDto)
                }
            }
        }
    }

    /**
     * Every lambda here reads historyDto and looks up views when tapped, not when registered, so
     * values are those current at tap time.
     */
    private fun setOnClickListener() {
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
        // The note dialog receives tvNoteVal directly, along with the record's file name.
        findViewById<Button>(R.id.btnNote).setOnClickListener {
            O2Tools.showNoteDialog(
                this, historyDto.mFileName, findViewById(R.id.tvNoteVal)
            )
        }
        findViewById<Button>(R.id.btnHelp).setOnClickListener {
            O2Tools.startActivityOrAction(this)
        }
        findViewById<ImageView>(R.id.imgHelp).setOnClickListener {
            O2Tools.showHintDialog(
                this, R.string.about_o2_score, R.string.about_o2_hint, R.string.ok
            )
        }
        // The note text is taken from tvNoteVal at the moment Share is tapped, so the share dialog
        // gets what the view shows then. The `!!` throws if the layout has no tvNoteVal.
        findViewById<Button>(R.id.btnShare).setOnClickListener {
            ShareUtils.showBottomDialog(
                this,
                findViewById(R.id.linearView),
                historyDto,
                findViewById<TextView>(R.id.tvNoteVal)!!.text.toString()
            )
        }
        // The flag flips before the call, so initSearchClick always gets the new state along with
        // the icon and all three charts.
        findViewById<ImageView>(R.id.imgSearch).setOnClickListener {
            searchClicked = !searchClicked
            ChartUtils.initSearchClick(
                this,
                findViewById(R.id.imgSearch),
                searchClicked,
                findViewById(R.id.chartSpo2),
                findViewById(R.id.chartHr),
                findViewById(R.id.chartMoving),
            )
        }
        // Both strings are resolved once, when the listeners are set, and shared by the SpO2 and
        // pulse help icons in the wear section.
        val title = getString(R.string.wearo2_avg_help)
        val content = getString(R.string.wearo2_avg_help_val)
        findViewById<ImageView>(R.id.wearSpo2Img).setOnClickListener {
            O2Tools.showAvgHelpDialog(this, title, content)
        }
        findViewById<ImageView>(R.id.wearPrImg).setOnClickListener {
            O2Tools.showAvgHelpDialog(this, title, content)
        }
    }

    override fun getTitleResId() = 0
}

/*
 * Binds one stored sleep report, weekly or monthly, to the shared report-detail layout. initialize
 * sets up back handling, the scrolling toolbar fade and image sharing, and observes
 * mSleepReportData. It then reads the extras and asks ReportViewModel for the report. Each
 * non-null emission goes to setValue and then to updateSleepRead. setValue fills the date range,
 * the SpO2 and ODI overview, and six charts, sorting sleep scores and SpO2 entries by date so
 * every chart runs oldest to newest. The demo entry skips the request.
 */
package com.evvelor.jalrelia.health.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.view.ReportDetailChartData
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toMdString
import com.evvelor.common.util.kt.toyMString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityReportDetailBinding
import com.evvelor.jalrelia.health.viewmodel.ReportViewModel
import com.evvelor.jalrelia.history.hr.accept
import com.evvelor.jalrelia.history.hr.getViewToBitmap
import com.evvelor.jalrelia.history.hr.shareFile
import com.jalrelia.db.room.ReportData
import org.joda.time.DateTime

/**
 * Weekly or monthly sleep report: SpO2 monitoring overview, sleep scores, SpO2 scores and the
 * oxygen drop (ODI) and below-90% time of every monitored day. Opened with the extras "id" (report
 * id) and "type" (0 weekly, otherwise monthly), like EcgReportDetailActivity.
 */
class SleepReportDetailActivity :
    BaseBVMActivity<ActivityReportDetailBinding, ReportViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    override fun getLayoutId(): Int {
        return R.layout.activity_report_detail
    }

    override fun createViewModel(): ReportViewModel {
        return ReportViewModel()
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.color_3784fb
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun initialize(savedInstanceState: Bundle?) {
        sp().putBoolean("demo_report", false)

        // The back icon goes through the dispatcher, so it takes the same path as the system back
        // key and ends in the finish() registered below.
        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        registerOnBackPressedDelegation(this@SleepReportDetailActivity, lifecycle) {
            finish()
        }

        // Same toolbar fade as the ECG report: the toolbar takes the theme color and the header
        // image fades out as the page scrolls up to the toolbar height.
        binding.sv.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val h = binding.toolbar.height
            // Example: a 120 px toolbar scrolled 60 px gives 0.5, and anything past 120 px caps at
            // 1. Before the toolbar is laid out its height is 0, 0/0f is NaN, and NaN > 0f is
            // false, so the else branch keeps the toolbar transparent.
            val fraction = (scrollY.coerceAtMost(h)) / h.toFloat()
            if (fraction > 0f) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.color_3784fb),
                        fraction
                    )
                )
                // At full scroll the header image is invisible; it returns to full opacity at the
                // top.
                binding.ivTop.alpha = 1 - fraction
            } else {
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                binding.ivTop.alpha = 1f
            }
        }

        binding.ivShare.singleClick {
            shareFile(accept(this@SleepReportDetailActivity, getViewToBitmap(binding.parent)))
        }

        // An unread report is marked read once it has been shown.
        viewModel.mSleepReportData.observe(this) {
            // Loading is hidden for every emission, null included; a null report leaves the page
            // with its layout defaults.
            showLoadingView(false)
            it?.let {
                setValue(it)
                viewModel.updateSleepRead(it)
            }
        }

        intent.extras?.let {
            val id = it.getLong("id", 0)
            val type = it.getInt("type", 0)
            // Any positive type switches the title, and a missing extra counts as 0 (weekly). The
            // date format below is chosen by the stored report's own type, not by this extra.
            if (type > 0) {
                binding.tvTitle.text = getString(com.evvelor.common.R.string.month_overview)
            }
            // -1 is the demo entry of the report list; it has no stored data, so only the
            // watermark is shown.
            if (id == -1L) {
                binding.watermark.visibility = View.VISIBLE
            } else {
                showLoadingView(true)
                viewModel.getSleepReportData(id.toInt(), type)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setValue(data: ReportData) {
        try {
            val dt = DateTime(data.startDate)
            if (data.type == 0) {
                // A weekly range ends 6 days after its start; the end year is printed only when
                // it differs from the start year.
                val dt1 = DateTime(data.startDate + 6 * 86400000L)
                binding.tvDate.text = if (dt1.year == dt.year) {
                    "${dt.year} ${dt.millis.toMdString()} - ${dt1.millis.toMdString()}"
                } else {
                    "${dt.year} ${dt.millis.toMdString()} - ${dt1.year} ${dt1.millis.toMdString()}"
                }
                binding.tvWeeklyOverview.text = getString(com.evvelor.common.R.string.weekly_overview)
            } else {
                binding.tvDate.text = dt.millis.toyMString()
                binding.tvWeeklyOverview.text = getString(com.evvelor.common.R.string.month_overview)
            }

            // Overview: days with SpO2 monitoring (marked on the week strip by weekday), the
            // lowest SpO2, the average sleep time and the share of days with ODI above 5.
            val spo2Days = data.spo2Odis.filter { it.low90Time > 0 || it.m3Odi > 0 || it.m4Odi > 0 }
            binding.tvDaysOxygenMonitoring.text = spo2Days.size.toString()
            // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), so the strip receives indexes 0
            // to 6.
            binding.sleepWeek1.setValue(spo2Days.map { DateTime(it.date).dayOfWeek - 1 })
            binding.tvDay1.text = data.oxygenMonitorDayProportion
            binding.tvLowestOxygenWeek.text = "${data.minOxygen}%"

            // averageSleepDuration is in seconds; the hour field is hidden below one hour.
            val avgSleep = data.averageSleepDuration.toFloatOrNull()?.toInt() ?: 0
            // Example: 27000 s gives 7 hours and 30 minutes; 1800 s hides the hour and shows 30. A
            // value that does not parse as a number shows 0 minutes.
            binding.tvHourAwake.text = (avgSleep / 3600).toString()
            binding.tvHourAwake.visibility = if (avgSleep >= 3600) View.VISIBLE else View.GONE
            binding.tvUnit22.visibility = if (avgSleep >= 3600) View.VISIBLE else View.GONE
            binding.tvMinuteAwake.text = (avgSleep / 60 % 60).toString()

            // The apnea count uses sleepScores rather than spo2Odis, and the threshold is strict,
            // so a night with ODI exactly 5 is not counted.
            val odiDays = data.sleepScores.filter { it.odi > 5 }
            binding.tvSleepApneaEvaluation.text = data.odiMore5DayProportion
            binding.sleepWeek2.setValue(odiDays.map { DateTime(it.date).dayOfWeek - 1 })
            binding.tvDay2.text = odiDays.size.toString()

            // Sleep score per night, with average, highest and lowest
            val scores = data.sleepScores.sortedBy { it.date }
            // The ventilator and orthodontics counts become the boolean flags f1 and f2, here and
            // in every chart below.
            binding.sleepScoreChart.setData(scores.map {
                ReportDetailChartData(
                    it.date,
                    it.score.toFloat(),
                    it.score.toString(),
                    f1 = it.ventilator > 0,
                    f2 = it.orthodontics > 0
                )
            })
            // Without this guard an empty list would give average() = NaN, shown as 0, and a null
            // maximum printed as "null"; with it the layout's texts stay.
            if (scores.isNotEmpty()) {
                // The average is truncated: 80, 85 and 86 average 83.67 and show 83.
                binding.tvAvgSleepScore.text = scores.map { it.score }.average().toInt().toString()
                binding.tvHighestScore.text =
                    scores.maxWithOrNull(SortedByScoreComparator())?.score.toString()
                binding.tvLowestScore.text =
                    scores.minWithOrNull(SortedByScoreComparator())?.score.toString()
            }
            binding.tvComparedLastWeek.text = data.compareSleepScoreLast ?: ""
            binding.ivComparedLastWeek.visibility =
                if (data.compareSleepScoreLast.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Time asleep per night (seconds shown as hours)
            binding.timeAsleepChart.setData(scores.map {
                // Bars are hours as a float, with the deep time as a second series. Labels use
                // whole hours and minutes, so 27900 s plots at 7.75 and reads "7h45m".
                ReportDetailChartData(
                    it.date,
                    it.duration / 3600f,
                    "${it.duration / 3600}h${it.duration / 60 % 60}m",
                    it.deepTime / 3600f,
                    "${it.deepTime / 3600}h${it.deepTime / 60 % 60}m",
                    it.ventilator > 0,
                    it.orthodontics > 0
                )
            })
            // Shows the longest night, or an empty text when there are no scores.
            binding.tvTimeAsleep.text = scores.maxWithOrNull(SortedByDurationComparator())
                ?.let { "${it.duration / 3600}h${it.duration / 60 % 60}m" } ?: ""

            // ODI per night, used for the sleep apnea evaluation
            binding.sleepApneaEvaluationChart.setData(scores.map {
                ReportDetailChartData(
                    it.date,
                    it.odi,
                    it.odi.toString(),
                    f1 = it.ventilator > 0,
                    f2 = it.orthodontics > 0
                )
            })

            // SpO2 scores and drops per day
            val odis = data.spo2Odis.sortedBy { it.date }
            binding.o2ScoreChart.setData(odis.map {
                // o2Score is kept as text; a value that does not parse is plotted as 0 while its
                // label still shows the original string.
                val score = it.o2Score.toFloatOrNull() ?: 0f
                ReportDetailChartData(
                    it.date,
                    score,
                    it.o2Score,
                    f1 = it.ventilator > 0,
                    f2 = it.orthodontics > 0
                )
            })
            // Only days with a positive parsed score enter the average, highest and lowest, so
            // "90", "0" and a blank entry average to 90; the chart above still shows all three
            // days.
            val o2Scores = odis.filter { (it.o2Score.toFloatOrNull() ?: 0f) > 0f }
            if (o2Scores.isNotEmpty()) {
                binding.tvAvgSpo2Score.text =
                    o2Scores.map { it.o2Score.toFloat() }.average().toInt().toString()
                binding.tvHighestScoreSpo2.text =
                    o2Scores.maxWithOrNull(SortedByO2ScoreComparator())?.o2Score ?: ""
                binding.tvLowestScoreSpo2.text =
                    o2Scores.minWithOrNull(SortedByO2ScoreComparator())?.o2Score ?: ""
            }
            binding.tvComparedLastWeekSpo2.text = data.compareSpo2ScoreLast ?: ""
            binding.ivComparedLastWeekSpo2.visibility =
                if (data.compareSpo2ScoreLast.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.dropChart.setData(odis.map {
                ReportDetailChartData(
                    it.date,
                    it.m3Odi.toFloat(),
                    it.m3Odi.toString(),
                    it.m4Odi.toFloat(),
                    it.m4Odi.toString(),
                    it.ventilator > 0,
                    it.orthodontics > 0
                )
            })
            // Shows the largest m4Odi of the period, or an empty text when there are no entries.
            binding.tvDrops4.text =
                odis.maxWithOrNull(SortedByM4OdiComparator())?.m4Odi?.toString() ?: ""

            // low90Time is in seconds, shown in minutes
            binding.o290Chart.setData(odis.map {
                // Bars use fractional minutes and labels whole minutes: 150 s plots at 2.5 and
                // reads "2".
                ReportDetailChartData(
                    it.date,
                    it.low90Time / 60f,
                    (it.low90Time / 60).toString(),
                    f1 = it.ventilator > 0,
                    f2 = it.orthodontics > 0
                )
            })
        } catch (e: Exception) {
            // An exception stops binding where it happened, and views set before it keep their new
            // values. The observer still calls updateSleepRead, because the exception does not
            // leave setValue.
            e.printStackTrace()
        }
    }
}

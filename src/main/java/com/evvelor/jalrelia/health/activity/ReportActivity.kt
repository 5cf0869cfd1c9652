/*
 * Shows a member's sleep and ECG reports in an expandable tree list, grouped by month on the week
 * tab or by year on the month tab. When appShareVM publishes the current member, the view model
 * loads that member's reports into mReportAllData. Each emission replaces the local list and calls
 * setData, which filters by tab, groups and hands the tree to the adapter. Tab taps flip isWeek,
 * restyle the tabs and rebuild. A tap on a group header expands or collapses it, and a tap on a
 * report row opens the sleep or ECG detail screen.
 */
package com.evvelor.jalrelia.health.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toyMString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityReportBinding
import com.evvelor.jalrelia.health.viewmodel.ReportViewModel
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.getTime
import com.evvelor.jalrelia.history.sleep.SleepTipsPopup
import org.joda.time.DateTime
import org.joda.time.Months
import org.joda.time.Years

class ReportActivity : BaseBVMActivity<ActivityReportBinding, ReportViewModel>() {

    override fun getLayoutId() = R.layout.activity_report
    override fun createViewModel() = ReportViewModel()

    private val adapter by lazy {
        NodeTreeAdapter(11)
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    /**
     * Holds every loaded report of both types; setData filters this list on each rebuild and never
     * changes it.
     */
    private val data = mutableListOf<Report>()
    /**
     * Starts true, so the first build shows type 0 reports.
     */
    private var isWeek = true

    override fun initialize(savedInstanceState: Bundle?) {

        binding.ivBack.singleClick { finish() }

        binding.tvWeek.singleClick {
            // Tapping the tab that is already selected does nothing, so there is no restyle and no
            // rebuild.
            if (!isWeek) {
                changeTvBg(it)
                isWeek = true
                setData()
            }
        }

        binding.tvMonth.singleClick {
            if (isWeek) {
                changeTvBg(it)
                isWeek = false
                setData()
            }
        }

        binding.tvTips.singleClick {
            (XPopup.Builder(this).asCustom(SleepTipsPopup(this)) as SleepTipsPopup)
                .setTitle(getString(com.evvelor.common.R.string.health_report_tips))
                .setContent(getString(com.evvelor.common.R.string.health_report_tips_content))
                .show()
        }

        binding.rv.apply {
            this@ReportActivity.adapter.setOnItemClickListener { _, view, position ->
                if (this@ReportActivity.adapter.data[position] is FirstNode) {
                    this@ReportActivity.adapter.expandOrCollapse(
                        position,
                        true,
                        true,
                        110
                    )
                    return@setOnItemClickListener
                }

                val entity: Report = this@ReportActivity.adapter.data[position] as Report

                // Only clicks that arrive with the view id R.id.item open a detail screen.
                if (view.id == R.id.item) {
                    if (entity.reportType == 1) {
                        val intent = Intent(this@ReportActivity, SleepReportDetailActivity::class.java)
                        intent.putExtra("id", entity.id)
                        intent.putExtra("type", entity.type)
                        startActivity(intent)
                    } else if (entity.reportType == 2) {

                        val intent = Intent(this@ReportActivity, EcgReportDetailActivity::class.java)
                        intent.putExtra("id", entity.id)
                        intent.putExtra("type", entity.type)

                        startActivity(intent)
                    }

                    // isRead is set and the row redrawn even when reportType is neither 1 nor 2
                    // and no screen opens.
                    entity.isRead = true
                    this@ReportActivity.adapter.notifyItemChanged(position)
                }
            }

            this.adapter = this@ReportActivity.adapter
        }

        // Each emission replaces the whole local list and then rebuilds for the tab shown at that
        // moment.
        viewModel.mReportAllData.observe(this) {
            data.clear()
            data.addAll(it)
            setData()
        }

        appShareVM.curMember.observe(this) {
            if (it != null) {
                if (it.userId.isNotEmpty()) {
                    // userId is parsed with toInt, so a non-numeric id throws
                    // NumberFormatException.
                    viewModel.getAllReportData(it.userId.toInt())
                }
            }
        }
    }

    private fun setData() {
        // Week tab shows reports of type 0, month tab shows type 1.
        val type = if (isWeek) {
            0
        } else {
            1
        }

        val dataList = mutableListOf<BaseNode>()
        // Sorting ascending and then reversing puts the newest startDate first and the oldest
        // last.
        val filterList = data.filter { it.type == type }.sortedBy { it.startDate }.reversed()
        // With no reports of this type, rows with id -1 stand in for each device the view model
        // says is present; a null device flag counts as absent.
        if (filterList.isEmpty()) {
            val fakeSleepData =
                Report(-1L, type, 1, 1693497601000, 1694016001000)

            val fakeEcgData =
                Report(-1L, type, 2, 1693497601000, 1694016001000)

            val listOfNodes = mutableListOf<BaseNode>()
            if (isWeek) {
                if (viewModel.hasSpo2Device.value == true) {
                    listOfNodes.add(fakeSleepData)
                }
                if (viewModel.hasEcgDevice.value == true) {
                    listOfNodes.add(fakeEcgData)
                }

            } else {
                if (viewModel.hasSpo2Device.value == true) {
                    listOfNodes.add(fakeSleepData)
                }
                if (viewModel.hasEcgDevice.value == true) {
                    listOfNodes.add(fakeEcgData)
                }
            }

            // Exactly one header is added, even when neither device flag is true and the header
            // has no children.
            dataList.add(0, FirstNode(listOfNodes, if (type == 1) DateTime(fakeSleepData.startDate).year.toString() else fakeSleepData.startDate.toyMString()))

        } else {
            // present is the oldest report's time and last is the newest, both taken through
            // getTime so grouping uses the same timestamp.
            val present = DateTime(getTime(filterList.last(), 11))
            val last = DateTime(getTime(filterList.first(), 11))
            if (isWeek) {
                // For an oldest report on Jan 20 and a newest on Mar 10, monthsBetween gives 1,
                // and the loop runs i = 0..2, covering January, February and March; months with no
                // reports add no header.
                val monthCount = Months.monthsBetween(present, last).months
                // Groups are inserted at the head of the list, so the newest month ends up first
                for (i in 0..monthCount + 1) {
                    val plusMonths = present.plusMonths(i)
                    // start is midnight on the first day and end is the last millisecond of the
                    // last day; `until` leaves out that final millisecond.
                    val start = plusMonths.withDayOfMonth(1).millisOfDay().withMinimumValue().millis
                    val end = plusMonths.withDayOfMonth(plusMonths.dayOfMonth().maximumValue).millisOfDay().withMaximumValue().millis
                    val mutableList = filterList.filter { getTime(it, 11) in start until end }.toMutableList<BaseNode>()
                    if (mutableList.isNotEmpty()) dataList.add(0, FirstNode(mutableList, start.toyMString()))
                }

            } else {
                // Works like the month loop but by calendar year, and each header is labelled with
                // the year number.
                val yearCount = Years.yearsBetween(present, last).years

                for (i in 0..yearCount + 1) {
                    val plusYear = present.plusYears(i)
                    val start = plusYear.withDayOfYear(1).millisOfDay().withMinimumValue().millis
                    val end = plusYear.withDayOfYear(plusYear.dayOfYear().maximumValue).millisOfDay().withMaximumValue().millis
                    val mutableList = filterList.filter { getTime(it, 11) in start until end }.toMutableList<BaseNode>()
                    if (mutableList.isNotEmpty()) dataList.add(0, FirstNode(mutableList, plusYear.year.toString()))
                }
            }
        }

        // Replaces every row in the adapter, so headers and rows from the previous tab are
        // dropped.
        adapter.setList(dataList)
    }

    /**
     * Both tabs are first reset to grey with no background, so only the tapped tab stays
     * highlighted.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        tv.setTextColor(colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background = drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
    }
}

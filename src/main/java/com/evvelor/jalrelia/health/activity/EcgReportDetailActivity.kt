/*
 * Shows one ECG report, either weekly or monthly. The report is loaded by id through
 * ReportViewModel, or built from in-code demo values when the id is -1. initialize wires the back,
 * share and scroll handlers, observes mEcgReportData and only then requests data, so setValue runs
 * once the view model posts a report. setValue fills the header texts and then three lists: a
 * current-versus-previous comparison of count and duration, a per-code event comparison merged
 * from daily events and the previous period's events, and one card per day. The inner adapters
 * share the activity's one-decimal format, and the day adapter writes each event's colour and
 * total into the event objects before the nested event adapter reads them.
 */
package com.evvelor.jalrelia.health.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.view.CirclePieView
import com.evvelor.baselib.view.EcgProgress
import com.evvelor.baselib.view.SleepProgress
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toMdString
import com.evvelor.common.util.kt.toyMString
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityReportDetailEcgBinding
import com.evvelor.jalrelia.health.viewmodel.ReportViewModel
import com.evvelor.jalrelia.history.hr.accept
import com.evvelor.jalrelia.history.hr.getViewToBitmap
import com.evvelor.jalrelia.history.hr.shareFile
import com.jalrelia.db.room.DayErrorEvent
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.ErrorEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max
import org.joda.time.DateTime

class EcgReportDetailActivity :
    BaseBVMActivity<ActivityReportDetailEcgBinding, ReportViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Formats percentages with one decimal and English symbols, so the separator is always a dot.
     * The adapters parse this text back with toFloat, which would throw on a comma separator from
     * other locales.
     */
    private var format = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
    override fun getLayoutId(): Int {
        return R.layout.activity_report_detail_ecg
    }


    override fun createViewModel(): ReportViewModel {
        return ReportViewModel()
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.color_3ABAA4
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Clears the demo_report flag in shared preferences every time the screen is set up.
        sp().putBoolean("demo_report",false)

        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        // Back presses, from the toolbar button or the system, go through this delegation, which
        // finishes the activity.
        registerOnBackPressedDelegation(this@EcgReportDetailActivity, lifecycle) {
            finish()
        }

        // Fade the toolbar in and the header image out while scrolling
        binding.sv.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val h = binding.toolbar.height
            // Scroll offset capped at the toolbar height, as a 0..1 fraction; e.g. a 150 px
            // toolbar with scrollY 60 gives 0.4, and any scrollY from 150 up gives 1.
            val fraction = (scrollY.coerceAtMost(h)) / h.toFloat()
            if (fraction > 0f) {
                // Blends from transparent toward the status bar colour by the fraction, so the
                // toolbar becomes fully opaque once the page has scrolled one toolbar height.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.color_3ABAA4),
                        fraction
                    )
                )
                // The header image fades opposite to the toolbar; at fraction 0.4 its alpha is
                // 0.6.
                binding.ivTop.alpha = 1 - fraction
            } else {
                // At the top the blend weight is 0, so the result is plain transparent whatever
                // colour is passed as the second argument.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.color_white),
                        0f
                    )
                )
                binding.ivTop.alpha = 1f
            }
        }

        binding.ivShare.singleClick {
            // Renders the whole parent view to a bitmap, passes it through accept and shares the
            // result.
            this@EcgReportDetailActivity.shareFile(accept(this@EcgReportDetailActivity,getViewToBitmap(binding.parent)))
        }

        // Registered before the request further down so the posted report is caught; every emitted
        // report redraws the screen.
        viewModel.mEcgReportData.observe(this) {
            showLoadingView(false)
            // A null report only hides the loader and leaves the screen as it was.
            it?.let {
                setValue(it)
                // Only a report whose isRead is false is passed to updateEcgRead.
                if(it.isRead == false){
                    viewModel.updateEcgRead(it)
                }
            }
        }

        intent.extras?.let {
            // A missing id defaults to 0 and a missing type to 0, which gives a weekly request for
            // id 0.
            val id = it.getLong("id", 0)
            val type = it.getInt("type", 0)
            // Any positive type switches the title to the monthly text, while setValue treats
            // every nonzero type as monthly.
            if(type>0){
                binding.tvTitle.text = getString(com.evvelor.common.R.string.ecg_monthly_report)
            }
            // An id of -1 shows a built-in demo report
            if (id == -1L) {
                // The watermark is shown only for the demo id.
                binding.watermark.visibility = View.VISIBLE
                // A demo with a type other than 0 or 1 shows the watermark but sets no data.
                if(type == 0) {
                    val demo = "{\"createTime\":0,\"dayEvents\":[{\"count\":5,\"date\":1693497601000,\"duration\":315,\"events\":[{\"code\":10000,\"color\":0,\"count\":4,\"sum\":0},{\"code\":14010,\"color\":0,\"count\":1,\"sum\":0}]}],\"endDate\":1694016001000,\"id\":127,\"isDeleted\":false,\"isRead\":true,\"isSelect\":false,\"lastWeekMeasureCount\":0,\"lastWeekMeasureDuration\":0,\"listShowingState\":0,\"maxHeartRate\":53,\"measureCount\":5,\"measureDuration\":315,\"memberId\":3372,\"minHeartRate\":0,\"startDate\":1693497601000,\"type\":0,\"updateTime\":0,\"userId\":31839}"

                    // Parses the embedded JSON into an EcgReportData with Gson, then forces the
                    // weekly type before display.
                    val ecgReportData = GsonBuilder().disableHtmlEscaping()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<EcgReportData>(demo, object : TypeToken<EcgReportData>() {}.type)
                    ecgReportData.type = 0
                    setValue(ecgReportData)
                }else if(type == 1){
                    // The monthly demo has a single day entry whose three events feed both the
                    // per-code comparison and the day pie.
                    val list = listOf(  DayErrorEvent(0, 0, 0, listOf(ErrorEvent(10000,71),ErrorEvent(10001, 15),ErrorEvent(10002, 3))))
                    // Builds the monthly demo through the positional constructor, so the argument
                    // order must follow EcgReportData's parameter list.
                    setValue(
                        EcgReportData(
                            -1,
                            0,
                            0,
                            1,
                            1693497601000,
                            1694016001000,
                            11,
                            24249,
                            0,
                            0,
                            129,
                            60,
                            emptyList(),
                            list,
                            true,
                            false,
                            0,
                            0,
                            null,
                            0,
                            0,
                            emptyList()
                        )
                    )
                }
            } else {
                // Real reports keep the loader up until the observer above receives the result;
                // the Long id is narrowed to Int for the request.
                showLoadingView(true)
                viewModel.getEcgReportData(id.toInt(),type)
            }
        }

    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun setValue(data: EcgReportData) {
        try {
            val dt = DateTime(data.startDate)
            if(data.type==0) {
                // The week end is the start plus six days; e.g. a start on Dec 28 gives an end on
                // Jan 3 of the next year, which takes the second format showing both years.
                val dateWeek = data.startDate + 6 * 86400000L
                val dt1 = DateTime(dateWeek)
                if (dt1.year == dt.year) binding.tvDate.text =
                    "${dt.year} ${dt.millis.toMdString()} - ${dt1.millis.toMdString()}"
                else binding.tvDate.text =
                    "${dt.year} ${dt.millis.toMdString()} - ${dt1.year} ${dt1.millis.toMdString()}"

                binding.tvWeeklyOverview.text = getString(com.evvelor.common.R.string.weekly_overview)
                binding.tvDiaHint.text = getString(com.evvelor.common.R.string.last_week)
                binding.tvSysHint.text = getString(com.evvelor.common.R.string.this_week)
                binding.tvEcgEventAyas.text = getString(com.evvelor.common.R.string.daily_analysis)
            }else{
                // Monthly reports show only the year and month of the start date.
                binding.tvDate.text = dt.millis.toyMString()
                binding.tvWeeklyOverview.text = getString(com.evvelor.common.R.string.month_overview)
                binding.tvDiaHint.text = getString(com.evvelor.common.R.string.last_month)
                binding.tvSysHint.text = getString(com.evvelor.common.R.string.this_month)
                binding.tvEcgEventAyas.text = getString(com.evvelor.common.R.string.abnormal_event_distribution)
            }

            binding.tvTimesEcgMeasurements.text = data.measureCount.toString()
            // Duration is in seconds, split into whole hours and leftover minutes; e.g. 24249
            // gives 6 hours and 44 minutes, and anything under 3600 hides the hour number and its
            // unit.
            binding.tvHourAwake.text = (data.measureDuration / 3600).toString()
            binding.tvHourAwake.visibility =
                if (data.measureDuration >= 3600) View.VISIBLE else View.GONE
            binding.tvUnit22.visibility =
                if (data.measureDuration >= 3600) View.VISIBLE else View.GONE
            binding.tvMinuteAwake.text = (data.measureDuration / 60 % 60).toString()


            LogUtils.d("report = $data")

            if(data.type == 0) {
                // The first list compares this period with the previous one, and each row is
                // scaled to the larger of its two values so the bigger bar is full.
                binding.rv1.adapter = EventDataAdapter().apply {
                    setList(
                        listOf(
                            Event(
                                getString(com.evvelor.common.R.string.ecg_measurements),
                                data.measureCount,
                                data.lastWeekMeasureCount,
                                max = max(
                                    data.measureCount,
                                    data.lastWeekMeasureCount
                                )
                            ),
                            Event(
                                getString(com.evvelor.common.R.string.total_duration),
                                data.measureDuration,
                                data.lastWeekMeasureDuration,
                                true,
                                max(data.measureDuration, data.lastWeekMeasureDuration)
                            ),
                        )
                    )
                }
                // Sum the event counts of every day per event code
                val erMap = HashMap<Int, Int>()
                // e.g. two days that each carry 4 events of one code give 8 for that code.
                data.dayEvents.forEach {
                    it.events.forEach {
                        erMap[it.code] = (erMap[it.code] ?: 0) + it.count
                    }
                }
                val allEvent = mutableListOf<Event>()

                // Previous-period codes come first. Removing each one from the map pairs it with
                // this period's total, or 0 when absent, and leaves only the codes new to this
                // period.
                data.lastWeekEvents?.forEach {
                    allEvent.add(
                        Event(
                            getString(it.code.getString()),
                            erMap.remove(it.code) ?: 0,
                            it.count
                        )
                    )
                }

                // Codes seen only in this period are added with 0 as the previous value; HashMap
                // gives them no fixed order.
                for (entry in erMap) {
                    allEvent.add(
                        Event(
                            getString(entry.key.getString()),
                            entry.value,
                            0
                        )
                    )
                }
                // All event rows share one scale, the largest count of either period, so bars
                // compare across codes; e.g. counts 71, 15 and 3 against previous counts of 0 give
                // a max of 71.
                if (allEvent.isNotEmpty()) {
                    val max1 = allEvent.maxOf { it.value1 }
                    val max2 = allEvent.maxOf { it.value2 }
                    val max = max(max1, max2)
                    binding.rv2.adapter = EventDataAdapter().apply {
                        allEvent.forEach {
                            it.max = max
                        }
                        setList(allEvent)
                    }
                } else {
                    // With no events in either period, a hint takes the place of the list.
                    binding.tvHint.visibility = View.VISIBLE
                }

                // The day adapter gets the type so monthly cards can hide the date and measurement
                // rows.
                binding.rv3.adapter = DayDataAdapter(data.type).apply {
                    setList(data.dayEvents)
                }
            }else{
                // Same build as the weekly branch, but using the previous month's count, duration
                // and events.
                binding.rv1.adapter = EventDataAdapter().apply {
                    setList(
                        listOf(
                            Event(
                                getString(com.evvelor.common.R.string.ecg_measurements),
                                data.measureCount,
                                data.lastMonthMeasureCount,
                                max = max(
                                    data.measureCount,
                                    data.lastMonthMeasureCount
                                )
                            ),
                            Event(
                                getString(com.evvelor.common.R.string.total_duration),
                                data.measureDuration,
                                data.lastMonthMeasureDuration,
                                true,
                                max(data.measureDuration, data.lastMonthMeasureDuration)
                            ),
                        )
                    )
                }
                // Sum the event counts of every day per event code
                val erMap = HashMap<Int, Int>()
                data.dayEvents.forEach {
                    it.events.forEach {
                        erMap[it.code] = (erMap[it.code] ?: 0) + it.count
                    }
                }
                val allEvent = mutableListOf<Event>()

                data.lastMonthEvents?.forEach {
                    allEvent.add(
                        Event(
                            getString(it.code.getString()),
                            erMap.remove(it.code) ?: 0,
                            it.count
                        )
                    )
                }

                for (entry in erMap) {
                    allEvent.add(
                        Event(
                            getString(entry.key.getString()),
                            entry.value,
                            0
                        )
                    )
                }
                if (allEvent.isNotEmpty()) {
                    val max1 = allEvent.maxOf { it.value1 }
                    val max2 = allEvent.maxOf { it.value2 }
                    val max = max(max1, max2)
                    binding.rv2.adapter = EventDataAdapter().apply {
                        allEvent.forEach {
                            it.max = max
                        }
                        setList(allEvent)
                    }
                } else {
                    binding.tvHint.visibility = View.VISIBLE
                }

                binding.rv3.adapter = DayDataAdapter(data.type).apply {
                    setList(data.dayEvents)
                }
            }

            binding.tvMaxValue.text = data.maxHr.toString()
            binding.tvMinValue.text = data.minHr.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds one comparison row: progress1 is this period and progress2 the previous period in a
     * second colour, both against the row's max. isTime is passed as true only by the duration
     * rows built in setValue.
     */
    inner class EventDataAdapter :
        BaseQuickAdapter<Event, BaseViewHolder>(R.layout.item_ecg_event, null) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: Event) {
            holder.setText(R.id.tv, item.name)
            holder.getView<EcgProgress>(R.id.progress1).setValue(
                item.value1,
                item.max,
                item.isTime
            )
            holder.getView<EcgProgress>(R.id.progress2)
                .setColor(colorCompat(context, com.evvelor.baselib.R.color.color_bed7fe)).setValue(
                    item.value2,
                    item.max,
                    item.isTime
                )
        }

    }

    /**
     * One card per day, with a pie of its events and a nested list of them. Weekly cards show the
     * date, the count and the hour/minute duration; monthly cards hide the date and the two ctl
     * rows. Days without events hide the pie and list and show a hint.
     */
    inner class DayDataAdapter(val type:Int) :
        BaseQuickAdapter<DayErrorEvent, BaseViewHolder>(R.layout.item_ecg_day, null) {
        @SuppressLint("SetTextI18n", "StringFormatInvalid")
        override fun convert(holder: BaseViewHolder, item: DayErrorEvent) {
            if(type==0) {
                holder.setText(R.id.tv_time, item.date.toyMdString())
                    .setText(R.id.tv_times_ecg_measurements, item.count.toString())
                    .setText(R.id.tv_hour_awake, (item.duration / 3600).toString())
                    .setGone(R.id.tv_hour_awake, item.duration < 3600)
                    .setGone(R.id.tv_unit22, item.duration < 3600)
                    .setText(R.id.tv_minute_awake, (item.duration / 60 % 60).toString())
                    .setGone(R.id.circle, item.events.isEmpty())
                    .setGone(R.id.rv, item.events.isEmpty())
                    .setGone(R.id.tv_hint, item.events.isNotEmpty())
            }else{
                holder.setGone(R.id.circle, item.events.isEmpty())
                    .setGone(R.id.rv, item.events.isEmpty())
                    .setGone(R.id.tv_hint, item.events.isNotEmpty())
                    .setGone(R.id.tv_time,true)
                    .setGone(R.id.ctl2,true)
                    .setGone(R.id.ctl3,true)
            }
            val list = ArrayList<com.evvelor.baselib.view.PieEntry>()
            // The total of the day's counts is the 100% base for both the pie and the nested list.
            val sum = item.events.sumOf { it.count }

            item.events.forEach {
                // Colour and total are written into each ErrorEvent so that DayEventDataAdapter,
                // bound after this loop, uses the same colour and base.
                it.color = it.code.getColor()
                it.sum = sum
                // Percent rounded to one decimal and kept both as label text and as the slice
                // value; e.g. 4 of 5 gives "80.0" and 80.0.
                val s = format.format(100f * it.count / sum)
                val f = s.toFloat()
                list.add(
                    com.evvelor.baselib.view.PieEntry(
                        f,
                        colorCompat(context, it.color),
                        s
                    )
                )
            }
            // Hands the slices to the pie with its centre hole shown.
            holder.getView<CirclePieView>(R.id.circle).setShowHole(true).setData(list)

            // A new nested adapter is made on each bind, and it relies on the color and sum set in
            // the loop above.
            holder.getView<RecyclerView>(R.id.rv).adapter = DayEventDataAdapter().apply {
                setList(item.events)
            }
        }

    }

    /**
     * Binds one event row of a day: the name from its code, the count, and its share of the day
     * total as text and as a SleepProgress bar.
     */
    inner class DayEventDataAdapter :
        BaseQuickAdapter<ErrorEvent, BaseViewHolder>(R.layout.item_ecg_day_event, null) {

        @SuppressLint("SetTextI18n", "StringFormatInvalid")
        override fun convert(holder: BaseViewHolder, item: ErrorEvent) {
            // Uses the same rounding as the pie, so the row and its slice show the same
            // percentage; e.g. 1 of 5 gives 20.0.
            val f =
                format.format(100f * item.count / item.sum).toFloat()

            holder.setText(R.id.tv_event, context.getString(item.code.getString()))
                .setText(R.id.tv_event_value_progress, "$f%")
                .setText(R.id.tv_event_value, item.count.toString())
            holder.getView<SleepProgress>(R.id.progress)
                .setColor(colorCompat(context, item.color))
                .setValue(f)
        }

    }

}

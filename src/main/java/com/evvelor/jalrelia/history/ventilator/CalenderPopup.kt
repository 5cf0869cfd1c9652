/*
 * Bottom-sheet calendar picker: it opens on the given calendar's month, lets the user page through
 * months, and reports each newly shown month as a list of day entries through the month callback.
 * The owner then passes day-keyed scheme data to setData, which marks those days. Only a click on
 * a marked day reaches the select callback and closes the popup. onCreate must run before setData,
 * since it creates the binding.
 */
package com.evvelor.jalrelia.history.ventilator

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupCalenderVentilatorBinding

class CalenderPopup(
    context: Context,
    val calendar: Calendar,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_calender_ventilator
    }

    private var onCalenderSelected: ((calendar: Calendar) -> Unit)? = null
    private var onMonthChangeListener: ((view: MutableList<Calendar>?) -> Unit)? = null

    /**
     * Assigned in onCreate; calling setData before that throws because this lateinit is still
     * unset.
     */
    private lateinit var binding: PopupCalenderVentilatorBinding

    /**
     * Holds the last map given to setData; it stays empty until then.
     */
    var scheme: Map<String, Calendar> = mapOf()

    fun setOnCalendarSelect(onCalenderSelected: (calendar: Calendar) -> Unit) {
        this.onCalenderSelected = onCalenderSelected
    }

    fun setOnMonthChange(onMonthChangeListener: (view: MutableList<Calendar>?) -> Unit) {
        this.onMonthChangeListener = onMonthChangeListener
    }

    override fun onCreate() {
        binding = PopupCalenderVentilatorBinding.bind(popupImplView)

        binding.close.singleClick { dismiss() }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
                LogUtils.d("onCalendarOutOfRange")
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                LogUtils.d("onCalendarSelect dialog -> $calendar")
                // Clicks on unmarked days are ignored, and so are non-click selections such as the
                // initial scroll.
                if (isClick && calendar.hasScheme()) {
                    onCalenderSelected?.invoke(calendar)
                    dismiss()
                }
            }
        })

        // Build one Calendar entry per day of the newly shown month
        binding.calendarView.setOnMonthChangeListener { year, month ->
            val calendars = mutableListOf<Calendar>()
            // A 30-day month yields 30 entries that hold only year, month and day, so the listener
            // can look up data for each day.
            for (day in 1..CalendarUtil.getMonthDaysCount(year, month)) {
                Calendar().apply {
                    this.year = year
                    this.month = month
                    this.day = day
                }.run { calendars.add(this) }
            }

            onMonthChangeListener?.invoke(calendars)
            // The month is not zero-padded, so year 2024 and month 3 show as 2024/3.
            binding.date.text = "$year/$month"
        }

        LogUtils.d("calendar $calendar")
        binding.calendarView.scrollToCalendar(calendar.year, calendar.month, calendar.day, false)
        binding.date.text = "${calendar.year}/${calendar.month}"
        binding.backToToday.singleClick { binding.calendarView.scrollToCurrent(true) }
        binding.preMonth.setOnClickListener { binding.calendarView.scrollToPre(true) }
        binding.nextMonth.setOnClickListener { binding.calendarView.scrollToNext(true) }
    }

    fun setData(data: Map<String, Calendar>) {
        LogUtils.d("setData $data")
        scheme = data
        // The days marked here are the only ones a click can select.
        binding.calendarView.setSchemeDate(data)
    }
}

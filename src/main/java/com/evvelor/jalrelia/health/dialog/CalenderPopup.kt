/*
 * Shows a bottom popup with a month calendar that opens on the date passed to the constructor. The
 * user can page between months, jump to today, or tap a day, which goes to the selection callback
 * and closes the popup. Each month change builds a list of that month's days for the month
 * callback and updates the header label. setData and getMonthCalenders read the bound view, so
 * they work only after onCreate has run.
 */
package com.evvelor.jalrelia.health.dialog

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupCalenderBinding

class CalenderPopup(context: Context, private val calendar: Calendar) : BottomPopupView(context) {
    private lateinit var binding: PopupCalenderBinding

    /**
     * Stays null until setOnCalendarSelect is called; a tapped day still closes the popup when it
     * is null.
     */
    private var onCalenderSelected: ((Calendar) -> Unit)? = null
    private var onMonthChangeListener: ((List<Calendar>) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.popup_calender

    override fun onCreate() {
        binding = PopupCalenderBinding.bind(popupImplView)
        binding.close.singleClick { dismiss() }
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
                LogUtils.d("onCalendarOutOfRange")
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                LogUtils.d("onCalendarSelect dialog -> $calendar")
                // Only user taps report and dismiss; selections with isClick false are just logged
                // and the popup stays open.
                if (isClick) {
                    onCalenderSelected?.invoke(calendar)
                    dismiss()
                }
            }
        })
        binding.calendarView.setOnMonthChangeListener { year, month ->
            // Build one Calendar entry per day of the newly shown month
            val maxDay = CalendarUtil.getMonthDaysCount(year, month)
            val calendars = mutableListOf<Calendar>().apply {
                // With a maxDay of 30, this makes 30 entries for days 1 through 30, each with the
                // year and month the listener received.
                for (i in 1..maxDay) {
                    val item = Calendar()
                    item.year = year
                    item.month = month
                    item.day = i
                    add(item)
                }
            }
            onMonthChangeListener?.invoke(calendars)
            // The month has no zero padding, so month 3 of 2024 shows as "2024/3".
            binding.date.text = "$year/$month"
        }
        binding.calendarView.scrollToCalendar(
            calendar.year,
            calendar.month,
            calendar.day,
            false
        )
        binding.date.text = "${calendar.year}/${calendar.month}"
        binding.backToToday.singleClick {
            binding.calendarView.scrollToCurrent(true)
        }
        binding.preMonth.setOnClickListener {
            binding.calendarView.scrollToPre(true)
        }
        binding.nextMonth.setOnClickListener {
            binding.calendarView.scrollToNext(true)
        }
    }

    fun setOnCalendarSelect(onCalenderSelected: (Calendar) -> Unit) {
        this.onCalenderSelected = onCalenderSelected
    }

    fun setOnMonthChange(onMonthChangeListener: (List<Calendar>) -> Unit) {
        this.onMonthChangeListener = onMonthChangeListener
    }

    /**
     * binding is lateinit, so calling this before onCreate throws
     * UninitializedPropertyAccessException; the same holds for getMonthCalenders.
     */
    fun setData(data: Map<String, Calendar>) {
        binding.calendarView.setSchemeDate(data)
    }

    fun getMonthCalenders(): List<Calendar> = binding.calendarView.currentMonthCalendars

}

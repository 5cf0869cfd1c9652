/*
 * Custom week header for a calendar view whose cells, inflated from a layout, show today and the
 * selected day through text colour and a circle background. onDateSelected restyles the previously
 * marked cell and the new one, then stores the selection in mPreSelectedIndex and
 * mPreSelectedCalender. onPagerChange reads that state to restyle both cells when the visible week
 * changes, and it does nothing until a date has been selected. onWeekStartChange relabels the
 * cells through getWeekString.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar
import com.evvelor.baselib.R

/**
 * Description: 自定义日历周标题栏
 */
class CalenderWeekBar(context: Context) : WeekBar(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.calender_week_bar, this, true)
    }

    /**
     * Column and day last circled by onDateSelected, which onPagerChange also reads. The index
     * starts at 0 before any selection.
     */
    private var mPreSelectedIndex: Int = 0
    private var mPreSelectedCalender: Calendar? = null
    override fun onDateSelected(calendar: Calendar, weekStart: Int, isClick: Boolean) {
        // A zero year and a repeat of the stored selection both return early, which leaves the
        // stored state unchanged.
        if (calendar.year == 0) {
            return
        }
        if (calendar == mPreSelectedCalender) {
            return
        }
        LogUtils.d("onDateSelected -> $calendar $weekStart $isClick")
        val clickIndex = getViewIndexByCalendar(calendar, weekStart)
        val currentDayIndex = getViewIndexByCalendar(currentDay, weekStart)

        val preSelected = mPreSelectedCalender
        // The old cell keeps blue text only when it is today's column and the old selection was
        // today itself. Any other old cell reverts to grey, and both cases lose their circle.
        if (mPreSelectedIndex != currentDayIndex || preSelected == null || !preSelected.isCurrentDay) {
            (getChildAt(mPreSelectedIndex) as TextView).apply {
                setTextColor(context.getColor(R.color.color_9ca3af))
            }
            (getChildAt(mPreSelectedIndex) as TextView).background = null
        } else {
            (getChildAt(mPreSelectedIndex) as TextView).apply {
                setTextColor(context.getColor(R.color.color_3784fb))
            }
            (getChildAt(mPreSelectedIndex) as TextView).background = null
        }
        // The new cell always gets white text; its circle is blue for today and grey for any other
        // day.
        if (calendar.isCurrentDay) {
            (getChildAt(clickIndex) as TextView).apply {
                setTextColor(context.getColor(R.color.color_white))
            }
            (getChildAt(clickIndex) as TextView).setBackgroundResource(R.drawable.shape_circle_point_3784fb)
        } else {
            (getChildAt(clickIndex) as TextView).apply {
                setTextColor(context.getColor(R.color.color_white))
            }
            (getChildAt(clickIndex) as TextView).setBackgroundResource(R.drawable.shape_circle_point_9ca3af)
        }
        LogUtils.d("currentDayIndex:${currentDayIndex} clickIndex:${clickIndex} mPreSelectedIndex:${mPreSelectedIndex}")
        mPreSelectedIndex = clickIndex
        mPreSelectedCalender = calendar
    }

    override fun onPagerChange(currentWeekCalendars: List<Calendar>, weekStart: Int) {
        val isCurrentWeek = currentWeekCalendars.find { it == currentDay } != null
        val isSelectedWeek = currentWeekCalendars.find { it == mPreSelectedCalender } != null
        val currentDayIndex = getViewIndexByCalendar(currentDay, weekStart)
        LogUtils.d("onPagerChange ")
        mPreSelectedCalender?.let {
            // The selected column shows a grey circle only while its week is on screen; on other
            // pages it turns plain grey.
            if (isSelectedWeek) {
                (getChildAt(mPreSelectedIndex) as TextView).apply {
                    setTextColor(context.getColor(R.color.color_white))
                }
                (getChildAt(mPreSelectedIndex) as TextView).setBackgroundResource(R.drawable.shape_circle_point_9ca3af)
            } else {
                (getChildAt(mPreSelectedIndex) as TextView).apply {
                    setTextColor(context.getColor(R.color.color_9ca3af))
                }
                (getChildAt(mPreSelectedIndex) as TextView).background = null
            }

            // This block runs after the selection styling, so when the selection is today, that
            // column ends with the blue circle rather than the grey one.
            if (isCurrentWeek){
                if (it.isCurrentDay) {
                    (getChildAt(currentDayIndex) as TextView).apply {
                        setTextColor(context.getColor(R.color.color_white))
                    }
                    (getChildAt(currentDayIndex) as TextView).setBackgroundResource(R.drawable.shape_circle_point_3784fb)
                }else{
                    (getChildAt(currentDayIndex) as TextView).apply {
                        setTextColor(context.getColor(R.color.color_3784fb))
                    }
                    (getChildAt(currentDayIndex) as TextView).background = null
                }
            }else{
                // Away from today's week, today's column turns plain grey unless it is also the
                // selected column, which was styled just above.
                if (mPreSelectedIndex != currentDayIndex) {
                    (getChildAt(currentDayIndex) as TextView).apply {
                        setTextColor(context.getColor(R.color.color_9ca3af))
                    }
                    (getChildAt(currentDayIndex) as TextView).background = null
                }
            }
        }
    }

    override fun onWeekStartChange(weekStart: Int) {
        // Each label comes from the child's index shifted by weekStart, so the header follows the
        // first day of the week.
        for (i in 0 until childCount) {
            getChildAt(i).let {
                if (it is TextView) {
                    it.text = getWeekString(i, weekStart)
                }
            }
        }
    }

    private fun getWeekString(index: Int, weekStart: Int): String {
        val weekStringArray = context.resources.getStringArray(com.evvelor.common.R.array.week_string_array_simple)
        // weekStart 1 uses the array in order. weekStart 2 shifts one forward, so index 6 wraps to
        // array[0]. Any other value shifts one back, so index 0 shows array[6].
        return if (weekStart == 1) {
            weekStringArray[index]
        } else if (weekStart == 2) {
            if (index == 6) {
                weekStringArray[0]
            } else {
                weekStringArray[index + 1]
            }
        } else {
            if (index == 0) weekStringArray[6] else weekStringArray[index - 1]
        }
    }
}

/*
 * Supplies a calendar week bar whose contents come from the calender_week_bar layout, inflated
 * straight into this view at construction.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.haibin.calendarview.WeekBar
import com.evvelor.baselib.R

class DefaultWeekBar @JvmOverloads constructor(context: Context) : WeekBar(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.calender_week_bar, this as ViewGroup, true)
    }

}

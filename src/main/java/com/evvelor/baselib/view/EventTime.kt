package com.evvelor.baselib.view

/**
 * One event marker on an ECG strip.
 *
 * @param eventIndex sample index of the marker inside the drawn strip
 * @param position sample index of the event in the whole recording
 * @param eventTime the label drawn under the marker
 * @param eventSelect whether this is the selected event (drawn highlighted)
 */
data class EventTime(
    val eventIndex: Int,
    val position: Int,
    val eventTime: String,
    val eventSelect: Boolean = false
)

/*
 * Carries an optional untyped payload plus an integer flag, defaulting to null and 0.
 */
package com.evvelor.baselib.events

data class PageNavEventData(val data: Any? = null, val flag: Int = 0)

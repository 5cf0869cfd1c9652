package com.evvelor.lib.pc100.data

import java.util.Date

/**
 * The latest readings of the connected PC-100, shared by the home screen, the dashboard and the
 * record store.
 */
class PcData {

    companion object {
        // SpO2 and its pulse rate as last reported (0 when the finger is out)
        var spo2 = 0
        var spo2Pr = 0

        // the last non-zero SpO2 reading before the current one, and when it was taken
        var latestSpo2 = 0
        var latestSpo2Pr = 0
        var latestSpO2Date: Date? = null

        // set when the finger is out, so the next valid SpO2 reading gets recorded
        var needRecordSpo2 = true

        // last blood pressure result
        var sys = 0
        var dia = 0
        var pr = 0

        // seconds left before the next automatic BP measurement
        var currentCountDownTime = 0
    }
}

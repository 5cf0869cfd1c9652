/*
 * Parcelable holder of a user id, a destination code and an optional, mutable report id; each
 * predicate compares the code to a fixed string.
 */
package com.evvelor.jalrelia.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JumpEvent(
    private val userId: String,
    private val dest: String,
    var reportId: Long? = null
) : Parcelable {
    fun getUserId(): String {
        return userId
    }

    fun getDest(): String {
        return dest
    }

    fun isHealthDest(): Boolean {
        return dest == "1"
    }

    /**
     * True only for codes "2" and "3"; the ECG codes "4" and "5" are excluded.
     */
    fun isReportDest(): Boolean {
        return isWeekReport() || isMonthReport()
    }

    fun isWeekReport(): Boolean {
        return dest == "2"
    }

    fun isMonthReport(): Boolean {
        return dest == "3"
    }

    fun isEcgWeekReport(): Boolean {
        return dest == "4"
    }

    fun isEcgMonthReport(): Boolean {
        return dest == "5"
    }
}

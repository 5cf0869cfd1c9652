/*
 * Holds one ECG report, with weekly and monthly totals, read from JSON through Gson and passed
 * between Android components as a Parcelable. It also serves as a list node.
 */
package com.jalrelia.db.room

import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * updateTime defaults to the createTime passed in, and dayEvents has no default, so every
 * construction must supply it.
 */
@Parcelize
data class EcgReportData(
    var id: Long = 0,
    var userId: Int = 0,
    var memberId: Int = 0,
    var type: Int = 0,
    var startDate: Long = 0,
    var endDate: Long = 0,
    var measureCount: Int = 0,
    var measureDuration: Int = 0,
    var lastWeekMeasureCount: Int = 0,
    var lastWeekMeasureDuration: Int = 0,
    @SerializedName("maxHeartRate")
    var maxHr: Int = 0,
    @SerializedName("minHeartRate")
    var minHr: Int = 0,
    var lastWeekEvents: List<ErrorEvent> = emptyList(),
    var dayEvents: List<DayErrorEvent>,
    var isRead: Boolean? = false,
    var isDeleted: Boolean = false,
    var createTime: Long = 0,
    var updateTime: Long = createTime,
    var isUploaded: Boolean? = false,

    //月报
    var lastMonthMeasureCount: Int = 0,
    var lastMonthMeasureDuration: Int = 0,
    var lastMonthEvents: List<ErrorEvent> = emptyList(),

    ) : BaseNode(), Parcelable {

    /**
     * Fields declared in the body are left out of the parcel and the data-class equals, so
     * unparcelling resets them.
     */
    var listShowingState = 0

    var lastWeekCompareList: List<Any> = emptyList()
    var ecgErrorEventDateDtoList: List<Any> = emptyList()

    /**
     * Starts as true for every new or unparcelled instance.
     */
    @IgnoredOnParcel
    var isSelect: Boolean = true

    var lastMonthCompareList: List<Any> = emptyList()

    /**
     * Returning null makes each report a leaf node with no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}

/*
 * Stores each oximetry record as a Room row of blood_oxy_data and lets it travel as a Parcelable
 * and be shown as a list node. Only the constructor properties are stored, parcelled and copied by
 * copy(), and updateTime starts equal to createTime. The body fields are in-memory display and
 * chart state, so they return to their initial values after a database load, an unparcel or a
 * copy().
 */
package com.jalrelia.db.room

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One oximetry record (a night or a spot check), keyed by user and file name. The sleep-stage
 * columns stay 0 until the sleep algorithm has run (sleepCheckStatus).
 */
@Parcelize
@Entity(tableName = "blood_oxy_data", primaryKeys = ["userId", "fileName"])
data class BloodOxyData(
    @SerializedName("id")
    var serviceId: Long = 0L,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var userId: String = "",
    var memberId: String = "",
    var deviceType: Int = 0,
    var isUploaded: Boolean = false,
    var isDeleted: Boolean = false,
    var measureTime: Long = 0L,
    var measureDuration: Int = 0,
    var remark: String = "",
    var isRead: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var deviceSn: String = "",
    var branchCode: String = "",
    var fileName: String = "",
    var sleepDuration: Int = 0,
    var averageSpo2: Int = 0,
    var lowestSpo2: Int = 0,
    var maxSpo2: Int = 0,
    var averagePr: Int = 0,
    var minPr: Int = 0,
    var maxPr: Int = 0,
    var m3PercentOdi: Int = 0,
    var m4PercentOdi: Int = 0,
    var low90PercentDuration: Int = 0,
    var low90Count: Int = 0,
    var o2Score: String = "",
    var originalFileUrl: String = "",
    var lead: Int = 0,
    var pi: Int = 0,
    var isGoogleFitUploaded: Int = 0,
    var sleepCheckStatus: Int = 0,
    var interval: Int = 0,
    var starFlag: Int = 0,
    var sleepStartTime: Long = 0L,
    var sleepEndTime: Long = 0L,
    var awakeDuration: Int = 0,
    var deepSleepDuration: Int = 0,
    var lightSleepDuration: Int = 0,
    var wakeCount: Int = 0,
    var sleepQualityScore: Int = 0
) : BaseNode(), Parcelable {

    // Display state of the record in the history list; any loaded or received instance reads 0.
    @Ignore
    @IgnoredOnParcel
    var listShowingState: Int = 0

    // Starts true, so a record read back from the table or a parcel counts as selected.
    @Ignore
    @IgnoredOnParcel
    var isSelect: Boolean = true

    /** Samples read from the record's file for the detail charts; not stored in the table. */
    @Ignore
    @IgnoredOnParcel
    var sp02List: MutableList<Int> = mutableListOf()

    // Like sp02List, filled only in memory; copy() and parcelling give an empty list.
    @Ignore
    @IgnoredOnParcel
    var prList: MutableList<Int> = mutableListOf()

    @Ignore
    @IgnoredOnParcel
    var movementList: MutableList<Int> = mutableListOf()

    @Ignore
    @IgnoredOnParcel
    var moveList: MutableList<Int> = mutableListOf()

    @Ignore
    @IgnoredOnParcel
    var rrList: MutableList<Int> = mutableListOf()

    // Stays 0 until the chart code sets it, and is lost on a reload.
    @Ignore
    @IgnoredOnParcel
    var minRR: Int = 0

    @Ignore
    @IgnoredOnParcel
    var maxRR: Int = 0

    // Returning null makes every record a leaf in the node list, with no children to expand.
    override val childNode: MutableList<BaseNode>?
        get() = null
}

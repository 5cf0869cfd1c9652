/*
 * Defines one heart-rate measurement stored as a row of hr_table. The same object can be a leaf
 * node in BaseNode-based list adapters and can be passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order. Only constructor properties are parcelled.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * serviceId defaults to 0, which autoGenerate treats as unset, so Room assigns a new id on insert.
 */
@Entity(tableName = "hr_table")
data class HrData(
    /** 对应的是数据库中的主键，start at 1 */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var serviceId: Long = 0L,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var userId: String = "",
    var memberId: String = "",
    var deviceType: Int = 0,
    var isUploaded: Boolean = false,
    var isDeleted: Boolean = false,
    /** UTC, ms */
    var measureTime: Long = 0L,
    var measureDuration: Int = 0,
    var remark: String = "",
    var isRead: Boolean = false,
    /** UTC，ms */
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var deviceSn: String = "",
    var branchCode: String = "",
    var fileName: String = "",
    var waveDataUrl: String ="",
    /*心率最大值 */
    var maxHr: Int = 0,
    /*心率最小值*/
    var minHr: Int = 0,
    var avgHr: Int? = 0,

    /** 是否传到Google Fit */
    var isGoogleFitUploaded: Int = 0,

    var starFlag: Int = 0
) : BaseNode(),Parcelable {

    /**
     * Declared in the class body, so it is not part of equals, hashCode or copy and is not
     * parcelled. It returns to 0 after unparcelling.
     */
    var listShowingState: Int = 0

    /**
     * Like listShowingState, it is left out of the parcel, so an unparcelled copy always starts as
     * true.
     */
    var isSelect: Boolean = true

    /**
     * Fields are written in constructor order, and Creator reads them back by position. Adding or
     * reordering a field therefore needs the same change in both places, or every later value is
     * read into the wrong field. Booleans are written as 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceMacAddress)
        parcel.writeString(userId)
        parcel.writeString(memberId)
        parcel.writeInt(deviceType)
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeLong(measureTime)
        parcel.writeInt(measureDuration)
        parcel.writeString(remark)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(deviceSn)
        parcel.writeString(branchCode)
        parcel.writeString(fileName)
        parcel.writeString(waveDataUrl)
        parcel.writeInt(maxHr)
        parcel.writeInt(minHr)
        // nullable value: presence flag, then the value
        val avgHr = this.avgHr
        // For example, avgHr = 72 writes 1 then 72, while null writes only 0. The reader reads the
        // flag first to know whether a second int follows.
        if (avgHr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(avgHr)
        }
        parcel.writeInt(isGoogleFitUploaded)
        parcel.writeInt(starFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always null, so each record is a leaf with no children in the node tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    class Creator : Parcelable.Creator<HrData> {
        /**
         * Reads values positionally in the same order as writeToParcel. Each string uses !!, which
         * would throw on a null string, but writeToParcel only writes these fields from non-null
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): HrData {
            return HrData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<HrData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HrData> = Creator()
    }
}

/*
 * Holds one measurement clip record with its device, file and summary fields. Gson maps it to
 * JSON, where some fields use other key names. It is also passed between Android components as a
 * Parcelable: writeToParcel writes the 26 constructor fields in a fixed order, and CREATOR reads
 * them back by position in that same order, so both lists must change together. As a BaseNode with
 * no children, it can sit in a node-based list adapter as a leaf.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * Data-class equals, hashCode and copy use only these constructor fields. If both time values are
 * omitted, updateTime takes the same default value as createTime.
 */
data class BbClipData(
    @SerializedName("id")
    var serviceId: Long = 0,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var userId: String = "",
    var memberId: String = "",
    var deviceType: Int = 0,
    var isUploaded: Boolean = false,
    var isDeleted: Boolean = false,

    var measureTime: Long = 0,
    var measureDuration: Int = 0,
    var remark: String = "",
    var isRead: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,

    var deviceSn: String = "",
    var branchCode: String = "",
    var fileName: String = "",          // 原始数据文件名
    @SerializedName("samplingInterval")
    var interval: Int = 0,             // 采样时间间隔
    var fileUrl: String = "",           // 原始数据文件地址
    var eventFileName: String = "",     // 报警文件名（摘要数据文件名）
    var eventFileUrl: String = "",      // 报警文件地址（摘要数据文件地址）
    var isRecording: Int = 0,

    var alarmTimes: Int = 0,
    var avgRate: Int = 0,
    @SerializedName("avgTemperature")
    var avgTemp: Int = 0,
    var isStar: Boolean = false,
) :
    BaseNode(), Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals and of the parcel, and is 0
     * again after a parcel round trip.
     */
    var listShowingState: Int = 0

    /**
     * Also not parcelled, so a restored instance always comes back with true here.
     */
    var isSelect: Boolean = true


    companion object {
        const val Table = "bb_clip_data"

        @JvmField
        val CREATOR = object : Parcelable.Creator<BbClipData> {
            override fun createFromParcel(parcel: Parcel): BbClipData {
                // Arguments are read by position to match the write order. For booleans, any
                // non-zero int becomes true. readString()!! throws if the parcel holds a null
                // string at that slot.
                return BbClipData(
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
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BbClipData?> {
                // The slots start as null and the Parcelable machinery fills them, which is why
                // the element type is nullable.
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Returning null makes this node a leaf with no children to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * A return of 0 declares no file descriptors in the parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceMacAddress)
        parcel.writeString(userId)
        parcel.writeString(memberId)
        parcel.writeInt(deviceType)
        // Booleans are written as 1 or 0 because CREATOR turns them back with != 0.
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeLong(measureTime)
        parcel.writeInt(measureDuration)
        parcel.writeString(remark)
        parcel.writeInt(if (isRead) 1 else 0)
        // createTime and updateTime are both written, so a restored instance keeps its own
        // updateTime instead of the constructor default.
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(deviceSn)
        parcel.writeString(branchCode)
        parcel.writeString(fileName)
        parcel.writeInt(interval)
        parcel.writeString(fileUrl)
        parcel.writeString(eventFileName)
        parcel.writeString(eventFileUrl)
        parcel.writeInt(isRecording)
        parcel.writeInt(alarmTimes)
        parcel.writeInt(avgRate)
        parcel.writeInt(avgTemp)
        // isStar is the last value written and must stay the last value CREATOR reads.
        parcel.writeInt(if (isStar) 1 else 0)
    }
}

/*
 * Holds one record of device, user, timing, heart-rate, kick and sound-file fields, mapped from
 * JSON by Gson. It is a leaf node for the BaseNode-based adapter, and it is copied across Parcels
 * by hand. writeToParcel writes the constructor fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * Gson fills serviceId from the JSON key "id", and testDuration from either "testDuration" or
 * "measureDuration". updateTime defaults to createTime, which defaults to the clock at
 * construction.
 */
data class BabyToneData(
    @SerializedName(value = "id") var serviceId: Long = 0L,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var userId: String = "",
    var memberId: String = "",
    var deviceType: Int = 0,
    var isUploaded: Boolean = false,
    var isDeleted: Int = 0,
    var measureTime: Long = 0L,
    @SerializedName(alternate = ["measureDuration"], value = "testDuration")
    var testDuration: Int = 0,
    var remark: String = "",
    var isRead: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var branchCode:String = "",
    var deviceSn:String = "",
    var kicks:Int = 0,
    var fileName:String="",
    var soundFileUrl:String="",
    var averageHr:Int=0,
    var maxHr:Int=0,
    var minHr:Int=0,
    var hasSound:Int = 0,

    var dataRecords:String = "",

    var kickRecords:String = "",

    var isGoogleFitUploaded:Int = 0,
    var starFlag : Int = 0
): BaseNode(), Parcelable {

    /**
     * This field and isSelect live in the body, so they are left out of equals, hashCode, copy and
     * toString and are not parcelled. After unparcelling, this is 0 and isSelect is true.
     */
    var listShowingState:Int=0

    var isSelect = true

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BabyToneData> = Creator()
    }

    /**
     * Returning null marks each record as a leaf with no child nodes.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 ints. Adding, removing or reordering a write without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceMacAddress)
        parcel.writeString(userId)
        parcel.writeString(memberId)
        parcel.writeInt(deviceType)
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(isDeleted)
        parcel.writeLong(measureTime)
        parcel.writeInt(testDuration)
        parcel.writeString(remark)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(branchCode)
        parcel.writeString(deviceSn)
        parcel.writeInt(kicks)
        parcel.writeString(fileName)
        parcel.writeString(soundFileUrl)
        parcel.writeInt(averageHr)
        parcel.writeInt(maxHr)
        parcel.writeInt(minHr)
        parcel.writeInt(hasSound)
        parcel.writeString(dataRecords)
        parcel.writeString(kickRecords)
        parcel.writeInt(isGoogleFitUploaded)
        parcel.writeInt(starFlag)
    }

    class Creator : Parcelable.Creator<BabyToneData> {
        /**
         * Reads mirror the write order; a nonzero int becomes true. The non-null String fields are
         * always written, so each readString()!! gets a value from a Parcel that writeToParcel
         * produced.
         */
        override fun createFromParcel(parcel: Parcel): BabyToneData {
            return BabyToneData(
                serviceId = parcel.readLong(),
                deviceName = parcel.readString()!!,
                deviceMacAddress = parcel.readString()!!,
                userId = parcel.readString()!!,
                memberId = parcel.readString()!!,
                deviceType = parcel.readInt(),
                isUploaded = parcel.readInt() != 0,
                isDeleted = parcel.readInt(),
                measureTime = parcel.readLong(),
                testDuration = parcel.readInt(),
                remark = parcel.readString()!!,
                isRead = parcel.readInt() != 0,
                createTime = parcel.readLong(),
                updateTime = parcel.readLong(),
                branchCode = parcel.readString()!!,
                deviceSn = parcel.readString()!!,
                kicks = parcel.readInt(),
                fileName = parcel.readString()!!,
                soundFileUrl = parcel.readString()!!,
                averageHr = parcel.readInt(),
                maxHr = parcel.readInt(),
                minHr = parcel.readInt(),
                hasSound = parcel.readInt(),
                dataRecords = parcel.readString()!!,
                kickRecords = parcel.readString()!!,
                isGoogleFitUploaded = parcel.readInt(),
                starFlag = parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BabyToneData?> {
            return arrayOfNulls(size)
        }
    }
}

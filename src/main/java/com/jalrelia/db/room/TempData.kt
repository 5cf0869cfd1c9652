/*
 * Represents one temperature measurement record that can appear as a leaf node in a node-based
 * list adapter and can be passed between Android components as a Parcelable. writeToParcel writes
 * all 30 constructor properties in constructor order, and CREATOR.createFromParcel reads them back
 * in that same order straight into the primary constructor, so the two sequences must always
 * change together. The three properties declared in the class body are not written, so a copy
 * rebuilt from a parcel gets their defaults: isCelsius true, isSelect true and listShowingState 0.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key "id" onto serviceId. updateTime defaults to createTime, which itself
 * defaults to the clock time when the object is built.
 */
data class TempData(
    @SerializedName(value="id") var serviceId: Long = 0,
    var deviceName:String = "",
    var deviceMacAddress: String = "",
    var userId :String = "",
    var memberId:String = "",
    var deviceType:Int = 0,
    var isUploaded:Boolean = false,
    var isDeleted:Boolean =  false,
    var fileName:String = "",
    var measureTime:Long = 0,
    var measureDuration:Int = 0,
    var remark:String = "",
    var isRead:Boolean = false,
    var createTime:Long = System.currentTimeMillis(),
    var updateTime:Long = createTime,
    var deviceSn:String = "",
    var branchCode:String = "",
    var temp:Float = 0.0F,
    var tempUnit:Int = 0,
    var celDegree:Float = 0.0F,
    var fahDegree:Float = 0.0F,
    var mode : Byte = 0,
    var tempArray:String = "",
    var maximumTemp:Float = 0.0F,
    var minimumTemp:Float = 0.0F,
    var fileUrl:String = "",
    var isGoogleFitUploaded: Int = 0,
    var starFlag: Int = 0,
    var minSettingTemp:Float = 0.0F,
    var maxSettingTemp:Float = 0.0F

): BaseNode(), Parcelable {
    /**
     * This is UI-side state that is left out of the parcel and out of data-class equality and
     * copy().
     */
    var isCelsius: Boolean = true

    var isSelect: Boolean = true

    var listShowingState = 0

    /**
     * Returning null makes every TempData a leaf with no children in the adapter's node tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceMacAddress)
        parcel.writeString(userId)
        parcel.writeString(memberId)
        parcel.writeInt(deviceType)
        // Booleans are stored as ints 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(fileName)
        parcel.writeLong(measureTime)
        parcel.writeInt(measureDuration)
        parcel.writeString(remark)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(deviceSn)
        parcel.writeString(branchCode)
        parcel.writeFloat(temp)
        parcel.writeInt(tempUnit)
        parcel.writeFloat(celDegree)
        parcel.writeFloat(fahDegree)
        parcel.writeByte(mode)
        parcel.writeString(tempArray)
        parcel.writeFloat(maximumTemp)
        parcel.writeFloat(minimumTemp)
        parcel.writeString(fileUrl)
        parcel.writeInt(isGoogleFitUploaded)
        parcel.writeInt(starFlag)
        parcel.writeFloat(minSettingTemp)
        parcel.writeFloat(maxSettingTemp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempData> {
        override fun createFromParcel(parcel: Parcel): TempData {
            // Arguments are positional and must match the write order exactly. The !! on each
            // readString() relies on every String property being non-nullable when it is written.
            return TempData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readByte(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        /**
         * Parcel uses this to allocate typed arrays before filling them with elements from
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<TempData?> {
            return arrayOfNulls(size)
        }
    }

}

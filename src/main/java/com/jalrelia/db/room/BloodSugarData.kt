/*
 * Describes one blood sugar or uric acid reading that is at once a Room row keyed by userId plus
 * fileName, a leaf node for a BaseNode list adapter, and a Parcelable. The constructor properties
 * are the stored columns and also the parcel payload, written by writeToParcel and read back by
 * CREATOR in the same order. The @Ignore properties in the body hold UI state only.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * Gson fills serviceId from the JSON key id. updateTime defaults to the createTime value fixed at
 * construction, so an object built at 1000 ms gets 1000 in both fields unless either is passed.
 */
@Entity(primaryKeys = ["userId", "fileName"])
data class BloodSugarData(
    /** 接口参数 */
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
    var fileName: String = "",
    var branchCode: String = "",

    var type: Int = 0, // 数据类型 1（血糖） 2（尿酸）
    var value: Float = 0.0f,
    var state: Int = 0,
    /**是否上传到GoogleFit*/
    var isGoogleFitUploaded: Int = 0,
    var unit: String = "", //单位
    var starFlag: Int = 0, //是否有星标
) : BaseNode(), Parcelable {
    /**
     * Returning null makes each reading a leaf with no children to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /** 是否选择 默认为true*/
    @Ignore
    var isSelect = true

    /**记录展示后的UI状态*/
    @Ignore
    var listShowingState: Int = 0

    @Ignore
    var bloodSugarUnit: Int = 0

    @Ignore
    var uricAcidUnit: Int = 0

    override fun describeContents(): Int = 0

    /**
     * The write order must match the argument order in createFromParcel. A property added in one
     * place but not the other shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceMacAddress)
        parcel.writeString(userId)
        parcel.writeString(memberId)
        parcel.writeInt(deviceType)
        // Booleans travel as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeLong(measureTime)
        parcel.writeInt(measureDuration)
        parcel.writeString(remark)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(deviceSn)
        parcel.writeString(fileName)
        parcel.writeString(branchCode)

        parcel.writeInt(type)
        parcel.writeFloat(value)
        parcel.writeInt(state)
        parcel.writeInt(isGoogleFitUploaded)
        parcel.writeString(unit)
        parcel.writeInt(starFlag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BloodSugarData> = object : Parcelable.Creator<BloodSugarData> {
            override fun createFromParcel(source: Parcel): BloodSugarData {
                // readString returns a nullable value and !! asserts it is present, which holds
                // because each string field is written from a non-null property.
                return BloodSugarData(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readLong(),
                    source.readInt(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readLong(),
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readFloat(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<BloodSugarData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

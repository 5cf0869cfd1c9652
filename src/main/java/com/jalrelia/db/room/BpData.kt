/*
 * Holds one blood pressure reading with its device, owner and sync metadata, read from JSON by
 * Gson and passed between Android components as a Parcelable. JSON key id fills serviceId, and
 * isDeleted, createTime and updateTime also accept recordDelete, createAt and updateAt. It extends
 * BaseNode so an adapter can show it as a leaf node. The 25 constructor properties carry identity:
 * equals, hashCode, toString and the parcel all cover them in constructor order, while the three
 * @Ignore body fields hold display state that none of these carry.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * Blood pressure data
 */
data class BpData(

    /**
     * Server Id
     */
    @SerializedName("id")
    var serviceId: Long = 0,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var userId: String = "",
    var memberId: String = "",
    var deviceType: Int = 0,
    var isUploaded: Boolean = false,

    @SerializedName(value = "isDeleted", alternate = ["recordDelete"])
    var isDeleted: Boolean = false,
    var fileName: String = "",
    var fileId: String = "",

    /**
     * Measure time
     */
    var measureTime: Long = 0L,

    /**
     * Measure duration
     */
    var measureDuration: Int = 0,
    var remark: String = "",

    /**
     * Have read
     */
    var isRead: Boolean = false,

    @SerializedName(value = "createTime", alternate = ["createAt"])
    var createTime: Long = System.currentTimeMillis(),

    @SerializedName(value = "updateTime", alternate = ["updateAt"])
    var updateTime: Long = createTime,
    var deviceSn: String = "",
    var branchCode: String = "",

    /**
     * Systolic pressure
     */
    var sys: Int = 0,

    /**
     * Diastolic pressure
     */
    var dia: Int = 0,

    /**
     * Average pressure
     */
    var map: Int = 0,

    /**
     * Heart Rate
     */
    var pulseRate: Int = 0,
    var dataType: Int = 0,

    /**
     * Is the data uploaded to Google Fit
     */
    var isGoogleFitUploaded: Int = 0,

    /**
     * Star flag
     */
    var starFlag: Int = 0
) : BaseNode(), Parcelable {

    /**
     * Defaults to true and is not parceled, so a copy rebuilt from a Parcel is selected again
     * whatever this held.
     */
    @Ignore
    var isSelect = true

    @Ignore
    var listShowingState = 0

    @Ignore
    var bpStandard: Int = 0

    /**
     * Returning null leaves this node without children in the adapter's tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Compares all 25 constructor fields one by one and stops at the first difference; the type
     * check uses is, so a subclass instance can equal a BpData.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BpData) return false

        if (serviceId != other.serviceId) return false
        if (deviceName != other.deviceName) return false
        if (deviceMacAddress != other.deviceMacAddress) return false
        if (userId != other.userId) return false
        if (memberId != other.memberId) return false
        if (deviceType != other.deviceType) return false
        if (isUploaded != other.isUploaded) return false
        if (isDeleted != other.isDeleted) return false
        if (fileName != other.fileName) return false
        if (fileId != other.fileId) return false
        if (measureTime != other.measureTime) return false
        if (measureDuration != other.measureDuration) return false
        if (remark != other.remark) return false
        if (isRead != other.isRead) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (deviceSn != other.deviceSn) return false
        if (branchCode != other.branchCode) return false
        if (sys != other.sys) return false
        if (dia != other.dia) return false
        if (map != other.map) return false
        if (pulseRate != other.pulseRate) return false
        if (dataType != other.dataType) return false
        if (isGoogleFitUploaded != other.isGoogleFitUploaded) return false
        if (starFlag != other.starFlag) return false

        return true
    }

    /**
     * Folds the same fields as equals with the multiply-by-31 step, booleans counting as 1 or 0.
     * Because every field is a var, changing one after the object is placed in a HashSet or used
     * as a HashMap key leaves it filed under the old hash.
     */
    override fun hashCode(): Int {
        var result = serviceId.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + deviceMacAddress.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + (if (isUploaded) 1 else 0)
        result = 31 * result + (if (isDeleted) 1 else 0)
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileId.hashCode()
        result = 31 * result + measureTime.hashCode()
        result = 31 * result + measureDuration.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + deviceSn.hashCode()
        result = 31 * result + branchCode.hashCode()
        result = 31 * result + sys.hashCode()
        result = 31 * result + dia.hashCode()
        result = 31 * result + map.hashCode()
        result = 31 * result + pulseRate.hashCode()
        result = 31 * result + dataType.hashCode()
        result = 31 * result + isGoogleFitUploaded.hashCode()
        result = 31 * result + starFlag.hashCode()
        return result
    }

    override fun toString(): String {
        return "BpData(serviceId=$serviceId, deviceName=$deviceName, deviceMacAddress=$deviceMacAddress, userId=$userId, memberId=$memberId, deviceType=$deviceType, isUploaded=$isUploaded, isDeleted=$isDeleted, fileName=$fileName, fileId=$fileId, measureTime=$measureTime, measureDuration=$measureDuration, remark=$remark, isRead=$isRead, createTime=$createTime, updateTime=$updateTime, deviceSn=$deviceSn, branchCode=$branchCode, sys=$sys, dia=$dia, map=$map, pulseRate=$pulseRate, dataType=$dataType, isGoogleFitUploaded=$isGoogleFitUploaded, starFlag=$starFlag)"
    }

    /**
     * Field order here is the contract: createFromParcel reads the same sequence straight into the
     * constructor, so adding or moving a field means changing both in step. Booleans go out as
     * ints; isUploaded true is written as 1 and read back as 1 != 0, which is true.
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
        parcel.writeString(fileName)
        parcel.writeString(fileId)
        parcel.writeLong(measureTime)
        parcel.writeInt(measureDuration)
        parcel.writeString(remark)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(deviceSn)
        parcel.writeString(branchCode)
        parcel.writeInt(sys)
        parcel.writeInt(dia)
        parcel.writeInt(map)
        parcel.writeInt(pulseRate)
        parcel.writeInt(dataType)
        parcel.writeInt(isGoogleFitUploaded)
        parcel.writeInt(starFlag)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<BpData> {
        /**
         * Each string read is asserted non-null with !!, which holds because writeToParcel only
         * writes non-null strings; a parcel from another source carrying a null string throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): BpData {
            return BpData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<BpData?> {
            return arrayOfNulls(size)
        }
    }
}

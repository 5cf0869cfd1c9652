/*
 * Defines a Room row in table cozo_sub_device_info for one sub device, keyed by deviceSn and tied
 * to its user and parent main device, with version strings and deleted or uploaded flags. It is
 * Parcelable by hand. writeToParcel writes seventeen values in a fixed order, and Creator reads
 * them back in that same order, so any field added, removed or moved must change in both places
 * together.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * deviceName is the only constructor argument without a default, so every caller must pass it.
 * deviceSn defaults to an empty string, so two rows left at that default share one primary key.
 */
@Entity(tableName = "cozo_sub_device_info")
data class SubDeviceInfo(
    var userId : String="",
    var mainDeviceName: String = "",
    var mainDeviceSn: String = "",
    var mainDeviceMac: String = "",
    var mainDeviceType: Int = 0,
    var deviceName: String,
    @PrimaryKey(autoGenerate = false)
    var deviceSn: String = "",
    @ColumnInfo(name = "type")
    var deviceType: Int = 0,
    @ColumnInfo(name = "branchCode")
    var branchCode: String="",
    var hardwareVer: String = "",
    var softwareVer: String = "",
    var mac: String = "",
    var protocolVer: String = "",
    var bootloaderVer: String = "",
    var fileParsingProtocol: String = "",
    var isDeleted : Boolean=false,
    var isUploaded : Boolean=false,
):Parcelable{

    /**
     * Each write here pairs with one read in createFromParcel. Swapping two lines shifts every
     * later value, for example putting deviceSn into deviceName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(mainDeviceName)
        parcel.writeString(mainDeviceSn)
        parcel.writeString(mainDeviceMac)
        parcel.writeInt(mainDeviceType)
        parcel.writeString(deviceName)
        parcel.writeString(deviceSn)
        parcel.writeInt(deviceType)
        parcel.writeString(branchCode)
        parcel.writeString(hardwareVer)
        parcel.writeString(softwareVer)
        parcel.writeString(mac)
        parcel.writeString(protocolVer)
        parcel.writeString(bootloaderVer)
        parcel.writeString(fileParsingProtocol)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isUploaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): SubDeviceInfo {
            // Every readString result is forced with !!. This holds because writeToParcel only
            // writes non-null String properties.
            return SubDeviceInfo(
                userId = parcel.readString()!!,
                mainDeviceName = parcel.readString()!!,
                mainDeviceSn = parcel.readString()!!,
                mainDeviceMac = parcel.readString()!!,
                mainDeviceType = parcel.readInt(),
                deviceName = parcel.readString()!!,
                deviceSn = parcel.readString()!!,
                deviceType = parcel.readInt(),
                branchCode = parcel.readString()!!,
                hardwareVer = parcel.readString()!!,
                softwareVer = parcel.readString()!!,
                mac = parcel.readString()!!,
                protocolVer = parcel.readString()!!,
                bootloaderVer = parcel.readString()!!,
                fileParsingProtocol = parcel.readString()!!,
                isDeleted = parcel.readInt() != 0,
                isUploaded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up the creator
         * for a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubDeviceInfo> = Creator()
    }

}

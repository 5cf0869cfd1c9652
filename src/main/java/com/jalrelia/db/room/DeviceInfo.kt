/*
 * Holds one device's identity, firmware versions, ownership and sharing details as a Room-package
 * model that Gson fills from JSON, a BaseNode leaf for adapter trees, and a Parcelable. The
 * SerializedName alternates let one field take either of two keys: "code" fills branchCode, and
 * "userToId" fills shareFromUserId just as "userFromId" does. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order. battery is declared in the body, so the
 * data-class equals, hashCode, copy and toString ignore it. It is also never parcelled, so it
 * reads back as 0.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * 设备信息.
 */
data class DeviceInfo(
    /** 设备名称 */
    var deviceName: String,
    /** 设备类型 */
    var deviceType: Int = 0,
    /** 设备序列号 */
    var deviceSn: String = "",
    /** 产品分支码 */
    @SerializedName(value = "branchCode", alternate = ["code"])
    var branchCode: String = "",
    /** 硬件版本 */
    @SerializedName(value = "hardwareVersion")
    var hardwareVer: String = "",
    /** 软件版本 */
    @SerializedName(value = "softwareVersion")
    var softwareVer: String = "",
    /** 设备 MAC */
    var mac: String = "",
    /** 通讯协议版本 */
    @SerializedName(value = "protocolVersion")
    var protocolVer: String = "",
    /** Bootloader Version */
    @SerializedName(value = "bootloaderVersion")
    var bootloaderVer: String = "",
    /** 上传后的设备 id */
    @SerializedName(value = "id")
    var uploadDeviceId: String = "",
    /** 文件解析协议 */
    @SerializedName(value = "fileParsingProtocol")
    var fileParsingProtocol: String = "",
    /** 是否是当前设备 */
    var isCurrent: Boolean = false,
    /** 是否已上传至后台 */
    var isUploaded: Boolean = false,
    /** 是否已删除 */
    var isDeleted: Boolean = false,
    /** 归属用户 */
    var userId: String = "",
    /** 远程 id */
    var remoteId: Int = 0,
    /** 当前用户是否是拥有者，-1 表示未知 */
    var isOwner: Int = -1,
    /** 设备分享时所在的连接 */
    @SerializedName(value = "linkId")
    var shareFromLinkId: Int = 0,
    /** 设备分享时间 */
    var shareAt: String = "",
    /** 分享人 id */
    @SerializedName(value = "userFromId", alternate = ["userToId"])
    var shareFromUserId: String = "",
    /** 分享人名称 */
    @SerializedName(value = "userFromName", alternate = ["userToName"])
    var shareFromUserName: String = "",
    /** 分享人邮箱 */
    @SerializedName(value = "userFromEmail", alternate = ["userToEmail"])
    var shareFromUserEmail: String = "",
    /** 不同步日期 */
    var doNotAsyncDate: String = "",
) : BaseNode(), Parcelable {
    /** 电量，不参与序列化与比较 */
    var battery: Int = 0

    /**
     * Writes the 23 constructor values in constructor order, which createFromParcel reads back
     * positionally; adding, removing or reordering a write here without the same change there
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeInt(deviceType)
        parcel.writeString(deviceSn)
        parcel.writeString(branchCode)
        parcel.writeString(hardwareVer)
        parcel.writeString(softwareVer)
        parcel.writeString(mac)
        parcel.writeString(protocolVer)
        parcel.writeString(bootloaderVer)
        parcel.writeString(uploadDeviceId)
        parcel.writeString(fileParsingProtocol)
        // Booleans travel as Int 1 or 0, and createFromParcel turns them back with a non-zero
        // test.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(userId)
        parcel.writeInt(remoteId)
        parcel.writeInt(isOwner)
        parcel.writeInt(shareFromLinkId)
        parcel.writeString(shareAt)
        parcel.writeString(shareFromUserId)
        parcel.writeString(shareFromUserName)
        parcel.writeString(shareFromUserEmail)
        parcel.writeString(doNotAsyncDate)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returning null children makes each device a leaf node in the adapter's tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * The companion is named CREATOR so Parcelable finds the static CREATOR field it requires.
     */
    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            // Reads must match the write order exactly: after userId, the three Ints are remoteId,
            // isOwner and shareFromLinkId, in that order. Each readString()!! throws a
            // NullPointerException if the parcel holds a null string where a value is expected.
            return DeviceInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array whose slots all start as null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable data class for one device, holding its identifiers, model, auto-reconnect flag and
 * connection state. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * fixed order.
 */
package com.evvelor.baselib.data.ecgai

import android.os.Parcel
import android.os.Parcelable

data class Device(
    val id: Int,
    var name: String,
    var SN: String,
    var macAddress: String,
    var branchCode: String,
    var productName: String,
    var model: Int,
    var needAutoReconnect: Boolean = true,
    var connectState: Int = 2,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }

    // 用于从Parcel中重新创建对象
    class Creator : Parcelable.Creator<Device> {
        /**
         * Reads the fields in the order writeToParcel writes them. Each !! throws
         * NullPointerException if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0, // 注意：因为没有直接存储boolean，使用了readInt
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0 // 这里通常返回0，除非有特殊情况
    }

    /**
     * The write order is id, then five Strings, then model, then the Boolean as 1 or 0, then
     * connectState. Adding a field means changing this method and createFromParcel together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(SN)
        parcel.writeString(macAddress)
        parcel.writeString(branchCode)
        parcel.writeString(productName)
        parcel.writeInt(model)
        parcel.writeInt(if (needAutoReconnect) 1 else 0) // 将boolean转换为Int
        parcel.writeInt(connectState)
    }

}

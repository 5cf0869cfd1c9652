/*
 * Carries the bootloader and firmware versions, download URLs and upgrade flags for one device,
 * and is passed between Android components as a Parcelable. writeToParcel writes all eleven
 * constructor fields in a fixed order, and Creator.createFromParcel reads them back by position in
 * that same order, so adding or reordering a field means changing both sequences together.
 */
package com.evvelor.baselib.data.upgrade

import android.os.Parcel
import android.os.Parcelable

/**
 * 硬件设备升级信息
 */
data class FirmwareUpgradeInfo(
        var bootLoaderVersion: String,
        var bootLoaderUrl: String,
        var bootLoaderUpgradeFlag: Boolean,
        var firmwareVersion: String,
        var firmwareUrl: String,
        var firmwareUpgradeFlag: Boolean,
        var description: String,
        var deviceName: String = "",
        var deviceSn: String = "",
        var title: String = "",
        val forceUpgradeFlag: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bootLoaderVersion)
        out.writeString(bootLoaderUrl)
        // Booleans are sent as ints, and reading uses != 0, so any nonzero value comes back true.
        out.writeInt(if (bootLoaderUpgradeFlag) 1 else 0)
        out.writeString(firmwareVersion)
        out.writeString(firmwareUrl)
        out.writeInt(if (firmwareUpgradeFlag) 1 else 0)
        out.writeString(description)
        out.writeString(deviceName)
        out.writeString(deviceSn)
        out.writeString(title)
        out.writeInt(if (forceUpgradeFlag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirmwareUpgradeInfo>
                = Creator()
    }

    class Creator : Parcelable.Creator<FirmwareUpgradeInfo> {
        override fun newArray(size: Int): Array<FirmwareUpgradeInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FirmwareUpgradeInfo {
            // Arguments follow the write order exactly, and each !! throws if the parcel yields a
            // null string.
            return FirmwareUpgradeInfo(parcel.readString()!!,parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readString()!!,parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt() != 0)


        }

    }
}

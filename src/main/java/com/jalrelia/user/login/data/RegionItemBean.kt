/*
 * Holds one region list entry, either a section header or a country row. It implements Parcelable
 * by writing its four fields in a fixed order and reading them back in that same order through
 * CREATOR.
 */
package com.jalrelia.user.login.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.SectionEntity
import java.util.Locale

data class RegionItemBean(override val isHeader: Boolean, val firstChar: String, val displayName: String, val locale: Locale?) :
    SectionEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeString(firstChar)
        parcel.writeString(displayName)
        parcel.writeSerializable(locale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionItemBean> {
        /**
         * firstChar and displayName are non-null properties, so data written by writeToParcel
         * satisfies the !! reads.
         */
        override fun createFromParcel(parcel: Parcel): RegionItemBean {
            return RegionItemBean(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Locale?
            )
        }

        override fun newArray(size: Int): Array<RegionItemBean?> {
            return arrayOfNulls(size)
        }
    }
}

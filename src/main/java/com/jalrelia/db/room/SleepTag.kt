/*
 * Defines a Room row for the sleep_tag table, keyed by the pair of tag and flag, which can also be
 * sent through an Android Parcel. The parcel carries tag, color and flag in a fixed order, while
 * isSelect is neither stored nor parceled.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters

@Entity(tableName = "sleep_tag", primaryKeys = ["tag", "flag"])
@TypeConverters(SleepTagConverters::class)
data class SleepTag(@ColumnInfo(name = "tag") var tag: String,
                    @ColumnInfo(name = "color") var color: String,
                    @ColumnInfo(name = "flag") var flag: Int): Parcelable {
    companion object CREATOR : Parcelable.Creator<SleepTag> {
        override fun createFromParcel(parcel: Parcel): SleepTag {
            // The reads must follow the order used in writeToParcel, and !! throws if a null
            // string was written.
            return SleepTag(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SleepTag?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Not part of the table, the parcel, equals or hashCode, so it is false again after loading or
     * unparceling.
     */
    @Ignore
    var isSelect: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(color)
        parcel.writeInt(flag)
    }

}

/*
 * Carries one body measure with its displayed value and unit, plus the arrays that describe its
 * segments, so the whole set can pass between Android components as a Parcelable. writeToParcel
 * and createFromParcel handle the same eleven fields in the same order. Any field that is added,
 * removed or reordered must change in both places, or later fields are read from the wrong bytes.
 */
package com.evvelor.jalrelia.utils.fat

import android.os.Parcel
import android.os.Parcelable

data class BodyComponentSegmentUM(
    val component: BodyComponent,
    var componentValue: String,
    var segmentDes: Int,
    val unit: String,
    val segmentSize: Int,
    val segmentValues: DoubleArray,
    val segmentDesArray: IntArray,
    val segmentColors: IntArray,
    val segmentCursor: IntArray,
    var index: Int,
    val standardIndex: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BodyComponentSegmentUM> {
        override fun createFromParcel(parcel: Parcel): BodyComponentSegmentUM {
            return BodyComponentSegmentUM(
                BodyComponent.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createDoubleArray()!!,
                parcel.createIntArray()!!,
                parcel.createIntArray()!!,
                parcel.createIntArray()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BodyComponentSegmentUM?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        component.writeToParcel(parcel, flags)
        parcel.writeString(componentValue)
        parcel.writeInt(segmentDes)
        parcel.writeString(unit)
        parcel.writeInt(segmentSize)
        parcel.writeDoubleArray(segmentValues)
        parcel.writeIntArray(segmentDesArray)
        parcel.writeIntArray(segmentColors)
        parcel.writeIntArray(segmentCursor)
        parcel.writeInt(index)
        parcel.writeInt(standardIndex)
    }
}

/*
 * Mutable holder for the display text of one row in WeightDetailsAdapter, with name, value, unit,
 * remark and a hex color.
 */
package com.evvelor.jalrelia.history.weight

import android.os.Parcel
import android.os.Parcelable

class WeightDetailsItem() : Parcelable {
    var imgRes: Int = 0
    var name: String = ""
    var values: String = ""
    var unit: String = ""
    /**
     * An empty remark makes the adapter draw the row on the plain grey background.
     */
    var remark: String = ""
    /**
     * Six hex digits with no '#', such as "FF8800"; the adapter adds the '#' and, for the
     * background, an alpha byte.
     */
    var color: String = ""
    var popHint: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeightDetailsItem> {
        override fun createFromParcel(parcel: Parcel): WeightDetailsItem {
            parcel.readInt()
            return WeightDetailsItem()
        }

        override fun newArray(size: Int): Array<WeightDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}

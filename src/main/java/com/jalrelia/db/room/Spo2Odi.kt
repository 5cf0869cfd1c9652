/*
 * Defines a Room row for the spo2Odi table, one per date value, holding two ODI counts, a
 * low90Time value, a score string, and ventilator and orthodontics ints. Parcelable covers only
 * these seven constructor columns, written and read in the same order. The four @Ignore properties
 * are not stored in the table and not parceled, so they are empty again after a database load or a
 * parcel round trip. Gson does see them, and compareWithLast is read from either of two JSON keys.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

@Entity(tableName = "spo2Odi")
@TypeConverters(Spo2OdiConverters::class)
data class Spo2Odi(@PrimaryKey var date: Long,
                   @ColumnInfo(name = "m3Odi") var m3Odi: Int,
                   @ColumnInfo(name = "m4Odi") var m4Odi: Int,
                   @ColumnInfo(name = "low90Time") var low90Time: Int,
                   @ColumnInfo(name = "o2Score") var o2Score: String,
                   @ColumnInfo(name = "ventilator") var ventilator: Int,
                   @ColumnInfo(name = "orthodontics") var orthodontics: Int): Parcelable {
    companion object CREATOR : Parcelable.Creator<Spo2Odi> {
        override fun createFromParcel(parcel: Parcel): Spo2Odi {
            // Reads long, int, int, int, string, int, int, matching writeToParcel, and !! throws
            // on a null score string.
            return Spo2Odi(parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Spo2Odi?> {
            return arrayOfNulls(size)
        }
    }

    @Ignore
    var oxygenDropBoList: List<OxygenDropBo> = emptyList()

    /**
     * Gson accepts compareWithLastWeek or compareLastMonth on input but always writes
     * compareWithLastWeek.
     */
    @Ignore
    @SerializedName(value = "compareWithLastWeek", alternate = ["compareLastMonth"])
    var compareWithLast: String = ""

    @Ignore
    var oxygenScoreBoList: List<OxygenScoreBo> = emptyList()

    @Ignore
    var oxygenDurationBoList: List<OxygenDurationBo> = emptyList()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must be made in createFromParcel too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(m3Odi)
        parcel.writeInt(m4Odi)
        parcel.writeInt(low90Time)
        parcel.writeString(o2Score)
        parcel.writeInt(ventilator)
        parcel.writeInt(orthodontics)
    }
}

/*
 * Defines the sleep_report table, one row per start_sleep value, holding a score, durations and
 * odi. Its seven constructor columns are also parcelled by hand in a fixed order. Four more
 * columns are declared in the class body, and Gson maps compareWithLast from either of two JSON
 * names.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Because start_sleep is the primary key, two reports with the same date cannot both be stored.
 */
@Entity(tableName = "sleep_report")
data class SleepScore (
    @PrimaryKey
    @ColumnInfo(name = "start_sleep")
    var date: Long,
    @ColumnInfo(name = "duration")
    var duration: Int,
    @ColumnInfo(name = "deep_time")
    var deepTime: Int,
    @ColumnInfo(name = "score")
    var score: Int,
    @ColumnInfo(name = "odi")
    var odi: Float,
    @ColumnInfo(name = "ventilator_time")
    var ventilator: Int,
    @ColumnInfo(name = "orthodontics_time")
    var orthodontics: Int
): Parcelable {
    // The list fields below are not part of equals/hashCode/copy and are not parcelled
    @ColumnInfo(name = "sleep_score_list")
    var sleepScoreBoList: List<SleepScoreBo> = emptyList()

    /**
     * When reading JSON, Gson fills this from compareWithLastWeek or from compareLastMonth, and it
     * writes it out as compareWithLastWeek.
     */
    @ColumnInfo(name = "compare_last_month")
    @SerializedName(alternate = ["compareLastMonth"], value = "compareWithLastWeek")
    var compareWithLast: String = ""

    @ColumnInfo(name = "sleep_duration_list")
    var sleepDurationBoList: List<SleepDuration> = emptyList()

    @ColumnInfo(name = "sleep_odi_list")
    var sleepOdiBoList: List<SleepOdiBo> = emptyList()

    /**
     * These seven writes must stay in step with the reads in Creator, one to one and in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(duration)
        parcel.writeInt(deepTime)
        parcel.writeInt(score)
        parcel.writeFloat(odi)
        parcel.writeInt(ventilator)
        parcel.writeInt(orthodontics)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilding through the constructor leaves the four body properties at their defaults, empty
     * lists and an empty string.
     */
    class Creator : Parcelable.Creator<SleepScore> {
        override fun createFromParcel(parcel: Parcel): SleepScore {
            val date = parcel.readLong()
            val duration = parcel.readInt()
            val deepTime = parcel.readInt()
            val score = parcel.readInt()
            val odi = parcel.readFloat()
            val ventilator = parcel.readInt()
            val orthodontics = parcel.readInt()
            return SleepScore(date, duration, deepTime, score, odi, ventilator, orthodontics)
        }

        override fun newArray(size: Int): Array<SleepScore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepScore> = Creator()
    }
}

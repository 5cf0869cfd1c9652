/*
 * Stores one weekly or monthly sleep report as a Room row in sleep_report_data, passes it between
 * Android components as a Parcelable, and shows it as a leaf node in a BaseNode adapter tree. The
 * constructor properties are the stored and parcelled data. The body properties hold the report
 * parts read by Gson and list state, and none of them go into the parcel, so a copy made from a
 * parcel has them at their defaults. writeToParcel and Creator.createFromParcel must handle fields
 * in the same order, because the parcel holds no names.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 *   文件名：ReportData
 *   实体对象
 */
@Entity(tableName = "sleep_report_data")
data class ReportData(
    @PrimaryKey var id :Long = 0L, //ID：报告id
    var userId:Int = 0,//所属用户id
    var memberId :Int = 0,//成员id
    var type:Int = 0,//类型 1-周报 2-月报
    var startDate :Long = 0L,//周报为一周的开始 月报为0号开始
    var endDate:Long = 0L,//周报为一周的结束日期（即周天） 月报为月底
    var oxygenMonitorDayProportion :String="",//低血氧时长占监测时长比
    var averageSleepDuration :String="",//全周平均每天睡眠时长
    var minOxygen :Int = 0,//最低血氧
    var odiMore5DayProportion :String="",//ODI>5次的天数比例
    var compareSleepScoreLast :String?="",//与上周相比[高/低]于[上周](0分：正常  >0分：偏高  <0分：偏低)
    var sleepScores : List<SleepScore>,//睡眠得分list
    var compareSpo2ScoreLast :String?="",//与上周相比[高/低]于[上周](0分：正常  >0分：偏高  <0分：偏低)
    var spo2Odis : List<Spo2Odi>,//血氧ODI list
    var isRead: Boolean? = false,
    var isDeleted: Boolean = false,
    var createTime: Long = 0,
    var updateTime: Long = createTime,
    var isUploaded: Boolean? = false,
): BaseNode(), Parcelable {
    var listShowingState : Int = 0
    /**
     * Gson reads this from either the month key or the week key, so one class serves both report
     * types; when writing, Gson uses the month key.
     */
    @SerializedName(value = "monthReportOxygenDataDto", alternate = ["weekReportOxygenDataDto"])
    var reportOxygenDataDto: Spo2Odi? = null
    @SerializedName(value = "monthReportSleepDataDto", alternate = ["weekReportSleepDataDto"])
    var reportSleepDataDto: SleepScore? = null
    @SerializedName(value = "monthReportSummaryDto", alternate = ["weekReportSummaryDto"])
    var reportSummaryDto: Summary? = null
    var isSelect = true
    var reportType: String = ""
    /**
     * Returning null marks the report as a node with no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
    /**
     * Writes fields in constructor order, and Creator reads them back by position, so adding or
     * moving a field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(userId)
        parcel.writeInt(memberId)
        parcel.writeInt(type)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeString(oxygenMonitorDayProportion)
        parcel.writeString(averageSleepDuration)
        parcel.writeInt(minOxygen)
        parcel.writeString(odiMore5DayProportion)
        parcel.writeString(compareSleepScoreLast)
        // The count goes first so the reader knows how many records follow: two scores write 2 and
        // then two records, and an empty list writes only 0.
        parcel.writeInt(sleepScores.size)
        sleepScores.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(compareSpo2ScoreLast)
        parcel.writeInt(spo2Odis.size)
        spo2Odis.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes a flag int and, if not null, a value int: null writes 0, true
        // writes 1,1 and false writes 1,0.
        if (isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRead!!) 1 else 0)
        }
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        if (isUploaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUploaded!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportData> {
        override fun createFromParcel(parcel: Parcel): ReportData {
            return ReportData(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                mutableListOf<SleepScore>().apply {
                    // Reads the count written before the list, then rebuilds that many elements in
                    // order with the element's own CREATOR.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(SleepScore.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                mutableListOf<Spo2Odi>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Spo2Odi.CREATOR.createFromParcel(parcel))
                    }
                },
                // a leading 0 marks null, otherwise the value follows
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Android Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReportData> = Creator()
    }
}

/*
 * SleepData is one sleep-measurement record. It holds device and owner identifiers, upload, read
 * and favourite flags, timing, sleep-stage totals, blood-oxygen and pulse statistics, and nested
 * SleepItem and SleepTag lists. It works as a leaf node for the BaseNode tree adapter and can be
 * passed through an Android Parcel. writeToParcel and Creator.createFromParcel must use exactly
 * the same field order and types, because the parcel stores values only by position.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * Only constructor properties take part in the generated equals, hashCode, copy and toString.
 * sleepItems and sleepTags have no defaults, so every caller must supply both lists. updateTime
 * defaults to createTime, so a newly built record starts with both timestamps equal.
 */
data class SleepData(
    /**服务id*/
    @SerializedName("id")
    var serviceId: Long = 0L,
    /** 设备名称*/
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    /**数据拥有者*/
    var userId: String = "",
    var memberId: String = "",
    var deviceType:Int = 0,  //  设备类型
    var isUploaded: Boolean = false,//是否已经上传到云端
    var isDeleted: Boolean = false,
    /**文件的名称,带后缀的*/
    var fileName: String = "",

    //测量时间的毫秒值
    var measureTime: Long = 0L,
    //测量耗时秒s
    var measureDuration: Int = 0,
    var remark: String = "",
    var isRead: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var deviceSn: String = "",
    var branchCode: String = "",
    var startSleep: Long = 0,
    var endSleep: Long = 0,
    var wakingTimes: Int = 0,// 清醒次数
    var awakeTime: Int = 0,
    var remTime: Int = 0,
    var deepTime: Int = 0,
    var lightTime: Int = 0,
    var sleepDuration: Int = 0,
    var averageSpo2: Int = 0,// 平均血氧
    var lowestSpo2: Int = 0,// 最低血氧
    var maxSpo2: Int = 0,//最高血氧
    var averagePr: Int = 0,//睡眠平均心率 【脉搏】
    var minPr: Int = 0,//最低心率
    var maxPr: Int = 0,//最高心率
    var sleepScore: Int = 0,
    var odi: Float = 0f,
    var originalFileUrl: String = "",//原始数据文件
    var isGoogleFitUploaded: Int = 0,// 是否已经上传GoogleFit 1已上传，0没有
    var sleepItems: List<SleepItem>,
    var sleepTags: List<SleepTag>,
    var starFlag: Int =0, // 收藏标记 : 0 没有收藏，1 已经收藏
    var dataSampleInterval: Int =0,// 数据储存时间间隔，单位秒

    ):BaseNode(),Parcelable {
    /**
     * Returning null tells the node adapter that this record has no children and is a leaf in the
     * tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * listShowingState, isSelect, items and tag are declared in the body. They are left out of
     * equals, hashCode and copy, and they are never written to the parcel. After a parcel round
     * trip they come back as 0, true, "" and "".
     */
    var listShowingState = 0 // 1 已展开  2 准备展开 3 已收起 4 准备收起
    var isSelect = true // 是否被选中
    var items: String = ""
    var tag: String = ""

    // Parcelable 实现
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read order in Creator.createFromParcel must mirror this write order field for field.
        // A single reordered or missing write shifts every later read onto the wrong bytes.
        parcel.writeLong(serviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceMacAddress)
        parcel.writeString(userId)
        parcel.writeString(memberId)
        parcel.writeInt(deviceType)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(fileName)
        parcel.writeLong(measureTime)
        parcel.writeInt(measureDuration)
        parcel.writeString(remark)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(deviceSn)
        parcel.writeString(branchCode)
        parcel.writeLong(startSleep)
        parcel.writeLong(endSleep)
        parcel.writeInt(wakingTimes)
        parcel.writeInt(awakeTime)
        parcel.writeInt(remTime)
        parcel.writeInt(deepTime)
        parcel.writeInt(lightTime)
        parcel.writeInt(sleepDuration)
        parcel.writeInt(averageSpo2)
        parcel.writeInt(lowestSpo2)
        parcel.writeInt(maxSpo2)
        parcel.writeInt(averagePr)
        parcel.writeInt(minPr)
        parcel.writeInt(maxPr)
        parcel.writeInt(sleepScore)
        parcel.writeFloat(odi)
        parcel.writeString(originalFileUrl)
        parcel.writeInt(isGoogleFitUploaded)
        // 序列化 sleepItems
        parcel.writeInt(sleepItems.size)
        // Each list is written as a count followed by one block per element, produced by the
        // element's own writeToParcel. For example, three items write 3 and then three item
        // blocks, while an empty list writes only 0.
        sleepItems.forEach { it.writeToParcel(parcel, flags) }
        // 序列化 sleepTags
        parcel.writeInt(sleepTags.size)
        sleepTags.forEach { it.writeToParcel(parcel, flags) }
        // These two ints come after both list blocks, so the reader can reach them only after it
        // has consumed every nested element.
        parcel.writeInt(starFlag)
        parcel.writeInt(dataSampleInterval)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepData> = Creator()
    }

    class Creator : Parcelable.Creator<SleepData> {
        override fun createFromParcel(parcel: Parcel): SleepData {
            // Named arguments are evaluated in source order, so each read consumes the next value
            // in the order writeToParcel wrote it. Each string read uses !!, which assumes the
            // writer stored a non-null string. The list reads first take the count: with a count
            // of 3, List(3) calls the element CREATOR three times in a row, and with a count of 0
            // it returns an empty list.
            return SleepData(
                serviceId = parcel.readLong(),
                deviceName = parcel.readString()!!,
                deviceMacAddress = parcel.readString()!!,
                userId = parcel.readString()!!,
                memberId = parcel.readString()!!,
                deviceType = parcel.readInt(),
                isUploaded = parcel.readInt() != 0,
                isDeleted = parcel.readInt() != 0,
                fileName = parcel.readString()!!,
                measureTime = parcel.readLong(),
                measureDuration = parcel.readInt(),
                remark = parcel.readString()!!,
                isRead = parcel.readInt() != 0,
                createTime = parcel.readLong(),
                updateTime = parcel.readLong(),
                deviceSn = parcel.readString()!!,
                branchCode = parcel.readString()!!,
                startSleep = parcel.readLong(),
                endSleep = parcel.readLong(),
                wakingTimes = parcel.readInt(),
                awakeTime = parcel.readInt(),
                remTime = parcel.readInt(),
                deepTime = parcel.readInt(),
                lightTime = parcel.readInt(),
                sleepDuration = parcel.readInt(),
                averageSpo2 = parcel.readInt(),
                lowestSpo2 = parcel.readInt(),
                maxSpo2 = parcel.readInt(),
                averagePr = parcel.readInt(),
                minPr = parcel.readInt(),
                maxPr = parcel.readInt(),
                sleepScore = parcel.readInt(),
                odi = parcel.readFloat(),
                originalFileUrl = parcel.readString()!!,
                isGoogleFitUploaded = parcel.readInt(),
                sleepItems = List(parcel.readInt()) { SleepItem.CREATOR.createFromParcel(parcel) },
                sleepTags = List(parcel.readInt()) { SleepTag.CREATOR.createFromParcel(parcel) },
                starFlag = parcel.readInt(),
                dataSampleInterval = parcel.readInt()
            )

        }

        /**
         * Creates an empty array of the requested size, filled with nulls, for the parcel
         * framework to populate.
         */
        override fun newArray(size: Int): Array<SleepData?> = arrayOfNulls(size)
    }
}

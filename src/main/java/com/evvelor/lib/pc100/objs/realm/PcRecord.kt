/*
 * Realm entity for one saved reading: SpO2 and its pulse, blood pressure and its pulse, a
 * timestamp, and flags for measurement state and deletion.
 */
package com.evvelor.lib.pc100.objs.realm

import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class PcRecord : RealmObject() {
    /**
     * Assigned by PcRecordDao as the current maximum id plus one.
     */
    @PrimaryKey
    var id: Long = 0
    var device: OxySmartDevice? = null
    var spo2: Int = 0       //检测时的血氧值
    var spo2Pr: Int = 0     //检测时血氧监测到的心率值
    var pr: Int = 0         //检测时血压监测到的心率值
    var sys: Int = 0        //收缩压
    var dia: Int = 0        //舒张压
    var date: Date = Date() //记录时间
    /**
     * PcRecordDao always writes 2 when it creates a record.
     */
    var status: Int = 2     //数据记录的测量状态,连续测量时为2

    var delStatus: Int = 0  // 0:正常   1:删除
    var note: String = ""   //备注
}

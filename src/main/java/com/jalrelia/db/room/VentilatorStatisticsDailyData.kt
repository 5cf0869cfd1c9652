/*
 * Holds one stored row of daily ventilator statistics plus screen-only state, and serves as a leaf
 * item for a node-based list adapter. Room treats userId, fileName and deviceSn together as the
 * primary key, so two records that agree on those three are the same row. The secondary
 * constructor renames device record fields to column names, for example machineGentleExitCount to
 * removeNumber, recordEndTime to usageDate and recordTime to fileLastUpdate. Every column it does
 * not pass keeps its default, so serviceId and all scores start at 0, isUploaded is false, and
 * updateTime equals createTime. Gson reads and writes serviceId under the JSON key id.
 */
package com.jalrelia.db.room

import androidx.room.Entity
import androidx.room.Ignore
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evvelor.common.util.gson.MedicalMetric
import com.google.gson.annotations.SerializedName

/**
 * One day of ventilator statistics read from a device file, keyed by user, file name and device SN.
 * The series columns (leak … subsectionBreathPro) hold MedicalMetric JSON.
 */
@Entity(tableName = "ventilator_statistics_daily_data", primaryKeys = ["userId", "fileName", "deviceSn"])
data class VentilatorStatisticsDailyData(
    @SerializedName("id")
    var serviceId: Long = 0L,
    var deviceType: Int = 0,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var deviceSn: String = "",
    var branchCode: String = "",
    var userId: String = "",
    var memberId: String = "",
    var isUploaded: Boolean = false,
    var isDeleted: Boolean = false,
    var remark: String = "",
    var isRead: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var starFlag: Int = 0,
    var recordType: Int = 0,
    var fileName: String = "",
    var measureTime: Long = 0L,
    var fileLastUpdate: Long = 0L,
    var fileUrl: String = "",
    var recordingTime: Int = 0,
    var removeNumber: Int = 0,
    var usageDate: Long = 0L,
    var ahiCount: Int = 0,
    var aiCount: Int = 0,
    var hiCount: Int = 0,
    var leak: String = "",
    var spo2Value: String = "",
    var pulseRate: String = "",
    var heartRate: String = "",
    var pressure: String = "",
    var exhalePressure: String = "",
    var inhalePressure: String = "",
    var tidalVolume: String = "",
    var minuteVentilation: String = "",
    var breathRate: String = "",
    var inhaleTime: String = "",
    var subsectionBreathPro: String = "",
    var autonomyBreathPro: Int = 0,
    var oaiCount: Int = 0,
    var caiCount: Int = 0,
    var rearCount: Int = 0,
    var snoresNum: Int = 0,
    var periodicBreathPro: Int = 0,
    var largeLeak: Int = 0,
    var todayScore: Int = 0,
    var useTimeScore: Int = 0,
    var ahiScore: Int = 0,
    var removeNumberScore: Int = 0,
    var leakP95Score: Int = 0
) : BaseNode() {

    /** Builds a day from a device statistics record, the form the BLE mapper passes (its field names). */
    constructor(
        deviceType: Int, deviceName: String, mac: String, deviceSn: String, branchCode: String,
        userId: String, memberId: String, fileName: String, measureTime: Long, recordTime: Long,
        recordingTime: Int, machineGentleExitCount: Int, recordEndTime: Long, ahi: Int, ai: Int, hi: Int,
        csLeakage: String, csSpo2: String, csPr: String, csHr: String, spPressure: String, spEpap: String,
        spIpap: String, spVt: String, spMv: String, spRr: String, spTi: String, spIe: String, bpSpont: Int,
        oai: Int, cai: Int, rer: Int, sni: Int, pb: Int, llTotalTime: Int
    ) : this(
        deviceType = deviceType, deviceName = deviceName, deviceMacAddress = mac, deviceSn = deviceSn,
        branchCode = branchCode, userId = userId, memberId = memberId, fileName = fileName,
        measureTime = measureTime, fileLastUpdate = recordTime, recordingTime = recordingTime,
        removeNumber = machineGentleExitCount, usageDate = recordEndTime, ahiCount = ahi, aiCount = ai,
        hiCount = hi, leak = csLeakage, spo2Value = csSpo2, pulseRate = csPr, heartRate = csHr,
        pressure = spPressure, exhalePressure = spEpap, inhalePressure = spIpap, tidalVolume = spVt,
        minuteVentilation = spMv, breathRate = spRr, inhaleTime = spTi, subsectionBreathPro = spIe,
        autonomyBreathPro = bpSpont, oaiCount = oai, caiCount = cai, rearCount = rer, snoresNum = sni,
        periodicBreathPro = pb, largeLeak = llTotalTime
    )

    /** UI state only; not stored in the table. */
    @Ignore
    var listShowingState: Int = 0

    // Starts true for each new instance. It is declared in the class body rather than the primary
    // constructor, so it takes no part in equals, hashCode or toString, and copy() resets it to
    // true.
    @Ignore
    var isSelect: Boolean = true

    // Parsed forms of the JSON series columns above, filled by setMedicalMetricValues(); not stored.
    @Ignore
    var leakMM: MedicalMetric? = null

    // Like every MM field here, it is declared in the body, so equals and hashCode ignore it.
    // copy() leaves it null even when the source was already parsed, and a copy holds null here
    // until it is parsed again.
    @Ignore
    var spo2ValueMM: MedicalMetric? = null

    @Ignore
    var pulseRateMM: MedicalMetric? = null

    @Ignore
    var heartRateMM: MedicalMetric? = null

    // Pairs with pressure, which the secondary constructor fills from spPressure.
    @Ignore
    var pressureMM: MedicalMetric? = null

    @Ignore
    var exhalePressureMM: MedicalMetric? = null

    @Ignore
    var inhalePressureMM: MedicalMetric? = null

    @Ignore
    var tidalVolumeMM: MedicalMetric? = null

    @Ignore
    var minuteVentilationMM: MedicalMetric? = null

    @Ignore
    var breathRateMM: MedicalMetric? = null

    @Ignore
    var inhaleTimeMM: MedicalMetric? = null

    // Pairs with subsectionBreathPro, which the secondary constructor fills from spIe.
    @Ignore
    var subsectionBreathProMM: MedicalMetric? = null

    /** Null children make each record a leaf node. */
    override val childNode: MutableList<BaseNode>?
        get() = null
}

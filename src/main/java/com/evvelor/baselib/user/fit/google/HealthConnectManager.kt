/*
 * Converts the app's stored readings into Health Connect records and inserts each list in one
 * batch. The readings are sleep, glucose, blood pressure, oxygen, temperature, body composition,
 * and heart rate taken from recorded wave files. Each write method builds its list inside
 * tryWithPermissionsCheck, which runs it only when every entry in permissions is granted. The list
 * then goes to insert, which on success stores the current time under the caller's key in that
 * user's preferences. Failures are logged and swallowed, so an unchanged stored time is the only
 * trace a caller has of a failed write.
 */
package com.evvelor.baselib.user.fit.google

import android.os.Build
import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BasalMetabolicRateRecord
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.BodyWaterMassRecord
import androidx.health.connect.client.records.BoneMassRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.BloodGlucose
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Power
import androidx.health.connect.client.units.celsius
import androidx.health.connect.client.units.millimetersOfMercury
import androidx.health.connect.client.units.percent
import com.welsanex.blepro.ble.data.Er1EcgFile
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.utils.sp.putLong
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.LogUtil
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.TempData
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Equals API 27, the same level that isSupported checks, although isSupported reads the Build
 * constant itself.
 */
const val MIN_SUPPORTED_SDK = Build.VERSION_CODES.O_MR1

class HealthConnectManager(private val context: Context) {
    /**
     * These are fifteen write permissions, and tryWithPermissionsCheck demands all of them
     * together. If the user denies any one, including types such as steps or distance that no
     * method here writes, every write method does nothing.
     */
    val permissions: Set<String> = setOf(
        HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class),
        HealthPermission.getWritePermission(BasalMetabolicRateRecord::class),
        HealthPermission.getWritePermission(BloodGlucoseRecord::class),
        HealthPermission.getWritePermission(BloodPressureRecord::class),
        HealthPermission.getWritePermission(BodyFatRecord::class),
        HealthPermission.getWritePermission(BodyTemperatureRecord::class),
        HealthPermission.getWritePermission(BodyWaterMassRecord::class),
        HealthPermission.getWritePermission(BoneMassRecord::class),
        HealthPermission.getWritePermission(HeartRateRecord::class),
        HealthPermission.getWritePermission(OxygenSaturationRecord::class),
        HealthPermission.getWritePermission(WeightRecord::class),
        HealthPermission.getWritePermission(DistanceRecord::class),
        HealthPermission.getWritePermission(SleepSessionRecord::class),
        HealthPermission.getWritePermission(SpeedRecord::class),
        HealthPermission.getWritePermission(StepsRecord::class)
    )

    /**
     * The default is replaced at once by init. The value goes stale if Health Connect is installed
     * later, until checkAvailability runs again.
     */
    var availability = HealthConnectAvailability.NOT_SUPPORTED
        private set

    /**
     * checkAvailability uses only context and Build. That matters because healthConnectClient's
     * lazy delegate is declared below and is not yet set up while this block runs.
     */
    init {
        checkAvailability()
    }

    /**
     * SDK_AVAILABLE takes priority. Otherwise, API 27 or newer gives NOT_INSTALLED (for example, a
     * missing provider or one needing an update), and older devices get NOT_SUPPORTED.
     */
    fun checkAvailability() {
        availability = when {
            HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE ->
                HealthConnectAvailability.INSTALLED

            isSupported() -> HealthConnectAvailability.NOT_INSTALLED
            else -> HealthConnectAvailability.NOT_SUPPORTED
        }
    }

    /**
     * The client is created on first use, which every write method reaches only inside
     * tryWithPermissionsCheck. So an exception from getOrCreate is caught and logged there.
     */
    val healthConnectClient by lazy {
        HealthConnectClient.getOrCreate(context)
    }

    /**
     * Every requested permission must appear in the granted set, so a partial grant counts as no
     * grant at all.
     */
    private suspend fun hasAllPermissions(permissions: Set<String>): Boolean {
        return healthConnectClient.permissionController.getGrantedPermissions().containsAll(permissions)
    }

    /**
     * Errors from the permission query or from block are logged, as an empty string when they
     * carry no message, and never reach the caller.
     */
    private suspend fun tryWithPermissionsCheck(block: suspend () -> Unit) {
        try {
            if (hasAllPermissions(permissions)) {
                block()
            } else {
                LogUtil.e("hasAllPermissions false")
            }
        } catch (e: Exception) {
            LogUtil.e(e.message ?: "")
        }
    }

    /**
     * The stored time is written only after insertRecords returns, so the key marks this user's
     * last successful upload. A failed insert is logged and leaves the previous value in place.
     */
    internal suspend fun insert(
        userId: String,
        key: String,
        records: List<Record>
    ) {
        try {
            val response = healthConnectClient.insertRecords(records)
            // Logs the IDs that Health Connect assigned, serialised with toJson.
            LogUtil.e(response.recordIdsList.toJson())
            val preferences = sp(userId)
            preferences.putLong(key, System.currentTimeMillis())
        } catch (e: Exception) {
            LogUtil.e(e.message ?: "")
        }
    }

    /**
     * Start and end keep their own offsets, so a session that spans a daylight-saving change
     * stores two different offsets. remark becomes the notes.
     */
    suspend fun writeSleep(userId: String, key: String, temps: List<SleepData>) {
        tryWithPermissionsCheck {
            // Epoch milliseconds go to local time and back in the system zone, which gives each
            // record the device zone's offset at that moment. For example, a device set to a UTC+8
            // zone gives +08:00.
            val records = temps.map { item ->
                val startTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(item.startSleep), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                val endTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(item.endSleep), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                SleepSessionRecord(
                    metadata = Metadata.manualEntry(),
                    notes = item.remark,
                    startTime = startTime.toInstant(),
                    startZoneOffset = startTime.offset,
                    endTime = endTime.toInstant(),
                    endZoneOffset = endTime.offset
                )
            }
            insert(userId, key, records)
        }
    }

    /**
     * Values are taken as mmol/L from capillary blood. State 0, 1 and 2 map to fasting, before
     * meal and after meal; any other state, such as 3, maps to general.
     */
    suspend fun writeBloodSugar(userId: String, key: String, temps: List<BloodSugarData>) {
        tryWithPermissionsCheck {
            val records = temps.map { item ->
                val measureTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(item.measureTime), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                BloodGlucoseRecord(
                    metadata = Metadata.manualEntry(),
                    time = measureTime.toInstant(),
                    zoneOffset = measureTime.offset,
                    level = BloodGlucose.millimolesPerLiter(item.value.toDouble()),
                    specimenSource = BloodGlucoseRecord.SPECIMEN_SOURCE_CAPILLARY_BLOOD,
                    relationToMeal = when (item.state) {
                        0 -> BloodGlucoseRecord.RELATION_TO_MEAL_FASTING
                        1 -> BloodGlucoseRecord.RELATION_TO_MEAL_BEFORE_MEAL
                        2 -> BloodGlucoseRecord.RELATION_TO_MEAL_AFTER_MEAL
                        else -> BloodGlucoseRecord.RELATION_TO_MEAL_GENERAL
                    }
                )
            }
            insert(userId, key, records)
        }
    }

    /**
     * sys and dia are sent as mmHg exactly as stored.
     */
    suspend fun writeBp(userId: String, key: String, temps: List<BpData>) {
        tryWithPermissionsCheck {
            val records = temps.map { item ->
                val measureTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(item.measureTime), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                BloodPressureRecord(
                    metadata = Metadata.manualEntry(),
                    time = measureTime.toInstant(),
                    zoneOffset = measureTime.offset,
                    systolic = item.sys.millimetersOfMercury,
                    diastolic = item.dia.millimetersOfMercury
                )
            }
            insert(userId, key, records)
        }
    }

    /**
     * averageSpo2 is read as a percentage, so 97 becomes 97 %.
     */
    suspend fun writeSpo2(userId: String, key: String, temps: List<BloodOxyData>) {
        tryWithPermissionsCheck {
            val records = temps.map { item ->
                val measureTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(item.measureTime), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                OxygenSaturationRecord(
                    metadata = Metadata.manualEntry(),
                    time = measureTime.toInstant(),
                    zoneOffset = measureTime.offset,
                    percentage = item.averageSpo2.percent
                )
            }
            insert(userId, key, records)
        }
    }

    /**
     * Only celDegree and the time are sent. Unlike GoogleFitHelper's path, the mode is not mapped
     * to a body location here.
     */
    suspend fun writeTemp(userId: String, key: String, temps: List<TempData>) {
        tryWithPermissionsCheck {
            val records = temps.map { item ->
                val measureTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(item.measureTime), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                BodyTemperatureRecord(
                    metadata = Metadata.manualEntry(),
                    time = measureTime.toInstant(),
                    zoneOffset = measureTime.offset,
                    temperature = item.celDegree.celsius
                )
            }
            insert(userId, key, records)
        }
    }

    /**
     * Each row always yields a weight record. BMR, body fat and bone mass records are added only
     * when those values are above zero, and all share the row's time. For example, bmr 1500, fat 0
     * and bone 2.5 give three records.
     */
    suspend fun writeWeight(userId: String, key: String, bfs: List<BodyFatData>) {
        tryWithPermissionsCheck {
            val records = mutableListOf<Record>()
            bfs.forEach { bf ->
                val measureTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(bf.measureTime), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                records.add(
                    WeightRecord(
                        metadata = Metadata.manualEntry(),
                        time = measureTime.toInstant(),
                        zoneOffset = measureTime.offset,
                        weight = Mass.kilograms(bf.weightKg),
                    )
                )
                if (bf.bmr > 0) {
                    records.add(
                        BasalMetabolicRateRecord(
                            metadata = Metadata.manualEntry(),
                            time = measureTime.toInstant(),
                            zoneOffset = measureTime.offset,
                            basalMetabolicRate = Power.kilocaloriesPerDay(bf.bmr)
                        )
                    )
                }
                if (bf.bodyFatPercent > 0) {
                    records.add(
                        BodyFatRecord(
                            metadata = Metadata.manualEntry(),
                            time = measureTime.toInstant(),
                            zoneOffset = measureTime.offset,
                            percentage = bf.bodyFatPercent.percent
                        )
                    )
                }
                if (bf.boneMass > 0) {
                    records.add(
                        BoneMassRecord(
                            metadata = Metadata.manualEntry(),
                            time = measureTime.toInstant(),
                            zoneOffset = measureTime.offset,
                            mass = Mass.kilograms(bf.boneMass)
                        )
                    )
                }
            }
            insert(userId, key, records)
        }
    }

    /**
     * Each row names a .dat wave file under DirUtils.mDir. Rows whose file is missing are logged,
     * and rows with an empty file are skipped silently, so the batch can hold fewer records than
     * hrs has rows.
     */
    suspend fun writeHr(userId: String, key: String, hrs: List<HrData>) {
        tryWithPermissionsCheck {
            val records = mutableListOf<HeartRateRecord>()
            hrs.forEachIndexed { _, hr ->
                val startTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(hr.measureTime), ZoneId.systemDefault())
                        .atZone(ZoneId.systemDefault())
                val file = File(DirUtils.mDir + "/" + hr.deviceType + "/host//" + hr.fileName + ".dat")
                if (file.exists()) {
                    val data = file.readBytes()
                    if (data.isNotEmpty()) {
                        val er1File = Er1EcgFile(data)
                        val waveData = er1File.waveData
                        val list = mutableListOf<Int>()
                        // keep every third wave byte as a heart rate sample
                        waveData.forEachIndexed { index, byte ->
                            if (index % 3 == 0) {
                                // Masking reads the byte as unsigned, so byte -56 becomes 200. As
                                // another example, 300 wave bytes give 100 values, taken from
                                // indices 0, 3, …, 297.
                                list.add(byte.toInt() and 0xFF)
                            }
                        }
                        // measureDuration is in seconds. The integer division below spreads the
                        // values over it: for example, 60 s over 100 values gives 0, which
                        // coerceAtLeast raises to 1, so only the first 60 values fall before the
                        // end.
                        val endTime = startTime.plusSeconds(hr.measureDuration.toLong())
                        records.add(
                            buildHeartRateSeries(
                                sessionStartTime = startTime,
                                sessionEndTime = endTime,
                                hrs = list,
                                secInterval = (hr.measureDuration / list.size).coerceAtLeast(1)
                            )
                        )
                    }
                } else {
                    LogUtil.e(hr.fileName + " not exists")
                }
            }
            insert(userId, key, records)
        }
    }

    /**
     * Samples are spaced secInterval seconds apart from the session start, and a value is kept
     * only while its time is before sessionEndTime. For example, a 10 s session with interval 3
     * and five values keeps times 0, 3, 6 and 9 s and drops the fifth.
     */
    internal fun buildHeartRateSeries(
        sessionStartTime: ZonedDateTime,
        sessionEndTime: ZonedDateTime,
        hrs: List<Int>,
        secInterval: Int
    ): HeartRateRecord {
        val samples = mutableListOf<HeartRateRecord.Sample>()
        var time = sessionStartTime
        hrs.forEach { hr ->
            if (time.isBefore(sessionEndTime)) {
                samples.add(
                    HeartRateRecord.Sample(
                        time = time.toInstant(),
                        beatsPerMinute = hr.toLong()
                    )
                )
                // Time advances only when a sample is kept, so once one value lands at or past the
                // end, every later value is dropped as well.
                time = time.plusSeconds(secInterval.toLong())
            }
        }
        return HeartRateRecord(
            metadata = Metadata.manualEntry(),
            startTime = sessionStartTime.toInstant(),
            startZoneOffset = sessionStartTime.offset,
            endTime = sessionEndTime.toInstant(),
            endZoneOffset = sessionEndTime.offset,
            samples = samples
        )
    }

    /**
     * True for API 27 and above. checkAvailability consults it only after the SDK status is not
     * SDK_AVAILABLE.
     */
    private fun isSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
}

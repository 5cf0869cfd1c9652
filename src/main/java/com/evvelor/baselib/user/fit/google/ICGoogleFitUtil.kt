/*
 * Writes body measurements and sleep sessions to Google Fit for the signed-in Google account. Each
 * measurement method forwards its value and timestamp to one of two private saveData overloads.
 * Those overloads build a raw data source owned by this app, put one data point into a data set
 * and insert it through the History client. Sleep goes through the Sessions client instead, as a
 * session with the sleep activity. Inserts use the account tied to the shared mFitnessOptions, so
 * callers check hasPermissions and, if it returns false, call requestPermission before saving;
 * results arrive later through the saveResult callback.
 */
package com.evvelor.baselib.user.fit.google

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.HealthDataTypes
import com.google.android.gms.fitness.data.HealthFields
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.jalrelia.db.room.SleepData
import java.util.concurrent.TimeUnit

/**
 * Single app-wide instance whose only state is the options set below, which nothing in this object
 * reassigns.
 */
object ICGoogleFitUtil {

    private val TAG = ICGoogleFitUtil::class.java.simpleName

    /**
     * Write-only access to the eight data types the save methods insert; the same object is used
     * to check permissions, request them and get the account for each insert, so a newly saved
     * type must be added here too.
     */
    private var mFitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
        .addDataType(HealthDataTypes.TYPE_BLOOD_PRESSURE, FitnessOptions.ACCESS_WRITE)
        .addDataType(HealthDataTypes.TYPE_BLOOD_GLUCOSE, FitnessOptions.ACCESS_WRITE)
        .addDataType(HealthDataTypes.TYPE_BODY_TEMPERATURE, FitnessOptions.ACCESS_WRITE)
        .addDataType(HealthDataTypes.TYPE_OXYGEN_SATURATION, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_WRITE)
        .build()

    /**
     * there is permission
     */
    fun hasPermissions(activity: Context): Boolean {
        LogUtils.d(TAG, "hasPermissions")
        // Checks the last signed-in account against every scope in mFitnessOptions, so a grant
        // covering only some of the types still gives false.
        return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), mFitnessOptions)
    }

    /**
     * request permission
     */
    fun requestPermission(requestCode: Int, activity: Activity) {
        LogUtils.d(TAG, "requestPermission")
        // Starts the consent flow, whose outcome comes back to the activity's result callback
        // under requestCode.
        GoogleSignIn.requestPermissions(
            activity,
            requestCode,
            GoogleSignIn.getAccountForExtension(activity, mFitnessOptions),
            mFitnessOptions
        )
    }

    fun saveWeight(context: Context, weight: Float, measureTs: Long, saveResult: (Boolean) -> Unit) {
        // measureTs is passed as both start and end, so the point covers a zero-length interval at
        // the measurement time; a measureTs of 0 makes saveData answer false without writing.
        saveData(context, DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, weight, measureTs, measureTs, saveResult)
    }

    /**
     * @param percent %
     */
    fun saveBodyFat(context: Context, percent: Float, measureTs: Long, saveResult: (Boolean) -> Unit) {
        saveData(
            context, DataType.TYPE_BODY_FAT_PERCENTAGE, Field.FIELD_PERCENTAGE,
            percent, measureTs, measureTs, saveResult
        )
    }

    fun saveBloodPressure(context: Context, sys: Float, dia: Float, measureTs: Long, saveResult: (Boolean) -> Unit) {
        // Systolic and diastolic go into the same data point and are matched to their fields by
        // position in the two arrays.
        saveData(
            context, HealthDataTypes.TYPE_BLOOD_PRESSURE, arrayOf(
                HealthFields.FIELD_BLOOD_PRESSURE_SYSTOLIC,
                HealthFields.FIELD_BLOOD_PRESSURE_DIASTOLIC
            ),
            arrayOf(sys, dia), measureTs, measureTs, saveResult
        )
    }

    fun saveBloodGlucose(
        context: Context,
        bloodGlucoseLevel: Float,
        relationToMeal: Int,
        measureTs: Long,
        saveResult: (Boolean) -> Unit
    ) {
        // The level is a Float and relationToMeal an Int, so saveData's type check writes them
        // with setFloat and setInt respectively.
        saveData(
            context,
            HealthDataTypes.TYPE_BLOOD_GLUCOSE,
            arrayOf(HealthFields.FIELD_BLOOD_GLUCOSE_LEVEL, HealthFields.FIELD_TEMPORAL_RELATION_TO_MEAL),
            arrayOf(bloodGlucoseLevel, relationToMeal), measureTs, measureTs, saveResult
        )
    }

    fun saveBodyTemperature(
        context: Context,
        bodyTemperature: Float,
        location: Int,
        measureTs: Long,
        saveResult: (Boolean) -> Unit
    ) {
        // location is an Int code written with setInt next to the Float temperature.
        saveData(
            context,
            HealthDataTypes.TYPE_BODY_TEMPERATURE,
            arrayOf(HealthFields.FIELD_BODY_TEMPERATURE, HealthFields.FIELD_BODY_TEMPERATURE_MEASUREMENT_LOCATION),
            arrayOf(bodyTemperature, location), measureTs, measureTs, saveResult
        )
    }

    /**
     * Uses the single-field saveData, so the measurement location field is left unset.
     */
    fun saveBodyTemperature(context: Context, bodyTemperature: Float, measureTs: Long, saveResult: (Boolean) -> Unit) {
        saveData(
            context,
            HealthDataTypes.TYPE_BODY_TEMPERATURE,
            HealthFields.FIELD_BODY_TEMPERATURE,
            bodyTemperature, measureTs, measureTs, saveResult
        )
    }

    fun saveOxygen(context: Context, oxygen: Float, measureTs: Long, saveResult: (Boolean) -> Unit) {
        // The supplemental oxygen flow rate is always written as 0f alongside the saturation
        // value.
        saveData(
            context, HealthDataTypes.TYPE_OXYGEN_SATURATION,
            arrayOf(HealthFields.FIELD_OXYGEN_SATURATION, HealthFields.FIELD_SUPPLEMENTAL_OXYGEN_FLOW_RATE),
            arrayOf(oxygen, 0f), measureTs, measureTs, saveResult
        )
    }

    fun saveHeartRateBpm(context: Context, bpm: Float, measureTs: Long, saveResult: (Boolean) -> Unit) {
        saveData(
            context,
            DataType.TYPE_HEART_RATE_BPM,
            Field.FIELD_BPM,
            bpm, measureTs, measureTs, saveResult
        )
    }

    fun addSleepData(context: Context, sleep: SleepData, saveResult: (Boolean) -> Unit) {
        // Sleep sessions need a session write scope, which mFitnessOptions does not contain, so a
        // separate options object is built for the account lookup.
        val options: FitnessOptions = FitnessOptions.builder()
            .accessSleepSessions(FitnessOptions.ACCESS_WRITE)
            .build()

        // The identifier joins userId, a space and the current time in milliseconds, e.g. userId
        // "u1" at 5000 gives "u1 5000", so saving the same sleep twice yields two different
        // identifiers; startSleep and endSleep are read as milliseconds.
        val session: Session = Session.Builder()
            .setName(sleep.deviceName)
            .setIdentifier(sleep.userId + " " + System.currentTimeMillis())
            .setDescription(sleep.remark)
            .setStartTime(sleep.startSleep, TimeUnit.MILLISECONDS)
            .setEndTime(sleep.endSleep, TimeUnit.MILLISECONDS)
            .setActivity(FitnessActivities.SLEEP)
            .build()

        val insertRequest = SessionInsertRequest.Builder()
            .setSession(session)
            .build()

        // The callback is driven only by the insert task's success and failure listeners.
        Fitness.getSessionsClient(context, GoogleSignIn.getAccountForExtension(context, options))
            .insertSession(insertRequest).addOnSuccessListener { saveResult.invoke(true) }
            .addOnFailureListener { saveResult.invoke(false) }
    }

    /**
     * save data
     */
    private fun saveData(
        context: Context,
        dataType: DataType,
        field: Field,
        value: Float,
        measureTs: Long,
        measureTe: Long,
        saveResult: (Boolean) -> Unit
    ) {
        try {
            // A zero start or end is rejected before any Fit call, answering false at once on the
            // caller's thread.
            if (measureTe == 0L || measureTs == 0L) {
                saveResult.invoke(false)
                return
            }
            // TYPE_RAW with this app's package marks the values as raw data from this app rather
            // than derived data.
            val dataSource = DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(dataType)
                .setType(DataSource.TYPE_RAW)
                .build()
            val dataSet: DataSet = DataSet.create(dataSource)
            // Both ends are read as milliseconds; the public save methods pass the same value for
            // both.
            val dataPoint = dataSet.createDataPoint()
                .setTimeInterval(measureTs, measureTe, TimeUnit.MILLISECONDS)
            // The field must belong to dataType; the callers pair them, such as FIELD_WEIGHT with
            // TYPE_WEIGHT or FIELD_BPM with TYPE_HEART_RATE_BPM.
            dataPoint.getValue(field).setFloat(value)
            dataSet.add(dataPoint)
            val task = Fitness.getHistoryClient(context, GoogleSignIn.getAccountForExtension(context, mFitnessOptions))
                .insertData(dataSet)
            // saveResult fires later from these task listeners, not before saveData returns.
            task.addOnSuccessListener {
                LogUtils.d("onSuccess(), dataType ${dataType.name}")
                saveResult.invoke(true)
            }.addOnFailureListener { e ->
                LogUtils.e("onFailure() dataType ${dataType.name}", e)
                saveResult.invoke(false)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * save data
     */
    private fun saveData(
        context: Context,
        dataType: DataType,
        fieldList: Array<Field>,
        valueList: Array<Any>,
        measureTs: Long,
        measureTe: Long,
        saveResult: (Boolean) -> Unit
    ) {
        if (measureTe == 0L || measureTs == 0L) {
            saveResult.invoke(false)
            return
        }
        // Fields and values pair up by index, so arrays of different lengths get false before
        // anything is built.
        if (fieldList.size != valueList.size) {
            LogUtils.e("参数错误")
            saveResult.invoke(false)
            return
        }
        val dataSource = DataSource.Builder()
            .setAppPackageName(context)
            .setDataType(dataType)
            .setType(DataSource.TYPE_RAW)
            .build()
        val dataSet: DataSet = DataSet.create(dataSource)
        val dataPoint = dataSet.createDataPoint()
            .setTimeInterval(measureTs, measureTe, TimeUnit.MILLISECONDS)
        for (i in fieldList.indices) {
            // Each value is written according to its runtime class: Int, Float and String map to
            // setInt, setFloat and setString, and a value of any other class leaves its field
            // unset; e.g. arrayOf(36.5f, 1) writes the temperature as a float and the location as
            // an int.
            when (valueList[i]) {
                is Int -> dataPoint.getValue(fieldList[i]).setInt(valueList[i] as Int)
                is Float -> dataPoint.getValue(fieldList[i]).setFloat(valueList[i] as Float)
                is String -> dataPoint.getValue(fieldList[i]).setString(valueList[i] as String)
            }
        }
        dataSet.add(dataPoint)
        val task = Fitness.getHistoryClient(context, GoogleSignIn.getAccountForExtension(context, mFitnessOptions))
            .insertData(dataSet)
        // Reports true or false only after the History client finishes the insert.
        task.addOnSuccessListener {
            LogUtils.d("onSuccess(), dataType ${dataType.name}")
            saveResult.invoke(true)
        }.addOnFailureListener { e ->
            LogUtils.e("onFailure() dataType ${dataType.name}", e)
            saveResult.invoke(false)
        }
    }
}

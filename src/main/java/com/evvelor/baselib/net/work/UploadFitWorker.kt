/*
 * Uploads a member's locally stored health records to Fitbit and Google Fit from a background
 * WorkManager job, then hands off to UploadHealthConnectWorker. The companion builds and enqueues
 * the one-time request under a unique name and keeps its UUID so a later stop can cancel it.
 * doWork loads the user once, then calls nine per-type upload methods in a fixed order. Each reads
 * one record list from the repository, keeps rows not yet marked uploaded, and sends each row
 * through a helper callback that sets the row's uploaded flag and writes it back on the IO
 * dispatcher. doWork moves on without waiting for those callbacks.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.fit.fitbit.FitbitHelper
import com.evvelor.baselib.user.fit.google.GoogleFitHelper
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.jalrelia.db.room.UserData
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so the repository can be injected by property delegate, since
 * WorkManager builds the worker itself through its two-argument constructor.
 */
class UploadFitWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which is the getMaster call in doWork.
     */
    val repository: Repository by inject()

    companion object {
        // Shared by the whole process and overwritten by both run and getUploadFitWorker, so stop
        // only ever targets the most recently built request.
        private var id: UUID? = null
        // Key of the output Data entry that doWork returns, always with value 0.
        const val result = "result"

        // Enqueues the upload for one user and returns LiveData that follows that request's state.
        fun run(
            context: Context, userId: String
        ): LiveData<WorkInfo> {

            // The linear backoff delay is 18,000,000 ms, which is 5 hours.
            val request =
                OneTimeWorkRequestBuilder<UploadFitWorker>().setInputData(
                    Data.Builder().put("userId", userId).build()
                ).setBackoffCriteria(
                    BackoffPolicy.LINEAR, 18000000L, TimeUnit.MILLISECONDS
                ).build()
            // Recorded before enqueueing so that stop can cancel this request while it is still
            // pending.
            id = request.id
            // Under the unique name "fit", REPLACE cancels any pending or running upload from an
            // earlier call and keeps only this request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "fit", ExistingWorkPolicy.REPLACE, request
            )
            // The id!! cannot fail here because id was assigned two statements earlier in the same
            // call.
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id!!)
        }

        fun stop(context: Context) {
            // Before any request has been built, id is null and stop does nothing.
            if (id != null){
                WorkManager.getInstance(context).cancelWorkById(id!!)
            }
        }

        // Builds the same request as run without enqueuing it, so the caller decides how to
        // schedule it. It still records the id so stop can cancel it once it is enqueued.
        fun getUploadFitWorker(userId: String): OneTimeWorkRequest{
            val request = OneTimeWorkRequestBuilder<UploadFitWorker>().setInputData(
                Data.Builder().put("userId", userId).build()
            ).setBackoffCriteria(
                BackoffPolicy.LINEAR , 18000000L, TimeUnit.MILLISECONDS
            ).build()
            id = request.id
            return request
        }
    }

    /**
     * Application context handed to the Google Fit helpers and to UploadHealthConnectWorker.run.
     */
    var context: Context = appContext

    override suspend fun doWork(): Result {

        // A missing input value becomes an empty string, which is still passed to the repository
        // and to the follow-up worker.
        val userId = inputData.getString("userId") ?: ""

        // Takes only the first emission of the flow, so later changes to the user row are not seen
        // by this run.
        val user = repository.getMaster(userId).firstOrNull()
        // With no user row, every per-type upload is skipped, but the Health Connect worker is
        // still started and the result is still success.
        if (user != null) {
            uploadWeightAndFat(userId, user)
            uploadGlucose(userId, user)
            uploadOxygenAndHeartRate(userId, user)
            uploadBloodPressureAndHeartRate(userId, user)
            uploadHeartRateFromHr(userId, user)
            uploadHeartRateFromEcg(userId, user)
            uploadHeartRateFromBabyTone(userId, user)
            uploadBodyTemperature(userId, user)
            uploadSleepData(userId, user)
        }
        // Runs on every pass, after all upload methods have returned, whether or not any of their
        // callbacks have fired yet.
        UploadHealthConnectWorker.run(context, userId)
        return Result.success(Data.Builder().put(result, 0).build())
    }


    /**
     * Body composition is the only type sent to both Fitbit and Google Fit. One list read feeds
     * both, and each row carries a separate flag per service.
     */
    private suspend fun uploadWeightAndFat(userId: String, user: UserData) {
        try {
            // Comparing with true means a null switch counts as off, the same as false.
            val isFitbitOn = FitbitHelper.getFitbitSwitch(user) == true
            val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
            if (!isFitbitOn && !isGoogleFitOn) {
                return
            }
            // Both switch reads and this query are inside the try, so any failure here is logged
            // and reported, and doWork continues with the next type.
            val dataList = repository.getAllBodyFatData(
                userId, user.memberId.toString()
            ).firstOrNull()
            if (isFitbitOn && dataList != null) {
                val weightNeedUpdateFitbit = dataList.filter {
                    // Rows with a measureTime of zero or less are never sent and stay unmarked, so
                    // every later run filters them out again.
                    !it.isFitbitUploaded && it.measureTime > 0
                }
                LogUtils.d("需要上传fitbit 记录条数：${weightNeedUpdateFitbit.size}")
                weightNeedUpdateFitbit.forEach {
                    // Values are rounded to one decimal place before conversion. For example, a
                    // weight of 72.35 becomes "72.4" and then 72.4f. A value whose string is
                    // "Infinity" makes BigDecimal throw, and the catch below handles it.
                    FitbitHelper.saveF5FatData(
                        ProcessLifecycleOwner.get(),
                        retainTheDecimal(it.weightKg.toString()).toFloat(),
                        retainTheDecimal(it.bodyFatPercent.toString()).toFloat(),
                        it.measureTime
                    ) { success ->
                        if (success) {
                            // The flag is changed on the same object held in dataList. If both
                            // services succeed, updateBodyFatData may run twice for one row, each
                            // time writing whichever flags are set by then.
                            it.isFitbitUploaded = true
                            // The database write is launched outside the worker's coroutine and
                            // keeps running after doWork has returned.
                            GlobalScope.launch(Dispatchers.IO) {
                                repository.updateBodyFatData(it)
                            }
                        }
                    }
                }
            }

            if (isGoogleFitOn && dataList!=null){
                val weightNeedUpdateGoogleFit = dataList.filter {
                    !it.isGoogleFitUploaded && it.measureTime>0
                }
                LogUtils.d("需要上传google fit 记录条数：${weightNeedUpdateGoogleFit.size}")
                weightNeedUpdateGoogleFit.forEach {
                    GoogleFitHelper.saveWeightAndFat(
                        context,
                        retainTheDecimal(it.weightKg.toString()).toFloat(),
                        retainTheDecimal(it.bodyFatPercent.toString()).toFloat(),
                        it.measureTime
                    ) { success ->
                        if (success) {
                            it.isGoogleFitUploaded = true
                            GlobalScope.launch(Dispatchers.IO) {
                                repository.updateBodyFatData(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadWeightAndFat:${e.message?:""}")
        }
    }

    /**
     * Glucose goes to Google Fit only, so the Fitbit switch is not read.
     */
    private suspend fun uploadGlucose(userId: String, user: UserData) {
        try {

            val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
            if (!isGoogleFitOn) {
                return
            }
            val dataList = repository.getAllBloodSugarData(
                userId, user.memberId.toString(),0
            ).firstOrNull()

            if (isGoogleFitOn && dataList !=null){
                val glucoseNeedUpdateGoogleFit = dataList.filter {
                    // Unlike body fat, the uploaded flag here is an Int, and only 0 counts as not
                    // yet uploaded.
                    it.isGoogleFitUploaded == 0 && it.measureTime>0
                }
                LogUtils.d("需要上传google fit updateGlucose 记录条数：${glucoseNeedUpdateGoogleFit.size}")
                glucoseNeedUpdateGoogleFit.forEach {
                    // Maps the stored measurement state to the meal relation code sent to Google Fit
                    val measurementType = when(it.state){
                        // Example: a row with state 2 is sent with code 3, while a state of 0 or
                        // any value above 3 falls into the else branch and is sent as 1.
                        1-> 2
                        2-> 3
                        3-> 4
                        else-> 1
                    }
                    GoogleFitHelper.saveBloodGlucose(
                        context,
                        it.value,
                        measurementType,
                        it.measureTime
                    ) { success ->
                        if (success) {
                            it.isGoogleFitUploaded = 1
                            GlobalScope.launch(Dispatchers.IO) {
                                repository.updateBloodSugarData(it)
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadGlucose:${e.message?:""}")
        }

    }

    /**
     * Here the switch is read before the try, so an exception from getGoogleFitSwitch would reach
     * doWork uncaught.
     */
    private suspend fun uploadOxygenAndHeartRate(userId: String, user: UserData) {
        val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
        if (!isGoogleFitOn) {
            return
        }
        try {
            val dataList = repository.getAllBloodOxyData(userId, listOf(user.memberId.toString()))
                .firstOrNull()
            if (dataList != null) {
                val dataNeedUpdate =
                    dataList.filter { it.isGoogleFitUploaded == 0 && it.measureTime > 0 }
                LogUtils.d("需要上传google fit updateOxygen 记录条数：${dataNeedUpdate.size}")
                dataNeedUpdate.forEach {
                    // A positive average pulse rate selects the combined SpO2 and heart-rate
                    // upload. A value of 0 or less sends SpO2 alone, so a row with averagePr 0
                    // still gets marked uploaded through saveOxygen.
                    if (it.averagePr > 0) {
                        GoogleFitHelper.saveOxygenAndHeartRate(
                            context,
                            it.averageSpo2.toFloat(),
                            it.averagePr.toFloat(),
                            it.measureTime
                        ) { success ->
                            if (success) {
                                it.isGoogleFitUploaded = 1
                                GlobalScope.launch(Dispatchers.IO) {
                                    repository.updateBloodOxyData(it)
                                }
                            }
                        }
                    } else {
                        GoogleFitHelper.saveOxygen(
                            context,
                            it.averageSpo2.toFloat(),
                            it.measureTime
                        ) { success ->
                            if (success) {
                                it.isGoogleFitUploaded = 1
                                GlobalScope.launch(Dispatchers.IO) {
                                    repository.updateBloodOxyData(it)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadOxygenAndHeartRate:${e.message?:""}")
        }

    }

    /**
     * Same flow as the oxygen upload, with pulse rate choosing between the combined call and the
     * pressure-only call.
     */
    private suspend fun uploadBloodPressureAndHeartRate(userId: String, user: UserData) {
        val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
        if (!isGoogleFitOn) {
            return
        }
        try {
            val dataList = repository.getAllBpData(userId, listOf(user.memberId.toString()))
                .firstOrNull()
            if (dataList != null) {
                val dataNeedUpdate =
                    dataList.filter { it.isGoogleFitUploaded == 0 && it.measureTime > 0 }
                LogUtils.d("需要上传google fit uploadBloodPressureAndHeartRate 记录条数：${dataNeedUpdate.size}")
                dataNeedUpdate.forEach {
                    // Example: sys 120, dia 80 and pulseRate 0 go through saveBloodPressure, so no
                    // heart-rate value is sent.
                    if (it.pulseRate > 0) {
                        GoogleFitHelper.saveBloodPressureAndHeartRate(
                            context,
                            it.sys.toFloat(),
                            it.dia.toFloat(),
                            it.pulseRate.toFloat(),
                            it.measureTime
                        ) { success ->
                            if (success) {
                                it.isGoogleFitUploaded = 1
                                GlobalScope.launch(Dispatchers.IO) {
                                    repository.updateBpData(it)
                                }
                            }
                        }
                    } else {
                        GoogleFitHelper.saveBloodPressure(
                            context,
                            it.sys.toFloat(),
                            it.dia.toFloat(),
                            it.measureTime
                        ) { success ->
                            if (success) {
                                it.isGoogleFitUploaded = 1
                                GlobalScope.launch(Dispatchers.IO) {
                                    repository.updateBpData(it)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadBloodPressureAndHeartRate:${e.message?:""}")
        }
    }

    /**
     * Unlike the other types, saveBodyTemperature returns its result directly. Each row's call
     * runs in its own coroutine on the IO dispatcher.
     */
    private suspend fun uploadBodyTemperature(userId: String, user: UserData) {
        val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
        if (!isGoogleFitOn) {
            return
        }
        try {
            val dataList =
                repository.getAllTempData(userId, user.memberId.toString()).firstOrNull()
            if (dataList != null) {
                val dataNeedUpdate =
                    dataList.filter { it.isGoogleFitUploaded == 0 && it.measureTime > 0 }
                LogUtils.d("需要上传google fit uploadBodyTemperature 记录条数：${dataNeedUpdate.size}")
                dataNeedUpdate.forEach {
                    // Because the upload runs inside the launched coroutine, its exceptions are
                    // not caught by the try around it. The flag is set and saved only when the
                    // call returns true.
                    GlobalScope.launch(Dispatchers.IO) {
                        if (GoogleFitHelper.saveBodyTemperature(context, it)) {
                            it.isGoogleFitUploaded = 1
                            repository.updateTempData(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadBodyTemperature:${e.message?:""}")
        }
    }

    /**
     * Sends only the average heart rate of each HR record.
     */
    private suspend fun uploadHeartRateFromHr(userId: String, user: UserData) {
        val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
        if (!isGoogleFitOn) {
            return
        }
        try {
            val dataList = repository.getAllHrData(userId, user.memberId.toString()).firstOrNull()
            if (dataList != null) {
                val dataNeedUpdate =
                    dataList.filter { it.isGoogleFitUploaded == 0 && it.measureTime > 0 }
                LogUtils.d("需要上传google fit uploadHeartRateFromHr 记录条数：${dataNeedUpdate.size}")
                // The count logged above includes rows with a null avgHr. Those rows are dropped
                // here, which makes the !! below safe, and they remain unmarked.
                dataNeedUpdate.filter { it.avgHr != null }.forEach {
                    GoogleFitHelper.saveHeartRateBpm(
                        context, it.avgHr!!.toFloat(), it.measureTime
                    ) { success ->
                        if (success) {
                            it.isGoogleFitUploaded = 1
                            GlobalScope.launch(Dispatchers.IO) {
                                repository.updateHrData(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadHeartRateFromHr:${e.message?:""}")
        }
    }

    private suspend fun uploadHeartRateFromEcg(userId: String, user: UserData) {
        val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
        if (!isGoogleFitOn) {
            return
        }
        try {
            val dataList = repository.getAllEcgData(userId, listOf(user.memberId.toString()))
                .firstOrNull()
            if (dataList != null) {
                val dataNeedUpdate =
                    dataList.filter { it.isGoogleFitUploaded == 0 && it.hr > 0 && it.measureTime > 0 }
                LogUtils.d("需要上传google fit uploadHeartRateFromEcg 记录条数：${dataNeedUpdate.size}")
                dataNeedUpdate.forEach {
                    GoogleFitHelper.saveHeartRateBpm(
                        context, it.hr.toFloat(), it.measureTime
                    ) { success ->
                        if (success) {
                            it.isGoogleFitUploaded = 1
                            GlobalScope.launch(Dispatchers.IO) {
                                repository.updateEcgData(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadHeartRateFromEcg:${e.message?:""}")
        }
    }


    /**
     * Baby tone rows are sent as heart-rate samples using averageHr. No positive-value check is
     * applied, unlike the ECG path.
     */
    private suspend fun uploadHeartRateFromBabyTone(userId: String, user: UserData) {
        val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
        if (!isGoogleFitOn) {
            return
        }
        try {
            val dataList = repository.getAllBabyToneData(userId, user.memberId.toString())
                .firstOrNull()
            if (dataList != null) {
                val dataNeedUpdate =
                    dataList.filter { it.isGoogleFitUploaded == 0 && it.measureTime > 0 }
                LogUtils.d("需要上传google fit uploadHeartRateFromBabyTone 记录条数：${dataNeedUpdate.size}")
                dataNeedUpdate.forEach {
                    GoogleFitHelper.saveHeartRateBpm(
                        context, it.averageHr.toFloat(), it.measureTime
                    ) { success ->
                        if (success) {
                            it.isGoogleFitUploaded = 1
                            GlobalScope.launch(Dispatchers.IO) {
                                repository.updateBabyToneData(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadHeartRateFromBabyTone:${e.message?:""}")
        }
    }

    /**
     * Sleep rows are filtered only on the uploaded flag, with no measureTime check. The whole row
     * object is given to addSleepData.
     */
    private suspend fun uploadSleepData(userId: String, user: UserData) {
        val isGoogleFitOn = GoogleFitHelper.getGoogleFitSwitch(user) == true
        if (!isGoogleFitOn) {
            return
        }
        try {
            val dataList =
                repository.getAllSleepData(userId, listOf(user.memberId.toString())).firstOrNull()
            if (dataList != null) {
                val dataNeedUpdate =
                    dataList.filter { it.isGoogleFitUploaded == 0 }
                LogUtils.d("需要上传google fit uploadSleepData 记录条数：${dataNeedUpdate.size}")
                dataNeedUpdate.forEach {
                    GoogleFitHelper.addSleepData(
                        context, it
                    ) { success ->
                        if (success) {
                            it.isGoogleFitUploaded = 1
                            GlobalScope.launch(Dispatchers.IO) {
                                repository.updateSleepData(it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass,e)
            LogUtils.e("uploadSleepData:${e.message?:""}")
        }
    }

    /**
     * Inside this method, result means the parameter, which shadows the companion constant of the
     * same name.
     */
    private fun retainTheDecimal(result: String, num: Int = 1): String {
        // Empty, "null" and "NaN" inputs, which a nullable or NaN Float produces through toString,
        // all map to "0.0" instead of reaching BigDecimal.
        if (result.isEmpty() || result == "null" || result == "NaN") {
            return "0.0"
        }
        val bigDecimal = BigDecimal(result)
        // HALF_UP applies to the exact decimal digits of the string. For example, "0.25" becomes
        // "0.3" and "0.24" becomes "0.2".
        return bigDecimal.setScale(num, RoundingMode.HALF_UP).toString()
    }


}

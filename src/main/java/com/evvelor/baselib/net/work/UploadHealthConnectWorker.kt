/*
 * Copies a user's locally stored health records into Health Connect in the background via
 * WorkManager. The companion's run enqueues one unique request carrying the user id, and stop
 * cancels it. doWork loads that user's master record and then calls seven upload steps in turn.
 * Each step reads a stored timestamp for its record type, keeps only newer records, and hands them
 * with the preference key to the matching HealthConnectManager writer.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.fit.google.HealthConnectManager
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.LogUtil
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID
import java.util.concurrent.TimeUnit

class UploadHealthConnectWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        /**
         * Holds only the most recently enqueued request id, in memory. stop can therefore cancel
         * only work that run started in the same process, and it does nothing if run was never
         * called.
         */
        private var id: UUID? = null
        const val result = "result"
        fun run(context: Context, userId: String): LiveData<WorkInfo> {
            val work = OneTimeWorkRequestBuilder<UploadHealthConnectWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1000 * 60 * 5 * 60, TimeUnit.MILLISECONDS)
                .build()
            id = work.id
            // REPLACE under the fixed name "HealthConnect" cancels any pending or running upload
            // before this one starts, so at most one upload chain exists at a time.
            WorkManager.getInstance(context).enqueueUniqueWork("HealthConnect", ExistingWorkPolicy.REPLACE, work)
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id!!)
        }

        fun stop(context: Context) {
            id?.let {
                WorkManager.getInstance(context).cancelWorkById(it)
            }
        }
    }

    private val repository by inject<Repository>()
    private val healthConnectManager: HealthConnectManager by inject()

    private lateinit var userId: String


    override suspend fun doWork(): Result {
        try {
            // A missing input becomes an empty user id rather than a failure, and it is still used
            // for the lookup below.
            userId = inputData.getString("userId") ?: ""
            LogUtil.e(userId)

            // If the master flow completes empty or emits null, no upload step runs and the work
            // still reports success. The steps run one after another, so an exception in one skips
            // every later step for this attempt.
            repository.getMaster(userId).firstOrNull()?.let { user ->
                uploadWeight(userId, user)
                uploadGlucose(userId, user)
                uploadBloodPressure(userId, user)
                uploadHeartRateFromHr(userId, user)
                uploadBodyTemperature(userId, user)
                uploadSleepData(userId, user)
                uploadSpo2(userId, user)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation from stop or a REPLACE is not turned into a retry by the
            // generic handler below.
            throw e
        } catch (e: Exception) {
            LogUtil.e(e.message ?: "")
            e.printStackTrace()
            // A retry reruns every step from the start, and each step filters again by its own
            // stored timestamp.
            return Result.retry()
        }
        // Success with result 0 is returned only when no exception occurred; otherwise the work is
        // retried with the configured backoff.
        val data = workDataOf(result to 0)
        return Result.success(data)
    }

    private suspend fun uploadWeight(userId: String, user: UserData) {
        val sp = sp(userId)
        //体重
        val keyTime = "Weight_keyTime"
        val timeFlag = sp.getLong(keyTime, 0L)
        // The strict comparison skips records whose createTime equals the stored value. On a first
        // run the default 0 selects every record with a positive createTime. An empty filtered
        // list is still passed to the writer, because only a null flow result skips it.
        repository.getAllBodyFatData(userId, user.memberId.toString()).firstOrNull()?.filter { it.createTime > timeFlag }?.let {
            LogUtil.e(it.size)
            // The preference key goes with the records, so the writer receives the same key that
            // was read above.
            healthConnectManager.writeWeight(userId, keyTime, it)
       }
    }
    private suspend fun uploadGlucose(userId: String, user: UserData) {
        val sp = sp(userId)
        //血糖
        val keyTime = "Glucose_keyTime"
        val timeFlag = sp.getLong(keyTime, 0L)
        repository.getAllBloodSugarData(userId, user.memberId.toString(), 0).firstOrNull()?.filter { it.createTime > timeFlag }?.let {
            LogUtil.e(it.size)
            healthConnectManager.writeBloodSugar(userId, keyTime, it)
        }
    }
    private suspend fun uploadBloodPressure(userId: String, user: UserData) {
        val sp = sp(userId)
        //血压
        val keyTime = "BloodPressure_keyTime"
        val timeFlag = sp.getLong(keyTime, 0L)
        // This repository call takes a list of member ids, here a single-element list built from
        // the user's memberId.
        repository.getAllBpData(userId, listOf(user.memberId.toString())).firstOrNull()?.filter { it.createTime > timeFlag }?.let {
            LogUtil.e(it.size)
            healthConnectManager.writeBp(userId, keyTime, it)
        }
    }
    private suspend fun uploadBodyTemperature(userId: String, user: UserData) {
        val sp = sp(userId)
        //体温
        val keyTime = "BodyTemperature_keyTime"
        val timeFlag = sp.getLong(keyTime, 0L)
        repository.getAllTempData(userId, user.memberId.toString()).firstOrNull()?.filter { it.createTime > timeFlag }?.let {
            LogUtil.e(it.size)
            healthConnectManager.writeTemp(userId, keyTime, it)
        }
    }
    private suspend fun uploadHeartRateFromHr(userId: String, user: UserData) {
        val sp = sp(userId)
        //脉率
        val keyTime = "HeartRateFromHr_keyTime"
        val timeFlag = sp.getLong(keyTime, 0L)
        repository.getAllHrData(userId, user.memberId.toString()).firstOrNull()?.filter { it.createTime > timeFlag }?.let {
            LogUtil.e(it.size)
            healthConnectManager.writeHr(userId, keyTime, it)
        }
    }

    private suspend fun uploadSleepData(userId: String, user: UserData) {
        val sp = sp(userId)
        //睡眠
        val keyTime = "Sleep_keyTime"
        val timeFlag = sp.getLong(keyTime, 0L)
        repository.getAllSleepData(userId, listOf(user.memberId.toString())).firstOrNull()?.filter { it.createTime > timeFlag }?.let {
            LogUtil.e(it.size)
            healthConnectManager.writeSleep(userId, keyTime, it)
        }
    }

    private suspend fun uploadSpo2(userId: String, user: UserData) {
        val sp = sp(userId)
        //血氧
        val keyTime = "Spo2_keyTime"
        val timeFlag = sp.getLong(keyTime, 0L)
        // Besides the time filter, readings with averageSpo2 above 100 are dropped. For example, a
        // record with averageSpo2 = 101 is never written even when it is newer than the stored
        // time.
        repository.getAllBloodOxyData(userId, listOf(user.memberId.toString())).firstOrNull()?.filter { it.createTime > timeFlag && it.averageSpo2 <= 100}?.let {
            LogUtil.e(it.size)
            healthConnectManager.writeSpo2(userId, keyTime, it)
        }
    }

}

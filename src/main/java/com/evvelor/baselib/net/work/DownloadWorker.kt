/*
 * Downloads a user's health records and reports from the server in a background WorkManager job
 * and stores them locally through Repository. The companion builds and enqueues a one-time request
 * that carries the user id as input data, and doWork then runs ten category syncs one after
 * another. Each category keeps a SyncKey, stored as JSON in the user's preferences, that holds an
 * update-time cursor and a page number. A loader method reads that key and calls its list method,
 * which fetches pages from the current page down to page 1, sets upload, delete and read flags on
 * each record, and inserts them. The key is saved with its new cursor only when the walk reaches
 * page 1.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.gson.NumberUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.formatDate
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.SleepItem
import com.jalrelia.db.room.SleepTag
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * WorkManager creates a new worker instance for each run, so the lateinit keys and the last*Time
 * fields below start empty each run. They carry state only between a loader and its list method's
 * recursive calls.
 */
class DownloadWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Koin resolves the repository lazily, on first use inside a list method.
     */
    private val repository: Repository by inject()

    /**
     * Each category uses three fields: a SyncKey set by its loader, the preference name it is
     * stored under, and an update time taken from this run's first page. The same pattern repeats
     * in the nine groups below. The list method reads the key, so its loader must assign it first.
     */
    private lateinit var syncSleepKey: SyncKey
    private val keySleepTime = "DownloadSleepWorker_keyTime"
    /**
     * Stays empty unless a request made with currentPage 0 returns records. When it is empty, the
     * saved asyncTime is left unchanged.
     */
    private var lastSleepTime = ""

    private lateinit var syncTempKey: SyncKey
    private val keyTempTime = "DownloadTempWorker_keyTime"
    private var lastTempTime = ""

    private lateinit var syncHrKey: SyncKey
    private val keyHrTime = "DownloadHrWorker_keyTime"
    private var lastHrTime = ""

    private lateinit var syncBodyToneKey: SyncKey
    private val keyBodyToneTime = "DownloadBodyToneWorker_keyTime"
    private var lastBodyToneTime = ""

    private lateinit var syncBloodLipidsKey: SyncKey
    private val keyBloodLipidsTime = "DownloadBloodLipidsWorker_keyTime"
    private var lastBloodLipidsTime = ""

    private lateinit var syncBloodSugarKey: SyncKey
    private val keyBloodSugarTime = "DownloadBloodSugarWorker_keyTime"
    private var lastBloodSugarTime = ""

    private lateinit var syncBpKey: SyncKey
    private val keyBpTime = "DownloadBpWorker_keyTime"
    private var lastBpTime = ""

    private lateinit var syncMonitorKey: SyncKey
    private val keyMonitorTime = "DownloadMonitorWorker_keyTime"
    private var lastMonitorTime = ""

    private lateinit var syncWeekReportKey: SyncKey
    private val keyWeekReportTime = "DownloadWeekReportWorker_keyTime"
    private var lastWeekReportTime = ""

    private lateinit var syncMonthReportKey: SyncKey
    private val keyMonthReportTime = "DownloadMonthReportWorker_keyTime"
    private var lastMonthReportTime = ""


    /**
     * The companion holds shared state in id, so run relies on getDownloadWorker being called
     * immediately before it reads that id.
     */
    companion object {

        /**
         * Builds the request with userId as its only input. The backoff delay is 5*60*60*1000 =
         * 18,000,000 ms, which is five hours, and BackoffPolicy.LINEAR applies it to retries.
         */
        fun getDownloadWorker(userId: String): OneTimeWorkRequest {
            val builder = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            val data: Data = workDataOf("userId" to userId)
            val oneTimeWorkRequest = builder.setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    5 * 60 * 60 * 1000L,
                    TimeUnit.MILLISECONDS
                ).build()
            // Stores the request id for run. Any other call to this method also overwrites the id
            // that run later observes.
            this.id = oneTimeWorkRequest.id
            return oneTimeWorkRequest
        }

        /**
         * Set only by getDownloadWorker. Reading it before the first call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var id: UUID

        /**
         * Enqueues the request under the unique name DownloadWorker with REPLACE, so any pending
         * or running work under that name is replaced by this request. Returns LiveData that
         * follows the new request's state.
         */
        fun run(context: Context, userId: String): LiveData<WorkInfo> {
            val oneTimeWorkRequest = getDownloadWorker(userId)
            WorkManager.getInstance(context)
                .enqueueUniqueWork("DownloadWorker", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }
    }

    /**
     * Deletes a file only if it lies strictly inside DirUtils.mDir. Both paths are canonicalized
     * first, so ".." segments and symbolic links are resolved before the comparison.
     */
    private fun deleteInDataDir(file: File) {
        val base = File("${DirUtils.mDir}").canonicalFile
        val target = file.canonicalFile
        // The prefix ends with a separator. This stops a sibling directory whose name merely
        // begins with the same characters from matching, and the base directory itself never
        // matches.
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        if (target.path.startsWith(prefix) && target.exists())
            target.delete()
    }

    /**
     * Runs the ten category syncs in a fixed order.
     */
    override suspend fun doWork(): Result {
        // A missing userId becomes an empty string. Each loader still reads its key but skips the
        // server request.
        val userId = inputData.getString("userId") ?: ""
        // Every loader catches its own exceptions, so a failing category does not stop the later
        // ones, and the method returns success in every case.
        getSleepData(userId)
        getTempData(userId)
        getHrData(userId)
        getBodyToneData(userId)
        getBloodLipidsData(userId)
        getBloodSugarData(userId)
        getBpData(userId)
        getMonitorData(userId)
        getWeekReportData(userId)
        getSleepMonthReportData(userId)
        return Result.success()
    }

    /**
     * Loads the sleep SyncKey and runs the sleep page walk, logging any exception to the crash
     * log.
     */
    private suspend fun getSleepData(userId: String) {
        try {
            val sleepTimeStr = sp(userId).getString(keySleepTime, null)
            // With no stored string, or a null parse result, the walk starts from a new SyncKey.
            // Stored JSON that fails to parse throws here, before the key is assigned.
            syncSleepKey = if (sleepTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(sleepTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getSleepDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            // On an exception the key is saved with whatever currentPage it has reached, so the
            // next run requests that page first. If the failure happened while parsing, the key
            // was never initialized and nothing is saved.
            if (::syncSleepKey.isInitialized) sp(userId).putObject(keySleepTime, syncSleepKey)
        }
    }

    /**
     * Fetches one page newer than asyncTime and stores it, then recurses to the page below. For
     * example, a first reply with current 3 sets currentPage to 2 and requests page 2. A reply
     * with current 2 leads to page 1, and a reply with current 1 ends the walk and saves the key.
     */
    private suspend fun getSleepDataList(userId: String) {
        val response = repository.getSleepDataList(userId, syncSleepKey.asyncTime.formatDate(), syncSleepKey.currentPage)
        // A failed response, or one without data, returns without saving. The stored key keeps its
        // earlier value, so the next run repeats from that point.
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            // Asks the repository which of this page's serviceIds it reports back. Records whose
            // serviceId is in that list are marked read.
            val readList = repository.querySleepDataReadForServer(userId, res.records?.map { it.serviceId } ?: emptyList())

            res.records?.forEach {
                it.isUploaded = true
                // A record deleted on the server is stored with isUploaded false, and its local
                // recording is removed.
                if (it.isDeleted) {
                    it.isUploaded = false
                    // The file is named by startSleep under the device type's host folder. The
                    // doubled separator is collapsed when the path is normalized, so the prefix
                    // check in deleteInDataDir still matches.
                    deleteInDataDir(File("${DirUtils.mDir}/${it.deviceType}/host//${it.startSleep}.dat"))
                }
                if (readList.contains(it.serviceId))
                    it.isRead = true
                // Parses the record's tag JSON into sleepTags. A null tag string gives a null
                // result, which falls back to an empty list.
                it.sleepTags = GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<List<SleepTag>?>(it.tag, object : TypeToken<List<SleepTag>?>() {}.type)?.toMutableList() ?: mutableListOf()
                it.sleepItems = GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(it.items, object : TypeToken<List<SleepItem>>() {}.type)
            }

            repository.insertSleepData(res.records!!)
            // Records are inserted before their tags. toSet drops tags that are equal by equals,
            // so each distinct tag is added once per page.
            repository.addSleepTag(res.records!!.flatMap { it.sleepTags }.toSet().toList())
            // Only the first request of a run takes the cursor, from the last record of that page.
            // Later pages leave it as it is.
            if (syncSleepKey.currentPage == 0)
                lastSleepTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        // Page 1 ends the walk. currentPage returns to 0, and asyncTime advances only if a cursor
        // was captured, so the next run starts again from page 0.
        if (res.current == 1) {
            syncSleepKey.currentPage = 0
            if (lastSleepTime.isNotEmpty())
                syncSleepKey.asyncTime = lastSleepTime
            sp(userId).putObject(keySleepTime, syncSleepKey)
        } else {
            // When the reported page minus one is not positive, no further request is made and
            // nothing is saved in this pass.
            syncSleepKey.currentPage = res.current - 1
            if (syncSleepKey.currentPage > 0)
                getSleepDataList(userId)
        }
    }

    /**
     * Temperature loader: reads its key under keyTempTime and runs the temperature walk.
     */
    private suspend fun getTempData(userId: String) {
        try {
            val tempTimeStr = sp(userId).getString(keyTempTime, null)
            syncTempKey = if (tempTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(tempTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getTemperatureDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncTempKey.isInitialized) sp(userId).putObject(keyTempTime, syncTempKey)
        }
    }

    /**
     * Uses the same page walk as the sleep list, but a deleted record only gets isUploaded false.
     * No file is removed and no tags are parsed.
     */
    private suspend fun getTemperatureDataList(userId: String) {
        val response = repository.getTemperatureDataList(userId, syncTempKey.asyncTime.formatDate(), syncTempKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            val readList = repository.queryTempDataReadForServer(userId, res.records?.map { it.serviceId } ?: emptyList())
            res.records?.forEach {
                it.isUploaded = true
                if (it.isDeleted)
                    it.isUploaded = false
                if (readList.contains(it.serviceId))
                    it.isRead = true
            }
            repository.insertTempData(res.records!!)
            if (syncTempKey.currentPage == 0)
                lastTempTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        if (res.current == 1) {
            syncTempKey.currentPage = 0
            if (lastTempTime.isNotEmpty())
                syncTempKey.asyncTime = lastTempTime
            sp(userId).putObject(keyTempTime, syncTempKey)
        } else {
            syncTempKey.currentPage = res.current - 1
            if (syncTempKey.currentPage > 0)
                getTemperatureDataList(userId)
        }
    }

    /**
     * Heart-rate loader, following the same load, walk and save-on-exception steps.
     */
    private suspend fun getHrData(userId: String) {
        try {
            val hrTimeStr = sp(userId).getString(keyHrTime, null)
            syncHrKey = if (hrTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(hrTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getHrDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncHrKey.isInitialized) sp(userId).putObject(keyHrTime, syncHrKey)
        }
    }

    /**
     * Heart-rate walk. A deleted record's .dat file is found by fileName instead of startSleep.
     */
    private suspend fun getHrDataList(userId: String) {
        val response = repository.getHeartRateList(userId, syncHrKey.asyncTime.formatDate(), syncHrKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            val readList = repository.queryHrDataReadForServer(userId, res.records?.map { it.serviceId } ?: emptyList())
            res.records?.forEach {
                it.isUploaded = true
                if (it.isDeleted) {
                    it.isUploaded = false
                    deleteInDataDir(File("${DirUtils.mDir}/${it.deviceType}/host//${it.fileName}.dat"))
                }
                if (readList.contains(it.serviceId))
                    it.isRead = true
            }
            repository.insertHrData(res.records!!)
            if (syncHrKey.currentPage == 0)
                lastHrTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        if (res.current == 1) {
            syncHrKey.currentPage = 0
            if (lastHrTime.isNotEmpty())
                syncHrKey.asyncTime = lastHrTime
            sp(userId).putObject(keyHrTime, syncHrKey)
        } else {
            syncHrKey.currentPage = res.current - 1
            if (syncHrKey.currentPage > 0)
                getHrDataList(userId)
        }
    }

    /**
     * Loads the key for the getFetalHeartDataList walk.
     */
    private suspend fun getBodyToneData(userId: String) {
        try {
            val bodyToneTimeStr = sp(userId).getString(keyBodyToneTime, null)
            syncBodyToneKey = if (bodyToneTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(bodyToneTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getBodyToneDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncBodyToneKey.isInitialized) sp(userId).putObject(keyBodyToneTime, syncBodyToneKey)
        }
    }

    /**
     * Here isDeleted is a number, and only the value 1 counts as deleted. The removed file is a
     * .wav under the media folder.
     */
    private suspend fun getBodyToneDataList(userId: String) {
        val response = repository.getFetalHeartDataList(userId, syncBodyToneKey.asyncTime.formatDate(), syncBodyToneKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            val readList = repository.queryBabyToneDataReadForServer(userId, res.records?.map { it.serviceId } ?: emptyList())
            res.records?.forEach {
                it.isUploaded = true
                if (it.isDeleted == 1) {
                    it.isUploaded = false
                    deleteInDataDir(File("${DirUtils.mDir}/${it.deviceType}/media//${it.fileName}.wav"))
                }
                if (readList.contains(it.serviceId))
                    it.isRead = true
            }
            repository.insertBabyToneData(res.records!!)
            if (syncBodyToneKey.currentPage == 0)
                lastBodyToneTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        if (res.current == 1) {
            syncBodyToneKey.currentPage = 0
            if (lastBodyToneTime.isNotEmpty())
                syncBodyToneKey.asyncTime = lastBodyToneTime
            sp(userId).putObject(keyBodyToneTime, syncBodyToneKey)
        } else {
            syncBodyToneKey.currentPage = res.current - 1
            if (syncBodyToneKey.currentPage > 0)
                getBodyToneDataList(userId)
        }
    }

    /**
     * Blood-lipids loader, with the same steps as the other loaders.
     */
    private suspend fun getBloodLipidsData(userId: String) {
        try {
            val bloodLipidsTimeStr = sp(userId).getString(keyBloodLipidsTime, null)
            syncBloodLipidsKey = if (bloodLipidsTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(bloodLipidsTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getBloodLipidsDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncBloodLipidsKey.isInitialized) sp(userId).putObject(keyBloodLipidsTime, syncBloodLipidsKey)
        }
    }

    /**
     * Blood-lipids walk, the same as the temperature walk apart from the repository calls.
     */
    private suspend fun getBloodLipidsDataList(userId: String) {
        val response = repository.getBloodLipidsDataList(userId, syncBloodLipidsKey.asyncTime.formatDate(), syncBloodLipidsKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            val readList = repository.queryBloodLipidsDataReadForServer(userId, res.records?.map { it.serviceId }
                    ?: emptyList())
            res.records?.forEach {
                it.isUploaded = true
                if (it.isDeleted)
                    it.isUploaded = false
                if (readList.contains(it.serviceId))
                    it.isRead = true
            }
            repository.insertBloodLipidsData(res.records!!)
            if (syncBloodLipidsKey.currentPage == 0)
                lastBloodLipidsTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        if (res.current == 1) {
            syncBloodLipidsKey.currentPage = 0
            if (lastBloodLipidsTime.isNotEmpty())
                syncBloodLipidsKey.asyncTime = lastBloodLipidsTime
            sp(userId).putObject(keyBloodLipidsTime, syncBloodLipidsKey)
        } else {
            syncBloodLipidsKey.currentPage = res.current - 1
            if (syncBloodLipidsKey.currentPage > 0)
                getBloodLipidsDataList(userId)
        }
    }

    /**
     * Blood-sugar loader, storing its key under keyBloodSugarTime.
     */
    private suspend fun getBloodSugarData(userId: String) {
        try {
            val bloodSugarTimeStr = sp(userId).getString(keyBloodSugarTime, null)
            syncBloodSugarKey = if (bloodSugarTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(bloodSugarTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getBloodSugarDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncBloodSugarKey.isInitialized) sp(userId).putObject(keyBloodSugarTime, syncBloodSugarKey)
        }
    }

    /**
     * Blood-sugar walk. The read check below also accepts a null readList.
     */
    private suspend fun getBloodSugarDataList(userId: String) {
        val response = repository.getBloodSugarDataList(userId, syncBloodSugarKey.asyncTime.formatDate(), syncBloodSugarKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            val readList = repository.queryBloodSugarDataReadForServer(userId, res.records?.map { it.serviceId }
                    ?: emptyList())
            res.records?.forEach {
                it.isUploaded = true
                if (it.isDeleted)
                    it.isUploaded = false
                // If the repository returns null, no record is marked read.
                if (readList?.contains(it.serviceId) == true)
                    it.isRead = true
            }
            repository.insertBloodSugarData(res.records!!)
            if (syncBloodSugarKey.currentPage == 0)
                lastBloodSugarTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        if (res.current == 1) {
            syncBloodSugarKey.currentPage = 0
            if (lastBloodSugarTime.isNotEmpty())
                syncBloodSugarKey.asyncTime = lastBloodSugarTime
            sp(userId).putObject(keyBloodSugarTime, syncBloodSugarKey)
        } else {
            syncBloodSugarKey.currentPage = res.current - 1
            if (syncBloodSugarKey.currentPage > 0)
                getBloodSugarDataList(userId)
        }
    }

    /**
     * Blood-pressure loader. The ParseException from the fileId rebuild below is caught here.
     */
    private suspend fun getBpData(userId: String) {
        try {
            val bpTimeStr = sp(userId).getString(keyBpTime, null)
            syncBpKey = if (bpTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(bpTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getBpDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncBpKey.isInitialized) sp(userId).putObject(keyBpTime, syncBpKey)
        }
    }

    /**
     * The blood-pressure walk rewrites fileId before storing, and it also ends its walk when a
     * page comes back as an empty list.
     */
    private suspend fun getBpDataList(userId: String) {
        val response = repository.getBpDataList(userId, syncBpKey.asyncTime.formatDate(), syncBpKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            val readList = repository.queryBpDataReadForServer(userId, res.records?.map { it.serviceId } ?: emptyList())
            res.records?.forEach {
                // a non-numeric file id is rebuilt as a UTC timestamp
                if (!NumberUtils.isIntOrLong(it.fileId)) {
                    // When measureTime is not positive, fileId must be in Date.toString() form.
                    // This SimpleDateFormat uses English names, as Date.toString() does, and a
                    // mismatch throws ParseException. getBpData catches it, saves the key and
                    // ends BP sync for this run.
                    val date = if (it.measureTime > 0) Date(it.measureTime) else SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US).parse((it.fileId))
                    // The id becomes fourteen digits, running from year to second, and fileName
                    // takes the same value. This makes the rebuilt id numeric.
                    it.fileId = getUTCDateTime(date).toDateString("yyyyMMddHHmmss")
                    it.fileName = it.fileId
                }
                // A numeric fileId skips the rebuild. An empty fileName is then filled from
                // fileId, so every stored record has a fileName.
                if (it.fileName.isEmpty())
                    it.fileName = it.fileId
                it.isUploaded = true
                if (it.isDeleted)
                    it.isUploaded = false
                if (readList.contains(it.serviceId))
                    it.isRead = true
            }
            repository.insertBpData(res.records!!)
            if (syncBpKey.currentPage == 0)
                lastBpTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        // An empty list ends the walk just as page 1 does. A null records list does not, and it
        // falls through to the page step.
        if (res.current == 1 || res.records?.isEmpty() == true) {
            syncBpKey.currentPage = 0
            if (lastBpTime.isNotEmpty())
                syncBpKey.asyncTime = lastBpTime
            sp(userId).putObject(keyBpTime, syncBpKey)
        } else {
            syncBpKey.currentPage = res.current - 1
            if (syncBpKey.currentPage > 0)
                getBpDataList(userId)
        }
    }

    /**
     * Monitor loader, the same as the loaders above.
     */
    private suspend fun getMonitorData(userId: String) {
        try {
            val monitorTimeStr = sp(userId).getString(keyMonitorTime, null)
            syncMonitorKey = if (monitorTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(monitorTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getMonitorDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncMonitorKey.isInitialized) sp(userId).putObject(keyMonitorTime, syncMonitorKey)
        }
    }

    /**
     * Monitor walk. A deleted record removes two files, one named by fileName and one by
     * eventFileName, and the records are stored with insertBbClipData.
     */
    private suspend fun getMonitorDataList(userId: String) {
        val response = repository.getMonitorList(userId, syncMonitorKey.asyncTime.formatDate(), syncMonitorKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            val readList = repository.queryMonitorDataReadForServer(userId, res.records?.map { it.serviceId } ?: emptyList())
            res.records?.forEach {
                it.isUploaded = true
                if (it.isDeleted) {
                    it.isUploaded = false
                    deleteInDataDir(File("${DirUtils.mDir}/${it.deviceType}/host//${it.fileName}.dat"))
                    deleteInDataDir(File("${DirUtils.mDir}/${it.deviceType}/host//${it.eventFileName}.dat"))
                }
                if (readList.contains(it.serviceId))
                    it.isRead = true
            }
            repository.insertBbClipData(res.records!!)
            if (syncMonitorKey.currentPage == 0)
                lastMonitorTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        if (res.current == 1) {
            syncMonitorKey.currentPage = 0
            if (lastMonitorTime.isNotEmpty())
                syncMonitorKey.asyncTime = lastMonitorTime
            sp(userId).putObject(keyMonitorTime, syncMonitorKey)
        } else {
            syncMonitorKey.currentPage = res.current - 1
            if (syncMonitorKey.currentPage > 0)
                getMonitorDataList(userId)
        }
    }

    /**
     * Week-report loader. A NumberFormatException from userId.toInt() in the list method ends up
     * here, and the key is saved.
     */
    private suspend fun getWeekReportData(userId: String) {
        try {
            val weekReportTimeStr = sp(userId).getString(keyWeekReportTime, null)
            syncWeekReportKey = if (weekReportTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(weekReportTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getWeekReportDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncWeekReportKey.isInitialized) sp(userId).putObject(keyWeekReportTime, syncWeekReportKey)
        }
    }

    /**
     * Splits each page into sleep and ECG week reports, stored with type 0, and pages like the
     * blood-pressure walk. userId must parse as an Int.
     */
    private suspend fun getWeekReportDataList(userId: String) {
        val response = repository.getWeekReportDataList(userId, syncWeekReportKey.asyncTime.formatDate(), syncWeekReportKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            // Ids that this query returns are skipped, so those sleep reports are not inserted
            // again. Only records whose reportType contains "1" are kept.
            val sleepList = repository.querySleepWeekReportDataRead(userId.toInt(), res.records?.map { it.id } ?: emptyList())
            val sleepWeekReportDataList = res.records!!.filter { !sleepList.contains(it.id) && it.reportType.contains("1") }
            sleepWeekReportDataList.forEach {
                // Score and SpO2 lists are emptied before the report is stored, so only the
                // summary fields from the server are kept.
                it.sleepScores = emptyList()
                it.spo2Odis = emptyList()
                it.type = 0
                it.isUploaded = true
                if (it.isDeleted)
                    it.isUploaded = false
            }
            repository.insertSleepReportData(sleepWeekReportDataList)

            // ECG reports are filtered the same way by reportType "2". A record whose reportType
            // contains both digits goes to both tables.
            val ecgList = repository.queryEcgWeekReportDataRead(userId.toInt(), res.records?.map { it.id } ?: emptyList())
            val ecgWeekReportDataList = mutableListOf<EcgReportData>()
            res.records?.filter { !ecgList.contains(it.id) && it.reportType.contains("2") }?.forEach {
                // Builds a blank report and copies over only the identity, date, deletion and time
                // fields. The measured values stay at the constructor's zeros and empty lists.
                val data = EcgReportData(0L, 0, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, 0, emptyList(), emptyList())
                data.id = it.id
                data.userId = it.userId
                data.memberId = it.memberId
                data.startDate = it.startDate
                data.endDate = it.endDate
                data.type = 0
                data.isUploaded = true
                data.isDeleted = it.isDeleted
                if (data.isDeleted)
                    data.isUploaded = false
                data.createTime = it.createTime
                data.updateTime = it.updateTime
                ecgWeekReportDataList.add(data)
            }
            repository.insertEcgReportData(ecgWeekReportDataList)

            // The cursor comes from the last record of the unfiltered page, so it advances even
            // when every record was skipped.
            if (syncWeekReportKey.currentPage == 0)
                lastWeekReportTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        if (res.current == 1 || res.records?.isEmpty() == true) {
            syncWeekReportKey.currentPage = 0
            if (lastWeekReportTime.isNotEmpty())
                syncWeekReportKey.asyncTime = lastWeekReportTime
            sp(userId).putObject(keyWeekReportTime, syncWeekReportKey)
        } else {
            syncWeekReportKey.currentPage = res.current - 1
            if (syncWeekReportKey.currentPage > 0)
                getWeekReportDataList(userId)
        }
    }

    /**
     * Month-report loader, storing its key under keyMonthReportTime.
     */
    private suspend fun getSleepMonthReportData(userId: String) {
        try {
            val monthReportTimeStr = sp(userId).getString(keyMonthReportTime, null)
            syncMonthReportKey = if (monthReportTimeStr.isNullOrEmpty()) SyncKey() else GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<SyncKey>(monthReportTimeStr, object : TypeToken<SyncKey>() {}.type) ?: SyncKey()
            if (userId.isNotEmpty())
                getSleepMonthReportDataList(userId)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            if (::syncMonthReportKey.isInitialized) sp(userId).putObject(keyMonthReportTime, syncMonthReportKey)
        }
    }

    /**
     * Mirrors the week-report walk, but stores both report kinds with type 1 and uses the month
     * queries.
     */
    private suspend fun getSleepMonthReportDataList(userId: String) {
        val response = repository.getSleepMonthReportDataList(userId, syncMonthReportKey.asyncTime.formatDate(), syncMonthReportKey.currentPage)
        if (response !is Response.Success) return
        val res = response.data ?: return
        if (!res.records.isNullOrEmpty()) {
            // Sleep month reports whose ids this query returns are left out, and only reportType
            // "1" is kept.
            val sleepList = repository.querySleepMonthReportDataRead(userId.toInt(), res.records?.map { it.id } ?: emptyList())
            val sleepMonthReportDataList = res.records!!.filter { !sleepList.contains(it.id) && it.reportType.contains("1") }
            sleepMonthReportDataList.forEach {
                it.sleepScores = emptyList()
                it.spo2Odis = emptyList()
                it.type = 1
                it.isUploaded = true
                if (it.isDeleted)
                    it.isUploaded = false
            }
            repository.insertSleepReportData(sleepMonthReportDataList)

            val ecgList = repository.queryEcgMonthReportDataRead(userId.toInt(), res.records?.map { it.id } ?: emptyList())
            val ecgMonthReportDataList = mutableListOf<EcgReportData>()
            res.records?.filter { !ecgList.contains(it.id) && it.reportType.contains("2") }?.forEach {
                // Like the week case, this holds only copied identity and time fields, with type 1
                // set below.
                val data = EcgReportData(0L, 0, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, 0, emptyList(), emptyList())
                data.id = it.id
                data.userId = it.userId
                data.memberId = it.memberId
                data.startDate = it.startDate
                data.endDate = it.endDate
                data.type = 1
                data.isUploaded = true
                data.isDeleted = it.isDeleted
                if (data.isDeleted)
                    data.isUploaded = false
                data.createTime = it.createTime
                data.updateTime = it.updateTime
                ecgMonthReportDataList.add(data)
            }
            repository.insertEcgReportData(ecgMonthReportDataList)

            if (syncMonthReportKey.currentPage == 0)
                lastMonthReportTime = res.records!!.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
        }
        // Ends on page 1 or an empty page. The cursor is taken from the first page and the key is
        // saved.
        if (res.current == 1 || res.records?.isEmpty() == true) {
            syncMonthReportKey.currentPage = 0
            if (lastMonthReportTime.isNotEmpty())
                syncMonthReportKey.asyncTime = lastMonthReportTime
            sp(userId).putObject(keyMonthReportTime, syncMonthReportKey)
        } else {
            syncMonthReportKey.currentPage = res.current - 1
            if (syncMonthReportKey.currentPage > 0)
                getSleepMonthReportDataList(userId)
        }
    }
}

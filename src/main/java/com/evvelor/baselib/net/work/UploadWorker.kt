/*
 * Reads a user's pending health records of several kinds from the Repository and sends them to the
 * server in a background WorkManager job. The companion builds a unique one-time request,
 * remembers its id so it can be cancelled, and exposes its WorkInfo as LiveData. In doWork the
 * kinds run one after another. Most of them first upload each record's local file to get a URL,
 * then upload the records, then send distribution calls per member id, writing the changed rows
 * back after the calls. Member ids longer than 10 characters are treated as temporary and swapped
 * for the real id of the user whose startMemberId matches; unmatched ones wait for a later run.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.repository.Repository
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.UserData
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.bp.BeBpResultUM
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.user.memberIdIsExcept
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uploads locally stored records to the server; the companion enqueues and stops the work.
class UploadWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * State shared by run and stop: id holds the id of the last request built by run in this
     * process, so stop can cancel exactly that request.
     */
    companion object {
        private lateinit var id: UUID
        /**
         * Key under which doWork puts its output value.
         */
        const val result = "result"
        /**
         * Enqueues the upload for userId after a 10 second delay and returns LiveData that follows
         * that request's state, including the output stored under the key result.
         */
        fun run(context: Context, userId: String): LiveData<WorkInfo> {
            // The backoff is 30 × 60 × 1000 × 10 = 18,000,000 ms, that is 5 hours per linear step;
            // the first factors multiply as Int (1,800,000) and the final 10L turns the product
            // into a Long.
            val request = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    30 * 60 * 1000 * 10L,
                    TimeUnit.MILLISECONDS
                )
                .build()
            // id is set before enqueueing, so stop works even while the request waits out its
            // initial delay.
            id = request.id

            // With the name "UploadWorker" and REPLACE, a second call to run cancels any pending
            // or running upload and starts over with this request, so at most one upload is queued
            // under this name.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "UploadWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
            // Looks up by the stored id rather than by the unique name, so the LiveData follows
            // only this request.
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            // If run was never called in this process the lateinit id is uninitialized and stop
            // does nothing; the check avoids the UninitializedPropertyAccessException that reading
            // it would throw.
            if (::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }

    /**
     * Resolved lazily through Koin on first use, which here is the user lookup in doWork.
     */
    private val repository: Repository by inject()

    /**
     * Returns the same injected instance; getHrData, getBpData and getVentilatorData go through it
     * instead of reading the property.
     */
    @JvmName("repositoryOf") private fun getRepository(): Repository = repository

    override suspend fun doWork(): Result {

        // The user id comes from the input data set in run; if it is absent the empty string is
        // used for every query.
        val userId = inputData.getString("userId") ?: ""
        // Takes only the first value the Flow emits and then stops collecting; users is null if
        // the Flow completes without emitting.
        val users = repository.getUserDataByUserId(userId).firstOrNull()
        // Only users already marked uploaded are used to map temporary member ids; a null list
        // turns that mapping off in every step. getSleepData receives no user list, so sleep
        // records keep their member ids.
        val uploadedUsers = users?.filter {
            it.isUploaded
        }

        // The kinds run strictly in this order, one suspension after another; each step catches
        // its own exceptions, so a failure in one kind does not stop the next.
        getSleepData(userId)
        getTempData(userId, uploadedUsers)
        getHrData(userId, uploadedUsers)
        getBodyToneData(userId, uploadedUsers)
        getBloodLipidsData(userId, uploadedUsers)
        getBloodSugarData(userId, uploadedUsers)
        getBpData(userId, uploadedUsers)
        getMonitorData(userId, uploadedUsers)
        getVentilatorData(userId, uploadedUsers)

        // Reached once the steps return, whatever they managed to upload; an exception from the
        // user lookup above is not caught and propagates out of doWork instead.
        val output = workDataOf(result to 0)
        return Result.success(output)
    }

    /**
     * Sends sleep records in two passes over the same objects: first the raw .dat files in groups
     * of 20 to fill originalFileUrl, then the records themselves in groups of 10. Any exception
     * ends both passes for this run.
     */
    private suspend fun getSleepData(userId: String) {
        try {
            val sleepData = repository.getSleepDataByUpload(userId)
            val sleepDataChunks = sleepData.chunked(20)
            sleepDataChunks.forEach { sleepDataList ->
                val sleepFileNames = mutableListOf<File>()
                // A file is queued only for records not yet known to the server (serviceId 0 or
                // below), whose file exists in the device type's host folder and that have no URL
                // yet.
                sleepDataList.forEach { sleepData ->
                    if (sleepData.serviceId <= 0) {
                        // The file name is the record's startSleep plus ".dat"; the same key is
                        // used below to find the returned URL.
                        val file = File(
                            "${DirUtils.mDir}/${sleepData.deviceType}/host//${sleepData.startSleep}.dat"
                        )
                        if (file.exists() && sleepData.originalFileUrl.isEmpty()) {
                            sleepFileNames.add(file)
                        }
                    }
                }
                if (sleepFileNames.isNotEmpty()) {
                    // One upload call per group; records are linked back to their URLs only
                    // through the file name.
                    val uploadFileResult = repository.fileUpload(
                        sleepFileNames
                    )
                    // On any other response the group is left unchanged and not saved, so its
                    // files are offered again on the next run.
                    if (uploadFileResult is Response.Success) {
                        val sleepFileUrls = uploadFileResult.data
                        // The response is a list of maps from file name to URL; every map is
                        // checked against every record in the group, e.g. a record with startSleep
                        // 12345 takes the value stored under "12345.dat". A record found in no map
                        // keeps its empty URL.
                        sleepFileUrls?.forEach {
                            sleepDataList.forEach { sleepData ->
                                val sleepFileUrl = it["${sleepData.startSleep}.dat"]
                                if (sleepFileUrl != null) {
                                    sleepData.originalFileUrl = sleepFileUrl
                                }
                            }
                        }
                        // Saves the URLs before the records are sent, so a failure later in this
                        // run does not make the next run upload the same files again.
                        repository.insertSleepData(sleepDataList)
                    }
                }
            }
            // Records whose local file still has no URL wait for a later run. With 45 records, files go
            // in batches of 20, 20 and 5, and records in batches of 10, 10, 10, 10 and 5.
            val allSleepData = sleepDataChunks.flatten().filter {
                // Keeps records already on the server, records that have a URL, and records whose
                // file is gone; only records still waiting for their file are held back.
                it.serviceId > 0 || it.originalFileUrl.isNotEmpty() ||
                    !File("${DirUtils.mDir}/${it.deviceType}/host//${it.startSleep}.dat").exists()
            }
            if (allSleepData.isNotEmpty()) {
                allSleepData.chunked(10).forEach { sleepDataList ->
                    sleepDataList.forEach {
                        // Records with no device name get one from DeviceTools, built from
                        // deviceType and branchCode, before they are sent.
                        if (it.deviceName.isEmpty()) {
                            it.deviceName = DeviceTools.getProductNameByDeviceType(
                                appContext,
                                it.deviceType,
                                it.branchCode
                            )
                        }
                    }
                    uploadSleepData(repository, sleepDataList)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sends one group of sleep records and writes the group back whether or not the call
     * succeeded, so device names filled in by the caller are kept either way.
     */
    private suspend fun uploadSleepData(
        repository: Repository,
        sleepDataList: List<SleepData>
    ) {
        if (sleepDataList.isEmpty()) return
        val uploadResult = repository.uploadSleepData(
            sleepDataList
        )
        if (uploadResult is Response.Success) {
            val uploadedData = uploadResult.data
            // When the server returns a list, every record in the group is marked uploaded and
            // gets the serviceId of the entry with the same startSleep, or 0 if none matches.
            uploadedData?.let { sleepDataRes ->
                sleepDataList.forEach { sleepData ->
                    sleepData.isUploaded = true
                    sleepData.serviceId =
                        sleepDataRes.find { it.startSleep == sleepData.startSleep }?.serviceId ?: 0

                }
            }
        }
        repository.insertSleepData(sleepDataList)
    }


    /**
     * 获取待上传数据，并上传数据
     * @param startMemberId String
     * @param userDataList List<UserData>?
     */
    private suspend fun getTempData(startMemberId: String, userDataList: List<UserData>?) {
        // Temperature records take the same file-then-record path in groups of 20, but the file
        // stage picks records by maximumTemp rather than by serviceId.
        try {
            // Pending records are fetched by the starting member id; the same value is later sent
            // as the first argument of the distribution call.
            val tempDataList = repository.getTempDataByUpload(startMemberId)
            //将临时memberId（长度大于10）的数据转为对应真实用户的memberId
            tempDataList.forEach {
                // A memberId such as "12345678901" (11 characters) is matched to the user whose
                // startMemberId prints the same, and replaced by that user's memberId, e.g. "42".
                if (it.memberId.length > 10 && userDataList != null) {
                    val realData = userDataList.find { item -> it.memberId == item.startMemberId.toString() }
                    if (realData != null) {
                        it.memberId = realData.memberId.toString()
                    }
                }
            }
            // Records still carrying a long id, because no uploaded user matched, are left out of
            // this run and stay pending.
            val tempFaceDataList = tempDataList.filter { it.memberId.length <= 10 }
            val tempDataPartList = tempFaceDataList.chunked(20)
            // 先上传文件
            tempDataPartList.forEach { tempDatas ->
                // 过滤满足上传的文件
                val fileList = mutableListOf<File>()
                tempDatas.forEach {
                    // Only records with a positive maximumTemp, an existing file and an empty
                    // fileUrl get their file sent.
                    if (it.maximumTemp > 0f) {
                        val oldFile = File("${DirUtils.mDir}/${it.deviceType}/host//${it.fileName}.dat")
                        if (oldFile.exists() && it.fileUrl.isEmpty()) {
                            fileList.add(oldFile)
                        }
                    }
                }
                if (fileList.isNotEmpty()) {
                    when (val fileMapResponse = repository.fileUpload(fileList)) {
                        is Response.Success -> {
                            // Map values are cast with as? String, so a non-string value is
                            // ignored instead of failing the group; keys are the record's fileName
                            // plus ".dat".
                            fileMapResponse.data?.forEach { fileUrlMap ->
                                tempDatas.forEach {
                                    (fileUrlMap["${it.fileName}.dat"] as? String)?.let { fileUrl ->
                                        it.fileUrl = fileUrl
                                    }
                                }
                            }
                            // Only a successful file upload saves the group here; on failure it is
                            // not written back before the record pass.
                            repository.insertTempData(tempDatas)
                        }

                        else -> {}
                    }
                }
            }
            // 再上传数据并转发
            tempDataPartList.forEach { tempDatas ->
                uploadTempData(repository, tempDatas)
                // Called right after uploadTempData on the same objects, so it sees the isUploaded
                // and serviceId values that call has just set.
                updateTempData(repository, tempDatas, startMemberId)
            }
        } catch (e: Exception) {
            // 出错时放弃本次上传
        }
    }

    /**
     * 上传数据
     * @param repository Repository
     */
    private suspend fun uploadTempData(
        repository: Repository, tempDatas: List<TempData>
    ) {
        //上传时排除例外的memberId
        val userTemperatureList =
            tempDatas.filter { !memberIdIsExcept(it.memberId) }
        // Nothing is sent or saved if every record in the group has an excepted member id.
        if (userTemperatureList.isEmpty()) {
            return
        }
        when (val uploadResponse = repository.uploadTemperatureData(userTemperatureList)) {
            is Response.Success -> {
                // When the response has a list, all sent records are marked uploaded and take the
                // serviceId whose fileName matches, or 0L if none does.
                uploadResponse.data?.let { uploadResultList ->
                    userTemperatureList.forEach {
                        it.isUploaded = true
                        it.serviceId =
                            uploadResultList.find { temperatureUploadResultBean -> it.fileName == temperatureUploadResultBean.fileName }?.serviceId
                                ?: 0L
                    }
                }
            }
            else -> {

            }

        }
        // Excepted records were filtered out above, so only the records actually sent are written
        // back.
        repository.insertTempData(userTemperatureList)
    }

    /**
     * 数据分发
     */
    private suspend fun updateTempData(
        repository: Repository, tempDatas: List<TempData>, startMemberId: String
    ) {
        // Only records that hold a serviceId, have a real member id, are not deleted and are not
        // yet marked uploaded qualify; records that uploadTempData has just marked uploaded do
        // not.
        val userTemperatureList =
            tempDatas.filter {
                it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
            }
        // 处理多账号情况
        val memberIds =
            userTemperatureList.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (userTemperatureList.isEmpty()) {
            return
        }
        memberIds.forEach { memberId ->
            val userIdEntitys =
                userTemperatureList.filter { it.memberId == memberId }.map { it.serviceId.toInt() }.toList()
            // Sends the serviceIds of this member's records, narrowed with toInt, so an id above
            // Int.MAX_VALUE keeps only its low 32 bits.
            when (val distributionResponse = repository.distributionTemperatureData(startMemberId, memberId, userIdEntitys)) {
                is Response.Success -> {
                    if (distributionResponse.data != null) {
                        // Marks only this member's rows.
                        userTemperatureList.filter { it.memberId == memberId }.forEach {
                            it.isUploaded = true
                        }
                    }
                }

                else -> {}
            }
            // Inside the loop, so the whole filtered list is saved once for each member; with
            // three members it is written three times.
            repository.insertTempData(userTemperatureList)
        }
    }


    /**
     * Heart-rate records: wave files go up in groups of 20, then records with a wave URL go up in
     * groups of 10 and are distributed.
     */
    private suspend fun getHrData(
        userId: String,
        users: List<UserData>?
    ) {
        try {
            val hrRepository = getRepository()
            val list = hrRepository.getHrDataByUpload(userId)

            // Same temporary-id mapping as for temperature, through startMemberId.
            list.forEach { item ->
                if (item.memberId.length > 10) {
                    if (users != null) {
                        users.find { user ->
                            item.memberId == user.startMemberId.toString()
                        }?.let {
                            item.memberId = it.memberId.toString()
                        }
                    }
                }
            }

            val chunks = list.filter { item ->
                item.memberId.length <= 10
            }.chunked(20)
            chunks.forEach { d ->
                val files = mutableListOf<File>()
                d.forEach {
                    // A file is queued only for records without a serviceId whose .dat file exists
                    // and whose waveDataUrl is still empty.
                    if (it.serviceId <= 0) {
                        val file = File(DirUtils.mDir + "/" + it.deviceType + "/" + "host" + "/" + "/" + it.fileName + ".dat")
                        if (file.exists() && it.waveDataUrl.isEmpty()) {
                            files.add(file)
                        }
                    }
                }
                if (files.isNotEmpty()) {
                    val result = hrRepository.fileUpload(files)
                    if (result is Response.Success) {
                        // Matches each returned map by fileName plus ".dat" and stores the URL in
                        // waveDataUrl; the group is saved only after a successful call.
                        result.data?.let { res ->
                            res.forEach { data ->
                                d.forEach { item ->
                                    data["${item.fileName}.dat"]?.let {
                                        item.waveDataUrl = it
                                    }
                                }
                            }
                        }
                        hrRepository.insertHrData(d)
                    }
                }
            }
            // Gathers, across all groups, the records that now have a wave URL; records whose file
            // was missing or failed to upload never reach the record upload.
            val data = mutableListOf<HrData>()
            chunks.toList().forEach { d ->
                d.forEach { item ->
                    if (item.waveDataUrl.isNotEmpty()){
                        data.add(item)
                    }
                }
            }
            if (data.isNotEmpty()) {
                // Each group of 10 is uploaded and then distributed before the next one starts.
                data.chunked(10).forEach { d ->
                    uploadHrData(hrRepository, d)
                    updateHrData(hrRepository, d, userId)
                }
            }
        } catch (e: Exception) {
            // failures are ignored; the remaining work is skipped
        }
    }

    private suspend fun uploadHrData(
        repository: Repository,
        list: List<HrData>
    ) {
        // Excepted member ids are neither sent nor saved.
        val uploadList =
            list.filter { !memberIdIsExcept(it.memberId) }
        if (uploadList.isEmpty()) {
            return
        }
        // On success with a list, every sent record is marked uploaded and gets the serviceId
        // matched by fileName, or 0.
        repository.uploadHeartRate(uploadList).also { res ->
            if (res is Response.Success) {
                res.data?.let { list ->
                    uploadList.forEach {
                        it.isUploaded = true
                        it.serviceId = list.find { i -> it.fileName == i.fileName }?.serviceId ?: 0
                    }
                }
            }
        }
        // Saved whatever the response was.
        repository.insertHrData(uploadList)
    }

    private suspend fun updateHrData(
        repository: Repository,
        list: List<HrData>,
        userId: String
    ) {
        // Same selection rule as for temperature: a serviceId, a real member id, not deleted and
        // not yet marked uploaded.
        val updateList =
            list.filter { it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted }
        val memberIds =
            updateList.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (updateList.isEmpty()) {
            return
        }
        memberIds.forEach { memberId ->
            val data = updateList.filter { it.memberId == memberId }
            val ids = data.map {
                it.serviceId.toInt()
            }
            // A success with data marks only this member's records; the first argument is the user
            // id the work was started with.
            repository.distributionHeartRate(userId, memberId, ids).also { res ->
                if (res is Response.Success && res.data != null) {
                    data.forEach { it.isUploaded = true }
                }
            }
            // Saves the whole selection on each pass, not just this member's records.
            repository.insertHrData(updateList)
        }
    }

    /**
     * Fetal-heart records: each record's sound file and data file go up together in one call, then
     * records that have a data URL are sent and distributed in groups of 10.
     */
    private suspend fun getBodyToneData(userId: String, users: List<UserData>?) {
        try {
            val toneDataList = repository.getBabyToneDataByUpload(userId)
            toneDataList.forEach {
                if (it.memberId.length > 10 && users != null) {
                    val findNew = users.find { e ->
                        it.memberId == e.startMemberId.toString()
                    }
                    if (findNew != null) {
                        it.memberId = findNew.memberId.toString()
                    }
                }
            }

            // Records left with a temporary id of more than 10 characters are skipped.
            val memberData = toneDataList.filter { it.memberId.length <= 10 }
            for (data in memberData) {
                // The sound file lives in the media folder as .wav and the data file in the host
                // folder as .dat, both named by fileName.
                val toneFile = File("${DirUtils.mDir}/${data.deviceType}/media//${data.fileName}.wav")
                val hostFile = File("${DirUtils.mDir}/${data.deviceType}/host//${data.fileName}.dat")
                val fileList = arrayListOf<File>()
                // Files are gathered only for records with no serviceId; soundFileUrl and
                // dataRecords each hold the URL of one file, so a file is sent only while its URL
                // is missing.
                if (data.serviceId <= 0) {
                    if (toneFile.exists() && data.soundFileUrl.isEmpty()) {
                        fileList.add(toneFile)
                    }
                    if (hostFile.exists() && data.dataRecords.isEmpty()) {
                        fileList.add(hostFile)
                    }

                }

                // Records with nothing to send skip the upload call but still take part in the
                // record stage if dataRecords is set.
                if (fileList.isEmpty()) {
                    continue
                }

                when (val fileResult = repository.fileUpload(fileList)) {
                    is Response.Success -> {
                        val fileNameMap = fileResult.data
                        fileNameMap?.forEach {
                            // Keys are the bare file names, e.g. "abc.wav" and "abc.dat" for
                            // fileName "abc"; a map may hold either, both or neither.
                            if (it[toneFile.name] != null) {
                                data.soundFileUrl = it[toneFile.name]!!
                            }
                            if (it[hostFile.name] != null) {
                                data.dataRecords = it[hostFile.name]!!
                            }
                        }
                        // Only this record is saved, and only after a successful call.
                        repository.insertBabyToneData(listOf(data))
                    }

                    else -> {
                    }
                }
            }

            // A record qualifies only once its data file has a URL; a sound URL alone is not
            // enough.
            val dataList = memberData.toList().filter { data -> data.dataRecords.isNotEmpty() }
            if (dataList.isEmpty()) {
                return
            }
            dataList.chunked(10).forEach {
                uploadBodyToneData(repository, it)
                updateBodyToneData(repository, it, userId)
            }
        } catch (e: Exception) {
            // errors during the upload are ignored
        }
    }

    /**
     * Sends one group of fetal-heart records, skipping excepted member ids, and saves the sent
     * records whatever the response; on success with a list each is marked uploaded and gets the
     * serviceId matching its fileName, or 0.
     */
    private suspend fun uploadBodyToneData(
        repository: Repository,
        list: List<BabyToneData>
    ) {
        val toneDataList = list.filter { data -> !memberIdIsExcept(data.memberId) }
        if (toneDataList.isEmpty()) {
            return
        }
        when (val uploadRes = repository.uploadFetalHeartData(toneDataList)) {
            is Response.Success -> {
                uploadRes.data?.let {
                    toneDataList.forEach { toneData ->
                        toneData.isUploaded = true
                        toneData.serviceId = it.find { res -> toneData.fileName == res.fileName }?.serviceId ?: 0
                    }
                }
            }
            else -> {}
        }
        //update the data
        repository.insertBabyToneData(toneDataList)
    }

    /**
     * Distributes records per member; here isDeleted is compared with 0 rather than read as a
     * flag.
     */
    private suspend fun updateBodyToneData(
        repository: Repository,
        list: List<BabyToneData>,
        userId: String
    ) {
        val toneDataList = list.filter {
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && it.isDeleted == 0
        }
        val members = toneDataList.map { data -> data.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (toneDataList.isEmpty()) {
            return
        }

        members.forEach { member ->
            val arr = toneDataList.filter { it.memberId == member }.map { it.serviceId.toInt() }
            // One call per distinct non-excepted member, with the serviceIds narrowed to Int.
            val updateRes = repository.distributionFetalHeart(userId, member, arr)
            if (updateRes is Response.Success && updateRes.data != null) {
                // Marks only this member's records, then the whole selection is saved on every
                // pass of the loop.
                toneDataList.filter { it.memberId == member }.forEach { data -> data.isUploaded = true }
            }
            //update the data
            repository.insertBabyToneData(toneDataList)
        }
    }


    // Uploads and updates blood lipids and blood sugar records, in batches of 100.
    private suspend fun getBloodLipidsData(userId: String, users: List<UserData>?) {
        // Blood-lipid records have no file stage: after the id mapping they are sent and
        // distributed in groups of 100.
        try {
            val dataList = repository.getBloodLipidsDataByUpload(userId)
            for (data in dataList) {
                if (data.memberId.length > 10) {
                    users?.let {
                        // The inner it is the UserData being tested; data is the record being
                        // remapped.
                        it.firstOrNull { it.startMemberId.toString() == data.memberId }?.let {
                            data.memberId = it.memberId.toString()
                        }
                    }
                }
            }
            // Each group is uploaded, then distributed, before the next begins; 250 records make
            // groups of 100, 100 and 50.
            dataList.filter {
                it.memberId.length <= 10
            }.chunked(100)
                .forEach {

                    uploadBloodLipidsData(repository, it)
                    updateBloodLipidsData(repository, it, userId)
                }
        } catch (e: Exception) {
            // Failures are ignored
        }

    }

    private suspend fun uploadBloodLipidsData(
        repository: Repository,
        dataList: List<BloodLipidsData>
    ) {
        // Extension-call form of the same exception check the other kinds use.
        val realList = dataList.filter { !it.memberId.memberIdIsExcept() }
        // The list is never null here, so this is a plain empty check; a group of only excepted
        // members sends and saves nothing.
        if (realList.isNullOrEmpty()) {
            return
        }
        val response = repository.uploadBloodLipidsData(realList)
        if (response is Response.Success) {
            val list = response.data
            if (list != null) {
                for (data in realList) {
                    data.isUploaded = true
                    // Matched by fileName; a record missing from the response gets serviceId 0L
                    // while still being marked uploaded.
                    data.serviceId = list.find { it.fileName == data.fileName }?.serviceId ?: 0L
                }
            }
        }

        // Saved after the call whether it succeeded or not.
        repository.insertBloodLipidsData(realList)

    }

    private suspend fun updateBloodLipidsData(
        repository: Repository,
        dataList: List<BloodLipidsData>,
        userId: String
    ) {
        // Same selection rule as the other kinds; here the empty check comes before the member ids
        // are built.
        val list =
            dataList.filter { it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted }
        if (list.isNullOrEmpty()) {
            return
        }
        val memberIds = list.map { it.memberId }.toSet().filter { !it.memberIdIsExcept() }
        for (memberId in memberIds) {
            val datas = list.filter { it.memberId == memberId }
            val serviceIds = datas.map { it.serviceId.toInt() }.toList()
            // Success with data marks only this member's records uploaded.
            val response = repository.distributionBloodLipidsData(userId, memberId, serviceIds)
            if (response is Response.Success && response.data != null) {
                for (data in datas) {
                    data.isUploaded = true
                }
            }
            // The whole selection is saved once per member.
            repository.insertBloodLipidsData(list)
        }
    }

    /**
     * Blood-sugar records follow the same path as blood lipids: id mapping, then groups of 100
     * sent and distributed in turn.
     */
    private suspend fun getBloodSugarData(userId: String, users: List<UserData>?) {
        try {
            val dataList = repository.getBloodSugarDataByUpload(userId)
            for (data in dataList) {
                if (data.memberId.length > 10) {
                    users?.let {
                        it.firstOrNull { it.startMemberId.toString() == data.memberId }?.let {
                            data.memberId = it.memberId.toString()
                        }
                    }
                }
            }
            dataList.filter {
                it.memberId.length <= 10
            }.chunked(100)
                .forEach {

                    uploadBloodSugarData(repository, it)
                    updateBloodSugarData(repository, it, userId)
                }
        } catch (e: Exception) {
            // Failures are ignored
        }

    }


    private suspend fun uploadBloodSugarData(repository: Repository, list: List<BloodSugarData>) {
        val uploadData = list.filter { !memberIdIsExcept(it.memberId) }
        if (uploadData.isEmpty()) return

        val result = repository.uploadBloodSugarData(uploadData)
        if (result is Response.Success) {
            (result.data as? List<BloodSugarData>)?.apply {
                uploadData.forEach {
                    it.isUploaded = true
                    // serviceId is taken from the first response entry with the same fileName, or
                    // 0L.
                    it.serviceId = firstOrNull { item -> item.fileName == it.fileName }?.serviceId ?: 0L
                }
            }
        }
        repository.insertBloodSugarData(uploadData)
    }

    private suspend fun updateBloodSugarData(
        repository: Repository,
        list: List<BloodSugarData>,
        userId: String
    ) {
        // Same selection rule as the other kinds.
        val distributeData = list.filter {
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        val memberList = distributeData.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (distributeData.isEmpty()) return

        for (memberId in memberList) {
            val update = distributeData.filter { it.memberId == memberId }.map {
                it.serviceId.toInt()
            }.toList()

            // One call per distinct non-excepted member, with serviceIds narrowed to Int.
            val result = repository.distributionBloodSugarData(
                userId,
                memberId,
                update
            )

            if (result is Response.Success && result.data != null) {
                distributeData.filter { it.memberId == memberId }.forEach {
                    it.isUploaded = true
                }
            }
            // Saves the whole selection after each member's call.
            repository.insertBloodSugarData(distributeData)
        }
    }

    /**
     * Blood-pressure records have no file stage; groups of 100 are sent one record per call and
     * then distributed.
     */
    private suspend fun getBpData(userId: String, users: List<UserData>?) {
        try {
            // This local shadows the property but is the same injected instance.
            val repository = getRepository()
            val bpList = repository.getBpDataByUpload(userId)
            // Map temporary member ids to the real member ids of the matching users
            bpList.forEach { bp ->
                if (bp.memberId.length > 10 && users != null) {
                    users.firstOrNull { bp.memberId == it.startMemberId.toString() }
                        ?.let { bp.memberId = it.memberId.toString() }
                }
            }
            bpList.filter { it.memberId.length <= 10 }.chunked(100).forEach {
                uploadBpData(getRepository(), it)
                updateBpData(getRepository(), it, userId)
            }
        } catch (e: Exception) {
            // Failures are ignored; the records stay pending for the next run
        }
    }

    /**
     * Unlike the other kinds, each record is sent in its own call.
     */
    private suspend fun uploadBpData(repository: Repository, list: List<BpData>) {
        val uploadData = list.filter { !memberIdIsExcept(it.memberId) }
        if (uploadData.isEmpty()) return

        uploadData.forEach { bp ->
            val result = repository.uploadBpData(bp)
            if (result is Response.Success) {
                (result.data as? BeBpResultUM)?.also {
                    bp.isUploaded = true
                    // The returned id is a string; an empty one leaves serviceId unchanged, and a
                    // non-numeric one makes toLong throw, which skips the save below and ends
                    // getBpData for this run.
                    if (it.id.isNotEmpty()) bp.serviceId = it.id.toLong()
                }
            }
        }
        // All non-excepted records of the group are saved after the per-record calls.
        repository.insertBpData(uploadData)
    }


    private suspend fun updateBpData(repository: Repository, bpList: List<BpData>,
                                     userId:String) {
        // Same selection rule as the other kinds.
        val insertList = bpList.filter {
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        if (insertList.isEmpty()) return
        val memberIdList = insertList.map {
            it.memberId
        }.toSet().filter { !memberIdIsExcept(it) }
        memberIdList.forEach { m ->
            val serviceIds = insertList.filter { it.memberId == m }
                .map { it.serviceId.toInt() }
            // The call may return null, which is handled like an error: nothing is marked.
            when (val response = repository.distributionBpData(userId, m, serviceIds)) {
                is Response.Success -> {
                    response.data?.let {
                        insertList.filter { data -> data.memberId == m }.forEach { data->
                            data.isUploaded = true
                        }
                    }
                }
                is Response.Error -> {}
                null -> {}
            }
            // The whole selection is saved after each member's call.
            repository.insertBpData(insertList)

        }
    }

    //region 监测数据处理
    /**
     * 更新监测列表
     * @param userId String
     * @param list List<UserData>?
     */
    private suspend fun getMonitorData(userId: String, list: List<UserData>?) {
        // Monitor clips: for each group of 100 the main .dat files and then the event .dat files
        // are uploaded, after which clips that have a main file URL are sent and distributed in
        // groups of 10.
        try{
            val monitors = repository.getMonitorDataByUpload(userId)
            monitors.forEach{
                // 处理membId有问题的数据
                if(it.memberId.length > 10) {
                    // A null user list leaves every temporary id as it is.
                    val user = list?.firstOrNull { u -> it.memberId == u.startMemberId.toString() }
                    if(user != null) {
                        it.memberId = user.memberId.toString()
                    }
                }

            }
            // Clips still holding a temporary id are not handled in this run.
            val clips = monitors.filter { it.memberId.length <= 10 }
            clips.chunked(100).forEach {
                // 上传文件
                val files = mutableListOf<File>()
                // A main file is queued only for clips without a serviceId whose file exists and
                // whose fileUrl is empty.
                it.forEach { data ->
                    if(data.serviceId <= 0) {
                        var path = DirUtils.mDir + "/${data.deviceType}/host/" +
                                "/${data.fileName}.dat"
                        val file = File(path)
                        if (file.exists() && data.fileUrl.isEmpty()) {
                            files.add(file)
                        }
                    }
                }
                if (files.isNotEmpty()) {
                    when (val fileResponse = repository.fileUpload(files)) {
                        is Response.Success -> {
                            fileResponse.data?.forEach { map ->
                                for (data in it) {
                                    val value = map["${data.fileName}.dat"]
                                    if (value != null) {
                                        data.fileUrl = value
                                    }
                                }
                            }
                            // Saved through updateBbClipData, and only after a successful upload.
                            repository.updateBbClipData(it)
                        }
                        is Response.Error -> {
                        }
                        null -> {}
                    }
                }
                // 上传EventData
                val eventFiles = mutableListOf<File>()
                // Event files are taken only from clips no longer recording that name an event
                // file and have no event URL yet.
                it.filter { clip ->
                    clip.isRecording == 0 && clip.eventFileName.isNotEmpty() &&
                            clip.eventFileUrl.isEmpty()
                }.forEach{data ->
                    if(data.serviceId <= 0) {
                        var path = DirUtils.mDir + "/${data.deviceType}/host/" +
                                "/${data.eventFileName}.dat"
                        val file = File(path)
                        if (file.exists()) {
                            eventFiles.add(file)
                        }
                    }
                }
                if(eventFiles.isNotEmpty()) {
                    when(val fileResponse = repository.fileUpload(eventFiles)) {
                        is Response.Success -> {
                            fileResponse.data?.forEach { map ->
                                for (data in it) {
                                    // Returned maps are keyed by eventFileName plus ".dat".
                                    val value = map["${data.eventFileName}.dat"]
                                    if (value != null) {
                                        data.eventFileUrl = value
                                    }
                                }
                            }
                            // The group is saved again after the event upload, now with whichever
                            // URLs it has.
                            repository.updateBbClipData(it)
                        }
                        is Response.Error -> {}
                        null -> {}
                    }
                }
            }
            // Same clips as clips, in the same order; only those with a main file URL go on, and
            // an event URL is not required.
            val updates = clips.chunked(100).flatten().filter{
                it.fileUrl.isNotEmpty()
            }
            updates.chunked(10).forEach{
                uploadMonitorData(repository, it)
                // Gets a mutable copy of the group; the clip objects are shared, so flags set by
                // uploadMonitorData are seen here.
                updateMonitorData(repository, it.toMutableList(), userId)
            }
        }catch (e: Exception) {
            // Errors are ignored
        }

    }

    //endregion


    private suspend fun uploadMonitorData(repository: Repository, list: List<BbClipData>) {
        // Clips of excepted members are neither sent nor saved.
        val filter = list.filter { !memberIdIsExcept(it.memberId) }
        if (filter.isEmpty()) return
        when (val it = repository.uploadMonitorData(filter)) {
            is Response.Success -> {
                val data = it.data
                if (data != null) {
                    for (item in filter) {
                        item.isUploaded = true
                        // Matched by fileName; every sent clip is marked uploaded and gets 0 if no
                        // entry matches.
                        val firstOrNull = data.firstOrNull { item.fileName == it.fileName }
                        item.serviceId = firstOrNull?.serviceId ?: 0
                    }

                }
            }

            else -> {
            }
        }
        repository.updateBbClipData(filter)
    }


    private suspend fun updateMonitorData(
        repository: Repository,
        list: MutableList<BbClipData>,
        userId: String
    ) {
        // Same selection rule as the other kinds; clips just marked uploaded are left out.
        val filter = list.filter {
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        val memberIds = filter.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (filter.isEmpty()) return
        for (memberId in memberIds) {
            // This local list of serviceIds shadows the parameter of the same name.
            val list = filter.filter { it.memberId == memberId }.map { it.serviceId.toInt() }
            val it = repository.distributionMonitorData(userId, memberId, list)
            when (it) {
                is Response.Success -> {
                    if (it.data != null) {
                        for (item in filter.filter { f -> f.memberId == memberId }) {
                            item.isUploaded = true
                        }
                    }
                }

                else -> {
                }
            }
            // The whole selection is saved after each member's call.
            repository.updateBbClipData(filter)
        }
    }


    /**
     * Daily ventilator statistics: for groups of 100 the files are uploaded to fill fileUrl, then
     * every record that has a URL is sent in its own call with the user id.
     */
    private suspend fun getVentilatorData(userId: String, users: List<UserData>?) {
        try {
            val repository = getRepository()
            // onEach maps temporary ids in place and passes the same records on, so the filter
            // below sees the new ids.
            val list = repository.getVentilatorDataByUnUpload(userId).onEach {
                if (it.memberId.length > 10 && users != null) {
                    val user = users.find { user -> "${user.startMemberId}" == it.memberId }
                    if (user != null) {
                        it.memberId = "${user.memberId}"
                    }
                }
            }.filter {
                it.memberId.length <= 10
            }.toMutableList()

            val chunked = list.chunked(100)
            for (item in chunked) {
                val files = mutableListOf<File>()
                for (it in item) {
                    if (it.serviceId <= 0) {
                        // Here fileName is used as is, with no ".dat" suffix added.
                        val file =
                            File(DirUtils.mDir + "/" + it.deviceType + "/host//" + it.fileName)
                        LogUtils.d("file  ${file.path}}")
                        if (file.exists() && it.fileUrl.isEmpty()) {
                            files.add(file)
                        }
                    }
                }
                // Groups with no files are skipped, but their records can still be sent below if
                // they already have a URL.
                if (files.isEmpty()) continue
                val it = repository.fileUpload(files)
                when (it) {
                    is Response.Success -> {
                        val data = it.data
                        if (data != null) {
                            for (data in data) {
                                for (bbdata in item) {
                                    // The map key is the plain fileName, matching the name used
                                    // for the path.
                                    val s = data[bbdata.fileName.toString()]
                                    if (s != null) {
                                        bbdata.fileUrl = s
                                    }
                                }

                            }
                        }
                        // The group is saved only after a successful file upload.
                        repository.updateVentilatorDataData(item)
                    }
                    else -> {}
                }
            }
            // Records are collected from all groups; those without a URL, such as ones whose file
            // is missing, are not sent.
            val flatten = chunked.flatten().filter { it.fileUrl.isNotEmpty() }
            if (flatten.isEmpty()) return
            for (data in flatten) {
                uploadVentilatorData(getRepository(), data, userId)
            }

        } catch (e: Exception) {
            // Here the failure is printed; the remaining records are still skipped.
            e.printStackTrace()
        }

    }


    private suspend fun uploadVentilatorData(
        repository: Repository,
        data: VentilatorStatisticsDailyData,
        mUserId: String
    ) {
        // Excepted member ids return before anything is sent or saved.
        if (memberIdIsExcept(data.memberId)){
            return
        }
        val response = repository.uploadVentilatorData(data, mUserId)
        if (response is Response.Success) {
            // Success with data marks the record uploaded and copies the returned serviceId.
            response.data?.let {
                data.isUploaded = true
                data.serviceId = it.serviceId
            }
        }
        // Saved whatever the response was.
        repository.updateVentilatorDataData(data)
    }

}

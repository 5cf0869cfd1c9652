/*
 * Runs as a WorkManager job that turns stored blood-oxygen records still marked unchecked into
 * sleep records. doWork loads the user's pending records and rejects those failing the
 * branch-code, membership-time or duration checks. For the rest it reads or downloads the raw .dat
 * file; analyzeFile reshapes it into 5-byte samples, and getSleepData clips the window to night
 * hours and runs sleep analysis, trying the repository first and the local AlgorithmUtil second.
 * createSleep then builds, scores and saves a SleepData. Each decided record ends in
 * updateBloodOxyData, which saves its new sleepCheckStatus locally and, when it has a server id,
 * remotely.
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
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.OxyBleFile
import com.welsanex.blepro.ble.data.OxyIIBleFile
import com.welsanex.utilpro.AlgorithmUtil
import com.welsanex.utilpro.data.output.SleepResult
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.LogUtil
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.realtime.InvalidValue
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.SleepAvailableCheckStatus
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepItem
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each record gets its own outcome status, so the worker reports success once the loop finishes
 * even if every record was rejected; it reports failure only when an exception escapes.
 */
class SleepCreateWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily through Koin on first use inside doWork.
     */
    val repository: Repository by inject()

    override suspend fun doWork(): Result {
        LogUtils.d("sleep, doWork")
        try {

            // The membership config is fetched only when none is cached; a non-Success response is
            // ignored and processing continues without it.
            if (MembershipServiceUtil.membershipPopup == null) {
                val response = repository.getMembershipCode()
                if (response is Response.Success<*>) {
                    val membershipResult = response.data as MembershipPopupConfig
                    MembershipServiceUtil.initMemberPopupConfig(membershipResult)
                }
            }

            LogUtils.d("sleep, doWork")

            val userId = LoginHelper.getUserId()
            // Only records whose sleepCheckStatus is still 0 are processed, and the file names
            // from the first query limit which records are loaded.
            val fileNameList = repository.getSleepDataFileName(userId)
            val bloodOxyList = repository.getSleepBoData(LoginHelper.getUserId(), fileNameList.orEmpty())
                .filter { it.sleepCheckStatus == 0 }
            bloodOxyList.forEach {
                //            需求要求必须在membership时间段内才可以
                LogUtils.d("sleep, doWork, has uncheck")

                // Suspends for 2 s before each record without blocking a thread, so n pending
                // records take at least 2n seconds.
                delay(2000)

                val supportedCode =
                    MembershipServiceUtil.isSupportedSleepBranchCode(it.branchCode)
                val inTimeFrame =
                    MembershipServiceUtil.checkDowntimeInMembershipTime(it.createTime)

                if (supportedCode && inTimeFrame) {   // 支持的设备和时间
                    // measureDuration is in seconds (getSleepData multiplies it by 1000), so
                    // anything under 3 hours is rejected here without touching the file.
                    if (it.measureDuration < 10800) {
                        it.sleepCheckStatus =
                            SleepAvailableCheckStatus.INVALID_DATA_WITH_MEASURE_FILE.status
                        LogUtils.e("sleepCheckStatus, 时长不满足")
                        updateBloodOxyData(it)

                    } else {
                        // A local file is analyzed directly; otherwise it is downloaded from
                        // originalFileUrl. With neither, nothing is written and the record keeps
                        // status 0, so the next run picks it up again.
                        val file = File(DirUtils.mDir + "/${it.deviceType}/host//" + it.fileName + ".dat")
                        if (file.exists()) {
                            analyzeFile(file, it)
                        } else if (it.originalFileUrl.isNotEmpty()) {
                            // Done starts analysis of the downloaded file. Every other emitted
                            // status marks the record DATA_ERROR_FOR_SLEEP and saves it.
                            UrlDownload.download(it.originalFileUrl, file).collect { status ->
                                if (status is DownloadStatus.Done) {
                                    analyzeFile(file, it)

                                } else {
                                    it.sleepCheckStatus =
                                        SleepAvailableCheckStatus.DATA_ERROR_FOR_SLEEP.status
                                    LogUtils.e("sleepCheckStatus, 没有血氧原始文件")
                                    updateBloodOxyData(it)

                                }
                            }

                        }
                    }
                } else {
                    // When both checks fail, the branch-code status wins over the time status.
                    if (!supportedCode) {
                        it.sleepCheckStatus =
                            SleepAvailableCheckStatus.INVALID_DATA_WITH_DATA_SOURCE_DEVICE.status
                        LogUtils.e("sleepCheckStatus，设备code不满足")
                    } else {
                        it.sleepCheckStatus =
                            SleepAvailableCheckStatus.INVALID_DATA_WITH_DATA_SOURCE_TIME.status
                        LogUtils.e("sleepCheckStatus，设备time不满足")
                    }
                    updateBloodOxyData(it)
                }

            }


            // The output data carries the result key with a null value on both success and
            // failure.
            return Result.success(workDataOf(result to null))


        } catch (e: Exception) {
            // Any exception stops the remaining records. Records already updated keep their new
            // status; the rest stay at 0 for the next run.
            e.printStackTrace()
            FirebaseUtil.reportException(e)
        }
        return Result.failure(workDataOf(result to null))
    }


    /**
     * Reads the whole file and normalizes it into one buffer of 5-byte samples (eachSize), which
     * getSleepData slices by sample index. An empty file is marked DATA_ERROR_FOR_SLEEP.
     */
    private suspend fun analyzeFile(file: File, oxyData: BloodOxyData) {
        LogUtils.d("analyzeFile, ${oxyData.serviceId}")
        val fileBuffer = file.readBytes()

        if (fileBuffer.isEmpty()) {
            oxyData.sleepCheckStatus = SleepAvailableCheckStatus.DATA_ERROR_FOR_SLEEP.status
            LogUtils.e("sleepCheckStatus, 没有血氧原始数据")
            updateBloodOxyData(oxyData)
            return
        }

        var sleepBuffer: ByteArray = fileBuffer

        // For device types 81 and 97, OxyIIBleFile parses the file, and each sample is packed as
        // spo2, pr, spo2 remind flag, motion and hr remind flag. For example, 2 parsed samples
        // give a 10-byte buffer.
        if (oxyData.deviceType == 81 || oxyData.deviceType == 97) {
            val oxy2 = OxyIIBleFile("", fileBuffer)
            val array = ByteArray(oxy2.spo2List.size * 5)
            oxy2.spo2List.forEachIndexed { index, it ->
                array[index * 5] = it.toByte()
                array[index * 5 + 1] = oxy2.prList[index].toByte()
                array[index * 5 + 2] = if (oxy2.remindsSpo2[index]) 1 else 0
                array[index * 5 + 3] = oxy2.motionList[index].toByte()
                array[index * 5 + 4] = if (oxy2.remindHrs[index]) 1 else 0
            }
            sleepBuffer = array.take(array.size).toByteArray()
        }else if(oxyData.deviceType == 82 || oxyData.deviceType == 98){
            // For types 82 and 98, 10 leading and 48 trailing bytes are dropped. Each remaining
            // byte pair fills the first two slots of a 5-byte group, and the other three slots are
            // zeroed. A 100-byte body therefore becomes 50 samples in 250 bytes.
            val eachBuf = fileBuffer.copyOfRange(10, fileBuffer.size - 48)
            val sb = ByteArray(eachBuf.size/2*5)
            var j = 0
            for (i in eachBuf.indices step 2) {
                sb[j*5] = eachBuf[i]
                sb[j*5+1] = eachBuf[i+1]
                sb[j*5+2] = 0
                sb[j*5+3] = 0
                sb[j*5+4] = 0
                j++
            }
            sleepBuffer = sb
        } else {
            // All other types only drop the exSize header. For example, a 540-byte file leaves 500
            // bytes, which is 100 samples.
            sleepBuffer =
                sleepBuffer.takeLast(sleepBuffer.size - exSize)
                    .toByteArray() // 去掉头40
        }

        // A positive stored interval is trusted. Otherwise getIntervalFromDeviceType derives it
        // from the device type and the raw file, not the reshaped buffer.
        val finalInterval = if (oxyData.interval > 0) {
            oxyData.interval
        } else {
            getIntervalFromDeviceType(
                oxyData,
                fileBuffer
            )
        }
        getSleepData(oxyData, sleepBuffer, finalInterval)
    }

    /**
     * exSize is the header length skipped for plain files, and eachSize is the byte width of one
     * sample everywhere in this class. Both are set at construction, before any analysis runs.
     */
    private val exSize = 40
    private val eachSize = 5

    /**
     * Clips the measurement to its night part, rejects windows under 3 hours, slices the matching
     * samples, and runs sleep analysis on pulse rate and motion.
     */
    private suspend fun getSleepData(oxyData: BloodOxyData, sleepBuf: ByteArray, interval: Int) {
        LogUtil.e(
            "sleepBuf = " + sleepBuf.size +
                    ", measureTime = " + oxyData.measureTime.toDateString() + ", " +
                    "measureDuration =  " + oxyData.measureDuration
        )
        // startTime and endTime are epoch milliseconds and may be moved below. start and end keep
        // the original bounds for the tests.
        var startTime = oxyData.measureTime // 这是开始采集的算法时间 (单位: ms)
        var endTime = oxyData.measureTime + oxyData.measureDuration * 1000

        LogUtil.e(
            "startTime = " + startTime +
                    ", endTime =  " + endTime
        )

        val start = DateTime(startTime)
        val end = DateTime(endTime)

        // All three bounds are offsets from the parsed start of the measurement's calendar day, so
        // they follow the day on which the measurement began.
        val dateStr = TimeUtils.getDateStrYmd(oxyData.measureTime, "yyyy-MM-dd", false)
        val dateStart = TimeUtils.timeTimeMillis(dateStr, "yyyy-MM-dd")
        val currentStart = dateStart + 36000000// 当天 10:00
        val currentEnd = dateStart + 72000000// 当天 20:00
        val nextEnd = dateStart + 122400000// 次日 10:00


        // Example: a recording from 11:00 to 19:00 lies fully inside the daytime band and is
        // rejected.
        if (start.millis > currentStart && end.millis < currentEnd) {// 测量时间在currentStart与currentEnd之间, 舍弃
            LogUtils.e("sleepCheckStatus, 不满足，在10-20点之间测量完成的数据")
            oxyData.sleepCheckStatus =
                SleepAvailableCheckStatus.INVALID_DATA_WITH_MEASURE_DURATION.status
            updateBloodOxyData(oxyData)
            return
        }

        // Example: 15:00 to 06:00 next day moves startTime to 20:00, giving a 10 h window.
        // Example: 02:00 to 12:00 moves endTime to 10:00, giving 8 h. Both inner tests read the
        // original start and end, not the updated values.
        if ((start.millis < currentEnd || end.millis > nextEnd) && end.millis > currentStart) {   // startTime与endTime 有包含在currentStart与currentEnd的区间, 那么currentEnd作为startTime
            if (currentStart + 1 <= start.millis && start.millis < currentEnd) {
                startTime = currentEnd
            }

            if(start.millis <= currentStart && end.millis > currentStart){
                endTime = currentStart
            }
        }
        LogUtil.e(
            "截取出来的符合需求规定的睡眠时间：" +
                    "startTime = " + startTime.toDateString() + ", " +
                    "endTime =  " + endTime.toDateString()
        )

        // The 3-hour minimum is checked again because clipping may have shortened the window.
        if ((endTime - startTime) < 10800000) {// < 3小时
            oxyData.sleepCheckStatus =
                SleepAvailableCheckStatus.INVALID_DATA_WITH_MEASURE_FILE.status
            LogUtils.e("sleepCheckStatus, 时长不满足")
            updateBloodOxyData(oxyData)
            return
        }
        // 数据拷贝
        val startPos = (startTime - oxyData.measureTime) / 1000 / interval
        // Sample positions count from measureTime. For example, a start moved 5 h later with
        // interval 4 gives startPos 4500 and startIndex 22500. A 10 h window adds 9000 samples, so
        // endIndex is 67500.
        val startIndex = startPos * eachSize    // 在数据中开始位置
        val duration = (endTime - startTime) / 1000
        val endIndex = startIndex + (duration / interval) * eachSize  //  在数据中的结束位置
        // An end past the buffer is clipped to the buffer length. A start beyond it means the file
        // holds too little data, and the record is rejected as short.
        val size =
            if (endIndex > sleepBuf.size) {
                sleepBuf.size.toLong()
            } else {
                endIndex
            }
        if (startIndex > size) {
            oxyData.sleepCheckStatus =
                SleepAvailableCheckStatus.INVALID_DATA_WITH_MEASURE_FILE.status
            LogUtils.e("sleepCheckStatus, 时长不满足")
            updateBloodOxyData(oxyData)
            return
        }
        LogUtil.e(
            "sleepBuf size = " + sleepBuf.size + "interval = " + interval + ", " +
                    "startIndex = " + startIndex + ", endIndex =" + size + ", duration = " + duration
        )
        // The slice keeps only the clipped window. It is analyzed here and later passed to the
        // split step and the upload insert.
        val data = sleepBuf.copyOfRange(startIndex.toInt(), size.toInt())

        val prList: IntArray
        val vectorList: IntArray
        val spo2List: IntArray

        // data.size / 5 drops any trailing partial sample. For OxyII types the motion value is
        // doubled before analysis.
        if (oxyData.deviceType == 81 || oxyData.deviceType == 97) {
            val list = List(data.size / 5) {
                EachDataOxyII(data.copyOfRange(it * 5, it * 5 + 5))
            }

            prList = list.map { it.pr }.toIntArray()
            vectorList = list.map { it.vector * 2 }.toIntArray()
            spo2List = list.map { it.spo2 }.toIntArray()
        } else {
            val list = List(data.size / 5) {
                OxyBleFile.EachData(data.copyOfRange(it * 5, it * 5 + 5))
            }

            prList = list.map { it.pr }.toIntArray()
            vectorList = list.map { it.vector }.toIntArray()
            spo2List = list.map { it.spo2 }.toIntArray()
        }

        // sleepType is 0 for device types 10, 11, 12, 15, 17, 60 and 97, and 1 for all others.
        val sleepType =
            if (oxyData.deviceType != 10 && oxyData.deviceType != 11 && oxyData.deviceType != 12 && oxyData.deviceType != 15 &&
                oxyData.deviceType != 60 &&
                oxyData.deviceType != 17 &&
                oxyData.deviceType != 97
            ) {
                1
            } else {
                0
            }

        // The motion flag passed to both algorithm paths is 1 when any sample has positive motion.
        val sportsNum = vectorList.any { it > 0 }

        // The window start is passed in epoch seconds.
        val res = repository.sleepAnalysis(
            prList,
            vectorList,
            if (sportsNum) 1 else 0,
            interval,
            sleepType,
            (startTime / 1000).toInt()
        )

        // A Success with null data ends here without any status update, so the record stays
        // unchecked. Any non-Success result falls back to the local algorithm, which must be
        // called in order: init, then main, then get result.
        if (res is Response.Success<*>) {
            (res.data as SleepResult?)?.let {
                createSleep(it, oxyData, interval, spo2List, prList, startTime, data)
            }
        } else {
            AlgorithmUtil.sleepAlgInit((startTime / 1000).toInt())

            AlgorithmUtil.sleepAlgMain(
                prList, vectorList, if (sportsNum) 1 else 0, interval, sleepType
            )

            val sleepResult: SleepResult = AlgorithmUtil.sleepAlgGetResult()

            createSleep(sleepResult, oxyData, interval, spo2List, prList, startTime, data)
        }

    }

    /**
     * Rejects results with under 3 hours of actual sleep. Otherwise it converts the result, copies
     * identity fields from the record, computes pulse-rate and SpO2 statistics, recomputes ODI and
     * the score, inserts the sleep, and marks the record qualified.
     */
    private suspend fun createSleep(
        it: SleepResult,
        oxyData: BloodOxyData,
        interval: Int,
        spo2List: IntArray,
        prList: IntArray,
        startTime: Long,
        data: ByteArray
    ) {
        if (it.sleepTime < 10800) {// 有效睡眠时间要大于3小时
            oxyData.sleepCheckStatus =
                SleepAvailableCheckStatus.INVALID_DATA_WITH_SLEEP_DURATION.status
            LogUtils.e("sleepCheckStatus, 时长不满足")
            updateBloodOxyData(oxyData)
            return
        }
        val sleepData = sleepResConvertToSleepData(it, interval)
        // 睡眠要补充的属性
        sleepData.deviceName = oxyData.deviceName
        sleepData.deviceMacAddress = oxyData.deviceMacAddress
        sleepData.userId = oxyData.userId
        sleepData.memberId = oxyData.memberId
        sleepData.deviceType = oxyData.deviceType
        sleepData.fileName = oxyData.fileName
        sleepData.measureTime = oxyData.measureTime    // 测量数据文件时间
        sleepData.createTime = oxyData.createTime  //  保存此文件的时间戳
        // measureDuration here is sleep plus awake seconds between falling asleep and waking, not
        // the file's recording length.
        sleepData.measureDuration = sleepData.sleepDuration + sleepData.awakeTime
        sleepData.deviceSn = oxyData.deviceSn
        sleepData.branchCode = oxyData.branchCode

        // Values inside the InvalidValue ranges are excluded. If every value is invalid, average()
        // is NaN and toInt() gives 0, and min and max fall back to 0.
        val prListSelected = prList.filter { pr ->
            pr !in InvalidValue.PR
        }
        val pr = prListSelected.average()

        sleepData.averagePr = pr.toInt()
        sleepData.minPr = prListSelected.minOrNull() ?: 0
        sleepData.maxPr = prListSelected.maxOrNull() ?: 0

        val spo2ListSelected = spo2List.filter { spo2 ->
            spo2 !in InvalidValue.SPO2
        }
        val spo2 = spo2ListSelected.average()

        sleepData.averageSpo2 = spo2.toInt()
        sleepData.lowestSpo2 = spo2ListSelected.minOrNull() ?: 0
        sleepData.maxSpo2 = spo2ListSelected.maxOrNull() ?: 0

        // The model comes from the device name, but types 81, 82, 97 and 98 use model 4 for the
        // ODI call.
        var model = DeviceTools.deviceNameToModel(oxyData.deviceName)

        // A null slice skips ODI and scoring, so odi and sleepScore are not set here, and the
        // sleep is still saved and marked qualified.
        val sleepByte = splitSleepStartToSleepEnd(sleepData, startTime, interval, data)

        // 再次计算血氧事件
        sleepByte?.let {
            // The ODI calculation and scoring run on the main dispatcher.
            withContext(Dispatchers.Main) {
                LogUtils.d("再送血氧算法 model = $model interval = $interval, sleepByte size = ${sleepByte.size}")
                model =
                    if (oxyData.deviceType != 81 && oxyData.deviceType != 82 && oxyData.deviceType != 97 && oxyData.deviceType != 98) model else 4
                val res = AlgorithmUtil.calculateOdi(model, interval, sleepByte)

                LogUtils.d("odiRes = ${res.odi4Index}")
                // 计算评分
                res?.let {
                    sleepData.odi = res.odi4Index
                    // 判断评分
                    val hour = TimeUtils.getDateForHours(sleepData.startSleep)
                    val startTime1 = sleepData.startSleep
                    val dateString1 = TimeUtils.getDateStrYmd(startTime1, "yyyy-MM-dd", false)
                    val start1 = TimeUtils.timeTimeMillis(dateString1, "yyyy-MM-dd")
                    // This onset score is 20 for hours 20 to 23. Otherwise it falls linearly with
                    // whole minutes since midnight: 00:00 gives 20, 02:00 gives (1 - 120/480) * 20
                    // = 15, and 08:00 gives 0.
                    val socre1 =
                        if (hour in 20..23) 20f else (1 - (Math.toIntExact((sleepData.startSleep - start1) / 1000) / 60) / 480.0f) * 20
                    // The duration score peaks at 60 for 480 minutes of sleep. For example, 420
                    // minutes gives (1 - 60/480) * 60 = 52.5.
                    val socre2 = (1 - (abs(((sleepData.sleepDuration / 60) - 480)) / 480.0f)) * 60
                    // The deep-sleep score peaks at 20 when deep sleep is 25 % of sleep minutes.
                    // For example, 20 % gives (1 - 5/25) * 20 = 16.
                    val socre3 =
                        (1 - (abs(((sleepData.deepTime / 60).toFloat() / (sleepData.sleepDuration / 60)) * 100 - 25) / 25.0f)) * 20

                    // The ODI bands give 100 below 5, 60 below 15, 30 below 30, and 10 from 30 up.
                    val socre4 =
                        if (sleepData.odi < 5) {
                            100
                        } else if (sleepData.odi < 15f) {
                            60
                        } else if (sleepData.odi < 30f) {
                            30
                        } else if (sleepData.odi >= 30f) {
                            10
                        } else {
                            0
                        }

                    // Example: 15 + 52.5 + 16 = 83.5. Half of that is 41.75, and adding half of
                    // 100 gives 91.75, which toInt truncates to 91.
                    val score = (socre1 + socre2 + socre3) * 0.5f + socre4 * 0.5f
                    sleepData.sleepScore = score.toInt()

                    LogUtils.e("入睡评分 = $socre1, 睡眠总时间评分 = $socre2, 深睡评分 = $socre3, socre4 = $socre4")
                    LogUtils.e("sleepScore = ${sleepData.sleepScore}")
                }
            }
        }

        // Saves the sleep with its clipped sample bytes and startSleep as a string. The record is
        // marked qualified only after this insert returns.
        repository.insertUploadSleepData(
            sleepData.deviceType,
            sleepData.startSleep.toString(),
            data,
            sleepData
        )

        oxyData.sleepCheckStatus = SleepAvailableCheckStatus.DATA_QUALIFIED.status
        LogUtils.e("sleepCheckStatus, 合格")
        updateBloodOxyData(oxyData)

    }

    /**
     * Run-length encodes sleepState into SleepItems. Example: with interval 4, states [1,1,2,2,2]
     * and onset F give (F s, 8 s, stage 1) and ((F + 8) s, 8 s, stage 2). States 4 and 5 never
     * close a segment, and the last sample is not counted in the final item's length.
     */
    private fun sleepResConvertToSleepData(result: SleepResult, interval: Int): SleepData {
        val fallingAsleep = result.fallingAsleep
        val awakeTime = result.awakeTime
        val items = arrayListOf<SleepItem>()
        var start = 0
        var preState = result.sleepState[0]
        result.sleepState.forEachIndexed { index, i ->
            // 新状态开始
            if ((preState != i || index == result.sleepState.size - 1) && i != 4 && i != 5) {
                items.add(
                    SleepItem(
                        (fallingAsleep + start * interval) * 1000L,
                        (index - start) * interval,
                        preState
                    )
                )
                start = index
                preState = i
            }
        }
        // Start and end are converted from seconds to milliseconds. awakeTime is the span from
        // falling asleep to waking minus actual sleep.
        val sleep = SleepData(
            startSleep = fallingAsleep * 1000L,// 入睡时间
            endSleep = awakeTime * 1000L,
            wakingTimes = result.awakeCnt,
            awakeTime = awakeTime - fallingAsleep - result.sleepTime,
            remTime = result.remTime,
            deepTime = result.deepTime,
            lightTime = result.lightTime,
            sleepDuration = result.sleepTime,
            sleepItems = items, sleepTags = emptyList(),
        )
        // The interval is stored so the sample-based items can be read back.
        sleep.dataSampleInterval = interval

        LogUtil.e(
            "总睡眠时间(单位: s)：" + sleep.sleepDuration +
                    " 深睡时间 (单位: s)：" + sleep.deepTime +
                    " 浅睡时间(单位:s)：" + sleep.lightTime +
                    " 快速眼动时间(单位: s)：" + sleep.remTime +
                    " 入睡时间点 (时间戳)：" + sleep.startSleep +
                    " 出睡时间点(时间戳)：" + sleep.endSleep +
                    " 清醒次数：" + sleep.wakingTimes +
                    " 清醒时长：" + sleep.awakeTime +
                    " 睡眠评分：" + sleep.sleepScore +
                    " item size：" + items.size + " "
        )
        return sleep
    }

    /**
     * 保存血氧数据, 并同步睡眠检查状态到服务端
     */
    private suspend fun updateBloodOxyData(bloodOxyData: BloodOxyData) {
        // The record is always saved locally. Server sync is skipped when serviceId is not
        // positive.
        repository.insertBloodOxyData(bloodOxyData)
        if (bloodOxyData.serviceId <= 0) {
            return
        }
        repository.updateOxygenData(
           bloodOxyData.serviceId.toInt(), bloodOxyData.sleepCheckStatus
        )
    }

    /**
     * Offsets count from startTime, which is where the clipped slice begins. Example: with
     * interval 4, onset 1 h in and 7 h of sleep give the range 4500 to 36000. An out-of-range
     * slice is caught and reported, and null is returned.
     */
    private fun splitSleepStartToSleepEnd(
        sleepData: SleepData,
        startTime: Long,
        interval: Int,
        splitData: ByteArray
    ): ByteArray? {
        val startIndex = ((((sleepData.startSleep - startTime) / 1000).toInt() / interval)) * eachSize
        val duration = (((sleepData.endSleep - sleepData.startSleep) / 1000).toInt())
        val endIndex =
            startIndex + (duration / interval) * eachSize

        LogUtils.e("startTime = $startTime, sleepSize：${splitData.size}")
        LogUtils.e("入睡时间：${sleepData.startSleep}, 出睡时间：${sleepData.endSleep}, duration = ${duration}, interval = $interval")
        LogUtils.e("startIndex = $startIndex, endIndex = $endIndex")
        try {
            return splitData.copyOfRange(startIndex, endIndex)

        } catch (e: Exception) {
            LogUtils.e("截取入睡时间到出睡时间数据数值异常")
            e.printStackTrace()
            FirebaseUtil.reportException(e)
        }
        return null
    }

    /**
     * Only called when the stored interval is not positive. Unknown device types default to 1.
     */
    private fun getIntervalFromDeviceType(oxyData: BloodOxyData, fileBuffer: ByteArray): Int {
        LogUtils.e("getIntervalFromDeviceType")
        val interval = when {
            oxyData.deviceType == 24
                    || oxyData.deviceType == 29
                    || oxyData.deviceType == 30
                    || (oxyData.deviceType in 10..22)
                    || (oxyData.deviceType in 57..60) -> {
                // The interval is measureDuration divided by the parsed sample count; for example,
                // 28800 s over 7200 samples gives 4. Only 1, 2 or 4 are accepted. Otherwise the
                // branch-code check returns 1, type 11 gets 2, and all others get 4.
                val oxy = OxyBleFile(fileBuffer)
                val duration = oxyData.measureDuration
                val calInterval = duration / oxy.data.size
                when (calInterval) {
                    1 -> calInterval
                    2 -> calInterval
                    4 -> calInterval
                    else -> {
                        when {
                            BranchCodeUtil.isApnimedO2Ring(oxyData.branchCode) -> 1
                            oxyData.deviceType == 11 -> 2
                            else -> 4
                        }
                    }
                }

            }

            oxyData.deviceType == 97
                    || oxyData.deviceType == 98
                    || (oxyData.deviceType in 81..83) -> {
                // interval为0时从文件中解析并保存
                if (oxyData.interval == 0) {
                    val oxy2 = OxyIIBleFile(oxyData.fileName, fileBuffer)
                    oxyData.interval = oxy2.interval
                }
                oxyData.interval
            }

            else -> 1
        }
        return interval
    }

    companion object {
        private lateinit var id: UUID
        /**
         * Builds a one-time request with linear backoff starting at 5 hours. REPLACE cancels any
         * unfinished instance under the same unique name. The id is kept so stop can cancel it,
         * and it is also used to return the LiveData of this run.
         */
        fun run(context: Context): LiveData<WorkInfo> {
            val work =
                OneTimeWorkRequestBuilder<SleepCreateWorker>().setBackoffCriteria(
                    BackoffPolicy.LINEAR, 5L * 60 * 60 * 1000, TimeUnit.MILLISECONDS
                ).build()
            id = work.id
            WorkManager.getInstance(context)
                .enqueueUniqueWork("SleepCreateWorker", ExistingWorkPolicy.REPLACE, work)
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            // Does nothing if run has not been called in this process, because the id is held only
            // in memory.
            if (::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
        /**
         * The key written into the worker's output data.
         */
        const val result = "result"
    }
}

/*
 * Turns a raw blood-oxygen recording into a night's sleep summary and writes that summary only to
 * the log. doWork calls testSleepUrl, which reuses or downloads the file, and testToBuild parses
 * it into a BloodOxyData record. analyzeFile then packs the samples into 5-byte records.
 * getSleepData trims those records to a night window and gets a SleepResult from the repository,
 * or from the local algorithm when that call fails. createSleep adds pulse and SpO2 statistics,
 * ODI and a score. The companion object enqueues the worker as unique work and keeps its id so
 * stop can cancel it.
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
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToOxyBloodData
import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.InvalidValue
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepItem
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Runs under WorkManager as a coroutine worker, and implements KoinComponent so that inject() can
 * resolve the repository.
 */
class SleepCreateTestWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Every download and analysis step suspends inside this call, because each flow collect waits
     * for its flow to finish. Any exception is logged and reported, then turned into failure.
     * Success and failure both put the "result" key with a null value.
     */
    override suspend fun doWork(): Result {
        return try {
            LogUtils.d("sleep, doWork")
            testSleepUrl(
                "https://storage.example/data/file/sample.dat",
                11,
                175,
                "8888333"
            )

            Result.success(workDataOf(result to null))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseUtil.crashErrorLog(this::class.java, e)
            Result.failure(workDataOf(result to null))
        }
    }

    /**
     * Resolved lazily by Koin on first use, which happens in testSleep or testToBuild.
     */
    private val repository: Repository by inject()
    /**
     * Used only by the default branch of analyzeFile: takeLast(size - 40) keeps everything after
     * the header. A file shorter than 40 bytes gives a negative count, and takeLast then throws.
     */
    private val exSize = 40  // 解析时跳过文件开头的字节数
    /**
     * getSleepData uses this for index math and record slicing. splitSleepStartToSleepEnd
     * hard-codes 5, so the two must stay equal.
     */
    private val eachSize = 5    // 每一组血氧数据和PR数据共占5个字节
    /**
     * The pr, move and spo2 arrays are built before this flag is read. Setting it false therefore
     * only changes the buffer handed to createSleep.
     */
    private val needSplit = true // 是否只传入时间范围内的数据

    /**
     * Looks up one stored record of the current user by a fixed file name. It goes on only if both
     * the branch-code check and the membership-time check pass and the record lasts at least three
     * hours. It then analyzes the cached local file, or downloads it to that same path first.
     */
    suspend fun testSleep() {
        val currentUserId = LoginHelper.getUserId()
        repository.getBloodOxyDataByFileName(currentUserId, "20240821001330")
            ?.let { oxyData ->
                // 判断设备是否符合要求
                val codeStatus = MembershipServiceUtil.isSupportedSleepBranchCode(oxyData.branchCode)

                // 判断测量时间是否在会员期限内
                val checkTimeStatus =
                    MembershipServiceUtil.checkDowntimeInMembershipTime(oxyData.createTime)

                // When a check fails, the else branch logs only the first failing reason, testing
                // the device code before the membership time.
                if (codeStatus && checkTimeStatus) {
                    // 判断测量数据是否达到3h标准
                    if (oxyData.measureDuration < 3 * 3600) {
                        // measureDuration is in seconds, so the limit is 10800 s.
                        LogUtils.e("sleepCheckStatus, 时长不满足")
                    } else {
                        //获取本地血氧文件
                        val localSpo2File =
                            File("${DirUtils.mDir}/${oxyData.deviceType}/host//${oxyData.fileName}.dat")
                        // 如果本地文件存在就直接分析该文件
                        if (localSpo2File.exists()) {
                            analyzeFile(localSpo2File, oxyData)
                        } else {
                            //本地文件不存在就去获取原始血氧文件
                            if (oxyData.originalFileUrl.isNotEmpty()) { // 存在血氧文件地址
                                // The download targets the same path that was checked above, so a
                                // later run finds the file locally. Every status other than Done
                                // logs the missing-file message, so analysis runs only on Done.
                                UrlDownload.download(oxyData.originalFileUrl, localSpo2File)
                                    .collect { downloadStatus ->
                                        if (downloadStatus is DownloadStatus.Done) {
                                            analyzeFile(localSpo2File, oxyData)
                                        } else {
                                            LogUtils.e("sleepCheckStatus, 没有血氧原始文件")
                                        }
                                    }
                            }
                        }
                    }
                } else {
                    if (!codeStatus) {
                        LogUtils.e("sleepCheckStatus，设备code不满足")
                    } else {
                        LogUtils.e("sleepCheckStatus，会员time不满足")
                    }
                }
            }
    }

    /**
     * Does the same cache-or-download as testSleep, but under a "test" folder and with no
     * membership or duration checks. It passes deviceType and model through to the parser.
     */
    suspend fun testSleepUrl(url: String, deviceType: Int, model: Int, filename: String) {
        //获取本地血氧文件
        val localSpo2File = File("${DirUtils.mDir}/test/host//${filename}.dat")
        // 如果本地文件存在就直接分析该文件
        if (localSpo2File.exists()) {
            testToBuild(localSpo2File, deviceType, model)
        } else {
            UrlDownload.download(url, localSpo2File)
                .collect { downloadStatus ->
                    if (downloadStatus is DownloadStatus.Done) {
                        testToBuild(localSpo2File, deviceType, model)
                    } else {
                        LogUtils.e("sleepCheckStatus, 没有血氧原始文件")
                    }
                }
        }
    }

    /**
     * Analysis runs again for each non-null member the flow emits, and null emissions are skipped.
     * The model decides whether the bytes are parsed as OxyIIBleFile or OxyBleFile. Either result
     * is converted to BloodOxyData with a fixed "test 0000" DeviceInfo.
     */
    private suspend fun testToBuild(file: File, deviceType: Int, model: Int) {
        repository.getCurMember(LoginHelper.getUserId()).collect { userData ->
            userData?.let { data ->
                if (BleControl.isOxyII(model)) {
                    analyzeFile(
                        file,
                        convertToOxyBloodData(
                            OxyIIBleFile(file.name, file.readBytes()), file.name,
                            DeviceInfo("test 0000", deviceType), data
                        )
                    )
                } else {
                    analyzeFile(
                        file,
                        convertToOxyBloodData(
                            OxyBleFile(file.readBytes()), file.name,
                            DeviceInfo("test 0000", deviceType), data
                        )
                    )
                }
            }
        }
    }

    /**
     * Whatever the device type, the result is a flat buffer of 5-byte records. The sampling
     * interval is chosen afterwards, and both are handed to getSleepData.
     */
    private suspend fun analyzeFile(sourcefile: File, oxyData: BloodOxyData) {
        LogUtils.e("oxyData = $oxyData")
        val bloodData = sourcefile.readBytes()

        if (bloodData.isEmpty()) {
            LogUtils.e("sleepCheckStatus, 没有血氧原始数据")
            return
        }

        // 带回的原始血氧数据，转换成每组5个字节的格式
        val originalSpo2Data: ByteArray = when (oxyData.deviceType) {
            // Packs each parsed sample as spo2, pr, spo2-remind flag, motion, hr-remind flag. The
            // pr, motion and remind lists are read at the same index, so they must be at least as
            // long as spo2List.
            81, 97 -> {
                val fileData = OxyIIBleFile("", bloodData)
                val buf = ByteArray(fileData.spo2List.size * 5)
                fileData.spo2List.forEachIndexed { index, i ->
                    buf[index * 5] = i.toByte()
                    buf[index * 5 + 1] = fileData.prList[index].toByte()
                    buf[index * 5 + 2] = if (fileData.remindsSpo2[index]) 1 else 0
                    buf[index * 5 + 3] = fileData.motionList[index].toByte()
                    buf[index * 5 + 4] = if (fileData.remindHrs[index]) 1 else 0
                }
                buf
            }

            82, 98, 83 -> {
                // Drops 10 leading and 48 trailing bytes and reads the rest as spo2/pr byte pairs.
                // For example, a 1058-byte file leaves 1000 bytes, which gives 500 records in 2500
                // bytes. A file under 58 bytes makes copyOfRange throw.
                val fileData: ByteArray = bloodData.copyOfRange(10, bloodData.size - 48)
                ByteArray((fileData.size / 2) * 5).also { spo2Data ->
                    var rawIndex = 0
                    for (i in 0 until fileData.size step 2) {
                        spo2Data[5 * rawIndex] = fileData[i]
                        spo2Data[1 + 5 * rawIndex] = fileData[1 + i]
                        // The motion and flag bytes are zero for these types. getSleepData also
                        // gives them an empty move array.
                        spo2Data[2 + 5 * rawIndex] = 0
                        spo2Data[3 + 5 * rawIndex] = 0
                        spo2Data[4 + 5 * rawIndex] = 0
                        rawIndex++
                    }
                }
            }

            else -> {
                // Here the file body after the header is taken to be 5-byte records already. For
                // example, 540 bytes leave 500 bytes, which is 100 records.
                bloodData.takeLast(bloodData.size - exSize).toByteArray()
            }
        }

        // A stored positive interval wins. Otherwise it is derived from the device type and the
        // file bytes, and that call may also write the value back into oxyData.
        val interval = if (oxyData.interval > 0) {
            oxyData.interval
        } else {
            getIntervalFromDeviceType(oxyData, bloodData)
        }

        getSleepData(oxyData, originalSpo2Data, interval)

    }

    /**
     * Clips the recording to a night window measured from the start of the recording's calendar
     * day. It converts the window to byte offsets in sleepBuf and decodes the per-sample arrays.
     * It then runs the sleep analysis and passes the result to createSleep.
     */
    private suspend fun getSleepData(
        oxyData: BloodOxyData,
        sleepBuf: ByteArray,
        interval: Int
    ) {
        LogUtils.e("sleepBuf = ${sleepBuf.size}, measureTime = ${oxyData.measureTime.toDateString()}, measureDuration =  ${oxyData.measureDuration} interval = $interval")
        //原 measureTime 和 measureDuration
        var startTime = oxyData.measureTime
        // measureTime is in milliseconds and measureDuration in seconds, hence the factor of 1000.
        var endTime = oxyData.measureTime + oxyData.measureDuration * 1000
        LogUtils.e("startTime = $startTime, endTime =  $endTime")

        //转成DateTime方便比较
        val startDate = DateTime(startTime)
        val endDate = DateTime(endTime)

        //取测量时间的年月日，然后分别加10h，20h，34h后转换为时间戳
        val dateStr =
            TimeUtils.getDateStrYmd(oxyData.measureTime, "yyyy-MM-dd", false)
        // This is the start of the measurement's day as TimeUtils parses it back. The three limits
        // that follow are 10:00 and 20:00 of that same day and 10:00 of the next day, whatever
        // their names say.
        val baseMillis = TimeUtils.timeTimeMillis(dateStr, "yyyy-MM-dd")
        val todayAt10AM =
            baseMillis + (10 * 60 * 60 * 1000)//当天10点
        val tomorrowAt8PM =
            baseMillis + (20 * 60 * 60 * 1000)//当天20点
        val tomorrowAt10AM =
            baseMillis + (34 * 60 * 60 * 1000)//第二天10点

        // Rejects recordings that lie wholly inside 10:00–20:00 of that day. For example,
        // 11:00–15:00 returns here.
        if (startDate.millis > todayAt10AM && endDate.millis < tomorrowAt8PM) {
            LogUtils.e("sleepCheckStatus, 不满足，在10-20点之间测量完成的数据")
            return
        } else if ((startDate.millis < tomorrowAt8PM || endDate.millis > tomorrowAt10AM) && endDate.millis > todayAt10AM) {
            // For example, 15:00 to 02:00 next day moves the start to 20:00, leaving 6 h.
            if (startDate.millis >= (todayAt10AM + 1) && startDate.millis < tomorrowAt8PM) {
                //原始测量时间开始时间戳 大于 10点 且 小于 20点，说明在10-20点开始测量的数据，开始时间设置成当天的20点
                startTime = tomorrowAt8PM
            }
            // For example, 06:00–14:00 has its end cut to 10:00, leaving 4 h.
            if (startDate.millis <= todayAt10AM && endDate.millis > todayAt10AM) {
                //原始测量开始时间戳 小于等于 10:00 且 结束测量时间戳 大于 10点，说明是从10点之前开始测量，以10点为结束测量时间
                endTime = todayAt10AM
            }
        }

        LogUtils.e(
            "截取出来的符合需求规定的睡眠时间：startTime = ${
                startTime.toDateString()
            }, endTime =  ${endTime.toDateString()}"
        )

        // Checked after clipping. Three hours is 10,800,000 ms.
        if (endTime - startTime < 3 * 3600 * 1000) {
            LogUtils.e("sleepCheckStatus, 时长不满足")
            return
        }

        // 获取睡眠时间范围内的数据下标
        val startIndex =
            (((startTime - oxyData.measureTime) / 1000) / interval) * eachSize   //计算符合时间规则的入睡时间起始下标

        // Continuing the example, a 6 h window gives 21600/4 = 5400, and 5400×5 + 22500 = 49500.
        var endIndex =
            (((endTime - startTime) / 1000) / interval) * eachSize + startIndex //计算符合时间规则的起醒时间结束下标


        // Only the end is clamped. A start past the buffer ends up greater than the clamped end
        // and is rejected just below.
        if (endIndex > sleepBuf.size) {
            endIndex = sleepBuf.size.toLong()
        }
        if (startIndex > endIndex) {
            LogUtils.e("sleepCheckStatus, 时长不满足")
            return
        }

        LogUtils.e(
            "sleepBuf size = ${sleepBuf.size}" +
                    "interval = ${interval}, startIndex = $startIndex, endIndex =${endIndex}, duration = ${(endTime - startTime) / 1000}"
        )

        // 运算法需要的data数据只去控制时间范围之内的
        var splitBuf = sleepBuf.copyOfRange(startIndex.toInt(), endIndex.toInt())

        val prArray: IntArray
        val spo2Array: IntArray
        val moveArray: IntArray
        when (oxyData.deviceType) {
            81, 97 -> {
                val dataList = ArrayList<EachDataOxyII>()
                for (i in 0 until (splitBuf.size / eachSize)) {
                    dataList.add(EachDataOxyII(splitBuf.copyOfRange(i * eachSize, i * eachSize + eachSize)))
                }
                prArray = dataList.map { it.pr }.toIntArray()
                // Motion for these types is doubled before it reaches the algorithms.
                moveArray = dataList.map { it.vector * 2 }.toIntArray()
                spo2Array = dataList.map { it.spo2 }.toIntArray()
            }

            82, 98, 83 -> {
                val dataList = ArrayList<EachDataPf10II>()
                for (i in 0 until (splitBuf.size / eachSize)) {
                    dataList.add(EachDataPf10II(splitBuf.copyOfRange(i * eachSize, i * eachSize + eachSize)))
                }
                prArray = dataList.map { it.pr }.toIntArray()
                // These types carry no motion, so hasVector is false for them.
                moveArray = intArrayOf()
                spo2Array = dataList.map { it.spo2 }.toIntArray()
            }

            else -> {
                val dataList = ArrayList<OxyBleFile.EachData>()
                for (i in 0 until (splitBuf.size / eachSize)) {
                    dataList.add(
                        OxyBleFile.EachData(
                            splitBuf.copyOfRange(
                                i * eachSize,
                                i * eachSize + eachSize
                            )
                        )
                    )
                }
                prArray = dataList.map { it.pr }.toIntArray()
                moveArray = dataList.map { it.vector }.toIntArray()
                spo2Array = dataList.map { it.spo2 }.toIntArray()
            }
        }
        // 以下设备类型给算法传0，其余传1
        val needUploadAgePrams = when (oxyData.deviceType) {
            10, 11, 12, 15, 60, 17 -> false
            else -> true
        }
        // Becomes the algorithms' motion flag: 1 when any sample has positive motion.
        val hasVector = moveArray.any { vector -> vector > 0 }

        val baseTimeZone = 1000L //单位 毫秒（millsSecond）
        // Despite its name, this holds the clipped startTime in whole seconds, and it is passed to
        // both the remote and the local algorithm.
        val timeZoneOffset =
            (startTime / baseTimeZone).toInt() //毫秒除以1000所得的时间

        // When the flag is true this branch does nothing, so splitBuf keeps the clipped range.
        if (needSplit) {
        } else {
            LogUtils.d("送入整条血氧数据")
            splitBuf = sleepBuf
        }

        LogUtils.d("送算法的prList = ${prArray.joinToString(",")}")
        LogUtils.d("送算法的moveList = ${moveArray.joinToString(",")}")
        // Only Response.Success counts as success. Success with null data ends quietly, with no
        // local fallback and no createSleep.
        val sleepResult = repository.sleepAnalysis(
            prArray,
            moveArray,
            if (hasVector) 1 else 0,
            interval,
            if (needUploadAgePrams) 1 else 0,
            timeZoneOffset
        )
        when (sleepResult) {
            is Response.Success -> {
                sleepResult.data?.let {
                    createSleep(
                        it, oxyData, interval, spo2Array, prArray, startTime, splitBuf
                    )
                }
            }

            else -> {
                //网络睡眠算法分析失败时，走本地睡眠算法
                LogUtils.e("网络睡眠算法失败，走本地算法")
                // The local path logs an event and then calls init with the start seconds, then
                // main with the same inputs as the remote call, then reads the result, in that
                // order.
                FirebaseUtil.callSleepAlgorithmEvent(
                    oxyData.userId, oxyData.memberId, oxyData.measureTime
                )
                AlgorithmUtil.sleepAlgInit(timeZoneOffset)
                AlgorithmUtil.sleepAlgMain(
                    prArray,
                    moveArray,
                    if (hasVector) 1 else 0,
                    interval,
                    if (needUploadAgePrams) 1 else 0
                )
                val localSleepResult = AlgorithmUtil.sleepAlgGetResult()
                createSleep(
                    localSleepResult,
                    oxyData,
                    interval,
                    spo2Array,
                    prArray,
                    startTime,
                    splitBuf
                )
            }
        }
    }

    /**
     * For the first group of types, the interval is the duration divided by the record count. Only
     * 1, 2 or 4 s is accepted, and anything else falls back as coded. For example, 28800 s over
     * 7200 records gives 4, while 28800 over 9600 gives 3, which falls back to 2 for type 11,
     * otherwise to 4, or to 1 when the branch-code check matches.
     */
    private fun getIntervalFromDeviceType(
        oxyData: BloodOxyData,
        originalData: ByteArray
    ): Int {
        LogUtils.e("getIntervalFromDeviceType")
        return when (oxyData.deviceType) {
            24, 29, 30, in 10..22, in 57..60 -> {
                val bleFile =
                    OxyBleFile(originalData)
                var measureInterval =
                    oxyData.measureDuration / bleFile.data.size //计算血氧数据的采样间隔
                measureInterval = when (measureInterval) {
                    1, 2, 4 -> measureInterval
                    else -> if (!BranchCodeUtil.isApnimedO2Ring(oxyData.branchCode)) {
                        if (oxyData.deviceType == 11) 2 else 4
                    } else {
                        1
                    }
                }
                measureInterval
            }

            // analyzeFile calls this only when the stored interval is not positive. With interval
            // 0, the value parsed from the file is written into the caller's oxyData, which stays
            // changed afterwards.
            81, 97, 82, 98, 83 -> {
                if (oxyData.interval == 0) {
                    oxyData.interval = OxyIIBleFile(oxyData.fileName, originalData).interval
                }
                oxyData.interval   // 血氧文件的读取间隔
            }

            else -> {
                // Any other type is treated as one sample per second.
                1
            }
        }
    }

    /**
     * Rejects results with under 3 h of sleep, counted in seconds. It then builds SleepData and
     * copies identity fields from oxyData. Pulse and SpO2 statistics follow, and ODI and the score
     * are filled in only when the sleep slice can be cut.
     */
    private suspend fun createSleep(
        sleepResult: SleepResult,
        oxyData: BloodOxyData,
        interval: Int,
        spo2: IntArray,
        pr: IntArray,
        startTime: Long,
        splitBuf: ByteArray
    ) {
        //睡眠总时长不足3小时则不处理
        if (sleepResult.sleepTime < 3 * 3600) {
            LogUtils.e("sleepCheckStatus, 时长不满足")
            return
        }
        val sleepData = sleepResConvertToSleepData(sleepResult, interval)
        sleepData.apply {
            deviceName = oxyData.deviceName
            deviceMacAddress = oxyData.deviceMacAddress
            userId = oxyData.userId
            memberId = oxyData.memberId
            deviceType = oxyData.deviceType
            fileName = oxyData.fileName
            measureTime = oxyData.measureTime
            createTime = oxyData.createTime
            // Given how awakeTime is set in the converter, this equals endSleep minus startSleep
            // in seconds.
            measureDuration = sleepDuration + awakeTime
            deviceSn = oxyData.deviceSn
            branchCode = oxyData.branchCode
        }

        //计算当前睡眠结果中的pr值，平均值、最大值、最小值
        val validPrList =
            pr.filter { !InvalidValue.PR.contains(it) && it > 30 && it < 254 } // 过滤掉无效值数据再计算
        LogUtils.d("pr filter invalid = ${validPrList.joinToString(",")}")
        sleepData.averagePr = validPrList.average().toInt()
        sleepData.minPr = validPrList.minOrNull() ?: 0
        sleepData.maxPr = validPrList.maxOrNull() ?: 0

        //计算当前睡眠结果中的血氧值，平均值、最大值、最小值
        val validSpo2List = spo2.filter { !InvalidValue.SPO2.contains(it) } // 过滤掉无效值数据再计算
        sleepData.averageSpo2 = validSpo2List.average().toInt()
        sleepData.lowestSpo2 = validSpo2List.minOrNull() ?: 0
        sleepData.maxSpo2 = validSpo2List.maxOrNull() ?: 0

        //截取入睡到出睡的血氧数据计算ODI，再计算睡眠评分
        var model = DeviceTools.deviceNameToModel(oxyData.deviceName)
        // A null slice skips ODI and scoring, so those fields keep their defaults, and the result
        // is still logged as passing.
        splitSleepStartToSleepEnd(sleepData, startTime, interval, splitBuf)?.let {
            withContext(Dispatchers.Main) {
                LogUtils.d("再送血氧算法 model = $model interval = $interval, sleepByte size = ${it.size}")
                when (oxyData.deviceType) {
                    81, 82, 97, 98 -> {
                        model = 4
                    }

                    else -> {
                        //do nothing
                    }
                }
                AlgorithmUtil.calculateOdi(model, interval, it).apply {
                    LogUtils.d("odiRes = ${this.odi4Index}")
                    this?.let {
                        sleepData.odi = this.odi4Index  //计算当天的ODI

                        //睡眠评分
                        //1.入睡评分
                        val sleepHour = TimeUtils.getDateForHours(sleepData.startSleep)
                        val startSleepDay =
                            TimeUtils.getDateStrYmd(sleepData.startSleep, "yyyy-MM-dd", false)
                        val startSleepTimestamp = TimeUtils.timeTimeMillis(startSleepDay, "yyyy-MM-dd")
                        val fallAsleep =
                            when (sleepHour) {
                                in 20..23 -> {
                                    20f
                                }

                                else -> {
                                    val diffTimeStamp =
                                        sleepData.startSleep - startSleepTimestamp // 入睡时间 - 当天开始时间

                                    // toIntExact throws on Int overflow. Seconds within a day stay
                                    // far below that limit.
                                    val diffTime = Math.toIntExact(diffTimeStamp / 1000) / 60  //单位分钟

                                    // 算出的系数再乘20即为分数
                                    20 * (1 - (diffTime / 480.0f))  //... 8 * 60 = 480
                                }
                            }

                        //2.睡眠总时长评分
                        val sleepDuration = 60 * (1 - (((sleepData.sleepDuration / 60 - 480) / 480.0f).absoluteValue))

                        //3.深睡评分
                        val deepSleepScore = 20 * (1 - (((sleepData.deepTime / 60).toFloat() / (sleepData.sleepDuration / 60)) * 100 - 25).absoluteValue / 25.0f)

                        //4.ODI评分
                        val socre4 = when {
                            // Maps ODI bands to 100, 60, 30 or 10. The else branch is reached only
                            // when odi is NaN, since every real value falls in a band.
                            sleepData.odi < 5f -> 100
                            sleepData.odi < 15f -> 60
                            sleepData.odi < 30f -> 30
                            sleepData.odi >= 30f -> 10
                            else -> 0
                        }

                        // The duration part is 60×(1 − |minutes − 480| / 480), so 420 min gives
                        // 52.5. The deep part is 20×(1 − |deep% − 25| / 25), so 105 of 420 min
                        // scores 20. With a fall-asleep part of 17.5 and ODI 3, the total is
                        // 0.5×90 + 0.5×100 = 95.
                        val sleepScore = fallAsleep + sleepDuration + deepSleepScore
                        //睡眠总评分 = 【（1） +（2） +（3）】* 50% + 【（4）】 * 50%
                        sleepData.sleepScore = (0.5f * sleepScore + 0.5f * socre4).toInt()

                        LogUtils.e("入睡评分 = $fallAsleep, 睡眠总时间评分 = $sleepDuration, 深睡评分 = $deepSleepScore, socre4 = $socre4")
                        LogUtils.e("sleepScore = ${sleepData.sleepScore}")
                    }
                }
            }
        }

        LogUtils.e("sleepCheckStatus, 合格")
        LogUtils.d("sleep: $sleepData")
    }

    // spo2sleep返回结果转换
    private fun sleepResConvertToSleepData(
        sleepResult: SleepResult, interval: Int
    ): SleepData {
        //睡眠详情
        val sleepItems = ArrayList<SleepItem>()

        // Both times are in seconds and become milliseconds in the returned SleepData.
        val startTime = sleepResult.fallingAsleep
        val endTime = sleepResult.awakeTime
        // An empty sleepState array makes this throw.
        var currentStatue = sleepResult.sleepState[0] //当前睡眠状态
        var lastIndex = 0   //上一次发生改变的位置

        // Run-length grouping: an item is emitted on a state change or at the last index, unless
        // the new state is 4 or 5. A skipped change leaves currentStatue and lastIndex as they
        // were, so the run keeps growing. For example, states [0,0,1,1] with interval 4 give (S, 8
        // s, status 0) and then (S+8, 4 s, status 1).
        sleepResult.sleepState.forEachIndexed { i, sleepState ->    //根据醒睡状态数组生成SleepItem
            if ((currentStatue != sleepState || i == sleepResult.sleepState.size - 1) && sleepState != 4 && sleepState != 5) {
                sleepItems.add(
                    SleepItem(
                        timeStamp = (startTime + interval * lastIndex) * 1000L,
                        duration = interval * (i - lastIndex),
                        status = currentStatue
                    )
                )
                currentStatue = sleepState
                lastIndex = i
            }
        }


        val sleepDuration = sleepResult.sleepTime  //总睡眠时长
        val deepTime = sleepResult.deepTime    // 深睡
        val lightTime = sleepResult.lightTime  // 浅睡
        val remTime = sleepResult.remTime  // rem
        val wakingTimes = sleepResult.awakeCnt  // 清醒次数

        val awakeItems = ArrayList<SleepItem>()  //醒着的详情

        // awakeTime is the sleep span minus the sleep time, in seconds.
        return SleepData(
            startSleep = startTime * 1000L,         //秒转毫秒
            endSleep = endTime * 1000L,
            wakingTimes = wakingTimes,              //清醒次数
            awakeTime = endTime - startTime - sleepDuration,  //醒着的时间
            deepTime = deepTime,                    //深睡时间
            lightTime = lightTime,                  //浅睡时间
            remTime = remTime,                      //快速眼动
            sleepDuration = sleepDuration,          //睡眠时间
            sleepItems = sleepItems,
            dataSampleInterval = interval, sleepTags = emptyList()
        ).also {
            LogUtils.e(
                "睡眠总时长(单位: s)：${it.sleepDuration}" +
                        " \n深睡时间 (单位: s)：${it.deepTime}" +
                        " \n浅睡时间(单位:s)：${it.lightTime}" +
                        " \n快速眼动时间(单位: s)：${it.remTime}" +
                        " \n入睡时间点 (时间戳)：${it.startSleep}" +
                        " \n出睡时间点(时间戳)：${it.endSleep}" +
                        " \n清醒次数：${it.wakingTimes}" +
                        " \n清醒时长（出睡时间点-入睡时间点-睡眠总时长）s：${it.awakeTime}" +
                        " \n睡眠评分：${it.sleepScore}" +
                        " \nitem size：${sleepItems.size} "
            )
        }
    }

    /**
     * Offsets are counted from the clipped window start, because splitBuf begins there. For
     * example, sleep starting 30 min in with interval 4 gives 1800/4 = 450 records, and 450×5 =
     * 2250. Indices out of range throw inside copyOfRange, which turns into a report and a null
     * return.
     */
    private fun splitSleepStartToSleepEnd(
        sleepData: SleepData,
        startTime: Long,
        interval: Int,
        splitBuf: ByteArray
    ): ByteArray? {
        //按入睡、出睡时间截取血氧数据
        val startIndex = (((sleepData.startSleep - startTime) / 1000).toInt() / interval) * 5
        val duration = ((sleepData.endSleep - sleepData.startSleep) / 1000).toInt()
        val endIndex = (duration / interval) * 5 + startIndex
        LogUtils.e("startTime = $startTime, sleepSize：${splitBuf.size}")
        LogUtils.e("入睡时间：${sleepData.startSleep}, 出睡时间：${sleepData.endSleep}, duration = $duration, interval = $interval")
        LogUtils.e("startIndex = $startIndex, endIndex = $endIndex")
        return try {
            splitBuf.copyOfRange(startIndex, endIndex)
        } catch (ex: Exception) {
            LogUtils.e("截取入睡时间到出睡时间数据数值异常")
            ex.printStackTrace()
            FirebaseUtil.reportException(ex)
            return null
        }
    }

    /**
     * id is static and is overwritten by each run call, so stop cancels only the last request
     * enqueued in this process.
     */
    companion object {
        private lateinit var id: UUID
        const val result = "result"
        /**
         * REPLACE cancels any pending or running work under the same unique name before enqueuing
         * this one. The returned LiveData follows the new request by its id.
         */
        fun run(context: Context): LiveData<WorkInfo> {
            val sleepCreateWorker =
                OneTimeWorkRequestBuilder<SleepCreateTestWorker>()
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        5 * 60 * 60 * 1000,
                        TimeUnit.MILLISECONDS
                    )   //设置重试等待时间，线性增长，基准为5小时
                    .build()        // 构建请求
            id = sleepCreateWorker.id
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    "SleepCreateWorker",
                    ExistingWorkPolicy.REPLACE,
                    sleepCreateWorker
                )
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        /**
         * If run has never been called in this process, id is uninitialized and nothing is
         * cancelled.
         */
        fun stop(context: Context) {
            if (this::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }
}

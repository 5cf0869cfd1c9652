/*
 * Handles oximeter events for the O2 main screen: it stores device settings pushed over BLE and
 * turns downloaded oximetry files into database records. onReceiveDeviceConfig converts an OxyInfo
 * response, saves it through the repository, publishes it in _o2Config and, for some branch codes,
 * syncs the reminder switches. saveBleData picks a parser by model, derives pulse and SpO2
 * extremes and a below-90 duration from the samples, inserts the record for upload and then calls
 * requestBuried. Both handlers act only while device is non-null and do their work in order inside
 * a viewModelScope coroutine.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.OxyBBSMS3BleFile
import com.welsanex.blepro.ble.data.OxyBleFile
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.DateUtil
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mapper.ble2db.convertToDeviceConfig
import com.evvelor.baselib.mapper.ble2db.convertToOxyBloodData
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.lpble.binding.O2BleBindListener
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.InvalidValue
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.launch

class O2MainViewModel : BaseO2MainViewModel(), O2BleBindListener {

    /**
     * Only OxyInfo responses are handled; any other event data falls through the when and is
     * ignored, as is every event while device is null.
     */
    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        device?.let {
            viewModelScope.launch {
                when (val response = event.data) {
                    is OxyBleResponse.OxyInfo -> {
                        val deviceConfig = convertToDeviceConfig(response, it.deviceName, it.mac)
                        // The config is saved before it is published to _o2Config, so observers
                        // get a value that has already been handed to the repository.
                        repository.saveOrUpdateO2Config(deviceConfig)
                        _o2Config.value = deviceConfig
                        LogUtils.d("onReceiveDeviceConfig,${deviceConfig}")
                        // For branch codes accepted by isBbsmPlusSetting, each switch string
                        // becomes a boolean where only "0" means off and any other value counts as
                        // on.
                        if (BranchCodeUtil.isBbsmPlusSetting(it.branchCode)) {
                            device?.let { dev ->
                                O2DeviceSettingTool.updateAppReminderState(
                                    BaseApplication.context,
                                    dev,
                                    deviceConfig.oxySwitch != "0",
                                    deviceConfig.heartRateSwitch != "0",
                                    deviceConfig.motionSwitch != "0",
                                    deviceConfig.noValueSwitch != "0",
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun <T> saveBleData(
        model: Int,
        data: T,
        userData: UserData?,
        onComplete: (String) -> Unit
    ) {
        device?.let {
            // The model chooses the parser: BBSM S3 files are built from file name and content,
            // others from content alone. Both branches cast data to OxyFile, so any other type
            // throws ClassCastException.
            if (BleControl.isBBSM_S3(model)) {
                val response = data as OxyBleResponse.OxyFile
                viewModelScope.launch {
                    val ble = OxyBBSMS3BleFile(response.fileName, response.fileContent)
                    val timeZoneOffset = DateUtil.getTimeZoneOffset()
                    var formatUtc = ""

                    if (timeZoneOffset == 0) {
                        formatUtc = ""
                    } else {
                        formatUtc = "UTC" + timeZoneOffset
                    }

                    LogUtils.d("bbsm s3  $ble")
                    val dbOxyFile = convertToOxyBloodData(
                        ble,
                        response.fileName,
                        it,
                        userData
                    )
                    // The score comes from calculateSleepScore below and is stored on the record
                    // before it is inserted.
                    val score = calculateSleepScore(ble)

                    dbOxyFile.sleepQualityScore = score
                    // Invalid-marker values are dropped so they never count as extremes; if
                    // nothing valid is left, the max and min fall back to 0.
                    val prList = ble.prList.filter { pr ->
                        pr !in InvalidValue.PR
                    }
                    val spo2List = ble.spo2List.filter { spo2 ->
                        spo2 !in InvalidValue.SPO2
                    }
                    dbOxyFile.maxSpo2 = spo2List.maxOrNull() ?: 0
                    dbOxyFile.minPr = prList.minOrNull() ?: 0
                    dbOxyFile.maxPr = prList.maxOrNull() ?: 0
                    // This counts all samples, invalid markers included. Multiplying before the
                    // integer division keeps precision: 30 of 600 samples below 90 with
                    // measureDuration 3600 gives 30 * 3600 / 600 = 180.
                    dbOxyFile.low90PercentDuration = if (ble.spo2List.isEmpty()) 0 else
                        ble.spo2List.filter { spo2 ->
                            spo2 < 90
                        }.size * dbOxyFile.measureDuration / ble.spo2List.size
                    LogUtils.d("bbsm s3 dbOxyFile=$dbOxyFile")
                    // The record is inserted first; requestBuried then gets the device, code 4,
                    // the measure time as a Date and the duration as text.
                    repository.insertUploadBloodOxyData(
                        it.deviceType,
                        response.fileName,
                        response.fileContent,
                        dbOxyFile
                    )
                    requestBuried(
                        it,
                        4,
                        Date(dbOxyFile.measureTime),
                        dbOxyFile.measureDuration.toString()
                    )
                }
            } else {
                val response = data as OxyBleResponse.OxyFile
                viewModelScope.launch {
                    val ble = OxyBleFile(response.fileContent)
                    val dbOxyFile = convertToOxyBloodData(
                        ble,
                        response.fileName,
                        it,
                        userData
                    )
                    // Here `it` is each sample, shadowing the device `it` of the outer let.
                    val prList = ble.data.map {
                        it.pr
                    }.filter { pr ->
                        pr !in InvalidValue.PR
                    }
                    val spo2List = ble.data.map {
                        it.spo2
                    }.filter { spo2 ->
                        spo2 !in InvalidValue.SPO2
                    }
                    dbOxyFile.maxSpo2 = spo2List.maxOrNull() ?: 0
                    dbOxyFile.minPr = prList.minOrNull() ?: 0
                    dbOxyFile.maxPr = prList.maxOrNull() ?: 0
                    // If no valid pulse is left, average() returns NaN and toInt() turns it into
                    // 0.
                    dbOxyFile.averagePr = prList.average().toInt()
                    // As in the S3 branch, the share of samples below 90 uses every sample, valid
                    // or not, scaled by measureDuration.
                    dbOxyFile.low90PercentDuration = if (ble.data.isEmpty()) 0 else ble.data.map {
                        it.spo2
                    }.filter { spo2 ->
                        spo2 < 90
                    }.size * dbOxyFile.measureDuration / ble.data.map {
                        it.spo2
                    }.size
                    LogUtils.d("dbOxyFile=$dbOxyFile")
                    repository.insertUploadBloodOxyData(
                        it.deviceType,
                        response.fileName,
                        response.fileContent,
                        dbOxyFile
                    )
                    requestBuried(
                        it,
                        4,
                        Date(dbOxyFile.measureTime),
                        dbOxyFile.measureDuration.toString()
                    )
                }
            }
        } ?: run {
            LogUtils.d("cur device is null")
        }
    }

    /*
     * 睡眠评分
     * */
    fun calculateSleepScore(oxyFile: OxyBBSMS3BleFile): Int {
        // 1. 血氧异常评分
        val validSpo2List = oxyFile.spo2List.filter {
            it !in InvalidValue.SPO2
        }
        // This is the fraction of valid SpO2 samples below 95. For example, 12 of 100 gives 0.12
        // and a score of 10. With no valid samples it is 0/0f = NaN, which fails both tests and
        // scores 0.
        val spo2Mean =
            validSpo2List.filter { spo2 -> spo2 < 95 }.size / validSpo2List.size.toFloat()
        val spo2Score = when {
            spo2Mean < 0.1f -> 20  // 血氧异常 < 10%
            // A fraction cannot exceed 1, so every value from 0.1 upward lands in this range.
            spo2Mean in 0.1f..5.0f -> 10
            else -> 0
        }

        // 2. 心率异常评分
        val validPrList = oxyFile.prList.filter { pr ->
            pr !in InvalidValue.PR
        }
        // A pulse below 70 or above 160 counts as abnormal. It is scored like SpO2: under 0.1
        // gives 20, and 0.1 or more gives 10.
        val prMean =
            validPrList.filter { pr -> pr < 70 || pr > 160 }.size / validPrList.size.toFloat()
        val prScore = when {
            prMean < 0.1f -> 20  // 心率异常 < 10%
            prMean in 0.1f..5.0f -> 10  // 心率轻度异常
            else -> 0
        }

        // 3. 深睡时间评分
        val deepSleepDurationRatio = oxyFile.deepDuration / oxyFile.totalDuration.toFloat()
        // The ratio is computed in floating point. For example, deep 180 of total 480 gives 0.375,
        // which scores 10. A zero total gives NaN (0 points) or Infinity (20 points).
        val deepSleepScore = when {
            deepSleepDurationRatio >= 0.5f -> 20
            deepSleepDurationRatio >= 0.3f -> 10
            else -> 0
        }

        // 4. 浅睡时间评分
        val lightSleepDurationRatio = oxyFile.lightDuration / oxyFile.totalDuration.toFloat()
        // Less light sleep scores higher: a ratio of 0.2 or below gives 20, and above 0.5 gives 0.
        val lightSleepScore = when {
            lightSleepDurationRatio <= 0.2f -> 20
            lightSleepDurationRatio <= 0.5f -> 10
            else -> 0
        }

        // 5. 起夜次数评分
        val wakeUpScore = when (oxyFile.wakeCount) {
            in 0..1 -> 20
            // A wakeCount of 0 or 1 gives 20 and 2 gives 10; any other count, negative included,
            // gives 0.
            2 -> 10
            else -> 0
        }

        // Each of the five parts is 0, 10 or 20, so the total lies between 0 and 100 in steps of
        // 10.
        val totalScore =
            spo2Score + prScore + deepSleepScore + lightSleepScore + wakeUpScore

        LogUtils.d(
            "总分${totalScore}, 血氧异常评分： $spo2Score, pr: $prScore, " +
                    "深睡 $deepSleepScore, 浅睡 $lightSleepScore 清醒次数 $wakeUpScore"
        )
        return totalScore
    }

    /**
     * Left empty, so finishing a download leads to no navigation.
     */
    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    /**
     * Baby box info is accepted but ignored.
     */
    override fun onReceiveBabyO2nBoxInfo(model: Int, info: LepuDevice) {
    }

}

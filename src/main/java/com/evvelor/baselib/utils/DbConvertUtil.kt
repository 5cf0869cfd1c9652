/*
 * Converts readings, device descriptions and user records from several device databases and API
 * beans into the shared Room entities: DeviceInfo, the per-measure data classes, UserData and the
 * device configs. Each converter is an extension function that builds a new entity from its
 * receiver. The exception is BodyFatData.update, which overwrites its receiver from a LescaleData;
 * together with toLescaleData and LescaleData.toBodyFatData it forms a two-way body-fat mapping.
 * Serial numbers pass through getDeviceSn, which keeps a non-empty sn and otherwise asks
 * DeviceTools for one by name. Type codes come either from DeviceTools.deviceNameToType or from
 * fixed numbers. Byte readings are widened with `and 0xff`, and the temperature helpers at the end
 * serve the thermometer converters.
 */
package com.evvelor.baselib.utils

import com.welsanex.blepro.utils.toUInt
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.util.gson.NumberUtils
import com.evvelor.common.util.inform.ByteUtils
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.WeightUnit
import com.jalrelia.db.DeviceData
import com.jalrelia.db.LPM311Data
import com.jalrelia.db.PCdata
import com.jalrelia.db.PoctorData
import com.jalrelia.db.bodyfat.bean.BFData
import com.jalrelia.db.bodyfat.bean.BFUser
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.bodyfat.bean.LescaleDevice
import com.jalrelia.db.bp.bean.BeBpResult
import com.jalrelia.db.bp.bean.BeDevice
import com.jalrelia.db.bp.bean.BeEcgResult
import com.jalrelia.db.bp.bean.BpmData
import com.jalrelia.db.bp.bean.BpwBpResult
import com.jalrelia.db.bp.bean.BpwEcgResult
import com.jalrelia.db.duoek.bean.PC80Data
import com.jalrelia.db.duoek.bean.PC80Device
import com.jalrelia.db.duoek.bean.Record
import com.jalrelia.db.duoek.bean.VbEcgRecord
import com.jalrelia.db.duoek.bean.VbHrRecord
import com.jalrelia.db.ex.bean.CkPodAppRecord
import com.jalrelia.db.ex.bean.CkPodDeviceRecord
import com.jalrelia.db.ex.bean.RealmDevice
import com.jalrelia.db.ex.bean.RealmEcgDetail
import com.jalrelia.db.fetal.DataRecord
import com.jalrelia.db.o2.data.O2Device
import com.jalrelia.db.o2.data.SleepData
import com.jalrelia.db.oxysmart.bean.AojTemp
import com.jalrelia.db.oxysmart.bean.AojUser
import com.jalrelia.db.oxysmart.bean.OxySmartData
import com.jalrelia.db.oxysmart.bean.OxySmartDevice
import com.jalrelia.db.oxysmart.bean.OxyTempData
import com.jalrelia.db.oxysmart.bean.PcRecord
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.BpConfig
import com.jalrelia.db.room.config.DuoekConfig
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.db.room.config.IxnedexConfig
import com.jalrelia.db.user.bean.RealmUserListDto
import java.util.Locale
import okhttp3.internal.and
import org.joda.time.DateTime

/**
 * 各设备OBJECT转换为数据库BEAN的方法
 */

fun OxySmartDevice.toDeviceInfo(userId: String): DeviceInfo {
    // deviceType is resolved from the advertised name alone. deviceSn keeps the device's own sn
    // unless it is empty, in which case getDeviceSn substitutes a serial looked up by the name.
    return DeviceInfo(
        deviceName = this.name,
        deviceType = DeviceTools.deviceNameToType(this.name),
        deviceSn = getDeviceSn(this.name, this.sn),
        branchCode = this.branchCode,
        hardwareVer = this.hwV,
        softwareVer = this.fmV,
        protocolVer = this.protocolV,
        bootloaderVer = this.btlV,
        userId = userId
    )
}

fun AojTemp.toTempData(userId: String, memberId: String): TempData {
    // The name "AOJ-20A" and type 40 are fixed and no deviceSn is set. fileName is the measurement
    // time in milliseconds as text, so it always equals measureTime written out.
    return TempData(
        deviceName = "AOJ-20A",
        userId = userId,
        memberId = memberId,
        deviceType = 40,
        celDegree = this.celDegree,
        fahDegree = this.fahDegree,
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        mode = this.mode,
        temp = this.temp
    )
}

fun OxySmartData.toBloodOxyData(userId: String, memberId: String): BloodOxyData {
    // The infix `and 0xff` widens each signed byte to 0..255, so a stored byte of -100 reads as
    // 156 instead of a negative reading.
    val spo2List = this.spo2Array.map { it and 0xff }
    val prList = this.prArray.map { it and 0xff }
    // A null device gives an empty name and an empty sn, and getDeviceSn then looks up a serial by
    // that empty name.
    val deviceName = this.device?.name ?: ""
    val deviceSn = getDeviceSn(deviceName, this.device?.sn ?: "")
    // Zeros are dropped for the average and the minimum but not for the maximum. For spo2 [0, 95,
    // 97] the average is 96, the lowest is 95 and the max is 97. An empty or all-zero list
    // averages to NaN, which toInt turns into 0, while minOrNull gives null and falls back to 0.
    return BloodOxyData(
        deviceName = deviceName,
        userId = userId,
        memberId = memberId,
        deviceType = DeviceTools.deviceNameToType(deviceName),
        measureTime = this.date.time,
        remark = note,
        deviceSn = deviceSn,
        fileName = this.date.time.toString(),
        // 平均值和最小值只统计有效值(>0)
        averageSpo2 = spo2List.filter { it > 0 }.average().toInt(),
        lowestSpo2 = spo2List.filter { it > 0 }.minOrNull() ?: 0,
        maxSpo2 = spo2List.maxOrNull() ?: 0,
        averagePr = prList.filter { it > 0 }.average().toInt(),
        minPr = prList.filter { it > 0 }.minOrNull() ?: 0,
        maxPr = prList.maxOrNull() ?: 0
    )
}

fun OxyTempData.toTempData(userId: String, memberId: String): TempData {
    // Only a "°C" suffix marks Celsius, so a null tempData or any other text is handled as
    // Fahrenheit.
    val isCelsius = this.tempData?.contains("°C") ?: false
    // Each side is parsed after its suffix is stripped. For "37.5°C", celTemp is 37.5 and fahTemp
    // is 32 + 37.5 × 1.8 = 99.5. For "98.6°F", fahTemp is 98.6 and celTemp is (98.6 − 32) / 1.8 ≈
    // 37.0. Text that is still not a number after stripping makes toFloat throw
    // NumberFormatException.
    val celTemp = if(!isCelsius) {
        fah2CelTemp(this.tempData?.replace("°F", "")?.toFloat() ?: 0f)
    } else {
        this.tempData?.replace("°C", "")?.toFloat() ?: 0f
    }
    val fahTemp = if(isCelsius) {
        cel2FahTemp(this.tempData?.replace("°C", "")?.toFloat() ?: 0f)
    } else {
        this.tempData?.replace("°F", "")?.toFloat() ?: 0f
    }
    val deviceName = this.deviceName ?: ""
    // An sn of "0000" counts as absent and becomes "", so getDeviceSn supplies the name-derived
    // serial instead of storing the zeros.
    val deviceSn = getDeviceSn(deviceName, if(this.deviceSn == "0000") "" else this.deviceSn ?: "")
    // tempUnit records the source unit, 0 for Celsius and 1 for Fahrenheit. celDegree and
    // fahDegree are both filled whichever unit arrived.
    return TempData(
        deviceName = deviceName,
        userId = userId,
        memberId = memberId,
        deviceType = DeviceTools.deviceNameToType(deviceName),
        celDegree = celTemp,
        fahDegree = fahTemp,
        tempUnit = if(isCelsius) 0 else 1,
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        deviceSn = deviceSn,
        // 设备原始单位下的温度值
        temp = if(isCelsius) celTemp else fahTemp
    )
}

/**
 * 把device表的数据同步到data表
 */
fun O2Device.toDeviceInfo(userId: String): DeviceInfo {
    // getO2DeviceType turns the raw name into an abbreviation followed by the last four sn
    // characters and resolves the type from that label with an empty branch code. deviceSn, by
    // contrast, is resolved from the raw name.
    val deviceName = getO2DeviceType(this.deviceName, this.sn, "")
    // first of the pair is the display label and second is the type code. A null deviceID leaves
    // uploadDeviceId empty.
    return DeviceInfo(
        deviceName = deviceName.first,
        deviceType = deviceName.second,
        deviceSn = getDeviceSn(this.deviceName, this.sn),
        branchCode = this.branchCode,
        hardwareVer = this.hardwareVer,
        softwareVer = this.softwareVer,
        userId = userId,
        bootloaderVer = this.bootloaderVer,
        uploadDeviceId = this.deviceID ?: ""
    )
}

fun O2Device.toO2Config(deviceName: String, offline: Boolean, figure: Boolean, appSpo2Switch: Boolean, appPrSwitch: Boolean): O2Config {
    // Each nullable current-setting string becomes "" when absent. The motion, no-value and SpO2
    // switch settings are stored as their decimal text. The four Boolean switches come from the
    // caller rather than the device record, and mac is always blank.
    return O2Config(
        deviceName = deviceName,
        mac = "",
        region = this.region ?: "",
        model = this.model ?: "",
        time = this.curTIME ?: "",
        battery = this.curBAT ?: "",
        batteryState = this.curBatState ?: "",
        oxyThr = this.curOxiThr ?: "",
        motor = this.curMotor ?: "",
        buzzer = this.curBuzzer ?: "",
        pedtar = this.curPedtar ?: "",
        mode = this.curMode ?: "",
        fileList = this.fileList ?: "",
        lightStrength = this.lightStrength ?: "",
        lightingMode = this.lightingMode ?: "",
        heartRateHighThr = this.heartRateHighThr ?: "",
        heartRateLowThr = this.heartRateLowThr ?: "",
        heartRateSwitch = this.heartRateSwitch ?: "",
        oxySwitch = this.oxiSwitch ?: "",
        state = this.curState ?: "",
        motionSwitch = this.mtSW.toString(),
        motionThr = this.mtThr.toString(),
        noValueSwitch = this.ivSW.toString(),
        noValueThr = this.ivThr.toString(),
        spo2Switch = this.spO2SW.toString(),
        offlineSwitch = offline,
        figureSwitch = figure,
        appSpo2Switch = appSpo2Switch,
        appPrSwitch = appPrSwitch,
    )
}

/**
 * 把睡眠数据转为BO2数据库结构
 */
fun SleepData.toBloodOxyData(userId: String, memberId: String): BloodOxyData {
    // fileName and sn are copied from the record as stored, unlike most converters here, which
    // derive fileName from the time. An o2Score of "--" is saved as empty. The SpO2 and ODI values
    // are masked with 0xff to read them as unsigned 0..255. No device name or type is set.
    return BloodOxyData(
        userId = userId,
        memberId = memberId,
        remark = this.note,
        isDeleted = this.isDeleted,
        o2Score = if (this.o2Score == "--") "" else this.o2Score,
        sleepDuration = this.sleepTime,
        measureTime = this.startTime,
        measureDuration = this.recordingTime,
        fileName = this.fileName,
        deviceSn = this.sn,
        averageSpo2 = this.averageSPO2 and 0xff,
        lowestSpo2 = this.lowestSPO2 and 0xff,
        m3PercentOdi = this.m3PercentODI and 0xff,
        m4PercentOdi = this.m4PercentODI and 0xff,
        low90Count = this.dropTimes,
        low90PercentDuration = this.lowSPO2Time
    )
}

/********************************* PC80 *********************************/

/**
 * 把device表的数据同步到data表
 */
fun PC80Device.toNewDeviceInfo(userId: String): DeviceInfo {
    // Type 53 is fixed and the MAC is the only device identifier; no deviceSn is passed.
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = 53,
        branchCode = this.branchCode,
        hardwareVer = this.hardwareVer,
        softwareVer = this.softwareVer,
        mac = this.macAddress, // mac
        userId = userId,
    )
}

/**
 * 创建pc80心电数据初始化结构
 */
fun PC80Data.toEcgData(userId: String, memberId: String): EcgData {
    // fileName is createdTime as text, so it matches measureTime. The numeric result is stored in
    // its string form.
    return EcgData(
        fileName = this.createdTime.toString(),
        deviceName = "PC80B",
        isDeleted = this.deleted,
        remark = this.remark,
        deviceType = 53,
        measureTime = this.createdTime,
        userId = userId,
        memberId = memberId,
        diagnosisResult = this.result.toString(),
        hr = this.hr,
        filterMode = this.filterMode,
    )
}

fun Record.toEcgData(userId: String, memberId: String): EcgData {
    // fileName is expected as "R" followed by a yyyyMMddHHmmss stamp. Every "R" is removed and the
    // first 14 characters are parsed as the time, and fileName is cut to 15 characters (the R plus
    // the stamp), dropping any suffix. A shorter name makes subSequence or substring throw. In the
    // shared status field, 3 marks deleted and 1 marks read; any other value leaves both false.
    return EcgData(
        deviceName = this.deviceInfo.deviceName,
        deviceMacAddress = this.deviceInfo.deviceMacAddress,
        deviceType = DeviceTools.deviceNameToType(this.deviceInfo.deviceName),
        // 文件名去掉"R"后前14位是测量时间
        measureTime = this.fileName.replace("R", "").subSequence(0, 14).toString().toDateLong("yyyyMMddHHmmss"),
        measureDuration = this.recordingTime,
        isDeleted = this.status == 3,
        isRead = this.status == 1,
        userId = userId,
        memberId = memberId,
        deviceSn = getDeviceSn(this.deviceInfo.deviceName, this.deviceInfo.serialNum),
        diagnosisResult = this.result.toString(),
        fileName = if(this.fileName.startsWith("R")) this.fileName.substring(0, 15) else this.fileName
    )
}

/******************************* Vtm10 *******************************/

fun VbEcgRecord.toEcgData(userId: String, memberId: String): EcgData {
    // measureTime comes from startTime rather than from a file name. fileName is blank when
    // vbRecord is null.
    val deviceName = this.deviceInfo.deviceName
    // For unsigned samples [60, 0, 255, 80], the 0 and 255 fall outside 30..250, so hr is 70. With
    // no sample in range the average is NaN and toInt yields 0.
    return EcgData(
        measureTime = this.startTime.time,
        fileName = this.vbRecord?.fileName ?: "",
        deviceType = DeviceTools.deviceNameToType(deviceName),
        remark = this.noteStr ?: "",
        measureDuration = this.recordingTimeLength, // 秒
        deviceMacAddress = this.deviceInfo.deviceMacAddress,
        deviceName = deviceName,
        deviceSn = getDeviceSn(deviceName, this.deviceInfo.serialNum),
        diagnosisResult = this.result.toString(),
        // 只统计30~250范围内的心率
        hr = this.hrData.map{ it and 0xff }.filter{it in 30..250}.average().toInt(),
        isRead = this.status == 1,
        isDeleted = this.status == 3,
        userId = userId,
        memberId = memberId,
    )
}

fun VbHrRecord.toHrData(userId: String, memberId: String): HrData {
    // 每3个字节取第一个作为心率值
    val hrList = mutableListOf<Int>()
    // Only indexes 0, 3, 6 and so on are read, and a zero there is skipped. For waveData [72, a,
    // b, 0, c, d, 80, e, f] the list is [72, 80], giving max 80, min 72 and average 76. An empty
    // list yields 0 for all three, the average through NaN.toInt().
    this.waveData.forEachIndexed { index, byte ->
        if(index % 3 == 0 && (byte.toInt() and 0xff) > 0) hrList.add(byte.toInt() and 0xff)
    }
    val deviceName = this.deviceInfo.deviceName
    // measureTime and fileName use the same "R" plus 14-digit layout as Record.toEcgData, so a
    // shorter fileName throws here too. Status 3 marks deleted and 1 marks read.
    return HrData(
        deviceName = deviceName,
        deviceMacAddress = this.deviceInfo.deviceMacAddress,
        deviceType = DeviceTools.deviceNameToType(this.deviceInfo.deviceName),
        deviceSn = getDeviceSn(deviceName, this.deviceInfo.serialNum),
        isDeleted = this.status == 3,
        measureTime = this.fileName.replace("R", "").subSequence(0, 14).toString().toDateLong("yyyyMMddHHmmss"),
        measureDuration = this.recordingTime,
        fileName = if(this.fileName.startsWith("R")) this.fileName.substring(0, 15) else this.fileName,
        remark = this.noteStr ?: "",
        isRead = this.status == 1,
        maxHr = hrList.maxOrNull() ?: 0,
        minHr = hrList.minOrNull() ?: 0,
        userId = userId,
        memberId = memberId,
        avgHr = hrList.average().toInt(),
    )
}

fun com.jalrelia.db.duoek.bean.DeviceInfo.toNewDeviceInfo(userId: String): DeviceInfo {
    // Copies the device database's own DeviceInfo into the shared entity. Type comes from the
    // name, and the sn falls back through getDeviceSn when serialNum is empty.
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = DeviceTools.deviceNameToType(this.deviceName),
        deviceSn = getDeviceSn(this.deviceName, this.serialNum),
        branchCode = this.branchCode,
        hardwareVer = this.hwVersion,
        softwareVer = this.fwVersion,
        userId = userId,
        mac = this.deviceMacAddress,
        protocolVer = this.protocolVersion,
        bootloaderVer = this.blVersion,
    )
}

fun com.jalrelia.db.duoek.bean.DeviceInfo.toDuoEKConfig(): DuoekConfig {
    // curTime is assembled as year/month/date hour:minute:second without zero padding, so a month
    // of 3 and a minute of 5 appear as "3" and "5". The switcher and both heart-rate thresholds
    // start at false and 0 rather than being read from the device.
    return DuoekConfig(
        deviceName = this.deviceName,
        mac = this.deviceMacAddress,
        productTypeName = this.productTypeName,
        deviceType = this.deviceType,
        curTime = "${this.currentTime.year.toString()}/${this.currentTime.month.toInt()}/${this.currentTime.date.toInt()} " +
                "${this.currentTime.hour.toInt()}:${this.currentTime.minute.toInt()}:${this.currentTime.second.toInt()}",
        protocolDataMaxLen = this.protocolDataMaxLen,
        snLength = this.snLength.toInt(),
        switcher = false,
        lowHr = 0,
        hr1 = 0,
    )
}

/******************************* 血压模块 *******************************/
fun BeBpResult.toBpData(): BpData {
    // Type and sn both derive from the name, the sn only when deviceSn is empty.
    val deviceName = this.deviceName
    val deviceType = DeviceTools.deviceNameToType(deviceName)
    val deviceSn = getDeviceSn(deviceName, this.deviceSn)

    // A memberId holding the literal text "null" is stored as empty. The mean pressure is saved in
    // the map field, and fileName is kept as stored.
    return BpData(
        deviceName = deviceName,
        deviceSn = deviceSn,
        deviceType = deviceType,
        isDeleted = this.isDelete,
        isRead = this.isRead,
        userId = this.userId,
        memberId = if(this.memberId == "null") "" else this.memberId,
        fileName = this.fileName,
        measureTime = this.date.time,
        sys = this.sys,
        dia = this.dia,
        map = this.mean,
        pulseRate = this.pr,
        remark = this.note
    )
}

fun BeEcgResult.toEcgData(): EcgData {
    // Type and sn are resolved from the name, as in BeBpResult.toBpData.
    val deviceName = this.deviceName
    val deviceType = DeviceTools.deviceNameToType(deviceName)
    val deviceSn = getDeviceSn(deviceName, this.deviceSn)

    // measureTime is parsed from the fileName stamp after every "R" is removed, and fileName is
    // cut to 15 characters when it starts with "R", so a name shorter than the R plus 14 digits
    // throws. diagnose goes through toUInt and is stored as text. A memberId of "null" becomes
    // empty.
    return EcgData(
        deviceName = deviceName,
        deviceSn = deviceSn,
        deviceType = deviceType,
        isDeleted = this.isDelete,
        isRead = this.isRead,
        userId = this.userId,
        memberId = if(this.memberId == "null") "" else this.memberId,
        measureDuration = this.duration,
        measureTime = this.fileName.replace("R", "").subSequence(0, 14).toString().toDateLong("yyyyMMddHHmmss"),
        hr = this.hr,
        member = this.name,
        remark = this.note,
        fileName = if(this.fileName.startsWith("R")) this.fileName.substring(0, 15) else this.fileName,
        diagnosisResult = this.diagnose.toUInt().toString(),
        connectMode = this.bpConnectMode,
        analysisUrl = this.analysisUrl,
        fileUrl = this.fileUrl,
        isUploaded = this.isUploaded
    )
}

fun BpmData.toBpData(deviceName: String, userId: String, memberId: String): BpData {
    // The caller supplies the device name, and no sn is set. fileName is the measurement time in
    // milliseconds as text.
    return BpData(
        deviceName = deviceName,
        deviceType = DeviceTools.deviceNameToType(deviceName),
        isDeleted = this.isDelete,
        isRead = this.isRead,
        userId = userId,
        memberId = memberId,
        measureTime = this.date.time,
        sys = this.sys,
        dia = this.dia,
        pulseRate = this.pr,
        fileName = this.date.time.toString(),
        remark = this.note
    )
}

fun BpwBpResult.toBpData(): BpData {
    // Type is fixed to 1 whatever the name. A memberId of "null" becomes empty, and the sn falls
    // back through getDeviceSn.
    return BpData(
        deviceName = this.deviceName,
        deviceType = 1,
        isDeleted = this.isDelete,
        isRead = this.isRead,
        userId = this.userId,
        memberId = if(this.memberId == "null") "" else this.memberId,
        fileName = this.fileName,
        measureTime = this.date.time,
        sys = this.sys,
        dia = this.dia,
        map = this.mean,
        pulseRate = this.pr,
        dataType = when(this.measureMode) {
            // measureMode 1 is stored as dataType 0 and 3 as 1; any other mode, 2 for example,
            // passes through unchanged.
            1 -> 0
            3 -> 1
            else -> this.measureMode
        },
        deviceSn = getDeviceSn(this.deviceName, this.deviceSn),
        remark = this.note
    )
}

fun BpwEcgResult.toEcgData(): EcgData {
    // Type is fixed to 1. measureTime comes from date and fileName is kept whole, unlike
    // BeEcgResult, which derives both from the name. isAnalysis is stored as analysisState.
    return EcgData(
        deviceName = this.deviceName,
        deviceType = 1,
        isDeleted = this.isDelete,
        isRead = this.isRead,
        userId = this.userId,
        memberId = if(this.memberId == "null") "" else this.memberId,
        measureDuration = this.duration,
        measureTime = this.date.time,
        hr = this.hr,
        member = this.name,
        remark = this.note,
        fileName = this.fileName,
        diagnosisResult = this.diagnose.toUInt().toString(),
        connectMode = this.bpConnectMode,
        analysisUrl = this.analysisUrl,
        analysisState = this.isAnalysis,
        deviceSn = getDeviceSn(this.deviceName, this.deviceSn),
        fileUrl = this.fileUrl,
        isUploaded = this.isUploaded
    )
}

fun BeDevice.toDeviceInfo(userId: String): DeviceInfo {
    // Type resolution here also passes branchCode to deviceNameToType. mac is blank.
    return DeviceInfo(
        deviceName = this.name,
        deviceType = DeviceTools.deviceNameToType(this.name, this.branchCode),
        deviceSn = getDeviceSn(this.name, this.sn),
        mac = "",
        branchCode = this.branchCode,
        userId = userId,
        hardwareVer = this.hwV,
        softwareVer = this.fmV,
        protocolVer = this.protocolV,
        bootloaderVer = this.btlV,
    )
}

fun BeDevice.toBpConfig() : BpConfig {
    // Only the name, current time, protocol length and sn length reach the config; mac is blank.
    return BpConfig(
        deviceName =this.name,
        mac = "",
        time = this.curTime,
        protocolMaxLen = this.protocolMaxLen,
        snLen = this.snLen
    )
}

/******************************* 体重秤 *********************************/

/**
 * 把体重秤结构转为数据库存储结构
 */
fun BFData.toBodyFatData(userId: String, memberId: String): BodyFatData {
    // The name "Evvelor" and type 41 are fixed. The record counts as deleted only when its status
    // byte reads 1 through ByteUtils.toInt. Fields not passed here, such as visceralFat and the
    // imp values, keep BodyFatData's defaults.
    return BodyFatData(
        //userId
        userId = userId,
        //memberId
        memberId = memberId,
        //设备名称
        deviceName = "Evvelor",
        //设备类型
        deviceType = 41,
        //同步时间
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        isDeleted = ByteUtils.toInt(this.status) == 1,
        //体重kg
        weightKg = this.weight,
        //脂肪率
        bodyFatPercent = this.ratioOfFat.toDouble(),
        //皮下脂肪率
        subcutaneousFatPercent = this.ratioOfSubcutaneousFat.toDouble(),
        //肌肉率
        musclePercent = this.ratioOfMuscle.toDouble(),
        //BMI
        bmi = this.bmi,
        //基础代谢
        bmr = this.bmr,
        //骨量
        boneMass = this.weightOfBone.toDouble(),
        //水分率
        moisturePercent = this.ratioOfWater.toDouble(),
        //年龄
        physicalAge = this.ageOfBody.toDouble(),
        //蛋白质率
        proteinPercent = this.ratioOfProtein.toDouble(),
        //骨骼肌率
        smPercent = this.ratioOfSkeletalMuscle.toDouble(),
        //评分
        bodyScore = this.score.toDouble(),
        //体形
        bodyType = this.bodyShape.toInt(),
        //理想体重
        idealWeightKg = this.idealWeight.toDouble(),
        //标准体重
        weightStandardKg = this.desirableWeight.toDouble()
    )
}

/**
 * 把bodyFatData转为lescaleData
 */
fun BodyFatData.toLescaleData(): LescaleData {
    // Builds the LescaleData field by field, so a field added to BodyFatData must also be added
    // here, in update and in LescaleData.toBodyFatData to survive a round trip.
    val data = LescaleData()
    data.macAddress = this.deviceMacAddress
    data.userId = this.userId
    data.memberId = this.memberId
    data.deviceType = this.deviceType.toString()
    data.isDelete = this.isDeleted
    // lescaleData的时间单位为秒
    data.time = this.measureTime / 1000
    data.isRead = this.isRead
    data.deviceSn = this.deviceSn
    data.hr = this.hr
    data.correctMeasurement = this.correctMeasurement
    data.smi = this.smi
    data.obesityDegree = this.obesityDegree
    data.isGoogleFitUploaded = this.isGoogleFitUploaded
    data.isFitbitUploaded = this.isFitbitUploaded
    data.targetWeight = this.idealWeightKg
    data.bfmControl = this.bfmControlKg
    data.ffmControl = this.ffmControlKg
    data.weightControl = this.weightControlKg
    data.weightStandard = this.weightStandardKg
    data.bfmStandard = this.bfmStandardKg
    data.smmStandard = this.smmStandardKg
    data.leftArmKg = this.leftArmKg
    data.rightArmKg = this.rightArmKg
    data.leftLegKg = this.leftLegKg
    data.rightLegKg = this.rightLegKg
    data.allBodyKg = this.allBodyKg
    data.leftArm = this.leftArm
    data.rightArm = this.rightArm
    data.leftLeg = this.leftLeg
    data.rightLeg = this.rightLeg
    data.allBody = this.allBody
    data.leftArmMuscleKg = this.leftArmMuscleKg
    data.rightArmMuscleKg = this.rightArmMuscleKg
    data.leftLegMuscleKg = this.leftLegMuscleKg
    data.rightLegMuscleKg = this.rightLegMuscleKg
    data.allBodyMuscleKg = this.allBodyMuscleKg
    data.leftArmMuscle = this.leftArmMuscle
    data.rightArmMuscle = this.rightArmMuscle
    data.leftLegMuscle = this.leftLegMuscle
    data.rightLegMuscle = this.rightLegMuscle
    data.allBodyMuscle = this.allBodyMuscle
    // Every stored body-fat record is reported as a stabilized reading.
    data.isStabilized = true
    // Grams are truncated, not rounded, so 70.25 kg gives 70250 and 70.2567 kg gives 70256.
    data.weightG = (this.weightKg * 1000).toInt()
    data.weightKg = this.weightKg
    data.weightLb = this.weightLb
    data.weightSt = this.weightSt
    // weightStLb is recomputed from weightKg by passing the kg text through UnitUtils to
    // stone-pound and parsing the result back as a Double.
    data.weightStLb = UnitUtils.transformWeightUnit(this.weightKg.toString(), WeightUnit.KG, WeightUnit.ST_LB).toDouble()
    data.bmi = this.bmi
    data.bodyFatPercent = this.bodyFatPercent
    data.subcutaneousFatPercent = this.subcutaneousFatPercent
    data.visceralFat = this.visceralFat
    data.musclePercent = this.musclePercent
    data.bmr = this.bmr.toInt()
    data.boneMass = this.boneMass
    data.moisturePercent = this.moisturePercent
    data.physicalAge = this.physicalAge
    data.proteinPercent = this.proteinPercent
    data.smPercent = this.smPercent
    // The electrode count is fixed to 8 for every converted record.
    data.electrode = 8
    data.bodyScore = this.bodyScore
    data.bodyType = this.bodyType
    data.targetWeight = this.idealWeightKg
    data.time = this.measureTime / 1000
    data.imp = this.imp
    data.imp2 = this.imp2
    data.imp3 = this.imp3
    data.imp4 = this.imp4
    data.imp5 = this.imp5
    data.bfaType = this.bfaType
    // The ten impedances imp..imp10 are copied in order into impendences0..9; the first five were
    // also copied into imp..imp5 above.
    data.impendences0 = this.imp
    data.impendences1 = this.imp2
    data.impendences2 = this.imp3
    data.impendences3 = this.imp4
    data.impendences4 = this.imp5
    data.impendences5 = this.imp6
    data.impendences6 = this.imp7
    data.impendences7 = this.imp8
    data.impendences8 = this.imp9
    data.impendences9 = this.imp10
    return data
}

/**
 * 用lescaleData更新bodyFatData
 */
fun BodyFatData.update(scaleData: LescaleData) {
    // Overwrites this entity in place, mirroring LescaleData.toBodyFatData field for field, so the
    // two lists must change together. deviceName is not assigned and keeps its current value.
    this.deviceMacAddress = scaleData.macAddress
    this.userId = scaleData.userId
    this.memberId = scaleData.memberId
    // LescaleData keeps deviceType as text, and any text NumberUtils.isIntOrLong rejects is stored
    // as type 45.
    this.deviceType = if (NumberUtils.isIntOrLong(scaleData.deviceType)) scaleData.deviceType.toInt() else 45
    this.isDeleted = scaleData.isDelete
    // Seconds become milliseconds, so 12 s is stored as 12_000 ms, and fileName is that same value
    // as text.
    this.measureTime = scaleData.time * 1000
    this.fileName = (scaleData.time * 1000).toString()
    this.isRead = scaleData.isRead
    // The sn falls back to the name-derived serial when the scale record has none.
    this.deviceSn = getDeviceSn(scaleData.deviceName, scaleData.deviceSn)
    this.hr = scaleData.hr
    this.bmi = scaleData.bmi
    this.bodyFatPercent = scaleData.bodyFatPercent
    this.subcutaneousFatPercent = scaleData.subcutaneousFatPercent
    this.visceralFat = scaleData.visceralFat
    this.musclePercent = scaleData.musclePercent
    this.bmr = scaleData.bmr.toDouble()
    this.boneMass = scaleData.boneMass
    this.moisturePercent = scaleData.moisturePercent
    this.physicalAge = scaleData.physicalAge
    this.proteinPercent = scaleData.proteinPercent
    this.smPercent = scaleData.smPercent
    this.bodyScore = scaleData.bodyScore
    this.bodyType = scaleData.bodyType
    this.imp = scaleData.impendences0
    this.imp2 = scaleData.impendences1
    this.imp3 = scaleData.impendences2
    this.imp4 = scaleData.impendences3
    this.imp5 = scaleData.impendences4
    this.imp6 = scaleData.impendences5
    this.imp7 = scaleData.impendences6
    this.imp8 = scaleData.impendences7
    this.imp9 = scaleData.impendences8
    this.imp10 = scaleData.impendences9
    this.correctMeasurement = scaleData.correctMeasurement
    this.smi = scaleData.smi
    this.obesityDegree = scaleData.obesityDegree
    this.isGoogleFitUploaded = scaleData.isGoogleFitUploaded
    this.isFitbitUploaded = scaleData.isFitbitUploaded
    this.weightKg = scaleData.weightKg
    this.weightLb = scaleData.weightLb
    this.weightSt = scaleData.weightSt
    this.idealWeightKg = scaleData.targetWeight
    this.bfmControlKg = scaleData.bfmControl
    this.ffmControlKg = scaleData.ffmControl
    this.weightControlKg = scaleData.weightControl
    this.weightStandardKg = scaleData.weightStandard
    this.bfmStandardKg = scaleData.bfmStandard
    this.smmStandardKg = scaleData.smmStandard
    this.leftArmKg = scaleData.leftArmKg
    this.rightArmKg = scaleData.rightArmKg
    this.leftLegKg = scaleData.leftLegKg
    this.rightLegKg = scaleData.rightLegKg
    this.allBodyKg = scaleData.allBodyKg
    this.leftArm = scaleData.leftArm
    this.rightArm = scaleData.rightArm
    this.leftLeg = scaleData.leftLeg
    this.rightLeg = scaleData.rightLeg
    this.allBody = scaleData.allBody
    this.leftArmMuscleKg = scaleData.leftArmMuscleKg
    this.rightArmMuscleKg = scaleData.rightArmMuscleKg
    this.leftLegMuscleKg = scaleData.leftLegMuscleKg
    this.rightLegMuscleKg = scaleData.rightLegMuscleKg
    this.allBodyMuscleKg = scaleData.allBodyMuscleKg
    this.leftArmMuscle = scaleData.leftArmMuscle
    this.rightArmMuscle = scaleData.rightArmMuscle
    this.leftLegMuscle = scaleData.leftLegMuscle
    this.rightLegMuscle = scaleData.rightLegMuscle
    this.allBodyMuscle = scaleData.allBodyMuscle
    this.bfaType = scaleData.bfaType
}

/**
 * 把lescaleData转为bodyFatData
 */
fun LescaleData.toBodyFatData(): BodyFatData {
    // Builds a fresh entity with the same mapping as update. Text that NumberUtils.isIntOrLong
    // rejects becomes type 45, and the time in seconds is multiplied by 1000 for both measureTime
    // and fileName.
    return BodyFatData(
        deviceMacAddress = this.macAddress,
        userId = this.userId,
        memberId = this.memberId,
        deviceType = if (NumberUtils.isIntOrLong(this.deviceType)) this.deviceType.toInt() else 45,
        isDeleted = this.isDelete,
        measureTime = this.time * 1000,
        fileName = (this.time * 1000).toString(),
        isRead = this.isRead,
        deviceSn = getDeviceSn(this.deviceName, this.deviceSn),
        hr = this.hr,
        bmi = this.bmi,
        bodyFatPercent = this.bodyFatPercent,
        subcutaneousFatPercent = this.subcutaneousFatPercent,
        visceralFat = this.visceralFat,
        musclePercent = this.musclePercent,
        bmr = this.bmr.toDouble(),
        boneMass = this.boneMass,
        moisturePercent = this.moisturePercent,
        physicalAge = this.physicalAge,
        proteinPercent = this.proteinPercent,
        smPercent = this.smPercent,
        bodyScore = this.bodyScore,
        bodyType = this.bodyType,
        imp = this.impendences0,
        imp2 = this.impendences1,
        imp3 = this.impendences2,
        imp4 = this.impendences3,
        imp5 = this.impendences4,
        imp6 = this.impendences5,
        imp7 = this.impendences6,
        imp8 = this.impendences7,
        imp9 = this.impendences8,
        imp10 = this.impendences9,
        correctMeasurement = this.correctMeasurement,
        smi = this.smi,
        obesityDegree = this.obesityDegree,
        isGoogleFitUploaded = this.isGoogleFitUploaded,
        isFitbitUploaded = this.isFitbitUploaded,
        weightKg = this.weightKg,
        weightLb = this.weightLb,
        weightSt = this.weightSt,
        idealWeightKg = this.targetWeight,
        bfmControlKg = this.bfmControl,
        ffmControlKg = this.ffmControl,
        weightControlKg = this.weightControl,
        weightStandardKg = this.weightStandard,
        bfmStandardKg = this.bfmStandard,
        smmStandardKg = this.smmStandard,
        leftArmKg = this.leftArmKg,
        rightArmKg = this.rightArmKg,
        leftLegKg = this.leftLegKg,
        rightLegKg = this.rightLegKg,
        allBodyKg = this.allBodyKg,
        leftArm = this.leftArm,
        rightArm = this.rightArm,
        leftLeg = this.leftLeg,
        rightLeg = this.rightLeg,
        allBody = this.allBody,
        leftArmMuscleKg = this.leftArmMuscleKg,
        rightArmMuscleKg = this.rightArmMuscleKg,
        leftLegMuscleKg = this.leftLegMuscleKg,
        rightLegMuscleKg = this.rightLegMuscleKg,
        allBodyMuscleKg = this.allBodyMuscleKg,
        leftArmMuscle = this.leftArmMuscle,
        rightArmMuscle = this.rightArmMuscle,
        leftLegMuscle = this.leftLegMuscle,
        rightLegMuscle = this.rightLegMuscle,
        allBodyMuscle = this.allBodyMuscle,
        bfaType = this.bfaType
    )
}

fun LescaleDevice.toDeviceInfo(userId: String): DeviceInfo {
    // deviceType is copied as the scale record stores it rather than resolved from the name.
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = this.deviceType,
        deviceSn = getDeviceSn(this.deviceName, this.sn),
        branchCode = this.branchCode,
        softwareVer = this.softwareVer,
        mac = this.macAddress,
        userId = userId
    )
}

/**
 * 把BFUser转为userData
 */
fun BFUser.toUserData(): UserData {
    // The birthday is the date's milliseconds formatted with a quoted 'Z', which is appended as
    // literal text. Gender and height are stored as strings, and a status byte of 1 marks the user
    // deleted.
    return UserData(
        //姓名
        name = this.name,
        //性别
        gender = this.gender.toString(),
        //出生
        birthday = TimeUtils.getDateStr(this.date.time, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
        //身高
        height = this.height.toString(),
        isDeleted = this.status == 1.toByte()
    )
}

/*************************PC80 OxySmart********************** */
fun PcRecord.toBloodOxyData(userId: String, memberId: String): BloodOxyData {
    val deviceName = this.device?.name ?: ""
    val deviceType = DeviceTools.deviceNameToType(deviceName)
    // An sn of ten zeros counts as absent. With a null device, null differs from that string and
    // the elvis gives "", so both cases reach getDeviceSn empty.
    var deviceSn = if (this.device?.sn != "0000000000") this.device?.sn ?: "" else ""
    deviceSn = getDeviceSn(deviceName, deviceSn)
    // delStatus 1 marks deleted and status 3 marks read. Only the average SpO2 and pulse exist for
    // this record, so no minimum or maximum is filled.
    return BloodOxyData(
        deviceName = deviceName,
        deviceSn = deviceSn,
        deviceType = deviceType,
        isDeleted = this.delStatus == 1,
        isRead = this.status == 3,
        userId = userId,
        memberId = memberId,
        measureTime = this.date.time,
        averageSpo2 = this.spo2,
        averagePr = this.spo2Pr,
        fileName = this.date.time.toString(),
        remark = this.note
    )
}

/******************** 血压模块******************* */
fun PcRecord.toBpData(userId: String, memberId: String): BpData {
    val deviceName = this.device?.name ?: ""
    val deviceType = DeviceTools.deviceNameToType(deviceName)
    // Uses the same ten-zero sn rule and null-device handling as the blood-oxygen converter above.
    var deviceSn = if (this.device?.sn != "0000000000") this.device?.sn ?: "" else ""
    deviceSn = getDeviceSn(deviceName, deviceSn)
    // delStatus 1 marks deleted and status 3 marks read. sys, dia and pr pass through unchanged.
    return BpData(
        deviceName = deviceName,
        deviceSn = deviceSn,
        deviceType = deviceType,
        isDeleted = this.delStatus == 1,
        isRead = this.status == 3,
        userId = userId,
        memberId = memberId,
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        pulseRate = this.pr,
        sys = this.sys,
        dia = this.dia,
        remark = this.note
    )
}

/**
 * 把CkPod记录转换为数据库数据格式
 */
fun CkPodAppRecord.toBloodOxyData(userId: String, memberId: String): BloodOxyData {
    // Applies the same statistics as OxySmartData.toBloodOxyData: unsigned masking, zeros dropped
    // for the average and minimum, and 0 for an empty list. Type 23 is fixed, and no sn is set.
    val spo2List = this.spo2Array.map { it and 0xff }
    val prList = this.prArray.map { it and 0xff }
    return BloodOxyData(
        deviceName = this.deviceName,
        deviceType = 23,
        isDeleted = this.isDelete,
        userId = userId,
        memberId = memberId,
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        remark = this.note,
        // 以下信息可根据所采集的数组算出来
        averageSpo2 = spo2List.filter { it > 0 }.average().toInt(),
        lowestSpo2 = spo2List.filter { it > 0 }.minOrNull() ?: 0,
        maxSpo2 = spo2List.maxOrNull() ?: 0,
        averagePr = prList.filter { it > 0 }.average().toInt(),
        minPr = prList.filter { it > 0 }.minOrNull() ?: 0,
        maxPr = prList.maxOrNull() ?: 0,
    )
}

fun CkPodAppRecord.toTempData(userId: String, memberId: String): TempData {
    // Each element of tempArray is written with toString and joined by commas without spaces. The
    // single temp and degree fields keep their defaults.
    return TempData(
        deviceName = this.deviceName,
        deviceType = 23,
        isDeleted = this.isDelete,
        userId = userId,
        memberId = memberId,
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        remark = this.note,
        tempArray = this.tempArray.joinToString(","),
    )
}

/**
 * 设备记录转换为数据库数据格式
 */
fun CkPodDeviceRecord.toBloodOxyData(userId: String, memberId: String): BloodOxyData {
    // Stores one device-side reading: spo2 and pi through toInt, and pr and lead through
    // ByteUtils.toInt. With no arrays, no minimum or maximum is filled.
    return BloodOxyData(
        deviceName = this.deviceName,
        deviceType = 23,
        userId = userId,
        memberId = memberId,
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        averageSpo2 = this.spo2.toInt(),
        averagePr = ByteUtils.toInt(this.pr),
        lead = ByteUtils.toInt(this.lead),
        pi = this.pi.toInt(),
    )
}


fun CkPodDeviceRecord.toTempData(userId: String, memberId: String): TempData {
    // temp为放大10倍的摄氏度整数
    val t = this.temp / 10 + 0.1f * (this.temp % 10)
    return TempData(
        deviceName = this.deviceName,
        deviceType = 23,
        userId = userId,
        memberId = memberId,
        measureTime = this.date.time,
        fileName = this.date.time.toString(),
        temp = t,
        celDegree = t,
        fahDegree = cel2FahTemp(t),
    )
}


/****************************************************************************************************** EXTERNAL ***************************************************/

/******************************* 与API结构交互 *******************************/

fun RealmDevice.toDeviceInfo(userId: String): com.jalrelia.db.room.DeviceInfo {
    // A null name, sn, branch code or hardware version becomes "". Type resolution passes both the
    // name and the branch code.
    return DeviceInfo(
        deviceName = this.name ?: "",
        deviceType = DeviceTools.deviceNameToType(this.name ?: "", this.branchCode ?: ""),
        deviceSn = getDeviceSn(this.name ?: "", this.sn ?: ""),
        branchCode = this.branchCode ?: "",
        userId = userId,
        hardwareVer = this.hardwareVer ?: "",
        softwareVer = this.softwareVer.toString(),
    )
}

fun RealmDevice.toIxnedexConfig() : IxnedexConfig {
    // mac is blank, and a null region, model, language or mode becomes "". languageVer is copied
    // unchanged.
    return IxnedexConfig(
        deviceName = this.name ?: "",
        mac = "",
        region = this.region ?: "",
        model = this.model ?: "",
        languageVer = this.languageVer,
        language = this.curLanguage ?: "",
        mode = this.mode ?: "",
    )
}

/**
 * 不改变原结构、填充到房间内
 */
fun RealmEcgDetail.toEcgData(): EcgData {
    // Only these fields are filled; member, time and device type keep EcgData's defaults. When
    // diagnosisBytes is null, the ?. call yields null and toString turns it into the text "null".
    return EcgData(
        deviceName = this.deviceName ?: "",
        userId = this.userId ?: "",
        measureDuration = this.duration,
        remark = this.note ?: "",
        fileName = this.fileName ?: "",
        filterMode = this.filterMode,
        measureMode = this.measureMode,
        hr = this.hr,
        diagnosisResult = this.diagnosisBytes?.toUInt().toString()
    )
}

/******************************* 胎心 *******************************/

fun DataRecord.toBabyToneData(userId: String, memberId: String): BabyToneData {
    // 时长格式为 mm:ss
    val list = this.duration.split(":")
    // "12:34" gives 12 × 60 + 34 = 754. Parts after the second are ignored. Text without a colon
    // makes list[1] throw, and non-digits make toInt throw.
    val duration = list[0].toInt() * 60 + list[1].toInt()
    var deviceType = 0
    // Codes 0, 1 and 2 each select both a name and the type 37, 38 or 39. Any other code leaves
    // the name "" and the type 0.
    val deviceName = when (this.deviceType) {
        0 -> {
            deviceType = 37
            "VTM AD5"
        }
        1 -> {
            deviceType = 38
            "Evvelor"
        }
        2 -> {
            deviceType = 39
            "FHR-666(BLE)"
        }
        else -> ""
    }
    // date serves as measureTime and, as text, as fileName. soundFileUrl starts blank, hasSound
    // becomes 1 or 0, and kick records are joined with commas.
    return BabyToneData(
        deviceName = deviceName,
        userId = userId,
        memberId = memberId,
        deviceType = deviceType,
        measureTime = this.date,
        testDuration = duration,
        remark = this.note,
        isRead = this.isRead,
        kicks = this.kicks,
        fileName = this.date.toString(),
        soundFileUrl = "",
        averageHr = this.avgHr,
        maxHr = this.maxHr,
        minHr = this.minHr,
        hasSound = if (this.hasSound) 1 else 0,
        kickRecords = this.kickRecords.joinToString(",")
    )
}

/******************************* 其他设备 *******************************/

fun DeviceData.toDeviceInfo(userId: String): DeviceInfo {
    // Copies the name, type, versions and MAC as stored; no sn or branch code is set.
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = this.deviceType,
        hardwareVer = this.hardwareV,
        softwareVer = this.softwareV,
        mac = this.macAddress,
        userId = userId
    )
}

fun PoctorData.toBloodSugarData(userId: String, memberId: String): BloodSugarData {
    // date serves as measureTime and, as text, as fileName. No device name, type or sn is set.
    return BloodSugarData(
        userId = userId,
        memberId = memberId,
        measureTime = this.date,
        remark = this.note,
        fileName = this.date.toString(),
        type = this.type,
        value = this.value,
        state = this.state
    )
}

fun LPM311Data.toBloodLipidsData(userId: String, memberId: String): BloodLipidsData {
    // Uses the same time handling as PoctorData.toBloodSugarData. The lipid values and their unit
    // pass through unconverted.
    return BloodLipidsData(
        userId = userId,
        memberId = memberId,
        measureTime = this.date,
        remark = this.note,
        fileName = this.date.toString(),
        chol = this.chol,
        trig = this.trig,
        hdl = this.hdl,
        ldl = this.ldl,
        cholhdl = this.cholhdl,
        unit = this.unit
    )
}

fun PCdata.toTempData(userId: String, memberId: String): TempData {
    // Each PCdata converter reads the same record and takes only its own measurement fields, all
    // keyed by date.
    return TempData(
        userId = userId,
        memberId = memberId,
        fileName = this.date.toString(),
        measureTime = this.date,
        remark = this.note,
        temp = this.temp
    )
}

fun PCdata.toBpData(userId: String, memberId: String): BpData {
    return BpData(
        userId = userId,
        memberId = memberId,
        fileName = this.date.toString(),
        measureTime = this.date,
        remark = this.note,
        sys = this.sys,
        dia = this.dia,
        pulseRate = this.pr
    )
}

fun PCdata.toBloodSugarData(userId: String, memberId: String): BloodSugarData {
    return BloodSugarData(
        userId = userId,
        memberId = memberId,
        measureTime = this.date,
        remark = this.note,
        fileName = this.date.toString(),
        value = this.glu
    )
}

fun PCdata.toEcgData(userId: String, memberId: String): EcgData {
    // The duration is fixed at 30 rather than read from the record.
    return EcgData(
        userId = userId,
        memberId = memberId,
        measureTime = this.date,
        measureDuration = 30,
        remark = this.note,
        fileName = this.date.toString(),
        hr = this.hr
    )
}

fun PCdata.toBloodOxyData(userId: String, memberId: String): BloodOxyData {
    // o2 and pr fill the average fields, and o2_duration fills the measurement duration.
    return BloodOxyData(
        userId = userId,
        memberId = memberId,
        measureTime = this.date,
        measureDuration = this.o2_duration,
        remark = this.note,
        fileName = this.date.toString(),
        averageSpo2 = this.o2,
        averagePr = this.pr
    )
}

/******************************* 用户 *******************************/

fun AojUser.toUserData(): UserData {
    // For age 30 the birthday is the current moment minus 30 years, so the stored date and time of
    // day depend on when the conversion runs. A status byte of 1 marks the user deleted, and no
    // height is set.
    return UserData(
        name = this.name,
        gender = this.gender.toString(),
        // 由年龄推算出生日期
        birthday = DateTime.now().minusYears(this.age.toInt()).millis.toDateString("yyyy-MM-dd'T'HH:mm:ss'Z'"),
        isDeleted = this.status == 1.toByte()
    )
}

fun RealmUserListDto.toUserData(): UserData {
    // id goes through toLong. The integer flags count as true only when they equal 1, nullable
    // text fields default to "", and isUploaded is always true.
    return UserData(
        memberId = this.id.toLong(),
        userId = this.userId,
        name = this.name,
        gender = this.gender ?: "",
        birthday = this.dateBirth ?: "",
        height = this.height ?: "",
        weight = this.weight ?: "",
        avatar = this.avatar ?: "",
        remark = this.remark,
        isDeleted = this.isDelete,
        isAiDefault = this.aiDefault == 1,
        isHostUser = this.isHostUser == 1,
        isMainUser = this.isMainUser,
        targetWeight = this.targetWeight ?: "",
        isSportsman = this.sportFlag == 1,
        googleFit = this.googleFit,
        isBaby = this.babyFlag == 1,
        fitbit = this.fitbit,
        isCurMember = this.isCurMember,
        isUploaded = true
    )
}

/** The same, with the record passed as the argument. */
@JvmName("toUserDataOf")
fun toUserData(dto: RealmUserListDto): UserData = dto.toUserData()

/********************************* 工具方法 *************************************/

fun getO2DeviceType(devName: String, sn: String, branchCode: String): Pair<String, Int> {
    // 设备名缩写 + sn后4位
    val devName1 = when {
        // Longer names must be tested before their prefixes, "Checkme O2 Max" before "Checkme O2",
        // or the shorter match wins. The last four characters of sn are then appended, or the whole
        // sn when it is shorter than four characters. For example "Checkme O2 Max" with an sn ending in
        // "7890" gives "O2M 7890".
        devName.startsWith("Checkme O2 Max") -> "O2M"
        devName.startsWith("Checkme O2") -> "O2"
        devName.startsWith("SleepO2") -> "SleepO2"
        devName.startsWith("SnoreO2") -> "O2BAND"
        devName.startsWith("WearO2") -> "WearO2"
        devName.startsWith("SleepU") -> "SleepU"
        devName.startsWith("Oxylink") -> "Oxylink"
        devName.startsWith("BabyO2 S2") -> "BabyO2N"
        devName.startsWith("O2Ring") -> "O2Ring"
        devName.startsWith("BabyO2") -> "BabyO2"
        devName.startsWith("KidsO2") -> "KidsO2"
        devName.startsWith("Oxyfit") -> "Oxyfit"
        devName.startsWith("OxyRing") -> "OxyRing"
        devName.startsWith("OxyU") -> "OxyU"
        else -> devName
    } + " " + sn.takeLast(4)
    // The type is resolved from the label with its sn tail, not from devName. A name matching no
    // prefix keeps its full text, and an empty sn leaves a trailing space, as in "O2 ".
    return Pair(devName1, DeviceTools.deviceNameToType(devName1, branchCode))
}

fun cel2FahTempFormat1(cel: Float): Float {
    // 37 °C gives 1.8 × 37 + 32 = 98.6, rounded to one decimal by the format. Locale.US keeps the
    // dot as decimal separator; text with a decimal comma would make toFloat throw.
    val fah : Float = (1.8f * cel + 32)
    return String.format(Locale.US, "%.1f", fah).toFloat()
}

fun fah2CelTempFormat1(fah: Float): Float {
    // 99 °F gives (99 − 32) / 1.8 ≈ 37.22, which formats to 37.2. Locale.US keeps the text
    // parseable by toFloat.
    val cel : Float = ((fah - 32)/1.8f)
    return String.format(Locale.US, "%.1f", cel).toFloat()
}

/**
 * sn为空时根据设备名获取sn
 */
fun getDeviceSn(deviceName: String, deviceSN: String): String {
    // Only an exactly empty sn falls back to DeviceTools.getSnWithDeviceName. Callers that treat
    // "0000" or ten zeros as absent therefore turn them into "" before calling.
    if (deviceSN.isNotEmpty()) {
        return deviceSN
    }
    return DeviceTools.getSnWithDeviceName(deviceName)
}

fun cel2FahTemp(cel: Float): Float {
    // Not rounded: 36.5 gives 97.7 up to Float error. The CkPod and OxyTemp converters use this
    // form.
    return 32 + cel * 1.8f
}

fun fah2CelTemp(fah: Float): Float {
    // Not rounded: 212 gives 100 and 98.6 gives about 37.0.
    return (fah - 32) / 1.8f
}

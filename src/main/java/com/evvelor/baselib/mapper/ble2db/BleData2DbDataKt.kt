/*
 * Builds Room entities from objects produced by the BLE device libraries: device info and
 * sub-device rows, per-device config rows, and measurement rows for ECG, blood pressure, oxygen,
 * temperature, glucose, clip and ventilator data. Each converter only builds and returns a new
 * object. Measurement converters copy name, MAC, type, branch code and serial from a DeviceInfo
 * built earlier, and those taking a nullable UserData fall back to empty user and member ids.
 * Times are stored in milliseconds: device seconds times 1000, calendar fields passed through
 * TimeUtils, or a yyyyMMddHHmmss file name, with 0 when parsing returns null. The wrappers at the
 * end take the source as the first parameter and delegate to the extensions.
 */
@file:JvmName("BleData2DbDataKt")

package com.evvelor.baselib.mapper.ble2db

import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.ble.cmd.BpmBleResponse
import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.welsanex.blepro.ble.cmd.CheckmeLeBleResponse
import com.welsanex.blepro.ble.cmd.CheckmePodBleResponse
import com.welsanex.blepro.ble.cmd.LemBleResponse
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.ble.cmd.Pf10Aw1BleResponse
import com.welsanex.blepro.ble.cmd.IxnedexBleResponse
import com.welsanex.blepro.ble.cmd.SwitcherConfig
import com.welsanex.blepro.ble.cmd.TmbBleResponse
import com.welsanex.blepro.ble.cmd.VbVibrationSwitcherConfig
import com.welsanex.blepro.ble.cmd.ZHSGBleResponse
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.ble.data.BbsmP1RecordFile
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.ble.data.Bp2BpFile
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.ble.data.Bp2EcgFile
import com.welsanex.blepro.ble.data.Bp3BpList
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Er1EcgFile
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.ble.data.LeBp2wBpList
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.OxyBBSMS3BleFile
import com.welsanex.blepro.ble.data.OxyBleFile
import com.welsanex.blepro.ble.data.OxyIIBleFile
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.ble.data.Pc100DeviceInfo
import com.welsanex.blepro.ble.data.Pc300DeviceInfo
import com.welsanex.blepro.ble.data.Pf10Aw1Config
import com.welsanex.blepro.ble.data.TmbInfo
import com.welsanex.blepro.ble.data.VBeatHrFile
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.getTimeString
import com.evvelor.common.util.gson.MedicalMetric
import com.evvelor.common.util.gson.MedicalMetricScale
import com.evvelor.common.util.gson.toGson
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.data.Bp2ProAppDownEcgBleFile
import com.evvelor.lpble.data.Bp3AppDownEcgBleFile
import com.evvelor.lpble.data.VentilatorDailyData
import com.evvelor.lpble.download.buildFileName
import com.evvelor.lpble.download.getMeasureTime
import com.evvelor.lpble.realtime.InvalidValue
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.setMedicalMetricValues
import com.jalrelia.db.room.setScore
import com.jalrelia.db.room.config.BabyPatchConfig
import com.jalrelia.db.room.config.BabySleepClipConfig
import com.jalrelia.db.room.config.BpConfig
import com.jalrelia.db.room.config.DuoekConfig
import com.jalrelia.db.room.config.Er3Config
import com.jalrelia.db.room.config.M1Config
import com.jalrelia.db.room.config.O2Config

/**
 * 蓝牙数据转数据库记录扩展实现文件
 *
 * 这个文件包含了各种蓝牙数据类型到数据库实体的转换逻辑
 */

/**
 * 将血氧设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 * @param branchCode 代理商代码
 */
fun OxyBleResponse.OxyInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String,
    branchCode: String
) = DeviceInfo(
    deviceName = deviceName,
    deviceType = deviceType,
    deviceSn = sn,
    branchCode=branchCode,
    hardwareVer = hwVersion,
    softwareVer = swVersion,
    mac = mac,
    protocolVer = spcpVer,
    bootloaderVer = btlVersion,
    fileParsingProtocol = fileVer,
    userId = userId
)

/**
 * 将血氧设备信息转换为血氧设备配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 */
fun OxyBleResponse.OxyInfo.convertToDeviceConfig(
    deviceName: String,
    mac: String
) = O2Config(
    deviceName = deviceName,
    mac = mac,
    region = region,
    model = model,
    time = curTime,
    battery = batteryValue,
    batteryState = batteryState.toString(),
    oxyThr = oxiThr.toString(),
    motor = motor.toString(),
    buzzer = buzzer.toString(),
    pedtar = pedTar.toString(),
    mode = mode.toString(),
    fileList = fileList,
    lightStrength = lightStr.toString(),
    lightingMode = lightingMode.toString(),
    heartRateHighThr = hrHighThr.toString(),
    heartRateLowThr = hrLowThr.toString(),
    heartRateSwitch = hrSwitch.toString(),
    oxySwitch = oxiSwitch.toString(),
    state = curState.toString(),
    motionSwitch = mtSwitch.toString(),
    motionThr = mtThr.toString(),
    noValueSwitch = ivSwitch.toString(),
    noValueThr = ivThr.toString(),
    spo2Switch = spo2Switch.toString()
)

/**
 * 将Bo设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param sn 设备序列号
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun BoDeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    sn: String,
    deviceName: String,
    mac: String,
    userId: String
) = DeviceInfo(
    deviceType = deviceType,
    deviceSn = sn,
    mac = mac,
    deviceName = deviceName,
    hardwareVer = hardwareV,
    softwareVer = softwareV,
    userId = userId
)

/**
 * 将血压设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun Bp2DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
) = DeviceInfo(
    deviceName = deviceName,
    deviceType = deviceType,
    deviceSn = sn,
    branchCode=branchCode,
    hardwareVer = hwV,
    softwareVer = fmV,
    mac = mac,
    protocolVer = protocolV,
    bootloaderVer = btlV,
    userId = userId
)

/**
 * 将TMB设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 * @param branchCode 代理商代码
 */
fun TmbInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String,
    branchCode: String
) = DeviceInfo(
    deviceName = deviceName,
    deviceType = deviceType,
    deviceSn = "00000",
    branchCode=branchCode,
    hardwareVer = hv,
    softwareVer = fv,
    mac = mac,
    protocolVer = "",
    bootloaderVer = "",
    userId = userId
)

/**
 * 将血压设备配置转换为数据库血压配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param deviceInfo 血压设备信息
 */
fun Bp2Config.convertToDbConfig(
    deviceName: String,
    mac: String,
    deviceInfo: Bp2DeviceInfo
): BpConfig =
    BpConfig(
        deviceName = deviceName,
        mac = mac,
        time = TimeUtils.string2Time(deviceInfo.curTime, "yyyy-MM-dd HH:mm:ss") ?: 0L,
        protocolMaxLen = deviceInfo.protocolMaxLen,
        snLen = deviceInfo.snLen,
        heartSoundSwitch = beepSwitch,
        prevCalibZero = prevCalibZero,
        lastCalibZero = lastCalibZero,
        calibSlope = calibSlope,
        slopePressure = slopePressure,
        calibTicks = calibTicks,
        sleepTicks = sleepTicks,
        bpTestTargetPressure = bpTestTargetPressure,
        avgMeasureMode = avgMeasureMode,
        volume = volume
    )

/**
 * 将血压设备配置转换为数据库血压配置（BPW版本）
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param deviceInfo 通用设备信息
 */
fun Bp2Config.convertToDbBpwConfig(
    deviceName: String,
    mac: String,
    deviceInfo: LepuDevice
): BpConfig =
    BpConfig(
        deviceName = deviceName,
        mac = mac,
        time = 0,
        protocolMaxLen = deviceInfo.protocolMaxLen,
        snLen = deviceInfo.snLen,
        heartSoundSwitch = beepSwitch,
        prevCalibZero = prevCalibZero,
        lastCalibZero = lastCalibZero,
        calibSlope = calibSlope,
        slopePressure = slopePressure,
        calibTicks = calibTicks,
        sleepTicks = sleepTicks,
        bpTestTargetPressure = bpTestTargetPressure,
        avgMeasureMode = avgMeasureMode,
        volume = volume,
        language = language
    )

/**
 * 将血压设备配置转换为数据库血压配置（BPW版本，直接传入参数）
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param protocolMaxLen 协议最大长度
 * @param snLen 序列号长度
 */
fun Bp2Config.convertToDbBpwConfig(
    deviceName: String,
    mac: String,
    protocolMaxLen: Int,
    snLen: Int
): BpConfig =
    BpConfig(
        deviceName = deviceName,
        mac = mac,
        time = 0,
        protocolMaxLen = protocolMaxLen,
        snLen = snLen,
        heartSoundSwitch = beepSwitch,
        prevCalibZero = prevCalibZero,
        lastCalibZero = lastCalibZero,
        calibSlope = calibSlope,
        slopePressure = slopePressure,
        calibTicks = calibTicks,
        sleepTicks = sleepTicks,
        bpTestTargetPressure = bpTestTargetPressure,
        avgMeasureMode = avgMeasureMode,
        volume = volume,
        language = language
    )

/**
 * 将PC100设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun Pc100DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        deviceSn = sn,
        branchCode = "",
        mac = mac,
        hardwareVer = hardwareV,
        softwareVer = softwareV,
        userId = userId
    )

/**
 * 将通用LePu设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 * @param doNotAsyncDate 不同步日期（默认为空字符串）
 */
fun LepuDevice.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String,
    doNotAsyncDate: String = ""
): DeviceInfo =
    DeviceInfo(
        deviceType = deviceType,
        deviceName = deviceName,
        deviceSn = sn ?: "",
        branchCode = branchCode ?: "",
        hardwareVer = "$hwV",
        softwareVer = fwV,
        bootloaderVer = btlV,
        fileParsingProtocol = "$fileV",
        mac = mac,
        userId = userId,
        doNotAsyncDate = doNotAsyncDate,
        protocolVer = protocolV
    )

/**
 * 将ER2设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun Er2DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        deviceSn = serialNum ?: "",
        branchCode = branchCode ?: "",
        hardwareVer = "$hwVersion",
        softwareVer = fwVersion,
        protocolVer = protocolVersion,
        bootloaderVer = blVersion,
        mac = mac,
        userId = userId
    )

/**
 * 将PC80系列设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun PC80BleResponse.DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        hardwareVer = hardwareV,
        softwareVer = softwareV,
        mac = mac,
        userId = userId
    )

/**
 * 将心电设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun IxnedexBleResponse.DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        deviceSn = sn,
        branchCode=branchCode,
        hardwareVer = hwVersion,
        softwareVer = swVersion,
        mac = mac,
        protocolVer = spcpVer,
        fileParsingProtocol = fileVer,
        userId = userId
    )

/**
 * 将Checkme Pod设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun CheckmePodBleResponse.DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        deviceSn = sn,
        branchCode=branchCode,
        hardwareVer = hwVersion,
        softwareVer = swVersion,
        mac = mac,
        protocolVer = spcpVer,
        fileParsingProtocol = fileVer,
        userId = userId
    )

/**
 * 将按摩仪信息转换为M1配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 */
fun LemBleResponse.DeviceInfo.convertToLemConfig(
    deviceName: String,
    mac: String
): M1Config =
    M1Config(deviceName = deviceName, mac = mac, battery, heatMode, massageMode, massageLevel, massageTime)

/**
 * 将PC300设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun Pc300DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        deviceSn = "",
        hardwareVer = hardwareV,
        softwareVer = softwareV,
        mac = mac,
        userId = userId
    )

/**
 * 将Bioland血糖设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun BiolandBgmBleResponse.DeviceInfo.convertDeviceInfo(deviceType: Int, deviceName:String, mac:String, userId:String): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        deviceSn = sn,
        softwareVer = version,
        mac = mac,
        userId = userId
    )

/**
 * 将开关配置转换为Duoek配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param info 设备信息
 */
fun SwitcherConfig.convertToDuoekConfig(
    deviceName: String,
    mac: String,
    info: Er2DeviceInfo
): DuoekConfig =
    DuoekConfig(
        deviceName = deviceName,
        mac = mac,
        productTypeName = "",
        protocolDataMaxLen = info.protocolDataMaxLen,
        curTime = "${info.currentTime.year}/${info.currentTime.month}/${info.currentTime.date} ${info.currentTime.hour}:${info.currentTime.minute}:${info.currentTime.second}",
        deviceType = info.deviceType,
        snLength = info.snLength,
        switcher = this.switcher
    )

/**
 * 将震动开关配置转换为Duoek配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param info 通用设备信息
 */
fun VbVibrationSwitcherConfig.convertToDuoekConfig(
    deviceName: String,
    mac: String,
    info: LepuDevice
): DuoekConfig =
    DuoekConfig(
        deviceName = deviceName,
        mac = mac,
        productTypeName = "",
        protocolDataMaxLen = info.protocolMaxLen,
        curTime = info.curTime,
        deviceType = info.deviceType,
        snLength = info.snLen,
        switcher = this.switcher,
        hr1 = this.hr1,
        hr2 = this.hr2
    )

/**
 * 将心电配置转换为Duoek配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param info 通用设备信息
 */
fun Er1Config.convertToDuoekConfig(
    deviceName: String,
    mac: String,
    info: LepuDevice
): DuoekConfig =
    DuoekConfig(
        deviceName = deviceName,
        mac = mac,
        productTypeName = "",
        protocolDataMaxLen = info.protocolMaxLen,
        curTime = info.curTime,
        deviceType = info.deviceType,
        snLength = info.snLen,
        hr1 = this.hrHigh1,
        hr2 = this.hrHigh2,
        hrHighSwitch = this.hrHighSwitch,
        hrLowSwitch = this.hrLowSwitch,
        lowHr = this.hrLow,
        eventSwitch = this.eventSwitch
    )

/**
 * 将Duoek配置转换为心电配置
 */
fun DuoekConfig.convertToEr1Config(): Er1Config {
    // Rebuilds a device-side Er1Config from a stored DuoekConfig. It starts from a default
    // Er1Config and copies back only the six alarm fields that Er1Config.convertToDuoekConfig
    // writes, so a save and reload through DuoekConfig keeps those six. Every other Er1Config
    // field keeps its default value.
    var er1Config = Er1Config()
    er1Config.hrHighSwitch = hrHighSwitch
    // hr1 and hr2 hold the two high heart rate thresholds here.
    // VbVibrationSwitcherConfig.convertToDuoekConfig also writes its own hr1 and hr2 into the same
    // DuoekConfig fields, so the values read back depend on which converter produced the row.
    er1Config.hrHigh1 = hr1
    er1Config.hrHigh2 = hr2
    er1Config.hrLowSwitch = hrLowSwitch
    // lowHr is the DuoekConfig name for the low heart rate threshold that Er1Config calls hrLow.
    // The two switches and eventSwitch keep the same names on both sides.
    er1Config.hrLow = lowHr
    er1Config.eventSwitch = eventSwitch
    return er1Config
}

/**
 * 将通用设备信息转换为子设备信息
 * @param userId 用户ID
 * @param mainDeviceName 主设备名称
 * @param mainDeviceSn 主设备序列号
 * @param mainMac 主设备MAC地址
 * @param mainDeviceType 主设备类型
 * @param deviceName 子设备名称
 * @param deviceType 子设备类型
 * @param mac 子设备MAC地址
 */
fun LepuDevice.convertToSubDeviceInfo(
    userId:String,
    mainDeviceName:String,
    mainDeviceSn:String,
    mainMac:String,
    mainDeviceType:Int,
    deviceName:String,
    deviceType:Int,
    mac:String
): SubDeviceInfo =
    SubDeviceInfo(
        userId = userId,
        mainDeviceName = mainDeviceName,
        mainDeviceSn = mainDeviceSn,
        mainDeviceMac = mainMac,
        mainDeviceType = mainDeviceType,
        deviceName = deviceName,
        deviceSn = sn ?: "",
        deviceType = deviceType,
        branchCode=branchCode ?: "",
        hardwareVer = "$hwV",
        softwareVer = fwV,
        protocolVer = protocolV,
        bootloaderVer = btlV,
        mac = mac,
        fileParsingProtocol = "$fileV"
    )

/**
 * 将Bioland血糖设备信息转换为子设备信息
 * @param userId 用户ID
 * @param mainDeviceName 主设备名称
 * @param mainDeviceSn 主设备序列号
 * @param mainMac 主设备MAC地址
 * @param mainDeviceType 主设备类型
 * @param deviceName 子设备名称
 * @param deviceType 子设备类型
 * @param mac 子设备MAC地址
 */
fun BiolandBgmBleResponse.DeviceInfo.convertToSubDeviceInfo(
    userId:String,
    mainDeviceName:String,
    mainDeviceSn:String,
    mainMac:String,
    mainDeviceType:Int,
    deviceName:String,
    deviceType:Int,
    mac:String
): SubDeviceInfo =
    SubDeviceInfo(
        userId = userId,
        mainDeviceName = mainDeviceName,
        mainDeviceSn = mainDeviceSn,
        mainDeviceMac = mainMac,
        mainDeviceType = mainDeviceType,
        deviceName = deviceName,
        deviceSn = sn,
        deviceType = deviceType,
        mac = mac
    )

/**
 * 将Checkme设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun CheckmeBleResponse.DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceName = deviceName,
        deviceType = deviceType,
        deviceSn = sn,
        branchCode=branchCode,
        hardwareVer = hwVersion,
        softwareVer = swVersion,
        protocolVer = spcpVer,
        bootloaderVer = "",
        fileParsingProtocol = fileVer,
        mac = mac,
        userId = userId
    )

/**
 * 将Checkme LE设备信息转换为通用设备信息
 * @param deviceType 设备类型
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param userId 用户ID
 */
fun CheckmeLeBleResponse.DeviceInfo.convertToDeviceInfo(
    deviceType: Int,
    deviceName: String,
    mac: String,
    userId: String
): DeviceInfo =
    DeviceInfo(
        deviceType = deviceType,
        deviceName = deviceName,
        deviceSn = sn,
        branchCode="",
        hardwareVer = hwVersion,
        softwareVer = swVersion,
        protocolVer = spcpVer,
        bootloaderVer = "",
        fileParsingProtocol = fileVer,
        mac = mac,
        userId = userId
    )

/**
 * 将OxyII设备配置转换为血氧设备配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 */
fun OxyIIConfig.convertToDeviceConfig(
    deviceName: String,
    mac: String
): O2Config {
    // 提醒方式：3 震动+声音，2 仅声音，1 仅震动，0 关闭
    var oxyOnType = 0
    // prSwitch uses the same 0 to 3 alert encoding as oxyOnType, applied to the heart rate switch,
    // and ends up in heartRateSwitch.
    var prSwitch = 0
    // Inside run, motorOn and buzzerOn are read from spo2Switch. When both flags are false no
    // branch matches and the value stays 0; motorOn true with buzzerOn false gives 1.
    spo2Switch.run {
        // The combined case is tested first. The two later branches each check both flags, so each
        // of the four flag combinations maps to exactly one code.
        if (motorOn && buzzerOn)
            oxyOnType = 3
        else if (buzzerOn && !motorOn)
            oxyOnType = 2
        else if (!buzzerOn && motorOn)
            oxyOnType = 1
    }
    // Applies the same decision table to hrSwitch. For example, motorOn false with buzzerOn true
    // sets prSwitch to 2, which is stored as the string "2".
    hrSwitch.run {
        if (motorOn && buzzerOn)
            prSwitch = 3
        else if (buzzerOn && !motorOn)
            prSwitch = 2
        else if (!buzzerOn && motorOn)
            prSwitch = 1
    }
    // OxyII configs carry no region, model, battery, time, file list or motion fields, so those
    // are written as empty strings. Thresholds, motor, buzzer and display settings are stored as
    // their numeric values in string form. oxySwitch holds the combined alert code rather than a
    // raw switch, spo2Switch itself is left empty, and storageInterval is passed through
    // unconverted.
    return O2Config(
        deviceName = deviceName,
        mac = mac,
        region = "",
        model = "",
        time = "",
        battery = "",
        batteryState = "",
        oxyThr = "${spo2Low.low}",
        motor = "${motor.motor}",
        buzzer = "${buzzer.buzzer}",
        pedtar = "",
        mode = "",
        fileList = "",
        lightStrength = "${brightnessMode.mode}",
        lightingMode = "${displayMode.mode}",
        heartRateHighThr = "${hrHi.hi}",
        heartRateLowThr = "${hrLow.low}",
        heartRateSwitch = "$prSwitch",
        oxySwitch = "$oxyOnType",
        state = "",
        motionSwitch = "",
        motionThr = "",
        noValueSwitch = "",
        noValueThr = "",
        spo2Switch = "",
        storageInterval = storageInterval.interval,
    )
}

/**
 * 将PF10AW1配置转换为血氧设备配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 */
fun Pf10Aw1Config.convertToDeviceConfig(
    deviceName: String,
    mac: String
): O2Config {
    // One alarmSwitch drives both alerts. When it is on, both get "2", the same code the OxyII
    // mapping uses for buzzer only; when it is off, both get "0".
    var oxyOnType = if (alarmSwitch.on) "2" else "0"
    var prSwitch = if (alarmSwitch.on) "2" else "0"

    // Only region through batteryState, the three thresholds and the two switches are set here.
    // Fields not named, such as motor, buzzer, fileList and storageInterval, take the defaults
    // O2Config declares, whereas the OxyII mapping writes each of them explicitly.
    return O2Config(
        deviceName = deviceName,
        mac = mac,
        region = "",
        model = "",
        time = "",
        battery = "",
        batteryState = "",
        oxyThr = "${spo2Low.low}",
        heartRateHighThr = "${prHi.hi}",
        heartRateLowThr = "${prLow.low}",
        heartRateSwitch = prSwitch,
        oxySwitch = oxyOnType,
    )
}

/**
 * 将BbsmP1配置转换为数据库婴儿Patch配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 */
fun BbsmP1Config.convertBabyPatchConfig(deviceName: String, mac: String) = BabyPatchConfig(
    deviceName = deviceName,
    mac = mac,
    lightSwitchTempDrop = lampSwitch.kickQuiltOn,
    lightSwitchTemp = lampSwitch.tempOn,
    lightSwitchRR = lampSwitch.rrOn,
    lightSwitchLieDown = lampSwitch.lieDownSleepOn,
    beepSwitchTempDrop = beepSwitch.kickQuiltOn,
    beepSwitchTemp = beepSwitch.tempOn,
    beepSwitchRR = beepSwitch.rrOn,
    beepSwitchLieDown = beepSwitch.lieDownSleepOn,
    remindSwitchTempDrop = remindSwitch.kickQuiltOn,
    remindSwitchTemp = remindSwitch.tempOn,
    remindSwitchRR = remindSwitch.rrOn,
    remindSwitchLieDown = remindSwitch.lieDownSleepOn,
    tempLow = (tempLow.low * 10f).toInt(),
    tempHigh = (tempHigh.high * 10f).toInt(),
    rrLow = rrLow.low,
    rrHigh = rrHigh.high,
    warningSensitive = warningSensitive.sensitive,
    lampWorkTime = lampWorkTime.time
)

/**
 * 将心电文件转换为心电数据
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun Er1EcgFile.convertToEcgData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = EcgData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    deviceType = mDeviceInfo.deviceType,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    measureTime = if(mFileName.length>14)
        (TimeUtils.string2Time(mFileName.substring(1, 15), "yyyyMMddHHmmss")?:0L)
    else
        (TimeUtils.string2Time(mFileName, "yyyyMMddHHmmss")?:0L),
    measureDuration = recordingTime,
    fileName = mFileName,
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn
)

/**
 * 将心率文件转换为数据库心率数据
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun VBeatHrFile.convertToHrData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = HrData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    deviceType = mDeviceInfo.deviceType,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    measureTime = (TimeUtils.string2Time(mFileName, "yyyyMMddHHmmss")?:0L),
    measureDuration = recordingTime,
    fileName = mFileName,
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn
)

/**
 * 将ECG文件转换为心电数据（PulseBit设备使用）
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun IxnedexBleResponse.EcgFile.convertToEcgData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = EcgData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    deviceType = mDeviceInfo.deviceType,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    measureTime = (TimeUtils.string2Time(mFileName.substring(0, 14), "yyyyMMddHHmmss")?:0L),
    measureDuration = recordingTime,
    fileName = mFileName,
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    hr = hr,
    measureMode = measureMode,
    filterMode = filterMode,
    diagnosisResult = result.toString()
)

/**
 * 将BP2心电文件转换为心电数据
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun Bp2EcgFile.convertToEcgData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = EcgData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    deviceType = mDeviceInfo.deviceType,
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    measureTime = measureTime * 1000,
    measureDuration = recordingTime,
    hr = hr,
    fileName = mFileName,
    diagnosisResult = result.toString()
)

/**
 * 将血压文件转换为血压数据
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun Bp2BpFile.convertToBpData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BpData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    deviceType = mDeviceInfo.deviceType,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    measureTime = measureTime * 1000,
    sys = sys,
    dia = dia,
    pulseRate = pr,
    map = mean,
    dataType = measureMode,
    fileName = mFileName
)

/**
 * 将血压APP下载ECG文件转换为心电数据，无波形数据时返回null
 * @param device 设备信息
 * @param memberIds 成员ID列表
 */
fun Bp2ProAppDownEcgBleFile.convertToEcgData(device: DeviceInfo, memberIds: List<Long>): EcgData? {
    // Inside run, time, uid, hr, result and waveData resolve against paramData. userId and
    // fileName are qualified with this@convertToEcgData so they come from the downloaded file
    // object. The member id is kept only if uid is in memberIds: with memberIds [5, 7], uid 7
    // gives "7" and uid 9 gives an empty string. time is in seconds, so 1,000 is stored as
    // 1,000,000.
    return paramData.run {
        // When waveData is null, let never runs and the function returns null, so a file without a
        // waveform produces no EcgData and the caller has to handle the null. Otherwise
        // measureDuration comes from the waveform block, not from paramData.
        waveData?.let {
            EcgData(
                deviceName = device.deviceName,
                deviceMacAddress = device.mac,
                userId = this@convertToEcgData.userId,
                memberId = if (memberIds.contains(uid.toLong())) uid.toString() else "",
                deviceType = device.deviceType,
                branchCode = device.branchCode,
                deviceSn = device.deviceSn,
                measureTime = time * 1000L,
                measureDuration = it.duration,
                fileName = this@convertToEcgData.fileName,
                hr = hr,
                diagnosisResult = result.toString()
            )
        }
    }
}

/**
 * 将血压APP下载ECG文件转换为心电数据（BP3版本），无波形数据时返回null
 * @param device 设备信息
 * @param memberIds 成员ID列表
 */
fun Bp3AppDownEcgBleFile.convertToEcgData(device: DeviceInfo, memberIds: List<Long>): EcgData? {
    // Same structure as the Bp2Pro converter above, reading the Bp3 download type. The two bodies
    // are identical, so a field change made in only one of them makes ECG rows from the two models
    // differ.
    return paramData.run {
        // Here too a null waveData yields a null result, uid is checked against memberIds before
        // it becomes the member id, and time is scaled from seconds with a Long multiplier.
        waveData?.let {
            EcgData(
                deviceName = device.deviceName,
                deviceMacAddress = device.mac,
                userId = this@convertToEcgData.userId,
                memberId = if (memberIds.contains(uid.toLong())) uid.toString() else "",
                deviceType = device.deviceType,
                branchCode = device.branchCode,
                deviceSn = device.deviceSn,
                measureTime = time * 1000L,
                measureDuration = it.duration,
                fileName = this@convertToEcgData.fileName,
                hr = hr,
                diagnosisResult = result.toString()
            )
        }
    }
}

/**
 * 将血压列表记录转换为血压数据
 * @param device 设备信息
 * @param userId 用户ID
 * @param memberIds 成员ID列表
 */
fun LeBp2wBpList.BpRecord.convertToBpData(device: DeviceInfo, userId: String, memberIds: List<Long>): BpData =
    BpData(
        deviceName = device.deviceName,
        deviceMacAddress = device.mac,
        deviceType = device.deviceType,
        userId = userId,
        memberId = if (memberIds.contains(uid.toLong())) uid.toString() else "",
        branchCode = device.branchCode,
        deviceSn = device.deviceSn,
        measureTime = time * 1000L,
        sys = sys,
        dia = dia,
        pulseRate = pr,
        map = mean,
        dataType = mode,
        fileName = fileName
    )

/**
 * 将血压记录转换为血压数据（BP3版本）
 * @param device 设备信息
 * @param userId 用户ID
 * @param memberIds 成员ID列表
 */
fun Bp3BpList.BpRecord.convertToBpData(device: DeviceInfo, userId: String, memberIds: List<Long>): BpData =
    BpData(
        deviceName = device.deviceName,
        deviceMacAddress = device.mac,
        deviceType = device.deviceType,
        userId = userId,
        memberId = if (memberIds.contains(uid.toLong())) uid.toString() else "",
        branchCode = device.branchCode,
        deviceSn = device.deviceSn,
        measureTime = measureTime * 1000L,
        sys = sys,
        dia = dia,
        pulseRate = pr,
        map = mean,
        dataType = mode,
        fileName = fileName
    )

/**
 * 将SCP心电文件转换为心电数据
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun PC80BleResponse.ScpEcgFile.convertToEcgData(
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = EcgData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    deviceType = mDeviceInfo.deviceType,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    deviceSn = mDeviceInfo.deviceSn,
    branchCode = mDeviceInfo.branchCode,
    measureTime = TimeUtils.getTimeToSpecificTime(
        section1.year,
        section1.month,
        section1.day,
        section1.hour,
        section1.minute,
        section1.second
    ).time,
    measureDuration = 30,
    fileName = DateConvert.getDateTime(
        TimeUtils.getTimeToSpecificTime(
            section1.year,
            section1.month,
            section1.day,
            section1.hour,
            section1.minute,
            section1.second
        ),
        "yyyyMMddHHmmss"
    ),
    hr = section9.hr,
    filterMode = section9.filterMode,
    diagnosisResult = section9.result.toString()
)

/**
 * 将血压记录转换为血压数据
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun BpmBleResponse.RecordData.convertToBpData(
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BpData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    deviceType = mDeviceInfo.deviceType,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    measureTime = TimeUtils.getTimeToSpecificTime(year, month, day, hour, minute).time,
    sys = sys,
    dia = dia,
    pulseRate = pr,
    fileName = DateConvert.getDateTime(
        TimeUtils.getTimeToSpecificTime(year, month, day, hour, minute),
        "yyyyMMddHHmmss"
    )
)

/**
 * 将血压记录转换为血压数据（TMB版本）
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun TmbBleResponse.Record.convertToBpData(
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BpData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    deviceType = mDeviceInfo.deviceType,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    measureTime = time * 1000,
    sys = sys,
    dia = dia,
    pulseRate = pr,
    dataType = if (x3Mode) 1 else 0,
    fileName = fileName
)

/**
 * 将温度记录转换为TP温度数据
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun Aoj20aBleResponse.TempRecord.convertTpTempData(mDeviceInfo: DeviceInfo, userData: UserData?) =
    TempData(
        deviceName = mDeviceInfo.deviceName,
        deviceMacAddress = mDeviceInfo.mac,
        deviceType = mDeviceInfo.deviceType,
        userId = userData?.userId?:"",
        memberId = userData?.memberId?.toString()?:"",
        branchCode = mDeviceInfo.branchCode,
        deviceSn = mDeviceInfo.deviceSn,
        measureTime = TimeUtils.getTimeToSpecificTime(
            year,
            month,
            day,
            hour,
            minute
        ).time,
        fileName = DateConvert.getDateTime(
            TimeUtils.getTimeToSpecificTime(
                year,
                month,
                day,
                hour,
                minute
            ),
            "yyyyMMddHHmmss"
        ),
        temp = temp,
        celDegree = temp
    ).apply {
        // The constructor receives only the raw reading, as both temp and celDegree, so the value
        // is treated as Celsius and fahDegree is filled in apply after construction. TempUtils
        // receives the reading as a Float, and its result is converted to Float again before being
        // stored.
        var fTp = TempUtils.getCelsiusToFahrenheit(temp.toFloat())
        // apply returns the same TempData, so the caller gets an entity with fahDegree already
        // set.
        fahDegree = fTp.toFloat()
    }

/**
 * 将OXY文件转换为血氧数据
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun OxyBleFile.convertToOxyBloodData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BloodOxyData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    deviceType = mDeviceInfo.deviceType,
    fileName = mFileName,
    measureTime = startTime * 1000,
    measureDuration = recordingTime,
    sleepDuration = asleepTime,
    averageSpo2 = avgSpo2,
    lowestSpo2 = minSpo2,
    m3PercentOdi = dropsTimes3Percent,
    m4PercentOdi = dropsTimes4Percent,
    low90Count = dropsTimes90Percent,
    low90PercentDuration = durationTime90Percent,
    o2Score = if (o2Score == 255) "" else "${o2Score/10.0f}"
)

/**
 * 将OXY II文件转换为血氧数据
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun OxyIIBleFile.convertToOxyBloodData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BloodOxyData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    deviceType = mDeviceInfo.deviceType,
    fileName = mFileName,
    measureTime = startTime * 1000,
    measureDuration = size*interval,
    interval = interval,
    sleepDuration = asleepTime,
    averageSpo2 = avgSpo2,
    lowestSpo2 = minSpo2,
    m3PercentOdi = dropsTimes3Percent,
    m4PercentOdi = dropsTimes4Percent,
    low90Count = dropsTimes90Percent,
    low90PercentDuration = durationTime90Percent,
    o2Score = if (o2Score == 255) "" else "${o2Score/10.0f}"
)

/**
 * 将OXY Sleep文件转换为血氧数据
 * @param mFileName 文件名
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun OxyBBSMS3BleFile.convertToOxyBloodData(
    mFileName: String,
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BloodOxyData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    deviceType = mDeviceInfo.deviceType,
    fileName = mFileName,
    measureTime = DateUtil.getSecondTimestamp(getTimeString(year, month, day, hour, minute, second)) * 1000,
    measureDuration = recordingTime,
    sleepStartTime = (startTimestamp - DateUtil.getTimeZoneOffset() / 1000) * 1000L,
    sleepEndTime = (endTimestamp - DateUtil.getTimeZoneOffset() / 1000) * 1000L,
    sleepDuration = totalDuration * 60,
    awakeDuration = awakeDuration * 60,
    lightSleepDuration = lightDuration * 60,
    deepSleepDuration = deepDuration * 60,
    wakeCount = wakeCount,
    averageSpo2 = avgSpo2,
    lowestSpo2 = minSpo2,
    m3PercentOdi = dropsTimes3Percent,
    m4PercentOdi = dropsTimes4Percent,
    low90Count = dropsTimes90Percent,
    low90PercentDuration = durationTime90Percent,
    o2Score = if (o2Score == 255) "" else "${o2Score / 10.0f}",
    averagePr = avgHr.toInt()
)

/**
 * 将PF10Aw1文件转换为血氧数据
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun Pf10Aw1BleResponse.BleFile.convertToOxyBloodData(
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BloodOxyData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    deviceType = mDeviceInfo.deviceType,
    fileName = fileName,
    measureTime = startTime * 1000,
    measureDuration = size*interval,
    interval = interval
)

/**
 * 将CheckMe Pod记录转换为血氧数据
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun CheckmePodBleResponse.Record.convertOxyBloodData(
    mDeviceInfo: DeviceInfo,
    userData: UserData?
) = BloodOxyData(
    deviceName = mDeviceInfo.deviceName,
    deviceMacAddress = mDeviceInfo.mac,
    userId = userData?.userId?:"",
    memberId = userData?.memberId?.toString()?:"",
    branchCode = mDeviceInfo.branchCode,
    deviceSn = mDeviceInfo.deviceSn,
    deviceType = mDeviceInfo.deviceType,
    fileName = DateConvert.getDateTime(
        TimeUtils.getTimeToSpecificTime(year, month, day, hour, minute, second),
        "yyyyMMddHHmmss"
    ),
    measureTime = TimeUtils.getTimeToSpecificTime(year, month, day, hour, minute, second).time,
    averagePr = pr,
    averageSpo2 = spo2
)

/**
 * 将CheckMe Pod记录转换为通用温度数据
 * @param mDeviceInfo 设备信息
 * @param userData 用户数据
 */
fun CheckmePodBleResponse.Record.convertTempData(mDeviceInfo: DeviceInfo, userData: UserData?) =
    TempData(
        deviceName = mDeviceInfo.deviceName,
        deviceMacAddress = mDeviceInfo.mac,
        deviceType = mDeviceInfo.deviceType,
        userId = userData?.userId?:"",
        memberId = userData?.memberId?.toString()?:"",
        branchCode = mDeviceInfo.branchCode,
        deviceSn = mDeviceInfo.deviceSn,
        measureTime = TimeUtils.getTimeToSpecificTime(
            year,
            month,
            day,
            hour,
            minute,
            second
        ).time,
        fileName = DateConvert.getDateTime(
            TimeUtils.getTimeToSpecificTime(
                year,
                month,
                day,
                hour,
                minute,
                second
            ),
            "yyyyMMddHHmmss"
        ),
        temp = temp,
        celDegree = temp,
    ).apply {
        // Same Celsius to Fahrenheit step as for the thermometer record: temp goes unchanged into
        // temp and celDegree, and fahDegree is derived after the constructor because this call
        // does not pass it.
        var fTp = TempUtils.getCelsiusToFahrenheit(temp.toFloat())
        fahDegree = fTp.toFloat()
    }

/**
 * 将Bioland血糖记录转换为血糖数据
 * @param device 设备信息
 * @param userData 用户数据
 */
fun BiolandBgmBleResponse.GluData.convertSugarData(device: DeviceInfo, userData: UserData?): BloodSugarData =
    BloodSugarData(
        deviceName = device.deviceName,
        deviceMacAddress = device.mac,
        deviceType = device.deviceType,
        userId = userData?.userId?:"",
        memberId = userData?.memberId?.toString()?:"",
        branchCode = device.branchCode,
        deviceSn = device.deviceSn,
        measureTime = TimeUtils.getTimeToSpecificTime(
            year,
            month,
            day,
            hour,
            minute
        ).time,
        type = 0,
        value = resultMg.toFloat(),
        unit = "1",
        fileName = "${year}-${month}-${day}-${hour}-${minute}-${resultMg}"
    )

/**
 * 将血糖记录转换为通用血糖数据
 * @param device 设备信息
 * @param userData 用户数据
 */
fun ZHSGBleResponse.GluRecord.convertSugarData(device: DeviceInfo, userData: UserData?): BloodSugarData =
    BloodSugarData(
        deviceName = device.deviceName,
        deviceMacAddress = device.mac,
        deviceType = device.deviceType,
        userId = userData?.userId?:"",
        memberId = userData?.memberId?.toString()?:"",
        deviceSn = device.deviceSn,
        branchCode = device.branchCode,
        measureTime = getMeasureTime(),
        fileName = buildFileName(),
        type = 0,
        value = glu.toFloat(),
        unit = "1"
    )

/**
 * 将ER3设备配置转换为数据库ER3配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 * @param mode 模式
 */
fun com.welsanex.blepro.ble.data.Er3Config.convertDbEr3Config(deviceName: String, mac: String, mode: Int): Er3Config =
    Er3Config(
        deviceName = deviceName,
        mac = mac,
        er3Mode = mode,
        isEuroStandard = isEuroStandard,
        logo = logo
    )

/**
 * 将BbsmP1配置转换为数据库婴儿睡眠夹配置
 * @param deviceName 设备名称
 * @param mac 设备MAC地址
 */
fun BbsmP1Config.convertDbBabySleepClipConfig(deviceName: String, mac: String): BabySleepClipConfig =
    BabySleepClipConfig(
        deviceName = deviceName,
        mac = mac,
        rrLow = rrLow.low,
        rrHigh = rrHigh.high,
        tempLow = tempLow.low,
        tempHigh = tempHigh.high,
        lightSwitchLieDown = lampSwitch.lieDownSleepOn,
        lieDownWarningSensitive = warningSensitive.sensitive,
        lightSwitchKickOff = lampSwitch.kickQuiltOn,
        lightSwitchTemp = lampSwitch.tempOn,
        lightSwitchRR = lampSwitch.rrOn,
        lampWorkTime = lampWorkTime.time
    )

/**
 * 将BbsmP1记录文件转换为婴儿夹数据，呼吸率与体温取有效值的平均值
 * @param fileName 文件名
 * @param deviceInfo 设备信息
 * @param userData 用户数据
 */
fun BbsmP1RecordFile.convertDbBbClipData(fileName: String, deviceInfo: DeviceInfo, userData: UserData?): BbClipData {
    // Averages the respiration rate over all records, skipping any value listed in
    // InvalidValue.RR. IntArray.average returns NaN for an empty array and NaN.toInt() is 0, so no
    // records, or only invalid ones, store avgRate 0. The mean is truncated: valid values 30 and
    // 31 average 30.5 and store 30.
    val respAvg = records.map { it.resp }.filter { !InvalidValue.RR.contains(it) }.toIntArray().average().toInt()
    // Temperatures are multiplied by 10 before filtering, so InvalidValue.TEMP is matched against
    // the scaled values and avgTemp is stored in tenths of a degree. Readings of 36.5 and 37.5
    // become 365 and 375 and store 370. As with respiration, an empty list after filtering stores
    // 0.
    val tempAvg = records.map { it.temp * 10 }.filter { !InvalidValue.TEMP.contains(it) }.average().toInt()
    // The file's timestamp is in seconds and is stored as milliseconds; duration and interval are
    // copied unchanged, and the file name comes from the caller rather than from the record.
    return BbClipData(
        deviceName = deviceInfo.deviceName,
        deviceMacAddress = deviceInfo.mac,
        deviceType = deviceInfo.deviceType,
        userId = userData?.userId?:"",
        memberId = userData?.memberId?.toString()?:"",
        branchCode = deviceInfo.branchCode,
        deviceSn = deviceInfo.deviceSn,
        measureTime = timestamp*1000,
        measureDuration = duration,
        fileName = fileName,
        interval = interval,
        avgRate = respAvg,
        avgTemp = tempAvg
    )
}

/**
 * 将字节数组按每28字节解析为rt参数列表
 */
fun ByteArray.parseDataToRtParamList(): List<BbsmP1BleResponse.RtParam> {
    // Each RtParam takes 28 bytes. A length that is not a multiple of 28 throws
    // IllegalArgumentException before anything is parsed, so a truncated buffer never yields a
    // partial list. An empty array passes the check and returns an empty list.
    if (this.size % 28 != 0) throw IllegalArgumentException("Data length is not a multiple of RtParam.BYTES_LENGTH")
    // indices step 28 yields the start offsets 0, 28, 56 and so on, and each block is copied into
    // its own array before RtParam receives it. A 56-byte input gives two entries, built from
    // bytes 0 to 27 and from bytes 28 to 55.
    return (this.indices step 28).map { startIndex ->
        BbsmP1BleResponse.RtParam(
            this.copyOfRange(
                startIndex,
                startIndex + 28
            )
        )
    }
}

/**
 * 将VentilatorDailyData转换为VentilatorStatisticsDailyData
 * 实现统计数据的转换和医疗指标计算
 */
fun VentilatorDailyData.convertVentilatorStatisticsData(
    deviceInfo: DeviceInfo,
    userData: UserData
): VentilatorStatisticsDailyData {
    // Unlike the other measurement converters, UserData must be non-null here, and memberId is
    // always its toString. The time zone offset is divided by 1000 and added to the device's
    // second count before scaling: with measureTime 1,000 and an offset of 3,600,000, the row
    // stores (1,000 + 3,600) × 1000 = 4,600,000. recordEndTime receives the same value, and
    // recordTime scales updateTime with no offset. The metric fields become JSON strings through
    // MedicalMetric and toGson, with one scale per metric.
    val dailyData = VentilatorStatisticsDailyData(
        deviceType = deviceInfo.deviceType,
        deviceName = deviceInfo.deviceName,
        mac = deviceInfo.mac,
        deviceSn = deviceInfo.deviceSn,
        branchCode = deviceInfo.branchCode,
        userId = userData.userId,
        memberId = userData.memberId.toString(),
        fileName = data.fileName,
        measureTime = (record.measureTime + DateUtil.getTimeZoneOffset()/1000) * 1000L,
        recordTime = record.updateTime * 1000L,
        recordingTime = data.duration,
        machineGentleExitCount = data.takeOffCount,
        recordEndTime = (record.measureTime + DateUtil.getTimeZoneOffset()/1000) * 1000L,
        ahi = data.ahiCount,
        ai = data.aiCount,
        hi = data.hiCount,
        csLeakage = MedicalMetric.fromFloatArray(data.leak, MedicalMetricScale.LEAK).toGson(),
        csSpo2 = MedicalMetric.fromFloatInt(data.spo2, MedicalMetricScale.SPO2).toGson(),
        csPr = MedicalMetric.fromFloatInt(data.pr, MedicalMetricScale.PR).toGson(),
        csHr = MedicalMetric.fromFloatInt(data.hr, MedicalMetricScale.HR).toGson(),
        spPressure = MedicalMetric.fromFloatArray(data.pressure, MedicalMetricScale.PRESSURE).toGson(),
        spEpap = MedicalMetric.fromFloatArray(data.epap, MedicalMetricScale.EPAP).toGson(),
        spIpap = MedicalMetric.fromFloatArray(data.ipap, MedicalMetricScale.IPAP).toGson(),
        spVt = MedicalMetric.fromFloatInt(data.vt, MedicalMetricScale.VT).toGson(),
        spMv = MedicalMetric.fromFloatArray(data.mv, MedicalMetricScale.MV).toGson(),
        spRr = MedicalMetric.fromFloatInt(data.rr, MedicalMetricScale.RR).toGson(),
        spTi = MedicalMetric.fromFloatArray(data.ti, MedicalMetricScale.TI).toGson(),
        spIe = MedicalMetric.fromFloatArray(data.ie, MedicalMetricScale.IE).toGson(),
        bpSpont = data.spont,
        oai = data.oaiCount,
        cai = data.caiCount,
        rer = data.rearCount,
        sni = data.sniCount,
        pb = data.pbCount,
        llTotalTime = data.llTime
    )
    // Both helpers run on the finished entity before it is returned, metric values first and score
    // second, so the caller always receives a row with both already applied.
    dailyData.setMedicalMetricValues()
    dailyData.setScore()
    return dailyData
}

/*
 * The conversions above, with the source passed as the first argument (the form the home view
 * models call them in).
 */

@JvmName("convertToDeviceInfoOfBo")
fun convertToDeviceInfo(info: BoDeviceInfo, deviceType: Int, sn: String, deviceName: String, mac: String, userId: String) =
    info.convertToDeviceInfo(deviceType, sn, deviceName, mac, userId)

/**
 * An extension's receiver compiles to the first parameter of a static method, so each wrapper here
 * would have the same JVM signature as the extension it calls. The distinct JvmName avoids that
 * clash. This wrapper keeps the empty default for doNotAsyncDate for Kotlin callers, but Java
 * callers must pass it because the function has no JvmOverloads.
 */
@JvmName("convertToDeviceInfoOfLepu")
fun convertToDeviceInfo(info: LepuDevice, deviceType: Int, deviceName: String, mac: String, userId: String, doNotAsyncDate: String = ""): DeviceInfo =
    info.convertToDeviceInfo(deviceType, deviceName, mac, userId, doNotAsyncDate)

/**
 * Unlike most device info converters, the Oxy one takes branchCode from the caller instead of from
 * the device reply. The extension copies sn, the version fields and fileVer from OxyInfo.
 */
@JvmName("convertToDeviceInfoOfOxy")
fun convertToDeviceInfo(info: OxyBleResponse.OxyInfo, deviceType: Int, deviceName: String, mac: String, userId: String, branchCode: String) =
    info.convertToDeviceInfo(deviceType, deviceName, mac, userId, branchCode)

/**
 * Delegates to the Checkme extension, which writes an empty bootloader version and takes the
 * branch code from the device reply.
 */
@JvmName("convertToDeviceInfoOfCheckme")
fun convertToDeviceInfo(info: CheckmeBleResponse.DeviceInfo, deviceType: Int, deviceName: String, mac: String, userId: String): DeviceInfo =
    info.convertToDeviceInfo(deviceType, deviceName, mac, userId)

/**
 * PC80 replies supply only hardware and software versions, so the resulting DeviceInfo leaves
 * serial, branch code and protocol fields at the defaults DeviceInfo declares.
 */
@JvmName("convertToDeviceInfoOfPc80")
fun convertToDeviceInfo(info: PC80BleResponse.DeviceInfo, deviceType: Int, deviceName: String, mac: String, userId: String): DeviceInfo =
    info.convertToDeviceInfo(deviceType, deviceName, mac, userId)

/**
 * Returns the reduced O2Config, in which a single alarm switch sets both oxySwitch and
 * heartRateSwitch.
 */
@JvmName("convertToDeviceConfigOfPf10Aw1")
fun convertToDeviceConfig(config: Pf10Aw1Config, deviceName: String, mac: String): O2Config =
    config.convertToDeviceConfig(deviceName, mac)

/**
 * Delegates to the OxyInfo mapping, which copies the reply's settings into O2Config and converts
 * most of them to strings with toString.
 */
@JvmName("convertToDeviceConfigOfOxy")
fun convertToDeviceConfig(info: OxyBleResponse.OxyInfo, deviceName: String, mac: String) =
    info.convertToDeviceConfig(deviceName, mac)

/**
 * The PF10AW1 file carries its own fileName, so no name parameter is needed. Its duration is size
 * times interval, so 300 samples at interval 4 give 1,200, and no oxygen statistics are filled.
 */
@JvmName("convertToOxyBloodDataOfPf10Aw1")
fun convertToOxyBloodData(file: Pf10Aw1BleResponse.BleFile, mDeviceInfo: DeviceInfo, userData: UserData?) =
    file.convertToOxyBloodData(mDeviceInfo, userData)

/**
 * For OxyBleFile, an o2Score of 255 becomes an empty string and any other value is divided by ten,
 * so 85 is stored as "8.5". Duration and the drop counts are copied as read.
 */
@JvmName("convertToOxyBloodDataOfOxy")
fun convertToOxyBloodData(file: OxyBleFile, mFileName: String, mDeviceInfo: DeviceInfo, userData: UserData?) =
    file.convertToOxyBloodData(mFileName, mDeviceInfo, userData)

/**
 * The S3 file builds its measure time from calendar fields. Sleep start and end are shifted by
 * subtracting the time zone offset in seconds before scaling to milliseconds. The sleep stage
 * durations are multiplied by 60, so a totalDuration of 420 stores 25,200.
 */
@JvmName("convertToOxyBloodDataOfS3")
fun convertToOxyBloodData(file: OxyBBSMS3BleFile, mFileName: String, mDeviceInfo: DeviceInfo, userData: UserData?) =
    file.convertToOxyBloodData(mFileName, mDeviceInfo, userData)

/**
 * OxyII duration is computed as size times interval instead of being read from the file, so 100
 * samples at interval 4 give 400. The interval itself is stored too.
 */
@JvmName("convertToOxyBloodDataOfOxyII")
fun convertToOxyBloodData(file: OxyIIBleFile, mFileName: String, mDeviceInfo: DeviceInfo, userData: UserData?) =
    file.convertToOxyBloodData(mFileName, mDeviceInfo, userData)

/**
 * ZHSG glucose rows take their measure time and file name from the record's getMeasureTime and
 * buildFileName. The reading is stored with type 0 and unit "1", the same constants the Bioland
 * converter writes.
 */
@JvmName("convertSugarDataOfZhsg")
fun convertSugarData(record: ZHSGBleResponse.GluRecord, device: DeviceInfo, userData: UserData?): BloodSugarData =
    record.convertSugarData(device, userData)

/**
 * The Ixnedex ECG conversion parses the measure time from the first 14 characters of the file name
 * as yyyyMMddHHmmss, so a name shorter than 14 characters makes substring throw instead of
 * returning a row.
 */
@JvmName("convertToEcgDataOfIxnedex")
fun convertToEcgData(file: IxnedexBleResponse.EcgFile, mFileName: String, mDeviceInfo: DeviceInfo, userData: UserData?) =
    file.convertToEcgData(mFileName, mDeviceInfo, userData)

/**
 * PC80 SCP files carry no name, so the converter builds one by formatting the section1 date as
 * yyyyMMddHHmmss. It stores a fixed measureDuration of 30, with heart rate, filter mode and result
 * taken from section9.
 */
@JvmName("convertToEcgDataOfPc80")
fun convertToEcgData(file: PC80BleResponse.ScpEcgFile, mDeviceInfo: DeviceInfo, userData: UserData?) =
    file.convertToEcgData(mDeviceInfo, userData)

/**
 * Returns null when the file has no waveform, so callers, Java ones included, receive a nullable
 * reference and must check it before saving.
 */
@JvmName("convertToEcgDataOfBp2Pro")
fun convertToEcgData(file: Bp2ProAppDownEcgBleFile, device: DeviceInfo, memberIds: List<Long>): EcgData? =
    file.convertToEcgData(device, memberIds)

/**
 * Same nullable contract as the Bp2Pro wrapper, applied to the Bp3 download type.
 */
@JvmName("convertToEcgDataOfBp3")
fun convertToEcgData(file: Bp3AppDownEcgBleFile, device: DeviceInfo, memberIds: List<Long>): EcgData? =
    file.convertToEcgData(device, memberIds)

/**
 * BP2 blood pressure files give measureTime in seconds. The extension scales it by 1000 and stores
 * the mean pressure as map and measureMode as dataType.
 */
@JvmName("convertToBpDataOfBp2")
fun convertToBpData(bp2BpFile: Bp2BpFile, fileName: String, deviceInfo: DeviceInfo, userData: UserData?) =
    bp2BpFile.convertToBpData(fileName, deviceInfo, userData)

/**
 * BP2 ECG files also scale measureTime by 1000 and store the result as a string; this conversion
 * writes no measure mode or filter mode.
 */
@JvmName("convertToEcgDataOfBp2")
fun convertToEcgData(bp2EcgFile: Bp2EcgFile, fileName: String, deviceInfo: DeviceInfo, userData: UserData?) =
    bp2EcgFile.convertToEcgData(fileName, deviceInfo, userData)

/**
 * Delegates to the thermometer conversion, which builds its times from year through minute without
 * seconds and fills fahDegree after construction.
 */
@JvmName("convertTpTempDataOfAoj")
fun convertTpTempData(record: Aoj20aBleResponse.TempRecord, mDeviceInfo: DeviceInfo, userData: UserData?) =
    record.convertTpTempData(mDeviceInfo, userData)

/**
 * Both BPW variants write time as 0, while convertToDbConfig parses the device's curTime; this
 * wrapper exposes only the variant that takes a LepuDevice.
 */
@JvmName("convertToDbBpwConfigOfLepu")
fun convertToDbBpwConfig(config: Bp2Config, deviceName: String, mac: String, deviceInfo: LepuDevice): BpConfig =
    config.convertToDbBpwConfig(deviceName, mac, deviceInfo)

/**
 * ER2 info supplies a nullable serial and branch code, which become empty strings when null, and a
 * hardware version that is interpolated into a string.
 */
@JvmName("convertToDeviceInfoOfEr2")
fun convertToDeviceInfo(info: Er2DeviceInfo, deviceType: Int, deviceName: String, mac: String, userId: String): DeviceInfo =
    info.convertToDeviceInfo(deviceType, deviceName, mac, userId)

/**
 * BP2 device info copies serial and branch code from the reply directly, with no null fallbacks.
 */
@JvmName("convertToDeviceInfoOfBp2")
fun convertToDeviceInfo(info: Bp2DeviceInfo, deviceType: Int, deviceName: String, mac: String, userId: String) =
    info.convertToDeviceInfo(deviceType, deviceName, mac, userId)

/**
 * The switcher conversion builds curTime from the ER2 currentTime fields as year/month/date
 * hour:minute:second with no zero padding, so 9 seconds appears as 9, not 09.
 */
@JvmName("convertToDuoekConfigOfSwitcher")
fun convertToDuoekConfig(config: SwitcherConfig, deviceName: String, mac: String, info: Er2DeviceInfo): DuoekConfig =
    config.convertToDuoekConfig(deviceName, mac, info)

/**
 * The Er1 mapping fills the alarm fields that convertToEr1Config reads back and does not set
 * switcher, so switcher keeps the DuoekConfig default.
 */
@JvmName("convertToDuoekConfigOfEr1")
fun convertToDuoekConfig(config: Er1Config, deviceName: String, mac: String, info: LepuDevice): DuoekConfig =
    config.convertToDuoekConfig(deviceName, mac, info)

/**
 * Parses deviceInfo.curTime with the pattern yyyy-MM-dd HH:mm:ss and stores 0 when parsing returns
 * null.
 */
@JvmName("convertToDbConfigOfBp2")
fun convertToDbConfig(config: Bp2Config, deviceName: String, mac: String, deviceInfo: Bp2DeviceInfo): BpConfig =
    config.convertToDbConfig(deviceName, mac, deviceInfo)

/**
 * OxyII wrapper. The alert codes in oxySwitch and heartRateSwitch come from combining each
 * switch's motor and buzzer flags into a single value from 0 to 3.
 */
@JvmName("convertToDeviceConfigOfOxyII")
fun convertToDeviceConfig(config: OxyIIConfig, deviceName: String, mac: String): O2Config =
    config.convertToDeviceConfig(deviceName, mac)

/*
 * Translates between four ways of naming a device: the numeric hardware model read from a
 * Bluetooth name, the app's internal deviceType code, a product name, and a drawable icon. It also
 * answers per-model or per-type capability questions. The usual path is that deviceNameToModel
 * turns a device name into a model, then modelToDeviceType turns that into a type, using the
 * branch code to split variants. Display helpers then join getProductName with a shortened serial
 * from getDisplaySnOrMac. Remote entries (types 29 and 30) and B02 get model 0, so they are
 * resolved by name or type instead of by model. Extension functions at the top compare and copy
 * DeviceInfo records.
 */
package com.evvelor.baselib.device

import com.jalrelia.db.room.DeviceInfo
import android.content.Context
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.common.R
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.SubDeviceInfo
import java.util.regex.Pattern

/**
 * Both conditions are needed. A positive remoteId with an empty userId counts as not remote.
 */
fun DeviceInfo.isRemoteDevice(): Boolean {
    return remoteId > 0 && userId.isNotEmpty()
}

/**
 * 为null,不是远程设备
 */
fun DeviceInfo.isRemoteSharedDevice(): Boolean? {
    // Three-state result: null when remoteId is 0 or negative; otherwise true only when userId is
    // non-empty and isOwner is 0. For example, remoteId 5, userId "u", isOwner 1 gives false, and
    // remoteId 5 with an empty userId also gives false rather than null.
    return if (remoteId < 1) {
        null
    } else userId.isNotEmpty() && isOwner == 0
}

/**
 * 是否相同设备
 *
 * 比较的字段：deviceName、deviceSn、mac和userId
 */
fun DeviceInfo.isSameDevice(deviceInfo: DeviceInfo): Boolean {
    // Only these four fields are compared. Versions, deviceType and branch code may differ and the
    // records still count as the same device.
    return deviceName == deviceInfo.deviceName && deviceSn == deviceInfo.deviceSn && mac == deviceInfo.mac && userId == deviceInfo.userId
}

/**
 * 根据硬件信息(CMD获取的)判断两个设备是否相同
 */
fun DeviceInfo.isSameDeviceForHardInfo(cmdInfo: DeviceInfo): Boolean {
    // All ten fields must be equal. This includes deviceType and userId, which
    // copyDeviceParamForHardInfo does not copy.
    var result = (this.hardwareVer == cmdInfo.hardwareVer) &&
            (this.softwareVer == cmdInfo.softwareVer) &&
            (this.protocolVer == cmdInfo.protocolVer) &&
            (this.bootloaderVer == cmdInfo.bootloaderVer) &&
            (this.fileParsingProtocol == cmdInfo.fileParsingProtocol) &&
            (this.mac == cmdInfo.mac) &&
            (this.deviceName == cmdInfo.deviceName) &&
            (this.deviceSn == cmdInfo.deviceSn) &&
            (this.deviceType == cmdInfo.deviceType) &&
            (this.userId == cmdInfo.userId)
    // The branch code is compared only when the command result carries one. An empty
    // cmdInfo.branchCode leaves the stored branch code unchecked, so "A1" stored against "" still
    // matches.
    if (cmdInfo.branchCode.isNotEmpty()) {
        result = result and (this.branchCode == cmdInfo.branchCode)
    }

    return result
}

/**
 * 根据硬件信息(CMD获取的)复制设备数据
 */
fun DeviceInfo.copyDeviceParamForHardInfo(cmdInfo: DeviceInfo) {
    // Copies nine fields but leaves deviceType, userId and the remote fields untouched. After a
    // copy, isSameDeviceForHardInfo against the same cmdInfo is true only if deviceType and userId
    // already matched.
    this.softwareVer = cmdInfo.softwareVer
    this.bootloaderVer = cmdInfo.bootloaderVer
    this.hardwareVer = cmdInfo.hardwareVer
    this.protocolVer = cmdInfo.protocolVer
    this.fileParsingProtocol = cmdInfo.fileParsingProtocol
    this.branchCode = cmdInfo.branchCode
    this.deviceName = cmdInfo.deviceName
    this.deviceSn = cmdInfo.deviceSn
    this.mac = cmdInfo.mac
}

/**
 * 显示脉率
 */
fun Int.displayHr(deviceType: Int, endWith: String = "", replace: String = "--"): String {
    // The valid range depends on the device type. Type 53 accepts 30..240; every other type
    // accepts 30..254. For example, 250 gives "--" for type 53 but "250" plus endWith for other
    // types. Out-of-range values return replace without endWith.
    var result = replace
    if (deviceType == 53) {
        result = if (this in 30..240) this.toString() + endWith else replace
    } else {
        result = if (this in 30..254) this.toString() + endWith else replace
    }
    return result
}

/**
 * Holds no mutable state. Each function depends only on its arguments, APP_SUPPORT_DEVICE_MODEL,
 * and lookups in Device, RemoteDevice, BranchCodeUtil, BleControl and Bluetooth, plus logging.
 */
object DeviceTools {

    /**
     * Nine app-side models followed by the SDK's model list, concatenated into a new array once,
     * when DeviceTools is first initialised.
     */
    val APP_SUPPORT_DEVICE_MODEL: IntArray =
        intArrayOf(62, 40, 47, 53, 24, 106, 121, 129, 166) + LpBleUtil.sdkModels

    @DrawableRes
    fun getDevicePng(model: Int, deviceInfo: DeviceInfo): Int {
        // Derives the shared-remote flag from the record and always passes isSubDevice as false.
        return getDevicePng(model, deviceInfo.deviceType, deviceInfo.isRemoteSharedDevice())
    }

    /**
     * Resolves an icon in two passes. Device type goes first, for the cases the model cannot tell
     * apart; model goes second.
     */
    @DrawableRes
    fun getDevicePng(model: Int, deviceType: Int = 0, isSharedRemote: Boolean? = null, isSubDevice: Boolean = false): Int {
        // Types 7, 29 and 30 win over any model, which covers B02 and remote entries whose model
        // is 0. For types 29 and 30, a null or false isSharedRemote picks the "MY_" icon.
        when (deviceType) {
            7 -> return Device.B02.png
            29 -> {
                return if (isSharedRemote == true) {
                    Device.OXY_LINK_REMOTE.png
                } else {
                    Device.MY_OXY_LINK_REMOTE.png
                }
            }
            30 -> {
                return if (isSharedRemote == true) {
                    Device.O2RING_REMOTE.png
                } else {
                    Device.MY_O2RING_REMOTE.png
                }
            }
        }
        // Several models share one icon. Model 9 is split by deviceType 36, and model 82 is split
        // by isSubDevice. Any model not listed, including 0, falls back to the app logo.
        return when (model) {
            1 -> Device.CHECKME_O2.png
            2 -> Device.SNORE_O2.png
            3 -> Device.SLEEP_O2.png
            4, 203 -> Device.O2RING.png
            5 -> Device.WEAR_O2.png
            6 -> Device.SLEEP_U.png
            7 -> Device.ER1.png
            8 -> Device.DUOEK.png
            9 -> if (deviceType == 36) Device.PULSEBITEX_CN.png else Device.PULSEBITEX.png
            10 -> Device.OXYLINK.png
            11, 113 -> Device.KIDS_O2.png
            12, 50 -> Device.BABYTONE_AD5.png
            13 -> Device.BABY_O2.png
            14 -> Device.OXYSMART.png
            15 -> Device.FS20F.png
            16 -> Device.ER1.png
            17 -> Device.PC100.png
            18 -> Device.AOJ20A.png
            19 -> Device.BP2.png
            20 -> Device.OXYFIT.png
            21 -> Device.BABYTONE_VCOMIN.png
            22, 114 -> Device.CHECKME_POD.png
            23 -> Device.BP2A.png
            24 -> Device.BODY_FAT.png
            25, 101 -> Device.CHECKME_O2_MAX.png
            26 -> Device.B02T_B02S.png
            27 -> Device.M1.png
            28 -> Device.BABYTONE_FHR.png
            29 -> Device.BABY_O2N.png
            30 -> Device.PC60FW.png
            31 -> Device.BP2T.png
            32 -> Device.BP2W.png
            33 -> Device.DUOEK.png
            34 -> Device.STATION_UPDATER.png
            35 -> Device.POD_2W.png
            36 -> Device.PC_60NW_1.png
            37 -> Device.POD_1W.png
            38 -> Device.PC_60B.png
            40, 62 -> Device.LESCALE_F5.png
            41, 100 -> Device.AP10.png
            42 -> Device.PC66B.png
            43, 92, 102 -> Device.PC80B.png
            47 -> Device.LESCALE_F4.png
            51, 93, 99 -> Device.SP20.png
            52, 178 -> Device.BP2_PRO.png
            53 -> Device.LESCALE_P1.png
            54 -> Device.PC68B.png
            55, 94, 111, 128 -> Device.PC300.png
            56 -> Device.CHECKME_LITE.png
            57, 85, 86, 87, 88 -> Device.PF_10.png
            58, 89, 90 -> Device.PF_20.png
            60, 97, 98, 109 -> Device.PC_60NW.png
            63 -> Device.OXYRING.png
            64 -> Device.BABY_O2.png
            65 -> Device.BABY_O2N.png
            69 -> Device.OXYU.png
            70 -> Device.S5W.png
            78 -> Device.LPM311.png
            79 -> Device.POCTOR_3102.png
            80 -> Device.S6W.png
            81 -> Device.S7W.png
            82 -> {
                if (isSubDevice) {
                    Device.PC300_G427B.png
                } else {
                    Device.BIOLAND_BGM.png
                }
            }
            83 -> Device.S7BW.png
            84 -> Device.S6W1.png
            91 -> Device.CHECKME_PRO.png
            95, 176 -> Device.PC300_M5.png
            104, 186, 187 -> Device.PC200.png
            106 -> Device.LESCALE_S5.png
            107, 200 -> Device.VENTILATOR.png
            112 -> Device.OXYFIT_WPS.png
            121 -> Device.LESCALE_P3.png
            124, 144, 180 -> Device.O2RING_S.png
            127 -> Device.ER1S.png
            129 -> Device.LESCALE_F4P.png
            130 -> Device.SI_PO2.png
            131 -> Device.BP3_C1.png
            132 -> Device.BP3_C2.png
            133 -> Device.SA_10AW.png
            134 -> Device.PF_10BW.png
            136 -> Device.BP3F.png
            139 -> Device.PO6B.png
            140 -> Device.POD_1W.png
            141 -> Device.S5W_VU.png
            145 -> Device.ER1_S.png
            147 -> Device.ER1_LW.png
            148 -> Device.ER1_LB.png
            149 -> Device.ER2S.png
            151 -> Device.LEPOD_PRO.png
            152 -> Device.M12.png
            162 -> Device.PC66B_VE.png
            165 -> Device.CM_TOUCH.png
            166 -> Device.LESCALE_F3.png
            167 -> Device.BP3_B.png
            175 -> Device.CHECKME_O2_ULTRA.png
            181 -> Device.PF_10AW.png
            185 -> Device.BABY_SLEEP_CLIP.png
            188 -> Device.BP2_NEXUS.png
            189 -> Device.BP4_BK.png
            190 -> Device.KS60FW.png
            192 -> Device.BP2_AURA.png
            195 -> Device.BP3.png
            196 -> Device.HDM3D.png
            199 -> Device.BBSM_S3_SLEEP_SOCK.png
            206 -> Device.A606.png
            207 -> Device.CHECKME_EX.png
            209 -> Device.T31.png
            else -> R.mipmap.ic_logo
        }
    }

    /**
     * 通过硬件上的model 和 分支代码（branchCode）获取对应的 deviceType
     */
    fun modelToDeviceType(model: Int, branchCode: String = ""): Int {
        // Returns 0 for unknown input, the same "unknown" value the other lookups here use. For
        // example, model 1 gives 12 when BranchCodeUtil.isCheckMeO2Lite accepts the branch code,
        // and 10 otherwise.
        return when (model) {
            1 -> {      // CMO2
                if (BranchCodeUtil.isCheckMeO2Lite(branchCode)) 12 else 10
            }
            2 -> 15
            3 -> 13
            // Several models collapse onto one type. Models 4, 130 and 203 all become 20, so later
            // lookups by type cannot recover which of them it was.
            4, 130, 203 -> 20
            5 -> 16
            6 -> 17
            7, 127 -> 31
            8 -> 33

            9 -> {   // PULSEBITEX
                // Model 9 cannot be resolved without a branch code. An empty one logs and returns
                // 0 from the whole function, not just from this branch.
                if (branchCode.isEmpty()) {
                    LogUtils.e("error: model = $model branchCode不能为空")
                    return 0
                }
                // A domestic branch code gives 36 (PULSEBITEX_CN by name), and any other gives 35.
                if (BranchCodeUtil.isDomestic(branchCode)) 36 else 35
            }
            10 -> 18
            11, 113 -> 22
            12, 50 -> 37
            13 -> 21
            14 -> 27
            15 -> 26
            16 -> 34
            17 -> 5
            18 -> 40
            19 -> 2
            // Models 20 and 112 share type 24. getProductNameByDeviceType splits them again with
            // BranchCodeUtil.isWearpulse.
            20, 112 -> 24
            21 -> 38
            22, 114 -> 23
            23 -> 3
            24 -> 41
            25, 101 -> 11
            26 -> 6
            27 -> 42
            28 -> 39

            29 -> 19
            30 -> 25
            31 -> 4
            32 -> 1

            33 -> 32
            35 -> 28
            36 -> 47
            37, 140 -> 48
            40, 62 -> 45
            41, 100 -> 49
            42, 162 -> 50
            43, 92, 102 -> 53
            47 -> 44
            51, 93, 99 -> 52

            52, 178 -> 95

            53 -> 51
            54 -> 71
            55, 94, 111, 128 -> 68
            56 -> 78
            57, 85, 86, 87, 88 -> 54
            58, 89, 90 -> 55
            60, 97, 98, 109 -> 56
            63 -> 59
            64 -> 57
            65 -> 58
            69 -> 60
            // Models 70 and 141 share type 61. The name lookup by type splits them with
            // BranchCodeUtil.isS5wVU.
            70, 141 -> 61
            78 -> 69
            79 -> 70

            80 -> 66
            81 -> 67
            82 -> 96

            83 -> 73
            84 -> 72
            91 -> 77
            95, 176 -> 76
            104, 186, 187 -> 75
            106 -> 74
            107, 200 -> 103
            121 -> 79
            124, 144, 180 -> 81
            129 -> 80
            131 -> 91
            132 -> 92
            // Models 133 and 134 share type 82. The name lookup by type splits them with
            // BranchCodeUtil.isSA10AW.
            133, 134 -> 82
            136 -> 105
            139 -> 84
            145, 147 -> 85
            148 -> 86
            // Models 149 and 165 share type 87. The name lookup by type splits them with
            // codeIsSanR.
            149, 165 -> 87
            151 -> 88
            152 -> 89
            166 -> 93
            167 -> 94
            175 -> 97
            181 -> 98
            185 -> 90
            188 -> 100
            189 -> 101
            190 -> 102
            192 -> 99
            195 -> 107
            196 -> 106
            199 -> 104
            206 -> 108
            207 -> 110
            209 -> 109
            else -> {
                // Unknown models, including 0, are logged with the branch code and mapped to 0.
                LogUtils.e("error: 检查model和branchCode！！model=$model, branchCode= $branchCode")
                0
            }
        }
    }

    /**
     * The two remote server names and the B02 product name short-circuit to model 0 without asking
     * Bluetooth. deviceNameToType relies on that 0 to fall back to name-based handling.
     */
    fun deviceNameToModel(deviceName: String): Int {
        return if (deviceName == RemoteDevice.OxyLink.serverDeviceName
            || deviceName == RemoteDevice.O2Ring.serverDeviceName
            || deviceName == Device.B02.productName
        ) {
            0
        } else {
            Bluetooth.getDeviceModel(deviceName)
        }
    }

    /**
     * Member extension of DeviceTools, so it can be called only where DeviceTools is the receiver
     * in scope or its member is imported.
     */
    fun String.toDeviceModel(): Int {
        return deviceNameToModel(this)
    }

    /**
     * Tries model first, then name. "oxylink" with isRemote true gives model 0 and then type 29,
     * but with isRemote false it logs and returns 0. Because isRemote is checked before the B02
     * name, a B02 name with isRemote true gives 0, not 7. A name for which
     * Bluetooth.getDeviceModel returns 0 also ends in the last branch.
     */
    fun deviceNameToType(deviceName: String, branchCode: String = "", isRemote: Boolean = false): Int {
        val deviceModel = deviceNameToModel(deviceName)
        return if (deviceModel != 0) {
            modelToDeviceType(deviceModel, branchCode)
        } else {
            if (isRemote) {
                remoteDeviceNameToDeviceType(deviceName)
            } else if (deviceName == Device.B02.productName) {
                7
            } else {
                LogUtils.e("error: deviceName = $deviceName")
                0
            }
        }
    }

    /**
     * Exact, case-sensitive match against the lowercase server names from RemoteDevice, so
     * "O2Ring" here gives 0.
     */
    fun remoteDeviceNameToDeviceType(name: String): Int {
        return when (name) {
            RemoteDevice.O2Ring.serverDeviceName -> 30
            RemoteDevice.OxyLink.serverDeviceName -> 29
            else -> {
                LogUtils.e("error: device name = $name  error!!")
                0
            }
        }
    }

    /**
     * Types 29 and 30 are the remote entries, as produced by remoteDeviceNameToDeviceType.
     */
    fun isRemoteDevice(deviceType: Int): Boolean {
        return (deviceType == 29 || deviceType == 30)
    }

    fun isSleepOxy(deviceType: Int): Boolean {
        return deviceType == 104
    }

    /**
     * Types 18 and 20 are the local devices that have remote counterparts 29 and 30. The name
     * helpers below treat each local type and its remote type alike.
     */
    fun isSupportRemoteDeviceType(deviceType: Int): Boolean {
        return deviceType == 18 || deviceType == 20
    }

    /**
     * Keep in step with the model-based check: modelToDeviceType maps model 121 to type 79 and
     * model 53 to type 51.
     */
    fun isWlFatElectrode8(deviceType: Int): Boolean {
        return deviceType == 79 || deviceType == 51
    }

    fun isWlFatElectrode8ByModel(model: Int): Boolean {
        return model == 121 || model == 53
    }

    /**
     * Keep in step with the model-based check: models 47, 129 and 166 map to types 44, 80 and 93.
     */
    fun isWlFatF4(deviceType: Int): Boolean {
        return deviceType == 44 || deviceType == 80 || deviceType == 93
    }

    fun isWlFatF4ByModel(model: Int): Boolean {
        return model == 47 || model == 129 || model == 166
    }

    /**
     * The model list is checked first. deviceType 97 is consulted only when the model is not
     * listed, for example a record whose model resolved to 0.
     */
    fun isScoreOxy(model: Int, deviceType: Int): Boolean {
        return when (model) {
            1, 2, 3, 4, 5, 6,
            10, 11, 112, 113,
            20, 25, 63, 69, 101, 130, 144, 180, 124, 175, 203 -> true

            else -> {
                return deviceType == 97
            }
        }
    }

    /**
     * Listed models return true directly. Any other model is decided by the BleControl family
     * checks, the first true one winning.
     */
    fun settingIsDirectConnect(model: Int): Boolean {
        return when (model) {
            1, 2, 3, 5, 6, 9, 10, 17, 18, 78, 79, 206, 207,
            22, 56, 69, 82, 91, 101, 107, 114, 175, 185, 200, 209,
            25, 26, 27 -> true

            else -> BleControl.isFingerOxyBlood(model) || BleControl.isBabyTone(model)
                    || BleControl.isBabyFat(model) || BleControl.isPc80B(model)
                    || BleControl.isPc300(model) || BleControl.isPc200(model)
                    || BleControl.isPF10II(model) || BleControl.isLepodPro(model)
                    || BleControl.isM12(model) || BleControl.isBp3C(model)
        }
    }

    /**
     * An explicit model list is combined with the BP2 and BP3 family checks from BleControl.
     */
    fun settingNeedPairing(modelType: Int): Boolean {
        return modelType == 4 || modelType == 7 || modelType == 8 ||
                modelType == 11 || modelType == 13 || modelType == 16 || modelType == 20 || modelType == 29 ||
                modelType == 33 || modelType == 63 || modelType == 64 || modelType == 65 || modelType == 112 ||
                modelType == 113 || modelType == 124 || modelType == 127 || modelType == 130 || modelType == 144 ||
                modelType == 145 || modelType == 147 || modelType == 148 ||
                modelType == 149 || modelType == 165 || modelType == 180 || modelType == 199 || modelType == 203 ||
                BleControl.isBp2(modelType) || BleControl.isBp3(modelType)
    }

    /**
     * True when any of the four BleControl family checks accepts the model.
     */
    fun settingMustLogin(model: Int): Boolean {
        return BleControl.isBP2Wifi(model) || BleControl.isWlBodyFat(model)
                || BleControl.isVentilator(model) || BleControl.isBp3(model)
    }

    // 获取支持的Remote设备名
    fun getSupportRemoteDeviceName(deviceType: Int, sn: String): String {
        // An sn of 4 characters or fewer is used whole. Example: sn "000120004321" with
        // deviceType 29 gives "Oxylink 4321".
        val snTail = sn.takeLast(4)
        // Each local type and its remote type give the same prefix. Any other type logs and
        // returns an empty string.
        when (deviceType) {
            18, 29 -> {
                return "Oxylink $snTail"
            }

            20, 30 -> {
                return "O2Ring $snTail"
            }

            else -> {
                LogUtils.e("error: deviceType = $deviceType, sn = $sn, $snTail")
                return ""
            }
        }
    }

    // 从血氧设备上获取oxylink/o2ring的名字
    fun getO2NameFromRemote(deviceType: Int, deviceSn: String): String {
        // As in getSupportRemoteDeviceName, an sn of 4 characters or fewer is used whole.
        val sn = if (deviceSn.length > 4) deviceSn.substring(deviceSn.length - 4, deviceSn.length)
        else deviceSn
        // Prefixes come from RemoteDevice.o2DeviceName, which are "Oxylink" and "O2Ring". The
        // output therefore matches getSupportRemoteDeviceName; for example, type 30 with sn
        // "ABCD1234" gives "O2Ring 1234".
        when (deviceType) {
            18, 29 -> {
                return RemoteDevice.OxyLink.o2DeviceName + " " + sn
            }

            20, 30 -> {
                return RemoteDevice.O2Ring.o2DeviceName + " " + sn
            }

            else -> {
                LogUtils.e("error: 请检查deviceType")
                return ""
            }
        }
    }

    /**
     * Returns the lowercase server name that deviceNameToModel and remoteDeviceNameToDeviceType
     * recognise. For example, 18 gives "oxylink", which maps back to type 29.
     */
    fun getRemoteNameByO2(deviceType: Int): String {
        when (deviceType) {
            18, 29 -> {
                return RemoteDevice.OxyLink.serverDeviceName
            }

            20, 30 -> {
                return RemoteDevice.O2Ring.serverDeviceName
            }

            else -> {
                LogUtils.e("error: 请检查deviceType")
                return ""
            }
        }
    }

    /**
     * O2Ring types always qualify. OxyLink types depend on the branch code, and other types log
     * and return false.
     */
    fun isSupportRemote200(deviceType: Int, branchCode: String): Boolean {
        return when (deviceType) {
            18, 29 -> BranchCodeUtil.isOxylinkRMV200(branchCode)

            20, 30 -> true

            else -> {
                LogUtils.e("error: deviceType = $deviceType, no remote!!")
                false
            }
        }
    }

    /**
     * REMOTE_200 is always first. REMOTE_100 is appended only for OxyLink types, so the list holds
     * one or two names. Types outside 18, 20, 29 and 30 are not rejected and also get the
     * one-entry list.
     */
    fun getSupportRemoteBleName(deviceType: Int): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(Device.REMOTE_200.productName)
        if (deviceType == 18 || deviceType == 29) {
            list.add(Device.REMOTE_100.productName)
        }
        return list
    }

    /**
     * Checks run in order: Lookee branches are refused, then records with no software version or
     * device name, then a per-type version rule. Type 18 needs a version above 1.1.0, because
     * passing isContain false makes exactly 1.1.0 fail. Type 20 needs at least 1.7.0, and all
     * other types are refused.
     */
    fun isSupportConnectRemoteLink(curDevice: DeviceInfo, model: Int): Boolean {
        if (BranchCodeUtil.isLookee(curDevice.branchCode, model)) {
            return false
        }
        if (curDevice.softwareVer.isEmpty() || curDevice.deviceName.isEmpty()) {
            return false
        }
        return when (curDevice.deviceType) {
            18 -> compareVersion(curDevice.softwareVer, false)
            20 -> compareO2RingVer(curDevice.softwareVer)
            else -> false
        }
    }

    // 版本号不低于 1.7.0 时返回true
    private fun compareO2RingVer(version: String): Boolean {
        if (!version.contains(".")) {
            return false
        }
        val versionArr = version.split(Regex("\\.")).toTypedArray()
        if (versionArr.size < 3) {
            return false
        }
        val num0 = versionArr[0].toIntOrNull()
        val num1 = versionArr[1].toIntOrNull()
        val num2 = versionArr[2].toIntOrNull()
        if (num0 != null && num1 != null && num2 != null) {
            // Major decides first and minor second. Once they are 1 and 7, the patch number never
            // changes the result.
            if (num0 > 1) return true
            if (num0 < 1) return false
            if (num1 > 7) return true
            if (num1 < 7) return false
            if (num2 > 0) return true
            if (num2 <= 0) return true
        }
        return false
    }

    /**
     * 版本号高于 1.1.0 时返回true，等于 1.1.0 时返回isContain
     */
    fun compareVersion(version: String, isContain: Boolean): Boolean {
        // Trace: "1.1.1" and "1.2.0" give true, "0.9.9" gives false, and "1.1.0" gives isContain.
        // Parts after the third are ignored, and a version without dots or with fewer than three
        // parts gives false.
        LogUtils.e(this, "compareVersion：$version")
        if (!version.contains(".")) {
            return false
        }
        val versionArr = version.split(Regex("\\.")).toTypedArray()
        LogUtils.e(this, "versionArr  length ：" + versionArr.size)
        if (versionArr.size < 3) {
            return false
        }
        val str0 = versionArr[0]
        val str1 = versionArr[1]
        val str2 = versionArr[2]
        if (isNumeric(str0) && isNumeric(str1) && isNumeric(str2)) {
            val num0 = str0.toInt()
            val num1 = str1.toInt()
            val num2 = str2.toInt()
            LogUtils.e(this, "num0->$num0 num1->$num1 num2->$num2")
            if (num0 > 1) return true
            if (num0 < 1) return false
            if (num1 > 1) return true
            if (num1 < 1) return false
            if (num2 > 0) return true
            // The parts were checked to be digits only, so num2 cannot be negative. By this point
            // num2 is 0 and the result is isContain.
            if (num2 < 0) return false
            return if (num2 != 0) false else isContain
        }
        return false
    }

    /**
     * Matches only strings made entirely of ASCII digits, including the empty string. A new
     * Pattern is compiled on each call.
     */
    private fun isNumeric(content: String): Boolean {
        return Pattern.compile("[0-9]*").matcher(content).matches()
    }

    /**
     * A null record gives false. Otherwise the result is true for either a BBSM2 or a BBSM3
     * sleep-sock branch code.
     */
    fun isBbsm2SleepSock(deviceInfo: DeviceInfo?): Boolean {
        return deviceInfo != null && (BranchCodeUtil.isBbsm2SleepSock(deviceInfo.branchCode)
                || BranchCodeUtil.isBbsm3SleepSock(deviceInfo.branchCode))
    }

    /**
     * Type 57 always counts. Type 58 counts unless its branch code is a BBSM2 sleep sock, and type
     * 104 unless it is a BBSM3 sleep sock. Other types never count.
     */
    fun isBBsm2ButNoBbsm2SleepSock(deviceType: Int, branchCode: String): Boolean {
        return when (deviceType) {
            57 -> true
            58 -> !BranchCodeUtil.isBbsm2SleepSock(branchCode)
            104 -> !BranchCodeUtil.isBbsm3SleepSock(branchCode)
            else -> false
        }
    }

    @JvmOverloads
    fun getProductName(
        context: Context?,
        model: Int,
        deviceType: Int = 0,
        isSharedRemote: Boolean? = null,
        branchCode: String = "",
        isSubDevice: Boolean = false
    ): String {
        return when (model) {
            1 -> {
                if (deviceType == 12) Device.CHECKME_O2_LITE.productName else Device.CHECKME_O2.productName
            }
            2 -> Device.SNORE_O2.productName
            3 -> Device.SLEEP_O2.productName
            4, 203 -> Device.O2RING.productName
            5 -> Device.WEAR_O2.productName
            6 -> Device.SLEEP_U.productName
            7 -> Device.ER1.productName
            8 -> Device.DUOEK.productName
            9 -> if (deviceType == 36) Device.PULSEBITEX_CN.productName else Device.PULSEBITEX.productName
            10 -> Device.OXYLINK.productName
            11, 113 -> Device.KIDS_O2.productName
            12, 50 -> Device.BABYTONE_AD5.productName
            13 -> Device.BABY_O2.productName
            14 -> Device.OXYSMART.productName
            15 -> Device.FS20F.productName
            16 -> Device.VBEAT.productName
            17 -> Device.PC100.productName
            18 -> Device.AOJ20A.productName
            19 -> Device.BP2.productName
            20 -> Device.OXYFIT.productName
            21 -> Device.BABYTONE_VCOMIN.productName
            22, 114 -> Device.CHECKME_POD.productName
            23, 31 -> Device.BP2A.productName
            24 -> Device.BODY_FAT.productName
            25, 101 -> Device.CHECKME_O2_MAX.productName
            26 -> Device.B02T_B02S.productName
            27 -> Device.M1.productName
            28 -> Device.BABYTONE_FHR.productName
            29 -> Device.BABY_O2N.productName
            30 -> Device.PC60FW.productName
            32 -> Device.BP2W.productName
            33 -> Device.ER2.productName
            34 -> Device.STATION_UPDATER.productName
            35 -> Device.POD_2W.productName
            36 -> Device.PC_60NW_1.productName
            37 -> Device.POD_1W.productName
            38 -> Device.PC_60B.productName
            40, 62 -> Device.LESCALE_F5.productName
            41, 100 -> Device.AP10.productName
            42 -> Device.PC66B.productName
            43, 92, 102 -> Device.PC80B.productName
            47 -> Device.LESCALE_F4.productName
            51, 93, 99 -> Device.SP20.productName
            52, 178 -> Device.BP2_PRO.productName
            53 -> Device.LESCALE_P1.productName
            54 -> Device.PC68B.productName
            55, 94, 111, 128 -> Device.PC300.productName
            56 -> Device.CHECKME_LITE.productName
            57, 85, 86, 87, 88 -> Device.PF_10.productName
            58, 89, 90 -> Device.PF_20.productName
            60, 97, 98, 109 -> Device.PC_60NW.productName
            63 -> Device.OXYRING.productName
            64 -> Device.BBSM_S1.productName
            65 -> if (BranchCodeUtil.isBbsm2SleepSock(branchCode)) Device.BBSM_S2_SLEEP_SOCK.productName else Device.BBSM_S2.productName
            69 -> Device.OXYU.productName
            70 -> Device.S5W.productName
            78 -> Device.LPM311.productName
            79 -> Device.POCTOR_3102.productName
            80 -> Device.S6W.productName
            81 -> Device.S7W.productName
            82 -> {
                if (isSubDevice) {
                    Device.PC300_G427B.productName
                } else {
                    Device.BIOLAND_BGM.productName
                }
            }
            83 -> Device.S7BW.productName
            84 -> Device.S6W1.productName
            91 -> Device.CHECKME_PRO.productName
            95, 176 -> Device.PC300_M5.productName
            104, 186, 187 -> Device.PC200.productName
            106 -> Device.LESCALE_S5.productName
            107, 200 -> {
                // A non-null context gives the localized ventilator name. A null context falls
                // back to the fixed product name.
                context?.getString(R.string.ventitor_product_name) ?: Device.VENTILATOR.productName
            }
            112 -> Device.OXYFIT_WPS.productName
            121 -> Device.LESCALE_P3.productName
            124, 144, 180 -> Device.O2RING_S.productName
            127 -> Device.ER1S.productName
            129 -> Device.LESCALE_F4P.productName
            130 -> Device.SI_PO2.productName
            131 -> Device.BP3_C1.productName
            132 -> Device.BP3_C2.productName
            133 -> Device.SA_10AW.productName
            134 -> Device.PF_10BW.productName
            136 -> Device.BP3F.productName
            139 -> Device.PO6B.productName
            140 -> Device.POD_1W.productName
            141 -> Device.S5W_VU.productName
            145 -> Device.ER1_S.productName
            147 -> Device.ER1_LW.productName
            148 -> Device.ER1_LB.productName
            149 -> Device.ER2S.productName
            151 -> Device.LEPOD_PRO.productName
            152 -> Device.M12.productName
            162 -> Device.PC66B_VE.productName
            165 -> Device.CM_TOUCH.productName
            166 -> Device.LESCALE_F3.productName
            167 -> Device.BP3_B.productName
            175 -> Device.CHECKME_O2_ULTRA.productName
            181 -> Device.PF_10AW.productName
            185 -> Device.BABY_SLEEP_CLIP.productName
            188 -> Device.BP2_NEXUS.productName
            189 -> Device.BP4_BK.productName
            190 -> Device.KS60FW.productName
            192 -> Device.BP2_AURA.productName
            195 -> Device.BP3.productName
            196 -> Device.HDM3D.productName
            199 -> Device.BBSM_S3_SLEEP_SOCK.productName
            206 -> Device.A606.productName
            207 -> Device.CHECKME_EX.productName
            209 -> Device.T31.productName
            else -> {
                // Second pass by type, reached only for unlisted models. For types 29 and 30, a
                // null or false isSharedRemote picks the "MY_" name. Any other type logs and
                // returns "UnName" directly from the function.
                when (deviceType) {
                    7 -> Device.B02.productName
                    29 -> {
                        val productName = if (isSharedRemote == true) {
                            Device.OXY_LINK_REMOTE.productName
                        } else {
                            Device.MY_OXY_LINK_REMOTE.productName
                        }
                        productName
                    }

                    30 -> {
                        val productName = if (isSharedRemote == true) {
                            Device.O2RING_REMOTE.productName
                        } else {
                            Device.MY_O2RING_REMOTE.productName
                        }
                        productName
                    }

                    else -> {
                        LogUtils.d("model = $model deviceType = $deviceType")
                        return "UnName"
                    }
                }
            }
        }
    }

    fun getProductName(context: Context?, model: Int, deviceInfo: DeviceInfo?): String {
        // A null record gives an empty string rather than "UnName". isSubDevice is left false.
        return deviceInfo?.let { getProductName(context, model, it.deviceType, it.isRemoteSharedDevice(), deviceInfo.branchCode) } ?: ""
    }


    /**
     * 通过deviceType和branchCode获得设备名称
     */
    fun getProductNameByDeviceType(context: Context?, deviceType: Int, branchCode: String): String {
        // Resolves by type alone, using the branch code to split types 24, 58, 61, 82 and 87. With
        // no shared flag here, types 29 and 30 always give the "MY_" remote names. For example, 82
        // with a non-SA10AW branch code gives PF_10BW, and an unknown type gives "UnName".
        LogUtils.d("getProductNameByDeviceType, $deviceType, $branchCode")
        return when (deviceType) {
            1 -> Device.BP2W.productName
            2 -> Device.BP2.productName
            3,
            4 -> Device.BP2A.productName
            5 -> Device.PC100.productName
            6 -> Device.B02T_B02S.productName
            7 -> Device.B02.productName
            10 -> Device.CHECKME_O2.productName
            11 -> Device.CHECKME_O2_MAX.productName
            12 -> Device.CHECKME_O2_LITE.productName

            13 -> Device.SLEEP_O2.productName
            15 -> Device.SNORE_O2.productName
            16 -> Device.WEAR_O2.productName
            17 -> Device.SLEEP_U.productName
            18 -> Device.OXYLINK.productName
            19 -> Device.BABY_O2N.productName
            20 -> Device.O2RING.productName
            21 -> Device.BABY_O2.productName
            22 -> Device.KIDS_O2.productName
            23 -> Device.CHECKME_POD.productName
            24 -> {
                if (BranchCodeUtil.isWearpulse(branchCode)) Device.OXYFIT_WPS.productName else Device.OXYFIT.productName
            }

            25 -> Device.PC60FW.productName
            26 -> Device.FS20F.productName
            27 -> Device.OXYSMART.productName
            28 -> Device.POD_2W.productName
            29 -> Device.MY_OXY_LINK_REMOTE.productName
            30 -> Device.MY_O2RING_REMOTE.productName
            31 -> Device.ER1.productName
            32 -> Device.ER2.productName
            33 -> Device.DUOEK.productName
            34 -> Device.VBEAT.productName
            35 -> Device.PULSEBITEX.productName
            36 -> Device.PULSEBITEX_CN.productName
            37 -> Device.BABYTONE_AD5.productName
            38 -> Device.BABYTONE_VCOMIN.productName
            39 -> Device.BABYTONE_FHR.productName

            40 -> Device.AOJ20A.productName
            41 -> Device.BODY_FAT.productName
            42 -> Device.M1.productName
            44 -> Device.LESCALE_F4.productName
            45 -> Device.LESCALE_F5.productName
            47 -> Device.PC_60NW_1.productName
            48 -> Device.POD_1W.productName
            49 -> Device.AP10.productName
            50 -> Device.PC66B.productName
            51 -> Device.LESCALE_P1.productName
            52 -> Device.SP20.productName
            53 -> Device.PC80B.productName
            54 -> Device.PF_10.productName
            55 -> Device.PF_20.productName
            56 -> Device.PC_60NW.productName
            57 -> Device.BBSM_S1.productName
            58 -> {
                if (BranchCodeUtil.isBbsm2SleepSock(branchCode)) {
                    Device.BBSM_S2_SLEEP_SOCK.productName
                } else {
                    Device.BBSM_S2.productName
                }
            }

            59 -> Device.OXYRING.productName
            60 -> Device.OXYU.productName
            61 -> if (BranchCodeUtil.isS5wVU(branchCode)) Device.S5W_VU.productName else Device.S5W.productName
            66 -> Device.S6W.productName
            67 -> Device.S7W.productName
            68 -> Device.PC300.productName
            69 -> Device.LPM311.productName
            70 -> Device.POCTOR_3102.productName
            71 -> Device.PC68B.productName
            72 -> Device.S6W1.productName
            73 -> Device.S7BW.productName
            74 -> Device.LESCALE_S5.productName
            75 -> Device.PC200.productName
            77 -> Device.CHECKME_PRO.productName
            78 -> Device.CHECKME_LITE.productName
            79 -> Device.LESCALE_P3.productName
            80 -> Device.LESCALE_F4P.productName
            81 -> Device.O2RING_S.productName
            82 -> if (BranchCodeUtil.isSA10AW(branchCode)) Device.SA_10AW.productName else Device.PF_10BW.productName
            84 -> Device.PO6B.productName
            85 -> Device.ER1_LW.productName
            86 -> Device.ER1_LB.productName
            87 -> if (codeIsSanR(branchCode)) Device.CM_TOUCH.productName else Device.ER2S.productName
            88 -> Device.LEPOD_PRO.productName
            89 -> Device.M12.productName
            90 -> Device.BABY_SLEEP_CLIP.productName
            91 -> Device.BP3_C1.productName
            92 -> Device.BP3_C2.productName
            93 -> Device.LESCALE_F3.productName
            94 -> Device.BP3_B.productName
            95 -> Device.BP2_PRO.productName
            96 -> Device.BIOLAND_BGM.productName
            97 -> Device.CHECKME_O2_ULTRA.productName
            98 -> Device.PF_10AW.productName
            99 -> Device.BP2_AURA.productName
            100 -> Device.BP2_NEXUS.productName
            101 -> Device.BP4_BK.productName
            102 -> Device.KS60FW.productName
            103 -> context?.getString(R.string.ventitor_product_name) ?: Device.VENTILATOR.productName
            104 -> Device.BBSM_S3_SLEEP_SOCK.productName
            105 -> Device.BP3F.productName
            106 -> Device.HDM3D.productName
            107 -> Device.BP3.productName
            108 -> Device.A606.productName
            109 -> Device.T31.productName
            110 -> Device.CHECKME_EX.productName
            else -> {
                LogUtils.d("deviceType = $deviceType")
                "UnName"
            }
        }
    }

    /**
     * Strips the product name that Bluetooth reports for the model, then trims and removes every
     * "_", ":" and "-". For example, a name made of that product name followed by "_12:34" gives
     * "1234". A name that does not contain the product name gives an empty string.
     */
    fun getSnWithDeviceName(deviceName: String): String {
        val deviceModel = deviceNameToModel(deviceName)
        // 其他产品获取的值都为空，如B02
        if (deviceModel == 0) return ""
        val productName = Bluetooth.getDeviceName(deviceModel)
        if (productName.isEmpty()) return ""

        // String.replace removes every occurrence of the product name, not only a leading one.
        return if (deviceName.contains(productName))
            deviceName.replace(productName, "").trim().replace("_", "").replace(":", "")
                .replace("-", "")
        else
            ""
    }

    /**
     * 获取精简sn或MAC
     * @param sn        全sn，如 000120004321
     * @param macAddress
     * @param length    要截取的长度
     * @return          如4321
     */
    fun getDisplaySnOrMac(sn: String, macAddress: String, length: Int = 4): String {
        // Takes the last length characters, preferring the serial and falling back to the MAC when
        // the serial is shorter than length. With sn "12" and MAC "AA:BB:CC:DD:EE:FF", the result
        // is "E:FF". When both are too short the result is an empty string.
        return if (sn.isNotEmpty() && sn.length >= length) {
            sn.substring(sn.length - length, sn.length)
        } else if (macAddress.isNotEmpty() && macAddress.length >= length) {
            macAddress.substring(macAddress.length - length, macAddress.length)
        } else ""
    }

    fun getDeviceNameRemoveSn(deviceName: String): String {
        // Removes the extracted serial wherever it appears in the name. The serial has its
        // separators stripped, so for a name ending "_12:34" the text "1234" is not found and the
        // name comes back unchanged.
        val sn = getSnWithDeviceName(deviceName)
        return if (sn.isNotEmpty()) deviceName.replace(sn, "").trim()
        else deviceName
    }


    fun getProductNameAndSn(
        context: Context?,
        deviceInfo: DeviceInfo,
        spString: String = " ",
        length: Int = 4
    ): String {
        // The model comes from the device name. Remote and B02 records therefore get model 0 and
        // are named through the deviceType pass of getProductName.
        val deviceModel = deviceNameToModel(deviceInfo.deviceName)

        // Only type 77 (CHECKME_PRO by name) falls back to a serial parsed from the device name,
        // and only when deviceSn is empty.
        val sn = if (deviceInfo.deviceType == 77) {
            deviceInfo.deviceSn.ifEmpty { getSnWithDeviceName(deviceInfo.deviceName) }
        } else deviceInfo.deviceSn

        // NUL characters are removed before the tail is taken. Otherwise "1234" followed by two
        // NULs would display as "34" plus the two NULs.
        val snReal = sn.replace("\u0000","")

        return getProductName(context, deviceModel, deviceInfo.deviceType, deviceInfo.isRemoteSharedDevice(), deviceInfo.branchCode) +
                spString +
                getDisplaySnOrMac(snReal, deviceInfo.mac, length)
    }

    fun getProductNameAndSn(
        context: Context?,
        model: Int,
        deviceInfo: DeviceInfo,
        spString: String = " ",
        length: Int = 4
    ): String {
        // Same as the overload above, except that the caller supplies the model, so the name-based
        // model lookup is skipped.
        val deviceModel = model

        val sn = if (deviceInfo.deviceType == 77) {
            deviceInfo.deviceSn.ifEmpty { getSnWithDeviceName(deviceInfo.deviceName) }
        } else deviceInfo.deviceSn

        val snReal = sn.replace("\u0000","")

        return getProductName(context, deviceModel, deviceInfo.deviceType, deviceInfo.isRemoteSharedDevice(), deviceInfo.branchCode) +
                spString +
                getDisplaySnOrMac(snReal, deviceInfo.mac, length)
    }


    fun getProductNameAndSnByDeviceType(context: Context?, deviceType: Int, deviceName: String, branchCode: String, sn: String, macAddress: String, spString: String = " ", length: Int = 4): String {
        // Names by type instead of by model, so no shared-remote flag applies. The serial handling
        // matches the overloads above.
        val snValue = if (deviceType == 77) {
            sn.ifEmpty { getSnWithDeviceName(deviceName) }
        } else sn
        val snR = snValue.replace("\u0000","")

        return getProductNameByDeviceType(context, deviceType, branchCode) +
                spString +
                getDisplaySnOrMac(snR, macAddress, length)
    }

    /**
     * 获取子设备产品名称
     */
    fun getProductNameAndSn(
        context: Context?,
        model: Int,
        device: SubDeviceInfo,
        spString: String = " ",
        length: Int = 4
    ): String {
        val deviceModel = model

        // Sub-devices get the same type-77 serial fallback as full device records.
        val sn = if (device.deviceType == 77) {
            device.deviceSn.ifEmpty { getSnWithDeviceName(device.deviceName) }
        } else device.deviceSn

        val snReal = sn.replace("\u0000","")

        // Sub-devices are never treated as shared remotes. isSubDevice is passed as true, so
        // model 82 resolves to the PC300_G427B name here.
        return getProductName(context, deviceModel, device.deviceType, false, device.branchCode, true) +
                spString +
                getDisplaySnOrMac(snReal, device.mac, length)
    }

    /**
     * 是否有电池信息
     * 默认有
     */
    fun settingHasBatteryInfo(deviceType: Int): Boolean {
        // Defaults to true. The listed types are, by the names mapped above, PC100, B02, FS20F,
        // A606, CHECKME_EX, LPM311, POCTOR_3102, the two PULSEBITEX types and the three BABYTONE
        // types.
        return when(deviceType) {
            5, 7, 26, 108, 110, 69, 70,
            35, 36, 37, 38, 39 -> false
            else -> true
        }
    }

}

/** The same, with the device passed as the argument. */
@JvmName("isRemoteDeviceOf")
fun isRemoteDevice(device: DeviceInfo): Boolean = device.isRemoteDevice()

/** The same, with the device passed as the first argument. */
@JvmName("isSameDeviceOf")
fun isSameDevice(device: DeviceInfo, deviceInfo: DeviceInfo): Boolean = device.isSameDevice(deviceInfo)

/** The same, with the device passed as the first argument. */
@JvmName("isSameDeviceForHardInfoOf")
fun isSameDeviceForHardInfo(device: DeviceInfo, cmdInfo: DeviceInfo): Boolean = device.isSameDeviceForHardInfo(cmdInfo)

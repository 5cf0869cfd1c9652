/*
 * Wraps the scale SDK's shared ICDeviceManager behind static helpers for setup, scanning, adding
 * and removing a scale by MAC address, sending user profiles, setting units, firmware upgrade and
 * recalculating body fat from a stored record. Three helpers turn UserData into UserInfo with the
 * same rules: the height string is cut to a whole number, age falls back to 20 without a birthday,
 * and gender codes shift down by one. curMacAddress is shared state. It is set when addDevice
 * succeeds and cleared when removeDevice succeeds, and setScaleUnit and setRulerUnit send their
 * settings to it, so before any add succeeds they target an empty address.
 */
package com.evvelor.baselib.ble.lescale

import android.content.Context

import cn.icomon.icdevicemanager.ICDeviceManager
import cn.icomon.icdevicemanager.ICDeviceManagerDelegate
import cn.icomon.icdevicemanager.manager.algorithms.ICBodyFatAlgorithmsImpl
import cn.icomon.icdevicemanager.model.device.ICDevice
import cn.icomon.icdevicemanager.model.other.ICConstant
import cn.icomon.icdevicemanager.model.other.ICDeviceManagerConfig

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.ble.lescale.data.UserInfo
import com.evvelor.baselib.ble.lescale.data.WeightData
import com.evvelor.baselib.ble.lescale.data.parse
import com.evvelor.baselib.user.UserInfoTool
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.room.UserData

class LescaleBleUtils {

    companion object {

        /*************************** SDK 初始化 ******************************/

        fun initSdk(context: Context,delegate: ICDeviceManagerDelegate) {
            val config = ICDeviceManagerConfig()
            config.context = context
            // The delegate is set before initMgrWithConfig, so it is already in place when the
            // manager starts with this context.
            ICDeviceManager.shared().setDelegate(delegate)
            ICDeviceManager.shared().initMgrWithConfig(config)
            LogUtils.d("path = ${ICDeviceManager.shared().logPath}")
        }

        /*************************** 扫描相关 ******************************/

        fun scanDevice() {
            // Results go to ScanDeviceDelegate, which posts each scale it finds as an
            // eventDeviceFound event.
            ICDeviceManager.shared().scanDevice(ScanDeviceDelegate)
        }

        fun stopScan() {
            ICDeviceManager.shared().stopScan()
        }

        /*************************** 蓝牙相关 ******************************/

        /**
         * 判断系统蓝牙是否打开
         */
        fun isBLEEnable(): Boolean {
            return ICDeviceManager.shared().isBLEEnable()
        }

        /**
         * 身高为空或为 0 时不更新用户信息
         */
        fun updateUserInfo(user: UserData, unit: Int) {
            val height = user.height
            if (height.isNullOrEmpty() || height == "0") return
            // A height such as " 175.6" is trimmed, parsed to 175.6 and cut to 175; only empty and
            // "0" are rejected above, so any other non-numeric text throws NumberFormatException
            // here.
            val userHeight = height.trim().toFloat().toInt()
            val userAge = if (user.birthday.isNullOrEmpty()) 20 else UserInfoTool.getActualAge(user.birthday)
            // 性别: 0 男, 1 女, 2 未知
            val userSex = if (user.gender == "1") {
                0
            } else if (user.gender == "2") {
                1
            } else {
                2
            }
            LogUtils.d("LescaleBleUtils", "updateUserInfo height == $userHeight | age == $userAge | sex == $userSex | user.sportFlag = ${user.isSportsman}")
            val userInfo = UserInfo().setUserInfo(userHeight, userAge, userSex, if (user.isSportsman) 1 else 0)
            // The unit code goes to UserInfo as it is, with no mapping like the one in
            // setScaleUnit.
            userInfo.setWeightUnit(unit)
            // A null id is sent as 0L.
            userInfo.setUserId(user.id ?: 0L)

            ICDeviceManager.shared().updateUserInfo(userInfo.data)
        }

        /**
         * 将身高有效的用户列表（含体重）同步给 SDK
         */
        fun setUserDataList(userList: List<UserData>) {
            // Users with an empty or "0" height are dropped, so the list sent can be shorter than
            // userList, or empty if no user has a height.
            val availableUsers = userList.filter { !it.height.isNullOrEmpty() && it.height != "0" }
            val infoList = availableUsers.map { userData ->
                val userHeight = userData.height.trim().toFloat().toInt()
                val userAge = if (userData.birthday.isNullOrEmpty()) 20 else UserInfoTool.getActualAge(userData.birthday)
                val userSex = if (userData.gender == "1") {
                    0
                } else if (userData.gender == "2") {
                    1
                } else {
                    2
                }
                // Comma decimals are accepted: "72,5" becomes 72.5, while an empty or non-numeric
                // weight throws.
                val weight = userData.weight.replace(",", ".").toDouble()
                UserInfo().setUserInfo(userHeight, userAge, userSex, if (userData.isSportsman) 1 else 0)
                    .setUserId(userData.id ?: 0L)
                    .setWeight(weight)
                    .data
            }
            ICDeviceManager.shared().setUserList(infoList)
        }

        fun addDevice(macAddress: String) {
            LogUtils.d("addDevice, $macAddress")
            val device = ICDevice()
            device.macAddr = macAddress
            // The callback's device shadows the parameter. Only on success is eventAddDeviceOK
            // posted with that device and its MAC stored, so a failed add keeps the previous
            // curMacAddress.
            ICDeviceManager.shared().addDevice(device) { device, code ->
                LogUtils.d("LescaleBleUtils", "addDevice deviceName == ${device.macAddr} | code == $code")
                if (code == ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess) {
                    LiveEventBus.get<com.evvelor.baselib.ble.lescale.LescaleEvent>(com.evvelor.baselib.ble.lescale.LescaleEvent.LescaleLite.eventAddDeviceOK)
                        .post(
                            com.evvelor.baselib.ble.lescale.LescaleEvent(
                                com.evvelor.baselib.ble.lescale.LescaleEvent.LescaleLite.eventAddDeviceOK,
                                device
                            )
                        )
                    curMacAddress = device.macAddr
                }
            }
        }

        fun removeDevice(macAddress: String, onSuccess: () -> Unit = {}) {
            // An empty MAC returns at once and onSuccess is never called.
            if (macAddress.isEmpty()) return
            val device = ICDevice()
            device.macAddr = macAddress
            ICDeviceManager.shared().removeDevice(device) { device, code ->
                LogUtils.d("LescaleBleUtils", "removeDevice deviceName == ${device.macAddr} | code == $code")
                if (code == ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess) {
                    // After clearing, the unit setters have no target address until another add
                    // succeeds.
                    curMacAddress = ""
                    onSuccess.invoke()
                }
            }
        }

        fun setScaleUnit(unit: Int, listener: (Int) -> Unit = {}) {
            // App codes map 1 to Lb, 2 to St and 3 to Jin; 0 and any other code fall back to Kg.
            val scaleUnit = when (unit) {
                1 -> ICConstant.ICWeightUnit.ICWeightUnitLb
                2 -> ICConstant.ICWeightUnit.ICWeightUnitSt
                3 -> ICConstant.ICWeightUnit.ICWeightUnitJin
                else -> ICConstant.ICWeightUnit.ICWeightUnitKg
            }
            ICDeviceManager.shared().settingManager.setScaleUnit(ICDevice().apply {
                macAddr = curMacAddress
            }, scaleUnit) {
                // The listener receives the position of the enum value in the callback, not the
                // app's unit code passed in.
                listener.invoke(it.ordinal)
            }
        }

        fun setRulerUnit(unit: Int, listener: (Int) -> Unit) {
            // Only code 2 selects inches; any other code falls back to centimetres.
            val rulerUnit = when (unit) {
                2 -> ICConstant.ICRulerUnit.ICRulerUnitInch
                else -> ICConstant.ICRulerUnit.ICRulerUnitCM
            }
            ICDeviceManager.shared().settingManager.setRulerUnit(ICDevice().apply {
                macAddr = curMacAddress
            }, rulerUnit) {
                listener.invoke(it.ordinal)
            }
        }

        /**
         * 根据用户信息重新计算体脂数据
         */
        fun reCalcBodyFatWithWeightData(user: UserData, data: LescaleData): LescaleData {
            // Unlike updateUserInfo, a missing height is not rejected here but becomes 0.
            val userHeight = if (user.height.isNullOrEmpty()) 0 else user.height.trim().toFloat().toInt()
            val userAge = if (user.birthday.isNullOrEmpty()) 20 else UserInfoTool.getActualAge(user.birthday)
            val userSex = if (user.gender == "1") {
                0
            } else if (user.gender == "2") {
                1
            } else {
                2
            }
            val sportFlag = if (user.isSportsman) 1 else 0
            // deviceType is saved before parse runs and written back afterwards, so the record
            // keeps its original device type.
            val deviceType = data.deviceType

            val userInfo = UserInfo()
                .setUserInfo(userHeight, userAge, userSex, sportFlag)
                .setUserId(user.id ?: 0L)
                .data

            val weightData = WeightData()
                .setLescaleData(data)
            // The stored record, converted to SDK form, is recalculated with this user's profile;
            // no weight unit is set on userInfo here.
            val icWeightData = ICBodyFatAlgorithmsImpl.shared().reCalcBodyFatWithWeightData(weightData.weightData, userInfo)
            val newWeightData = WeightData()
            newWeightData.setData(weightData.device, icWeightData)
            // data is changed in place and also returned, so a caller holding the same object sees
            // the new values.
            data.parse(newWeightData)
            data.deviceType = deviceType
            return data
        }

        fun upgradeDevice(device: ICDevice, filePath: String) {
            LogUtils.d("upgradeDevice, device = ${device.macAddr}, filePath = $filePath")
            // Starts a firmware upgrade of device from the file at filePath in automatic OTA mode.
            ICDeviceManager.shared().upgradeDevice(device, filePath, ICConstant.ICOTAMode.ICOTAModeAuto)
        }

        fun stopUpgradeDevice(device: ICDevice) {
            LogUtils.d("stopUpgradeDevice")
            ICDeviceManager.shared().stopUpgradeDevice(device)
        }

        /**
         * Read by setScaleUnit and setRulerUnit and written by the addDevice and removeDevice
         * callbacks; being public, it can also be set directly.
         */
        var curMacAddress = ""
    }

}

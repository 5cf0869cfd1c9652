/*
 * Wraps the BleServiceHelper singleton behind static calls keyed by an integer device model:
 * setup, per-model interface registration, scanning, connecting, reconnecting, real-time tasks and
 * device-specific commands. Most methods forward to the helper and add logging, connection-state
 * checks or model-specific branching. appIntBle configures the helper with every model in
 * sdkModels, and setInterfaces decides which model interfaces are active. Before each connect or
 * reconnect, the encrypt flag and interface version are applied for the model. Connection state is
 * read through getBleState and compared against the State constants.
 */
package com.evvelor.lpble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.SparseArray
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.ble.data.Pf10Aw1Config
import com.welsanex.blepro.ble.data.TmbConfig
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.CrcUtil
import com.welsanex.blepro.utils.LepuBleLog
import com.evvelor.lpble.control.BleControl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * Holds no instance state. All behaviour sits in the companion object, and State and StateStr hold
 * the connection-state constants.
 */
class LpBleUtil {
    companion object {
        const val TAG = "LpBleUtil"

        const val BB_CLIP_RT_DATA_LENGTH = 28
        const val BB_CLIP_RT_INTERVAL = 3000L

        var canRt = true

        // All devices used by project should add in this list
        val sdkModels = intArrayOf(
            1, 2, 3, 4, 5, 6, 10, 11, 13, 25, 29, 20, 63, 69, 64, 65, 113, 112, 124,
            144, 175, 180, 203, 130, 199, 22, 114, 19, 23, 131, 132, 167, 188, 189, 31, 32, 26, 17, 52, 178, 192, 136,
            196, 195, 7, 8, 16, 43, 92, 102, 9, 147, 148, 145, 127, 151, 149, 165, 207, 51, 93, 99, 42, 41, 15, 30, 37,
            140, 70, 141, 139, 14, 60, 97, 35, 36, 57, 85, 86, 87, 88, 134, 133, 181, 80, 84, 58, 89, 90, 81, 83, 54,
            101, 100, 109, 162, 190, 21, 12, 28, 50, 18, 27, 55, 94, 111, 128, 186, 187, 104, 78, 79, 82, 206, 91, 56,
            185, 200, 107, 209
        )

        /**
         * connect and reconnect look up the model here and pass the result as the encrypt flag to
         * setEncryptConnect.
         */
        val encryptModels = intArrayOf(
            130
        )

        val subPc300EcgModels = intArrayOf(
            95,
            176
        )

        val subPc300GluModels = intArrayOf(
            82
        )

        /**
         * Maps each sdkModels value to itself, which is the form initModelConfig receives. A value
         * listed twice just writes the same key again.
         */
        private val sdkModelsConfig = SparseArray<Int>().apply {
            sdkModels.forEach {
                put(it, it)
            }
        }

        /**
         * Chains the helper setup in a fixed order: model config first, then service start with
         * BleSO for this application, then the log switch.
         */
        fun appIntBle(isLog: Boolean, application: Application) {
            LogUtils.d("enter appIntBle...isLog = $isLog")
            getServiceHelper().initModelConfig(sdkModelsConfig).initService(application, BleSO.getInstance(application))
                .initLog(isLog)
        }

        /**
         * Goes through the singleton accessor on every call, so all methods here act on the same
         * helper instance.
         */
        private fun getServiceHelper(): BleServiceHelper {
            return BleServiceHelper.getBleServiceHelper()
        }

        /**
         * Returns null when no interface is registered for the model. Callers here use ?. so
         * unregistered models are skipped without an error.
         */
        fun getInterface(model: Int): BleInterface? {
            return getServiceHelper().getInterface(model)
        }

        /**
         * 重新初始化BLE
         */
        fun reInitBle() {
            LogUtils.d("enter reInitBle...")
            // The launch returns at once. The 500 ms wait and the re-init run in a GlobalScope
            // coroutine on the default dispatcher, tied to no lifecycle.
            GlobalScope.launch {
                delay(500)
                getServiceHelper().reInitBle()
            }
        }

        fun isIBeaconModel(model: Int): Boolean {
            // All three iBeacon checks compare against model 21 only; the two array versions give
            // the same answer.
            return model == 21
        }

        fun hasIBeaconModel(model: IntArray): Boolean {
            return model.contains(21)
        }

        fun containsIBeaconModel(models: IntArray): Boolean {
            return models.contains(21)
        }

        /**
         * 设置蓝牙接口 sdk 功能
         * @param models 需要添加的设备型号
         * @param removeOthers true 移除其他不必要接口，false 不移除
         */
        fun setInterfaces(models: IntArray, removeOthers: Boolean = false) {
            LogUtils.d("要添加的interface model = ${models.joinToString()}，removeOthers = $removeOthers ")
            // Each model is registered on its own helper call.
            models.forEach {
                getServiceHelper().setInterfaces(it)
            }
            // Removal runs after registering, and the same array is the keep list, so the models
            // just added survive it.
            if (removeOthers) {
                removeOtherInterface(models)
            }
        }

        /**
         * 向已有的管理中添加接口
         */
        fun addSubInterfaces(models: IntArray) {
            LogUtils.d("addSubInterfaces model = ${models.joinToString()}")
            models.forEach {
                getServiceHelper().setInterfaces(it)
            }
        }

        /**
         * 移除其他model 对应的接口
         */
        private fun removeOtherInterface(excludesModels: IntArray?) {
            // Edits the helper's own SparseArray in place. If the helper has no interfaces at all,
            // nothing is removed.
            val inters = getServiceHelper().interfaces
            inters?.let {
                LogUtils.d("interfaceSize = ${it.size()}")
                if (excludesModels != null) {
                    // Keys are gathered first and removed afterwards, because removing entries
                    // while walking with keyAt(i) would shift the indices and skip entries.
                    val list = arrayListOf<Int>()
                    for (i in 0 until it.size()) {
                        val model = it.keyAt(i)
                        if (!excludesModels.contains(model)) {
                            list.add(model)
                        }
                    }
                    // 移除
                    LogUtils.d("即将移除interface models =${list.joinToString()}")
                    list.forEach { modelValue ->
                        it.remove(modelValue)
                    }
                } else {
                    // A null exclusion list means keep nothing, so every interface is cleared.
                    it.clear()
                }
            }
            val interfaceSize = getServiceHelper().interfaces
            LogUtils.d("移除完成后剩余interface size = ${interfaceSize?.size()}")
        }

        /**
         *  重新初始化蓝牙interface
         *  @param saveModel 在接口清空后恢复原保存的接口
         */
        @JvmStatic
        fun resetInterfacesForSdk(saveModel: IntArray?) {
            LogUtils.d("enter resetInterfacesForSdk, saveModel = $saveModel")
            // A non-null list registers those models and drops all others; null drops every
            // interface. E.g. saveModel [52, 8] with interfaces {8, 52, 91} leaves {8, 52}.
            if (saveModel != null) {
                setInterfaces(saveModel, true)
            } else {
                LpBleUtil.removeOtherInterface(null)
            }
        }

        /**
         * 正在搜索
         */
        fun isScanning(): Boolean {
            return getServiceHelper().isScanning
        }

        /**
         * 是否正在连接
         */
        @Suppress("UNUSED")
        fun isBleConnecting(model: Int): Boolean? {
            // Null when the model has no registered interface.
            return getInterface(model)?.connecting
        }

        /**
         * 多个设备是否都在连接中
         */
        fun isBleConnecting(models: IntArray): Boolean {
            // Every model must report true. A false or a null (no interface) returns false at
            // once, and an empty array returns true.
            models.forEach {
                if (isBleConnecting(it) != true) {
                    return false
                }
            }
            return true
        }

        /**
         * 按设备名称开始扫描设备
         *
         * @param deviceName  设备名称
         */
        @JvmOverloads
        fun startScan(deviceName: String?, needPair: Boolean = false) {
            LogUtils.d("enter startScan deviceName = $deviceName")
            // A null name does nothing: no scan, and BluetoothController is not cleared.
            if (deviceName != null) {
                val scanModel = Bluetooth.getDeviceModel(deviceName)
                LogUtils.d("startScan, deviceName model = $scanModel")
                // Every startScan overload clears BluetoothController right before asking the
                // helper to scan.
                BluetoothController.clear()
                // A model of 0 is treated as no known model, and the scan then runs by name with a
                // null model.
                if (scanModel != 0) {
                    getServiceHelper().startScanByName(deviceName, scanModel, needPair)
                    return
                }

                getServiceHelper().startScanByName(deviceName, null, needPair)
            }
        }

        /**
         * scan device by address
         * @param address device address
         * @param model
         */
        @JvmOverloads
        fun startScan(address: String, model: Int?, needPair: Boolean = false) {
            LogUtils.d("enter startScan address= $address, model = $model")
            // An empty address returns before BluetoothController is cleared.
            if (address.isEmpty()) {
                LogUtils.d("address is empty")
                return
            }
            BluetoothController.clear()
            getServiceHelper().startScanByAddress(address, model, needPair)
        }

        /**
         * 开始扫描设备
         *
         * @param scanModel 需要扫描的设备型号
         */
        @JvmOverloads
        fun startScan(scanModel: Int?, needPair: Boolean = false) {
            LogUtils.d("enter startScan, scanModel = $scanModel")
            BluetoothController.clear()
            getServiceHelper().startScan(scanModel, needPair)
        }

        /**
         * 提供多个 model的蓝牙扫描
         */
        @JvmOverloads
        fun startScan(scanModel: IntArray, needPair: Boolean = false) {
            LogUtils.d("enter startScan, scanModel = ${scanModel.joinToString()}")
            BluetoothController.clear()
            getServiceHelper().startScan(scanModel, needPair)
        }

        fun stopScan() {
            LogUtils.d("stopScan...")
            getServiceHelper().stopScan()
        }

        /**
         * The interface version is set before the encrypt flag. The encrypt call takes no model
         * argument.
         */
        private fun setEncryptConnect(model: Int, encrypt: Boolean) {
            LogUtils.d("setEncryptConnect, $model,$encrypt")
            setInterfaceVersion(model)
            getServiceHelper().setEncryptConnect(encrypt)
        }

        /**
         * Applies the same encrypt value to every model in the array.
         */
        private fun setEncryptConnect(models: IntArray, encrypt: Boolean) {
            LogUtils.d("setEncryptConnect, $models,$encrypt")
            models.forEach {
                setEncryptConnect(it, encrypt)
            }
        }

        private fun setInterfaceVersion(model: Int) {
            LogUtils.d("setInterfaceVersion, $model")
            // Model 130 gets version 2 and every other model gets 0. 130 is also the only entry in
            // encryptModels.
            if (model == 130) {
                getServiceHelper().setOxyVersion(model, 2)
            } else {
                getServiceHelper().setOxyVersion(model, 0)
            }
        }

        /**
         * 在扫描回调中获取到 bluetooth设备对象后，可进行连接
         * @param b
         * @param isAutoConnect 是否开启自动重连
         * @param toConnectUpdater Updater连接
         */
        @JvmOverloads
        fun connect(
            context: Context,
            b: Bluetooth,
            isAutoConnect: Boolean = true,
            toConnectUpdater: Boolean = false
        ) {
            LogUtils.d("connect..." + b.model + ", " + b.name + ", isAutoConnect = " + isAutoConnect + ", withUpdater = " + toConnectUpdater)
            // The scan is stopped first. The model's version and encrypt flag are then set, so
            // they are in place when the helper connects.
            stopScan()
            setEncryptConnect(b.model, encryptModels.contains(b.model))
            getServiceHelper().connect(context, b.model, b.device, isAutoConnect, toConnectUpdater)
        }

        /**
         * 在扫描回调中获取到 bluetooth设备对象后，可进行连接
         * @param b
         * @param isAutoConnect 是否开启自动重连
         * @param toConnectUpdater Updater连接
         */
        @JvmStatic
        @JvmOverloads
        fun connect(
            context: Context,
            model: Int,
            b: BluetoothDevice,
            isAutoConnect: Boolean = true,
            toConnectUpdater: Boolean = false
        ) {
            // Same sequence as the Bluetooth overload, but for a raw BluetoothDevice with its
            // model passed separately.
            LogUtils.d("connect...model = $model, name = ${b.name}, mac= ${b.address}")
            stopScan()
            setEncryptConnect(model, encryptModels.contains(model))
            getServiceHelper().connect(context, model, b, isAutoConnect, toConnectUpdater)
        }

        /**
         * 手动断开连接
         */
        fun disconnect(model: Int, autoReconnect: Boolean) {
            LogUtils.d("disconnect...model = $model")
            // The helper call comes first, then the interface's isAutoReconnect is set.
            // isAutoConnect then reads the new value. A model with no interface only gets the
            // helper call.
            getServiceHelper().disconnect(model, autoReconnect)
            getInterface(model)?.isAutoReconnect = autoReconnect
        }

        /**
         * 断开多个设备
         */
        fun disconnect(models: IntArray, autoReconnect: Boolean) {
            LogUtils.d("disconnect...model = ${models.joinToString()}")
            models.forEach {
                getServiceHelper().disconnect(it, autoReconnect)
                getInterface(it)?.isAutoReconnect = autoReconnect
            }
        }

        /**
         * 断开 除传入model的其他设备
         */
        fun disconnectOther(excludesModels: IntArray, autoReconnect: Boolean) {
            LogUtils.d("enter disconnectOther... 保留 model = ${excludesModels.joinToString()}, autoReconnect = $autoReconnect")
            // Walks the registered interfaces and disconnects each model not in excludesModels;
            // the interfaces stay registered. E.g. interfaces {8, 52} with excludes [52]
            // disconnects only 8.
            val interfaces: SparseArray<BleInterface>? = getServiceHelper().interfaces
            interfaces?.let { sparseArrays ->
                for (i in 0 until sparseArrays.size()) {
                    val key: Int = sparseArrays.keyAt(i)
                    val value = sparseArrays.valueAt(i)
                    if (!excludesModels.contains(key)) {
                        disconnect(key, autoReconnect)
                    }
                }
            }
        }

        /**
         * 断开所有设备
         */
        fun disconnect(autoReconnect: Boolean) {
            LogUtils.d("enter disconnect all")
            // One helper call for all devices. Unlike the per-model overloads, the interfaces'
            // isAutoReconnect flags are not changed here.
            getServiceHelper().disconnect(autoReconnect)
        }

        /**
         *  根据最近连接的 名称或 mac reconnect
         */
        @JvmOverloads
        fun reconnect(
            model: Int,
            name: String,
            address: String,
            toConnectUpdater: Boolean = false
        ) {
            LogUtils.d("reconnect..." + model + ", name = " + name + ", address= " + address + ", toConnectUpdater = " + toConnectUpdater)
            // check name
            if (name.isEmpty()) {
                LogUtils.e("error: name isEmpty")
                ToastUtils.showShort("device name is empty")
                return
            }

            val encrypt = encryptModels.contains(model)

            // Name is used if the helper allows name reconnect for this model. Otherwise MAC is
            // used when an address is given, else name again. E.g. a model not allowed by name,
            // with an empty address, still goes by name.
            if (getServiceHelper().canReconnectByName(model)) {
                reconnectByName(model, name, toConnectUpdater, encrypt)
            } else {
                if (address.isEmpty()) {
                    reconnectByName(model, name, toConnectUpdater, encrypt)
                } else {
                    reconnectByMac(model, address, toConnectUpdater, encrypt)
                }
            }
        }

        /**
         * reconnect by name
         * @param name device name
         * @param toConnectUpdater Updater连接
         */
        private fun reconnectByName(
            model: Int,
            name: String,
            toConnectUpdater: Boolean = false,
            encrypt: Boolean
        ) {
            if (name.isNotEmpty()) {
                // Only a model in DISCONNECTED state is reconnected. CONNECTING, CONNECTED and
                // UNKNOWN all leave it alone.
                if (isDisconnected(model)) {
                    LogUtils.d("去重连...")
                    setEncryptConnect(model, encrypt)
                    getServiceHelper().reconnect(model, name, false, toConnectUpdater)
                } else {
                    LogUtils.d("蓝牙处于连接状态，reconnect 不往下进行 ")
                }
            } else {
                LogUtils.e("error: name")
            }
        }

        private fun reconnectMultiByName(
            model: IntArray,
            name: Array<String>,
            toConnectUpdater: Boolean = false,
            encrypt: Boolean
        ) {
            LogUtils.d("reconnectMultiByName..." + model + ", name= " + name)
            // Needs one name per model at the same index. Models that are not disconnected are
            // dropped along with their name; e.g. models [8, 52], names [a, b] with 8 connected
            // sends only (52, b). If every model is filtered out, the helper still gets two empty
            // arrays.
            if (!name.isNullOrEmpty() && model.size == name.size) {
                val modelList = arrayListOf<Int>()
                val nameList = arrayListOf<String>()
                model.forEachIndexed { index, i ->
                    if (isDisconnected(i)) {
                        modelList.add(i)
                        nameList.add(name[index])
                    }
                }
                // The encrypt flag and version are applied to every model passed in, including any
                // filtered out above.
                setEncryptConnect(model, encrypt)
                getServiceHelper().reconnect(
                    modelList.toIntArray(),
                    nameList.toTypedArray(),
                    false,
                    toConnectUpdater
                )
            } else {
                LogUtils.e("error: name")
            }
        }

        fun removeReconnect(macAddress: String, name: String) {
            // Removes the entry from both the address list and the name list, so neither matching
            // path keeps the device.
            getServiceHelper().removeReconnectAddress(macAddress)
            getServiceHelper().removeReconnectName(name)
        }

        /**
         * reconnect by mac address
         * @param macAddress device mac address
         * @param toConnectUpdater Updater升级
         */
        @JvmOverloads
        fun reconnectByMac(
            model: Int,
            macAddress: String,
            toConnectUpdater: Boolean = false,
            encrypt: Boolean
        ) {
            LogUtils.d("reconnectByMac..." + model + ", model = " + model + ",macAddress = " + macAddress + ", toConnectUpdater = " + toConnectUpdater)
            // The address must be non-empty and pass BluetoothAdapter.checkBluetoothAddress, which
            // accepts only the upper-case colon form such as 00:11:22:AA:BB:CC.
            if (macAddress.isNotEmpty() && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                // only disconnected state can reconnect
                if (isBleConnected(model)) {
                    LogUtils.d("已经连接 不能重连")
                } else {
                    setEncryptConnect(model, encrypt)
                    getServiceHelper().reconnectByAddress(
                        model,
                        macAddress,
                        false,
                        toConnectUpdater
                    )
                }
            } else {
                LogUtils.e("error: macAddress")
            }
        }

        private fun reconnectMultiByMac(
            model: IntArray,
            macAddress: Array<String>,
            toConnectUpdater: Boolean = false,
            encrypt: Boolean
        ) {
            LogUtils.d(
                "reconnectMultiByMac... model = ${model.joinToString()},macAddress = ${
                    macAddress.joinToString()
                }"
            )
            // One malformed address stops the whole batch before any model is filtered or
            // reconnected.
            macAddress.forEach {
                if (!BluetoothAdapter.checkBluetoothAddress(it)) {
                    LogUtils.e("reconnectMultiByMac...checkBluetoothAddress $it ")
                    return
                }
            }
            // Pairs models with addresses by index, as reconnectMultiByName does with names,
            // keeping only disconnected models; nameList holds the kept MAC addresses.
            if (!macAddress.isNullOrEmpty() && model.size == macAddress.size) {
                val modelList = arrayListOf<Int>()
                val nameList = arrayListOf<String>()
                model.forEachIndexed { index, i ->
                    if (isDisconnected(i)) {
                        modelList.add(i)
                        nameList.add(macAddress[index])
                    }
                }
                setEncryptConnect(model, encrypt)
                getServiceHelper().reconnectByAddress(
                    modelList.toIntArray(),
                    nameList.toTypedArray(),
                    false,
                    toConnectUpdater
                )
            } else {
                LogUtils.e("error: macAddress")
            }
        }

        @JvmOverloads
        fun reconnectMulti(
            model: IntArray,
            name: Array<String>,
            address: Array<String>,
            toConnectUpdater: Boolean = false
        ) {
            LogUtils.d("reconnectMulti..." + model.joinToString() + ", name = ${name.joinToString()}, address= ${address.joinToString()}, toConnectUpdater = " + toConnectUpdater)
            // check name
            if (name.isEmpty()) {
                LogUtils.e("error: name isEmpty")
                ToastUtils.showShort("device name is empty")
                return
            }
            // Name reconnect is used only if every model allows it. A single model that does not
            // sends the whole batch to MAC reconnect when addresses are given.
            var canAllReConnectName = true
            model.forEach {
                if (!getServiceHelper().canReconnectByName(it)) {
                    canAllReConnectName = false
                }
            }
            // One encrypted model makes encrypt true for the whole batch, because the same flag is
            // applied to every model.
            val encrypt = model.any { encryptModels.contains(it) }
            if (canAllReConnectName) {
                reconnectMultiByName(model, name, toConnectUpdater, encrypt)
            } else {
                if (address.isEmpty()) {
                    reconnectMultiByName(model, name, toConnectUpdater, encrypt)
                } else {
                    reconnectMultiByMac(model, address, toConnectUpdater, encrypt)
                }
            }
        }

        fun syncTime(model: Int) {
            LogUtils.d("syncTime...")
            getServiceHelper().syncTime(model)
        }

        fun tmbBinding(model: Int) {
            LogUtils.d("syncTime...")
            getServiceHelper().tmbBinding(model, 0)
        }

        // 获取蓝牙连接状态
        fun getBleState(model: Int): Int {
            // Returns the helper's raw state int, to be compared with the State constants.
            return getServiceHelper().getConnectState(model)
        }

        // 是否为 updater
        fun isUpdater(deviceName: String): Boolean {
            // Case-sensitive substring match on the device name.
            if (deviceName.contains("Updater"))
                return true
            return false
        }

        // 获取设备信息
        fun getInfo(model: Int) {
            LogUtils.d("enter getInfo model = $model")
            // Models with no registered interface are skipped without a log. A registered one must
            // be CONNECTED before the request is sent.
            if (getServiceHelper().getInterface(model) != null) {
                if (getBleState(model) != State.CONNECTED) {
                    LogUtils.d("设备未连接")
                    return
                }
                getServiceHelper().getInfo(model)
            }
        }

        /**
         * 获取设备内存储文件
         * @param fileType 需要获取的文件类型
         * @param userId  用户ID
         */
        @Suppress("UNUSED")
        fun getFileList(model: Int, fileType: Int? = null, userId: Int? = null) {
            LogUtils.d("enter getFileList model = $model， fileType = $fileType, userId = $userId")
            if (!isBleConnected(model)) {
                LogUtils.d("model 未连接")
            }

            // Routes each model to the helper call and arguments it needs. Models 52, 136, 178,
            // 195 and 196 pass fileType through even when it is null.
            when (model) {
                52, 136, 178, 195, 196 -> {
                    getServiceHelper().getFileList(model, fileType)
                }

                56 -> {
                    if (fileType != null) {
                        getServiceHelper().getFileList(model, fileType)
                    } else {
                        LogUtils.e("error:检查fileType or userId")
                    }
                }

                91 -> {
                    if (fileType != null && userId != null) {
                        // Model 91 needs both fileType and userId and uses the checkme list call
                        // instead.
                        getServiceHelper().checkmeGetFileList(model, fileType, userId)
                    } else {
                        LogUtils.e("error:检查fileType or userId")
                    }
                }

                else -> {
                    if (BleControl.isBp3C(model)) {
                        // Bp3C models use 0 when fileType is null.
                        getServiceHelper().getFileList(model, fileType ?: 0)
                    } else if (BleControl.isOxyII(model)) {
                        // OxyII accepts only file type 0 or 1. A null or any other value logs an
                        // error and sends nothing.
                        if (fileType == 0 || fileType == 1) {
                            getServiceHelper().getFileList(model, fileType)
                        } else {
                            LogUtils.e("error:检查fileType or userId")
                        }
                    } else if (BleControl.isVentilator(model)) {
                        if (fileType != null) {
                            getServiceHelper().getFileList(model, fileType)
                        } else {
                            LogUtils.e("error:检查fileType")
                        }
                    } else {
                        // Every other model uses the overload without a type, so fileType and
                        // userId are not used.
                        getServiceHelper().getFileList(model)
                    }
                }
            }
        }

        fun getBpmList(model: Int) {
            LogUtils.d("enter getBpmList model = $model")
            // Both store ids are always sent as 0.
            getServiceHelper().getBpmFileList(
                model, hashMapOf(
                    "storeIdA" to 0,
                    "storeIdB" to 0
                )
            )
        }

        /**
         *
         * @param fileName 文件名
         * @param offset file offset
         * @param userId 用户ID
         */
        @Suppress("UNUSED")
        @JvmOverloads
        fun readFile(fileName: String, model: Int, offset: Int = 0, userId: String = "") {
            LogUtils.d("enter readFile model = $model fileName = $fileName userId = $userId")
            // The helper takes userId first, before fileName, model and offset. The defaults are
            // an empty userId and offset 0.
            getServiceHelper().readFile(userId, fileName, model, offset)
        }

        @Suppress("UNUSED")
        fun stopRtTask(model: Int, afterStop: () -> Unit = {}) {
            LogUtils.d("stopRtTask model = $model")
            // Model 199 is stopped through oxyAutoSwitch with every flag false, the same switch
            // startRtTask turns on for it. afterStop then runs 800 ms later in a GlobalScope
            // coroutine.
            if (model == 199) {
                GlobalScope.launch {
                    LogUtils.d("oxyAutoSwitch")
                    getServiceHelper().oxyAutoSwitch(
                        model, false, false, false, false
                    )
                    delay(800)
                    afterStop.invoke()
                }
            } else {
                // If the task is already stopped, afterStop runs right away on the caller's
                // thread. Otherwise it runs 200 ms after the helper's stop callback, inside a
                // GlobalScope coroutine, so callers get it off the main thread.
                if (getServiceHelper().isRtStop(model)) {
                    LogUtils.d("isRtStop true model = $model")
                    afterStop.invoke()
                } else {
                    LogUtils.d("isRtStop false 去关闭实时 model = $model")
                    getServiceHelper().stopRtTask(model) {
                        GlobalScope.launch {
                            delay(200)
                            afterStop.invoke()
                        }
                    }
                }
            }
        }

        @Suppress("UNUSED")
        fun stopRtTask(models: IntArray) {
            LogUtils.d("enter stopRtTask models = ${models.joinToString()}")
            // Unlike the single-model version, there is no isRtStop check and no completion
            // callback.
            models.forEach {
                if (it == 199) {
                    getServiceHelper().oxyAutoSwitch(
                        it, false, false, false, false
                    )
                } else {
                    getServiceHelper().stopRtTask(it)
                }
            }
        }

        @JvmOverloads
        fun startRtTask(model: Int, delayMillis: Long = 200L) {
            LogUtils.d("enter startRtTask model = $model, delay = $delayMillis")
            // Nothing starts unless the model is CONNECTED, including model 199.
            if (!isBleConnected(model)) {
                LogUtils.d("蓝牙未连接，不能开启实时")
                return
            }
            when (model) {
                91 -> {
                    // no real-time task is started for this model
                }

                199 -> {
                    // Model 199 starts its real-time data by turning on only the first
                    // oxyAutoSwitch flag.
                    getServiceHelper().oxyAutoSwitch(model, true, false, false, false)
                }

                206 -> {
                    // no real-time task is started for this model
                }

                else -> {
                    // Starts only when the helper reports the task stopped, so a running task is
                    // not restarted. The delay is set before the start call; with the default it
                    // is 200 ms.
                    if (isRtStop(model)) {
                        LogUtils.d("isRtStop true 去开启实时 model = $model")
                        getServiceHelper().setRTDelayTime(model, delayMillis)
                        getServiceHelper().startRtTask(model)
                    } else {
                        LogUtils.d("isRtStop false model = $model")
                    }
                }
            }
        }

        /**
         * 是否已经停止了实时
         */
        @Suppress("UNUSED")
        fun isRtStop(model: Int): Boolean {
            // Logs on every call because startRtTask calls it each time.
            val isRtStop = getServiceHelper().isRtStop(model)
            LogUtils.d("model = $model ,isRtStop = $isRtStop")
            return isRtStop
        }

        /**
         * 是否已连接
         */
        fun isBleConnected(model: Int): Boolean {
            // Only CONNECTED counts; CONNECTING, DISCONNECTED and UNKNOWN all read as not
            // connected.
            return getBleState(model) == State.CONNECTED
        }

        /**
         * 多个设备均连接
         */
        @Suppress("UNUSED")
        fun isBleConnected(models: IntArray): Boolean {
            // An empty array returns true.
            models.forEach {
                if (!isBleConnected(it)) {
                    return false
                }
            }
            return true
        }

        /**
         * 未连接的models
         */
        @Suppress("UNUSED")
        fun unconnectedModels(models: IntArray): ArrayList<Int> {
            // Keeps input order, and keeps duplicates that are not connected.
            val list = arrayListOf<Int>()
            models.forEach {
                if (!isBleConnected(it)) {
                    list.add(it)
                }
            }
            return list
        }

        /**
         *  是否断开连接
         */
        fun isDisconnected(model: Int): Boolean {
            // Only DISCONNECTED counts, so UNKNOWN and CONNECTING are not treated as disconnected,
            // which blocks the name-reconnect paths.
            return getBleState(model) == State.DISCONNECTED
        }

        /**
         * 是否自动重连
         */
        fun isAutoConnect(model: Int): Boolean {
            // A model with no interface reads as false.
            return getInterface(model)?.isAutoReconnect ?: false
        }

        /**
         * 设置是否自动重连
         */
        fun setAutoConnect(model: Int, auto: Boolean) {
            getInterface(model)?.apply {
                isAutoReconnect = auto
            }
        }

        // 恢复出厂设置
        fun factoryResetAll(model: Int) {
            // Calls factoryResetAll, a different helper call from factoryReset below.
            getServiceHelper().factoryResetAll(model)
        }

        /**
         * 恢复出厂设置
         */
        @Suppress("UNUSED")
        fun factoryReset(model: Int) {
            getServiceHelper().factoryReset(model)
        }

        /**
         * 重启设备
         */
        @Suppress("UNUSED")
        fun reset(model: Int) {
            getServiceHelper().reset(model)
        }

        /**
         *  For BP2
         */
        fun bp2SetConfig(model: Int, z: Boolean) {
            getServiceHelper().bp2SetConfig(model, z)
        }

        @Suppress("UNUSED")
        fun setEr1Vibrate(
            model: Int,
            switcher: Boolean,
            vector: Int,
            motionCount: Int,
            motionWindows: Int
        ) {
            LogUtils.d("getEr1Config...model = ${model}")
            // This overload builds an Er2Config from the four values and sends it with
            // setEr2Config. The four-argument overload uses the helper's setEr1Vibrate instead.
            getServiceHelper().setEr2Config(
                model, Er2Config().apply {
                    hrSwitch = switcher
                    this.vector = vector
                    this.motion_count = motionCount
                    this.motion_windows = motionWindows
                }
            )
        }

        @Suppress("UNUSED")
        fun setEr1Vibrate(model: Int, switcher: Boolean, threshold1: Int, threshold2: Int) {
            LogUtils.d("setEr1Vibrate...model = $model")
            getServiceHelper().setEr1Vibrate(model, switcher, threshold1, threshold2)
        }

        /**
         * 	设置测量相关配置
         */
        @Suppress("UNUSED")
        fun setEr1Config(model: Int, config: Er1Config) {
            LogUtils.d("setEr1Config...config = $config")
            getServiceHelper().setEr1Config(model, config)
        }

        /**
         *  start 血压测量
         */
        fun startBp(model: Int) {
            LogUtils.d("startBp...model = $model")
            getServiceHelper().startBp(model)
        }

        /**
         * 结束 血压测量
         */
        fun stopBp(model: Int) {
            LogUtils.d("startBp...model = $model")
            getServiceHelper().stopBp(model)
        }

        fun aOj20aDeleteFile(model: Int) {
            LogUtils.d("startBp...aOj20aDeleteFile = $model")
            getServiceHelper().aoj20aDeleteData(model)
        }

        /**
         * 设置是否需要配对
         */
        @Suppress("UNUSED")
        fun setNeedPair(isNeedPair: Boolean = true) {
            LogUtils.d("startBp...isNeedPair = $isNeedPair")
            getServiceHelper().setNeedPair(isNeedPair)
        }


        @Suppress("UNUSED")
        fun getPc80Battery(model: Int) {
            // The battery is requested by sending a heartbeat; nothing is returned here.
            getServiceHelper().sendHeartbeat(model)
        }

        @Suppress("UNUSED")
        fun o2updateSetting(model: Int, type: String, value: Int) {
            LogUtils.d("enter o2updateSetting, model = $model, type = $type, value = $value")
            getServiceHelper().updateSetting(model, type, value)
        }

        @Suppress("UNUSED")
        //多个配置，参数相对应
        fun o2updateSetting(model: Int, type: Array<String>, value: IntArray) {
            LogUtils.d(
                "enter o2updateSetting, model = $model, type = ${type.joinToString()}, value = ${
                    value.joinToString()
                }"
            )
            // type and value are paired by index; their lengths are not compared here.
            getServiceHelper().updateSetting(model, type, value)
        }

        @Suppress("UNUSED")
        fun getBabyO2nBoxInfo(model: Int) {
            getServiceHelper().oxyGetBoxInfo(model)
        }

        @Suppress("UNUSED")
        fun getBp2wDeviceWifiConfig(model: Int) {
            getServiceHelper().bp2GetWifiConfig(model)
        }

        /**
         * 获取附近 BP2W连接的AP
         */
        fun getBP2WifiList(model: Int) {
            getServiceHelper().bp2GetWifiDevice(model)
        }

        @Suppress("UNUSED")
        fun setBp2wDeviceWifiConfig(model: Int, config: Bp2WifiConfig) {
            getServiceHelper().bp2SetWifiConfig(model, config)
        }

        @Suppress("UNUSED")
        fun setBp2wSetConfig(model: Int, config: Bp2Config) {
            LogUtils.d("setBp2wSetConfig model = $model, $config")
            getServiceHelper().bp2SetConfig(model, config)
        }

        @Suppress("UNUSED")
        fun setLemMassageLevel(model: Int, level: Int) {
            getServiceHelper().lemMassageLevel(model, level)
        }

        @Suppress("UNUSED")
        fun setLemMassageMode(model: Int, mode: Int) {
            getServiceHelper().lemMassageMode(model, mode)
        }

        @Suppress("UNUSED")
        fun setLemMassageTime(model: Int, time: Int) {
            getServiceHelper().lemMassageTime(model, time)
        }

        @Suppress("UNUSED")
        fun setLemHeatMode(model: Int, isSwitch: Boolean) {
            getServiceHelper().lemHeatMode(model, isSwitch)
        }

        @Suppress("UNUSED")
        fun getBattery(model: Int) {
            getServiceHelper().getBattery(model)
        }

        @Suppress("UNUSED")
        fun tmbRegister(model: Int) {
            // Registers with the current wall-clock time in milliseconds.
            LpBleUtil.getServiceHelper()
                .tmbRegister(model, System.currentTimeMillis())
        }

        fun setPc300GlucometerType(model: Int, type: Int) {
            LogUtils.d("setPc300GlucometerType, model = $model, type = $type")
            // These PC-300 getters and setters return Unit, so nothing read from the device is
            // handed back through them.
            LpBleUtil.getServiceHelper().pc300SetGlucometerType(model, type)
        }

        fun getPc300GlucometerType(model: Int) {
            LogUtils.d("getPc300GlucometerType, model = $model")
            LpBleUtil.getServiceHelper().pc300GetGlucometerType(model)
        }

        fun pc300SetTempMode(model: Int, mode: Int) {
            LogUtils.d("pc300SetTempMode, model = $model, mode = $mode")
            LpBleUtil.getServiceHelper().pc300SetTempMode(model, mode)
        }


        fun pc300GetTempMode(model: Int) {
            LogUtils.d("pc300GetTempMode, model = $model")
            LpBleUtil.getServiceHelper().pc300GetTempMode(model)
        }

        fun getUserList(model: Int) {
            LogUtils.d("getUserList, model = $model")
            // Only model 91 sends a request. Any other model falls through the when without a log.
            when (model) {
                91 -> {
                    // 文件类型 8 用于查询用户列表
                    LpBleUtil.getServiceHelper()
                        .checkmeGetFileList(
                            model,
                            8
                        )
                }
            }
        }

        fun oxyIISetConfig(model: Int, config: OxyIIConfig) {
            getServiceHelper().oxyIISetConfig(model, config)
        }

        fun getConfig(model: Int) {
            LogUtils.d("getConfig $model")
            // Each group of models goes to the config getter of its own family. A model outside
            // every group only logs an error.
            when (model) {
                7, 16, 33, 147, 148 -> {
                    getServiceHelper().getEr1VibrateConfig(model)
                }

                8, 149, 165 -> {
                    getServiceHelper().getEr2Config(model)
                }

                19, 23, 31, 32, 52, 136, 178, 192, 195, 196 -> {
                    getServiceHelper().bp2GetConfig(model)
                }

                95, 151, 152, 176 -> {
                    getServiceHelper().er3GetConfig(model)
                }

                124, 144, 175, 180 -> {
                    getServiceHelper().oxyIIGetConfig(model)
                }

                131, 132, 167, 188, 189 -> {
                    getServiceHelper().tmbGetConfig(model)
                }

                133, 134, 181 -> {
                    getServiceHelper().pf10Aw1GetConfig(model)
                }

                185 -> {
                    getServiceHelper().bbsmp1GetConfig(model)
                }

                else -> {
                    LogUtils.e("检查 model")
                }
            }
        }

        fun pf10IISetConfig(model: Int, config: Pf10Aw1Config) {
            // Forwards to the helper's pf10Aw1SetConfig.
            getServiceHelper().pf10Aw1SetConfig(model, config)
        }


        @JvmOverloads
        fun stopEcg(model: Int) {
            LogUtils.e("stopEcg, model = $model")
            getServiceHelper().stopEcg(model)
        }

        @JvmOverloads
        fun startEcg(model: Int) {
            LogUtils.e("startEcg, model = $model")
            getServiceHelper().startEcg(model)
        }

        @JvmOverloads
        fun setBabySleepClipConfig(model: Int, config: BbsmP1Config) {
            LogUtils.d("setBabySleepClipConfig $config")
            getServiceHelper().bbsmp1SetConfig(model, config)
        }

        @JvmOverloads
        fun tmbSetConfig(model: Int, config: TmbConfig) {
            LogUtils.d("tmb setConfig $config")
            getServiceHelper().tmbSetConfig(model, config)
        }

        @JvmOverloads
        fun ap20EnableRtData(model: Int, type: Int, enable: Boolean) {
            LogUtils.d("ap20 EnableRtData $type")
            getServiceHelper().ap20EnableRtData(model, type, enable)
        }

        fun bp2WriteUserList(model: Int, userList: LeBp2wUserList) {
            LogUtils.d("bp2WriteUserList, model = $model, userList = $userList")
            getServiceHelper().bp2WriteUserList(model, userList)
        }

        // 计算 FileListCrc
        fun getFileListCRC(fileType: Int, file: LeBp2wUserList): FileListCrc {
            LogUtils.d("getFileListCRC $fileType, file $file")
            // CRC32 over the user list's data bytes, packed into four bytes by
            // ByteUtils.int4Bytes. No device call is made.
            val crc = ByteUtils.int4Bytes(CrcUtil.calCRC32(file.dataBytes))
            return FileListCrc(fileType, crc)
        }

        // 获取 校验值
        fun getFileListCRC(model: Int, fileType: Int) {
            LogUtils.d("getFileListCRC $model")
            // Asks the device for its own CRC of the file type; compare it with the local overload
            // above.
            getServiceHelper().bp2GetFileListCrc(model, fileType)
        }

        // 删除文件
        fun deleteFile(model: Int) {
            LogUtils.d("deleteFile $model")
            // Only these five models are sent a delete. Other models are ignored without a log.
            if (model == 52
                || model == 136
                || model == 178
                || model == 195
                || model == 196) {
                getServiceHelper().deleteFile(model)
            }
        }

        // 设置绑定状态
        @JvmOverloads
        fun bp3SetBoundStatus(model: Int, status: Int) {
            LogUtils.d("bp3SetBoundStatus $model")
            getServiceHelper().bp3SetBoundStatus(model, status)
        }

        // 直接写入 userlist
        fun bp2wWriteUserList(model: Int, userList: LeBp2wUserList) {
            LogUtils.d("bp2wWriteUserList $model")
            // Limited to the same five models, unlike bp2WriteUserList above, which forwards any
            // model.
            if (model == 52 || model == 136
                || model == 178 || model == 195
                || model == 196) {
                getServiceHelper().bp2WriteUserList(model, userList)
            } else {
                LogUtils.e("model 错误")
            }
        }

        fun bp2SwitchState(model: Int, state: Int) {
            LogUtils.d("bp2SwitchState $state")
            getServiceHelper().bp2SwitchState(model, state)
        }

        fun bp2GetRtData(model: Int) {
            LogUtils.d("bp2GetRtData $model")
            getServiceHelper().bp2GetRtData(model)
        }

        // 获取血压计定时配置
        fun bp3GetTimingInfo(model: Int) {
            LogUtils.d("bp3GetTimingInfo $model")
            getServiceHelper().bp3GetTimingInfo(model)
        }

        // 设置血压计定时配置
        fun bp3SetTimingInfo(model: Int, data: Bp3TimingInfo) {
            LogUtils.d("bp3SetTimingInfo $data")
            getServiceHelper().bp3SetTimingInfo(model, data)
        }

        fun a606ConnectedAsk(model: Int) {
            LogUtils.d("a606ConnectedAsk, $model")
        }

        fun a606UploadAsk(model: Int, fileName: String, ack: Boolean = true) {
            LogUtils.d("a606UploadAsk, $model, $fileName, $ack")
            // fileName is only logged; the helper gets the model and the ack flag.
            getServiceHelper().zhsgUploadAsk(model, ack)
        }

        fun setLogSwitch(isEnable: Boolean) {
            // Sets the SDK log switch read back by getLogSwitch. This is separate from the initLog
            // call made in appIntBle.
            LepuBleLog.setDebug(isEnable)
        }

        fun getLogSwitch(): Boolean {
            return LepuBleLog.isDebug
        }
    }

    /**
     * Values compared against getBleState. UNKNOWN is -1 and the others run 1 to 3.
     */
    interface State {
        companion object {
            const val UNKNOWN = -1
            const val CONNECTED = 1
            const val DISCONNECTED = 2
            const val CONNECTING = 3
        }
    }

    /**
     * String labels matching the State constants one for one.
     */
    interface StateStr {
        companion object {
            const val UNKNOWN = "unknown"
            const val CONNECTED = "connected"
            const val DISCONNECTED = "disconnected"
            const val CONNECTING = "connecting"
        }
    }




}

/**
 * Drops every 0 entry and keeps the rest in order, duplicates included. E.g. [8, 0, 52, 0] becomes
 * [8, 52].
 */
fun IntArray.availableBleModels(): IntArray {
    val list = mutableListOf<Int>()
    this.forEach {
        if (it != 0) {
            list.add(it)
        }
    }
    return list.toIntArray()
}

/** The same, with the models passed as the argument. */
@JvmName("availableBleModelsOf")
fun availableBleModels(models: IntArray): IntArray = models.availableBleModels()

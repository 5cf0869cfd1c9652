/*
 * Runs one process-wide helper that the app drives by model number. It lazily creates one
 * BleInterface per model through BleInterfaceFactory. It runs a single LE scan, filters each
 * result by model, name and address in onDeviceFound, and posts matches on LiveEventBus. The same
 * scan results are checked against the pending reconnect maps, so a device the app asked to
 * reconnect is connected as soon as it is seen. App requests are looked up by model and either
 * forwarded to a family-specific interface method or framed with LpBleCmd.getReq and the
 * interface's AES key, then written through BleInterface.sendCmd. initService has to run first,
 * because the adapter and the reconnect connections both come from the stored Application.
 */
package com.welsanex.blepro

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.util.SparseArray
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.base.LpWorkManager
import com.welsanex.blepro.ble.CheckmeBleInterface
import com.welsanex.blepro.ble.LemBleInterface
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.Pc100BleInterface
import com.welsanex.blepro.ble.Pc300BleInterface
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.ble.data.Pf10Aw1Config
import com.welsanex.blepro.ble.data.TmbConfig
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.blepro.observer.BleServiceObserver
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * Entry of the BLE SDK: keeps one BleInterface per device model, scans, connects and turns the
 * app's requests into the devices' commands.
 */
class BleServiceHelper private constructor() {

    private val tag = "BleServiceHelper"

    /**
     * Null until initService. While it is null, adapter() returns null, scans report error -1 and
     * reconnect matches cannot call connect.
     */
    private var application: Application? = null
    private var serviceObserver: BleServiceObserver? = null
    private var modelConfig: SparseArray<Int> = SparseArray()

    /** Interfaces by model. */
    var interfaces: SparseArray<BleInterface>? = SparseArray()

    /**
     * Set true only after startScan has been issued. It is cleared by stopScan and by
     * onScanFailed.
     */
    var isScanning = false
        private set

    /**
     * The filters of the current scan; null means that criterion is not checked. Every scan() call
     * replaces all three of them.
     */
    private var scanModels: IntArray? = null
    private var scanName: String? = null
    private var scanAddress: String? = null
    /**
     * When true, every matching result is also posted together with its scan record, not only the
     * first sighting.
     */
    private var needPair = false
    private var encryptConnect = false

    /**
     * Pending reconnects, keyed by device name or address, with the model expected for that key. A
     * repeated key overwrites the earlier model, and an entry is removed on its match or through
     * removeReconnectName/removeReconnectAddress.
     */
    private val reconnectNames = mutableMapOf<String, Int>()
    private val reconnectAddresses = mutableMapOf<String, Int>()
    /**
     * One flag shared by all pending reconnects, so the last reconnect call decides it for every
     * waiting device.
     */
    private var reconnectToUpdater = false

    /** Connection version per model (2 means the encrypted protocol). */
    private val oxyVersions = SparseArray<Int>()

    fun initModelConfig(config: SparseArray<Int>): BleServiceHelper {
        modelConfig = config
        return this
    }

    fun initService(application: Application, observer: BleServiceObserver?): BleServiceHelper {
        this.application = application
        this.serviceObserver = observer
        // Downloads go to a "ble_download" folder under the app's private files directory.
        com.welsanex.blepro.download.DownloadHelper.dir = java.io.File(application.filesDir, "ble_download")
        // Reads false when no adapter can be obtained.
        LpWorkManager.support2MPhy = adapter()?.isLe2MPhySupported ?: false
        observer?.onServiceCreate()
        return this
    }

    fun initLog(isLog: Boolean): BleServiceHelper {
        LepuBleLog.setDebug(isLog)
        return this
    }

    /**
     * Interfaces stay in the map after this and keep their managers. Only auto-reconnect is
     * switched off for each of them.
     */
    fun reInitBle() {
        stopScan()
        interfaces?.let {
            for (i in 0 until it.size()) it.valueAt(i).disconnect(false)
        }
    }

    /**
     * Null when setInterfaces was never called for the model. Most command methods below then do
     * nothing.
     */
    fun getInterface(model: Int): BleInterface? = interfaces?.get(model)

    /** Adds the interface of the model when it's missing. */
    fun setInterfaces(model: Int) {
        // interfaces is a public var, so it is rebuilt here if a caller set it to null.
        if (interfaces == null) interfaces = SparseArray()
        // A repeated call keeps the existing interface, together with its manager, state and
        // observers.
        if (interfaces?.get(model) != null) return
        val inter = BleInterfaceFactory.create(model)
        interfaces?.put(model, inter)
        LepuBleLog.d(tag, "setInterfaces model = $model, ${inter.javaClass.simpleName}")
    }

    fun setEncryptConnect(encrypt: Boolean) {
        encryptConnect = encrypt
    }

    /**
     * connect derives an AES key only when encryptConnect is on and the model's version here is 2.
     */
    fun setOxyVersion(model: Int, version: Int) {
        oxyVersions.put(model, version)
    }

    fun setNeedPair(needPair: Boolean) {
        this.needPair = needPair
    }

    /**
     * True when Bluetooth holds a non-empty device name for the model.
     */
    fun canReconnectByName(model: Int): Boolean = Bluetooth.getDeviceName(model).isNotEmpty()

    // ----------------------------------------------------------------- scan

    private fun adapter(): BluetoothAdapter? {
        val app = application ?: return null
        // The safe cast yields null instead of throwing when the service is not a
        // BluetoothManager.
        val manager = app.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return manager?.adapter
    }

    /**
     * A single callback instance is used, so stopScan can name the same callback the scan was
     * started with.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onDeviceFound(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { onDeviceFound(it) }
        }

        override fun onScanFailed(errorCode: Int) {
            LepuBleLog.e(tag, "onScanFailed $errorCode")
            // Cleared so that the next scan() call does not try to stop a scan that is no longer
            // running.
            isScanning = false
            // The same key also carries -1 from scan() when no scanner is available.
            LiveEventBus.get<Int>("com.welsanex.ble.device.found.error").post(errorCode)
        }
    }

    @SuppressLint("MissingPermission")
    private fun onDeviceFound(result: ScanResult) {
        val device = result.device
        // The advertised name is preferred over the cached device name. A result with neither is
        // ignored.
        val name = result.scanRecord?.deviceName ?: device.name ?: return
        if (name.isEmpty()) return
        val model = Bluetooth.getDeviceModel(name)
        // Names that Bluetooth.getDeviceModel maps to 0 are dropped before any filter is applied.
        if (model == 0) return
        // The name must match exactly, while the address is compared ignoring case. For example,
        // with scanModels [5], a device of model 7 returns here.
        scanModels?.let { if (!it.contains(model)) return }
        scanName?.let { if (name != it) return }
        scanAddress?.let { if (!device.address.equals(it, true)) return }

        val b = Bluetooth(model, name, device, result.rssi)
        // The found event is posted only when BluetoothController.addDevice returns true. The
        // needPair post below does not depend on that result.
        if (BluetoothController.addDevice(b)) {
            LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").post(b)
        }
        if (needPair) {
            val map = HashMap<String, Any>()
            map["com.welsanex.ble.device.found.device"] = b
            result.scanRecord?.let { map["com.welsanex.ble.device.found.scanResult"] = it }
            LiveEventBus.get<HashMap<String, Any>>("com.welsanex.ble.device.found.scanResult").post(map)
        }
        // reconnect: a device we were waiting for came by
        val byName = reconnectNames[name]
        val byAddr = reconnectAddresses[device.address]
        // A name entry wins over an address entry. For example, if reconnectNames["X"]=5 but the
        // name "X" resolves to model 7, nothing connects and both entries stay pending.
        val reModel = byName ?: byAddr
        if (reModel != null && reModel == model) {
            // Both entries are removed before connecting, so a later advertisement from the same
            // device does not connect it a second time.
            reconnectNames.remove(name)
            reconnectAddresses.remove(device.address)
            application?.let { connect(it, model, device, true, reconnectToUpdater) }
            // The scan stops only when no reconnect is pending and it runs without a model filter,
            // which is how the reconnect methods start it.
            if (reconnectNames.isEmpty() && reconnectAddresses.isEmpty() && scanModels == null) stopScan()
        }
    }

    @SuppressLint("MissingPermission")
    private fun scan(models: IntArray?, name: String?, address: String?, needPair: Boolean) {
        // Null before initService or when the adapter cannot provide an LE scanner.
        val scanner = adapter()?.bluetoothLeScanner
        if (scanner == null) {
            LepuBleLog.e(tag, "scan: no bluetooth LE scanner")
            LiveEventBus.get<Int>("com.welsanex.ble.device.found.error").post(-1)
            return
        }
        // A running scan is stopped first so the callback is not registered twice. Its filters are
        // then replaced.
        if (isScanning) scanner.stopScan(scanCallback)
        scanModels = models
        scanName = name
        scanAddress = address
        // This overwrites any value set through setNeedPair.
        this.needPair = needPair
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        // No platform filters are passed, so every advertisement reaches onDeviceFound, which does
        // all the filtering.
        scanner.startScan(null, settings, scanCallback)
        isScanning = true
    }

    /**
     * A null model scans without a model filter.
     */
    fun startScan(model: Int?, needPair: Boolean = false) {
        scan(model?.let { intArrayOf(it) }, null, null, needPair)
    }

    fun startScan(models: IntArray, needPair: Boolean = false) {
        scan(models, null, null, needPair)
    }

    fun startScanByName(name: String, model: Int?, needPair: Boolean = false) {
        scan(model?.let { intArrayOf(it) }, name, null, needPair)
    }

    fun startScanByAddress(address: String, model: Int?, needPair: Boolean = false) {
        scan(model?.let { intArrayOf(it) }, null, address, needPair)
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        if (!isScanning) return
        adapter()?.bluetoothLeScanner?.stopScan(scanCallback)
        isScanning = false
    }

    // ----------------------------------------------------------------- connection

    fun connect(context: Context, model: Int, device: BluetoothDevice, isAutoReconnect: Boolean = true, toConnectUpdater: Boolean = false) {
        // Creates the model's interface on demand, so connect works without an earlier
        // setInterfaces call.
        setInterfaces(model)
        val inter = getInterface(model) ?: return
        // Any other case stores an empty key. That key is then used by every v2 frame and
        // WriteFileTask frame of this model.
        inter.aesEncryptKey = if (encryptConnect && oxyVersions.get(model, 0) == 2) encryptKey(device) else ByteArray(0)
        inter.connect(context, device, isAutoReconnect, toConnectUpdater)
    }

    /** Key of an encrypted link: the 16 bytes of the device address text, padded with zeros. */
    private fun encryptKey(device: BluetoothDevice): ByteArray = device.address.toByteArray().copyOf(16)

    fun disconnect(model: Int, autoReconnect: Boolean) {
        getInterface(model)?.disconnect(autoReconnect)
    }

    fun disconnect(autoReconnect: Boolean) {
        interfaces?.let {
            for (i in 0 until it.size()) it.valueAt(i).disconnect(autoReconnect)
        }
    }

    fun reconnect(model: Int, name: String, needPair: Boolean, toConnectUpdater: Boolean) {
        reconnect(intArrayOf(model), arrayOf(name), needPair, toConnectUpdater)
    }

    fun reconnect(models: IntArray, names: Array<String>, needPair: Boolean, toConnectUpdater: Boolean) {
        // names[i] is paired with models[i], so names must have at least as many entries as
        // models. Interfaces are created now, before the device is seen.
        models.forEachIndexed { i, m -> reconnectNames[names[i]] = m; setInterfaces(m) }
        reconnectToUpdater = toConnectUpdater
        // The reconnect scan has no model filter, which also drops any model filter of a scan
        // already running. Empty arrays start no scan.
        if (models.isNotEmpty()) scan(null, null, null, needPair)
    }

    fun reconnectByAddress(model: Int, address: String, needPair: Boolean, toConnectUpdater: Boolean) {
        reconnectByAddress(intArrayOf(model), arrayOf(address), needPair, toConnectUpdater)
    }

    fun reconnectByAddress(models: IntArray, addresses: Array<String>, needPair: Boolean, toConnectUpdater: Boolean) {
        models.forEachIndexed { i, m -> reconnectAddresses[addresses[i]] = m; setInterfaces(m) }
        reconnectToUpdater = toConnectUpdater
        if (models.isNotEmpty()) scan(null, null, null, needPair)
    }

    /**
     * The scan keeps running until onDeviceFound finds both maps empty or stopScan is called.
     */
    fun removeReconnectName(name: String) {
        reconnectNames.remove(name)
    }

    fun removeReconnectAddress(address: String) {
        reconnectAddresses.remove(address)
    }

    /** One of LpBleUtil.State; -1 when the model has no interface. */
    fun getConnectState(model: Int): Int = getInterface(model)?.state ?: -1

    // ----------------------------------------------------------------- common commands

    fun getInfo(model: Int) { getInterface(model)?.getInfo() }
    fun syncTime(model: Int) { getInterface(model)?.syncTime() }
    fun reset(model: Int) { getInterface(model)?.reset() }
    fun factoryReset(model: Int) { getInterface(model)?.factoryReset() }
    fun factoryResetAll(model: Int) { getInterface(model)?.factoryResetAll() }

    fun getFileList(model: Int) { getInterface(model)?.getFileList() }

    fun getFileList(model: Int, fileType: Int?) {
        val inter = getInterface(model) ?: return
        // A null fileType uses the family's default list request. Checkme gets its typed request,
        // and every other family gets a GET_FILE_LIST frame with the type as one byte.
        if (fileType == null) inter.getFileList() else if (inter is CheckmeBleInterface) inter.getFileList(fileType)
        else inter.sendCmd(v2(inter, V2.GET_FILE_LIST, byteArrayOf(fileType.toByte())))
    }

    fun checkmeGetFileList(model: Int, fileType: Int, userId: Int = 0) {
        val inter = getInterface(model) ?: return
        if (inter is CheckmeBleInterface) return inter.getFileList(fileType, userId)
        // toByte keeps only the low 8 bits, so a userId of 300 is sent as 44.
        inter.sendCmd(v2(inter, V2.GET_FILE_LIST, byteArrayOf(fileType.toByte(), userId.toByte())))
    }

    fun getBpmFileList(model: Int, map: HashMap<String, Any>) {
        val inter = getInterface(model) ?: return
        // A key that is missing or not an Int sends 0 in its byte.
        val a = (map["storeIdA"] as? Int) ?: 0
        val b = (map["storeIdB"] as? Int) ?: 0
        inter.sendCmd(v2(inter, V2.GET_FILE_LIST, byteArrayOf(a.toByte(), b.toByte())))
    }

    fun readFile(userId: String, fileName: String, model: Int, offset: Int = 0) {
        getInterface(model)?.readFile(userId, fileName, offset)
    }

    fun deleteFile(model: Int) { sendV2(model, V2.DELETE_FILE) }

    /**
     * Reports stopped when the model has no interface.
     */
    fun isRtStop(model: Int): Boolean = getInterface(model)?.isRtStop ?: true

    fun startRtTask(model: Int) { getInterface(model)?.startRtTask() }

    fun stopRtTask(model: Int, afterStop: () -> Unit = {}) {
        val inter = getInterface(model)
        // afterStop runs in both branches, so the caller's callback fires even when the model has
        // no interface.
        if (inter == null) afterStop.invoke() else inter.stopRtTask(afterStop)
    }

    fun setRTDelayTime(model: Int, delayMillis: Long) {
        getInterface(model)?.delayMillis = delayMillis
    }

    fun getBattery(model: Int) { sendV2(model, V2.GET_BATTERY) }

    /**
     * When the interface is not a Pc80BleInterface, the cast yields null and the V2 HEARTBEAT
     * frame is sent instead.
     */
    fun sendHeartbeat(model: Int) { (getInterface(model) as? com.welsanex.blepro.ble.Pc80BleInterface)?.sendHeartbeat() ?: sendV2(model, V2.HEARTBEAT) }

    // ----------------------------------------------------------------- ER1 / ER2 / ER3

    fun setEr1Vibrate(model: Int, switcher: Boolean, threshold1: Int, threshold2: Int) {
        // The 3-byte payload is the switch (1 or 0) followed by each threshold truncated to one
        // byte.
        setFamilyConfig(model, byteArrayOf(if (switcher) 1 else 0, threshold1.toByte(), threshold2.toByte()))
    }

    fun setEr1Config(model: Int, config: Er1Config) { setFamilyConfig(model, config.getDataBytes()) }
    fun getEr1VibrateConfig(model: Int) { getFamilyConfig(model) }
    fun getEr2Config(model: Int) { getFamilyConfig(model) }
    fun setEr2Config(model: Int, config: Er2Config) { setFamilyConfig(model, config.getDataBytes()) }
    fun er3GetConfig(model: Int) { getFamilyConfig(model) }

    /** The config request of the model's family (LpV2BleInterface.Family). */
    private fun getFamilyConfig(model: Int) {
        val inter = getInterface(model)
        // LpV2BleInterface builds its own family-specific config request. Other interfaces get a
        // plain V2 GET_CONFIG frame.
        if (inter is com.welsanex.blepro.ble.LpV2BleInterface) inter.getConfig() else sendV2(model, V2.GET_CONFIG)
    }

    private fun setFamilyConfig(model: Int, data: ByteArray) {
        val inter = getInterface(model)
        if (inter is com.welsanex.blepro.ble.LpV2BleInterface) inter.setConfig(data) else sendV2(model, V2.SET_CONFIG, data)
    }

    fun startEcg(model: Int) { sendV2(model, V2.START_ECG) }
    fun stopEcg(model: Int) {
        val inter = getInterface(model)
        // Only the ER3 family of LpV2BleInterface uses Er3BleCmd's stop frame. All others get V2
        // STOP_ECG.
        if (inter is com.welsanex.blepro.ble.LpV2BleInterface && inter.family == com.welsanex.blepro.ble.LpV2BleInterface.Family.ER3) {
            inter.sendCmd(com.welsanex.blepro.ble.cmd.Er3BleCmd.stopEcg())
        } else {
            sendV2(model, V2.STOP_ECG)
        }
    }

    // ----------------------------------------------------------------- BP2 / BP3

    fun bp2SetConfig(model: Int, on: Boolean) { sendV2(model, V2.SET_CONFIG, byteArrayOf(if (on) 1 else 0)) }
    fun bp2SetConfig(model: Int, config: Bp2Config) { sendV2(model, V2.SET_CONFIG, config.getDataBytes()) }
    fun bp2GetConfig(model: Int) { sendV2(model, V2.GET_CONFIG) }
    fun bp2GetWifiConfig(model: Int) { sendV2(model, V2.GET_WIFI_CONFIG) }
    fun bp2GetWifiDevice(model: Int) { sendV2(model, V2.GET_WIFI_LIST) }
    fun bp2SetWifiConfig(model: Int, config: Bp2WifiConfig) { sendV2(model, V2.SET_WIFI_CONFIG, config.getDataBytes()) }
    fun bp2WriteUserList(model: Int, userList: LeBp2wUserList) {
        // All frames of the file are queued at once and do not wait for the device's answers.
        getInterface(model)?.let { WriteFileTask(it, "user.list", userList.dataBytes).start() }
    }
    fun bp2GetFileListCrc(model: Int, fileType: Int) { sendV2(model, V2.GET_FILE_LIST_CRC, byteArrayOf(fileType.toByte())) }
    fun bp2SwitchState(model: Int, state: Int) { sendV2(model, V2.SWITCH_STATE, byteArrayOf(state.toByte())) }
    fun bp2GetRtData(model: Int) { sendV2(model, V2.RT_DATA) }
    /**
     * PC-100 and PC-300 have their own start commands. Other models are switched to
     * STATE_BP_MEASURING (4).
     */
    fun startBp(model: Int) {
        when (val inter = getInterface(model)) {
            is Pc100BleInterface -> inter.startBp()
            is Pc300BleInterface -> inter.startBp()
            else -> sendV2(model, V2.SWITCH_STATE, byteArrayOf(V2.STATE_BP_MEASURING.toByte()))
        }
    }
    /**
     * The fallback returns the device to STATE_READY (3).
     */
    fun stopBp(model: Int) {
        when (val inter = getInterface(model)) {
            is Pc100BleInterface -> inter.stopBp()
            is Pc300BleInterface -> inter.stopBp()
            else -> sendV2(model, V2.SWITCH_STATE, byteArrayOf(V2.STATE_READY.toByte()))
        }
    }
    fun bp3SetBoundStatus(model: Int, status: Int) { sendV2(model, V2.BP3_SET_BOUND, byteArrayOf(status.toByte())) }
    fun bp3GetTimingInfo(model: Int) { sendV2(model, V2.BP3_GET_TIMING) }
    fun bp3SetTimingInfo(model: Int, data: Bp3TimingInfo) { sendV2(model, V2.BP3_SET_TIMING, data.getDataBytes()) }

    // ----------------------------------------------------------------- TMB (BP3-C)

    fun tmbBinding(model: Int, status: Int) { sendV2(model, V2.BP3_SET_BOUND, byteArrayOf(status.toByte())) }
    /**
     * Milliseconds become whole seconds by integer division before int4Bytes, so 123456 ms is sent
     * as 123.
     */
    fun tmbRegister(model: Int, time: Long) { sendV2(model, V2.TMB_REGISTER, ByteUtils.int4Bytes(time / 1000)) }
    fun tmbGetConfig(model: Int) { sendV2(model, V2.GET_CONFIG) }
    fun tmbSetConfig(model: Int, config: TmbConfig) { sendV2(model, V2.SET_CONFIG, config.getDataBytes()) }

    // ----------------------------------------------------------------- oximeters

    fun oxyIIGetConfig(model: Int) { sendV2(model, V2.GET_CONFIG) }
    fun oxyIISetConfig(model: Int, config: OxyIIConfig) { sendV2(model, V2.SET_CONFIG, config.getDataBytes()) }
    fun pf10Aw1GetConfig(model: Int) { sendV2(model, V2.GET_CONFIG) }
    fun pf10Aw1SetConfig(model: Int, config: Pf10Aw1Config) { sendV2(model, V2.SET_CONFIG, config.getDataBytes()) }
    fun bbsmp1GetConfig(model: Int) {
        val inter = getInterface(model) ?: return
        // BBSM-P1 frames come from BbsmP1BleCmd rather than the common LpBleCmd framing, but still
        // carry the interface's key.
        inter.sendCmd(com.welsanex.blepro.ble.cmd.BbsmP1BleCmd.getConfig(inter.aesEncryptKey))
    }
    fun bbsmp1SetConfig(model: Int, config: BbsmP1Config) {
        val inter = getInterface(model) ?: return
        inter.sendCmd(com.welsanex.blepro.ble.cmd.BbsmP1BleCmd.setConfig(config.getDataBytes(), inter.aesEncryptKey))
    }
    fun ap20EnableRtData(model: Int, type: Int, enable: Boolean) {
        // The payload is the data type byte followed by 1 to enable or 0 to disable.
        sendV2(model, V2.ENABLE_RT, byteArrayOf(type.toByte(), if (enable) 1 else 0))
    }

    /**
     * Oxy settings calls are silently ignored unless the model's interface is an OxyBleInterface.
     */
    fun updateSetting(model: Int, type: String, value: Int) {
        (getInterface(model) as? OxyBleInterface)?.updateSetting(type, value)
    }

    fun updateSetting(model: Int, type: Array<String>, value: IntArray) {
        (getInterface(model) as? OxyBleInterface)?.updateSetting(type, value)
    }

    fun oxyGetBoxInfo(model: Int) { (getInterface(model) as? OxyBleInterface)?.getBoxInfo() }

    fun oxyAutoSwitch(model: Int, rtWave: Boolean, rtParam: Boolean, ppg: Boolean, pi: Boolean) {
        (getInterface(model) as? OxyBleInterface)?.autoSwitch(rtWave, rtParam, ppg, pi)
    }

    // ----------------------------------------------------------------- PC-300, LEM, AOJ, ZHSG

    fun pc300SetGlucometerType(model: Int, type: Int) { (getInterface(model) as? Pc300BleInterface)?.setGlucometerType(type) }
    /**
     * Each of these calls is dropped silently when the model's interface is missing or of another
     * class.
     */
    fun pc300GetGlucometerType(model: Int) { (getInterface(model) as? Pc300BleInterface)?.getGlucometerType() }
    fun pc300SetTempMode(model: Int, mode: Int) { (getInterface(model) as? Pc300BleInterface)?.setTempMode(mode) }
    fun pc300GetTempMode(model: Int) { (getInterface(model) as? Pc300BleInterface)?.getTempMode() }
    fun lemMassageLevel(model: Int, level: Int) { (getInterface(model) as? LemBleInterface)?.setMassageLevel(level) }
    fun lemMassageMode(model: Int, mode: Int) { (getInterface(model) as? LemBleInterface)?.setMassageMode(mode) }
    fun lemMassageTime(model: Int, time: Int) { (getInterface(model) as? LemBleInterface)?.setMassageTime(time) }
    fun lemHeatMode(model: Int, on: Boolean) { (getInterface(model) as? LemBleInterface)?.setHeatMode(on) }
    fun aoj20aDeleteData(model: Int) { (getInterface(model) as? com.welsanex.blepro.ble.Aoj20aBleInterface)?.deleteData() }
    fun zhsgUploadAsk(model: Int, ack: Boolean) {
        (getInterface(model) as? com.welsanex.blepro.ble.ZHSGBleInterface)?.uploadAsk(ack)
    }

    // ----------------------------------------------------------------- framing

    private fun v2(inter: BleInterface, cmd: Int, data: ByteArray = ByteArray(0)): ByteArray =
        LpBleCmd.getReq(cmd, data, inter.aesEncryptKey)

    /**
     * Logs and returns when the model has no interface. BleInterface.sendCmd then also drops the
     * frame unless the link is connected.
     */
    private fun sendV2(model: Int, cmd: Int, data: ByteArray = ByteArray(0)) {
        val inter = getInterface(model) ?: run {
            LepuBleLog.e(tag, "model $model has no interface")
            return
        }
        inter.sendCmd(v2(inter, cmd, data))
    }

    /** Command numbers of the common (0xA5) protocol that the family requests use. */
    private object V2 {
        const val GET_CONFIG = 0x00
        const val ENABLE_RT = 0x01
        const val SET_CONFIG = 0x02
        const val RT_DATA = 0x08
        const val SWITCH_STATE = 0x09
        const val GET_WIFI_LIST = 0x11
        const val SET_WIFI_CONFIG = 0x12
        const val GET_WIFI_CONFIG = 0x13
        const val GET_FILE_LIST_CRC = 0x16
        const val DELETE_FILE = 0x1B
        const val START_ECG = 0x1C
        const val STOP_ECG = 0x1D
        const val BP3_SET_BOUND = 0x20
        const val BP3_GET_TIMING = 0x21
        const val BP3_SET_TIMING = 0x22
        const val TMB_REGISTER = 0x23
        const val GET_BATTERY = 0xE4
        const val HEARTBEAT = 0xE5
        const val GET_FILE_LIST = 0xF1
        const val WRITE_FILE_START = 0xF5
        const val WRITE_FILE_DATA = 0xF6
        const val WRITE_FILE_END = 0xF7

        /**
         * State codes sent as the one-byte payload of SWITCH_STATE by startBp and stopBp.
         */
        const val STATE_READY = 3
        const val STATE_BP_MEASURING = 4
    }

    /** Writes one file to the device: start (name, size), data chunks, end. */
    private class WriteFileTask(val inter: BleInterface, val name: String, val content: ByteArray) {
        /**
         * Every frame passes through BleInterface.sendCmd, so if the link is not connected each
         * one is dropped with no retry.
         */
        fun start() {
            // The name field is a fixed 16 bytes: a longer name is cut and a shorter one is padded
            // with zero bytes.
            val nameBytes = name.toByteArray().copyOf(16)
            // The start payload is 20 bytes: the 16 name bytes followed by the 4-byte content
            // size.
            inter.sendCmd(LpBleCmd.getReq(V2.WRITE_FILE_START, nameBytes + ByteUtils.int4Bytes(content.size), inter.aesEncryptKey))
            var offset = 0
            while (offset < content.size) {
                // The content is sent in chunks of at most 512 bytes. For example, 1200 bytes go
                // out as 0–512, 512–1024 and 1024–1200, while empty content sends only the start
                // and end frames.
                val end = minOf(offset + 512, content.size)
                inter.sendCmd(LpBleCmd.getReq(V2.WRITE_FILE_DATA, content.copyOfRange(offset, end), inter.aesEncryptKey))
                offset = end
            }
            inter.sendCmd(LpBleCmd.getReq(V2.WRITE_FILE_END, ByteArray(0), inter.aesEncryptKey))
        }
    }

    companion object {
        /**
         * Without the JvmName, the property getter would be named getBleServiceHelper and clash on
         * the JVM with the function below. The instance is created on first access under lazy's
         * default synchronized mode.
         */
        @get:JvmName("bleServiceHelperInstance")
        val bleServiceHelper: BleServiceHelper by lazy { BleServiceHelper() }

        @JvmStatic
        fun getBleServiceHelper(): BleServiceHelper = bleServiceHelper
    }
}

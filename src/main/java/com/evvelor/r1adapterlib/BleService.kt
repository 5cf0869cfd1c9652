/*
 * Runs an Android service that finds a supported BLE device, keeps a connection to it, and sends
 * and receives configuration commands over two fixed characteristics. From onCreate, a one-second
 * loop drives the work. It scans until a device name in the list for deviceType matches, then
 * keeps reconnecting to that stored address until PeroidTimer reports its maximum. The connected
 * and isConnecting flags are written from RxJava worker threads and read by the loop and by
 * EventBus handlers on the main thread. Incoming notifications build up in pool and are passed to
 * Response, whose listener posts LinkConfigTag events for the UI.
 */
package com.evvelor.r1adapterlib

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanSettings
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.remotelinkerlib.event.LinkConfigTag
import com.evvelor.remotelinkerlib.utils.PeroidTimer

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleService() : Service() {
    private var rxbleClient: RxBleClient? = null
    private var scanDisposable: Disposable? = null
    var device: RxBleDevice? = null
    /**
     * Writes from sendCmd go to this characteristic. The other UUID is used both to check the
     * services after connecting and to subscribe to notifications.
     */
    private val write_uuid = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
    private val notify_uuid = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
    /**
     * Wrapped in ReplayingShare, so setNotify and each sendCmd chunk reuse one live connection
     * instead of opening a new one.
     */
    private var connectionObservable: Observable<RxBleConnection>? = null
    /**
     * Holds every subscription on the connection. disconnect only clears it, so it can still be
     * used, while setNull disposes it and drops it, so adds after finishServer do nothing.
     */
    private var connectionDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Volatile because the flag is set from io-scheduler callbacks and read on the interval thread
     * and the main thread.
     */
    @Volatile
    var connected = false
    @Volatile
    var isConnecting = false
    private var isScanning = false
    private var state: Disposable? = null
    /**
     * Holds notification bytes that are not yet used. Whatever Response.hasResponse returns
     * becomes the new pool.
     */
    private var pool: ByteArray? = null
    /**
     * Counts reconnect attempts to the stored address. When addOne reaches the maximum, the
     * reconnect loop stops.
     */
    private val checkReconnectBleCount by lazy {
        PeroidTimer(period = 1L, max = 3L)
    }
    /**
     * Stays empty until a scan finds a matching device. After that, the loop only reconnects to
     * this address and never scans again.
     */
    private var currentMarAddress = ""
    /**
     * Selects the list of accepted device names in scan. Set from the "device_type" extra on start
     * or bind.
     */
    var deviceType: Int = 0

    override fun onCreate() {
        Toast.makeText(this, "BLE service run", Toast.LENGTH_SHORT).show()
        rxbleClient = RxBleClient.create(this)
        // The lazy listener is created here, so Response responses reach onReceiveListener from
        // this point on.
        Response.setReceiveListener(receiveListener)
        EventBus.getDefault().register(this)
        super.onCreate()
        // Starts the reconnect loop. Its first tick runs at once, so a scan can begin during
        // onCreate.
        setLoopSwitch()
    }

    /**
     * Stops the loop before disconnecting, so no tick can start a new scan or connection during
     * teardown.
     */
    private fun finishServer() {
        setLoopSwitch(false)
        LogUtils.i("finish")
        stopScan()
        disconnect()
        setNull()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With START_STICKY, a restarted service gets a null intent, and deviceType falls back to
        // 0.
        deviceType = intent?.getIntExtra("device_type", 0) ?: 0
        LogUtils.d("remote bleServer deviceType = $deviceType")
        return START_STICKY
    }

    override fun onDestroy() {
        LogUtils.i("BleService  onDestroy")
        EventBus.getDefault().unregister(this)
        finishServer()
        super.onDestroy()
    }

    /**
     * Runs on the main thread for the disconnect event that onConnectionStateChanged posts.
     * Clearing the flags here lets the next loop tick reconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: EventActionBus) {
        when (event.action) {
            EventAction.BLE_SERVICE_DISCONNECT -> {
                disconnect()
            }
        }
    }

    /**
     * Called once per second. Each call does at most one thing: scan, retry the connection, or
     * give up.
     */
    private fun checkReconnectBle() {
        if (isScanning or connected or isConnecting) return
        if (StringUtils.isEmpty(currentMarAddress)) {
            LogUtils.i("scan-> ${checkReconnectBleCount.getCountValue()}")
            scan()
        } else {
            // Each retry adds one. Once the maximum is reached, the loop stops and
            // LinkConfigTag(5) is posted instead of a further connect.
            if (checkReconnectBleCount.addOne().isMaxValue()) {
                setLoopSwitch(false)
                EventBus.getDefault().post(LinkConfigTag(5))
            } else {
                LogUtils.i("重连${checkReconnectBleCount.getCountValue()}")
                connect(currentMarAddress)
            }
        }
    }

    private var loopDis: Disposable? = null
    private fun setLoopSwitch(isOpen: Boolean = true) {
        if (isOpen) {
            // interval starts at 0 ms and ticks every 1000 ms. The disposable is kept so that
            // setLoopSwitch(false) can stop it.
            loopDis = Observable.interval(0L, 1000, TimeUnit.MILLISECONDS).subscribe {
                checkReconnectBle()
            }
        } else {
            loopDis?.takeIf { !it.isDisposed }?.dispose()
        }
    }

    /**
     * Sets isScanning before subscribing, so loop ticks stay idle. A scan error is the only way
     * this method clears it; otherwise stopScan does.
     */
    private fun scan() {
        if (isScanning) {
            LogUtils.i("正在扫描，不要重复扫描")
            return
        }
        isScanning = true
        EventBus.getDefault().post((LinkConfigTag(0)))
        // Low-latency mode with all matches reports every advertisement at once, so a supported
        // name is seen quickly.
        val scanSetting = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
        rxbleClient?.scanBleDevices(scanSetting)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                val mac = it?.bleDevice?.macAddress ?: ""
                val bleName = it?.bleDevice?.name
                LogUtils.i("bleName -》 $bleName 扫描到的Mac地址-》 $mac, deviceType = $deviceType")
                // Compares the advertised name exactly against the list for deviceType. The first
                // match stops the scan and starts the connection.
                if (DeviceTools.getSupportRemoteBleName(deviceType)
                        .contains(bleName)
                ) {
                    stopScan()
                    LogUtils.i("开始连接 $bleName $mac")
                    currentMarAddress = mac
                    connect(mac)
                }
            }
                , {
                    // On a scan failure, isScanning is cleared so the loop can scan again on a
                    // later tick, and LinkConfigTag(2) is posted.
                    isScanning = false
                    EventBus.getDefault().post(LinkConfigTag(2))
                })
            ?.let { scanDisposable = it }
    }

    /**
     * Safe to call when no scan is running. It always clears isScanning.
     */
    private fun stopScan() {
        scanDisposable?.takeIf { !it.isDisposed }?.run {
            LogUtils.i(" 把扫描断开")
            dispose()
        }
        isScanning = false
    }

    /**
     * Only finishServer calls this, after disconnect, to release the subscriptions for good.
     */
    private fun setNull() {
        connectionDisposable?.takeIf { !it.isDisposed }?.dispose()
        device = null
        scanDisposable = null
        connectionDisposable = null

    }

    /**
     * Returns early for an empty address, an open connection or an attempt in progress, so
     * repeated loop ticks cannot stack connections.
     */
    private fun connect(macAddr: String) {
        if (StringUtils.isEmpty(macAddr)) {
            LogUtils.i("蓝牙地址不能为空")
            return
        }
        if (connected) {
            LogUtils.i("蓝牙已经连接不要重复连接")
            return
        }
        if (isConnecting) {
            LogUtils.i("蓝牙正在连接，不需要重复连接")
            return
        }
        isConnecting = true
        EventBus.getDefault().post(LinkConfigTag(3))
        device = rxbleClient!!.getBleDevice(macAddr)

        // State changes are kept in a separate disposable, not in the composite, so disconnect
        // disposes them on their own.
        state = device!!.observeConnectionStateChanges()
            .observeOn(Schedulers.io())
            .subscribe {
                onConnectionStateChanged(this, it)
            }

        // establishConnection(false) connects directly instead of waiting for the device to
        // appear.
        connectionObservable = device
            ?.establishConnection(false)
            ?.compose(ReplayingShare.instance())
        // Finding the notify characteristic confirms the device has the expected service.
        // isConnecting is cleared whether this succeeds or fails.
        val disposable = connectionObservable
            ?.flatMapSingle { it.discoverServices() }
            ?.flatMapSingle { it.getCharacteristic(notify_uuid) }
            ?.observeOn(Schedulers.io())
            ?.subscribe({ characteristic ->
                isConnecting = false
            }, { e ->
                isConnecting = false
                LogUtils.i("e discoverServices" + e.message)

            })
        // The non-null assertion needs connectionObservable to be set, which the lines above do
        // whenever rxbleClient is not null.
        connectionDisposable?.add(disposable!!)
    }

    /**
     * Called once the state reports CONNECTED. setupNotification emits an inner observable, which
     * the second flatMap flattens into single byte arrays.
     */
    private fun setNotify() {
        val disposable = connectionObservable
            ?.flatMap { it.setupNotification(notify_uuid) }
            ?.doOnNext { }
            ?.flatMap { it }
            ?.observeOn(Schedulers.io())
            ?.subscribe({ bytes ->    // Whenever data is received
                isConnecting = false
                onNotificationReceived(bytes)
            }, { e ->   // Handle failure
                isConnecting = false
                LogUtils.i("set notify error: $e")
            })
        connectionDisposable?.add(disposable!!)

    }

    /**
     * Runs on the io scheduler.
     */
    private fun onConnectionStateChanged(service: BleService, newState: RxBleConnection.RxBleConnectionState) {
        LogUtils.i("newState->$newState")
        if (newState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            connected = true
            LogUtils.i("newState == RxBleConnection.RxBleConnectionState.CONNECTED")

            LogUtils.i("connected: " + service.device!!.name)
            EventBus.getDefault().post(LinkConfigTag(4))
            // Notifications are set up only after the link state reports CONNECTED, using the
            // shared connection observable.
            service.setNotify()

        }
        // When device disconnects
        else if (newState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            // isConnecting stays set until the main-thread cleanup clears it, so the loop waits.
            isConnecting = true
            // While connected is false and isConnecting is still true, sendCmd stops and the loop
            // skips every tick until the main-thread handler runs disconnect.
            connected = false
            LogUtils.i("newState == RxBleConnection.RxBleConnectionState.DISCONNECTED")

            LogUtils.i("连接中断，需要重连 ")
            EventBus.getDefault().post(EventActionBus().apply {
                action = EventAction.BLE_SERVICE_DISCONNECT
            })
        }
    }

    /**
     * Logs each notification as hex, then adds it to the buffered pool.
     */
    private fun onNotificationReceived(bytes: ByteArray) {
        LogUtils.i("get response: " + toHex(bytes))
        handleResponse(bytes)
    }

    /**
     * Packets can span several notifications, so the bytes are appended to pool before Response
     * looks for a complete response.
     */
    private fun handleResponse(bytes: ByteArray) {
        pool = add(pool, bytes)
        pool = Response.hasResponse(pool)
    }

    /**
     * Disposing the state subscription and clearing the composite drops every subscriber to
     * establishConnection, which closes the link. The flags are reset after that.
     */
    private fun disconnect() {
        try {

            state?.takeIf { !it.isDisposed }?.run {
                dispose()
            }
            // clear disposes the members but keeps the composite usable, so the next connect can
            // add to it.
            connectionDisposable?.takeIf { !it.isDisposed }?.clear()
            connected = false
            isConnecting = false
        } catch (e: Exception) {

        }
    }

    /**
     * Returns at once when not connected, and checks connected again before and after each chunk.
     */
    private fun sendCmd(cmd: ByteArray) {
        if (!connected) {
            LogUtils.i("没有连接BLE，就不要发送消息")
            return
        }
        // Split data to 20 byte long packets and write to the device
        val cmdTime = ceil(cmd.size / 20.0).toInt()
        // cmdTime is the number of 20-byte chunks. For example, 45 bytes gives ceil(2.25) = 3
        // chunks covering 0–20, 20–40 and 40–45.
        LogUtils.i("sendCmd " + cmdTime)

        for (i in 1..cmdTime) {
            if (!connected) {
                LogUtils.i("deal with long write 发现BLE断开，就不需要继续写数据了")
                return
            }
            // The upper bound is capped at cmd.size, so the last chunk may be shorter than 20
            // bytes.
            val subCmd: ByteArray =
                cmd.copyOfRange((i - 1) * 20, if (i * 20 > cmd.size) cmd.size else i * 20)
            // firstOrError takes the replayed connection and writes once. Write results are only
            // logged.
            val disposable = connectionObservable
                ?.firstOrError()
                ?.flatMap {
                    it.writeCharacteristic(write_uuid, subCmd)
                }
                ?.observeOn(Schedulers.io())
                ?.subscribe({ bytes ->    // Whenever data is received
                    LogUtils.i("send cmd success: " + subCmd.size + " bytes")
                }, { e ->   // Handle failure
                    LogUtils.i("send cmd failed: " + e.message)
                })
            connectionDisposable?.add(disposable!!)

            if (!connected) {
                LogUtils.i("ble断开，不要sleep")
                return
            }
            // Blocks the calling thread for 20 ms between chunk writes.
            Thread.sleep(20)
            if (i == cmdTime) return
        }
    }

    /**
     * Lets bound clients call the public send methods directly on this instance.
     */
    inner class BleBinder : Binder() {
        fun getService(): BleService = this@BleService
    }

    /**
     * Each bind overwrites deviceType with the extra, defaulting to 0.
     */
    override fun onBind(intent: Intent): IBinder {
        deviceType = intent.getIntExtra("device_type", 0)
        LogUtils.d("remote bleServer deviceType = $deviceType")
        return binder
    }

    private val binder = BleBinder()
    private val receiveListener by lazy {
        object : Response.ReceiveListener {
            override fun onReceived(bleResponse: Response.BleResponse?) {
                onReceiveListener(bleResponse)
            }
        }
    }

    /**
     * LinkConfigTag(9) is posted before sending, so it is posted even when sendCmd returns early
     * without a connection.
     */
    fun sendWIFIConfig(ssid: String, pwd: String) {
        LogUtils.i("sendWIFIConfig")
        EventBus.getDefault().post(LinkConfigTag(9))
        val cmd = BleCmd.sendWIFIConfigInfo(ssid, pwd)
        sendCmd(cmd)
    }

    /**
     * Asks the device for its status. The reply is handled in the cmd 2 branch of
     * onReceiveListener.
     */
    fun getStatusInfo() {
        val cmd = BleCmd.getStatusInfo()
        sendCmd(cmd)
    }

    /**
     * Each of the three blocks checks the response on its own and acts only when cmd, pkgType, len
     * and content match.
     */
    private fun onReceiveListener(bleResponse: Response.BleResponse?) {
        bleResponse?.let {
            // Acknowledgement: a cmd 0 response with pkgType 1 and exactly one byte of content.
            if (it.cmd != 0) return@let
            if (it.pkgType != 1) return@let
            if (it.len != 1) return@let
            it.content?.let {
                if (it.isEmpty()) return@let
                when (it[0].toUInt()) {
                    0.toUInt() -> {
                        //wifi config
                        LogUtils.i("wifi配置数据已经发送到对方，对方已经回应")
                    }
                    1.toUInt() -> {
                        //ble config
                        LogUtils.i("BLE配置数据已经发送到对方，对方已经回应")
                    }
                    2.toUInt() -> {
                        //wifi and ble config
                        LogUtils.i("wifi和BLE配置数据同时发送给对方，对方已经回应了")
                    }
                }

                // Posted for any first byte, including ones not listed above, as long as content
                // is not empty.
                EventBus.getDefault().post(LinkConfigTag(10)) //不管是什么状态，收到对方回应的消息，都UI刷新一下所有状态
            }
        }

        //  获取WIFI和BLE的配置信息
        bleResponse?.let {
            // Configuration read-back: the first content byte picks WIFI, BLE or both, and the
            // remaining bytes hold the payload.
            if (it.cmd != 1) return@let
            if (it.pkgType != 1) return@let
            if (it.len <= 0) return@let
            it.content?.let {
                if (it.isEmpty()) return@let
                when (it[0].toUInt()) {
                    0.toUInt() -> {
                        //wifi配置信息
                        LogUtils.i("对方返回wifi配置信息")
                        ConfigInfo.saveWIFIConfig(WIFIConfigOrder(it.copyOfRange(1, it.size)))
                    }
                    1.toUInt() -> {
                        //BLE配置信息
                        LogUtils.i("对方返回ble配置信息")
                        ConfigInfo.saveBLEConfig(BLEConfigOrder(it.copyOfRange(1, it.size)))
                    }
                    2.toUInt() -> {
                        //wifi 和  ble配置信息
                        LogUtils.i("对方同时返回wifi和蓝牙的配置信息")

                        // WIFI data fills bytes 1 up to wifiConfigEnd, and the BLE data takes the
                        // rest. For example, if the SSID limit were 32 and the password limit 64,
                        // this would be 100.
                        val wifiConfigEnd = 1 + ParamUtils.MAX_SSID_LEN + 3 + ParamUtils.MAX_PWD_LEN
                        if (it.size < wifiConfigEnd) {
                            LogUtils.i("wifi和蓝牙配置信息长度不足: ${it.size}")
                            return@let
                        }
                        //先保存wifi配置信息
                        val wifiConfig = it.copyOfRange(1, wifiConfigEnd)
                        // 再保存蓝牙配置信息
                        val bleConfig = it.copyOfRange(wifiConfigEnd, it.size)
                        ConfigInfo.saveWIFIConfig(WIFIConfigOrder(wifiConfig))
                        ConfigInfo.saveBLEConfig(BLEConfigOrder(bleConfig))
                    }
                }
            }
        }

        //  获取WIFI和SCOKET的连接情况
        bleResponse?.let {
            // Connection status: the first content byte gives the WIFI state and the second gives
            // the socket state.
            if (it.cmd != 2) return@let
            if (it.len != 3) return@let
            if (it.pkgType != 1) return@let
            it.content?.let { con ->
                if (con.size < 2) return@let
                // Only the first two bytes are read, even though len must be 3.
                val wifiStatus = con.copyOfRange(0, 1).toUInt()
                val socketStatus = con.copyOfRange(1, 2).toUInt()
                LogUtils.i("onReceiveListener wifiStatus = $wifiStatus  socketStatus->${socketStatus}") //0代表已连接；1代表未连接；上位机需要在对话框提示
                //wifiStatus 和 socketStatus都为0，wifi和服务端socket在线
                if (wifiStatus == 0 && socketStatus == 0)    //表明wifi连接上了，并且socket也连接上了
                {
                    LogUtils.i("wifi和socket后台同时连接上了")
                    EventBus.getDefault().post(LinkConfigTag(11))
                } else if (wifiStatus == 0 && socketStatus != 0)  //表明wifi上了，但是socket还是没有连接上，需要手动连接
                {
                    // If WIFI is not connected, no event is posted.
                    EventBus.getDefault().post(LinkConfigTag(13))
                }
            }
        }
    }

    /**
     * 发送wifi和蓝牙的配置信息
     */
    fun sendWifiAndBleConfig(ssid: String, pwd: String, name: String, sn: String) {
        // Builds one combined command, sent in chunks like the others. The reply arrives as a cmd
        // 0 acknowledgement.
        LogUtils.i("sendWifiAndBleConfig")
        EventBus.getDefault().post(LinkConfigTag(9))
        val cmd = BleCmd.sendWifiAndBLEConfigInfo(ssid, pwd, name, sn)
        sendCmd(cmd)
    }

    companion object {
        /**
         * Passes deviceType as the "device_type" extra, which onStartCommand reads.
         */
        @JvmStatic
        fun startService(context: Context, deviceType: Int) {
            val intent = Intent(context, BleService::class.java)
            intent.putExtra("device_type", deviceType)
            context.startService(intent)
        }

        @JvmStatic
        fun stopService(context: Context) {
            context.stopService(Intent(context, BleService::class.java))
        }

        /**
         * BIND_AUTO_CREATE creates the service if needed, and onBind then reads deviceType from
         * this intent.
         */
        @JvmStatic
        fun autoBind(context: Context, serviceConnection: ServiceConnection, deviceType: Int) {
            val intent = Intent(context, BleService::class.java)
            intent.putExtra("device_type", deviceType)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }

    }
}

/*
 * Runs one Bluetooth LE link to a device through RxAndroidBle and serves numbered requests that
 * clients send through a Messenger, answering by broadcasting (message type, status) pairs through
 * BleMsgUtils. ServerHandler maps each message type to a private method, which launches a
 * coroutine that calls a matching *Work function with this service. Those functions write commands
 * with sendCmd or sendCmdData, and incoming notification bytes come back through
 * onNotificationReceived into the pool that Response parses. connect must succeed first, since it
 * picks the UUIDs, builds connectionObservable and sets connected. curWork holds the long-running
 * job that isBusy checks.
 */
package com.evvelor.ktble.ble

import android.app.Service
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log

import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.bpw.Bp2wConfig
import com.evvelor.bpw.Config
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.objs.ReceivedDataListener
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import com.evvelor.ktble.util.BleLog
import com.evvelor.ktble.util.add
import com.evvelor.ktble.util.toHex

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import kotlin.math.ceil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Android calls onCreate before onBind, so the client and Messenger exist before any client can
 * send a message.
 */
class KtBleService : Service() {

    /**
     * Taken from Bluetooth.name inside the connect coroutine, so it updates only once connect
     * finds the device.
     */
    var deviceName = ""
    lateinit var rxBleClient: RxBleClient
    /**
     * Message 100 sets this flag and message 5 clears it before a download starts. download reads
     * it only once, before sending the first read command.
     */
    internal var isCancelDownload = false
    /**
     * Only connect, getFileList, download, downloadFile, getRtData, getRtState and sendMsgData
     * store their job here, so only those make isBusy true; the other requests never mark the
     * service busy.
     */
    var curWork: Job? = null
    /**
     * Bound to the main looper in onCreate; used only for the 3000 ms delayed reconnect in message
     * 1.
     */
    private var mHandler: Handler? = null
    lateinit var bleLog: BleLog
    /**
     * The subscription to connection-state changes. connect and disconnect dispose it, so the
     * state callbacks of an older link do not keep firing alongside a new one.
     */
    private var state: Disposable? = null

    /**
     * Chooses the UUID pair in connect, and chooses between the *Work path and sendMsgData in
     * getInfo, setTime and getRtState. Until connect runs it is 19.
     */
    var model = 19

    /**
     * A null job returns false at once; a finished or cancelled job also returns false, because
     * only isActive counts as busy.
     */
    private fun isBusy(): Boolean {
        curWork ?: return false
        curWork?.let {
            if (it.isActive) {
                return true
            }
        }
        return false
    }

    /**
     * Models 19, 23, 31 and 32 share one UUID pair and 26 uses another. Any other model keeps
     * whatever pair was set last, which at first is the default pair of the fields below.
     */
    fun connect(b: Bluetooth) {
        model = b.model
        when (model) {
            19, 23, 31, 32 -> {
                write_uuid = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
                notify_uuid = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
            }
            26 -> {
                write_uuid = UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB")
                notify_uuid = UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB")
            }
        }
        Log.d("KtBleService", "Service: start connect")
        // Storing the job makes isBusy true while the device lookup and the subscriptions are set
        // up.
        curWork = GlobalScope.launch {
            bleDevice = rxBleClient.getBleDevice(b.macAddr)
            deviceName = b.name
            Log.d("KtBleService", "Service: deviceName == " + b.name)
            // Status 500 under type 1 is sent when no device object is returned for the MAC
            // address.
            if (bleDevice == null) {
                BleMsgUtils.broadcastMsg(mService!!, 1, 500)
                return@launch
            }

            // On CONNECTED it broadcasts 202 and starts setNotify. On DISCONNECTED it calls
            // disconnect, which itself broadcasts 204, and then sends 203. A dropped link
            // therefore reaches clients as 204 followed by 203.
            fun onConnectionStateChanged(state: RxBleConnection.RxBleConnectionState) {
                Log.d("KtBleService", "connect state changed: $state")
                if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    connected = true
                    BleMsgUtils.broadcastMsg(mService!!, 1, 202)
                    setNotify()
                } else if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                    connected = false
                    disconnect()
                    BleMsgUtils.broadcastMsg(mService!!, 1, 203)
                    BleData.isConnected = false
                }
            }

            // Disposing the old state watcher and clearing connectionDisposable first drops the
            // previous link and any pending writes before the new connection is built.
            state?.dispose()
            connectionDisposable.clear()
            //notify state
            val connectStateDis = bleDevice!!.observeConnectionStateChanges()
                .observeOn(Schedulers.io())
                .subscribe { rxBleConnectionState -> onConnectionStateChanged(rxBleConnectionState) }
            state = connectStateDis
            //notify data
            connectionObservable = bleDevice!!
                .establishConnection(false)
                .compose<RxBleConnection>(ReplayingShare.instance())
            // Subscribing here is what opens the link, because establishConnection only connects
            // once something subscribes. ReplayingShare shares that one connection and replays it
            // to later subscribers, so the writes in sendCmd reuse it instead of opening another.
            // A BleDisconnectedException is reported as 300 under type 1; other errors are only
            // printed.
            val dis = connectionObservable.flatMapSingle<RxBleDeviceServices>(Function { obj: RxBleConnection -> obj.discoverServices() })
                .flatMapSingle<BluetoothGattCharacteristic>(Function { rxBleDeviceServices -> rxBleDeviceServices.getCharacteristic(this@KtBleService.notify_uuid) })
                .observeOn(Schedulers.io())
                .subscribe({ characteristics ->
                    Log.d("KtBleService", characteristics.toString())
                }) { throwable ->
                    if (throwable is BleDisconnectedException) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 300)
                    }
                    throwable.printStackTrace()
                }
            // Keeping this subscription in connectionDisposable lets disconnect close the link by
            // clearing the set.
            connectionDisposable.add(dis)
        }
    }

    /**
     * Works like connect but reports under type 15, is not stored in curWork, and makes no
     * discovery subscription. The link therefore opens only when something first subscribes to
     * connectionObservable, such as a write in sendCmd.
     */
    fun connectDfu(address: String) {
        Log.d("KtBleService", "connectDfu address == $address")
        GlobalScope.launch {
            bleDevice = rxBleClient.getBleDevice(address)
            if (bleDevice == null) {
                BleMsgUtils.broadcastMsg(mService!!, 15, 500)
                return@launch
            }

            fun onConnectionStateChanged(state: RxBleConnection.RxBleConnectionState) {
                Log.d("KtBleService", "connect state changed: $state")
                if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    connected = true
                    BleMsgUtils.broadcastMsg(mService!!, 15, 202)
                    setNotify()
                } else if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                    connected = false
                    disconnect()
                    BleMsgUtils.broadcastMsg(mService!!, 15, 203)
                    BleData.isConnected = false
                }
            }

            //notify state
            val connectStateDis = bleDevice!!.observeConnectionStateChanges()
                .observeOn(Schedulers.io())
                .subscribe { rxBleConnectionState -> onConnectionStateChanged(rxBleConnectionState) }
            state = connectStateDis
            //notify data
            connectionObservable = bleDevice!!
                .establishConnection(false)
                .compose<RxBleConnection>(ReplayingShare.instance())
        }
    }

    /**
     * runBlocking inside the launched coroutine keeps that pool thread blocked until setNotifyWork
     * returns. Most request methods below use the same pattern.
     */
    private fun setNotify() {
        Log.d("KtBleService", "Service: start set notify")
        GlobalScope.launch {
            runBlocking {
                setNotifyWork(this@KtBleService)
            }
        }
    }

    /**
     * Clearing connectionDisposable disposes the connection subscription, which closes the link,
     * and it cancels queued writes. The method also runs from the DISCONNECTED callback and from
     * onDestroy, and it broadcasts 204 each time it is called.
     */
    private fun disconnect() {
        Log.d("KtBleService", "disconnect, dispose")
        connected = false
        state?.dispose()
        state = null
        connectionDisposable.clear()
        BleMsgUtils.broadcastMsg(mService!!, 1, 204)
    }


    /**
     * The entry point for bytes that arrive as notifications; this service only passes them to
     * handleResponse.
     */
    internal fun onNotificationReceived(bytes: ByteArray) {
        handleResponse(bytes)
    }

    /**
     * New bytes are appended to the pool, and the array that Response.hasResponse returns replaces
     * it. What Response hands back is therefore what the next notification is appended to.
     */
    private fun handleResponse(bytes: ByteArray) {
        pool = add(pool, bytes)
        pool = Response.hasResponse(pool, model)
    }

    /**
     * 2. 获取配置
     */
    private fun getConfig() {
        // Unlike getInfo and setTime, this does not branch on model and always uses getConfigWork.
        Log.d("KtBleService", "Service: start get config")
        GlobalScope.launch {
            runBlocking { getConfigWork(this@KtBleService) }
        }
    }


    /**
     * 3. 获取设备信息
     */
    private fun getInfo() {
        Log.d("KtBleService", "Service: start get info")
        // The four listed models run getInfoWork; every other model sends the generic message 3
        // through sendMsgData, which also stores its job in curWork.
        when (model) {
            19, 23, 31, 32 -> {
                GlobalScope.launch {
                    runBlocking {
                        getInfoWork(this@KtBleService)
                    }
                }
            }
            else -> {
                sendMsgData(3)
            }
        }
    }

    /**
     * 4. 时间同步
     */
    private fun setTime() {
        Log.d("KtBleService", "Service: start set time")
        // Same split as getInfo: the listed models run setTimeWork, and other models go through
        // sendMsgData with type 4.
        when (model) {
            19, 23, 31, 32 -> {
                GlobalScope.launch {
                    runBlocking {
                        setTimeWork(this@KtBleService)
                    }
                }
            }
            else -> {
                sendMsgData(4)
            }
        }
    }

    /**
     * 5. 设置设备参数
     */
    private fun setConfig(switchState: Boolean) {
        Log.d("KtBleService", "Service: start set config")
        GlobalScope.launch {
            setConfigWork(switchState, this@KtBleService)
        }
    }

    /**
     * 6. 重置
     */
    private fun resetAll() {
        Log.d("KtBleService", "Service: start reset all")
        GlobalScope.launch {
            runBlocking { resetAllWork(this@KtBleService) }
        }
    }

    /**
     * 7. 恢复出厂设置
     */
    private fun factoryReset() {
        Log.d("KtBleService", "Service: start factory reset")
        GlobalScope.launch {
            runBlocking {
                factoryResetWork(this@KtBleService)
            }
        }
    }

    /**
     * 8. 锁mcu
     */
    private fun lockFlash() {
        Log.d("KtBleService", "Service: start lock flash")
        GlobalScope.launch {
            runBlocking {
                lockFlashWork(this@KtBleService)
            }
        }
    }

    /**
     * 9. 获取文件列表
     */
    private fun getFileList() {
        Log.d("KtBleService", "Service: start get file list")
        // Storing the job in curWork makes message types 5 to 8 and 23 answer 400 and return until
        // the listing ends.
        curWork = GlobalScope.launch {
            runBlocking {
                getFileListWork(this@KtBleService)
            }
        }
    }

    /**
     * 11. 下载文件
     */
    private fun download(fileName: String) {
        // Starts a timeout ticker as a child of the download coroutine, then sends a read-start
        // command for the file. Each raw reply is handed to downloadWork in its own coroutine,
        // together with the outer download scope and the ticker job.
        Log.d("KtBleService", "Service: start download: $fileName")
        curWork = GlobalScope.launch {
            var timout = false
            val tickerJob = launch {
                downloadTimeoutWork(timout, this@KtBleService)
            }
            val listener = object : ReceivedListener {
                override fun onRaw(data: ByteArray?) {
                    data?.let {
                        GlobalScope.launch {
                            runBlocking {
                                downloadWork(this@launch, this@KtBleService, timout, fileName, tickerJob, data)
                            }
                        }
                    }
                }
            }
            // A cancel requested before this point ends the download: it broadcasts 600 under type
            // 5, stops the ticker and cancels curWork, which is this same coroutine.
            if (isCancelDownload) {
                Log.d("KtBleService", "Download canceled")
                BleMsgUtils.broadcastMsg(mService!!, 5, 600)
                tickerJob.cancel()
                timout = true
                curWork?.cancelAndJoin()
            } else {
                // The command is built from the file name's bytes, which Kotlin's toByteArray
                // encodes as UTF-8. Replies reach the listener, which sendCmd registers with
                // Response before writing.
                val data = KtBleCmd.fileReadStart(fileName.toByteArray(), 0)
                sendCmd(data, listener)
                Log.d("KtBleService", "start read file: $fileName")
            }

        }
    }

    /**
     * 11. 下载文件
     */
    private fun downloadFile(time: Int, fileName: String) {
        // Unlike download, this hands the whole transfer to downloadFileWork and adds no cancel
        // check or listener of its own.
        Log.d("KtBleService", "Service: start download: $fileName")
        curWork = GlobalScope.launch {
            downloadFileWork(time, this@KtBleService, fileName)
        }
    }


    /**
     * 10. 获取实时数据
     */
    private fun getRtData() {
        Log.d("KtBleService", "Service: start get real-time data")
        // Stored in curWork, so a real-time data session keeps types 5 to 8 and 23 refused with
        // 400 while it runs.
        curWork = GlobalScope.launch {
            runBlocking {
                getRtDataWork(this@KtBleService)
            }
        }
    }

    /**
     * 12. 获取实时数据状态
     */
    private fun getRtState() {
        // Reached from both message 8 and message 24. For models outside the list the generic
        // message 24 is sent, whichever of the two started it.
        when (model) {
            19, 23, 31, 32 -> {
                Log.d("KtBleService", "Service: start get real-time state")
                curWork = GlobalScope.launch {
                    runBlocking {
                        getRtStateWork(this@KtBleService)
                    }
                }
            }
            else -> {
                sendMsgData(24)
            }
        }
    }


    /**
     * connectionObservable must already be set by connect or connectDfu; otherwise reading the
     * lateinit field throws.
     */
    internal fun sendCmd(cmd: ByteArray, listener: ReceivedListener?) {
        // Commands go out in 20-byte writes. For example, a 45-byte command gives ceil(45 / 20) =
        // 3 writes of 20, 20 and 5 bytes. An empty command gives 0 writes, but the listener below
        // is still set: before the first write, as the reply may come before the last piece is queued.
        Response.setReceivedListener(listener)
        val cmdCount = ceil(cmd.size.toDouble() / 20).toInt()
        for (i in 1..cmdCount) {
            val value = cmd.copyOfRange((i - 1) * 20, if (i * 20 > cmd.size) cmd.size else i * 20)
            // firstOrError takes the connection that ReplayingShare replays, so each chunk is
            // written on the current link as its own subscription; a failed write is only logged.
            val int = connectionObservable.firstOrError()
                .flatMap { rxBleConnection -> rxBleConnection.writeCharacteristic(write_uuid, value) }
                .observeOn(Schedulers.io())
                .subscribe({
                    Log.d("KtBleService", "send cmd success: " + toHex(value))
                }) {
                    Log.d("KtBleService", "send cmd failed: " + it.message)
                }
            connectionDisposable.add(int)
            // Sleeps 5 ms after queuing each chunk, on the calling thread, so a 45-byte command
            // holds that thread for about 15 ms.
            Thread.sleep(5)
        }
    }

    /**
     * mService has to be created here because every broadcast dereferences it with !!; a broadcast
     * before onCreate would throw.
     */
    override fun onCreate() {
        mHandler = Handler(Looper.getMainLooper())
        Log.d("KtBleService", "Service onCreate")
        rxBleClient = RxBleClient.create(this)
        RxBleClient.updateLogOptions(
            LogOptions.Builder()
                .setLogLevel(4)
                .setMacAddressLogSetting(2)
                .setUuidsLogSetting(2)
                .setShouldLogAttributeValues(true)
                .build()
        )
        // The Messenger wraps ServerHandler, and the handler is built on the main thread here, so
        // incoming messages are handled there.
        mService = Messenger(ServerHandler(this))
        bleLog = BleLog.getInstance(applicationContext, "Log", "BleCrash")
        super.onCreate()
    }

    /**
     * Keeps the default return of Service, so a start request only adds started state on top of
     * binding.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("KtBleService", "Service onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Clients get the Messenger's binder and talk to ServerHandler only through messages.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.d("KtBleService", "Service onBind")
        return mService!!.binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d("KtBleService", "Service onUnbind")
        return super.onUnbind(intent)
    }

    /**
     * disconnect broadcasts 204 to every client still registered before the service goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        disconnect()
        Log.d("KtBleService", "Service onDestroy")
    }

    /**
     * Serves both as the binder handed out in onBind and as the sender that BleMsgUtils uses for
     * replies.
     */
    internal var mService: Messenger? = null

    /**
     * Handler of incoming messages from clients.

     * @param applicationContext
     */
    inner class ServerHandler constructor(context: Context, private val applicationContext: Context = context.applicationContext) : Handler() {


        /**
         * Busy handling comes in two forms. Types 5, 6, 7, 8 and 23 answer 400 and return; the
         * others broadcast 400, often under type 1, and still carry on. While not connected most
         * types do nothing at all, and only type 3 answers 300.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // A null device answers 500. If a link is up, it is torn down and the connect is
                // retried after 3000 ms, but only if no link has come up in the meantime;
                // otherwise connect runs at once.
                1 -> {
                    if (msg.obj == null) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 500)
                    } else {
                        if (isBusy()) {
                            BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                        }
                        if (connected) {
                            disconnect()
                            // the Message is recycled once handled: its device is kept for the delayed connect
                            val bluetooth = msg.obj
                            if (mHandler != null) {
                                mHandler!!.postDelayed({
                                    if (!connected) {
                                        if (bluetooth != null) {
                                            connect(bluetooth as Bluetooth)
                                        } else {
                                            BleMsgUtils.broadcastMsg(mService!!, 1, 500)
                                        }
                                    }
                                }, 3000)
                            }
                        } else {
                            connect(msg.obj as Bluetooth)
                        }
                    }
                }
                2 -> disconnect()
                3 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                    }
                    if (connected) {
                        getInfo()
                    } else {
                        // The only request that tells the client it is not connected, with 300
                        // under type 3.
                        BleMsgUtils.broadcastMsg(mService!!, 3, 300)
                    }
                }
                4 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                    }
                    if (connected) {
                        setTime()
                    }
                }
                5 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 5, 400)
                        return
                    }
                    // Clearing the flag here keeps an earlier cancel from stopping this new
                    // download. A cancel sent later still matters only if it arrives before
                    // download checks the flag.
                    isCancelDownload = false
                    if (connected) {
                        download(msg.obj as String)
                    }
                }
                6 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 6, 400)
                        return
                    }
                    if (connected) {
                        getRtData()
                    }
                }
                7 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 7, 400)
                        return
                    }
                    if (connected) {
                        getFileList()
                    }
                }
                8 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 8, 400)
                        return
                    }
                    if (connected) {
                        getRtState()
                    }
                }
                9 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                    }
                    if (connected) {
                        setConfig(msg.obj as Boolean)
                    }
                }
                10 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                    }
                    if (connected) {
                        factoryReset()
                    }
                }
                11 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                    }
                    if (connected) {
                        resetAll()
                    }
                }
                13 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                    }
                    if (connected) {
                        lockFlash()
                    }
                }
                14 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 1, 400)
                    }
                    if (connected) {
                        getConfig()
                    }
                }
                15 -> {
                    // Runs with no busy or connected check; msg.obj must be the address as a
                    // String.
                    connectDfu(msg.obj as String)
                }
                21 -> {
                    if (connected) {
                        // Types 21 and 22 skip the busy check and go straight to sendMsgData,
                        // which replaces curWork.
                        sendMsgData(21)
                    }
                }
                22 -> {
                    if (connected) {
                        sendMsgData(22)
                    }
                }
                23 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 23, 400)
                        return
                    }
                    if (connected) {
                        sendMsgData(23)
                    }
                }
                24 -> {
                    if (connected) {
                        // Same action as type 8, but without the busy check.
                        getRtState()
                    }
                }
                98 -> {
                    // Registers the sender's reply Messenger for broadcasts and confirms with 200
                    // directly to that Messenger; type 99 below undoes this.
                    BleMsgUtils.addClient(msg.replyTo)
                    BleMsgUtils.sendMsg(mService!!, msg.replyTo, 98, 200)
                }
                99 -> {
                    BleMsgUtils.removeClient(msg.replyTo)
                    BleMsgUtils.sendMsg(mService!!, msg.replyTo, 99, 200)
                }
                // Any nonzero arg1 requests a cancel, and 0 clears the request.
                100 -> isCancelDownload = msg.arg1 != 0
                // The Wi-Fi and BP2W requests, types 101 to 106, answer 400 under their own type
                // when busy but still run; none of their jobs is stored in curWork.
                101 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 101, 400)
                    }
                    if (connected) {
                        getWifiList()
                    }
                }
                102 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 102, 400)
                    }
                    if (connected) {
                        // msg.obj must hold a Config; any other type throws ClassCastException on
                        // the handler thread. Type 104 has the same rule for Bp2wConfig.
                        setWifiConfig(msg.obj as Config)
                    }
                }
                103 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 103, 400)
                    }
                    if (connected) {
                        getWifiConfig()
                    }
                }
                104 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 104, 400)
                    }
                    if (connected) {
                        setBp2wConfig(msg.obj as Bp2wConfig)
                    }
                }
                105 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 105, 400)
                    }
                    if (connected) {
                        getBp2wConfig()
                    }
                }
                106 -> {
                    if (isBusy()) {
                        BleMsgUtils.broadcastMsg(mService!!, 106, 400)
                    }
                    if (connected) {
                        delBp2wFiles()
                    }
                }
            }
        }

    }

    /**
     * Assigned by connect and connectDfu. Its replay is shared by every write in sendCmd and
     * sendCmdData.
     */
    internal lateinit var connectionObservable: Observable<RxBleConnection>
    /**
     * Set from the MAC address by connect or connectDfu; stays null until one of them has run.
     */
    var bleDevice: RxBleDevice? = null
    /**
     * Set by the connection-state callback and cleared by disconnect; ServerHandler reads it to
     * decide whether a request runs at all.
     */
    var connected = false
    /**
     * Holds the connection or discovery subscription and every write subscription, so a single
     * clear drops the link and any writes still queued.
     */
    internal val connectionDisposable = CompositeDisposable()
    /**
     * These defaults equal the pair that connect sets for model 19, so writes use them before any
     * connect and for models connect does not match.
     */
    var write_uuid: UUID = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
    var notify_uuid: UUID = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")

    /**
     * The generic request path, used for models outside 19, 23, 31 and 32 and for types 21 to 24.
     * It passes the message type and needCallback, which defaults to true, to sendMsgDataWork and
     * stores the job in curWork.
     */
    private fun sendMsgData(msgType: Int, needCallback: Boolean = true) {
        Log.d("KtBleService", "Service: start getMsg")
        curWork = GlobalScope.launch {
            runBlocking {
                sendMsgDataWork(this@KtBleService, msgType, needCallback)
            }
        }
    }

    /**
     * Chunks and paces exactly like sendCmd, but it logs the whole command first and registers a
     * data listener instead. A 21-byte command goes out as two writes, of 20 bytes and 1 byte.
     */
    internal fun sendCmdData(cmd: ByteArray, listener: ReceivedDataListener?) {
        Log.d("KtBleService", "send cmd: " + toHex(cmd))
        Response.setReceivedDataListener(listener)
        val cmdCount = ceil(cmd.size.toDouble() / 20).toInt()
        for (i in 1..cmdCount) {
            val value = cmd.copyOfRange((i - 1) * 20, if (i * 20 > cmd.size) cmd.size else i * 20)
            val int = connectionObservable.firstOrError()
                .flatMap { rxBleConnection -> rxBleConnection.writeCharacteristic(write_uuid, value) }
                .observeOn(Schedulers.io())
                .subscribe({
                    Log.d("KtBleService", "send cmd success: " + toHex(value))
                }) {
                    Log.d("KtBleService", "send cmd failed: " + it.message)
                }
            connectionDisposable.add(int)

            Thread.sleep(5)
        }
    }

    /**
     * 13. 获取可连接的WIFI列表
     */
    private fun getWifiList() {
        // Not stored in curWork, so other requests can start while the Wi-Fi list is being
        // fetched.
        Log.d("KtBleService", "Service: start get wifi list")
        GlobalScope.launch {
            runBlocking { getWifiListWork(this@KtBleService) }
        }
    }

    /**
     * 14. 获取已经配置WIFI参数
     */

    private fun getWifiConfig() {
        Log.d("KtBleService", "Service: start get wifi config")
        GlobalScope.launch {
            runBlocking { getWifiConfigWork(this@KtBleService) }
        }
    }

    /**
     * 15. 设置WIFI参数
     */

    private fun setWifiConfig(config: Config) {
        Log.d("KtBleService", "Service: start set wifi config")
        GlobalScope.launch {
            // Called straight inside the coroutine without runBlocking, as setConfig and
            // setBp2wConfig also do.
            setWifiConfigWork(config, this@KtBleService)
        }
    }


    /**
     * 16. 获取BP2W配置
     */
    private fun getBp2wConfig() {
        Log.d("KtBleService", "Service: start get bp2w config")
        GlobalScope.launch {
            runBlocking { getBp2wConfigWork(this@KtBleService) }
        }
    }

    /**
     * 17. 设置BP2W配置
     */
    private fun setBp2wConfig(config: Bp2wConfig) {
        Log.d("KtBleService", "Service: start set bp2w config")
        GlobalScope.launch {
            setBp2wConfigWork(config, this@KtBleService)
        }
    }

    /**
     * 18. 删除BP2W数据文件
     */
    private fun delBp2wFiles() {
        Log.d("KtBleService", "Service: del bp2w files")
        GlobalScope.launch {
            runBlocking { delBp2wFilesWork(this@KtBleService) }
        }
    }


    /**
     * startService and stopService build an explicit Intent for this class, so callers need no
     * action string.
     */
    companion object {

        @JvmStatic
        fun startService(context: Context) {
            val startIntent = Intent(context, KtBleService::class.java)
            context.startService(startIntent)
        }

        @JvmStatic
        fun stopService(context: Context) {
            val stopIntent = Intent(context, KtBleService::class.java)
            context.stopService(stopIntent)
        }

        @JvmStatic
        fun device(): RxBleDevice? {
            return null
        }
    }
}

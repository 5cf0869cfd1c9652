/*
 * Holds one model's link state and drives it. connect records the device, publishes
 * STATE_CONNECTING and calls the subclass's initManager. initManager uses the protected connect
 * helper to build or reuse an LpBleManager and to register this object as its connection observer
 * and notify listener. The manager's callbacks then move state among connecting, connected and
 * disconnected, and each change is pushed to the subscribed observers. Notified bytes are appended
 * to a pool and passed to hasResponse, and whatever it returns becomes the next pool.
 */
package com.welsanex.blepro.base

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.add
import com.welsanex.blepro.observer.BleChangeObserver
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * One connected device family: owns the LpBleManager, gathers notified bytes into frames
 * (hasResponse), sends commands and tells the observers about connection changes.
 */
abstract class BleInterface(val model: Int) : ConnectionObserver, NotifyListener {

    private val tag = "BleInterface"

    /**
     * Reading this before initManager has run throws. The members below check isManagerInitialized
     * first.
     */
    lateinit var manager: LpBleManager

    val isManagerInitialized: Boolean
        get() = ::manager.isInitialized

    /**
     * Gives Java a method name that does not clash with the generated getter of the property
     * above.
     */
    @JvmName("managerInitialized")
    fun isManagerInitialized(): Boolean = ::manager.isInitialized

    var device: BluetoothDevice? = null

    /** One of LpBleUtil.State. */
    var state = STATE_DISCONNECTED
    var connecting = false
    var ready = false
    var isAutoReconnect = true
    var toConnectUpdater = false

    /** Offset reached in the file being read. */
    var offset = 0
    /**
     * Both flags are reset by readFile and only set by cancelReadFile and pauseReadFile.
     * Subclasses read them during a transfer.
     */
    var isCancelRF = false
    var isPausedRF = false

    /** Command waiting for its answer, -1 when none. */
    var curCmd = -1

    /** AES key of encrypted connections; empty when the link is plain. */
    var aesEncryptKey: ByteArray = ByteArray(0)

    /** Real-time task state and the pause between two real-time requests. */
    var isRtStop = true
    var delayMillis = 1000L

    /**
     * Bytes of a frame not yet complete, carried from one notification to the next. It is cleared
     * on ready and on disconnect, so a partial frame from an old link never joins new data.
     */
    private var pool: ByteArray? = null
    private val observers = mutableListOf<BleChangeObserver>()

    /**
     * Volatile so a running worker sees when startRtTask has replaced it with a newer thread.
     */
    @Volatile
    private var rtThread: Thread? = null

    abstract fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean = false)

    /**
     * Connects [device] through this family's manager: a new one from [create] unless the current one still holds a
     * device; [listen] hands the manager this interface as its listener.
     */
    protected fun connect(
        context: Context, device: BluetoothDevice, isUpdater: Boolean, create: (Context) -> LpBleManager,
        listen: (LpBleManager) -> Unit = { it.notifyListener = this }
    ) {
        // A new manager is built when none exists or the current one has no device bound.
        // Otherwise the existing one is reused.
        if (!isManagerInitialized || manager.bluetoothDevice == null) {
            manager = create(context)
        }
        // Decides whether a device without the data service is accepted by LpGattCallback.
        manager.isUpdater = isUpdater
        manager.connectionObserver = this
        listen(manager)
        // Connects directly with a 10 s timeout, retrying up to 3 times 100 ms apart.
        manager.connect(device).useAutoConnect(false).timeout(10000).retry(3, 100)
            .done { LepuBleLog.d(javaClass.simpleName, "manager.connect done") }.enqueue()
    }

    /** Handles every complete frame of the bytes and gives back what is left (null when none). */
    abstract fun hasResponse(bytes: ByteArray?): ByteArray?

    abstract fun getInfo()
    abstract fun syncTime()
    abstract fun reset()
    abstract fun factoryReset()
    abstract fun factoryResetAll()
    abstract fun getRtData()
    abstract fun getFileList()
    abstract fun dealReadFile(userId: String, fileName: String)
    abstract fun dealContinueRF(userId: String, fileName: String)

    fun connect(context: Context, device: BluetoothDevice, isAutoReconnect: Boolean = true, toConnectUpdater: Boolean = false) {
        LepuBleLog.d(tag, "connect model = $model, isAutoReconnect = $isAutoReconnect")
        this.device = device
        this.isAutoReconnect = isAutoReconnect
        this.toConnectUpdater = toConnectUpdater
        connecting = true
        publish(STATE_CONNECTING)
        initManager(context, device, toConnectUpdater)
    }

    fun disconnect(isAutoReconnect: Boolean) {
        LepuBleLog.d(tag, "disconnect model = $model, isAutoReconnect = $isAutoReconnect")
        this.isAutoReconnect = isAutoReconnect
        // The real-time task is stopped before the link goes down.
        stopRtTask()
        if (isManagerInitialized) {
            manager.disconnect().enqueue()
        }
    }

    fun sendCmd(bytes: ByteArray) {
        // Commands are dropped while connecting too, because only onDeviceReady sets
        // STATE_CONNECTED.
        if (!isManagerInitialized || state != STATE_CONNECTED) {
            LepuBleLog.e(tag, "sendCmd: model $model not connected")
            return
        }
        manager.sendCmd(bytes)
    }

    fun readFile(userId: String, fileName: String, offset: Int = 0) {
        isCancelRF = false
        isPausedRF = false
        this.offset = offset
        if (offset > 0) dealContinueRF(userId, fileName) else dealReadFile(userId, fileName)
    }

    fun cancelReadFile() {
        isCancelRF = true
    }

    fun pauseReadFile() {
        isPausedRF = true
    }

    /** Asks for real-time data every delayMillis until stopRtTask. */
    fun startRtTask() {
        // A call while a task is already running is ignored.
        if (!isRtStop) return
        isRtStop = false
        val worker = Thread {
            // The loop also ends when a newer worker has taken over or when the link is no longer
            // connected.
            while (!isRtStop && rtThread === Thread.currentThread() && state == STATE_CONNECTED) {
                getRtData()
                try {
                    // stopRtTask only clears the flag, so a sleeping worker notices up to
                    // delayMillis later.
                    Thread.sleep(delayMillis)
                } catch (e: InterruptedException) {
                    break
                }
            }
            // Only the current worker marks the task stopped, so an outdated worker cannot end a
            // newer one.
            if (rtThread === Thread.currentThread()) isRtStop = true
        }
        rtThread = worker
        worker.start()
    }

    fun stopRtTask(afterStop: () -> Unit = {}) {
        // afterStop runs at once and does not wait for the worker thread to finish.
        isRtStop = true
        afterStop.invoke()
    }

    fun onSubscribe(observer: BleChangeObserver) {
        if (!observers.contains(observer)) observers.add(observer)
        // Each observer, including one already subscribed, immediately receives the current state.
        observer.onBleStateChanged(model, state)
    }

    fun detach(observer: BleChangeObserver) {
        observers.remove(observer)
    }

    private fun publish(newState: Int) {
        state = newState
        // Iterates over a copy, so an observer may detach inside its callback.
        observers.toList().forEach { it.onBleStateChanged(model, newState) }
    }

    override fun onNotify(device: BluetoothDevice?, data: Data) {
        val bytes = data.value ?: return
        // add joins the leftover pool with the new bytes. For example, if the pool holds half a
        // frame and the new bytes finish it, hasResponse handles that frame and returns only what
        // follows it.
        pool = hasResponse(add(pool, bytes))
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        connecting = true
        publish(STATE_CONNECTING)
    }

    /**
     * Nothing is published here: STATE_CONNECTED waits for onDeviceReady, after service discovery
     * and the initialization queue.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        LepuBleLog.d(tag, "onDeviceConnected model = $model")
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        connecting = false
        ready = false
        publish(STATE_DISCONNECTED)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        connecting = false
        ready = true
        pool = null
        publish(STATE_CONNECTED)
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").post(model)
        // Updater connections are additionally announced with the device itself.
        if (toConnectUpdater) {
            LiveEventBus.get<BluetoothDevice>("com.welsanex.ble.updater.ble.connected").post(device)
        }
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        LepuBleLog.d(tag, "onDeviceDisconnecting model = $model")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        connecting = false
        ready = false
        // Clearing the flag also ends the real-time loop of this link.
        isRtStop = true
        pool = null
        publish(STATE_DISCONNECTED)
    }

    companion object {
        const val STATE_CONNECTED = 1
        const val STATE_DISCONNECTED = 2
        const val STATE_CONNECTING = 3
    }
}

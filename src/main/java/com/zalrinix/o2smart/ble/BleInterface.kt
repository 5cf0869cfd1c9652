/*
 * Runs one BLE session with a monitoring device through DeviceBleManager. It connects normally or
 * for a firmware update, sends framed commands, and turns notified bytes back into EventBus
 * events. Notifications are appended to a byte pool, which hasResponse splits into CRC-checked
 * packets. onResponseReceived then reads each packet according to cmdType, the code of the command
 * last sent, not according to a field inside the packet. After onDeviceReady a fixed chain runs:
 * command 20 reads device info, its reply sends 22 to set the time, and that reply starts RtTask,
 * which polls real-time data (27) every 1500 ms. Outside DFU mode, setViewModel and connect must
 * run before any connection callback, because connectState uses model and mContext without a null
 * check.
 */
package com.zalrinix.o2smart.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.DeviceInfoResponse
import com.zalrinix.o2smart.bean.FactoryConfigDto
import com.zalrinix.o2smart.config.ByteArrayUtils
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.event.BabyO2S2ConnectEvent
import com.zalrinix.o2smart.event.ConnectStateEvent
import com.zalrinix.o2smart.event.DeviceInfoEvent
import com.zalrinix.o2smart.event.DownloadEvent
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.event.RealDataEvent
import com.zalrinix.o2smart.event.StationInfoEvent
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.DateUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.experimental.inv
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver
import org.greenrobot.eventbus.EventBus

/**
 * Acts as both connection observer and notify listener, so every callback from each manager it
 * creates arrives here. The private constructor and the lazy companion value give one shared
 * instance.
 */
class BleInterface private constructor() :
    ConnectionObserver, DeviceBleManager.onNotifyListener {

    /**
     * Set true only by onDeviceConnected and set false by the connecting, disconnecting,
     * disconnected and failed callbacks. connect returns early while it is true.
     */
    var isConnectState: Boolean = false
    private lateinit var manager: DeviceBleManager
    private lateinit var bluetoothDevice: BluetoothDevice
    /**
     * Built without a looper argument, so it posts to the looper of the thread that first reads
     * getInstance, and RtTask runs there.
     */
    private val rtHandler = Handler()
    private var isRefresh = true

    /**
     * cmdData and cmdType describe the command awaiting a reply. A cmdType of 0 means nothing is
     * pending, and onResponseReceived then ignores packets.
     */
    private var cmdData = ""
    private var cmdType = 0
    /**
     * Bytes received that do not yet form a whole packet. It is null when empty.
     */
    private var pool: ByteArray? = null
    private lateinit var model: DataViewModel
    private var deviceInfo: DeviceInfoResponse.info? = null
    /**
     * While true, the state callbacks skip the model, preferences, events and polling, and
     * onDeviceReady does not start the init chain.
     */
    private var isDfuUpdate = false

    companion object {
        val getInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BleInterface()
        }
    }

    private var mContext: Context? = null

    fun setViewModel(viewModel: DataViewModel) {
        this.model = viewModel
    }

    fun connect(context: BaseActivity, device: BluetoothDevice) {
        if (isConnectState) return

        mContext = context
        LogUtils.e(this, "try connect: " + device.name)
        // Closes the earlier connection before a new manager replaces it.
        if (::manager.isInitialized) manager.close()
        manager = DeviceBleManager(context)
        bluetoothDevice = device
        manager.setConnectionObserver(this)
        manager.setNotifyListener(this)
        // Auto-connect, a 15000 ms timeout and up to 3 retries 100 ms apart. The done block only
        // logs; initialisation starts from onDeviceReady.
        manager.connect(device)
            .useAutoConnect(true)
            .timeout(15 * 1000)
            .retry(3, 100)
            .done {
                LogUtils.e(this, "设备初始化成功")
            }
            .enqueue()
    }

    /**
     * Unlike connect, this does not check isConnectState and does not set mContext.
     */
    fun connectDfuUpdate(mActivity: BaseActivity, device: BluetoothDevice, firmwareUrl: String) {
        isDfuUpdate = true
        LogUtils.e(this, "try connect: " + device.name)
        manager = DeviceBleManager(mActivity)
        bluetoothDevice = device
        manager.isDeviceUpdater = true
        manager.setConnectionObserver(this)
        manager.setNotifyListener(this)
        manager.connect(device)
            .useAutoConnect(true)
            .timeout(15 * 1000)
            .retry(3, 100)
            .done {
                LogUtils.e(this, "DUF初始化成功：$firmwareUrl")

                // An empty URL asks the server for version info by device name. A URL containing
                // the station bootloader marker is saved as the bootloader zip with false as the
                // second argument. Any other URL is saved as the firmware zip with true.
                if (TextUtils.isEmpty(firmwareUrl)) {
                    HttpUtils.getNoConnectVersionInfo(mActivity, device.name)
                } else if (firmwareUrl.contains("BabyO2_Station_btl")) {
                    LoadingDialog.dismissDialog()
                    HttpUtils.downloadDfuZip(mActivity, false, firmwareUrl, "/Dfu/btl_bootloader.zip")
                    LogUtils.e(this, "连接盒子")
                } else {
                    HttpUtils.downloadDfuZip(mActivity, true, firmwareUrl, "/Dfu/btl_firmware.zip")
                }
            }
            .enqueue()
    }

    /**
     * Chooses the handler by cmdType, not by the response. Branches that call clearTimeout or
     * reach 0 through sendBleCmd mark the command done, and the other branches leave cmdType set.
     */
    private fun onResponseReceived(response: DeviceInfoResponse.BleResponse) {
        if (cmdType == 0) return
        LogUtils.e(this, "cmdType：$cmdType")
        when (cmdType) {
            // Setting acknowledgements store the value sent by sendDataBle in preferences and echo
            // it to listeners with the same code.
            256, 257, 258, 259, 260, 261, 262, 263, 276, 290, 291, 292
            -> {
                O2Tools.closeTimerDialog()
                SpUtils.updateDeviceInfo(mContext!!, cmdType, cmdData)
                EventBus.getDefault().post(ProcessDataEvent(cmdType, cmdData))
                LogUtils.e(this, "接收指令成功：" + cmdType + "  " + cmdType)
            }
            // 265, 272 and 273 map to DownloadEvent kinds 0, 1 and 2, each carrying the raw
            // response data.
            265 -> {
                clearTimeout()
                EventBus.getDefault().post(DownloadEvent(0, response.data))
            }
            272 -> {
                clearTimeout()
                EventBus.getDefault().post(DownloadEvent(1, response.data))
            }
            273 -> {
                clearTimeout()
                EventBus.getDefault().post(DownloadEvent(2, response.data))
            }
            27 -> {
                clearTimeout()
                val wave: DeviceInfoResponse.RtWave = DeviceInfoResponse.RtWave(response.content)
                var battery = 0
                var batteryState = ""
                var pi = 0

                // Which battery, battery-state and pi fields are used depends on the send style
                // and device type. Type 4, or the send style, uses the SnoreO2 fields.
                if (!O2Tools.isSendBleStyle(mContext!!)) {
                    val deviceType: Int? = SpUtils.getDeviceType(mContext!!)
                    when (deviceType) {
                        4 -> {
                            battery = wave.batterySnoreO2
                            batteryState = wave.batterySnoreO2State
                            pi = wave.piVal
                        }
                        else -> {
                            battery = wave.battery
                            batteryState = wave.batteryState
                            pi = wave.pi
                        }
                    }
                } else {
                    battery = wave.batterySnoreO2
                    batteryState = wave.batterySnoreO2State
                    pi = wave.piVal
                }

                EventBus.getDefault().post(
                    RealDataEvent(
                        battery,
                        batteryState,
                        wave.pr,
                        wave.spo2,
                        pi,
                        wave.leadState,
                        wave.motion,
                        wave.reminderState
                    )
                )
            }

            264 -> {
                O2Tools.closeTimerDialog()
            }
            275 -> {
                O2Tools.closeTimerDialog()
                isRefresh = true
            }
            277, 278 -> {
                O2Tools.closeTimerDialog()
            }
            274 -> {
                val bean = DeviceInfoResponse.info(response.content)

                EventBus.getDefault().post(DeviceInfoEvent(bean.fileList))
            }
            29 -> {
                val info: DeviceInfoResponse.boxInfo = DeviceInfoResponse.boxInfo(response.content)

                val event = StationInfoEvent()
                event.stationConnect = info.stationConnect
                val serialNum = info.serialNum
                event.fw_version = info.fwVersion
                // Keeps the last four characters, so "AB123456" becomes "3456". A serial shorter
                // than four characters becomes "0000".
                if (serialNum.length >= 4) {
                    event.serial_num =
                        serialNum.substring(serialNum.length - 4, serialNum.length)
                } else {
                    event.serial_num = "0000"
                }

                EventBus.getDefault().post(event)
                LogUtils.e(this, "获取盒子信息成功：$info")
            }
            293 -> {
                O2Tools.closeTimerDialog()
                O2Tools.closeAllReminder(mContext!!)
                EventBus.getDefault().post(ProcessDataEvent(293, cmdData))
            }
            // Reuses the device info parser but passes on only mCurState.
            294 -> {
                val infoData = DeviceInfoResponse.info(response.content)
                EventBus.getDefault().post(ProcessDataEvent(cmdType, infoData.mCurState))
            }
            //初始化设备信息
            20 -> {
                clearTimeout()
                // Held until the reply to 22 arrives, so the model and preferences get the info
                // only after the time is set.
                deviceInfo = DeviceInfoResponse.info(response.content)
                sendBleCmd(22)
            }
            22 -> {
                clearTimeout()

                // Throws if setViewModel was never called.
                model.info.value = deviceInfo
                SpUtils.saveDeviceInfo(mContext!!, deviceInfo!!)

                EventBus.getDefault().post(ProcessDataEvent(24, cmdData))
                // Starts polling 2000 ms after init completes. RtTask then reposts itself.
                rtHandler.postDelayed(RtTask(), 2000)
            }
        }
    }

    // Packet: 0x55 header, command byte followed by its inverse, payload length at 5..6, CRC8 as last byte
    fun hasResponse(response: ByteArray?): ByteArray? {

        // Fewer than 8 bytes cannot form a packet, so the buffer is returned unchanged to wait for
        // more data.
        if (response == null || response.size < 8) return response

        // The last start tried is size-8, the final offset where the 8-byte minimum packet still
        // fits.
        for (i in 0 until response.size - 7) {
            if (response[i] == 0x55.toByte() && response[i + 1] == response[i + 2].inv()) {
                val payloadLen = ByteArrayUtils.toUInt(response.copyOfRange(i + 5, i + 7))
                val next = i + 8 + payloadLen
                // A candidate whose declared payload runs past the buffer is skipped, and scanning
                // moves to the next offset.
                if (next > response.size) continue
                val pkg = response.copyOfRange(i, next)
                // With a 4-byte payload at offset 0, next is 12. If the CRC matches, bytes 0..11
                // are dispatched and bytes 12 onward are parsed recursively. Bytes before the
                // packet are dropped.
                if (pkg.last() == BlePkgUtils.calCRC8(pkg)) {
                    val bleResponse = DeviceInfoResponse.BleResponse(pkg)
                    onResponseReceived(bleResponse)
                    // Returns null when the packet ended exactly at the buffer end, which leaves
                    // onNotify with an empty pool.
                    return hasResponse(
                        if (next == response.size) null
                        else response.copyOfRange(next, response.size)
                    )
                }
            }
        }
        // With no valid packet, the whole buffer is kept, so a packet split across notifications
        // completes later.
        return response
    }

    /**
     * Calls onDeviceDisconnected itself, so state, events and polling cleanup run immediately with
     * reason 0.
     */
    fun disBleConnect(isDfuUpdate: Boolean) {
        this.isDfuUpdate = isDfuUpdate
        manager!!.disconnect()
        manager!!.close()

        onDeviceDisconnected(bluetoothDevice, 0)
    }

    private fun sendInterfaceCmd(interfaceState: Int, data: ByteArray) {
        // sendBleCmd and sendDownloadBle set cmdType to 0 first, so this check mostly tests the
        // connection. A new command replaces any pending one.
        if (isConnectState && cmdType == 0) {
            cmdType = interfaceState
            // Empties the pool so leftover bytes from an earlier reply cannot join the new one.
            pool = null
            manager.sendCmd(data)
        }
    }

    /**
     * Records the code and value first, so the reply handler can store and echo the value. It
     * sends directly, without the connection check or pool reset of sendInterfaceCmd.
     */
    fun sendDataBle(statues: Int, values: String) {
        cmdType = statues
        cmdData = values

        var type = ""
        when (statues) {
            275 -> {
                type = "SetMotor"
            }
            256 -> {
                type = "SetOxiSwitch"
            }
            257 -> {
                type = "SetOxiThr"
            }
            258 -> {
                type = "SetHRSwitch"
            }
            291 -> {
                type = "SetIvSW"
            }
            259 -> {
                type = "SetHRLowThr"
            }
            260 -> {
                type = "SetHRHighThr"
            }
            292 -> {
                type = "SetIvThr"
            }
            262 -> {
                type = "SetBuzzer"
            }
            276 -> {
                type = "SetLightStr"
            }
            263 -> {
                type = "SetLightingMode"
            }
            // 261 and 275 both send SetMotor. Only the reply to 275 also sets isRefresh to true.
            // An unlisted code sends an empty type name.
            261 -> {
                type = "SetMotor"
            }
            290 -> {
                type = "SetMtSW"
            }
        }

        if (::manager.isInitialized) {
            val cmdData = BlePkgUtils.syncDeviceInfo(type, values)
            manager.sendCmd(cmdData)
        }
    }

    fun sendDownloadBle(statues: Int, values: String) {
        cmdData = values
        cmdType = 0
        // An empty start or read request sends nothing and leaves cmdType at 0.
        if (statues == 265 && TextUtils.isEmpty(values)
            || statues == 272 && TextUtils.isEmpty(values)
        ) return

        val cmd = when (statues) {
            265 -> BlePkgUtils.startDownloadData(values)
            // A non-numeric value makes parseInt throw NumberFormatException.
            272 -> BlePkgUtils.readDownloadData(Integer.parseInt(values))
            273 -> BlePkgUtils.endDownloadData()
            // 274 and 294 send the same packet and differ only in how the reply is handled.
            // Unlisted codes send an empty array.
            274 -> BlePkgUtils.getDeviceInfo()
            277 -> BlePkgUtils.lockFlash()
            29 -> BlePkgUtils.getStationInfo()
            293 -> BlePkgUtils.closeAllReminder()
            294 -> BlePkgUtils.getDeviceInfo()
            264 -> BlePkgUtils.factoryReset()
            else -> ByteArray(0)
        }

        sendInterfaceCmd(statues, cmd)
    }

    /**
     * 278 makes the reply only close the timer dialog.
     */
    fun sendBurnInfoBle(config: FactoryConfigDto) {
        cmdType = 278

        if (::manager.isInitialized) {
            val cmdData = BlePkgUtils.burnInfo(config)
            manager.sendCmd(cmdData)
        }
    }

    /**
     * Each notification is added to pool. Whatever hasResponse cannot yet frame stays for the next
     * call.
     */
    override fun onNotify(device: BluetoothDevice?, data: Data?) {

        if (data != null && data.value != null) {
            pool = ByteArrayUtils.add(pool, data.value!!)
        }
        if (pool == null) return
        pool = hasResponse(pool)
    }

    fun setIsRefresh(isRefresh: Boolean){
        this.isRefresh = isRefresh
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        connectState(true, true, "已连接")
        EventBus.getDefault().post(ConnectStateEvent(true))
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        connectState(false, false, "连接中")
    }

    /**
     * Resets cmdType so a late packet from the lost link is ignored. Outside DFU it also stops
     * RtTask by clearing every pending handler message.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        cmdType = 0

        if (!isDfuUpdate) {
            rtHandler?.removeCallbacksAndMessages(null)
            EventBus.getDefault().post(ConnectStateEvent(false))
            EventBus.getDefault().post(BabyO2S2ConnectEvent())
        }
        connectState(false, false, "断开连接")
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        connectState(false, false, "断连中")
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        connectState(false, false, "连接超时")
    }

    /**
     * The two flags always receive the same value here, so polling resumes on connect and pauses
     * on any other state.
     */
    private fun connectState(state: Boolean, isrefresh: Boolean, logInfo: String) {
        isConnectState = state
        isRefresh = isrefresh
        if (!isDfuUpdate) {
            model.connect.value = state
            SpUtils.putBoolean(mContext!!, "offline_offline_state", isConnectState)
        }
        LogUtils.e(this, "连接状态：$logInfo")
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        LogUtils.e(this, "onDeviceReady：isReady")
        cmdType = 0
        //对设备进行初始化
        if (!isDfuUpdate) {
            // Sends 20 after 500 ms on a Timer thread, not on rtHandler's looper.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    sendBleCmd(20)
                }
            }, 500)
        }
    }

    /**
     * Clears cmdType so sendInterfaceCmd accepts the command even if an earlier reply never
     * arrived.
     */
    private fun sendBleCmd(cmd: Int) {
        cmdType = 0
        when (cmd) {
            20 -> sendInterfaceCmd(20, BlePkgUtils.getDeviceInfo())
            22 -> {
                sendInterfaceCmd(22, BlePkgUtils.syncDeviceInfo("SetTIME", DateUtils.makeTimeStr()))
            }
            27 -> {
                // The real-time style, or device type 4, uses getRealTimeWave. Other types use the
                // context-based getRtWave.
                val rtWave = if (O2Tools.isRealTimeStyle(mContext!!)) {
                    BlePkgUtils.getRealTimeWave()
                } else {
                    val deviceType = SpUtils.getDeviceType(mContext!!)
                    when (deviceType) {
                        4 -> {
                            BlePkgUtils.getRealTimeWave()
                        }
                        else -> {
                            BlePkgUtils.getRtWave(mContext!!)
                        }
                    }
                }
                sendInterfaceCmd(cmd, rtWave)
            }
        }
    }


    inner class RtTask : Runnable {
        override fun run() {
            // Reposts before checking the flags, so the 1500 ms loop keeps running while sending
            // is paused. Only removeCallbacksAndMessages stops it.
            rtHandler.postDelayed(this, 1500)
            if (isRefresh && isConnectState && !isDfuUpdate) {
                sendBleCmd(27)
            }
        }
    }

    /**
     * Only marks that no command is pending. No timer is involved.
     */
    private fun clearTimeout() {
        cmdType = 0
    }
}

/*
 * Keeps one BLE connection to the device and turns the user's setting changes into command bytes
 * sent through a BleManagerUtils instance. It decodes the device's replies into the ViewModel's
 * info, about and connect values. The class registers itself as both connection observer and
 * notification listener on the manager. Notifications pass from onNotify to hasResponse (frame
 * check) to onResponseReceived, which decides how to parse a reply from the shared cmdType, the
 * type of the last request sent. setViewModel must be called before any callback runs, because
 * model is lateinit.
 */
package com.evvelor.jalrelia.m1.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.widget.Toast
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.utils.M1Tools
import java.util.Timer
import java.util.TimerTask
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

 class BleInterface private constructor() : ConnectionObserver ,
    BleManagerUtils.onNotifyListener {
    /**
     * Set by the first state-type reply so the serial-number query is scheduled only once; nothing
     * in this class sets it back to false.
     */
    var isFirst = false
    /**
     * Changed only by the connection callbacks; it blocks a second connect and stops sendBleCmd
     * from writing while disconnected.
     */
    var connectstate:Boolean = false
    private  var manager: BleManagerUtils? = null
    /**
     * Overwritten by every send, so each reply is parsed as the reply to the most recent request.
     */
    private var cmdType:Int = 0
    private var mContext:Context?=null
    private  lateinit var mydevice:BluetoothDevice
    private lateinit var model:ViewModel
    companion object {
        /**
         * Lazy, synchronized creation gives one shared instance for the whole process.
         */
        val getInstance: BleInterface by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BleInterface()
        }
    }

    /**
     * The timer dialog is shown before the connectstate check, so it also appears when already
     * connected and no new connection starts. Any earlier manager is closed before it is replaced,
     * so callbacks come from one manager at a time.
     */
    fun connect(context: Context,device: BluetoothDevice){
        mContext = context
        M1Tools.showTimerDialog(context,true)
        if(connectstate){
            return
        }
        LogUtils.e("开始连接: "+device.name)
        manager?.close()
        manager = BleManagerUtils(context)
        mydevice = device
        manager!!.setConnectionObserver(this)
        manager!!.setNotifyListener(this)
        // Up to 3 retries 100 ms apart with a 10000 ms timeout; done only logs, and traffic
        // actually starts in onDeviceReady.
        manager!!.connect(device) //与设备建立连接（传入设备参数）
                .useAutoConnect(true) //设置自动连接
                .timeout(10000) //超时时间
                .retry(3,100)
            .done {
                LogUtils.e("设备初始化成功")
            }.enqueue()
    }

    /**
     * Calls onDeviceDisconnected directly with reason 0, so the view model and toast update at
     * once; does nothing if no manager exists.
     */
    fun disconnect(){
        manager?.apply {
            disconnect()
            close()
            this@BleInterface.onDeviceDisconnected(mydevice,0)
        }

    }

    fun closeReceiver(){
        manager?.apply {
            close()
        }
    }

    /**
     * model carries the value for mode, strength or duration, and isHeatOn is used only for
     * CMD_HEAT. Any other cmdType leaves cmd empty. cmdType is stored even when the write is
     * skipped because the device is disconnected.
     */
    fun sendBleCmd(cmdType:Int, isHeatOn:Boolean, model:Int){
        var cmd = ByteArray(0)
        this.cmdType = cmdType
          if(cmdType== BleCmdUtils.CMD_MODE){
              cmd = BleCmdUtils.changeModel(model)
            }else if(cmdType== BleCmdUtils.CMD_STRENGTH){
              cmd = BleCmdUtils.changeStrength(model)
            }else if(cmdType== BleCmdUtils.CMD_DURATION){
              cmd = BleCmdUtils.changeDuration(model)
            }else if(cmdType== BleCmdUtils.CMD_HEAT){
              cmd = BleCmdUtils.changeHeating(isHeatOn)
          }
        if(connectstate){
            M1Tools.showTimerDialog(mContext!!,false)
            manager!!.sendCmd(cmd)
        }

    }


    /**
     * Replies are chosen by cmdType, not by their content. State-type replies update info only
     * when content has exactly 6 bytes. The first such reply then schedules the serial-number
     * request 2000 ms later.
     */
    private fun onResponseReceived(response: BleResponse.Response) {
        LogUtils.e("Response received: $cmdType")
        LogUtils.e("Response received: ${BleUtils.toHex(response.content)}")
             if(cmdType== BleCmdUtils.CMD_GET_SN){
                 M1Tools.closeTimerDialog()
                 val sn = BleResponse.DeviseSn(response.content)
                 model.about.value = sn
                 LogUtils.e("设备信息SN: "+sn)
            }else if(cmdType== BleCmdUtils.CMD_GET_STATE
                 || cmdType== BleCmdUtils.CMD_HEAT
                 || cmdType== BleCmdUtils.CMD_MODE
                 || cmdType== BleCmdUtils.CMD_STRENGTH
                 || cmdType== BleCmdUtils.CMD_DURATION){
                 M1Tools.closeTimerDialog()
             if(response.content.size==6){
                 val deviseState = BleResponse.DeviseState(response.content)
                 model.info.value = deviseState
                 LogUtils.e("设备信息: "+deviseState)
             }
                 if(!isFirst){
                     isFirst = true
                     M1Tools.showTimerDialog(mContext!!,false)
                     val timer = Timer()
                     // Runs on the Timer's own thread; cmdType is set before the write so the
                     // reply parses as a serial, and cancel ends the thread after this single run.
                     timer.schedule(object : TimerTask() {
                         override fun run() {
                             cmdType = BleCmdUtils.CMD_GET_SN
                             manager!!.sendCmd(BleCmdUtils.getDeviceSn())
                             timer.cancel()
                         }
                     }, 2000)

                 }
            }

    }


    /**
     * Accepts a frame of at least 9 bytes only if it passes all three checks: fixed first two
     * bytes, fixed last byte, and a second-to-last byte equal to BleUtils.checkCrc over everything
     * before it. For a 9-byte frame the checksum covers bytes 0 to 6 and is compared with byte 7.
     * Frames that fail are dropped without notice.
     */
    private fun hasResponse(byts:ByteArray?){
            if (byts == null) {
                return
            }
            if (byts.size < 9) {
                return
            }

            val response: ByteArray = byts
            if (response[0].compareTo(0x55.toByte()) == 0 && response[1].compareTo(0xAA.toByte()) == 0) {
                if (response[response.size - 1].compareTo(0xFE.toByte()) == 0) {
                    if (response[response.size - 2].compareTo(
                            BleUtils.checkCrc(
                                response.copyOfRange(
                                    0, response.size-2
                                )
                            )
                        ) == 0) {
                        onResponseReceived(BleResponse.Response(response))
                    }
                }
            }

    }

    /**
     * Called from the manager's notification callback; null data or a null value is ignored.
     */
    override fun onNotify(device: BluetoothDevice?, data: Data?) {
        if (data!=null){
            var byts = data.value
            if (byts != null) {
                hasResponse(byts)
            }
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        connectstate = true
        model.connect.value = connectstate
        // mydevice, not the callback's device, names the device in these logs.
        LogUtils.d(mydevice.name)
        LogUtils.e("连接成功：" + mydevice.name)
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        LogUtils.e("连接中：" + mydevice.name)
    }

    /**
     * Reached both from the library and from disconnect(); the toast uses the last context passed
     * to connect.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        connectstate = false
        model.connect.value = connectstate
        Toast.makeText(mContext,R.string.disconnected,Toast.LENGTH_SHORT).show()
        LogUtils.e("断开连接：" + mydevice.name)
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        LogUtils.e("断开连接中：" + mydevice.name)
    }

    /**
     * Clears the flag like a disconnect but shows no toast.
     */
    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        connectstate = false
        model.connect.value = connectstate
        LogUtils.e("连接失败：" + mydevice.name)
    }

    /**
     * Runs after the manager's initialize queue. The state query goes first, and its reply starts
     * the one-time serial-number request.
     */
    override fun onDeviceReady(device: BluetoothDevice) {
        LogUtils.e(mydevice.name + " ready")
        M1Tools.showTimerDialog(mContext!!,false)
        cmdType= BleCmdUtils.CMD_GET_STATE
        manager!!.sendCmd(BleCmdUtils.getDeviceState())
    }

     fun setViewModel(viewModel: ViewModel) {
        this.model = viewModel
    }
}

/*
 * Admin screen for a blood pressure device: it applies the caller's theme, shows a code for the
 * current device through data binding, and routes taps to device info, firmware update or two
 * commands sent to the BLE service. The activity binds to KtBleService in onStart and unbinds in
 * onStop. Once the connection arrives, it registers its own Messenger so the service can post
 * replies back to ClientHandle. Commands go out only while isBind is true. Replies come back as
 * messages whose what picks the action and whose arg1 carries the outcome.
 */
package com.evvelor.bp.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.R
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.databinding.BpActivityAdminBinding
import com.evvelor.bp.update.DeviceUpdateActivity
import com.evvelor.bp.utils.BpLogs
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService

class BpAdminActivity : AppCompatActivity() {
    private var mService: Messenger? = null
    /**
     * Reply channel handed to the service on register; ClientHandle runs on the looper of the
     * thread that constructed the activity.
     */
    private val mClient = Messenger(ClientHandle())
    private var isBind = false
    /**
     * Tracks a pending bindService call separately from isBind, because the connection may not
     * have arrived yet when onStop runs.
     */
    private var bindRequested = false
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            BpLogs.d("service connected")
            mService = Messenger(service)
            isBind = true
            // Registering here rather than in onStart ensures mService is already set when
            // register uses it.
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
            isBind = false
        }
    }
    var styleRes = R.style.AppTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the inflated views pick it up. Without
        // the extra, AppTheme is used, and the chosen value is forwarded to the activities opened
        // from jumpTo.
        styleRes = intent.getIntExtra("modelTheme", R.style.AppTheme)
        setTheme(styleRes)
        super.onCreate(savedInstanceState)

        //一 数据绑定初始化
        val binding1 = DataBindingUtil.setContentView<ViewDataBinding>(
            this, R.layout.bp_activity_admin
        )
        val binding = binding1 as BpActivityAdminBinding

        binding.setAc(this)

        // Starts with the code stored in preferences under the device name. For names containing
        // BP2W it is replaced by the device's branchCode, so a device named BP2W-01 shows its
        // branchCode instead of the stored value.
        binding.setBc(BasePrefUtils.readStrPreferences(applicationContext, GlobalData.device?.name, "0000000000"))
        var tmp = GlobalData.device?.name?:""
        if(tmp.contains("BP2W")){
            binding.setBc(GlobalData.device?.branchCode)
        }
        LogUtils.e("内容：" + GlobalData.device)
    }


    override fun onStart() {
        super.onStart()
        // Binding in onStart and unbinding in onStop keeps exactly one binding for each visible
        // period of the activity.
        bindService()
    }

    override fun onStop() {
        super.onStop()
        unbindService()
    }

    private fun bindService() {
        val intent = Intent(applicationContext, KtBleService::class.java)
        bindService(intent, connection, BIND_AUTO_CREATE)
        bindRequested = true
    }

    private fun unbindService() {
        // Unregister only while connected, so mService is non-null here.
        if (isBind) {
            BleMsgUtils.unregister(mClient, mService!!)
        }
        // Unbind whenever bindService ran, even if the connection has not arrived yet.
        if (bindRequested) {
            unbindService(connection)
            bindRequested = false
        }
        // Cleared unconditionally so lockFlash and resetAll stop sending until a new connection
        // arrives.
        isBind = false
        mService = null
    }

    fun jumpTo(v: View) {
        when (v.id) {
            R.id.lin_help_back -> onBackPressed()
            R.id.rl_burn_setting -> {
            }

            R.id.rl_device_info -> {
                // Without a current device the tap is ignored.
                if (null != GlobalData.device) {
                    val mainIntent = Intent(applicationContext, BpDeviceInfoActivity::class.java)
                    mainIntent.putExtra("modelTheme", styleRes)
                    startActivity(mainIntent)
                }
            }

            R.id.rl_device_update -> {
                if (null != GlobalData.device) {
                    val updateIntent = Intent(applicationContext, DeviceUpdateActivity::class.java)
                    updateIntent.putExtra("modelTheme", styleRes)
                    updateIntent.putExtra("name", GlobalData.device?.name)
                    startActivity(updateIntent)
                    Log.d(
                        "BpAdminActivity",
                        "updateIntent DeviceUpdateActivity name == " + GlobalData.device?.name
                    )
                }
            }

            else -> {}
        }
    }

    fun lockFlash() {
        if (isBind) {
            // Fire-and-forget: any reply is handled later in ClientHandle. When the activity is
            // not bound, nothing is sent and no toast appears.
            BleMsgUtils.sendMsg(mClient, mService!!, 13)
        }
    }

    fun resetAll() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 11)
        }
    }

    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var strMsg = ""
            val result = msg.arg1
            BpLogs.d("settings msg: " + msg.what + "  " + result)
            // arg1 carries the command result: 200 done, 300 timeout, anything else an error
            when (result) {
                200 -> strMsg = "Done"
                300 -> strMsg = "Timeout"
                else -> strMsg = "Error"
            }
            // strMsg is derived for every message but only shown for what 10 and 13. For example,
            // what 13 with arg1 300 toasts "Lock Flash: Timeout", while unlisted what values are
            // only logged.
            when (msg.what) {
                // connection state: 200 connected, 203 connection lost
                1 -> when (result) {
                    200 -> BleData.isConnected = true
                    203 -> BleData.isConnected = false
                    else -> {}
                }

                10 -> showToast("Factory Reset: $strMsg")
                13 -> {
                    showToast("Lock Flash: $strMsg")
                }
            }
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}

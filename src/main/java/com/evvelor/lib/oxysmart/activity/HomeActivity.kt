/*
 * Hosts the oximeter module's main screen: a three-page pager tied to a bottom navigation bar, a
 * bound Bluetooth service reached through Messengers, and EventBus handlers that turn device
 * packets into live values in OxySmartData and recording calls on OxySmartDao. onCreate registers
 * for events, binds the service, resolves the current device, builds the pages and then applies
 * the connection state, in that order. Connection results come back through ClientHandle, which
 * drives onBTStateChanged, disconnect and reconnect. Shared state lives in GlobalData and
 * OxySmartData, which event threads, a one-second sampling Timer and main-thread posts all read
 * and write.
 */
package com.evvelor.lib.oxysmart.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.ble.BleMsgUtils
import com.evvelor.lib.oxysmart.ble.KtBleService
import com.evvelor.lib.oxysmart.ble.util.toSignedShort
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.data.OxySmartData
import com.evvelor.lib.oxysmart.dialog.DialogHelper
import com.evvelor.lib.oxysmart.eventbus.DeleteActionEvent
import com.evvelor.lib.oxysmart.eventbus.OxySmartBleResponseEvent
import com.evvelor.lib.oxysmart.eventbus.PODataEvent
import com.evvelor.lib.oxysmart.eventbus.PiClickEvent
import com.evvelor.lib.oxysmart.fragment.DashboardFragment
import com.evvelor.lib.oxysmart.fragment.HistoryFragment
import com.evvelor.lib.oxysmart.fragment.SettingsFragment
import com.evvelor.lib.oxysmart.objs.POParam
import com.evvelor.lib.oxysmart.objs.POWave
import com.evvelor.lib.oxysmart.objs.Spo2Param
import com.evvelor.lib.oxysmart.objs.Spo2WaveParam
import com.evvelor.lib.oxysmart.objs.WorkingStatus
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDao
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.oxysmart.widget.MyViewPager

import io.realm.Realm

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pl.droidsonroids.gif.GifImageView

class HomeActivity : AppCompatActivity() {


    lateinit var dashboardFragment: DashboardFragment
    lateinit var historyFragment: HistoryFragment
    lateinit var settingsFragment: SettingsFragment
    lateinit var viewPager: MyViewPager
    lateinit var navView: BottomNavigationView
    /**
     * Menu item currently checked; both the pager listener and the navigation listener update it,
     * so a repeat selection can be recognised.
     */
    private var previousMenu: MenuItem? = null

    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null
    lateinit var mHandler: Handler
    /**
     * Delay in ms before a reconnect attempt; each busy reply adds 2000, and it wraps back to 5000
     * once it passes 15000.
     */
    var reconnectingTime = 5000L
    var navItemClick = false
    var isAppExit = false

    /**
     * Set from the ServiceConnection callbacks and from service messages 98 and 99; bindService
     * and unbindService check it so binding is not repeated and unbinding only happens while
     * bound.
     */
    private var isBind = false
    private var mService: Messenger? = null
    /**
     * Reply channel handed to the service in BleMsgUtils.register; ClientHandle is created during
     * construction on the main thread, so the service's status messages are handled there.
     */
    private val mClient = Messenger(ClientHandle())
    private var isOnKeyBacking = false
    private var mBackToast: Toast? = null
    /**
     * Shared by every dialog this screen shows; each show method replaces it, so closing through
     * it affects only the most recent dialog.
     */
    lateinit var dialog: DialogHelper<View>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oxym_activity_main)
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mHandler = Handler(Looper.getMainLooper())
        // Sticky events already posted can be delivered during this call, before setNav has
        // created the fragments; updateSetting and updateDashboard check isInitialized for that
        // reason.
        EventBus.getDefault().register(this)

        Log.d("home", "----oncreate")
        bindService()
        setData()
        setNav()
        // The DAO is reset before onBTStateChanged reads currentRecordingId to decide whether to
        // create a record.
        OxySmartDao.reset()
        onBTStateChanged()
    }

    /**
     * Resolves GlobalData.device from three sources in order: a live connection with a known
     * Bluetooth object, which is upserted into Realm; otherwise a lookup by the remembered
     * GlobalData.deviceName; otherwise a lookup by the name saved under current_oxysmart_device.
     * Whatever was found, possibly null, is then written back to preferences.
     */
    private fun setData() {
        if (GlobalData.bluetooth != null && GlobalData.isConnected) {
            val device = OxySmartDevice(GlobalData.bluetooth!!)
            GlobalData.device = device
            OxySmartApplication.oxySmartRealm.executeTransaction { realm: Realm ->
                realm.copyToRealmOrUpdate(
                    device
                )
            }
            GlobalData.deviceName = device.name
        } else if (GlobalData.deviceName != null) {
            GlobalData.device = OxySmartApplication.oxySmartRealm
                .where(OxySmartDevice::class.java).equalTo("name", GlobalData.deviceName).findFirst()
        } else {
            val savedDeviceName = BasePrefUtils.readStrPreferences(applicationContext, "current_oxysmart_device")
            GlobalData.device = OxySmartApplication.oxySmartRealm
                .where(OxySmartDevice::class.java).equalTo("name", savedDeviceName).findFirst()
            GlobalData.deviceName = GlobalData.device?.name
        }
        BasePrefUtils.savePreferences(applicationContext, "current_oxysmart_device", GlobalData.device?.name)
        BasePrefUtils.savePreferences(applicationContext, "current_device_name", GlobalData.device?.name)
        // Saves the name together with branchCode as the default device; both are null when no
        // device was resolved.
        BasePrefUtils.saveDefaultDeviceName(applicationContext, GlobalData.device?.name, GlobalData.device?.branchCode)
    }

    /**
     * The fragments are created before the adapter, because getItem returns these fields and
     * onBTStateChanged and the update helpers call them later.
     */
    @SuppressLint("RestrictedApi")
    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)
        dashboardFragment = DashboardFragment.newInstance()
        historyFragment = HistoryFragment.newInstance()
        settingsFragment = SettingsFragment.newInstance()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the bottom bar in step with swipes: unchecks the last item, or checks item 0
            // on the first change, then checks the item at the new position and records it.
            override fun onPageSelected(position: Int) {
                previousMenu?.let {
                    previousMenu!!.isChecked = false
                } ?: run {
                    navView.menu.getItem(0).isChecked = true
                }
                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)

            }
        })
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; any position
        // outside 0 to 2 falls back to the dashboard.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                when (position) {
                    0 -> dashboardFragment
                    1 -> historyFragment
                    2 -> settingsFragment
                    else -> dashboardFragment
                }

            override fun getCount(): Int {
                return 3
            }
        }
        // Returning false for the already-selected item leaves the selection as it is; otherwise
        // the pager jumps to the matching page, which also fires onPageSelected. Moving to the
        // dashboard or settings also refreshes the history fragment's record menu state.
        navView.setOnNavigationItemSelectedListener {
            if (previousMenu == it) {
                return@setOnNavigationItemSelectedListener false
            } else {
                previousMenu = it
            }
            navItemClick = true
            when (it.itemId) {
                R.id.navigation_dashboard -> {
                    viewPager.currentItem = 0
                    historyFragment?.updateRecordMenuState()
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_history -> {
                    viewPager.currentItem = 1
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_settings -> {
                    viewPager.currentItem = 2
                    historyFragment?.updateRecordMenuState()
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }
        viewPager.currentItem = 0
        // A limit of 3 with only 3 pages keeps every page attached once created.
        viewPager.offscreenPageLimit = 3
    }

    /**
     * Refreshes both fragments, then either starts recording and sampling or schedules the end of
     * the recording. On connect, a record is created only if none is open; for names containing
     * PC-60F_SN it also requires preState to be 2, while other devices always get one. On
     * disconnect the sampling Timer stops at once, but the record is closed only if the link is
     * still down 8000 ms later, so a reconnect within that time keeps the same recording.
     */
    private fun onBTStateChanged() {
        dashboardFragment.onBTStateChanged()
        settingsFragment.onBTStateChanged()
        if (GlobalData.isConnected) {
            Log.d("home", "开始录制波形")
            if (-1L == OxySmartDao.currentRecordingId) {
                if (GlobalData.deviceName?.contains("PC-60F_SN") == true) {
                    if (OxySmartData.preState.toInt() == 2) {
                        OxySmartDao.createRecord()
                    }
                } else {
                    OxySmartDao.createRecord()
                }
                // The trace is cleared whenever this branch runs, even when the PC-60F_SN check
                // creates no record.
                OxySmartData.clearTrace()
            }
            addTraceData()

        } else {
            mHandler.postDelayed({
                if (!GlobalData.isConnected and (-1L != OxySmartDao.currentRecordingId)) {
                    if (OxySmartDao.currentSecond > 0) {
                        // The toast appears only when currentSecond is above 0; the record is
                        // stopped either way.
                        Toast.makeText(applicationContext, R.string.record_save_success, Toast.LENGTH_LONG).show()
                    }
                    OxySmartDao.stopRecordData()
                    OxySmartData.clearTrace()
                    OxySmartData.spo2WaveValue = 0
                }
            }, 8000)
            cancelTraceData()
        }
    }

    private fun bindService() {
        if (!isBind) {
            bindService(Intent(applicationContext, KtBleService::class.java), connection, BIND_AUTO_CREATE)
        }
    }

    private fun unbindService() {
        if (isBind) {
            unbindService(connection)
        }
    }

    /**
     * Samples the latest spo2Value and prValue into the traces once per second, starting
     * immediately, on the Timer's own thread; any earlier Timer is cancelled first so that only
     * one runs.
     */
    private fun addTraceData() {
        cancelTraceData()
        traceTimer = Timer()
        traceTask = object : TimerTask() {
            override fun run() {
                OxySmartData.addSpo2(OxySmartData.spo2Value)
                OxySmartData.addPr(OxySmartData.prValue)
            }
        }
        traceTimer?.scheduleAtFixedRate(traceTask, 0, 1000)
    }

    /**
     * The fields keep the cancelled objects; a cancelled java.util.Timer cannot be scheduled
     * again, which is why addTraceData always builds a new one.
     */
    private fun cancelTraceData() {
        traceTask?.cancel()
        traceTimer?.cancel()
    }

    /**
     * 接收设备发来的数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun onOxySmartBleResponseEvent(event: OxySmartBleResponseEvent) {
        // BACKGROUND mode runs this off the main thread, so live values are written here directly
        // while DAO calls, toasts and fragment updates are posted to mHandler; sticky makes the
        // last event of this type arrive again on registration.
        val response = event.response
        // Type 0x01 readings: status 2 zeroes both values and records nothing; other statuses
        // store spo2 and pr and, only while curState is 2, append the reading with bytes 6 and 7
        // of the packet to the record.
        if (response.token == 0x0f.toByte() && response.type == 0x01.toByte()) {
            val spO2Param = Spo2Param(response.bytes)
            if (spO2Param.status == 2) {
                OxySmartData.spo2Value = 0
                OxySmartData.prValue = 0
            } else {
                OxySmartData.spo2Value = spO2Param.spo2
                OxySmartData.prValue = spO2Param.pr
                mHandler.post {
                    if (OxySmartData.curState.toInt() == 2) {
                        OxySmartDao.updateRecordData(spO2Param.spo2, spO2Param.byteArray.copyOfRange(6, 8))
                    }
                    // Equality, not a threshold: the recording is stopped only when currentSecond
                    // is exactly 36000 at this check.
                    if (OxySmartDao.currentSecond == 36000) {
                        OxySmartDao.stopRecordData()
                    }
                }
            }
        } else if (response.token == 0x0f.toByte() && response.type.toInt() == 0x21) {
            Log.d("OxySmart_HomeActivity", "TYPE_WORKING_STATUS")
            // preState and curState move only when check passes, and actions fire only when the
            // model changes. For example, curState 2 followed by a packet with model 1 gives
            // preState 2 and curState 1, so the recording is saved or reset and the dashboard
            // refreshes after 1500 ms; a second model-1 packet then changes nothing.
            val workingStatus = WorkingStatus(response.bytes)
            if (workingStatus.check()) {
                OxySmartData.preState = OxySmartData.curState
                OxySmartData.curState = workingStatus.model
                if (OxySmartData.preState.toInt() != 1 && OxySmartData.curState.toInt() == 1) { //录制状态停止了
                    onDashboardSelected()
                    mHandler.post {
                        if (OxySmartDao.currentSecond > 0) {
                            Toast.makeText(applicationContext, R.string.record_save_success, Toast.LENGTH_LONG).show()
                            OxySmartDao.stopRecordData()
                        } else {
                            OxySmartDao.reset()
                        }
                    }
                    // Both posts go through mHandler, so this refresh runs after the stop or reset
                    // posted just above.
                    mHandler.postDelayed({ updateDashboard() }, 1500)
                } else if (OxySmartData.preState.toInt() != 2 && OxySmartData.curState.toInt() == 2) {
                    mHandler.post {
                        if (OxySmartDao.currentRecordingId == -1L) {
                            OxySmartDao.createRecord()
                        }
                        updateDashboard()
                    }

                }

            }
        } else if (response.token == 0x0f.toByte() && response.type == 0x02.toByte()) {
            //血氧波形
            val spo2WaveParam = Spo2WaveParam(response.bytes)
            // Wave samples are appended on the event thread without posting.
            OxySmartData.addSpo2Wave(spo2WaveParam.waveData)
        }

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun onPODataEvent(event: PODataEvent) {
        // Type 0x55 carries readings and type 0x56 wave samples; other types are ignored. Unlike
        // the 0x0f path, readings are appended to the record without checking curState.
        val response = event.response
        if (response.type == 0x55.toByte()) {
            val poparam = POParam(response.bytes)
            Log.d("OxySmart_HomeActivity", "poParam.pr == " + poparam.pr + " poParam.spo2 == " + poparam.spo2)
            // Bytes 3 and 4 of the packet are reversed before toSignedShort combines them into pr;
            // the same reversed pair is what updateRecordData stores.
            var prArray = poparam.byteArray.copyOfRange(3, 5)
            prArray = prArray.reversedArray()
            val pr = toSignedShort(prArray[0], prArray[1])
            OxySmartData.spo2Value = poparam.spo2
            OxySmartData.prValue = pr.toShort()
            mHandler.post {
                OxySmartDao.updateRecordData(poparam.spo2, poparam.byteArray.copyOfRange(3, 5).reversedArray())
                if (OxySmartDao.currentSecond == 36000) {
                    OxySmartDao.stopRecordData()
                }
            }
        } else if (response.type == 0x56.toByte()) {
            val poWave = POWave(response.bytes)
            OxySmartData.spo2WaveValue = poWave.data
            OxySmartData.addSpo2Wave(poWave.data)
            // A sensorOff flag zeroes the live values; the 8000 ms check then closes the record
            // only if the link has also dropped by then, and unlike the disconnect path it leaves
            // the trace and the wave value as they are.
            if (poWave.sensorOff) {
                OxySmartData.spo2Value = 0
                OxySmartData.prValue = 0.toShort()
                mHandler.postDelayed({
                    if (!GlobalData.isConnected and (-1L != OxySmartDao.currentRecordingId)) {
                        if (OxySmartDao.currentSecond > 0) {
                            Toast.makeText(applicationContext, R.string.record_save_success, Toast.LENGTH_LONG).show()
                        }
                        OxySmartDao.stopRecordData()
                    }
                }, 8000)
            }
        }
    }

    /**
     * Shows the tip dialog on the main thread, and its confirm button only closes it; being
     * sticky, a click event posted before registration still opens the dialog when this activity
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPiClickEvent(event: PiClickEvent) {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.layout_pi_tips)
        dialog.setDialogCancelable(true).addListener(R.id.dialog_tv_btn_confirm) { view: View? ->
            dialog.closeDialog()
        }
        dialog.show(supportFragmentManager, "PiClickDialog")

    }

    /**
     * Asks before deleting: cancel just closes the dialog, while confirm passes event.id to the
     * history fragment and then closes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteActionEvent(event: DeleteActionEvent) {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.oxys_dialog_del_rec)
        dialog.setDialogCancelable(true).addListener(R.id.tv_del_rec_btn_cancel) { view: View? ->
            dialog.closeDialog()
        }
        dialog.addListener(R.id.tv_del_rec_btn_confirm) { view: View? ->
            deleteRec(event.id)
            dialog.closeDialog()

        }
        dialog.show(supportFragmentManager, "PiClickDialog")
    }

    private fun deleteRec(id: Long) {
        historyFragment?.deleteRec(id);
    }

    /**
     * 与 KtBleService 绑定，通过 Messenger 通信
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        // Wraps the binder in a Messenger and registers mClient with it, so the service can send
        // the status messages ClientHandle handles.
        override fun onServiceConnected(name: ComponentName, service: IBinder) { // 启动设置mService对象
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        // Android calls this when the service connection is lost, not on unbindService; it clears
        // isBind and unregisters mClient if a service Messenger is still held.
        override fun onServiceDisconnected(name: ComponentName) {
            isBind = false
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    /**
     * Stops sampling and the recording before unregistering events and unbinding, then stops the
     * service and clears both connection flags in GlobalData.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTraceData()
        OxySmartDao.stopRecordData()
        EventBus.getDefault().unregister(this)
        unbindService()
        KtBleService.stopService(applicationContext)
        GlobalData.isConnected = false
        GlobalData.isConnecting = false
    }

    @SuppressLint("HandlerLeak")
    inner class ClientHandle : android.os.Handler() {
        /**
         * msg.what 1 carries connection results in arg1: 200 means connected, 500 error and 300
         * timeout both disconnect, 400 busy disconnects and grows the reconnect delay, 202 only
         * toasts, and 203 refreshes state and schedules a reconnect. Each result except 202 clears
         * isConnecting before calling disconnect or reconnect, so the follow-up is not blocked by
         * the pending flag.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val code = msg.arg1
            when (msg.what) {
                // 服务已绑定
                98 -> isBind = true
                // 服务已解绑
                99 -> {
                    isBind = false
                    mService = null
                }
                // 连接相关的状态，具体结果在 arg1 中
                1 -> when (code) {
                    200 -> {
                        Log.d("OxySmart_HomeActivity", "Connected CODE_SUCCESS")
                        GlobalData.isConnecting = false
                        onBTStateChanged()
                    }
                    500 -> {
                        Log.d("OxySmart_HomeActivity", "Connect error")
                        GlobalData.isConnecting = false
                        disconnect()
                    }
                    300 -> {
                        Log.d("OxySmart_HomeActivity", "Connect timeout")
                        GlobalData.isConnecting = false
                        disconnect()
                    }
                    400 -> {
                        Log.d("OxySmart_HomeActivity", "Connecting CODE_BUSY")
                        GlobalData.isConnecting = false
                        disconnect()
                        // Busy replies step the delay through 7000, 9000, 11000, 13000 and 15000;
                        // the sixth one reaches 17000, which passes 15000 and resets it to 5000.
                        // Only reconnect reads this value.
                        reconnectingTime += 2000
                        if (reconnectingTime > 15000) {
                            reconnectingTime = 5000L
                        }
                    }
                    202 -> showToast("Connected")
                    203 -> {
                        Log.d("OxySmart_HomeActivity", "Disconnected")
                        onBTStateChanged()
                        GlobalData.isConnecting = false
                        reconnect()
                    }
                }
            }
        }
    }

    private fun disconnect() {
        // A pending connect or disconnect blocks another. isConnecting is set before the 1000 ms
        // delay.
        if (GlobalData.isConnecting) {
            return
        }
        GlobalData.isConnecting = true
        // Within this activity, isConnecting is cleared again when ClientHandle gets the next
        // connection result, or in onDestroy.
        GlobalScope.launch {
            delay(1000)
            // 2: 断开设备
            BleMsgUtils.sendMsg(mClient, mService!!, 2)
        }
    }

    /**
     * Does nothing while connected or while another attempt is pending; otherwise it waits
     * reconnectingTime before asking the service to connect GlobalData.bluetooth.
     */
    private fun reconnect() {
        if (GlobalData.isConnected) {
            return
        }
        if (GlobalData.isConnecting) {
            return
        }
        GlobalData.isConnecting = true
        GlobalScope.launch {
            delay(reconnectingTime)
            GlobalData.bluetooth?.let {
                // 1: 连接设备
                BleMsgUtils.sendMsg(mClient, mService!!, 1, it)
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the tips dialog only for a connected device whose name contains PC-60F_SN, with the
     * dashboard page visible, curState 1 and the tip preference still true, which is its default.
     */
    private fun onDashboardSelected() {
        if (GlobalData.isConnected && viewPager.currentItem == 0 && GlobalData.deviceName != null) {
            if (GlobalData.deviceName?.contains("PC-60F_SN") == true) {
                val state = BasePrefUtils.readBoolPreferences(applicationContext, "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", true)
                if (OxySmartData.curState.toInt() == 1 && state) {
                    showTipsDialog()
                }
            }
        }
    }

    /**
     * Called from the background event thread, hence runOnUiThread. The checkbox means do not show
     * again, so it starts as the inverse of the stored preference and both buttons store its
     * inverse back. Either button refreshes settings and closes the dialog; the choose-model
     * button then opens the choose-model dialog.
     */
    private fun showTipsDialog() {
        runOnUiThread {
            dialog = DialogHelper.newInstance(applicationContext, R.layout.oxys_sp_tip_dialog)
            val dialogCheckbox = dialog.getView<View>(R.id.cb_agree) as CheckBox
            val state = BasePrefUtils.readBoolPreferences(applicationContext, "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", true)
            dialogCheckbox.isChecked = !state
            dialog.setGravity(Gravity.CENTER).addListener(R.id.btn_choose_model) {
                if (dialogCheckbox.isChecked) {
                    BasePrefUtils.savePreferences(applicationContext, "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", false)
                } else {
                    BasePrefUtils.savePreferences(applicationContext, "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", true)
                }
                updateSetting()
                dialog.dismiss()
                showChooseModelDialog()
            }.addListener(R.id.btn_tips_ok) {
                if (dialogCheckbox.isChecked) {
                    BasePrefUtils.savePreferences(applicationContext, "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", false)
                } else {
                    BasePrefUtils.savePreferences(applicationContext, "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", true)
                }
                updateSetting()
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, "TipsDialog")
        }

    }

    /**
     * Checks the lateinit fragment first, because status events can arrive before setNav has
     * assigned it.
     */
    private fun updateSetting() {
        if (this::settingsFragment.isInitialized) {
            settingsFragment.updateDisplayUi()
        }
    }

    /**
     * Uses the same isInitialized check as updateSetting, for the dashboard fragment.
     */
    private fun updateDashboard() {
        if (this::dashboardFragment.isInitialized) {
            dashboardFragment.updateDisplayUi()
        }
    }

    /**
     * Shows an animated guide whose only button closes it.
     */
    private fun showChooseModelDialog() {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.oxys_sp_choose_model_dialog)
        val gif = dialog.getView<View>(R.id.gif_intro_choose_model) as GifImageView
        gif.setImageResource(R.drawable.oxys_intro_choose_mode)
        dialog.setGravity(Gravity.CENTER).addListener(R.id.tv_choose_mode_ok) {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "ChooseModelDialog")
    }


    /**
     * Back is handled by backPressed, and its result is returned as the handled flag, so super is
     * never called for Back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed()
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 当按下返回键时应该做的操作
     */
    private fun backPressed(): Boolean {
        // Two presses within 2000 ms exit the app. The first press sets isOnKeyBacking, shows the
        // toast and schedules onBackTimeRunnable to clear the flag; a second press before that
        // removes the runnable, cancels the toast and calls exitApp once, guarded by isAppExit.
        return if (isOnKeyBacking) {
            // Timer cancel
            mHandler.removeCallbacks(onBackTimeRunnable)

            if (mBackToast != null) {
                mBackToast!!.cancel()
            }
            if (!isAppExit) {
                // 暂停录制，退出程序
                exitApp()
                isAppExit = true
            }
            true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) {
                // The toast is created once and reused, so later presses only show it again.
                mBackToast = Toast.makeText(applicationContext, R.string.oxys_tip_double_click_exit, Toast.LENGTH_SHORT)
            }
            mBackToast!!.show()
            mHandler.postDelayed(onBackTimeRunnable, 2000)
            false
        }
    }

    /**
     * 退出app 结束录制数据
     */
    private fun exitApp() { //停止录制
        // With no open recording the process ends at once through System.exit; otherwise the exit
        // is left to OxySmartDao.stopExit.
        if (-1L == OxySmartDao.currentRecordingId) {
            System.exit(0)
        } else {
            OxySmartDao.stopExit()
        }
    }

    /**
     * Ends the double-press window after 2000 ms and hides the toast.
     */
    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        if (mBackToast != null) {
            mBackToast!!.cancel()
        }
    }
}

/**
 * Top-level constant, visible as TAG across the package; the log calls in this file repeat the
 * same string literally.
 */
const val TAG = "OxySmart_HomeActivity"

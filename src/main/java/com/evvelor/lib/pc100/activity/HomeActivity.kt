/*
 * Hosts the main device screen: a three-page pager with bottom navigation, a Messenger link to
 * KtBleService, and handlers that turn device messages into shared state and saved records.
 * Connection changes arrive in clientHandle as Messenger messages, while device data arrives in
 * onPcEvent through EventBus. Both update GlobalData or PcData and then notify the history,
 * dashboard or settings fragments, posting UI work to mHandler on the main thread. A Timer-driven
 * countdown calls startBp when it reaches zero and is re-armed ten seconds after each result.
 * onCreate must create mHandler before registering on EventBus, and must build the fragments
 * before onBTStateChanged.
 */
package com.evvelor.lib.pc100.activity

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.ble.BleCmd
import com.evvelor.lib.oxysmart.ble.BleMsgUtils
import com.evvelor.lib.oxysmart.ble.KtBleService
import com.evvelor.lib.oxysmart.ble.objs.Response
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.dialog.DialogHelper
import com.evvelor.lib.oxysmart.eventbus.DeleteActionEvent
import com.evvelor.lib.oxysmart.objs.Spo2Param
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.oxysmart.widget.MyViewPager
import com.evvelor.lib.pc100.data.PcData
import com.evvelor.lib.pc100.eventbus.PcEvent
import com.evvelor.lib.pc100.eventbus.PcTimeSetterEvent
import com.evvelor.lib.pc100.fragment.DashboardFragment
import com.evvelor.lib.pc100.fragment.HistoryFragment
import com.evvelor.lib.pc100.fragment.SettingsFragment
import com.evvelor.lib.pc100.objs.PcBpResult
import com.evvelor.lib.pc100.objs.PcDeviceInfo
import com.evvelor.lib.pc100.objs.realm.PcRecordDao

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : AppCompatActivity() {

    /**
     * Reply Messenger handed to the service on registration. Its handler is created along with the
     * activity on the main thread, so service messages are handled there.
     */
    private val mClient = Messenger(clientHandle())
    private var mService: Messenger? = null
    private var isBind = false

    lateinit var mHandler: Handler
    /**
     * Registers the client Messenger as soon as the binding completes; isBind gates the commands
     * sent by getInfo and startBp.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBind = false
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    var navItemClick: Boolean = false

    private var previousMenu: MenuItem? = null

    lateinit var navView: BottomNavigationView
    lateinit var viewPager: MyViewPager
    lateinit var historyFragment: HistoryFragment
    lateinit var dashboardFragment: DashboardFragment
    lateinit var settingsFragment: SettingsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pc_activity_main)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Created before EventBus registration because sticky events delivered on register post
        // work to it; historyFragment also receives it in setNav.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // 232 shows the loading dialog, 233 shares the exported report, anything else dismisses it
                when (msg.what) {
                    232 -> {
                        loadingDialogShow()
                    }
                    233 -> {
                        loadingDialogDismiss()
                        var fileUri = msg.obj as Uri
                        shareUri(fileUri)
                    }
                    else -> loadingDialogDismiss()
                }
            }
        }
        EventBus.getDefault().register(this)

        bindService()

        setData()
        setNav()
        onBTStateChanged()

    }


    /**
     * Picks the current device in one of three ways. A live connection builds a device from
     * GlobalData.bluetooth and saves it to Realm; otherwise a known GlobalData.deviceName is
     * looked up in Realm; otherwise the name last saved in preferences is looked up. Whatever
     * results, possibly null, is written back to the preferences.
     */
    private fun setData() {
        if (null != GlobalData.bluetooth && GlobalData.isConnected) {
            val newDevice = OxySmartDevice(GlobalData.bluetooth!!)
            if (GlobalData.bluetooth!!.model == 17) {
                // For model 17 the serial is the name with its "PC-100:" prefix removed, so
                // "PC-100:1234" becomes "1234".
                newDevice.sn = newDevice.name.replace("PC-100:", "")
            }
            GlobalData.device = newDevice
            OxySmartApplication.oxySmartRealm.executeTransaction { realm ->
                realm.copyToRealmOrUpdate(
                    newDevice
                )
            }
            var name = ""
            // A device without a name leaves GlobalData.deviceName as an empty string rather than
            // null.
            if (!TextUtils.isEmpty(newDevice.name)) {
                name = newDevice.name
            }
            GlobalData.deviceName = name
        } else if (GlobalData.deviceName != null) {
            GlobalData.device = OxySmartApplication.oxySmartRealm
                .where(OxySmartDevice::class.java)
                .equalTo("name", GlobalData.deviceName).findFirst()
        } else {
            val currentDeviceName = BasePrefUtils.readStrPreferences(
                applicationContext,
                "current_oxysmart_device"
            )
            GlobalData.device = OxySmartApplication.oxySmartRealm
                .where(OxySmartDevice::class.java)
                .equalTo("name", currentDeviceName).findFirst()
            GlobalData.deviceName = GlobalData.device?.name
        }
        BasePrefUtils.savePreferences(
            applicationContext,
            "current_oxysmart_device",
            GlobalData.device?.name
        )

        BasePrefUtils.savePreferences(
            applicationContext,
            "current_device_name",
            GlobalData.device?.name
        )
        BasePrefUtils.saveDefaultDeviceName(
            applicationContext,
            GlobalData.device?.name,
            GlobalData.device?.branchCode
        )
    }

    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)
        historyFragment = HistoryFragment.newInstance()
        historyFragment.setHandler(mHandler)
        dashboardFragment = DashboardFragment.newInstance()
        settingsFragment = SettingsFragment.newInstance()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the bottom navigation in step with swipes by unchecking the previous item and
            // checking the page's item. On the first swipe there is no previous item, so item 0 is
            // checked before the target.
            override fun onPageSelected(position: Int) {
                if (previousMenu != null) {
                    if (previousMenu != null) {
                        previousMenu!!.isChecked = false
                    }
                } else {
                    navView.menu.getItem(0)
                        .isChecked = true
                }
                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)
            }
        })

        // The pages are fixed instances, and positions outside 0..2 fall back to the dashboard.
        // Only the visible fragment is resumed.
        viewPager.adapter =
            object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    when (position) {
                        0 -> return historyFragment
                        1 -> return dashboardFragment
                        2 -> return settingsFragment
                        else -> return dashboardFragment
                    }
                }

                override fun getCount(): Int {
                    return 3
                }
            }

        // Reselecting the current item returns false and changes nothing. previousMenu is shared
        // with the page listener, so taps and swipes agree on which item is current.
        navView.setOnNavigationItemSelectedListener { item ->
            if (previousMenu == item) {
                false
            } else {
                previousMenu = item
                navItemClick = true
                when (item.itemId) {
                    R.id.navigation_history -> {
                        viewPager.currentItem = 0
                        true
                    }
                    R.id.navigation_dashboard -> {
                        viewPager.currentItem = 1
                        historyFragment.updateRecordMenuState()
                        true
                    }
                    R.id.navigation_settings -> {
                        viewPager.currentItem = 2
                        historyFragment.updateRecordMenuState()
                        true
                    }
                    else -> false
                }
            }
        }
        // Starts on the dashboard. With a limit of 3, all three pages are kept alive instead of
        // being destroyed when off screen.
        viewPager.currentItem = 1
        viewPager.offscreenPageLimit = 3
        if (::dashboardFragment.isInitialized) {
            dashboardFragment.setLatestMeasureInfo()
        }
    }

    /**
     * Passes the connection state to the fragments. When connected it requests device info and
     * arms the countdown; otherwise it stops the countdown.
     */
    private fun onBTStateChanged() {
        if (::dashboardFragment.isInitialized) {
            dashboardFragment.onBTStateChanged()
        }
        if (::settingsFragment.isInitialized) {
            settingsFragment.onBTStateChanged()
        }
        if (GlobalData.isConnected) {
            getInfo()
            setAutoTimer()
        } else {
            cancelTimer()
        }
    }


    /**
     * isBind becomes true only in onServiceConnected or on message 98, so this avoids a second
     * bind once one has completed.
     */
    private fun bindService() {
        if (!isBind) {
            bindService(
                Intent(applicationContext, KtBleService::class.java),
                connection, Context.BIND_AUTO_CREATE
            )
        }
    }

    private fun unbindService() {
        if (isBind) {
            unbindService(connection)
        }
    }

    /**
     * Runs on a background thread, so every view or fragment update below is posted to mHandler.
     * Branches are tried in order and only the first match runs; the token checks read the
     * response token, and the others read the message type that BleCmd.getMsgType extracts for
     * model 17.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onPcEvent(pcEvent: PcEvent) {
        var resMsg: Response.PcBleResponse = pcEvent.response
        when {
            resMsg.token.toInt() == 83 -> {
                var spo2Param = Spo2Param(resMsg.bytes)
                // A record is scheduled only on the first positive reading after a zero, and only
                // while needRecordSpo2 is set. Clearing the flag allows one record per arming; the
                // record is created 5 s later and then refreshes the history list and dashboard.
                if (PcData.spo2 == 0 && spo2Param.spo2 > 0) {
                    if (PcData.needRecordSpo2 == true) {
                        mHandler.postDelayed({
                            PcRecordDao.createSpo2Record(mHandler) {
                                if (::historyFragment.isInitialized) {
                                    historyFragment.refreshList()
                                }
                                if (::dashboardFragment.isInitialized) {
                                    dashboardFragment.setLatestMeasureInfo()
                                }
                            }
                        }, 5000)
                        PcData.needRecordSpo2 = false
                    }
                }
                if (spo2Param.spo2 > 0) {
                    // Taken from the current sample, so these hold the latest positive reading.
                    PcData.latestSpo2 = spo2Param.spo2.toInt()
                    PcData.latestSpo2Pr = spo2Param.pr.toInt()
                    PcData.latestSpO2Date = Date()
                }
                PcData.spo2 = spo2Param.spo2.toInt()
                PcData.spo2Pr = spo2Param.pr.toInt()
                if (PcData.spo2 == 0) {
                    Log.d("PC100_HomeActivity", "TOKEN_SPO2_RT_DATA PcData.spo2 == " + PcData.spo2)
                }

            }
            // Zeroes the live readings and re-arms recording unless the dashboard is showing a
            // result, so the next zero-to-positive change in the first branch records again.
            BleCmd.getMsgType(17, resMsg.bytes) == 0x25 -> {
                PcData.spo2 = 0
                PcData.spo2Pr = 0
                if (::dashboardFragment.isInitialized && !dashboardFragment.needShowResult) {
                    PcData.needRecordSpo2 = true
                    Log.d("PC100_HomeActivity", "CMD_TYPE_SPO2_FINGER_OUT PcData.spo2 == " + PcData.spo2)
                }
            }
            BleCmd.getMsgType(17, resMsg.bytes) == 0x13 -> {
                //获取测量结果
                if (resMsg.type == 1.toByte()) {
                    var pcBpResult = PcBpResult(resMsg.bytes)
                    PcData.sys = pcBpResult.sys
                    PcData.dia = pcBpResult.dia
                    PcData.pr = pcBpResult.bmp

                    mHandler.post {
                        PcRecordDao.createRecord(mHandler) {
                            if (::historyFragment.isInitialized) {
                                historyFragment.refreshList()
                            }
                            if (::dashboardFragment.isInitialized) {
                                dashboardFragment.setLatestMeasureInfo()
                            }
                        }
                    }

                    mHandler.postDelayed({
                        setAutoTimer()
                    }, 10 * 1000)

                } else if (resMsg.type == 2.toByte()) {
                    PcData.sys = 0
                    PcData.dia = 0
                    PcData.pr = 0
                    mHandler.post {
                        if (::dashboardFragment.isInitialized) {
                            dashboardFragment.setLatestMeasureInfo()
                        }
                    }
                    mHandler.postDelayed({
                        setAutoTimer()
                    }, 10 * 1000)
                }
            }
            // Stops any countdown and, if another page is showing, switches to the dashboard with
            // animation.
            BleCmd.getMsgType(17, resMsg.bytes) == 0x11 -> {
                mHandler.post {
                    showToast(getString(R.string.pc_bp_already_start_toast))
                    cancelTimer()
                    if (viewPager.getCurrentItem() != 1) {
                        viewPager.setCurrentItem(1, true)
                    }
                }

            }
            // Cancels the countdown only while one is running, that is, while currentCountDownTime
            // is above zero.
            resMsg.token.toInt() == 66 -> {
                mHandler.post {
                    if (PcData.currentCountDownTime > 0) {
                        cancelTimer()
                    }
                }
            }
            BleCmd.getMsgType(17, resMsg.bytes) == 0x12 -> {
                //测量完毕
                mHandler.post {
                    if (::dashboardFragment.isInitialized) {
                        dashboardFragment.setLatestMeasureInfo()
                    }
                }

                mHandler.postDelayed({
                    setAutoTimer()
                }, 10 * 1000)
            }
            BleCmd.getMsgType(17, resMsg.bytes) == 0x02 -> {
                val deviceInfo = PcDeviceInfo(resMsg.bytes)
                if (GlobalData.device != null) {
                    val currentDevice = GlobalData.device
                    // Version fields are changed and saved inside a Realm transaction posted to
                    // the main thread.
                    GlobalData.device = currentDevice
                    if (::mHandler.isInitialized) {
                        mHandler.post {
                            OxySmartApplication.oxySmartRealm.executeTransaction { realm ->
                                currentDevice!!.hwV = deviceInfo.getHwVer()
                                currentDevice.fmV = deviceInfo.getSwVer()
                                realm.copyToRealmOrUpdate(
                                    currentDevice
                                )
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Sticky, so the last interval chosen in IntervalSettingsActivity is delivered again on every
     * registration and reapplied. The position is saved under the preference that setAutoTimer
     * reads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPcTimeSetterEvent(pcTimeSetterEvent: PcTimeSetterEvent) {
        BasePrefUtils.savePreferences(
            applicationContext,
            "CURRENT_PC_MEASURE_INTERVAL",
            pcTimeSetterEvent.position
        )
        if (GlobalData.isConnected) {
            setAutoTimer()
        } else {
            cancelTimer()
        }
    }

    /**
     * Maps the stored interval to seconds: 1 → 300, 2 → 600, 3 → 1800; 0 or any other value
     * cancels the countdown. The isDestroyed check matters because this is also reached from
     * callbacks delayed by 10 s.
     */
    private fun setAutoTimer() {
        if (isDestroyed) return
        val interval = BasePrefUtils.readIntPreferences(
            applicationContext,
            "CURRENT_PC_MEASURE_INTERVAL"
        )
        var time: Int
        when (interval) {
            1 -> {
                time = 5 * 60
            }
            2 -> {
                time = 10 * 60
            }
            3 -> {
                time = 30 * 60
            }
            else -> {
                time = 0
            }
        }
        if (time > 0) {
            startTimer(time)
        } else {
            cancelTimer()
        }
    }

    lateinit var loadingDialog: Dialog
    lateinit var iv_indicator: ImageView
    /**
     * Builds a new non-cancelable dialog and starts its frame animation on every call;
     * loadingDialogDismiss closes only the most recent one.
     */
    private fun loadingDialogShow() {
        loadingDialog = Dialog(this@HomeActivity, R.style.OxySmCustomDialogTheme)

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.pc_dialog_loading)
        iv_indicator =
            loadingDialog.findViewById<View>(R.id.iv_dialog_loading_indicator) as ImageView
        val loadingAnimation = iv_indicator.background as AnimationDrawable
        loadingAnimation.start()
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    /**
     * Does nothing if no dialog has been created yet or the current one is already hidden.
     */
    private fun loadingDialogDismiss() {
        if (::loadingDialog.isInitialized && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Offers the report image to apps that accept ACTION_SEND with image/jpeg and grants them read
     * access to the URI. If no app resolves, no chooser is shown.
     */
    private fun shareUri(fileUri: Uri) {
        val shareIntent: Intent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PC100 Report")
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.flags = 0x10000000
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val manager: PackageManager = packageManager
        val infos: List<ResolveInfo> =
            manager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

        if (infos.size > 0) {
            val share = Intent.createChooser(shareIntent, "PC100 Report")
            startActivity(share)
        }
    }

    lateinit var dialog: DialogHelper<View>

    /**
     * Asks for confirmation before deleting record e.id. Confirm passes the id to historyFragment;
     * cancel just closes, and the dialog is cancelable.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteActionEvent(e: DeleteActionEvent) {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.oxys_dialog_del_rec)
        dialog.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) { view: View? ->
                dialog.closeDialog()
            }
        dialog.addListener(R.id.tv_del_rec_btn_confirm) { view: View? ->
            deleteRec(e.id)
            dialog.closeDialog()
        }
        dialog.show(this.supportFragmentManager, "PiClickDialog")
    }

    private fun deleteRec(id: Long) {
        historyFragment.deleteRec(id)
    }

    /**
     * Tears down the timer, the EventBus subscription, the binding and the service itself, and
     * clears the shared connection flags in GlobalData.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        unbindService()
        KtBleService.stopService(applicationContext)
        GlobalData.isConnected = false
        GlobalData.isConnecting = false
    }

    /**
     * Delay in ms before each disconnect or reconnect command. Each code 400 adds 2000 and wraps
     * to 5000 once above 15000: 1000, 3000, …, 15000, then 17000 becomes 5000.
     */
    var reconnectingTime: Long = 1000

    inner class clientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // connection state reported by the BLE service, carried in arg1
                1 -> {
                    when (msg.arg1) {
                        200 -> {
                            Log.d("PC100_HomeActivity", "Connected")
                            GlobalData.isConnecting = false
                            onBTStateChanged()
                        }
                        // The fragments are updated first, and isConnecting is then cleared so
                        // reconnect isn't stopped by its own guard.
                        203 -> {
                            Log.d("PC100_HomeActivity", "Disconnected")
                            onBTStateChanged()
                            GlobalData.isConnecting = false
                            reconnect()
                        }
                        // Timeout, code 400 and errors all clear isConnecting and send a delayed
                        // disconnect command; only 400 lengthens the delay.
                        300 -> {
                            Log.d("PC100_HomeActivity", "Connect timeout")
                            GlobalData.isConnecting = false
                            disconnect()
                        }
                        400 -> {
                            GlobalData.isConnecting = false
                            disconnect()
                            reconnectingTime += 2000
                            if (reconnectingTime > 15000) {
                                reconnectingTime = 5000
                            }
                        }
                        500 -> {
                            Log.d("PC100_HomeActivity", "Connect error")
                            GlobalData.isConnecting = false
                            disconnect()
                        }
                    }
                }
                // 99 and 98 report the service's binding state: 99 drops the stored Messenger, and
                // 98 marks the service bound and requests device info.
                99 -> {
                    isBind = false
                    mService = null
                }
                98 -> {
                    isBind = true
                    getInfo()
                }
            }
        }
    }

    private var isOnKeyBacking = false
    private var mBackToast: Toast? = null

    /**
     * isConnecting blocks a second command while one is pending. The command is sent on
     * GlobalScope after reconnectingTime, and the next connection-state message in clientHandle
     * clears the flag again.
     */
    private fun disconnect() {
        if (GlobalData.isConnecting) return
        GlobalData.isConnecting = true
        GlobalScope.launch {
            delay(reconnectingTime)
            BleMsgUtils.sendMsg(mClient, mService!!, 2)
        }
    }

    /**
     * Skips when already connected or when a command is pending; otherwise it asks the service,
     * after reconnectingTime, to connect to GlobalData.bluetooth.
     */
    private fun reconnect() {
        if (GlobalData.isConnected) return
        if (GlobalData.isConnecting) return
        GlobalData.isConnecting = true
        GlobalScope.launch {
            delay(reconnectingTime)
            BleMsgUtils.sendMsg(
                mClient,
                mService!!,
                1,
                GlobalData.bluetooth!!
            )
        }
    }

    /**
     * Both senders do nothing unless the service is bound and a device is connected, so a
     * countdown that reaches zero while disconnected starts nothing.
     */
    private fun getInfo() {
        if (isBind) {
            if (GlobalData.isConnected) {
                BleMsgUtils.sendMsg(mClient, mService!!, 100, 2, false)
            }
        }
    }

    private fun startBp() {
        if (isBind) {
            if (GlobalData.isConnected) {
                BleMsgUtils.sendMsg(mClient, mService!!, 100, 0x11, false)
            }
        }
    }

    private fun showToast(content: String, gravity: Int = Gravity.CENTER) {
        val toast: Toast = Toast.makeText(applicationContext, content, Toast.LENGTH_SHORT)
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }

    /**
     * Back is consumed by backPressed: a first press only shows a toast, and a second press within
     * 2 s exits the process.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed()
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun backPressed(): Boolean {
        return if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable)
            mBackToast?.cancel()
            exitApp()
            true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) {
                mBackToast = Toast.makeText(
                    applicationContext,
                    R.string.oxys_tip_double_click_exit,
                    Toast.LENGTH_SHORT
                )
            }
            mBackToast!!.show()
            // After 2000 ms onBackTimeRunnable clears the flag, so a later press counts as a first
            // press again.
            mHandler.postDelayed(onBackTimeRunnable, 2000)
            false
        }
    }

    /**
     * Repeats the teardown from onDestroy before System.exit ends the whole process, since no
     * lifecycle callbacks run after that.
     */
    private fun exitApp() {
        EventBus.getDefault().unregister(this)
        unbindService()
        KtBleService.stopService(applicationContext)
        GlobalData.isConnected = false
        GlobalData.isConnecting = false
        System.exit(0)
    }

    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        mBackToast?.cancel()
    }

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Replaces any running countdown. Ticks come every 1000 ms starting at once, and the first
     * tick already decrements, so 300 reaches zero after 299 s; then startBp runs and the timer
     * stops. Ticks run on the Timer's own thread, not the main thread.
     */
    private fun startTimer(time: Int) {
        timer?.cancel()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                PcData.currentCountDownTime--
                if (::dashboardFragment.isInitialized) {
                    dashboardFragment.updateBpCountDown()
                }
                Log.d("PC100_HomeActivity", "PcData.currentCountDownTime = " + PcData.currentCountDownTime)
                if (PcData.currentCountDownTime == 0) {
                    startBp()
                    cancelTimer()
                }
            }
        }
        PcData.currentCountDownTime = time
        timer!!.schedule(timerTask!!, 0, 1000)
    }

    /**
     * Stops the timer and zeroes the shared countdown, which the token 66 branch checks to tell
     * whether a countdown is running.
     */
    private fun cancelTimer() {
        timer?.cancel()
        PcData.currentCountDownTime = 0
        if (::dashboardFragment.isInitialized) {
            dashboardFragment.updateBpCountDown()
        }
    }
}

const val TAG = "PC100_HomeActivity"

/*
 * Hosts a two-page pager (history and settings) whose pages stay in sync with a bottom navigation
 * bar. It also drives the temperature device over a Messenger link to KtBleService. Connection
 * status replies from the service arrive in ClientHandle, which refreshes state or schedules a
 * delayed reconnect or disconnect, using GlobalData.isConnecting as a single pending-action flag.
 * Device responses arrive as sticky AojEvents on a background thread and move through a command
 * chain: -59 stores the device version and sends -46; -62 either fetches records (-45) or wipes
 * (-44); -61 records pile up until an empty response triggers a batch save and a wipe. Shared
 * progress lives in GlobalData and AojData.
 */
package com.evvelor.lib.aoj20a.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.aoj20a.data.AojData
import com.evvelor.lib.aoj20a.eventbus.AojEvent
import com.evvelor.lib.aoj20a.fragment.HistoryFragment
import com.evvelor.lib.aoj20a.fragment.SettingsFragment
import com.evvelor.lib.aoj20a.objs.AojDeviceState
import com.evvelor.lib.aoj20a.objs.AojTempParam
import com.evvelor.lib.aoj20a.objs.AojTempRecord
import com.evvelor.lib.aoj20a.objs.realm.AojTempDao
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.ble.BleMsgUtils
import com.evvelor.lib.oxysmart.ble.KtBleService
import com.evvelor.lib.oxysmart.ble.objs.Response
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.dialog.DialogHelper
import com.evvelor.lib.oxysmart.eventbus.DeleteActionEvent
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.oxysmart.widget.MyViewPager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.system.exitProcess

class HomeActivity : AppCompatActivity() {

    /**
     * Messenger for the bound service; set on bind and cleared when the service reports what=99,
     * and requests only go through it while isBind is true.
     */
    private var mService: Messenger? = null
    lateinit var mHandler: Handler
    lateinit var viewPager: MyViewPager

    lateinit var navView: BottomNavigationView
    /**
     * Last checked menu item; used both to uncheck it on page change and to ignore reselecting the
     * same item.
     */
    private var previousMenu: MenuItem? = null

    private var isBind: Boolean = false

    lateinit var historyFragment: HistoryFragment
    lateinit var settingsFragment: SettingsFragment

    private var mBackToast: Toast? = null
    /**
     * True during the 2-second window after a first back press.
     */
    private var isOnKeyBacking: Boolean = false
    var isAppExit: Boolean = false

    var navItemClick = false
    /**
     * Passed as reply-to in every sendMsg and register call, so service replies land in
     * ClientHandle.handleMessage.
     */
    private val mClient = Messenger(ClientHandle())

    /**
     * Delay before a scheduled reconnect or disconnect; each Busy reply adds 2000 ms, e.g.
     * 1000→3000→…→15000 stays, next 17000 exceeds 15000 and resets to 5000.
     */
    var reconnectingTime = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.aoj_activity_main)
        //不自动关屏幕
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // Created before registering with EventBus because a pending sticky AojEvent is delivered
        // at registration and its handler posts to mHandler.
        this.mHandler = Handler(Looper.getMainLooper())
        EventBus.getDefault().register(this)
        // Binding is asynchronous; isBind stays false until onServiceConnected, so request helpers
        // called earlier send nothing.
        bindService()

        setData()
        setNav()

    }

    /**
     * Resolves the current device: when connected it builds one from GlobalData.bluetooth and
     * upserts it into Realm; otherwise it looks it up by GlobalData.deviceName or the saved
     * preference name. If no match is found, null names are written to all three preferences.
     */
    private fun setData() {
        if (GlobalData.bluetooth != null && GlobalData.isConnected) {
            val device = OxySmartDevice(GlobalData.bluetooth!!)
            GlobalData.device = device
            OxySmartApplication.oxySmartRealm.executeTransaction { realm ->
                realm.copyToRealmOrUpdate(device)
            }
            GlobalData.deviceName = device.name
        } else {
            if (GlobalData.deviceName != null) {
                GlobalData.device = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java)
                    .equalTo("name", GlobalData.deviceName).findFirst()
            } else {
                val deviceName = BasePrefUtils.readStrPreferences(applicationContext, "current_oxysmart_device")
                GlobalData.device = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java)
                    .equalTo("name", deviceName).findFirst()
                GlobalData.deviceName = GlobalData.device?.name
            }
        }

        BasePrefUtils.savePreferences(applicationContext, "current_oxysmart_device", GlobalData.device?.name)
        BasePrefUtils.savePreferences(applicationContext, "current_device_name", GlobalData.device?.name)
        BasePrefUtils.saveDefaultDeviceName(
            applicationContext, GlobalData.device?.name,
            GlobalData.device?.branchCode
        )
    }

    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)

        historyFragment = HistoryFragment.newInstance()
        settingsFragment = SettingsFragment.newInstance()

        // onPageChangeListener
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the nav bar in sync when the user swipes; on the very first selection item 0
            // is checked before the page's own item, and page index equals menu index.
            override fun onPageSelected(position: Int) {
                if (previousMenu != null) {
                    previousMenu?.isChecked = false
                } else {
                    navView.menu.getItem(0).isChecked = true
                }
                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)
            }
        })

        // adapter
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return 2
            }

            // Returns the instances created in setNav; any position past 1 falls back to the
            // history page.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> historyFragment
                    1 -> settingsFragment
                    else -> historyFragment
                }
            }
        }

        //click nav menu
        navView.setOnNavigationItemSelectedListener {
            // Returning false for the already-selected item skips paging and leaves the selection
            // unchanged.
            if (previousMenu == it) {
                return@setOnNavigationItemSelectedListener false
            }
            previousMenu = it
            navItemClick = true
            when (it.itemId) {
                R.id.navigation_history -> {
                    viewPager.setCurrentItem(0)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_settings -> {
                    viewPager.setCurrentItem(1)
                    historyFragment.updateRecordMenuState()
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }

        viewPager.setCurrentItem(0)
        // A limit of 2 keeps both pages alive offscreen.
        viewPager.offscreenPageLimit = 2

    }

    private fun onBTStateChanged() {
        // Status messages can arrive before setNav has created the fragment, hence the
        // initialization check.
        if (this::settingsFragment.isInitialized) {
            settingsFragment.onBTStateChanged()
        }
        getUpdate()

    }

    /**
     * When disconnected, needWaitHistory is set so a later -63 parameter save does not wipe
     * records before history has been fetched.
     */
    private fun getUpdate() {
        if (GlobalData.isConnected) {
            getInfo()
        } else {
            AojData.needWaitHistory = true
        }
    }

    /**
     * Each request helper sends message type 100 with its own command byte and is silently dropped
     * unless bound and connected.
     */
    private fun syncTime() {
        if (isBind && GlobalData.isConnected) {
            BleMsgUtils.sendMsg(mClient, mService!!, 100, -46, false)
        }
    }

    private fun getTempRecord() {
        if (isBind && GlobalData.isConnected) {
            BleMsgUtils.sendMsg(mClient, mService!!, 100, -45, false)
        }
    }

    private fun wipeTempRecord() {
        if (isBind && GlobalData.isConnected) {
            BleMsgUtils.sendMsg(mClient, mService!!, 100, -44, false)
        }
    }

    private fun getInfo() {
        if (isBind && GlobalData.isConnected) {
            BleMsgUtils.sendMsg(mClient, mService!!, 100, -43, false)
        }
    }

    private fun bindService() {
        if (!isBind) {
            bindService(
                Intent(
                    applicationContext,
                    KtBleService::class.java
                ), connection, Context.BIND_AUTO_CREATE
            )
        }
    }

    private fun unbindService() {
        if (isBind) {
            unbindService(connection)
        }
    }

    private val connection = object : ServiceConnection {
        // Registering mClient lets the service route status and response messages back to this
        // activity.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true

            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            isBind = false
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    /**
     * The no-argument Handler binds to the thread that creates it, which is the main thread during
     * activity construction.
     */
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val what = msg.what
            val arg1 = msg.arg1

            when (what) {
                // Connection status codes, as labelled by the log lines.
                1 -> when (arg1) {
                    200 -> {
                        Log.d("AOJ20A_HomeActivity", "Connected")
                        GlobalData.isConnecting = false
                        onBTStateChanged()
                    }
                    203 -> {
                        Log.d("AOJ20A_HomeActivity", "Disconnected")
                        onBTStateChanged()
                        // Must be cleared before reconnect(), which returns early while
                        // isConnecting is true.
                        GlobalData.isConnecting = false
                        reconnect()
                    }
                    400 -> {
                        Log.d("AOJ20A_HomeActivity", "Busy")
                        GlobalData.isConnecting = false
                        disconnect()

                        // Backoff only grows on Busy; timeout and error reuse the current delay.
                        reconnectingTime += 2000L
                        if (reconnectingTime > 15000L) reconnectingTime = 5000L
                    }
                    300 -> {
                        Log.d("AOJ20A_HomeActivity", "Connect timeout")
                        GlobalData.isConnecting = false
                        disconnect()
                    }
                    500 -> {
                        Log.d("AOJ20A_HomeActivity", "Connect error")
                        GlobalData.isConnecting = false
                        disconnect()
                    }
                }
                // 98 re-marks the binding and refreshes, which sends the info request if
                // connected; 99 drops the service reference.
                98 -> {
                    isBind = true
                    onBTStateChanged()
                }
                99 -> {
                    isBind = false
                    mService = null
                }
            }
        }
    }

    //断开连接超时
    private fun disconnect() {
        // isConnecting acts as a lock, so only one delayed action is pending; it is cleared again
        // when the next status reply arrives.
        if (GlobalData.isConnecting) return
        GlobalData.isConnecting = true
        // After reconnectingTime, sends what=2 to the service.
        GlobalScope.launch {
            kotlinx.coroutines.delay(reconnectingTime)
            BleMsgUtils.sendMsg(mClient, mService!!, 2)
        }
    }

    //重新连接
    private fun reconnect() {
        // Skips when already connected or when a delayed action is pending.
        if (GlobalData.isConnected) return
        if (GlobalData.isConnecting) return
        //延迟后再连接
        GlobalData.isConnecting = true
        GlobalScope.launch {
            kotlinx.coroutines.delay(reconnectingTime)
            val device = GlobalData.bluetooth
            // If GlobalData.bluetooth is null, nothing is sent and isConnecting stays true.
            device?.let {
                BleMsgUtils.sendMsg(mClient, mService!!, 1, it)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed()
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * A first press shows the toast and opens a 2-second window; a second press within it cancels
     * the timer and toast and exits, guarded by isAppExit so it runs once.
     */
    private fun backPressed(): Boolean {
        if (isOnKeyBacking) {
            //移除Handler
            mHandler.removeCallbacks(onBackTimeRunnable)
            if (mBackToast != null) {
                mBackToast!!.cancel()
            }
            if (!isAppExit) {
                exitApp()
                isAppExit = true
            }
            return true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) {
                mBackToast =
                    Toast.makeText(
                        applicationContext,
                        R.string.oxys_tip_double_click_exit,
                        Toast.LENGTH_SHORT
                    )
            }
            mBackToast!!.show()
            mHandler.postDelayed(onBackTimeRunnable, 2000)
        }
        return false
    }

    /**
     * Closes the double-press window after 2000 ms.
     */
    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        if (mBackToast != null) {
            mBackToast!!.cancel()
        }
    }

    /**
     * Same teardown as onDestroy, then ends the process with status 0.
     */
    private fun exitApp() {
        EventBus.getDefault().unregister(this)
        unbindService()
        KtBleService.stopService(applicationContext)
        GlobalData.isConnected = false
        GlobalData.isConnecting = false
        exitProcess(0)
    }

    /**
     * Collects -61 records until the empty terminating response; filled on the background thread
     * and cleared in the main-thread save callback.
     */
    val historyList: MutableList<AojTempRecord> = ArrayList()

    lateinit var tmpResp: Response.Aoj20aResponse
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onAojEvent(event: AojEvent) {
        val response = event.response

        // Skips a response equal to the previous one, such as a sticky redelivery.
        if (this::tmpResp.isInitialized && tmpResp == response) return
        tmpResp = response
        if (response.cmd.toInt() == -63) {
            val params = AojTempParam(response.bytes)
            mHandler.post {
                // After the parameter is saved, the wipe is sent only if no history fetch is
                // pending.
                AojTempDao.create(params, mHandler) {
                    if (!AojData.needWaitHistory) wipeTempRecord()
                }
            }
        } else if (response.cmd.toInt() == -61) {
            if (response.length > 0) {
                val record = AojTempRecord(response.bytes)
                // A record is kept only if it is valid, not already listed (by equals) and a
                // device version above 0 is known.
                if (!record.isInvalid() && !historyList.contains(record) && AojData.currentTempDeviceVersion > 0) {
                    historyList.add(record)
                }
            } else {
                if (historyList.size > 1) {
                    // Newest first by num, e.g. nums 3, 7, 5 become 7, 5, 3.
                    historyList.sortByDescending { it.num }
                }
                mHandler.post {
                    // Only after the batch is saved are the list cleared, the wipe sent and the
                    // wait flag released.
                    AojTempDao.createBatch(historyList, mHandler) {
                        this.historyList.clear()
                        wipeTempRecord()
                        AojData.needWaitHistory = false
                    }
                }
            }
        } else if (response.cmd.toInt() == -59) {
            val deviceState = AojDeviceState(response.bytes)
            // The version gates record collection in the -61 and -62 branches.
            AojData.currentTempDeviceVersion = deviceState.version
            syncTime()
        } else if (response.cmd.toInt() == -62) {
            // With no known version, no history is expected, so the wait flag is released and the
            // device is wiped directly.
            if (AojData.currentTempDeviceVersion > 0) {
                getTempRecord()
            } else {
                AojData.needWaitHistory = false
                mHandler.post {
                    wipeTempRecord()
                }
            }
        }
    }

    lateinit var dialog: DialogHelper<View>

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteActionEvent(event: DeleteActionEvent) {
        // Removed first so the delete dialog is not shown again on the next registration.
        EventBus.getDefault().removeStickyEvent(event)
        dialog =
            DialogHelper.newInstance(applicationContext, R.layout.oxys_dialog_del_rec)
        dialog.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) { dialog.closeDialog() }
        dialog.addListener(R.id.tv_del_rec_btn_confirm) {
            deleteRec(event.id)
            dialog.closeDialog()
        }
        // Confirming deletes through historyFragment; cancelling only closes the dialog.
        dialog.show(supportFragmentManager, "PiClickDialog")
    }

    private fun deleteRec(id: Long) {
        historyFragment.deleteRec(id)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unbindService()
        KtBleService.stopService(applicationContext)
        GlobalData.isConnected = false
        GlobalData.isConnecting = false
    }
}

const val TAG = "AOJ20A_HomeActivity"

/*
 * Hosts the blood-pressure monitor's main screen: a three-page pager (history, dashboard,
 * settings) driven by a bottom navigation bar, plus PDF and CSV report export and record-delete
 * dialogs. It binds to KtBleService and talks to it through a pair of Messengers: requests go out
 * through BleMsgUtils, and replies come back to ClientHandle, which updates the shared BleData
 * connection flags and notifies the fragments. Once the service confirms registration while a
 * device is connected, a one-second polling task asks for the device state. Each state reply goes
 * through setPageNav, which can switch pages or start a memory download. The downloaded records
 * arrive as EventBus events on a background thread and are posted to the main handler before they
 * are written to Realm. BpmConstant's current and previous device state, BleData's flags and the
 * two per-user download-end flags are the state that these paths share.
 */
package com.evvelor.bpm.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PersistableBundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BpmData
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.bp.data.Constant
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.csv.EasyCsv
import com.evvelor.bp.csv.FileCallback
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.event.DeleteActionEvent
import com.evvelor.bp.provider.BpProvider
import com.evvelor.bp.utils.ReportUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.MyViewPager
import com.evvelor.bpm.data.BpmCmd
import com.evvelor.bpm.data.BpmConstant
import com.evvelor.bpm.data.GlobalData
import com.evvelor.bpm.element.BpmChartItem
import com.evvelor.bpm.event.BackHelperEvent
import com.evvelor.bpm.event.BpmClickEvent
import com.evvelor.bpm.event.BpmCmdEvent
import com.evvelor.bpm.fragment.DashboardFragment
import com.evvelor.bpm.fragment.HistoryFragment
import com.evvelor.bpm.fragment.SettingsFragment
import com.evvelor.bpm.utils.blur
import com.evvelor.bpm.widget.BpmChartView
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleCmd
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.util.bytesToHex
import com.evvelor.ktble.util.getHexUppercase

import io.realm.Realm
import io.realm.Sort

import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.text.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

import java.time.Duration
import java.time.ZoneId

class HomeActivity : AppCompatActivity() {

    /**
     * Main-looper handler. It handles message 1012 (PDF ready), runs the polling task, runs the
     * delayed dismiss of the download dialog, and receives Realm writes posted from the background
     * event handler.
     */
    lateinit var mHandler: Handler
    /**
     * Messenger to the bound service. It is set in onServiceConnected and cleared on the
     * unregister reply (99); the many `mService!!` calls rely on isBind being true only while it
     * is set.
     */
    private var mService: Messenger? = null
    /**
     * Reply channel handed to the service at registration, so every service reply is delivered to
     * ClientHandle.
     */
    private val mClient = Messenger(ClientHandle())
    /**
     * True once onServiceConnected runs or the register reply (98) arrives; false after reply 99
     * or onServiceDisconnected. Most requests to the service are sent only while it is true.
     */
    private var isBind = false
    /**
     * Non-null only while a background countdown is running, so startTimer never creates a second
     * one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * True between onResume/onRestoreInstanceState and onPause/onSaveInstanceState.
     */
    private var isActivityShow = false
    /**
     * Set to true whenever a bottom-navigation item other than the current one is chosen.
     */
    var navItemClick: Boolean = false
    /**
     * Last checked navigation item. It is used to uncheck the old item when the page changes and
     * to ignore a tap on the item already selected.
     */
    private var previousMenu: MenuItem? = null

    lateinit var mContext: Context

    lateinit var viewPager: MyViewPager
    lateinit var navView: BottomNavigationView
    lateinit var historyFragment: HistoryFragment
    lateinit var dashboardFragment: DashboardFragment
    lateinit var settingsFragment: SettingsFragment

    lateinit var loadingDialog: Dialog
    lateinit var memDialog: Dialog
    lateinit var blurBg: Bitmap
    private lateinit var deleteRecordDialog: DialogHelper<View>
    private lateinit var bpShareDialog: DialogHelper<View>
    lateinit var downloadDialog: Dialog
    /**
     * Starts from the "currentBpmPage" extra and is updated only by setCurrentPage when the page
     * really changes.
     */
    private var currentPageNum = 0
    /**
     * Holds 1 (dragging) while the user drags the pager; every other scroll state is stored as
     * idle.
     */
    private var currentScrollState = 0

    lateinit var ivIndicator: ImageView
    /**
     * CSV file name built by shareCsv; shareCsvUri uses it as the share subject, so shareCsv must
     * set it first.
     */
    lateinit var fileName: String

    // 状态机  MSG_TYPE_GET_BP_STATE  暂存
    private var isNeedUpdateState = true

    // 标记读取数据结束标志
    private var isUserAEnd = true
    /**
     * Both flags are cleared when a memory download starts and set again as the end packet for
     * user A (userId 0) or user B (userId 1) arrives. The download dialog finishes only when both
     * are true.
     */
    private var isUserBEnd = true

    /**
     * Delay in milliseconds that reconnect waits before asking the service to connect again.
     */
    var reconnectingTime: Long = 5000L

    /**
     * CSV header labels. Their order matches the seven columns shareCsv adds per row: time, user,
     * SYS, DIA, PR, PP and note.
     */
    private val titleId = intArrayOf(
            R.string.dateTime,
            R.string.name_or_id,
            R.string.sys_mm,
            R.string.dia_mm,
            R.string.pr_bpm,
            R.string.pp_mm,
            R.string.tv_label_record_notes
    )

    /**
     * Setup order: keep the screen on, register for events, create the main handler, start binding
     * to the service, then read the launch extras, resolve the current device and build the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bpm_activity_main)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        EventBus.getDefault().register(this)
        mContext = this@HomeActivity

        // Only what 1012 is acted on; every message is reported as handled by returning true.
        mHandler = Handler(Looper.getMainLooper()) {
            when (it.what) {
                // PDF report is ready to share
                1012 -> {
                    loadingDialogDismiss()
                    // A null Uri means the PDF could not be written.
                    (it.obj as Uri?)?.let { uri -> sharePdfUri(uri) }
                }
            }
            true
        }

        // Binding is asynchronous: mService and isBind are filled in later by the connection
        // callback, not by the time this returns.
        bindService()

        // Both extras default to 0: the history page, and device state 0.
        currentPageNum = intent.getIntExtra("currentBpmPage", 0)
        val device = intent.getIntExtra("currentDeviceState", 0)

        setData()
        setNav()
        // Stored as a byte because setPageNav compares it with the byte state reported by the
        // device.
        BpmConstant.currentDeviceState = device.toByte()
    }

    /**
     * Skipped when already bound. BIND_AUTO_CREATE starts the service if it is not running, and
     * onServiceConnected then registers mClient.
     */
    private fun bindService() {
        // 启动服务
        if (!isBind) {
            val intent = Intent(applicationContext, KtBleService::class.java)
            mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Unregisters mClient before unbinding so the service stops replying. mService is assumed
     * non-null whenever isBind is true.
     */
    private fun unbindService() {
        if (isBind) {
            BleMsgUtils.unregister(mClient, mService!!)
            mContext.unbindService(connection)
        }
    }

    /**
     * Picks the current device from one of three sources, in order: live info from a connected
     * device (saved to prefs and to Realm), the device name already held in GlobalData (looked up
     * in Realm), or the "current_bpm_device" preference. It then writes the chosen name back to
     * the preferences.
     */
    private fun setData() {
        // 连接上中秒的情况下更新 Name & MAC
        if (GlobalData.info != null && BleData.isConnected) {
            val bluetooth = BleData.bluetooth!!
            BasePrefUtils.savePreferences(mContext, "current_bpm_device_mac_address", bluetooth.macAddr)
            val beDevice = BeDevice(GlobalData.info!!)
            com.evvelor.bp.data.GlobalData.device = beDevice
            // Inserts or updates the device record inside a Realm transaction, so reconnecting to
            // the same device refreshes its stored copy.
            BpApplication.bpRealm.executeTransaction { realm: Realm -> realm.copyToRealmOrUpdate(beDevice) }
            com.evvelor.bp.data.GlobalData.deviceName = beDevice.name
        } else if (com.evvelor.bp.data.GlobalData.deviceName != null) {
            // findFirst yields null when no stored device has that name, leaving GlobalData.device
            // null.
            com.evvelor.bp.data.GlobalData.device = BpApplication.bpRealm.where(BeDevice::class.java)
                .equalTo("name", com.evvelor.bp.data.GlobalData.deviceName)
                .findFirst()
        } else {
            val deviceName: String? = BasePrefUtils.readStrPreferences(mContext, "current_bpm_device")
            com.evvelor.bp.data.GlobalData.device = BpApplication.bpRealm.where(BeDevice::class.java)
                    .equalTo("name", deviceName)
                    .findFirst()

            com.evvelor.bp.data.GlobalData.deviceName = com.evvelor.bp.data.GlobalData.device?.name
        }

        // These preference writes run on every path, including the one where the device lookup
        // found nothing.
        BasePrefUtils.savePreferences(mContext, "current_bpm_device", com.evvelor.bp.data.GlobalData.device?.name)
        BasePrefUtils.savePreferences(mContext, "current_device_name", com.evvelor.bp.data.GlobalData.device?.name)
        BasePrefUtils.savePreferences(mContext, com.evvelor.bp.data.GlobalData.device?.name, "000000")
    }

    /**
     * Wires the pager, its adapter and the bottom navigation so that paging and tapping stay in
     * step; both ends go through setCurrentPage.
     */
    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)

        historyFragment = HistoryFragment.newInstance()
        dashboardFragment = DashboardFragment.newInstance()
        settingsFragment = SettingsFragment.newInstance()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Keeps the bar's check mark in step with swipes. On the first selection previousMenu
            // is null, so item 0 is checked before the new item is checked.
            override fun onPageSelected(i: Int) {
                if (previousMenu != null) {
                    previousMenu?.isChecked = false
                } else {
                    navView.menu.getItem(0).isChecked = true
                }
                navView.menu.getItem(i).isChecked = true
                previousMenu = navView.menu.getItem(i)
                // The pager already shows page i here, so setCurrentPage only records
                // currentPageNum and does not change page again.
                setCurrentPage(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
                currentScrollState = if (i == 1) {
                    i
                } else {
                    ViewPager.SCROLL_STATE_IDLE
                }
            }
        })

        // Always returns the same three fragment instances; any index other than 0–2 falls back to
        // history, though getCount never allows one. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // only the visible page's fragment is resumed.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(i: Int): Fragment {
                when (i) {
                    0 -> {
                        return historyFragment
                    }
                    1 -> {
                        return dashboardFragment
                    }
                    2 -> {
                        return settingsFragment
                    }
                    else -> {
                        return historyFragment
                    }
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }

        // Re-tapping the selected item returns false and does nothing. Otherwise the tapped item
        // becomes previousMenu and is mapped to page 0, 1 or 2; onPageSelected then fixes the
        // check marks.
        navView.setOnNavigationItemSelectedListener {
            if (previousMenu == it) {
                return@setOnNavigationItemSelectedListener false
            }
            previousMenu = it
            navItemClick = true
            when (it.itemId) {
                R.id.navigation_bp -> {
                    setCurrentPage(0)
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigation_dashboard -> {
                    setCurrentPage(1)
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigation_settings -> {
                    setCurrentPage(2)
                    return@setOnNavigationItemSelectedListener true
                }

                else -> return@setOnNavigationItemSelectedListener false
            }
        }

        // If the requested page is 0 and the pager already shows 0, setCurrentPage returns early,
        // so onPageSelected does not fire and previousMenu stays null.
        setCurrentPage(currentPageNum)
        // A limit of 2 keeps all three pages' views alive while any one of them is shown.
        viewPager.offscreenPageLimit = 2
    }

    /**
     * The early return stops redundant page changes, including the call that comes back from
     * onPageSelected.
     */
    private fun setCurrentPage(currentPageNum: Int) {
        if (viewPager.currentItem == currentPageNum) {
            return
        }
        viewPager.currentItem = currentPageNum
        this.currentPageNum = currentPageNum
    }

    override fun onResume() {
        super.onResume()
        isActivityShow = true
    }

    override fun onPause() {
        super.onPause()
        isActivityShow = false
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        isActivityShow = false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isActivityShow = true
    }

    /**
     * Builds a new non-cancelable loading dialog on each call, so every call needs a matching
     * loadingDialogDismiss. The indicator's background must be an AnimationDrawable for the cast
     * to succeed.
     */
    private fun loadingDialogShow() {
        loadingDialog = Dialog(this, R.style.BpCustomDialogTheme)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.bp_dialog_loading)
        ivIndicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        val animationDrawable = ivIndicator.background as AnimationDrawable
        animationDrawable.start()
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    /**
     * The isInitialized check lets this run safely even before any loading dialog has been
     * created.
     */
    private fun loadingDialogDismiss() {
        if (::loadingDialog.isInitialized) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    // 蓝牙下载数据时弹出来菊花效果
    private fun showDownloadProgress() {
        // Shows the spinner and "syncing" title, with the success icon hidden.
        // dismissDownloadProgress later flips both.
        downloadDialog = Dialog(this, R.style.SquareEntranceDialogStyle)
        val view = View.inflate(this, R.layout.bpm_dialog_loading, null)
        downloadDialog.setContentView(view)

        val ivLoading = downloadDialog.findViewById<ImageView>(R.id.bpm_iv_dialog_loading)
        ivLoading.visibility = View.VISIBLE
        val animationDrawable = ivLoading.background as AnimationDrawable
        animationDrawable.start()
        val ivOk = downloadDialog.findViewById<ImageView>(R.id.bpm_iv_dialog_sync_ok)
        ivOk.visibility = View.GONE
        val tvTitle = downloadDialog.findViewById<TextView>(R.id.tv_progress_state)
        tvTitle.setText(R.string.bpm_dialog_state_sync_data)

        downloadDialog.show()
    }

    /**
     * Switches the dialog to the success icon and title, then closes it after 2000 ms, so the user
     * briefly sees the finished state.
     */
    private fun dismissDownloadProgress() {
        if (::downloadDialog.isInitialized) {
            if (downloadDialog.isShowing) {
                val ivLoading = downloadDialog.findViewById<ImageView>(R.id.bpm_iv_dialog_loading)
                ivLoading.visibility = View.GONE
                val ivOk = downloadDialog.findViewById<ImageView>(R.id.bpm_iv_dialog_sync_ok)
                ivOk.visibility = View.VISIBLE
                val tvTitle = downloadDialog.findViewById<TextView>(R.id.tv_progress_state)
                tvTitle.setText(R.string.bpm_dialog_state_sync_data_ok)

                mHandler.postDelayed({ downloadDialog.dismiss() }, 2000)
            }
        }
    }

    /**
     * Resets the stored state to 0 so the next state reply counts as a change in setPageNav. Only
     * fragments that have been created are notified.
     */
    fun onBTStateChanged() {
        BpmConstant.currentDeviceState = 0
        if (::historyFragment.isInitialized) {
            // 更新选中 and 历史记录和图表显示
            historyFragment.onConnectionStateChanged()
        }
        if (::dashboardFragment.isInitialized) {
            dashboardFragment.onConnectionStateChanged()
        }
        if (::settingsFragment.isInitialized) {
            settingsFragment.onConnectionStateChanged()
        }
    }

    // 重连
    private fun reconnect() {
        // 切换设备后 、主动断开连接   时都不进行重连  包括手动赋值的地方
        if (BleData.bluetooth == null) return
        // Returns early while a device is connected, a connect is pending, or no target device is
        // set.
        if (BleData.isConnected) return
        if (BleData.isConnecting) return
        // Runs in a coroutine so the 5-second wait does not block the caller. bluetooth and
        // mService are checked again after the wait because either may have been cleared
        // meanwhile.
        GlobalScope.launch {
            delay(reconnectingTime)
            if (BleData.bluetooth != null && mService != null) {
                // Marked as connecting before the request is sent, so a second reconnect call
                // during the attempt returns at the guard above.
                BleData.isConnecting = true
                BleMsgUtils.sendMsg(mClient, mService!!, 1, BleData.bluetooth!!)
            }
        }
    }

    // 断开蓝牙
    private fun disconnect() {
        // No disconnect is sent while a connect is pending. The timeout and error branches in
        // ClientHandle clear isConnecting first, so their call gets past this check.
        if (BleData.isConnecting) {
            return
        }
        // isConnecting is set before MSG_DISCONNECT is sent. This blocks reconnect() and further
        // disconnect() calls until the disconnect reply (204) or a connect reply clears it.
        GlobalScope.launch {
            delay(500)
            BleData.isConnecting = true
            if (mService != null) {
                BleMsgUtils.sendMsg(mClient, mService!!, 2)
            }
        }
    }

    /**
     * Sends a one-off state request; the reply arrives in ClientHandle as what 24.
     */
    private fun getBpmState() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, BleCmd.BPMCmd.MSG_TYPE_GET_BP_STATE)
        }
    }

    /**
     * Sticky, main-thread subscriber, so the most recent such event is also delivered when this
     * activity registers. The memo dialog opens only while connected; sharing works offline.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBpmClickEvent(event: BpmClickEvent) {
        val cmd = event.cmd
        val extra = event.extra
        when (cmd) {
            Constant.bpmMemoClickEvent -> {
                if (BleData.isConnected) {
                    showMemDialog()
                }
            }

            Constant.bpShareClickEvent -> {
                // 分享时不需要考虑设备是否处于连接状态
                showShareDialog()
            }

            Constant.bpmLoadingEvent -> {
                loadingDialogShow()
            }
        }
    }

    /**
     * Takes a snapshot of the activity's decor view from its drawing cache, blurs it, and uses the
     * result as the dialog's window background. The blurred bitmap is recycled when the dialog is
     * dismissed.
     */
    private fun showMemDialog() {
        memDialog = Dialog(this, R.style.SquareEntranceDialogStyle)
        val window = memDialog.window
        if (window != null) {
            // blur a snapshot of the activity as the dialog background
            val decorView = this@HomeActivity.window.decorView
            decorView!!.isDrawingCacheEnabled = true
            decorView.destroyDrawingCache()
            decorView.buildDrawingCache()
            val bmp = decorView.drawingCache
            blurBg = blur(applicationContext, bmp)
            window.setBackgroundDrawable(BitmapDrawable(resources, blurBg))
            bmp.recycle()
        }
        memDialog.setOnDismissListener(DialogInterface.OnDismissListener {
            // isRecycled guards against recycling the same bitmap twice.
            if (::blurBg.isInitialized && !blurBg.isRecycled)
                blurBg.recycle()
        })

        val view = View.inflate(this, R.layout.bpm_dialog_mem, null)
        // A tap anywhere on the content closes the dialog, as does the close button.
        view.setOnClickListener {
            memDialog.dismiss()
        }
        val btnClose: ImageView = view.findViewById(R.id.iv_btn_mem_dialog_close)
        btnClose.setOnClickListener {
            memDialog.dismiss()
        }
        memDialog.setContentView(view)
        memDialog.show()
    }

    private fun showShareDialog() {
        // Local variables exportType (0 PDF, 1 CSV) and daysType (0 seven days, 1 one month, 2
        // three months) are captured by the click lambdas. Each group keeps exactly one option
        // selected, and confirm reads both.
        bpShareDialog =
                DialogHelper.newInstance(applicationContext, R.layout.bpm_dialog_share_data)
        bpShareDialog.setDialogCancelable(true)
                .addListener(R.id.iv_dialog_share_close) { view: View? -> bpShareDialog.closeDialog() }
        // The defaults, PDF and seven days, match the options that start selected below.
        var exportType = 0
        var daysType = 0
        // PDF  CSV
        val tvPDF = bpShareDialog.getView<TextView>(R.id.tv_format_pdf)
        // The two format views act as a radio pair: each click selects one and clears the other.
        val tvCSV = bpShareDialog.getView<TextView>(R.id.tv_format_csv)
        tvPDF.isSelected = true
        tvCSV.isSelected = false
        tvPDF.setOnClickListener {
            tvPDF.isSelected = true
            tvCSV.isSelected = false
            exportType = 0
        }
        tvCSV.setOnClickListener {
            tvPDF.isSelected = false
            tvCSV.isSelected = true
            exportType = 1
        }
        // 7 days 30 days  3 months
        val tvLatest7Days = bpShareDialog.getView<TextView>(R.id.tv_latest_day7)
        // The three range views behave the same way, as a three-way radio group.
        val tvLatest30Days = bpShareDialog.getView<TextView>(R.id.tv_latest_month1)
        val tvLatest3Months = bpShareDialog.getView<TextView>(R.id.tv_latest_month3)
        tvLatest7Days.isSelected = true
        tvLatest30Days.isSelected = false
        tvLatest3Months.isSelected = false
        tvLatest7Days.setOnClickListener {
            tvLatest7Days.isSelected = true
            tvLatest30Days.isSelected = false
            tvLatest3Months.isSelected = false
            daysType = 0
        }
        tvLatest30Days.setOnClickListener {
            tvLatest7Days.isSelected = false
            tvLatest30Days.isSelected = true
            tvLatest3Months.isSelected = false
            daysType = 1
        }
        tvLatest3Months.setOnClickListener {
            tvLatest7Days.isSelected = false
            tvLatest30Days.isSelected = false
            tvLatest3Months.isSelected = true
            daysType = 2
        }
        // Confirm
        val tvConfirm =
                bpShareDialog.getView<TextView>(R.id.dialog_tv_btn_confirm)
        tvConfirm.isSelected = true
        // Dispatches to PDF or CSV export using the current choices, then closes the sheet.
        tvConfirm.setOnClickListener {
            if (exportType == 0) {
                sharePdf(daysType)
            } else {
                shareCsv(daysType)
            }
            bpShareDialog.closeDialog()
        }

        // Shows the share dialog as a sheet anchored to the bottom of the screen.
        bpShareDialog.setGravity(Gravity.BOTTOM)
        bpShareDialog.show(supportFragmentManager, "BpmShareDialog")
    }

    /**
     * Does nothing until the history fragment exists, because the user to export comes from its
     * curUserId.
     */
    private fun sharePdf(durationType: Int) {
        if (!::historyFragment.isInitialized) {
            return
        }
        loadingDialogShow()
        // endTime is midnight at the start of tomorrow, so today is fully included. For example,
        // at 10:30 on day D, endTime is D+1 00:00.
        val end = Calendar.getInstance()
        end[Calendar.HOUR_OF_DAY] = 0
        end[Calendar.MINUTE] = 0
        end[Calendar.SECOND] = 0
        end[Calendar.MILLISECOND] = 0
        end.add(Calendar.DAY_OF_MONTH, 1)
        val endTime = end.time

        // Moves `end` back in place to get the start: 7 days gives D−6 00:00. One month back from
        // the 16th gives the previous month's 16th.
        val start = when (durationType) {
            0 -> {
                end.add(Calendar.DAY_OF_MONTH, -7)
                end.time
            }
            1 -> {
                end.add(Calendar.MONTH, -1)
                end.time
            }
            else -> {
                end.add(Calendar.MONTH, -3)
                end.time
            }
        }
        val s = endTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val start2 = start.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        // Whole days in the window. It is 7 for the week option; for one month it equals that
        // month's length, for example 28, 30 or 31.
        val days = Duration.between(start2, s).toDays()

        val currentUserId = historyFragment.curUserId
        Log.d("BpMain", "sharePdf: " + "days == " + days)

        // 默认先导出当前选中 (左右滑动)
        val items = BpApplication.bpRealm.where(BpmData::class.java)
                .equalTo("userId", currentUserId).and()
                .equalTo("isDelete", false).and()
                .greaterThanOrEqualTo("date", start).and()
                .lessThan("date", endTime)
                .sort("date", Sort.DESCENDING)
                .findAll()
        Log.d("BpMain", "sharePdf: " + "items == " + items.size)
        // With no records it shows a toast and closes the loading dialog instead of producing an
        // empty report.
        if (items.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.bp_no_data), Toast.LENGTH_SHORT).show()
            loadingDialogDismiss()
            return
        }
        // reportList collects fixed-size views in page order: the title, then one or three charts,
        // then one view per record.
        val reportList = ArrayList<View>()
        val inflater =
                applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // report title
        val titleView = inflater.inflate(R.layout.bpm_pdf_report, null, false)
        val titleParams = RelativeLayout.LayoutParams(1260, 260)
        titleView.layoutParams = titleParams
        val title = when (durationType) {
            0 -> getString(R.string.bp_dialog_record_days7)
            1 -> getString(R.string.bp_dialog_record_month1)
            else -> getString(R.string.bp_dialog_record_months3)
        }
        // userId 0 is labelled User A; any other id is labelled User B.
        val text = if (currentUserId.toInt() == 0) {
            "Report - User A ($title)"
        } else {
            "Report - User B ($title)"
        }
        val tvReport = titleView.findViewById<TextView>(R.id.tv_report)
        tvReport.text = text
        reportList.add(titleView)


        val sysList = ArrayList<BpmChartItem>()
        // copyFromRealm gives unmanaged copies, and the chart points are built from these copies
        // rather than from the live results.
        for (data in BpApplication.bpRealm.copyFromRealm(items)) {
            sysList.add(BpmChartItem(data.sys, data.dia, data.date.time))
        }
        // One chart covers the whole window for the week and month options; the three-month option
        // gets one chart per month.
        val size = when (durationType) {
            0, 1 -> 1
            else -> 3
        }
        // For the three-month option, chart i covers [endTime − i months, endTime − (i−1) months).
        // If endTime is the 16th, chart 1 runs from last month's 16th to this one, and chart 3
        // runs from the 16th three months back to the 16th two months back.
        for (i in 1..size) {
            val dataEnd = Calendar.getInstance()
            dataEnd[Calendar.HOUR_OF_DAY] = 0
            dataEnd[Calendar.MINUTE] = 0
            dataEnd[Calendar.SECOND] = 0
            dataEnd[Calendar.MILLISECOND] = 0
            dataEnd.add(Calendar.DAY_OF_MONTH, 1)
            // A copy taken before dataEnd is moved back, so it still holds the window end needed
            // for endMilliseconds.
            val dataEnd1 = Calendar.getInstance().apply {
                setTime(dataEnd.time)
            }

            val chartView = inflater.inflate(R.layout.bpm_pdf_report_chart, null, false)
            val chartViewParams = RelativeLayout.LayoutParams(1260, 1782)
            chartView.layoutParams = chartViewParams
            val chartReport = chartView.findViewById<RelativeLayout>(R.id.rl_summary)

            val startMilliseconds = when (durationType) {
                0 -> {
                    dataEnd.add(Calendar.DAY_OF_MONTH, -7)
                    dataEnd.time.time
                }
                1 -> {
                    dataEnd.add(Calendar.MONTH, -1)
                    dataEnd.time.time
                }
                else -> {
                    dataEnd.add(Calendar.MONTH, -i)
                    dataEnd.time.time
                }
            }
            val endMilliseconds = when (durationType) {
                0, 1 -> {
                    dataEnd1.time.time
                }
                else -> {
                    dataEnd1.add(Calendar.MONTH, -(i - 1))
                    dataEnd1.time.time
                }
            }
            val dataList = ArrayList<BpmChartItem>()
            for (item in sysList) {
                // Half-open test, so a record exactly at a boundary lands in only one chart.
                if (startMilliseconds <= item.time && item.time < endMilliseconds) {
                    dataList.add(item)
                }
            }
            Log.d("BpMain", "sharePdf: dataList == " + dataList.size)
            val bpmChartView = BpmChartView(applicationContext, dataList, 1050, 561)
            // The week option uses chart mode 1; the month and three-month options use mode 2.
            when (durationType) {
                0 -> {
                    bpmChartView.setDurationType(1)
                }
                else -> {
                    bpmChartView.setDurationType(2)
                }
            }
            // Only for three-month charts: the chart's reference date is the day before that
            // chart's end. For chart 1 that is today.
            if (durationType > 1) {
                val yesterday = Calendar.getInstance()
                yesterday.time = dataEnd1.time
                yesterday.add(Calendar.DAY_OF_MONTH, -1)
                bpmChartView.setCurrentDate(yesterday.time)
            }
            // 调用方法获取资源颜色
            bpmChartView.setColors(R.color.bpmColorPrimary, R.color.bpm_sys_mark, R.color.bpm_dia_mark)
            bpmChartView.initPaint()
            bpmChartView.initParams(250f, 0f, 6, Color.WHITE)
            // 清除所有子View
            chartReport.removeAllViews()
            // 添加 BpmChartView 到 RelativeLayout
            chartReport.addView(bpmChartView)
            reportList.add(chartView)
        }

        // report data
        val currentTime: Long = System.currentTimeMillis()
        // Both values are whole days since the epoch in UTC, so `day` counts calendar-day steps
        // between now and the record. For example, a record from 3 UTC days ago gives 3, which is
        // ≤ 7 and is included.
        val aDay: Long = TimeUnit.MILLISECONDS.toDays(currentTime)
        for (data in items) {
            val otherDay: Long = TimeUnit.MILLISECONDS.toDays(data.date.time)
            val day: Long = aDay - otherDay
            if (day <= days) {
                val dataView = inflater.inflate(R.layout.bp_pdf_reprot_item, null, false)
                val recordParams = RelativeLayout.LayoutParams(1260, 633)
                dataView.layoutParams = recordParams

                val tvDate = dataView.findViewById<TextView>(R.id.item_date)
                tvDate.text = Utils.getDateStr(data.date, "hh:mm:ss aa MMM dd, yyyy")

                val tvBp = dataView.findViewById<TextView>(R.id.tv_item_bp)
                tvBp.text = "${data.sys} / ${data.dia}"
                val tvPr = dataView.findViewById<TextView>(R.id.tv_item_pr)
                tvPr.text = data.pr.toString()
                val tvMap = dataView.findViewById<TextView>(R.id.tv_item_map)
                tvMap.visibility = View.INVISIBLE
                val tvTileTitle = dataView.findViewById<TextView>(R.id.tv_title_map)
                tvTileTitle.visibility = View.INVISIBLE
                val tvMapMg = dataView.findViewById<TextView>(R.id.tv_item_map_mg)
                tvMapMg.visibility = View.INVISIBLE
                val tvPp = dataView.findViewById<TextView>(R.id.tv_item_pp)
                // Pulse pressure is SYS minus DIA, for example 120/80 gives 40.
                tvPp.text = (data.sys - data.dia).toString()

                // The note label is always printed, followed by the note text when there is one.
                var resultString: String = if (data.note.length > 0) {
                    getString(R.string.bp_pdf_report_note) + " : " + data.note
                } else {
                    getString(R.string.bp_pdf_report_note) + " :"
                }
                val tvRemark = dataView.findViewById<TextView>(R.id.item_note)
                tvRemark.text = resultString
                reportList.add(dataView)
            }
        }
        // reportList == title + chart + data
        val endBySecond = Calendar.getInstance()
        // end1 is one second before endTime, i.e. 23:59:59 today, so the reported range ends on
        // the last included day rather than tomorrow.
        endBySecond.time = endTime
        endBySecond.add(Calendar.SECOND, -1)
        val end1 = endBySecond.time

        // Report building is handed to xUtils' task runner. mHandler is passed along, and message
        // 1012 carrying the PDF Uri is what this activity handles to close the loading dialog and
        // offer sharing.
        x.task().run {
            ReportUtils.makeBPMRecordReport(mContext, reportList, days.toInt(), mHandler, start, end1)
        }
    }

    /**
     * Uses the same window, user and query as sharePdf, but writes one CSV row per record instead
     * of report views.
     */
    private fun shareCsv(durationType: Int) {
        loadingDialogShow()
        val end = Calendar.getInstance()
        end[Calendar.HOUR_OF_DAY] = 0
        end[Calendar.MINUTE] = 0
        end[Calendar.SECOND] = 0
        end[Calendar.MILLISECOND] = 0
        end.add(Calendar.DAY_OF_MONTH, 1)
        val endTime = end.time

        val start = when (durationType) {
            0 -> {
                end.add(Calendar.DAY_OF_MONTH, -7)
                end.time
            }
            1 -> {
                end.add(Calendar.MONTH, -1)
                end.time
            }
            else -> {
                end.add(Calendar.MONTH, -3)
                end.time
            }
        }
        val s = endTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val start2 = start.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val days = Duration.between(start2, s).toDays()

        val currentUserId = historyFragment.curUserId
        Log.d("BpMain", "sharePdf: " + "days == " + days)

        // 默认先导出当前选中 (左右滑动)
        val items = BpApplication.bpRealm.where(BpmData::class.java)
                .equalTo("userId", currentUserId).and()
                .equalTo("isDelete", false).and()
                .greaterThanOrEqualTo("date", start).and()
                .lessThan("date", endTime)
                .sort("date", Sort.DESCENDING)
                .findAll()

        val content: ArrayList<ArrayList<String>> = ArrayList()
        // Each row follows titleId's column order: formatted time, user label, SYS, DIA, PR,
        // SYS−DIA and the escaped note.
        for (data in items) {
            val container: ArrayList<String> = ArrayList()
            container.add(Utils.getDateStr(data.date, "yyyy-MM-dd HH:mm:ss"))
            val user = if (currentUserId.toInt() == 0) {
                getString(R.string.tv_bpm_user_a)
            } else {
                getString(R.string.tv_bpm_user_b)
            }
            container.add(user)
            container.add(data.sys.toString())
            container.add(data.dia.toString())
            container.add(data.pr.toString())
            container.add((data.sys - data.dia).toString())
            // escapeCsv wraps a note that contains a comma, quote or line break in quotes and
            // doubles its quotes, so the note stays a single cell; a null or empty result becomes
            // "".
            var titleReference: String? =
                    StringEscapeUtils.escapeCsv(data.note)
            if (titleReference.isNullOrEmpty()) {
                titleReference = ""
            }
            container.add(titleReference)
            content.add(container)
        }
        // With no rows it shows a toast and stops, closing the loading dialog.
        if (content.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.bp_no_data), Toast.LENGTH_SHORT).show()
            loadingDialogDismiss()
            return
        }
        // 将 当前字段对应的title读取 titleID 存入 titleIdArr  device + bpInfo
        val titleIdArr: Array<String> = Array(titleId.size) { i -> getString(titleId[i]) }
        // As in sharePdf, the file name's end date is the last included day (endTime minus one
        // second), not tomorrow.
        val endBySecond = Calendar.getInstance()
        endBySecond.time = endTime
        endBySecond.add(Calendar.SECOND, -1)
        val end1 = endBySecond.time
        val startString = Utils.getDateStr(start, "yyyyMMdd")
        val endString = Utils.getDateStr(end1, "yyyyMMdd")
        val csvName = "BO2T_${startString}-${endString}"
        fileName = "$csvName.csv"
        // The file is written under BpConstant.pic_dir with the labels as header. Both callbacks
        // close the loading dialog.
        EasyCsv(this).createCsvFile(
                BpConstant.pic_dir, csvName, titleIdArr, content, object :
                FileCallback {
            override fun onSuccess(file: File) {
                val authority = packageName + ".com.evvelor.bp.fileprovider"
                // The file is shared through a content Uri from BpProvider using the
                // package-specific authority, not as a raw file path.
                val fileUri: Uri = BpProvider.getUriForFile(mContext, authority, file)
                shareCsvUri(fileUri)
                Toast.makeText(mContext, getString(R.string.csv_exported), Toast.LENGTH_SHORT).show()
                loadingDialogDismiss()
            }

            override fun onFail(err: String) {
                Toast.makeText(mContext, getString(R.string.csv_error), Toast.LENGTH_SHORT).show()
                loadingDialogDismiss()
            }
        })
    }

    /**
     * Offers two actions on the finished PDF: option 0 opens it (ACTION_VIEW), option 1 sends it
     * (ACTION_SEND with the file as stream). Both grant read permission on the Uri.
     */
    private fun sharePdfUri(fileUri: Uri) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.bp_report_title)
                .setIcon(R.drawable.bp_iv_share_pdf)
                .setItems(R.array.bp_report_option
                ) { dialog, which ->
                    val intent = Intent()
                    when (which) {
                        0 -> {
                            intent.action = Intent.ACTION_VIEW
                            intent.putExtra(Intent.EXTRA_SUBJECT, "BO2T Report")
                            intent.setDataAndType(fileUri, "application/pdf")
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        1 -> {
                            intent.action = Intent.ACTION_SEND
                            intent.type = "application/pdf"
                            intent.putExtra(Intent.EXTRA_SUBJECT, "BO2T Report")
                            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    }
                    // If no installed app can handle the intent, the user gets a toast instead of
                    // a chooser.
                    val resInfo: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (resInfo.isEmpty()) {
                        Toast.makeText(applicationContext, R.string.bp_report_external_app, Toast.LENGTH_LONG).show()
                    } else {
                        startActivity(Intent.createChooser(intent, "BO2T Report"))
                    }
                }
        builder.create().show()
    }

    /**
     * Sends the CSV through a chooser, using fileName as the subject and granting read access to
     * the Uri.
     */
    private fun shareCsvUri(fileUri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "application/vnd.ms-excel"    // *.csv
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName)
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 在服务中启动需要这个 flags, 在activiy中启动，则无此必要
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "BO2T Report"))
    }

    /**
     * Sticky, main-thread subscriber. Each event builds a new confirm dialog, and confirm passes
     * the event's file name, type and position to deleteRec.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteActionEvent(event: DeleteActionEvent) {
        deleteRecordDialog =
                DialogHelper.newInstance(
                        applicationContext,
                        R.layout.bp_dialog_del_rec
                )
        deleteRecordDialog.setDialogCancelable(true)
                .addListener(R.id.tv_del_rec_btn_cancel) { view: View? ->
                    deleteRecordDialog.closeDialog()
                }
        deleteRecordDialog
                .addListener(R.id.tv_del_rec_btn_confirm) { view: View? ->
                    deleteRec(event.fileName, event.type, event.position)
                    deleteRecordDialog.closeDialog()
                }

        deleteRecordDialog.show(supportFragmentManager, "PiClickDialog")

    }

    /**
     * Only type 1 is acted on; it is delegated to the history fragment if that has been created.
     */
    private fun deleteRec(fileName: String?, type: Byte, position: Int) {
        if (type.toInt() == 1) {
            if (::historyFragment.isInitialized) {
                historyFragment.deleteRec(fileName, position)
            }
        }
    }

    /**
     * Runs on an EventBus background thread. Realm writes are therefore posted to mHandler so
     * BpmData.addOrUpdate runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onBpmCmdEvent(event: BpmCmdEvent) {
        val cmd = BpmCmd(event.byteArray)
        Log.d("BpmHomeActivity", "onBpmCmdEvent: cmd == " + bytesToHex(event.byteArray))
        Log.d("BpmHomeActivity", "onBpmCmdEvent: cmd == " + cmd.type.getHexUppercase())
        when {
            // 中秒数据文件接收
            cmd.type.toInt() == -79 -> {
                // A type −79 packet carries one record and is parsed and stored.
                val data = BpmData(event.byteArray)
                mHandler.post { BpmData.addOrUpdate(data) }
            }
            // 中秒数据文件结束
            cmd.type.toInt() == -77 -> {
                // A type −77 packet ends a user's download.
                val data = BpmData(event.byteArray)
                if (!data.isValidData()) {
                    mHandler.post { BpmData.addOrUpdate(data) }
                }
                // userId 0 sets user A's flag and 1 sets user B's; other ids set neither flag.
                if (data.userId.toInt() == 0) {
                    isUserAEnd = true
                }
                if (data.userId.toInt() == 1) {
                    isUserBEnd = true
                }
                // The dialog switches to "done" only after both users' end packets have been seen;
                // its view changes are posted to the main thread.
                if (isUserAEnd && isUserBEnd) {
                    mHandler.post { dismissDownloadProgress() }
                }
            }
        }
    }

    /**
     * Runs on a background thread. The measure button toggles: states 2, 3 and 4 send a stop
     * request, and any other state sends a start request, but only while bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onBpClickEvent(event: BpClickEvent) {
        Log.d("BpmHomeActivity", "onBpClickEvent: event.cmd == " + event.cmd)
        when (event.cmd) {
            // 开始测量按钮的点击事件
            Constant.bpmClickEvent -> {
                if (isBind) {
                    // 根据 当前状态进行开始/停止
                    Log.d("BpmHomeActivity", "onBpClickEvent: BpmConstant.currentDeviceState == " + BpmConstant.currentDeviceState)
                    when (BpmConstant.currentDeviceState) {
                        // 2  3  4
                        2.toByte(), 3.toByte(), 4.toByte() -> {
                            Log.d("BpmHomeActivity", "onBpClickEvent: MSG_TYPE_STOP_BP")
                            BleMsgUtils.sendMsg(mClient, mService!!, BleCmd.BPMCmd.MSG_TYPE_STOP_BP)
                        }
                        else -> {
                            Log.d("BpmHomeActivity", "onBpClickEvent: MSG_TYPE_START_BP")
                            BleMsgUtils.sendMsg(mClient, mService!!, BleCmd.BPMCmd.MSG_TYPE_START_BP)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shifts the current state into preDeviceState and stores the new one. Page and dashboard
     * updates happen only when the state actually changed.
     */
    private fun setPageNav(state: Byte) {
        BpmConstant.preDeviceState = BpmConstant.currentDeviceState
        BpmConstant.currentDeviceState = state
        Log.d("BpmHomeActivity", "BpmConstant.preDeviceState == " + BpmConstant.preDeviceState)
        Log.d("BpmHomeActivity", "BpmConstant.currentDeviceState == " + BpmConstant.currentDeviceState)
        if (BpmConstant.currentDeviceState != BpmConstant.preDeviceState) {
            when (BpmConstant.currentDeviceState.toInt()) {
                // State 1 closes any open memo dialog and starts the memory download.
                1 -> {
                    // 更新选中 and 历史记录
                    if (::memDialog.isInitialized) {
                        if (memDialog.isShowing) {
                            memDialog.dismiss()
                        }
                    }
                    // 中秒内置内存数据文件下载
                    getBpmFileList()
                }
                2, 3, 4 -> {
                    // isNeedUpdateState is true only until the end of the first call, and nothing
                    // in this class sets it back. So only the first state reply can jump to the
                    // dashboard.
                    if (isNeedUpdateState) {
                        setCurrentPage(1)
                    }
                }
            }
            // Every change refreshes the dashboard. Reaching 5 from 0, as after onBTStateChanged
            // resets the state, shows the ready view; for example, 3 → 5 calls setState instead.
            if (::dashboardFragment.isInitialized) {
                when (BpmConstant.currentDeviceState.toInt()) {
                    5 -> {
                        if (BpmConstant.preDeviceState.toInt() == 0) {
                            // 初始从 对应  preDeviceState 为 0 进行 ready 显示
                            dashboardFragment.setReady()
                        } else {
                            dashboardFragment.setState()
                        }
                    }
                    else -> dashboardFragment.setState()
                }
            }
        }
        isNeedUpdateState = false
    }

    /**
     * Both end flags are cleared before the memory request goes out, so the end packets that
     * follow can set them back. Nothing is sent unless bound.
     */
    private fun getBpmFileList() {
        if (isBind) {
            isUserAEnd = false
            isUserBEnd = false
            BleMsgUtils.sendMsg(mClient, mService!!, BleCmd.BPMCmd.MSG_TYPE_GET_MEMORY)
            showDownloadProgress()
        }
    }

    inner class ClientHandle : Handler() {
        /**
         * Receives every service reply. what and arg1 are first turned into names purely for the
         * log line, then dispatched: 98/99 track registration, 1 carries connection results, 23 a
         * memory reply, and 24 a state reply. The no-argument Handler uses the looper of the
         * thread that builds this activity's fields.
         */
        @SuppressLint("SwitchIntDef")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val code: String
            code = when (msg.arg1) {
                200 -> "CODE_SUCCESS"
                201 -> "CODE_PROGRESSING"
                202 -> "CODE_CONNECTED"
                203 -> "CODE_DISCONNECTED"
                300 -> "CODE_TIMEOUT"
                400 -> "CODE_BUSY"
                500 -> "CODE_ERROR"
                // 500 and 600 are logged under the same name.
                600 -> "CODE_ERROR"
                else -> "CODE_UNDEFINED"
            }
            val action: String
            action = when (msg.what) {
                1 -> "MSG_CONNECT"
                2 -> "MSG_DISCONNECT"
                3 -> "MSG_GET_INFO"
                4 -> "MSG_SET_TIME"
                24 -> "BleCmd.BPMCmd.MSG_TYPE_GET_BP_STATE"
                21 -> "BleCmd.BPMCmd.MSG_TYPE_START_BP"
                98 -> "MSG_REGISTER"
                99 -> "MSG_UNREGISTER"
                else -> "MSG_UNDEFINED"
            }
            Log.d("BpmHomeActivity", "activity msg: $action  $code")
            when (msg.what) {
                // close
                99 -> {
                    // Unregister reply: later sends are skipped and unbindService does nothing.
                    isBind = false
                    mService = null
                }
                98 -> {
                    // Register reply: polling starts only if a device is already connected.
                    isBind = true
                    if (BleData.isConnected) {
                        startUpdateState()
                    }
                }
                1 -> {
                    when (msg.arg1) {
                        200 -> {
                            // Only a 200 reply sets isConnected. A 202 reply just notifies the
                            // fragments.
                            BleData.isConnected = true
                            BleData.isConnecting = false
                            onBTStateChanged()
                        }
                        202 -> {
                            onBTStateChanged()
                        }
                        // 异常断开连接
                        203 -> {
                            // On an unexpected disconnect both flags are cleared before reconnect
                            // runs; otherwise its isConnected/isConnecting guards would return
                            // early.
                            onBTStateChanged()
                            BleData.isConnected = false
                            BleData.isConnecting = false
                            reconnect()
                        }
                        300 -> {
                            // Timeout and error replies clear isConnecting first so that
                            // disconnect is not blocked by its own guard.
                            BleData.isConnecting = false
                            disconnect()
                        }
                        500 -> {
                            BleData.isConnecting = false
                            disconnect()
                        }
                        // Reply to MSG_DISCONNECT: clears the flag that disconnect() set.
                        204 -> {
                            BleData.isConnecting = false
                        }
                    }
                }
                23 -> {
                    // A 400 (busy) reply leaves the download flags as they are; any other code
                    // marks both users finished.
                    when (msg.arg1) {
                        400 -> {
                        }
                        else -> {
                            isUserAEnd = true
                            isUserBEnd = true
                        }
                    }
                }
                24 -> {
                    when (msg.arg1) {
                        200 -> {
                            // Get state
                            val data = msg.obj as ByteArray
                            // On success the first data byte is the device state passed to
                            // setPageNav.
                            val cmd = BpmCmd(data)
                            setPageNav(cmd.data[0])
                        }
                    }
                }
            }
        }
    }

    private val dashboardTask = object : Runnable {
        override fun run() {

            // The state request is sent only while bound and connected, but the task always
            // reschedules itself every 1000 ms until stopUpdateState removes it.
            if (isBind && BleData.isConnected) {
                // 隐式请求根据返回结果进行 tab的跳转和对应页面的选择和刷新
                BleMsgUtils.sendMsg(mClient, mService!!, BleCmd.BPMCmd.MSG_TYPE_GET_BP_STATE)
            }
            mHandler.postDelayed(this, 1000)
        }
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        // 服务启动会自动调用
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Wraps the binder in a Messenger and registers mClient. The service's 98 reply then
            // confirms registration in ClientHandle.
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // The Messenger is kept but isBind is cleared, so bound-only requests stop.
            isBind = false
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    /**
     * Teardown order: stop event delivery, cancel the countdown, stop polling, unregister and
     * unbind, stop the service, then mark the device as neither connected nor connecting.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        closeTimer()
        stopUpdateState()
        unbindService()
        KtBleService.stopService(applicationContext)
        BleData.isConnected = false
        BleData.isConnecting = false
    }

    /**
     * Any pending run is removed before posting, so only one polling chain exists at a time; the
     * first request goes out after 500 ms.
     */
    private fun startUpdateState() {
        stopUpdateState()
        if (::mHandler.isInitialized) {
            mHandler.postDelayed(dashboardTask, 500)
        }
    }

    private fun stopUpdateState() {
        if (::mHandler.isInitialized) {
            mHandler.removeCallbacks(dashboardTask)
        }
    }

    // 是否后台创建计时
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBackHelperEvent(event: BackHelperEvent) {
        // true starts the background countdown and false cancels it.
        when (event.isHomeBack) {
            true -> {
                startTimer()
            }
            false -> {
                closeTimer()
            }
        }

        LogUtils.e("是否后台：${event.isHomeBack}")
    }

    private fun startTimer() {
        if (countDownTimer == null) {
            // Counts 61 seconds in 1-second ticks. If it is not cancelled, it stops polling and
            // the service and clears both connection flags. A countdown already running is not
            // restarted by another start call.
            countDownTimer = object : CountDownTimer(61000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    LogUtils.e("是否后台 开始计时：${millisUntilFinished / 1000}")
                }

                override fun onFinish() {
                    stopUpdateState()
                    KtBleService.stopService(applicationContext)
                    BleData.isConnected = false
                    BleData.isConnecting = false
                }
            }.apply { start() }
        }
    }

    private fun closeTimer() {
        // Cancels the countdown and drops the reference, so the next startTimer creates a fresh
        // 61-second one.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

}

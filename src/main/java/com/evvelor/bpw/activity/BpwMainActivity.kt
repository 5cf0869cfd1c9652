package com.evvelor.bpw.activity

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PersistableBundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.baselib.events.RemoteLinkerEventMsg
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BeFile
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.baselib.viewMolde.UserInformationViewModel
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.bp.csv.EasyCsv
import com.evvelor.bp.csv.FileCallback
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.Constant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.data.OxiController
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.elemnt.BpChartItem
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.provider.BpProvider
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.BeProgressBarWithNumber
import com.evvelor.bp.widget.BpChartView
import com.evvelor.bp.widget.MyViewPager
import com.evvelor.bpw.Server
import com.evvelor.bpw.Wifi
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.cloud.SyncDataService
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.bpw.data.BpwConstant
import com.evvelor.bpw.event.BpwDeleteActionEvent
import com.evvelor.bpw.fragment.BpwDashboardFragment
import com.evvelor.bpw.fragment.BpwEcgAiFragment
import com.evvelor.bpw.fragment.BpwEcgFragment
import com.evvelor.bpw.fragment.BpwHistoryFragment
import com.evvelor.bpw.fragment.BpwSettingsFragment
import com.evvelor.bpw.toSignedShort
import com.evvelor.bpw.utils.BpwReportUtils
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.ble.objs.BleFilePart
import com.evvelor.ktble.ble.objs.KtBleFileList
import com.jalrelia.ecgai.viewmodels.AiEcgDetailsViewModel
import io.realm.Sort
import java.io.File
import java.time.Duration
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.streams.toList
import kotlin.system.exitProcess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.text.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

/**
 * ClientHandle, mHandler and both EventBus subscribers run on the main looper, so the download
 * queue, the page number and the dialog fields change there. The exceptions are reconnect and
 * disconnect, which read mService and set BleData.isConnecting from a GlobalScope coroutine.
 */
class BpwMainActivity : AppCompatActivity() {
    /**
     * True between onResume and onPause, and again after a state restore. The progress dialog, the
     * reset dialog and the download loop in dlFiles only go ahead while it is true, so a queue in
     * progress is dropped once the screen is hidden.
     */
    private var isActivityShow = false

    lateinit var mContext: Context
    lateinit var historyFragment: BpwHistoryFragment
    lateinit var dashboardFragment: BpwDashboardFragment
    lateinit var settingsFragment: BpwSettingsFragment
    lateinit var ecgAiFragment: BpwEcgAiFragment
    lateinit var ecgOldFragment: BpwEcgFragment
    /**
     * Last bottom-navigation item marked as selected. It is shared by the item listener, which
     * ignores a tap on the same item, and by onPageSelected, which unchecks it when a swipe
     * changes the page.
     */
    private var previousMenu: MenuItem? = null
    /**
     * Set once the user taps any navigation item and never cleared in this class. After that, an
     * empty file list or a file-list timeout no longer moves the pager to the dashboard by itself.
     */
    var navItemClick = false
    lateinit var mHandler: Handler
    /**
     * Name of the last exported CSV. shareCsv sets it before writing, and shareCsvUri uses it as
     * the share subject.
     */
    lateinit var fileName: String

    lateinit var server: Server
    lateinit var wifi: Wifi
    val wifiList: MutableList<Wifi> = ArrayList()
    lateinit var wifiAdapter: BaseQuickAdapter<Wifi, View>
    private var currentBpwBindState = 0
    private var currentBpwConfigState = 0

    /**
     * Collapsed to just DRAGGING or IDLE, so SETTLING counts as idle. Downloads start only while
     * it is idle, so a file list that arrives mid-drag is queued but not fetched at that moment.
     */
    private var currentScrollState = ViewPager.SCROLL_STATE_IDLE
    /**
     * Decides which ECG page exists: BpwEcgFragment when true, BpwEcgAiFragment otherwise. Only
     * the chosen fragment field is initialized, so any code that touches ecgOldFragment or
     * ecgAiFragment must test this flag first.
     */
    private var isNormalModel = false
    /**
     * Delay before a reconnect attempt: 5 × 1000 = 5000 ms.
     */
    private var reconnectingTime = 5 * 1000L

    /**
     * CSV header strings in column order. shareCsv fills each row with eight cells in matching
     * positions, so adding or moving a column here needs the same change where the rows are built.
     */
    private val titleId = intArrayOf(R.string.dateTime,
        R.string.name_or_id,
        R.string.bpw_title1,
        R.string.bpw_title2,
        R.string.bpw_title3,
        R.string.bpw_title4,
        R.string.bpw_title5,
        R.string.non_ble_note)

    /**
     * Body of the three-second poll. Off the first two pages it moves to the settings page; that
     * page reads the device config but never calls getFileList, so the poll stops re-arming
     * itself. On pages 0 and 1 it refreshes the connection views, asks for the config and calls
     * getFileList, which schedules the next run.
     */
    private val btUpdateFun: () -> Unit = {
        if (currentPageNum > 1) {
            Log.d(TAG, "btUpdateFun:setCurrentPage(3)")
            setCurrentPage(3)
        } else {
            onBTStateChanged()
            getBP2WConfig()
            getFileList()
        }
    }

    // one instance, so that a pending update can be removed again
    private val btUpdateRunnable = Runnable { btUpdateFun() }

    lateinit var progressBar: BeProgressBarWithNumber
    lateinit var viewPager: MyViewPager
    private var currentPageNum = 0
    lateinit var navView: BottomNavigationView

    /**
     * Cleared when a file-list request goes out. It is set again by every path that ends a cycle:
     * an empty list, a finished or aborted queue, a failed list, a connect or disconnect reply, or
     * a list that arrives off pages 0 and 1. While it is false, getFileList sends nothing.
     */
    private var isBtDownloadEnd = true // 上一次文件列表操作结束
    internal var isOffline = false // 断网标识

    /**
     * Read from the launch intent. The value 1 makes the first non-empty file list ask the user,
     * through showBpwDLDialog, whether to download or delete. Any other value downloads at once.
     * It is reset to 0 after that decision, on an empty list and on pages 2 and 3.
     */
    private var needCheckDeviceData = 0
    /**
     * Read from the launch intent; when true, every onResume pushes the current connection state
     * into the pages again.
     */
    private var isRebind = false

    /**
     * Performs the BP and ECG record deletions requested through deleteRec.
     */
    private val viewModelDelete: UserInformationViewModel by viewModels()
    private val viewModelMember: AiEcgDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bpw_activity_main)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Both subscribers are sticky, so the last posted BpClickEvent and BpwDeleteActionEvent
        // are delivered again at registration, not only events posted later.
        EventBus.getDefault().register(this)
        // Main-looper handler shared by the three-second poll, the back-press timeout, the delayed
        // report layout and the cleanup at the end of a queue.
        mHandler = Handler(Looper.getMainLooper()) {
            // 1012: the PDF report has been written asynchronously; a null Uri means it could not
            // be written
            if (it.what == 1012) {
                loadingDialogDismiss()
                (it.obj as Uri?)?.let { uri -> sharePdfUri(uri) }
            }
            true
        }
        needCheckDeviceData = intent.getIntExtra("needCheckDeviceData", 0)
        isOffline = intent.getBooleanExtra("isOffline", false)
        isRebind = intent.getBooleanExtra("rebind", false)
        mContext = this
        // Binding completes later. Requests are guarded by isBind, which is set in
        // onServiceConnected, and the cloud fetch and the file-list poll start only when
        // ClientHandle receives what 98 (MSG_REGISTER).
        bindService()
        BaseUtils.saveCurrentDeviceType(1)
        isNormalModel = BaseUtils.isNormalModel()
        // Must run before any cloud or file work, because getBpList, getEcgList, handleDeviceFiles
        // and saveFile read the serial number from GlobalData.device.
        setData()
        setNav()

        receiveLiveEventBus()
        ActivityManager.getInstance().addActivity(this)
        viewModelMember.getMemberExtend()
    }

    /**
     * The ai_bpw_to_upload_ecg event triggers one upload through SyncDataService and is observed
     * with this activity as lifecycle owner. Until that service connects, mSyncDataService is null
     * and the event does nothing.
     */
    private fun receiveLiveEventBus() {
        LiveEventBus.get<Any>("ai_bpw_to_upload_ecg").observe(this) {
            mSyncDataService?.uploadData()
        }
    }

    /**
     * Resolves the current device in priority order. First comes a fresh GlobalData.info, which is
     * stored into Realm; the first two branches do the same whether or not BLE is connected. Next
     * comes a remembered GlobalData.deviceName looked up in Realm, and last the name saved under
     * current_bp2_device. The result is written back to three preferences, which receive a null
     * name when nothing was found.
     */
    private fun setData() {
        GlobalData.apply {
            when {
                info != null && BleData.isConnected -> {
                    val newDevice = BeDevice(info!!)
                    device = newDevice
                    BpApplication.bpRealm.executeTransaction { r -> r.copyToRealmOrUpdate(newDevice) }
                    GlobalData.deviceName = newDevice.name
                }

                info != null -> {
                    val newDevice = BeDevice(info!!)
                    device = newDevice
                    BpApplication.bpRealm.executeTransaction { r -> r.copyToRealmOrUpdate(newDevice) }
                    GlobalData.deviceName = newDevice.name
                }

                deviceName != null -> {
                    device = BpApplication.bpRealm.where(BeDevice::class.java).equalTo("name", deviceName).findFirst()
                }

                else -> {
                    val deviceName1 =
                        BasePrefUtils.readStrPreferences(mContext, "current_bp2_device", "")
                    if (deviceName1.isNotEmpty()) {
                        device =
                            BpApplication.bpRealm.where(BeDevice::class.java).equalTo("name", deviceName1).findFirst()
                        GlobalData.deviceName = device?.name
                    }
                }
            }

            BasePrefUtils.savePreferences(mContext, "current_bp2_device", GlobalData.device?.name)
            BasePrefUtils.savePreferences(mContext, "current_device_name", GlobalData.device?.name)
            BasePrefUtils.saveDefaultDeviceName(mContext, GlobalData.device?.name, GlobalData.device?.branchCode)

            // A device name already in boundDeviceNameList sets isDeviceBind to 0, the only value
            // for which reconnect will try to connect again.
            if (BpwConstant.boundDeviceNameList.contains(device?.name ?: "")) {
                Bp2wConstant.isDeviceBind = 0
            }
        }
    }

    /**
     * Creates every fragment before the adapter, so getItem only hands out existing instances.
     * With four pages, offscreenPageLimit 3 keeps all of them attached, so their views exist when
     * this activity calls into them directly.
     */
    private fun setNav() {
        Log.d(TAG, "setNav")
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)
        historyFragment = BpwHistoryFragment.newInstance()
        dashboardFragment = BpwDashboardFragment.newInstance().apply {
            this.deviceType = 32
        }
        settingsFragment = BpwSettingsFragment.newInstance()
        if (isNormalModel) {
            ecgOldFragment = BpwEcgFragment.newInstance()
        } else {
            ecgAiFragment = BpwEcgAiFragment.newInstance()
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                currentScrollState = if (state == ViewPager.SCROLL_STATE_DRAGGING) state
                else ViewPager.SCROLL_STATE_IDLE
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Fires when a drag from the history page toward the ECG page passes its midpoint;
                // the loading spinner and the progress dialog are closed at that point.
                if (position == 0 && positionOffset > 0.5) {
                    loadingDialogDismiss()
                    dismissProgress()
                }
            }

            override fun onPageSelected(position: Int) {
                // On the first selection there is no previous item, so item 0 is unchecked by
                // setting it checked before the new item is checked.
                if (previousMenu != null) {
                    previousMenu?.isChecked = false
                } else {
                    navView.menu.getItem(0).isChecked = true
                }
                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)
            }
        })

        viewPager.run {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED and
            // the others are held at STARTED.
            adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // Must match the four when branches and the four navigation items; positions
                // outside 0..3 fall back to the history page.
                override fun getCount(): Int = 4

                override fun getItem(position: Int): Fragment = when (position) {
                    0 -> historyFragment
                    1 -> if (isNormalModel) ecgOldFragment else ecgAiFragment
                    2 -> dashboardFragment
                    3 -> settingsFragment
                    else -> historyFragment
                }
            }
        }

        navView.setOnNavigationItemSelectedListener {
            // Returning false for the item already selected leaves the menu unchanged and skips
            // setCurrentPage, so reselecting does not restart downloads or polling.
            if (previousMenu == it) return@setOnNavigationItemSelectedListener false
            previousMenu = it
            navItemClick = true
            when (it.itemId) {
                R.id.navigation_bp -> {
                    setCurrentPage(0)
                    true
                }

                R.id.navigation_ecg -> {
                    setCurrentPage(1)
                    true
                }

                R.id.navigation_dashboard -> {
                    setCurrentPage(2)
                    true
                }

                R.id.navigation_settings -> {
                    setCurrentPage(3)
                    dashboardFragment.stopUpdateState()
                    true
                }

                else -> false
            }
        }
        viewPager.offscreenPageLimit = 3
    }

    /**
     * Switches the background work for the new page. Pages 0 and 1 stop the dashboard's state
     * updates and send what 100 with 0 through enableDownload; pages 2 and 3 reset
     * needCheckDeviceData. Page 2 sends what 100 with 1 through cancelDownload and, if connected,
     * starts the dashboard updates. Page 3 drops the queue, stops the updates and reads the
     * config. OxiController.clear runs on every call except page 2 while disconnected, and the
     * history or ECG list is reloaded for pages 0 and 1.
     */
    private fun setCurrentPage(pageNum: Int) {
        currentPageNum = pageNum
        viewPager.currentItem = pageNum
        if (pageNum < 2) {
            dashboardFragment.stopUpdateState()
            enableDownload()
        } else {
            needCheckDeviceData = 0
        }

        if (pageNum == 2) {
            cancelDownload()
            if (BleData.isConnected) {
                dashboardFragment.startUpdateState()
                OxiController.clear()
            }
        } else {
            OxiController.clear()
        }

        if (pageNum == 3) {
            finishDownload()
            dashboardFragment.stopUpdateState()
            getBP2WConfig()
        }
        when (pageNum) {
            0 -> historyFragment.refreshCurList()
            1 -> if (isNormalModel) ecgOldFragment.refreshList(ecgOldFragment.currentPosition) else ecgAiFragment.refreshList(
                ecgAiFragment.currentPosition)
            else -> {
            }
        }
        LogUtils.e("执行下标：$pageNum")
    }

    private var loadingDialog: Dialog? = null
    private var progressDialog: Dialog? = null

    /**
     * Position in dlFileList of the file being fetched. saveFile advances it after every result,
     * success or not, and finishDownload resets it to 0.
     */
    private var dlIndex = 0
    /**
     * Queue of device files that have no stored result yet, filled by handleDeviceFiles. Each
     * entry also has a BeFile row that stays marked not downloaded until saveFile completes it.
     */
    private var dlFileList: MutableList<BeFile> = ArrayList()
    /**
     * Text and percentage (0 to 100) that updateProgress copies into the progress dialog. They are
     * kept in fields so that a freshly built dialog starts from the current values.
     */
    private var dialogMsg = ""
    private var dialogProgress = 0

    private lateinit var progressTitle: TextView
    private lateinit var ivIndicator: ImageView

    /**
     * True for two seconds after the first back press; a second press within that window exits.
     */
    private var isOnKeyBacking = false

    private var mBackToast: Toast? = null

    /**
     * Always closes the loading spinner first. A progress dialog that is already showing is
     * updated in place. Otherwise the dialog is built if progressDialog is null, which
     * dismissProgress causes after a showing dialog closes. It is shown only while the activity is
     * visible and on page 0 or 1, so a dialog built in the background stays hidden until a later
     * call.
     */
    private fun updateProgress() {
        loadingDialogDismiss()
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressTitle.visibility = View.INVISIBLE
            progressBar.visibility = View.INVISIBLE
            progressTitle.text = dialogMsg
            progressBar.progress = dialogProgress
            progressTitle.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            return
        }
        if (progressDialog == null) {
            progressDialog = Dialog(this)
            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setContentView(R.layout.be_dl_bar)
            progressTitle = progressDialog!!.findViewById(R.id.be_dl_title)
            progressTitle.visibility = View.INVISIBLE
            progressTitle.text = dialogMsg
            progressBar = progressDialog!!.findViewById(R.id.be_dl_progress)
            progressBar.visibility = View.INVISIBLE
            progressBar.max = 100
            progressBar.progress = dialogProgress
            progressDialog!!.setCancelable(false)
        }
        if (isActivityShow && currentPageNum < 2) {
            progressTitle.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            progressDialog!!.show()
        }
    }

    /**
     * Clearing the reference lets the next updateProgress build a new dialog; a dialog that was
     * built but never shown is kept.
     */
    private fun dismissProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * Only one spinner at a time: a showing spinner is reused. Otherwise a new non-cancelable
     * dialog is built on every call, because loadingDialogDismiss keeps the old reference.
     */
    private fun loadingDialogShow() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        loadingDialog = Dialog(this, R.style.BpCustomDialogTheme)
        loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog!!.setContentView(R.layout.bp_dialog_loading)
        ivIndicator = loadingDialog!!.findViewById(R.id.iv_dialog_loading_indicator)
        (ivIndicator.background as AnimationDrawable).start()
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
    }

    internal fun loadingDialogDismiss() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun wifiScanDialogShow() {
        if (wifiScanDialog != null && wifiScanDialog!!.isShowing) {
            return
        }
        wifiScanDialog = Dialog(this, R.style.BpCustomDialogTheme)
        wifiScanDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        wifiScanDialog!!.setContentView(R.layout.bpw_dialog_wifi_scan)
        (wifiScanDialog!!.findViewById<ImageView>(R.id.iv_dialog_loading_indicator).background as AnimationDrawable).start()
        wifiScanDialog!!.setCancelable(false)
        wifiScanDialog!!.show()
    }

    private fun wifiScanDialogDismiss() {
        Log.d(TAG, "wifiScanDialogDismiss")
        if (wifiScanDialog != null && wifiScanDialog!!.isShowing) {
            wifiScanDialog!!.dismiss()
            Log.d(TAG, "wifiScanDialogDismiss dismiss")
        }
    }

    /**
     * Removes the pending poll so btUpdateFun cannot run after destruction. It then closes the
     * dialogs, stops EventBus delivery, unbinds both services and stops KtBleService itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(btUpdateRunnable)
        dismissProgress()
        loadingDialogDismiss()
        wifiScanDialogDismiss()
        EventBus.getDefault().unregister(this)
        unbindService()
        KtBleService.stopService(applicationContext)
    }

    override fun onResume() {
        super.onResume()
        isActivityShow = true
        if (isRebind) {
            onBTStateChanged()
        }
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
     * Pushes BleData.isConnected into the dashboard and settings pages once they exist. When
     * connected, it restarts the dashboard updates on page 2 and, while visible, re-reads the
     * config on page 3. If the device connects while the Bluetooth search dialog is showing, that
     * dialog closes and Wi-Fi setup opens for a result.
     */
    fun onBTStateChanged() {
        Log.d(TAG, "onBTStateChanged BleData.isConnected == " + BleData.isConnected)
        if (this::dashboardFragment.isInitialized) {
            dashboardFragment.onConnectionStateChanged()
            if (currentPageNum == 2 && BleData.isConnected) {
                dashboardFragment.startUpdateState()
            }
        }
        if (this::settingsFragment.isInitialized) {
            settingsFragment.onConnectionStateChanged()
            if (currentPageNum == 3 && BleData.isConnected && isActivityShow) {
                getBP2WConfig()
            }
        }
        if (BleData.isConnected && btSearchDialog != null && btSearchDialog!!.isShowing) {
            btSearchDialog!!.dismiss()
            startActivityForResult(Intent(applicationContext, WifiSetupActivity::class.java), REQ_CODE_WIFI_SETUP)
        }
    }

    private var mSyncDataService: SyncDataService? = null

    /**
     * Local binder to SyncDataService. Every connection triggers one upload, and mBound keeps
     * bindService from binding a second time.
     */
    private val syncDataServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as SyncDataService.LocalBinder
            mSyncDataService = binder.service
            mBound = true
            mSyncDataService!!.uploadData()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            mBound = false
        }
    }

    // BLE
    private var isBind = false
    /**
     * Messenger link to KtBleService. On connect, mClient is registered so the service can reply
     * into ClientHandle; on a lost connection the client is unregistered again.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d(TAG, "service connected")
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
     * Null until the connection binds, and null again after a what 99 reply.
     */
    private var mService: Messenger? = null
    private var mBound = false
    /**
     * Set by bindService; unbindService unbinds both connections only while it is true, so a
     * second call skips those steps.
     */
    private var isServiceBound = false
    /**
     * Reply address passed with every request; its ClientHandle runs on the main looper.
     */
    private val mClient = Messenger(ClientHandle())

    /**
     * Set after an account change. The next MSG_CONNECT reply with code 204 then restarts the app
     * instead of only recording the disconnect.
     */
    private var needRestartApp = false
    private fun bindService() {
        if (!mBound) {
            bindService(Intent(this, SyncDataService::class.java),
                syncDataServiceConnection, BIND_AUTO_CREATE)
        }
        if (!isBind) {
            val intent = Intent(applicationContext, KtBleService::class.java)
            mContext.bindService(intent, connection, BIND_AUTO_CREATE)
        }
        isServiceBound = true
    }

    private fun unbindService() {
        if (isBind) {
            BleMsgUtils.unregister(mClient, mService!!)
        }
        if (isServiceBound) {
            isServiceBound = false
            mContext.unbindService(syncDataServiceConnection)
            mContext.unbindService(connection)
        }
    }

    /**
     * Schedules one connect attempt five seconds later. It does so only when a device is known,
     * nothing is connected or connecting, and isDeviceBind is 0. The coroutine runs on a
     * GlobalScope background dispatcher and checks again after the delay. It skips the attempt
     * during a DFU update, without a service, or if the bind flag has changed. Otherwise it sets
     * isConnecting and sends what 1 (MSG_CONNECT) with BleData.bluetooth.
     */
    private fun reconnect() {
        Log.d(TAG, "reconnect BleData.isConnecting == " + BleData.isConnecting)
        if (BleData.bluetooth == null) return
        if (BleData.isConnected) return
        if (BleData.isConnecting || Bp2wConstant.isDeviceBind != 0) {
            return
        }

        GlobalScope.launch {
            delay(reconnectingTime)
            Log.d(TAG, "reconnect delay BleData.isConnecting == " + BleData.isConnecting)
            if (BleData.bluetooth != null && !BpConstant.isConnectDfu) {
                if (mService != null && Bp2wConstant.isDeviceBind == 0) {
                    BleData.isConnecting = true
                    BleMsgUtils.sendMsg(mClient, mService!!, 1, BleData.bluetooth!!)
                }
            }
        }
    }

    /**
     * Sends what 2 (MSG_DISCONNECT) after 500 ms unless a connect or disconnect is already
     * pending. isConnecting is set before sending, so repeated calls are ignored until a
     * MSG_CONNECT reply with 203 or 204 clears it.
     */
    private fun disconnect() {
        Log.d(TAG, "try get bp2w disconnect BleData.isConnecting == " + BleData.isConnecting)
        if (BleData.isConnecting)
            return
        GlobalScope.launch {
            delay(500)
            BleData.isConnecting = true
            if (mService != null) {
                Log.d(TAG, "try get bp2w disconnect")
                BleMsgUtils.sendMsg(mClient, mService!!, 2)
            }
        }
    }

    private fun getBP2WifiConfig() {
        if (isBind) {
            Log.d(TAG, "try get bp2w wifi config")
            BleMsgUtils.sendMsg(mClient, mService!!, 103)
        }
    }

    /**
     * The reply comes back in ClientHandle under what 105, carrying the raw config bytes.
     */
    private fun getBP2WConfig() {
        if (isBind) {
            Log.d(TAG, "try get bp2w config")
            BleMsgUtils.sendMsg(mClient, mService!!, 105)
        }
    }

    private fun getDelDeviceFiles() {
        if (isBind) {
            Log.d(TAG, "try del Bp2w device files")
            BleMsgUtils.sendMsg(mClient, mService!!, 106)
        }
    }

    /**
     * Re-arms the three-second poll first. It then sends what 7 (MSG_FILE_LIST) only when the
     * previous list cycle is over, the history or ECG page is shown and the service is bound,
     * after finishDownload has emptied any stale queue. isBtDownloadEnd is cleared even when the
     * device is disconnected and nothing was sent; further requests then wait until a reply or a
     * successful connect sets it again.
     */
    internal fun getFileList() {
        btDateUpdate()
        if (isBtDownloadEnd && currentPageNum <= 1 && isBind) {
            finishDownload()
            if (BleData.isConnected) {
                Log.d(TAG, "getFileList")
                BleMsgUtils.sendMsg(mClient, mService!!, 7)
            }
            isBtDownloadEnd = false
        }
    }

    /**
     * Removing before posting keeps at most one pending run, so frequent calls only push the next
     * poll three seconds further out.
     */
    private fun btDateUpdate() {
        mHandler.run {
            removeCallbacks(btUpdateRunnable)
            postDelayed(btUpdateRunnable, 3000)
        }
    }

    /**
     * Called when the BLE service registers, under the loading spinner. It fetches BP records from
     * the cloud, then ECG records, and then, only if the BP call returned 200, the missing ECG
     * wave files. Every path ends by closing the spinner and starting the Bluetooth file-list
     * poll.
     */
    private fun getDeviceFileList() {
        loadingDialogShow()
        getBpList { code ->
            if (code == 200) {
                getEcgList {
                    downloadEcgWave {
                        loadingDialogDismiss()
                        getFileList()
                    }
                }
            } else {
                getEcgList {
                    loadingDialogDismiss()
                    getFileList()
                }
            }
        }
    }

    private fun handleFileList(list: KtBleFileList) {
        handleDeviceFiles(list)
    }

    /**
     * Turns a device file list into the download queue. A list that arrives off pages 0 and 1 only
     * ends the cycle. Otherwise, each name not already queued is matched against stored BP and ECG
     * results by serial number, user and the first 14 characters of the name. A match means the
     * file was saved before and is skipped; anything new is stored as a BeFile row and queued.
     */
    private fun handleDeviceFiles(list: KtBleFileList) {
        Log.d(TAG, "handleFileList: list == $list")
        if (currentPageNum > 1) {
            loadingDialogDismiss()
            dismissProgress()
            isBtDownloadEnd = true
        } else {
            Log.d(TAG, "handleFileList: list == " + list.fileNameList.size)
            val names = dlFileList.parallelStream().map { it.fileName }.toList()
            // Example: five names, of which one is already queued and two already have stored
            // results, leave three files queued: the earlier one plus two new ones.
            for (s in list.fileNameList) {
                if (!names.contains(s)) {
                    val file = BeFile(list.deviceName, s!!)
                    val deviceSn = GlobalData.device?.sn ?: ""
                    val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")

                    // Device file names must be at least 14 characters long, since substring
                    // throws on shorter ones. saveFile checks for existing results using the same
                    // prefix.
                    val fileName = file.fileName.substring(0, 14)
                    Log.d(TAG, "handleFileList: fileName == $fileName")
                    val tmpBpResult = BpApplication.bpRealm.where(BpwBpResult::class.java)
                        .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                        .equalTo(BpwBpResult::fileName.name, fileName)
                        .equalTo(BpwBpResult::userId.name, userId)
                        .findFirst()
                    if (tmpBpResult != null) {
                        Log.d(TAG, "handleFileList: tmpBpResult.fileName == " + tmpBpResult.fileName)
                        if (dlFileList.contains(file)) dlFileList.remove(file)
                    }
                    val tmpEcgResult = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                        .equalTo(BpwEcgResult::deviceSn.name, deviceSn)
                        .equalTo(BpwEcgResult::fileName.name, fileName)
                        .equalTo(BpwEcgResult::userId.name, userId)
                        .findFirst()
                    if (tmpEcgResult != null) {
                        Log.d(TAG, "handleFileList: tmpEcgResult.fileName == " + tmpEcgResult.fileName)
                        if (dlFileList.contains(file)) dlFileList.remove(file)
                    }
                    if (tmpBpResult != null || tmpEcgResult != null) {
                        continue
                    }
                    // saveFile only completes rows still marked not downloaded, and finishDownload
                    // deletes those rows, so a dropped queue leaves no half-finished rows behind.
                    BpApplication.bpRealm.executeTransaction { realm -> realm.copyToRealm(file) }
                    dlFileList.add(file)
                }
            }
            Log.d(TAG, "files wait to download: " + dlFileList.size)
            Log.d(TAG,
                "currentScrollState == $currentScrollState | ViewPager.SCROLL_STATE_IDLE == ${ViewPager.SCROLL_STATE_IDLE}")
            // With work queued, downloading starts only on page 0 or 1 with no drag in progress;
            // when needCheckDeviceData is 1, the user is asked first. With nothing queued, the
            // cycle ends, and if the user has not tapped the navigation bar the pager moves to the
            // dashboard.
            if (dlFileList.size > 0) {
                if (currentPageNum < 2 && currentScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    if (needCheckDeviceData == 1) {
                        showBpwDLDialog(list) {
                            dlIndex = 0
                            dlFiles()
                        }
                        needCheckDeviceData = 0
                    } else {
                        dlIndex = 0
                        dlFiles()
                    }
                }
            } else {
                needCheckDeviceData = 0
                loadingDialogDismiss()
                dismissProgress()
                if (dlFileList.size <= dlIndex && !navItemClick) {
                    setCurrentPage(2)
                }
                isBtDownloadEnd = true
            }
        }
    }

    /**
     * Advances the queue one file at a time. It abandons everything through finishDownload once
     * the user has left pages 0 and 1, is dragging, or the activity is hidden. Past the end, it
     * marks the cycle done and clears the dialogs and the queue four seconds later. Otherwise it
     * shows "n / total" at 0% and requests the file with what 5 (MSG_DOWNLOAD); for example,
     * dlIndex 1 of 3 files shows "2 / 3".
     */
    private fun dlFiles() {
        Log.d(TAG, "dlFiles: $dlIndex / ${dlFileList.size}")
        loadingDialogDismiss()
        if (currentPageNum <= 1 && currentScrollState == ViewPager.SCROLL_STATE_IDLE && isActivityShow) {
            if (dlFileList.size <= 0 || dlIndex >= dlFileList.size) {
                isBtDownloadEnd = true
                mHandler.postDelayed({
                    dismissProgress()
                    loadingDialogDismiss()
                    finishDownload()
                }, 4000)
            } else {
                val fileName = if (dlFileList.size > dlIndex) dlFileList[dlIndex].fileName else ""
                val msg = if (dlFileList.size > dlIndex) "" + (dlIndex + 1) + " / " + dlFileList.size else ""
                if (fileName.isNotEmpty()) {
                    dialogMsg = msg
                    dialogProgress = 0
                    updateProgress()
                    download(fileName)
                }
            }
        } else {
            loadingDialogDismiss()
            dismissProgress()
            finishDownload()
            isBtDownloadEnd = true
        }
    }

    private fun download(fileName: String) {
        if (isBind) {
            Log.d(TAG, "try download file: $fileName")
            BleMsgUtils.sendMsg(mClient, mService!!, 5, fileName)
        }
    }

    /**
     * The what 100 message carries 0 here and 1 in cancelDownload; both calls also empty the local
     * queue.
     */
    private fun enableDownload() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 100, 0)
            finishDownload()
        }
    }

    private fun cancelDownload() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 100, 1)
            finishDownload()
        }
    }

    /**
     * Drops the queue and the progress dialog, deletes every BeFile row still marked not
     * downloaded whatever its device, and reloads the history list. It is called from page
     * switches, disconnects, errors and the end of a queue. It needs historyFragment, which setNav
     * creates in onCreate.
     */
    private fun finishDownload() {
        dlIndex = 0
        dlFileList.clear()
        dismissProgress()
        val beFiles = BpApplication.bpRealm.where(BeFile::class.java).equalTo("downloaded", false).findAll()
        BpApplication.bpRealm.executeTransaction {
            for (beFile in beFiles) {
                beFile.deleteFromRealm()
            }
        }
        historyFragment.refreshCurList()
    }

    private fun isFileDownloaded(file: BeFile): Boolean {
        val beResults =
            BpApplication.bpRealm.where(BeFile::class.java).equalTo("deviceName", file.deviceName).equalTo("fileName",
                file.fileName).equalTo("downloaded", true).findAll()
        return beResults.size != 0
    }

    /**
     * Stores one downloaded file and moves the queue on. The matching BeFile row must still be
     * marked not downloaded. Type 1 becomes a BpwBpResult and type 2 a BpwEcgResult, each only if
     * no result with the same serial number, user and 14-character prefix exists; the row is then
     * marked downloaded with its content. A null file, a missing row or another type stores
     * nothing, but dlIndex still advances, so one failed file does not stall the rest.
     */
    private fun saveFile(file: KtBleFile?) {
        if (file != null) {
            val fileName = file.name
            Log.d(TAG, "saveFile fileName -> $fileName")
            val tmp = BpApplication.bpRealm.where(BeFile::class.java)
                .equalTo("deviceName", file.deviceName)
                .equalTo("fileName", fileName)
                .equalTo("downloaded", false)
                .findFirst()
            if (tmp != null) {
                if (file.type == 1) {
                    // Runs as an asynchronous Realm transaction, so the result row may appear only
                    // after dlFiles has already requested the next file.
                    BpApplication.bpRealm.executeTransactionAsync { realm ->
                        val deviceSn = GlobalData.device?.sn ?: ""
                        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
                        val fileNameH = file.name.substring(0, 14)
                        val resultBp = realm.where(BpwBpResult::class.java)
                            .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                            .equalTo(BpwBpResult::fileName.name, fileNameH)
                            .equalTo(BpwBpResult::userId.name, userId)
                            .findFirst()
                        if (resultBp == null) {
                            // The next id is the current maximum plus one, read inside the same
                            // write transaction: an empty table gives 1, and a maximum of 41 gives
                            // 42.
                            val maxId = realm.where(BpwBpResult::class.java).max(BpwBpResult::id.name)
                            val nextId = if (maxId == null) 1 else maxId.toInt() + 1
                            val newResultBp = realm.createObject(BpwBpResult::class.java, nextId)
                            newResultBp.setContent(file)
                            newResultBp.deviceSn = deviceSn
                            newResultBp.userId = userId
                            newResultBp.deviceName = file.deviceName
                            realm.copyToRealm(newResultBp)
                        }
                    }
                } else if (file.type == 2) {
                    val deviceSn = GlobalData.device?.sn ?: ""
                    BpApplication.bpRealm.executeTransactionAsync { realm ->
                        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
                        val fileNameH = file.name.substring(0, 14)
                        val resultEcg = realm.where(BpwEcgResult::class.java)
                            .equalTo(BpwEcgResult::deviceSn.name, deviceSn)
                            .equalTo(BpwEcgResult::fileName.name, fileNameH)
                            .equalTo(BpwEcgResult::userId.name, userId)
                            .findFirst()
                        if (resultEcg == null) {
                            val maxId = realm.where(BpwEcgResult::class.java).max(BpwEcgResult::id.name)
                            val nextId = if (maxId == null) 1 else maxId.toInt() + 1
                            val newResultEcg = realm.createObject(BpwEcgResult::class.java, nextId)
                            newResultEcg.setContent(file)
                            newResultEcg.deviceSn = deviceSn
                            newResultEcg.userId = userId
                            newResultEcg.deviceName = file.deviceName
                            realm.copyToRealm(newResultEcg)
                        }
                    }
                }
                // Marks the row done synchronously on this thread, possibly before the
                // asynchronous result write has finished.
                BpApplication.bpRealm.executeTransaction {
                    tmp.downloaded = true
                    tmp.content = file.content
                }
            }
        }
        ++dlIndex
        dlFiles()
    }

    /**
     * Confirmation dialog for deleting one record; only the confirm button calls deleteRec with
     * the event's fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBpwDeleteActionEvent(event: BpwDeleteActionEvent) {
        deleteRecordDialog = DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        deleteRecordDialog!!.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) {
                deleteRecordDialog!!.closeDialog()
            }
        deleteRecordDialog!!.addListener(R.id.tv_del_rec_btn_confirm) {
            deleteRec(event.id, event.ecgId, event.fileName, event.type, event.position)
            deleteRecordDialog!!.closeDialog()
        }
        deleteRecordDialog!!.show(supportFragmentManager, "PiClickDialog")
    }

    /**
     * Type 1 deletes a BP record and type 2 an ECG record through viewModelDelete; any other type
     * does nothing.
     */
    private fun deleteRec(id: Long, ecgId: String, fileName: String, type: Byte, pos: Int) {
        if (type == 1.toByte()) {
            viewModelDelete.deleteBloodDataExtend(this, id, ecgId) { }
        } else if (type == 2.toByte()) {
            viewModelDelete.deleteEcgDataExtend(this, id, ecgId)
        }
    }

    /**
     * Dispatches BpClickEvent commands by cmd; unknown commands are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBpClickEvent(event: BpClickEvent) {
        when (event.cmd) {
            Constant.bpShareClickEvent -> {
                // The chosen format and period live in local variables captured by the click
                // listeners. The defaults are PDF and seven days, and confirm passes them to
                // sharePdf or shareCsv.
                bpShareDialog = DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_share_data)
                bpShareDialog!!.setDialogCancelable(true).addListener(R.id.iv_dialog_share_close) {
                    bpShareDialog!!.closeDialog()
                }

                // 0: pdf, 1: csv
                var formatType = 0
                val pdfTvBtn = bpShareDialog!!.getView(R.id.tv_format_pdf)
                val csvTvBtn = bpShareDialog!!.getView(R.id.tv_format_csv)
                pdfTvBtn.isSelected = true
                csvTvBtn.isSelected = false
                pdfTvBtn.setOnClickListener {
                    pdfTvBtn.isSelected = true
                    csvTvBtn.isSelected = false
                    formatType = 0
                }
                csvTvBtn.setOnClickListener {
                    pdfTvBtn.isSelected = false
                    csvTvBtn.isSelected = true
                    formatType = 1
                }

                // 0: 7 days, 1: 1 month, 2: 3 months
                var durationType = 0
                val weekTvBtn = bpShareDialog!!.getView(R.id.tv_latest_day7)
                val month1TvBtn = bpShareDialog!!.getView(R.id.tv_latest_month1)
                val month3TvBtn = bpShareDialog!!.getView(R.id.tv_latest_month3)
                weekTvBtn.isSelected = true
                month1TvBtn.isSelected = false
                month3TvBtn.isSelected = false
                weekTvBtn.setOnClickListener {
                    weekTvBtn.isSelected = true
                    month1TvBtn.isSelected = false
                    month3TvBtn.isSelected = false
                    durationType = 0
                }
                month1TvBtn.setOnClickListener {
                    weekTvBtn.isSelected = false
                    month1TvBtn.isSelected = true
                    month3TvBtn.isSelected = false
                    durationType = 1
                }
                month3TvBtn.setOnClickListener {
                    weekTvBtn.isSelected = false
                    month1TvBtn.isSelected = false
                    month3TvBtn.isSelected = true
                    durationType = 2
                }

                val confirmBtn = bpShareDialog!!.getView(R.id.dialog_tv_btn_confirm)
                confirmBtn.isSelected = true
                confirmBtn.setOnClickListener {
                    if (formatType == 0) {
                        sharePdf(durationType)
                    } else {
                        shareCsv(durationType)
                    }
                    bpShareDialog!!.closeDialog()
                }
                bpShareDialog!!.setGravity(Gravity.BOTTOM)
                bpShareDialog!!.show(supportFragmentManager, "BpShareDialog")
            }

            Constant.factoryResetClickEvent -> {
                showResetAllDialog()
            }

            Constant.bp2wWifiUpdateClickEvent -> {
                startActivityForResult(Intent(applicationContext, WifiSetupActivity::class.java), REQ_CODE_WIFI_SETUP)
                Log.d(TAG, "set up wifi")
            }

            Constant.bp2wReconnectEvent -> {
                reconnect()
            }

            Constant.bp2wRebindDevice -> {
                // isReloadMain is cleared before the scan screen opens. A later bp2wRebindFinished
                // command finishes this activity only if the flag is true by then.
                startActivityForResult(
                    Intent(mContext, BpwScanActivity::class.java), REQ_CODE_REBIND_DEVICE
                )
                BpwConstant.isReloadMain = false
            }

            Constant.bp2wLoginEvent -> {
                // Opens the login screen by action string; onActivityResult restarts this activity
                // when it returns RESULT_OK.
                val intent = Intent("com.evvelor.jalrelia.o2smart.LOGIN_ACTIVITY")
                intent.putExtra("device_type_color", 256)
                intent.putExtra(RemoteLinkerEventMsg.intentLoginType, 3)
                startActivityForResult(intent, REQ_CODE_LOGIN_BP2_WIFI)
            }

            Constant.bp2wAccountInfoEvent -> {
                // When the account screen returns RESULT_OK, onActivityResult drops the bound
                // names, disconnects and arranges an app restart.
                val intent = Intent("com.evvelor.account.AiMyAccountActivity")
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(intent, REQ_CODE_ACCOUNT_INFO)
                Log.d(TAG, "intent to account info")
            }

            Constant.bp2wRebindFinished -> {
                if (BpwConstant.isReloadMain) {
                    finish()
                }
            }

            Constant.bp2wUpdateBtState -> {
                onBTStateChanged()
            }

            else -> {
            }
        }
    }

    /**
     * Builds a PDF report for the selected period and person. It needs a signed-in user, otherwise
     * a toast is shown, and an initialized history page whose current position picks the records.
     * Position 0 means all records, 1 means records with no name, and 2 or more means the user
     * name at that index of getUserNames. Records must match the device serial, must not be
     * deleted and must satisfy begin ≤ date < end; they are sorted newest first.
     */
    private fun sharePdf(durationType: Int) {
        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        if (userId.isEmpty()) {
            ToastUtils.show(mContext, R.string.bpw_msg_accout_out)
            return
        }
        if (this::historyFragment.isInitialized) {

            loadingDialogShow()

            val cal = Calendar.getInstance()
            cal.apply {
                this[Calendar.HOUR_OF_DAY] = 0
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
                // end is tomorrow's local midnight shifted by the full zone offset, daylight
                // saving included. At UTC+8 that is tomorrow 08:00 local; at UTC-5 it is today
                // 19:00 local.
                this.add(Calendar.DATE, 1)
                this.add(Calendar.MILLISECOND, this[Calendar.ZONE_OFFSET] + this[Calendar.DST_OFFSET])
            }
            val end = cal.time
            // begin is moved back from end by calendar units, so days comes out as 7 for a week,
            // 28 to 31 for one month and 89 to 92 for three months, depending on the months
            // crossed.
            when (durationType) {
                0 -> cal.add(Calendar.DATE, -7)
                1 -> cal.add(Calendar.MONTH, -1)
                else -> cal.add(Calendar.MONTH, -3)
            }
            val begin = cal.time

            val t1 = begin.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            val t2 = end.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            val days = Duration.between(t1, t2).toDays()

            val index = historyFragment.currentPosition
            val userNames = getUserNames()
            val deviceSn = GlobalData.device?.sn ?: ""
            val isDelete = false
            Log.d("BpMain", "sharePdf: days == $days")
            val items = when (index) {
                0 -> {
                    BpApplication.bpRealm.where(BpwBpResult::class.java)
                        .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                        .equalTo("isDelete", isDelete)
                        .equalTo(BpwBpResult::userId.name, userId)
                        .and()
                        .greaterThanOrEqualTo(BpwBpResult::date.name, begin)
                        .and()
                        .lessThan(BpwBpResult::date.name, end)
                        .sort(BpwBpResult::time.name, Sort.DESCENDING)
                        .findAll()
                }

                1 -> {
                    BpApplication.bpRealm.where(BpwBpResult::class.java)
                        .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                        .equalTo("isDelete", isDelete)
                        .equalTo(BpwBpResult::userId.name, userId)
                        .greaterThanOrEqualTo(BpwBpResult::date.name, begin)
                        .and()
                        .lessThan(BpwBpResult::date.name, end)
                        .and()
                        .isEmpty(BpwBpResult::name.name)
                        .sort(BpwBpResult::time.name, Sort.DESCENDING)
                        .findAll()
                }

                else -> {
                    BpApplication.bpRealm.where(BpwBpResult::class.java)
                        .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                        .equalTo("isDelete", isDelete)
                        .equalTo(BpwBpResult::userId.name, userId)
                        .equalTo("isDelete", isDelete)
                        .equalTo(BpwBpResult::name.name, userNames[index])
                        .and()
                        .greaterThanOrEqualTo(BpwBpResult::date.name, begin)
                        .and()
                        .lessThan(BpwBpResult::date.name, end)
                        .and()
                        .sort(BpwBpResult::time.name, Sort.DESCENDING)
                        .findAll()
                }
            }
            // The report is laid out one second later on the main thread. The first view is a 1260
            // × 1782 summary page holding a 1050 × 561 chart, followed by one 1260 × 633 block per
            // record. makeRecordReport then runs on an xUtils task thread and is given mHandler
            // for its result.
            mHandler.postDelayed({
                Log.d("BpMain", "sharePdf: items == ${items.size}")
                val bpReportBeans = ArrayList<View>()
                val inflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.bp_pdf_report, null, false)
                view.layoutParams = RelativeLayout.LayoutParams(1260, 1782)

                view.findViewById<TextView>(R.id.tv_report).text = userNames[index]
                val rlSummary: RelativeLayout = view.findViewById(R.id.rl_summary)
                val bpResults = BpApplication.bpRealm.copyFromRealm(items)
                // Record time is in seconds and the chart takes milliseconds, hence the factor of
                // 1000.
                val chartItems = bpResults.map { BpChartItem(it.sys, it.dia, 1000L * it.time) }
                Utils.getScreenWidth(this)
                Utils.convertDpToPixel(mContext, 240f)
                val bpChartView = BpChartView(applicationContext, chartItems, 1050, 561)
                // The chart's period codes start at 1: a week is 1, one month is 2 and three
                // months is 3.
                bpChartView.setDurationType(durationType + 1)
                bpChartView.initParams(250f, 0f, 6, Color.WHITE)
                rlSummary.removeAllViews()
                rlSummary.addView(bpChartView)
                bpReportBeans.add(view)

                // Both sides are whole days since the epoch in UTC. A record is kept when its day
                // is at most days before today's: with today at day 20000, a record on day 19994
                // gives 6, which is kept for a seven-day report.
                val todayDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                items.forEach { item ->
                    val deltaDays = todayDays - TimeUnit.MILLISECONDS.toDays(item.date!!.time)
                    if (deltaDays <= days) {
                        val layout =
                            inflater.inflate(R.layout.bp_pdf_reprot_item, null, false)
                        layout.layoutParams = RelativeLayout.LayoutParams(1260, 633)
                        layout.findViewById<TextView>(R.id.item_date).text = TimeUtils.getDateStrYmdHms(1000L * item.time)
                        layout.findViewById<TextView>(R.id.tv_item_bp).text = "${item.sys} / ${item.dia}"
                        layout.findViewById<TextView>(R.id.tv_item_pr).text = item.pr.toString()
                        layout.findViewById<TextView>(R.id.tv_item_map).text = item.mean.toString()
                        // The pp cell is sys − dia: 128 / 82 gives 46.
                        layout.findViewById<TextView>(R.id.tv_item_pp).text = (item.sys - item.dia).toString()
                        // An empty note still prints the label, followed by " :".
                        val note = if (item.note!!.isNotEmpty()) "${getString(R.string.bp_pdf_report_note)} : ${item.note}" else "${
                            getString(
                                R.string.bp_pdf_report_note)
                        } :"
                        Log.d("BpMain", "sharePdf: item.note == ${item.note}")
                        layout.findViewById<TextView>(R.id.item_note).text = note
                        bpReportBeans.add(layout)
                    }
                }
                x.task().run(Runnable {
                    BpwReportUtils.makeRecordReport(mContext, bpReportBeans, days.toInt(), mHandler)
                })
            }, 1000)
        }
    }

    /**
     * Checks the user, builds the same window as sharePdf, selects records with the same three
     * queries, and writes them to a CSV file under BpConstant.pic_dir.
     */
    private fun shareCsv(durationType: Int) {
        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        if (userId.isEmpty()) {
            ToastUtils.show(mContext, R.string.bpw_msg_accout_out)
            return
        }
        loadingDialogShow()
        val cal = Calendar.getInstance()
        cal.apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
            this.add(Calendar.DATE, 1)
            this.add(Calendar.MILLISECOND, this[Calendar.ZONE_OFFSET] + this[Calendar.DST_OFFSET])
        }
        val end = cal.time
        when (durationType) {
            0 -> cal.add(Calendar.DATE, -7)
            1 -> cal.add(Calendar.MONTH, -1)
            else -> cal.add(Calendar.MONTH, -3)
        }
        val begin = cal.time

        val t1 = begin.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val t2 = end.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val days = Duration.between(t1, t2).toDays()

        val index = historyFragment.currentPosition
        val userNames = getUserNames()
        val deviceSn = GlobalData.device?.sn ?: ""
        val isDelete = false
        Log.d("BpMain", "sharePdf: days == $days")
        val items = when (index) {
            0 -> {
                BpApplication.bpRealm.where(BpwBpResult::class.java)
                    .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                    .equalTo("isDelete", isDelete)
                    .equalTo(BpwBpResult::userId.name, userId)
                    .greaterThanOrEqualTo(BpwBpResult::date.name, begin)
                    .and()
                    .lessThan(BpwBpResult::date.name, end)
                    .sort(BpwBpResult::time.name, Sort.DESCENDING)
                    .findAll()
            }

            1 -> {
                BpApplication.bpRealm.where(BpwBpResult::class.java)
                    .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                    .equalTo("isDelete", isDelete)
                    .equalTo(BpwBpResult::userId.name, userId)
                    .greaterThanOrEqualTo(BpwBpResult::date.name, begin)
                    .and()
                    .lessThan(BpwBpResult::date.name, end)
                    .and()
                    .isEmpty(BpwBpResult::name.name)
                    .sort(BpwBpResult::time.name, Sort.DESCENDING)
                    .findAll()
            }

            else -> {
                BpApplication.bpRealm.where(BpwBpResult::class.java)
                    .equalTo(BpwBpResult::deviceSn.name, deviceSn)
                    .equalTo("isDelete", isDelete)
                    .equalTo(BpwBpResult::userId.name, userId)
                    .equalTo(BpwBpResult::name.name, userNames[index])
                    .and()
                    .greaterThanOrEqualTo(BpwBpResult::date.name, begin)
                    .and()
                    .lessThan(BpwBpResult::date.name, end)
                    .and()
                    .sort(BpwBpResult::time.name, Sort.DESCENDING)
                    .findAll()
            }
        }
        // Every record in the window becomes a row; unlike the PDF, there is no second filter by
        // day count.
        val bpItems = ArrayList<ArrayList<String>>()
        for (item in items) {
            val tmpList = ArrayList<String>()
            tmpList.add(Utils.getDateStrGMT0(1000L * item.time, "yyyy-MM-dd HH:mm:ss"))
            // escapeCsv quotes a value that holds a comma, a quote or a line break and doubles any
            // inner quotes, so each name and note stays in one cell. A null input gives null,
            // which is replaced by the no-name label for names and by an empty string for notes.
            var name = StringEscapeUtils.escapeCsv(item.name)
            if (name.isNullOrEmpty()) name = userNames[1]
            tmpList.add(name)
            tmpList.add(item.sys.toString())
            tmpList.add(item.dia.toString())
            tmpList.add(item.pr.toString())
            tmpList.add(item.mean.toString())
            tmpList.add((item.sys - item.dia).toString())
            var note = StringEscapeUtils.escapeCsv(item.note)
            if (note.isNullOrEmpty()) note = ""
            tmpList.add(note)
            bpItems.add(tmpList)
        }
        // No rows means no file: the user gets a toast and the spinner closes.
        if (bpItems.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.bp_no_data), Toast.LENGTH_SHORT).show()
            loadingDialogDismiss()
            return
        }
        val columns = Array(titleId.size) { getString(titleId[it]) }
        // The separators are stripped from both timestamps, so each becomes yyyyMMddHHmm. The name
        // reads BP2W_<begin>-<end>, and fileName adds .csv for the share subject.
        val begin_time = Utils.getDateStr(begin, "yyyy/MM/dd HH:mm")
            .replace("/", "")
            .replace(" ", "")
            .replace(":", "")

        val end_time = Utils.getDateStr(end, "yyyy/MM/dd HH:mm")
            .replace("/", "")
            .replace(" ", "")
            .replace(":", "")
        val filename = "BP2W_${begin_time}-${end_time}"
        fileName = "$filename.csv"

        // Both callbacks close the spinner; only success shares the file, through a content Uri.
        EasyCsv(this).createCsvFile(BpConstant.pic_dir, filename, columns, bpItems, object : FileCallback {
            override fun onSuccess(file: File) {
                // The authority must match the FileProvider declared for this package with the
                // suffix .com.evvelor.bp.fileprovider.
                val fileUri = BpProvider.getUriForFile(mContext,
                    "$packageName.com.evvelor.bp.fileprovider", file)
                shareCsvUri(fileUri)

                Toast.makeText(mContext, getString(R.string.csv_exported), Toast.LENGTH_SHORT).show()
                loadingDialogDismiss()
            }

            override fun onFail(err: String?) {
                Toast.makeText(mContext, getString(R.string.csv_error), Toast.LENGTH_SHORT).show()
                loadingDialogDismiss()
            }
        })
    }

    /**
     * Position 0 holds the all-users label and position 1 the no-name label. Named users of the
     * current account follow in the order queryRealmUserList returns them, with empty names
     * skipped, so history position n ≥ 2 maps to the (n − 2)-th named user.
     */
    private fun getUserNames(): ArrayList<String> {
        val arrayList = arrayListOf(getString(R.string.be_name_all), getString(R.string.be_name_null))
        UserRealmDao.queryRealmUserList(BaseUtils.getUserId())!!.forEach { item ->
            if (item.name.isNotEmpty()) {
                arrayList.add(item.name)
            }
        }

        return arrayList
    }

    /**
     * Offers the report in a two-item list: item 0 opens it with ACTION_VIEW and item 1 sends it
     * with ACTION_SEND, both granting read access to the Uri. If no installed app handles the
     * intent, a toast says so instead of opening the chooser.
     */
    private fun sharePdfUri(fileUri: Uri) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.bp_report_title)
        builder.setIcon(R.drawable.bp_iv_share_pdf)
        builder.setItems(R.array.bp_report_option) { _, which ->
            val intent = Intent()
            when (which) {
                0 -> {
                    intent.apply {
                        this.action = Intent.ACTION_VIEW
                        this.putExtra(Intent.EXTRA_SUBJECT, "Blood Pressure Report")
                        val type = "application/pdf"
                        this.setDataAndType(fileUri, type)
                        this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                1 -> {
                    intent.apply {
                        this.action = Intent.ACTION_SEND
                        val type = "application/pdf"
                        this.type = type
                        this.putExtra(Intent.EXTRA_SUBJECT, "Blood Pressure Report")
                        this.putExtra(Intent.EXTRA_STREAM, fileUri)
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
            }
            val resInfoList = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)
            if (resInfoList.isEmpty()) {
                Toast.makeText(applicationContext, R.string.bp_report_external_app, Toast.LENGTH_LONG).show()
            } else {
                startActivity(Intent.createChooser(intent, "Blood Pressure Report"))
            }
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Sends the CSV as application/vnd.ms-excel with read access to the content Uri, opening the
     * chooser directly.
     */
    private fun shareCsvUri(fileUri: Uri) {
        val intent = Intent()
        intent.apply {
            this.action = Intent.ACTION_SEND
            val type = "application/vnd.ms-excel"
            this.type = type
            this.putExtra(Intent.EXTRA_SUBJECT, fileName)
            this.putExtra(Intent.EXTRA_STREAM, fileUri)
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "BP2 Report"))
    }

    /**
     * The confirm button sends the reset request through toFactoryReset (what 10) and closes the
     * dialog. The dialog is shown only while the activity is visible and the dialog is not already
     * showing.
     */
    private fun showResetAllDialog() {
        factoryRestDialog = DialogHelper.newInstance(applicationContext, R.layout.be_dialog_factory_reset)
        factoryRestDialog!!.setStyle(R.style.BpCustomDialogTheme).setDialogCancelable(
            false).setGravity(Gravity.CENTER).addListener(R.id.tv_factory_reset_btn_confirm) {
            toFactoryReset()
            factoryRestDialog!!.closeDialog()
        }.addListener(R.id.tv_factory_reset_btn_cancel) {
            factoryRestDialog!!.closeDialog()
        }
        if (!factoryRestDialog!!.isShowing && isActivityShow) {
            factoryRestDialog!!.show(supportFragmentManager, "factoryRestDialog")
        }
    }

    private fun toFactoryReset() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 10)
        }
    }

    /**
     * Wi-Fi setup and rebinding only log their results. A successful login restarts this activity
     * with its own intent and no animation. A successful account change clears the bound names and
     * sets isDeviceBind to 1, so reconnect stays idle; it then disconnects and sets
     * needRestartApp, and the app restarts when the service reports the disconnect with code 204.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult resultCode == $resultCode")
        when (requestCode) {
            REQ_CODE_WIFI_SETUP -> {
                Log.d(TAG, "wifi set up!")
                super.onActivityResult(requestCode, resultCode, data)
            }

            REQ_CODE_REBIND_DEVICE -> {
                Log.d(TAG, "onActivityResult REQ_CODE_REBIND_DEVICE resultCode == $resultCode")
            }

            REQ_CODE_LOGIN_BP2_WIFI -> {
                Log.d(TAG, "onActivityResult REQ_CODE_LOGIN_BP2_WIFI resultCode == $resultCode")
                if (resultCode == RESULT_OK) {
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            }

            REQ_CODE_ACCOUNT_INFO -> {
                Log.d(TAG, "onActivityResult REQ_CODE_ACCOUNT_INFO resultCode == $resultCode")
                if (resultCode == RESULT_OK) {
                    BpwConstant.boundDeviceNameList.clear()
                    Bp2wConstant.isDeviceBind = 1
                    BleData.isConnecting = false
                    disconnect()
                    needRestartApp = true
                    loadingDialogShow()
                }
            }

            else -> {
            }
        }
    }

    private var bpShareDialog: DialogHelper<View>? = null

    private var btSearchDialog: DialogHelper<View>? = null
    private var factoryRestDialog: DialogHelper<View>? = null
    private var bpWifiConfigDialog: DialogHelper<View>? = null
    private var bpWifiDlDataDialog: DialogHelper<View>? = null
    private var deleteRecordDialog: DialogHelper<View>? = null
    private var wifiScanDialog: Dialog? = null

    /**
     * Request codes passed to startActivityForResult in this class and matched in
     * onActivityResult.
     */
    companion object {
        const val TAG = "BpwMain"
        const val REQ_CODE_WIFI_SETUP = 101
        const val REQ_CODE_REBIND_DEVICE = 102
        const val REQ_CODE_LOGIN_BP2_WIFI = 103
        const val REQ_CODE_ACCOUNT_INFO = 104
    }

    /**
     * Receives every reply from KtBleService on the main looper. what is the request code, named
     * in msgDes, and arg1 the result code, named in codeDes. obj carries the payload for file
     * lists, downloads, progress and config.
     */
    inner class ClientHandle : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val codeDes: String = when (msg.arg1) {
                500 -> "CODE_ERROR"
                300 -> "CODE_TIMEOUT"
                400 -> "CODE_BUSY"
                600 -> "CODE_CANCEL"
                200 -> "CODE_SUCCESS"
                201 -> "CODE_PROGRESSING"
                202 -> "CODE_CONNECTED"
                203 -> "CODE_DISCONNECTED"
                204 -> "CODE_DISCONNECTED_M"
                else -> "CODE_UNDEFINED"
            }
            val msgDes: String = when (msg.what) {
                1 -> "MSG_CONNECT"
                2 -> "MSG_DISCONNECT"
                3 -> "MSG_GET_INFO"
                4 -> "MSG_SET_TIME"
                5 -> "MSG_DOWNLOAD"
                6 -> "MSG_GET_RT_DATA"
                7 -> "MSG_FILE_LIST"
                8 -> "MSG_GET_RT_STATE"
                98 -> "MSG_REGISTER"
                99 -> "MSG_UNREGISTER"
                14 -> "MSG_GET_CONFIG"
                101 -> "MSG_BP2W_GET_WIFI_LIST"
                102 -> "MSG_BP2W_SET_WIFI_CONFIG"
                103 -> "MSG_BP2W_GET_WIFI_CONFIG"
                104 -> "BleMsg.MSG_BP2W_SET_CONFIG"
                105 -> "BleMsg.MSG_BP2W_GET_CONFIG"
                else -> "MSG_UNDEFINED"
            }
            Log.d(TAG, "activity msg: $msgDes  $codeDes")

            when (msg.what) {
                // 200 marks the link up, re-arms the file-list poll and, for a bound device, asks
                // for its Wi-Fi config. 203 drops the queue and schedules a reconnect. 204 either
                // restarts the app after an account change or only records the disconnect, without
                // reconnecting. 300 and 500 request a disconnect and drop the queue.
                1 -> when (msg.arg1) {
                    200 -> {
                        BleData.isConnected = true
                        BleData.isConnecting = false
                        isBtDownloadEnd = true
                        Log.d(TAG, "BpwMain handleMessage: BleMsg.MSG_CONNECT -> BleMsg.CODE_SUCCESS")
                        onBTStateChanged()
                        btDateUpdate()
                        if (Bp2wConstant.isDeviceBind == 0) {
                            getBP2WifiConfig()
                        }
                    }

                    202 -> {
                        Log.d(TAG, "handleMessage: BleMsg.MSG_CONNECT -> BleMsg.CODE_CONNECTED")
                        onBTStateChanged()
                    }

                    203 -> {
                        Log.d(TAG, "BpwMain handleMessage: BleMsg.MSG_CONNECT -> BleMsg.CODE_DISCONNECTED")
                        finishDownload()
                        isBtDownloadEnd = true
                        BleData.isConnected = false
                        BleData.isConnecting = false
                        onBTStateChanged()
                        reconnect()
                    }

                    204 -> {
                        Log.d(TAG,
                            "BpwMain handleMessage: BleMsg.MSG_CONNECT -> BleMsg.CODE_DISCONNECTED_M  needRestartApp == $needRestartApp")
                        if (needRestartApp) {
                            needRestartApp = false
                            restartApp()
                        } else {
                            BleData.isConnected = false
                            BleData.isConnecting = false
                            onBTStateChanged()
                        }
                    }

                    300 -> {
                        Log.d(TAG, "BpwMain handleMessage: BleMsg.MSG_CONNECT -> BleMsg.CODE_TIMEOUT")
                        disconnect()
                        finishDownload()
                        isBtDownloadEnd = true
                    }

                    500 -> {
                        disconnect()
                        finishDownload()
                        isBtDownloadEnd = true
                    }
                }

                // A successful list is processed only on pages 0 and 1; on the dashboard it just
                // resumes live updates. A timeout (300) moves to the dashboard unless the user has
                // used the navigation bar, and busy (400) only closes the dialogs. Every reply
                // ends the cycle except a success that queues files, so the poll can ask again.
                7 -> if (msg.arg1 == 200) {
                    if (currentPageNum < 2) {
                        val dlList = msg.obj as KtBleFileList
                        handleFileList(dlList)
                    } else {
                        if (currentPageNum == 2) {
                            if (this@BpwMainActivity::dashboardFragment.isInitialized) {
                                dashboardFragment.startUpdateState()
                            }
                        }
                        isBtDownloadEnd = true
                    }
                } else {
                    when (msg.arg1) {
                        300 -> {
                            loadingDialogDismiss()
                            dismissProgress()
                            if (!navItemClick) {
                                setCurrentPage(2)
                            }
                        }

                        400 -> {
                            loadingDialogDismiss()
                            dismissProgress()
                        }
                    }
                    isBtDownloadEnd = true
                }

                // 200 with content stores the file. 200 without data, and timeout 300, call
                // saveFile(null), which skips that file and requests the next one. 201 reports
                // progress as a fraction shown in whole percent, so 0.375 becomes 37. Busy 400 and
                // cancel 600 abandon the whole queue.
                5 -> when (msg.arg1) {
                    200 -> if (msg.obj != null) {
                        val file = msg.obj as KtBleFile
                        if (file.content.isNotEmpty()) {
                            saveFile(file)
                        } else {
                            saveFile(null)
                        }
                        Log.d(TAG, "read file finished")
                    } else {
                        saveFile(null)
                    }

                    201 -> {
                        val filePart = msg.obj as BleFilePart
                        dialogProgress = (filePart.percent * 100).toInt()
                        updateProgress()
                        Log.d(TAG, "read file part finished: " + filePart.percent)
                    }

                    300 -> saveFile(null)
                    400 -> {
                        loadingDialogDismiss()
                        dismissProgress()
                        finishDownload()
                        isBtDownloadEnd = true
                    }

                    600 -> {
                        loadingDialogDismiss()
                        dismissProgress()
                        finishDownload()
                        isBtDownloadEnd = true
                    }
                }

                // When the raw config is longer than 24 bytes and byte 24 equals 1, bytes 22 and
                // 23 are combined by toSignedShort into bpTestTargetPressure, and switcherState is
                // set to true; any other value leaves both unchanged. Byte 25, when present, is
                // copied to avgMeasureMode. Afterwards, the dashboard resumes updates on page 2
                // and the settings page redraws on page 3.
                105 -> {
                    val config = msg.obj as ByteArray?
                    config?.let {
                        if (it.size > 24 && it[24].toInt() == 0x01) {
                            Bp2wConstant.bpTestTargetPressure = toSignedShort(it[22], it[23])
                        }
                        if (it.size > 24 && it[24].toInt() == 0x01) {
                            Constant.switcherState = true
                            Log.d(TAG,
                                "BpwMain handleMessage: MSG_BP2W_GET_CONFIG -> Constant.switcherState == " + Constant.switcherState)
                        }
                        if (it.size > 25) {
                            Bp2wConstant.avgMeasureMode = it[25]
                        }
                    }
                    if (currentPageNum >= 2) {
                        if (currentPageNum == 2) {
                            if (this@BpwMainActivity::dashboardFragment.isInitialized) {
                                dashboardFragment.startUpdateState()
                            }
                        } else if (currentPageNum == 3) {
                            if (this@BpwMainActivity::settingsFragment.isInitialized) {
                                settingsFragment.refreshView()
                            }
                        }
                    }
                }

                // A what 104 reply with arg1 700 triggers a fresh config read (what 105).
                104 -> if (msg.arg1 == 700) {
                    getBP2WConfig()
                }

                // A what 99 reply clears the Messenger link. A what 98 reply marks it ready, reads
                // the config when connected, and starts the cloud fetch that leads into the
                // file-list poll.
                99 -> {
                    isBind = false
                    mService = null
                }

                98 -> {
                    isBind = true
                    if (BleData.isConnected) {
                        getBP2WConfig()
                    }
                    getDeviceFileList()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Asks whether to download or delete the list.fileNum files waiting on the device. The
     * cancel-position button is labelled delete: it sends what 106 and ends the cycle. Confirm
     * runs listener, which starts the queue. A dialog that is already showing blocks a second one.
     */
    private fun showBpwDLDialog(list: KtBleFileList, listener: () -> Unit) {
        if (bpWifiDlDataDialog != null && bpWifiDlDataDialog!!.isShowing) return
        bpWifiDlDataDialog = DialogHelper.newInstance(mContext, R.layout.dialog_bpw_data_dl)
        bpWifiDlDataDialog!!.setStyle(R.style.BpBottomDialogTheme).setDialogCancelable(false).setGravity(
            Gravity.CENTER).setText(R.id.tv_del_rec_msg, getString(R.string.bpw_data_dl_msg, list.fileNum)).setText(
            R.id.tv_del_rec_btn_cancel, R.string.bp_action_delete).setText(R.id.tv_del_rec_btn_confirm,
            R.string.bp_action_download).addListener(R.id.tv_del_rec_btn_cancel) {
            bpWifiDlDataDialog!!.dismiss()
            getDelDeviceFiles()
            needCheckDeviceData = 0
            isBtDownloadEnd = true
        }.addListener(R.id.tv_del_rec_btn_confirm) {
            bpWifiDlDataDialog!!.dismiss()
            listener()
            needCheckDeviceData = 0
        }
        bpWifiDlDataDialog!!.show(supportFragmentManager, "bpWifiDlDataDialog")
    }

    /**
     * Fetches one page of ten BP records for this user and device from the cloud and passes
     * HttpUtils' status code to listener. A missing user id or serial number reports -1 at once,
     * without a request. The token is logged only as present or absent.
     */
    private fun getBpList(pageNum: Int = 0, listener: (code: Int) -> Unit) {
        Log.d(TAG, "getBpList ")
        val sharedPrefHelper = SharedPrefHelper.newInstance(mContext)
        val userId = sharedPrefHelper.readStringValue("new_user_id")
        if (userId.isEmpty()) {
            listener(-1)
            return
        }
        val deviceSn = GlobalData.device?.sn ?: ""
        if (deviceSn.isEmpty()) {
            listener(-1)
            return
        }
        val token = sharedPrefHelper.readStringValue("new_token")
        Log.d(TAG, "getBpList userId -> $userId")
        Log.d(TAG, "getBpList deviceSn -> $deviceSn")
        Log.d(TAG, "getBpList authorization -> " + if (token.isEmpty()) "" else "***")
        HttpUtils.getBpList(mContext, pageNum, 10, "", 1, userId, deviceSn, token, listener)
    }

    /**
     * Same contract as getBpList, but for ECG records and always from page 0.
     */
    private fun getEcgList(listener: (code: Int) -> Unit) {
        Log.d(TAG, "getEcgList ")
        val sharedPrefHelper = SharedPrefHelper.newInstance(mContext)
        val userId = sharedPrefHelper.readStringValue("new_user_id")
        if (userId.isEmpty()) {
            listener(-1)
            return
        }
        val deviceSn = GlobalData.device?.sn ?: ""
        if (deviceSn.isEmpty()) {
            listener(-1)
            return
        }
        val token = sharedPrefHelper.readStringValue("new_token")
        Log.d(TAG, "getEcgList userId -> $userId")
        Log.d(TAG, "getEcgList deviceSn -> $deviceSn")
        Log.d(TAG, "getEcgList authorization -> " + if (token.isEmpty()) "" else "***")
        HttpUtils.getEcgList(mContext, 0, 10, "", 1, userId, deviceSn, token, listener)
    }

    /**
     * Downloads the wave file of every not-deleted ECG record of this user and device that has a
     * file URL, uploadState 0 and no local file yet, then calls onFinished once with the total.
     * Files already present count as done through a post on mHandler, and both download success
     * and failure count too. With three records, one local and two fetched, onFinished fires on
     * the third completion. With no records it is posted once with 0; with no serial number the
     * method returns without calling onFinished.
     */
    internal fun downloadEcgWave(onFinished: (downLoadCount: Int) -> Unit) {
        Log.d(TAG, "downloadEcgWave onFinished")
        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn ?: ""
        if (deviceSn.isEmpty()) {
            return
        }
        val unuploadedEcgList = BpApplication.bpRealm.where(BpwEcgResult::class.java)
            .equalTo(BpwEcgResult::deviceSn.name, deviceSn)
            .equalTo(BpwEcgResult::isDelete.name, false)
            .equalTo(BpwEcgResult::userId.name, userId)
            .equalTo(BpwEcgResult::uploadState.name, 0.toByte())
            .isNotEmpty(BpwEcgResult::fileUrl.name)
            .sort(BpwEcgResult::time.name, Sort.DESCENDING).findAll()

        val beEcgList = BpApplication.bpRealm.copyFromRealm(unuploadedEcgList)
        val ecgCount = beEcgList.size
        var ecgDownloadCount = 0
        if (ecgCount > 0) {
            for (ecgItem in beEcgList) {
                val sFile = BpConstant.getBp2wEcgDataFile(applicationContext, GlobalData.deviceName, ecgItem)
                if (!sFile.exists()) {
                    HttpUtils.downloadFile(mContext,
                        ecgItem.fileUrl,
                        sFile,
                        {
                            ++ecgDownloadCount
                            if (ecgDownloadCount >= ecgCount) {
                                onFinished(ecgDownloadCount)
                            }
                        },
                        { _, _ ->
                            ++ecgDownloadCount
                            if (ecgDownloadCount >= ecgCount) {
                                onFinished(ecgDownloadCount)
                            }
                        })
                } else {
                    mHandler.post {
                        Log.d(TAG,
                            "downloadEcgWave sFile $sFile exists()  $ecgDownloadCount / $ecgCount")
                        ++ecgDownloadCount
                        if (ecgDownloadCount >= ecgCount) {
                            onFinished(ecgDownloadCount)
                        }
                    }
                }
            }
        } else {
            mHandler.post {
                Log.d(TAG, "downloadEcgWave ecgDownloadCount == $ecgCount")
                onFinished(ecgCount)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed()
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Double-press exit. The first press shows a toast and arms onBackTimeRunnable for 2000 ms. A
     * second press before that runnable fires cancels the timer and the toast and exits.
     */
    private fun backPressed(): Boolean {
        return if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable)
            if (mBackToast != null) {
                mBackToast!!.cancel()
            }
            exitApp()
            true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) mBackToast = Toast.makeText(applicationContext,
                R.string.bp_tip_double_click_exit,
                Toast.LENGTH_SHORT)
            mBackToast!!.show()
            mHandler.postDelayed(onBackTimeRunnable, 2000)
            false
        }
    }

    /**
     * exitProcess(0) ends the whole process without further lifecycle callbacks, so the services
     * are released and the shared BLE flags reset first.
     */
    private fun exitApp() {
        unbindService()
        KtBleService.stopService(applicationContext)
        BleData.isConnected = false
        BleData.isConnecting = false
        exitProcess(0)
    }

    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        if (mBackToast != null) {
            mBackToast!!.cancel()
        }
    }

    /**
     * Relaunches the app's launch activity with FLAG_ACTIVITY_CLEAR_TASK, then finishAffinity
     * finishes this activity and those below it with the same affinity.
     */
    private fun restartApp() {
        val i = packageManager.getLaunchIntentForPackage(packageName)
        i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
        startActivity(i)
        finishAffinity()
    }
}

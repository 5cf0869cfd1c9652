/*
 * Hosts the main screen for a blood-pressure device. The screen is a ViewPager of BP, ECG,
 * dashboard and settings pages, plus a discovery page outside the normal model, kept in step with
 * a bottom navigation bar. It binds to KtBleService and talks to it through Messengers: requests
 * go out through BleMsgUtils.sendMsg and replies arrive in ClientHandle, keyed by msg.what
 * (command) and msg.arg1 (status). Opening the BP or ECG page asks for the device's file list,
 * queues files not yet stored, downloads them one at a time and saves each as a Realm result
 * before requesting the next. Shared state lives in GlobalData, BleData and the Realm instance on
 * BpApplication. EventBus share events build PDF or CSV reports of recent BP records and hand them
 * to other apps.
 */
package com.evvelor.bp.activity

import android.annotation.SuppressLint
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
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.realm.dto.bp.BeFile
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.R
import com.evvelor.bp.csv.EasyCsv
import com.evvelor.bp.csv.FileCallback
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.Constant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.elemnt.BpChartItem
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.event.DeleteActionEvent
import com.evvelor.bp.fragment.BeBpFragment
import com.evvelor.bp.fragment.BeDashboardFragment
import com.evvelor.bp.fragment.BeEcgFragment
import com.evvelor.bp.fragment.BeSettingsFragment
import com.evvelor.bp.fragment.Bp2AiBpFragment
import com.evvelor.bp.fragment.Bp2AiEcgFragment
import com.evvelor.bp.provider.BpProvider
import com.evvelor.bp.utils.Bp2DbHelper
import com.evvelor.bp.utils.ReportUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.utils.saveRawDatFile
import com.evvelor.bp.utils.saveWaveTxtFile
import com.evvelor.bp.viewmodel.Bp2AiActivityViewModel
import com.evvelor.bp.widget.BeProgressBarWithNumber
import com.evvelor.bp.widget.BpChartView
import com.evvelor.bp.widget.MyViewPager
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.ble.objs.BleFilePart
import com.evvelor.ktble.ble.objs.KtBleFileList
import com.jalrelia.ecgai.config.Const
import com.jalrelia.ecgai.ui.fragment.AiDiscoveryFragment
import io.realm.RealmResults
import io.realm.Sort
import java.io.File
import java.time.Duration
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.streams.toList
import org.apache.commons.text.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

class BpMainActivity : AppCompatActivity() {
    /**
     * Main-looper handler used for delayed work (the back-press window, closing dialogs after a
     * download run, building PDF pages) and passed to ReportUtils as the report callback.
     */
    lateinit var mHandler: Handler
    lateinit var mContext: Context

    lateinit var viewPager: MyViewPager
    lateinit var navView: BottomNavigationView
    private var previousMenu: MenuItem? = null

    lateinit var bpFragment: BeBpFragment
    lateinit var ecgFragment: BeEcgFragment
    lateinit var dashboardFragment: BeDashboardFragment
    lateinit var settingsFragment: BeSettingsFragment
    lateinit var aiEcgFragment: Bp2AiEcgFragment
    lateinit var bpAiFragment: Bp2AiBpFragment
    lateinit var aiDiscoveryFragment: AiDiscoveryFragment
    /**
     * Delay in milliseconds that reconnect() waits before it sends MSG_CONNECT after a drop.
     */
    var reconnectingTime: Long = 5000

    // 页面停留
    private var currentPageNum = 0
    /**
     * Set once the user taps any bottom tab. While it is false, an empty download queue or a
     * file-list timeout moves the pager to the dashboard on its own. Nothing in this class sets it
     * back to false.
     */
    var navItemClick = false

    /**
     * True between onResume and onPause. The progress dialog, the download loop and the
     * factory-reset dialog only proceed while it is true.
     */
    private var isActivityShow = false
    /**
     * Holds only SCROLL_STATE_DRAGGING or SCROLL_STATE_IDLE, because settling is folded into idle.
     * Downloads start or continue only when it is idle, so a swipe in progress ends the queue.
     */
    private var currentScrollState = 0

    /**
     * Set when the service connects and on the service's register reply (98), and cleared on
     * disconnect and on unregister (99). Most senders check it before dereferencing mService.
     */
    private var isBind = false //是否绑定服务

    /**
     * CSV header row. Its eight entries match, in order, the eight values shareCsv adds for each
     * record.
     */
    private val titleId = arrayListOf(
        "DateTime",
        "Name or ID",
        "SYS(mmHg)",
        "DIA(mmHg)",
        "PR(bpm)",
        "MAP(mmHg)",
        "PP(mmHg)",
        "Note"
    )

    /**
     * Download queue of the BeFile rows inserted by handleFileList. dlIndex is the position of the
     * file being fetched now, and finishDownload resets both.
     */
    private val dlFileList = ArrayList<BeFile>()
    private var dlIndex = 0

    /**
     * Set by shareCsv just before export and read by shareCsvUri as the share subject, so it must
     * be assigned before shareCsvUri runs.
     */
    lateinit var fileName: String

    private val mainViewModel: Bp2AiActivityViewModel by viewModels()

    @SuppressLint("HandlerLeak")
    private val mClient = Messenger(ClientHandle())
    private var mService: Messenger? = null
    /**
     * On connect, wraps the binder in a Messenger and registers mClient so the service has
     * somewhere to reply. On disconnect, it unregisters mClient.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d("BpMainActivity", "service connected")
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBind = false
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    lateinit var progressTitle: TextView
    /**
     * dialogMsg and dialogProgress keep the last text and percentage, so updateProgress can apply
     * them either to the dialog on screen or to a newly built one.
     */
    private var dialogMsg = ""
    lateinit var progressBar: BeProgressBarWithNumber
    private var dialogProgress = 0

    /**
     * Built lazily by updateProgress and set back to null by dismissProgress, so a download run
     * after a dismissal creates a fresh dialog.
     */
    var progressDialog: Dialog? = null
    private lateinit var bpShareDialog: DialogHelper<View>
    private lateinit var deleteRecordDialog: DialogHelper<View>

    private lateinit var factoryRestDialog: DialogHelper<View>

    lateinit var loadingDialog: Dialog
    lateinit var iv_indicator: ImageView

    /**
     * True during the 2000 ms window after a first back press. onBackTimeRunnable clears it and
     * hides the toast.
     */
    private var isOnKeyBacking = false
    private var mBackToast: Toast? = null
    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        mBackToast?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.be_activity_bp_main)
        // Keeps the screen awake while this activity's window is visible.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // The subscriber methods below receive nothing until this registration. They are
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)
        // mHandler is passed to ReportUtils.makeRecordReport in sharePdf. Message 1012 carries
        // the PDF Uri in obj, or null if the PDF could not be written, which is not shared.
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                1012 -> {
                    // 生成共享PDF成功
                    loadingDialogDismiss()
                    val uri = msg.obj as Uri?
                    uri?.let { sharePdfUri(it) }
                }
            }
            true
        }
        mContext = this@BpMainActivity
        // Binding is asynchronous. Until onServiceConnected sets isBind, the sends guarded by it
        // do nothing, so the first file-list request normally comes through the register and
        // config replies in ClientHandle.
        bindService()

        // The loading spinner shown here when already connected is closed later by file-list,
        // download or page-change handling.
        if (BleData.isConnected) {
            loadingDialogShow()
        }
        setData()

        // BaseUtils.isNormalModel() selects the four-page layout; otherwise the five-page layout
        // with the AI fragments and discovery page is used. The same check picks which BP fragment
        // finishDownload, deleteRec and the share methods use.
        if (BaseUtils.isNormalModel()) {
            setNav()
        } else {
            setAiNav()
        }
    }

    /**
     * Always closes the loading spinner first. If the progress dialog is on screen, it only
     * updates the text and bar. Otherwise it builds the dialog when missing and shows it only
     * while the activity is visible and page 0 or 1 is current. The bar's max of 100 matches the
     * percentage computed in ClientHandle.
     */
    private fun updateProgress() {
        loadingDialogDismiss()

        if (progressDialog != null && progressDialog!!.isShowing) {
            progressTitle.text = dialogMsg
            progressBar.progress = dialogProgress
            return
        }
        if (progressDialog == null) {
            progressDialog = Dialog(this)
            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setContentView(R.layout.be_dl_bar)
            progressTitle = progressDialog!!.findViewById(R.id.be_dl_title)
            progressTitle.text = dialogMsg

            progressBar = progressDialog!!.findViewById(R.id.be_dl_progress)
            progressBar.max = 100
            progressBar.progress = dialogProgress

            progressDialog!!.setCancelable(false)
        }
        if (isActivityShow && currentPageNum < 2) {
            progressDialog!!.show()
        }
    }

    /**
     * Only a dialog that is showing is dismissed and dropped. A dialog that was built but never
     * shown stays and is reused by updateProgress.
     */
    private fun dismissProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * Resolves the current device in order. When connected and GlobalData.info exists, it builds a
     * BeDevice and upserts it. Otherwise it looks the device up by GlobalData.deviceName, and
     * failing that by the name saved under "current_bp2_device". The resolved name is then written
     * back to the preferences. When no device is found, null is saved and the activity finishes.
     */
    private fun setData() {
        if (GlobalData.info != null && BleData.isConnected) {
            val device = BeDevice(GlobalData.info!!)

            GlobalData.device = device
            // copyToRealmOrUpdate replaces a stored device with the same primary key instead of
            // failing on the duplicate.
            BpApplication.bpRealm.executeTransaction { realm ->
                realm.copyToRealmOrUpdate(device)
            }
            GlobalData.deviceName = device.name
        } else if (GlobalData.deviceName != null) {
            GlobalData.device = BpApplication.bpRealm.where(BeDevice::class.java)
                .equalTo("name", GlobalData.deviceName).findFirst()
        } else {
            val deviceName =
                BasePrefUtils.readStrPreferences(mContext, "current_bp2_device")
            GlobalData.device = BpApplication.bpRealm.where(BeDevice::class.java)
                .equalTo("name", deviceName).findFirst()
            GlobalData.deviceName = GlobalData.device?.name
        }

        BasePrefUtils.savePreferences(
            mContext,
            "current_bp2_device",
            GlobalData.device?.name
        )
        BasePrefUtils.savePreferences(
            mContext,
            "current_device_name",
            GlobalData.device?.name
        )

        BasePrefUtils.saveDefaultDeviceName(
            mContext,
            GlobalData.device?.name, GlobalData.device?.branchCode
        )

        GlobalData.device?.apply {
            BaseUtils.saveDeviceIfoWhenEnterMain(2, name, sn)
        } ?: run {
            LogUtils.e("GlobalData.device is null")
            finish()
        }
    }

    /**
     * Builds the four pages and removes the discovery item so menu indexes 0 to 3 match pager
     * positions. It then links pager and menu in both directions. The dashboard fragment is given
     * deviceType 19 before it is attached.
     */
    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)

        bpFragment = BeBpFragment.newInstance()
        ecgFragment = BeEcgFragment.newInstance()
        dashboardFragment = BeDashboardFragment.newInstance()
        dashboardFragment.deviceType = 19
        settingsFragment = BeSettingsFragment.newInstance()
        navView.menu.removeItem(R.id.nav_discovery)

        // Both this listener and the menu listener funnel into setCurrentPage, which owns the
        // per-page side effects.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                currentScrollState = if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    ViewPager.SCROLL_STATE_DRAGGING
                } else {
                    ViewPager.SCROLL_STATE_IDLE
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Swiping from the BP page more than halfway towards the next page closes both
                // dialogs.
                if (position == 0 && positionOffset > 0.5) {
                    loadingDialogDismiss()
                    dismissProgress()
                }
            }

            // setCurrentPage also sets viewPager.currentItem, which fires this callback again.
            // Because currentPageNum is updated first, the position check stops the loop. Checking
            // the menu item here keeps the bar in step with swipes.
            override fun onPageSelected(position: Int) {
                if (previousMenu != null) {
                    previousMenu!!.isChecked = false
                } else {
                    navView.menu.getItem(0)?.isChecked = true
                }
                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)
                if (position != currentPageNum) setCurrentPage(position)
            }
        })

        viewPager.adapter =
            object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> bpFragment
                        1 -> ecgFragment
                        2 -> dashboardFragment
                        3 -> settingsFragment
                        else -> bpFragment
                    }
                }

                override fun getCount(): Int {
                    return 4
                }
            }
        // Reselecting the current tab returns false and does nothing. Any other tap records the
        // item in previousMenu and sets navItemClick, which turns off the automatic jump to the
        // dashboard.
        navView.setOnNavigationItemSelectedListener { item ->
            if (previousMenu == item) {
                return@setOnNavigationItemSelectedListener false
            } else {
                previousMenu = item
                navItemClick = true
                when (item.itemId) {
                    R.id.navigation_bp -> {
                        setCurrentPage(0)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.navigation_ecg -> {
                        setCurrentPage(1)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.navigation_dashboard -> {
                        setCurrentPage(2)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.navigation_settings -> {
                        setCurrentPage(3)
                        dashboardFragment.stopUpdateState()
                        return@setOnNavigationItemSelectedListener true
                    }
                }
                return@setOnNavigationItemSelectedListener false
            }
        }
        // Opening on page 0 calls enableDownload and getFileList. These only send when the service
        // is already bound.
        setCurrentPage(0)
        // A limit of 3 keeps all four pages attached, so switching tabs does not recreate the
        // fragments.
        viewPager.offscreenPageLimit = 3
    }

    /**
     * Same wiring as setNav, but with the AI BP and ECG fragments and a fifth discovery page at
     * position 4. The discovery menu item is kept.
     */
    private fun setAiNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)
        bpAiFragment = Bp2AiBpFragment()
        aiEcgFragment = Bp2AiEcgFragment()

        dashboardFragment = BeDashboardFragment.newInstance()
        dashboardFragment.deviceType = 19
        settingsFragment = BeSettingsFragment.newInstance()
        aiDiscoveryFragment = AiDiscoveryFragment()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                currentScrollState = if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    ViewPager.SCROLL_STATE_DRAGGING
                } else {
                    ViewPager.SCROLL_STATE_IDLE
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (position == 0 && positionOffset > 0.5) {
                    loadingDialogDismiss()
                    dismissProgress()
                }
            }

            override fun onPageSelected(position: Int) {
                if (previousMenu != null) {
                    previousMenu!!.isChecked = false
                } else {
                    navView.menu.getItem(0)?.isChecked = true
                }
                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)
                if (position != currentPageNum) setCurrentPage(position)
            }
        })

        viewPager.adapter =
            object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> bpAiFragment
                        1 -> aiEcgFragment
                        2 -> dashboardFragment
                        3 -> settingsFragment
                        4 -> aiDiscoveryFragment
                        else -> bpFragment
                    }
                }

                override fun getCount(): Int {
                    return 5
                }
            }
        navView.setOnNavigationItemSelectedListener { item ->
            if (previousMenu == item) {
                return@setOnNavigationItemSelectedListener false
            } else {
                previousMenu = item
                navItemClick = true
                when (item.itemId) {
                    R.id.navigation_bp -> {
                        setCurrentPage(0)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.navigation_ecg -> {
                        setCurrentPage(1)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.navigation_dashboard -> {
                        setCurrentPage(2)
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.navigation_settings -> {
                        setCurrentPage(3)
                        dashboardFragment.stopUpdateState()
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.nav_discovery -> {
                        setCurrentPage(4)
                        return@setOnNavigationItemSelectedListener true
                    }
                }
                return@setOnNavigationItemSelectedListener false
            }
        }
        setCurrentPage(0)
        // A limit of 4 keeps all five pages attached.
        viewPager.offscreenPageLimit = 4
    }

    /**
     * The single place where page changes take effect. Pages 0 and 1 stop dashboard polling, send
     * command 100 with 0 and request the file list. Page 2 sends command 100 with 1 and starts
     * dashboard updates. Pages 3 and 4 drop the download queue and stop the dashboard, and page 3
     * also requests the device config, whose reply refreshes settings. currentPageNum is set first
     * because the reply handlers read it to decide whether a reply still applies.
     */
    private fun setCurrentPage(position: Int) {
        currentPageNum = position
        viewPager.currentItem = position
        when (position) {
            0, 1 -> {
                dashboardFragment.stopUpdateState()
                enableDownload()
                getFileList()
            }
            2 -> {
                cancelDownload()
                dashboardFragment.startUpdateState()
            }
            3 -> {
                finishDownload()
                dashboardFragment.stopUpdateState()
                getBP2Config()
            }
            4 -> {
                finishDownload()
                dashboardFragment.stopUpdateState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityShow = true
        // Observers of "activity_resume" on LiveEventBus receive true on every resume.
        LiveEventBus.get<Boolean>("activity_resume").post(true)
    }

    override fun onPause() {
        super.onPause()
        isActivityShow = false
    }

    /**
     * Clearing the flag stops the dialogs it guards from being shown after state has been saved.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        isActivityShow = false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isActivityShow = true
    }

    /**
     * Forwards a connection change to the dashboard and settings pages. The isInitialized checks
     * allow calls before navigation has been built.
     */
    fun onBTStateChanged() {
        if (::dashboardFragment.isInitialized) {
            dashboardFragment.onConnectionStateChanged()
        }
        if (::settingsFragment.isInitialized) {
            settingsFragment.onConnectionStateChanged()
        }
    }

    /**
     * Sends MSG_GET_CONFIG (14). Depending on the current page, the reply fetches the file list,
     * starts the dashboard or refreshes settings.
     */
    private fun getBP2Config() {
        if (isBind) {
            Log.d("BpMainActivity", "try get bp2 config")
            BleMsgUtils.sendMsg(mClient, mService!!, 14)
        }
    }

    /**
     * Clears the old queue and any undownloaded BeFile rows through finishDownload before sending
     * MSG_FILE_LIST (7), so the reply builds the queue from nothing.
     */
    private fun getFileList() {
        if (isBind) {
            finishDownload()
            Log.d("BpMainActivity", "getFileList")
            BleMsgUtils.sendMsg(mClient, mService!!, 7)
        }
    }

    /**
     * Ignores the list once the user has left the BP and ECG pages. Each name not already queued,
     * and not already stored as downloaded, gets a BeFile row for the current user and joins the
     * queue, so a name repeated in the list is queued once. Example: the device lists A, B and C,
     * and B is already downloaded, so the queue is A, C and the dialog shows "1 / 2". A non-empty
     * queue starts downloading from index 0 only while the pager is idle.
     */
    private fun handleFileList(list: KtBleFileList) {
        Log.d("BpMainActivity", "handleFileList: list == $list")
        if (currentPageNum > 1) {
            loadingDialogDismiss()
            dismissProgress()
            return
        }

        for (name in list.fileNameList) {
            // Rebuilds the list of queued names for each incoming name before comparing.
            if (!dlFileList.parallelStream().map { os -> os.fileName }.toList()
                    .contains(name)
            ) {
                val file = BeFile(list.deviceName, name!!, BaseUtils.getUserId())
                if (!isFileDownloaded(file)) {
                    LogUtils.d("file $file")
                    // These rows are the placeholders that saveFile later finds and marks as
                    // downloaded. finishDownload deletes the ones still unmarked.
                    BpApplication.bpRealm.executeTransaction { realm -> realm.copyToRealm(file) }
                    dlFileList.add(file)
                }
            }
        }

        Log.d("BpMainActivity", "files wait to download: ${dlFileList.size}")
        Log.d(
            "BpMainActivity",
            "currentScrollState == $currentScrollState | ViewPager.SCROLL_STATE_IDLE == ${ViewPager.SCROLL_STATE_IDLE}"
        )

        if (dlFileList.size > 0) {
            if (currentPageNum < 2 && currentScrollState == ViewPager.SCROLL_STATE_IDLE) {
                dlIndex = 0
                dlFiles()
            }
        } else {
            loadingDialogDismiss()
            dismissProgress()
            // After getFileList's reset the cursor is 0, so an empty queue passes this check. The
            // jump to the dashboard then happens only while the user has not tapped a tab.
            if (dlFileList.size <= dlIndex && !navItemClick) {
                setCurrentPage(2)
            }
        }
    }

    /**
     * Drives the queue one file at a time, and saveFile calls it again after advancing dlIndex. It
     * continues only while page 0 or 1 is current, the pager is idle and the activity is visible;
     * otherwise it tears the queue down. Once the index passes the end, it waits 4000 ms before
     * closing the dialogs and calling finishDownload. Example: with 3 queued files and dlIndex 1,
     * the dialog shows "2 / 3" at 0 % and the second file is requested.
     */
    private fun dlFiles() {
        Log.d(
            "BpMainActivity",
            "dlFiles: $dlIndex / ${dlFileList.size}"
        )
        loadingDialogDismiss()
        if (currentPageNum <= 1 && currentScrollState == ViewPager.SCROLL_STATE_IDLE && isActivityShow) {
            if (dlFileList.size > 0 && dlIndex < dlFileList.size) {
                loadingDialogDismiss()
                val fileName = if (dlFileList.size > dlIndex) dlFileList[dlIndex].fileName else ""
                val fileIndex = if (dlFileList.size > dlIndex) {
                    "${dlIndex + 1} / ${dlFileList.size}"
                } else {
                    ""
                }

                if (!fileName.isNullOrEmpty()) {
                    dialogMsg = fileIndex
                    dialogProgress = 0
                    updateProgress()
                    download(fileName)
                }
            } else {
                mHandler.postDelayed({
                    dismissProgress()
                    loadingDialogDismiss()
                    finishDownload()
                }, 4000)
            }
        } else {
            loadingDialogDismiss()
            dismissProgress()
            finishDownload()
        }
    }

    /**
     * Sends MSG_DOWNLOAD (5) with the file name. Progress returns as status 201 and the finished
     * file as status 200.
     */
    private fun download(fileName: String) {
        if (isBind) {
            Log.d("BpMainActivity", "try download file: $fileName")
            BleMsgUtils.sendMsg(mClient, mService!!, 5, fileName)
        }
    }

    /**
     * Sends command 100 with 0 and resets the queue. cancelDownload below sends the same command
     * with 1.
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
     * Resets the cursor, empties the queue and closes the progress dialog. It then deletes every
     * BeFile row whose downloaded flag is false, across all devices and users, so only completed
     * files stay stored. Finally the BP fragment of the active model reloads its list, which needs
     * navigation to have been built.
     */
    private fun finishDownload() {
        dlIndex = 0
        dlFileList.clear()
        dismissProgress()

        val results = BpApplication.bpRealm.where(BeFile::class.java)
            .equalTo("downloaded", false).findAll()

        BpApplication.bpRealm.executeTransaction { realm ->
            for (file in results) {
                file.deleteFromRealm()
            }
        }

        if (BaseUtils.isNormalModel()) bpFragment.refreshCurList()
        else bpAiFragment.refreshCurList()
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. isBind is set only once the
     * connection callback fires.
     */
    private fun bindService() {
        if (!isBind) {
            val intent = Intent(applicationContext, KtBleService::class.java)
            mContext.bindService(intent, connection, BIND_AUTO_CREATE)
        }
    }

    /**
     * Does nothing if never bound. Otherwise it unregisters mClient, then unbinds.
     */
    private fun unbindService() {
        if (isBind) {
            BleMsgUtils.unregister(mClient, mService!!)
            mContext.unbindService(connection)
        }
    }

    /**
     * A file counts as downloaded when a BeFile row with the same device and file name has
     * downloaded set. Only in the AI model with a logged-in user must that row also carry the
     * current user id, so another user's copy does not count there. The normal-model branch and
     * the logged-out branch run the same query.
     */
    private fun isFileDownloaded(file: BeFile): Boolean {
        if (BaseUtils.isNormalModel()) {
            val results = BpApplication.bpRealm.where(BeFile::class.java)
                .equalTo("deviceName", file.deviceName)
                .equalTo("fileName", file.fileName)
                .equalTo("downloaded", true)
                .findAll()
            return results.size != 0
        } else {
            if (BaseUtils.hasLogin()) {
                val results = BpApplication.bpRealm.where(BeFile::class.java)
                    .equalTo("deviceName", file.deviceName)
                    .equalTo("fileName", file.fileName)
                    .equalTo("userId", BaseUtils.getUserId())
                    .equalTo("downloaded", true)
                    .findAll()
                return results.size != 0
            } else {
                val results = BpApplication.bpRealm.where(BeFile::class.java)
                    .equalTo("deviceName", file.deviceName)
                    .equalTo("fileName", file.fileName)
                    .equalTo("downloaded", true)
                    .findAll()
                return results.size != 0
            }
        }
    }

    /**
     * Both paths advance dlIndex and call dlFiles even for a null file, so a failed or empty
     * download is skipped rather than retried.
     */
    private fun saveFile(file: KtBleFile?) {
        if (BaseUtils.isNormalModel()) {
            saveFileForNormal(file)
        } else {
            saveFileForAi(file)
        }
    }

    /**
     * Looks up the placeholder row for the file, and only when one exists is anything stored. Type
     * 1 is stored as BeBpResult and type 2 as BeEcgResult. Any other type stores no result but
     * still marks the row. A second transaction then sets downloaded, the raw content and the user
     * id on the row.
     */
    private fun saveFileForNormal(file: KtBleFile?) {
        if (file != null) {
            Log.d("BpMainActivity", file.toString())

            val beFile = BpApplication.bpRealm.where(BeFile::class.java)
                .equalTo("deviceName", file.deviceName)
                .equalTo("fileName", file.name)
                .equalTo("downloaded", false)
                .findFirst()

            beFile?.apply {
                if (file.type == 1) {
                    val result = BeBpResult(file)
                    BpApplication.bpRealm.executeTransaction { realm ->
                        realm.copyToRealm(result)
                    }
                } else if (file.type == 2) {
                    val result = BeEcgResult(file)
                    BpApplication.bpRealm.executeTransaction { realm ->
                        realm.copyToRealm(result)
                    }
                }
                // The placeholder is a managed Realm object, so its fields can only be written
                // inside a transaction.
                BpApplication.bpRealm.executeTransaction {
                    beFile.downloaded = true
                    beFile.content = file.content
                    beFile.userId = BaseUtils.getUserId()
                }
            }
        }
        dlIndex++
        dlFiles()
    }

    /**
     * Same as the normal path, except that the placeholder lookup also matches the user id when
     * logged in. Each result gets the user id, and the current device's SN when one is known,
     * before it is stored. ECG results also write raw and wave files into Const.aiRawDir when that
     * directory is set. The Bp2DbHelper hooks run inside the same transaction, after the copy.
     */
    private fun saveFileForAi(file: KtBleFile?) {
        if (file != null) {
            Log.d("BpMainActivity", file.toString())

            val beFile = if (BaseUtils.hasLogin()) {
                BpApplication.bpRealm.where(BeFile::class.java)
                    .equalTo("deviceName", file.deviceName)
                    .equalTo("fileName", file.name)
                    .equalTo("userId", BaseUtils.getUserId())
                    .equalTo("downloaded", false)
                    .findFirst()
            } else {
                BpApplication.bpRealm.where(BeFile::class.java)
                    .equalTo("deviceName", file.deviceName)
                    .equalTo("fileName", file.name)
                    .equalTo("downloaded", false)
                    .findFirst()
            }

            beFile?.apply {
                if (file.type == 1) {
                    val bpResult = BeBpResult(file)
                    BpApplication.bpRealm.executeTransaction { realm ->
                        bpResult.userId = BaseUtils.getUserId()
                        val device = BaseUtils.getCurrentDevice()
                        device?.apply {
                            bpResult.deviceSn = SN
                        }
                        realm.copyToRealm(bpResult)
                        Bp2DbHelper.afterBleBpRealmSaveForAi(bpResult)
                    }
                } else if (file.type == 2) {
                    val ecgResult = BeEcgResult(file)
                    BpApplication.bpRealm.executeTransaction { realm ->
                        ecgResult.userId = BaseUtils.getUserId()
                        val device = BaseUtils.getCurrentDevice()
                        device?.apply {
                            ecgResult.deviceSn = SN
                        }
                        Const.aiRawDir?.apply {
                            ecgResult.saveRawDatFile(this)
                            ecgResult.saveWaveTxtFile(this)
                        }
                        realm.copyToRealm(ecgResult)
                        Bp2DbHelper.afterBleEcgRealmSaveForAi(ecgResult)
                    }
                }
                BpApplication.bpRealm.executeTransaction {
                    beFile.downloaded = true
                    beFile.content = file.content
                    beFile.userId = BaseUtils.getUserId()
                }
            }
        }
        dlIndex++
        dlFiles()
    }

    /**
     * Does nothing without a remembered device, or while a connection exists or is being made.
     * Otherwise, after reconnectingTime, it marks connecting and sends MSG_CONNECT with the
     * device. The send is skipped while BpConstant.isConnectDfu is true or the service is gone.
     * GlobalScope coroutines are not tied to this activity's lifecycle.
     */
    private fun reconnect() {
        if (BleData.bluetooth == null) return
        if (BleData.isConnected) return
        if (BleData.isConnecting) return
        GlobalScope.launch {
            delay(reconnectingTime)
            BleData.isConnecting = true
            if (BleData.bluetooth != null && !BpConstant.isConnectDfu && mService != null) {
                BleMsgUtils.sendMsg(mClient, mService!!, 1, BleData.bluetooth!!)
            }
        }
    }

    /**
     * Skips while a connection is being made. Otherwise, after 500 ms, it marks connecting and
     * sends MSG_DISCONNECT; reply status 204 clears the flag.
     */
    private fun disconnect() {
        if (BleData.isConnecting) return
        GlobalScope.launch {
            delay(500)
            BleData.isConnecting = true
            if (mService != null) {
                BleMsgUtils.sendMsg(mClient, mService!!, 2)
            }
        }
    }

    /**
     * As a sticky subscriber it also receives a sticky-posted event at registration. It shows a
     * confirm dialog, where confirm deletes through deleteRec and cancel only closes it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteActionEvent(event: DeleteActionEvent) {
        deleteRecordDialog = DialogHelper.newInstance(
            applicationContext, R.layout.bp_dialog_del_rec
        )
        deleteRecordDialog.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) { deleteRecordDialog.closeDialog() }
        deleteRecordDialog.addListener(R.id.tv_del_rec_btn_confirm) {
            deleteRec(event.fileName, event.type, event.position)
            deleteRecordDialog.closeDialog()
        }
        deleteRecordDialog.show(supportFragmentManager, "PiClickDialog")
    }

    /**
     * Type 1 goes to the BP fragment of the active model, together with its list position. Type 2
     * goes to ecgFragment, which only setNav creates, so in the AI layout ECG deletes are not
     * forwarded. Other types are ignored.
     */
    private fun deleteRec(fileName: String?, type: Byte, position: Int) {
        if (type == 1.toByte()) {
            if (BaseUtils.isNormalModel()) {
                if (::bpFragment.isInitialized) {
                    bpFragment.deleteRec(fileName, position)
                }
            } else {
                if (::bpAiFragment.isInitialized) {
                    bpAiFragment.deleteRec(fileName, position)
                }
            }
        } else if (type == 2.toByte()) {
            if (::ecgFragment.isInitialized) {
                ecgFragment.deleteRec(fileName)
            }
        }
    }

    /**
     * For share events, builds a bottom dialog with two choice groups held in local variables.
     * formatType is 0 for PDF and 1 for CSV. durationType is 0 for seven days, 1 for one month and
     * 2 for three months. The defaults are PDF and seven days, and confirm reads both values at
     * click time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBpClickEvent(event: BpClickEvent) {
        when (event.cmd) {
            // share records
            Constant.bpShareClickEvent -> {
                bpShareDialog = DialogHelper.newInstance(
                    applicationContext, R.layout.bp_dialog_share_data
                )
                bpShareDialog.setDialogCancelable(true)
                    .addListener(R.id.iv_dialog_share_close) { bpShareDialog.closeDialog() }
                var formatType = 0
                val formatPdf = bpShareDialog.getView(R.id.tv_format_pdf)
                val formatCsv = bpShareDialog.getView(R.id.tv_format_csv)
                formatPdf.isSelected = true
                formatCsv.isSelected = false
                formatPdf.setOnClickListener {
                    formatPdf.isSelected = true
                    formatCsv.isSelected = false
                    formatType = 0
                }
                formatCsv.setOnClickListener {
                    formatPdf.isSelected = false
                    formatCsv.isSelected = true
                    formatType = 1
                }

                var durationType = 0
                val latestDay7 = bpShareDialog.getView(R.id.tv_latest_day7)
                val latestMonth1 = bpShareDialog.getView(R.id.tv_latest_month1)
                val latestMonth3 = bpShareDialog.getView(R.id.tv_latest_month3)
                latestDay7.isSelected = true
                latestMonth1.isSelected = false
                latestMonth3.isSelected = false
                latestDay7.setOnClickListener {
                    latestDay7.isSelected = true
                    latestMonth1.isSelected = false
                    latestMonth3.isSelected = false
                    durationType = 0
                }
                latestMonth1.setOnClickListener {
                    latestDay7.isSelected = false
                    latestMonth1.isSelected = true
                    latestMonth3.isSelected = false
                    durationType = 1
                }
                latestMonth3.setOnClickListener {
                    latestDay7.isSelected = false
                    latestMonth1.isSelected = false
                    latestMonth3.isSelected = true
                    durationType = 2
                }

                val dialogTvConfirm = bpShareDialog.getView(R.id.dialog_tv_btn_confirm)
                dialogTvConfirm.isSelected = true
                dialogTvConfirm.setOnClickListener {
                    if (formatType == 0) {
                        sharePdf(durationType)
                    } else {
                        shareCsv(durationType)
                    }
                    bpShareDialog.closeDialog()
                }
                bpShareDialog.setGravity(Gravity.BOTTOM)
                bpShareDialog.show(supportFragmentManager, "BpShareDialog")
            }
            // factory reset
            Constant.factoryResetClickEvent -> {
                // The confirm button of this dialog sends command 10 through toFactoryReset.
                showResetAllDialog()
            }
        }
    }

    /**
     * Needs one of the BP fragments to exist. It shows the spinner, computes the date window and
     * selects BP records for the chosen user. After 1000 ms it inflates a title page with a chart
     * plus one page per record. The views and mHandler then go to ReportUtils.makeRecordReport.
     */
    private fun sharePdf(durationType: Int) {
        if (::bpFragment.isInitialized || ::bpAiFragment.isInitialized) {
            loadingDialogShow()

            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // End becomes tomorrow's local midnight shifted by the full zone offset, daylight
            // saving included. That is the UTC midnight that begins tomorrow's date, e.g. tomorrow
            // 08:00 local in UTC+8.
            calendar.add(Calendar.MILLISECOND, calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
            val endDate = calendar.time

            // The calendar still holds the shifted end, so the start is that same instant moved
            // back by 7 days, or by 1 or 3 calendar months with the wall-clock time kept.
            val startDate: Date = when (durationType) {
                0 -> {
                    calendar.add(Calendar.DAY_OF_MONTH, -7)
                    calendar.time
                }
                1 -> {
                    calendar.add(Calendar.MONTH, -1)
                    calendar.time
                }
                else -> {
                    calendar.add(Calendar.MONTH, -3)
                    calendar.time
                }
            }

            val end = endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            val start = startDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            // Whole days between the two local times, e.g. 7 for the week window, or the length of
            // the previous month (28 to 31) for one month.
            val duration = Duration.between(start, end).toDays()
            // The BP fragment's currentPosition indexes the list from getUserNames: 0 for all, 1
            // for unnamed records, 2 and up for a named user.
            val currentUser =
                if (BaseUtils.isNormalModel()) bpFragment.currentPosition else bpAiFragment.currentPosition
            val userNames = getUserNames()

            Log.d("BpMain", "sharePdf: days == $duration")
            // All three queries keep the current device, non-deleted records and dates in [start,
            // end), newest first by time.
            val items: RealmResults<BeBpResult> = when (currentUser) {
                // all users
                0 -> {
                    BpApplication.bpRealm.where(BeBpResult::class.java)
                        .equalTo("deviceName", GlobalData.deviceName).and()
                        .equalTo("isDelete", false).and()
                        .greaterThanOrEqualTo("date", startDate).and()
                        .lessThan("date", endDate).sort("time", Sort.DESCENDING).findAll()
                }
                // records without a name
                1 -> {
                    BpApplication.bpRealm.where(BeBpResult::class.java)
                        .equalTo("deviceName", GlobalData.deviceName).and()
                        .equalTo("isDelete", false).and()
                        .greaterThanOrEqualTo("date", startDate).and().lessThan("date", endDate)
                        .and().isEmpty("name").sort("time", Sort.DESCENDING).findAll()
                }
                else -> {
                    BpApplication.bpRealm.where(BeBpResult::class.java)
                        .equalTo("deviceName", GlobalData.deviceName)
                        .equalTo("name", userNames[currentUser]).and()
                        .equalTo("isDelete", false).and()
                        .greaterThanOrEqualTo("date", startDate).and()
                        .lessThan("date", endDate).and().sort("time", Sort.DESCENDING).findAll()
                }
            }

            // items is a live Realm result, read inside this callback 1000 ms after the spinner
            // appears.
            mHandler.postDelayed({
                Log.d("BpMain", "sharePdf: items == ${items.size}")
                val itemsView = ArrayList<View>()
                (applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
                    val reportTitle = inflate(R.layout.bp_pdf_report, null, false)
                    // The title page is 1260 by 1782 pixels and holds a 1050 by 561 chart in its
                    // summary area. Each record page is 1260 by 633.
                    reportTitle.layoutParams = RelativeLayout.LayoutParams(1260, 1782)
                    reportTitle.findViewById<TextView>(R.id.tv_report).text =
                        userNames[currentUser]
                    val summary = reportTitle.findViewById<RelativeLayout>(R.id.rl_summary)
                    // Records are copied out of Realm for the chart, and their time in seconds
                    // becomes milliseconds, e.g. 60 becomes 60000.
                    val chartItems = BpApplication.bpRealm.copyFromRealm(items)
                        .map { s -> BpChartItem(s.sys, s.dia, s.time.toLong() * 1000) }
                    Utils.getScreenWidth(this@BpMainActivity)
                    Utils.convertDpToPixel(mContext, 240F)
                    val chartView = BpChartView(
                        applicationContext,
                        chartItems,
                        1050,
                        561
                    )
                    // The chart receives 1, 2 or 3 for seven days, one month and three months.
                    chartView.setDurationType(durationType + 1)
                    chartView.initParams(250f, 0F, 6, Color.WHITE)
                    summary.removeAllViews()
                    summary.addView(chartView)
                    itemsView.add(reportTitle)


                    val now = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                    for (item in items) {
                        // Keeps records whose UTC day number since the epoch is at most duration
                        // days before today's. Example: with duration 7, a record from 8 UTC days
                        // ago is left out even though the query returned it.
                        if (now - TimeUnit.MILLISECONDS.toDays(item.date.time) <= duration) {
                            val reportItem = inflate(R.layout.bp_pdf_reprot_item, null, false)
                            reportItem.layoutParams = RelativeLayout.LayoutParams(1260, 633)
                            reportItem.findViewById<TextView>(R.id.item_date).text =
                                Utils.getDateStrGMT0(item.time * 1000L, "hh:mm:ss aa MMM dd, yyyy")
                            reportItem.findViewById<TextView>(R.id.tv_item_bp).text =
                                item.sys.toString() + " / " + item.dia.toString()
                            reportItem.findViewById<TextView>(R.id.tv_item_pr).text =
                                item.pr.toString()
                            reportItem.findViewById<TextView>(R.id.tv_item_map).text =
                                item.mean.toString()
                            // Pulse pressure is sys minus dia, e.g. 120 / 80 gives 40. MAP shows
                            // the stored mean.
                            reportItem.findViewById<TextView>(R.id.tv_item_pp).text =
                                (item.sys - item.dia).toString()
                            val note = if (item.note.isNotEmpty()) {
                                getString(R.string.bp_pdf_report_note) + " : " + item.note
                            } else {
                                getString(R.string.bp_pdf_report_note) + " :"
                            }
                            Log.d(
                                "BpMain",
                                "sharePdf: item.note == ${item.note}"
                            )
                            reportItem.findViewById<TextView>(R.id.item_note).text = note
                            itemsView.add(reportItem)
                        }
                    }
                }

                x.task().run {
                    // duration is passed as a day count.
                    ReportUtils.makeRecordReport(mContext, itemsView, duration.toInt(), mHandler)
                }
            }, 1000)
        }
    }

    /**
     * Uses the same window and user selection as sharePdf, without the day filter and the delay.
     * Each record becomes one row: the time as GMT0 yyyy-MM-dd HH:mm:ss, the escaped name or the
     * unnamed label, then sys, dia, pr, mean, sys minus dia and the escaped note. With no rows it
     * shows a toast; otherwise EasyCsv writes the file into BpConstant.pic_dir and the callback
     * shares it through the file provider.
     */
    private fun shareCsv(durationType: Int) {
        loadingDialogShow()

        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MILLISECOND, calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
        val endDate = calendar.time

        val startDate: Date = when (durationType) {
            0 -> {
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                calendar.time
            }
            1 -> {
                calendar.add(Calendar.MONTH, -1)
                calendar.time
            }
            else -> {
                calendar.add(Calendar.MONTH, -3)
                calendar.time
            }
        }

        val end = endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val start = startDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val duration = Duration.between(start, end).toDays()
        val currentUser =
            if (BaseUtils.isNormalModel()) bpFragment.currentPosition else bpAiFragment.currentPosition
        val userNames = getUserNames()

        Log.d("BpMain", "sharePdf: days == $duration")
        val items: RealmResults<BeBpResult> = when (currentUser) {
            // all users
            0 -> {
                BpApplication.bpRealm.where(BeBpResult::class.java)
                    .equalTo("deviceName", GlobalData.deviceName).and()
                    .equalTo("isDelete", false).and()
                    .greaterThanOrEqualTo("date", startDate).and()
                    .lessThan("date", endDate).sort("time", Sort.DESCENDING).findAll()
            }
            // records without a name
            1 -> {
                BpApplication.bpRealm.where(BeBpResult::class.java)
                    .equalTo("deviceName", GlobalData.deviceName).and()
                    .equalTo("isDelete", false).and().greaterThanOrEqualTo("date", startDate).and()
                    .lessThan("date", endDate).and().isEmpty("name").sort("time", Sort.DESCENDING)
                    .findAll()
            }
            else -> {
                BpApplication.bpRealm.where(BeBpResult::class.java)
                    .equalTo("deviceName", GlobalData.deviceName)
                    .equalTo("name", userNames[currentUser]).and()
                    .equalTo("isDelete", false).and()
                    .greaterThanOrEqualTo("date", startDate).and()
                    .lessThan("date", endDate).and().sort("time", Sort.DESCENDING).findAll()
            }
        }

        val data = ArrayList<ArrayList<String>>()
        for (i in items.indices) {
            val line = ArrayList<String>()
            line.add(Utils.getDateStrGMT0(items[i]!!.time * 1000L, "yyyy-MM-dd HH:mm:ss"))
            line.add(
                StringEscapeUtils.escapeCsv(items[i]!!.name).let {
                    if (it.isNullOrEmpty()) userNames[1] else it
                }
            )
            line.add(items[i]!!.sys.toString())
            line.add(items[i]!!.dia.toString())
            line.add(items[i]!!.pr.toString())
            line.add(items[i]!!.mean.toString())
            line.add((items[i]!!.sys - items[i]!!.dia).toString())
            line.add(StringEscapeUtils.escapeCsv(items[i]!!.note).let {
                if (it.isNullOrEmpty()) "" else it
            })
            data.add(line)
        }
        if (data.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.bp_no_data), Toast.LENGTH_SHORT).show()
            loadingDialogDismiss()
        } else {
            val titles: Array<String> = titleId.toTypedArray()
            // Both window limits become digits only: "yyyy/MM/dd HH:mm" without slashes, spaces
            // and colons gives a 12-digit stamp, so the file is named BP2_<start>-<end>.csv.
            val startStr = Utils.getDateStr(startDate, "yyyy/MM/dd HH:mm").replace("/", "")
                .replace(" ", "")
                .replace(":", "")
            val endStr = Utils.getDateStr(endDate, "yyyy/MM/dd HH:mm").replace("/", "")
                .replace(" ", "")
                .replace(":", "")
            val fileNameNoSuffix =
                "BP2_" + startStr + "-" + endStr
            fileName = "$fileNameNoSuffix.csv"
            EasyCsv(this)
                .createCsvFile(
                    BpConstant.pic_dir,
                    fileNameNoSuffix,
                    titles,
                    data,

                    object : FileCallback {
                        override fun onSuccess(file: File) {
                            // The authority is the package name with
                            // ".com.evvelor.bp.fileprovider" appended. It has to match the
                            // authority under which BpProvider is declared.
                            val provider =
                                packageName + ".com.evvelor.bp.fileprovider"
                            val fileUri = BpProvider.getUriForFile(mContext, provider, file)
                            shareCsvUri(fileUri)
                            Toast.makeText(
                                mContext,
                                getString(R.string.csv_exported),
                                Toast.LENGTH_SHORT
                            ).show()
                            loadingDialogDismiss()
                        }

                        override fun onFail(error: String?) {
                            Toast.makeText(mContext, getString(R.string.csv_error), Toast.LENGTH_SHORT)
                                .show()
                            loadingDialogDismiss()
                        }
                    })
        }
    }

    /**
     * Index 0 is the "all" label and index 1 the "no name" label. After them come the distinct
     * non-empty names from every stored BP record, on any device, in ascending order. These
     * positions must line up with the fragment's currentPosition, which the share queries use as
     * an index.
     */
    private fun getUserNames(): ArrayList<String> {
        val headName = arrayOf(
            getString(R.string.be_name_all),
            getString(R.string.be_name_null)
        )
        val myUsers = arrayListOf(*headName)

        val userDatas = BpApplication.bpRealm.where(BeBpResult::class.java)
            .distinct("name").sort("name", Sort.ASCENDING).findAll()

        for (results in userDatas) {
            if (results.name.isNotEmpty()) {
                myUsers.add(results.name)
            }
        }
        return myUsers
    }

    /**
     * Each call builds a new dialog and replaces loadingDialog, so loadingDialogDismiss closes
     * only the most recent one. The indicator's background must be an AnimationDrawable, or the
     * cast throws.
     */
    private fun loadingDialogShow() {
        loadingDialog = Dialog(this, R.style.BpCustomDialogTheme)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.bp_dialog_loading)
        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        val animationDrawable = iv_indicator.background as AnimationDrawable
        animationDrawable.start()
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    private fun loadingDialogDismiss() {
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Builds the confirm dialog on each call and shows it only while the activity is visible.
     */
    private fun showResetAllDialog() {
        factoryRestDialog = DialogHelper.newInstance(
            applicationContext, R.layout.be_dialog_factory_reset
        )
        factoryRestDialog.setStyle(R.style.BpCustomDialogTheme)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .addListener(R.id.tv_factory_reset_btn_confirm) {
                toFactoryReset()
                factoryRestDialog.closeDialog()
            }
            .addListener(R.id.tv_factory_reset_btn_cancel) {
                factoryRestDialog.closeDialog()
            }
        if (!factoryRestDialog.isShowing && isActivityShow)
            factoryRestDialog.show(supportFragmentManager, "factoryRestDialog")
    }

    private fun toFactoryReset() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 10)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun sharePdfUri(fileUri: Uri) {
        val shareDialog = AlertDialog.Builder(this)
        shareDialog.setTitle(R.string.bp_report_title)
        shareDialog.setIcon(R.drawable.bp_iv_share_pdf)
        shareDialog.setItems(R.array.bp_report_option) { di, index ->
            val intent = Intent()
            when (index) {
                0 -> {
                    intent.action = Intent.ACTION_VIEW
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Blood Pressure Report")
                    intent.setDataAndType(fileUri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                1 -> {
                    intent.action = Intent.ACTION_SEND
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Blood Pressure Report")
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }

            val resInfoList = packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (resInfoList.size == 0) {
                Toast.makeText(
                    applicationContext, R.string.bp_report_external_app, Toast.LENGTH_LONG
                ).show()
                return@setItems
            } else {
                startActivity(Intent.createChooser(intent, "Blood Pressure Report"))
            }
        }
        val dialog = shareDialog.create()
        dialog.show()
    }

    /**
     * Sends the CSV as an attachment, with the exported file name as the subject.
     */
    private fun shareCsvUri(fileUri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "application/vnd.ms-excel"
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName)
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "BP2 Report"))
    }

    private fun showToast(str: String) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show()
    }

    /**
     * Unregisters events, unbinds, stops the BLE service and clears both connection flags, so the
     * next activity starts from a disconnected state.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unbindService()
        KtBleService.stopService(applicationContext)
        BleData.isConnected = false
        BleData.isConnecting = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key never reaches the superclass's onKeyDown; backPressed alone decides.
        return if (keyCode == KeyEvent.KEYCODE_BACK) backPressed() else super.onKeyDown(keyCode, event)
    }

    // Back has to be pressed twice within 2 seconds to exit
    private fun backPressed(): Boolean {
        // A second press within the window cancels the timer and the toast, then exits.
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable)
            mBackToast?.cancel()
            exitApp()
            return true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) {
                mBackToast = Toast.makeText(
                    applicationContext,
                    R.string.bp_tip_double_click_exit,
                    Toast.LENGTH_SHORT
                )
            }
            mBackToast!!.show()
            mHandler.postDelayed(onBackTimeRunnable, 2000)
            return false
        }
    }

    /**
     * Releases the service and flags as onDestroy does, then ends the whole process with
     * System.exit(0).
     */
    private fun exitApp() {
        unbindService()
        KtBleService.stopService(applicationContext)
        BleData.isConnected = false
        BleData.isConnecting = false
        System.exit(0)
    }

    /**
     * Maps both codes to names for logging only, then acts on msg.what. Status 600 is logged as
     * CODE_ERROR, the same as 500.
     */
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var s: String
            when (msg.arg1) {
                200 -> s = "CODE_SUCCESS"
                201 -> s = "CODE_PROGRESSING"
                202 -> s = "CODE_CONNECTED"
                203 -> s = "CODE_DISCONNECTED"
                300 -> s = "CODE_TIMEOUT"
                400 -> s = "CODE_BUSY"
                500 -> s = "CODE_ERROR"
                600 -> s = "CODE_ERROR"
                else -> s = "CODE_UNDEFINED"
            }
            val str: String = when (msg.what) {
                1 -> "MSG_CONNECT"
                2 -> "MSG_DISCONNECT"
                3 -> "MSG_GET_INFO"
                14 -> "MSG_GET_CONFIG"
                4 -> "MSG_SET_TIME"
                5 -> "MSG_DOWNLOAD"
                6 -> "MSG_GET_RT_DATA"
                7 -> "MSG_FILE_LIST"
                8 -> "MSG_GET_RT_STATE"
                98 -> "MSG_REGISTER"
                99 -> "MSG_UNREGISTER"
                else -> "MSG_UNDEFINED"
            }
            Log.d("BpMainActivity", "activity msg: $str  $s")
            when (msg.what) {
                // register
                98 -> {
                    // The register reply marks the service as bound. When already connected, it
                    // asks for config, which starts the config, file list and download chain.
                    isBind = true
                    if (BleData.isConnected) getBP2Config()
                }
                // unregister
                99 -> {
                    isBind = false
                    mService = null
                }
                // connect
                1 -> when (msg.arg1) {
                    // 202 only refreshes the pages. 200 marks connected and requests config. 203
                    // drops the queue, clears the flags and schedules a reconnect. 300 and 500
                    // clear connecting and ask the service to disconnect.
                    202 -> onBTStateChanged()
                    200 -> {
                        BleData.isConnected = true
                        BleData.isConnecting = false
                        onBTStateChanged()
                        getBP2Config()
                    }
                    203 -> {
                        Log.d(
                            "BpMainActivity",
                            "handleMessage: BleMsg.MSG_CONNECT -> BleMsg.CODE_DISCONNECTED"
                        )
                        finishDownload()
                        onBTStateChanged()
                        BleData.isConnected = false
                        BleData.isConnecting = false
                        reconnect()
                    }
                    300, 500 -> {
                        BleData.isConnecting = false
                        disconnect()
                        finishDownload()
                    }
                    // Reply to MSG_DISCONNECT: clears the flag that disconnect() set.
                    204 -> {
                        BleData.isConnecting = false
                    }
                }
                // disconnect
                2 -> {
                }
                // download
                5 -> when (msg.arg1) {
                    // A finished file with empty content, a missing payload, or a timeout (300)
                    // all go to saveFile(null), which skips that file and moves to the next.
                    200 -> {
                        if (msg.obj != null) {
                            val file = msg.obj as KtBleFile
                            if (file.content.isNotEmpty()) {
                                saveFile(file)
                            } else {
                                saveFile(null)
                            }
                            Log.d("BpMainActivity", "read file finished")
                        } else {
                            saveFile(null)
                        }
                    }
                    300 -> {
                        saveFile(null)
                    }
                    // Busy (400) and 600 end the whole download run.
                    400 -> {
                        loadingDialogDismiss()
                        dismissProgress()
                        finishDownload()
                    }
                    600 -> {
                        loadingDialogDismiss()
                        dismissProgress()
                        finishDownload()
                    }
                    201 -> {
                        val part = msg.obj as BleFilePart
                        // percent is a fraction, e.g. 0.42 becomes 42 on the 0 to 100 bar.
                        dialogProgress = (part.percent * 100).toInt()
                        updateProgress()
                        Log.d(
                            "BpMainActivity",
                            "read file part finished: " + part.percent
                        )
                    }
                }
                // file list
                7 -> if (msg.arg1 == 200) {
                    // A file list is used only on the BP or ECG pages; on the dashboard, the reply
                    // just closes dialogs and starts polling. A timeout (300) moves to the
                    // dashboard unless the user has tapped a tab, and busy (400) only closes the
                    // dialogs.
                    if (currentPageNum < 2) {
                        val list = msg.obj as KtBleFileList
                        // In the AI model with a logged-in user,
                        // Bp2RealmDao.setUserIdForUnUserEcgData is called with the user id and the
                        // device name before the list is processed.
                        if (!BaseUtils.isNormalModel() && BaseUtils.hasLogin()) {
                            val currentDevice = BaseUtils.getCurrentDevice()
                            currentDevice?.apply {
                                Bp2RealmDao.setUserIdForUnUserEcgData(
                                    BaseUtils.getUserId(),
                                    currentDevice.name
                                )
                            } ?: run {
                                LogUtils.e("BaseUtils.getCurrentDevice() is null")
                            }
                        }
                        handleFileList(list)
                    } else if (currentPageNum == 2) {
                        loadingDialogDismiss()
                        dismissProgress()
                        if (::dashboardFragment.isInitialized) {
                            dashboardFragment.startUpdateState()
                        }
                    }
                } else if (msg.arg1 == 300) {
                    loadingDialogDismiss()
                    dismissProgress()
                    if (!navItemClick) setCurrentPage(2)
                } else if (msg.arg1 == 400) {
                    loadingDialogDismiss()
                    dismissProgress()
                }
                // real-time data
                6 -> if (msg.arg1 == 300) {
                    // A timeout on real-time data triggers a new file-list request.
                    getFileList()
                }
                // config
                14 -> {
                    // The reply carries raw config bytes. Only a payload longer than 24 bytes
                    // whose byte at index 24 equals 1 sets Constant.switcherState to true, and
                    // this handler never sets it to false. The current page then decides the next
                    // request.
                    val bytes = msg.obj as ByteArray?
                    if (bytes != null && bytes.size > 24 && bytes[24].toInt() == 1) {
                        Constant.switcherState = true
                    }
                    if (currentPageNum < 2) {
                        getFileList()
                    } else if (currentPageNum == 2) {
                        if (::dashboardFragment.isInitialized) {
                            dashboardFragment.startUpdateState()
                        }
                    } else if (currentPageNum == 3) {
                        if (::settingsFragment.isInitialized) {
                            settingsFragment.refreshView()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** The ECG noise filter of the BP2 waves. */
        @JvmStatic
        fun shortfilter(data: ShortArray): ShortArray? = com.welsanex.utilpro.AlgorithmUtil.shortFilter(data)
    }
}

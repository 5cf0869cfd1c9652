/*
 * Runs the blood-pressure app's main screen: a three-page pager for records, dashboard and
 * settings, driven by a Bluetooth service reached through Messenger messages. onCreate binds
 * KtBleService and registers mClient. ClientHandle receives each reply, with msg.what as the
 * request code and arg1 as the result code. Showing page 0 leads to a config request (14), then a
 * file list request (7); new file names become pending BeFile rows in Realm and are downloaded one
 * at a time (5) through dlFiles and saveFile. Leaving page 0, a drag or an error ends the loop
 * through finishDownload, which clears the queue and deletes rows still pending. EventBus events
 * open the share, delete and factory-reset dialogs, and a background event starts a timer that
 * stops the service.
 */
package com.evvelor.bp.activity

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
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PersistableBundle
import android.text.TextUtils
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.realm.dto.bp.BeFile
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LogUtils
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
import com.evvelor.bp.provider.BpProvider
import com.evvelor.bp.utils.ReportUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.BeProgressBarWithNumber
import com.evvelor.bp.widget.BpChartView
import com.evvelor.bp.widget.MyViewPager
import com.evvelor.bpm.event.BackHelperEvent
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.ble.objs.BleFilePart
import com.evvelor.ktble.ble.objs.KtBleFileList
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.io.File
import java.util.ArrayList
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
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.streams.toList
import kotlin.system.exitProcess

/**
 * 主界面
 */
class BP2AMainActivity : AppCompatActivity() {


    /**
     * Set to this in onCreate before bindService and setData, which both read it.
     */
    lateinit var mContext: Context
    /**
     * Request channel to KtBleService, set in onServiceConnected and cleared on reply 99; every
     * sender reads it with !! once isBind is true, so the two must change together.
     */
    private var mService: Messenger? = null
    /**
     * Gates every outgoing request. It is set true both in onServiceConnected and on reply 98, and
     * false on reply 99 and in onServiceDisconnected.
     */
    private var isBind = false
    private var progressDialog: Dialog? = null
    private var progressTitle: TextView? = null
    /**
     * Text and percent that updateProgress copies into the progress dialog; dlFiles sets them to
     * "n / total" and 0, and download part replies update the percent.
     */
    private var dialogMsg = ""
    private var dialogProgress = 0
    /**
     * CSV header row; shareCsv adds exactly eight values per row in this same order.
     */
    private val titleId = arrayListOf(
        "DateTime", "Name or ID",
        "SYS(mmHg)", "DIA(mmHg)", "PR(bpm)", "MAP(mmHg)", "Pulse Pressure(mmHg)",
        "Note"
    )

    /**
     * Queue of files still to download, with dlIndex pointing at the one in flight; finishDownload
     * resets both together.
     */
    private var dlFileList: ArrayList<BeFile> = ArrayList()
    private var dlIndex = 0
    /**
     * Holds only DRAGGING or IDLE, because every other scroll state is stored as IDLE, so a
     * download starts only when the pager is not being dragged.
     */
    private var currentScrollState = 0
    /**
     * Page 0 is the only page where downloads run, page 1 runs dashboard updates and page 2 runs
     * neither.
     */
    private var currentPageNum = 0
    /**
     * Last checked nav item; reselecting it is ignored by the nav listener.
     */
    private var previousMenu: MenuItem? = null
    /**
     * Becomes true on the first nav tap and nothing in this class sets it back, so after that an
     * empty or timed-out file list no longer jumps to page 1 on its own.
     */
    var navItemClick = false
    private var loadingDialog: Dialog? = null
    private var bpShareDialog: DialogHelper<View>? = null
    private var deleteRecordDialog: DialogHelper<View>? = null
    private var factoryRestDialog: DialogHelper<View>? = null
    lateinit var ivIndicator: ImageView
    /**
     * Assigned only when updateProgress builds the progress dialog, and read afterwards only while
     * that dialog exists.
     */
    lateinit var progressBar: BeProgressBarWithNumber
    private var isOnKeyBacking = false
    private var mBackToast: Toast? = null
    /**
     * Delay in milliseconds before reconnect sends a connect request, 5000 being 5 s.
     */
    private var reconnectingTime: Long = 5000L
    /**
     * Main-looper handler; it receives message 1012 from the PDF builder and runs the delayed
     * report, download wrap-up and back-press reset.
     */
    lateinit var mHandler: Handler
    lateinit var viewPager: MyViewPager
    lateinit var navView: BottomNavigationView
    lateinit var bpFragment: BeBpFragment
    lateinit var dashboardFragment: BeDashboardFragment
    lateinit var ecgFragment: BeEcgFragment
    lateinit var settingsFragment: BeSettingsFragment
    private var isActivityShow: Boolean = false

    /**
     * activity在后台时开始计时，约61s后停止蓝牙服务
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The order of steps matters: the layout must exist before setNav looks up views, mContext
     * must be set before bindService and setData use it, and setData must run before setNav
     * because setNav reads GlobalData.device's name to choose the dashboard device type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.be_activity_bp_main_n)
        // Keeps the screen on while this window is visible.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // The subscribers are sticky, so the latest sticky event of each type is delivered here as
        // soon as registration happens.
        EventBus.getDefault().register(this)
        // Message 1012 carries a Uri in obj, or null if the PDF could not be written, which is not
        // shared. Every other what is ignored but still reported as handled.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
            if (msg.what == 1012) {
                //关闭加载框并分享pdf
                loadingDialogDismiss()
                (msg.obj as Uri?)?.let { sharePdfUri(it) }
            }
            true
        })
        mContext = this
        bindService()
        setData()
        setNav()
    }

    /**
     * Hides the loading dialog first so the two dialogs never stack. If the progress dialog is
     * already showing, only its text and bar change; otherwise it is built on first use and shown
     * only while the activity is visible and page 0 is current.
     */
    private fun updateProgress() {
        loadingDialogDismiss()
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressTitle!!.text = dialogMsg
            progressBar.progress = dialogProgress
        } else {
            if (null == progressDialog) {
                progressDialog = Dialog(this)
                progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog!!.setContentView(R.layout.be_dl_bar)
                progressTitle = progressDialog!!.findViewById<View>(R.id.be_dl_title) as TextView
                progressTitle!!.text = dialogMsg
                progressBar =
                    progressDialog!!.findViewById<View>(R.id.be_dl_progress) as BeProgressBarWithNumber
                progressBar.max = 100
                progressBar.progress = dialogProgress
                progressDialog!!.setCancelable(false)
            }

            if (isActivityShow && currentPageNum < 1) progressDialog!!.show()
        }
    }


    /**
     * The reference is dropped only when the dialog was showing, so a dialog that was built but
     * never shown is kept and reused by updateProgress.
     */
    private fun dismissProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                progressDialog = null
            }
        }
    }


    /**
     * Resolves the current device in three steps: from a live connection, which is built from
     * GlobalData.info and upserted into Realm; otherwise from the in-memory name; otherwise from
     * the saved preference. The result, possibly null, is then saved back to preferences.
     */
    private fun setData() {


        if (GlobalData.info != null && BleData.isConnected) {
            val device = BeDevice(GlobalData.info!!)
            GlobalData.device = device
            BpApplication.bpRealm.executeTransaction { realm: Realm? ->
                realm!!.copyToRealmOrUpdate(
                    device
                )
            }
            GlobalData.deviceName = device.name

        } else if (GlobalData.deviceName != null) {
            GlobalData.device =
                BpApplication.bpRealm.where(BeDevice::class.java)
                    .equalTo("name", GlobalData.deviceName).findFirst()
        } else {
            val name: String? = BasePrefUtils.readStrPreferences(mContext, "current_bp2_device")
            if (!TextUtils.isEmpty(name)) {
                GlobalData.device =
                    BpApplication.bpRealm.where(BeDevice::class.java)
                        .equalTo("name", name).findFirst()
                GlobalData.deviceName = GlobalData.device?.name
            }
        }
        //记录当前设备
        BasePrefUtils.savePreferences(mContext, "current_bp2_device", GlobalData.device?.name)
        BasePrefUtils.savePreferences(mContext, "current_device_name", GlobalData.device?.name)

        // Saves the default device name with its branch code; both are null when no device was
        // resolved.
        BasePrefUtils.saveDefaultDeviceName(mContext,GlobalData.device?.name,GlobalData.device?.branchCode)
    }

    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)
        bpFragment = BeBpFragment.newInstance()
        dashboardFragment = BeDashboardFragment.newInstance()
        // A name starting with "BP2T" selects device type 31, and any other name, or no device at
        // all, selects 23.
        if (GlobalData.device?.name?.startsWith("BP2T") == true) {
            dashboardFragment.deviceType = 31
        } else {
            dashboardFragment.deviceType = 23
        }
        settingsFragment = BeSettingsFragment.newInstance()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only dragging is kept as a distinct state; settling and idle both count as idle
                // for the download checks.
                currentScrollState = if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    state
                } else {
                    ViewPager.SCROLL_STATE_IDLE
                }
            }

            // Keeps the bottom bar in step with swipes. setCurrentPage runs only when the page
            // really changed, so a nav tap, which already set currentPageNum, does not run it
            // twice.
            override fun onPageSelected(position: Int) {

                if (previousMenu != null) {
                    previousMenu!!.isChecked = false
                } else {
                    navView.menu.getItem(0).isChecked = true
                }
                navView.menu.getItem(position)
                    .setChecked(true)
                previousMenu = navView.menu.getItem(position)
                if (position != currentPageNum) setCurrentPage(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Swiping more than halfway off page 0 hides both dialogs before the page change
                // completes.
                if (position == 0 && positionOffset > 0.5) {
                    loadingDialogDismiss()
                    dismissProgress()
                }
            }
        })
        // Only the visible fragment is resumed. getItem returns the held fragment instances, and
        // any out-of-range position falls back to the records page.
        viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> bpFragment
                        1 -> dashboardFragment
                        2 -> settingsFragment
                        else -> bpFragment
                    }
                }

                override fun getCount(): Int {
                    return 3
                }

            }
        // Returning false for the item already selected means a repeated tap does nothing.
        navView.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                if (previousMenu == item) {
                    return false
                }
                previousMenu = item
                navItemClick = true
                when (item.itemId) {
                    R.id.navigation_bp -> {
                        setCurrentPage(0)
                        return true
                    }
                    R.id.navigation_dashboard -> {
                        setCurrentPage(1)
                        return true
                    }
                    R.id.navigation_settings -> {
                        setCurrentPage(2)
                        // setCurrentPage(2) already stops dashboard updates, so this second call
                        // changes nothing further.
                        dashboardFragment.stopUpdateState()
                        return true
                    }
                }
                return false
            }

        })
        // The bind started in onCreate cannot deliver onServiceConnected until onCreate returns,
        // so isBind is still false here and the download requests are skipped; the file list is
        // requested later, after the config reply.
        setCurrentPage(0)
        // A limit of 2 keeps all three pages alive.
        viewPager.offscreenPageLimit = 2
    }


    /**
     * Each page switch sets the download state: page 0 re-enables downloading and requests the
     * file list, page 1 cancels downloads and starts dashboard updates, and page 2 clears the
     * queue and stops dashboard updates.
     */
    private fun setCurrentPage(position: Int) {
        currentPageNum = position
        viewPager.currentItem = position
        if (position < 1) {
            dashboardFragment.stopUpdateState()
            enableDownload()
            getFileList()

        }
        if (position == 1) {
            cancelDownload()
            dashboardFragment.startUpdateState()

        }
        if (position == 2) {
            finishDownload()
            dashboardFragment.stopUpdateState()
        }
    }

    override fun onResume() {
        super.onResume()
        // isActivityShow gates showing the progress dialog, the download loop and the
        // factory-reset dialog.
        isActivityShow = true
    }

    override fun onPause() {
        super.onPause()
        isActivityShow = false
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Counted as hidden once state is saved, so no dialog is shown after that.
        isActivityShow = false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isActivityShow = true
    }

    /**
     * isInitialized guards against being called before setNav has assigned the fragments.
     */
    fun onBTStateChanged() {
        if (this::dashboardFragment.isInitialized) dashboardFragment.onConnectionStateChanged()
        if (this::settingsFragment.isInitialized) settingsFragment.onConnectionStateChanged()
    }

    private fun getBP2Config() {
        if (isBind) {
            Log.d("BpMainActivity", "try get bp2 config")
            // Code 14, which ClientHandle logs as MSG_GET_CONFIG; the reply triggers the file list
            // or dashboard updates.
            BleMsgUtils.sendMsg(mClient, mService!!, 14)
        }
    }

    private fun getFileList() {
        if (isBind) {
            // The queue is cleared first, so the list reply rebuilds it from scratch.
            finishDownload()
            Log.d("BpMainActivity", "getFileList")
            BleMsgUtils.sendMsg(mClient, mService!!, 7)
        }
    }

    /**
     * Example: the device reports a, b and c, and a already has a downloaded row; pending rows are
     * written for b and c, the queue holds 2, and dlFiles starts at index 0. Names already in the
     * queue are skipped, so duplicates in one list are queued once.
     */
    private fun handleFileList(list: KtBleFileList) {
        Log.d("BpMainActivity", "handleFileList: list == $list")
        // A list that arrives after the user has left page 0 is dropped.
        if (currentPageNum > 0) {
            loadingDialogDismiss()
            dismissProgress()
            return
        }
        for (file in list.fileNameList) {
            if (!dlFileList.parallelStream().map { f -> f.fileName }
                    .toList().contains(file)) {
                val bf = BeFile(list.deviceName, file!!)
                if (!isFileDownloaded(bf)) {
                    BpApplication.bpRealm.executeTransaction { r: Realm? ->
                        r!!.copyToRealm(bf)
                    }
                    dlFileList.add(bf)
                }
            }
        }
        Log.d("BpMainActivity", "files wait to download: " + dlFileList.size)
        Log.d(
            "BpMainActivity", "currentScrollState == " + currentScrollState
                    + " | ViewPager.SCROLL_STATE_IDLE == " + ViewPager.SCROLL_STATE_IDLE
        )
        if (dlFileList.size > 0) {
            // When the pager is being dragged, the queue is kept but no download starts.
            if (currentPageNum < 1 && currentScrollState == ViewPager.SCROLL_STATE_IDLE) {
                dlIndex = 0
                dlFiles()
            }
        } else {

            loadingDialogDismiss()
            dismissProgress()
            // With an empty queue, 0 <= dlIndex holds for any index, so only navItemClick decides
            // whether to jump to the dashboard.
            if (dlFileList.size <= dlIndex && !navItemClick) setCurrentPage(1)
        }
    }

    /**
     * One step of the download loop: saveFile increments dlIndex and calls back here, so files are
     * fetched strictly in queue order. Leaving page 0, dragging or hiding the activity aborts the
     * loop and clears the queue.
     */
    private fun dlFiles() {
        Log.d(
            "BpMainActivity",
            "dlFiles: " + dlIndex + " / " + dlFileList.size
        )
        loadingDialogDismiss()
        if (currentPageNum > 0 || currentScrollState != 0 || !isActivityShow) {
            loadingDialogDismiss()
            dismissProgress()
            finishDownload()
            return
        }
        if (dlFileList.size > 0 && dlIndex < dlFileList.size) {
            val fn = if (dlFileList.size > dlIndex) dlFileList[dlIndex].fileName else {
                ""
            }
            var dlInfo = ""
            // Example: dlIndex 1 with 3 queued gives the label "2 / 3".
            if (dlFileList.size > dlIndex) dlInfo = "" +
                    (dlIndex + 1) + " / " + dlFileList.size
            if (fn.isNotEmpty()) {
                dialogMsg = dlInfo
                dialogProgress = 0
                updateProgress()
                download(fn)
            }
        } else {
            // After the last file, dialogs stay up for 4 s before finishDownload clears the queue
            // and refreshes the list.
            mHandler.postDelayed({
                dismissProgress()
                loadingDialogDismiss()
                finishDownload()
            }, 4000)
        }
    }

    private fun download(fileName: String) {
        if (isBind) {
            Log.d(
                "BpMainActivity",
                "try download file: $fileName"
            )
            // Code 5, logged as MSG_DOWNLOAD, carries the file name; replies come back as progress
            // (201), done (200) or failure codes.
            BleMsgUtils.sendMsg(mClient, mService!!, 5, fileName)
        }
    }

    private fun enableDownload() {
        if (isBind) {
            // Sends code 100 with argument 0; cancelDownload sends the same code with 1.
            BleMsgUtils.sendMsg(
                mClient,
                mService!!,
                100,
                0
            )
            finishDownload()
        }
    }

    private fun cancelDownload() {
        if (isBind) {
            BleMsgUtils.sendMsg(
                mClient,
                mService!!,
                100,
                1
            )
            finishDownload()
        }
    }

    /**
     * Deletes every BeFile row still marked not downloaded, for all devices since the query has no
     * device filter. Files that failed or were never fetched are therefore forgotten and queued
     * again by the next file list. Ends by refreshing the records page.
     */
    private fun finishDownload() {
        dlIndex = 0
        dlFileList.clear()
        dismissProgress()
        val results = BpApplication.bpRealm.where(
            BeFile::class.java
        )
            .equalTo("downloaded", false).findAll()
        BpApplication.bpRealm.executeTransaction { r: Realm? ->
            for (f in results) {
                f.deleteFromRealm()
            }
        }
        bpFragment.refreshCurList()
    }

    private fun bindService() {
        val it = Intent(applicationContext, KtBleService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running.
        if (!isBind) mContext.bindService(it, connection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        if (isBind) {
            // Unregistering before unbinding stops the service from sending further replies to
            // mClient.
            BleMsgUtils.unregister(mClient, mService!!)
            mContext.unbindService(connection)
        }
    }

    /**
     * True when any row for the same device and file name is already marked downloaded.
     */
    private fun isFileDownloaded(f: BeFile): Boolean {
        val results =
            BpApplication.bpRealm.where(
                BeFile::class.java
            )
                .equalTo("deviceName", f.deviceName)
                .equalTo("fileName", f.fileName)
                .equalTo("downloaded", true)
                .findAll()
        return results.size != 0
    }

    /**
     * Looks up the pending row for the device and file name. Type 1 stores a BeBpResult and type 2
     * a BeEcgResult; any other type stores no result but still marks the row downloaded with its
     * content. A null file leaves the row pending for finishDownload to delete. In every case the
     * index advances and the loop continues.
     */
    private fun saveFile(f: KtBleFile?) {
        if (f != null) {
            Log.d("BpMainActivity", f.toString())
            val file = BpApplication.bpRealm.where(
                BeFile::class.java
            )
                .equalTo("deviceName", f.deviceName)
                .equalTo("fileName", f.name)
                .equalTo("downloaded", false)
                .findFirst()
            if (file != null) {
                if (f.type == 1) {
                    val result = BeBpResult(f)
                    BpApplication.bpRealm.executeTransaction { r: Realm? ->
                        r!!.copyToRealm(
                            result
                        )
                    }
                } else if (f.type == 2) {
                    val result = BeEcgResult(f)
                    BpApplication.bpRealm.executeTransaction { r: Realm? ->
                        r!!.copyToRealm(
                            result
                        )
                    }
                }
                // The row is a managed Realm object, so it can only be changed inside a
                // transaction.
                BpApplication.bpRealm.executeTransaction {
                    file.downloaded = true
                    file.content = f.content
                }
            }
        }
        dlIndex++
        dlFiles()
    }

    /**
     * Does nothing without a remembered device, when already connected, or while a connection is
     * under way. Otherwise it waits reconnectingTime on GlobalScope, which is not tied to this
     * activity, then sends code 1 (MSG_CONNECT) with the device.
     */
    private fun reconnect() {
        if (BleData.bluetooth == null) {
            return
        }
        if (BleData.isConnected) {
            return
        }
        if (BleData.isConnecting) {
            return
        }

        GlobalScope.launch {
            delay(reconnectingTime)
            BleData.isConnecting = true
            // Conditions are checked again after the delay, so setting isConnectDfu during the
            // wait stops the connect request.
            if (BleData.bluetooth != null && !BpConstant.isConnectDfu) {
                mService?.apply {
                    BleMsgUtils.sendMsg(mClient, this, 1, BleData.bluetooth as Any)
                }
            }
        }
    }

    private fun disconnect() {
        if (BleData.isConnecting) {
            return
        }
        // Waits 500 ms and then sends code 2, which ClientHandle logs as MSG_DISCONNECT.
        GlobalScope.launch {
            delay(500)
            BleData.isConnecting = true
            mService?.apply {
                BleMsgUtils.sendMsg(mClient, this, 2)
            }
        }
    }

    /**
     * Passed with every request to BleMsgUtils; its handler receives all the service's replies.
     */
    private val mClient = Messenger(ClientHandle())

    /**
     * Created during field initialisation on the main thread, so the no-argument Handler binds to
     * the main looper and every reply is handled there.
     */
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val code = msg.arg1
            // The status and message names are used only for the log line below.
            val status: String = when (code) {
                200 -> "CODE_SUCCESS"
                500, 600 -> "CODE_ERROR"
                300 -> "CODE_TIMEOUT"
                202 -> "CODE_CONNECTED"
                203 -> "CODE_DISCONNECTED"
                201 -> "CODE_PROGRESSING"
                400 -> "CODE_BUSY"
                else -> {
                    "CODE_UNDEFINED"
                }
            }
            val msgStr: String = when (msg.what) {
                98 -> "MSG_REGISTER"
                99 -> "MSG_UNREGISTER"
                1 -> "MSG_CONNECT"
                2 -> "MSG_DISCONNECT"
                3 -> "MSG_GET_INFO"
                6 -> "MSG_GET_RT_DATA"
                14 -> "MSG_GET_CONFIG"
                4 -> "MSG_SET_TIME"
                8 -> "MSG_GET_RT_STATE"
                7 -> "MSG_FILE_LIST"
                5 -> "MSG_DOWNLOAD"
                else -> {
                    "MSG_UNDEFINED"
                }
            }
            Log.d(
                "BpMainActivity",
                "activity msg: $msgStr  $status"
            )
            when (msg.what) {
                // Confirms registration; config is requested only if a device is already
                // connected, otherwise it is requested after connect success (200).
                98 -> {
                    isBind = true
                    if (BleData.isConnected) getBP2Config()

                }
                99 -> {
                    isBind = false
                    mService = null
                }
                1 -> {
                    // For connect replies, 202 only refreshes the pages. 203 clears downloads,
                    // resets both flags and schedules a reconnect. 200 marks the device connected
                    // and requests config. 500 and 300 send a disconnect and clear downloads.
                    when (code) {
                        202 -> onBTStateChanged()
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
                        200 -> {
                            BleData.isConnected = true
                            BleData.isConnecting = false
                            onBTStateChanged()
                            getBP2Config()
                        }
                        500 -> {
                            disconnect()
                            finishDownload()
                        }
                        300 -> {
                            disconnect()
                            finishDownload()
                        }
                    }
                }
                14 -> {
                    // Byte 24 equal to 1 sets switcherState, which is never set false here; the
                    // size check prevents reading past a short array.
                    val config = msg.obj as ByteArray?
                    if (config != null && config.size > 24 && config[24].toInt() == 1)
                        Constant.switcherState = true
                    if (currentPageNum < 1) getFileList() else if (currentPageNum == 1) if (this@BP2AMainActivity::dashboardFragment.isInitialized) dashboardFragment.startUpdateState()
                }
                7 -> {
                    when (code) {
                        200 -> {
                            // The list is handled only on page 0; page 1 restarts dashboard
                            // updates instead.
                            if (currentPageNum < 1) {
                                val fileList = msg.obj as KtBleFileList
                                handleFileList(fileList)
                            } else if (currentPageNum == 1)
                                if (this@BP2AMainActivity::dashboardFragment.isInitialized)
                                    dashboardFragment.startUpdateState()
                        }
                        // A list timeout hides the dialogs and, unless the user has tapped a nav
                        // item, jumps to the dashboard.
                        300 -> {
                            loadingDialogDismiss()
                            dismissProgress()
                            if (!navItemClick) setCurrentPage(1)
                        }
                        400 -> {
                            loadingDialogDismiss()
                            dismissProgress()
                        }
                    }
                }
                5 -> {
                    when (code) {
                        200 -> {
                            if (msg.obj != null) {
                                val f = msg.obj as KtBleFile
                                // Empty content is treated like a failed download: saveFile(null)
                                // leaves the row pending but still advances to the next file.
                                if (f.content.isNotEmpty()) saveFile(f) else saveFile(null)
                                Log.d(
                                    "BpMainActivity",
                                    "read file finished"
                                )

                            } else saveFile(null)
                        }
                        201 -> {
                            val p = msg.obj as BleFilePart
                            // Example: a percent of 0.375 becomes 37, since toInt truncates, on a
                            // bar whose max is 100.
                            dialogProgress = (p.percent * 100).toInt()
                            updateProgress()
                            Log.d(
                                "BpMainActivity",
                                "read file part finished: " + p.percent
                            )
                        }
                        // A timeout skips just this file, while 400 and 600 end the whole queue.
                        300 -> saveFile(null)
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
                    }
                }
                6 -> {
                    when (code) {
                        // A 300 result here requests the file list again.
                        300 -> getFileList()
                    }
                }
            }
        }
    }

    /**
     * 服务连接
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d("BpMainActivity", "service connected")
            mService = Messenger(service)
            // isBind becomes true here already, before the service's 98 reply also sets it.
            isBind = true
            BleMsgUtils.register(mClient, mService!!)

        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBind = false
            // mService is kept non-null here and is cleared only on reply 99.
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    /**
     * Builds a confirm dialog for the event; confirming passes the file name, type and list
     * position to deleteRec.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteActionEvent(event: DeleteActionEvent) {
        deleteRecordDialog =
            DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        deleteRecordDialog!!.setDialogCancelable(true).addListener(
            R.id.tv_del_rec_btn_cancel
        ) { v: View? -> deleteRecordDialog!!.closeDialog() }
        deleteRecordDialog!!.addListener(
                R.id.tv_del_rec_btn_confirm
            ) { v: View? ->
                deleteRec(event.fileName, event.type, event.position)
                deleteRecordDialog!!.closeDialog()
            }
        deleteRecordDialog!!.show(supportFragmentManager, "PiClickDialog")
    }

    /**
     * Only type 1 records are deleted, through the records fragment; any other type is ignored.
     */
    private fun deleteRec(fileName: String?, type: Byte, position: Int) {
        if (type.toInt() == 1) {
            if (this::bpFragment.isInitialized) {
                bpFragment.deleteRec(fileName, position)
            }
        }
    }


    /**
     * 处理分享数据及恢复出厂设置的点击事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBpClickEvent(event: BpClickEvent) {
        when (event.cmd) {
            Constant.bpShareClickEvent -> {
                bpShareDialog =
                    DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_share_data)
                bpShareDialog!!.setDialogCancelable(true)
                    .addListener(R.id.iv_dialog_share_close, View.OnClickListener { bpShareDialog!!.closeDialog() })
                //分享格式
                var formatType = 0
                val tvFormatPdf = bpShareDialog!!.getView<TextView>(R.id.tv_format_pdf)
                val tvFormatCsv = bpShareDialog!!.getView<TextView>(R.id.tv_format_csv)
                tvFormatPdf.isSelected = true
                tvFormatCsv.isSelected = false
                tvFormatPdf.setOnClickListener {
                    tvFormatPdf.isSelected = true
                    tvFormatCsv.isSelected = false
                    formatType = 0
                }
                tvFormatCsv.setOnClickListener {
                    tvFormatPdf.isSelected = false
                    tvFormatCsv.isSelected = true
                    formatType = 1
                }
                //分享最近类型
                var durationType = 0
                val tvDay = bpShareDialog!!.getView<TextView>(R.id.tv_latest_day7)
                val tvMonth1 = bpShareDialog!!.getView<TextView>(R.id.tv_latest_month1)
                val tvMonth3 = bpShareDialog!!.getView<TextView>(R.id.tv_latest_month3)
                tvDay.isSelected = true
                tvMonth1.isSelected = false
                tvMonth3.isSelected = false
                tvDay.setOnClickListener {
                    tvDay.isSelected = true
                    tvMonth1.isSelected = false
                    tvMonth3.isSelected = false
                    durationType = 0
                }
                tvMonth1.setOnClickListener {
                    tvDay.isSelected = false
                    tvMonth1.isSelected = true
                    tvMonth3.isSelected = false
                    durationType = 1
                }
                tvMonth3.setOnClickListener {
                    tvDay.isSelected = false
                    tvMonth1.isSelected = false
                    tvMonth3.isSelected = true
                    durationType = 2
                }
                //确定
                val tvConfirm = bpShareDialog!!.getView<TextView>(R.id.dialog_tv_btn_confirm)
                tvConfirm.isSelected = true
                tvConfirm.setOnClickListener {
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
        }
    }

    /**
     * 导出pdf
     * @param durationType 0:最近7天,1:最近1个月,2:最近3个月
     */
    private fun sharePdf(durationType: Int) {
        if (this::bpFragment.isInitialized) {
            loadingDialogShow()
            val calendarEnd = Calendar.getInstance()
            val zoneOffset = calendarEnd.get(Calendar.ZONE_OFFSET)
            val zoneOffsetHour = zoneOffset / 60 / 60 / 1000
            calendarEnd[Calendar.HOUR_OF_DAY] = 0
            calendarEnd[Calendar.MINUTE] = 0
            calendarEnd[Calendar.SECOND] = 0
            calendarEnd[Calendar.MILLISECOND] = 0
            calendarEnd.add(Calendar.DAY_OF_MONTH, 1)
            calendarEnd.add(Calendar.HOUR_OF_DAY, zoneOffsetHour)
            val nowDate = calendarEnd.time
            //最近xx
            when (durationType) {
                0 -> {
                    calendarEnd.add(Calendar.DAY_OF_MONTH, -7)
                }
                1 -> {
                    calendarEnd.add(Calendar.MONTH, -1)
                }
                else -> {
                    calendarEnd.add(Calendar.MONTH, -3)
                }
            }
            val latestDate = calendarEnd.time
            //Duration
            val days = Duration.between(
                LocalDateTime.ofInstant(latestDate.toInstant(), ZoneId.systemDefault())
                , LocalDateTime.ofInstant(nowDate.toInstant(), ZoneId.systemDefault())
            ).toDays()

            //datas
            var items: RealmResults<BeBpResult>
            // Position 0 selects every record of the device, 1 selects records with an empty name,
            // and any other position selects records whose name equals names[curPos].
            val curPos =
                bpFragment.currentPosition
            val userNames = bpFragment.names
            Log.d("BpMain", "sharePdf: days == $days")
            when (curPos) {
                0 -> {
                    items = BpApplication.bpRealm.where(
                        BeBpResult::class.java
                    )
                        .equalTo(
                            "deviceName",
                            GlobalData.deviceName
                        )
                        .and().equalTo("isDelete", false)
                        .and().greaterThanOrEqualTo("date", latestDate)
                        .and().lessThan("date", nowDate)
                        .sort("time", Sort.DESCENDING)
                        .findAll()
                }
                1 -> {
                    items = BpApplication.bpRealm.where(
                        BeBpResult::class.java
                    )
                        .equalTo(
                            "deviceName",
                            GlobalData.deviceName
                        )
                        .and().equalTo("isDelete", false)
                        .and().greaterThanOrEqualTo("date", latestDate)
                        .and().lessThan("date", nowDate)
                        .and().isEmpty("name")
                        .sort("time", Sort.DESCENDING)
                        .findAll()
                }
                else -> {
                    items = BpApplication.bpRealm.where(
                        BeBpResult::class.java
                    )
                        .equalTo("deviceName", GlobalData.deviceName)
                        .and().equalTo("isDelete", false)
                        .and().greaterThanOrEqualTo("date", latestDate)
                        .and().lessThan("date", nowDate)
                        .and().equalTo("name", userNames[curPos])
                        .sort("time", Sort.DESCENDING)
                        .findAll()
                }
            }
            //pdf delay
            mHandler.postDelayed({ sharePdfReport(
                items,
                userNames,
                curPos,
                durationType,
                days
            ) }, 1000)
        }
    }

    /**
     * InflateViews to PdfFile
     */
    private fun sharePdfReport(
        items: RealmResults<BeBpResult>,
        names: ArrayList<String>,
        i: Int,
        i1: Int,
        l: Long
    ) {
        Log.d(
            "BpMain", "sharePdf: items == " + items.size
        )
        val views = ArrayList<View>()
        val inflater = applicationContext.getSystemService(
            LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val mainView =
            inflater.inflate(R.layout.bp_pdf_report, null, false)
        mainView.layoutParams =
            RelativeLayout.LayoutParams(1260, 1782)
        val tvReport =
            mainView.findViewById<TextView>(R.id.tv_report)
        tvReport.text = names[i]
        //画chart
        val rlChart = mainView.findViewById<RelativeLayout>(R.id.rl_summary)
        // Detached copies feed the chart; time is in seconds and is multiplied by 1000 for
        // milliseconds.
        val items_copied = BpApplication.bpRealm.copyFromRealm(items)
        val bpItems: MutableList<BpChartItem> = ArrayList()
        for (bpResult in items_copied) {
            bpItems.add(
                BpChartItem(
                    bpResult.sys,
                    bpResult.dia,
                    (bpResult.time * 1000).toLong()
                )
            )
        }
        val chartView = BpChartView(
            applicationContext, bpItems,
            1050, 561
        )
        // Shifts the duration choice to 1..3 for the chart.
        chartView.setDurationType(i1 + 1)
        chartView.initParams(
            250f,
            0f,
            6,
            Color.WHITE
        )
        rlChart.removeAllViews()
        rlChart.addView(chartView)
        views.add(mainView)
        //添加历史数据
        val currentDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        for (item in items) {
            if (currentDays - TimeUnit.MILLISECONDS.toDays(item.date.time) <= l) {
                val itemView =
                    inflater.inflate(R.layout.bp_pdf_reprot_item, null, false)
                itemView.layoutParams =
                    RelativeLayout.LayoutParams(1260, 633)
                val tvDate = itemView.findViewById<TextView>(R.id.item_date)
                tvDate.text = Utils.getDateStrGMT0(
                    item.time * 1000,
                    "hh:mm:ss aa MMM dd, yyyy"
                )
                val tvBp = itemView.findViewById<TextView>(R.id.tv_item_bp)
                tvBp.text = item.sys.toString() + " / " + item.dia
                val tvPr = itemView.findViewById<TextView>(R.id.tv_item_pr)
                tvPr.text = item.pr.toString()
                val tvMap = itemView.findViewById<TextView>(R.id.tv_item_map)
                tvMap.text = item.mean.toString()
                val tvPp = itemView.findViewById<TextView>(R.id.tv_item_pp)
                // Pulse pressure is systolic minus diastolic; for example 120 / 80 gives 40.
                tvPp.text = (item.sys - item.dia).toString()
                val tvNote = itemView.findViewById<TextView>(R.id.item_note)
                val str = if (item.note.isEmpty())
                    getString(R.string.bp_pdf_report_note) + " :"
                else
                    getString(R.string.bp_pdf_report_note) + " : " + item.note
                Log.d("BpMain", "sharePdf: item.note == " + item.note)
                tvNote.text = str
                views.add(itemView)
            }
        }
        //创建pdf
        x.task().run {
            // mHandler handles message 1012 by closing the loading dialog and sharing msg.obj as a
            // Uri, unless it is null because the PDF could not be written.
            ReportUtils.makeRecordReportN(
                mContext,
                views,
                l.toInt(),
                mHandler
            )
        }
    }

    /**
     * 导出csv格式
     */
    private fun shareCsv(durationType: Int) {
        loadingDialogShow()
        val calendar = Calendar.getInstance()
        val tz = calendar.get(Calendar.ZONE_OFFSET)
        val i = tz / 60 / 60 / 1000
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.HOUR_OF_DAY, i)
        val nowDate = calendar.time
        //最近xx
        when (durationType) {
            0 -> {
                calendar.add(Calendar.DAY_OF_MONTH, -7)
            }
            1 -> {
                calendar.add(Calendar.MONTH, -1)
            }
            else -> {
                calendar.add(Calendar.MONTH, -3)
            }
        }
        val latestDate = calendar.time
        //Duration
        val days = Duration.between(
            LocalDateTime.ofInstant(latestDate.toInstant(), ZoneId.systemDefault())
            , LocalDateTime.ofInstant(nowDate.toInstant(), ZoneId.systemDefault())
        ).toDays()

        //datas
        var items: RealmResults<BeBpResult>
        val curPos = bpFragment.currentPosition
        val userNames = bpFragment.names
        Log.d("BpMain", "sharePdf: days == $days")
        when (curPos) {
            0 -> {
                items = BpApplication.bpRealm.where(
                    BeBpResult::class.java
                )
                    .equalTo("deviceName", GlobalData.deviceName).and().equalTo("isDelete", false).and().greaterThanOrEqualTo("date", latestDate).and().lessThan("date", nowDate)
                    .sort("time", Sort.DESCENDING).findAll()
            }
            1 -> {
                items = BpApplication.bpRealm.where(
                    BeBpResult::class.java
                )
                    .equalTo("deviceName", GlobalData.deviceName).and().equalTo("isDelete", false).and().greaterThanOrEqualTo("date", latestDate)
                    .and().lessThan("date", nowDate).and().isEmpty("name").sort("time", Sort.DESCENDING).findAll()
            }
            else -> {
                items = BpApplication.bpRealm.where(
                    BeBpResult::class.java
                )
                    .equalTo("deviceName", GlobalData.deviceName).and().equalTo("isDelete", false).and().greaterThanOrEqualTo("date", latestDate).and().lessThan("date", nowDate).and().equalTo("name", userNames[curPos]).sort("time", Sort.DESCENDING).findAll()
            }
        }
        //创建csv
        val contentList = ArrayList<ArrayList<String>>()
        for (bpResult in items) {
            val contentItem = ArrayList<String>()
            contentItem.add(Utils.getDateStrGMT0(bpResult.time * 1000, "yyyy-MM-dd HH:mm:ss"))
            // escapeCsv quotes a value containing a comma, quote or line break and doubles any
            // inner quotes. An empty name falls back to names[1].
            var strName = StringEscapeUtils.escapeCsv(bpResult.name)
            if (TextUtils.isEmpty(strName)) strName = userNames[1]
            contentItem.add(strName)
            contentItem.add(bpResult.sys.toString() + "")
            contentItem.add(bpResult.dia.toString() + "")
            contentItem.add(bpResult.pr.toString() + "")
            contentItem.add(bpResult.mean.toString() + "")
            contentItem.add((bpResult.sys - bpResult.dia).toString() + "")
            var strComment = StringEscapeUtils.escapeCsv(bpResult.note)
            if (TextUtils.isEmpty(strComment)) strComment = ""
            contentItem.add(strComment)
            contentList.add(contentItem)
        }
        if (contentList.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.bp_no_data), Toast.LENGTH_SHORT).show()
            loadingDialogDismiss()
            return
        }
        val title = arrayOfNulls<String>(titleId.size)
        for (j in titleId.indices) {
            title[j] = titleId[j]
        }
        // Removing the separators from "yyyy/MM/dd HH:mm" leaves a 12-digit yyyyMMddHHmm stamp, so
        // the file is named BP2A_<start>-<end>.csv.
        val startDate = Utils.getDateStr(latestDate, "yyyy/MM/dd HH:mm")
            .replace("/", "")
            .replace(" ", "")
            .replace(":", "")
        val endDate = Utils.getDateStr(nowDate, "yyyy/MM/dd HH:mm")
            .replace("/", "")
            .replace(" ", "")
            .replace(":", "")
        val fileName0 = "BP2A_$startDate-$endDate"
        // Stored in the field so shareCsvUri can use it as the share subject.
        fileName = "$fileName0.csv"
        val easyCsv = EasyCsv(this)
        easyCsv.createCsvFile(
            BpConstant.pic_dir,
            fileName0,
            title,
            contentList,
            object : FileCallback {
                override fun onSuccess(file: File) {
                    // The authority is the package name followed by a fixed suffix, and it is
                    // passed to BpProvider to build the content Uri.
                    val authority = packageName + ".com.evvelor.bp.fileprovider"
                    val fileUri =
                        BpProvider.getUriForFile(mContext, authority, file)
                    shareCsvUri(fileUri)
                    Toast.makeText(mContext, getString(R.string.csv_exported), Toast.LENGTH_SHORT)
                        .show()
                    loadingDialogDismiss()
                }

                override fun onFail(err: String?) {
                    Toast.makeText(mContext, getString(R.string.csv_error), Toast.LENGTH_SHORT).show()
                    loadingDialogDismiss()
                }
            })
    }


    /**
     * Assigned in shareCsv before the CSV is written, and read by shareCsvUri in the success
     * callback.
     */
    lateinit var fileName: String


    /**
     * 加载动效
     */
    private fun loadingDialogShow() {
        loadingDialog =
            Dialog(this, R.style.BpCustomDialogTheme)
        loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog!!.setContentView(R.layout.bp_dialog_loading)
        ivIndicator =
            loadingDialog!!.findViewById(R.id.iv_dialog_loading_indicator)
        // The indicator's background is expected to be a frame animation, which is started here.
        val frameAnimation = ivIndicator.background as AnimationDrawable
        frameAnimation.start()
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
    }

    private fun loadingDialogDismiss() {
        if (loadingDialog != null) if (loadingDialog!!.isShowing) loadingDialog!!.dismiss()
    }

    private fun showResetAllDialog() {
        factoryRestDialog = DialogHelper.newInstance(applicationContext, R.layout.be_dialog_factory_reset)
        // Not cancellable from outside, so only the two buttons close it. Confirm sends the reset
        // request before the dialog closes.
        factoryRestDialog!!.setStyle(R.style.BpCustomDialogTheme).setDialogCancelable(false).setGravity(Gravity.CENTER).addListener(R.id.tv_factory_reset_btn_confirm) { v ->
                toFactoryReset()
                factoryRestDialog!!.closeDialog()
            }.addListener(R.id.tv_factory_reset_btn_cancel) { factoryRestDialog!!.closeDialog() }
        // Shown only while the activity is visible.
        if (!factoryRestDialog!!.isShowing && isActivityShow)
            factoryRestDialog!!.show(supportFragmentManager, "factoryRestDialog")
    }


    private fun toFactoryReset() {
        // Code 10 is sent only when the service is bound; otherwise the confirm button just closes
        // the dialog.
        if (isBind) BleMsgUtils.sendMsg(
                mClient,
                mService!!,
                10
            )
    }

    private fun sharePdfUri(uri: Uri) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.bp_report_title)
        alertDialog.setIcon(R.drawable.bp_iv_share_pdf)
        // Choice 0 opens the PDF in a viewer and choice 1 sends it. The chooser opens only if some
        // activity resolves the intent; otherwise a toast is shown.
        alertDialog.setItems(R.array.bp_report_option) { dialog, which ->
            val intent = Intent()
            when (which) {
                0 -> {
                    intent.action = Intent.ACTION_VIEW
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Blood Pressure Report")
                    intent.setDataAndType(uri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                1 -> {
                    intent.action = Intent.ACTION_SEND
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Blood Pressure Report")
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            val info = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (info.size == 0) Toast.makeText(applicationContext, R.string.bp_report_external_app, Toast.LENGTH_LONG).show() else startActivity(Intent.createChooser(intent, "Blood Pressure Report"))
        }
        alertDialog.create().show()
    }

    private fun shareCsvUri(uri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "application/vnd.ms-excel"
        // The subject is the CSV file name set in shareCsv.
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "BP2 Report"))
    }

    private fun showToast(str: String) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show()
    }

    /**
     * Unregisters events, unbinds and stops the service, and resets both connection flags.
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
        // The back key is handled entirely by backPressed, and super is never called for it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed()
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Runs 2 s after the first back press and ends the exit window.
     */
    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        mBackToast?.cancel()
    }

    /**
     * The first press shows a toast and opens a 2 s window; a second press inside that window
     * cancels the reset and exits the app.
     */
    private fun backPressed(): Boolean {
        return if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable)
            mBackToast?.cancel()
            exitApp()
            true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) {
                mBackToast =
                    Toast.makeText(applicationContext, R.string.bp_tip_double_click_exit, Toast.LENGTH_SHORT)
            }
            mBackToast!!.show()
            mHandler.postDelayed(onBackTimeRunnable, 2000L)
            false
        }
    }

    private fun exitApp() {
        unbindService()
        KtBleService.stopService(applicationContext)
        BleData.isConnected = false
        BleData.isConnecting = false
        // Ends the whole process with status 0 after the service has been stopped.
        exitProcess(0)
    }
    /**
     * 处理应用程序切换到后台
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBackHelperEvent(event: BackHelperEvent) {

        // Going to the background starts the stop timer, and returning cancels it.
        if (event.isHomeBack) {
            //切换到后台
            startTimer()
        } else {
            //切换到前台取消监听
            closeTimer()
        }

        LogUtils.e("是否后台：${event.isHomeBack}")

    }

    /**
     * Runs for 61 s with 1 s ticks; when it finishes, it stops the service and clears both flags.
     * The finished timer stays assigned, so a later background event does not start a new one
     * until closeTimer has run.
     */
    private fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer =
                object : CountDownTimer(61000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        LogUtils.e("是否后台 开始计时：${millisUntilFinished / 1000}")
                    }

                    override fun onFinish() {
                        KtBleService.stopService(applicationContext)
                        BleData.isConnected = false
                        BleData.isConnecting = false
                    }
                }.start()
        }
    }

    /**
     * Cancels the timer and clears the reference so the next background event starts a fresh
     * countdown.
     */
    private fun closeTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }
}

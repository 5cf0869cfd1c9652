/*
 * Hosts a two-page pager (history and settings) synced with a bottom navigation bar, plus a tap
 * hint that is visible only while neither user has a non-deleted reading in bpRealmNoBle. EventBus
 * subscribers react to events from the fragments: they open the share, memo and delete dialogs,
 * show the loading dialog, or toggle the hint. The share dialog picks a format and a date range.
 * PDF export builds title, chart and per-reading views and hands them to ReportUtils on a
 * background task, which reports back through mHandler's message 1012. CSV export writes through
 * EasyCsv and shares a provider Uri. setNav must run before setCurrentPage, and both exports read
 * the current user from historyFragment.
 */
package com.evvelor.bpm.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.evvelor.bp.data.Constant
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.csv.EasyCsv
import com.evvelor.bp.csv.FileCallback
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.elemnt.BpChartItem
import com.evvelor.bp.event.DeleteActionEvent
import com.evvelor.bp.provider.BpProvider
import com.evvelor.bp.utils.ReportUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.MyViewPager
import com.evvelor.bpm.data.BpmConstant
import com.evvelor.bpm.element.BpmChartItem
import com.evvelor.bpm.event.BpmClickEvent
import com.evvelor.bpm.event.HintEvent
import com.evvelor.bpm.fragment.HistoryNonBleFragment
import com.evvelor.bpm.fragment.SettingsNonBleFragment
import com.evvelor.bpm.nonblue.OcrActivity
import com.evvelor.bpm.utils.blur
import com.evvelor.bpm.widget.BpmChartView
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.KtBleService

import io.realm.Realm
import io.realm.Sort

import java.io.File
import java.time.Duration
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import org.apache.commons.text.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

class HomeActivityNB : AppCompatActivity() {
    /**
     * Last checked bottom-navigation item. It is used to uncheck the old item on a page swipe and
     * to ignore a tap on the item that is already selected.
     */
    private var previousMenu: MenuItem? = null
    /**
     * Page index, first taken from the "currentBpmPage" intent extra. setCurrentPage updates it
     * only when the pager actually moves.
     */
    private var currentPageNum = 0
    /**
     * Holds ViewPager.SCROLL_STATE_DRAGGING while the user drags the pager and 0 in every other
     * scroll state.
     */
    private var currentScrollState = 0
    /**
     * True after onResume or onRestoreInstanceState, false after onPause or onSaveInstanceState.
     */
    private var isActivityShow = false

    lateinit var viewPager: MyViewPager
    lateinit var mHandler: Handler
    lateinit var mContext: Context
    lateinit var navView: BottomNavigationView
    private lateinit var bpShareDialog: DialogHelper<View>
    private lateinit var deleteRecordDialog: DialogHelper<View>
    /**
     * This class only ever sets this to true, when a navigation tap selects a new page item.
     */
    var navItemClick = false
    var reconnectingTime = 5000L

    /**
     * Recreated on every loadingDialogShow call, so it always refers to the most recently shown
     * loading dialog.
     */
    lateinit var downloadDialog: Dialog
    lateinit var loadingDialog: Dialog
    lateinit var memDialog: Dialog
    lateinit var ivIndicator: ImageView
    /**
     * Blurred snapshot of the screen used as the memo dialog background. It is recycled when that
     * dialog is dismissed.
     */
    lateinit var blurBg: Bitmap
    /**
     * 1 while the tap hint should be shown on the history page (no readings stored), 0 otherwise.
     * onPageSelected reads it to show the hint on page 0 and hide it on page 1.
     */
    var hintZero= 0

    private var mService: Messenger? = null
    private var isBind = false
    private var isNeedUpdateState = true
    private var isUserAEnd = true
    private var isUserBEnd = true

    /**
     * CSV header labels. The order matches the seven cells shareCsv writes per row: date, user
     * name, sys, dia, pr, pulse pressure (sys − dia), note.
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
     * Set by shareCsv before the CSV is written. shareCsvUri later uses it as the share subject,
     * so it must be assigned before the success callback runs.
     */
    lateinit var fileName: String

    // Fragments
    lateinit var historyFragment: HistoryNonBleFragment
    lateinit var settingsFragment: SettingsNonBleFragment

    /**
     * Sets up the layout, the hint state, the event and message plumbing, a stored device record,
     * and the navigation, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bpm_activity_main_nb)

        // Already on the main thread here, so this runs immediately and shows the hint before the
        // check below decides whether to keep it.
        runOnUiThread {
            findViewById<ImageView>(R.id.tap_hintX).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tap_hintX2).visibility = View.VISIBLE
        }

        // examRealmZero returns 0 only when neither user has a non-deleted reading. In that case
        // the "BPM_B02" preference is cleared and the hint stays visible. Otherwise
        // "current_device_name" is saved and the hint is hidden.
        if (examRealmZero()==0) {
            BasePrefUtils.savePreferences(this@HomeActivityNB, "BPM_B02", false)
            findViewById<ImageView>(R.id.tap_hintX).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tap_hintX2).visibility = View.VISIBLE
            hintZero = 1
        }else {
            BasePrefUtils.savePreferences(this@HomeActivityNB.applicationContext, "current_device_name", "BPM-B02")
            findViewById<ImageView>(R.id.tap_hintX).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tap_hintX2).visibility = View.INVISIBLE
            hintZero = 0
        }

        // Keeps the display awake while this activity's window is visible.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // All subscribers here are sticky. EventBus therefore delivers the last sticky event of
        // each subscribed type as soon as the activity registers.
        EventBus.getDefault().register(this)
        mContext = this
        // Only message 1012 is acted on. It dismisses the loading dialog opened by sharePdf and
        // offers the report Uri for sharing. The callback returns true for every message, so none
        // fall through to handleMessage.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            if (msg.what == 1012) {
                loadingDialogDismiss()
                // A null Uri means the PDF could not be written.
                (msg.obj as Uri?)?.let { sharePdfUri(it) }
            }
            true
        })
        // Both extras default to 0 when absent. The device state is stored into BpmConstant as a
        // byte only after navigation is built.
        currentPageNum = intent.getIntExtra("currentBpmPage", 0)
        val deviceState = intent.getIntExtra("currentDeviceState", 0)
        // Writes a BeDevice named "B02" into bpRealm (not bpRealmNoBle), inserting it or updating
        // the existing row.
        val mDevice = BeDevice()
        mDevice.name = "B02"
        BpApplication.bpRealm.executeTransaction { realm: Realm ->
            realm.copyToRealmOrUpdate(
                mDevice
            )
        }
        setNav()
        BpmConstant.currentDeviceState= deviceState.toByte()
    }

    /**
     * Creates the two fragments, keeps the pager and the navigation bar in step in both
     * directions, and then jumps to currentPageNum.
     */
    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)

        historyFragment = HistoryNonBleFragment.newInstance()
        settingsFragment = SettingsNonBleFragment.newInstance()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs for swipes as well as programmatic moves. On the first change previousMenu is
            // null, so item 0 is checked first. The item for the new page is then checked and
            // remembered.
            override fun onPageSelected(position: Int) {
                if (previousMenu != null) {
                    previousMenu?.isChecked = false
                } else {
                    navView.menu.getItem(0)?.isChecked = true
                }
                navView.menu.getItem(position)?.isChecked = true
                previousMenu = navView.menu.getItem(position)
                // The pager already shows position here, so setCurrentPage returns at its first
                // check.
                setCurrentPage(position)
                // The tap hint belongs to the history page only: it is hidden on settings and
                // shown again on history while hintZero is 1.
                if (position == 1 && hintZero == 1){
                    runOnUiThread {
                        findViewById<ImageView>(R.id.tap_hintX).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.tap_hintX2).visibility = View.INVISIBLE
                    }}
                if (position == 0 && hintZero == 1){
                    runOnUiThread {
                        findViewById<ImageView>(R.id.tap_hintX).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tap_hintX2).visibility = View.VISIBLE
                    }}
            }

            override fun onPageScrollStateChanged(state: Int) {
                currentScrollState = if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    state
                } else {
                    0
                }
            }
        })
        // Two fixed pages that return the same fragment instances each time. Any other position
        // falls back to history. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
        // fragment reaches the resumed state.
        viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> historyFragment
                    1 -> settingsFragment
                    else -> historyFragment
                }
            }
        }
        // Called before the item listener below is attached, so that listener is not involved in
        // this click.
        navView.callOnClick()
        // The add item opens OcrActivity and returns true without changing page or previousMenu.
        // Tapping the already-selected item returns false. The bp and settings items move to page
        // 0 and page 1.
        navView.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (item.itemId == R.id.navigation_add) {
                startActivity(Intent(mContext, OcrActivity::class.java))
                return@setOnNavigationItemSelectedListener true
            }
            if (previousMenu == item) {
                return@setOnNavigationItemSelectedListener false
            }
            previousMenu = item
            navItemClick = true
            when (item.itemId) {
                R.id.navigation_bp -> {
                    setCurrentPage(0)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_settings -> {
                    setCurrentPage(1)
                    return@setOnNavigationItemSelectedListener true
                }
             }
            false
        }
        // When the requested page is 0 this does nothing, because the pager already starts at item
        // 0.
        setCurrentPage(currentPageNum)
        // With only two pages, a limit of 2 keeps both fragments' views alive while switching.
        viewPager.offscreenPageLimit = 2
    }

    /**
     * Does nothing if the pager already shows position. Otherwise it moves the pager, which fires
     * onPageSelected, and records the new index.
     */
    private fun setCurrentPage(position: Int) {
        if (viewPager.currentItem == position) {
            return
        }
        viewPager.setCurrentItem(position)
        currentPageNum = position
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
     * Builds a new, non-cancelable loading dialog each time, so the user cannot close it. It stays
     * up until loadingDialogDismiss runs. The indicator's background must be an AnimationDrawable,
     * or the cast throws.
     */
    private fun loadingDialogShow() {
        loadingDialog = Dialog(this, R.style.BpCustomDialogTheme)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.bp_dialog_loading)
        ivIndicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        val loadingAnim =
            ivIndicator.background as AnimationDrawable
        loadingAnim.start()
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    /**
     * The isInitialized guard covers a dismiss, such as from a 1012 message, that arrives before
     * any loading dialog was ever created.
     */
    private fun loadingDialogDismiss() {
        if (::loadingDialog.isInitialized){
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Queries the non-deleted readings of user 0 and user 1. It returns 0 only if both lists are
     * empty, otherwise 1. The sorting and the mapping to BpChartItem do not change the result,
     * since only emptiness is tested.
     */
    private fun examRealmZero(): Int {
        val realmResults = BpApplication.bpRealmNoBle.where(BpmData::class.java)
            .equalTo("userId", 0.toByte())
            .and()
            .equalTo("isDelete", false)
            .and()
            .sort("date", Sort.DESCENDING).findAll()
        val dataList = BpApplication.bpRealmNoBle.copyFromRealm(realmResults).map {
            BpChartItem(it.sys, it.dia, it.date.time)
        }.reversed()
        val realmResults1 = BpApplication.bpRealmNoBle.where(BpmData::class.java)
            .equalTo("userId", 1.toByte())
            .and()
            .equalTo("isDelete", false)
            .and()
            .sort("date", Sort.DESCENDING).findAll()
        val dataList1 = BpApplication.bpRealmNoBle.copyFromRealm(realmResults1).map {
            BpChartItem(it.sys, it.dia, it.date.time)
        }.reversed()
        return if (dataList.isEmpty() and dataList1.isEmpty()) 0 else 1
    }

    /**
     * Main-thread, sticky handler for clicks raised elsewhere. The memo dialog opens only while
     * BleData reports a connection. A loading event just shows the spinner, which someone else
     * must dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBpmClickEvent(event: BpmClickEvent) {
        val cmd = event.cmd
        val extra = event.extra
        when (cmd) {
            Constant.bpShareClickEvent -> {
                showShareDialog()
            }

            Constant.bpmMemoClickEvent -> {
                if (BleData.isConnected){
                    showMemDialog()}
            }

            Constant.bpmLoadingEvent -> {
                loadingDialogShow()
            }
        }
    }
    /**
     * cmd 0 clears "BPM_B02" and shows the hint (hintZero 1). cmd 1 hides it (hintZero 0). cmd 2
     * returns to the history page. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun hintDisp(event: HintEvent) {
        val cmd = event.cmd
        if (cmd==0){
            runOnUiThread {
                BasePrefUtils.savePreferences(this@HomeActivityNB, "BPM_B02", false)
                findViewById<ImageView>(R.id.tap_hintX).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tap_hintX2).visibility = View.VISIBLE
                hintZero = 1
            }
        }else if (cmd==1)
            runOnUiThread {
                findViewById<ImageView>(R.id.tap_hintX).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tap_hintX2).visibility = View.INVISIBLE
                hintZero = 0
            }else if (cmd==2){
            runOnUiThread { setCurrentPage(0) }}
    }

    /**
     * Snapshots the current screen, blurs it, and uses it as the background of a dialog inflated
     * from bpm_dialog_mem.
     */
    private fun showMemDialog() {
        memDialog = Dialog(mContext, R.style.SquareEntranceDialogStyle)
        val dialogWindow = memDialog.window
        if (dialogWindow != null) {
            val view = window.decorView
            // Destroying and rebuilding the drawing cache makes the snapshot reflect the screen as
            // it is now, not an earlier cached frame.
            view.isDrawingCacheEnabled = true
            view.destroyDrawingCache()
            view.buildDrawingCache()
            val bmp = view.drawingCache
            blurBg = blur(applicationContext, bmp)
            dialogWindow.setBackgroundDrawable(BitmapDrawable(resources, blurBg))
            bmp.recycle()
        }
        // Frees the blurred bitmap once the dialog closes. The isRecycled check skips a bitmap
        // that was already recycled.
        memDialog.setOnDismissListener {
            if (::blurBg.isInitialized) {
                if (!blurBg.isRecycled) {
                    blurBg.recycle()
                }
            }
        }
        val dialogLayout = View.inflate(mContext, R.layout.bpm_dialog_mem, null)
        // A tap anywhere on the dialog layout or on the close icon dismisses it.
        dialogLayout.setOnClickListener { memDialog.dismiss() }
        val btnDialogClose: ImageView = dialogLayout.findViewById(R.id.iv_btn_mem_dialog_close)
        btnDialogClose.setOnClickListener { memDialog.dismiss() }
        memDialog.setContentView(dialogLayout)
        memDialog.show()
    }

    /**
     * Defaults to PDF and 7 days. selectedFormat uses 0 for PDF and 1 for CSV. selectedDuration
     * uses 0 for 7 days, 1 for one month and 2 for three months. The click listeners mutate these
     * captured locals, and confirm reads them. The !! calls throw if the layout lacks an id.
     */
    private fun showShareDialog()
    {
        bpShareDialog = DialogHelper.newInstance(
            applicationContext,
            R.layout.bpm_dialog_share_data
        )
        bpShareDialog.setDialogCancelable(true)
            .addListener(R.id.iv_dialog_share_close) {
                bpShareDialog.closeDialog()
            }
        var selectedFormat = 0
        val formatPdf: View = bpShareDialog.getView(R.id.tv_format_pdf)!!
        val formatCsv: View = bpShareDialog.getView(R.id.tv_format_csv)!!
        formatPdf.isSelected = true
        formatCsv.isSelected = false
        formatPdf.setOnClickListener {
            formatPdf.isSelected = true
            formatCsv.isSelected = false
            selectedFormat = 0
        }
        formatCsv.setOnClickListener {
            formatPdf.isSelected = false
            formatCsv.isSelected = true
            selectedFormat = 1
        }
        var selectedDuration = 0
        val durationDay7: View = bpShareDialog.getView(R.id.tv_latest_day7)!!
        val durationMonth1: View = bpShareDialog.getView(R.id.tv_latest_month1)!!
        val durationMonth3: View = bpShareDialog.getView(R.id.tv_latest_month3)!!
        durationDay7.isSelected = true
        durationMonth1.isSelected = false
        durationMonth3.isSelected = false
        durationDay7.setOnClickListener {
            durationDay7.isSelected = true
            durationMonth1.isSelected = false
            durationMonth3.isSelected = false
            selectedDuration = 0
        }
        durationMonth1.setOnClickListener {
            durationDay7.isSelected = false
            durationMonth1.isSelected = true
            durationMonth3.isSelected = false
            selectedDuration = 1
        }
        durationMonth3.setOnClickListener {
            durationDay7.isSelected = false
            durationMonth1.isSelected = false
            durationMonth3.isSelected = true
            selectedDuration = 2
        }
        val btnConfirm: View = bpShareDialog.getView(R.id.dialog_tv_btn_confirm)!!
        btnConfirm.isSelected = true
        // Starts the chosen export first, then closes the share dialog.
        btnConfirm.setOnClickListener {
            if (selectedFormat == 0) {
                sharePdf(selectedDuration)
            } else {
                shareCsv(selectedDuration)
            }
            bpShareDialog.closeDialog()
        }

        bpShareDialog.setGravity(Gravity.BOTTOM)
        bpShareDialog.show(supportFragmentManager, "BpmShareDialog")
    }

    /**
     * Builds one view list in order: a title bar, chart pages, then one card per reading. It
     * passes the list to ReportUtils on an xutils task. It does nothing if historyFragment is not
     * yet initialized.
     */
    private fun sharePdf(duration: Int) {
        if (::historyFragment.isInitialized) {
            loadingDialogShow()
            // toDate is local midnight at the start of tomorrow, so the exclusive upper bound
            // still includes all of today. fromDate is derived from the same calendar. Example: on
            // the 20th, the 7-day range is 14th 00:00 to 21st 00:00, covering the 14th through the
            // 20th.
            val curCal = Calendar.getInstance()
            curCal[Calendar.HOUR_OF_DAY] = 0
            curCal[Calendar.MINUTE] = 0
            curCal[Calendar.SECOND] = 0
            curCal[Calendar.MILLISECOND] = 0
            curCal.add(Calendar.DAY_OF_MONTH, 1)
            val toDate: Date = curCal.time
            val fromDate: Date = when (duration) {
                0 -> {
                    curCal.add(Calendar.DAY_OF_MONTH, -7)
                    curCal.time
                }
                1 -> {
                    curCal.add(Calendar.MONTH, -1)
                    curCal.time
                }
                else -> {
                    curCal.add(Calendar.MONTH, -3)
                    curCal.time
                }
            }
            val localToDate = toDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            val localFromDate = fromDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            // allDays counts whole days between local date-times, so daylight-saving shifts do not
            // change it. It is 7 for the week range. For months it follows calendar length:
            // tomorrow 21 March minus one month gives 28 days in a non-leap year.
            val duration1 = Duration.between(localFromDate, localToDate)
            val allDays = duration1.toDays()
            val curUserId = historyFragment.curUserId
            Log.d("BpMain", "sharePdf: days == $allDays")
            // Non-deleted readings of the current user in [fromDate, toDate), newest first.
            val results = BpApplication.bpRealmNoBle.where(BpmData::class.java)
                .equalTo("userId", curUserId)
                .and()
                .equalTo("isDelete", false)
                .and()
                .greaterThanOrEqualTo("date", fromDate)
                .and()
                .lessThan("date", toDate)
                .sort("date", Sort.DESCENDING)
                .findAll()
            Log.d("BpMain", "sharePdf: items == " + results.size)
            // With no readings, the user gets a toast and the loading dialog is closed here,
            // because no 1012 message will follow.
            if (results.isEmpty()) {
                Toast.makeText(mContext, getString(R.string.bp_no_data), Toast.LENGTH_SHORT).show()
                loadingDialogDismiss()
                return
            }
            val bitmapsList: ArrayList<View> = ArrayList()
            val inflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val titleBar = inflater.inflate(R.layout.bpm_pdf_report, null, false)
            // Page views are laid out at fixed pixel sizes, 1260 wide. The title bar is 260 high.
            val titleBarLayoutParams = RelativeLayout.LayoutParams(1260, 260)
            titleBar.layoutParams = titleBarLayoutParams
            val reportTypeStr: String = when (duration) {
                0 -> {
                    getString(R.string.bp_dialog_record_days7)
                }
                1 -> {
                    getString(R.string.bp_dialog_record_month1)
                }
                else -> {
                    getString(R.string.bp_dialog_record_months3)
                }
            }

            // User id 0 is labelled User A. Every other id is labelled User B.
            val pageTitleStr = if (curUserId == 0.toByte()) {
                "Report - User A ($reportTypeStr)"
            } else {
                "Report - User B ($reportTypeStr)"
            }
            titleBar.findViewById<TextView>(R.id.tv_report).text = pageTitleStr
            bitmapsList.add(titleBar)
            val bpItems = BpApplication.bpRealmNoBle.copyFromRealm(results).map {
                BpmChartItem(it.sys, it.dia, it.date.time)
            }

            // The 7-day and one-month ranges get a single chart. The three-month range gets three
            // charts, one per month.
            val pageNum = if (duration == 0 || duration == 1) 1 else 3
            // Each page restarts from tomorrow's midnight. For three months, page p covers
            // [tomorrow − p months, tomorrow − (p−1) months). Example with tomorrow on 21 March:
            // p=1 covers 21 Feb to 21 Mar, p=2 covers 21 Jan to 21 Feb, p=3 covers 21 Dec to 21
            // Jan. For the other ranges, the single page matches the query range.
            for (p in 1..pageNum) {
                var curPageDate = Calendar.getInstance()
                curPageDate[Calendar.HOUR_OF_DAY] = 0
                curPageDate[Calendar.MINUTE] = 0
                curPageDate[Calendar.SECOND] = 0
                curPageDate[Calendar.MILLISECOND] = 0
                curPageDate.add(Calendar.DAY_OF_MONTH, 1)
                val nextPageDate = Calendar.getInstance()
                nextPageDate.time = curPageDate.time
                val chartBar = inflater.inflate(R.layout.bpm_pdf_report_chart, null, false)
                val barLayoutParams = RelativeLayout.LayoutParams(1260, 1782)
                chartBar.layoutParams = barLayoutParams
                val llChart = chartBar.findViewById<RelativeLayout>(R.id.rl_summary)
                val startDate = when (duration) {
                    0 -> {
                        curPageDate.add(Calendar.DAY_OF_MONTH, -7)
                        curPageDate.time.time
                    }
                    1 -> {
                        curPageDate.add(Calendar.MONTH, -1)
                        curPageDate.time.time
                    }
                    else -> {
                        curPageDate.add(Calendar.MONTH, -p)
                        curPageDate.time.time
                    }
                }
                val endDate = when (duration) {
                    0 -> {
                        nextPageDate.time.time
                    }
                    1 -> {
                        nextPageDate.time.time
                    }
                    else -> {
                        nextPageDate.add(Calendar.MONTH, -(p - 1))
                        nextPageDate.time.time
                    }
                }

                val dataList = mutableListOf<BpmChartItem>()
                bpItems.forEach {
                    val bpItemDate = it.time
                    // until makes the end exclusive, so a reading at exactly a page boundary lands
                    // on the newer page only.
                    if (bpItemDate in startDate until endDate) {
                        dataList.add(it)
                    }
                }
                Log.d("BpMain", "sharePdf: dataList == " + dataList.size)
                val bpChartView = BpmChartView(applicationContext, dataList, 1050, 561)
                // The week range gets duration type 1. Both month ranges get type 2.
                if (duration == 0) {
                    bpChartView.setDurationType(1)
                } else {
                    bpChartView.setDurationType(2)
                }
                // For three-month pages, the chart's current date is the last day the page covers.
                // Example: for p=1 with tomorrow on 21 March, that is 20 March.
                if (duration > 1) {
                    val temps = Calendar.getInstance()
                    temps.time = nextPageDate.time
                    temps.add(Calendar.DAY_OF_MONTH, -1)
                    bpChartView.setCurrentDate(temps.time)
                }
                bpChartView.setColors(R.color.bpmColorPrimary, R.color.bpm_sys_mark, R.color.bpm_dia_mark)

                bpChartView.initPaint()
                bpChartView.initParams(250f, 0f, 6, Color.WHITE)
                llChart.removeAllViews()
                llChart.addView(bpChartView)
                bitmapsList.add(chartBar)
            }
            // Both values are whole-day counts since the epoch from TimeUnit, in UTC days rather
            // than local days. A reading is carded when it is at most allDays such days old.
            // Example: with allDays 7, a reading 7 UTC days back is included and one 8 back is
            // not.
            val curDate = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
            for (bpmData in results) {
                val diffDate = curDate - TimeUnit.MILLISECONDS.toDays(bpmData.date.time)
                if (diffDate <= allDays) {
                    val bpItemBar = inflater.inflate(R.layout.bp_pdf_reprot_item, null, false)
                    val itemLayoutParams = RelativeLayout.LayoutParams(1260, 633)
                    bpItemBar.layoutParams = itemLayoutParams
                    bpItemBar.findViewById<TextView>(R.id.item_date)
                        .text = Utils.getDateStr(bpmData.date, "hh:mm:ss aa MMM dd, yyyy")
                    bpItemBar.findViewById<TextView>(R.id.tv_item_bp)
                        .text = "${bpmData.sys} / ${bpmData.dia}"
                    val pr = bpmData.pr
                    bpItemBar.findViewById<TextView>(R.id.tv_item_pr)
                        .text = pr.toString()
                    // MAP is hidden in this report. Pulse pressure is computed as sys − dia, e.g.
                    // 120/80 gives 40.
                    bpItemBar.findViewById<TextView>(R.id.tv_item_map).visibility = View.INVISIBLE
                    bpItemBar.findViewById<TextView>(R.id.tv_title_map).visibility = View.INVISIBLE
                    bpItemBar.findViewById<TextView>(R.id.tv_item_map_mg).visibility = View.INVISIBLE
                    bpItemBar.findViewById<TextView>(R.id.tv_item_pp).text =
                        (bpmData.sys - bpmData.dia).toString()
                    // The note label is always shown. ": " and the note text follow only when a
                    // note exists.
                    val note: String =
                        if (bpmData.note.isNotEmpty()) {
                            getString(R.string.bp_pdf_report_note) + " : " + bpmData.note
                        } else {
                            getString(R.string.bp_pdf_report_note) + " :"
                        }
                    bpItemBar.findViewById<TextView>(R.id.item_note).text = note
                    bitmapsList.add(bpItemBar)
                }
            }
            // The stated report end is toDate minus one second, i.e. 23:59:59 today, so the last
            // day shown is today rather than tomorrow.
            val startCurDate = fromDate
            val lastCalendar = Calendar.getInstance()
            lastCalendar.time = toDate
            lastCalendar.add(Calendar.SECOND, -1)
            val endCurDate = lastCalendar.time
            // mHandler is passed along because its 1012 case expects the finished file Uri (or null
            // if it could not be written) in msg.obj. That case dismisses the loading dialog
            // opened above.
            x.task().run { ReportUtils.makeB02RecordReport(mContext, bitmapsList, allDays.toInt(), mHandler, startCurDate, endCurDate) }
        }
    }

    /**
     * Uses the same date range and query as sharePdf. It turns each reading into a seven-cell row,
     * writes the rows with EasyCsv into BpConstant.pic_dir, and shares the file through
     * BpProvider. The loading dialog is closed on empty data or in either callback.
     */
    private fun shareCsv(duration: Int) {
        loadingDialogShow()
        val curCal = Calendar.getInstance()
        curCal[Calendar.HOUR_OF_DAY] = 0
        curCal[Calendar.MINUTE] = 0
        curCal[Calendar.SECOND] = 0
        curCal[Calendar.MILLISECOND] = 0
        curCal.add(Calendar.DAY_OF_MONTH, 1)
        val toDate: Date = curCal.time
        val fromDate: Date = when (duration) {
            0 -> {
                curCal.add(Calendar.DAY_OF_MONTH, -7)
                curCal.time
            }

            1 -> {
                curCal.add(Calendar.MONTH, -1)
                curCal.time
            }

            else -> {
                curCal.add(Calendar.MONTH, -3)
                curCal.time
            }
        }
        val localToDate = toDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val localFromDate = fromDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        val duration1 = Duration.between(localFromDate, localToDate)
        val allDays = duration1.toDays()

        val curUserId = historyFragment.curUserId
        Log.d("BpMain", "sharePdf: days == $allDays")
        val results = BpApplication.bpRealmNoBle.where(BpmData::class.java)
            .equalTo("userId", curUserId)
            .and()
            .equalTo("isDelete", false)
            .and()
            .greaterThanOrEqualTo("date", fromDate)
            .and()
            .lessThan("date", toDate)
            .sort("date", Sort.DESCENDING)
            .findAll()

        val readingData = ArrayList<ArrayList<String>>()
        // Cells are appended in titleId order. The user name comes from string resources rather
        // than the PDF's fixed labels.
        results.forEach {
            val data = ArrayList<String>()
            val date: String = Utils.getDateStr(it.date, "yyyy-MM-dd HH:mm:ss")
            data.add(date)
            val name: String = if (curUserId == 0.toByte()) {
                getString(R.string.tv_bpm_user_a)
            } else {
                getString(R.string.tv_bpm_user_b)
            }
            data.add(name)
            val sys = it.sys
            data.add(sys.toString())
            val dia = it.dia
            data.add(dia.toString())
            val pr = it.pr
            data.add(pr.toString())
            data.add((it.sys - it.dia).toString())
            // escapeCsv wraps the note in quotes, doubling any inner quotes, when it contains a
            // comma, quote or line break. A null result becomes an empty cell.
            val note = StringEscapeUtils.escapeCsv(it.note) ?: ""
            data.add(note)
            readingData.add(data)
        }
        // The spinner was shown at the start of this method, so it must be closed on this early
        // return.
        if (readingData.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.bp_no_data), Toast.LENGTH_SHORT).show()
            loadingDialogDismiss()
            return
        }
        val csvValues: MutableList<String>
        csvValues = mutableListOf()
        for (i in titleId.indices) {
            csvValues.add(getString(titleId[i]))}

        // The end date in the file name is 23:59:59 today, so the name ends with today's date
        // rather than tomorrow's.
        val lastCalendar = Calendar.getInstance()
        lastCalendar.time = toDate
        lastCalendar.add(Calendar.SECOND, -1)
        val endCurDate = lastCalendar.time

        val startTime = Utils.getDateStr(fromDate, "yyyyMMdd")
        val endTime = Utils.getDateStr(endCurDate, "yyyyMMdd")
        // Takes three digits of the current millisecond count, from length−5 up to length−2.
        // Example: "1234567890123" gives "901". The name becomes B02_<start>-<end>-<three digits>.
        var ts = System.currentTimeMillis().toString()
        ts = ts.substring(ts.length - 5, ts.length - 2)
        val csvName = "B02_${startTime}-${endTime}-$ts"
        fileName = "$csvName.csv"
        EasyCsv(this).createCsvFile(BpConstant.pic_dir, csvName, csvValues.toTypedArray(),
            readingData, object : FileCallback {
                override fun onSuccess(file: File) {
                    // The authority is the app's package name plus a fixed suffix. BpProvider
                    // turns the written file into a content Uri under it.
                    val authority = "${packageName}.com.evvelor.bp.fileprovider"
                    val uri = BpProvider.getUriForFile(mContext, authority, file)
                    shareCsvUri(uri)
                    Toast.makeText(mContext,
                        getString(R.string.csv_exported), Toast.LENGTH_SHORT).show()
                    loadingDialogDismiss()
                }

                override fun onFail(err: String) {
                    Toast.makeText(mContext, getString(R.string.csv_error), Toast.LENGTH_SHORT).show()
                    loadingDialogDismiss()
                }
            })
    }

    /**
     * Lists the options from bp_report_option. Index 0 opens the PDF with ACTION_VIEW. Index 1
     * sends it with ACTION_SEND. Both grant read access to the content Uri.
     */
    private fun sharePdfUri(fileUri: Uri) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.bp_report_title)
        alertDialog.setIcon(R.drawable.bp_iv_share_pdf)
        alertDialog.setItems(R.array.bp_report_option) { _, which ->
            val shareIntent = Intent()
            when (which) {
                0 -> {
                    shareIntent.action = Intent.ACTION_VIEW
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "BO2T Report")
                    shareIntent.setDataAndType(fileUri, "application/pdf")
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                1 -> {
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "application/pdf"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "BO2T Report")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                else -> {
                }
            }
            // If no installed activity matches the intent, a toast is shown and no chooser is
            // opened.
            val resInfos: List<ResolveInfo> = packageManager
                .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resInfos.isEmpty()) {
                Toast.makeText(applicationContext, R.string.bp_report_external_app, Toast.LENGTH_LONG).show()
                return@setItems
            }
            startActivity(Intent.createChooser(shareIntent, "BO2T Report"))
        }
        alertDialog.create().show()
    }

    /**
     * Shares the CSV with a spreadsheet MIME type, using fileName from shareCsv as the subject.
     */
    private fun shareCsvUri(fileUri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "application/vnd.ms-excel"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileName)
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "BO2T Report"))
    }

    /**
     * The event carries the file name, type and position of the record to delete. Confirming
     * deletes it and, 100 ms later on the calling thread's looper, checks whether any readings
     * remain. If none do, the hint is shown again. This path never hides the hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeleteActionEvent(event: DeleteActionEvent) {
        deleteRecordDialog = DialogHelper.newInstance(
            applicationContext,
            R.layout.bp_dialog_del_rec
        )
        deleteRecordDialog.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) {
                deleteRecordDialog.closeDialog()
            }
        deleteRecordDialog.addListener(R.id.tv_del_rec_btn_confirm) {
            val file =  event.fileName
            val type = event.type
            val position = event.position
            deleteRec(file, type, position)
            Handler().postDelayed({if (examRealmZero()==0) {
                BasePrefUtils.savePreferences(this@HomeActivityNB, "BPM_B02", false)
                runOnUiThread {
                findViewById<ImageView>(R.id.tap_hintX).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tap_hintX2).visibility = View.VISIBLE
                hintZero = 1 }}},100)
            deleteRecordDialog.closeDialog()
        }
        deleteRecordDialog.show(supportFragmentManager, "PiClickDialog")
    }

    /**
     * Only type 1 is handled, and only once historyFragment exists. Every other type is ignored.
     */
    private fun deleteRec(fileName: String, type: Byte, position: Int) {
        if (type == 1.toByte()) {
            if (::historyFragment.isInitialized) {
                historyFragment.deleteRec(fileName, position)
            }
        }
    }

    /**
     * Stops EventBus delivery to this activity and stops KtBleService.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        KtBleService.stopService(applicationContext)
    }
}

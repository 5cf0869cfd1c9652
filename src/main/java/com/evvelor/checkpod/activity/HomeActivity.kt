/*
 * Hosts the dashboard, history and settings pages and drives the Bluetooth session behind them.
 * With a Bluetooth extra it binds BleUtils. Connection then runs as a chain of listener callbacks
 * posting numbered messages to mHandler: connect, read device info, store it, set the device
 * clock, then poll real-time data every second. EventBus events feed the shared CkPodData values,
 * a one-second trace timer and a record timer writing through CkPodAppRecord. History download
 * reads one file, splits it into 17-byte records for Realm and reports progress in a dialog.
 */
package com.evvelor.checkpod.activity

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixnedex.bluetooth.utils.StringUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.baselib.realm.dto.ex.CkPodDeviceRecord
import com.evvelor.baselib.realm.dto.ex.RealmDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.data.CkPodData
import com.evvelor.checkpod.data.CkPodDeviceData
import com.evvelor.checkpod.data.GlobalData
import com.evvelor.checkpod.dialog.DialogHelper
import com.evvelor.checkpod.event.BleConnectionStateEvent
import com.evvelor.checkpod.event.BleRTDataEvent
import com.evvelor.checkpod.event.ClickEvent
import com.evvelor.checkpod.event.DeleteActionEvent
import com.evvelor.checkpod.event.TempEvent
import com.evvelor.checkpod.fragment.DashboardFragment
import com.evvelor.checkpod.fragment.HistoryFragment
import com.evvelor.checkpod.fragment.SettingsFragment
import com.evvelor.checkpod.utils.curDate
import com.evvelor.checkpod.utils.curMonth
import com.evvelor.checkpod.utils.curYear
import com.evvelor.checkpod.utils.end
import com.evvelor.checkpod.utils.isTheSameYear
import com.evvelor.checkpod.utils.start
import com.evvelor.checkpod.widget.MyViewPager
import com.evvelor.checkpod.widget.date.WheelDatePicker
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.activity.IxnedexApplication
import com.evvelor.ixnedex.bluetooth.BTConnectListener
import com.evvelor.ixnedex.bluetooth.BleUtils
import com.evvelor.ixnedex.bluetooth.GetInfoThreadListener
import com.evvelor.ixnedex.bluetooth.ParaSyncThreadListener
import com.evvelor.ixnedex.bluetooth.ReadFileListener
import com.evvelor.ixnedex.objects.Constant
import com.evvelor.ixnedex.utils.LogUtils
import com.evvelor.ixnedex.utils.MsgUtils
import com.evvelor.ixnedex.widget.ExProgressBarWithNumber

import io.realm.Realm
import io.realm.Sort

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

const val TAG = "CkPod_Home"

class HomeActivity : AppCompatActivity(), BTConnectListener, GetInfoThreadListener,
    ParaSyncThreadListener,
    ReadFileListener {

    private lateinit var realm: Realm
    lateinit var dialog: DialogHelper<View>
    lateinit var mDevice: BluetoothDevice
    /**
     * True only between onServiceConnected and onServiceDisconnected. Every call on mService is
     * guarded by it, because mService is lateinit and unset until the service connects.
     */
    private var isBind = false
    lateinit var mService: BleUtils
    lateinit var mHandler: Handler
    lateinit var dashboardFragment: DashboardFragment
    lateinit var historyFragment: HistoryFragment
    lateinit var settingsFragment: SettingsFragment
    lateinit var loadingDialog: Dialog
    lateinit var iv_indicator: ImageView
    private var previousMenu: MenuItem? = null
    lateinit var viewPager: MyViewPager
    lateinit var navView: BottomNavigationView
    /**
     * Index of the selected page; updateProgress shows the download dialog only while this is 1,
     * the history page.
     */
    private var currentPageNum: Int = 0
    /**
     * Holds 1 while the user is dragging the pager and 0 in every other scroll state.
     */
    private var currentScrollState: Int = 0

    var progressDialog: Dialog? = null
    lateinit var progressBar: ExProgressBarWithNumber
    lateinit var progressTitle: TextView
    /**
     * Download percentage from 0 to 100, pushed into the progress bar by updateProgress.
     */
    private var dialogProgress = 0
    private var dialogMsg = ""
    /**
     * True between onResume and onPause; updateProgress will not show the progress dialog while
     * this is false.
     */
    private var isActivityShow = false
    /**
     * Set after the first exitApp call so further back presses inside the exit window cannot run
     * it again.
     */
    var isAppExit = false
    /**
     * Drives updateRecordData once a second while a record is open; it is cancelled by
     * stopRecordData, offlineStop and onDestroy.
     */
    private var recordTimer: Timer? = null
    private var recordTask: TimerTask? = null
    /**
     * Samples the live CkPodData values once a second into their trend buffers; it is restarted on
     * every connect.
     */
    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null

    lateinit var bluetooth: Bluetooth
    private var retryTimes: Int = 0
    private lateinit var datePickerDialog: DialogHelper<View>
    /**
     * Delay in milliseconds before the next reconnect attempt. Each disconnect event adds 2000 ms,
     * and passing 15000 wraps it back to 1000. Example: 1000, 3000, …, 15000, then 17000 is over
     * the limit and resets to 1000. A successful connection event also resets it to 1000.
     */
    var reconnectingTime = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ckpod_activity_main)
        // Keeps the display awake for as long as this window is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Main-looper handler. The service listener callbacks below send it message codes, so the
        // dialog and follow-up steps they trigger run on the main thread.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // Codes 232 and 233 are never sent from this class; historyFragment receives
                    // this handler in setNav. Code 233 must carry a Uri in obj, or the cast fails.
                    233 -> {
                        loadingDialogDismiss()
                        val fileUri = msg.obj as Uri
                        shareUri(fileUri)
                    }
                    232 -> {
                        loadingDialogShow()
                    }
                    // 801 comes from onConnectSuccess, so the next step after connecting is
                    // reading device info.
                    801 -> {
                        getDeviceInfo()
                    }
                    // 803 and 804 are the time-sync success and failure codes; either one ends the
                    // loading dialog and starts real-time polling.
                    803, 804 -> {
                        loadingDialogDismiss()
                        GlobalData.isNeedUpdateRT = true
                        startRTDataTask()
                    }
                    // 900 comes from onGetInfoSuccess with the info JSON in obj; the device is
                    // stored first, then its clock is synced.
                    900 -> {
                        val infoJson = msg.obj as String
                        readDevice(infoJson)
                        setDeviceTime()
                    }
                    else -> {
                        loadingDialogDismiss()
                    }
                }
            }
        }
        EventBus.getDefault().register(this)
        realm = IxnedexApplication.exRealm
        // The "linkIxnedexIntent" extra is present when the app is launched to open a new link. It
        // is absent after the DataSourceActivity restart.
        val bluetooth1 = intent.getParcelableExtra<Bluetooth>("linkIxnedexIntent")
        if (bluetooth1 != null) {
            loadingDialogShow()
            bluetooth = bluetooth1
            mDevice = bluetooth.device
            Constant.deviceName = bluetooth1.name
            // Binding completes in leConn.onServiceConnected, which calls connect().
            bindService()
        } else {
            // Without a link the device name comes from preferences and its stored record from
            // Realm; findFirst gives null when no record has that name.
            loadingDialogDismiss()
            Constant.btConnectFlag = false
            Constant.deviceName = BasePrefUtils.readStrPreferences(
                applicationContext,
                "current_checkme_pod_device"
            )
            Constant.device =
                realm.where(RealmDevice::class.java).equalTo("name", Constant.deviceName)
                    .findFirst()
        }
        // Writing the name back under both keys keeps preferences in step with Constant.deviceName
        // on either launch path.
        BasePrefUtils.savePreferences(
            applicationContext,
            "current_checkme_pod_device",
            Constant.deviceName
        )
        BasePrefUtils.savePreferences(
            applicationContext,
            "current_device_name",
            Constant.deviceName
        )
        setNav()
    }

    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)

        navView = findViewById(R.id.nav_view)
        dashboardFragment = DashboardFragment.newInstance()
        // The history page gets this activity's handler so it can post message codes here.
        historyFragment = HistoryFragment.newInstance(this)
        historyFragment.setHandler(mHandler)
        settingsFragment = SettingsFragment.newInstance()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only state 1 (dragging) is kept; settling and idle both collapse to 0.
                currentScrollState = if (state == 1) state else 0
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Unchecks the previously checked menu item, or checks item 0 on the very first call.
            // It then checks the item matching the page and remembers it, so a tap on the current
            // tab is ignored.
            override fun onPageSelected(position: Int) {
                if (previousMenu != null) {
                    previousMenu?.isChecked = false
                } else {
                    navView.menu.getItem(0).isChecked = true
                }
                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)
                setCurrentPage(position)
            }
        })
        // Behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed. getItem hands back the fragment fields created above, falling back to the
        // dashboard for any other position.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        dashboardFragment
                    }
                    1 -> {
                        historyFragment
                    }
                    2 -> {
                        settingsFragment
                    }
                    else -> {
                        dashboardFragment
                    }
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }
        // Returning false for the already-checked item leaves the selection as is. Other items
        // only move the pager, and onPageSelected then updates the checked state and
        // currentPageNum.
        navView.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (item == previousMenu) {
                return@setOnNavigationItemSelectedListener false
            }
            previousMenu = item
            navItemClick = true
            when (item.itemId) {
                R.id.navigation_dashboard -> {
                    viewPager.setCurrentItem(0)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_history -> {
                    viewPager.setCurrentItem(1)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_settings -> {
                    viewPager.setCurrentItem(2)
                    return@setOnNavigationItemSelectedListener true
                }
            }
            return@setOnNavigationItemSelectedListener false
        }
        viewPager.setCurrentItem(0)
        // With exactly three pages, a limit of 3 keeps every page alive, so the fragment fields
        // stay attached while the user switches tabs.
        viewPager.offscreenPageLimit = 3
    }

    var navItemClick = false
    private fun setCurrentPage(position: Int) {
        currentPageNum = position
        viewPager.setCurrentItem(position)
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
     * Runs on a background thread for each real-time packet and copies the readings into
     * CkPodData. A positive SpO2 or temperature starts recording. An spo2State other than 2
     * together with a whole-degree temperature of 0 stops it. Both checks run on every packet, so
     * a packet can start a record and stop it in the same call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onBleRTDataEvent(event: BleRTDataEvent) {
        val rtData = event.data
        // The oximetry reading is narrowed to a Byte before storing.
        CkPodData.spo2Value = rtData.rtState.oxi.toByte()
        CkPodData.prValue = rtData.rtState.pr
        CkPodData.tempValue = rtData.rtState.temp
        CkPodData.spo2ByteArray = rtData.rtState.getSpo2Array()
        CkPodData.prByteArray = rtData.rtState.getPrArray()
        CkPodData.tempByteArray = rtData.rtState.getTempArray()
        if (CkPodData.spo2Value > 0 || CkPodData.tempValue > 0) {
            startRecordData()
        }
        val spo2State = rtData.rtState.spo2State
        // Truncation to Int means any temperature below 1 counts as zero here; for example, 0.6
        // becomes 0.
        val tempValue = rtData.rtState.temp.toInt()
        Log.d("CkPod_Home", "onBleRTDataEvent: spo2State == $spo2State | tempValue == $tempValue")
        if (spo2State != 2 && tempValue == 0) {
            stopRecordData()
        }
        val rtWave = rtData.rtWave
        Log.d(
            "CkPod_Home",
            "onBleRTDataEvent: waveSize == ${rtWave.waveformSize} | waveform.size == ${rtWave.waveform.size}"
        )
        CkPodData.addSpo2Wave(rtData.rtWave.waveData)
    }

    /**
     * The event's content is not read: Constant.btConnectFlag alone decides the branch. On a drop
     * it schedules a reconnect and stops real-time polling. It also lengthens the next delay and
     * closes any open record through offlineStop.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBleConnectionStateEvent(event: BleConnectionStateEvent) {
        onBTStateChanged()
        if (!Constant.btConnectFlag) {
            GlobalData.isConnecting = false
            // reconnect reads reconnectingTime inside its coroutine, so it waits with the value
            // current when the coroutine reaches delay.
            reconnect()
            stopRTDataTask()
            reconnectingTime += 2000L
            if (reconnectingTime > 15000L) {
                reconnectingTime = 1000L
            }
            offlineStop()
        } else {
            GlobalData.isConnecting = false
            reconnectingTime = 1000L
        }
    }

    /**
     * cmd 1 closes any open record and downloads the history file. cmd 2 picks the start date and
     * cmd 3 picks the end date of the history range. Any other value is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onClickEvent(event: ClickEvent) {
        val cmd = event.cmd
        if (cmd == 1.toByte()) {
            stopRecordData()
            downloadFile()
        } else if (cmd == 2.toByte()) {
            showDatePickerDialog(cmd)
        } else if (cmd == 3.toByte()) {
            showDatePickerDialog(cmd)
        }
    }

    /**
     * Builds a bottom date picker bounded by this device's non-deleted records. The results are
     * sorted newest first, so `startDate` holds the newest record date and `endDate` the oldest.
     * The saved range is first clamped to start(oldest)…end(newest). The picker's upper bound
     * (startCalendar) and lower bound (endCalendar) then depend on cmd.
     */
    private fun showDatePickerDialog(cmd: Byte) {
        val results =
            BaseApplication.PUB_EX_REALM.where(CkPodDeviceRecord::class.java)
                .equalTo("deviceName", Constant.deviceName).and()
                .equalTo("isDelete", false).sort("date", Sort.DESCENDING)
                .findAll()
        // No stored records means there is no range to pick, so no dialog is shown.
        if (results.isEmpty()) {
            return
        }
        val first = results.first()
        val last = results.last()

        val startDate = first.date
        if (CkPodDeviceData.endDate.after(end(startDate))) {
            CkPodDeviceData.endDate = end(startDate)
        }
        val endDate = last.date
        if (CkPodDeviceData.startDate.before(start(endDate))) {
            CkPodDeviceData.startDate = start(endDate)
        }
        val startCalendar = Calendar.getInstance()
        // When choosing the start (cmd 2), the upper bound is the current end of the range. When
        // choosing the end (cmd 3), it is the end of the newest record's day.
        if (cmd == 2.toByte()) {
            startCalendar.time = CkPodDeviceData.endDate
        } else {
            startCalendar.time = end(startDate)
        }
        val startYear = startCalendar.get(Calendar.YEAR)
        val startMonth = startCalendar.get(Calendar.MONTH)
        val startDay = startCalendar.get(Calendar.DATE)
        val endCalendar = Calendar.getInstance()
        // Lower bound: the start of the oldest record's day for cmd 2, and the current range start
        // for cmd 3.
        if (cmd == 2.toByte()) {
            endCalendar.time = start(endDate)
        } else {
            endCalendar.time = CkPodDeviceData.startDate
        }
        val endYear = endCalendar.get(Calendar.YEAR)
        val endMonth = endCalendar.get(Calendar.MONTH)
        val endDay = endCalendar.get(Calendar.DATE)
        datePickerDialog =
            DialogHelper.newInstance(applicationContext, R.layout.ckpod_dialog_date_picker)
        datePickerDialog.setDialogCancelable(false)
            .setGravity(Gravity.BOTTOM)
        val wheelDatePicker =
            datePickerDialog.getView(R.id.wp_date_picker) as WheelDatePicker
        // If the oldest and newest records share a year, only the upper bound's year is offered;
        // otherwise the wheel spans from the lower bound's year to the upper bound's year.
        if (isTheSameYear(endDate, startDate)) {
            wheelDatePicker.wheelYearPicker.setYearFrame(startYear, startYear)

        } else {
            wheelDatePicker.wheelYearPicker.setYearFrame(endYear, startYear)
        }
        // The wheel opens on the value being edited: the current range start for cmd 2, and the
        // range end for cmd 3.
        if (cmd == 2.toByte()) {
            wheelDatePicker.setSelectedYear(curYear(CkPodDeviceData.startDate))
            wheelDatePicker.setSelectedMonth(curMonth(CkPodDeviceData.startDate))
            wheelDatePicker.setSelectedDay(curDate(CkPodDeviceData.startDate))
        } else {
            wheelDatePicker.setSelectedYear(curYear(CkPodDeviceData.endDate))
            wheelDatePicker.setSelectedMonth(curMonth(CkPodDeviceData.endDate))
            wheelDatePicker.setSelectedDay(curDate(CkPodDeviceData.endDate))
        }
        wheelDatePicker.textViewYear.text = ""
        wheelDatePicker.textViewMonth.text = ""
        wheelDatePicker.textViewYear.text = ""
        // One second after each wheel change, a date outside the bounds is pushed back to the
        // nearest bound. For cmd 2 this is the range end or start(oldest); for cmd 3 it is the
        // range start or end(newest). The bounds are read when the delayed block runs.
        wheelDatePicker.setOnDateSelectedListener { _, date ->
            mHandler.postDelayed({
                if (cmd == 2.toByte()) {
                    if (date.after(CkPodDeviceData.endDate)) {
                        wheelDatePicker.setYearAndMonth(
                            curYear(CkPodDeviceData.endDate),
                            curMonth(CkPodDeviceData.endDate)
                        )
                        wheelDatePicker.setSelectedDay(curDate(CkPodDeviceData.endDate), true)
                    } else if (date.before(start(endDate))) {
                        wheelDatePicker.setYearAndMonth(
                            curYear(start(endDate)),
                            curMonth(start(endDate))
                        )
                        wheelDatePicker.setSelectedDay(curDate(start(endDate)), true)
                    }
                }
                if (cmd == 3.toByte()) {
                    if (date.before(CkPodDeviceData.startDate)) {
                        wheelDatePicker.setYearAndMonth(
                            curYear(CkPodDeviceData.startDate),
                            curMonth(CkPodDeviceData.startDate)
                        )
                        wheelDatePicker.setSelectedDay(curDate(CkPodDeviceData.startDate), true)
                    } else if (date.after(end(startDate))) {
                        wheelDatePicker.setYearAndMonth(
                            curYear(end(startDate)),
                            curMonth(end(startDate))
                        )
                        wheelDatePicker.setSelectedDay(curDate(end(startDate)), true)
                    }
                }
            }, 1000)
        }
        datePickerDialog.addListener(R.id.dialog_dp_tv_cancel) {
            datePickerDialog.closeDialog()
        }.addListener(R.id.dialog_dp_tv_done) {
            if (cmd == 2.toByte()) {
                val currentDate = wheelDatePicker.currentDate
                CkPodDeviceData.startDate = start(currentDate)
            }
            if (cmd == 3.toByte()) {
                val currentDate = wheelDatePicker.currentDate
                CkPodDeviceData.endDate = end(currentDate)
            }
            datePickerDialog.closeDialog()
            if (this::historyFragment.isInitialized) {
                historyFragment.selectDeviceRecord(cmd)
            }
        }
        datePickerDialog.show(supportFragmentManager, "datePickerDialog")
    }

    /**
     * Asks for confirmation; only the confirm button deletes, passing the event's id and dataType
     * to the history page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteActionEvent(event: DeleteActionEvent) {
        dialog = DialogHelper
            .newInstance(applicationContext, R.layout.ckpod_dialog_del_rec)
        dialog.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) {
                dialog.closeDialog()
            }
        dialog
            .addListener(R.id.tv_del_rec_btn_confirm) {
                deleteRec(event.id, event.dataType)
                dialog.closeDialog()
            }
        dialog.show(supportFragmentManager, "PiClickDialog")
    }

    /**
     * Acts only when no record is open (recordingState 0). It opens a record and starts a timer
     * that fires after 500 ms and then every 1000 ms.
     */
    private fun startRecordData() {
        if (CkPodAppRecord.recordingState == 0) {
            val timer = Timer()
            recordTimer = timer
            val timerTask = object : TimerTask() {
                override fun run() {
                    // The CkPodData arrays are read at each tick, so every update carries the
                    // latest readings.
                    updateRecordData(
                        CkPodData.spo2ByteArray,
                        CkPodData.prByteArray,
                        CkPodData.tempByteArray
                    )
                }
            }
            recordTask = timerTask
            timer.scheduleAtFixedRate(timerTask, 500, 1000)
            createRecordData()
        }
    }

    /**
     * createRecord runs on the main looper with the device name current at that moment.
     */
    private fun createRecordData() {
        mHandler.post {
            val deviceName = Constant.deviceName
            CkPodAppRecord.createRecord(deviceName)
        }
    }

    /**
     * Called from the timer thread. An open record gets the arrays posted to the main looper. If
     * no record is open yet, creation is retried as long as SpO2 or temperature is still positive.
     */
    private fun updateRecordData(
        spo2Data: ByteArray,
        prData: ByteArray,
        tempData: ByteArray
    ) {
        if (CkPodAppRecord.recordingState > 0) {
            mHandler.post {
                CkPodAppRecord.updateRecord(spo2Data, prData, tempData)
            }
        } else if (CkPodAppRecord.recordingState == 0) {
            if (CkPodData.spo2Value > 0 || CkPodData.tempValue > 0) {
                createRecordData()
            }
        }
    }

    /**
     * Acts only in recordingState 2. It cancels the record timer and closes the record on the main
     * looper. When that finishes, the stored temperature unit is re-posted as a sticky TempEvent
     * and a "saved" toast is shown.
     */
    private fun stopRecordData() {
        Log.d(
            "CkPod_Home",
            "stopRecordData: CkPodAppRecord.recordingState == ${CkPodAppRecord.recordingState}"
        )
        if (CkPodAppRecord.recordingState == 2) {
            recordTimer?.cancel()
            mHandler.post {
                CkPodAppRecord.updateState(mHandler) {
                    val unit =
                        BasePrefUtils.readIntPreferences(
                            applicationContext,
                            "CURRENT_CHECK_POD_TEMP_UNIT"
                        )
                    EventBus.getDefault().postSticky(TempEvent(unit))
                    Toast.makeText(
                        applicationContext,
                        R.string.ckpod_record_save_success,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Same close sequence as stopRecordData, used when the link drops. It also zeroes the live
     * values: the trace timer keeps running after a disconnect, so it then samples 0 instead of
     * the last reading.
     */
    private fun offlineStop() {
        Log.d(
            "CkPod_Home",
            "offlineStop: CkPodAppRecord.recordingState == ${CkPodAppRecord.recordingState}"
        )
        if (CkPodAppRecord.recordingState == 2) {
            recordTimer?.cancel()
            mHandler.post {
                CkPodAppRecord.updateState(mHandler) {
                    val unit =
                        BasePrefUtils.readIntPreferences(
                            applicationContext,
                            "CURRENT_CHECK_POD_TEMP_UNIT"
                        )
                    EventBus.getDefault().postSticky(TempEvent(unit))
                    Toast.makeText(
                        applicationContext,
                        R.string.ckpod_record_save_success,
                        Toast.LENGTH_LONG
                    ).show()
                    CkPodData.spo2Value = 0
                    CkPodData.prValue = 0
                    CkPodData.tempValue = 0
                }
            }
        }
    }

    private fun deleteRec(id: String, dataType: Int) {
        historyFragment.deleteRec(id, dataType)
    }

    /**
     * Both fragments are told of the change first. A new connection then restarts the trace timer,
     * and a lost one closes any download progress dialog.
     */
    private fun onBTStateChanged() {
        dashboardFragment.onBTStateChanged()
        settingsFragment.onBTStateChanged()
        if (Constant.btConnectFlag) {
            addTraceData()
        } else {
            dismissProgress()
        }
    }

    /**
     * The old timer is cancelled first so repeated connects never stack samplers. A new Timer is
     * needed each time because a cancelled Timer cannot be scheduled again. Sampling starts
     * immediately and repeats every second.
     */
    private fun addTraceData() {
        cancelTraceData()
        val timer = Timer()
        traceTimer = timer
        val timerTask = object : TimerTask() {
            override fun run() {
                val spo2 = CkPodData.spo2Value
                CkPodData.addSpo2(spo2)
                val pr = CkPodData.prValue
                CkPodData.addPr(pr)
                val temp = CkPodData.tempValue
                CkPodData.addTemp(temp)
            }
        }
        traceTask = timerTask
        timer.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    private fun cancelTraceData() {
        traceTask?.cancel()
        traceTimer?.cancel()
    }

    /**
     * BIND_AUTO_CREATE starts BleUtils if needed; the result arrives in leConn, which sets isBind.
     */
    private fun bindService() {
        if (!isBind) {
            val intent = Intent(applicationContext, BleUtils::class.java)
            bindService(intent, leConn, Context.BIND_AUTO_CREATE)
        }
    }

    private fun unbindService() {
        if (isBind) {
            unbindService(leConn)
        }
    }

    /**
     * A new non-cancelable dialog replaces the field on every call, so only loadingDialogDismiss
     * closes it. Its spinner is the animation drawable set as the indicator's background.
     */
    private fun loadingDialogShow() {
        loadingDialog = Dialog(this, R.style.CkPodCustomDialogTheme)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.ckpod_dialog_loading)
        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        val drawable = iv_indicator.background as AnimationDrawable
        drawable.start()
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    private fun loadingDialogDismiss() {
        // The isInitialized check is needed because dismiss paths such as onCreate without a link
        // can run before any dialog was shown.
        if (this::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * The first call builds the dialog, with a bar running from 0 to 100, and keeps it for later
     * calls. Calls made while it is showing only refresh the title and bar. It is shown only while
     * the activity is visible and the history page is selected; otherwise the next call tries
     * again.
     */
    private fun updateProgress() {
        loadingDialogDismiss()
        if (progressDialog?.isShowing == true) {
            progressTitle.text = dialogMsg
            progressBar.progress = dialogProgress
        } else {
            if (progressDialog == null) {
                progressDialog = Dialog(this)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setContentView(R.layout.ex_download_progess)
                progressTitle =
                    progressDialog?.findViewById<TextView>(R.id.ex_download_title) as TextView
                progressTitle.text = dialogMsg
                progressBar =
                    progressDialog?.findViewById<ExProgressBarWithNumber>(R.id.ex_download_progress) as ExProgressBarWithNumber
                progressBar.max = 100
                progressBar.progress = 0
                progressDialog?.setCancelable(false)
            }
            if (isActivityShow && currentPageNum == 1) {
                progressDialog?.show()
            }
        }
    }

    private fun dismissProgress() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Option 0 opens the PDF in a viewer and option 1 sends it as an attachment; both grant read
     * access to the Uri.
     */
    private fun shareUri(fileUri: Uri) {
        val title = resources.getString(R.string.ckpod_report_title)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.ckpod_report_title)
        builder.setIcon(R.drawable.ckpod_iv_share_pdf)
        builder.setItems(R.array.ckpod_report_option) { _, which ->
            val intent = Intent()
            when (which) {
                0 -> {
                    intent.action = Intent.ACTION_VIEW
                    intent.putExtra(Intent.EXTRA_SUBJECT, title)
                    intent.setDataAndType(fileUri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                1 -> {
                    intent.action = Intent.ACTION_SEND
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_SUBJECT, title)
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            // The handler check runs on the bare intent before it is wrapped in a chooser; with no
            // matching app, a toast is shown instead.
            val resInfoList =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resInfoList.size == 0) {
                Toast.makeText(
                    applicationContext,
                    R.string.ckpod_report_external_app,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                startActivity(Intent.createChooser(intent, title))
            }
        }
        builder.create().show()
    }

    /**
     * Marking the attempt as in progress stops reconnect from starting a second one. The outcome
     * comes back through onConnectSuccess or onConnectFailed.
     */
    private fun connect() {
        if (isBind) {
            GlobalData.isConnecting = true
            mService.interfaceConnect(mDevice, this)
        }
    }

    /**
     * Waits reconnectingTime on a coroutine, then connects only if the link is still down and no
     * attempt is already running.
     */
    private fun reconnect() {
        GlobalScope.launch {
            delay(reconnectingTime)
            if (!Constant.btConnectFlag && !GlobalData.isConnecting) {
                connect()
            }
        }
    }

    private fun getDeviceInfo() {
        if (isBind) {
            mService.interfaceGetInfo(1000, this)
        }
    }

    /**
     * Sends a "SetTIME" parameter sync. If building the JSON throws, the object is sent without
     * that key. The outcome arrives as code 803 or 804.
     */
    private fun setDeviceTime() {
        if (isBind) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("SetTIME", StringUtils.makeSetTimeString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            mService.interfaceParaSync(jsonObject, 5000, this)
        }
    }

    /**
     * The first poll runs one second later; rtDataTask keeps rescheduling itself while the flag
     * stays set.
     */
    private fun startRTDataTask() {
        if (GlobalData.isNeedUpdateRT) {
            mHandler.postDelayed(rtDataTask, 1000)
        }
    }

    /**
     * The flag is cleared before removeCallbacks, so a poll that is already running does not post
     * itself again.
     */
    private fun stopRTDataTask() {
        GlobalData.isNeedUpdateRT = false
        mHandler.removeCallbacks(rtDataTask)
    }

    /**
     * Runs only with a bound service and a live link. It shows the progress dialog and pauses
     * real-time polling and recording, then starts reading the history file one second later.
     * Progress and results arrive through the ReadFileListener callbacks.
     */
    private fun downloadFile() {
        if (isBind) {
            if (Constant.btConnectFlag) {
                updateProgress()
                stopRTDataTask()
                stopRecordData()
                mHandler.postDelayed({
                    val fileName = "oxi_T.dat"
                    val fileType = 3.toByte()
                    val timeout = 1000
                    mService.interfaceReadFile(fileName, fileType, timeout, this)
                }, 1000)
            }
        }
    }

    /**
     * Builds the device record from the link's name and the info JSON. If parsing fails, a toast
     * is shown and nothing is stored. On success the device becomes Constant.device and the
     * settings menu refreshes. The name is saved under both keys and as the default with its
     * branchCode, and the record is inserted or updated in Realm.
     */
    fun readDevice(infoJson: String?) {
        Log.d("CkPod_Home", "readDevice: infoJson == $infoJson")
        try {
            val newDevice = RealmDevice(mDevice.name, JSONObject(infoJson))
            Constant.device = newDevice
            if (this::settingsFragment.isInitialized) {
                settingsFragment.setSiteMenuVisible()
            }
            BasePrefUtils.savePreferences(
                applicationContext,
                "current_checkme_pod_device", mDevice.name
            )
            BasePrefUtils.savePreferences(
                applicationContext,
                "current_device_name", mDevice.name
            )
            BasePrefUtils.saveDefaultDeviceName(
                applicationContext,
                mDevice.name,
                newDevice.branchCode
            )
            realm.executeTransaction {
                it.copyToRealmOrUpdate(newDevice)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Toast.makeText(applicationContext, "Device invalid", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Splits the downloaded file into fixed-size records for the current device. Ids already
     * stored in Realm, for any device, are skipped. New records are written in an async
     * transaction, and the history page reloads with selection 1 once the write succeeds.
     */
    private fun readData(data: ByteArray) {
        val results = realm.where(CkPodDeviceRecord::class.java)
            .findAll()
        val findIdList = results.map { it.id }
        val devices = ArrayList<CkPodDeviceRecord>()
        var i = 0
        // the file holds consecutive 17-byte records
        val count = data.size / 17
        // Example: 40 bytes give count 2, covering bytes 0–16 and 17–33; the trailing 6 bytes are
        // ignored.
        while (i < count) {
            val currentRecData = data.copyOfRange(i * 17, i * 17 + 17)
            val deviceName = Constant.deviceName
            val newDevice = CkPodDeviceRecord(deviceName, currentRecData)
            if (!findIdList.contains(newDevice.id)) {
                devices.add(newDevice)
            }
            i++
        }
        realm.executeTransactionAsync({
            it.copyToRealmOrUpdate(devices)
        }, {
            if (this::historyFragment.isInitialized) {
                historyFragment.selectDeviceRecord(1)
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Stops the trace timer, record timer and polling, then closes any record. Event delivery is
     * unregistered. The service is unbound only on the launch path that bound it, and the
     * connection flags are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTraceData()
        recordTimer?.cancel()
        stopRTDataTask()
        CkPodAppRecord.updateState()
        EventBus.getDefault().unregister(this)
        if (this::bluetooth.isInitialized) {
            unbindService()
        }
        Constant.btConnectFlag = false
        GlobalData.isConnecting = false
    }

    /**
     * The first press shows a toast and opens a 2-second window that onBackTimeRunnable closes. A
     * second press inside the window exits once and returns true.
     */
    private fun backPressed(): Boolean {
        var isKeyDown = false
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable)
            if (mBackToast != null) {
                mBackToast?.cancel()
            }
            if (!isAppExit) {
                exitApp()
                isAppExit = true
            }
            isKeyDown = true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) {
                mBackToast =
                    Toast.makeText(
                        applicationContext,
                        R.string.tip_double_click_exit,
                        Toast.LENGTH_SHORT
                    )
            }
            mBackToast?.show()
            mHandler.postDelayed(onBackTimeRunnable, 2000)
        }
        return isKeyDown
    }

    /**
     * An empty recordingId means no record is open, so the process ends at once; otherwise exit is
     * handed to CkPodAppRecord.stopExit.
     */
    private fun exitApp() {
        if (CkPodAppRecord.recordingId.isEmpty()) {
            exitProcess(0)
        } else {
            CkPodAppRecord.stopExit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes to backPressed instead of super.onKeyDown.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed()
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * These listener callbacks only translate each result into a message code for mHandler, which
     * carries out the next step.
     */
    override fun onConnectSuccess() {
        retryTimes = 3
        MsgUtils.sendMsg(mHandler, 801)
    }

    override fun onConnectFailed(errCode: Byte) {
        MsgUtils.sendMsg(mHandler, 802)
    }

    override fun onGetInfoSuccess(checkmeInfo: String) {
        MsgUtils.sendMsg(mHandler, checkmeInfo, 900)
    }

    override fun onGetInfoFailed(errCode: Byte) {
        MsgUtils.sendMsg(mHandler, 805)
    }

    override fun onParaSyncSuccess() {
        MsgUtils.sendMsg(mHandler, 803)
    }

    override fun onParaSyncFailed(errCode: Byte) {
        MsgUtils.sendMsg(mHandler, 804)
    }

    /**
     * The percentage is treated as a fraction: 0.37 becomes 37 on the bar.
     */
    override fun onReadPartFinished(fileName: String, fileType: Byte, percentage: Float) {
        mHandler.post {
            dialogProgress = (percentage * 100).toInt()
            updateProgress()
        }

    }

    /**
     * Parsing runs before the bar is set to 100. Null or empty data skips parsing but still
     * completes the progress. One second later the dialog closes, the counter resets and polling
     * resumes.
     */
    override fun onReadSuccess(fileName: String, fileType: Byte, data: ByteArray?) {
        Log.d("CkPod_Home", "onReadSuccess: $fileName")
        if (data != null && data.isNotEmpty()) {
            readData(data)
        }
        mHandler.post {
            dialogProgress = 100
            updateProgress()
        }
        mHandler.postDelayed({
            dismissProgress()
            dialogProgress = 0
            GlobalData.isNeedUpdateRT = true
            startRTDataTask()
        }, 1000)
    }

    /**
     * Only the progress dialog is closed.
     */
    override fun onReadFailed(fileName: String, fileType: Byte, errCode: Byte) {
        Log.d("CkPod_Home", "onReadFailed: $fileName")
        mHandler.post {
            dismissProgress()
        }
    }

    private var isOnKeyBacking = false
    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        if (mBackToast != null) {
            mBackToast?.cancel()
        }
    }

    private var mBackToast: Toast? = null
    /**
     * On connect, the binder is cast to BleUtils.LocalBinder and given the model from the
     * Bluetooth extra. bindService is only reached on that path, so `bluetooth` is set by then.
     * The service is also shared through Constant.binder before connecting.
     */
    private val leConn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtils.println("--onServiceConnected--")
            mService = (service as BleUtils.LocalBinder).service
            mService.setBluetoothModel(bluetooth.model)
            Constant.binder = service.service
            isBind = true
            connect()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.println("--onServiceDisconnected--")
            isBind = false
        }
    }

    /**
     * Polls the device once a second while bound; it stops rescheduling once isNeedUpdateRT is
     * cleared.
     */
    private val rtDataTask: Runnable = object : Runnable {
        override fun run() {
            if (isBind) {
                mService.getRealTimeData()
            }
            if (GlobalData.isNeedUpdateRT) {
                mHandler.postDelayed(this, 1000)
            }
        }
    }
}

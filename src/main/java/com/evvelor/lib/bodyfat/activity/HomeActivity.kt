/*
 * Main screen: a three-page ViewPager (dashboard, history, settings) kept in step with the bottom
 * navigation, plus the whole weighing flow. initBle starts the scale SDK, and onInited calls
 * startMeasure, which scans. The first scale reported is bound and given listener. listener turns
 * each JSON packet into a live weight, a saved record or an error prompt. It sets mIsLock after a
 * finished or failed measurement so repeated packets are ignored. While locked, scanDevice runs a
 * plain BLE scan. In it, checkWeightIsActivity reads the weight from the bound scale's
 * advertisements and restarts the SDK scan on a change. countDownTimer reports the scale as gone
 * once it stops showing up. Other screens drive this activity through sticky EventBus events.
 */
package com.evvelor.lib.bodyfat.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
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
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.data.Constant
import com.evvelor.lib.bodyfat.dialog.DialogHelper
import com.evvelor.lib.bodyfat.event.ClickEvent
import com.evvelor.lib.bodyfat.event.DataEvent
import com.evvelor.lib.bodyfat.event.MeasureEvent
import com.evvelor.lib.bodyfat.fragment.DashboardFragment
import com.evvelor.lib.bodyfat.fragment.HistoryFragment
import com.evvelor.lib.bodyfat.fragment.SettingsFragment
import com.evvelor.lib.bodyfat.objs.realm.BFData
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import com.evvelor.lib.bodyfat.utils.MyStringUtils
import com.evvelor.lib.bodyfat.widget.MyViewPager
import com.vtrump.vtble.VTDevice
import com.vtrump.vtble.VTDeviceManager
import com.vtrump.vtble.VTDeviceScale
import com.vtrump.vtble.VTModelIdentifier

import io.realm.Sort

import java.util.ArrayList

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class HomeActivity : AppCompatActivity(), VTDeviceManager.VTDeviceManagerListener {
    lateinit var viewPager: MyViewPager
    lateinit var navView: BottomNavigationView

    /**
     * Last checked menu item. It is shared by the page listener and the nav listener, so a
     * reselected item is recognised.
     */
    private var previousMenu: MenuItem? = null
    private var currentPageNum = 0

    lateinit var dashboardFragment: DashboardFragment
    lateinit var historyFragment: HistoryFragment
    lateinit var settingsFragment: SettingsFragment

    /**
     * Holds 1 while the user drags the pager and 0 for every other scroll state.
     */
    private var currentScrollState: Int = 0
    var navItemClick = false

    /**
     * One slot for whichever confirm dialog is current. Each show method replaces it, and the
     * guards in the show methods check whatever it holds at that moment.
     */
    private var dialog: DialogHelper<View>? = null
    private var isOnKeyBacking = false
    lateinit var mHandler: Handler
    private var mBackToast: Toast? = null

    private lateinit var userJson: JSONObject
    private lateinit var mBletoothAdapter: BluetoothAdapter
    private lateinit var mBleManager: VTDeviceManager
    /**
     * Set when the SDK reports onInited; userStatusChange restarts scanning only after that.
     */
    private var mBleInited: Boolean = false
    private var mBleScanner: BluetoothLeScanner? = null
    private var mDevice: VTDeviceScale? = null


    //开启屏幕常亮标志符
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContentView(R.layout.bf_activity_home)
        EventBus.getDefault().register(this)
        mHandler = Handler(Looper.getMainLooper())

        // Holds -1 when no user is stored, and checkIsExistUser treats -1 as guest mode.
        BFUser.currentUserId = BasePrefUtils.readLongPreferences(applicationContext, "USER_ID", -1)
        val linkIxnedexIntent =
            intent.getStringExtra("linkIxnedexIntent")
        // Arriving with a non-empty linkIxnedexIntent extra stores "Evvelor" as both the current
        // body device and the device name.
        if (!linkIxnedexIntent.isNullOrEmpty())//不是null || 长度不为0
        {
            Constant.deviceName = "Evvelor"
            BasePrefUtils.savePreferences(
                applicationContext, "current_body_device", Constant.deviceName
            )

            BasePrefUtils.savePreferences(applicationContext, "current_device_name", Constant.deviceName)
        }
        setNav()

        initBle()

    }

    private fun setNav() {
        viewPager = findViewById(R.id.fragment_host)
        navView = findViewById(R.id.nav_view)

        dashboardFragment = DashboardFragment()
        historyFragment = HistoryFragment.newInstance(this)
        settingsFragment = SettingsFragment()

        val pageChangeCallback = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // On the first page change previousMenu is still null, so item 0 is checked and
                // then replaced by the new page's item.
                if (previousMenu != null) previousMenu?.isChecked = false
                else navView.menu.getItem(0).isChecked = true

                navView.menu.getItem(position).isChecked = true
                previousMenu = navView.menu.getItem(position)
                setCurrentPage(position)
            }

            @SuppressLint("WrongConstant")
            override fun onPageScrollStateChanged(state: Int) {
                currentScrollState = if (state == 1) state
                else 0
            }
        }

        viewPager.addOnPageChangeListener(pageChangeCallback)

        // Position 1 maps to history, position 2 to settings, and anything else to the dashboard.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
        viewPager.adapter = object :
            FragmentPagerAdapter(
                supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    1 -> historyFragment
                    2 -> settingsFragment
                    else -> dashboardFragment
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }

        // Selecting the item that is already current returns false and does nothing. Otherwise the
        // pager moves, and onPageSelected then updates the checked state.
        navView.setOnNavigationItemSelectedListener setNav@{
            if (previousMenu == it) return@setNav false
            previousMenu = it
            navItemClick = true

            return@setNav when (it.itemId) {
                R.id.navigation_dashboard -> {
                    viewPager.currentItem = 0
                    true
                }
                R.id.navigation_history -> {
                    viewPager.currentItem = 1
                    true
                }
                R.id.navigation_settings -> {
                    viewPager.currentItem = 2
                    true
                }
                else -> false
            }
        }

        viewPager.currentItem = 0
        // A limit of 3 covers both other pages from any position, so all three fragments stay
        // attached.
        viewPager.offscreenPageLimit = 3
    }

    fun setCurrentPage(position: Int) {
        this.currentPageNum = position
        viewPager.setCurrentItem(position)
    }

    private fun updateWeight(weight: String) {
        // The live weight reaches the dashboard only while this activity is resumed.
        if (!isPauseTag && ::dashboardFragment.isInitialized) {
            dashboardFragment.measuring(weight)
        }
    }

    private fun initBle()
    {
        mBleManager = VTDeviceManager.getInstance()
        mBleManager.setKey("YOUR_VTBLE_KEY")
        // The listener is registered before startBle, so onInited and the device callbacks arrive
        // here.
        mBleManager.setDeviceManagerListener(this)
        mBleManager.startBle(applicationContext)
    }
    private fun initUser() {
        // Rebuilt on every startMeasure. When Constant.user is null it stays empty, and the code
        // 200 branch then sends no user info. listener reads this field, so startMeasure must run
        // before any packet arrives; it does, because scanning starts there.
        userJson = JSONObject()
        Constant.user?.let {
            try {
                userJson.put("age", Constant.user?.age)
                userJson.put("height", Constant.user?.height)
                userJson.put("gender", Constant.user?.gender)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun startMeasure() {
        // A new scan clears the finished flag so that the next completion packet sets it again.
        Constant.isTestFinished = false
        val vtModelIdentifiers: MutableList<VTModelIdentifier> =
            ArrayList()
        vtModelIdentifiers.add(
            VTModelIdentifier(
                3,
                3,
                14,
                65
            )
        )
        // The scan looks only for the single model identifier in this list.
        mBleManager.startScan(3600, vtModelIdentifiers)
        status("开始扫描")
        initUser()
    }
    private var mBleDeviceAddress: String? = null
    override fun onInited() {
        Log.d("BodyFat_Home", "onInited: ")
        mBleInited = true
        status("初始化完毕")
        // Scanning starts as soon as the SDK is ready.
        startMeasure()
    }
    override fun onDeviceDiscovered(vtDevice: VTDevice?, i: Int) {
        Log.d("BodyFat_Home", "onDeviceDiscovered: ")

    }
    override fun onDeviceConnected(vtDevice: VTDevice?) {
        Log.d("BodyFat_Home", "onDeviceConnected: ")
        status("已连接")

    }
    override fun onDeviceDisconnected(vtDevice: VTDevice?) {
        Log.d("BodyFat_Home", "onDeviceDisconnected: ")
        status("已断开")
    }
    @SuppressLint("SetTextI18n")
    override fun onDeviceServiceDiscovered(vtDevice: VTDevice) {
        Log.d("BodyFat_Home", "onDeviceServiceDiscovered: ")
        // Binds to the first device reported here or in onDeviceAdvDiscovered; callbacks from any
        // other address are ignored afterwards. The stored address is later matched against raw
        // scan results in checkWeightIsActivity.
        if (!(mBleDeviceAddress.isNullOrEmpty() || mBleDeviceAddress == vtDevice.btDevice.toString())) return
        mBleDeviceAddress = vtDevice.btDevice.toString()
        mDevice = vtDevice as VTDeviceScale
        mDevice!!.setScaleDataListener(listener)
    }

    override fun onScanStop() {
        Log.d("BodyFat_Home", "onScanStop: ")
        status("已停止扫描")
        // After a finished or failed measurement, the SDK scan hands over to the plain BLE scan.
        if (mIsLock) {
            scanDevice()
        }
    }

    override fun onScanTimeOut() {
        Log.d("BodyFat_Home", "onScanTimeOut: ")
        // A timeout starts a fresh SDK scan, which also rebuilds userJson.
        reStartScan()
    }
    override fun onDeviceAdvDiscovered(vtDevice: VTDevice) {
        Log.d(
            "BodyFat_Home",
            "onDeviceAdvDiscovered: 收到的设备add" + mBleDeviceAddress + "绑定的设备add" + mBleDeviceAddress
        )
        if (!(mBleDeviceAddress.isNullOrEmpty() || mBleDeviceAddress == vtDevice.btDevice.toString())) return
        mBleDeviceAddress = vtDevice.btDevice.toString()
        mDevice = vtDevice as VTDeviceScale
        mDevice!!.setScaleDataListener(listener)
        Log.d(
            "BodyFat_Home",
            "onDeviceAdvDiscovered: activeDeviceList.size" + mBleManager.activeDeviceList.size
        )
    }

    /**
     * 状态显示
     *
     * @param statusText
     */
    private fun status(statusText: String?) {
        Log.d("BodyFat_Home", "status: $statusText")
    }

    /**
     * 结果显示
     *
     * @param resultText
     */
    private fun result(resultText: String?) {
        Log.i("BodyFat_Home", "status: $resultText")
    }

    private fun error(errorText: String?) {
        Log.e("BodyFat_Home", "status: $errorText")
    }

    /**
     * 重新开启扫描
     */
    private fun reStartScan() {
        status("重新开启扫描")
        startMeasure()
    }

    /**
     * Handles one SDK packet. Order matters here: the unlock, weighting and step-off checks
     * compare against mLastWeight before it is overwritten with this packet's weight.
     */
    private val listener: VTDeviceScale.VTDeviceScaleListener = object : VTDeviceScale.VTDeviceScaleListener {
        override fun onDataAvailable(res: String) {
            super.onDataAvailable(res)
            Log.d("BodyFat_Home", "onDataAvailable: ")
            try {
                // In guest mode the user prompt appears at most once until mIsCheckUser is cleared
                // again, by a step-off, event 8, the timer or userStatusChange. The dialog comes 2
                // s later unless the activity is paused by then.
                if (!checkIsExistUser() && !mIsCheckUser) {
                    mIsCheckUser = true
                    mHandler.postDelayed({
                        if (isPauseTag) return@postDelayed
                        addUserDialog(2)
                        scanDevice()
                    }, 2000)

                }

                val jsonObject = JSONObject(res)
                runOnUiThread { status("收到体重数据:\n" + res)}

                val weight = (jsonObject.get("details") as JSONObject).get("weight")
                    .toString()
                // A locked session unlocks as soon as this packet's weight text differs from the
                // previous packet's.
                if (mIsLock && mLastWeight != weight) {
                    Log.d("BodyFat_Home", "解锁了。。。")
                    mIsLock = false
                }
                if (weight != "0") {
                    weighting = true
                }
                // A drop to "0" from a non-zero weight while unlocked means the user stepped off,
                // and MeasureEvent(1) is posted. An mLastWeight of "0" suppresses this, which
                // checkWeightIsActivity relies on.
                if (!mIsLock && weight == "0" && mLastWeight != "0") {
                    Log.d("BodyFat_Home", "用户下秤了....")
                    weighting = false
                    mIsCheckUser = false
                    EventBus.getDefault().post(MeasureEvent(1))
                }
                mLastWeight = weight
                val code = jsonObject.get("code") as Int
                when (code) {
                    200 -> { //测重状态
                        // While locked, live weights are ignored until the weight changes and
                        // unlocks the session.
                        if (mIsLock) return
                        //在这里可以另外设置一个bool值的标志weighting，来判断是否正在测量
                        if (weighting) {
                            updateWeight(weight)
                        }
                        // User info is sent on every weighing packet for as long as userJson has
                        // fields.
                        if (userJson.length() > 0) {
                            Log.d("BodyFat_Home", "设置用户信息:$userJson")
                            mDevice!!.setmUserInfo(userJson)
                        }
                    }
                    0 -> { //测量完成
                        // An rValue of -1 is handled like code 4008: one shoes toast per lock,
                        // followed by the plain scan.
                        if (jsonObject.has("rValue") && jsonObject.get("rValue") as Int == -1) {
                            error("测量失败，请脱鞋重新测量！" + mIsLock)
                            if (!mIsLock) {
                                showMeasureErrorWithShoesDialog()
                                mIsLock = true
                                scanDevice()
                            }
                            return
                        }
                        // The lock drops every completion packet after the first one.
                        if (mIsLock) return
                        mIsLock = true
                        Constant.isTestFinished = true
                        Log.d("BodyFat_Home", "mIsLock:$mIsLock")
                        runOnUiThread { result("收到体质数据:\n" + res) }
                        val resultWeight = (jsonObject.get("details") as JSONObject).get("weight")
                            .toString()
                        mHandler.post { updateWeight(resultWeight) }
                        Log.e("BodyFat_Home", "一次测量结束保存数据")
                        // mLastWeight already holds this packet's weight, so a completion that
                        // reports "0" is not saved. The history page is refreshed right after
                        // saveTestData returns.
                        if (mLastWeight.isNotEmpty() && mLastWeight != "0")
                        {
                            saveTestData(res)
                            historyFragment.refreshData()
                        }
                        scanDevice()
                    }
                    4008 -> { //检测到未脱鞋
                        error("测量失败，请脱鞋重新测量！" + mIsLock)
                        if (!mIsLock) {
                            showMeasureErrorWithShoesDialog()
                            mIsLock = true
                            scanDevice()
                        }
                        return
                    }
                    4007 -> { //未检测到用户个人信息：年龄/身高/性别
                        error("测量失败，请检查用户信息是否正确！")
                        // The dialog appears once per lock, because later packets find mIsLock
                        // already set.
                        if (!mIsLock) {
                            showMeasureErrorWithUserInfoDialog()
                            mIsLock = true
                            scanDevice()
                        }
                    }
                    4006 -> { //用户个人信息错误
                        error("测量失败，请检查用户信息是否正确！")
                        if (!mIsLock) {
                            showMeasureErrorWithUserInfoDialog()
                            mIsLock = true
                            scanDevice()
                        }
                    }
                    else -> {
                        // Any other code also locks the session and hands over to the plain scan.
                        runOnUiThread { error("收到错误数据:\n" + res) }
                        if (!mIsLock) {
                            mIsLock = true
                            scanDevice()
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onRssiReceived(rssi: Int) {
            super.onRssiReceived(rssi)
            Log.d("BodyFat_Home", "onRssiReceived: $rssi")

        }
    }

    /**
     * 返回键监听
     *
     * @param keyCode
     * @param event
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled entirely by backPressed, and super.onKeyDown is not called for it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) backPressed()
        else super.onKeyDown(keyCode, event)
    }

    var isAppExit = false
    /**
     * Closes the two-second window for a second back press.
     */
    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        mBackToast?.cancel()
    }

    /**
     * The first press shows the toast and opens a 2000 ms window. A second press inside that
     * window ends the process. isAppExit keeps exitApp from being called twice. The method returns
     * true only for the exiting press.
     */
    private fun backPressed(): Boolean {
        var isBackPressed = false
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable)
            mBackToast?.cancel()
            if (!isAppExit) {
                exitApp()
                isAppExit = true
            }
            isBackPressed = true
        } else {
            isOnKeyBacking = true
            if (mBackToast == null) {
                mBackToast = Toast.makeText(applicationContext, R.string.tip_double_click_exit, Toast.LENGTH_SHORT)
            }
            mBackToast!!.show()
            mHandler.postDelayed(onBackTimeRunnable, 2000)
        }
        return isBackPressed
    }

    private fun exitApp() {
        exitProcess(0)
    }

    /**
     * Sticky subscription, so a ClickEvent posted before registration is delivered when this
     * activity registers. Commands: 1 starts scanning; 8 refreshes history and the unit label and
     * re-arms the user prompt; 4 opens user management; 5 adds a user; 3 edits the current user.
     * Other values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onClickEvent(clickEvent: ClickEvent) {
        when (clickEvent.cmd.toInt()) {
            1 -> startMeasure()
            8 -> {
                historyFragment.refreshData()
                dashboardFragment.updateUnitTag()
                mIsCheckUser = false
            }
            4 -> startActivity(Intent(applicationContext, UserManageActivity::class.java))
            5 -> {
                addUserDialog(clickEvent.cmd)
            }
            3 -> intent2UserInfo()
        }
    }
    private var timer: CountDownTimer? = null
    /**
     * Command 5 opens the editor in add mode (ACTION_TYPE 1) at once, while any other command asks
     * first. Nothing happens while paused, or while the held dialog is added, showing or tagged
     * PiClickDialog.
     */
    private fun addUserDialog(cmd: Byte) {
        if (isPauseTag) return
        if (cmd.toInt() == 5) {
            val intent = Intent(this, UserEditActivity::class.java)
            intent.putExtra("ACTION_TYPE", 1.toByte())
            startActivity(intent)
            return
        }
        if (dialog?.isAdded == true || dialog?.isShowing == true || dialog?.tag == "PiClickDialog") return
        dialog = DialogHelper.newInstance(applicationContext, R.layout.bf_dialog_confirm)
        dialog?.setText(R.id.tv_dialog_msg, R.string.bf_dialog_before_measuring)
        dialog?.setText(R.id.tv_btn_confirm, R.string.bf_tv_to_edit)
        dialog?.setText(R.id.tv_btn_cancel, R.string.bf_bv_action_cancel)
        dialog?.setDialogCancelable(false)
            ?.addListener(R.id.tv_btn_cancel) {
                dialog?.closeDialog()
            }
        dialog?.addListener(R.id.tv_btn_confirm) {
            dialog?.closeDialog()
            val intent = Intent(applicationContext, UserEditActivity::class.java)
            intent.putExtra("ACTION_TYPE", 1.toByte())
            startActivity(intent)
        }
        // The dialog is shown 500 ms later, and only if it has not been added by then.
        mHandler.postDelayed({
            if (dialog?.isAdded == false) dialog?.show(supportFragmentManager, "PiClickDialog")
        }, 500)
    }
    private fun showMeasureErrorWithUserInfoDialog() {
        // Same single-dialog guard as addUserDialog. Confirm opens the editor with ACTION_TYPE 2
        // for the current user.
        if (dialog?.isAdded == true || dialog?.isShowing == true
            || dialog?.tag == "measureErrorWithUser"
        ) return

        dialog = DialogHelper.newInstance(this, R.layout.bf_dialog_confirm)
        dialog?.setText(R.id.tv_dialog_msg, R.string.measure_error_with_user_info)
        dialog?.setText(R.id.tv_btn_cancel, R.string.bf_bv_action_cancel)
        dialog?.setText(R.id.tv_btn_confirm, R.string.check)
        dialog?.setDialogCancelable(true)
            ?.addListener(R.id.tv_btn_cancel){ dialog?.closeDialog() }
        dialog?.addListener(R.id.tv_btn_confirm) {
            dialog?.closeDialog()
            val intent = Intent(applicationContext, UserEditActivity::class.java)
            intent.putExtra("ACTION_TYPE", 2.toByte())
            intent.putExtra("USER_ID", BFUser.currentUserId)
            startActivity(intent)
        }
        dialog?.show(supportFragmentManager, "measureErrorWithUser")
    }
    private fun showMeasureErrorWithShoesDialog() {
        Toast.makeText(this, R.string.measure_error_with_shoes, Toast.LENGTH_LONG).show()
    }

    // 心率测量，仅在设备支持时开启
    private fun testHR() {
        // mDevice must already be bound, or the !! throws.
        if (mDevice!!.isSupportHR()) {
            mDevice!!.enableHRData(30) { s ->
                runOnUiThread { Log.d("BodyFat_Home", "onHRDataAvailable: $s") }
            }
        }
    }

    private fun intent2UserInfo() {
        val userId = BFUser.currentUserId
        // The id is read before posting, so the editor receives the user who was current when the
        // event arrived.
        mHandler.post {
            val intent = Intent(applicationContext, UserEditActivity::class.java)
            intent.putExtra("ACTION_TYPE", 2.toByte())
            intent.putExtra("USER_ID", userId)
            startActivity(intent)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDataEvent(dataEvent: DataEvent) {
        // Type 2 asks before deleting a record, and type 3 opens the record's detail screen;
        // saveTestData posts type 3 after each save.
        when (dataEvent.type.toInt()) {
            2 -> deleteDataDialog(dataEvent.id) //删除测量结果
            3 -> intent2Detail(dataEvent.id)
        }
    }

    private fun deleteDataDialog(id: Long) {
        // Confirm deletes through the history page, and only once that fragment exists.
        dialog = DialogHelper.newInstance(applicationContext, R.layout.bf_dialog_confirm)
        dialog?.setText(R.id.tv_dialog_msg, R.string.bf_dialog_delete_record)
        dialog?.setText(R.id.tv_btn_confirm, R.string.bf_tv_action_delete)
        dialog?.setText(R.id.tv_btn_cancel, R.string.bf_bv_action_cancel)
        dialog?.setDialogCancelable(true)
            ?.addListener(R.id.tv_btn_cancel) {
                dialog?.closeDialog()
            }
        dialog?.addListener(R.id.tv_btn_confirm) {
            if (::historyFragment.isInitialized) historyFragment.deleteRecord(id)
            dialog?.closeDialog()
        }

        dialog?.show(supportFragmentManager, "PiClickDialog")
    }

    private fun intent2Detail(id: Long) {
        val intent = Intent(applicationContext, DetailActivity::class.java)
        // Same key as DetailActivity.KEY_DATA_ID.
        intent.putExtra("KEY_DATA_ID", id)
        startActivity(intent)
    }

    /**
     * Address of the latest raw scan result, which the countdown timer checks on every tick.
     */
    private var mDeviceAddress: String? = null
    /**
     * True between onPause and onResume. It blocks dialogs, live weight updates and the jump to
     * the detail screen.
     */
    private var isPauseTag = false
    private var isFind = false
    /**
     * Set after a measurement finishes or fails. While it is set, listener ignores weighing and
     * completion packets, and the plain scan watches for a new weight.
     */
    private var mIsLock = false
    private var mIsCheckUser = false
    /**
     * Weight text of the previous SDK packet, reset to "0" when a raw-scan change restarts the SDK
     * scan.
     */
    private var mLastWeight = ""
    /**
     * Weight decoded from the previous matching advertisement.
     */
    private var lastWeight = 0
    /**
     * True from the first non-zero weight until step-off; code 200 updates the dashboard only
     * while it is set.
     */
    private var weighting = false



    /**
     * 用户 一次测量完
     * 更新测量 圈 界面
     * 更新最近更新数据为测量数据
     *
     */
    private fun saveTestData(res: String) {
        // Guests get nothing saved. After the add completes, the current user's newest status-0
        // record is found by date. If the dashboard page is showing and the activity is resumed,
        // DataEvent(3) opens that record in DetailActivity.
        val record = BFData.parse(res)
        if (!checkIsExistUser()) return
        // 开始保存数据
        BFData.add(data = record, mHandler) {
            Constant.isTestFinished = true
            EventBus.getDefault().post(MeasureEvent(2))
            val lastRecord = BFApplication.bodyFatRealm.where(BFData::class.java)
                .equalTo("user", BFUser.currentUserId)
                .and().equalTo("status", 0.toByte())
                .sort("date", Sort.DESCENDING).findFirst()

            if (::viewPager.isInitialized && viewPager.currentItem == 0 && !isPauseTag)
                EventBus.getDefault().post(DataEvent(3, lastRecord!!.id))
        }
    }
    private fun checkIsExistUser(): Boolean {
        return BFUser.currentUserId != -1L
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // stopScan must receive the same callback instance that started the scan.
        mBleScanner?.stopScan(leScanCallback)
        timer?.cancel()
        timer = null
    }


    /**
     * 用户状态改变
     *
     */
    fun userStatusChange() {
        // Before onInited there is no SDK to scan with, so the call does nothing.
        if (mBleInited)
        {
            startMeasure()
            mIsCheckUser = false
        }
    }

    override fun onResume() {
        super.onResume()
        isPauseTag = false
    }

    override fun onPause() {
        super.onPause()
        isPauseTag = true
        // The timer stops while paused, and the next scan result starts a new one.
        timer?.cancel()
        timer = null
    }
    private fun scanDevice() {
        Log.d("BodyFat_Home", "开始扫描设备")
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBletoothAdapter = bluetoothManager.adapter
        mBleScanner = mBletoothAdapter.bluetoothLeScanner
        // Runs on an AsyncTask thread, and scanning starts only when enable() returns true.
        // Without filters every nearby advertisement arrives; on M and later every match is
        // reported.
        AsyncTask.execute {
            if (mBletoothAdapter.enable()) {
                val scanSettings: ScanSettings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(
                        ScanSettings.CALLBACK_TYPE_ALL_MATCHES
                    ).build()
                } else {
                    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
                }
                mBleScanner!!.startScan(null, scanSettings, leScanCallback)
            }
        }
    }
    /**
     * Every scan result stores its address here, and one timer ticks every 5 ms to check whether
     * the latest result came from the bound scale. If 3 s pass without that, the scale counts as
     * off: the user prompt is re-armed and MeasureEvent(1) is posted. onFinish restarts the timer,
     * so it repeats until cancelled.
     */
    private fun countDownTimer(address: String) {
        mDeviceAddress = address
        if (timer != null) return
        timer = object : CountDownTimer(3 * 1000, 5) {
            override fun onTick(millisUntilFinished: Long) {
                if (mDeviceAddress == mBleDeviceAddress) isFind = true
            }

            override fun onFinish() {
                if (!isFind) {
                    Log.e("BodyFat_Home", "体脂秤关机了...")
                    mIsCheckUser = false
                    EventBus.getDefault().post(MeasureEvent(1))
                }
                isFind = false
                timer?.start()
            }
        }
        isFind = false
        timer?.start()
    }
    private val leScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val address = result.device.address
            val scanRecord = result.scanRecord!!

            checkWeightIsActivity(
                scanRecord,
                result.scanRecord?.deviceName,
                address
            )
            countDownTimer(address)
        }

        override fun onBatchScanResults(results: List<ScanResult>) {}
        override fun onScanFailed(errorCode: Int) {}
    }

    /**
     * 判断是否有人称重
     *
     * @param scanRecord
     * @param deviceName
     * @param address
     */
    private fun checkWeightIsActivity(scanRecord: ScanRecord?, deviceName: String?, address: String?) {
        // Reads a weight from the bound scale's raw advertisement. The record is turned into hex
        // text, and the MAC without colons is searched in it. The four hex digits starting four
        // digits after the MAC are read as base 16. Example: if the digits at k+4..k+7 after the
        // MAC end k are "0258", the weight is 600.
        if (scanRecord == null) return
        // Only advertisements named "Evvelor" from the bound address are parsed. Before any
        // binding, mBleDeviceAddress is null and nothing matches.
        if (deviceName == "Evvelor" && address == mBleDeviceAddress) {
            val hexString = MyStringUtils.byte2hex(scanRecord.bytes)
            val mac = mBleDeviceAddress!!.replace(":", "")
            if (hexString.contains(mac)) {
                val index = hexString.indexOf(mac)
                val weightStr =
                    hexString.substring(index + mac.length + 4, index + mac.length + 8)
                val weight = weightStr.toInt(16)
                Log.e("BodyFat_Home", "weight:$weight lastWeight:$lastWeight")
                // In guest mode the session also locks when the same non-zero weight repeats, for
                // example 600 followed by 600.
                if (!checkIsExistUser()) { //游客模式
                    if (weight == lastWeight && weight != 0) {
                        mIsLock = true
                    }
                }
                // A change of more than 1 while locked and resumed restarts the SDK scan: 600 then
                // 602 restarts it, 600 then 601 does not. mLastWeight is set to "0" so that the
                // first zero packet after the restart is not taken as a step-off.
                if (weight != 0
                    && Math.abs(weight - lastWeight) > 1
                    && mIsLock && !isPauseTag
                ) {
                    Log.e("BodyFat_Home", "体重动态变化,重新开启SDK扫描")
                    mLastWeight = "0"
                    mIsLock = false
                    reStartScan()
                }
                // Every matching advertisement updates the comparison value, whatever branch ran.
                lastWeight = weight
            }
        }
    }
}

const val TAG = "BodyFat_Home"

/*
 * Walks the user through putting a BLE device online over Wi-Fi. It reads the device's current
 * Wi-Fi and server status, scans for networks and takes a password. It then sends the network plus
 * the model's upload server and polls until the device reports success or failure. Device replies
 * arrive as LiveEventBus events on model-specific keys, and every family's keys feed the same
 * handlers, which advance currentBpwConfigState. showConfigUi turns that single state into one
 * visible container, so each state change is followed by a showConfigUi call. A main-looper
 * Handler drives a 100 ms loop that times out Wi-Fi scans; WifiListAdapter shows the networks, and
 * PasswordTextWatcher gates the Next button.
 */
package com.evvelor.jalrelia.settings.bp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2Server
import com.welsanex.blepro.ble.data.Bp2Wifi
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp2WifiDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.SystemUtils
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.BpwActivityWifiSetupBinding
import com.evvelor.jalrelia.settings.viewmodel.WifiSetupViewModel
import com.evvelor.common.R as CommonR
import com.jalrelia.device.R as DeviceR

/**
 * Also a BleChangeObserver, so onBleStateChanged can switch the flow to the disconnected screen,
 * or restart it from the status read when the link returns.
 */
class Bp2WifiSetupActivity :
    BaseBVMActivity<BpwActivityWifiSetupBinding, WifiSetupViewModel>(), BleChangeObserver {

    companion object {
        const val TAG = "WifiSetupActivity"

        // UI states of the Wi-Fi configuration flow
        private const val BP2W_BT_DISCONNECTED = -2
        private const val BP2W_GETTING_WIFI_CONFIG = -1
        private const val BP2W_WIFI_START_CONFIG = 0
        private const val BP2W_GETTING_WIFI = 1
        private const val BP2W_SETTING_NEW_WIFI_CONFIG = 2
        private const val BP2W_RECONFIG_WIFI = 3
        private const val BP2W_SETTING_NEW_WIFI = 4
        private const val BP2W_WIFI_CONFIG_READY = 5
        private const val BP2W_WIFI_CONFIG_ERROR = 6

        /**
         * Sent as Bp2WifiConfig.option in setBP2WifiConfig; it is a command value for the device,
         * separate from the UI states even though it equals BP2W_RECONFIG_WIFI.
         */
        private const val BP2W_SET_CONNECT_WIFI = 3
    }

    /**
     * Model number of the device being configured; it picks the event keys, images and upload
     * server throughout.
     */
    var curModel = 0
    /**
     * Current step of the flow, one of the BP2W_ constants above; the event handlers read it to
     * decide whether a reply matters, and showConfigUi reads it to pick the screen.
     */
    private var currentBpwConfigState = 0
    /**
     * Result of the last status read; it decides whether the change button goes straight to
     * scanning or to the start screen.
     */
    private var isWifiConnected = false
    /**
     * True from the moment a scan starts until a list arrives or the timeout fires; it blocks a
     * second scan and gates the re-request on scanning events.
     */
    private var isWifiScanning = false
    private var needRescanWifi = false
    /**
     * Tick counter of the scan timeout loop: reset to 0 when a scan starts, each 100 ms tick adds
     * one, and 100 or more ends the loop.
     */
    private var count = 0
    /**
     * Server part of the latest config reply, overwritten on every reply.
     */
    lateinit var server: Bp2Server
    lateinit var mHandler: Handler
    /**
     * Backing list handed to WifiListAdapter; it is changed in place with clear and addAll, and
     * then the adapter is notified.
     */
    val wifiList: MutableList<Bp2Wifi> = mutableListOf()
    lateinit var wifiAdapter: BaseQuickAdapter<Bp2Wifi, BaseViewHolder>
    /**
     * Network picked from the list. It is set on item click and must be set before
     * setBP2WifiConfig or uploadWifi run, which the Next button checks.
     */
    lateinit var wifi: Bp2Wifi
    private var need2Main = 0
    private var needCheckDeviceData = 0

    override fun createViewModel(): WifiSetupViewModel = WifiSetupViewModel()

    override fun getLayoutId(): Int = R.layout.bpw_activity_wifi_setup

    override fun initialize(savedInstanceState: Bundle?) {
        // The intent extra "data" overrides the shared current model; when it is absent, the
        // shared value is used.
        curModel = intent?.getIntExtra("data", appShareVM.curModel) ?: appShareVM.curModel
        lifecycle.addObserver(BIOL(this, intArrayOf(32, 52, 178, 200, 107, 136, 196)))
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Created before initView and before any scan, since startScanWifi and the timeout loop
        // post to it; on the main looper, so their view updates run on the UI thread.
        mHandler = Handler(Looper.getMainLooper())
        need2Main = intent.getIntExtra("need2Main", 0)
        needCheckDeviceData = intent.getIntExtra("needCheckDeviceData", 0)
        initView(curModel)
        // Each model family needs its upload URL and a non-zero port, else finish is called. Only
        // the matching family's event keys are subscribed, and a model matching none of these
        // branches gets no subscriptions. Model 32 is tested before the family checks.
        if (curModel == 32) {
            if (NodeConfig.curBp2wUploadUrl.isEmpty() || NodeConfig.curBp2wUploadPort == 0) finish()
            receiveLiveEventBus()
        } else if (BleControl.isVentilator(curModel)) {
            if (NodeConfig.curVentilatorUploadUrl.isEmpty() || NodeConfig.curVentilatorUploadPort == 0) finish()
            receiveVentilatorLiveEventBus()
        } else if (BleControl.isBp2Pro(curModel)) {
            if (NodeConfig.curBp2ProUploadUrl.isEmpty() || NodeConfig.curBp2ProUploadPort == 0) finish()
            receiveBP2ProLiveEventBus()
        } else if (BleControl.isBp3_Wifi(curModel)) {
            if (NodeConfig.curBp3UploadUrl.isEmpty() || NodeConfig.curBp3UploadPort == 0) finish()
            receiveBp3LiveEventBus()
        }
        // Runs last so the views, adapter and subscriptions exist before the first state is shown
        // and the first config request goes out.
        updateBleState(LpBleUtil.isBleConnected(curModel))
    }

    /**
     * Disconnected shows the searching screen. Connected asks the device for its current Wi-Fi
     * config, whose reply reaches onReceiveWifiConfig while the state is BP2W_GETTING_WIFI_CONFIG.
     */
    private fun updateBleState(isConnected: Boolean){
        if (!isConnected) {
            currentBpwConfigState = BP2W_BT_DISCONNECTED
        } else {
            currentBpwConfigState = BP2W_GETTING_WIFI_CONFIG // Retrieve Current BP2W Configuration
            LpBleUtil.getBp2wDeviceWifiConfig(curModel)
        }
        showConfigUi()
    }

    /**
     * Only events for this activity's model count. State 1 is treated as connected and any other
     * value as disconnected, both for the shared view model and for the screen, so a reconnect
     * drops any step in progress.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        if (curModel == model) {
            LogUtils.d("resetBleConnectStateForDevice")
            appShareVM.resetBleConnectStateForDevice(model, state == 1)
            updateBleState(state == 1)
        }
    }

    /**
     * Subscriptions for model 32; each is tied to this activity's lifecycle through observe(this).
     */
    private fun receiveLiveEventBus() {
        LiveEventBus.get("com.welsanex.ble.bp2w.get.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiConfig(event.data as Bp2WifiConfig)
            }

        LiveEventBus.get("com.welsanex.ble.bp2w.wifi.scanning", InterfaceEvent::class.java)
            .observe(this) {
                // A scanning notice re-requests the list only while the list screen is up and a
                // scan is still running, so late notices after a result or a timeout are ignored.
                if (currentBpwConfigState == BP2W_GETTING_WIFI && isWifiScanning) {
                    LpBleUtil.getBP2WifiList(it.model)
                }
            }

        LiveEventBus.get("com.welsanex.ble.bp2w.wifi.device", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiDevice(event)
            }

        LiveEventBus.get("com.welsanex.ble.bp2w.set.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveSetWifiConfig(event)
            }
    }

    /**
     * Handles a config reply for every model family; only two states react to it, and in all
     * others the reply just replaces server.
     */
    private fun onReceiveWifiConfig(config: Bp2WifiConfig) {
        Log.d(TAG, "EventBp2wGetWifiConfig: -> ${config.option}")
        Log.d(TAG, "EventBp2wGetWifiConfig wifi.state -> ${config.wifi.state}")
        Log.d(TAG, "EventBp2wGetWifiConfig wifi.ssid -> ${config.wifi.ssid}")
        Log.d(TAG, "EventBp2wGetWifiConfig wifi.address -> ${config.wifi.macAddr}")
        Log.d(TAG, "EventBp2wGetWifiConfig server.state -> ${config.server.state}")
        Log.d(TAG, "EventBp2wGetWifiConfig server.serverAddress -> ${config.server.addr}")
        Log.d(TAG, "EventBp2wGetWifiConfig server.serverPort -> ${config.server.port}")
        Log.d(TAG, "EventBp2wGetWifiConfig 0xff -> -1")
        Log.d(TAG, "EventBp2wGetWifiConfig 0xfd -> -3")
        server = config.server
        // state 2: connected, 255 / 253: failed
        when (currentBpwConfigState) {
            // After sending a new network, Wi-Fi 2 with server 2 goes to uploadWifi, and a failure
            // code on either side shows the matching error. Any other value asks for the config
            // again, so the device is polled until it reaches a final state. Example: wifi 2 with
            // server 0 asks again, and wifi 255 shows the incorrect-password message.
            BP2W_SETTING_NEW_WIFI -> {
                //Configure Bp2w's network
                if (config.wifi.state == 2) {
                    if (config.server.state == 2) {
                        uploadWifi()
                    } else if (config.server.state == 255 || config.server.state == 253) {
                        currentBpwConfigState = BP2W_WIFI_CONFIG_ERROR
                        showConfigUi()
                        showWifiConfigErrorMsg(CommonR.string.error_unable_connect_network_please_again)
                    } else {
                        LpBleUtil.getBp2wDeviceWifiConfig(curModel)
                    }
                } else if (config.wifi.state == 255) {
                    currentBpwConfigState = BP2W_WIFI_CONFIG_ERROR
                    showConfigUi()
                    showWifiConfigErrorMsg(CommonR.string.error_incorrect_wifi_password_please_again)
                } else if (config.wifi.state == 253) {
                    currentBpwConfigState = BP2W_WIFI_CONFIG_ERROR
                    showConfigUi()
                    showWifiConfigErrorMsg(CommonR.string.error_unable_connect_wifi_please_again)
                } else {
                    LpBleUtil.getBp2wDeviceWifiConfig(curModel)
                }
            }

            // Initial status read: ventilators count as connected once Wi-Fi is 2, while other
            // models also need server state 2. Example: wifi 2 with server 0 is connected for a
            // ventilator but not for the others.
            BP2W_GETTING_WIFI_CONFIG -> {
                //Retrieve Current BP2W Configuration
                isWifiConnected = if (BleControl.isVentilator(curModel)) config.wifi.state == 2
                else (config.wifi.state == 2 && config.server.state == 2)
                showWifiConfig(config, isWifiConnected)
            }
        }
    }

    /**
     * A network list ends the scan. The flags are cleared and the loading view is hidden, then
     * count is set to 100, so the next tick of scanErrorHandler takes its stop branch and reports
     * no timeout, since isWifiScanning is already false.
     */
    private fun onReceiveWifiDevice(event: InterfaceEvent) {
        needRescanWifi = false
        isWifiScanning = false
        wifiScanDialogDismiss()
        count = 100
        showScanError()
        val wifiList: List<Bp2Wifi> = (event.data as Bp2WifiDevice).wifiList
        LogUtils.d("ble wifi: -> ${wifiList.map { it.ssid to it.rssi }}")
        this.wifiList.clear()
        // Entries with an empty SSID are dropped; the adapter is only notified once it exists.
        this.wifiList.addAll(wifiList.filter { it.ssid.isNotEmpty() })
        LogUtils.d("app wifi ssid isNotEmpty: -> ${this.wifiList.map { it.ssid to it.rssi }}")
        if (this::wifiAdapter.isInitialized) wifiAdapter.notifyDataSetChanged()
    }

    /**
     * The payload is a Boolean. True means the device accepted the new config, and the outcome is
     * then read by asking for the config again, which onReceiveWifiConfig handles in
     * BP2W_SETTING_NEW_WIFI. False shows the error screen without setting its message text.
     */
    private fun onReceiveSetWifiConfig(event: InterfaceEvent) {
        val isSuccess = event.data as Boolean
        if (isSuccess) {
            LpBleUtil.getBp2wDeviceWifiConfig(event.model)
        } else {
            currentBpwConfigState = BP2W_WIFI_CONFIG_ERROR
            showConfigUi()
        }
    }

    /**
     * Same wiring as receiveLiveEventBus under the le.bp2w keys, used for Bp2Pro models.
     */
    private fun receiveBP2ProLiveEventBus() {
        LiveEventBus.get("com.welsanex.ble.le.bp2w.get.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiConfig(event.data as Bp2WifiConfig)
            }

        LiveEventBus.get("com.welsanex.ble.le.bp2w.wifi.scanning", InterfaceEvent::class.java)
            .observe(this) {
                if (currentBpwConfigState == BP2W_GETTING_WIFI && isWifiScanning) {
                    LpBleUtil.getBP2WifiList(it.model)
                }
            }

        LiveEventBus.get("com.welsanex.ble.le.bp2w.wifi.device", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiDevice(event)
            }

        LiveEventBus.get("com.welsanex.ble.le.bp2w.set.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveSetWifiConfig(event)
            }
    }

    /**
     * No scanning event is subscribed for ventilators, so their list request is not repeated while
     * a scan runs; the list itself arrives under get.wifi.list.
     */
    private fun receiveVentilatorLiveEventBus() {
        LiveEventBus.get("com.welsanex.ble.ventilator.get.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiConfig(event.data as Bp2WifiConfig)
            }

        LiveEventBus.get("com.welsanex.ble.ventilator.get.wifi.list", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiDevice(event)
            }

        LiveEventBus.get("com.welsanex.ble.ventilator.set.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveSetWifiConfig(event)
            }
    }

    /**
     * Same wiring as receiveLiveEventBus under the bp3 keys, with the list arriving under
     * get.wifi.list.
     */
    private fun receiveBp3LiveEventBus() {
        LiveEventBus.get("com.welsanex.ble.bp3.get.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiConfig(event.data as Bp2WifiConfig)
            }

        LiveEventBus.get("com.welsanex.ble.bp3.wifi.scanning", InterfaceEvent::class.java)
            .observe(this) {
                if (currentBpwConfigState == BP2W_GETTING_WIFI && isWifiScanning) {
                    LpBleUtil.getBP2WifiList(it.model)
                }
            }

        LiveEventBus.get("com.welsanex.ble.bp3.get.wifi.list", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveWifiDevice(event)
            }

        LiveEventBus.get("com.welsanex.ble.bp3.set.wifi.config", InterfaceEvent::class.java)
            .observe(this) { event ->
                onReceiveSetWifiConfig(event)
            }
    }

    private fun initView(model: Int) {
        // Back asks for confirmation before cancelling. The right-hand refresh text is only
        // visible in the list state and restarts a scan.
        initBindingToolbar(binding.toolbar,
            titleRes = CommonR.string.wifi_settings,
            isOnlyFinish = false,
            ivBackAction = {
                showAbortWifiConfigDialog {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            },
            hasTvRight = true,
            tvRightResId = CommonR.string.refresh,
            tvRightAction = {
                currentBpwConfigState = BP2W_GETTING_WIFI // Scan Wi-Fi list
                showConfigUi()
                startScanWifi()
            })

        // Only the images differ by family; any model that is neither BP3 Wi-Fi nor a ventilator
        // gets the default set.
        if (BleControl.isBp3_Wifi(model)) {
            binding.ivWifiStartConfig.load(DeviceR.drawable.bp3_wifi_gif)
            binding.ivWifiSettingUp.load(DeviceR.drawable.bp3_wifi_gif)
            binding.ivWifiHelpPage.load(DeviceR.mipmap.bp3_wifi_step_bg)
            binding.ivDevice.load(DeviceR.mipmap.bp3_wifi_step_bg)
            binding.ivBtSearching.load(DeviceR.mipmap.bp3_wifi_step_disconnected)
            binding.ivWifiConfigReady.load(DeviceR.drawable.bp3_wifi_conn_3)
            binding.ivWifiSettingUpError.load(DeviceR.mipmap.bp3_wifi_error)
        } else if (BleControl.isVentilator(model)) {
            binding.ivWifiStartConfig.load(DeviceR.drawable.ventilator_wifi_gif)
            binding.ivWifiSettingUp.load(DeviceR.drawable.ventilator_wifi_gif)
            binding.ivWifiHelpPage.load(DeviceR.mipmap.ventilator_wifi_step_bg)
            binding.ivDevice.load(DeviceR.mipmap.ventilator_wifi_step_bg)
            binding.ivBtSearching.load(DeviceR.mipmap.ventilator_wifi_step_disconnected)
            binding.ivWifiConfigReady.load(DeviceR.drawable.ventilator_wifi_conn_3)
            binding.ivWifiSettingUpError.load(DeviceR.mipmap.ventilator_wifi_error)
        } else {
            binding.ivWifiStartConfig.load(DeviceR.drawable.bp2wifi_wifi_gif)
            binding.ivWifiSettingUp.load(DeviceR.drawable.bp2wifi_wifi_gif)
            binding.ivWifiHelpPage.load(DeviceR.mipmap.bp2wifi_step_bg)
            binding.ivDevice.load(DeviceR.mipmap.bp2wifi_step_bg)
            binding.ivBtSearching.load(DeviceR.mipmap.bp2wifi_wifi_step_disconnected)
            binding.ivWifiConfigReady.load(DeviceR.drawable.bp2wifi_wifi_conn_3)
            binding.ivWifiSettingUpError.load(DeviceR.mipmap.bp2wifi_wifi_error)
        }

        binding.apply {
            // Goes straight to the scan when the device already reported a connection, otherwise
            // to the start screen first.
            tvBtnChangeWifiConfig.setOnClickListener {
                if (isWifiConnected) { // Connected to Wi-Fi
                    currentBpwConfigState = BP2W_GETTING_WIFI // Scan Wi-Fi list
                    showConfigUi()
                    startScanWifi()
                } else { // Not connected Wi-Fi
                    currentBpwConfigState = BP2W_WIFI_START_CONFIG
                    showConfigUi()
                }
            }

            tvBtnWifiStartConfig.setOnClickListener {
                currentBpwConfigState = BP2W_GETTING_WIFI // Scan Wi-Fi list
                showConfigUi()
                startScanWifi()
            }

            rvWifiList.layoutManager = LinearLayoutManager(applicationContext).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            wifiAdapter =
                WifiListAdapter(DeviceR.layout.item_wifi_info, wifiList)
            rvWifiList.adapter = wifiAdapter
            // Picking a network opens the password screen with the SSID shown as read-only text
            // instead of the editable field, and remembers the picked item in wifi.
            wifiAdapter.setOnItemClickListener { adapter, view, i -> // Select Wi-Fi in list
                currentBpwConfigState = BP2W_SETTING_NEW_WIFI_CONFIG // Ask Wi-Fi pwd
                showConfigUi()
                val textViewSSID = tvValueWifiConfigName
                val editTextSSID = etValueWifiConfigName
                editTextSSID.visibility = View.GONE
                textViewSSID.visibility = View.VISIBLE
                textViewSSID.text = wifiList[i].ssid
                wifi = wifiList[i]
            }

            val wifiSSID = tvValueWifiConfigName
            val wifiPwd = etValueWifiPwd
            val tvWifiHintTip = tvWifiPwdHint
            val wifiConfigNext = tvBtnNext
            val curDeviceInfo = appShareVM.curDevice.value
            // The hint text depends on SystemUtils.isUpdateAvailable with the device's softwareVer
            // and "1.1.3"; with no current device the layout's hint stays.
            curDeviceInfo?.let {
                if (SystemUtils.isUpdateAvailable(it.softwareVer, "1.1.3")) {
                    tvWifiHintTip.text = getString(CommonR.string.password_length_must_8_64)
                } else {
                    tvWifiHintTip.text = getString(CommonR.string.password_length_should_not_exceed_19)
                }
            }
            // Next starts disabled and is enabled by PasswordTextWatcher once the trimmed password
            // is long enough.
            wifiPwd.addTextChangedListener(PasswordTextWatcher(wifiPwd, wifiConfigNext))
            wifiConfigNext.isEnabled = false
            wifiConfigNext.setOnClickListener {
                val pwd = wifiPwd.text.toString().trim()
                val ssid = wifiSSID.text.toString()
                // Needs a picked network and a non-empty password. The password and the displayed
                // SSID are written into the picked list item itself. The state is set before
                // sending, so the device's config reply is handled as a new setup.
                if (this@Bp2WifiSetupActivity::wifi.isInitialized && pwd.isNotEmpty()) {
                    wifi.pwd = pwd
                    wifi.ssid = ssid
                    hideInputKeyboard()
                    currentBpwConfigState = BP2W_SETTING_NEW_WIFI
                    showConfigUi()
                    setBP2WifiConfig()
                }
            }

            tvBtnDoneResult.setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }

            // Retry goes back to a fresh scan rather than to the password screen.
            tvBtnTryAgain.setOnClickListener {
                currentBpwConfigState = BP2W_GETTING_WIFI // Scan Wi-Fi list
                showConfigUi()
                startScanWifi()
            }
        }
    }

    /**
     * Timeout loop for a Wi-Fi scan, run every 100 ms. Below 100 ticks it reposts itself, so a
     * scan fails after about 100 × 100 ms = 10 s. On the stop tick it reports failure and shows
     * the empty-list view only if the list screen is up and the scan is still running. In other
     * states it just hides the loading view.
     */
    var scanErrorHandler = Runnable {
        count++
        if (count >= 100) {
            if (currentBpwConfigState == BP2W_GETTING_WIFI) {
                if (isWifiScanning) {
                    wifiScanDialogDismiss()
                    showWifiScanError()
                    isWifiScanning = false
                    binding.llWifiListEmpty.visibility = View.VISIBLE
                    binding.rvWifiList.visibility = View.GONE
                }
            } else {
                wifiScanDialogDismiss()
            }
        } else {
            showScanError()
        }
    }

    private fun showScanError() {
        val delayMillis = 100L
        mHandler.postDelayed(scanErrorHandler, delayMillis)
    }

    /**
     * Clears the old list first so the screen does not show stale networks during the new scan.
     */
    private fun startScanWifi() {
        if (wifiList.size > 0) {
            wifiList.clear()
            if (this::wifiAdapter.isInitialized) {
                wifiAdapter.notifyDataSetChanged()
            }
        }
        // Starts only in the list state and only when no scan is running, so repeated taps do not
        // stack requests or timeout loops. The start is posted to the handler, and count is reset
        // there before the first timeout tick is scheduled.
        if (currentBpwConfigState == BP2W_GETTING_WIFI) {
            if (!isWifiScanning) {
                mHandler.post {
                    isWifiScanning = true
                    wifiScanDialogShow()
                    LpBleUtil.getBP2WifiList(curModel)
                    binding.llWifiListEmpty.visibility = View.GONE
                    binding.rvWifiList.visibility = View.VISIBLE
                    count = 0
                    val delayMillis = 100L
                    mHandler.postDelayed(scanErrorHandler, delayMillis)
                }
            }
        }
    }

    /**
     * Drops pending timeout ticks and posted scan starts so none run after the activity is gone;
     * mHandler is lateinit, hence the check.
     */
    override fun onDestroy() {
        if (this::mHandler.isInitialized) mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * super is not called, so back leaves only through the confirm dialog.
     */
    override fun onBackPressed() {
        showAbortWifiConfigDialog {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Does nothing when no view has focus.
     */
    private fun hideInputKeyboard() {
        val v = window.currentFocus
        v?.let {
            val inputManager =
                this@Bp2WifiSetupActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Builds the command: option BP2W_SET_CONNECT_WIFI, the picked network with its password, and
     * the model family's upload server, checked in the order Bp2Pro, ventilator, BP3, then the
     * model 32 default. The answer comes back through the set.wifi.config event.
     */
    private fun setBP2WifiConfig() {
        val config = Bp2WifiConfig()
        config.option = BP2W_SET_CONNECT_WIFI
        config.wifi = wifi
        val server = Bp2Server()
        if (BleControl.isBp2Pro(curModel)) {
            server.addr = NodeConfig.curBp2ProUploadUrl
            server.port = NodeConfig.curBp2ProUploadPort
        } else if (BleControl.isVentilator(curModel)) {
            server.addr = NodeConfig.curVentilatorUploadUrl
            server.port = NodeConfig.curVentilatorUploadPort
        } else if (BleControl.isBp3_Wifi(curModel)) {
            server.addr = NodeConfig.curBp3UploadUrl
            server.port = NodeConfig.curBp3UploadPort
        } else {
            server.addr = NodeConfig.curBp2wUploadUrl
            server.port = NodeConfig.curBp2wUploadPort
        }
        config.server = server
        LogUtils.e(server.toJson())
        LpBleUtil.setBp2wDeviceWifiConfig(curModel, config)
    }

    /**
     * Hides every container and then shows the one for the current state; the refresh action is
     * shown only on the list screen.
     */
    private fun showConfigUi() {
        binding.clContainerBtSearching.visibility = View.GONE
        binding.clContainerWifiState.visibility = View.GONE
        binding.clContainerStartWifiConfig.visibility = View.GONE
        binding.clContainerWifiList.visibility = View.GONE
        binding.clContainerWifiConfig.visibility = View.GONE
        binding.clContainerWifiSettingUp.visibility = View.GONE
        binding.clContainerWifiConfigReady.visibility = View.GONE
        binding.clContainerWifiConfigError.visibility = View.GONE
        when (currentBpwConfigState) {
            BP2W_BT_DISCONNECTED -> binding.clContainerBtSearching.visibility = View.VISIBLE
            BP2W_GETTING_WIFI_CONFIG -> binding.clContainerWifiState.visibility = View.VISIBLE
            BP2W_WIFI_START_CONFIG -> binding.clContainerStartWifiConfig.visibility = View.VISIBLE
            BP2W_GETTING_WIFI -> binding.clContainerWifiList.visibility = View.VISIBLE
            BP2W_SETTING_NEW_WIFI_CONFIG -> binding.clContainerWifiConfig.visibility = View.VISIBLE
            BP2W_RECONFIG_WIFI -> binding.clContainerWifiConfig.visibility = View.VISIBLE
            BP2W_SETTING_NEW_WIFI -> binding.clContainerWifiSettingUp.visibility = View.VISIBLE
            BP2W_WIFI_CONFIG_READY -> binding.clContainerWifiConfigReady.visibility = View.VISIBLE
            BP2W_WIFI_CONFIG_ERROR -> binding.clContainerWifiConfigError.visibility = View.VISIBLE
        }
        binding.toolbar.tvRight.visibility = View.GONE
        if (currentBpwConfigState == BP2W_GETTING_WIFI) binding.toolbar.tvRight.visibility =
            View.VISIBLE

    }

    private fun showWifiConfigErrorMsg(resString: Int) {
        binding.tvWifiConfigErrorMsg.setText(resString)
    }

    private fun wifiScanDialogShow() {
        showLoadingView(true)
    }

    private fun wifiScanDialogDismiss() {
        showLoadingView(false)
    }

    private fun showWifiScanError() {
        showToast(CommonR.string.failed_to_scan_wifi)
    }

    /**
     * listener is passed as the dialog's callback, so it runs only when that callback fires, not
     * when the dialog is shown.
     */
    private fun showAbortWifiConfigDialog(listener: () -> Unit) {
        DialogUtils.showCustomizeConfirmVerticalDialog(
            this,
            CommonR.string.abort_wifi_setup,
            CommonR.string.are_you_sure_to_cancel_the_configuration,
            CommonR.string.cancel,
            CommonR.string.ok,
            {
                listener()
            }
        )
    }

    /**
     * The connected flag drives the icon's selected state and the label, and the SSID from the
     * reply is shown either way.
     */
    private fun showWifiConfig(config: Bp2WifiConfig, isConnected: Boolean) {
        if (isConnected) {
            binding.ivDeviceWifiState.isSelected = true
            binding.tvDeviceWifiState.setText(CommonR.string.connected)
        } else {
            binding.ivDeviceWifiState.isSelected = false
            binding.tvDeviceWifiState.setText(CommonR.string.not_connected)
        }
        binding.tvValueWifiName.text =
            getString(CommonR.string.wifi_network_xx, config.wifi.ssid)
    }

    /**
     * Shows the ready screen, then reports the network name for the current user and device
     * through the view model; with no current device, nothing is uploaded.
     */
    private fun uploadWifi() {
        currentBpwConfigState = BP2W_WIFI_CONFIG_READY
        showConfigUi()
        val curDeviceInfo = appShareVM.curDevice.value
        curDeviceInfo?.let {
            viewModel.uploadWifiInfo(LoginHelper.userId, it.deviceSn, wifi.ssid, 1)
        }
    }

    override fun setStatusBarColor(): Int = 0

    override fun setIsHomeActivity(): Boolean = false
}

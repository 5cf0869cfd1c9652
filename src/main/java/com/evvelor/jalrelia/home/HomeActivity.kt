/*
 * Main tabbed host screen. It wires a bottom navigation bar to a list of fragment names, and
 * builds, shows or hides tab fragments from the view model's fragment list. It also reacts to
 * Bluetooth, firmware-updater and event-bus messages, checks the server app version and starts an
 * in-app update, and runs hourly WorkManager sync jobs while resumed. fragmentNames,
 * BaseApplication.curFragmentName and viewModel.fragments must stay aligned by index, because menu
 * positions, tab switching and the badge lookup all use the same index. Listeners and receivers
 * registered during setup are torn down in onDestroy.
 */
package com.evvelor.jalrelia.home

import com.evvelor.jalrelia.home.jumpToReportDetail as openReportDetail
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.billing.GoogleBillingUtil
import com.evvelor.baselib.ble.t31.T31BleUtils
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.net.work.DownloadBoWorker
import com.evvelor.baselib.net.work.DownloadBodyFatWorker
import com.evvelor.baselib.net.work.DownloadBpWorker
import com.evvelor.baselib.net.work.DownloadECGWorker
import com.evvelor.baselib.net.work.DownloadOldDeviceWorker
import com.evvelor.baselib.net.work.DownloadOldSleepDataWorker
import com.evvelor.baselib.net.work.DownloadVentilatorWorker
import com.evvelor.baselib.net.work.DownloadWorker
import com.evvelor.baselib.net.work.SyncKey
import com.evvelor.baselib.net.work.UploadBoWorker
import com.evvelor.baselib.net.work.UploadBodyFatWorker
import com.evvelor.baselib.net.work.UploadDeviceWorker
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.net.work.UploadFcmTokenWorker
import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.AppVersionUtils
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.util.BleStateChangedReceiver
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHomeLayoutBinding
import com.evvelor.jalrelia.health.fragment.HealthFragment
import com.evvelor.jalrelia.history.DefaultHistoryFragment
import com.evvelor.jalrelia.history.ecg.AiHintPopup
import com.evvelor.jalrelia.home.base.BaseFatBleHomeViewModel
import com.evvelor.jalrelia.home.base.BaseNewHomeActivity
import com.evvelor.jalrelia.home.dialog.InviteSignUpPopup
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.CkProMainViewModel
import com.evvelor.jalrelia.home.viewmodel.HomeSelfViewModel
import com.evvelor.jalrelia.home.viewmodel.T31MainViewModel
import com.evvelor.jalrelia.home.viewmodel.VentilatorMainViewModel
import com.evvelor.jalrelia.mine.MineFragment
import com.evvelor.jalrelia.upgrade.FwUpgradeActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.JumpEvent
import java.lang.reflect.Type
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

/**
 * Acts as its own bottom-navigation listener, in-app update install-state listener and
 * security-provider install listener, so each of those callbacks is handled by a method of this
 * class.
 */
class HomeActivity : BaseNewHomeActivity<ActivityHomeLayoutBinding>(), BottomNavigationView.OnNavigationItemSelectedListener,
    InstallStateUpdatedListener, ProviderInstaller.ProviderInstallListener {

    /**
     * Hourly tick channel created by syncData; it is kept so onDestroy can cancel it and stop the
     * sync loop.
     */
    private var ticker: ReceiveChannel<Unit>? = null
    private val homeSelfVM: HomeSelfViewModel by viewModels()
    /**
     * Registered when the activity is constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED. The result callback is empty, so granting
     * or denying the notification permission triggers nothing here.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }
    /**
     * Badge view added to the History tab item by the when_open_membership_first event; it stays
     * non-null until the History tab is selected, which removes it.
     */
    private var badge: View? = null
    /**
     * Held so the observeForever registration made in subUI can be removed in onDestroy; an
     * observeForever observer is not removed automatically with the lifecycle.
     */
    private var ckProRtDataObserver: Observer<InterfaceEvent>? = null
    /**
     * Set once the notification-permission dialog is shown, so toggleNotification does not stack a
     * second dialog; it is cleared when the dialog's callback runs.
     */
    private var flag = false
    /**
     * Mirrors CkProMainViewModel.curBleMode as observed in subUI; it starts at -1 and stays -1 for
     * other view model types.
     */
    var curBleMode = -1

    private var inviteSignUpPopup: InviteSignUpPopup? = null
    /**
     * Stays null until update() creates it, so the resume-time update check in onResume does
     * nothing before a version check has requested an update.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Listens for adapter on/off broadcasts; it is registered in initialize and unregistered in
     * onDestroy.
     */
    private var bleStateChangedReceiver: BleStateChangedReceiver? = null
    private var aiHintPopup: AiHintPopup? = null
    override fun getLayoutId(): Int = R.layout.activity_home_layout

    override fun setKeepScreenOn() = true

    override fun setIsHomeActivity() = true

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // 申请蓝牙权限
        PermissionXUtil.requestBlePermission(this) {

        }

        // Asynchronous provider install that reports back through onProviderInstalled or
        // onProviderInstallFailed on this activity.
        ProviderInstaller.installIfNeededAsync(this, this)

        // The status-bar icons are made dark only when the secondary toolbar colour resolves to
        // pure white, so they stay readable on a light bar.
        val t = getColor(com.evvelor.baselib.R.color.new_default_second_toolbar_color) == Color.WHITE
        ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(t).init()

        // Starts the hourly sync loop, which only runs its body while the activity is resumed.
        syncData()

        //版本升级
        appShareVM.mAppVersionData.observe(this, Observer {
            // Runs for each version value the shared view model publishes; getAppVersion() below
            // triggers the fetch after this observer is in place.
            val version: String = it.version
            val localVersion =
                AppVersionUtils.getVersionName(this)
            // A positive result means the server version is newer than the installed one. For
            // example, server 2.3.0 against local 2.2.9 gives 1, so an update is considered.
            val result = compareVersion(version, localVersion)
            //result为0 相等 1 版本号大 -1 版本号小
            if (result > 0) {
                //灰度升级
                if (it.forcedUpgrade == 1) {
                    // When forcedUpgrade is 1, an IMMEDIATE update is always requested. Otherwise
                    // the installed version is compared with forcedUpgradeVersion to decide
                    // between IMMEDIATE and FLEXIBLE.
                    update(1)
                } else {
                    val version: String = it.forcedUpgradeVersion
                    val localVersion =
                        AppVersionUtils.getVersionName(this)
                    // If the local version is still below forcedUpgradeVersion, the update is made
                    // immediate. For example, forcedUpgradeVersion 2.1.0 against local 2.0.5 gives
                    // 1 and calls update(1); local 2.1.0 gives 0 and calls update(0).
                    val resultVersion = compareVersion(version, localVersion)
                    //result为0 相等 1 版本号大 -1 版本号小
                    if (resultVersion > 0) {
                        update(1)
                    } else {
                        update(0)
                    }
                }
            }
        })
        appShareVM.getAppVersion()
        // Receives BluetoothAdapter state changes for the lifetime of the activity; the matching
        // unregisterReceiver is in onDestroy.
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        bleStateChangedReceiver = BleStateChangedReceiver()
        registerReceiver(bleStateChangedReceiver, intentFilter)
        if (LoginHelper.hasLogin()) {
            homeSelfVM.getDeepAnalysisLink()
        }
    }

    /**
     * Compares dotted versions segment by segment and returns -1, 0 or 1 from Int.compareTo.
     * Missing segments count as 0, so 1.0 equals 1.
     */
    private fun compareVersion(v1: String, v2: String): Int {
        val a = v1.split(".")
        val b = v2.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            // Only the leading digits of a segment are used and anything unparsable becomes 0. For
            // example, "10-beta" reads as 10 and "rc1" reads as 0, so 1.10 beats 1.9 because 10 >
            // 9.
            val x = a.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            // The first unequal segment decides the result; later segments are ignored.
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    //灰度更新间隔: IMMEDIATE 3 天, FLEXIBLE 7 天
    private fun update(type: Int) {
        // A type of 1 selects IMMEDIATE; any other value selects FLEXIBLE. The same choice names
        // the preference key that stores the last attempt time.
        val updateType = if (type == 1) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        val update_type = if (type == 1) "IMMEDIATE" else "FLEXIBLE"
        // Last time an update flow of this type was started, in epoch milliseconds. A missing key
        // reads as 0, so the first check always passes.
        val sp = sp().getLong(update_type, 0)
        // Throttles prompts: 3 days for IMMEDIATE and 7 days for FLEXIBLE, at 86,400,000 ms per
        // day. For example, a FLEXIBLE attempt stored 5 days ago gives 432,000,000 ms, which is
        // below 604,800,000, so nothing happens.
        if (System.currentTimeMillis() - sp > (if (type == 1) 3 else 7) * 86400000) {
            //在此我们来处理升级相关
            //谷歌升级
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // 注册升级监听取消时也会回调
            appUpdateManager?.registerListener(this)
            // The manager is created and the listener is registered before the update info is
            // queried, so install-state callbacks from the flow reach onStateUpdate.
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(updateType)
                ) {
                    // The timestamp is stored only when an update was actually available and
                    // allowed, so a check that finds no update does not restart the interval.
                    sp().edit().putLong(update_type, System.currentTimeMillis()).apply()
                    appUpdateManager?.startUpdateFlow(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(updateType).build()
                    )
                }
            }
        }
    }

    /**
     * Re-runs each time the screen returns to the foreground: guest-data merge, device and member
     * refresh, then the Play-services-only work below.
     */
    override fun onResume() {
        super.onResume()

        // The two callbacks run after the guest data merge. The first repairs the current device
        // only when none is selected. The second reloads the current member for the logged-in user
        // id.
        homeSelfVM.mergeDataTourists(getString(com.evvelor.common.R.string.unnamed), fixCurDevice = {
            LogUtils.d("合并设备后，当前设备 ${appShareVM.curDevice.value.toString()}")
            //合并数据成功后修正当前设备
            if (appShareVM.curDevice.value == null) homeSelfVM.fixCurrentDevice {
                LogUtils.d("fixCurrentDevice, $it")
            }
        }, fixCurMember = {
            LogUtils.d("游客数据合并后将本地数据上传")
            appShareVM.dbCurrentMember(LoginHelper.userId)
        })
        homeSelfVM.getDeviceInfo()
        homeSelfVM.refreshMemberInfo()

        // Token upload, update resume, jump handling, Wi-Fi device sync and the purchase query all
        // run only when Google Play services report SUCCESS.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            //若fcm token 已上传则不再执行
            if (!sp().getBoolean("fcmTokenUpload", false)) {
                // The token is fetched only once a user id exists and the fcmTokenUpload
                // preference is still false; a failed fetch is logged and nothing is uploaded.
                if (LoginHelper.userId.isNotEmpty()) {
                    FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                LogUtils.e("Fetching FCM registration token failed " + task.exception)
                                return@OnCompleteListener
                            }
                            val token = task.result
                            UploadFcmTokenWorker.run(this, token, LoginHelper.userId)
                        })
                }
            }
            // appUpdateManager is non-null only after update() ran in this activity instance, so
            // this resume check covers flows this instance started.
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    appUpdateManager?.startUpdateFlow(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
                // A download that completed while the screen was away is offered for install again
                // with the restart snackbar.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                }
            }
            // jumpData is consumed once here and cleared, so it is not replayed on later resumes;
            // onNewIntent fills it, and that runs before onResume.
            jumpData?.let {
                jumpToReportDetail(it)
                jumpData = null
            }
            // Wi-Fi device sync is only requested for the two view model types that provide it;
            // other types skip this step.
            if (viewModel is Bp2MainViewModel) {
                (viewModel as Bp2MainViewModel).syncBp2WifiDeviceForUser(appShareVM)
            } else if (viewModel is VentilatorMainViewModel) {
                (viewModel as VentilatorMainViewModel).syncVentilatorDeviceForUser(appShareVM)
            }
            homeSelfVM.queryPurchases()

        }
    }

    //当蓝牙连接状态发生变化的回调
    override fun onBleStateChanged(model: Int, state: Int) {
        // Bp2 syncs only when state equals 1, while the ventilator model syncs on every state
        // change it receives.
        super.onBleStateChanged(model, state)
        when (viewModel) {
            is Bp2MainViewModel -> {
                if (1 == state) {
                    (viewModel as Bp2MainViewModel).syncBp2WifiDeviceForUser(appShareVM)
                }
            }

            is VentilatorMainViewModel -> {
                (viewModel as VentilatorMainViewModel).syncVentilatorDeviceForUser(appShareVM)
            }
        }
    }

    /**
     * Builds one fragment per entry of viewModel.fragmentNames in the same order, so list
     * positions match the navigation indexes; names not handled here add nothing.
     */
    override fun setFragments(model: Int, viewModel: BaseNewHomeViewModel): ArrayList<Fragment> {
        LogUtils.d("setFragments, ${BaseApplication.curFragmentName}")
        val fragments: ArrayList<Fragment> = arrayListOf()
        for (fname in viewModel.fragmentNames) {
            when (fname) {
                FragmentName.HISTORY -> fragments.add(DefaultHistoryFragment())
                FragmentName.HEALTH -> fragments.add(HealthFragment())
                // The dashboard fragment comes from the view model for the given model; the !!
                // makes a null result throw instead of leaving a gap in the list.
                FragmentName.DASHBOARD -> fragments.add(viewModel.setDashboardFragment(model)!!)
                FragmentName.MINE -> fragments.add(MineFragment())
                else -> {}
            }
        }
        return fragments
    }

    /**
     * Rebuilds all tab fragments for the current device and replaces the tab container with the
     * fragment of the tab that was open. It falls back to index 0 when that tab no longer exists,
     * for example Health after the health page is closed.
     */
    override fun resetNavigateBottomByDevice(model: Int, viewModel: BaseNewHomeViewModel) {
        LogUtils.d("resetNavigateBottomByDevice, ${BaseApplication.curFragmentName}")
        val newFragments = setFragments(model, viewModel)

        viewModel.fragments = newFragments
        // The index comes from the activity's fragmentNames, which refreshMenu also copied into
        // the view model, so it matches positions in newFragments.
        var index = fragmentNames.indexOf(BaseApplication.curFragmentName)
        if (index == -1) {
            index = 0
        }
        // replace removes every fragment currently in the container and adds the chosen one.
        // commitAllowingStateLoss lets this run even after the state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab, newFragments[index])
            .show(newFragments[index])
            .commitAllowingStateLoss()

        // Keeps the highlighted menu item in step with the fragment just shown.
        binding.navigation.menu.getItem(index).isChecked = true
        LogUtils.e("fragments = ${viewModel.fragments?.joinToString() }")
    }

    /**
     * Every tab switch asks the view model to reconnect the current main and sub device, passing
     * true as the last argument.
     */
    override fun onFragmentTabChanged(curFragment: FragmentName, index: Int, model: Int) {
        // 重新连接蓝牙
        viewModel?.doReconnectDevice(
            this,
            appShareVM.curDevice.value,
            appShareVM.curSubModel,
            appShareVM.curSubDevice.value,
            true
        )
    }


    /**
     * Logged-in users get a local-data check. Guests may get the sign-up invitation, but only if
     * it has not already been handled and more than six not-remind days are reported.
     */
    private fun loadSignInState() {
        LogUtils.d("loadSignInState...enterType = ${enterType}")
        if (LoginHelper.hasLogin()) {
            LogUtils.d("已登录用户， 协议更新")
            viewModel?.checkLocalDataOnLoginIn {
            }

        } else {
            LogUtils.d("未登录用户，注册邀请")
            // Returns early when inviteDialogState is true, so the invitation is not shown again.
            if (LoginHelper.inviteDialogState) return
            // getNotRemindDays() must be 7 or more for the dialog to appear; 6 or fewer shows
            // nothing.
            if (LoginHelper.getNotRemindDays() > 6) showInviteSignUnDialog(this)
        }
    }

    /**
     * Shows the sign-up invitation. Outside touches do not dismiss it, so it stays until handled
     * by InviteSignUpListener or the popup itself.
     */
    private fun showInviteSignUnDialog(activity: FragmentActivity) {
        // When a popup already exists, evaluating the condition calls show() on it again. A new
        // popup is built only when none exists or that show() returns null.
        if (inviteSignUpPopup == null || inviteSignUpPopup?.show() == null) {
            val popup =
                XPopup.Builder(activity).dismissOnTouchOutside(false)
                    .asCustom(InviteSignUpPopup(activity, InviteSignUpListener(activity)))
            inviteSignUpPopup = popup as InviteSignUpPopup
            popup.show()
        }
    }

    /**
     * Hooks the bus events that switch tabs, refresh history, add the membership badge and close
     * the health page, then adds the updater and download handlers.
     */
    override fun initLiveEvent() {
        // Any value on on_history_selected selects the History menu item and switches the fragment
        // to it.
        LiveEventBus.get<Boolean>("on_history_selected").observe(this, {
            binding.navigation.selectedItemId = R.id.navigation_history
            setDefaultFragment(fragmentNames.indexOf(FragmentName.HISTORY))
        })

        LiveEventBus.get<Boolean>("on_history_refresh").observe(this, {
            LogUtils.e("ON_HISTORY_REFRESH")
            viewModel?.let { it1 ->
                it1.onFragmentTabChanged(
                    this,
                    fragmentNames.indexOf(FragmentName.HISTORY),
                    FragmentName.HISTORY
                )
            }
        })

        // Lets another screen request that the home screen open on the Mine tab; changeFragment
        // clears isShowMe once a different tab is opened.
        if (BaseApplication.isShowMe) {
            binding.navigation.selectedItemId = R.id.navigation_mine
            setDefaultFragment(fragmentNames.indexOf(FragmentName.MINE))
        }

        // On first membership activation the menu is rebuilt, which can add the Health tab, and a
        // badge view is then inflated onto the History item.
        LiveEventBus.get<Boolean>("when_open_membership_first").observe(this, {
            viewModel?.let {
                refreshMenu(it, true)
            }
            val index = fragmentNames.indexOf(FragmentName.HISTORY)
            LogUtils.d("fragmentNames:${fragmentNames.joinToString(",")} binding.navigation:${binding.navigation.menu}")
            // Uses HISTORY's index first to pick a child of the navigation view and then to pick a
            // child inside it; onNavigationItemSelected repeats the same lookup to remove the
            // badge.
            val menuView = binding.navigation.getChildAt(index)
            val itemContainer = menuView as ViewGroup
            val itemView = itemContainer.getChildAt(index)
            itemView as ViewGroup
            // The badge is inflated without attaching, then added to the item view; the reference
            // is kept so the History tap can remove it later.
            badge = LayoutInflater.from(this).inflate(R.layout.menu_badge, itemContainer, false)
            itemView.addView(badge)
        })

        //关闭健康页面
        LiveEventBus.get<Boolean>("CloseHealthPageFlag").observe(this, {
            // Closing the health page rebuilds the menu and fragments, then moves to the Mine tab;
            // nothing happens while viewModel is null.
            viewModel?.let { it1 ->
                refreshMenu(it1, true)
                binding.navigation.selectedItemId = R.id.navigation_mine
                setDefaultFragment(fragmentNames.indexOf(FragmentName.MINE))
            }
        })

        initEventForUpdater()
        initEventForBleDownload()

    }

    /**
     * Handles a manual download request, but only for a true value and a BLE-capable view model.
     */
    private fun initEventForBleDownload() {
        LiveEventBus.get<Boolean>("on_click_ecg_download").observe(this) {
            LogUtils.d("ON_CLICK_BLE_DOWNLOAD 手动下载")
            if (it && viewModel is BaseBleHomeViewModel) {
                // Runs in lifecycleScope, so the link request is cancelled if the activity is
                // destroyed before it finishes.
                lifecycleScope.launch {
                    (viewModel as BaseBleHomeViewModel).onClickBleLink(this@HomeActivity)
                }
            }
        }
    }

    private fun initEventForUpdater() {
        // For each device-found event, the current device's type decides the path: a T31 reconnect
        // for type 109, or the firmware-updater match for any other type.
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this, { b ->
            LogUtils.d("updater...EventDeviceFound, b = $b")
            viewModel?.apply {
                device?.let { d ->
                    if (d.deviceType == 109) {
                        // The T31 reconnect happens only when the view model really is a
                        // T31MainViewModel and the found MAC address equals the saved device's
                        // MAC; other cases are only logged.
                        if (this is T31MainViewModel && b.macAddr == d.mac)
                            T31BleUtils.reconnect(
                                this@HomeActivity,
                                d.mac,
                                this,
                                this
                            )
                        else LogUtils.e("检查 viewModel, ${b.macAddr}, ${d.mac}")
                    } else {
                        // Skips auto-connecting while the firmware upgrade screen is in front, so
                        // the upgrade flow is not interrupted by a second connection.
                        if (ActivityManager.getInstance().currentActivity() is FwUpgradeActivity) {
                            return@apply
                        }
                        // Both names are mapped to a model, so a found device counts as this
                        // device's updater only when the models are equal and LpBleUtil.isUpdater
                        // accepts its name.
                        val model1 = DeviceTools.deviceNameToModel(d.deviceName)
                        val model2 = DeviceTools.deviceNameToModel(b.name)
                        if (model1 == model2 && LpBleUtil.isUpdater(b.name)) {
                            LogUtils.d("搜到了当前设备model的Updater， 去连接并升级")
                            LpBleUtil.connect(application, b, false, true)
                        }
                    }
                }
            }
        })

        // When an updater connection succeeds, the firmware upgrade screen is opened with the
        // connected device's address and name. This only happens if this activity is in front and
        // a current device exists.
        LiveEventBus.get<BluetoothDevice>("com.welsanex.ble.updater.ble.connected").observe(this, { device ->
            if (ActivityManager.getInstance().currentActivity() !is HomeActivity) return@observe
            LogUtils.d("updater connected")
            // Without the BLUETOOTH_CONNECT permission the observer returns before reading
            // device.name, and no navigation happens.
            viewModel?.device?.let { d ->
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) return@observe
                // 10011 is passed as the request value to the upgrade navigation, with no extra
                // data.
                AppNavigateUtil.navigateFwUpgrade(
                    this,
                    d.deviceType,
                    device.address,
                    device.name,
                    10011,
                    null
                )
            }
        })
    }

    /**
     * Runs the entry-specific step chosen by enterType, then copies ckproBleMode into a CkPro view
     * model.
     */
    override fun initData(viewModel: BaseNewHomeViewModel) {
        LogUtils.d("into initData, enterType = ${enterType}")
        when (enterType) {
            20003 -> {
                val device = viewModel.device
                // The add-new-device entry is forwarded only for device types 19 and 21 and for
                // those that DeviceTools.isWlFatElectrode8 accepts; any other device, or none, is
                // ignored.
                if (device != null && (device.deviceType == 19 || device.deviceType == 21
                            || DeviceTools.isWlFatElectrode8(device.deviceType))
                ) {
                    viewModel.onEnterWithAddNewDevice(device)
                }
            }
            // For this entry value the sign-in state is checked, which may show the invitation
            // dialog to guests.
            20001 -> {
                loadSignInState()
            }
        }

        // Seeds the CkPro BLE mode LiveData, which the curBleMode observer in subUI then mirrors
        // into this activity.
        if (viewModel is CkProMainViewModel) {
            (viewModel as CkProMainViewModel)._curBleMode.value = ckproBleMode
        }
    }

    /**
     * Attaches the connection observers for the concrete view model type, plus the merge-hint
     * observer for all types.
     */
    override fun subUI() {

        viewModel?.apply {
            when (this) {
                is T31MainViewModel -> bluetoothState.observe(this@HomeActivity, {
                    // For T31 the state is a Boolean: true means connected.
                    val connected = it
                    // Read on each state change, so a disconnect triggers a reconnect only when
                    // T31BleUtils reports that auto-reconnect is still wanted.
                    val isNeedAutoReconnect = T31BleUtils.isNeedAutoReconnect(this@HomeActivity)
                    LogUtils.d("t31蓝牙 resetBleConnectStateForDevice $it, $isNeedAutoReconnect")
                    appShareVM.resetBleConnectStateForDevice(appShareVM.curModel, connected)
                    onBleStateChanged(
                        this.fragmentNames,
                        connected,
                        appShareVM.bleConnected.value!!
                    )

                    // t31 如果不被手动的断开的前提下可以重连
                    if (!connected && isNeedAutoReconnect) {
                        // A passive T31 disconnect reconnects with the same device, sub-model and
                        // sub-device arguments as a tab change.
                        LogUtils.d("T31被动断开还需要重连")
                        doReconnectDevice(
                            this@HomeActivity,
                            appShareVM.curDevice.value,
                            appShareVM.curSubModel,
                            appShareVM.curSubDevice.value,
                            true
                        )
                    }

                })

                is BaseFatBleHomeViewModel -> bluetoothState.observe(this@HomeActivity, {
                    // For body-fat models the state is numeric, and only the value 2 counts as
                    // connected.
                    val connected = it == 2
                    LogUtils.d("resetBleConnectStateForDevice")
                    appShareVM.resetBleConnectStateForDevice(appShareVM.curModel, connected)
                    onBleStateChanged(
                        this.fragmentNames,
                        connected,
                        appShareVM.bleConnected.value!!
                    )
                })

                is CkProMainViewModel -> {
                    // Every CkPro mode value is copied into this activity; any value other than -1
                    // also triggers onConnectedByMainDevice.
                    curBleMode.observe(this@HomeActivity, {
                        this@HomeActivity.curBleMode = it
                        if (it != -1) {
                            onConnectedByMainDevice()
                        }
                    })
                    // Any CkPro real-time data event calls onReceiveRtData(0); the event contents
                    // are not read.
                    ckProRtDataObserver = Observer<InterfaceEvent> {
                        onReceiveRtData(0)
                    }
                    // Registered with observeForever, so it keeps receiving events regardless of
                    // lifecycle until onDestroy removes it with the stored observer.
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.rt.data").observeForever(ckProRtDataObserver!!)
                }

                else -> {}
            }
        }

        // Null values are ignored, which matters because showMergeTip resets the hint to null
        // after using it.
        homeSelfVM.mMergeDataHint.observe(this@HomeActivity, {
            it?.let { hint -> showMergeTip(hint) }
        })

    }

    /**
     * Replaces any open hint popup with a merge notice. Its title, message and button text depend
     * on whether the current device's branch code is SanR.
     */
    private fun showMergeTip(content: String) {
        LogUtils.d("showMergeTip")
        // Only one merge popup is kept; the previous one is dismissed before the new one is built.
        aiHintPopup?.dismiss()
        // The current device is fetched inside a coroutine; with no current device, no popup is
        // shown.
        lifecycleScope.launch {
            val info = homeSelfVM.getCurDevice()
            info?.let {
                // SanR devices get their own title, message and button label; other devices get an
                // empty string for the button label.
                val isSanR = it.branchCode.codeIsSanR()
                val msg = getString(
                    if (isSanR) com.evvelor.common.R.string.sanr_merged_tip
                    else com.evvelor.common.R.string.data_merged_hint,
                    content
                )
                val header =
                    getString(if (isSanR) com.evvelor.common.R.string.sanr_data_merged else com.evvelor.common.R.string.data_merged)
                // The built popup is stored so a later hint or onDestroy can dismiss it.
                aiHintPopup = XPopup.Builder(this@HomeActivity)
                    .asCustom(
                        AiHintPopup(
                            this@HomeActivity,
                            if (isSanR) getString(com.evvelor.common.R.string.sanr_merged_got_it)
                            else ""
                        )
                    ) as AiHintPopup?
                aiHintPopup?.setTitle(header)?.setMsg(msg)?.show()
            }

        }
        // Clearing the hint stops LiveData from redelivering the same value to a new observer, for
        // example after the activity is recreated.
        homeSelfVM._mergeDataHint.value = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Configures the navigation bar colours, builds the menu for the current membership state and
     * installs this activity as the item listener.
     */
    override fun initNavigationView() {
        LogUtils.d("initNavigationView")
        // The unchecked state (negative state_checked) comes first, so unselected items get
        // checked_false and selected items get color_3784fb; the first matching state wins.
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(-android.R.attr.state_checked)
        states[1] = intArrayOf(android.R.attr.state_checked)
        val colors = intArrayOf(
            ContextCompat.getColor(this, com.evvelor.baselib.R.color.checked_false),
            ContextCompat.getColor(this, com.evvelor.baselib.R.color.color_3784fb)
        )
        val iconList = ColorStateList(states, colors)

        // Builds the menu without rebuilding fragments, because the second argument is false.
        refreshMenu(viewModel, false)
        binding.navigation.apply {
            itemTextColor = iconList
            itemIconTintList = null//使之能够加载 drawable 图标
            setOnNavigationItemSelectedListener(this@HomeActivity)
            LogUtils.d("setOnNavigationItemSelectedListener")
        }


    }

    /**
     * 根据会员状态和健康页关闭标记刷新底部菜单
     * 会员且未关闭健康页时展示健康界面
     */
    private fun refreshMenu(viewModel: BaseNewHomeViewModel?, isChangeToMembership: Boolean = false) {
        // Health is shown only when a membership end time exists and closeHealthPageFlag for this
        // user is 0. For example, a member who closed the page (flag 1) gets three tabs: History,
        // Dashboard, Mine.
        LogUtils.d("refreshMenu, isChangeToMembership = $isChangeToMembership")
        // Read from the per-user preference store, so closing the health page only affects the
        // current user id.
        val closeHealthPageFlag = sp(LoginHelper.userId).getInt(
            "closeHealthPageFlag",
            0
        ) // 0:显示
        val showHealth =
            MembershipServiceUtil.getMembershipEndTimeStr(this).isNotEmpty() && closeHealthPageFlag == 0
        // This list defines the tab order, which setFragments and the menu indexes rely on.
        fragmentNames = (
            if (showHealth) arrayListOf(
                FragmentName.HISTORY,
                FragmentName.HEALTH,
                FragmentName.DASHBOARD,
                FragmentName.MINE
            )
            else arrayListOf(FragmentName.HISTORY, FragmentName.DASHBOARD, FragmentName.MINE)
        )
        // Copies the same list into the view model, so setFragments builds fragments in the same
        // order.
        viewModel?.fragmentNames = fragmentNames

        // The full menu is inflated fresh each time and the Health item is removed when it is not
        // in fragmentNames, so the menu tracks the list.
        binding.navigation.menu.clear()
        binding.navigation.inflateMenu(R.menu.bottom_health_navigation_menu)
        if (!fragmentNames.contains(FragmentName.HEALTH)) binding.navigation.menu.removeItem(
            R.id.navigation_health
        )

        // Only callers that pass true, such as the membership and close-health events, rebuild and
        // swap the fragments.
        if (isChangeToMembership) viewModel?.let { resetNavigateBottomByDevice(it.model, it) }
    }


    /**
     * Maps each menu id to its position in fragmentNames and switches to that fragment; returning
     * true keeps the item shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        LogUtils.d("onNavigationItemSelected, ${item.itemId}")

        // With no view model the tap is accepted but nothing is switched.
        val viewModel = viewModel ?: run {
            LogUtils.d("onNavigationItemSelected, viewModel = null")
            return true
        }

        when (item.itemId) {
            R.id.navigation_history -> {
                val index = fragmentNames.indexOf(FragmentName.HISTORY)
                setDefaultFragment(index)
                // Taking the History tab removes any membership badge, using the same index lookup
                // that added it.
                badge?.let {
                    val menuView = binding.navigation.getChildAt(index)
                    val itemContainer = menuView as ViewGroup
                    val itemView = itemContainer.getChildAt(index)
                    itemView as ViewGroup
                    itemView.removeView(it)
                    badge = null
                }
                return true
            }

            R.id.navigation_health -> {
                setDefaultFragment(fragmentNames.indexOf(FragmentName.HEALTH))
            }

            R.id.navigation_dashboard -> {
                setDefaultFragment(fragmentNames.indexOf(FragmentName.DASHBOARD))
            }

            R.id.navigation_mine -> {
                setDefaultFragment(fragmentNames.indexOf(FragmentName.MINE))
            }

            else -> return false
        }

        // Unknown ids return false in the else branch; the known ids fall through to here.
        return true
    }

    /**
     * Switches from the current tab to itemIndex and updates BaseApplication.curFragmentName. It
     * then notifies the activity and the view model, which starts a device reconnect.
     */
    private fun setDefaultFragment(itemIndex: Int) {
        val viewModel = viewModel ?: kotlin.run {
            LogUtils.e("viewModel == null")
            return
        }

        // The current tab is looked up by name, so a name missing from the rebuilt list gives -1.
        val lastIndex = fragmentNames.indexOf(BaseApplication.curFragmentName)
        // Nothing happens when either index is -1 or the requested tab is already open. For
        // example, tapping Mine at index 2 while Mine is current returns here.
        if (lastIndex == -1 || itemIndex == -1 || itemIndex == lastIndex) return

        LogUtils.d("setDefaultFragment, itemIndex=$itemIndex, lastIndex= $lastIndex")
        // The swap happens before curFragmentName is updated, because changeFragment needs the old
        // index to hide the previous fragment.
        changeFragment(lastIndex, itemIndex, viewModel)
        BaseApplication.curFragmentName = fragmentNames[itemIndex]

        // The tab-change hooks receive viewModel.curFragmentName, the view model's own value,
        // rather than BaseApplication.curFragmentName.
        onFragmentTabChanged(viewModel.curFragmentName, itemIndex, viewModel.model)
        viewModel.onFragmentTabChanged(
            activity = this,
            curFragmentIndex = itemIndex,
            curFragmentName = viewModel.curFragmentName
        )
    }

    /**
     * Hides the previous fragment and shows the new one, adding it on first use. This keeps
     * earlier tabs alive and avoids recreating them.
     */
    private fun changeFragment(lastIndex: Int, itemIndex: Int, viewModel: BaseNewHomeViewModel) {
        // Fragments are built lazily here when nothing has filled the view model's list yet.
        if (viewModel.fragments === null) {
            LogUtils.e("viewModel.fragments === null, toSet")
            viewModel.fragments = setFragments(viewModel.model, viewModel)
        }

        viewModel.fragments?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val newFragment = it[itemIndex]
            if (lastIndex > -1) fragmentTransaction.hide(it[lastIndex])
            // A fragment counts as present if it is added or its toString() tag is already
            // registered; that tag is the one used when it is added below.
            if (newFragment.isAdded || supportFragmentManager.findFragmentByTag(newFragment.toString()) != null) {
                fragmentTransaction.show(newFragment)
            } else {
                // Pending transactions are executed first, so the add below sees the manager's
                // state after those earlier commits.
                supportFragmentManager.executePendingTransactions()
                fragmentTransaction.add(
                    R.id.tab,
                    newFragment,
                    newFragment.tag ?: newFragment.toString()
                )
            }
            // commitAllowingStateLoss lets the switch happen even after onSaveInstanceState.
            fragmentTransaction.commitAllowingStateLoss()

        } ?: LogUtils.e("viewModel.fragments === null")
        // Leaving the Mine tab clears isShowMe, so initLiveEvent does not force Mine again.
        if (itemIndex != fragmentNames.indexOf(FragmentName.MINE)) BaseApplication.isShowMe =
            false
    }

    /**
     * Runs the data sync jobs at once and then hourly. The loop only runs while the activity is
     * resumed, and onDestroy cancels it.
     */
    private fun syncData() {
        // initialDelayMillis 0 delivers the first tick right away; 60 * 60 * 1000 is 3,600,000 ms
        // between later ticks.
        ticker = ticker(
            delayMillis = 60 * 60 * 1000, //60min
            initialDelayMillis = 0
        )
        // launchWhenResumed suspends the body whenever the activity leaves the resumed state and
        // continues it on the next resume.
        lifecycleScope.launchWhenResumed {
            // The old-device download runs once per loop start, not on each tick.
            if (LoginHelper.userId.isNotEmpty()) DownloadOldDeviceWorker.run(this@HomeActivity)
            // Each received tick runs one round of sync; with no logged-in user id a tick does
            // nothing.
            for (unit in ticker!!) {
                if (LoginHelper.userId.isNotEmpty()) {
                    DownloadBodyFatWorker.run(this@HomeActivity, LoginHelper.userId)

                    // WorkManager starts each work in a chain only after the previous one
                    // succeeds, so the ECG upload waits for the ECG download.
                    WorkManager.getInstance(this@HomeActivity)
                        .beginWith(DownloadECGWorker.getDownloadECGWorker(LoginHelper.userId))
                        .then(UploadECGWorker.getUploadECGWorker(LoginHelper.userId))
                        .enqueue()

                    // These downloads and the oximetry upload run strictly one after another in
                    // this order for the current user.
                    WorkManager.getInstance(this@HomeActivity)
                        .beginWith(DownloadWorker.getDownloadWorker(LoginHelper.userId))
                        .then(DownloadBoWorker.getDownloadBoWorker(LoginHelper.userId))
                        .then(UploadBoWorker.getUploadBoWorker(LoginHelper.userId))
                        .then(DownloadBpWorker.getDownloadBpWorker(LoginHelper.userId))
                        .then(DownloadVentilatorWorker.getDownloadVentilatorWorker(LoginHelper.userId))
                        .enqueue()

                    UploadWorker.run(this@HomeActivity, LoginHelper.userId)
                    UploadDeviceWorker.run(this@HomeActivity, LoginHelper.userId)
                    UploadFitWorker.run(this@HomeActivity, LoginHelper.userId)
                    UploadBodyFatWorker.run(this@HomeActivity, LoginHelper.userId)
                    //download old sleep data
                    val sp = sp(LoginHelper.userId)
                    // The old sleep-data download is skipped once a saved SyncKey has a non-empty
                    // asyncTime. A missing, blank or unparsable key string leaves synckey null and
                    // runs it.
                    var synckey: SyncKey? = null
                    if (!sp.getString(
                            "DownloadOldSleepDataWorker_keyTime",
                            null
                        ).isNullOrEmpty()
                    ) {
                        val jKeyTime =
                            sp.getString("DownloadOldSleepDataWorker_keyTime", null)
                        if (jKeyTime != null) {
                            val gson =
                                GsonBuilder().disableHtmlEscaping()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                            val typeLogin: Type =
                                object : TypeToken<SyncKey?>() {}.type
                            synckey = gson.fromJson<SyncKey>(jKeyTime, typeLogin)
                        }
                    }
                    // synckey is null both when no key string was stored and when Gson parsed it
                    // to null.
                    if (synckey == null || synckey.asyncTime.isEmpty()) {
                        DownloadOldSleepDataWorker.run(this@HomeActivity, LoginHelper.userId)
                    }
                }
            }
        }
    }

    /**
     * Undoes everything the activity set up: sync loop, background work, dialogs, the forever
     * observer, the update listener, the receiver and billing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the channel ends the for loop in syncData.
        ticker?.cancel()
        ticker = null
        // cancelAllWork cancels every unfinished WorkManager job of the app, not only the ones
        // this screen enqueued; it is done only when a user id is set.
        if (LoginHelper.userId.isNotEmpty()) WorkManager.getInstance(this@HomeActivity)
            .cancelAllWork()

        inviteSignUpPopup?.dismiss()
        inviteSignUpPopup = null

        ckProRtDataObserver?.let {
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.rt.data").removeObserver(it)
        }

        appUpdateManager?.unregisterListener(this)
        bleStateChangedReceiver?.let { unregisterReceiver(it) }
        aiHintPopup?.dismiss()

        GoogleBillingUtil.endConnection()
    }

    /**
     * Set when the Play services error dialog returns, so onPostResume retries the provider
     * install once.
     */
    private var retryProviderInstall = false

    private fun onProviderInstallerNotAvailable() {
    }

    /**
     * Request code passed to the Play services error dialog and checked in onActivityResult.
     */
    private val ERROR_DIALOG_REQUEST_CODE = 1

    /**
     * Any result for the error-dialog request code, whatever its resultCode, schedules a retry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            retryProviderInstall = true
        }
    }

    override fun onProviderInstalled() {
    }

    /**
     * A user-resolvable error shows Google's error dialog, whose result comes back through
     * onActivityResult. Any exception while showing it is only printed.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        if (googleApiAvailability.isUserResolvableError(errorCode)) {
            //Try to resolve the problem by calling showErrorDialogFragment() on the static GoogleApiAvailability instance:
            try {
                googleApiAvailability.showErrorDialogFragment(
                    this,
                    errorCode, ERROR_DIALOG_REQUEST_CODE
                ) {
                    onProviderInstallerNotAvailable()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //If you reach this part of the code, Google Play services is not available and the issue cannot be fixed.
            onProviderInstallerNotAvailable()
        }
    }

    /**
     * The retry happens after resume, once the activity can handle the listener callbacks again,
     * and the flag is reset so it runs at most once per dialog result.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (retryProviderInstall) {
            //In this case, call our method again that will retry installing the latest security patch for the SSL providers.
            ProviderInstaller.installIfNeededAsync(this, this)
        }
        retryProviderInstall = false
    }

    /**
     * Offers to turn notifications on when they are disabled. The dialog is shown at most once at
     * a time, because flag blocks repeats until its callback runs.
     */
    @SuppressLint("NewApi")
    private fun toggleNotification() {
        if (!NotificationUtils.areNotificationsEnabled()) { //没开启，提示开启通知栏功能
            if (flag) return
            DialogUtils.showCustomizeConfirmHoriDialog(
                this,
                com.evvelor.common.R.string.notify_permission,
                com.evvelor.common.R.string.notify_permission_hint,
                com.evvelor.common.R.string.not_allowed,
                com.evvelor.common.R.string.allowed,
                {
                    flag = false
                    // On Android 13 and later a runtime POST_NOTIFICATIONS request is made if it
                    // is not already granted. Earlier versions have no such permission, so the
                    // settings screen is opened instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        when {
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED -> {
                            }
                            else -> {
                                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        }
                    } else {
                        gotoNotify()
                    }
                }
            )
            // Set after the dialog is shown, so a second call before the callback returns
            // immediately.
            flag = true
        }
    }

    /**
     * Opens the app's notification settings screen. If starting that activity throws, it falls
     * back to the app details screen for this package.
     */
    private fun gotoNotify() {
        val intent: Intent = Intent()
        intent.apply {
            // Both the platform extra names and the app_package / app_uid extras are set on the
            // same intent.
            try {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
                putExtra(
                    "android.intent.extra.CHANNEL_ID",
                    applicationInfo.uid
                )
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
                startActivity(intent)
            } catch (e: Exception) {
                // The fallback reuses the same intent, switching its action and setting a package:
                // URI built from packageName.
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        }
    }

    /**
     * Called through the listener registered in update(); a finished download prompts the user to
     * restart.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            val bytesDownloaded: Long = state.bytesDownloaded()
            val totalBytesToDownload: Long = state.totalBytesToDownload()
            //当前下载进度 totalBytesToDownload为总字节长度  bytesDownloaded为当前下载字节长度
        }
        
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            popupSnackbarForCompleteUpdate()
        }
    }

    /* Displays the snackbar notification and call to action. */
    private fun popupSnackbarForCompleteUpdate() {
        // An indefinite snackbar stays until the user acts, so the downloaded update is not
        // missed.
        Snackbar.make(
            //根布局或任意布局均可
            binding.navigation,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // completeUpdate installs the downloaded update, and the listener is then unregistered
            // since no further states are needed.
            setAction("RESTART") {
                appUpdateManager?.completeUpdate()
                appUpdateManager?.unregisterListener(this@HomeActivity)
            }
            show()
        }
    }

    /**
     * Handles re-entry while the activity already exists. The type extra, defaulting to 0, picks a
     * tab and possibly a delayed history event.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.let {
            enterType = it.getIntExtra("type", 0)
            when (enterType) {
                // The jump data is stored for onResume to open. The Health tab and the
                // notification prompt are only used when a membership end time exists.
                20004 -> {
                    jumpData = it.getParcelableExtra("notification_jump_data")
                    // Notification jump 强制切换到health
                    //没有会员 不想使用会员功能不跳转
                    if (MembershipServiceUtil.getMembershipEndTimeStr(this).isNotEmpty()) {
                        binding.navigation.selectedItemId = R.id.navigation_health
                        setDefaultFragment(fragmentNames.indexOf(FragmentName.HEALTH))
                        toggleNotification()
                    }
                }
                // Switches to History; a data extra of 4 or 2 then posts the weight or
                // blood-pressure history event, and any other value posts nothing.
                20001 -> {
                    binding.navigation.selectedItemId = R.id.navigation_history
                    setDefaultFragment(fragmentNames.indexOf(FragmentName.HISTORY))
                    // The events are posted 700 ms later, giving the History fragment time to be
                    // shown before it receives them.
                    if (it.getIntExtra("data", 0) == 4) {
                        LiveEventBus.get<Boolean>("history_show_weight").postDelay(
                            true,
                            700
                        )
                    } else if (it.getIntExtra(
                            "data",
                            0
                        ) == 2
                    ) {
                        LiveEventBus.get<Boolean>("history_show_bp").postDelay(true, 700)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }


    /**
     * Opens the report detail on a new MainScope coroutine, which is not tied to this activity's
     * lifecycle.
     */
    private fun jumpToReportDetail(jumpData: JumpEvent) {
        MainScope().launch {
            LogUtils.d("jumpToReportDetail, $jumpData")
            // This is the top-level function imported under the alias openReportDetail; the alias
            // keeps the call from resolving to this private method itself.
            openReportDetail(jumpData)
        }
    }

    override fun initView() {
    }

    override fun initClick() {
    }
}

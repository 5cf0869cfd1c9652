/*
 * Runs the Wi-Fi setup progress screen as a numbered status machine. Status codes arrive as
 * LinkConfigTag events on the main thread and go through setCurrentStatus, which redraws the four
 * progress rows and turns the three PeroidTimer counters on or off. A one-second interval loop
 * ticks every counter. When the running counter reaches its maximum, the loop opens
 * WifiConfigFailActivity; during the network stage it also polls bleSerDis on each tick. Status 11
 * stops event handling and asks the view model to create the linker, and the observed result leads
 * either to success status 7 or to the failure screen.
 */
package com.evvelor.remotelinkerlib.activity

import androidx.databinding.ViewDataBinding
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.r1adapterlib.BleSerDis
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.event.LinkConfigTag
import com.evvelor.remotelinkerlib.utils.CommonUtils
import com.evvelor.remotelinkerlib.utils.PeroidTimer
import com.evvelor.remotelinkerlib.utils.observeOwner
import com.evvelor.remotelinkerlib.view.SetupProgressItemView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.remotelinker_wifi_state.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 1、进入界面等级 搜索中
 * 2、扫描到远程设备进入 连接中
 * 3、成功连接到远程设备进入 发送中
 * 4、完成连接配置连接进入网络连接中
 *
 * 1、搜索中收到服务端通知失败事件处理流程
 * 2、连接远程设备失败 事件处理流程
 * 3、发送wifi信息失败 事件处理流程
 * 4、连接wifi失败 事件处理流程
 * 5、连接wifi 120s超时 处理流程
 */

private const val COUNT_SEARCH_DEVICE = 30L
/**
 * The loop in setNormalLoopSwitch ticks every 1000 ms and each check adds one per tick, so the
 * COUNT_ values act as step timeouts counted in ticks: 30 for searching and for sending, and 120
 * for the network stage, which matches the 120 s log message in checkCountConnectNet.
 */
private const val TIME_SEARCH_DEVICE = 1L
private const val COUNT_SEND_INFO = 30L
private const val TIME_SEND_INFO = 1L
private const val COUNT_NET_CONNECT = 120L
private const val TIME_NET_CONNECT = 1L

class WifiStateActivity : BaseRemoteLinkerActivity<ViewDataBinding>() {

    /**
     * Read from the launching intent and false when the extra is absent; passed to
     * sendConfigInfoByReset in status 4 and to the failure screen.
     */
    private val isReset by lazy {
        intent.getBooleanExtra(CommonUtils.TEXT_IS_RESET, false)
    }

    /** 每秒检查各步骤是否超时的循环 */
    private var loopDis: Disposable? = null

    /** 是否继续处理配网状态事件 */
    private var isRegisterWifiEvent = true

    /**
     * The last status that setCurrentStatus acted on. It is null only before the first call, which
     * lets the call with 0 from initData pass the change check; events are ignored once it is 7 or
     * 11.
     */
    private var currentStatus: Int? = null

    /** 是否能返回 */
    private var canComeBack = true

    /**
     * Created already started, so the search step is counted from the first loop tick; status 0
     * starts it again and statuses 3, 4 and 10 stop it.
     */
    private val searchDeviceCount by lazy {
        PeroidTimer(COUNT_SEARCH_DEVICE, TIME_SEARCH_DEVICE).apply {
            setStart(true)
        }
    }

    /**
     * Created stopped. Status 4 is the only status that starts it, and statuses 0, 3 and 10 stop
     * it, so statuses 4 and 9 share one sending timeout.
     */
    private val sendInfoCount by lazy {
        PeroidTimer(COUNT_SEND_INFO, TIME_SEND_INFO).apply {
            setStart(false)
        }
    }

    /**
     * Created stopped, and status 10 is the only status that starts it; while it runs, each tick
     * below the maximum also polls the remote linker status.
     */
    private val connectNetCount by lazy {
        PeroidTimer(COUNT_NET_CONNECT, TIME_NET_CONNECT).apply {
            setStart(false)
        }
    }

    /** 蓝牙操作相关类 */
    private val bleSerDis: BleSerDis by lazy {
        BleSerDis(this)
    }

    override fun getLayoutId() = R.layout.remotelinker_wifi_state

    /**
     * Registers bleSerDis for the current device type first, then enters status 0 and starts the
     * timeout loop.
     */
    override fun initData() {
        bleSerDis.register(curDeviceInfo.deviceType)
        // Receives the result of createLinker, which status 11 starts. A non-null bean stops the
        // loop and animations and shows success status 7; null opens the failure screen with the
        // network-stage step.
        viewModel.createLinkerBean.observeOwner(this) {
            when {
                it != null -> {
                    stopAll()
                    setCurrentStatus(7)
                }
                else -> {
                    actionStartFailActivity("CONNECTING_WIFI_FAILED")
                }
            }
        }

        iv_center_img.setStatus("WORKING")
        // Posted, so the progress ring is shown and animated in a later main-thread pass instead
        // of inside initData.
        iv_center_img.post {
            setProgressCircularVisiable(true)
        }
        setCurrentStatus()
        setNormalLoopSwitch(true)
    }

    override fun initListener() {

        // Needs the linkId of the created linker. If the bean or its id is null, the click returns
        // without navigating or finishing; the button is clickable only in status 7.
        tv_done.setOnClickListener {
            CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToLinkerSetupByConfig(
                viewModel.createLinkerBean.value?.linkId ?: return@setOnClickListener
            )
            finish()
        }

    }

    override fun initView() {
        tv_done.setCanClickable(false)
    }

    /**
     * Main-thread delivery lets setCurrentStatus change views directly. Statuses 7 and 11 are
     * final here, so late device events cannot redraw rows or restart counters after the hand-off
     * to createLinker or after success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkConfigTagEvent(event: LinkConfigTag) {
        /**
         * currentStatus == 7 || currentStatus == 11
         * 这两种状态时候不进行操作
         */
        if (currentStatus == 7 || currentStatus == 11) {
            return
        }
        // Cleared in status 11, so events stay blocked even after currentStatus later moves on to
        // 7.
        if (!isRegisterWifiEvent) return
        setCurrentStatus(event.type)
    }


    /**
     * On each tick, a search counter that is not started gets reset and nothing else happens.
     * Otherwise one is added, and reaching the maximum of about 30 ticks sends the search failure
     * step.
     */
    private fun checkCountSearchDevice() {
        if (!searchDeviceCount.canStartCount()) {
            searchDeviceCount.resetCount()
            return
        }
        if (searchDeviceCount.addOne().isMaxValue()) {
            //找到次数国过了
            actionStartFailActivity("SEARCHING_REMOTE_LINKER_FAILED")
        }
    }


    /**
     * Follows the same pattern as checkCountSearchDevice for the sending step, which status 4
     * starts; reaching the maximum gives SENDING_WIFI_INFO_FAILED.
     */
    private fun checkCountSendInfo() {
        if (!sendInfoCount.canStartCount()) {
            sendInfoCount.resetCount()
            return
        }
        if (sendInfoCount.addOne().isMaxValue()) {
            //找到次数国过了
            actionStartFailActivity("SENDING_WIFI_INFO_FAILED")
        }
    }

    /**
     * Unlike the other two checks, this one also does work on ticks below the maximum.
     */
    private fun checkCountConnectNet() {
        //连接网络计数
        if (!connectNetCount.canStartCount()) {
            connectNetCount.resetCount()
            return
        }
        //定时查询是否有连接网络成功
        //120S没有连上
        if (connectNetCount.addOne().isMaxValue()) {
            LogUtils.i("过了120秒还没有连接成功就看做是连接网络失败")
            // The loop is disposed before the failure screen opens, so no later tick reaches this
            // branch again.
            loopDis?.run {
                if (!isDisposed) dispose()
            }
            actionStartFailActivity("CONNECTING_WIFI_FAILED")
        } else {
            // Polls the remote linker once per tick: with a maximum reached at 120, ticks 1 to 119
            // each send a query and tick 120 fails instead.
            bleSerDis.getRemoteLinkerStatus()
        }
    }


    private fun setNormalLoopSwitch(isOpen: Boolean = true) {
        if (!isOpen) {
            loopDis?.run {
                if (!isDisposed) dispose()
            }
        } else {
            // Starts at once with no delay and delivers on the main thread, because the checks
            // change views and may start an activity. All three checks run on every tick, but only
            // started counters advance.
            loopDis = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //是否超时找设备
                    checkCountSearchDevice()
                    //是否发送网络信息超时
                    checkCountSendInfo()
                    //是否连接网络超时
                    checkCountConnectNet()
                }
        }
    }

    /** 当前状态的处理 */
    private fun setCurrentStatus(status: Int = 0) {
        LogUtils.i("  currentStatus->  $status")
        // Acts only when the status changes, so a repeated event, for example a second 4, does not
        // resend the configuration; the first call passes because currentStatus is null.
        if (currentStatus == null || (currentStatus != null && currentStatus != status)) {
            currentStatus = status
            when (status) {
                //开始找远程设备
                0 -> {
                    // Status 0 shows the search row as working, hides the later rows and leaves
                    // only the search counter running.
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    tv_done.setCanClickable(false)
                    searchDeviceCount.setStart(true)
                    sendInfoCount.setStart(false)
                    connectNetCount.setStart(false)
                }

                //搜索到远程设备
                1 -> {
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    tv_done.setCanClickable(false)
                }

                //周边没搜索到 远程设备
                2 -> {
                    actionStartFailActivity("SEARCHING_REMOTE_LINKER_FAILED")
                }

                //开始连接远程设备蓝牙
                3 -> {
                    // Status 3 stops every counter, so the connecting step has no tick timeout and
                    // depends on later events such as 4 or failure status 5.
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    tv_done.setCanClickable(false)
                    searchDeviceCount.setStart(false)
                    sendInfoCount.setStart(false)
                    connectNetCount.setStart(false)
                }

                //连接远程设备成功，发送配置信息
                4 -> {
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    tv_done.setCanClickable(false)
                    // Sends the configuration over BLE with the reset flag, a name that
                    // DeviceTools derives from the device type and serial, and the serial;
                    // sendInfoCount is started right after for this step.
                    bleSerDis.sendConfigInfoByReset(isReset, com.evvelor.baselib.device.DeviceTools.getSupportRemoteDeviceName(curDeviceInfo.deviceType, curDeviceInfo.deviceSn), curDeviceInfo.deviceSn)
                    searchDeviceCount.setStart(false)
                    sendInfoCount.setStart(true)
                    connectNetCount.setStart(false)
                }

                //连接远程设备蓝牙失败
                5 -> {
                    actionStartFailActivity("CONNECTING_TO_REMOTE_LINKER_FAILED")
                }

                //配置完成后端在连接网络
                6 -> {
                    // Status 6 is also entered from status 10. It only redraws rows and leaves the
                    // counters as they are.
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                    tv_done.setCanClickable(false)
                }


                //配置远程设备信息结束后端连接网络成功
                7 -> {
                    // On success all rows are done and the Done button is enabled. The loop and
                    // ring stop, the show-support flag is saved as false and BLE is unregistered.
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    tv_done.setCanClickable(true)
                    iv_center_img.setStatus("SUCCESS")
                    setNormalLoopSwitch(false)
                    setProgressCircularVisiable(false)
                    CacheObject.saveShowSupportLinkerEnable(false)
                    bleSerDis?.unRegister()
                }

                //开始发送wifi信息
                9 -> {
                    // Status 9 leaves the counters unchanged, so the timeout started in status 4
                    // keeps running through sending.
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    tv_done.setCanClickable(false)
                }

                //wifi信息发送完成，开始连接网络
                10 -> {
                    pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                    pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                    tv_done.setCanClickable(false)
                    // The nested call sets currentStatus to 6 and sets the internet row to
                    // working, replacing the hidden state set just above; the counters below are
                    // set after it returns. Trace: event 10 sets currentStatus to 10 and then to
                    // 6, so a repeated 10 passes the change check again.
                    setCurrentStatus(6)
                    searchDeviceCount.setStart(false)
                    sendInfoCount.setStart(false)
                    connectNetCount.setStart(true)
                }

                //停止处理配网事件，向服务端创建linker
                11 -> {
                    // Stops event handling first, then asks the view model to create the linker;
                    // the result comes back through the observer in initData.
                    isRegisterWifiEvent = false
                    viewModel.createLinker(this, curDeviceInfo)
                }
            }
        }
    }

    private fun actionStartFailActivity(failStep: String) {
        // Stops the loop and animations first, so later ticks cannot open the failure screen a
        // second time, then passes isReset and the step name on and closes this screen.
        stopAll()
        WifiConfigFailActivity.actionStartWifiConfigFailActivity(this@WifiStateActivity, isReset, failStep)
        finish()
    }

    private fun setProgressCircularVisiable(isVisiable: Boolean = false) {
        if (isVisiable) {
            progress_circular.visibility = View.VISIBLE
            progress_circular.startFixedLengthAnimation()
        } else {
            progress_circular.stopFixedLengthAnimation()
            progress_circular.visibility = View.GONE
        }
    }


    /**
     * Used on both success and failure. It does not unregister BLE; status 7 and onDestroy do
     * that.
     */
    private fun stopAll() {
        setNormalLoopSwitch(false)
        setProgressCircularVisiable(false)
        iv_center_img.setAnimationSwitch(false)
    }

    override fun onDestroy() {
        LogUtils.i("onDestroy")
        stopAll()
        // Unregisters BLE when the screen is destroyed, which also covers failure or leaving the
        // screen before status 7 has run.
        bleSerDis?.unRegister()
        super.onDestroy()
    }

    /**
     * Answers the base class's EventBus switch; onLinkConfigTagEvent receives events only while
     * this activity is registered.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

}

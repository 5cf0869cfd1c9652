/*
 * Drives the remote-linker setup screen through six stages, numbered 0 to 5, that only move
 * forward, ending with a registered link. Setup events arrive on EventBus in onLinkConfigTagEvent,
 * and the result arrives in createLinkerBean; both are turned into stage numbers for
 * setProcessUIState. Each running stage restarts the shared DownCountUtils timer. Its ticks
 * advance the circular progress ring, and its finish opens SetupFailedReasonActivity with that
 * stage's reason code and closes this screen. BleSerDis is registered in initData and released
 * once setup succeeds or the activity is destroyed, after which the current device is reconnected
 * through LpBleUtil.
 */
package com.evvelor.remotelinkerlib.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.r1adapterlib.BleSerDis
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.databinding.ActivityRemoteLinkerConfigProcessBinding
import com.evvelor.remotelinkerlib.event.LinkConfigTag
import com.evvelor.remotelinkerlib.utils.DownCountUtils
import com.evvelor.remotelinkerlib.utils.observeOwner
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean
import com.evvelor.remotelinkerlib.view.SetupProgressItemView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class RemoteLinkerConfigProcessActivity :
    BaseRemoteLinkerActivity<ActivityRemoteLinkerConfigProcessBinding>() {

    /**
     * One timer shared by every stage: each stage calls resetDownCount on this same instance, and
     * both stage 5 and onDestroy stop it.
     */
    private val downCount: DownCountUtils by lazy { DownCountUtils() }
    /**
     * Highest stage shown so far. It starts at -1 so that the first stage 0 is accepted;
     * setProcessUIState refuses any value not greater than it.
     */
    private var currentStatus = -1
    /**
     * Read from the "data" intent extra, false when absent, and passed on to sendConfigInfoByReset
     * and to every SetupFailedReasonActivity start.
     */
    private val isReset: Boolean by lazy {
        intent.getBooleanExtra("data", false)
    }
    /**
     * First created by the register call in initData; unregistered in stage 5 and again in
     * onDestroy.
     */
    private val bleSerDis: BleSerDis by lazy {
        BleSerDis(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_remote_linker_config_process
    }

    private fun printSetupInfo() {
        LogUtils.i("ssid = ${CacheObject.wifiSSID}")
    }

    /**
     * Registers bleSerDis for the current device type and starts the center image in its WORKING
     * look; no stage is set here, so currentStatus stays -1 until the first event.
     */
    override fun initData() {
        printSetupInfo()
        bleSerDis.register(appShareVM.curDeviceType)
        binding.ivCenterImg.setStatus("WORKING")
    }

    override fun initListener() {
        // Done is only shown and clickable after setTopTipState(3), that is in stage 5. A click
        // with no createLinkerBean value does nothing. If the current device is already remote,
        // the page just closes; otherwise remote devices are synced for the link's userId before
        // the match is searched.
        binding.tvDone.singleClick {
            viewModel.createLinkerBean.value?.run {
                linkId
                appShareVM.curDevice.value?.run {
                    if (isRemoteDevice()) {
                        finish()
                    } else {
                        viewModel.syncRemoteDevice(this@RemoteLinkerConfigProcessActivity, userId) {
                            // Look up the remote device matching the current one
                            viewModel.queryRemoteDeviceWithCur(this) { remote ->
                                if (remote != null) {
                                    // Only for a found match: it is stored as the current device
                                    // inside a coroutine, the settings screen is told to close
                                    // through LiveEventBus, then this one finishes. With no match
                                    // the page stays open.
                                    lifecycleScope.launch {
                                        appShareVM.updateDBCurrentDevice(remote)
                                        LiveEventBus.get<Boolean>("notify_close_o2_setting_activity").post(true)
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A non-null bean jumps straight to stage 5. Null opens the failure page with reason code
        // 5, the same code the stage 4 timeout uses.
        viewModel.createLinkerBean.observeOwner(this) {
            if (it != null) {
                setProcessUIState(5)
            } else {
                SetupFailedReasonActivity.actionStart(
                    this@RemoteLinkerConfigProcessActivity,
                    5,
                    isReset
                )
                finish()
            }
        }
    }

    // Maps setup events from the device to UI progress states
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkConfigTagEvent(event: LinkConfigTag) {
        LogUtils.d("remote setting: ${event.type}")
        // Types without a case here, such as 1, 2, 5 to 8 and 12, are ignored. A late event, such
        // as 3 after 9, is dropped by setProcessUIState because its stage is not higher.
        when (event.type) {
            0 -> {
                setProcessUIState(0)
            }

            3 -> {
                setProcessUIState(1)
            }

            4 -> {
                // Type 4 changes no stage. It sends the configuration to the device with isReset,
                // a remote device name derived from the current device's type and serial, and the
                // serial itself.
                bleSerDis.sendConfigInfoByReset(
                    isReset,
                    DeviceTools.getSupportRemoteDeviceName(
                        curDeviceInfo.deviceType,
                        curDeviceInfo.deviceSn
                    ),
                    curDeviceInfo.deviceSn
                )
            }

            9 -> {
                setProcessUIState(2)
            }

            10 -> {
                setProcessUIState(3)
            }

            13 -> {
                setProcessUIState(4)
            }

            11 -> {
                // Type 11 only starts createLinker for the current device, or nothing if there is
                // none. The createLinkerBean observer then decides between stage 5 and the failure
                // page.
                appShareVM.curDevice.value?.run {
                    viewModel.createLinker(
                        this@RemoteLinkerConfigProcessActivity,
                        this
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Releases bleSerDis and the timer and stops the center animation, then asks LpBleUtil to
     * reconnect the current device using the current model, its name and its MAC.
     */
    override fun onDestroy() {
        super.onDestroy()
        bleSerDis.unRegister()
        downCount.stopDownCount()
        binding.ivCenterImg.setAnimationSwitch(false)
        appShareVM.curDevice.value?.run {
            LpBleUtil.reconnect(
                appShareVM.curModel,
                deviceName,
                mac
            )
        }
    }

    /**
     * Turns an angle into a percentage: (stepAngle × count + beforeAngle) / 360 × 100. Each
     * stage's beforeAngle is where the previous stage's full count ends: 2.2×30=66, 66+5.5×10=121,
     * 121+13.2×3=160.6, 160.6+1.65×60=259.6, and 259.6+1.67×60=359.8, just short of the full
     * circle. For example, count 15 in stage 0 gives 33/360×100 ≈ 9.2%.
     */
    private fun setBigCircleProgress(
        count: Int,
        stepAngle: Float,
        beforeAngle: Float,
        animTime: Long = 500
    ) {
        binding.progressCircular.setProgress(
            (stepAngle * count + beforeAngle) / 360F * 100,
            animTime
        )
    }

    private fun setProcessUIState(newStatus: Int = 0) {
        // Forward-only: an equal or lower stage is dropped, so repeated events cannot reset the
        // rows or restart a timer. Stages 0 to 4 mark earlier rows as success, the current row as
        // working and later rows as hidden, then restart the timer. Its onFinish opens the failure
        // page with reason code newStatus + 1 and closes this screen.
        if (newStatus <= this.currentStatus)
            return
        this.currentStatus = newStatus
        when (newStatus) {
            0 -> {
                // 初始化阶段
                setTopTipState(2)
                binding.proSearchRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                binding.proConnectingToRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                binding.proSendingDatas.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                binding.proConnectingWifi.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                binding.proRegisterRemoteServer.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                // Stage 0 uses a count of 30 at a one-second interval; running out reports reason
                // 1.
                downCount.resetDownCount(
                    startCount = 0,
                    TimeInterval = 1,
                    TimeUnit.SECONDS,
                    30,
                    onNext = {
                        setBigCircleProgress(it, 2.2f, 0f)
                    },
                    onFinish = {
                        SetupFailedReasonActivity.actionStart(this, 1, isReset)
                        finish()
                    }
                )
            }

            1 -> {
                //开始连接远程设备
                setTopTipState(2)
                binding.proSearchRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingToRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                binding.proSendingDatas.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                binding.proConnectingWifi.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                binding.proRegisterRemoteServer.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)

                // Stage 1 uses a count of 10 starting from 66 degrees; running out reports reason
                // 2.
                downCount.resetDownCount(
                    startCount = 0,
                    TimeInterval = 1,
                    TimeUnit.SECONDS,
                    10,
                    onNext = {
                        setBigCircleProgress(it, 5.5f, 66f)
                    },
                    onFinish = {
                        SetupFailedReasonActivity.actionStart(this, 2, isReset)
                        finish()
                    }
                )
            }

            2 -> {
                // 传送WiFi Info到远程设备
                setTopTipState(2)
                binding.proSearchRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingToRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proSendingDatas.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                binding.proConnectingWifi.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                binding.proRegisterRemoteServer.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)

                // Stage 2 has the shortest count, 3, so each tick moves the ring 13.2 degrees;
                // running out reports reason 3.
                downCount.resetDownCount(
                    startCount = 0,
                    TimeInterval = 1,
                    TimeUnit.SECONDS,
                    3,
                    onNext = {
                        setBigCircleProgress(it, 13.2f, 121f)
                    },
                    onFinish = {
                        SetupFailedReasonActivity.actionStart(this, 3, isReset)
                        finish()
                    }
                )
            }

            3 -> {
                // 远程设备连接WiFi 阶段
                setTopTipState(2)
                binding.proSearchRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingToRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proSendingDatas.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingWifi.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)
                binding.proRegisterRemoteServer.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)

                // In stages 3 and 4, every tick also calls getRemoteLinkerStatus, so the device's
                // status is polled once per interval while the 60-count timer runs.
                downCount.resetDownCount(
                    startCount = 0,
                    TimeInterval = 1,
                    TimeUnit.SECONDS,
                    60,
                    onNext = {
                        bleSerDis.getRemoteLinkerStatus()
                        setBigCircleProgress(it, 1.65f, 160.6f)
                    },
                    onFinish = {
                        SetupFailedReasonActivity.actionStart(this, 4, isReset)
                        finish()
                    }
                )
            }

            4 -> {
                // 已经配网成功 开始注册
                setTopTipState(2)
                binding.proSearchRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingToRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proSendingDatas.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingWifi.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proRegisterRemoteServer.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_WORKING)

                // Same polling as stage 3, with a step of 1.67 degrees from 259.6; running out
                // reports reason 5.
                downCount.resetDownCount(
                    startCount = 0,
                    TimeInterval = 1,
                    TimeUnit.SECONDS,
                    60,
                    onNext = {
                        bleSerDis.getRemoteLinkerStatus()
                        setBigCircleProgress(it, 1.67f, 259.6f)
                    },
                    onFinish = {
                        SetupFailedReasonActivity.actionStart(this, 5, isReset)
                        finish()
                    }
                )
            }

            5 -> {
                // 远程注册配网成功
                // 切换状态为successs
                setTopTipState(3)
                // Stage 5 is terminal: the ring goes to 100 over 600 ms, bleSerDis is unregistered
                // and the timer is stopped, so no timeout failure page can follow. Later stage
                // calls are all dropped because none is higher.
                binding.proSearchRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingToRemoteLinker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proSendingDatas.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proConnectingWifi.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.proRegisterRemoteServer.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                binding.progressCircular.setProgress(100F, 600)
                binding.ivCenterImg.setStatus("SUCCESS")
                bleSerDis.unRegister()
                downCount.stopDownCount()
            }

            else -> {}
        }
    }

    /**
     * 2 表示配置中
     * 3 表示配置成功
     */
    private fun setTopTipState(state: Int = 2) {
        // Only 2 and 3 are handled; any other value leaves the header unchanged. State 3 swaps the
        // progress ring for an enabled Done button, and state 2 does the reverse with Done
        // disabled.
        when (state) {
            3 -> {
                binding.tvMsg1.text =
                    getString(com.evvelor.common.R.string.remote_linker_success)
                binding.tvMsg1.setVisiableByBoolean(true)
                binding.tvMsg2.setVisiableByBoolean(false)
                binding.tvDone.setVisiableByBoolean(true)
                binding.progressCircular.setVisiableByBoolean(false)
                binding.tvDone.setCanClickable(true)
            }

            2 -> {
                binding.tvMsg1.text = getString(com.evvelor.common.R.string.configuring)
                binding.tvMsg1.setVisiableByBoolean(true)
                binding.tvMsg2.setVisiableByBoolean(true)
                binding.tvDone.setVisiableByBoolean(false)
                binding.progressCircular.setVisiableByBoolean(true)
                binding.tvDone.setCanClickable(false)
            }
        }
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    override fun initView() {

    }

    override fun isRegisterEventBus(): Boolean = true
    override fun onBackPressed() {
        // 禁用返回键
    }

}

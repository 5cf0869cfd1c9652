/*
 * Settings screen for a remote linker device, built on a shared base settings activity. It shows
 * different sections depending on whether the current device is shared, keeps a per-device offline
 * switch in the data store, and opens sub-screens for sharing, Wi-Fi reset, firmware, record
 * download and SpO2/PR reminders. A delete result from the view model may send a socket control
 * order and start a countdown; when the countdown ends, or a matching unbind event arrives over
 * EventBus, a success toast is shown. EventBus registration in onCreate is paired with
 * unregistration in onDestroy, where the countdown is also cancelled, and reminder events refresh
 * the threshold labels.
 */
package com.evvelor.jalrelia.settings

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.device.isRemoteSharedDevice
import com.evvelor.baselib.events.EventBusUtils
import com.evvelor.baselib.events.EventMessage
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.countDownCoroutines
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.remotelinkerlib.activity.DownloadRecordsTipActivity
import com.evvelor.remotelinkerlib.activity.PRReminderActivity
import com.evvelor.remotelinkerlib.activity.SPO2ReminderActivity
import com.evvelor.remotelinkerlib.activity.ShareRemoteDeviceActivity
import com.evvelor.remotelinkerlib.activity.UpdateFirmwareActivity
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveEvent
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.observeOwner
import com.evvelor.jalrelia.home.viewmodel.RemoteMainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.RemoteLinkSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteLinkSettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    /**
     * With isOpen true, a new countdown is launched in lifecycleScope and stored in
     * checkDeleteLinkDis, so it is tied to this activity's lifecycle; with false, the stored job
     * is cancelled, and a null field makes this a no-op.
     */
    private fun setCheckDeleteDisSwitch(isOpen: Boolean = true) {
        if (isOpen) {
            checkDeleteLinkDis = countDownCoroutines(10, lifecycleScope, {}, onStart = {}, onFinish = {
                //delete 状态下，10秒内没有收到socket发送过来的断开连接事件，则按照成功删除处理。
                showToast(com.evvelor.common.R.string.successfully_delete_link)
            })
        } else {
            checkDeleteLinkDis?.cancel()
        }
    }

    override fun injectDeviceSettingVM() {
        // initData casts viewModel to RemoteLinkSettingViewModel, so the type injected here must
        // stay the same as that cast.
        injectShareViewModel(RemoteLinkSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before any event can arrive, lets both onEventBus subscribers receive
        // messages; onDestroy undoes it.
        EventBusUtils.register(this)
    }

    override fun getDeviceSelfLayout(): View {
        return binding.remote.root
    }

    override fun childInitView() {
        super.childInitView()
        // Threshold labels are filled from CacheObject when the view is built, and later again by
        // the 7003 to 7005 events.
        resetSpo2AndPRValue()
        appShareVM.curDevice.value?.let {
            binding.remote.run {
                // The saved state is applied before setSwitchChangedListener attaches the
                // listener, so restoring it neither opens the hint dialog nor writes back. If
                // there is no current device, neither the state nor the listener is set.
                setOfflineSwitch.isChecked = dataStoreUtils.getData(AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(it, true), AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue) as Boolean
                setSwitchChangedListener()
            }
        }
    }

    override fun subUI() {
        super.subUI()
        appShareVM.curDevice.observe(this) {
            it?.let {
                showAccountStatus(it)
            }
        }

        // Each observer pairs its new value with the other LiveData's current value, so
        // resetBleConnectStateForRemote always gets both flags; a null value counts as false.
        if (homeVM is RemoteMainViewModel) {
            (homeVM as RemoteMainViewModel).bleConnect.observe(this) {
                LogUtils.d("RemoteMainViewModel).bleConnect.observe")
                appShareVM.resetBleConnectStateForRemote(it == true, (homeVM as RemoteMainViewModel).wifiConnect.value == true)
            }
            (homeVM as RemoteMainViewModel).wifiConnect.observe(this) {
                LogUtils.d("RemoteMainViewModel).bleConnect.observe")
                appShareVM.resetBleConnectStateForRemote((homeVM as RemoteMainViewModel).bleConnect.value == true, it == true)
            }
        }
    }

    override fun initData() {
        super.initData()
        (viewModel as RemoteLinkSettingViewModel).deleteShareBean.observeOwner(this) {
            // Only an explicit true acts; false or null results are ignored.
            if (it == true) {
                showToast(com.evvelor.common.R.string.successfully_deleted_shared_link)
                appShareVM.curDevice.value?.let { deviceInfo ->
                    viewModel.localDeleteDeviceAndChangeCurDevice(appShareVM, deviceInfo) {
                        finish()
                    }
                }
            }
        }
        (viewModel as RemoteLinkSettingViewModel).deleteLinkerBean.observeOwner(this) {
            if (it == true) {
                // When the linker reports network connectivity, the delete order is sent over the
                // socket, and a loading view plus the countdown wait for the unbind event.
                // Otherwise success is shown at once. In both cases the local record is deleted.
                if ((homeVM as RemoteMainViewModel).socketConn.socketManager?.isLinkerNetConnected == true) {
                    LogUtils.i("检测到link已经连接网络，可以直接发送删除指令")
                    showLoadingView(true)
                    setCheckDeleteDisSwitch(true)
                    (homeVM as RemoteMainViewModel).socketConn.socketManager?.sendControlOrder(3)
                } else {
                    showToast(com.evvelor.common.R.string.successfully_delete_link)
                }

                appShareVM.curDevice.value?.let { deviceInfo ->
                    viewModel.localDeleteDeviceAndChangeCurDevice(appShareVM, deviceInfo) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Holds the running delete countdown so setCheckDeleteDisSwitch(false) can cancel it.
     */
    private var checkDeleteLinkDis: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending delete countdown so its toast cannot fire after the screen is gone.
        setCheckDeleteDisSwitch(false)
        EventBusUtils.unregister(this)
    }

    private fun showAccountStatus(deviceInfo: DeviceInfo) {
        // Comparing with true turns a null result into false, so such a device is shown as the
        // main account.
        val isShareDevice = deviceInfo.isRemoteSharedDevice() == true
        binding.remote.llSharedByContainer.isVisible = isShareDevice
        // 主账号：显示分享框 + 下载记录
        binding.remote.llMainUserContainer.isVisible = !isShareDevice
        binding.remote.rlDownloadRecords.isVisible = !isShareDevice

        // 共享账号：显示分享者账号
        if (isShareDevice) {
            binding.remote.tvSharedByName.text = deviceInfo.shareFromUserName
        }
    }

    private fun setSwitchChangedListener() {
        binding.remote.setOfflineSwitch.setOnCheckedChangeListener { _, isChecked ->
            appShareVM.curDevice.value?.let {
                // The hint dialog is shown, and the new value is written under the per-device key.
                // With no current device, the change is not saved.
                O2DeviceSettingTool.settingHintDialog(this, isChecked, AppSettingReminderDSKey._OFFLINE_SWITCHDSKey)
                dataStoreUtils.putData(AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(it, true), isChecked)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        binding.remote.rlShareRemoteDevice.singleClick {
            navigate(ShareRemoteDeviceActivity::class.java)
        }
        binding.remote.rlResetLinkerWifi.singleClick {
            actionStartByIsReset(this, WifiListSelectActivity::class.java, true)
        }
        binding.remote.rlUpdateLinker.singleClick {
            navigate(UpdateFirmwareActivity::class.java)
        }
        binding.remote.rlDownloadRecords.singleClick {
            navigate(DownloadRecordsTipActivity::class.java)
        }
        binding.remote.rlSpo2Reminder.singleClick {
            navigate(SPO2ReminderActivity::class.java)
        }
        binding.remote.rlPrReminder.singleClick {
            navigate(PRReminderActivity::class.java)
        }
    }

    override fun setDeviceConnectChangeObserve() {
    }

    private fun resetSpo2AndPRValue() {
        // 血氧提醒状态
        if (CacheObject.getIsOpenBloodOxyReminder()) {
            val value = CacheObject.getBloodOxyReminder()
            // For example, a cached 95 shows "95%", and 0 or a negative value shows "--".
            binding.remote.tvSpo2Threshold.text = if (value > 0) "$value%" else "--"
        } else {
            binding.remote.tvSpo2Threshold.text = getString(com.evvelor.common.R.string.off)
        }

        // 脉率提醒状态
        if (CacheObject.getIsOpenHRReminder()) {
            val low = CacheObject.getHRReminderLowThreshold()
            val high = CacheObject.getHRReminderHeighThreshold()
            val lowText = if (low > 0) low.toString() else "--"
            val highText = if (high > 0) high.toString() else "--"
            // For example, low 50 and high 120 give "50,120"; a low of 0 gives "--,120".
            binding.remote.tvPrThreshold.text = "$lowText,$highText"
        } else {
            binding.remote.tvPrThreshold.text = getString(com.evvelor.common.R.string.off)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(msg: EventMessage<String>) {
        // Codes 7003, 7004 and 7005 all re-read the reminder values from CacheObject; any other
        // code is ignored.
        when (msg.code) {
            7003 -> {
                resetSpo2AndPRValue()
            }
            7004 -> {
                resetSpo2AndPRValue()
            }
            7005 -> {
                resetSpo2AndPRValue()
            }
            else -> {}
        }
    }

    // link 通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(remoteLinkerWaveEvent: RemoteLinkerWaveEvent) {
        when (remoteLinkerWaveEvent.type) {
            RemoteLinkerWaveEvent.TYPE.TYPE_SOCKET_ACCEPT_UNBIND -> {
                // The loading view from the delete path is hidden on any unbind event, even if it
                // is for another device.
                showLoadingView(false)
                var channel = remoteLinkerWaveEvent.map?.get("channel") as String
                LogUtils.i("channel->$channel" + "curSn = ${appShareVM.curDevice.value?.deviceSn}")
                // The toast is shown only when the event's channel equals the current device's
                // serial.
                if (appShareVM.curDevice.value?.deviceSn == channel) {
                    showToast(com.evvelor.common.R.string.successfully_delete_link)
                }
            }
            else -> {

            }
        }
    }

}

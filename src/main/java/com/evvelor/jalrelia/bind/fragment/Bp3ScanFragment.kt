/*
 * Runs the BP3 bind sequence as chained event-bus handlers: each device reply sends the next
 * command, from time-set through state switch, config, info and file list to a user-list checksum.
 * The view model keeps the config and info replies between steps, and its checksum callback
 * chooses between adding the device, deleting the device file or writing the user. Handlers skip
 * events from other devices. Command errors (bar one tolerated pair), a failed user write or a
 * missing target reset the connection, rescan and navigate back.
 */
package com.evvelor.jalrelia.bind.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import coil.load

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.BluetoothController
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.viewmodel.BpScanViewModel
import com.evvelor.jalrelia.databinding.FragmentBpScanBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Scanning and binding flow for BP3 devices.
 */
@SuppressLint("CheckResult")
class Bp3ScanFragment : BaseParingBindFragment<FragmentBpScanBinding,
        BpScanViewModel>()  {

    private var animator: ValueAnimator? = null

    override fun getLayoutId(): Int = R.layout.fragment_bp_scan

    override fun createViewModel(): BpScanViewModel {
        return BpScanViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // Clearing both stored replies keeps toBindBp3 a no-op until this attempt's own info reply
        // arrives.
        viewModel.infoEvent = null
        viewModel.configEvent = null
        initLiveEvent()
    }

    override fun initView(context: Context) {
        binding.gifBpDeviceImage.let{
            val data = com.jalrelia.device.R.mipmap.pic_bp3_conn
            it.load(data)
            it.visibility = View.VISIBLE
        }
        binding.tvBpBindTips.text = getString(com.evvelor.common.R.string.bp3_bind_tip)
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding? {
        return binding.toolbar
    }

    /**
     * Each handler observes with the fragment itself as lifecycle owner, so delivery follows the
     * fragment's lifecycle rather than its view's.
     */
    private fun initLiveEvent() {
        // bp3 set utc time
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.utc.time").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("bp3 EventBp3SetUtcTime")
            if (viewModel.configEvent != null) {
                // A stored config means this attempt already passed the config step; this is only
                // logged and the chain carries on.
                LogUtils.e("bp3 configEvent != null, 重复.BP3 有自动断开现象")
            }
            LpBleUtil.bp2SwitchState(model, 3)
        }

        // bp3 switch state
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.switch.state").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("Bp3 EventBp3SwitchState")
            LpBleUtil.getConfig(model)
        }

        // bp3 get config
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.config").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            viewModel.configEvent = event
            LogUtils.d("bp3 EventBp3GetConfig")
            LpBleUtil.getInfo(model)
        }

        // bp3 get info
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.info").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("bp3 EventBp3GetInfo")
            // toBindBp3 later passes this stored info to addBpwDevice.
            viewModel.infoEvent = event
            LpBleUtil.getFileList(model, 6)
        }

        // bp3 file list
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.file.list").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("Bp3 EventBp3FileList ${event.data as Bp2BleFile}")
            // The view model only takes in the file here; the branching decision is made in the
            // checksum handler below.
            viewModel.onReceiveBp2BleUser(event.data as Bp2BleFile, requireContext())
        }

        // bp3 file list crc
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.fileList.crc").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("bp3 EventBp3GetFileListCrc")
            // Callback code 0 adds the device at once, 1 deletes the device file (whose reply then
            // leads to writeUser), 2 writes the user directly; other codes do nothing.
            viewModel.onReceiveUserListCrc(model, 6, event.data as FileListCrc, requireContext()) {
                if (it == 0) {
                    toBindBp3()
                } else if (it == 1) {
                    LpBleUtil.deleteFile(model)
                } else if (it == 2) {
                    viewModel.writeUser(requireContext())
                }
            }
        }

        //bp3 delete file
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.delete.file").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("Bp3 EventBp3DeleteFile ${event.data as Boolean}")
            val result = event.data as Boolean
            // A false result ends the chain here, with no failure handling.
            if (result) {
                lifecycleScope.launch {
                    viewModel.writeUser(requireContext())
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.write.file.complete").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("EventBp3WriteFileComplete")
            LogUtils.d("Bp3 写用户完成crc：${event.data as Int}")
            // A reported value of 0 counts as failure; any other value goes on to add the device.
            if (event.data as Int == 0) {
                onBp3BindFail(0)
            } else {
                toBindBp3()
            }
        }

        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.e("绑定中断 EventCmdResponseError $event")
            // bp3 setutctime 报错
            if (event.cmd == 51 && viewModel.model == 195) {
                return@observe
            }
            onBp3BindFail(0)
        }
    }

    /**
     * Resets the attempt and leaves the screen; a msgId of 0 skips the toast.
     */
    private fun onBp3BindFail(msgId: Int) {
        LogUtils.d("onBp3BindFail")
        if (msgId != 0) {
            ToastUtils.showShort(msgId)
        }
        viewModel.configEvent = null
        viewModel.deviceUserId = -1
        LpBleUtil.disconnect(model, false)
        showLoadingView(false)
        // The delays space out clearing the controller, rescanning from an emptied device list,
        // and navigating back.
        lifecycleScope.launch {
            BluetoothController.clear()
            delay(1000)
            homeViewModel._bluetoothList.value?.clear()
            activity?.let { homeViewModel.startBleScanning(it) }
            delay(500)
            back()
        }
    }

    /**
     * Adds the device from the stored info reply and the target in homeViewModel, then reports the
     * result to onBindFinish.
     */
    internal fun toBindBp3() {
        LogUtils.d("toBindBp3 ${viewModel.infoEvent == null}")
        // With no info reply yet, it returns without failing the attempt.
        val infoEvent = viewModel.infoEvent ?: return
        homeViewModel.toConnectBluetooth.value?.let { bluetooth ->
            activity?.let {
                viewModel.addBpwDevice(
                    it,
                    appShareVM,
                    bluetooth.name,
                    bluetooth.macAddr,
                    infoEvent
                ){
                    // This it is the argument of addBpwDevice's callback, not the activity bound
                    // by the enclosing let.
                    homeViewModel.onBindFinish(it)
                }
            }
        } ?: run {
            // This also runs when activity is null, because the nested let then yields null to the
            // elvis.
            LogUtils.e("error: toConnectBluetooth is null")
            onBp3BindFail(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(model:Int, deviceName:String) =
            Bp3ScanFragment().apply {
                setInArguments(model, deviceName)
            }
    }
}

/*
 * Shows a pairing guide for a blood pressure device and runs the Bluetooth bind handshake, with
 * both chosen by the numeric `model`. `initView` either loads a looping GIF or starts a
 * `ValueAnimator` that cycles through `guideImages`. `initialize` subscribes to one of three
 * `LiveEventBus` chains, and each reply posts the next `LpBleUtil` request: sync time, then
 * config, then info, then bind. For models 52 and 178 the chain goes on through real-time data, a
 * state switch, the file list, a CRC check and an optional delete and user write before
 * `toBindBpw`. `viewModel` keeps `configEvent` and `infoEvent` between these asynchronous steps.
 */
package com.evvelor.jalrelia.bind.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2DataEcgIng
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.BluetoothController
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.bind.viewmodel.BpScanViewModel
import com.evvelor.jalrelia.databinding.FragmentBpScanBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Bp2ScanFragment : BaseParingBindFragment<FragmentBpScanBinding, BpScanViewModel>() {

    /**
     * Only models 32, 52, 178 and 192 assign this list, and each does so right before
     * `startFrameAnimation`, which reads it both when it starts and on every tick.
     */
    private lateinit var guideImages: List<Int>
    /**
     * Holds the index last drawn, so the listener calls `setImageResource` only when the index
     * changes. It starts at 0 and is not reset when the animation repeats.
     */
    private var currentFrameIndex = 0
    /**
     * Stays null for models that use a GIF or no image. `onResume` restarts it and `onDestroyView`
     * cancels it.
     */
    private var animator: ValueAnimator? = null

    override fun createViewModel(): BpScanViewModel {
        return BpScanViewModel()
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.fragment_bp_scan
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // Model 32 and models 52/178 have their own event chains. Every other model, including 19,
        // 23, 31 and 192, uses the generic chain.
        when (model) {
            32 -> {
                initBpwEvent()
            }

            52, 178 -> {
                initBp2ProEvent()
            }

            else -> {
                initLiveEvent()
            }
        }
    }

    override fun initView(context: Context) {
        binding.gifBpDeviceImage.apply {
            // Models 19, 31 and 23 get a GIF through the Coil GIF loader, and 32, 52, 178 and 192
            // get the frame animation. Any other model shows the view with no image loaded.
            when (model) {
                19 -> {
                    CoilHelper.gifImageLoader()
                        .enqueue(
                            ImageRequest.Builder(this.context)
                                .data(com.jalrelia.device.R.drawable.drawable_gif_device_bp2_conn_n)
                                .target(this)
                                .build()
                        )

                }

                31 -> {
                    CoilHelper.gifImageLoader()
                        .enqueue(
                            ImageRequest.Builder(this.context)
                                .data(com.jalrelia.device.R.drawable.drawable_gif_device_bp2t_conn_n)
                                .target(this)
                                .build()
                        )
                }

                23 -> {
                    CoilHelper.gifImageLoader()
                        .enqueue(
                            ImageRequest.Builder(this.context)
                                .data(com.jalrelia.device.R.drawable.drawable_gif_device_bp2a_conn_n)
                                .target(this)
                                .build()
                        )
                }

                32 -> {
                    guideImages = listOf(
                        com.jalrelia.device.R.mipmap.bp2wifi_con_1,
                        com.jalrelia.device.R.mipmap.bp2wifi_con_2,
                        com.jalrelia.device.R.mipmap.bp2wifi_con_3
                    )
                    startFrameAnimation(this)
                }

                52, 178 -> {
                    guideImages = listOf(
                        com.jalrelia.device.R.mipmap.bp2wifi_con_1,
                        com.jalrelia.device.R.mipmap.bp2wifi_con_2,
                        com.jalrelia.device.R.mipmap.bp2wifi_con_3
                    )
                    startFrameAnimation(this)
                }

                192 -> {
                    guideImages = listOf(
                        com.jalrelia.device.R.mipmap.bp2_aura_con_1,
                        com.jalrelia.device.R.mipmap.bp2_aura_con_2,
                        com.jalrelia.device.R.mipmap.bp2_aura_con_3
                    )
                    startFrameAnimation(this)
                }
            }
            // Set after the branch, so the view is visible for every model, even one that matched
            // no case.
            visibility = View.VISIBLE
        }

        binding.apply {
            // The same touch-device tip is shared by all seven listed models. Any other model gets
            // an empty tip.
            tvBpBindTips.text = when (model) {
                19,
                31,
                23,
                32,
                52,
                178,
                192 -> getString(com.evvelor.common.R.string.bind_bp2_touch_device_tip)

                else -> ""
            }
        }
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    private fun startFrameAnimation(imageView: ImageView) {
        // `ofInt(0, size)` sweeps 0..size inclusive over one second. With 3 images the values run
        // 0..3, and 3 is coerced to index 2, so the last frame also covers the end of each cycle.
        animator = ValueAnimator.ofInt(0, guideImages.size).apply {
            duration = 1000
            // `INFINITE` with `RESTART` jumps back to 0 after each second, so the guide loops
            // until the animator is cancelled.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                val frameIndex = (animation.animatedValue as Int).coerceAtMost(guideImages.size - 1)
                // Many ticks carry the same integer value, so this check keeps the ImageView from
                // being set again for a frame it already shows.
                if (frameIndex != currentFrameIndex) {
                    currentFrameIndex = frameIndex
                    imageView.setImageResource(guideImages[currentFrameIndex])
                }
            }
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        // 确保动画继续运行
        animator?.let {
            // `start()` is called only on a stopped animator, so a cycle already in progress is
            // not restarted when the fragment resumes.
            if (!it.isRunning) {
                it.start()
            }
        }
    }

    private fun initLiveEvent() {
        // Generic chain: the sync-time reply asks for the config, the config reply asks for the
        // info, and the info reply saves the device.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.sync.time").observe(this) {
            LogUtils.d("EventBp2SyncTime success")
            // Only this first step checks that the event belongs to the current device. The later
            // steps act on any matching event.
            if (!homeViewModel.isCurrentDeviceEvent(it.model)) {
                return@observe
            }
            LpBleUtil.getConfig(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.get.config.result").observe(this) {
            LogUtils.d("EventBpGetConfigResult success")
            // The config is stored before `getInfo` is sent, so it is already on the view model
            // when the info reply arrives.
            viewModel.configEvent = it
            LpBleUtil.getInfo(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.info").observe(this) {
            LogUtils.d("EventBp2Info success")
            saveAndEnterDevice(it)
        }
    }

    private fun initBpwEvent() {
        // Same three steps under the bp2w keys. The chain ends in `toBindBpw`, which adds the
        // device through the view model, instead of `saveAndEnterDevice`.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2w.sync.time").observe(this) {
            if (!homeViewModel.isCurrentDeviceEvent(it.model)) {
                return@observe
            }
            LpBleUtil.getConfig(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2w.get.config").observe(this) {
            viewModel.configEvent = it
            LpBleUtil.getInfo(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2w.info").observe(this) {
            LogUtils.d("BpwScanFragment EventBp2wInfo success")
            toBindBpw(it)
        }
    }


    private fun initBp2ProEvent() {
        // Longest chain, used by models 52 and 178. Each observer below handles one reply and
        // posts the next request.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.sync.utc.time").observe(this) {
            if (!homeViewModel.isCurrentDeviceEvent(it.model)) {
                return@observe
            }
            LpBleUtil.getConfig(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.get.config").observe(this) {
            viewModel.configEvent = it
            LogUtils.d("bp2p EventLeBp2wGetConfig")
            LpBleUtil.getInfo(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.info").observe(this) {
            LogUtils.d("bp2p EventLeBp2wInfo $model")
            // Stored because `toBindBpw` is later called with `viewModel.infoEvent` from the CRC
            // result 0 and from the write-complete and write-error replies. If it is null, those
            // steps do nothing.
            viewModel.setInfoEvent(it)
            LpBleUtil.bp2GetRtData(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.rtData").observe(this) {
            val rtData = it.data as Bp2BleRtData
            LogUtils.d("bp2p EventLeBp2wRtData ${rtData.rtState.status}")
            // Status 3 goes straight to the file list of type 0x06. Status 6 checks the wave data
            // for lead-off. Any other status asks the device to switch to state 3, and the switch
            // reply then requests the file list.
            when (rtData.rtState.status) {
                3 -> {
                    LpBleUtil.getFileList(model, 0x06)
                }

                6 -> {
                    // 查看是否脱落
                    val isLeadOff = Bp2DataEcgIng(rtData.rtWave.waveData).isLeadOff
                    if (isLeadOff) {
                        // Lead-off switches the device to state 3 like the default case. Lead
                        // attached disconnects with the timeout message instead, which ends the
                        // bind.
                        LpBleUtil.bp2SwitchState(model, 3)
                    } else {
                        activity?.let { act ->
                            homeViewModel.toDisconnectBle(
                                act,
                                model,
                                false,
                                com.evvelor.common.R.string.bluetooth_connect_timeout
                            )
                        }
                    }
                }

                else -> {
                    LpBleUtil.bp2SwitchState(model, 3)
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.switch.state").observe(this) {
            val result = it.data as Boolean
            // A false result sends no further request, so the chain stops here.
            if (result) {
                LpBleUtil.getFileList(model, 0x06)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.fileList").observe(this) {
            val result = it.data as Bp2BleFile
            LogUtils.d("bp2p EventLeBp2wFileList " + result)

            // The parsed `Bp2BleFile` and a context are handed to the view model. The fragment
            // itself posts nothing more in response to this event.
            viewModel.onReceiveBp2BleUser(result, requireContext())
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.read.file.error").observe(this) {
            // A file-read error aborts the bind through `onBp2ProBindFail`, which then rescans and
            // goes back.
            onBp2ProBindFail(com.evvelor.common.R.string.unable_bind_return_ready)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.get.fileList.crc").observe(this) {
            LogUtils.d("bp2p EventLeBp2wGetFileListCrc")
            val fileListCrc = it.data as FileListCrc
            viewModel.onReceiveUserListCrc(model, 0x06, fileListCrc, requireContext()) {
                // The view model's callback code picks the next step: 0 binds at once with the
                // stored info, 1 asks the user to confirm deleting records, and 2 writes the user.
                // Any other code does nothing.
                when (it) {
                    0 -> {
                        viewModel.infoEvent?.let { event -> toBindBpw(event) }
                    }

                    // 确认删除后再写入用户
                    1 -> {
                        // Confirm sends `deleteFile`, and its reply on the delete.file key writes
                        // the user. Cancel aborts with the "unable to bind" toast.
                        DialogUtils.showCustomizeConfirmHoriDialog(
                            requireContext(),
                            hint = com.evvelor.common.R.string.record_delete,
                            negBtnText = com.evvelor.common.R.string.cancel,
                            posBtnText = com.evvelor.common.R.string.confirm,
                            callback = {
                                LpBleUtil.deleteFile(model)
                            },
                            cancelCallback = {
                                onBp2ProBindFail(com.evvelor.common.R.string.unable_bind)
                            }
                        )
                    }

                    2 -> {
                        viewModel.writeUser(requireContext())
                    }
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.delete.file").observe(this) {
            // Only a successful delete goes on to write the user. A false result leaves the chain
            // waiting.
            if (it.data as Boolean) {
                lifecycleScope.launch {
                    viewModel.writeUser(requireContext())
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.write.file.complete").observe(this) {
            // Both the write-complete and write-error replies finish the bind in the same way,
            // using the info stored earlier.
            viewModel.infoEvent?.let { event -> toBindBpw(event) }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.write.file.error").observe(this) {
            viewModel.infoEvent?.let { event -> toBindBpw(event) }
        }
    }

    private fun onBp2ProBindFail(tipId: Int) {
        // The toast, disconnect and hiding of the loading view happen at once. The rescan and the
        // return run later in the coroutine below.
        ToastUtils.showShort(tipId)
        LpBleUtil.disconnect(model, false)
        showLoadingView(false)

        // 解绑，重新搜索
        lifecycleScope.launch {
            // Order matters here: the controller is cleared, then after 1 s the cached scan list
            // is emptied (skipped if its value is null) and scanning restarts, then 0.5 s later
            // the fragment goes back.
            BluetoothController.clear()
            delay(1000)
            homeViewModel._bluetoothList.value?.clear()
            activity?.let { act ->
                homeViewModel.startBleScanning(act)
            }
            delay(500)
            back()
        }
    }

    /**
     * 添加设备，完成后结束绑定
     */
    private fun toBindBpw(event: InterfaceEvent) {
        // Both the device chosen for connection and the host activity are needed. If either is
        // missing, the error is logged and no device is added.
        val device = homeViewModel.toConnectBluetooth.value
        val activity = this.activity
        if (device == null || activity == null) {
            LogUtils.e("error: toConnectBluetooth is null")
            return
        }

        viewModel.addBpwDevice(
            activity = activity,
            appShareViewModel = appShareVM,
            deviceName = device.name,
            mac = device.macAddr,
            event = event
        ) {
            // Runs as the completion callback of `addBpwDevice`, so `onBindFinish` happens only
            // after the device has been added.
            homeViewModel.onBindFinish(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats forever and its listener holds the ImageView, so it is cancelled
        // here together with the view.
        animator?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(model: Int, deviceName: String): Bp2ScanFragment {
            // `setInArguments` stores the model and device name. The model then selects the image,
            // the tip and the event chain.
            val fragment = Bp2ScanFragment()
            fragment.setInArguments(model, deviceName)
            return fragment
        }
    }
}

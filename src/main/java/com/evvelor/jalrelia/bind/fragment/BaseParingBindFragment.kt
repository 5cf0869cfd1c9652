/*
 * Base fragment for a step that pairs and binds a Bluetooth device. It reads a device model and
 * name from its arguments and sets the BLE pairing flag for that model. Subclasses supply the view
 * setup and the toolbar binding. Scan results from the event bus are handed, together with the
 * home view model's target Bluetooth, to the fragment's view model, whose callback starts the
 * connection. saveAndEnterDevice then stores the device info and finishes binding, or disconnects
 * and rescans on failure. setInArguments has to run before onCreate, because onCreate reads the
 * same keys.
 */
package com.evvelor.jalrelia.bind.fragment

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.bind.viewmodel.BindHomeViewModel
import com.evvelor.jalrelia.bind.viewmodel.ParingBindViewModel
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.launch

abstract class BaseParingBindFragment<B : ViewDataBinding, VM : ParingBindViewModel> : BaseBVMFragment<B, VM>() {

    override fun backPress(arg: Any?) {
    }

    /**
     * Zero means no model was passed; initialize treats it as invalid and skips all setup.
     */
    var model = 0
    val homeViewModel: BindHomeViewModel by activityViewModels()
    var deviceName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            model = getInt("device_model")
            deviceName = getString("device_name") ?: ""
        }
        // An empty name closes the fragment at once, and viewModel.model is then left unassigned.
        if (deviceName.isEmpty()) {
            showToast("error: deviceName is Empty!")
            back()
        } else {
            viewModel.model = model
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // This check repeats onCreate's because popBackStack only schedules the pop, so initialize
        // can still run with bad arguments.
        if (model == 0 || deviceName.isEmpty()) {
            LogUtils.e("error: $model, $deviceName")
            return
        }
        context?.let { ctx ->
            LpBleUtil.setNeedPair(DeviceTools.settingNeedPairing(model))
            initView(ctx)

            initBleEvent()

            setToolbarBinding()?.apply {
                initBindingToolbar(
                    this,
                    DeviceTools.getProductName(
                        ctx,
                        model
                    ),
                    { back() }
                )
            }
        }
    }

    abstract fun setToolbarBinding(): BaseLayoutSecondToolbarBinding?

    abstract fun initView(context: Context)

    fun setInArguments(model: Int, deviceName: String) {
        arguments = Bundle().apply {
            putInt("device_model", model)
            putString("device_name", deviceName)
        }
    }


    fun back() {
        try {
            // isAdded guards parentFragmentManager, which throws when the fragment is detached;
            // any other exception is only printed.
            if (isAdded)
                parentFragmentManager.popBackStack()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The pairing flag is reset even if the pop failed.
        LpBleUtil.setNeedPair(false)
    }

    private fun initBleEvent() {
        LiveEventBus.get<Any>("com.welsanex.ble.device.found.scanResult")
            .observe(this) { map ->
                LogUtils.d("EventDeviceFound_ScanRecord")
                // Scan records are ignored for models that need no pairing.
                if (!DeviceTools.settingNeedPairing(model)) {
                    return@observe
                }
                // Nothing happens until the activity-scoped home view model holds a target
                // Bluetooth; its name is passed along with the scan map.
                val bluetooth = homeViewModel.toConnectBluetooth.value as Bluetooth?
                bluetooth?.let {
                    LogUtils.d(it.toString())
                    activity?.let { act ->
                        viewModel.onReceivePairScanRecord(it.name, map as HashMap<String, Any?>) { bluetooth ->
                            LogUtils.d("去连接设备")
                            // The model used for connecting comes from the callback's device name,
                            // not from this fragment's model.
                            homeViewModel.toConnectDevice(act, Bluetooth.getDeviceModel(bluetooth.name), bluetooth, appShareVM)
                        }

                    }
                }
            }
    }

    fun saveAndEnterDevice(infoEvent: InterfaceEvent) {
        LogUtils.d("saveAndEnterDevice, model = $model ${infoEvent.model}")
        // WIFI
        if (BleControl.isBP2Wifi(infoEvent.model) || BleControl.isBp3(model)) {
            return
        }

        // An event for another model, for example 5 while this fragment holds 3, is ignored.
        if (model != infoEvent.model) {
            return
        }

        val bluetooth = homeViewModel.toConnectBluetooth.value as Bluetooth?
        bluetooth?.let {
            activity?.let { act ->
                lifecycleScope.launch {
                    viewModel.saveDeviceInfo(
                        act,
                        model,
                        it.name,
                        it.macAddr,
                        infoEvent,
                        LoginHelper.userId
                    ).collect {
                        // configEvent is cleared on every emission, whether it is a success or an
                        // error.
                        viewModel.configEvent = null

                        if (it is Response.Success) {
                            // save device info, set current device to db
                            appShareVM.updateDBCurrentDevice(it.data as DeviceInfo, true)
                            homeViewModel.onBindFinish(act)
                        }

                        if (it is Response.Error) {
                            // On error the connection is dropped and scanning restarts over
                            // sdkModels so the user can retry.
                            LpBleUtil.disconnect(model, false)
                            LpBleUtil.startScan(LpBleUtil.sdkModels)
                        }
                        // The loading view is hidden after each emission, whatever its result.
                        showLoadingView(false)
                    }
                }
            }

        }

    }

}

/*
 * Hosts the device-binding screen: reads the entry request code, registers for SDK Bluetooth state
 * callbacks, embeds the scanner fragment and starts scanning once Bluetooth permission is granted.
 * Event-bus messages feed filtered scan results into the view model, and activity results from
 * child screens are routed to view-model completion steps. Connection state reported through
 * onBleStateChanged sets the view model's connected flag, and that flag stops the scan list from
 * refreshing.
 */
package com.evvelor.jalrelia.bind.activity

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.fragment.BindScannerFragment
import com.evvelor.jalrelia.bind.viewmodel.BindHomeViewModel
import com.evvelor.jalrelia.databinding.ActivityNewHomeBinding
import com.jalrelia.db.room.DeviceInfo

class BindHomeActivity : BaseBVMActivity<ActivityNewHomeBinding, BindHomeViewModel>(),
    BleChangeObserver {
    lateinit var scannerFragment: BindScannerFragment

    override fun getLayoutId() = R.layout.activity_new_home
    override fun setStatusBarColor() = com.evvelor.baselib.R.color.new_status_bar
    override fun initialize(savedInstanceState: Bundle?) {
        intent?.apply {
            // When extras exist but lack the key, getInt returns 0, so -1 only marks an intent
            // without extras.
            viewModel.enterReqCode = getExtras()?.getInt("REQ_CODE") ?: -1
            LogUtils.d("enterReqCode = ${viewModel.enterReqCode}")
        }
        LpBleUtil.setInterfaces(LpBleUtil.sdkModels)
        lifecycle.addObserver(BIOL(this, LpBleUtil.sdkModels))
        initData()
        // Without permission no scan starts here; a later adapter-on event or a 10006 result
        // restarts it.
        if (PermissionXUtil.checkBlePermission(this)) {
            viewModel.startBleScanning(this)
        }
    }

    private fun initData() {
        // Each binding change copies the target device's model into the shared view model, or 0
        // when no target is set; onDestroy clears it to 0 again.
        viewModel.deviceBleBinding.observe(this) {
            appShareVM.isDeviceConnecting = viewModel.toConnectBluetooth.value?.model ?: (0)
        }
        initView()
        initLiveEvent()
        initClickListener()
    }


    override fun onDestroy() {
        super.onDestroy()
        appShareVM.isDeviceConnecting = 0
        PermissionXUtil.clear()
    }

    private fun initView() {
        val fm = supportFragmentManager
        // After recreation the fragment manager already holds the restored fragment, so reusing it
        // avoids adding a second copy.
        scannerFragment = fm.findFragmentById(R.id.linear_fragment) as? BindScannerFragment
            ?: BindScannerFragment()
        if (!fm.fragments.contains(scannerFragment)) {
            fm.beginTransaction()
                .add(R.id.linear_fragment, scannerFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun initClickListener() {
    }


    private fun initLiveEvent() {
        // Each found event rebuilds the whole list from the controller, keeping only models in the
        // app's supported set.
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this) {
            val list = BluetoothController.getDevices()
                ?.toList()
                ?.filter { bluetooth ->
                    DeviceTools.APP_SUPPORT_DEVICE_MODEL.contains(bluetooth.model)
                }

            LogUtils.d("刷新扫描到的设备：${list?.map { bluetooth -> bluetooth.device.name }}.")
            // Once a device is connected the displayed list stops changing.
            if (!viewModel.deviceBleConnected) {
                viewModel._bluetoothList.value = list?.toMutableList()
            }
        }

        // Every adapter event is logged as opened, but only a true value restarts scanning.
        LiveEventBus.get<Boolean>("BluetoothAdapterStateChanged").observe(this) {
            LogUtils.e("initBluetoothStateEvent,蓝牙已打开....")
            if (it) {
                viewModel.startBleScanning(this)
            }
        }
        // The toast appears for any error value.
        LiveEventBus.get<Int>("com.welsanex.ble.device.found.error").observe(this) {
            showToast(com.evvelor.common.R.string.please_restart_phone_ble)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("扫描回调码onActivityResult：$requestCode >>> $resultCode")
        // Cases 10002 and 10006 run whatever the result code is; the others need RESULT_OK.
        when (requestCode) {
            10001 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.onLoginResultCallback(this, requestCode, appShareVM)
                }
            }

            10002 -> {
                viewModel.onBindFinishWithSetting(this)
            }

            10003 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.onBindFinish(this)
                }
            }

            10004 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.onLoginResultCallback(this, requestCode, appShareVM)
                }
            }

            10005 ->{
                // A result without a DeviceInfo under "data" is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    data.getParcelableExtra<DeviceInfo>("data")?.let {
                        viewModel.saveAndEnterRemoteSharedDevice(this, it, appShareVM)
                    }
                }
            }
            10006 -> {
                viewModel.startBleScanning(this)
            }
        }
    }


    override fun onBleStateChanged(model: Int, state: Int) {
        LogUtils.d("onBleStateChanged model = $model, state = $state")
        // 注意判断连接的设备，如果不是当前需要连接的设备，就直接return
        viewModel.toConnectBluetooth.value?.run {
            LogUtils.d("toConnectBluetooth = $this")
            if (this.model != model) {
                return
            }
        }
        // State 1 counts as connected and clears the connecting flag; any other state marks
        // disconnected but leaves the connecting flag unchanged.
        if (state == 1) {
            viewModel._deviceBleConnecting.value = false
            viewModel.deviceBleConnected = true
        } else {
            viewModel.deviceBleConnected = false
        }
    }


    override fun onBackPressed() {
        LogUtils.d("onBackPressed")
        // Back works only when entered with code 10007, which first finishes binding; otherwise
        // the press is swallowed.
        if (viewModel.enterReqCode == 10007){
            viewModel.onBindFinish(this, false, true)
        }else{
            return
        }
        super.onBackPressed()
    }

    override fun createViewModel(): BindHomeViewModel = BindHomeViewModel()
    override fun setIsHomeActivity() = false
    override fun onlyLightAppTheme() = true
}

/*
 * A screen that scans for BLE sub-devices whose models come from the "device_model" int-array
 * extra, lists them, and on a tap connects to one and registers it as a sub-device of the current
 * main device. initialize checks its inputs, hands the models to LpBleUtil, then wires events, the
 * adapter and the observers, and starts scanning last. For a PC-300 main device, LiveEventBus
 * handlers chain requests (set time, then config, then info for ECG; ready, then info for glucose)
 * that end in saveAndEnterDevice. The ViewModel's onAddDeviceSuccess then stores the info in
 * appShareVM, keyed by the tapped device's model, and closes the screen.
 */
package com.evvelor.jalrelia.bind.activity

import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.adapter.BindScannerAdapter
import com.evvelor.jalrelia.bind.viewmodel.SubDeviceScanViewModel
import com.evvelor.jalrelia.databinding.ActivitySubDeviceScanBinding

class SubDeviceScanActivity :
    BaseBVMActivity<ActivitySubDeviceScanBinding, SubDeviceScanViewModel>(),
    BleChangeObserver {

    private lateinit var adapter: BindScannerAdapter
    /**
     * Model filter read by the found-device handler, the PC-300 chain selection and connect calls;
     * it stays empty until initialize copies the extra into it.
     */
    var scanModels = intArrayOf()

    override fun getLayoutId(): Int = R.layout.activity_sub_device_scan

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.new_status_bar
    }

    override fun createViewModel(): SubDeviceScanViewModel {
        return SubDeviceScanViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        val modelArray = intent?.getIntArrayExtra("device_model")
        // A missing extra, or no current main device, ends the screen before any observer is added
        // or scan is started.
        if (modelArray == null) {
            LogUtils.e("检查参数EXTRAS_DEVICE_MODEL")
            finish()
            return
        }
        val curDevice = appShareVM.curDevice.value  // 当前主设备
        if (curDevice == null) {
            LogUtils.e("检查appShareVM.curDevice.value")
            finish()
            return
        }
        scanModels = modelArray!!

        LpBleUtil.addSubInterfaces(scanModels)  // lp sdk 设置扫描设备model列表
        this.lifecycle.addObserver(BIOL(this, scanModels))  // 接收蓝牙连接状态通知
        BluetoothController.clear()

        binding.ivBack.singleClick {
            LpBleUtil.stopScan()
            finish()
        }
        // Order matters: initAdapter must run before subscribeUi because the list observer calls
        // setList on the lateinit adapter, and scanning starts only after the event handlers
        // exist.
        initEvent()
        initAdapter()
        subscribeUi()
        initData()
        viewModel.startBleScanning(this, scanModels)
    }

    /**
     * 初始化 LiveEventBus 监听事件
     */
    private fun initEvent() {
        // Each found event rebuilds the whole list from BluetoothController, keeping only devices
        // whose model is in scanModels; with scanModels [a, b], a device of model c is dropped.
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this) {
            viewModel._bluetoothList.value =
                BluetoothController.getDevices()?.filter { it.model in scanModels }?.toMutableList()
        }
    }

    /**
     * 初始化数据，根据当前主设备，配置副设备连接相关的事件
     */
    private fun initData() {
        if (appShareVM.curDevice.value?.deviceType == 68) {  // PC-300
            initPc300SubDeviceEvent()
        }
    }

    /**
     * 初始化蓝牙扫描设备列表 Adapter
     */
    private fun initAdapter() {
        // Seeds the LiveData with the controller's current devices so the adapter is built from
        // that same list.
        viewModel._bluetoothList.value = BluetoothController.getDevices()
        adapter = BindScannerAdapter(
            R.layout.item_select_device_layout,
            viewModel.bluetoothList.value, true
        )
        // position indexes the ViewModel's current list, which the observer keeps in step with the
        // adapter through setList.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.bluetoothList.value?.let {
                onClickDevice(it[position])
            }
        }
        binding.scannerRecycler.adapter = adapter
    }

    /**
     * 订阅 viewmodel 相关数据
     */
    private fun subscribeUi() {
        // 扫描到的设备列表
        viewModel.bluetoothList.observe(this) { list ->
            LogUtils.d("bluetoothList = ${list?.joinToString()}")
            adapter.setList(list)
        }

        // 副设备添加成功后，保存副设备信息，重置连接状态并关闭页面
        viewModel.onAddDeviceSuccess.observe(this) { info ->
            info?.let {
                // The map key comes from the tapped device, not from the info, so a success with
                // no tapped device neither saves nor closes.
                viewModel.toConnectBluetooth.value?.let {
                    appShareVM.addSubDeviceInfo(
                        mapOf(
                            Pair(
                                it.model, info
                            )
                        )
                    )
                    appShareVM.resetBleConnectStateForLp()
                    finish()
                }
            }
        }
    }

    /**
     * 点击指定蓝牙设备连接
     */
    private fun onClickDevice(b: Bluetooth) {
        LogUtils.d("click device = $b")
        // Set before connecting so onBleStateChanged and the success handler can match later
        // events to this device.
        viewModel._toConnectBluetooth.value = b
        viewModel.toConnectDevice(application, b, scanModels)
    }


    /**
     * PC300 绑定相关事件（心电、血糖）
     * 1. 心电：设置时间后获取配置，再获取设备信息
     * 2. 血糖：蓝牙连接完成后获取设备信息
     * 收到设备信息后保存副设备
     */
    private fun initPc300SubDeviceEvent() {
        // This chain is wired only when scanModels shares a model with subPc300EcgModels; if
        // scanModels overlaps both lists, both chains are wired.
        if (LpBleUtil.subPc300EcgModels.toSet()
                .intersect(scanModels.toSet()).isNotEmpty()
        ) {   //PC-300配对心电设备相关事件
            LogUtils.d("subPc300EcgModels")

            // 设置时间完成后，获取心电ER3配置
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er3.set.time")
                .observe(this) { event: InterfaceEvent ->
                    if (viewModel.isCurrentDeviceEvent(event.model)) {
                        // Only set-time events that isCurrentDeviceEvent accepts lead to a config
                        // request; the config and info handlers below do no such check.
                        LpBleUtil.getConfig(event.model)
                    }
                }
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er3.get.config").observe(this) { event: InterfaceEvent ->
                viewModel.configEvent = event
                LpBleUtil.getInfo(event.model)
            }
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er3.info").observe(this) { event: InterfaceEvent ->
                saveAndEnterDevice(event.model, event)
            }
        }
        if (LpBleUtil.subPc300GluModels.toSet()
                .intersect(scanModels.toSet()).isNotEmpty()
        ) {    //PC-300配对血糖设备相关事件
            LogUtils.d("subPc300GluModels")
            LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observe(this) {
                if (BleControl.isSubDeviceG427B(it)) {   // 蓝牙连接完成，请求设备信息
                    LpBleUtil.getInfo(it)
                }
            }
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.device.info").observe(this) { event: InterfaceEvent ->
                saveAndEnterDevice(event.model, event)
            }
        }
    }

    /**
     * 收到设备信息后，添加为当前主设备的副设备
     */
    private fun saveAndEnterDevice(model: Int, event: InterfaceEvent) {
        val curDevice = appShareVM.curDevice.value
        // If the main device has become null by the time the info arrives, nothing is saved and
        // only an error is logged.
        curDevice?.let {
            viewModel.addSubDevice(it, model, event)
        } ?: run {
            LogUtils.e("appShareVM.curDevice.value = null")
        }
    }

    /**
     * 待连接设备状态变为 1 时，取消连接中状态
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        LogUtils.d("onBleStateChanged model = $model, state = $state")
        // Events for a model other than the tapped device's are ignored; before any tap, events
        // for every model pass through.
        viewModel.toConnectBluetooth.value?.let {
            LogUtils.d("toConnectBluetooth = $it")
            if (it.model != model) return
        }
        // Only state 1 clears the connecting flag; any other state leaves it as it is.
        if (state == 1) {
            viewModel._deviceBleConnecting.value = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearData()
    }
}

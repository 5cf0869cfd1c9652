/*
 * Shows and edits the settings of a blood pressure device in the BP2 family over BLE, with rows
 * shown or hidden by device model. initialize calls LpBleUtil.getConfig for the model, then
 * observer() listens to a real-time channel chosen by model and to the settings view model's
 * configState, wifiConfig and (via the home view model) bp2Config. Each configState value is drawn
 * by refreshView, with the switch listeners detached meanwhile. rtObserver keeps the isMeasuring
 * flag, and checkMeasuring uses it to block every settings action during a measurement. onDestroy
 * removes rtObserver from the same channel, picked by the same model tests.
 */
package com.evvelor.jalrelia.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.bp.BpSettingValueConfig
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.bp.Bp2WifiSetupActivity
import com.evvelor.jalrelia.settings.bp.MeasureIntervalActivity
import com.evvelor.jalrelia.settings.bp.MeasureReminderActivity
import com.evvelor.jalrelia.settings.viewmodel.Bp2BleSettingsViewModel
import com.jalrelia.db.room.config.BpConfig
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class Bp2wSettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    /**
     * Registers Bp2BleSettingsViewModel under a fixed key; every cast of viewModel to
     * Bp2BleSettingsViewModel in this class assumes this type.
     */
    override fun injectDeviceSettingVM() {
        injectShareViewModel(
            Bp2BleSettingsViewModel::class.java,
            "tag_setting_view_model"
        )
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        LpBleUtil.getConfig(viewModel.model)
        observer()
    }

    private fun observer() {
        // The channel is picked by the same Bp3 / Bp2Pro / other tests as in onDestroy, so the
        // observer removed there is the one added here.
        if (BleControl.isBp3(viewModel.model)) {
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.rt.data").observe(this, rtObserver)
        } else if (BleControl.isBp2Pro(viewModel.model)){
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.rtData")
                .observe(this, rtObserver)
        } else {
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2w.rtData").observe(this, rtObserver)
        }

        // Device configs reach the settings view model through this path only when the home view
        // model is a Bp2MainViewModel; null configs are skipped.
        if (homeVM is Bp2MainViewModel) {
            val bp2Config = (homeVM as Bp2MainViewModel).bp2Config
            bp2Config.observe(this) {
                // 这里是bp2
                LogUtils.d("config = $it")
                it?.let {
                    (viewModel as Bp2BleSettingsViewModel).initConfigState(it)
                }
            }
        }

        val configState = (viewModel as Bp2BleSettingsViewModel).configState
        configState.observe(this) {
            LogUtils.d("获取配置信息成功 data = $it")
            // 根据设置状态 控制UI
            it?.let {
                binding.deviceBp2w.sbHeat.setOnCheckedChangeListener { _, _ -> }
                binding.deviceBp2w.x3MeasureModeBtn.setOnCheckedChangeListener { _, _ -> }
                refreshView(it)
                // The listeners are detached before refreshView and attached again after it, so
                // setting isChecked from a config does not send settings back to the device.
                setSwitchChangedListener()
            }
        }
        val wifiConfig = (viewModel as Bp2BleSettingsViewModel).wifiConfig
        wifiConfig.observe(this) {
            LogUtils.d("bp2w 设备当前WIFI配网状态 config = $it")
            // The update label needs both wifi.state and server.state equal to 2; any other pair,
            // such as wifi 2 and server 1, shows the plain WiFi settings label.
            if (it.wifi.state == 2 && it.server.state == 2) {
                binding.deviceBp2w.tvWifiSetting.text =
                    getText(com.evvelor.common.R.string.update_wifi_configuration)
            } else {
                binding.deviceBp2w.tvWifiSetting.text =
                    getText(com.evvelor.common.R.string.wifi_settings)
            }
        }
    }


    /**
     * RT事件监听
     * 根据实时状态更新测量中标记，用于锁定设置操作
     */
    private val rtObserver = Observer<InterfaceEvent> {
        // Events without Bp2BleRtData data leave isMeasuring as it was. For a Bp2BleRtData event,
        // the flag becomes true for any of the six listed status codes and false for every other
        // status.
        if (it.data is Bp2BleRtData) {
            (viewModel as Bp2BleSettingsViewModel).isMeasuring =
                (it.data as Bp2BleRtData).rtState.status == 0x04 ||
                        (it.data as Bp2BleRtData).rtState.status == 0x06 ||
                        (it.data as Bp2BleRtData).rtState.status == 0x15 ||
                        (it.data as Bp2BleRtData).rtState.status == 0x17 ||
                        (it.data as Bp2BleRtData).rtState.status == 0x0f ||
                        (it.data as Bp2BleRtData).rtState.status == 0x10

        }
        LogUtils.d("is measuring ${(viewModel as Bp2BleSettingsViewModel).isMeasuring}")

    }

    private val wifiRequestDataLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
            }
        }

    private val measureIntervalRequestDataLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    //取出bundle中的数据
                    val data = result.data?.getIntExtra("measure_interval", 0)
                    LogUtils.d("data=${data}")
                    data?.let {
                        (homeVM as Bp2MainViewModel).avgMeasureMode = data
                        // For 0 the home view model still stores 0, but setIntervalTimeUi returns
                        // early and the label is left unchanged.
                        setIntervalTimeUi(data)
                    }
                }
            }
        }

    override fun childInitView() {
        super.childInitView()
        // Model 195 hides both the heartbeat row and the WiFi row, 196 hides only the heartbeat
        // row, and all other models show both.
        if (viewModel.model == 195) {
            binding.deviceBp2w.clHeartbeat.visibility = View.GONE
            binding.deviceBp2w.rlWifiSetting.visibility = View.GONE
        } else if (viewModel.model == 196) {
            binding.deviceBp2w.clHeartbeat.visibility = View.GONE
            binding.deviceBp2w.rlWifiSetting.visibility = View.VISIBLE
        } else {
            binding.deviceBp2w.clHeartbeat.visibility = View.VISIBLE
            binding.deviceBp2w.rlWifiSetting.visibility = View.VISIBLE
        }

        // The reminder and language rows exist only for Bp3 models; the click handlers for them
        // are still registered for every model.
        binding.deviceBp2w.rlReminderSetting.visibility =
            if (BleControl.isBp3(viewModel.model)) View.VISIBLE else View.GONE
        binding.deviceBp2w.rlLanguageSetting.visibility =
            if (BleControl.isBp3(viewModel.model)) View.VISIBLE else View.GONE
    }

    override fun initClick() {
        super.initClick()
        binding.deviceBp2w.rlX3IntervalTime.singleClick {
            // Taps before any device config has arrived do nothing. With a config, the interval
            // screen opens only when switchActionByBle() passes and X3 mode is on (avgMeasureMode
            // > 0); otherwise the toast is shown.
            val value = (viewModel as Bp2BleSettingsViewModel).curBleBp2Config.value ?: return@singleClick
            if (switchActionByBle() && value.avgMeasureMode > 0) {
                // checkMeasuring shows its own toast, so the handler only has to return.
                if (checkMeasuring()) return@singleClick
                measureIntervalRequestDataLauncher.launch(
                    Intent(
                        this,
                        MeasureIntervalActivity::class.java
                    )
                )
            } else {
                val string = getString(com.evvelor.common.R.string.please_turn_on_x3_measurement)
                showToast(string)
            }
        }
        // Opens WiFi setup only when switchActionByBle() passes and no measurement is running.
        // Nothing is done with the result.
        binding.deviceBp2w.rlWifiSetting.singleClick {
            if(switchActionByBle()){
                if (checkMeasuring()) return@singleClick
                wifiRequestDataLauncher.launch(
                    Intent(this, Bp2WifiSetupActivity::class.java)
                )
            }
        }
        binding.deviceBp2w.rlReminderSetting.singleClick {
            if (switchActionByBle()) {
                if (checkMeasuring()) return@singleClick
                this.navigate(MeasureReminderActivity::class.java)
            }
        }
        binding.deviceBp2w.rlLanguageSetting.singleClick {
            if (switchActionByBle()){
                if (checkMeasuring()) return@singleClick
                (viewModel as Bp2BleSettingsViewModel).configState.value?.let {
                    this.showLanguage(BpSettingValueConfig.bp2LanguageConfig(this), it.language) {
                        (viewModel as Bp2BleSettingsViewModel).setLanguage(it)
                    }
                }
            }
        }
    }

    /**
     * 选择语言
     */
    private fun showLanguage(
        langList: List<Pair<Int, String>>,
        curLang: Int,
        onSelected: (lang: Int) -> Unit
    ) {
        // Names keep langList's order, so the picker's option1 index maps straight back to the
        // code at langList[option1].first.
        val list = langList.map { it.second }



        val pvOptions = OptionsPickerBuilder(this) { option1, _, _, _ ->
            onSelected.invoke(langList[option1].first)
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2.0f)
            .setSelectOptions(0)
            .build<String>()
        pvOptions.setPicker(list)
        // Finds the position of the current language code, so the picker opens on it instead of on
        // index 0 set by the builder.
        val curIndex = langList.map { it.first }.indexOf(curLang)
        pvOptions.setSelectOptions(curIndex)
        pvOptions.show()
    }

    private fun setSwitchChangedListener() {
        binding.deviceBp2w.x3MeasureModeBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            LogUtils.d("x3MeasureModeBtn, isChecked= ${isChecked}")
            // Toggles that happen before a device config exists send nothing to the device.
            if((viewModel as Bp2BleSettingsViewModel).curBleBp2Config.value==null) return@setOnCheckedChangeListener

            if (isChecked) {
                (viewModel as Bp2BleSettingsViewModel).position = 30
                (viewModel as Bp2BleSettingsViewModel).setMeasureInterval(1)
            } else {
                // Turning X3 off sends mode 0 and shows the off label; position keeps its last
                // value.
                binding.deviceBp2w.setTvIntervalTime.text =
                    getString(com.evvelor.common.R.string.off)
                (viewModel as Bp2BleSettingsViewModel).setMeasureInterval(0)
            }
        }

        // Yields true only when switchActionByBle() passes and no measurement runs. Because of &&,
        // checkMeasuring and its toast run only when the BLE test passes.
        binding.deviceBp2w.x3MeasureModeBtn.setClickAction {
            switchActionByBle() && !checkMeasuring()
        }
        // Every change of the heart sound switch is sent through setHeartbeatConfig; refreshView
        // sets isChecked only while this listener is detached.
        binding.deviceBp2w.sbHeat.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as Bp2BleSettingsViewModel).setHeartbeatConfig(isChecked)
        }

        binding.deviceBp2w.sbHeat.setClickAction {
            switchActionByBle() && !checkMeasuring()
        }
    }

    override fun initData() {
        super.initData()
    }

    private fun refreshView(config: BpConfig) {
        /*
            avgmode为0：开关为关闭状态
            avgmode为1/2/3/4：开关开启，间隔时间分别为30/60/90/120
         */
        LogUtils.d("avgMeasureMode = ${config.avgMeasureMode}")
        binding.deviceBp2w.sbHeat.isChecked = config.heartSoundSwitch
        // Mode 0 unchecks the X3 switch, and any nonzero mode checks it.
        binding.deviceBp2w.x3MeasureModeBtn.isChecked = config.avgMeasureMode != 0
        binding.deviceBp2w.setTvIntervalTime.let { tv ->
            val intervalList = resources.getStringArray(com.evvelor.common.R.array.bpw_interval_values)
            // The label array and the 30/60/90/120 table are both indexed by mode minus one. For
            // mode 3 this gives intervalList[2] and position 90.
            if(config.avgMeasureMode > 0){
                tv.text = intervalList[config.avgMeasureMode-1]
                tv.visibility = View.VISIBLE
                // 设置给协议；30/60/90/120
                val value = mutableListOf(30, 60, 90, 120)[config.avgMeasureMode-1]
                (viewModel as Bp2BleSettingsViewModel).position = value
            }
        }
        // Looks the language label up by code; a code with no match shows the English label.
        binding.deviceBp2w.tvLanguage.text = BpSettingValueConfig.bp2LanguageConfig(this).find { it.first == config.language }?.second ?: getString(com.evvelor.common.R.string.english)
        setIntervalTimeUi(config.avgMeasureMode)
    }


    private fun setIntervalTimeUi(avgMeasureMode: Int) {
        // index为0的时候是未开启。
        if (avgMeasureMode < 1) return
        binding.deviceBp2w.setTvIntervalTime.text =
            resources.getStringArray(com.evvelor.common.R.array.bpw_interval_values)[avgMeasureMode-1]
        binding.deviceBp2w.setTvIntervalTime.visibility = View.VISIBLE

        // Mode 4 picks index 3, so position becomes 120.
        val value = mutableListOf(30, 60, 90, 120)[avgMeasureMode-1]
        (viewModel as Bp2BleSettingsViewModel).position = value
    }


    override fun getDeviceSelfLayout(): View = binding.deviceBp2w.root

    /**
     * Shows the measuring toast as a side effect and returns the flag, so callers can return at
     * once when it is true.
     */
    fun checkMeasuring(): Boolean {
        if ((viewModel as Bp2BleSettingsViewModel).isMeasuring) {
            showToast(com.evvelor.common.R.string.unable_setting_with_measuring)
        }
        return (viewModel as Bp2BleSettingsViewModel).isMeasuring
    }


    override fun onDestroy() {
        // The branches match observer(), so rtObserver is removed from the channel it was added to
        // before super.onDestroy runs.
        if (BleControl.isBp3(viewModel.model)) {
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.rt.data").removeObserver(rtObserver)
        } else if (BleControl.isBp2Pro(viewModel.model)){
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.rtData")
                .removeObserver(rtObserver)
        } else  {
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2w.rtData").removeObserver(rtObserver)
        }
        super.onDestroy()
    }
}

/*
 * Runs a live pulse-oximeter dashboard for the connected model. On setup it shows the guide
 * layout, sets the guide image and pulse-rate view type for that model, and starts the timer. Each
 * real-time packet pushes wave samples into OxyDataController, reports battery, stores SpO2 and PR
 * in OxySmartRtData, and refreshes the value texts. The two InTask overrides drain that controller
 * five samples at a time into the view model's waveform and progress bar. Connection changes and
 * lead state decide which views are visible and when trace data is added or cancelled.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.data.O2RtDataUM
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.measure.oxy.widget.PrView
import com.evvelor.jalrelia.dashboard.base.BaseSpo2DashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.OxyFitDashboardViewModel
import com.evvelor.jalrelia.databinding.BloodOxygenDashFragmentBinding
import com.evvelor.jalrelia.home.viewmodel.O2MainViewModel
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper

/**
 * Dashboard fragment whose view model is built from the model held by appShareVM when the fragment
 * creates it.
 */
class OxyFitDashFragment : BaseSpo2DashboardFragment<OxyFitDashboardViewModel>() {
    /**
     * Uses Kotlin's `as`, so it throws ClassCastException if the base binding is not a
     * BloodOxygenDashFragmentBinding.
     */
    private val vBinding: BloodOxygenDashFragmentBinding
        get() = binding as BloodOxygenDashFragmentBinding

    override fun createViewModel(): OxyFitDashboardViewModel {
        return OxyFitDashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        this.injectShareViewModel(O2MainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.blood_oxygen_dash_fragment
    }

    override fun setLogoView(): ImageView {
        return vBinding.beLogo
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return vBinding.deviceManager
    }

    // Draw faster when more wave data is buffered
    override fun changeWavePeriodInTask(): Long {
        // Steps down by buffer size. For example, 250 buffered samples passes the >200 test and
        // gives 35 ms. Exactly 150 fails every test and falls to 45 ms.
        val size = OxyDataController.dataRec.size
        return if (size > 300) 30L else if (size > 200) 35L else if (size > 150) 40L else 45L
    }

    override fun feedWaveDataInTask() {
        // Returns early when draw yields null, so nothing is posted on that tick. Reading temp[4]
        // below requires at least five values.
        val temp: IntArray = OxyDataController.draw(5) ?: return
        LogUtils.d("temp = " + temp.joinToString(" "))
        viewModel.waveDataSrc.postValue(
            OxyDataController.feed(
                viewModel.waveDataSrc.value,
                temp
            )
        )
        // The bar value is 200 minus the fifth sample, so a sample of 120 gives progress 80.
        viewModel.pbSpoValue.postValue(200 - temp[4])
    }


    /**
     * Set to true on connect so that the first valid reading calls addTraceData once. It is
     * cleared on that reading or on disconnect.
     */
    private var recordState = false
    /**
     * Set when a packet reports leadState 0. The next lead-on packet clears it after emptying the
     * wave buffer.
     */
    private var hasFingerOut = false

    /**
     * Matches the slowest period that changeWavePeriodInTask returns.
     */
    override fun initPeriod(): Long {
        return 45L
    }

    override fun initSampleRate(): Int {
        return 125
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
    }

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        vBinding.oxyMotionView.visibility = View.GONE
        vBinding.oxyDashboardMotion.visibility = View.GONE
        vBinding.oxyDashboardGuideLayout.visibility = View.VISIBLE
        vBinding.oxyDashboardRtDataLl.visibility = View.GONE
        vBinding.oxyDashboardGuideImage.setImageResource(
            (homeVM as O2MainViewModel).getSpo2GuideImage(
                appShareVM.curModel
            )
        )
        // Child is checked before baby, so a model that matches both gets the CHILD type.
        if (BleControl.isChildOxy(appShareVM.curModel)) {
            vBinding.oxyPrView.setType(PrView.TYPE.CHILD)
        } else if (BleControl.isBabyOxy(appShareVM.curModel)) {
            vBinding.oxyPrView.setType(PrView.TYPE.BABY)
        } else {
            vBinding.oxyPrView.setType(PrView.TYPE.ADULT)
        }
        // Paired with stopTimer in onDestroy.
        startTimer()
    }

    override fun setOxyViewYAxis(cur: OxyYAxisValue) {
        vBinding.oxySpo2View.refreshYAxis(cur)
    }

    override fun subUI() {
        super.subUI()
    }

    override fun initClick(activity: FragmentActivity) {
        super.initClick(activity)

    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        // A model missing from the map counts as disconnected.
        val isConnected = connectMap[viewModel.model] ?: false
        if (isConnected) {
            // While the finger is out, the views keep the hidden state that refreshRtUI left them
            // in.
            if (!hasFingerOut) {
                vBinding.pbSpo2Values.progress = 0
                vBinding.pbSpo2Values.visibility = View.VISIBLE
                vBinding.oxyViewContainer.visibility = View.VISIBLE
            }
        } else {
            vBinding.tvSpo2Value.text = "--"
            vBinding.tvPrValue.text = "--"
            vBinding.tvPiValue.text = "--"

            vBinding.pbSpo2Values.progress = 0
            vBinding.pbSpo2Values.visibility = View.INVISIBLE
            vBinding.oxyViewContainer.visibility = View.INVISIBLE
        }
        // Connecting empties the wave buffer and arms recordState. Disconnecting resets the shared
        // trace state instead.
        if (isConnected) {
            recordState = true
            OxyDataController.clear()
        } else {
            recordState = false
            OxySmartRtData.clearTrace()
            BloodOxyDataHelper.cancelTraceData()
        }
        waveViewInvalidate()
    }

    /**
     * Set by the first valid reading. It gates the completion dialog so that the dialog appears at
     * most once per recording.
     */
    private var isRecording = false
    override fun refreshRtUI(activity: FragmentActivity, data: Any, brancode: String) {
        if (data is O2RtDataUM) {
            run {
                val um = data
                (homeVM as O2MainViewModel).batteryInfoChanged(BatteryInfo(um.battery.toInt(), um.batteryState.toInt()))
                // Wave samples are queued whatever the lead state is.
                OxyDataController.receive(um.waveData)
                if (um.leadState == 0) {
                    OxySmartRtData.spo2Value = 0
                    OxySmartRtData.prValue = 0
                    hasFingerOut = true
                }else{
                    // A packet counts as invalid if either SpO2 or PR falls in its InvalidValue
                    // set.
                    if (InvalidValue.SPO2.contains(um.spo2.toInt()) || InvalidValue.PR.contains(
                            um.pr.toInt()
                        )
                    ) {
                        if(viewModel.isSupportAppSpoAndPrPolice){
                            restoreInitial()
                        }
                        vBinding.tvSpo2Value.text = "--"
                        vBinding.tvPrValue.text = "--"
                    } else {
                        isRecording = true
                        // recordState is consumed here, so addTraceData runs once per connection.
                        if (recordState) {
                            recordState = false
                            BloodOxyDataHelper.addTraceData()
                        }
                        if(viewModel.isSupportAppSpoAndPrPolice){
                            spo2AndPrPolice(um,brancode);
                        }
                    }
                    // Drops samples buffered before the finger came back so that the waveform
                    // restarts fresh.
                    if (hasFingerOut) {
                        OxyDataController.clear()
                        hasFingerOut = false
                    }
                    // Stored even when the values are in the invalid sets.
                    OxySmartRtData.spo2Value = um.spo2.toByte()
                    OxySmartRtData.prValue = um.pr.toShort()
                }


                // Second pass that only updates the display, driven by the same lead state.
                if (um.leadState == 0) {
                    vBinding.tvSpo2Value.text = "--"
                    vBinding.tvPrValue.text = "--"
                    vBinding.tvPiValue.text = "--"
                    vBinding.oxyViewContainer.visibility = View.INVISIBLE
                    vBinding.pbSpo2Values.visibility = View.INVISIBLE
                } else {
                    vBinding.oxyViewContainer.visibility = View.VISIBLE
                    vBinding.pbSpo2Values.visibility = View.VISIBLE
                    vBinding.tvSpo2Value.text =
                        if (InvalidValue.SPO2.contains(um.spo2.toInt())) "--" else um.spo2.toString()
                    vBinding.tvSpo2Value.setSpo2Text(um.spo2,spoPolice2State)
                    vBinding.tvPrValue.setPrText(um.pr,mTYPE.ordinal,prPoliceState)
                    vBinding.tvPrValue.text =
                        if (InvalidValue.PR.contains(um.pr.toInt())) "--" else um.pr.toString()
                    // PI arrives in tenths, so a raw 25 is shown as "2.5".
                    vBinding.tvPiValue.text =
                        if (InvalidValue.PI.contains(um.pi.toInt())) "--" else (um.pi / 10.0).toString()
                }
            }
        } else if (data is Boolean) {
            // The Boolean's own value is not read. Any Boolean after a valid reading shows the
            // dialog and resets the flag.
            if (isRecording) {
                isRecording = false
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    activity,
                    0,
                    null,
                    com.evvelor.common.R.string.record_state_complete,
                    null,
                    0,
                    com.evvelor.common.R.string.ok,
                    {
                        // On OK, the dashboard returns to the guide layout and posts true on the
                        // "on_history_selected" bus channel.
                        vBinding.oxyDashboardGuideLayout.visibility = View.VISIBLE
                        vBinding.oxyDashboardRtDataLl.visibility = View.GONE
                        LiveEventBus.get<Boolean>("on_history_selected").post(true)
                    }, null, true
                )

            }
        }
    }
}

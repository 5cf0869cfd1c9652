/*
 * Shows live blood-oxygen readings on a dashboard. It picks a shared home view model by device
 * type and starts with the guide image shown and the real-time rows hidden. It then writes each
 * O2RtDataUM sample into the SpO2, pulse-rate and PI text. recordState is set on connect and
 * cleared by the first valid sample, which starts trace recording. The finger-out check raises an
 * audio alarm and a confirm dialog, silenced by confirming until lead state 1 re-arms it.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.data.O2RtDataUM
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.remotelinkerlib.view.AlarmTextView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseO2DashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.O2DashboardViewModel
import com.evvelor.jalrelia.home.viewmodel.BaseO2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.O2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.OxyIIMainViewModel
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper

class O2DashboardFragment : BaseO2DashboardFragment<O2DashboardViewModel>() {
    override fun createViewModel(): O2DashboardViewModel {
        LogUtils.d("appShareVM.curModel = ${appShareVM.curModel}")
        // The model passed here becomes viewModel.model, the key later read from the connection
        // map.
        return O2DashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        // With no current device, no home view model is injected at all.
        appShareVM.curDevice.value?.let {
            when (it.deviceType) {

                // device types 81 and 97 share the Oxy II home view model
                81, 97 -> {
                    // Both branches register under the same tag, so a lookup by that tag gets
                    // whichever type suits the device.
                    injectShareViewModel(OxyIIMainViewModel::class.java, "tag_home_view_model")
                }

                else -> {
                    injectShareViewModel(O2MainViewModel::class.java, "tag_home_view_model")
                }
            }
        }
    }


    override fun getLayoutId() = R.layout.blood_oxygen_dash_fragment

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager
    override fun setLogoView(): ImageView = binding.beLogo

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        // Fills the battery display before any real-time sample has arrived.
        setBatteryDataBeforeRtStarted()

        binding.oxyMotionView.visibility = View.VISIBLE
        binding.oxyDashboardMotion.visibility = View.VISIBLE
        binding.oxyDashboardGuideLayout.visibility = View.VISIBLE
        // The numeric readout and the progress view start hidden behind the guide layout.
        binding.oxyDashboardRtDataLl.visibility = View.GONE
        binding.clPb.visibility = View.GONE
        binding.oxyDashboardGuideImage.setImageResource((homeVM as BaseO2MainViewModel).getSpo2GuideImage(this@O2DashboardFragment.appShareVM.curModel))
        binding.piLayout.visibility = if (viewModel.piUiVisible()) View.VISIBLE else View.GONE
    }


    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        // A model missing from the map counts as disconnected.
        val isConnected = connectMap[viewModel.model] ?: false
        LogUtils.d("02 refreshBleStateChangeUI isConnected=$isConnected")
        if (isConnected) {
            OxyDataController.clear()
            // Arms recordState so that the next valid sample starts a trace.
            recordState = true
        } else {
            // On disconnect the trace is cleared and cancelled, and no new trace can start until
            // the next connect.
            OxySmartRtData.clearTrace()
            BloodOxyDataHelper.cancelTraceData()
            recordState = false
        }
    }

    /**
     * Data of any other type is ignored.
     */
    override fun refreshRtUI(activity: FragmentActivity, data: Any, brancode: String) {
        if (data is O2RtDataUM) {

            (homeVM as BaseO2MainViewModel).batteryInfoChanged(BatteryInfo(data.battery, data.batteryState))
            // Either SpO2 or pulse rate being invalid blanks all three readouts.
            if (data.spo2 in InvalidValue.SPO2 || data.pr in InvalidValue.PR) {
                if (viewModel.isSupportAppSpoAndPrPolice) {
                    restoreInitial()
                }

                binding.tvSpo2Value.text = "--"
                binding.tvPrValue.text = "--"
                binding.tvPiValue.text = "--"
            } else {
                // Only the first valid sample after a connect adds trace data. Invalid samples
                // leave recordState armed.
                if (recordState) {
                    recordState = false
                    BloodOxyDataHelper.addTraceData()
                }

                if (viewModel.isSupportAppSpoAndPrPolice) {
                    spo2AndPrPolice(data, brancode)
                }

            }


            // Samples are copied into the shared OxySmartRtData, with SpO2 narrowed to Byte and
            // pulse rate to Short.
            OxySmartRtData.spo2Value = data.spo2.toByte()
            OxySmartRtData.prValue = data.pr.toShort()
            OxySmartRtData.vectorValue = data.vector

            binding.tvSpo2Value.setSpo2Text(
                data.spo2, spoPolice2State
            )
            binding.tvPrValue.setPrText(
                data.pr, mTYPE.ordinal, prPoliceState
            )
            // PI arrives in tenths, so a raw 25 displays as "2.5".
            binding.tvPiValue.text = if (data.pi in InvalidValue.PI) "--" else (data.pi / 10.0).toString()

            val model = viewModel.model
            // The finger-out check runs only for models whose settings enable the reminder.
            if (O2DeviceSettingTool.hasFigureOutRemind(model)) {
                fingerOutPolice(data.leadState, requireActivity())
            }

        }
    }

    private fun fingerOutPolice(leadState: Int, context: FragmentActivity) {
        // While figureOutPolice is false, every sample judged as finger-out calls startAlarm
        // again.
        if (viewModel.isFingerOutReminder(leadState, appShareVM.curDevice.value)) {
            if (!figureOutPolice) {
                O2ReminderAudioTool.startAlarm(context, true)
                showFigureDialog()
            }

        }
        // Lead state 1 clears the flag, so a later finger-out alarms again even after the user
        // confirmed.
        if (leadState == 1) { // lead state 1 re-arms the finger-out alert
            figureOutPolice = false
        }
    }

    private var figureOutDialog: BasePopupView? = null
    /**
     * True after the user confirms the dialog. It suppresses further alarms until lead state 1 is
     * seen.
     */
    private var figureOutPolice = false
    /**
     * Set on connect and cleared on disconnect or by the first valid sample.
     */
    private var recordState = false

    private fun showFigureDialog() {
        activity?.let { act ->
            if (figureOutDialog?.isDismiss != false) {
                // Reached when no dialog exists or the previous one is dismissed, so at most one
                // is open at a time.
                figureOutDialog = DialogUtils.showCustomizeConfirmVerticalDialog(
                    act, com.evvelor.common.R.string.finger_out, null, com.evvelor.common.R.string.figure_out_hint, null,
                    confirmAction = {
                        figureOutPolice = true
                        O2ReminderAudioTool.stopAlarmVolume()
                        figureOutDialog = null
                    },
                    cancelable = true
                )
                // Confirming stops the alarm volume and drops the reference, letting the next
                // finger-out build a new dialog.
                figureOutDialog!!.show()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a still-open dialog so it does not outlive the view.
        figureOutDialog?.dismiss()
        figureOutDialog = null
    }

}

/*
 * Drives a blood-pressure dashboard from realtime BLE frames. The frames are observed in
 * initialize through viewModel.rtData. The status code in each frame selects which panel is
 * visible (ready, measuring or result error), or opens a result popup, and the last status is kept
 * in a field so repeated frames are skipped. Battery values arrive on a LiveEventBus key and are
 * passed to the shared home view model that createDeviceHomeVM injects. Connection changes either
 * request the battery or return the screen to the ready panel, and the current member's gender
 * with the model number picks the guide image.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.TmbBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.BpMeasureResultPopup
import com.evvelor.jalrelia.dashboard.viewmodel.BpmBleDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentBpmBleDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.Bp3CMainViewModel
import com.jalrelia.db.room.BpData

class Bp3CBleDashboardFragment : BaseDashboardFragment<FragmentBpmBleDashboardBinding, BpmBleDashboardViewModel>() {

    /**
     * Last status code handled by onReceiveRtData(RtData). It starts at 0, so a first frame with
     * status 0 is dropped by the repeat check.
     */
    private var status = 0

    override fun createViewModel(): BpmBleDashboardViewModel {
        // The model passed here becomes viewModel.model, which later picks the guide image, the
        // connect-map entry and the battery request.
        return BpmBleDashboardViewModel(appShareVM.curModel)
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): AppCompatImageView {
        return binding.beLogo
    }

    override fun getLayoutId() = R.layout.fragment_bpm_ble_dashboard

    override fun initView(activity: FragmentActivity) {

    }

    override fun initClick(activity: FragmentActivity) {
        binding.tvMoreNoteBp.singleClick {
            // With no device config the click does nothing.
            val deviceConfig = appShareVM.curDeviceConfig.value
            deviceConfig?.let {
                viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
            }

        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // The safe cast passes only RtData frames on, so other response types are ignored.
        viewModel.rtData.observe(viewLifecycleOwner) {
            (it as? TmbBleResponse.RtData)?.let {
                onReceiveRtData(it)
            }
        }

        appShareVM.curMember.observe(viewLifecycleOwner) {
            // A null member or gender becomes "", which takes the non-"2" branch.
            val sex = it?.gender ?: ""
            // pick the cuff guide image by device model and member gender
            when (viewModel.model) {
                188 -> {
                    if (sex == "2") {
                        binding.ivIntroReadyBp.setImageResource(R.drawable.bp2a_nexus_guide_bp_2)
                    } else {
                        binding.ivIntroReadyBp.setImageResource(R.drawable.bp2a_nexus_guide_bp_1)
                    }
                }
                189 -> {
                    binding.ivIntroReadyBp.setImageResource(R.drawable.bp4_flex_guide)
                }
                else -> {
                    if (sex == "2") {
                        binding.ivIntroReadyBp.setImageResource(R.drawable.bo2_guide_1)
                    } else {
                        binding.ivIntroReadyBp.setImageResource(R.drawable.bo2_guide_1)
                    }
                }
            }
        }

        // Observed with the fragment itself as owner, not viewLifecycleOwner. The value is read as
        // an Int and sent with 0 as BatteryInfo's second argument. The cast of homeVM relies on
        // createDeviceHomeVM having injected a Bp3CMainViewModel.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.get.battery").observe(this) {
            (homeVM as Bp3CMainViewModel).batteryInfoChanged(BatteryInfo(it.data as Int, 0))
        }
    }

    override fun createDeviceHomeVM() {
        injectShareViewModel(Bp3CMainViewModel::class.java, "tag_home_view_model")
    }

    private fun onReceiveRtData(data: TmbBleResponse.RtData) {
        // Repeats are dropped unless the status is 1 or the last status was 4. So 2,2 shows the
        // result popup once and 3,3 shows the error once, while each status-1 frame updates the
        // pressure and each waiting frame after a 4 updates the countdown.
        if (status == data.status && data.status != 1 && status != 4) return
        status = data.status
        LogUtils.d("data state =${status}")
        when (data.status) {
            0 -> {
                binding.clReadyBpContainer.visibility = View.VISIBLE
                binding.beRlBpMeasuring.visibility = View.GONE
                binding.beClBpResultError.visibility = View.GONE
                binding.llMeasuringX3.visibility = View.GONE
            }
            1 -> {
                data.measuring?.let {
                    it.apply {
                        // When avgCnt is 0, only the pressure is shown and the step row is hidden.
                        // Otherwise the row is shown and its marks follow avgCnt.
                        if (avgCnt == 0) {
                            binding.llMeasuringX3.visibility = View.GONE
                            onReceiveRtData(it.ps)
                        } else {
                            binding.llMeasuringX3.visibility = View.VISIBLE
                            onReceiveRtData(it.ps)
                            onBp3MeasuringX3(it)
                        }
                    }
                }
            }
            2 -> {
                data.result?.let {
                    onMeasureOver(it)
                }
            }
            3 -> {
                onMeasureFail(data.code)
            }
            4 -> {
                data.waiting?.let { rtWait ->
                    onReceiveRtData(0)
                    onBp3MeasuringX3Waiting(rtWait.avgCnt, rtWait)
                }
            }
        }
    }

    private fun onBp3MeasuringX3(rtIng: TmbBleResponse.RtIng) {
        // With 2, the first progress bar is filled. With 3, both bars are filled and the second
        // and third marks switch. Values not listed here leave the views unchanged.
        when (rtIng.avgCnt) {
            0 -> {
                binding.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                binding.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02g)
                binding.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03g)
                binding.bpwProgress01.progress = 0
                binding.bpwProgress02.progress = 0
            }
            2 -> {
                binding.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                binding.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02b)
                binding.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03g)
                binding.bpwProgress01.progress = 100
                binding.bpwProgress02.progress = 0
            }
            3 -> {
                binding.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                binding.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02b)
                binding.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03b)
                binding.bpwProgress01.progress = 100
                binding.bpwProgress02.progress = 100
            }
        }
    }

    private fun onBp3MeasuringX3Waiting(setup: Int, rtWait: TmbBleResponse.RtWait) {
        // The countdown turns into a percentage of 60 ticks. For example, avgWaitTick 31 gives 30
        // and then 30*100/60.0 = 50, tick 1 gives 100, and tick 61 gives 0.
        val timeCount = 61 - rtWait.avgWaitTick
        LogUtils.d("rtWait.avgWaitTick = ${rtWait.avgWaitTick},timeCount = $timeCount")
        // setup is the waiting frame's avgCnt. At 2 the first bar fills during the wait, and at 3
        // the first bar stays full while the second fills.
        when (setup) {
            2 -> {
                binding.bpwProgress01.progress = (timeCount * 100 / 60.0).toInt()
                binding.bpwProgress02.progress = 0
            }
            3 -> {
                binding.bpwProgress01.progress = 100
                binding.bpwProgress02.progress = (timeCount * 100 / 60.0).toInt()
            }
        }
    }


    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.tvMoreNoteBp.visibility = View.VISIBLE
        } else {
            binding.tvMoreNoteBp.visibility = View.GONE
        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // The base class updates the device-manager area first; the rest handles this dashboard's
        // panels.
        super.refreshDeviceManageUIByConnectState(connectMap)
        LogUtils.d("refreshBleStateChangeUI")
        // A model missing from the map reads as null, which is not true, so it is treated as
        // disconnected.
        if (connectMap[viewModel.model] == true) {
            // Requests a battery read only while the current model is connected.
            LpBleUtil.getBattery(viewModel.model)
        } else {
            binding.clReadyBpContainer.visibility = View.VISIBLE
            binding.beRlBpMeasuring.visibility = View.GONE
            binding.beClBpResultError.visibility = View.GONE
        }

    }

    /**
     * Overload for a pressure value. It shows the measuring panel and sets both the number text
     * and the bar from the same int.
     */
    private fun onReceiveRtData(data: Int) {
        binding.clReadyBpContainer.visibility = View.GONE
        binding.beClBpResultError.visibility = View.GONE
        binding.beRlBpMeasuring.visibility = View.VISIBLE
        binding.tvBpMeasuringBpValue.text = data.toString()
        binding.bpMeasuringValueBar.progress = data

    }

    private fun onMeasureOver(data: TmbBleResponse.RtResult) {
        // The popup cannot be closed by touching outside it. Only onClickDone returns the panels
        // to the ready state and hides the step row.
        val popup = XPopup.Builder(this.activity).dismissOnTouchOutside(false).asCustom(
            BpMeasureResultPopup(requireActivity(), BpData().also {
                // The popup receives only systolic, diastolic and pulse rate; the other BpData
                // fields are left at their defaults.
                it.sys = data.sys
                it.dia = data.dia
                it.pulseRate = data.pr
            }, "", object : BpMeasureResultPopup.BpSaveListener {
                override fun onClickDone(pop: BpMeasureResultPopup) {
                    binding.clReadyBpContainer.visibility = View.VISIBLE
                    binding.beClBpResultError.visibility = View.GONE
                    binding.beRlBpMeasuring.visibility = View.GONE
                    binding.llMeasuringX3.visibility = View.GONE
                    pop.dismiss()
                }

            }, false)
        )
        popup.show()
    }

    private fun onMeasureFail(code: Int) {
        binding.clReadyBpContainer.visibility = View.GONE
        binding.beRlBpMeasuring.visibility = View.GONE
        binding.beClBpResultError.visibility = View.VISIBLE

        // Maps the device code to a message, with any unlisted code using the result_error_37
        // text. For example, 0x1F picks result_error_31 and 0x20 falls back. Newlines are removed
        // so the message shows on one line.
        binding.tvBpResultErrorInfo.text = getString(
            when (code) {
                0x15 -> com.evvelor.common.R.string.tv_bp3c_result_error_21_msg
                0x16 -> com.evvelor.common.R.string.tv_bp3c_result_error_22_msg
                0x17 -> com.evvelor.common.R.string.tv_bp3c_result_error_23_msg
                0x18 -> com.evvelor.common.R.string.blood_pressure_nmeasurement_failed
                0x19 -> com.evvelor.common.R.string.tv_bp3c_result_error_25_msg
                0x1E -> com.evvelor.common.R.string.tv_bp3c_result_error_30_msg
                0x1F -> com.evvelor.common.R.string.tv_bp3c_result_error_31_msg
                0x23 -> com.evvelor.common.R.string.tv_bp3c_result_error_35_msg
                0x24 -> com.evvelor.common.R.string.tv_bp3c_result_error_36_msg
                else -> com.evvelor.common.R.string.tv_bp3c_result_error_37_msg
            }
        ).replace("\n", "")
        // The code is inserted as a decimal string, so 0x15 is shown as 21.
        binding.tvBpmResultErrorCode.text = String.format(getString(com.evvelor.common.R.string.error_code,  "${code}"))
        // Hides the step row so a failed three-reading run does not leave its progress visible.
        binding.llMeasuringX3.visibility = View.GONE
    }

}

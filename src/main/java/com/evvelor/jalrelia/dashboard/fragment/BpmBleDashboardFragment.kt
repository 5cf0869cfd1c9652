/*
 * Drives a blood pressure monitor dashboard that switches between three panels (ready, measuring
 * and error) in response to device responses observed from the dashboard view model. Live pressure
 * samples show the measuring panel. A finished record opens a result popup whose Done button
 * returns to the ready panel, and an error code shows the error panel with text chosen by that
 * code. When the current model is reported as not connected, the screen also falls back to the
 * ready panel. The member's gender, observed from the shared view model, picks the intro image on
 * the ready panel.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BpmBleResponse
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.BpMeasureResultPopup
import com.evvelor.jalrelia.dashboard.viewmodel.BpmBleDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentBpmBleDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.BpmBleMainViewModel
import com.jalrelia.db.room.BpData

/**
 * @Description 血压仪仪表盘
 */
class BpmBleDashboardFragment :
    BaseDashboardFragment<FragmentBpmBleDashboardBinding, BpmBleDashboardViewModel>() {

    /**
     * Shows or hides the help link. GONE removes it from layout entirely rather than leaving an
     * empty gap.
     */
    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.tvMoreNoteBp.visibility = View.VISIBLE
        } else {
            binding.tvMoreNoteBp.visibility = View.GONE
        }
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): AppCompatImageView {
        return binding.beLogo
    }

    /**
     * Hands the shared view model's current model to the dashboard view model.
     * refreshDeviceConStateChangeUI later looks up connection state under viewModel.model.
     */
    override fun createViewModel(): BpmBleDashboardViewModel {
        return BpmBleDashboardViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bpm_ble_dashboard
    }

    override fun initView(activity: FragmentActivity) {

    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceManageUIByConnectState(connectMap)
        LogUtils.d("refreshBleStateChangeUI")
        // Not connected: fall back to the ready screen
        if (connectMap[viewModel.model] != true) {
            binding.clReadyBpContainer.visibility = View.VISIBLE
            binding.beClBpResultError.visibility = View.GONE
            binding.beRlBpMeasuring.visibility = View.GONE
        }
    }

    override fun initClick(activity: FragmentActivity) {
        binding.tvMoreNoteBp.singleClick {
            // If no device config has been loaded yet, a tap only logs and opens nothing.
            val config = appShareVM.curDeviceConfig.value
            if (config != null) {
                viewModel.intentFAQWeb(activity, config.myPageHelpUrl)
            } else {
                LogUtils.d("url == null")
            }
        }
    }

    override fun createDeviceHomeVM() {
        // Registers the home view model as shared under the "tag_home_view_model" key.
        injectShareViewModel(BpmBleMainViewModel::class.java,
            "tag_home_view_model"
        )
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Response types
        // other than the three handled below fall through the when and are ignored.
        viewModel.rtData.observe(viewLifecycleOwner) {
            when (it) {
                is BpmBleResponse.RtData -> {
                    onReceiveRtData(it.ps)
                }

                is BpmBleResponse.RecordData -> {
                    onMeasureOver(it)
                }

                is BpmBleResponse.ErrorResult -> {
                    onMeasureFail(it.result)
                }
            }
        }

        appShareVM.curMember.observe(viewLifecycleOwner) {
            if (it == null) {
                LogUtils.d("curMember == null ")
                return@observe
            }
            // Only "1" and "2" change the guide image. Any other gender value leaves the image
            // from the layout or from the previous member.
            when (it.gender) {
                "1" -> binding.ivIntroReadyBp.setImageResource(R.drawable.bo2_guide_1)
                "2" -> binding.ivIntroReadyBp.setImageResource(R.drawable.bo2_guide_2)
            }
        }
    }

    /**
     * Every sample forces the measuring panel and writes the same value to the text and the
     * progress bar. For example, ps = 120 shows "120" and sets progress 120, which the progress
     * bar clamps to its max.
     */
    private fun onReceiveRtData(ps: Int) {
        binding.clReadyBpContainer.visibility = View.GONE
        binding.beClBpResultError.visibility = View.GONE
        binding.beRlBpMeasuring.visibility = View.VISIBLE

        binding.tvBpMeasuringBpValue.text = "$ps"
        binding.bpMeasuringValueBar.progress = ps
    }

    /**
     * Copies systolic, diastolic and pulse from the record into a BpData for display. Touches
     * outside the popup do not close it. Done restores the ready panel and then dismisses the
     * popup.
     */
    private fun onMeasureOver(data: BpmBleResponse.RecordData) {
        val xPopup = XPopup.Builder(activity).dismissOnTouchOutside(false)
        val activity = requireActivity()
        val popView = BpMeasureResultPopup(
            activity,
            BpData().also {
                it.sys = data.sys
                it.dia = data.dia
                it.pulseRate = data.pr
            }, "", object : BpMeasureResultPopup.BpSaveListener {
                override fun onClickDone(pop: BpMeasureResultPopup) {
                    binding.clReadyBpContainer.visibility = View.VISIBLE
                    binding.beClBpResultError.visibility = View.GONE
                    binding.beRlBpMeasuring.visibility = View.GONE
                    pop.dismiss()
                }
            },
            false
        )
        xPopup.asCustom(popView).show()
    }

    private fun onMeasureFail(code: Int) {
        // Codes 1 to 8 each get their own title. Any other code, such as 0 or 9, falls back to
        // code 1's title.
        val title = when (code) {
            1 -> com.evvelor.common.R.string.tv_bpm_result_error_01_title
            2 -> com.evvelor.common.R.string.tv_bpm_result_error_02_title
            3 -> com.evvelor.common.R.string.tv_bpm_result_error_03_title
            4 -> com.evvelor.common.R.string.tv_bpm_result_error_04_title
            5 -> com.evvelor.common.R.string.tv_bpm_result_error_05_title
            6 -> com.evvelor.common.R.string.tv_bpm_result_error_06_title
            7 -> com.evvelor.common.R.string.tv_bpm_result_error_07_title
            8 -> com.evvelor.common.R.string.tv_bpm_result_error_08_title
            else -> com.evvelor.common.R.string.tv_bpm_result_error_01_title
        }

        // Message choice differs from the title table: code 6 asks the user to keep still, and
        // codes 7 and 8 share the contact-service text. Unknown codes fall back to code 1's
        // message.
        val msg = when (code) {
            1 -> com.evvelor.common.R.string.tv_bpm_result_error_01_msg
            2 -> com.evvelor.common.R.string.tv_bpm_result_error_02_msg
            3 -> com.evvelor.common.R.string.tv_bpm_result_error_03_msg
            4 -> com.evvelor.common.R.string.tv_bpm_result_error_04_msg
            5 -> com.evvelor.common.R.string.tv_bpm_result_error_05_msg
            6 -> com.evvelor.common.R.string.please_keep_quiet_and_do_not_move
            7 -> com.evvelor.common.R.string.contact_customer_service
            8 -> com.evvelor.common.R.string.contact_customer_service
            else -> com.evvelor.common.R.string.tv_bpm_result_error_01_msg
        }

        binding.clReadyBpContainer.visibility = View.GONE
        binding.beRlBpMeasuring.visibility = View.GONE
        binding.beClBpResultError.visibility = View.VISIBLE
        binding.tvBpResultErrorTitle.text = getString(title)
        // The title text is set but then hidden, so only the message and the error code are
        // visible on the error panel.
        binding.tvBpResultErrorTitle.visibility = View.GONE
        binding.tvBpResultErrorInfo.text = getString(msg)
        // Fills the error_code string with the raw number. For example, code 3 fills the
        // resource's placeholder with "3", even when code 3 fell back to another code's texts.
        binding.tvBpmResultErrorCode.text =
            String.format(getString(com.evvelor.common.R.string.error_code, code.toString()))
    }
}

/*
 * Runs the dashboard screen for a live multi-lead ECG measurement. It observes the view model's
 * LiveData for lead-wire insertion, measurement status, electrode contact, lead layout and
 * recording, and moves the screen between idle guidance, electrode check and waveform display
 * through changeUiState. Four Er3EcgView instances are created in addEcgView and paged through the
 * list from getList with the pre and next buttons or swipes, sharing currentPage as the page
 * index. During measurement, leadData updates drive two lead-off prompts: allLeadOffFlag gates a
 * blocking popup, while singleLeadOffFlag and showedSingleLead build a dismissible per-electrode
 * message. Base-class hooks supply the wave timer period, amplitude cycling, heart-rate alarm
 * checks and a one-time guide overlay.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.time.DateConvert
import com.evvelor.lpble.LpBleUtil
import com.evvelor.measure.ecg.er3.ER3Electrode
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.measure.view.ecg.Er3EcgView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseEr3EcgDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.Er3DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentEr3DashboardBinding
import com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding
import com.evvelor.jalrelia.history.ecg.AllLeadOffPopup
import com.evvelor.jalrelia.home.viewmodel.Er3MainViewModel
import com.jalrelia.db.room.config.DevicePersonalConfig
import com.jalrelia.db.room.config.Er3Config
import java.util.TreeSet
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

/**
 * Implements Er3EcgView.OnGestureListener so each wave view reports swipes and taps back here.
 * Swipes become paging in onLeft and onRight, and taps open the landscape screen in
 * onEcgViewClick.
 */
class Er3DashboardFragment :
    BaseEr3EcgDashboardFragment<FragmentEr3DashboardBinding, Er3DashboardViewModel>(),
    Er3EcgView.OnGestureListener {
    /**
     * Guide overlay controller created in showGuideView. It is set back to null whenever the
     * overlay is removed, so a later measurement can build a new one.
     */
    private var controller: Controller? = null
    /**
     * Lead list for the current lead type, filled from getList in the leadType observer. Paging
     * reads it in blocks of four, starting at currentPage times four.
     */
    private val leads = mutableListOf<Er3Lead>()
    /**
     * Zero-based page index into leads. It is reset to 0 whenever leadType changes and kept within
     * the page counts checked in the pre and next handlers.
     */
    private var currentPage = 0
    lateinit var mHandler: Handler

    /**
     * Screen state set only through changeUiState. The leadData observer branches on it, so lead
     * data is read differently in each state.
     */
    private var uiState: UiState = UiState.IDLE

    /**
     * True while the all-electrodes-off popup is not raised. It is set false when that popup is
     * shown, and back to true when the reference electrodes recover or the screen returns to IDLE.
     * Single-electrode names are only collected while it is true.
     */
    private var allLeadOffFlag = true
    /**
     * For each electrode, true means a detachment may still raise the single-lead prompt.
     * Confirming the prompt sets the listed electrodes to false, and reattaching one sets it back
     * to true. RA and RL have no entry because losing either raises the all-off popup instead.
     */
    internal val singleLeadOffFlag = hashMapOf(
        ER3Electrode.LA to true,
        ER3Electrode.LL to true,
        ER3Electrode.V1 to true,
        ER3Electrode.V2 to true,
        ER3Electrode.V3 to true,
        ER3Electrode.V4 to true,
        ER3Electrode.V5 to true,
        ER3Electrode.V6 to true,
    )

    // Keeps the detached electrodes in declaration order for the lead-off message
    internal val showedSingleLead = TreeSet<ER3Electrode> { o1, o2 -> o1.ordinal.compareTo(o2.ordinal) }

    private var popFlag = true

    /**
     * Holds whichever lead-off popup is current, either the AllLeadOffPopup or the single-lead
     * dialog. Each new popup dismisses the previous one first.
     */
    private var leadOffPopup: BasePopupView? = null
    /**
     * Last lead-off warning raised from the record button. It is dismissed before another is
     * shown, so repeated taps do not stack dialogs.
     */
    private var recordClickPopup: BasePopupView? = null

    override fun initView(activity: FragmentActivity) {
        // Previous page: moves the views back by one block of four leads. Example for lead type 0
        // at page 2: the views get leads[4..7] (aVL, aVF, V1, V2) and currentPage becomes 1. On
        // reaching page 0 the button is disabled and greyed.
        binding.pre.singleClick {
            when (viewModel.leadType.value) {
                0 -> {
                    if (currentPage > 0) {
                        ecgView1?.curLead = leads[(currentPage - 1) * 4]
                        ecgView2?.curLead = leads[((currentPage - 1) * 4) + 1]
                        ecgView3?.curLead = leads[((currentPage - 1) * 4) + 2]
                        ecgView4?.curLead = leads[((currentPage - 1) * 4) + 3]
                        --currentPage
                        binding.next.isEnabled = true
                        binding.next.setImageResource(R.drawable.arrow_right_big_111827)
                        if (currentPage == 0) {
                            binding.pre.isEnabled = false
                            binding.pre.setImageResource(R.drawable.arrow_left_big_9ca3af)
                        }
                    }
                }

                // Lead type 1 has eight leads, so going back from page 1 restores leads 0 to 3.
                1 -> {
                    if (currentPage > 0) {
                        ecgView1?.curLead = leads[(currentPage - 1) * 4]
                        ecgView2?.curLead = leads[((currentPage - 1) * 4) + 1]
                        ecgView3?.curLead = leads[((currentPage - 1) * 4) + 2]
                        ecgView4?.curLead = leads[((currentPage - 1) * 4) + 3]
                        --currentPage
                        binding.next.isEnabled = true
                        binding.next.setImageResource(R.drawable.arrow_right_big_111827)
                        if (currentPage == 0) {
                            binding.pre.isEnabled = false
                            binding.pre.setImageResource(R.drawable.arrow_left_big_9ca3af)
                        }
                    }
                }

                // Lead type 2 has seven leads, so page 1 shows only leads 4 to 6 on three views.
                // Going back to page 0 restores leads 0 to 2 and makes the fourth view visible
                // again; its lead was never changed from leads[3].
                2 -> {
                    LogUtils.d("currentPage = $currentPage")
                    if (currentPage > 0) {
                        ecgView1?.curLead = leads[(currentPage - 1) * 4]
                        ecgView2?.curLead = leads[((currentPage - 1) * 4) + 1]
                        ecgView3?.curLead = leads[((currentPage - 1) * 4) + 2]
                        --currentPage
                        binding.next.isEnabled = true
                        binding.next.setImageResource(R.drawable.arrow_right_big_111827)
                        if (currentPage == 0) {
                            binding.pre.isEnabled = false
                            binding.pre.setImageResource(R.drawable.arrow_left_big_9ca3af)
                            ecgView4?.visibility = View.VISIBLE
                        } else {
                            ecgView4?.visibility = View.GONE
                        }

                    }
                }
            }


        }
        // Next page mirrors pre with an upper bound per type. Lead type 0 has twelve leads, giving
        // pages 0 to 2; types 1 and 2 have two pages. Example for type 0 at page 1: the views get
        // leads[8..11] (V3 to V6) and next is disabled at page 2. Lead type 3 has no branch, so
        // clicks do nothing there.
        binding.next.singleClick {
            when (viewModel.leadType.value) {
                0 -> {
                    if (currentPage < 2) {
                        ecgView1?.curLead = leads[(currentPage + 1) * 4]
                        ecgView2?.curLead = leads[((currentPage + 1) * 4) + 1]
                        ecgView3?.curLead = leads[((currentPage + 1) * 4) + 2]
                        ecgView4?.curLead = leads[((currentPage + 1) * 4) + 3]
                        ++currentPage
                        binding.pre.isEnabled = true
                        binding.pre.setImageResource(R.drawable.arrow_left_big_111827)
                        if (currentPage == 2) {
                            binding.next.isEnabled = false
                            binding.next.setImageResource(R.drawable.arrow_right_big_9ca3af)
                        }
                    }
                }

                1 -> {
                    if (currentPage < 1) {
                        ecgView1?.curLead = leads[(currentPage + 1) * 4]
                        ecgView2?.curLead = leads[((currentPage + 1) * 4) + 1]
                        ecgView3?.curLead = leads[((currentPage + 1) * 4) + 2]
                        ecgView4?.curLead = leads[((currentPage + 1) * 4) + 3]
                        ++currentPage
                        binding.pre.isEnabled = true
                        binding.pre.setImageResource(R.drawable.arrow_left_big_111827)
                        if (currentPage == 1) {
                            binding.next.isEnabled = false
                            binding.next.setImageResource(R.drawable.arrow_right_big_9ca3af)
                        }
                    }
                }

                // Page 1 of lead type 2 holds only leads 4, 5 and 6, so the fourth view is hidden
                // instead of being given an index past the list.
                2 -> {
                    if (currentPage < 1) {
                        ecgView1?.curLead = leads[(currentPage + 1) * 4]
                        ecgView2?.curLead = leads[((currentPage + 1) * 4) + 1]
                        ecgView3?.curLead = leads[((currentPage + 1) * 4) + 2]
                        ecgView4?.visibility = View.GONE
                        ++currentPage
                        binding.pre.isEnabled = true
                        binding.pre.setImageResource(R.drawable.arrow_left_big_111827)
                        if (currentPage == 1) {
                            binding.next.isEnabled = false
                            binding.next.setImageResource(R.drawable.arrow_right_big_9ca3af)
                        }
                    }
                }
            }

        }

        // The measure button acts on measureStatus. A value of 0 asks the device to start, 1
        // ignores the tap, and any other value leads to a stop confirmation.
        binding.btnDeviceMeasure.singleClick {

            when (viewModel.measureStatus.value) {
                0 -> {
                    // Start is requested for the model currently selected in the shared view
                    // model.
                    LpBleUtil.startEcg(appShareVM.curModel)
                }

                1 -> {
                }

                else -> {
                    // Stopping is refused while a recording runs; the recording has to be ended
                    // first.
                    if (viewModel.isRecording.value == true) {
                        DialogUtils.showCustomizeConfirmVerticalDialog(
                            requireContext(),
                            content = String.format(getString(CommonR.string.ecg_recording_please_stop)),
                            isSingleButton = true
                        )
                    } else {
                        // With no measureTime value the tap does nothing. Below 300 the
                        // confirmation uses the less_5_min_data_not_save text, otherwise
                        // stop_measure_go_history. In both cases the device is stopped only on
                        // confirm.
                        viewModel.measureTime.value?.let { time ->
                            if (time < 300) {
                                DialogUtils.showCustomizeConfirmHoriDialog(
                                    requireContext(),
                                    title = CommonR.string.confirm_stop_measure,
                                    content = String.format(getString(CommonR.string.less_5_min_data_not_save)),
                                    confirmListener = {
                                        LpBleUtil.stopEcg(appShareVM.curModel)
                                    }
                                )
                            } else {
                                DialogUtils.showCustomizeConfirmHoriDialog(
                                    requireContext(),
                                    title = CommonR.string.confirm_stop_measure,
                                    content = String.format(getString(CommonR.string.stop_measure_go_history)),
                                    confirmListener = {
                                        LpBleUtil.stopEcg(appShareVM.curModel)
                                    }
                                )
                            }
                        }
                    }
                }
            }

        }

        // The record action runs only when leadData holds a value and no electrode is off.
        // Otherwise a single-button lead-off warning replaces any earlier one.
        binding.ecgRecord.singleClick {
            viewModel.leadData.value?.let {
                if (it.hasLeadOff()) {
                    recordClickPopup?.dismiss()
                    recordClickPopup = DialogUtils.showCustomizeConfirmHoriDialogLand(
                        requireContext(),
                        content = getString(CommonR.string.lead_off),
                        buttonText = CommonR.string.got_it,
                        confirmListener = {},
                        isSingleButton = true
                    )
                } else {
                    viewModel.onRecordClick()
                }
            }
        }
        (homeVM as Er3MainViewModel).clearMeasureCorrelation = {
            viewModel.clearRecord()
        }

    }

    /**
     * Each time the fragment returns to the foreground, calScreen runs and the data controller's
     * max index is reset.
     */
    override fun onResume() {
        super.onResume()
        calScreen()
        Er3DataController.onResetMaxIndex()
    }

    /**
     * Fills the idle guide with two steps, device boot-up and lead insertion. The image and text
     * arrays are paired by index, so they must stay the same length and order.
     */
    private fun er3Guide() {
        binding.generalGuideLayout.guideText1.text = getString(CommonR.string.er3_guide_tip)
        val guideText = arrayOf(
            getString(CommonR.string.bootup_device),
            getString(CommonR.string.connecting_lead)
        )
        val guideImg = arrayOf(
            BaseR.drawable.er3_boot_up,
            BaseR.drawable.er3_lead_insert
        )
        context?.let {
            viewModel.playSlide(
                it,
                guideImg,
                guideText,
                binding.generalGuideLayout
            ) { }
        }
    }

    /**
     * Subscribes every LiveData observer for the screen and ends by starting the idle guide slide
     * show.
     */
    override fun subUI() {
        super.subUI()
        // Member and device selections from the shared view model are pushed into this screen's
        // view model.
        appShareVM.curMember.observe(viewLifecycleOwner) {
            viewModel.setUserData(it)
        }
        appShareVM.curDevice.observe(viewLifecycleOwner) {
            viewModel.setDeviceInfo(it)
        }
        // When the lead wire is inserted, only an IDLE screen moves to LEADING, so an ongoing
        // MEASURING state is kept; the wave timer starts and all four views begin drawing. Any
        // other value returns to IDLE, which also resets the lead-off flags.
        viewModel.isInsertEcgLeadWire.observe(viewLifecycleOwner) {
            if (it == true) {
                if (uiState == UiState.IDLE) {
                    changeUiState(UiState.LEADING)
                }
                startTimer()
                ecgView1?.setWaveDrawSwitch(true)
                ecgView2?.setWaveDrawSwitch(true)
                ecgView3?.setWaveDrawSwitch(true)
                ecgView4?.setWaveDrawSwitch(true)
                // Assigned only when different, because setting a LiveData value notifies
                // observers even when it is unchanged.
                if (viewModel.curLead.value != Er3Lead.II) viewModel.curLead.value = Er3Lead.II

                popFlag = true
            } else {
                changeUiState(UiState.IDLE)
            }
        }


        // Statuses 0 and 1 hide the file timer and tear down any guide overlay. Any other status
        // enters MEASURING, shows the timer, and offers the lead guide while the stored
        // er3_lead_guide flag is still true and no overlay is showing.
        viewModel.measureStatus.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    binding.fileTime.isVisible = false
                    binding.fileTimeIcon.isVisible = false
                    binding.btnDeviceMeasure.text = getString(CommonR.string.start)
                    controller?.remove()
                    controller = null
                    // Cleared together with controller, so the guide may be built again on the
                    // next measurement.
                    isShowing = false
                }

                1 -> {
                    binding.fileTime.isVisible = false
                    binding.fileTimeIcon.isVisible = false
                    // Status 1 shows the electrode panel, so contact can be checked before
                    // waveforms appear.
                    changeUiState(UiState.LEADING)
                    controller?.remove()
                    controller = null
                    isShowing = false
                }

                else -> {
                    changeUiState(UiState.MEASURING)
                    binding.btnDeviceMeasure.text = getString(CommonR.string.stop)

                    binding.fileTime.isVisible = true
                    binding.fileTimeIcon.isVisible = true
                    if (dataStoreUtils.getData(
                            "er3_lead_guide",
                            true
                        ) && !isShowing
                    ) {
                        showGuideView()
                    }
                }
            }
        }

        // Null battery values are ignored; all others are forwarded to the home view model.
        viewModel.batteryInfo.observe(viewLifecycleOwner) {
            it?.let {
                homeVM.batteryInfoChanged(it)
            }
        }

        // Rebuilds leads for the new lead type, returns to page 0 and shows only the electrode
        // labels that type uses. Types 0 to 2 start with leads 0 to 3 on the four views; type 3
        // shows lead II on the second view only and hides the paging buttons. Values outside 0 to
        // 3 leave leads empty and the views unchanged.
        viewModel.leadType.observe(viewLifecycleOwner) {
            leads.clear()
            LogUtils.d("leadType -> $it")
            when (it) {
                0 -> {
                    currentPage = 0
                    leads.addAll(getList(it))
                    ecgView1?.curLead = leads[0]
                    ecgView2?.curLead = leads[1]
                    ecgView3?.curLead = leads[2]
                    ecgView4?.curLead = leads[3]
                    ecgView1?.visibility = View.VISIBLE
                    ecgView2?.visibility = View.VISIBLE
                    ecgView3?.visibility = View.VISIBLE
                    ecgView4?.visibility = View.VISIBLE
                    binding.RA.visibility = View.VISIBLE
                    binding.LA.visibility = View.VISIBLE
                    binding.RL.visibility = View.VISIBLE
                    binding.LL.visibility = View.VISIBLE
                    binding.V1.visibility = View.VISIBLE
                    binding.V2.visibility = View.VISIBLE
                    binding.V3.visibility = View.VISIBLE
                    binding.V4.visibility = View.VISIBLE
                    binding.V5.visibility = View.VISIBLE
                    binding.V6.visibility = View.VISIBLE
                    binding.next.visibility = View.VISIBLE
                    binding.pre.visibility = View.VISIBLE
                }

                // Lead type 1 uses eight leads, so among the chest labels only V1 and V5 stay
                // visible.
                1 -> {
                    currentPage = 0
                    leads.addAll(getList(it))
                    ecgView1?.curLead = leads[0]
                    ecgView2?.curLead = leads[1]
                    ecgView3?.curLead = leads[2]
                    ecgView4?.curLead = leads[3]
                    ecgView1?.visibility = View.VISIBLE
                    ecgView2?.visibility = View.VISIBLE
                    ecgView3?.visibility = View.VISIBLE
                    ecgView4?.visibility = View.VISIBLE
                    binding.RA.visibility = View.VISIBLE
                    binding.LA.visibility = View.VISIBLE
                    binding.RL.visibility = View.VISIBLE
                    binding.LL.visibility = View.VISIBLE
                    binding.V1.visibility = View.VISIBLE
                    binding.V2.visibility = View.GONE
                    binding.V3.visibility = View.GONE
                    binding.V4.visibility = View.GONE
                    binding.V5.visibility = View.VISIBLE
                    binding.V6.visibility = View.GONE

                    binding.next.visibility = View.VISIBLE
                    binding.pre.visibility = View.VISIBLE
                }

                // Lead type 2 adds only V1 to the limb electrodes.
                2 -> {
                    currentPage = 0
                    leads.addAll(getList(it))
                    ecgView1?.curLead = leads[0]
                    ecgView2?.curLead = leads[1]
                    ecgView3?.curLead = leads[2]
                    ecgView4?.curLead = leads[3]
                    ecgView1?.visibility = View.VISIBLE
                    ecgView2?.visibility = View.VISIBLE
                    ecgView3?.visibility = View.VISIBLE
                    ecgView4?.visibility = View.VISIBLE
                    binding.RA.visibility = View.VISIBLE
                    binding.LA.visibility = View.VISIBLE
                    binding.RL.visibility = View.VISIBLE
                    binding.LL.visibility = View.VISIBLE
                    binding.V1.visibility = View.VISIBLE
                    binding.V2.visibility = View.GONE
                    binding.V3.visibility = View.GONE
                    binding.V4.visibility = View.GONE
                    binding.V5.visibility = View.GONE
                    binding.V6.visibility = View.GONE
                    binding.next.visibility = View.VISIBLE
                    binding.pre.visibility = View.VISIBLE
                }

                // Lead type 3 keeps only the RA, LA and LL labels.
                3 -> {
                    currentPage = 0
                    leads.addAll(getList(it))
                    ecgView1?.visibility = View.GONE
                    ecgView2?.visibility = View.VISIBLE
                    ecgView2?.curLead = leads[0]
                    ecgView3?.visibility = View.GONE
                    ecgView4?.visibility = View.GONE
                    binding.RA.visibility = View.VISIBLE
                    binding.LA.visibility = View.VISIBLE
                    binding.RL.visibility = View.GONE
                    binding.LL.visibility = View.VISIBLE
                    binding.V1.visibility = View.GONE
                    binding.V2.visibility = View.GONE
                    binding.V3.visibility = View.GONE
                    binding.V4.visibility = View.GONE
                    binding.V5.visibility = View.GONE
                    binding.V6.visibility = View.GONE
                    binding.next.visibility = View.GONE
                    binding.pre.visibility = View.GONE
                }

            }
            // The paging buttons are reset to the page-0 state for every type, including type 3
            // where they are hidden.
            binding.pre.isEnabled = false
            binding.pre.setImageResource(R.drawable.arrow_left_big_9ca3af)
            binding.next.isEnabled = true
            binding.next.setImageResource(R.drawable.arrow_right_big_111827)
        }
        // Elapsed measurement time, formatted as hours, minutes and seconds.
        viewModel.measureTime.observe(viewLifecycleOwner) {
            binding.fileTime.text = it.toHmsString()
        }

        // Duration updates repaint the record button only while isRecording is true. The icon gets
        // explicit 22 dp bounds because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        viewModel.recordDuration.observe(viewLifecycleOwner) {
            if (viewModel.isRecording.value == true) {
                binding.ecgRecord.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), BaseR.color.color_black))
                    setBackgroundResource(BaseR.drawable.com_shape_blue_light_28)
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.recording_image, null)
                    drawable?.setBounds(0, 0, SizeUtils.dp2px(22f), SizeUtils.dp2px(22f))
                    setCompoundDrawables(drawable, null, null, null)
                    val vbRecordingTime = DateConvert.getRecordTime(it, ":", false)
                    LogUtils.d("vbRecordingTime = $vbRecordingTime")
                    text = vbRecordingTime
                }
            }
        }
        // When false, restores the idle record button. When true, shows a one-button notice whose
        // text is formatted with "30" for lead type 3 and "3" for any other type.
        viewModel.isRecording.observe(viewLifecycleOwner) {
            if (!it) {
                binding.ecgRecord.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), BaseR.color.color_white))
                    text = requireContext().getString(CommonR.string.start_recording)
                    setBackgroundResource(BaseR.drawable.com_shape_blue_28)
                    setCompoundDrawables(null, null, null, null)
                }
            } else {
                val curLead = if (viewModel.leadType.value != 3) "3" else "30"
                activity?.let {
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        it as Activity, CommonR.string.record_state_question_1,
                        content = String.format(
                            getString(CommonR.string.record_state_question_2),
                            curLead
                        ),
                        isSingleButton = true
                    )
                }

            }
        }

        // How leadData is handled depends on uiState. IDLE ignores it, LEADING recolours the
        // electrode labels, and MEASURING drives the lead-off prompts.
        viewModel.leadData.observe(viewLifecycleOwner) { leadItem ->
            LogUtils.d("LeadItem uiState :${uiState.toString()}")
            when (uiState) {
                UiState.IDLE -> {

                }

                UiState.LEADING -> {
                    // The double-bang requires isEuroStandard to hold a value before lead data
                    // arrives in LEADING, or this throws. Each attached electrode gets its colour
                    // for the chosen standard, and each detached one is grey.
                    val isEu = viewModel.isEuroStandard.value!!
                    // RA also sets its text colour: white on grey and on the EU background, black
                    // on the US background.
                    if (leadItem.isLeadOffRA) {
                        binding.RA.setBackgroundResource(R.drawable.er3_lead_grey)
                        binding.RA.setTextColor(requireContext().getColor(BaseR.color.color_ffffff))
                    } else {
                        if (isEu) {
                            binding.RA.setBackgroundResource(R.drawable.er3_lead_red)
                            binding.RA.setTextColor(requireContext().getColor(BaseR.color.color_ffffff))
                        } else {
                            binding.RA.setBackgroundResource(R.drawable.er3_lead_white)
                            binding.RA.setTextColor(requireContext().getColor(BaseR.color.color_000000))
                        }
                    }
                    if (leadItem.isLeadOffLA) binding.LA.setBackgroundResource(R.drawable.er3_lead_grey)
                    else {
                        if (isEu) {
                            binding.LA.setBackgroundResource(R.drawable.er3_lead_yellow)
                        } else {
                            binding.LA.setBackgroundResource(R.drawable.er3_lead_black)
                        }
                    }
                    if (leadItem.isLeadOffLL) binding.LL.setBackgroundResource(R.drawable.er3_lead_grey)
                    else {
                        if (isEu) {
                            binding.LL.setBackgroundResource(R.drawable.er3_lead_green)
                        } else {
                            binding.LL.setBackgroundResource(R.drawable.er3_lead_red)
                        }
                    }
                    if (leadItem.isLeadOffRL) binding.RL.setBackgroundResource(R.drawable.er3_lead_grey)
                    else {
                        if (isEu) {
                            binding.RL.setBackgroundResource(R.drawable.er3_lead_black)
                        } else {
                            binding.RL.setBackgroundResource(R.drawable.er3_lead_green)
                        }
                    }
                    // V1, V2, V3 and V6 use the same colour under both standards.
                    if (leadItem.isLeadOffV1) binding.V1.setBackgroundResource(R.drawable.er3_lead_grey)
                    else binding.V1.setBackgroundResource(R.drawable.er3_lead_red)

                    if (leadItem.isLeadOffV2) binding.V2.setBackgroundResource(R.drawable.er3_lead_grey)
                    else binding.V2.setBackgroundResource(R.drawable.er3_lead_yellow)

                    if (leadItem.isLeadOffV3) binding.V3.setBackgroundResource(R.drawable.er3_lead_grey)
                    else binding.V3.setBackgroundResource(R.drawable.er3_lead_green)

                    if (leadItem.isLeadOffV4) binding.V4.setBackgroundResource(R.drawable.er3_lead_grey)
                    else {
                        if (isEu) {
                            binding.V4.setBackgroundResource(R.drawable.er3_lead_red_deep)
                        } else {
                            binding.V4.setBackgroundResource(R.drawable.er3_lead_blue)
                        }
                    }
                    if (leadItem.isLeadOffV5) binding.V5.setBackgroundResource(R.drawable.er3_lead_grey)
                    else {
                        if (isEu) {
                            binding.V5.setBackgroundResource(R.drawable.er3_lead_black)
                        } else {
                            binding.V5.setBackgroundResource(R.drawable.er3_lead_orange)
                        }
                    }
                    if (leadItem.isLeadOffV6) binding.V6.setBackgroundResource(R.drawable.er3_lead_grey)
                    else binding.V6.setBackgroundResource(R.drawable.er3_lead_purple)
                }

                // Any detachment during a recording calls onRecordClick, the same call the record
                // button makes.
                UiState.MEASURING -> {
                    if (leadItem.hasLeadOff() && viewModel.isRecording.value == true) {
                        viewModel.onRecordClick()
                    }
                    // && binds tighter than ||, so this means RA off, or RL off, or both LA and LL
                    // off. Example: LA off alone does not match, but LA and LL both off does.
                    if (leadItem.isLeadOffRA || leadItem.isLeadOffRL || leadItem.isLeadOffLA && leadItem.isLeadOffLL) {
                        LogUtils.d("LeadItem allLeadOffFlag 1:$allLeadOffFlag")
                        // The popup is built only on the transition, while allLeadOffFlag is still
                        // true, so repeated updates do not recreate it.
                        if (allLeadOffFlag) {
                            allLeadOffFlag = false
                            leadOffPopup?.dismiss()
                            leadOffPopup = XPopup.Builder(requireContext())
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true)
                                .autoDismiss(true)
                                .borderRadius(25f)
                                .asCustom(AllLeadOffPopup(requireContext()))
                                .apply {
                                    (this as AllLeadOffPopup).show()
                                    // Re-arms every single-electrode flag, so electrodes
                                    // acknowledged earlier can prompt again after the reference
                                    // electrodes recover.
                                    resetSingleLead()
                                }
                        }
                    } else {
                        // The reference electrodes are back: re-arm the flag and close the popup,
                        // but only on the transition from false.
                        LogUtils.d("LeadItem allLeadOffFlag 2:$allLeadOffFlag")
                        if (!allLeadOffFlag) {
                            allLeadOffFlag = true
                            leadOffPopup?.dismiss()
                        }
                    }
                    // Rebuilt on every update from the current state. Electrodes are added only
                    // while no all-off popup is raised, and each attached electrode has its
                    // single-lead flag re-armed.
                    showedSingleLead.clear()
                    if (leadItem.isLeadOffLA) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.LA)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.LA] == false) {
                            singleLeadOffFlag[ER3Electrode.LA] = true
                        }
                    }
                    if (leadItem.isLeadOffLL) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.LL)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.LL] == false) {
                            singleLeadOffFlag[ER3Electrode.LL] = true
                        }
                    }
                    if (leadItem.isLeadOffV1) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.V1)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.V1] == false) {
                            singleLeadOffFlag[ER3Electrode.V1] = true
                        }
                    }
                    if (leadItem.isLeadOffV2) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.V2)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.V2] == false) {
                            singleLeadOffFlag[ER3Electrode.V2] = true
                        }
                    }
                    if (leadItem.isLeadOffV3) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.V3)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.V3] == false) {
                            singleLeadOffFlag[ER3Electrode.V3] = true
                        }
                    }
                    if (leadItem.isLeadOffV4) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.V4)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.V4] == false) {
                            singleLeadOffFlag[ER3Electrode.V4] = true
                        }
                    }
                    if (leadItem.isLeadOffV5) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.V5)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.V5] == false) {
                            singleLeadOffFlag[ER3Electrode.V5] = true
                        }
                    }
                    if (leadItem.isLeadOffV6) {
                        if (allLeadOffFlag) {
                            showedSingleLead.add(ER3Electrode.V6)
                        }
                    } else {
                        if (singleLeadOffFlag[ER3Electrode.V6] == false) {
                            singleLeadOffFlag[ER3Electrode.V6] = true
                        }
                    }
                    // With every electrode attached, any popup is closed and handling stops here.
                    if (!leadItem.isLeadOffLL && !leadItem.isLeadOffRL && !leadItem.isLeadOffRA && !leadItem.isLeadOffLA && !leadItem.isLeadOffV1 && !leadItem.isLeadOffV2 && !leadItem.isLeadOffV3 && !leadItem.isLeadOffV4 && !leadItem.isLeadOffV5 && !leadItem.isLeadOffV6) {
                        leadOffPopup?.dismiss()
                        return@observe
                    }
                    // A prompt appears when at least one detached electrode is still armed. The
                    // message lists every electrode in showedSingleLead, including ones already
                    // acknowledged. Example: with LA and V2 off and both flags true, the text is
                    // LA's display string, then "、", then V2's display string, followed by the
                    // lead_off text.
                    if (allLeadOffFlag && ((singleLeadOffFlag[ER3Electrode.LA] == true && leadItem.isLeadOffLA)
                        || (singleLeadOffFlag[ER3Electrode.LL] == true && leadItem.isLeadOffLL)
                        || (singleLeadOffFlag[ER3Electrode.V1] == true && leadItem.isLeadOffV1)
                        || (singleLeadOffFlag[ER3Electrode.V2] == true && leadItem.isLeadOffV2)
                        || (singleLeadOffFlag[ER3Electrode.V3] == true && leadItem.isLeadOffV3)
                        || (singleLeadOffFlag[ER3Electrode.V4] == true && leadItem.isLeadOffV4)
                        || (singleLeadOffFlag[ER3Electrode.V5] == true && leadItem.isLeadOffV5)
                        || (singleLeadOffFlag[ER3Electrode.V6] == true && leadItem.isLeadOffV6))
                    ) {
                        val lead = StringBuilder()
                        showedSingleLead.forEachIndexed { index, it ->
                            if (index == showedSingleLead.size - 1) lead.append(if (viewModel.isEuroStandard.value == true) it.euDisPlayStr else it.usDisplayStr) else lead.append(
                                (if (viewModel.isEuroStandard.value == true) it.euDisPlayStr else it.usDisplayStr) + "、"
                            )
                        }
                        // If a popup is already up, only its tv_content text is replaced. A
                        // changed set of electrodes therefore updates the open dialog instead of
                        // stacking a new one.
                        if (leadOffPopup?.isShow == true) {
                            leadOffPopup?.findViewById<TextView>(R.id.tv_content)?.text =
                                lead.toString() + getString(CommonR.string.lead_off)
                            return@observe
                        }
                        leadOffPopup = DialogUtils.showCustomizeConfirmHoriDialogLand(
                            requireContext(),
                            title = getString(CommonR.string.lead_off),
                            content = lead.toString() + getString(CommonR.string.lead_off),
                            buttonText = CommonR.string.got_it,
                            confirmListener = {
                                // Do not prompt again for these electrodes until they are reattached
                                showedSingleLead.forEach { electrode ->
                                    singleLeadOffFlag[electrode] = false
                                }
                            },
                            isSingleButton = true
                        )

                    }
                }
            }
        }

        // Switches the wave views and the electrode label texts between the EU and US display
        // strings of each electrode.
        viewModel.isEuroStandard.observe(viewLifecycleOwner) {
            ecgView1?.setEuStandard(it)
            ecgView2?.setEuStandard(it)
            ecgView3?.setEuStandard(it)
            ecgView4?.setEuStandard(it)
            if (it == true) {
                binding.RA.text = ER3Electrode.RA.euDisPlayStr
                binding.LA.text = ER3Electrode.LA.euDisPlayStr
                binding.LL.text = ER3Electrode.LL.euDisPlayStr
                binding.RL.text = ER3Electrode.RL.euDisPlayStr
                binding.V1.text = ER3Electrode.V1.euDisPlayStr
                binding.V2.text = ER3Electrode.V2.euDisPlayStr
                binding.V3.text = ER3Electrode.V3.euDisPlayStr
                binding.V4.text = ER3Electrode.V4.euDisPlayStr
                binding.V5.text = ER3Electrode.V5.euDisPlayStr
                binding.V6.text = ER3Electrode.V6.euDisPlayStr
            } else {
                binding.RA.text = ER3Electrode.RA.usDisplayStr
                binding.LA.text = ER3Electrode.LA.usDisplayStr
                binding.LL.text = ER3Electrode.LL.usDisplayStr
                binding.RL.text = ER3Electrode.RL.usDisplayStr
                binding.V1.text = ER3Electrode.V1.usDisplayStr
                binding.V2.text = ER3Electrode.V2.usDisplayStr
                binding.V3.text = ER3Electrode.V3.usDisplayStr
                binding.V4.text = ER3Electrode.V4.usDisplayStr
                binding.V5.text = ER3Electrode.V5.usDisplayStr
                binding.V6.text = ER3Electrode.V6.usDisplayStr
            }
        }
        (homeVM as Er3MainViewModel).er3Config.observe(this) {
            // A config change recomputes the alarm switch and condition from the last heart rate,
            // or from 0, which getHrAlarmCondition treats as no alarm.
            it?.let { config ->
                binding.hr.apply {
                    refreshHrAlarmSwitchAndCondition(
                        this,
                        getHrAlarmSwitch(config),
                        getHrAlarmCondition(config, lastHr ?: 0)
                    )
                }
            }
        }


        // Starts the idle guide slide show.
        er3Guide()

    }

    /**
     * Re-arms all eight single-electrode flags but leaves allLeadOffFlag alone. It is called when
     * the all-off popup appears.
     */
    private fun resetSingleLead() {
        singleLeadOffFlag[ER3Electrode.LA] = true
        singleLeadOffFlag[ER3Electrode.LL] = true
        singleLeadOffFlag[ER3Electrode.V1] = true
        singleLeadOffFlag[ER3Electrode.V2] = true
        singleLeadOffFlag[ER3Electrode.V3] = true
        singleLeadOffFlag[ER3Electrode.V4] = true
        singleLeadOffFlag[ER3Electrode.V5] = true
        singleLeadOffFlag[ER3Electrode.V6] = true
    }

    /**
     * Full reset used on entering IDLE. It re-arms allLeadOffFlag and every single-electrode flag,
     * so the next session starts with no acknowledged electrodes.
     */
    private fun resetStatus() {
        allLeadOffFlag = true
        singleLeadOffFlag[ER3Electrode.LA] = true
        singleLeadOffFlag[ER3Electrode.LL] = true
        singleLeadOffFlag[ER3Electrode.V1] = true
        singleLeadOffFlag[ER3Electrode.V2] = true
        singleLeadOffFlag[ER3Electrode.V3] = true
        singleLeadOffFlag[ER3Electrode.V4] = true
        singleLeadOffFlag[ER3Electrode.V5] = true
        singleLeadOffFlag[ER3Electrode.V6] = true
    }

    /**
     * Creates the four wave views with the initial leads I, II, III and aVR and registers this
     * fragment for their gestures. The coefficient is passed both to the constructor and to
     * setWaveCoefficient. The leadType observer later replaces these leads.
     */
    override fun addEcgView(waveCoefficient: Float) {
        ecgView1 = Er3EcgView(context, Er3Lead.I, waveCoefficient).apply {
            setWaveCoefficient(waveCoefficient)
            setOnGestureListener(this@Er3DashboardFragment)
        }
        binding.rlWave1.addView(ecgView1)
        ecgView2 = Er3EcgView(context, Er3Lead.II, waveCoefficient).apply {
            setWaveCoefficient(waveCoefficient)
            setOnGestureListener(this@Er3DashboardFragment)
        }
        binding.rlWave2.addView(ecgView2)
        ecgView3 = Er3EcgView(context, Er3Lead.III, waveCoefficient).apply {
            setWaveCoefficient(waveCoefficient)
            setOnGestureListener(this@Er3DashboardFragment)
        }
        binding.rlWave3.addView(ecgView3)
        ecgView4 = Er3EcgView(context, Er3Lead.aVR, waveCoefficient).apply {
            setWaveCoefficient(waveCoefficient)
            setOnGestureListener(this@Er3DashboardFragment)
        }

        binding.rlWave4.addView(ecgView4)
    }

    override fun setEcgBkgParent(): ViewGroup {
        return binding.rlWaveBkg
    }

    override fun setTvHrView(): TextView {
        return binding.hr
    }

    override fun setIvHrView(): ImageView {
        return binding.ivRedHeart
    }

    /**
     * Cycles ampKey through 0, 1, 2, wrapping from 2 back to 0. The label and the return value
     * both read amp at the new index.
     */
    override fun changeAmp(): Int {
        Er3DataController.ampKey = ((Er3DataController.ampKey + 1) % 3)
        binding.tvBtnRuler.setText((Er3DataController.amp[Er3DataController.ampKey]).toString() + "mm/mV")
        return Er3DataController.amp[Er3DataController.ampKey]
    }

    /**
     * A fuller sample buffer picks a shorter period, so draw runs more often and the backlog
     * shrinks. Example: 3000 queued entries is more than 2400 but not more than 4000, giving 35. A
     * buffer of 1200 or fewer gives 45, the same value as initPeriod.
     */
    override fun changeWavePeriodInTask() {
        if (Er3DataController.dataRec.size > 5600) {
            period = 20
        } else if (Er3DataController.dataRec.size > 4000) {
            period = 30
        } else if (Er3DataController.dataRec.size > 2400) {
            period = 35
        } else if (Er3DataController.dataRec.size > 1200) {
            period = 40
        } else {
            period = 45
        }
    }

    /**
     * Each timer tick calls draw with 10; together with the period from changeWavePeriodInTask,
     * this sets the drawing pace.
     */
    override fun feedWaveDataInTask() {
        Er3DataController.draw(10)
    }

    /**
     * Refreshes the heart-rate text and, once a config is loaded, the alarm display, using the
     * same checks as the config observer.
     */
    override fun refreshRtParamUI() {
        refreshHr(viewModel.hr.value)
        (homeVM as Er3MainViewModel).er3Config.value?.let { func ->
            binding.hr.apply {
                refreshHrAlarmSwitchAndCondition(
                    this, getHrAlarmSwitch(func),
                    getHrAlarmCondition(func, lastHr ?: 0)
                )
            }
        }
    }

    override fun setHrAlarmBinding(): HrAlarmLayoutBinding {
        return binding.hrAlarm
    }


    /**
     * The alarm is on if either limit switch is on. Any config that is not an Er3Config gives
     * false.
     */
    override fun getHrAlarmSwitch(config: Any): Boolean {
        return if (config is Er3Config) {
            config.lowHrSwitch || config.highHrSwitch
        } else false
    }

    /**
     * A rate of 0 never alarms. Both limits are inclusive. Example: with highHr 120 and its switch
     * on, 120 alarms; with lowHr 50 and its switch on, 50 alarms and 51 does not.
     */
    override fun getHrAlarmCondition(config: Any, curHr: Int): Boolean {
        if (curHr == 0) return false
        return if (config is Er3Config) {
            var highConditionOK = false
            var lowConditionOK = false
            if (config.highHrSwitch && curHr >= (config.highHr)) {
                highConditionOK = true
            }

            if (config.lowHrSwitch && curHr > 0 && curHr <= config.lowHr) {
                lowConditionOK = true
            }
            highConditionOK || lowConditionOK
        } else false
    }

    /**
     * Registers the shared home view model under tag_home_view_model. The casts of homeVM to
     * Er3MainViewModel in this class expect that type.
     */
    override fun createDeviceHomeVM() {
        injectShareViewModel(
            Er3MainViewModel::class.java,
            "tag_home_view_model"
        )
    }

    /**
     * The more-note link opens the FAQ page from the device's personal config. Without a config it
     * only logs.
     */
    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNote.setOnClickListener {
            (appShareVM.curDeviceConfig.value as DevicePersonalConfig?)?.let {
                viewModel.intentFAQWeb(activity as Activity, it.myPageHelpUrl)
            } ?: run {
                LogUtils.d("url == null")
            }

        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        else binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    /**
     * A connection map with no entry, or false, for this model counts as disconnected. The wave
     * timer then stops, the screen returns to IDLE and the recording state is cleared. The base
     * implementation runs first.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        if (connectMap[viewModel.model] != true) {
            stopTimer()
            changeUiState(UiState.IDLE)
            viewModel.clearRecord()
        }
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun createViewModel(): Er3DashboardViewModel {
        return Er3DashboardViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_er3_dashboard
    }

    /**
     * Stores uiState first, then shows exactly one of the guide, electrode and measuring panels.
     * Entering IDLE also closes any lead-off popup and resets all prompt flags.
     */
    private fun changeUiState(state: UiState) {
        this.uiState = state
        when (uiState) {
            UiState.IDLE -> {
                binding.generalGuideLayout.root.visibility = View.VISIBLE
                binding.clElectrode.visibility = View.GONE
                binding.clMeasuring.visibility = View.GONE
                leadOffPopup?.dismiss()
                resetStatus()
            }

            UiState.LEADING -> {
                binding.generalGuideLayout.root.visibility = View.GONE
                binding.clElectrode.visibility = View.VISIBLE
                binding.clMeasuring.visibility = View.GONE

            }

            UiState.MEASURING -> {
                binding.generalGuideLayout.root.visibility = View.GONE
                binding.clElectrode.visibility = View.GONE
                binding.clMeasuring.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Leads for each lead type in display order; paging in blocks of four relies on this order.
     * Type 0 has 12 entries, type 1 has 8, type 2 has 7, type 3 has only lead II, and any other
     * value gives an empty list.
     */
    fun getList(leadType: Int): List<Er3Lead> {
        when (leadType) {
            0 -> return listOf(
                Er3Lead.I,
                Er3Lead.II,
                Er3Lead.III,
                Er3Lead.aVR,
                Er3Lead.aVL,
                Er3Lead.aVF,
                Er3Lead.V1,
                Er3Lead.V2,
                Er3Lead.V3,
                Er3Lead.V4,
                Er3Lead.V5,
                Er3Lead.V6
            )

            1 -> return listOf(
                Er3Lead.I,
                Er3Lead.II,
                Er3Lead.III,
                Er3Lead.aVR,
                Er3Lead.aVL,
                Er3Lead.aVF,
                Er3Lead.V1,
                Er3Lead.V5
            )

            2 -> return listOf(
                Er3Lead.I,
                Er3Lead.II,
                Er3Lead.III,
                Er3Lead.aVR,
                Er3Lead.aVL,
                Er3Lead.aVF,
                Er3Lead.V1
            )

            3 -> return listOf(Er3Lead.II)


            else -> return emptyList()
        }
    }

    /**
     * A left swipe acts as next and a right swipe as previous. Each fires only while the matching
     * button is enabled, so the click handlers' page bounds still apply.
     */
    override fun onLeft() {
        if (binding.next.isEnabled) binding.next.performClick()
    }

    override fun onRight() {
        if (binding.pre.isEnabled) binding.pre.performClick()
    }

    /**
     * True from the start of showGuideView until the overlay is removed or fails to show. It stops
     * repeated status updates from opening a second overlay, and is also cleared when status 0 or
     * 1 tears the overlay down.
     */
    private var isShowing = false

    /**
     * Builds a two-page overlay. Page 0 highlights guideAnchor; tapping it moves to page 1, which
     * highlights the first wave view, and tapping there removes the overlay. Reaching page 1
     * stores er3_lead_guide as false, so the guide is not offered again.
     */
    private fun showGuideView() {
        try {
            isShowing = true
            controller = NewbieGuide.with(this).setLabel("er3_lead_guide").alwaysShow(true)
                .setOnPageChangedListener {
                    when (it) {
                        0 -> {
                            // The page image is swapped through the activity's BaseR.id.image
                            // view, which is looked up on every page change.
                            activity?.findViewById<AppCompatImageView>(BaseR.id.image)
                                ?.setImageResource(BaseR.drawable.er3_ecg_guide_1)
                        }

                        1 -> {
                            dataStoreUtils.putData("er3_lead_guide", false)
                            activity?.findViewById<AppCompatImageView>(BaseR.id.image)
                                ?.setImageResource(BaseR.drawable.er3_ecg_guide_2)
                        }
                    }
                }
                .addGuidePage(
                    GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        .addHighLightWithOptions(
                            binding.guideAnchor, HighlightOptions.Builder()
                                .setOnClickListener {
                                    // Tapping the first highlight advances to the wave-view page.
                                    controller?.showPage(1)
                                }
                                .setRelativeGuide(
                                    RelativeGuide(
                                        BaseR.layout.er3_ecg_guide_view,
                                        Gravity.BOTTOM, 0
                                    )
                                )
                                .build()
                        )
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        .addHighLightWithOptions(
                            binding.rlWave1, HighlightOptions.Builder()
                                .setOnClickListener {
                                    // Tapping the second highlight closes the overlay and drops
                                    // the controller.
                                    controller?.remove()
                                    controller = null
                                }
                                .setRelativeGuide(
                                    RelativeGuide(
                                        BaseR.layout.er3_ecg_guide_view,
                                        Gravity.BOTTOM, 0
                                    )
                                )
                                .build()
                        )
                )
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {
                    }

                    // Clears isShowing on every removal, including cancel by tapping anywhere,
                    // since both pages are set as cancelable everywhere.
                    override fun onRemoved(controller: Controller?) {
                        isShowing = false
                    }

                })
                .show()
        } catch (e: Exception) {
            // Any failure while building or showing clears isShowing, so a later status update can
            // try again.
            isShowing = false
        }

    }

    /**
     * Starting wave timer period; it matches the slowest value chosen in changeWavePeriodInTask.
     */
    override fun initPeriod(): Long {
        return 45
    }

    /**
     * Sample rate of 250 reported to the base class.
     */
    override fun initSampleRate(): Int {
        return 250
    }

    /**
     * Opens the landscape dashboard, passing the tapped lead and the current EU flag as extras.
     */
    override fun onEcgViewClick(er3Lead: Er3Lead) {
        LogUtils.d("onEcgViewClick:${er3Lead}")
        startActivity(Intent(requireActivity(), Er3DashboardLandActivity::class.java).apply {
            putExtra("key_enter_lead", er3Lead)
            putExtra("key_is_eu", viewModel.isEuroStandard.value)
        })
    }

    /**
     * Contact state of each of the ten electrodes, where true means detached.
     */
    data class LeadItem(
        var isLeadOffRA: Boolean, var isLeadOffLA: Boolean, var isLeadOffLL: Boolean,
        var isLeadOffRL: Boolean, var isLeadOffV1: Boolean, var isLeadOffV2: Boolean,
        var isLeadOffV3: Boolean, var isLeadOffV4: Boolean, var isLeadOffV5: Boolean,
        var isLeadOffV6: Boolean
    ) {
        /**
         * True when any electrode is detached. It blocks the record button and, during
         * measurement, ends a running recording.
         */
        fun hasLeadOff() =
            isLeadOffRA || isLeadOffLA || isLeadOffLL || isLeadOffRL ||
                    isLeadOffV1 || isLeadOffV2 || isLeadOffV3 || isLeadOffV4 || isLeadOffV5 || isLeadOffV6
    }

    /**
     * IDLE shows the guide, LEADING the electrode panel and MEASURING the waveforms. The lead-off
     * prompts run only in MEASURING.
     */
    private enum class UiState {
        IDLE, LEADING, MEASURING,
    }
}

/*
 * Shows a ventilator dashboard that plays a three-slide usage guide with matching tip text and
 * checks the current device's consumables (mask, tube, filter) for a replacement reminder. The
 * supply path runs from the current device through getVentilatorConsumablesInfo and
 * checkShowSupplyReminder to showCycleUpcoming, which opens a two-button dialog. Confirming marks
 * the supply replaced through the home view model while a loading view is shown. Ignoring an
 * upcoming reminder stores today's date under a per-device key. Every homeVM use is cast to
 * VentilatorMainViewModel, the class that createDeviceHomeVM requests.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.lowercaseFirstChar
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.VentilatorDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentVentilatorDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.VentilatorMainViewModel
import com.jalrelia.db.room.DeviceInfo

class VentilatorDashboardFragment : BaseDashboardFragment<FragmentVentilatorDashboardBinding, VentilatorDashboardViewModel>() {

    /**
     * appShareVM.curModel is read once, when the view model is created.
     */
    override fun createViewModel(): VentilatorDashboardViewModel {
        return VentilatorDashboardViewModel(appShareVM.curModel)
    }


    override fun createDeviceHomeVM() {
        injectShareViewModel(VentilatorMainViewModel::class.java, "tag_home_view_model")
    }

    /**
     * The guide is set up before the supply check.
     */
    override fun initView(activity: FragmentActivity) {
        initGuideUi(activity)
        initSupplyView()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_ventilator_dashboard

    private fun initSupplyView() {
        // With no current device, no consumables check or reminder happens. The device is captured
        // here, so later dialog actions use this device even if the current one changes.
        appShareVM.curDevice.value?.let { device ->
            (homeVM as VentilatorMainViewModel).getVentilatorConsumablesInfo { info ->
                if (info != null) {
                    (homeVM as VentilatorMainViewModel).checkShowSupplyReminder(
                        info,
                        device
                    ) { isNeedPop, type, titleType ->
                        if (isNeedPop) {
                            showCycleUpcoming(type, titleType, device)
                        }
                    }
                }
            }
        }
    }

    /**
     * The message is the supply name, a space, then the expired or upcoming message with its first
     * character lowercased. For example, type 2 with titleType 0 gives the tube name followed by
     * the lowercased expired message.
     */
    fun showCycleUpcoming(type: Int, titleType: Int, d: DeviceInfo) {
        // titleType: 0 replacement cycle expired, otherwise replacement cycle upcoming
        // type: 1 mask; 2 tube; otherwise filter
        var string = ""
        // Any type other than 1 or 2, including 0 or negative values, is treated as the filter.
        when (type) {
            1 -> {
                string = getString(com.evvelor.common.R.string.supply_mask) + " " + if (titleType == 0) getString(com.evvelor.common.R.string.reminder_cycle_exp_message).lowercaseFirstChar() else {
                    (getString(com.evvelor.common.R.string.reminder_cycle_upcoming_message)).lowercaseFirstChar()
                }
            }

            2 -> {
                string = getString(com.evvelor.common.R.string.supply_tube) + " " + if (titleType == 0) getString(com.evvelor.common.R.string.reminder_cycle_exp_message).lowercaseFirstChar() else {
                    (getString(com.evvelor.common.R.string.reminder_cycle_upcoming_message)).lowercaseFirstChar()
                }

            }

            else -> {
                string = getString(com.evvelor.common.R.string.supply_filter) + " " + if (titleType == 0) getString(com.evvelor.common.R.string.reminder_cycle_exp_message).lowercaseFirstChar() else {
                    (getString(com.evvelor.common.R.string.reminder_cycle_upcoming_message)).lowercaseFirstChar()
                }
            }
        }
        // If the fragment is detached and activity is null, no dialog is shown and nothing is
        // stored.
        activity?.let { activity ->
            DialogUtils.showCustomizeConfirmVerticalDialog(
                activity,
                content = string,
                button1 = com.evvelor.common.R.string.ignore,
                button2 = com.evvelor.common.R.string.reminder_cycle_replaced,
                onConfirm = {
                    if (appShareVM.curDevice.value != null) {
                        // The loading view stays up until the replacedSupplyInfo callback hides
                        // it. The step is skipped entirely if the current device was cleared after
                        // the dialog opened.
                        showLoadingView(true)
                        (homeVM as VentilatorMainViewModel).replacedSupplyInfo(type) {
                            showLoadingView(false)
                        }
                    }
                },
                onCancel = {
                    // only an upcoming reminder remembers the date it was ignored
                    if (titleType != 0) {
                        // The date is formatted with TimeUtils.YMD_DATE. It is stored per device
                        // through buildKeyWithDeviceInfo(d), so each device keeps its own ignore
                        // date.
                        val currentDate =
                            TimeUtils.getDateStrYmd(System.currentTimeMillis(), TimeUtils.YMD_DATE)
                        // The type mapping matches the message: 1 is mask, 2 is tube, and anything
                        // else is filter.
                        when (type) {
                            1 -> {
                                dataStoreUtils.putData(
                                    "ventilator_supply_mask_ignore_time".buildKeyWithDeviceInfo(d),
                                    currentDate
                                )
                            }

                            2 -> {
                                dataStoreUtils.putData(
                                    "ventilator_supply_tube_ignore_time".buildKeyWithDeviceInfo(
                                        d
                                    ), currentDate
                                )
                            }

                            else -> {
                                dataStoreUtils.putData(
                                    "ventilator_supply_filter_ignore_time".buildKeyWithDeviceInfo(
                                        d
                                    ), currentDate
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    private fun initGuideUi(activity: FragmentActivity) {
        // Runs again on every member change, restarting the slideshow and resetting the tip text.
        appShareVM.curMember.observe(viewLifecycleOwner) { member ->
            val res = arrayOf(
                R.mipmap.ventilator_guide_1,
                R.mipmap.ventilator_guide_2,
                R.mipmap.ventilator_guide_3
            )
            // Each text index lines up with the image at the same index in res. The second entry
            // joins tip2 and tip3, so both lists have three items.
            val textList = listOf(
                getString(com.evvelor.common.R.string.ventilator_use_tip1),
                getString(com.evvelor.common.R.string.ventilator_use_tip2) + getString(com.evvelor.common.R.string.ventilator_use_tip3),
                getString(com.evvelor.common.R.string.ventilator_use_tip4)
            )
            // Without a context the slideshow is not started, but the first tip is still shown
            // below.
            context?.let { context ->
                viewModel.playSlide(
                    context,
                    res,
                    arrayOf(),
                    binding.generalGuideLayout,
                    {
                        // The slide index passed to this callback must stay between 0 and 2, or
                        // textList throws.
                        binding.generalGuideLayout.guideText1.text = textList[it]
                    }
                )
            }
            // Shows the first tip right away rather than waiting for the slideshow callback.
            binding.generalGuideLayout.guideText1.text = textList[0]
        }
    }

    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNote.setOnClickListener {
            // Nothing opens if no device config is loaded yet.
            appShareVM.curDeviceConfig.value?.let { config ->
                viewModel.intentFAQWeb(activity, config.myPageHelpUrl)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden link takes no layout space.
     */
    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    /**
     * Supplies the logo view from this layout to the base dashboard.
     */
    override fun setLogoView(): ImageView? {
        return binding.beLogo
    }

    /**
     * Supplies the device manager top bar binding from this layout to the base dashboard.
     */
    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    /**
     * Connection state changes leave this dashboard's UI unchanged.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {}
}

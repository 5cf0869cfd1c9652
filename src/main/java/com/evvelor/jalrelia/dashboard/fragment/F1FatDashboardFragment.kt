/*
 * Runs the weighing dashboard for the F1 body-fat scale. It ties LiveData from the shared home
 * view model and the app-wide view model to the measuring panels. A member flagged as a baby gets
 * a two-step panel with an adult field and a combined field; any other member gets a single normal
 * panel. Live weights reach measuring and updateWeightData, which convert from kilograms into the
 * chosen unit. A finished measurement from measureData is handed on for saving unless checkInfo
 * stops it to prompt for missing profile details. The save popups close any earlier copy before
 * they open, and onDestroy closes both popups and releases the media player.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.ble.vtble.VtBleUtils
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.bodyfat.Constant
import com.evvelor.measure.util.media.ViMediaPlayer
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseFatDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.F1BabyWeightSavePopup
import com.evvelor.jalrelia.dashboard.dialog.MineWeightSavePopup
import com.evvelor.jalrelia.dashboard.viewmodel.F1FatDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentDashboardBfBinding
import com.evvelor.jalrelia.history.ecg.checkUserInfoComplete
import com.evvelor.jalrelia.history.weight.WeightDetailActivity
import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.jalrelia.db.bodyfat.bean.BFData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlinx.coroutines.launch
import java.util.Date

class F1FatDashboardFragment : BaseFatDashboardFragment<FragmentDashboardBfBinding, F1FatDashboardViewModel>() {
    /**
     * The view model is built for appShareVM.curModel, the device model that is current when the
     * fragment creates it.
     */
    override fun createViewModel(): F1FatDashboardViewModel = F1FatDashboardViewModel(appShareVM.curModel)

    override fun createDeviceHomeVM() {
        // Every cast of homeVM to F1FatHomeViewModel in this class needs homeVM to be of this
        // type.
        this.injectShareViewModel(F1FatHomeViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard_bf
    }

    /**
     * Declared as Nothing?, so the only possible return is null and the dashboard shows no logo
     * view.
     */
    override fun setLogoView(): Nothing? {
        return null
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // observer() reads binding, homeVM and viewLifecycleOwner, so it runs only after the base
        // initialization.
        observer()
    }

    override fun initView(activity: FragmentActivity) {
        // Both "more" links in the notes open the same help page.
        binding.tvF1NotesMore.singleClick {
            jumpHelpCenter()
        }
        binding.tvBabyNotesMore.singleClick {
            jumpHelpCenter()
        }
    }

    private fun jumpHelpCenter() {
        // takeIf lets the web page open only when the fragment is attached and the current model
        // is an F1 fat scale; otherwise the tap does nothing.
        activity?.takeIf { BleControl.isF1Fat(appShareVM.curModel) }?.apply {
            this.enterWebViewActivity("https://help.example/pages/faqs", getString(com.evvelor.common.R.string.help_center))

        }
    }
    override fun initClick(activity: FragmentActivity) {
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    /**
     * Connection state changes leave this dashboard as it is.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
    }
    override fun onResume() {
        super.onResume()
        // initVTSdk needs a Context, so it is skipped while the fragment has none, but
        // startMeasure still runs.
        context?.let {
            (homeVM as F1FatHomeViewModel).initVTSdk(it)
        }
        VtBleUtils.startMeasure()
        // Clearing isTestFinished and setting isOnScreen on every resume prepares a new
        // measurement and lets checkInfo show its prompt again.
        Constant.isTestFinished = false
        isOnScreen = true
    }

    private fun observer() {
        (homeVM as F1FatHomeViewModel).relWeightData.observe(viewLifecycleOwner) {
            // Each live weight is handled in a coroutine on lifecycleScope, so delayedMeasuring
            // can suspend without blocking the observer.
            lifecycleScope.launch {
                delayedMeasuring(it)
            }
        }
        (homeVM as F1FatHomeViewModel).currentBabyStep.observe(this) {
            // Step 0 highlights the adult field; any other step highlights the combined field.
            updateMeasuringStep(it)
        }
        (homeVM as F1FatHomeViewModel).stepAdultWeight.observe(this) {
            // A null step weight shows "--" and leaves the unit text unchanged.
            it?.let {
                updateWeightData(
                    it.weight,
                    binding.tvMeasureAdultValue,
                    binding.tvMeasureAdultUnit

                )
            } ?: let {
                binding.tvMeasureAdultValue.text = "--"
            }
        }
        (homeVM as F1FatHomeViewModel).stepAllWeight.observe(this) {
            it?.let {
                updateWeightData(
                    it.weight,
                    binding.tvMeasureBothValue,
                    binding.tvMeasureBothUnit

                )
            } ?: let {
                binding.tvMeasureBothValue.text = "--"
            }
        }
        (homeVM as F1FatHomeViewModel).curMeasureState.observe(this) {
            // Each measure state is passed on to delayedShareState in its own coroutine.
            lifecycleScope.launch {
                delayedShareState(it)
            }
        }
        (homeVM as F1FatHomeViewModel).measureState.observe(viewLifecycleOwner) {
            // Every emission shows the shoes toast, whatever its value.
            LogUtils.d("F1FatDashboardFragment measureState = $it")
            showToast(com.evvelor.common.R.string.measure_error_with_shoes)
        }

        // When the unit changes, every shown weight is drawn again in the new unit. In normal mode
        // that is the live value. In baby mode step 0 puts the live value in the adult field and
        // the stored combined weight in the combined field. Step 1 puts the stored adult weight in
        // the adult field and the live value in the combined field. Step 2 shows both stored
        // weights. Any other step leaves the fields as they are, and a missing value is drawn as
        // 0.0.
        appShareVM.weightUnit.observe(this) {
            val currentBabyFlag = (homeVM as F1FatHomeViewModel).currentBabyFlag.value
            // A null flag is not 0, so it takes the baby branch.
            if (currentBabyFlag == 0) {
                updateWeightData(
                    (homeVM as F1FatHomeViewModel).relWeightData.value?.toDouble() ?: 0.0,
                    binding.tvNormalMeasureValue,
                    binding.tvNormalMeasureUnit
                )
            } else when ((homeVM as F1FatHomeViewModel).currentBabyStep.value) {
                0 -> {

                    updateWeightData(
                        (homeVM as F1FatHomeViewModel).relWeightData.value?.toDouble() ?: 0.0,
                        binding.tvMeasureAdultValue,
                        binding.tvMeasureAdultUnit
                    )
                    updateWeightData(
                        (homeVM as F1FatHomeViewModel).stepAllWeight.value?.weight ?: 0.0,
                        binding.tvMeasureBothValue,
                        binding.tvMeasureBothUnit
                    )
                }

                1 -> {
                    updateWeightData(
                        (homeVM as F1FatHomeViewModel).stepAdultWeight.value?.weight ?: 0.0,
                        binding.tvMeasureAdultValue,
                        binding.tvMeasureAdultUnit
                    )
                    updateWeightData(
                        (homeVM as F1FatHomeViewModel).relWeightData.value?.toDouble() ?: 0.0,
                        binding.tvMeasureBothValue,
                        binding.tvMeasureBothUnit
                    )
                }

                2 -> {
                    updateWeightData(
                        (homeVM as F1FatHomeViewModel).stepAdultWeight.value?.weight ?: 0.0,
                        binding.tvMeasureAdultValue,
                        binding.tvMeasureAdultUnit
                    )
                    updateWeightData(
                        (homeVM as F1FatHomeViewModel).stepAllWeight.value?.weight ?: 0.0,
                        binding.tvMeasureBothValue,
                        binding.tvMeasureBothUnit
                    )
                }
            }
        }
        appShareVM.curMember.observe(this) {
            // Kept so the measureData observer can run checkInfo without reading curMember again.
            userData = it
            it?.let { member ->
                (homeVM as F1FatHomeViewModel).currentBabyFlag.value = if (member.isBaby) 1 else 0
                binding.ivNormalMeasure.setImageResource(R.drawable.ic_normal_measure)
                // An empty gender is treated as "1", so the icon is selected only when the gender
                // parses to 2.
                binding.ivNormalMeasure.isSelected =
                    Integer.parseInt(member.gender.ifEmpty { "1" }) == 2
                binding.ivF1UserGuide.setImageResource(R.drawable.ic_normal_measure)
                binding.ivF1UserGuide.isSelected =
                    Integer.parseInt(member.gender.ifEmpty { "1" }) == 2
                // First line of the guide text, without its two leading characters
                binding.tvF1UserGuide.text = getString(com.evvelor.common.R.string.tv_scale_user_guide).substring(2,
                    getString(com.evvelor.common.R.string.tv_scale_user_guide).indexOf("\n"))
                // If the profile is incomplete while the screen is resumed, the observer stops
                // here, so updateUserInfo is not called for this member until the profile is
                // complete.
                if (checkInfo(it)) return@observe
                (homeVM as F1FatHomeViewModel).updateUserInfo(it)
                if (!member.isBaby) {
                    (homeVM as F1FatHomeViewModel).updateUserInfo(it)
                    (homeVM as F1FatHomeViewModel).resetBabyStep()
                }
            }

        }
        (homeVM as F1FatHomeViewModel).measureData.observe(this) {
            // The measurement is skipped when checkInfo prompts. It goes ahead when userData is
            // null.
            LogUtils.d("F1FatDashboardFragment measureData = ${it.data}")
            if (userData?.let { user ->
                    checkInfo(user)
                } == true) {
                return@observe
            }
            // Without a current device nothing is saved.
            appShareVM.curDevice.value?.let { device ->
                lifecycleScope.launch {
                    saveObservedWeight(it, device)
                }
            }
        }
        // Any device change sends the baby sequence back to its first step.
        appShareVM.curDevice.observe(this) {
            (homeVM as F1FatHomeViewModel).resetBabyStep()
        }
    }

    override fun onPause() {
        super.onPause()
        // Once paused, checkInfo returns false without prompting, so measurements are not held
        // back by the profile check.
        isOnScreen = false
    }

    var userData: UserData? = null
    /**
     * Guards against stacking a second prompt while one is open; both dialog buttons clear it.
     */
    private var hintShow = false
    private var isOnScreen = false

    /**
     * Returns true whenever the profile is incomplete and the screen is resumed, even when no
     * dialog is shown because one is already open or there is no context. Callers therefore abort
     * in every such case, and only the first call opens the dialog.
     */
    fun checkInfo(member: UserData): Boolean {
        if (!member.checkUserInfoComplete() && isOnScreen) {
            if (!hintShow) {
                context?.run {
                    hintShow = true
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        requireContext(),
                        0,
                        com.evvelor.common.R.string.user_info_hint,
                        com.evvelor.common.R.string.cancel,
                        com.evvelor.common.R.string.complete,
                        {
                            hintShow = false
                            startActivity(Intent(requireContext(), UserInformationActivity::class.java).apply {
                                putExtra("user_type", 2)
                                // A member without an id is passed as an empty string.
                                putExtra("object_data", member.id?.toString() ?: "")
                            })
                        },
                        {
                            hintShow = false
                        }
                    )
                }
            }
            return true
        }
        return false
    }

    fun doAfterSave(user: UserData, data: BodyFatData) {
        // requestBuried gets the record's createTime as its date.
        viewModel.requestBuried(appShareVM, 4, Date(data.createTime), "0")
        (homeVM as F1FatHomeViewModel).updateUserWeight(data, user)
        // When the fragment is detached, navigation is skipped but the update above has already
        // run.
        if (activity != null) {
            startActivity(Intent(activity, WeightDetailActivity::class.java).apply {
                putExtra("data", data)
            })
        }
    }

    private var weightAddDialog: MineWeightSavePopup? = null

    /**
     * Dismissing and then dropping the reference means a later show never leaves an older popup
     * behind.
     */
    private fun dismissWeightMineDialog() {
        weightAddDialog?.dismiss()
        weightAddDialog = null
    }

    fun showWeightMineDialog(context: FragmentActivity, weightData: BodyFatData) {
        // Any earlier popup is closed first, so only one is open at a time.
        dismissWeightMineDialog()
        weightAddDialog =
            (XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(
                MineWeightSavePopup(context, object : MineWeightSavePopup.MineWeightSaveListener {
                    override fun onClickNotMine(popup: MineWeightSavePopup) {
                        // The upload event is posted after 2000 ms, and curMeasureState 0 hides
                        // the measuring container the next time measuring runs.
                        LiveEventBus.get<Boolean>("wl_to_upload_history").postDelay(true, 2000)
                        (homeVM as F1FatHomeViewModel).curMeasureState.value = 0
                        popup.dismiss()
                    }

                    override fun onClickIsMine(popup: MineWeightSavePopup) {
                        // With no current member nothing is saved, but the popup still closes.
                        appShareVM.curMember.value?.let {
                            lifecycleScope.launch {
                                saveWeightMember(weightData,it)
                            }
                        }
                        popup.dismiss()
                    }
                })
            ) as MineWeightSavePopup)
        weightAddDialog?.show()
    }

    fun doAfterBabySave(weightData: BodyFatData) {
        // Unlike doAfterSave, the date comes from measureTime, and the member's weight is not
        // updated.
        viewModel.requestBuried(appShareVM, 4, Date(weightData.measureTime), "0")
        if (activity != null) {
            startActivity(Intent(activity, WeightDetailActivity::class.java).apply {
                putExtra("data", weightData)
            })
        }

    }

    private var babyWeightSaveDialog: F1BabyWeightSavePopup? = null
    private fun dismissSaveBabyWeightDialog() {
        babyWeightSaveDialog?.dismiss()
        babyWeightSaveDialog = null
    }

    fun showSaveBabyWeightDialog(
        context: FragmentActivity,
        scaleType: Int,
        weightData: BFData,
        info: DeviceInfo
    ) {
        // Any earlier baby popup is closed first, so only one is open at a time.
        dismissSaveBabyWeightDialog()
        babyWeightSaveDialog = (XPopup.Builder(activity).dismissOnTouchOutside(false)
            .asCustom(
                F1BabyWeightSavePopup(
                    context,
                    scaleType,
                    weightData,
                    object :
                        F1BabyWeightSavePopup.F1BabyWeightSaveListener {
                        override fun save(popup: F1BabyWeightSavePopup) {
                            // resetBabyStep runs at once, not after the save coroutine, and it
                            // runs even when there is no current member.
                            appShareVM.curMember.value?.let {
                                LogUtils.e("showSaveBabyWeightDialog , doAfterBabySave currentWeight = ${weightData.weight}")

                                lifecycleScope.launch {
                                    saveBabyWeight(weightData,it,info)
                                }
                            }
                            (homeVM as F1FatHomeViewModel).resetBabyStep()
                            popup.dismiss()
                        }

                        // Declining also resets the step sequence, so the next baby measurement
                        // starts again at step 0.
                        override fun noSave(popup: F1BabyWeightSavePopup) {
                            popup.dismiss()
                            (homeVM as F1FatHomeViewModel).resetBabyStep()
                        }
                    })
            ) as F1BabyWeightSavePopup)
        babyWeightSaveDialog?.show()
    }




    /**
     * Shows the measuring container unless curMeasureState is 0. It picks the normal or the baby
     * panel and writes the value into one field. For example, with baby flag 1 and step 0 the
     * value goes to the adult field, and with step 1 or 2 it goes to the combined field.
     */
    fun measuring(value: String?) {
        LogUtils.d("F1FatDashboardFragment measuring value == $value ......")
        val babyFlag = (homeVM as F1FatHomeViewModel).currentBabyFlag.value==1
        binding.clContainerMeasure.isVisible =
            (homeVM as F1FatHomeViewModel).curMeasureState.value!=0
        binding.clContainerMeasureNormal.isGone = babyFlag
        binding.clContainerMeasureBaby.isGone = !babyFlag

        // A null or empty value is shown as 0.0.
        val valueD = if(value.isNullOrEmpty()) 0.0 else value.toDouble()
        context?.let {
            // A null flag falls into the baby branch, because only 0 is matched.
            when ((homeVM as F1FatHomeViewModel).currentBabyFlag.value) {
                0 -> {
                    updateWeightData(
                        valueD,
                        binding.tvNormalMeasureValue,
                        binding.tvNormalMeasureUnit
                    )
                }

                else -> {
                    when ((homeVM as F1FatHomeViewModel).currentBabyStep.value) {
                        0 -> {
                            updateWeightData(
                                valueD,
                                binding.tvMeasureAdultValue,
                                binding.tvMeasureAdultUnit
                            )
                        }

                        else -> {
                            updateWeightData(
                                valueD,
                                binding.tvMeasureBothValue,
                                binding.tvMeasureBothUnit
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateWeightData(
        data: Double,
        valueTextView: TextView,
        unitTextView: TextView
    ) {
        // Without a context neither text view is updated.
        context?.run {
            // Unit codes 0, 1 and 2 map to kg, lb and st/lb; any other value, including null,
            // falls back to kg.
            val unit = when (appShareVM.weightUnit.value) {
                0 -> WeightUnit.KG
                1 -> WeightUnit.LB
                2 -> WeightUnit.ST_LB_STR
                else -> WeightUnit.KG
            }
            // Weights are always held in kilograms, so the conversion always starts from KG.
            val weightStr = UnitUtils.transformWeightUnit(
                data.toString(),
                WeightUnit.KG,
                unit,
                1
            )
            // The unit label comes from getUnitStr, not from the unit chosen above.
            val unitStr = UnitUtils.getUnitStr(requireContext())
            valueTextView.text = weightStr
            unitTextView.text = unitStr
        }
    }

    private fun updateMeasuringStep(currentStep: Int) {
        // Step 0 selects the adult views; any other step selects the combined views, so both
        // groups are never selected at once.
        binding.clContainerMeasureAdult.isSelected = currentStep == 0
        binding.ivMeasureAdult.isSelected = currentStep == 0
        binding.tvMeasureAdultValue.isSelected = currentStep == 0
        binding.tvMeasureAdultUnit.isSelected = currentStep == 0
        binding.clContainerMeasureBoth.isSelected = currentStep != 0
        binding.ivMeasureBoth.isSelected = currentStep != 0
        binding.tvLabelBoth.isSelected = currentStep != 0
        binding.tvMeasureBothValue.isSelected = currentStep != 0
        binding.tvMeasureBothUnit.isSelected = currentStep != 0

        // The baby icon also follows the step: the female normal icon on step 0, the baby icon on
        // any other step.
        if (currentStep == 0) binding.ivBabyMeasure.setImageResource(R.drawable.ic_normal_measure_female) else binding.ivBabyMeasure.setImageResource(
            R.drawable.ic_baby_measure
        )
    }

    override fun onDestroy() {
        // Both popups are closed and the media player is released when the fragment is destroyed.
        super.onDestroy()
        dismissSaveBabyWeightDialog()
        dismissWeightMineDialog()
        ViMediaPlayer.release()
    }
}

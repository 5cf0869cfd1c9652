/*
 * Runs a body-fat scale dashboard screen. It observes measurement, connection, member, unit,
 * battery and guide LiveData, writes formatted weights into one of three value/unit TextView
 * pairs, and turns a finished reading into a saved record. Live readings arrive through
 * onWeightDataReceive and final readings through onMeasureOverReceive. In normal mode,
 * onMeasureOverReceive compares the reading with the member's stored weight and either saves it
 * directly or asks through a popup whether the weight is theirs. In baby mode it follows a
 * two-step flow held in currentBabyStep: the first reading goes to stepAdultWeight, the second to
 * stepAllWeight, and their absolute difference becomes the weight that is saved. Popups are kept
 * in fields so each show first dismisses the previous instance, and onDestroy dismisses them all.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.ble.lescale.data.calcHeartIndex
import com.evvelor.baselib.ble.lescale.data.reCalcBodyAge
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.update
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.common.util.unit.WeightUnitUntils
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.util.media.MediaFile
import com.evvelor.measure.util.media.ViMediaPlayer
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseFatDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.BabyWeightSavePopup
import com.evvelor.jalrelia.dashboard.dialog.F8InstructionPopup
import com.evvelor.jalrelia.dashboard.dialog.FatBatteryPopup
import com.evvelor.jalrelia.dashboard.dialog.MineWeightSavePopup
import com.evvelor.jalrelia.dashboard.viewmodel.WlDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentDashboardWlBinding
import com.evvelor.jalrelia.history.ecg.checkUserInfoComplete
import com.evvelor.jalrelia.history.weight.WeightDetailActivity
import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.evvelor.jalrelia.utils.fat.reCalcBodyAge
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every homeVM access casts it to WlFatHomeViewModel, which is the class createDeviceHomeVM passes
 * to injectShareViewModel, so the casts depend on that registration.
 */
class WlDashboardFragment :
    BaseFatDashboardFragment<FragmentDashboardWlBinding, WlDashboardViewModel>() {


    /**
     * Each of these popup fields is replaced on every show after the old instance is dismissed,
     * and nulled by its dismiss helper. The battery popup is the exception: it is created once and
     * then reused.
     */
    private var weightAddDialog: MineWeightSavePopup? = null
    private var babyWeightSavePopup: BabyWeightSavePopup? = null
    private var popupView: FatBatteryPopup? = null

    /**
     * Replaced by showF8MeasureGuide and cleared by dismissF8MeasureGuide, so at most one guide
     * popup is referenced at a time.
     */
    private var f8InstructionDialog: F8InstructionPopup? = null
    /**
     * The last member emitted by curMember, including null. It is public, so other classes can
     * read it.
     */
    var userData: UserData? = null

    override fun getLayoutId() = R.layout.fragment_dashboard_wl

    /**
     * Observers are registered after super.initialize, so they can use the bindings and view
     * models that the base class prepares.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initData()
        initObserver()
    }


    /**
     * repeatOnLifecycle starts its block each time the lifecycle reaches the given state and
     * cancels it when the lifecycle drops below that state. So initDataResumed runs again on every
     * resume and initDataStarted on every start, not just once.
     */
    private fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                initDataResumed(this@WlDashboardFragment)
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataStarted(this@WlDashboardFragment)
            }
        }
        shareMeasureState = 0
    }

    /**
     * Chooses between the two help URLs by whether curModel counts as a WL body-fat model, then
     * opens them in a web view titled help_center. Does nothing while the fragment is detached
     * from its activity.
     */
    private fun jumpHelpCenter() {
        this.activity?.let {

            val url = if (BleControl.isWlBodyFat(appShareVM.curModel)) {
                "https://fat-scale-help.example/pages/support"
            } else {
                "https://health-help.example/pages/faqs"
            }
            it.enterWebViewActivity(
                url,
                it.getString(com.evvelor.common.R.string.help_center)
            )
        }

    }

    /**
     * The two bus events are posted only while an activity is attached. Otherwise the lazy init
     * passes silently.
     */
    override fun lazyInit() {
        activity?.let {
            LiveEventBus.get<Boolean>("wl_to_upload_history").post(true)
            LiveEventBus.get<Boolean>("wl_to_get_latest").post(true)
        }
    }

    /**
     * Chooses which pair shows the live reading. A baby flag of 0 uses the normal pair. In baby
     * mode, step 0 uses the adult pair and any other step uses the both pair. For example, baby
     * mode at step 1 writes to tvMeasureBothValue. The measure-state change below runs even when
     * no context is attached.
     */
    internal fun onWeightDataReceive(weightData: LescaleData) {
        context?.let {
            if ((homeVM as WlFatHomeViewModel).currentBabyFlag.value == 0) {
                updateWeightData(
                    weightData,
                    binding.tvNormalMeasureValue,
                    binding.tvNormalMeasureUnit
                )
            } else if ((homeVM as WlFatHomeViewModel).currentBabyStep.value == 0) {
                updateWeightData(
                    weightData,
                    binding.tvMeasureAdultValue,
                    binding.tvMeasureAdultUnit
                )
            } else {
                updateWeightData(
                    weightData,
                    binding.tvMeasureBothValue,
                    binding.tvMeasureBothUnit
                )
            }
        }

        // 2: connected, 1: measuring
        if ((homeVM as WlFatHomeViewModel).bluetoothState.value == 2) {
            (homeVM as WlFatHomeViewModel).curMeasureState.value = 1
        }
    }

    /**
     * Prevents a second profile-completion dialog while one is open. Both dialog buttons clear it.
     */
    private var hintShow = false
    private fun initObserver() {
        // A mutable holder that the battery observer and delayedMeasureOver share, so both read
        // the most recent device. element stays null until curDevice first emits.
        val curDeviceInfo = Ref.ObjectRef<DeviceInfo>()
        appShareVM.curDevice.observe(this) { deviceInfo ->
            with(curDeviceInfo) { element = deviceInfo }
        }
        (homeVM as WlFatHomeViewModel).relWeightData.observe(this) { weightData ->
            lifecycleScope.launch {
                delayedWeightReceive(weightData)
            }
        }

        (homeVM as WlFatHomeViewModel).lastWeightData.observe(this) { weightData ->
            val device = appShareVM.curDevice.value ?: return@observe
            lifecycleScope.launch {
                delayedMeasureOver(weightData, curDeviceInfo, device)
            }
        }

        (homeVM as WlFatHomeViewModel).currentBabyStep.observe(this) { step ->
            updateMeasuringStep(step)
        }

        (homeVM as WlFatHomeViewModel).stepAdultWeight.observe(this) {
            updateWeightData(
                it,
                binding.tvMeasureAdultValue,
                binding.tvMeasureAdultUnit
            )
        }

        (homeVM as WlFatHomeViewModel).stepAllWeight.observe(this) {
            updateWeightData(
                it,
                binding.tvMeasureBothValue,
                binding.tvMeasureBothUnit
            )
        }

        (homeVM as WlFatHomeViewModel).curMeasureState.observe(this) { state ->
            lifecycleScope.launch {
                updateMeasureTips(state)
            }
        }

        // The member is stored before the null check, so userData becomes null too when the member
        // is cleared. Otherwise the baby flag is derived from isBaby here, which in turn drives
        // which value pairs later updates target.
        appShareVM.curMember.observe(this) { userData ->
            this.userData = userData
            userData ?: return@observe
            (homeVM as WlFatHomeViewModel).currentBabyFlag.value =
                if (userData.isBaby) 1 else 0

            // An empty gender counts as "1". The flag is true only when gender parses to 2. A
            // non-numeric gender makes toInt throw.
            val manFlag = userData.gender.ifEmpty { "1" }.toInt() == 2

            // model 53: F8, model 121: P3
            val unselectDrawable = when (this@WlDashboardFragment.appShareVM.curModel) {
                53 -> R.drawable.ic_f8_measure
                121 -> R.drawable.ic_p3_measure
                else -> R.drawable.ic_normal_measure
            }
            // The image depends only on curModel, and any model other than 53 or 121 falls back to
            // ic_normal_measure. The selected state then follows the gender flag.
            binding.ivNormalMeasure.setImageResource(unselectDrawable)
            binding.ivNormalMeasure.isSelected = manFlag

            binding.ivF5UserGuide.isSelected = manFlag
            if (this@WlDashboardFragment.appShareVM.curModel == 121) {
                binding.ivF8UserGuide.setImageResource(R.drawable.ic_p3_user_guide)
            }
            binding.ivF8UserGuide.isSelected = manFlag
            val currentDeviceInfo = appShareVM.curDevice.value
            // device type 74: S5
            if (currentDeviceInfo?.deviceType == 74) {
                binding.tvF5UserGuide.text =
                    getString(com.evvelor.common.R.string.tv_scale_user_guide_s5)
            } else {
                // The label keeps the characters from index 2 up to the first newline, so the
                // string must contain a newline after index 2. For example, "1.Scale guide\nstep"
                // has its newline at 13, and substring(2, 13) gives "Scale guide".
                val tvScaleGuide = getString(com.evvelor.common.R.string.tv_scale_user_guide)
                binding.tvF5UserGuide.text =
                    tvScaleGuide.substring(2, tvScaleGuide.indexOf("\n"))
            }
            LogUtils.e("curMember")

            // User info is pushed to the scale only when no completion prompt is needed. When the
            // fragment is not on screen, needCompleteInfo returns false even for an incomplete
            // profile, so the push still happens.
            if (needCompleteInfo(userData)) return@observe
            LescaleBleUtils.updateUserInfo(userData, UnitUtils.weightUnit)
        }

        (homeVM as WlFatHomeViewModel).bluetoothState.observe(this) {
            // Only disconnection does anything. In baby mode at step 1 the first reading is kept
            // and only the measure state returns to 0, so the user can reconnect and take the
            // second reading. Any other step, or normal mode, resets the whole step flow.
            val isConnect = it == 2
            val isBabyFlag = (homeVM as WlFatHomeViewModel).currentBabyFlag.value == 1
            LogUtils.d("bluetoothState isConnect:$isConnect isBabyFlag:$isBabyFlag currentBabyStep:${(homeVM as WlFatHomeViewModel).currentBabyStep.value}")
            when (isConnect) {
                true -> {

                }
                false -> {
                    //非宝宝模式 断开连接后重置数据
                    if (isBabyFlag) {
                        if ((homeVM as WlFatHomeViewModel).currentBabyStep.value != 1) {
                            (homeVM as WlFatHomeViewModel).resetBabyStep()
                        } else {
                            (homeVM as WlFatHomeViewModel).curMeasureState.value = 0
                        }
                    } else {
                        (homeVM as WlFatHomeViewModel).resetBabyStep()
                    }

                }
            }
        }

        // Redraws the stored readings in the new unit. At step 1 the adult pair shows
        // stepAdultWeight and the both pair shows the live relWeightData. At step 2 both pairs
        // show stored step values. At step 0 the adult pair shows the live value. A null step
        // matches no branch and redraws nothing. The new unit is then sent to the scale.
        appShareVM.weightUnit.observe(this) {
            if ((homeVM as WlFatHomeViewModel).currentBabyFlag.value != 0) {
                when ((homeVM as WlFatHomeViewModel).currentBabyStep.value) {
                    1 -> {
                        updateWeightData(
                            (homeVM as WlFatHomeViewModel).stepAdultWeight.value,
                            binding.tvMeasureAdultValue,
                            binding.tvMeasureAdultUnit
                        )
                        updateWeightData(
                            (homeVM as WlFatHomeViewModel).relWeightData.value,
                            binding.tvMeasureBothValue,
                            binding.tvMeasureBothUnit
                        )
                    }
                    2 -> {
                        updateWeightData(
                            (homeVM as WlFatHomeViewModel).stepAdultWeight.value,
                            binding.tvMeasureAdultValue,
                            binding.tvMeasureAdultUnit
                        )
                        updateWeightData(
                            (homeVM as WlFatHomeViewModel).stepAllWeight.value,
                            binding.tvMeasureBothValue,
                            binding.tvMeasureBothUnit
                        )
                    }
                    0 -> {
                        updateWeightData(
                            (homeVM as WlFatHomeViewModel).relWeightData.value,
                            binding.tvMeasureAdultValue,
                            binding.tvMeasureAdultUnit
                        )
                        updateWeightData(
                            (homeVM as WlFatHomeViewModel).stepAllWeight.value,
                            binding.tvMeasureBothValue,
                            binding.tvMeasureBothUnit
                        )
                    }
                }
            } else {
                updateWeightData(
                    (homeVM as WlFatHomeViewModel).relWeightData.value,
                    binding.tvNormalMeasureValue,
                    binding.tvNormalMeasureUnit
                )
            }
            LescaleBleUtils.setScaleUnit(UnitUtils.weightUnit) { isSuccess ->
                LogUtils.e("setScaleUnit = $isSuccess")
            }
        }

        (homeVM as WlFatHomeViewModel).historyWeightData.observe(this) { data ->
            val device = appShareVM.curDevice.value ?: return@observe
            LogUtils.e("WlFatHomeActivity OnReceiveWeightHistoryData, weightData = ${data.toJson()}")
            appShareVM.curMember.value?.let { user ->
                if (user.checkUserInfoComplete()) {
                    (homeVM as WlFatHomeViewModel).saveHistoryData(
                        data, user.userId, device
                    )
                }
            }
        }

        (homeVM as WlFatHomeViewModel).mBattery.observe(this) { battery ->
            if (battery == 0) {
                if (sp().getBoolean(
                        "fat_battery_hint", true
                    )
                ) {
                    curDeviceInfo.element?.let {
                        // device type 93: P3
                        if (it.deviceType == 93) {
                            // Returns from the whole observer lambda, so no popup is shown for
                            // this device type.
                            return@observe
                        }
                    }
                    if (!isHidden) {
                        if (popupView == null) {
                            popupView = XPopup.Builder(requireContext()).asCustom(
                                FatBatteryPopup(
                                    requireContext()
                                )
                            ) as FatBatteryPopup
                            popupView?.show()
                        } else {
                            if (popupView?.isShow == false) popupView?.show()
                        }
                    }
                }
            }
        }

        // A null config is ignored. onGuideShowed is called only after the popup was actually
        // shown with an attached activity.
        viewModel.guideVideoUrls.observe(this) { config ->
            config?.let {
                activity?.let { act ->
                    showF8MeasureGuide(act, it)
                    viewModel.onGuideShowed()
                }
            }
        }

    }

    /**
     * Clearing the flag here stops needCompleteInfo from opening dialogs while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        isOnScreen = false
    }

    /**
     * Set in onResume and cleared in onPause. It starts false, so no completion prompt appears
     * before the first resume.
     */
    private var isOnScreen = false

    /**
     * Returns true whenever the profile is incomplete and the fragment is on screen, even when
     * hintShow means a dialog is already open and no new one is created. The Complete button opens
     * UserInformationActivity with user_type 2 and the member id as a string, or an empty string
     * when the id is null.
     */
    internal fun needCompleteInfo(member: UserData): Boolean {
        //需要完善信息->return
        if (!member.checkUserInfoComplete() && isOnScreen) {
            if (!hintShow) {
                hintShow = true
                LogUtils.e("needCompleteInfo")
                DialogUtils.showCustomizeConfirmHoriDialog(context = requireContext(),
                    content = com.evvelor.common.R.string.user_info_hint,
                    posText = com.evvelor.common.R.string.complete,
                    negText = com.evvelor.common.R.string.cancel,
                    posCb = {
                        hintShow = false
                        val dash = this@WlDashboardFragment
                        dash.context?.let {
                            val intent = Intent(it, UserInformationActivity::class.java)
                            intent.putExtra("user_type", 2)
                            intent.putExtra(
                                "object_data",
                                member.id?.toString() ?: ""
                            )
                            startActivity(intent)
                        }
                    }, negCb = {
                        hintShow = false
                    })
            }
            return true
        }
        return false
    }

    /**
     * F4 models (by curModel) get two decimals with "0.00" as the default text. All other models
     * get one decimal with "0.0". The unit label always comes from the current UnitUtils setting,
     * whatever unit the data was recorded in.
     */
    private fun updateWeightData(data: LescaleData?, valueTv: TextView, unitTv: TextView) {
        var weightStr = "0.00"
        val value = if (DeviceTools.isWlFatF4ByModel(appShareVM.curModel)) {
            DataUtils.getLescaleDataWeightValue(data, weightStr, 2)
        } else {
            weightStr = "0.0";
            DataUtils.getLescaleDataWeightValue(data, weightStr, 1)
        }
        val unit = UnitUtils.getUnitStr(requireContext())
        valueTv.text = value
        unitTv.text = unit
    }

    /**
     * Applies the same highlight rules as updateMeasuringStep, but reads the step from the view
     * model and only in baby mode. If the step value is null, no views change. In normal mode it
     * only resets curMeasureState to 0. currentStep defaults a null step to 0 for logging only.
     */
    private fun updateMeasureUI() {
        val currentStep = (homeVM as WlFatHomeViewModel).currentBabyStep.value ?: 0
        LogUtils.e(
            "WlDashboardFragment updateMeasureUI, currentBabyFlag = " + "${(homeVM as WlFatHomeViewModel).currentBabyFlag.value.toString()}" + " | currentBabyStep = $currentStep"
        )
        if ((homeVM as WlFatHomeViewModel).currentBabyFlag.value != 0) {
            (homeVM as WlFatHomeViewModel).currentBabyStep.value?.let { step ->
                binding.clContainerMeasureAdult.isSelected = step == 0
                binding.ivMeasureAdult.isSelected = step == 0
                binding.tvMeasureAdultValue.isSelected = step == 0
                binding.tvMeasureAdultUnit.isSelected = step == 0
                binding.clContainerMeasureBoth.isSelected = step != 0
                binding.ivMeasureBoth.isSelected = step != 0
                binding.tvLabelBoth.isSelected = step != 0
                binding.tvMeasureBothValue.isSelected = step != 0
                binding.tvMeasureBothUnit.isSelected = step != 0
                if (step == 0) {
                    binding.ivBabyMeasure.setImageResource(R.drawable.ic_normal_measure_female)
                } else {
                    binding.ivBabyMeasure.setImageResource(R.drawable.ic_baby_measure)
                }
            }

        } else {
            (homeVM as WlFatHomeViewModel).curMeasureState.value = 0
        }
    }

    /**
     * Step 0 highlights the adult group and shows the female measure image. Any other step
     * highlights the both group and its label and shows the baby image. For example, step 2
     * selects clContainerMeasureBoth and deselects the adult views.
     */
    private fun updateMeasuringStep(currentStep: Int) {
        binding.clContainerMeasureAdult.isSelected = currentStep == 0
        binding.ivMeasureAdult.isSelected = currentStep == 0
        binding.tvMeasureAdultValue.isSelected = currentStep == 0
        binding.tvMeasureAdultUnit.isSelected = currentStep == 0
        binding.clContainerMeasureBoth.isSelected = currentStep != 0
        binding.ivMeasureBoth.isSelected = currentStep != 0
        binding.tvLabelBoth.isSelected = currentStep != 0
        binding.tvMeasureBothValue.isSelected = currentStep != 0
        binding.tvMeasureBothUnit.isSelected = currentStep != 0
        if (currentStep == 0) {
            binding.ivBabyMeasure.setImageResource(R.drawable.ic_normal_measure_female)
        } else {
            binding.ivBabyMeasure.setImageResource(R.drawable.ic_baby_measure)
        }
    }

    /**
     * The model passed here is the viewModel.model that refreshDeviceConStateChangeUI looks up in
     * the connection map.
     */
    override fun createViewModel(): WlDashboardViewModel {
        return WlDashboardViewModel(appShareVM.curModel)
    }

    /**
     * Registers the home view model under "tag_home_view_model". Every homeVM cast in this class
     * assumes this type.
     */
    override fun createDeviceHomeVM() {
        injectShareViewModel(WlFatHomeViewModel::class.java, "tag_home_view_model")
    }

    /**
     * Supplies the shared top layout binding for the base class to manage.
     */
    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager

    /**
     * Returning null means the base class gets no logo view from this dashboard.
     */
    override fun setLogoView() = null

    // 重写 initView 方法
    override fun initView(activity: FragmentActivity) {
        // WL 设备特殊处理：仅在需要显示时获取引导配置
        if (viewModel.isShowGuideDialog()) {
            // The fetched config arrives through the guideVideoUrls observer, which shows the
            // guide popup and then reports it via onGuideShowed.
            viewModel.getOperationGuideVideoConfig()
        }
    }

    /**
     * All three "more" links open the same help-center logic. The how-to-use button plays the
     * video when a config is already loaded. Otherwise it requests the config, and its arrival
     * shows the guide popup through the observer instead of starting playback.
     */
    override fun initClick(activity: FragmentActivity) {
        binding.tvF5NotesMore.singleClick { jumpHelpCenter() }
        binding.tvF8NotesMore.singleClick { jumpHelpCenter() }
        binding.tvBabyNotesMore.singleClick { jumpHelpCenter() }

        binding.tvF8HowToUse.singleClick {
            viewModel.guideVideoUrls.value?.let {
                AppNavigateUtil.navigateVideoPlayActivity(
                    activity,
                    it.url,
                    getString(com.evvelor.common.R.string.operation_guide),
                )
            } ?: run {
                viewModel.getOperationGuideVideoConfig()
            }
        }
    }

    /**
     * Acts only when this dashboard's model is marked connected (a missing entry counts as not
     * connected). It then sends the current unit and member to the scale, plus the member list for
     * multi-user models. Unlike the curMember observer, it does not check profile completeness
     * first.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        if (connectMap[viewModel.model] == true) {
            val currentWeightUnit = UnitUtils.weightUnit
            LescaleBleUtils.setScaleUnit(currentWeightUnit) { isSuccess ->
                LogUtils.e("setScaleUnit = $isSuccess")
            }
            val userInfo = appShareVM.curMember.value
            userInfo?.let {
                LescaleBleUtils.updateUserInfo(userInfo, currentWeightUnit)
                if (BleControl.isMultiUserScale(appShareVM.curModel)) {
                    (homeVM as WlFatHomeViewModel).syncUserList2Scale(userInfo, userInfo.userId)
                }
            }
        }
    }

    /**
     * Entry point for a final reading. The device type is stamped from curModel before anything
     * else. Readings that are not stabilized skip every save path. Every reading, stabilized or
     * not, still gets the delayed UI refresh and the completion voice below.
     */
    internal fun onMeasureOverReceive(weightData: LescaleData, curDeviceInfo: DeviceInfo) {
        weightData.deviceType = DeviceTools.modelToDeviceType(appShareVM.curModel).toString()
        LogUtils.e("WlFatHomeActivity StepMeasureOver, weightData = ${weightData.toJson()}")
        if (weightData.isStabilized) {
            val curMember = appShareVM.curMember.value
            // Member gender overrides the scale's gender, which is kept only when no member is
            // selected.
            weightData.gender = curMember?.gender ?: weightData.gender
            if ((homeVM as WlFatHomeViewModel).currentBabyFlag.value == 0) {
                curMember?.let {
                    LogUtils.e(
                        "WlFatHomeActivity OnStepMeasureOver" + ",userId = ${it.userId}" + " | memberId = ${it.memberId}" + " | name = ${it.name}" + " | weight = ${it.weight}"
                    )
                    // The scale reports grams. For example, 72500 g gives 72.5. The stored member
                    // weight is a string that is converted for comparison.
                    val currentWeight = weightData.weightG / 1000.0f
                    val latestWeight = with(UnitUtils) { (it.weight).toBigDecimalDouble() }
                    val age = UserInfoTool.getActualAge(it.birthday)
                    LogUtils.e(
                        "WlFatHomeActivity OnStepMeasureOver, currentWeight = $currentWeight" + " | latestWeight = $latestWeight"
                    )
                    // A stored weight of 0.0 is treated as a first weighing. Body age and heart
                    // index are recalculated for the member, the record is saved, and the latest
                    // record is fetched with SaveAfterFirstWeightLambda handling the result.
                    if (latestWeight == 0.0) {
                        reCalcBodyAge(
                            weightData, it.birthday
                        )
                        calcHeartIndex(weightData, it)

                        weightData.babyFlag = 0
                        weightData.age = age.toString()
                        lifecycleScope.launch {
                            (homeVM as WlFatHomeViewModel).saveWeightData(
                                weightData, it, curDeviceInfo
                            )
                            (homeVM as WlFatHomeViewModel).getLastWeightData(
                                it.userId, it.memberId.toString(), SaveAfterFirstWeightLambda(this@WlDashboardFragment, it)
                            )
                        }
                    } else if (abs(currentWeight - latestWeight) > 2.0 && it.weight.length > 0) {
                        // Reached when the reading differs from a non-empty stored weight by more
                        // than 2 kg. For example, stored 70.0 and measured 72.5 give 2.5, so the
                        // reading is saved as a no-member weight, event 4 is sent, and the user is
                        // asked whether it is theirs. A difference of exactly 2.0 goes to the
                        // direct-save branch instead.
                        lifecycleScope.launch {
                            // 体重差异处理逻辑
                            val noMemberWeight =
                                (homeVM as WlFatHomeViewModel).saveNoMemberWeight(weightData, it.userId)
                            this@WlDashboardFragment.context?.let {
                                viewModel.requestBuried(
                                    appShareVM,
                                    4,
                                    Date(weightData.time),
                                    "0"
                                )
                            }
                            noMemberWeight?.let { data ->
                                activity?.let { act ->
                                    showWeightMineDialog(act, data, weightData)
                                }
                            }
                        }
                    } else {
                        // Within 2 kg the reading is saved directly for the member, as in the
                        // first-weighing branch, but the follow-up goes to
                        // SaveAfterSimilarWeightLambda.
                        reCalcBodyAge(
                            weightData, it.birthday
                        )
                        calcHeartIndex(weightData, it)
                        weightData.babyFlag = 0
                        weightData.age = age.toString()
                        lifecycleScope.launch {
                            (homeVM as WlFatHomeViewModel).saveWeightData(
                                weightData, it, curDeviceInfo
                            )
                            (homeVM as WlFatHomeViewModel).getLastWeightData(
                                it.userId, it.memberId.toString(), SaveAfterSimilarWeightLambda(this@WlDashboardFragment, it)
                            )
                        }
                    }
                }
            } else {
                // Baby mode requires a non-null step. A null value here throws.
                val currentStep = (homeVM as WlFatHomeViewModel).currentBabyStep.value!!
                LogUtils.e("WlFatHomeActivity OnStepMeasureOver , currentStep = $currentStep" + " | currentWeight = ${weightData.weightG / 1000.0f}")
                when (currentStep) {
                    // The first reading is shown and stored, and the step advances. postValue
                    // delivers asynchronously, so stepAdultWeight observers see it later on the
                    // main thread.
                    0 -> {
                        updateWeightData(
                            weightData,
                            binding.tvMeasureAdultValue,
                            binding.tvMeasureAdultUnit
                        )
                        (homeVM as WlFatHomeViewModel).nextBabyStep()
                        (homeVM as WlFatHomeViewModel).stepAdultWeight.postValue(weightData)
                    }
                    // The second reading is posted the same way. The 500 ms delay lets that posted
                    // value land before stepAllWeight.value is read for the subtraction.
                    1 -> {
                        (homeVM as WlFatHomeViewModel).nextBabyStep()
                        (homeVM as WlFatHomeViewModel).stepAllWeight.postValue(weightData)
                        lifecycleScope.launch {
                            delay(500L)
                            // The difference of the two stored readings in kilograms, with a
                            // missing reading counted as 0 g. For example, 75300 g total and 72500
                            // g adult give 2.8.
                            val newBabyWeight =
                                abs(((homeVM as WlFatHomeViewModel).stepAllWeight.value?.weightG
                                    ?: 0) - ((homeVM as WlFatHomeViewModel).stepAdultWeight.value?.weightG
                                    ?: 0)) / 1000f
                            val newBabyWeightKg = newBabyWeight.toDouble()
                            // A difference of 2.0 kg or less is shown in a confirmation popup and
                            // saved only if the user agrees. A larger difference is saved
                            // automatically.
                            if (newBabyWeightKg <= 2.0) {
                                LogUtils.e("WlFatHomeActivity showSaveBabyWeightDialog")
                                // All unit fields are rewritten from the difference, so the record
                                // holds the computed weight rather than the combined reading.
                                // Stones are truncated to an integer, while stone-pounds keep
                                // their fraction.
                                weightData.weightG = (newBabyWeight * 1000).toInt()
                                weightData.weightKg = newBabyWeightKg
                                weightData.weightLb =
                                    WeightUnitUntils.kg2Lb(newBabyWeightKg)
                                weightData.weightSt = UnitUtils.transformWeightUnit(
                                    newBabyWeightKg.toString(), WeightUnit.KG, WeightUnit.ST
                                ).toDouble().toInt()
                                weightData.weightStLb = UnitUtils.transformWeightUnit(
                                    newBabyWeightKg.toString(), WeightUnit.KG, WeightUnit.ST_LB
                                ).toDouble()
                                activity?.let { act ->
                                    showSaveBabyWeightDialog(
                                        act,
                                        appShareVM.curModel,
                                        weightData,
                                        curDeviceInfo
                                    )
                                }
                            } else {
                                // The same rewrite as the confirmation branch, applied before the
                                // automatic save.
                                weightData.weightG = (newBabyWeight * 1000).toInt()
                                weightData.weightKg = newBabyWeightKg
                                weightData.weightLb =
                                    WeightUnitUntils.kg2Lb(newBabyWeightKg)
                                weightData.weightSt = UnitUtils.transformWeightUnit(
                                    newBabyWeightKg.toString(), WeightUnit.KG, WeightUnit.ST
                                ).toDouble().toInt()
                                weightData.weightStLb = UnitUtils.transformWeightUnit(
                                    newBabyWeightKg.toString(), WeightUnit.KG, WeightUnit.ST_LB
                                ).toDouble()

                                LogUtils.e(
                                    "WlFatHomeActivity OnStepMeasureOver , doAfterBabySave currentWeight = ${weightData.weightG / 1000.0f}"
                                )
                                (homeVM as WlFatHomeViewModel).stepFinalWeight.postValue(weightData)
                                // After the final value is posted and the 2 s pause, the member is
                                // read again. If none is selected by then, the save is abandoned
                                // and the steps are not reset.
                                delay(2000L)
                                val currentMember = appShareVM.curMember.value ?: return@launch
                                // babyFlag 1 marks the record as a baby weight. The step flow is
                                // reset only after the save and the follow-up fetch have been
                                // issued.
                                weightData.babyFlag = 1
                                (homeVM as WlFatHomeViewModel).saveWeightData(
                                    weightData, currentMember, curDeviceInfo
                                )
                                (homeVM as WlFatHomeViewModel).getLastWeightData(
                                    currentMember.userId,
                                    currentMember.memberId.toString(),
                                    DoAfterBabySaveCallback(this@WlDashboardFragment)
                                )
                                (homeVM as WlFatHomeViewModel).resetBabyStep()
                            }
                        }
                    }
                }
            }
        }
        // Runs for every reading, after 500 ms, so the step changes posted above are visible when
        // the highlight is recalculated.
        lifecycleScope.launch {
            delay(500L)
            updateMeasureUI()
        }
        // The completion sound plays for every final reading, whether or not it was saved.
        ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
    }

    /**
     * Sends event 4 with the record's measure time, updates the member's stored weight from the
     * record, and then opens the detail page. Skips navigation when detached.
     */
    internal fun doAfterSave(weightData: BodyFatData, user: UserData) {
        viewModel.requestBuried(appShareVM, 4, Date(weightData.measureTime), "0")
        (homeVM as WlFatHomeViewModel).updateUserMemberWeight(weightData, user)
        activity?.let {
            startActivity(Intent(it, WeightDetailActivity::class.java).apply {
                putExtra("data", weightData)
            })
        }
    }

    /**
     * Any earlier instance is dismissed first. Touching outside does not close the popup, so the
     * user must choose. "Not mine" requests a history upload after 2 s. "Mine" recomputes body fat
     * from the raw scale data for the current member, copies it into the saved record,
     * recalculates body age, and passes the result to updateWeightMine.
     */
    private fun showWeightMineDialog(
        context: FragmentActivity, weightData: BodyFatData, scaleData: LescaleData
    ) {
        dismissWeightMineDialog()
        weightAddDialog = XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(
            MineWeightSavePopup(
                context, object : MineWeightSavePopup.MineWeightSaveListener {
                    override fun onClickNotMine(pop: MineWeightSavePopup) {
                        LiveEventBus.get<Boolean>("wl_to_upload_history").postDelay(true, 2000L)
                        pop.dismiss()
                    }

                    override fun onClickIsMine(pop: MineWeightSavePopup) {
                        appShareVM.curMember.value?.let {
                            LogUtils.d(
                                "wlscale weight:" + scaleData.toJson()
                            )
                            val newWeightData = LescaleBleUtils.reCalcBodyFatWithWeightData(
                                it, scaleData
                            )
                            LogUtils.d(
                                "wlscale newWeightData:" + newWeightData.toJson()
                            )
                            // The saved no-member record is updated in place from the recalculated
                            // data before age and baby flag are set.
                            weightData.update(newWeightData)

                            val age = UserInfoTool.getActualAge(it.birthday)
                            weightData.reCalcBodyAge(it.birthday)
                            weightData.babyFlag = 0
                            weightData.age = age.toString()

                            lifecycleScope.launch {
                                updateWeightMine(this@WlDashboardFragment, weightData, it)
                            }
                        }
                        // The popup closes even when no member is selected and nothing was
                        // updated.
                        pop.dismiss()
                    }

                })
        ) as MineWeightSavePopup
        weightAddDialog?.show()
    }

    /**
     * Dismiss and clear the field together, so later shows never reuse a dismissed popup.
     */
    private fun dismissWeightMineDialog() {
        weightAddDialog?.dismiss()
        weightAddDialog = null
    }

    /**
     * Unlike doAfterSave, this does not update the member's stored weight. It posts the
     * history-upload event immediately rather than after a delay.
     */
    internal fun doAfterBabySave(weightData: BodyFatData) {
        viewModel.requestBuried(appShareVM, 4, Date(weightData.measureTime), "0")
        LiveEventBus.get<Boolean>("wl_to_upload_history").post(true)
        activity?.let {
            startActivity(Intent(it, WeightDetailActivity::class.java).apply {
                putExtra("data", weightData)
            })
        }
    }

    /**
     * "No save" only resets the step flow. "Save" requires a selected member and a stabilized
     * reading. It then marks the record as baby, saves it, fetches the latest record for
     * SaveBabyWeightCallback, and resets the steps. Without a stabilized reading, "save" changes
     * nothing.
     */
    private fun showSaveBabyWeightDialog(
        context: FragmentActivity,
        model: Int,
        weightData: LescaleData,
        curDeviceInfo: DeviceInfo
    ) {
        dismissSaveBabyWeightDialog()
        babyWeightSavePopup = XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(
            BabyWeightSavePopup(
                context, model, weightData, object : BabyWeightSavePopup.BabyWeightSaveListener {
                    override fun noSave(popup: BabyWeightSavePopup) {
                        (homeVM as WlFatHomeViewModel).resetBabyStep()
                    }

                    override fun save(popup: BabyWeightSavePopup) {
                        appShareVM.curMember.value ?: return
                        if (weightData.isStabilized) {
                            appShareVM.curMember.value?.let {
                                LogUtils.e(
                                    "WlFatHomeActivity showSaveBabyWeightDialog , doAfterBabySave currentWeight = ${weightData.weightG / 1000.0f}"
                                )
                                weightData.babyFlag = 1
                                lifecycleScope.launch {
                                    (homeVM as WlFatHomeViewModel).saveWeightData(
                                        weightData, it, curDeviceInfo
                                    )
                                    (homeVM as WlFatHomeViewModel).getLastWeightData(
                                        it.userId,
                                        it.memberId.toString(),
                                        SaveBabyWeightCallback(this@WlDashboardFragment)
                                    )
                                    (homeVM as WlFatHomeViewModel).resetBabyStep()
                                }
                            }
                        }
                    }

                }
            )
        ) as BabyWeightSavePopup
        babyWeightSavePopup?.show()
    }

    /**
     * Clears the reference so the next showSaveBabyWeightDialog builds a fresh popup.
     */
    private fun dismissSaveBabyWeightDialog() {
        babyWeightSavePopup?.dismiss()
        babyWeightSavePopup = null
    }

    /**
     * Called before every show and from onDestroy.
     */
    private fun dismissF8MeasureGuide() {
        f8InstructionDialog?.dismiss()
        f8InstructionDialog = null
    }

    /**
     * The click listener gets the activity, the video config and this fragment, so the popup's
     * actions can navigate and call back into the dashboard.
     */
    private fun showF8MeasureGuide(
        context: FragmentActivity, videoConfig: OperationGuideVideoConfig
    ) {
        dismissF8MeasureGuide()
        f8InstructionDialog = XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(
            F8InstructionPopup(
                context, F8MeasureGuideClickListener(context, videoConfig, this)
            )
        ) as F8InstructionPopup
        f8InstructionDialog?.show()
    }

    /**
     * Set after super.onResume, so from now until onPause the completion prompt may appear.
     */
    override fun onResume() {
        super.onResume()
        isOnScreen = true
    }

    /**
     * Re-sends the current unit to the scale each time the fragment becomes visible again.
     * Becoming hidden does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            LogUtils.e("onHiddenChanged")
            LescaleBleUtils.setScaleUnit(
                UnitUtils.weightUnit
            ) { isSuccess ->
                LogUtils.e("setScaleUnit = $isSuccess")
            }
        }
    }

    /**
     * Releases the media player and dismisses every popup. The battery popup is dismissed but its
     * field is not cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViMediaPlayer.release()
        dismissSaveBabyWeightDialog()
        dismissWeightMineDialog()
        dismissF8MeasureGuide()
        popupView?.dismiss()
    }

    /**
     * Intentionally empty: this dashboard does nothing when the base class reports the "more
     * notes" visibility.
     */
    override fun onDashboardMoreNoteShow(show: Boolean) {}

}

/*
 * Shows one BodyFatData record passed as the "data" extra, for the member held in
 * appShareVM.curMember. initialize reads the record, marks it read, sets isEle8NewData and
 * choseType, and creates one of two adapters: eight-electrode records use ele8HistoryList with
 * WeightDetailEle8Adapter, others use historyList with WeightDetailsAdapter. Each time curMember
 * emits, showDetails fills the weight, limb, help and goal sections and calls setListData to fill
 * the active list. Tapping a grid cell opens linearDetails under it with that row's description
 * and bar. The same list is serialized for sharing and, for eight-electrode records, copied into
 * the PDF report.
 */
package com.evvelor.jalrelia.history.weight

import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.jalrelia.utils.fat.BodyComponent
import com.evvelor.jalrelia.utils.fat.BodyComponentSegmentUM
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.toDouble
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.BaseShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.common.util.kt.setLeftImg
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.getICAlgCommonPoint
import com.evvelor.jalrelia.databinding.ActivityDetailWeightDataBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.fat.*
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import kotlin.math.abs
import kotlin.math.min

/**
 * Mass components are converted to the user's weight unit by UnitUtils.changeWeightNoUnitDouble,
 * while rates, indices, levels and ages are returned as stored. Both the share adapter and the
 * detail popup use this, so they show the same number.
 */
fun BodyComponentSegmentUM.getComponentValue(): String {
    return when (component) {
        BodyComponent.Weight,
        BodyComponent.MuscleMass,
        BodyComponent.ProteinMass,
        BodyComponent.SkeletalMuscleMass,
        BodyComponent.WaterMass,
        BodyComponent.BoneMass,
        BodyComponent.FatMass,
        BodyComponent.FatFreeBodyWeight,
        BodyComponent.IdealWeight -> UnitUtils.changeWeightNoUnitDouble(componentValue)
        else -> componentValue
    }
}

class WeightDetailActivity :
    BaseHistoryDetailActivity<ActivityDetailWeightDataBinding, WeightHistoryViewModel>() {

    /**
     * Only the adapter matching isEle8NewData is ever created; reading the other lateinit property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var historyDetailsAdapter: WeightDetailsAdapter
    private lateinit var ele8Adapter: WeightDetailEle8Adapter
    /**
     * Standard rows. setListData replaces the whole list with getBodyFatDetails' result, and both
     * sharing and the device type 74 cards read it by index.
     */
    private var historyList = ArrayList<WeightDetailsItem>()
    /**
     * Eight-electrode rows, cleared and refilled in place by setListData, copied for the PDF
     * report and serialized for sharing.
     */
    private var ele8HistoryList = ArrayList<BodyComponentSegmentUM>()
    /**
     * Record from the "data" extra; while it is null the list, limb panel and goal hint stay
     * unfilled.
     */
    private var bodyFatData: BodyFatData? = null
    /**
     * Current member, set from appShareVM.curMember; until it arrives, goal updates are dropped
     * and the report button does nothing.
     */
    private var userData: UserData? = null
    private var isBodyFatTwo = false
    /**
     * Stays 0 unless the record is dual-frequency, in which case initialize sets it to 3; a value
     * of 0 keeps the help view hidden in showDetails.
     */
    private var choseType = 0
    /**
     * Set only by isEle8NewData(). It decides which list, adapter, bar view and popup the screen
     * uses.
     */
    private var isEle8NewData = false //判断是否是新的数据

    override fun getLayoutId() = R.layout.activity_detail_weight_data

    override fun createViewModel() = WeightHistoryViewModel()

    /**
     * 设置状态栏颜色
     */
    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }

    /**
     * The record, isEle8NewData and choseType are set before the member observer, initAdapter and
     * the popup observer are registered; every listener here is attached once.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        // Fades the toolbar in over the first toolbar height of scroll, with scale = min(scrollY,
        // height) / height. With a height of 150 px and scrollY 75, scale is 0.5, the toolbar is
        // half blended and ivTop has alpha 0.5; from 150 px on the toolbar is opaque and ivTop
        // invisible.
        binding.sv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val height = binding.toolbar.height
            val diff = min(scrollY, height)
            val scale = diff.toFloat() / height
            if (scale > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(com.evvelor.baselib.R.color.history_toolbar_color_start),
                        scale
                    )
                )
                binding.ivTop.alpha = 1f - scale
            } else {
                // At the top the blend fraction is 0, which yields plain transparent, so the white
                // colour has no visible effect.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(com.evvelor.baselib.R.color.color_white),
                        0f
                    )
                )
                binding.ivTop.alpha = 1f
            }
        })

        intent.getParcelableExtra<BodyFatData>("data")?.let {
            // Marks the record as read through the view model as soon as the screen opens.
            viewModel.updateRead(it)
            bodyFatData = it

            // Must run before initAdapter and setListData, which both branch on the isEle8NewData
            // field set here; the return value is not needed.
            bodyFatData?.let { data ->
                isEle8NewData(data)
            }

            isBodyFatTwo = it.isBodyFatTwo()
            if (isBodyFatTwo) {//双频设备
                choseType = 3
            }
            // With choseType 3 the balance section is hidden and the tips are shown; showDetails
            // hides the tips again for members aged 16 or more.
            when (choseType) {//处理布局
                1 -> {
                    binding.detailsBalance.visibility = View.VISIBLE
                    binding.rvHistoryDetails.visibility = View.GONE
                }
                2 -> {
                    binding.detailsBalance.visibility = View.VISIBLE
                    binding.rvHistoryDetails.visibility = View.GONE
                    binding.detailsNoBalance.visibility = View.GONE
                }
                3 -> {
                    binding.detailsBalance.visibility = View.GONE
                    binding.detailsTipsTitle.visibility = View.VISIBLE
                    binding.detailsTipsContent.visibility = View.VISIBLE
                }
            }

            // The detail UI is filled here each time the current member changes. showDetails
            // writes through the adapters, so initAdapter must have run before it. Any exception
            // is only printed, which leaves the screen partly filled.
            appShareVM.curMember.observe(this) { data ->
                data?.let {
                    userData = data
                    bodyFatData?.let { data ->
                        try {
                            showDetails(data, it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            //显示数据来源
            if (it.deviceType > 0) {
                // The device source line is shown only for records with a positive deviceType.
                initDataSourceUI(
                    binding.tvDevice,
                    it.deviceType,
                    it.deviceName,
                    it.branchCode,
                    it.deviceSn,
                    it.deviceMacAddress
                )
            }


            // 检查是否有广告需要弹出
            if (it.serviceId != 0L) {
                // Requests popup data for this record's serviceId; the answer arrives through
                // viewModel.popupData, observed at the end of initialize.
                viewModel.detailPopup(it.serviceId.toInt())
            }
        }

        binding.ivBack.singleClick {
            finish()
        }

        binding.goalWeightLayout.singleClick {
            // The new goal comes back through the "targetWeightUpdate" event below, not as an
            // activity result.
            startActivity(Intent(this, WeightSettingGoalActivity::class.java))
        }

        LiveEventBus
            .get<String>("targetWeightUpdate")
            .observe(this) {
                // The event value is stored as the target in kg, since setTargetWeight converts it
                // from KG; it is dropped if no member has arrived yet.
                userData?.targetWeight = it
                bodyFatData?.let { data ->
                    setTargetWeight(data)
                }
            }

        binding.ivToolBarShare.singleClick {
            // Sends the record plus a JSON copy of whichever list is on screen, under
            // "WeightDetailsDto".
            val intent = Intent(this, WeightShareActivity::class.java)
            intent.putExtra("data", bodyFatData)
            bodyFatData?.let { _ ->
                if (isEle8NewData) {
                    intent.putExtra(
                        "WeightDetailsDto",
                        ele8HistoryList.toJson()
                    )
                } else {
                    intent.putExtra("WeightDetailsDto", historyList.toJson())
                }
            }
            startActivity(intent)
        }

        bodyFatData?.let {
            // Creates the adapter matching isEle8NewData. With no record, no adapter is created
            // and the member observer skips showDetails as well.
            initAdapter(it)
        }

        binding.tvWlBtnReport.singleClick {
            // The report needs both the member and the record; showDetails makes this button
            // visible only for records that show limb data.
            if (userData != null && bodyFatData != null) {
                enterEle8Pdf(bodyFatData!!, userData!!)
            }
        }

        bodyFatData?.let {
            initAdapter(it)
        }

        viewModel.popupData.observe(this) { popupInfo ->
            popupInfo?.let {
                // Only popups of type 10 are shown, in the inline popup2 section; the close and
                // jump actions are delegated to their listener classes.
                if (popupInfo.isPopup && popupInfo.type == 10) {
                    binding.popup2.visibility = View.VISIBLE
                    // 设置关闭按钮点击事件
                    binding.popup2Close.singleClick { WeightDetailCloseClickListener(this)(it) }
                    // 设置内容
                    binding.popup2Content.text = popupInfo.content
                    // 加载图片
                    binding.popup2Img.load(popupInfo.pictureUrl)
                    // 设置结束时间
                    binding.popup2Time.text =
                        getString(com.evvelor.common.R.string.end_in) + ":" + popupInfo.endTime.toLong().getCountryDayString()
                    // 设置跳转点击事件
                    binding.popup2Jump.singleClick { WeightDetailJumpClickListener(this, popupInfo)(it) }
                }
            }
        }
    }

    /**
     * Builds the PDF list from a copy of ele8HistoryList, so the on-screen list stays unchanged.
     * The detail list for device type 51 lacks fat mass, water mass, protein mass and muscle rate,
     * so those four are computed here and appended after the displayed items; device type 79's
     * list already holds them.
     */
    private fun enterEle8Pdf(bodyFatData: BodyFatData, user: UserData) {
        val pdfEle8List = ArrayList<BodyComponentSegmentUM>()
        pdfEle8List.addAll(ele8HistoryList)
        if (bodyFatData.deviceType == 51) {
            //补充生成以下四项成分
            arrayListOf(
                BodyComponent.FatMass, //脂肪量
                BodyComponent.WaterMass, //水分量
                BodyComponent.ProteinMass, //蛋白质量
                BodyComponent.MuscleMassRate //肌肉率
            ).forEach { component ->
                val item =
                    CalculateBodyEle8Util.createEle8BodyComponentSegment(
                        this,
                        bodyFatData,
                        user,
                        component
                    )
                pdfEle8List.add(item)
            }
        }
        AppNavigateUtil.navigateEle8WeightPdfReportActivity(
            this,
            user,
            bodyFatData,
            pdfEle8List
        )
    }

    /**
     * Sets the isEle8NewData field from DeviceTools.isWlFatElectrode8 and logs it; callers rely on
     * the field rather than the return value.
     */
    private fun isEle8NewData(bodyFatData: BodyFatData): Boolean {
        isEle8NewData = DeviceTools.isWlFatElectrode8(bodyFatData.deviceType)
        LogUtils.d("isEle8NewData = $isEle8NewData")
        return isEle8NewData
    }

    /**
     * adapter初始化
     */
    private fun initAdapter(bodyFatData: BodyFatData) {
        // Both branches use a three-column grid and pass true for dark styling only when
        // UiModeManager reports MODE_NIGHT_YES, so automatic night mode counts as day. A tap
        // stores the position as a string in selectPosition, which the popup's close handler
        // resets to "", and then opens the matching popup. Only the active branch's bar view stays
        // visible.
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (isEle8NewData) {
            ele8Adapter = WeightDetailEle8Adapter(
                this,
                ele8HistoryList,
                uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
            )
            binding.rvHistoryDetails.layoutManager = GridLayoutManager(this, 3)
            binding.rvHistoryDetails.adapter = ele8Adapter
            ele8Adapter.listener = object : WeightDetailEle8Adapter.OnSelectListener {
                override fun click(relativeLayout: RelativeLayout, position: Int) {
                    ele8Adapter.selectPosition = position.toString()
                    showEle8ValuesPopupWindow(bodyFatData.deviceType, position, relativeLayout)
                }
            }
            binding.detailsItemBarView.visibility = View.GONE
            binding.detailsItemBarViewEle8.visibility = View.VISIBLE
        } else {
            historyDetailsAdapter = WeightDetailsAdapter(
                this,
                historyList,
                uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
            )
            binding.rvHistoryDetails.layoutManager = GridLayoutManager(this, 3)
            binding.rvHistoryDetails.adapter = historyDetailsAdapter
            historyDetailsAdapter.listener = object : WeightDetailsAdapter.OnSelectListener {
                override fun click(relativeLayout: RelativeLayout, position: Int) {
                    historyDetailsAdapter.selectPosition = position.toString()
                    showValuesPopupWindow(position, relativeLayout)
                }
            }
            binding.detailsItemBarView.visibility = View.VISIBLE
            binding.detailsItemBarViewEle8.visibility = View.GONE
        }
    }

    /**
     * 显示详情
     * @param dto BodyFatData
     */
    private fun showDetails(dto: BodyFatData, user: UserData) {

        // Can run again whenever curMember emits, so every view is set outright and setListData
        // rebuilds its list rather than appending.
        binding.tvWeightMeasureTime.text = dto.measureTime.toyMdHmString(this)

        //判断是否是宝宝
        var isBaby = user.isBaby

        // Babies get the baby weight block in place of the padding, and the goal hint is hidden
        // for them further down.
        binding.detailsBabyWeight.isGone = !isBaby
        binding.detailsPadding.isGone = isBaby

        //有四肢值的显示
        val age = UserInfoTool.getActualAge(user.birthday, dto.measureTime.toDateString("yyyy-MM-dd"))
        // Limb data shows only for non-baby members aged 16 or more, measured on an
        // eight-electrode device with correctMeasurement 0; showLimb is used as a 0/1 flag.
        val showLimb =
            if (!isBaby && dto.correctMeasurement.toInt() == 0 && DeviceTools.isWlFatElectrode8(
                    dto.deviceType
                ) && age >= 16
            ) 1 else 0

        binding.weightLimbaData.llContainerWeightLimbData.isGone = showLimb == 0

        if (showLimb != 0) {
            // The limb images follow curMember's gender: "1" selects the default images and any
            // other value the female ones.
            appShareVM.curMember.value?.let {
                if (it.gender == "1") {
                    binding.weightLimbaData.ivFatAnalysis.setImageResource(R.mipmap.iv_limb_data)
                    binding.weightLimbaData.ivMuscleBalance.setImageResource(R.mipmap.iv_limb_data)
                } else {
                    binding.weightLimbaData.ivFatAnalysis.setImageResource(R.mipmap.iv_limb_data_female)
                    binding.weightLimbaData.ivMuscleBalance.setImageResource(R.mipmap.iv_limb_data_female)
                }
            }
        }

        binding.tvWlBtnReport.isGone = showLimb == 0


        // Help is hidden for babies, for under-16s, for device types 74 and 0, and whenever
        // choseType is 0. Since only dual-frequency records set choseType, it shows only for
        // those.
        binding.help.isGone = (isBaby || age < 16 || dto.deviceType == 74 || choseType == 0 || dto.deviceType == 0)

        if (binding.help.isVisible && DeviceTools.isWlFatElectrode8(dto.deviceType)) {
            binding.tvP11.isVisible = true
            binding.tvP12.isVisible = true
            binding.tvPlay.isVisible = true

            // When guideVideoUrls has no value yet, a tap only requests the config for this device
            // type; a later tap, once it has loaded, opens the video.
            binding.tvPlay.singleClick {
                val config = viewModel.guideVideoUrls.value
                if (config != null) {
                    AppNavigateUtil.navigateVideoPlayActivity(
                        this,
                        config.url,
                        getString(com.evvelor.common.R.string.operation_guide)
                    )
                } else {
                    viewModel.getOperationGuideVideoConfig(dto.deviceType)
                }
            }
        }

        // The main weight uses weightKgGetReal, converted to the user's unit, with the unit text
        // in its own view.
        binding.detailsWeight.text =
            UnitUtils.changeWeightNoUnitDouble(dto.weightKgGetReal().toString())
        binding.detailsWeightUnit.text = UnitUtils.getUnitStr(this)

        val unit = " " + UnitUtils.getUnitStr(this)
        // Limb masses follow the weight unit: 2 uses the record's st:lb strings, 1 its lb strings,
        // and -1 or 0 the kg values rounded by retainTheDecimal. Any other unit value leaves these
        // texts as they were.
        when (UnitUtils.weightUnit) {
            2 -> {
                //四肢数据单位都变了
                binding.weightLimbaData.tvLeftArmWeight.text = dto.getLeftArmStLbStr() + unit
                binding.weightLimbaData.tvRightArmWeight.text = dto.getRightArmStLbStr() + unit
                binding.weightLimbaData.tvLeftLegWeight.text = dto.getLeftLegStLbStr() + unit
                binding.weightLimbaData.tvRightLegWeight.text = dto.getRightLegStLbStr() + unit
                binding.weightLimbaData.tvAllBodyWeight.text = dto.getAllBodyStLbStr() + unit

                binding.weightLimbaData.tvLeftArmMuscleWeight.text =
                    dto.getLeftArmMuscleStLbStr() + unit
                binding.weightLimbaData.tvRightArmMuscleWeight.text =
                    dto.getRightArmMuscleStLbStr() + unit
                binding.weightLimbaData.tvLeftLegMuscleWeight.text =
                    dto.getLeftLegMuscleStLbStr() + unit
                binding.weightLimbaData.tvRightLegMuscleWeight.text =
                    dto.getRightLegMuscleStLbStr() + unit
                binding.weightLimbaData.tvAllBodyMuscleWeight.text =
                    dto.getAllBodyMuscleStLbStr() + unit
            }
            1 -> {
                binding.weightLimbaData.tvLeftArmWeight.text = dto.getLeftArmLbStr() + unit
                binding.weightLimbaData.tvRightArmWeight.text = dto.getRightArmLbStr() + unit
                binding.weightLimbaData.tvLeftLegWeight.text = dto.getLeftLegLbStr() + unit
                binding.weightLimbaData.tvRightLegWeight.text = dto.getRightLegLbStr() + unit
                binding.weightLimbaData.tvAllBodyWeight.text = dto.getAllBodyLbStr() + unit

                binding.weightLimbaData.tvLeftArmMuscleWeight.text =
                    dto.getLeftArmMuscleLbStr() + unit
                binding.weightLimbaData.tvRightArmMuscleWeight.text =
                    dto.getRightArmMuscleLbStr() + unit
                binding.weightLimbaData.tvLeftLegMuscleWeight.text =
                    dto.getLeftLegMuscleLbStr() + unit
                binding.weightLimbaData.tvRightLegMuscleWeight.text =
                    dto.getRightLegMuscleLbStr() + unit
                binding.weightLimbaData.tvAllBodyMuscleWeight.text =
                    dto.getAllBodyMuscleLbStr() + unit
            }
            -1, 0 -> {
                //四肢数据单位都变了
                binding.weightLimbaData.tvLeftArmWeight.text =
                    DataUtils.retainTheDecimal(dto.leftArmKg.toString()) + unit
                binding.weightLimbaData.tvRightArmWeight.text =
                    DataUtils.retainTheDecimal(dto.rightArmKg.toString()) + unit
                binding.weightLimbaData.tvLeftLegWeight.text =
                    DataUtils.retainTheDecimal(dto.leftLegKg.toString()) + unit
                binding.weightLimbaData.tvRightLegWeight.text =
                    DataUtils.retainTheDecimal(dto.rightLegKg.toString()) + unit
                binding.weightLimbaData.tvAllBodyWeight.text =
                    DataUtils.retainTheDecimal(dto.allBodyKg.toString()) + unit

                binding.weightLimbaData.tvLeftArmMuscleWeight.text =
                    DataUtils.retainTheDecimal(dto.leftArmMuscleKg.toString()) + unit
                binding.weightLimbaData.tvRightArmMuscleWeight.text =
                    DataUtils.retainTheDecimal(dto.rightArmMuscleKg.toString()) + unit
                binding.weightLimbaData.tvLeftLegMuscleWeight.text =
                    DataUtils.retainTheDecimal(dto.leftLegMuscleKg.toString()) + unit
                binding.weightLimbaData.tvRightLegMuscleWeight.text =
                    DataUtils.retainTheDecimal(dto.rightLegMuscleKg.toString()) + unit
                binding.weightLimbaData.tvAllBodyMuscleWeight.text =
                    DataUtils.retainTheDecimal(dto.allBodyMuscleKg.toString()) + unit
            }
        }


        // Limb percentages do not depend on the weight unit and always carry a "%" suffix.
        binding.weightLimbaData.tvLeftArm.text =
            DataUtils.retainTheDecimal(dto.leftArm.toString()) + " " + "%"
        binding.weightLimbaData.tvRightArm.text =
            DataUtils.retainTheDecimal(dto.rightArm.toString()) + " " + "%"
        binding.weightLimbaData.tvLeftLeg.text =
            DataUtils.retainTheDecimal(dto.leftLeg.toString()) + " " + "%"
        binding.weightLimbaData.tvRightLeg.text =
            DataUtils.retainTheDecimal(dto.rightLeg.toString()) + " " + "%"
        binding.weightLimbaData.tvAllBody.text =
            DataUtils.retainTheDecimal(dto.allBody.toString()) + " " + "%"

        binding.weightLimbaData.tvLeftArmMuscle.text =
            DataUtils.retainTheDecimal(dto.leftArmMuscle.toString()) + " " + "%"
        binding.weightLimbaData.tvRightArmMuscle.text =
            DataUtils.retainTheDecimal(dto.rightArmMuscle.toString()) + " " + "%"
        binding.weightLimbaData.tvLeftLegMuscle.text =
            DataUtils.retainTheDecimal(dto.leftLegMuscle.toString()) + " " + "%"
        binding.weightLimbaData.tvRightLegMuscle.text =
            DataUtils.retainTheDecimal(dto.rightLegMuscle.toString()) + " " + "%"
        binding.weightLimbaData.tvAllBodyMuscle.text =
            DataUtils.retainTheDecimal(dto.allBodyMuscle.toString()) + " " + "%"

        // Each level is computed from the rounded value, the same number the percentage text
        // shows, so label and level agree.
        binding.weightLimbaData.tvLeftArmLevel.text = CalculateBodyEle8Util.getFatLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.leftArm.toString()).toDouble()
        )
        binding.weightLimbaData.tvRightArmLevel.text = CalculateBodyEle8Util.getFatLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.rightArm.toString()).toDouble()
        )
        binding.weightLimbaData.tvLeftLegLevel.text = CalculateBodyEle8Util.getFatLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.leftLeg.toString()).toDouble()
        )
        binding.weightLimbaData.tvRightLegLevel.text = CalculateBodyEle8Util.getFatLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.rightLeg.toString()).toDouble()
        )
        binding.weightLimbaData.tvAllBodyLevel.text = CalculateBodyEle8Util.getFatLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.allBody.toString()).toDouble()
        )

        binding.detailsHint.isGone = isBaby

        setTargetWeight(dto)

        // Tips that initialize showed for dual-frequency records are hidden again for members aged
        // 16 or more.
        if (age >= 16) {
            binding.detailsTipsTitle.isVisible = false
            binding.detailsTipsContent.isVisible = false
        }

        // An empty gender defaults to "1"; a non-numeric gender throws, the observer's catch
        // swallows it, and the sections after this point stay unfilled.
        var gender = user.gender.ifEmpty { "1" }.toInt()
        // The third argument selects the body part: 0 whole body, 1 left arm, 2 right arm, 3 left
        // leg, 4 right leg, matching the muscle value passed with it.
        binding.weightLimbaData.tvAllBodyMuscleLevel.text = CalculateBodyEle8Util.getMuscleLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.allBodyMuscle.toString()).toDouble(),
            0,
            gender
        )
        binding.weightLimbaData.tvLeftArmMuscleLevel.text = CalculateBodyEle8Util.getMuscleLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.leftArmMuscle.toString()).toDouble(),
            1,
            gender
        )
        binding.weightLimbaData.tvRightArmMuscleLevel.text = CalculateBodyEle8Util.getMuscleLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.rightArmMuscle.toString()).toDouble(),
            2,
            gender
        )
        binding.weightLimbaData.tvLeftLegMuscleLevel.text = CalculateBodyEle8Util.getMuscleLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.leftLegMuscle.toString()).toDouble(),
            3,
            gender
        )
        binding.weightLimbaData.tvRightLegMuscleLevel.text = CalculateBodyEle8Util.getMuscleLevelStr(
            applicationContext,
            DataUtils.retainTheDecimal(dto.rightLegMuscle.toString()).toDouble(),
            4,
            gender
        )

        // Must run before the device type 74 block, which reads historyList rows 0 and 1.
        setListData(this, dto, user)

        //该设备类型单独显示体重和BMI
        if (dto.deviceType == 74) {
            // Device type 74 shows weight and BMI as separate cards. Row 0 is read as weight and
            // row 1 as BMI, drawn with setBarView positions 0 and 1, and tvWeight reuses the
            // weight and unit texts already set.
            binding.detailsPadding.visibility = View.GONE
            binding.linearKg.visibility = View.VISIBLE
            binding.linearBmi.visibility = View.VISIBLE
            binding.tvWeight.text =
                "${binding.detailsWeight.text}${binding.detailsWeightUnit.text}"
            binding.tvBmi.text = DataUtils.retainTheDecimal(historyList[1].values)
            bodyFatData?.let {
                it.setBarView(binding.itemBarView1, 0, DataUtils.retainTheDecimal(
                            historyList[0].values
                        ).toDouble(), userData)
            }
            bodyFatData?.let {
                it.setBarView(binding.itemBarView2,
                    1,
                    DataUtils.retainTheDecimal(historyList[1].values).toDouble(),
                    userData)
            }
        }
    }

    /**
     * 将体重的所有数据显示出来
     */
    private fun setListData(context: Context, bodyFatData: BodyFatData, user: UserData) {
        // Eight-electrode records get each component computed by CalculateBodyEle8Util; other
        // records take their row list from getBodyFatDetails.
        if (isEle8NewData) {
            ele8HistoryList.clear()
            // Weight and BMI are always listed. Single-frequency records of device types 51 and 79
            // add their own sets below, while dual-frequency records and other device types keep
            // only these two.
            val segmentComponentList =
                arrayListOf(
                    BodyComponent.Weight, //体重
                    BodyComponent.BMI //身体质量指数
                )
            // Water and protein masses collected during the loop; only device type 79 uses them,
            // to rebuild muscle mass.
            var waterMass = 0f
            var proteinMass = 0f

            //非双频设备
            if (!bodyFatData.isBodyFatTwo()) {
                when (bodyFatData.deviceType) {
                    51 -> {
                        segmentComponentList.addAll(
                            arrayListOf(
                                BodyComponent.BodyFat, //脂肪率
                                BodyComponent.MuscleMass, //肌肉量
                                BodyComponent.BMR, //基础代谢
                                BodyComponent.ProteinRate, //蛋白质率
                                BodyComponent.SkeletalMuscleMass, //骨骼肌量
                                BodyComponent.WaterMassRate, //水分率
                                BodyComponent.BoneMass, //骨量
                                BodyComponent.SubcutaneousFat, //皮下脂肪
                                BodyComponent.VisceralFatLevel, //内脏脂肪等级
                                BodyComponent.FatFreeBodyWeight, //去脂体重
                                BodyComponent.IdealWeight, //理想体重
                                BodyComponent.ObesityLevel, //肥胖等级
                                BodyComponent.BodyType, //体型
                                BodyComponent.PhysicalAge, //身体年龄
                            )
                        )
                    }
                    79 -> {
                        segmentComponentList.addAll(
                            arrayListOf(
                                BodyComponent.BodyFat, //脂肪率
                                BodyComponent.MuscleMass, //肌肉量
                                BodyComponent.MuscleMassRate, //肌肉率
                                BodyComponent.BMR, //基础代谢
                                BodyComponent.ProteinMass, //蛋白质量
                                BodyComponent.ProteinRate, //蛋白质率
                                BodyComponent.SkeletalMuscleMass, //骨骼肌量
                                BodyComponent.WaterMass, //水分量
                                BodyComponent.WaterMassRate, //水分率
                                BodyComponent.BoneMass, //骨量
                                BodyComponent.FatMass, //脂肪量
                                BodyComponent.SubcutaneousFat, //皮下脂肪
                                BodyComponent.VisceralFatLevel, //内脏脂肪等级
                                BodyComponent.FatFreeBodyWeight, //去脂体重
                                BodyComponent.IdealWeight, //理想体重
                                BodyComponent.ObesityLevel, //肥胖等级
                                BodyComponent.BodyType, //体型
                                BodyComponent.PhysicalAge, //身体年龄
                            )
                        )
                    }
                }
            }

            segmentComponentList.forEach { component ->
                val item =
                    CalculateBodyEle8Util.createEle8BodyComponentSegment(
                        context,
                        bodyFatData,
                        user,
                        component
                    )
                if (item.component == BodyComponent.WaterMass) {
                    waterMass = getICAlgCommonPoint(item.componentValue.toFloat()).toFloat()
                }
                if (item.component == BodyComponent.ProteinMass) {
                    proteinMass = getICAlgCommonPoint(item.componentValue.toFloat()).toFloat()
                }
                ele8HistoryList.add(item)
                LogUtils.d(
                    "${item.component.componentName}, ${
                        item.segmentValues.joinToString(
                            prefix = "{",
                            postfix = "}",
                            separator = ","
                        )
                    }"
                )
            }
            // For device type 79 the muscle mass row's value is replaced by water mass plus
            // protein mass; for example, 30.2 kg of water and 10.5 kg of protein give about 40.7
            // kg.
            if (bodyFatData.deviceType == 79) {
                //肌肉量 = 水分量 + 蛋白质量
                var muscleMassValue = waterMass + proteinMass
                // In lb, each part is converted at 2.20462262 lb per kg and rounded on its own,
                // then the parts are summed and divided back to kg with 2 decimals. The stored kg
                // value is thus derived from the rounded lb parts rather than from the raw kg sum.
                if (UnitUtils.weightUnit == 1) {
                    //lb，总计并换算的
                    muscleMassValue =
                        DataUtils.retainTheDecimal(
                            (DataUtils.retainTheDecimal(waterMass * 2.20462262).toFloat() +
                                    DataUtils.retainTheDecimal(proteinMass * 2.20462262).toFloat()) / 2.20462262,
                            2
                        ).toFloat()
                }
                ele8HistoryList.firstOrNull {
                    it.component == BodyComponent.MuscleMass
                }?.componentValue = muscleMassValue.toString()
            }
            // The adapter gets the filled list here; the type 79 steps below change items that are
            // already in it.
            ele8Adapter.setList(ele8HistoryList)
            LogUtils.d("体重成分封装=${ele8HistoryList.joinToString()}")

            //比率成分沿用对应质量成分的index和segmentDes
            if (bodyFatData.deviceType == 79) {
                // Each rate row takes index and segmentDes from its mass row (water, protein,
                // muscle) so both report the same section; if either row of a pair is missing,
                // that rate keeps what was computed for it.
                ele8HistoryList.firstOrNull {
                    it.component == BodyComponent.WaterMassRate
                }?.apply {
                    ele8HistoryList.firstOrNull {
                        it.component == BodyComponent.WaterMass
                    }?.let {
                        this.index = it.index
                        this.segmentDes = it.segmentDes
                    }
                }

                ele8HistoryList.firstOrNull {
                    it.component == BodyComponent.ProteinRate
                }?.apply {
                    ele8HistoryList.firstOrNull {
                        it.component == BodyComponent.ProteinMass
                    }?.let {
                        this.index = it.index
                        this.segmentDes = it.segmentDes
                    }
                }

                ele8HistoryList.firstOrNull {
                    it.component == BodyComponent.MuscleMassRate
                }?.apply {
                    ele8HistoryList.firstOrNull {
                        it.component == BodyComponent.MuscleMass
                    }?.let {
                        this.index = it.index
                        this.segmentDes = it.segmentDes
                    }
                }
            }

        } else {
            // The standard path replaces historyList with a new list and hands it to
            // historyDetailsAdapter, which initAdapter must already have created.
            historyList =
                bodyFatData.getBodyFatDetails(this@WeightDetailActivity, user)
            historyDetailsAdapter.setList(historyList)
        }
    }

    /**
     * 设置目标体重状态
     * @param bodyFatData BodyFatData
     */
    private fun setTargetWeight(bodyFatData: BodyFatData) {
        // Needs the member. The target is stored in kg and shown with 1 decimal in the user's
        // unit: 1 gives lb, 2 st:lb and anything else kg.
        userData?.let {
            binding.tvWeightValue.text =
                if (it.targetWeight.isEmpty()) {
                    "--"
                } else {
                    when (UnitUtils.weightUnit) {
                        1 -> UnitUtils.transformWeightUnit(
                            it.targetWeight,
                            WeightUnit.KG,
                            WeightUnit.LB,
                            1
                        )
                        2 -> UnitUtils.transformWeightUnit(
                            it.targetWeight,
                            WeightUnit.KG,
                            WeightUnit.ST_LB_STR,
                            1
                        )
                        0 -> UnitUtils.transformWeightUnit(
                            it.targetWeight,
                            WeightUnit.KG,
                            WeightUnit.KG,
                            1
                        )
                        else -> UnitUtils.transformWeightUnit(
                            it.targetWeight,
                            WeightUnit.KG,
                            WeightUnit.KG,
                            1
                        )
                    }
                }
            binding.tvWeightUnit.text = UnitUtils.getUnitStr(this)

            // An empty target counts as 0 here, but each use below checks for emptiness first; a
            // non-empty target must parse as a number.
            val targetWeight = (it.targetWeight.toString().ifEmpty { "0" }).toDouble()

            // The gap is |target - weightKg| in kg, converted to the user's unit with 2 decimals
            // for F4 devices and 1 otherwise; a target of 60 and a weight of 65.4 give 5.4 kg.
            val gapWeight = if (it.targetWeight.isEmpty()) {
                "--"
            } else {
                UnitUtils.transformWeightUnit(
                    abs(targetWeight - bodyFatData.weightKg).toString(),
                    WeightUnit.KG,
                    UnitUtils.weightUnitValue,
                    if (!DeviceTools.isWlFatF4(bodyFatData.deviceType)) 1 else 2
                )
            }
            // A weight above the target selects the wl_details_hint_with_unit text and any other
            // weight, equal included, the _add text; both end with the gap, the unit and "!". With
            // no target the hint asks the user to set one.
            if (it.targetWeight.isNotEmpty()) {
                //提示语
                binding.detailsHint.text = if (bodyFatData.weightKg > targetWeight) {
                    "${getString(com.evvelor.common.R.string.wl_details_hint_with_unit)} $gapWeight ${
                        UnitUtils.getUnitStr(
                            this
                        )
                    } !"
                } else {
                    "${getString(com.evvelor.common.R.string.wl_details_hint_with_unit_add)} $gapWeight ${
                        UnitUtils.getUnitStr(
                            this
                        )
                    } !"
                }

            } else {
                binding.detailsHint.text = getString(com.evvelor.common.R.string.set_your_goal_weight)
            }
        }

    }

    /**
     * 处理各参数详情弹框的显示和数据
     * @param position 位置
     * @param layout1 点击的条目的（包括四肢数据）
     */
    private fun showValuesPopupWindow(position: Int, layout1: RelativeLayout) {
        // Places linearDetails just under the tapped cell, at y + height + paddingBottom + bottom
        // margin + 5 px; y 400, height 200, no padding and a 10 px margin give a top margin of
        // 615.
        val margin =
            (layout1.y.toInt() + layout1.height + layout1.paddingBottom + ((layout1.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0)) + 5// 计算下边距需要包括marginBottom
        val detailsLayoutParams =
            binding.linearDetails.layoutParams as RelativeLayout.LayoutParams
        detailsLayoutParams.setMargins(0, margin, 0, 0)
        binding.linearDetails.layoutParams = detailsLayoutParams
        binding.linearDetails.visibility = View.VISIBLE

        binding.popClose.setOnClickListener {
            binding.linearDetails.visibility = View.GONE
            // 关闭弹窗后，清除选中状态
            historyDetailsAdapter.selectPosition = ""
        }

        val item = historyList[position]
        // Falls back to device type 45 when no record is held.
        val deviceType = bodyFatData?.deviceType ?: 45
        if (item.imgRes > 0) {
            binding.detailsPopTitle.setLeftImg(this, item.imgRes)
        }
        binding.detailsPopTitle.text = item.name
        binding.detailsPopLeanBodyWeight.text = item.popHint
        binding.detailsPopWeightUnit.text = item.unit

        if (position <= 12) {//0~12为四肢数据以下
            binding.detailsItemBarView.visibility = View.VISIBLE
            // The bar needs a kg number: spaces are stripped, an st:lb value (one containing ':')
            // is converted back to kg, an empty value becomes 0.0, and a "--" value draws as 0.0.
            var value = item.values.replace(" ", "")
            if (value.contains(":")) {//体重stlb
                value = UnitUtils.transformWeightUnit(
                    value,
                    WeightUnit.ST_LB_STR,
                    WeightUnit.KG
                )
            }
            if (value.isEmpty()) value = "0.0"
            bodyFatData?.let {
                it.setBarView(binding.detailsItemBarView,
                    position,
                    if (item.values != "--") value.toDouble() else 0.0,
                    userData)
            }
        } else {
            binding.detailsItemBarView.visibility = View.GONE

            // Rows past 12 get no bar, except row 14 on eight-electrode devices, which draws bar
            // type 16 from obesityDegree (0.0 when it is null).
            if (DeviceTools.isWlFatElectrode8(deviceType) && position == 14) {
                binding.detailsItemBarView.visibility = View.VISIBLE
                bodyFatData?.let {
                    it.setBarView(binding.detailsItemBarView,
                        16,
                        bodyFatData?.obesityDegree?.toDouble() ?: 0.0,
                        userData)
                }
            }
        }
        // The popup shows the row's value text exactly as the grid does, not the kg value used for
        // the bar.
        binding.detailsPopWeight.text = item.values
    }

    /**
     * 处理各参数详情弹框的显示和数据
     * @param position 位置
     * @param layout1 点击的条目的view
     */
    private fun showEle8ValuesPopupWindow(
        deviceType: Int,
        position: Int,
        layout1: RelativeLayout
    ) {
        // Same placement rule as in showValuesPopupWindow: just under the tapped cell plus 5 px.
        val margin =
            (layout1.y.toInt() + layout1.height + layout1.paddingBottom + ((layout1.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0)) + 5// 计算下边距需要包括marginBottom
        val detailsLayoutParams =
            binding.linearDetails.layoutParams as RelativeLayout.LayoutParams
        detailsLayoutParams.setMargins(0, margin, 0, 0)
        binding.linearDetails.layoutParams = detailsLayoutParams
        binding.linearDetails.visibility = View.VISIBLE

        binding.popClose.setOnClickListener {
            binding.linearDetails.visibility = View.GONE
            // 关闭弹窗后，清除选中状态
            ele8Adapter.selectPosition = ""
        }
        // position indexes ele8HistoryList directly, so the adapter's row order must match this
        // list.
        val item = ele8HistoryList[position]
        if (item.component.icon > 0) {
            binding.detailsPopTitle.setLeftImg(this, item.component.icon)
        }
        binding.detailsPopTitle.text = getString(item.component.componentName)
        binding.detailsPopLeanBodyWeight.text =
            getString(item.component.componentInterpretation)
        binding.detailsPopWeightUnit.text = item.unit

        // A bar is drawn only for components that have segments, and never for ObesityLevel, which
        // WeightDataAdapterEle8 also leaves without a label.
        if (item.segmentSize > 0 && item.component != BodyComponent.ObesityLevel) {
            binding.detailsItemBarViewEle8.visibility = View.VISIBLE
            CalculateBodyEle8Util.initEle8BarView(binding.detailsItemBarViewEle8, item, deviceType)
        } else {
            binding.detailsItemBarViewEle8.visibility = View.GONE
        }

        // The value goes through getComponentValue, so masses appear in the user's weight unit.
        binding.detailsPopWeight.text = item.getComponentValue()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Deletes the share file through BaseShareUtils before the activity is torn down.
        BaseShareUtils.deleteShareFile(this)
        super.onDestroy()
    }

}

/*
 * Builds a shareable summary screen for one body-composition record passed in the intent, then
 * lets the user save or share a picture of the scrolling content. initialize reads the BodyFatData
 * extra and fills the weight header, the current member's name and avatar from appShareVM, and the
 * per-limb fat and muscle figures with their level labels, choosing the number format from
 * UnitUtils.weightUnit. The record's device type decides which of two list adapters is attached
 * and which element type the WeightDetailsDto JSON extra is parsed into. The save and share
 * buttons both scroll the view back to the top and wait briefly before handing it to
 * BaseShareUtils.
 */
package com.evvelor.jalrelia.history.weight

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.net.work.toDouble
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.BaseShareUtils
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityWeightShareBinding
import com.evvelor.jalrelia.utils.fat.*
import com.jalrelia.db.room.BodyFatData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Read-only share page built on WeightHistoryViewModel; all setup happens once in initialize, and
 * nothing is reloaded afterwards.
 */
class WeightShareActivity :
    BaseBVMActivity<ActivityWeightShareBinding, WeightHistoryViewModel>() {

    override fun getLayoutId() = R.layout.activity_weight_share

    override fun createViewModel(): WeightHistoryViewModel = WeightHistoryViewModel()

    override fun setStatusBarColor() = 0

    /**
     * Both adapters are lazy, so each one is created only when a branch below first touches it.
     */
    private val adapter by lazy { WeightDataAdapter() }
    private val adapterEle8 by lazy { WeightDataAdapterEle8() }
    /**
     * Set from the record's device type while the record is read; it stays false when the intent
     * carries no "data" extra, so the WeightDetailsItem branch is then used.
     */
    private var isEle8 = false

    override fun setIsHomeActivity(): Boolean = false

    /**
     * Order matters here: isEle8 must be set by the record block before the adapter list is chosen
     * further down.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.share)
        // With no record, the whole display block is skipped and no adapter is attached to the
        // RecyclerView, though the details JSON is still parsed below.
        val data = intent.getParcelableExtra<BodyFatData>("data")
        data?.let {
            binding.tvTime.text = it.measureTime.toyMdHmString(this)
            val deviceType = it.deviceType
            isEle8 = DeviceTools.isWlFatElectrode8(deviceType)
            val adapterAll = if (isEle8) {
                adapterEle8
            } else {
                adapter
            }
            binding.rv.adapter = adapterAll
            binding.detailsWeight.text = UnitUtils.changeWeightNoUnitDouble(it.weightKgGetReal().toString())
            binding.detailsWeightUnit.text = UnitUtils.getUnitStr(this)
            // The name, avatar and gender come from the member currently selected in the shared
            // view model, not from the record itself; a null member leaves the name and icon
            // untouched and makes gender default to 1.
            val user = appShareVM.curMember.value
            user?.let {
                binding.tvName.text = user.name
                UserInfoTool.showUserIcon(
                    binding.ivUserIcon,
                    user.avatar,
                    user.locationBase64Path
                )
            }

            val isBabyFlag = it.babyFlag == 1
            // A stored age string is parsed as a double and truncated, so "25.0" gives 25. A
            // stored 0 or an empty string falls back to an age worked out from the member's
            // birthday as of the measurement date, with an empty birthday when there is no member.
            val age = if (it.age.isNotEmpty()) {
                val ageToInt = it.age.toDouble().toInt()
                if (ageToInt == 0) {
                    UserInfoTool.getActualAge(
                        user?.birthday ?: "",
                        it.measureTime.toDateString("yyyy-MM-dd")
                    )
                } else {
                    ageToInt
                }
            } else {
                UserInfoTool.getActualAge(
                    user?.birthday ?: "",
                    it.measureTime.toDateString("yyyy-MM-dd")
                )
            }
            // The limb section needs all four conditions: not a baby record, correctMeasurement
            // equal to 0, an eight-electrode device and an age of at least 16. For example, age 15
            // on that device hides the section.
            val isAdult = isBabyFlag == false && it.correctMeasurement
                .toInt() == 0 && DeviceTools.isWlFatElectrode8(it.deviceType) && age >= 16
            if (isAdult) {
                binding.llContainerWeightLimbData.visibility = View.VISIBLE
            } else {
                binding.llContainerWeightLimbData.visibility = View.GONE
            }

            // The figure images change only when the limb section is shown and a member exists.
            // Gender "1" picks iv_limb_data, and any other value picks the female-named image.
            if (isAdult && user != null) {
                if (user.gender == "1") {
                    binding.ivFatAnalysis.setImageResource(R.mipmap.iv_limb_data)
                    binding.ivMuscleBalance.setImageResource(R.mipmap.iv_limb_data)
                } else {
                    binding.ivFatAnalysis.setImageResource(R.mipmap.iv_limb_data_female)
                    binding.ivMuscleBalance.setImageResource(R.mipmap.iv_limb_data_female)
                }
            }

            // The leading space separates the number from the unit label, giving the number, a
            // space, then the unit text.
            val unitStr = " " + UnitUtils.getUnitStr(this)
            // Values -1 and 0 format the kilogram fields with retainTheDecimal, 1 uses the
            // record's Lb getters, and 2 uses its StLb getters. Any other value leaves these ten
            // texts unset.
            when (UnitUtils.weightUnit) {
                -1, 0 -> {
                    binding.tvLeftArmWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.leftArmKg.toString()
                        )
                    }$unitStr"
                    binding.tvRightArmWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.rightArmKg.toString()
                        )
                    }$unitStr"
                    binding.tvLeftLegWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.leftLegKg.toString()
                        )
                    }$unitStr"
                    binding.tvRightLegWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.rightLegKg.toString()
                        )
                    }$unitStr"
                    binding.tvAllBodyWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.allBodyKg.toString()
                        )
                    }$unitStr"

                    binding.tvLeftArmMuscleWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.leftArmMuscleKg.toString()
                        )
                    }$unitStr"
                    binding.tvRightArmMuscleWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.rightArmMuscleKg.toString()
                        )
                    }$unitStr"
                    binding.tvLeftLegMuscleWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.leftLegMuscleKg.toString()
                        )
                    }$unitStr"
                    binding.tvRightLegMuscleWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.rightLegMuscleKg.toString()
                        )
                    }$unitStr"
                    binding.tvAllBodyMuscleWeight.text = "${
                        DataUtils.retainTheDecimal(
                            it.allBodyMuscleKg.toString()
                        )
                    }$unitStr"
                }

                // Here the record's own getters build the number strings, so no retainTheDecimal
                // rounding is applied in this class.
                1 -> {
                    binding.tvLeftArmWeight.text = "${it.getLeftArmLbStr()}$unitStr"
                    binding.tvRightArmWeight.text = "${it.getRightArmLbStr()}$unitStr"
                    binding.tvLeftLegWeight.text = "${it.getLeftLegLbStr()}$unitStr"
                    binding.tvRightLegWeight.text = "${it.getRightLegLbStr()}$unitStr"
                    binding.tvAllBodyWeight.text = "${it.getAllBodyLbStr()}$unitStr"

                    binding.tvLeftArmMuscleWeight.text = "${it.getLeftArmMuscleLbStr()}$unitStr"
                    binding.tvRightArmMuscleWeight.text = "${it.getRightArmMuscleLbStr()}$unitStr"
                    binding.tvLeftLegMuscleWeight.text = "${it.getLeftLegMuscleLbStr()}$unitStr"
                    binding.tvRightLegMuscleWeight.text = "${it.getRightLegMuscleLbStr()}$unitStr"
                    binding.tvAllBodyMuscleWeight.text = "${it.getAllBodyMuscleLbStr()}$unitStr"
                }

                2 -> {
                    binding.tvLeftArmWeight.text = "${it.getLeftArmStLbStr()}$unitStr"
                    binding.tvRightArmWeight.text = "${it.getRightArmStLbStr()}$unitStr"
                    binding.tvLeftLegWeight.text = "${it.getLeftLegStLbStr()}$unitStr"
                    binding.tvRightLegWeight.text = "${it.getRightLegStLbStr()}$unitStr"
                    binding.tvAllBodyWeight.text = "${it.getAllBodyStLbStr()}$unitStr"

                    binding.tvLeftArmMuscleWeight.text = "${it.getLeftArmMuscleStLbStr()}$unitStr"
                    binding.tvRightArmMuscleWeight.text = "${it.getRightArmMuscleStLbStr()}$unitStr"
                    binding.tvLeftLegMuscleWeight.text = "${it.getLeftLegMuscleStLbStr()}$unitStr"
                    binding.tvRightLegMuscleWeight.text = "${it.getRightLegMuscleStLbStr()}$unitStr"
                    binding.tvAllBodyMuscleWeight.text = "${it.getAllBodyMuscleStLbStr()}$unitStr"
                }
            }

            // Percentages are formatted the same way in every weight unit and always end with "
            // %".
            binding.tvLeftArm.text =
                DataUtils.retainTheDecimal(it.leftArm.toString()) + " %"
            binding.tvRightArm.text =
                DataUtils.retainTheDecimal(it.rightArm.toString()) + " %"
            binding.tvLeftLeg.text =
                DataUtils.retainTheDecimal(it.leftLeg.toString()) + " %"
            binding.tvRightLeg.text =
                DataUtils.retainTheDecimal(it.rightLeg.toString()) + " %"
            binding.tvAllBody.text =
                DataUtils.retainTheDecimal(it.allBody.toString()) + " %"

            binding.tvLeftArmMuscle.text =
                DataUtils.retainTheDecimal(it.leftArmMuscle.toString()) + " %"
            binding.tvRightArmMuscle.text =
                DataUtils.retainTheDecimal(it.rightArmMuscle.toString()) + " %"
            binding.tvLeftLegMuscle.text =
                DataUtils.retainTheDecimal(it.leftLegMuscle.toString()) + " %"
            binding.tvRightLegMuscle.text =
                DataUtils.retainTheDecimal(it.rightLegMuscle.toString()) + " %"
            binding.tvAllBodyMuscle.text =
                DataUtils.retainTheDecimal(it.allBodyMuscle.toString()) + " %"

            // Each level is computed from the rounded string parsed back to a double, so the label
            // matches the number on screen rather than the raw stored value.
            binding.tvLeftArmLevel.text = CalculateBodyEle8Util.getFatLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.leftArm.toString()
                    ).toDouble()
            )
            binding.tvRightArmLevel.text = CalculateBodyEle8Util.getFatLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.rightArm.toString()
                    ).toDouble()
            )
            binding.tvLeftLegLevel.text = CalculateBodyEle8Util.getFatLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.leftLeg.toString()
                    ).toDouble()
            )
            binding.tvRightLegLevel.text = CalculateBodyEle8Util.getFatLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.rightLeg.toString()
                    ).toDouble()
            )
            binding.tvAllBodyLevel.text = CalculateBodyEle8Util.getFatLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.allBody.toString()
                    ).toDouble()
            )

            // Missing or empty gender is treated as "1"
            val gender = if (user != null && user.gender?.isNotEmpty() == true) {
                user.gender?.toInt() ?: 1
            } else {
                1
            }

            // The third argument picks the body part: 0 for the whole body, then 1 to 4 for the
            // left arm, right arm, left leg and right leg. Gender is passed through as well, so
            // the same percentage can get different muscle labels for different genders.
            val muscleLevel = CalculateBodyEle8Util.getMuscleLevelStr(
                applicationContext,
                DataUtils.retainTheDecimal(
                        it.allBodyMuscle.toString()
                    ).toDouble(),
                0,
                gender
            )
            binding.tvAllBodyMuscleLevel.text = muscleLevel

            val leftArmMuscleLevel = CalculateBodyEle8Util.getMuscleLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.leftArmMuscle.toString()
                    ).toDouble(), 1, gender
            )
            binding.tvLeftArmMuscleLevel.text = leftArmMuscleLevel

            val rightArmMuscleLevel = CalculateBodyEle8Util.getMuscleLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.rightArmMuscle.toString()
                    ).toDouble(), 2, gender
            )
            binding.tvRightArmMuscleLevel.text = rightArmMuscleLevel

            val leftLegMuscleLevel = CalculateBodyEle8Util.getMuscleLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.leftLegMuscle.toString()
                    ).toDouble(), 3, gender
            )
            binding.tvLeftLegMuscleLevel.text = leftLegMuscleLevel

            val rightLegMuscleLevel = CalculateBodyEle8Util.getMuscleLevelStr(
                applicationContext, DataUtils.retainTheDecimal(
                        it.rightLegMuscle.toString()
                    ).toDouble(), 4, gender
            )
            binding.tvRightLegMuscleLevel.text = rightLegMuscleLevel
        }

        // Both branches parse the same extra with a Gson set to no HTML escaping and the
        // "yyyy-MM-dd HH:mm:ss" date format. Only the element type and the target adapter differ.
        if (isEle8) {
            val details = intent.getStringExtra("WeightDetailsDto")?.run {
                val layoutGson = GsonBuilder().disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                val listType = object : TypeToken<ArrayList<BodyComponentSegmentUM>>() {}.type
                layoutGson.fromJson<List<BodyComponentSegmentUM>>(this, listType)
            }
            // A missing extra or an empty list leaves the adapter with whatever it already holds.
            details?.let {
                if (it.isNotEmpty()) {
                    adapterEle8.setList(it)
                }
            }
        } else {
            // Used for non-eight-electrode devices and also when no record was supplied.
            val details = intent.getStringExtra("WeightDetailsDto")?.run {
                val layoutGson = GsonBuilder().disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                val listType = object : TypeToken<ArrayList<WeightDetailsItem>>() {}.type
                layoutGson.fromJson<List<WeightDetailsItem>>(this, listType)
            }
            details?.let {
                if (it.isNotEmpty()) {
                    adapter.setList(it)
                }
            }
        }

        // singleClick guards against repeated taps starting several saves at once.
        binding.btnSave.singleClick {
            // The scroll view is reset to the top before capture, and the short delay gives it a
            // chance to redraw after scrolling. The coroutine runs in lifecycleScope, so it is
            // cancelled if the activity is destroyed during the wait.
            binding.nsv.scrollTo(0, 0)
            lifecycleScope.launch {
                delay(100)
                // A toast appears only when saveView2Gallery reports success; on failure nothing
                // is shown here.
                if (BaseShareUtils.saveView2Gallery(this@WeightShareActivity, binding.nsv)) {
                    showToast(com.evvelor.common.R.string.album_saved_successfully)
                }
            }
        }

        // Works like save, but passes the scroll view and a string resource to showPicDialog
        // instead of writing to the gallery.
        binding.btnShare.singleClick {
            binding.nsv.scrollTo(0, 0)
            lifecycleScope.launch {
                delay(100)
                BaseShareUtils.showPicDialog(
                    this@WeightShareActivity, binding.nsv, getString(
                        com.evvelor.common.R.string.f5_lescale_lite
                    )
                )
            }
        }
    }
}

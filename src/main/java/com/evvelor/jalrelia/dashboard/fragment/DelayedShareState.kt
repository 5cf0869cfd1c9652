/*
 * After 200 ms, and only when userData is present and checkInfo returns false, records the measure
 * state in a shared companion field and switches between the tip and measure containers by
 * currentState. Inside them, the baby or regular layout follows currentBabyFlag and the view
 * model's curMeasureState, while the measure image follows the device model and the member's
 * gender.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseFatDashboardFragment
import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import kotlinx.coroutines.delay

suspend fun F1FatDashboardFragment.delayedShareState(currentState: Int) {
    delay(200)
    if (userData?.let { checkInfo(member = it) } == false) {
        BaseFatDashboardFragment.shareMeasureState = currentState
        binding.clContainerTips.visibility =
            if (currentState == 0) {
                View.VISIBLE
            } else View.GONE
        binding.clContainerMeasure.visibility =
            if (currentState != 0) View.VISIBLE else View.GONE

        val vm = homeVM as F1FatHomeViewModel
        var isBaby = false
        if (vm.currentBabyFlag.value == 1) {
            isBaby = true
        }

        // These four inner containers read curMeasureState from the view model, not the
        // currentState argument, so they can differ from the outer containers when the two values
        // disagree.
        binding.clContainerTipsBaby.visibility =
            if (vm.curMeasureState.value == 0 && isBaby) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.clContainerTipsF1.visibility =
            if (vm.curMeasureState.value == 0 && !isBaby) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.clContainerMeasureNormal.visibility =
            if (vm.curMeasureState.value != 0 && !isBaby) {
                View.VISIBLE
            } else View.GONE

        binding.clContainerMeasureBaby.visibility =
            if (vm.curMeasureState.value != 0 && isBaby) {
                View.VISIBLE
            } else View.GONE

        val img = if (DeviceTools.isWlFatElectrode8ByModel(appShareVM.curModel)) {
            R.drawable.ic_f8_measure
        } else {
            R.drawable.ic_normal_measure
        }
        binding.ivNormalMeasure.setImageResource(img)
        var isMale = false
        // A null gender yields null rather than 2, so isMale stays false; only gender 2 marks the
        // member as male.
        if (appShareVM.curMember.value != null) {
            // an empty gender counts as "1"
            isMale = (appShareVM.curMember.value!!.gender
                ?.ifEmpty { "1" }
                ?.toInt() == 2)
        }
        binding.ivNormalMeasure.isSelected = isMale

        binding.ivF1UserGuide.setImageResource(R.drawable.ic_normal_measure)
        binding.ivF1UserGuide.isSelected = isMale
    }
}

/*
 * After a 200 ms pause, toggles tip and measuring panels for the loaded user, skipping everything
 * when the profile needs completion. The argument becomes the shared measure state and drives the
 * two outer containers; the inner panels instead follow the view model's current state, its baby
 * flag and whether the current model has eight electrodes.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.jalrelia.dashboard.base.BaseFatDashboardFragment
import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import kotlinx.coroutines.delay

suspend fun WlDashboardFragment.updateMeasureTips(curMeasureState: Int){
    delay(200L)
    userData?.let { user ->
        LogUtils.e("curMeasureState")
        if (needCompleteInfo(user)){
            return
        }
        BaseFatDashboardFragment.shareMeasureState = curMeasureState
        val preBaby = (homeVM as WlFatHomeViewModel).currentBabyFlag.value == 1
        val curState = (homeVM as WlFatHomeViewModel).curMeasureState.value
        val is8Elec = DeviceTools.isWlFatElectrode8ByModel(appShareVM.curModel)
        binding.clContainerTips.visibility =
            if (curMeasureState != 0) View.GONE else View.VISIBLE
        binding.clContainerMeasure.visibility =
            if (curMeasureState == 0) View.GONE else View.VISIBLE
        binding.clContainerTipsBaby.visibility =
            if (curState == 0 && preBaby) View.VISIBLE else View.GONE
        binding.clContainerTipsF5.visibility =
            if (curState == 0 && !preBaby && !is8Elec) View.VISIBLE else View.GONE
        binding.clContainerTipsF8.visibility =
            if (curState == 0 && !preBaby && is8Elec) View.VISIBLE else View.GONE
        // A null view-model state counts as measuring, so with curState null the normal or baby
        // measure panel shows while all three tip panels stay hidden.
        binding.clContainerMeasureNormal.visibility =
            if ((curState == null || curState != 0) && !preBaby) View.VISIBLE else View.GONE
        binding.clContainerMeasureBaby.visibility =
            if ((curState == null || curState != 0) && preBaby) View.VISIBLE else View.GONE
    }
}

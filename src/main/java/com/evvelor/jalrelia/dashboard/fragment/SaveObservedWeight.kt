/*
 * Handles one scale reading on an F1FatDashboardFragment. When currentBabyFlag is 0, the reading
 * is saved to the current member. It is stored unassigned instead when no member is selected or
 * when it differs from the member's stored weight by more than 2. Otherwise currentBabyStep picks
 * the stage: step 0 posts stepAdultWeight, and step 1 posts stepAllWeight and starts
 * delayedBabySave.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.measure.util.media.MediaFile
import com.evvelor.measure.util.media.ViMediaPlayer
import com.evvelor.jalrelia.history.dataClaim.DataClaimActivity
import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.jalrelia.db.bodyfat.bean.BFData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.launch
import kotlin.math.abs

internal suspend fun F1FatDashboardFragment.saveObservedWeight(weightData: BFData, info: DeviceInfo){
    val vm = homeVM as F1FatHomeViewModel
    val currentBabyFlag = vm.currentBabyFlag.value
    if (currentBabyFlag != null && currentBabyFlag == 0){
        val member = appShareVM.curMember.value as UserData?
        member?.let { user->
            val currentWeight = weightData.weight
            val previousWeight = with(UnitUtils) { (user.weight).toBigDecimalDouble() }
            // A stored weight that converts to 0.0 skips the drift check and is saved straight to
            // the member.
            if (previousWeight == 0.0){
                vm.saveWeightData(weightData, user, info)
                val bfData =vm.getLastWeightData(user.userId, user.memberId.toString())
                bfData?.let {
                    doAfterSave(user, it)
                }
                vm.curMeasureState.value = 0
                ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
                return
            }
            // Example: a stored 60.0 and a reading of 62.5 differ by 2.5, so the reading is kept
            // off the member. A reading of 61.5 differs by 1.5 and is saved to the member.
            if (abs(currentWeight - previousWeight) > 2 && user.weight.isNotEmpty()){

                // The reading is stored under the logged-in account id instead of the member, and
                // curMeasureState is not reset on this path.
                vm.saveNoUserMemberWeightData(weightData, LoginHelper.userId, info)
                // The dialog is shown only when a last record exists and an activity is attached
                vm.getLastWeightData(user.userId)?.let {
                    activity?.let { context -> showWeightMineDialog(context, it) }
                }?.also {
                    ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
                }
                return
            }else {
                vm.saveWeightData(weightData, user, info)
                val bfData =vm.getLastWeightData(user.userId, user.memberId.toString())
                bfData?.let {
                    doAfterSave(user, it)
                }
                vm.curMeasureState.value = 0
                ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
                return
            }
        }?: run {
            // With no member selected, the reading is stored unassigned, and the claim screen
            // opens if an activity is attached.
            vm.saveNoUserMemberWeightData(weightData, LoginHelper.userId, info)
            activity?.let { it.startActivity(Intent(it, DataClaimActivity::class.java)) }
            ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
        }
    }else {
        // This branch is reached for a null flag as well as a nonzero one, and the !! throws if
        // currentBabyStep is unset.
        when(vm.currentBabyStep.value!!){
            /**
             * 成人
             */
            0->{
                vm.nextBabyStep()
                vm.stepAdultWeight.postValue(weightData)
                ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
            }
            /**
             * 成人 + 宝宝
             */
            1->{
                vm.nextBabyStep()
                vm.stepAllWeight.postValue(weightData)
                // This runs in the fragment's lifecycleScope, so the function does not wait for
                // it, and it is cancelled if the lifecycle is destroyed first.
                this.lifecycleScope.launch {
                    this@saveObservedWeight.delayedBabySave(weightData, info)
                }
                ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
            }
            else->{
               ViMediaPlayer.playAssetsResource(MediaFile.SCALE_MEASURE_COMPLETED_VOICE_FILE_NAME.fileName)
            }
        }
    }
}

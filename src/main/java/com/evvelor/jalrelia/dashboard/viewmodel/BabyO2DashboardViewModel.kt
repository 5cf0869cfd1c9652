/*
 * Decides which reminders and guide dialogs a baby oxygen dashboard shows, using per-device
 * switches and seen-flags read from dataStoreUtils, and loads operation guide video configs into
 * LiveData. Both reminder checks pass only on the dashboard fragment, only for models 29, 65 or
 * 199, only with a nonzero rtRtIvState and a lendState of 1, and only when the stored switch is
 * on. The guide dialog keeps showing until onBbsmGuideShowed writes the matching seen-flag. The
 * same model must therefore reach both methods for the flag to clear the dialog.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.common.util.kt.Response
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.MeasureGuideDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.measure.util.media.MediaFileNet
import com.evvelor.jalrelia.dashboard.base.BaseO2DashboardViewModel
import com.jalrelia.db.room.DeviceInfo

class BabyO2DashboardViewModel(model: Int) : BaseO2DashboardViewModel(model) {

    val _bbsmVideoUrls: MutableLiveData<List<OperationGuideVideoConfig>> by lazy {
        MutableLiveData()
    }
    /**
     * Starts as the same object as _bbsmVideoUrls, so observers see each list that
     * getBbsmOperationGuideVideoConfig posts.
     */
    var bbsmVideoUrls: LiveData<List<OperationGuideVideoConfig>> = _bbsmVideoUrls

    fun isMotionReminder(
        rtRtIvState: Int,
        lendState: Int,
        curFragment: FragmentName,
        deviceInfo: DeviceInfo?
    ): Boolean {
        if (curFragment != FragmentName.DASHBOARD) return false

        val modelState =
            model == 29 || model == 65 || model == 199

        // Without deviceInfo no per-device key can be built, so the switch's default value
        // decides.
        val isOpenMotionReminder = deviceInfo?.let {
            dataStoreUtils.getData(
                key = AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo = it
                ),
                defaultValue = AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
            )
        } ?: AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue

        // For example, model 65 with rtRtIvState 2, lendState 1 and the switch on returns true;
        // setting lendState to 0 with the rest unchanged returns false.
        if (rtRtIvState == 0 || !modelState || !isOpenMotionReminder || lendState != 1) {
            return false
        }
        return true
    }

    /**
     * Applies the same gates as isMotionReminder, but reads the no-values switch instead of the
     * motion switch.
     */
    fun isNoValueReminder(
        rtRtIvState: Int,
        lendState: Int,
        curFragment: FragmentName,
        deviceInfo: DeviceInfo?
    ): Boolean {
        if (curFragment != FragmentName.DASHBOARD) return false

        val modelState =
            model == 29 || model == 65 || model == 199

        val isOpenNoValueReminder = deviceInfo?.let {
            dataStoreUtils.getData(
                key = AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(deviceInfo = it),
                defaultValue = AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
            )
        } ?: AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue

        if (rtRtIvState == 0 || !modelState || !isOpenNoValueReminder || lendState != 1) {
            return false
        }
        return true
    }

    /**
     * True for a BBMS branch code whose SpO2 switch is "0" or empty, unless BranchCodeUtil classes
     * the code as a Bbsm2 or Bbsm3 sleep sock.
     */
    fun isNoSpo2BabyO2(branchCode: String, spo2Switch: String): Boolean {
        return if (BranchCodeUtil.isBBMS(branchCode)
            && (spo2Switch == "0" || spo2Switch.isEmpty())
            && !BranchCodeUtil.isBbsm2SleepSock(branchCode)
            && !BranchCodeUtil.isBbsm3SleepSock(branchCode)
        ) {
            true
        } else false
    }

    /**
     * Returns true while the seen-flag for this view model's model group is unset; models 13 and
     * 29 share one flag, 64 and 65 share another, 199 has its own, and any other model never shows
     * the dialog.
     */
    fun isShowBbsmGuideDialog() =
        when (model) {
            13, 29
            -> {
                !dataStoreUtils.getData(MeasureGuideDSKey.BBO2_MEASURE_GUIDE_VIDEO.key, false)
            }

            64, 65
            -> {
                !dataStoreUtils.getData(MeasureGuideDSKey.BBSM_MEASURE_GUIDE_VIDEO.key, false)
            }

            199 -> {
                !dataStoreUtils.getData(MeasureGuideDSKey.BBSM3_MEASURE_GUIDE_VIDEO.key, false)
            }

            else -> false
        }

    /**
     * Marks the guide as seen for the group of the passed model, which shadows the view model's
     * own model; unlisted models write nothing.
     */
    fun onBbsmGuideShowed(model: Int) {
        when (model) {
            13, 29
            -> {
                dataStoreUtils.putData(MeasureGuideDSKey.BBO2_MEASURE_GUIDE_VIDEO.key, true)
            }

            64, 65
            -> {
                dataStoreUtils.putData(MeasureGuideDSKey.BBSM_MEASURE_GUIDE_VIDEO.key, true)
            }

            199 -> {
                dataStoreUtils.putData(MeasureGuideDSKey.BBSM3_MEASURE_GUIDE_VIDEO.key, true)
            }
        }
    }

    /**
     * Shows the loading view, fetches the sock guide video configs and hides the loading view on
     * both the success and error paths.
     */
    fun getBbsmOperationGuideVideoConfig() {
        showLoadingView(true)
        launch(
            {
                repository.getVideoConfig(
                    MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.type, null
                ).let {
                    // A non-success response or null data keeps the previous list, but the loading
                    // view below is still hidden.
                    if (it is Response.Success) {
                        it.data?.let { configs ->
                            _bbsmVideoUrls.value = configs.toMutableList()
                        }
                    }
                }

                showLoadingView(false)
            },
            onError = {
                showLoadingView(false)
            }
        )
    }
}

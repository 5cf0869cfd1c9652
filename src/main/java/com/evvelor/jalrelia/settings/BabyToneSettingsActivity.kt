/*
 * Settings screen for the baby tone device that adds a record switch to the shared device settings
 * layout. The switch is backed by the "baby_tone_record" data store key, which defaults to true.
 * Turning it on needs microphone permission. If the permission is missing, a confirm dialog
 * requests it and unchecks the switch on cancel or denial.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.BabyToneBleSettingsViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding
import kotlinx.coroutines.launch

class BabyToneSettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    override fun injectDeviceSettingVM() {
        // Registers the view model under the same "tag_setting_view_model" tag that the other
        // device settings screens use.
        injectShareViewModel(this, BabyToneBleSettingsViewModel::class.java, "tag_setting_view_model")
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceBabyTone.root
    }

    override fun childInitView() {
        // The base setup runs first so the shared views and dataStoreUtils are ready before the
        // switch is read.
        super.childInitView()

        // 胎心监测-录音
        binding.deviceBabyTone.sbRecord.isChecked = dataStoreUtils.getData("baby_tone_record", true)

        // The listener is attached after the stored value is applied, so restoring the state shows
        // no toast and writes nothing.
        binding.deviceBabyTone.sbRecord.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (PermissionXUtil.checkMicPermission(this)) {
                    binding.deviceBabyTone.sbRecord.isChecked = true
                    ToastUtils.showShort(R.string.settings_succeed)
                } else {
                    // When the permission is missing, the confirm dialog's confirm action launches
                    // the system request and its cancel action reverts the switch.
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        this,
                        title = this.getString(R.string.fd_permission_require),
                        content = this.getString(R.string.fd_record_permission),
                        confirmAction = {
                            PermissionXUtil.permissionX(
                                this,
                                PermissionXUtil.getMicPermissionList(),
                            ) { isOk, _, _ ->
                                if (isOk) {
                                    binding.deviceBabyTone.sbRecord.isChecked = true
                                    ToastUtils.showShort(R.string.settings_succeed)
                                } else {
                                    // A denied request puts the switch back to off.
                                    compoundButton.isChecked = false
                                }
                            }
                        },
                        cancelAction = {
                            compoundButton.isChecked = false
                        }
                    )
                }
            } else {
                ToastUtils.showShort(R.string.settings_succeed)
            }

            // b is stored as soon as the listener runs, so turning the switch on is saved as true
            // before any permission result arrives.
            lifecycleScope.launch {
                dataStoreUtils.putAsyncData("baby_tone_record", b)
            }
        }
    }
}

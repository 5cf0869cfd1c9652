/*
 * Shows the details of one app's data-sharing grant and lets the user revoke it. The AppData extra
 * fills the icon, the grant's start and expiry dates, and a bulleted list of shared data
 * categories. Confirming the dialog shows a loading view and calls viewModel.revokeApp. The
 * mRevokeData observer then hides the loading view and either finishes with RESULT_OK or shows a
 * failure toast.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.os.Bundle

import coil.load

import com.evvelor.baselib.data.AppData
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toyMdString
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityDataShareRevokeBinding
import com.jalrelia.user.mine.ui.viewModel.ThirdPartyViewModel

class OtherAppRevokeActivity : BaseBVMActivity<ActivityDataShareRevokeBinding, ThirdPartyViewModel> () {
    override fun getLayoutId() = R.layout.activity_data_share_revoke

    override fun createViewModel() = ThirdPartyViewModel()

    override fun initialize(savedInstanceState: Bundle?) {
        (intent.extras?.getSerializable("AppData") as AppData?)?.let {data ->
            initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.access, "${data.applicationName}"))

            binding.iv.load(data.applicationIcon)
            // Both dates are formatted with toyMdString and joined as "start ~ end".
            binding.tvTime.text = "${data.createTime.toyMdString()} ~ ${data.expiredTime.toyMdString()}"
            binding.tv.text = getString(com.evvelor.common.R.string.data_info_follows, data.applicationName)

            // One bullet line per shared data category; unknown codes fall back to heart rate
            var s = ""
            // Every code adds one newline and a bullet before its label, so the text starts with a
            // line break. For example, codes [1, 3] give "\n· " plus the weight string, then "\n·
            // " plus the ECG string. Duplicate codes produce duplicate lines.
            data.dataCodeList.forEach {
                val str = when(it.toInt()){
                    1 -> "\n· ${getString(com.evvelor.common.R.string.weight)}"
                    2 -> "\n· ${getString(com.evvelor.common.R.string.Blood_Pressure)}"
                    3 -> "\n· ${getString(com.evvelor.common.R.string.ECG)}"
                    4 -> "\n· ${getString(com.evvelor.common.R.string.Oxygen_Level)}"
                    5 -> "\n· ${getString(com.evvelor.common.R.string.temperature)}"
                    6 -> "\n· ${getString(com.evvelor.common.R.string.Blood_Glucose)}"
                    7 -> "\n· ${getString(com.evvelor.common.R.string.Fetal_heart_rate)}"
                    8 -> "\n· ${getString(com.evvelor.common.R.string.sleep)}"
                    9 -> "\n· ${getString(com.evvelor.common.R.string.Blood_Lipids)}"
                    10 -> "\n· ${getString(com.evvelor.common.R.string.Heart_Rate)}"
                    11 -> "\n· ${getString(com.evvelor.common.R.string.monitor)}"
                    12 -> "\n· ${getString(com.evvelor.common.R.string.ventitor_product_name)}"
                    else -> "\n· ${getString(com.evvelor.common.R.string.Heart_Rate)}"
                }

                s += str
            }
            binding.tvData.text = s

            // The revoke request only goes out after the user taps confirm in the dialog. Cancel
            // only closes the dialog.
            binding.revoke.singleClick {
                DialogUtils.showCustomizeConfirmHoriDialog(this@OtherAppRevokeActivity, null, getString(com.evvelor.common.R.string.delete_revoke_app_hint, data.applicationName), getString(com.evvelor.common.R.string.cancel), getString(com.evvelor.common.R.string.confirm), {
                    showLoadingView(true)
                    // The loading view stays visible until mRevokeData emits. The observer below
                    // is the only place that hides it.
                    viewModel.revokeApp(data.id)
                })
            }
        }

        // This observer is registered even when the AppData extra is missing. On success it
        // returns RESULT_OK, which lets OtherAppActivity remove the row or close itself. On
        // failure the screen stays open, so the user can try again.
        viewModel.mRevokeData.observe(this) {
            showLoadingView(false)
            if (it){
                setResult(Activity.RESULT_OK)
                finish()
            }else{
                showToast(getString(com.evvelor.common.R.string.settings_failed))
            }
        }
    }

    override fun setIsHomeActivity() = false

    override fun setStatusBarColor() = 0

}

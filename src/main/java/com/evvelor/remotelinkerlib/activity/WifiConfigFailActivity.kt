/*
 * Shows which of four setup stages failed and offers a way back to the right earlier screen. The
 * failed stage is a string read from the launch intent. It chooses which progress rows are marked
 * done, failed or hidden, and which title is shown. It also chooses where the restart button goes:
 * the Wi-Fi settings screen or the linker reminder screen, with the reset flag passed on unchanged
 * and this screen finished. Callers should start it through the companion helper so both extras
 * are set. The help text opens a web page through an ACTION_VIEW intent.
 */
package com.evvelor.remotelinkerlib.activity

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.utils.CommonUtils
import com.evvelor.remotelinkerlib.view.SetupProgressItemView
import kotlinx.android.synthetic.main.remotelinker_wifi_config_fail.*

class WifiConfigFailActivity : BaseRemoteLinkerActivity<ViewDataBinding>() {

    // Read lazily on first use, once the intent is available; a missing extra counts as false, and
    // the value is only forwarded to the next screen.
    private val isReset: Boolean by lazy { intent.getBooleanExtra(CommonUtils.TEXT_IS_RESET, false) }

    // A missing extra falls back to the Wi-Fi connection failure, so all four rows appear with the
    // last one failed.
    private val failStep: String by lazy {
        intent.getStringExtra(CommonUtils.INTENT_WIFI_CONFIG_FAIL_STEP)
                ?: "CONNECTING_WIFI_FAILED"
    }


    companion object {
        fun actionStartWifiConfigFailActivity(
            context: Context,
            isReset: Boolean,
            failStep: String
        ) {
            val intent = Intent(context, WifiConfigFailActivity::class.java)
            intent.putExtra(CommonUtils.TEXT_IS_RESET, isReset)
            intent.putExtra(CommonUtils.INTENT_WIFI_CONFIG_FAIL_STEP, failStep)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.remotelinker_wifi_config_fail
    }

    private fun setFailStepType() {
        // These four strings must match the ones in the restart handler; any other value leaves
        // the rows and title as the layout defines them.
        when (failStep) {
            "SENDING_WIFI_INFO_FAILED" -> {
                // Example for this case: the search and connect rows show success, the sending row
                // fails, and the internet row is hidden, because a stage after the failure never
                // ran.
                pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_FAIL)
                pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                tv_center_title_text.text = resources.getString(R.string.wifi_config_fail_step3)
            }
            "SEARCHING_REMOTE_LINKER_FAILED" -> {
                pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_FAIL)
                pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                tv_center_title_text.text = resources.getString(R.string.wifi_config_fail_step1)
            }
            "CONNECTING_TO_REMOTE_LINKER_FAILED" -> {
                pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_FAIL)
                pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_INVISIABLE)
                tv_center_title_text.text = resources.getString(R.string.wifi_config_fail_step2)
            }
            "CONNECTING_WIFI_FAILED" -> {
                pro_search_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                pro_connecting_to_remote_linker.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                pro_sending_wifi_info.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_SUCCESS)
                pro_connecting_internet.setState(SetupProgressItemView.SetupProStatus.SETUP_PRO_FAIL)
                tv_center_title_text.text = resources.getString(R.string.wifi_config_fail_step4)
            }
        }
    }

    override fun initView() {
        setFailStepType()
    }

    override fun initListener() {

        tv_help.setOnClickListener {

            val toFaqsIntent = Intent(Intent.ACTION_VIEW)
            toFaqsIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            // If no app can handle this browsable ACTION_VIEW intent, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            val content_url = Uri.parse("https://support.example/pages/faqs-remote-linker")
            toFaqsIntent.data = content_url
            startActivity(toFaqsIntent)
        }

        // Enabled at once: unlike the settings screen, restart needs no input.
        tv_restart.setCanClickable(true)
        tv_restart.setOnClickListener {
            // An unknown step matches no branch, so the click does nothing and this screen stays
            // open.
            when (failStep) {
                "SENDING_WIFI_INFO_FAILED" -> {
                    WifiSettingActivity.actionStartWifiSettingActivity(this, isReset)
                    // Finishing after the launch keeps the failure screen off the back stack, so
                    // Back from the retried screen does not return here.
                    finish()
                }
                "SEARCHING_REMOTE_LINKER_FAILED" -> {
                    LinkerStartRemindActivity.actionStartLinkerRemindActivity(this, isReset)
                    finish()
                }
                "CONNECTING_TO_REMOTE_LINKER_FAILED" -> {
                    LinkerStartRemindActivity.actionStartLinkerRemindActivity(this, isReset)
                    finish()
                }
                "CONNECTING_WIFI_FAILED" -> {
                    WifiSettingActivity.actionStartWifiSettingActivity(this, isReset)
                    finish()
                }
            }
        }
    }

    // Nothing to load; all state comes from the intent extras.
    override fun initData() {
    }

}

/*
 * Shows a help screen where device categories sit in collapsible sections, and each header tap
 * flips its list between visible and gone and swaps the header's background and arrow. Tapping the
 * B02 row saves that device through NoBleBindViewModel, then hands the result to the shared app
 * view model and closes with RESULT_OK. The other device rows open a web page with a help URL
 * string and a shared title. No expand state is stored beyond each list's own visibility.
 */
package com.evvelor.jalrelia.bind.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.viewmodel.NoBleBindViewModel
import com.evvelor.jalrelia.databinding.ActivityHelpFindDeviceBinding
import kotlinx.coroutines.launch

class HelpFindDeviceActivity : BaseBVMActivity<ActivityHelpFindDeviceBinding, NoBleBindViewModel>() {
    override fun createViewModel(): NoBleBindViewModel {
        return NoBleBindViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help_find_device
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.run {

            bodyFitDeviceItem.setOnClickListener {
                // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the
                // first tap expands whatever hidden state the layout starts in.
                if (llBodyFitDevices.visibility != View.VISIBLE) {
                    llBodyFitDevices.visibility = View.VISIBLE
                    bodyFitDeviceItem.background = getDrawable(com.evvelor.baselib.R.drawable.not_found_item_not_expand_shape)
                    ivNoExpanded.setImageResource(com.evvelor.baselib.R.drawable.not_found_page_item_up)
                } else {
                    llBodyFitDevices.visibility = View.GONE
                    bodyFitDeviceItem.background = getDrawable(com.evvelor.baselib.R.drawable.not_found_item_expanded_shape)
                    ivNoExpanded.setImageResource(com.evvelor.baselib.R.drawable.not_found_page_item_down)
                }
            }

            // Like the body-fit header, this uses a plain click listener, while the other rows go
            // through singleClick.
            monitorDeviceItem.setOnClickListener {
                if (llMonitorDevices.visibility != View.VISIBLE) {
                    llMonitorDevices.visibility = View.VISIBLE
                    monitorDeviceItem.background = getDrawable(com.evvelor.baselib.R.drawable.not_found_item_not_expand_shape)
                    ivMonitorMore.setImageResource(com.evvelor.baselib.R.drawable.not_found_page_item_up)

                } else {
                    llMonitorDevices.visibility = View.GONE
                    monitorDeviceItem.background = getDrawable(com.evvelor.baselib.R.drawable.not_found_item_expanded_shape)
                    ivMonitorMore.setImageResource(com.evvelor.baselib.R.drawable.not_found_page_item_down)
                }
            }

            // Same toggle pattern as the two headers above, applied to the third section.
            otherDeviceItem.singleClick {
                if (llOtherContent.visibility != View.VISIBLE) {
                    llOtherContent.visibility = View.VISIBLE
                    otherDeviceItem.background = getDrawable(com.evvelor.baselib.R.drawable.not_found_item_not_expand_shape)
                    ivOtherDeviceExpanded.setImageResource(com.evvelor.baselib.R.drawable.not_found_page_item_up)
                } else {
                    llOtherContent.visibility = View.GONE
                    otherDeviceItem.background = getDrawable(com.evvelor.baselib.R.drawable.not_found_item_expanded_shape)
                    ivOtherDeviceExpanded.setImageResource(com.evvelor.baselib.R.drawable.not_found_page_item_down)
                }
            }

            // Starts the save-and-close flow instead of a web page.
            llB02.singleClick {
                bindDevice()
            }

            // Each help row passes the context, a URL string resource and the title string to
            // enterWebViewActivity.
            lescaleF5Device.singleClick {
                enterWebViewActivity(
                    this@HelpFindDeviceActivity,
                    getString(com.evvelor.common.R.string.help_find_f5_url),
                    getString(com.evvelor.common.R.string.how_to_find_device)
                )
            }

            lescaleP1Device.singleClick {
                enterWebViewActivity(
                    this@HelpFindDeviceActivity,
                    getString(com.evvelor.common.R.string.help_find_p1_url),
                    getString(com.evvelor.common.R.string.how_to_find_device)
                )
            }

            lescaleP4Device.singleClick {
                enterWebViewActivity(
                    this@HelpFindDeviceActivity,
                    getString(com.evvelor.common.R.string.help_find_f4_url),
                    getString(com.evvelor.common.R.string.how_to_find_device)
                )
            }

            ivBack.singleClick {
                onBackPressed()
            }
        }
    }

    private fun bindDevice() {
        // Running in lifecycleScope ties the collection to the activity, so it stops when the
        // activity is destroyed.
        lifecycleScope.launch {
            showLoadingView(true)
            // 7 is the device type saved for the B02
            viewModel.saveDevice(7).collect {
                // Only a Success result updates the current device and closes; any other emission
                // just hides the loading view and leaves the screen open with no message.
                if (it is Response.Success) {
                    // The shared device is updated before setResult and finish, so it is already
                    // set when the caller gets RESULT_OK.
                    appShareVM.updateDBCurrentDevice(it.data, true)
                    setResult(RESULT_OK)
                    finish()
                }
                // This runs after every emission, including the successful one that already called
                // finish.
                showLoadingView(false)
            }
        }
    }

    /**
     * These overrides configure the base activity: light theme only, not the home screen, and a
     * status bar value of 0.
     */
    override fun onlyLightAppTheme(): Boolean {
        return true
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}

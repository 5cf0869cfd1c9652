/*
 * Offers a non-Bluetooth device for binding: a tap saves a device of type 7 through the view
 * model, and a successful save makes it the current device and closes the screen with RESULT_OK.
 */
package com.evvelor.jalrelia.bind.activity

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.Response
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.viewmodel.NoBleBindViewModel
import com.evvelor.jalrelia.databinding.ChooseNonblueDeviceBinding
import com.jalrelia.db.room.DeviceInfo

import kotlinx.coroutines.launch

class BindNoBleActivity : BaseBVMActivity<ChooseNonblueDeviceBinding, NoBleBindViewModel>() {
    override fun getLayoutId(): Int = R.layout.choose_nonblue_device
    override fun setStatusBarColor() = com.evvelor.baselib.R.color.new_status_bar

    override fun initialize(savedInstanceState: Bundle?) {
        binding.llB02.singleClick {
            bindDevice()
        }
        binding.ivBack.singleClick {
            finish()
        }
    }

    private fun bindDevice() {
        // The coroutine is tied to the activity lifecycle, so collection stops if the screen is
        // destroyed.
        lifecycleScope.launch {
            showLoadingView(true)
            // Each emitted Response is handled; only Success finishes, while any other result
            // leaves the screen open for another try.
            viewModel.saveDevice(7).collect {
                when(it){
                    is Response.Success->{
                        val data = (it.data as DeviceInfo)
                        appShareVM.updateDBCurrentDevice(data, true)
                        // RESULT_OK lets the calling screen's onActivityResult know a device was
                        // saved.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> {}
                }
                // The loading view is hidden after every emission, including failures.
                showLoadingView(false)
            }
        }
    }


    override fun createViewModel(): NoBleBindViewModel = NoBleBindViewModel()
    override fun onlyLightAppTheme() = true
    override fun setIsHomeActivity() = false

}

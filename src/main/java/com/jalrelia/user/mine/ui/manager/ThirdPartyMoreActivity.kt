/*
 * Opens a screen with the activity_third_party_more layout and a new ManagerDeviceViewModel.
 * initialize is empty, so the screen shows only what the layout defines and sets up nothing else.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityThirdPartyMoreBinding
import com.jalrelia.user.mine.ui.viewModel.ManagerDeviceViewModel

class ThirdPartyMoreActivity :
    BaseBVMActivity<ActivityThirdPartyMoreBinding, ManagerDeviceViewModel>() {
    override fun createViewModel(): ManagerDeviceViewModel {
        return ManagerDeviceViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_third_party_more

    override fun initialize(savedInstanceState: Bundle?) {

    }

    override fun setStatusBarColor(): Int = 0
}

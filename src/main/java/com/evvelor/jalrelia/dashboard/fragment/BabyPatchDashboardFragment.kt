/*
 * Supplies the baby-patch dashboard pieces that BaseDashboardFragment asks for: its layout, a view
 * model built from the shared current model, the shared home view model, and the logo and
 * device-manager views from the binding. The hooks for connection state, notes, views and clicks
 * have empty bodies.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.BabyPatchDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentBabyPatchDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.BabyPatchMainViewModel

class BabyPatchDashboardFragment : BaseDashboardFragment<FragmentBabyPatchDashboardBinding, BabyPatchDashboardViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_baby_patch_dashboard

    override fun createViewModel(): BabyPatchDashboardViewModel {
        // curModel is read once, when the view model is created, so the view model keeps whichever
        // model number was current at that moment.
        return BabyPatchDashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        // Requests BabyPatchMainViewModel under the fixed tag "tag_home_view_model"; the returned
        // instance is not kept here.
        injectShareViewModel(BabyPatchMainViewModel::class.java, "tag_home_view_model")
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
    }


    override fun onDashboardMoreNoteShow(show: Boolean) {
    }

    override fun initView(activity: FragmentActivity) {

    }

    override fun initClick(activity: FragmentActivity) {

    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

}

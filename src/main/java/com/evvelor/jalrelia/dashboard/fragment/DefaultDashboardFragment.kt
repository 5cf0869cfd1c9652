/*
 * Dashboard that leaves its view, click and more-note hooks empty and returns no logo, so only the
 * top device bar and an add-device button are active. Instead of observing connection changes, it
 * hides the bar's offline section. The add-device button is wired in initialize after the base
 * setup and opens the bind screen. It registers DefaultMainViewModel as the shared home view
 * model.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.listener.DebouncedOnClickListener
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.DefaultDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentDashboardLayoutBinding
import com.evvelor.jalrelia.home.viewmodel.DefaultMainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil

class DefaultDashboardFragment : BaseDashboardFragment<FragmentDashboardLayoutBinding,
        DefaultDashboardViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard_layout
    }

    override fun createViewModel(): DefaultDashboardViewModel {
        return DefaultDashboardViewModel(appShareVM.curModel)
    }

    override fun initView(activity: FragmentActivity) {

    }

    override fun initClick(activity: FragmentActivity) {

    }

    override fun onDashboardMoreNoteShow(show: Boolean) {

    }

    override fun setLogoView(): ImageView? {
        // Returning null means this layout supplies no logo view to the base dashboard.
        return null
    }

    override fun setDeviceConnectChangeObserve() {
        // No super call here, so whatever connection observation the base method sets up is
        // replaced by hiding the offline section once.
        deviceManagerBinding.clDbOffline.visibility = View.GONE
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {

    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Base setup runs before the add-device listener is attached.
        super.initialize(savedInstanceState)
        // The debounced listener with 500 keeps a burst of taps from each starting navigation.
        binding.tvAddDevice.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                // If the fragment is no longer attached, activity is null and the tap is ignored.
                activity?.let {
                    AppNavigateUtil.navigateToBindHomeActivity(it, 10007)
                }
            }
        })

    }

    override fun createDeviceHomeVM() {
        injectShareViewModel(DefaultMainViewModel::class.java,
            "tag_home_view_model"
        )
    }
}

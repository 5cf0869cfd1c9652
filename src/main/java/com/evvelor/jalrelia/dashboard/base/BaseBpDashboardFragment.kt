/*
 * Base for blood-pressure dashboards that forwards each real-time value from the view model to
 * refreshRtUI while an activity is attached.
 */
package com.evvelor.jalrelia.dashboard.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel

abstract class BaseBpDashboardFragment<B : ViewDataBinding, VM : BaseBpDashboardViewModel> : BaseDashboardFragment<B, VM> () {

    private val rtDataObserver = Observer<Any> { rtData ->
        activity?.let {
            refreshRtUI(it, rtData)
        }
    }

    abstract fun refreshRtUI(activity: FragmentActivity, rtData: Any)

    override fun createDeviceHomeVM() {
        this.injectShareViewModel(Bp2MainViewModel::class.java, "tag_home_view_model")
    }

    override fun subUI() {
        super.subUI()

        // observeForever ignores the lifecycle, so only the removeObserver call in onDestroy stops
        // these updates.
        viewModel.rtData.observeForever(rtDataObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.rtData.removeObserver(rtDataObserver)
    }
}

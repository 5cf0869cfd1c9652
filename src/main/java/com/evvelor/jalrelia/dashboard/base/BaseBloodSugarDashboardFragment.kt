/*
 * Base for blood-sugar dashboards: it places the four-option grid in a RecyclerView that each
 * subclass supplies, and turns device connection updates into one connected flag that it hands
 * back to the subclass.
 */
package com.evvelor.jalrelia.dashboard.base

import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.common.util.UIDataConvert
import com.evvelor.jalrelia.dashboard.adapter.ItemSelectDecoration
import com.evvelor.jalrelia.dashboard.adapter.PoctorSelectStatusAdapter

abstract class BaseBloodSugarDashboardFragment<B : ViewDataBinding, VM : BaseBloodSugarDashboardViewModel> :
    BaseDashboardFragment<B, VM>() {

    override fun setLogoView(): ImageView? = null

    override fun initClick(activity: FragmentActivity) {

    }

    override fun initView(activity: FragmentActivity) {
        initStateRecycler()
    }

    /**
     * Assigned in initView; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leftAdapter: PoctorSelectStatusAdapter

    private fun initStateRecycler() {
        val context = requireContext()
        leftAdapter = PoctorSelectStatusAdapter(context)
        bindRecyclerView().apply {
            // Two columns put the four options in a 2x2 grid, with 3 dp of spacing converted to
            // pixels.
            layoutManager = GridLayoutManager(this@BaseBloodSugarDashboardFragment.context, 2)
            adapter = leftAdapter
            addItemDecoration(ItemSelectDecoration(UIDataConvert.dp2px(requireContext(), 3)))
        }

    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // Looks up this view model's model key; a missing key counts as disconnected.
        refreshDashboardByBleChanged(connectMap[viewModel.model] ?: false)
    }

    abstract fun refreshDashboardByBleChanged(isConnect: Boolean)

    abstract fun bindRecyclerView(): RecyclerView
}

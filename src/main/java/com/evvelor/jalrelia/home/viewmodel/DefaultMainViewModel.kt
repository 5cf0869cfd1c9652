/*
 * Gives a home view model whose BaseNewHomeViewModel hooks do nothing, except the dashboard
 * factory, which always returns a new DefaultDashboardFragment.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.jalrelia.dashboard.fragment.DefaultDashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

class DefaultMainViewModel:BaseNewHomeViewModel() {
    override fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName
    ) {
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    /**
     * doWith is never invoked, so follow-up work passed in by a caller does not run.
     */
    override fun autoScanForReconnect(
        activity: FragmentActivity,
        device: DeviceInfo,
        subModels: List<Int>,
        subDevices: Map<Int, SubDeviceInfo>?,
        needAutoReconnect: Boolean,
        clickReconnect: Boolean,
        doWith: () -> Unit,
    ) {}

    override fun onEnterWithAddNewDevice(device: DeviceInfo?) {
    }

    override fun onBleAdapterDisable(address: String?) {
    }

    /**
     * The model argument is ignored, so model 0 and model 3 both get a new
     * DefaultDashboardFragment on each call.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return DefaultDashboardFragment()
    }

    override fun clearMeasureCorrelation() {

    }
}

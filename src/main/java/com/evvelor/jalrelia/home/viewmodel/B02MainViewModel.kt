/*
 * Supplies B02DashboardFragment as the dashboard for BaseNewHomeViewModel and gives each other
 * hook shown an empty body, so those events cause no action from this class.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.jalrelia.dashboard.fragment.B02DashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

class B02MainViewModel:BaseNewHomeViewModel(){
    /**
     * The same fragment type is returned whatever model is passed in.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return B02DashboardFragment()
    }

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {

    }

    /**
     * Because the body is empty, doWith is never invoked from here and no scan is started.
     */
    override fun autoScanForReconnect(
        activity: FragmentActivity,
        device: DeviceInfo,
        subModels: List<Int>,
        subDevices: Map<Int, SubDeviceInfo>?,
        needAutoReconnect: Boolean,
        clickReconnect: Boolean,
        doWith: () -> Unit
    ) {

    }

    override fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName
    ) {

    }

    override fun onEnterWithAddNewDevice(device: DeviceInfo?) {
    }

    override fun onBleAdapterDisable(address: String?) {

    }

    override fun clearMeasureCorrelation() {

    }

}

/*
 * Runs the remote-linker home screen. Entering a remote device binds a lazily created
 * LinkerSocketConn service with the given context, and leaving unbinds it, clears
 * OxyDataController and switches MuteCount off. BLE and Wi-Fi connection state sit in mutable
 * LiveData that start at false and are exposed as plain LiveData. Most base-class hooks are empty,
 * and the dashboard is always RemoteLinkerDashboardFragment.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.remotelinkerlib.service.LinkerSocketConn
import com.evvelor.remotelinkerlib.view.MuteCount
import com.evvelor.jalrelia.dashboard.fragment.RemoteLinkerDashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

class RemoteMainViewModel : BaseNewHomeViewModel() {

    /**
     * 是设备配置后的跳转标识
     **/
    var isJumpByConfig = false

    /**
     * The connection is created on first access, and the same instance is used for both bind and
     * unbind.
     */
    val socketConn: LinkerSocketConn by lazy {
        LinkerSocketConn()
    }
    /**
     * It is seeded with false so the first observer sees a disconnected state rather than no
     * value.
     */
    val _bleConnect = MutableLiveData<Boolean>().also {
        it.value = false
    }
    var bleConnect: LiveData<Boolean> = _bleConnect

    val _wifiConnect = MutableLiveData<Boolean>().also {
        it.value = false
    }
    var wifiConnect: LiveData<Boolean> = _wifiConnect

    override fun setDashboardFragment(model: Int): Fragment {
        return RemoteLinkerDashboardFragment()
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    override fun onEnterWithAddNewDevice(device: DeviceInfo?) {
    }

    override fun clearMeasureCorrelation() {

    }

    override fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName
    ) {
    }

    override fun onBleAdapterDisable(address: String?) {
    }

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

    /**
     * deviceInfo is not used; entering only logs and binds the socket service.
     */
    fun onEnterRemoteDevice(deviceInfo: DeviceInfo, context: Context) {
        LogUtils.d("enter onEnterRemoteDevice")
        bindSocketConServer(context)
    }

    /**
     * Pass a context able to unbind what onEnterRemoteDevice bound. Leaving also resets
     * OxyDataController and MuteCount, which are reached statically rather than through this view
     * model.
     */
    fun onLeaveRemoteDevice(context: Context) {
        unbindSocketConServer(context)
        OxyDataController.clear()
        MuteCount.switchMuteCount(false)
    }

    private fun bindSocketConServer(context: Context) {
        LogUtils.d("enter bindSocketConServer")
        socketConn.bindService(context)
    }

    private fun unbindSocketConServer(context: Context) {
        socketConn.unBindService(context)
    }
}

/*
 * Dashboard screen for a blood-pressure device with no Bluetooth link, whose readings come from a
 * camera OCR screen instead of a live connection. Tapping the add-data control asks for camera
 * permission, opens BpmOcrActivity with device type 7 and registers a result listener on that
 * class. Each reading the listener receives becomes a BpData record built from the shared current
 * member and device and passed to the view model. The listener is held by BpmOcrActivity rather
 * than by this fragment, so onDestroy must clear it. The current member's gender also picks which
 * guide picture is shown.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.Device
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.common.util.kt.singleClick
import com.evvelor.measure.b02.BpmOcrActivity
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.B02DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentDashboardBpmNoBleBinding
import com.evvelor.jalrelia.home.viewmodel.B02MainViewModel
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date

class B02DashboardFragment :
    BaseDashboardFragment<FragmentDashboardBpmNoBleBinding, B02DashboardViewModel>() {

    /**
     * The view model captures appShareVM.curModel once, when it is created; later changes to that
     * model are not passed in.
     */
    override fun createViewModel(): B02DashboardViewModel =
        B02DashboardViewModel(appShareVM.curModel)

    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard_bpm_no_ble
    }

    override fun initView(activity: FragmentActivity) {

    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
    }

    override fun setDeviceConnectChangeObserve() {
        // With no connection to watch, this override only hides the offline indicator in the
        // shared top layout.
        deviceManagerBinding.clDbOffline.visibility = View.GONE
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {

    }

    override fun createDeviceHomeVM() {
        // Registers the shared home view model under this tag; the returned instance is not kept
        // here.
        injectShareViewModel(B02MainViewModel::class.java, "tag_home_view_model")
    }

    override fun initClick(activity: FragmentActivity) {
        binding.b02AddData.singleClick {

            // Permission is requested again on every tap, and the code below runs from the
            // permission callback.
            PermissionXUtil.permissionX(
                activity,
                listOf(Manifest.permission.CAMERA)
            ) aaa@{ success, _, _ ->

                if (!success) {

                    // On denial, nothing is launched and no listener is registered.
                    return@aaa
                }
                // If the fragment is detached, context is null and no screen opens, but the
                // listener below is still registered.
                context?.let {

                    startActivity(
                        Intent(it, BpmOcrActivity::class.java)
                            .putExtra(
                                "deviceType",
                                7
                            )
                    )

                }
                // The listener object refers to appShareVM and viewModel, so it keeps this
                // fragment reachable from BpmOcrActivity until onDestroy clears it.
                BpmOcrActivity.setAddDataListener(object : BpmOcrActivity.AddDataResult {
                    override fun addDataReturnResult(
                        date: Date,
                        sys: Int,
                        dia: Int,
                        pulse: Int,
                        userId: Byte,
                        note: String
                    ) {
                        // Either value may be null. Kotlin's toString() on null gives the text
                        // "null", so a missing device is saved as that string; a missing member is
                        // saved empty.
                        var curMember = appShareVM.curMember.value as UserData?
                        var curDevice = appShareVM.curDevice.value as DeviceInfo?

                        viewModel.insertBpData(
                            BpData(
                                deviceName = Device.B02.productName,
                                deviceMacAddress = curDevice?.mac.toString(),
                                branchCode = curDevice?.branchCode.toString(),
                                deviceSn = curDevice?.deviceSn.toString(),
                                deviceType = 7,
                                measureTime = date.time,
                                fileName = date.time.toString(),
                                sys = sys,
                                dia = dia,
                                pulseRate = pulse,
                                userId = curMember?.userId ?: "",
                                memberId = curMember?.memberId?.toString() ?: "",
                            )
                        )
                    }
                })
            }
        }
    }

    override fun subUI() {
        super.subUI()
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        appShareVM.curMember.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Only "1" and "2" change the picture; any other gender value leaves the current
                // image in place.
                when (it.gender) {
                    "1" -> {
                        binding.ivIntroReadyBp.setImageResource(R.drawable.bo2_guide_1)
                    }

                    "2" -> {
                        binding.ivIntroReadyBp.setImageResource(R.drawable.bo2_guide_2)
                    }
                }
            } else {
                LogUtils.d("curMember == null ")
            }
        })
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops a later OCR result from inserting data through this
        // destroyed fragment's view model.
        BpmOcrActivity.setAddDataListener(null)
    }
}

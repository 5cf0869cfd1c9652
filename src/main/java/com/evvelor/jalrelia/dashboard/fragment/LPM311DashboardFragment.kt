/*
 * Switches the dashboard between a guide slideshow and a grid of real-time lipid results,
 * depending on whether the current device model is connected. subUI builds the grid, starts the
 * slideshow and observes viewModel.reData. Each result it receives fills the adapter and is saved
 * through the shared home view model for the current member. Connection changes arrive in
 * refreshDeviceConStateChangeUI, which flips visibility through mHandler and, on connect, requests
 * a file list from BleServiceHelper.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.welsanex.blepro.BleServiceHelper
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.adapter.LPMRealTimeDataAdapter
import com.evvelor.jalrelia.dashboard.adapter.SpaceItemDecorationLPM
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.LPM311DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentLpm311DashboardBinding
import com.evvelor.jalrelia.home.viewmodel.LPM311HomeViewModel

import kotlinx.coroutines.launch

class LPM311DashboardFragment : BaseDashboardFragment<FragmentLpm311DashboardBinding, LPM311DashboardViewModel>() {

    /**
     * Bound to the main looper, so visibility changes run on the UI thread whatever thread reports
     * the connection change; it must exist before updateDashboardByDeviceSate runs, or lateinit
     * access throws.
     */
    private lateinit var mHandler: Handler
    /**
     * Created in subUI and later filled by the reData observer.
     */
    private lateinit var dataAdapter: LPMRealTimeDataAdapter


    override fun createViewModel(): LPM311DashboardViewModel {
        // The model is fixed when the view model is created, and viewModel.model is the key looked
        // up in the connection map.
        return LPM311DashboardViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lpm311_dashboard
    }

    override fun createDeviceHomeVM() {
        // The reData observer casts homeVM to LPM311HomeViewModel, so this registration must
        // supply that type or the cast throws ClassCastException.
        this.injectShareViewModel(LPM311HomeViewModel::class.java, "tag_home_view_model")
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): ImageView? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun initClick(activity: FragmentActivity) {
    }

    override fun initView(activity: FragmentActivity) {
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // A model missing from the map counts as disconnected, so a map holding only other models
        // shows the guide.
        updateDashboardByDeviceSate(connectMap[viewModel.model] ?: false)
    }

    private fun updateDashboardByDeviceSate(isConnect: Boolean) {
        if (isConnect) {
            mHandler.post {
                binding.generalGuideLayout.root.visibility = View.GONE
                binding.realtime.visibility = View.VISIBLE
            }
            // Launched in viewModelScope, so the request is cancelled if the view model is
            // cleared.
            viewModel.viewModelScope.launch {
                BleServiceHelper.bleServiceHelper.getFileList(78, null)
            }
        } else { // disconnect
            mHandler.post {
                binding.generalGuideLayout.root.visibility = View.VISIBLE
                binding.realtime.visibility = View.GONE
            }
        }
    }

    override fun subUI() {
        super.subUI()

        context?.let { context ->

            binding.deviceManager.ivDeviceCharge.visibility = View.INVISIBLE

            dataAdapter = LPMRealTimeDataAdapter(context)

            // Two columns with vertical scrolling turned off, so the grid never scrolls on its
            // own.
            binding.leftView.layoutManager = object : GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.leftView.adapter = dataAdapter
            binding.leftView.addItemDecoration(SpaceItemDecorationLPM(50))
            // images, values and steps each hold four entries in matching order, so slide index i
            // pairs with steps[i]; an index above 3 would throw IndexOutOfBoundsException.
            val images = arrayOf(R.drawable.pc300_guide_1, R.drawable.pc300_guide_2, R.drawable.pc300_guide_3, R.drawable.pc300_guide_4)
            val values = arrayOf(
                getString(com.evvelor.common.R.string.pc300_guide_value_1),
                getString(com.evvelor.common.R.string.pc300_guide_value_2),
                getString(com.evvelor.common.R.string.pc300_guide_value_3),
                getString(com.evvelor.common.R.string.pc300_guide_value_4)
            )

            val steps = listOf(
                getString(com.evvelor.common.R.string.lpm311_step1),
                getString(com.evvelor.common.R.string.lpm311_step2),
                getString(com.evvelor.common.R.string.lpm311_step3),
                getString(com.evvelor.common.R.string.lpm311_step4)
            )

            viewModel.playSlideStatic(
                context,
                images,
                values,
                binding.generalGuideLayout
            ) {
                // Updates the step text each time the slideshow reports a slide index.
                binding.generalGuideLayout.guideText1.text = steps[it]
            }

            // Shows the first step before the slideshow's first callback.
            binding.generalGuideLayout.guideText1.text = steps[0]

            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even though
            // the fragment lives on.
            viewModel.reData.observe(viewLifecycleOwner) {
                Log.e("vaca", it.hdlStr)
                showToast(getString(com.evvelor.common.R.string.data_saved))
                // The timestamp is built from the record's own date and time fields, not from the
                // moment the result is received.
                val time =
                    TimeUtils.getTimeToSpecificTime(it.year, it.month, it.day, it.hour, it.minute, it.second)
                dataAdapter.addAll(
                    it.chol,
                    it.trig,
                    it.hdl,
                    it.ldl,
                    it.cholDivHdl,
                    it.unit
                )

                (homeVM as LPM311HomeViewModel).saveLPMData(
                    context,
                    time,
                    it.chol,
                    it.trig,
                    it.hdl,
                    it.ldl,
                    it.cholDivHdl,
                    appShareVM.curMember.value
                ) {

                }
            }

        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
    }
}

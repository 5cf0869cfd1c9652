/*
 * The fragment swaps between a guide slideshow and a realtime reading panel as the BLE connection
 * changes, and shows glucose records published through the home view model's rtData. A tap in the
 * status list stores a state number in that shared view model and, when a saved reading exists,
 * writes the state onto it and uploads it. Both the unit observer and the rtData observer call
 * displayValue, so the text updates when either the unit or the reading changes.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welsanex.blepro.ble.cmd.ZHSGBleResponse
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.adapter.PoctorSelectStatusAdapter
import com.evvelor.jalrelia.dashboard.base.BaseBloodSugarDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.A606DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentBiolandbgmDashboardBinding
import com.evvelor.jalrelia.history.glu.getGlu
import com.evvelor.jalrelia.home.base.BaseBloodSugarHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.A606MainViewModel
import com.jalrelia.db.room.BloodSugarData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.evvelor.common.R.string as strings

// A606 dashboard: an animated guide while disconnected, the realtime glucose reading once
// connected, and a status selector whose choice is applied to the last saved reading.
class A606DashboardFragment :
    BaseBloodSugarDashboardFragment<FragmentBiolandbgmDashboardBinding, A606DashboardViewModel>() {

    override fun createViewModel(): A606DashboardViewModel = A606DashboardViewModel(appShareVM.curModel)
    override fun createDeviceHomeVM() {
        // Every homeVM cast in this class assumes the home view model registered here is an
        // A606MainViewModel.
        injectShareViewModel(A606MainViewModel::class.java, "tag_home_view_model")
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager
    override fun bindRecyclerView(): RecyclerView = binding.selectStatus

    override fun getLayoutId() = R.layout.fragment_biolandbgm_dashboard

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    override fun refreshDashboardByBleChanged(isConnect: Boolean) {
        if (isConnect) {
            binding.generalGuideLayout.root.visibility = View.GONE
            binding.realtime.visibility = View.VISIBLE
        } else {
            (homeVM as A606MainViewModel).lastSaveSugarData = null
            binding.tvBloodGlucose.text = "--"
            binding.generalGuideLayout.root.visibility = View.VISIBLE
            binding.realtime.visibility = View.GONE
        }
    }

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        leftAdapter.setClick(object : PoctorSelectStatusAdapter.Click {
            // List positions start at 0 but states start at 1, so tapping the first item sets
            // state 1.
            override fun clickItem(position: Int) {
                (homeVM as A606MainViewModel).currentGluState = position + 1
                (homeVM as A606MainViewModel).lastSaveSugarData?.run {
                    // The state is written onto the saved reading before it is uploaded, so the
                    // upload carries the new state.
                    state = (homeVM as A606MainViewModel).currentGluState
                    (homeVM as BaseBloodSugarHomeViewModel).uploadSugarState(this)
                }
            }
        })
        val imgResources = arrayOf(
            R.drawable.a606_guide_1,
            R.drawable.a606_guide_2
        )
        val guideInfoRes = arrayOf("", "")
        val guideValueRes =
            arrayOf(
                getString(strings.bioland_guide_value_1),
                getString(strings.bioland_guide_value_2)
            )
        // The callback's slide index picks the text from guideValueRes, which has one entry per
        // guide image.
        viewModel.playSlideStatic(requireContext(), imgResources, guideInfoRes, binding.generalGuideLayout) { i ->
            binding.generalGuideLayout.guideText1.text = guideValueRes[i]
        }
        // Sets the first slide's text right away instead of waiting for the callback.
        binding.generalGuideLayout.guideText1.text = guideValueRes[0]
    }

    override fun subUI() {
        super.subUI()
        appShareVM.bloodSugarUnit.observe(viewLifecycleOwner) { unit ->
            (homeVM as A606MainViewModel).rtData.value?.let { displayValue(it, unit) }
        }
        (homeVM as A606MainViewModel).rtData.observe(viewLifecycleOwner) {
            // If no unit has been set yet, unit 0 is used, which displayValue labels mmol/L.
            displayValue(it, appShareVM.bloodSugarUnit.value ?: 0)
        }
    }

    private fun displayValue(rt: ZHSGBleResponse.GluRecord, unit: Int) {
        binding.tvUnit.text = if (unit == 0) "mmol/L" else "mg/dL"
        // Readings from 20 to 600 inclusive count as in range. The raw value is wrapped with unit
        // "1" so that getGlu converts it to the selected unit.
        if (rt.glu in 20..600) {
            val value = (BloodSugarData(
                    value = rt.glu.toFloat(),
                    unit = "1"
                )).getGlu(unit)
            // Locale.ENGLISH keeps a dot as the decimal separator on any device locale. The "0.0"
            // pattern shows one decimal place, so 120f is shown as "120.0".
            binding.tvBloodGlucose.text = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH)).format(value)
            showToast(getString(strings.data_saved))
        } else if (rt.glu <= 19) {
            binding.tvBloodGlucose.text = getString(strings.lo)
            showToast(getString(strings.out_of_measuring_range))
        } else {
            binding.tvBloodGlucose.text = getString(strings.hi)
            showToast(getString(strings.out_of_measuring_range))
        }
    }
}

/*
 * Runs the glucose dashboard for one meter model: on link changes it switches between a guide
 * slideshow and a live reading panel, and it renders readings from the home view model. A reading
 * arrives through rtData and the unit through the shared bloodSugarUnit; whichever changes, subUI
 * re-renders with the other's current value. Tapping a status row stores it and re-uploads the
 * last saved reading with that state. homeVM is cast to BiolandBGMHomeViewModel throughout, the
 * type createDeviceHomeVM injects.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.adapter.PoctorSelectStatusAdapter
import com.evvelor.jalrelia.dashboard.base.BaseBloodSugarDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.BiolandBgmDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentBiolandbgmDashboardBinding
import com.evvelor.jalrelia.history.glu.getGlu
import com.evvelor.jalrelia.home.base.BaseBloodSugarHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.BiolandBGMHomeViewModel
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.DeviceInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class BiolandBgmDashboardFragment : BaseBloodSugarDashboardFragment<FragmentBiolandbgmDashboardBinding, BiolandBgmDashboardViewModel>() {

    override fun createViewModel(): BiolandBgmDashboardViewModel {
        return BiolandBgmDashboardViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_biolandbgm_dashboard
    }

    override fun bindRecyclerView(): RecyclerView {
        return binding.selectStatus
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    /**
     * Connecting hides the guide, shows the live panel and asks the device for its file list.
     * Disconnecting clears lastSaveSugarData so a later status tap cannot re-upload a reading from
     * the earlier session, and it resets the value to "--".
     */
    override fun refreshDashboardByBleChanged(isConnect: Boolean) {
        if (isConnect) {
            binding.generalGuideLayout.root.visibility = View.GONE
            binding.realtime.visibility = View.VISIBLE
            LpBleUtil.getFileList(appShareVM.curModel, null)
        } else {
            (homeVM as BiolandBGMHomeViewModel).lastSaveSugarData = null
            binding.tvBloodGlucose.text = "--"
            binding.generalGuideLayout.root.visibility = View.VISIBLE
            binding.realtime.visibility = View.GONE
        }
    }

    override fun createDeviceHomeVM() {
        this.injectShareViewModel(BiolandBGMHomeViewModel::class.java, "tag_home_view_model")
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        else binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
    }

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        // Seeds the battery display from the stored device record before any live update arrives.
        // This is skipped when no device is selected.
        val device = appShareVM.curDevice.value as DeviceInfo?
        if (device != null) {
            (homeVM as BiolandBGMHomeViewModel).batteryInfoChanged(
                    BatteryInfo(device.battery, 0)
            )
        }

        leftAdapter.setClick(object : PoctorSelectStatusAdapter.Click {
            // Rows are zero-based and states are one-based, so tapping the first row sets state 1.
            // When no reading has been saved yet, only currentGluState changes and nothing is
            // uploaded.
            override fun clickItem(position: Int) {
                (homeVM as BiolandBGMHomeViewModel).currentGluState = position + 1
                (homeVM as BiolandBGMHomeViewModel).lastSaveSugarData?.let {
                    it.state = (homeVM as BiolandBGMHomeViewModel).currentGluState
                    (homeVM as BaseBloodSugarHomeViewModel).uploadSugarState(it)
                }
            }
        })

        // link, arrid and arrText are parallel by index: the slide callback's index picks the
        // caption from arrText, so all three arrays must keep the same length.
        val link = arrayOf("", "")
        val arrid = arrayOf(
                R.drawable.bioland_guide_1, R.drawable.bioland_guide_2
        )
        val arrText = arrayOf(
                getString(com.evvelor.common.R.string.bioland_guide_value_1),
                getString(com.evvelor.common.R.string.bioland_guide_value_2)
        )
        val path = requireContext();
        val shelterView = binding.generalGuideLayout
        viewModel.playSlideStatic(path, arrid, link, shelterView) {
            binding.generalGuideLayout.guideText1.text = arrText[it]
        }

        // Sets the first caption directly so slide one has text before the callback has run.
        binding.generalGuideLayout.guideText1.text = arrText[0]
    }

    override fun subUI() {
        super.subUI()
        // Each observer checks the other source for null. If the unit is still unknown when a
        // reading arrives, the reading is shown with type 0, which is mmol/L.
        appShareVM.bloodSugarUnit.observe(viewLifecycleOwner) {
            val value = (homeVM as BiolandBGMHomeViewModel).rtData.value
            if (value != null) {
                displayValue(value, it)
            }
        }
        (homeVM as BiolandBGMHomeViewModel).rtData.observe(viewLifecycleOwner) {
            val value = appShareVM.bloodSugarUnit.value
            if (value != null) {
                displayValue(it, value)
            } else {
                displayValue(it, 0)
            }
        }
    }

    /**
     * type 0 labels mmol/L and any other value labels mg/dL. resultMg is bucketed inclusively: 19
     * through 706 is converted with getGlu(type) and shown with one decimal. Locale.ENGLISH keeps
     * the decimal separator a period on every device locale.
     */
    private fun displayValue(res: BiolandBgmBleResponse.GluData, type: Int) {
        binding.tvUnit.text = when (type) {
            0 -> "mmol/L"
            else -> "mg/dL"
        }
        when (res.resultMg) {
            in 19..706 -> {
                val bg = (BloodSugarData(
                                value = res.resultMg.toFloat(),
                                unit = "1"
                        )).getGlu(type)
                val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
                binding.tvBloodGlucose.text = df.format(bg)
                // data saved
                showToast(getString(com.evvelor.common.R.string.data_saved))
            }
            in Int.MIN_VALUE..18 -> {
                // Any result of 18 or less, including negatives, shows the Lo text instead of a
                // number.
                binding.tvBloodGlucose.text = getString(com.evvelor.common.R.string.lo)
                // out of measuring range
                showToast(getString(com.evvelor.common.R.string.out_of_measuring_range))
            }
            else -> {
                // Results of 707 and above land here and show the Hi text.
                binding.tvBloodGlucose.text = getString(com.evvelor.common.R.string.hi)
                // out of measuring range
                showToast(getString(com.evvelor.common.R.string.out_of_measuring_range))
            }
        }
    }

}

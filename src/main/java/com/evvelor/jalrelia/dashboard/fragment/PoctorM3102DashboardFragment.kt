/*
 * Runs a blood-sugar device dashboard. While disconnected it shows a four-step image guide. On
 * connecting it hides the guide, calls LpBleUtil.getFileList for the current model, and shows
 * glucose, ketone and uric results. Readings arrive through the view model's reData LiveData, and
 * each normal one is shown and saved through the shared PoctorM3120HomeViewModel, which also holds
 * the selected glucose state. Tapping the status list changes that state and re-uploads the last
 * saved reading. Disconnecting clears that reading and brings back the placeholders.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.adapter.PoctorSelectStatusAdapter
import com.evvelor.jalrelia.dashboard.base.BaseBloodSugarDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.PoctorM3102DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentPoctorm3102DashboardBinding
import com.evvelor.jalrelia.home.base.BaseBloodSugarHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.PoctorM3120HomeViewModel

class PoctorM3102DashboardFragment : BaseBloodSugarDashboardFragment<FragmentPoctorm3102DashboardBinding, PoctorM3102DashboardViewModel>() {
    override fun createViewModel(): PoctorM3102DashboardViewModel = PoctorM3102DashboardViewModel(
        appShareVM.curModel)
    override fun getLayoutId(): Int =R.layout.fragment_poctorm3102_dashboard

    override fun createDeviceHomeVM() {
        // Every later cast of homeVM to PoctorM3120HomeViewModel assumes this registration; a
        // different class would throw ClassCastException.
        injectShareViewModel(PoctorM3120HomeViewModel::class.java, "tag_home_view_model")
    }

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        leftAdapter.setClick(object : PoctorSelectStatusAdapter.Click{
            override fun clickItem(position: Int) {
                // currentType 0 is set only by the glucose branch in subUI, so status taps after a
                // uric or ketone result change nothing.
                if (viewModel.currentType == 0) {
                    (homeVM as PoctorM3120HomeViewModel).currentGluState = position+1
                    (homeVM as PoctorM3120HomeViewModel).lastSaveSugarData?.let {
                        // The saved record is changed in place before upload, and nothing happens
                        // if no reading has been saved since connecting.
                        it.state = position+1
                        (homeVM as BaseBloodSugarHomeViewModel).uploadSugarState(it)
                    }
                }
            }
        })

        // The images, values and step texts share one order, so the slide index passed to the
        // callback picks the matching step.
        val guideUrls = arrayOf(
            R.drawable.poctor_guide_1,
            R.drawable.poctor_guide_2,
            R.drawable.poctor_guide_3,
            R.drawable.poctor_guide_4
        )

        val guideValues = arrayOf(
            getString(com.evvelor.common.R.string.pc300_guide_value_1),
            getString(com.evvelor.common.R.string.pc300_guide_value_2),
            getString(com.evvelor.common.R.string.pc300_guide_value_3),
            getString(com.evvelor.common.R.string.pc300_guide_value_4)
        )

        val guideSteps = listOf(
            getString(com.evvelor.common.R.string.poctor_step1),
            getString(com.evvelor.common.R.string.poctor_step2),
            getString(com.evvelor.common.R.string.poctor_step3),
            getString(com.evvelor.common.R.string.poctor_step4))

        viewModel.playSlideStatic(requireContext(), guideUrls, guideValues,
            binding.generalGuideLayout){
                binding.generalGuideLayout.guideText1.text = guideSteps[it]
        }
        // Sets the first step text before any slide callback has fired.
        binding.generalGuideLayout.guideText1.text = guideSteps[0]
    }


    override fun refreshDashboardByBleChanged(isConnect: Boolean) {
        if (isConnect){
            binding.generalGuideLayout.root.visibility = View.GONE
            binding.realtime.visibility = View.VISIBLE

            LpBleUtil.getFileList(appShareVM.curModel,null)
        }else{
            (homeVM as PoctorM3120HomeViewModel).lastSaveSugarData = null
            binding.ketoneBodies.visibility = View.GONE
            binding.emptySign.visibility = View.VISIBLE
            binding.bloodGlucose.visibility = View.GONE
            binding.emptySign2.visibility = View.VISIBLE
            binding.uric.visibility = View.GONE
            binding.emptySign3.visibility = View.VISIBLE
            binding.generalGuideLayout.root.visibility = View.VISIBLE
            binding.realtime.visibility = View.GONE
        }
    }

    override fun bindRecyclerView(): RecyclerView {
        return binding.selectStatus
    }

    @SuppressLint("SetTextI18n")
    override fun subUI() {
        super.subUI()

        viewModel.reData.observe(viewLifecycleOwner) {
            // Abnormal readings are only toasted; they are neither displayed nor saved.
            if (!it.normal) {
                showToast(getString(com.evvelor.common.R.string.abnormal_data_toast))
                return@observe
            }
            showToast(getString(com.evvelor.common.R.string.data_saved))
            // Device type codes are 0 glucose, 1 uric and 3 ketone; any other type still shows the
            // saved toast but updates nothing.
            when (it.type) {
                //GLU
                0 -> {
                    // Glucose comes in tenths, so a raw 56 displays as "5.6" and is saved as 5.6.
                    val resultData = "${(it.result/10f)}"
                    (homeVM as PoctorM3120HomeViewModel).saveSugarData(0,
                        0, it.result.toFloat()/10,(homeVM as PoctorM3120HomeViewModel).currentGluState)
                    // currentType and the saveSugarData type argument use 0 glucose, 1 ketone and
                    // 2 uric, which differ from the device codes above.
                    viewModel.currentType = 0
                    binding.bloodGlucose.text = resultData
                    binding.bloodGlucose.visibility = View.VISIBLE
                    binding.emptySign.visibility = View.GONE
                }
                //URIC
                1 -> {
                    viewModel.currentType = 2
                    // Uric values are shown and saved unscaled.
                    binding.uric.text = "${it.result}"
                    (homeVM as PoctorM3120HomeViewModel).saveSugarData(0,
                        2, it.result.toFloat(),(homeVM as PoctorM3120HomeViewModel).currentGluState)
                    binding.uric.visibility = View.VISIBLE
                    binding.emptySign3.visibility = View.GONE
                }
                //KET
                3 -> {
                    // Ketone comes in tenths too: a raw 12 becomes 1.2.
                    val resultData = "${(it.result/10f)}"
                    (homeVM as PoctorM3120HomeViewModel).saveSugarData(0,
                        1, it.result.toFloat()/10,(homeVM as PoctorM3120HomeViewModel).currentGluState)
                    viewModel.currentType = 1
                    binding.ketoneBodies.text = resultData
                    binding.ketoneBodies.visibility = View.VISIBLE
                    binding.emptySign2.visibility = View.GONE
                }
            }

        }

        // reData2 is written verbatim into the glucose field and is not saved.
        viewModel.reData2.observe(viewLifecycleOwner){
            val resultData = "$it"
            binding.bloodGlucose.text = resultData
            binding.bloodGlucose.visibility = View.VISIBLE
            binding.emptySign.visibility = View.GONE
        }

    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    /**
     * Gives the base class the top device-manager layout from this fragment's binding.
     */
    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }
}

/*
 * Fills the base dashboard's hooks for the CkLite device with this layout's logo, top device bar
 * and a three-page guide slideshow. The guide is rebuilt each time the shared current member
 * changes, and its caption follows the page index the view model reports through a callback. The
 * "more note" link opens a help URL read from the shared device config, and its visibility is set
 * through onDashboardMoreNoteShow.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.CkLiteDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentCkliteDashboradBinding
import com.evvelor.jalrelia.home.viewmodel.CkLiteMainViewModel
import com.jalrelia.db.room.config.DevicePersonalConfig

class CkLiteDashboardFragment: BaseDashboardFragment<FragmentCkliteDashboradBinding,
        CkLiteDashboardViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_cklite_dashborad
    }

    override fun createViewModel(): CkLiteDashboardViewModel {
        // The view model is built from the device model currently held by the shared app view
        // model.
        return CkLiteDashboardViewModel(appShareVM.curModel)
    }

    override fun initView(activity: FragmentActivity) {
        initGuideUi(activity)
    }

    @SuppressLint("SetTextI18n")
    private fun initGuideUi(activity: FragmentActivity) {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; each
        // new member value rebuilds every list below, and a null member gets the default pictures.
        appShareVM.curMember.observe(viewLifecycleOwner) {
            // Members with gender "2" get the alternate ECG guide picture
            val arrayPic = if (it?.gender == "2") {
                arrayOf(
                    R.drawable.cklite_guide_2, R.drawable.cklite_guide_3,
                    R.drawable.cklite_guide_4
                )
            } else {
                arrayOf(
                    R.drawable.cklite_guide_1, R.drawable.cklite_guide_3,
                    R.drawable.cklite_guide_4
                )
            }
            val arrayTitle = arrayOf(
                getString(com.evvelor.common.R.string.ecg_record),
                getString(com.evvelor.common.R.string.oxygen_level_record),
                getString(com.evvelor.common.R.string.temperature_record)
            )
            // Captions use the same ECG, oxygen, temperature order as the titles, so one page
            // index picks matching entries from both.
            val listGuideText = listOf(
                getString(com.evvelor.common.R.string.cklite_guide_ecg),
                getString(com.evvelor.common.R.string.cklite_guide_oxy),
                getString(com.evvelor.common.R.string.cklite_guide_temp)
            )
            // Without a context the slideshow is not started, but the caption below is still set.
            if(context!=null){
                // The callback indexes a three-entry list, so pagePosition must stay within 0..2.
                viewModel.playSlideStatic(context!!, arrayPic, arrayTitle, binding.generalGuideLayout) { pagePosition ->
                    binding.generalGuideLayout.guideText1.text = listGuideText[pagePosition]
                }
            }

            // Resets the caption to the first entry on every member change, whatever page the
            // callback last reported.
            binding.generalGuideLayout.guideText1.text = listGuideText[0]

        }
    }

    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNote.setOnClickListener {
            // The cast expects the stored value to be a DevicePersonalConfig or null; while it is
            // null, the tap does nothing.
            val userConfig = (appShareVM.curDeviceConfig.value as DevicePersonalConfig?)
            if (userConfig != null) {
                viewModel.intentFAQWeb(activity, userConfig.myPageHelpUrl)
            }
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            // GONE also frees the link's space in the layout, unlike INVISIBLE.
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {

    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun createDeviceHomeVM() {
        // Registers the shared home view model under the same tag that DefaultDashboardFragment
        // uses for DefaultMainViewModel.
        injectShareViewModel(CkLiteMainViewModel::class.java,
            "tag_home_view_model"
        )
    }
}

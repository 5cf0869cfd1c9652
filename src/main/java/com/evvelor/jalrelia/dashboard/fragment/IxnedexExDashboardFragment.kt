/*
 * Runs a dashboard whose guide area plays a slideshow of five mode images with five captions,
 * choosing the images from the current member's gender. The base fragment supplies the binding,
 * the view model and the shared app view model. initView starts the member observer and sets the
 * guide texts. initClick opens a help page taken from the current device config. The view model is
 * built from the shared curModel, and a home view model is put in the shared store under a fixed
 * tag.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.ExDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentExDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.ExAiActivityViewModel

class IxnedexExDashboardFragment : BaseDashboardFragment<FragmentExDashboardBinding, ExDashboardViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_ex_dashboard
    override fun setLogoView(): ImageView = binding.beLogo

    override fun initView(activity: FragmentActivity) {
        // Observing with viewLifecycleOwner rebuilds the slideshow on each member change and stops
        // when the fragment's view is destroyed.
        observer()
        binding.generalGuideLayout.apply {
            guideText1.text = getString(com.evvelor.common.R.string.general_guide_value_1)
        }
        binding.generalGuideLayout.apply {
            // The second guide line is left blank.
            guideText2.text = null
        }
    }

    private fun observer() {
        appShareVM.curMember.observe(viewLifecycleOwner) { curMember ->
            val sportModeNote = arrayOf(
                getString(com.evvelor.common.R.string.mode_1),
                getString(com.evvelor.common.R.string.mode_2),
                getString(com.evvelor.common.R.string.mode_3),
                getString(com.evvelor.common.R.string.mode_4),
                getString(com.evvelor.common.R.string.mode_5),
            )
            // Gender "2" uses ex_guide_5 and ex_guide_7 as the last two images. Gender "1", any
            // other value and a null member all use ex_guide_4 and ex_guide_6. Every set has five
            // entries, the same count as the captions.
            val sportModeImageRes = curMember?.run {
                if (gender == "1") {
                    arrayOf(
                        R.drawable.ex_guide_1,
                        R.drawable.ex_guide_2,
                        R.drawable.ex_guide_3,
                        R.drawable.ex_guide_4,
                        R.drawable.ex_guide_6,
                    )
                } else if (gender == "2") {
                    arrayOf(
                        R.drawable.ex_guide_1,
                        R.drawable.ex_guide_2,
                        R.drawable.ex_guide_3,
                        R.drawable.ex_guide_5,
                        R.drawable.ex_guide_7,
                    )
                } else {
                    arrayOf(
                        R.drawable.ex_guide_1,
                        R.drawable.ex_guide_2,
                        R.drawable.ex_guide_3,
                        R.drawable.ex_guide_4,
                        R.drawable.ex_guide_6,
                    )
                }
            } ?: run {
                LogUtils.d("curMember == null ")
                arrayOf(
                    R.drawable.ex_guide_1,
                    R.drawable.ex_guide_2,
                    R.drawable.ex_guide_3,
                    R.drawable.ex_guide_4,
                    R.drawable.ex_guide_6,
                )
            }
            // If the fragment has no context, for example after it is detached, the slideshow is
            // not started.
            context?.let {
                viewModel.playSlide(it, sportModeImageRes, sportModeNote,binding.generalGuideLayout)
            }
        }
    }
    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNote.singleClick {
            // The help page opens only once a device config is loaded; otherwise the click only
            // logs.
            appShareVM.curDeviceConfig.value?.let {
                viewModel.intentFAQWeb(activity, it.myPageHelpUrl)

            } ?: LogUtils.d("url == null")
        }
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager
    /**
     * This dashboard does nothing when the connection state changes.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {

    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            // GONE hides the link and also removes the space it takes in the layout.
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    override fun createViewModel(): ExDashboardViewModel {
        // The shared curModel is passed to the view model's constructor.
        return ExDashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        // The returned instance is not kept here; it is only registered under
        // "tag_home_view_model".
        this.injectShareViewModel(ExAiActivityViewModel::class.java, "tag_home_view_model")
    }
}

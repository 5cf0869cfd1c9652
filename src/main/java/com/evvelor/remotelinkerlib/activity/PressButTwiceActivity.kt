/*
 * Setup step that plays two press-the-button animations and underlines a tip that opens the light
 * guide. Next starts the config process screen with the isReset flag and posts
 * FINISH_PROGRESS_TIP_ACTIVITY. Earlier screens subscribed to that action, such as
 * PluginUSBActivity, then close, and this one finishes too.
 */
package com.evvelor.remotelinkerlib.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

import coil.request.ImageRequest

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.common.util.kt.singleClick
import com.evvelor.r1adapterlib.EventAction
import com.evvelor.r1adapterlib.postEvent
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.ActivityPressButTwiceBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.jumpToActivity

class PressButTwiceActivity : BaseRemoteLinkerActivity<ActivityPressButTwiceBinding>() {

    /**
     * Read lazily from the "data" extra, so it is false when the extra is absent.
     */
    private val isReset: Boolean by lazy {
        intent.getBooleanExtra("data", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_press_but_twice
    }

    override fun initData() {
        val msg = getString(com.evvelor.common.R.string.remote_linker_indicator_light_error_tip)
        val sp = SpannableString(msg)
        // The underline spans the whole string, from index 0 to its length.
        sp.setSpan(UnderlineSpan(), 0, msg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvNotFlashingQuicklyTip.text = sp
    }

    override fun initListener() {
        binding.apply {
            tvNotFlashingQuicklyTip.singleClick {
                jumpToActivity(this@PressButTwiceActivity, RemoteLinkerLightGuideActivity::class.java)
            }
            tvNext.singleClick {
                actionStartByIsReset(this@PressButTwiceActivity, RemoteLinkerConfigProcessActivity::class.java, isReset)
                // Posted after the next screen is started, so the earlier step screens close
                // behind it.
                postEvent(EventAction.FINISH_PROGRESS_TIP_ACTIVITY)
                finish()
            }
        }
    }

    override fun initView() {
        binding.apply {
            // Each GIF loads asynchronously through the shared GIF loader into its own image view.
            CoilHelper.gifImageLoader().enqueue(
                ImageRequest.Builder(this@PressButTwiceActivity)
                    .data(R.drawable.press_twice_gif2)
                    .target(binding.ivGif1)
                    .build())

            CoilHelper.gifImageLoader().enqueue(
                ImageRequest.Builder(this@PressButTwiceActivity)
                    .data(R.drawable.press_twice_gif1)
                    .target(binding.ivGif2)
                    .build())
        }
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

}

/*
 * Shows a full-screen guide overlay with a looping hint animation and closes it when the user taps
 * the view. onCreate builds one animator, keeps it in guideAnimator and starts it. onShow restarts
 * it only if it is not already started. The tap handler and onDismiss both cancel it, so it stops
 * once the popup is gone.
 */
package com.evvelor.jalrelia.history

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupGuideBinding

@SuppressLint("ViewConstructor")
class GuidePopup constructor(context: Context) : FullScreenPopupView(context) {

    private lateinit var binding: PopupGuideBinding

    private var guideAnimator: ValueAnimator? = null

    override fun getImplLayoutId(): Int = R.layout.popup_guide

    override fun onCreate() {
        super.onCreate()
        binding = PopupGuideBinding.bind(popupImplView)

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 1500
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        guideAnimator = valueAnimator
        valueAnimator.start()
        // Each frame moves iv1 down by up to iv2's height minus a third of iv1's height, and fades
        // iv2 in. For example, with iv2 at 300px and iv1 at 90px, iv1 travels from 0 to 270px over
        // 1.5 s, then the cycle repeats.
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.iv1.translationY = (binding.iv2.height - binding.iv1.height / 3f) * value
            binding.iv2.alpha = value
        }

        binding.view.singleClick {
            dismissWith {
                valueAnimator.cancel()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        guideAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDismiss() {
        super.onDismiss()
        guideAnimator?.cancel()
    }
}

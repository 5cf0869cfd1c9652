/*
 * A centered alert for a clip event that shows either an offline message or a lying-on-stomach
 * message, together with the time it was displayed. The "got" button runs the caller's callback
 * and then dismisses the popup. refreshTime can update the time only after onCreate has bound the
 * layout.
 */
package com.evvelor.jalrelia.dashboard.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.BbClipLieDownDialogBinding

class BbClipEventPopup(
    val activity: FragmentActivity,
    val type: Int,
    val got: () -> Unit
) : CenterPopupView(activity) {

    private lateinit var binding: BbClipLieDownDialogBinding
    override fun getImplLayoutId(): Int = R.layout.bb_clip_lie_down_dialog

    override fun onCreate() {
        super.onCreate()
        binding = BbClipLieDownDialogBinding.bind(popupImplView)

        initView()
    }

    private fun initView() {
        // 离线
        if (type == 0) {
            binding.tvTitle.text = activity.getString(com.evvelor.common.R.string.device_offline_notification)
            binding.image.setImageResource(R.mipmap.ic_bb_offline)
        } else {
            binding.image.setImageResource(R.mipmap.ic_bb_lie_down)
            binding.tvTitle.text = activity.getString(com.evvelor.common.R.string.on_stomach)
        }
        // The time shown is the current clock at creation, formatted as HH:mm:ss, not a time
        // carried by the event.
        val time = TimeUtils.getDateStrHms(System.currentTimeMillis(),"HH:mm:ss",false)
        binding.tvTime.text = activity.getString(com.evvelor.common.R.string.event_time) + ":" + time
        binding.tvGot.singleClick {
            got.invoke()
            dismiss()
        }
    }

    /**
     * Calling this before onCreate throws, because binding is still uninitialized.
     */
    fun refreshTime() {
        val time = TimeUtils.getDateStrHms(System.currentTimeMillis(),"HH:mm:ss",false)
        binding.tvTime.text = activity.getString(com.evvelor.common.R.string.event_time) + ":" + time
    }
}

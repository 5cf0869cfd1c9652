/*
 * A centered popup that shows a baby weight reading and asks whether to keep it, reporting the
 * choice through BabyWeightSaveListener. The displayed weight has two decimals for models where
 * isWlFatF4ByModel is true and one decimal otherwise. A zero reading switches the popup to a
 * different title with a single acknowledge button that also reports noSave.
 */
package com.evvelor.jalrelia.dashboard.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.WlDialogWeightBabyBinding
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.jalrelia.db.bodyfat.bean.LescaleData

class BabyWeightSavePopup(
    val activity: FragmentActivity,
    val model: Int,
    val weightData: LescaleData,
    val babyWeightSaveListener: BabyWeightSaveListener
) : CenterPopupView(activity) {

    private lateinit var binding: WlDialogWeightBabyBinding
    override fun getImplLayoutId(): Int = R.layout.wl_dialog_weight_baby

    override fun onCreate() {
        super.onCreate()
        binding = WlDialogWeightBabyBinding.bind(popupImplView)

        initView()
    }

    private fun initView() {
        // The decimal count drives both the pattern and the precision argument: 2 builds "0.00",
        // and 1 builds "0.0".
        val extraCorrect = if (DeviceTools.isWlFatF4ByModel(model)) {
            2
        } else {
            1
        }
        var format = "0."
        repeat(extraCorrect) {
            format += "0"
        }
        val weightStr =
            DataUtils.getLescaleDataWeightValueStr(activity, weightData, format, extraCorrect)
        binding.tvBtnAbnormalData.text = weightStr
        // With a zero reading the save/delete container is hidden, so the only visible button is
        // the acknowledge button.
        if (weightData.weightG == 0) {
            binding.tvDialogTitle.setText(com.evvelor.common.R.string.tv_wl_baby_need_measure_correctly)
            binding.llContainerBottom.visibility = View.GONE
            binding.llContainerBottomNotSave.visibility = View.VISIBLE
            binding.tvBtnNotSaveOk.singleClick {
                dismiss()
                babyWeightSaveListener.noSave(this)
            }
        } else {
            binding.tvDialogTitle.setText(com.evvelor.common.R.string.wl_tv_save_abnormal_weight)
            binding.llContainerBottom.visibility = View.VISIBLE
            binding.llContainerBottomNotSave.visibility = View.GONE
        }
        // The popup dismisses first and then reports noSave.
        binding.tvBtnDelBabyWeight.singleClick {
            dismiss()
            babyWeightSaveListener.noSave(this)
        }
        // Here save is reported before dismissing, so the listener runs while the popup is still
        // showing.
        binding.tvBtnSaveBabyWeight.singleClick {
            babyWeightSaveListener.save(this)
            dismiss()
        }
    }

    interface BabyWeightSaveListener {

        fun noSave(babyWeightSavePopup: BabyWeightSavePopup)

        fun save(babyWeightSavePopup: BabyWeightSavePopup)
    }
}

/*
 * Shows a centered popup that summarizes download counts by category. If every entry has a zero
 * count, it shows a no-data message; otherwise it lists only the nonzero entries through
 * BleDownloadSizeAdapter. The OK button dismisses the popup.
 */
package com.evvelor.jalrelia.history.dialog

import android.annotation.SuppressLint

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.data.ble.BleDownloadFileSizeUM
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.DialogBleDownloadSizeBinding

@SuppressLint("ViewConstructor")
class BleDownloadSizePopup(val activity: FragmentActivity, val data: List<BleDownloadFileSizeUM>) :
    CenterPopupView(activity) {

    private lateinit var binding: DialogBleDownloadSizeBinding
    private lateinit var adapter: BleDownloadSizeAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ble_download_size
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must happen here, after the popup has inflated its implementation view, because
        // initView reads binding.
        binding = DialogBleDownloadSizeBinding.bind(popupImplView)
        initView(activity)
    }

    private fun initView(activity: FragmentActivity) {
        // An empty data list also counts as none, because all returns true when there are no
        // elements.
        val none = data.all { it.number == 0 }
        binding.rcvData.isVisible = !none
        binding.tvNoData.isVisible = none
        LogUtils.d("none = $none")
        if (!none) {
            adapter = BleDownloadSizeAdapter(R.layout.item_ble_download_size, data.filter { it.number != 0 }.toMutableList())
            binding.rcvData.adapter = adapter
        }
        binding.tvOk.singleClick {
            dismiss()
        }
    }
}

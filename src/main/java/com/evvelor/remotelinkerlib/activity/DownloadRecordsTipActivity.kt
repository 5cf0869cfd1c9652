/*
 * Shows guidance on downloading records. It picks an image pair based on the device type and fills
 * two messages with the device's name. Device type 29 gets one pair of images, and every other
 * type gets the other pair. The name comes from the shared view model's current device, so if that
 * value is null, the two messages keep whatever text the layout gives them.
 */
package com.evvelor.remotelinkerlib.activity

import android.annotation.SuppressLint
import coil.load
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerHowToDownloadRecordsBinding

@SuppressLint("SetTextI18n")
class DownloadRecordsTipActivity : BaseRemoteLinkerActivity<RemoteLinkerHowToDownloadRecordsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.remote_linker_how_to_download_records
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // The images are chosen from curDeviceInfo, while the name below is read from
        // appShareVM.curDevice; the two sources are read separately.
        if (curDeviceInfo.deviceType == 29) {
            binding.ivRemoteViewLink.load(R.drawable.support_remote_dialog_oxylink_img)
            binding.ivImg.load(R.drawable.how_to_download_records_img)
        } else {
            binding.ivRemoteViewLink.load(R.drawable.support_remote_dialog_o2ring_img)
            binding.ivImg.load(R.drawable.how_to_download_records_img_o2ring)
        }
        appShareVM.curDevice.value?.let {
            // The name is derived from both the device type and the serial number of the shared
            // current device.
            var deviceName = DeviceTools.getO2NameFromRemote(it.deviceType,it.deviceSn)
            // Each tip string resource receives the device name as its format argument.
            binding.tvMsg1.text = String.format(getString(com.evvelor.common.R.string.how_to_download_records_tip2),deviceName)
            binding.tvMsg2.text = String.format(getString(com.evvelor.common.R.string.how_to_download_records_tip3),deviceName)

        }

    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding? {
        return binding.toolbar
    }

}

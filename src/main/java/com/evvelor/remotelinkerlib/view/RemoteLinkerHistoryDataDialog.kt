/*
 * Shows a full-screen history-data dialog that touches outside cannot cancel. During setup it
 * gives the acknowledge button a dismiss action and a background built by createDrawable from
 * color3B85ED. It also picks the image by passing CacheObject.deviceName to
 * getRemoteLinkerConnectImgByDeviceType.
 */
package com.evvelor.remotelinkerlib.view

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.utils.createDrawable
import com.evvelor.remotelinkerlib.utils.getRemoteLinkerConnectImgByDeviceType

/**
 * @description: 弹出历史数据的弹框
 */
class RemoteLinkerHistoryDataDialog : BaseFullScreenDialog() {
    override val dialogLayoutId: Int get() {
        return R.layout.remote_linker_history_data_layout
    }

    override val isCanceledOnTouchOutSide: Boolean get() {
        return false
    }

    override fun initView() {

        findViewById<TextView>(R.id.tv_i_know).apply {
            setOnClickListener {
                dismiss()
            }
            // The 22dp value is converted to pixels before it goes to createDrawable, so it scales
            // with screen density.
            this.background = createDrawable(
                resources.getColor(R.color.color3B85ED),
                ConvertUtils.dp2px(22f)
            )
        }

        // The device name is read when initView runs, so the image reflects the cached value at
        // that moment.
        findViewById<ImageView>(R.id.iv_img)
            .setImageResource(getRemoteLinkerConnectImgByDeviceType(CacheObject.deviceName))

    }
}

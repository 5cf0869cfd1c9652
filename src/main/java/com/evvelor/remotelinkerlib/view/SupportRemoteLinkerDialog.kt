/*
 * A full-screen dialog that invites the user to pair with a linker device. It fills its title and
 * tip from CacheObject.RMVLinkDeviceName and picks one of two images from
 * CacheObject.isCurrentDeviceIsOxylink. The start button either asks CommonDelegate's
 * remoteLinkerDelegate to check binding for deviceName or posts an EventBus message, depending on
 * isSignIn. The close and buy buttons both store false through saveShowSupportLinkerEnable first.
 */
package com.evvelor.remotelinkerlib.view

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.events.RemoteLinkerEventMsg
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.utils.createDrawable
import com.evvelor.remotelinkerlib.utils.openLearnMoreLink
import org.greenrobot.eventbus.EventBus

class SupportRemoteLinkerDialog(private var deviceName: String, private var isSignIn :(()->Boolean)? = null ):
    BaseFullScreenDialog() {
    override val dialogLayoutId: Int get() {
        return R.layout.remote_linker_support_linker_tip_layout
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_pair_device_name).text = String.format( context.getString(R.string.pair_oxylink_with_remote_linker), CacheObject.RMVLinkDeviceName)
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {

            // Store the flag before dismissing, so it is written even though the dialog then
            // closes.
            CacheObject.saveShowSupportLinkerEnable(false)
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_tip).text    = String.format( context.getString(R.string.support_remote_linker_tip), CacheObject.RMVLinkDeviceName)

        findViewById<TextView>(R.id.tv_start_now)
            .background = context.resources.getColor(R.color.color263B4F).createDrawable(ConvertUtils.dp2px(5f))
        findViewById<TextView>(R.id.tv_start_now)
            .text = context.resources.getString(if (isSignIn?.invoke() ?: false) R.string.start_now else R.string.login_to_start)
        findViewById<TextView>(R.id.tv_start_now).setOnClickListener {
            if(isSignIn?.invoke() ?: false){

                CommonDelegate.getInstance().remoteLinkerDelegate.checkRemoteLinkerBind(context, true, deviceName)

            }else{
                // When not signed in, post event code 7001 instead of starting the bind check.
                EventBus.getDefault().post(RemoteLinkerEventMsg(7001))

            }


        }
        findViewById<TextView>(R.id.tv_buy_one)
            .setOnClickListener {
                CacheObject.saveShowSupportLinkerEnable(false)
                // Opens the link from whichever activity is on top, not from this dialog's
                // context.
                ActivityUtils.getTopActivity().openLearnMoreLink()
            }
        if(CacheObject.isCurrentDeviceIsOxylink){
            Glide.with(context).load(R.drawable.support_remote_linker_tip_img_oxylink).into(findViewById<ImageView>(R.id.iv_img))
        }else{
            Glide.with(context).load(R.drawable.support_remote_linker_tip_img).into(findViewById<ImageView>(R.id.iv_img))
        }
    }

    /**
     * Touches outside the dialog do not close it, so the close icon is the on-screen way out.
     */
    override val isCanceledOnTouchOutSide: Boolean get() {
        return false
    }



}

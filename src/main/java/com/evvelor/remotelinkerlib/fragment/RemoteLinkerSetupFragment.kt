/*
 * Shows a settings screen for one linker and handles deleting it or leaving a shared link. On
 * setup it fills in account, device and reminder-threshold views from CacheObject, and shows the
 * owner sections or the shared-by sections depending on shareId. Taps on the rows open other
 * screens or start a delete through the view model. The linker-delete result is observed in
 * initData. If the linker's network is connected, the fragment sends a socket order and waits
 * until a matching unbind event arrives or a 10-second timer runs out. Either path ends in the
 * success tip, which opens the scan screen and then finishes the host activity.
 */
package com.evvelor.remotelinkerlib.fragment

import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.evvelor.baselib.events.EventMessage
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.DownloadRecordsTipActivity
import com.evvelor.remotelinkerlib.activity.PRReminderActivity
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSettingActivity
import com.evvelor.remotelinkerlib.activity.SPO2ReminderActivity
import com.evvelor.remotelinkerlib.activity.ShareRemoteDeviceActivity
import com.evvelor.remotelinkerlib.activity.UpdateFirmwareActivity
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveEvent
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.getImageDrawableByDeviceType
import com.evvelor.remotelinkerlib.utils.getTransferIntent
import com.evvelor.remotelinkerlib.utils.jumpToActivity
import com.evvelor.remotelinkerlib.utils.observeOwner
import com.evvelor.remotelinkerlib.utils.showMsg
import com.evvelor.remotelinkerlib.utils.startActivityWithoutData
import com.evvelor.remotelinkerlib.view.CustomViewTipDialog
import com.evvelor.remotelinkerlib.view.DeleteLinkerDialog
import com.evvelor.remotelinkerlib.view.LoadingDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteLinkerSetupFragment : BaseRemoteLinkerFragment<ViewDataBinding>() {
    /**
     * Choices for showAccountStatus: INIT hides all three account sections, MAIN shows the owner
     * sections and FROM shows the shared-by section.
     */
    private val ACCOUNT_TYPE_INIT = 0
    private val ACCOUNT_TYPE_MAIN = 1
    private val ACCOUNT_TYPE_FROM = 2

    /**
     * Handle to the fallback timer of a pending linker delete, so onDestroyView can cancel it.
     */
    private var checkDeleteLinkDis: Disposable? = null

    /**
     * Built on first use against whatever activity is on top at that moment, which is not
     * necessarily this fragment's host.
     */
    private val loadingDialog by lazy {
        LoadingDialog(ActivityUtils.getTopActivity())
    }

    /**
     * The first access casts the host activity, so this fragment only works inside
     * RemoteLinkerSettingActivity; any other host throws ClassCastException.
     */
    private val socketConn by lazy {
        (activity as RemoteLinkerSettingActivity).socketConn
    }

    override fun getLayoutId() = R.layout.remote_linker_setup_fragment

    /**
     * Passing true starts a one-shot 10-second timer whose callback runs on the main thread. It
     * closes the loader and reports the delete as successful even if no unbind reply came. Passing
     * false cancels that timer if it is still pending.
     */
    private fun setCheckDeleteDisSwitch(isOpen: Boolean = true) {
        if (isOpen) {
            checkDeleteLinkDis = Observable.timer(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    showSuccessDeleteLinkTip()
                }
        } else {
            checkDeleteLinkDis?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
        }
    }

    override fun initData() {
        // Any non-null value counts as a successful share removal, and the screen then moves on to
        // scanning.
        viewModel.deleteShareBean.observeOwner(this) {
            it.apply {
                if (this != null) {
                    showMsg(R.string.delete_shared_link_success)
                    startScanActivity()
                }
            }
        }
        // Only a true value starts the device-side step; false or null does nothing here.
        viewModel.deleteLinkerBean.observeOwner(this) {
            it.apply {
                if (this == true) {
                    //判断是否连接了link网络，没有的话直接返回
                    if (socketConn.socketManager?.isLinkerNetConnected == true) {
                        LogUtils.i("检测到link已经连接网络，可以直接发送删除指令")
                        loadingDialog.show()
                        setCheckDeleteDisSwitch(true)
                        // The wait for order 3 ends either at the TYPE_SOCKET_ACCEPT_UNBIND
                        // handler below or when the timer started above runs out.
                        socketConn.socketManager?.sendControlOrder(3)
                    } else {
                        showSuccessDeleteLinkTip()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, so the timer cannot show a tip or start the scan
        // screen from a destroyed view.
        setCheckDeleteDisSwitch(false)
        super.onDestroyView()
    }

    /**
     * Shared by the no-network path, the timer fallback and the unbind event, so all three end the
     * same way.
     */
    private fun showSuccessDeleteLinkTip(){
        LogUtils.i("link没有连接网络，直接返回")
        showMsg(R.string.delete_link_success)
        startScanActivity()
    }

    private fun startScanActivity() {
        // The activity is captured once, so the delayed finish closes that same activity after the
        // scan intent has launched; if the fragment is detached, nothing happens.
        activity?.also {
            it.startActivity(Intent("com.evvelor.jalrelia.action.ACTION_INTENT_SCAN_DEVICE"))
            Handler().postDelayed({
                it.finish()
            }, 500)
        }
    }


    /**
     * Example: MAIN hides ll_shared_by_container and shows both ll_main_user_container and
     * rl_download_records. Any value other than the three constants leaves visibility unchanged.
     */
    private fun showAccountStatus(accountType: Int) {
        if (accountType == ACCOUNT_TYPE_INIT) {
            view?.findViewById<LinearLayout>(R.id.ll_shared_by_container)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_main_user_container)!!.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.rl_download_records)!!.visibility = View.GONE
        } else if (accountType == ACCOUNT_TYPE_MAIN) {
            view?.findViewById<LinearLayout>(R.id.ll_shared_by_container)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_main_user_container)!!.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.rl_download_records)!!.visibility = View.VISIBLE
        } else if (accountType == ACCOUNT_TYPE_FROM) {
            view?.findViewById<LinearLayout>(R.id.ll_shared_by_container)!!.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_main_user_container)!!.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.rl_download_records)!!.visibility = View.GONE
        }
    }

    override fun initListener() {
        // Every row lookup uses !!, so this must run while the view exists and the layout holds
        // each of these ids.
        view?.findViewById<RelativeLayout>(R.id.rl_share_remote_device)!!.setOnClickListener {
            activity?.jumpToActivity(ShareRemoteDeviceActivity::class.java)
        }
        view?.findViewById<RelativeLayout>(R.id.rl_reset_linker_wifi)!!.setOnClickListener {
            activity?.actionStartByIsReset(WifiListSelectActivity::class.java, true)
        }
        view?.findViewById<RelativeLayout>(R.id.rl_update_linker)!!.setOnClickListener {
            activity?.jumpToActivity(UpdateFirmwareActivity::class.java)
        }
        view?.findViewById<RelativeLayout>(R.id.rl_delete_this_linker)!!.setOnClickListener {
            context?.also {
                // The dialog runs this callback only on confirm, and the result comes back through
                // deleteLinkerBean in initData.
                DeleteLinkerDialog({
                    viewModel.deleteLinker(it, CacheObject.linkId.toString())
                }).show()
            }
        }
        view?.findViewById<RelativeLayout>(R.id.rl_share_by_delete)!!.setOnClickListener {
            context?.also {
                CustomViewTipDialog(
                    it,
                    resources.getString(R.string.delete_link_tip),
                    resources.getString(R.string.remote_linker_model_delete),
                    resources.getString(R.string.remote_linker_model_cancel),
                    {
                        // Uses the cached shareId with a fixed 0, and the outcome arrives through
                        // deleteShareBean.
                        viewModel.deleteShare(it, CacheObject.shareId, 0)
                    }
                ).show()
            }
        }
        view?.findViewById<RelativeLayout>(R.id.rl_download_records)!!.setOnClickListener {
            activity?.jumpToActivity(DownloadRecordsTipActivity::class.java)
        }
        view?.findViewById<RelativeLayout>(R.id.rl_help_center)!!.setOnClickListener {
            activity.startActivityWithoutData("/oxy/HelpCenterActivity")
        }
        view?.findViewById<RelativeLayout>(R.id.rl_about)!!.setOnClickListener {
            // Opens the about screen through a routed path, passing hasSn=false and theme_key=0.
            activity?.startActivity(
                getTransferIntent("/oxy/AboutActivity")
                    .putExtra("hasSn", false)
                    .putExtra("theme_key", 0)
            )
        }

        view?.findViewById<RelativeLayout>(R.id.rl_spo2_reminder)!!.setOnClickListener {
            Intent(activity, SPO2ReminderActivity::class.java).also {
                activity?.startActivity(it)
            }
        }
        view?.findViewById<RelativeLayout>(R.id.rl_pr_reminder)!!.setOnClickListener {
            Intent(activity, PRReminderActivity::class.java).also {
                activity?.startActivity(it)
            }
        }

    }

    /**
     * Builds both threshold labels from CacheObject. Example: SpO2 reminder on with value 90 gives
     * "90%", with 0 gives "--", and off gives the switch_off text. PR with low 50 and high 0 gives
     * "50,--".
     */
    private fun resetSpo2AndPRValue(){
        //设置spo2的显示值
        val spo2Value = if (CacheObject.getIsOpenBloodOxyReminder()) {
            //如果开了选项->1.xx  2.--
            if (CacheObject.getBloodOxyReminder() > 0) {
                "${CacheObject.getBloodOxyReminder()}%"
            } else {
                "--"
            }
        } else {
            getString(R.string.switch_off)
        }
        view?.findViewById<TextView>(R.id.tv_spo2_threshold)!!.text = spo2Value
        //设置PR的显示值
        val prValue = if (CacheObject.getIsOpenHRReminder()) {
            //如果开了选项->  1.xx  2.--
            val lowData = if (CacheObject.getHRReminderLowThreshold() > 0) {
                "${CacheObject.getHRReminderLowThreshold()}"
            } else {
                "--"
            }
            // Each bound is handled separately, so one unset bound still lets the other show.
            val higData = if (CacheObject.getHRReminderHeighThreshold() > 0) {
                "${CacheObject.getHRReminderHeighThreshold()}"
            } else {
                "--"
            }
            "${lowData},${higData}"
        } else {
            getString(R.string.switch_off)
        }
        view?.findViewById<TextView>(R.id.tv_pr_threshold)!!.text = prValue
    }


    override fun initView() {
        // Called after the view exists; each lookup uses !!, so a missing id throws.
        view?.findViewById<TextView>(R.id.tv_account_name)!!.text = CacheObject.accountName
        view?.findViewById<TextView>(R.id.tv_account_email)!!.text = CacheObject.accountEmail
        view?.findViewById<ImageView>(R.id.iv_device)!!
            .setImageResource(getImageDrawableByDeviceType(CacheObject.deviceName))
        view?.findViewById<TextView>(R.id.tv_device_name)!!.text = CacheObject.bleDeviceScanName

        resetSpo2AndPRValue()

        // A shareId of -1 means the device is not shared to this account, so the owner layout is
        // shown; any other value shows who shared it.
        if (CacheObject.shareId == -1) {
            showAccountStatus(ACCOUNT_TYPE_MAIN)
        } else {
            showAccountStatus(ACCOUNT_TYPE_FROM)
            view?.findViewById<TextView>(R.id.tv_shared_by_name)!!.text =
                CacheObject.shareByUserName
        }

    }

    override fun isRegisterEventBus(): Boolean {
        // Returning true makes the base class register this fragment, so both onEventBus handlers
        // receive events.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: EventMessage<String>) {
        // Codes 7003, 7004 and 7005 all only refresh the threshold labels; other codes are
        // ignored.
        when (event.code) {
            7003 -> {
                //收到该消息后，只需刷新界面spo2和pr的值就行
                resetSpo2AndPRValue()
            }

            7004 -> {
                resetSpo2AndPRValue()
            }

            7005 -> {
                resetSpo2AndPRValue()
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: RemoteLinkerWaveEvent) {
        // Other wave event types are ignored.
        if (event.type == RemoteLinkerWaveEvent.TYPE.TYPE_SOCKET_ACCEPT_UNBIND) {
            if (loadingDialog.isShowing) {
                // The loader closes on any unbind event, even one for a different device.
                loadingDialog.dismiss()
            }
            val hashMap = event.map
            val channel = hashMap?.get("channel") as String
            LogUtils.i("channel->$channel  Cache.sn->${CacheObject.deviceSN}")
            // The success tip appears only when the event's channel equals the cached device
            // serial, so an unbind from another device does not end this screen.
            if (CacheObject.deviceSN.equals(channel)) {
                showSuccessDeleteLinkTip()
            }
        }
    }


}

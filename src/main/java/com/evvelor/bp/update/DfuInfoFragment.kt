/*
 * Shows the device's current firmware version next to a patch version from the server, and lets
 * the user ask for an update. The device and a Handler are handed in through setters. A patch
 * arrives as an O2MobilePatchDFUEvent on EventBus. Both iniView and the event handler pass the
 * patch version and the device's fmV to MyStringUtils.isUpdateAvailable, then call canDownload or
 * canNotDownLoad. The update button never runs the update itself: it only sends a message to the
 * parent Handler. The fragment stays registered on EventBus from onCreate to onDestroy.
 */
package com.evvelor.bp.update

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.bp.R
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.utils.MsgUtils
import com.evvelor.bp.utils.MyStringUtils
import com.evvelor.bp.utils.NetWorkUtils
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.ktble.BleData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DfuInfoFragment : Fragment(), View.OnClickListener {

    lateinit var llBackBtn: LinearLayout
    lateinit var root: View
    lateinit var mUpdateBtn: Button
    lateinit var tvVersionUp2Date: TextView

    lateinit var mSoftwareNewTv: TextView

    lateinit var mSoftwareTv: TextView

    lateinit var tvLastVer: TextView

    /**
     * Latest patch from an event. It stays null until one arrives, and while it is null
     * updateBtnClick asks the parent for the version instead of starting an update.
     */
    private var o2MobilePatch: O2MobilePatchDFU? = null
    /**
     * Receives the MSG_GET_VERSION and MSG_UPDATE_AVAILABLE messages sent from updateBtnClick.
     */
    var parentHandler: Handler? = null

    // 数据
    private var device: BeDevice? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    fun setHandler(handler: Handler?) {
        parentHandler = handler
    }

    /**
     * Set this before a patch event arrives, because OnO2MobilePatchEvent and updateBtnClick
     * dereference device with !!. Set it before onCreateView too, or the current version is not
     * shown.
     */
    fun setDevice(curDevice: BeDevice?) {
        device = curDevice
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // root must be assigned before iniView, which looks up every view through it.
        root = inflater.inflate(R.layout.bp_fragment_dfu_info, container, false)
        iniView()

        return root
    }

    private fun iniView() {
        llBackBtn = root.findViewById(R.id.lin_update_back)
        tvVersionUp2Date = root.findViewById(R.id.version_up_to_date)
        mSoftwareTv = root.findViewById(R.id.FragmentO2InfoTextSoftware)
        mSoftwareNewTv = root.findViewById(R.id.FragmentO2InfoTextSoftwareNew)
        mUpdateBtn = root.findViewById(R.id.FragmentO2InfoBnUpdate)
        tvLastVer = root.findViewById(R.id.tv_last_ver)

        llBackBtn.setOnClickListener(this)
        mUpdateBtn.setOnClickListener(this)

        // Without a device, the current-version text keeps its layout value.
        if (device != null) {
            mSoftwareTv.text = device!!.fmV
        }

        // Reapplies a patch that arrived before the views existed. If there is no patch, no device
        // or no network, the button and labels keep their layout defaults.
        if (o2MobilePatch != null && device != null && NetWorkUtils.isNetWorkAvailable(activity)) {
            if (MyStringUtils.isUpdateAvailable(o2MobilePatch!!.firmware.version, device!!.fmV)) {
                canDownload()
            } else {
                canNotDownLoad()
            }
        }
    }

    /**
     * Enables the button, and shows the release note and the new version. Each view is touched
     * only once it is bound, so this is safe to call from an event before onCreateView.
     */
    private fun canDownload() {
        if (this::mUpdateBtn.isInitialized) {
            mUpdateBtn.isEnabled = true
            mUpdateBtn.setBackgroundResource(R.color.colorBlueLight)
        }
        if (this::tvVersionUp2Date.isInitialized) {
            tvVersionUp2Date.visibility = View.VISIBLE
            if (o2MobilePatch != null) {
                tvVersionUp2Date.text = "Release Note: " + o2MobilePatch!!.releaseNote
            }
        }
        if (this::mSoftwareNewTv.isInitialized) {
            mSoftwareNewTv.visibility = View.VISIBLE
            if (o2MobilePatch != null) {
                mSoftwareNewTv.text = o2MobilePatch!!.firmware.version
            }
        }
        if (this::tvLastVer.isInitialized) {
            tvLastVer.visibility = View.VISIBLE
        }
    }

    /**
     * Disables and greys out the button, and hides the new-version label and tvLastVer.
     * tvVersionUp2Date stays visible with whatever text it already has.
     */
    private fun canNotDownLoad() {
        if (this::mUpdateBtn.isInitialized) {
            mUpdateBtn.isEnabled = false
            mUpdateBtn.setBackgroundResource(R.color.colorGrayDark)
        }
        if (this::tvVersionUp2Date.isInitialized) {
            tvVersionUp2Date.visibility = View.VISIBLE
        }
        if (this::mSoftwareNewTv.isInitialized) {
            mSoftwareNewTv.visibility = View.GONE
        }
        if (this::tvLastVer.isInitialized) {
            tvLastVer.visibility = View.GONE
        }
    }

    /**
     * Registration happens in onCreate, so this can run before onCreateView has bound any view;
     * the isInitialized checks in canDownload and canNotDownLoad cover that, and iniView reapplies
     * the state once the views exist. MAIN delivery keeps
     * view updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnO2MobilePatchEvent(o2MobilePatchEvent: O2MobilePatchDFUEvent) {
        o2MobilePatch = o2MobilePatchEvent.o2MobilePatch
        // With no network the patch is still stored, so iniView or a button press can use it
        // later, but the views are left unchanged.
        if (NetWorkUtils.isNetWorkAvailable(activity)) {
            if (o2MobilePatch != null) {
                val version = o2MobilePatch!!.firmware.version
                val fmV: String = device!!.fmV
                LogUtils.d("DUF接收事件,从服务器中获取到的版本：${version}当前版本：$fmV")
                if (MyStringUtils.isUpdateAvailable(version, fmV)) {
                    canDownload()
                } else {
                    canNotDownLoad()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.lin_update_back -> {
                val activity = this.activity
                if (activity != null) {
                    activity.finish()
                }
            }
            R.id.FragmentO2InfoBnUpdate -> {
                updateBtnClick()
            }
        }
    }

    /**
     * Checks run in order: network, then BLE link, then whether a patch exists. For example, when
     * online and connected with no patch, it sends MSG_GET_VERSION. If the patch version is
     * reported newer than fmV, it sends MSG_UPDATE_AVAILABLE with the patch. Otherwise it shows
     * the up-to-date toast. The network and BLE conditions on the later branches were already
     * passed by the earlier ones.
     */
    private fun updateBtnClick() {
        if (!NetWorkUtils.isNetWorkAvailable(activity)) {
            ToastUtils.show(activity, R.string.network_not_available)
            LogUtils.d("网络不可用")
        } else if (!BleData.isConnected) {
            ToastUtils.show(activity, R.string.ble_disconnected)
        } else if (o2MobilePatch == null && NetWorkUtils.isNetWorkAvailable(activity)) {
            MsgUtils.sendMsg(parentHandler, BpConstant.MSG_GET_VERSION)
        } else if (BleData.isConnected && NetWorkUtils.isNetWorkAvailable(activity)) {
            if (o2MobilePatch != null) {
                val version = o2MobilePatch!!.firmware.version
                if (!MyStringUtils.isUpdateAvailable(version, device!!.fmV)) {
                    ToastUtils.show(activity, R.string.version_up_to_date)
                } else {
                    MsgUtils.sendMsg(parentHandler, o2MobilePatch, BpConstant.MSG_UPDATE_AVAILABLE)
                }
            }
        }
    }
}

/*
 * Builds the settings screen of the blood-pressure module: it inflates a layout, wires each row to
 * an action and switches rows on or off by Bluetooth state. Taps on factory reset and sync data
 * are not handled here; they are posted as events on the default EventBus. The other rows start
 * activities through implicit intents, browser links or a route path. onAttach must run before the
 * About row is tapped, because it supplies mContext. onCreateView must run before
 * onConnectionStateChanged, which reads views assigned in iniView.
 */
package com.evvelor.bpm.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.tools.IntentTool
import com.evvelor.baselib.utils.BaseCustomUtils
import com.evvelor.bp.data.Constant
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpAboutActivity
import com.evvelor.bp.data.GlobalData
import com.evvelor.ktble.BleData

import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpm.event.BpmClickEvent

import org.greenrobot.eventbus.EventBus

class SettingsFragment : Fragment() {
    /**
     * Inflated root view; every lookup in iniView and refreshView searches under it, so it must be
     * assigned first.
     */
    lateinit var root: View
    lateinit var rlSyncDataContainer: RelativeLayout
    lateinit var mContext: Context
    lateinit var mDataSourceContainer: RelativeLayout
    lateinit var mConnectedContainer: LinearLayout


    /**
     * Keeps the host context for toAbout, which builds its explicit intent from it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments bundle; the screen takes its data from global
         * state when its view is built.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.bpm_fragment_settings, container, false)
        iniView()
        return root
    }

    /**
     * 初始化UI页面
     */
    private fun iniView() {
        mConnectedContainer = root.findViewById(R.id.ll_container_status_connected)
        val tvFactoryReset = root.findViewById<TextView>(R.id.tv_factory_reset)
        // 500L is handed to the listener, and only onDebouncedClick posts; the reset itself is
        // done by whichever subscriber receives the BpClickEvent.
        tvFactoryReset.setOnClickListener(object :
            DebouncedOnClickListener(500L) {
            override fun onDebouncedClick(v: View?) {
                EventBus.getDefault()
                    .post(BpClickEvent(Constant.factoryResetClickEvent))
            }
        })
        val addNoBle = root.findViewById<RelativeLayout>(R.id.rl_add_no_blue)
        addNoBle.setOnClickListener {
            // The intent carries only an action string, so it reaches whatever activity declares
            // that action in its intent filter.
            val intent = Intent()
            intent.action = "noBle.app"
            startActivity(intent)
        }
        rlSyncDataContainer = root.findViewById(R.id.rl_container_sync_data)
        rlSyncDataContainer.setOnClickListener(object :
            DebouncedOnClickListener(500L) {
            override fun onDebouncedClick(v: View?) {
                EventBus.getDefault()
                    .post(BpmClickEvent(Constant.bpmMemoClickEvent))
            }
        })

        mDataSourceContainer = root.findViewById(R.id.rl_container_select_device)
        mDataSourceContainer.setOnClickListener { toSelectDevice() }

        root.findViewById<View>(R.id.rl_new_products).setOnClickListener {
            toVisitWellue("https://shop.example/pages/app-landing-page-for-new-arrivals")
        }
        root.findViewById<View>(R.id.rl_container_visit_wellue).setOnClickListener {
            toVisitWellue("https://shop.example/")
        }
        root.findViewById<View>(R.id.rl_buy_accessories).setOnClickListener {
            toVisitWellue("https://shop.example/pages/accessories-for-products")
        }
        root.findViewById<View>(R.id.rl_container_visit_wellue).setOnClickListener {
            toVisitWellue("https://shop.example/")
        }

        root.findViewById<View>(R.id.rl_container_help_center)
            .setOnClickListener { toHelpCenter() }
        root.findViewById<View>(R.id.rl_container_about_app).setOnClickListener { toAbout() }
        root.findViewById<View>(R.id.rl_add_remote_view_bpm)
            .setOnClickListener { toAddRemoteView() }
        // Both branches set visibility explicitly, so the layout's default does not matter: true
        // hides the remote-view and no-Bluetooth rows, false shows them.
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.findViewById<View>(R.id.rl_add_remote_view_bpm).visibility = View.GONE
            root.findViewById<View>(R.id.rl_add_no_blue).visibility = View.GONE
        } else {
            root.findViewById<View>(R.id.rl_add_remote_view_bpm).visibility = View.VISIBLE
            root.findViewById<View>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }


        // Runs after both containers are assigned above; calling it earlier would throw, since
        // they are lateinit.
        onConnectionStateChanged()
        refreshView()
    }

    private fun toAddRemoteView() {
        // logged in: accept a share code, otherwise show the add dialog
        if (CommonDelegate.getInstance().remoteLinkerDelegate.isLoginInAccount) {
            CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(activity)
        } else {
            CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog()
        }
    }


    /**
     * 显示设备名称
     */
    private fun refreshView() {
        val tvDeviceName = root.findViewById<TextView>(R.id.tv_device_name)
        // Fixed text, set without reading the connected device.
        tvDeviceName.text = "BO2T"
    }

    /**
     * 蓝牙连接状态变化
     */
    fun onConnectionStateChanged() {

        // Exactly one of the two rows is visible: connected shows sync data, disconnected shows
        // device selection. Being public, it can be called again when the state changes, but only
        // after onCreateView has assigned both containers.
        if (BleData.isConnected) {
            mDataSourceContainer.visibility = View.GONE
            rlSyncDataContainer.visibility = View.VISIBLE
        } else {
            mDataSourceContainer.visibility = View.VISIBLE
            rlSyncDataContainer.visibility = View.GONE
        }
    }

    /**
     * 在蓝牙未连接的情况下，点击切换设备可跳转到切换设备界面
     */
    private fun toSelectDevice() {
        // Passes the current device name and the theme resource id as extras so the target screen
        // can style itself.
        val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
        intent.putExtra("productTypeName", GlobalData.deviceName)
        intent.putExtra("modelTheme", R.style.BpmTheme)
        startActivity(intent)
    }

    private fun toVisitWellue(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // BROWSABLE limits matches to activities that may be opened from a link, such as a web
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun toHelpCenter() {
        // Opens the help screen by route path instead of by class, passing the same theme as the
        // other screens.
        IntentTool.startActivityWithStyle(context, "/oxy/HelpCenterActivity", R.style.BpmTheme)
    }

    private fun toAbout() {
        val intent = Intent(mContext, BpAboutActivity::class.java)
        intent.putExtra("modelTheme", R.style.BpmTheme)
        // Safe call: if no device is stored, the extra is null.
        intent.putExtra("name", GlobalData.device?.name)
        startActivity(intent)
    }
}

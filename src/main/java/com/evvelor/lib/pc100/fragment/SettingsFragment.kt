/*
 * Builds the settings screen. onCreateView inflates the layout, initView wires each row,
 * isViewInit is set, and onBTStateChanged then syncs the data-source row with
 * GlobalData.isConnected. The rows open in-app activities, implicit action intents, a route
 * through IntentTool, remote-view account flows, or web pages in a browser. onBTStateChanged is
 * public so later connection changes can refresh the row. It does nothing until the view is built
 * or while the fragment has no context.
 */
package com.evvelor.lib.pc100.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.tools.IntentTool
import com.evvelor.baselib.utils.BaseCustomUtils
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.activity.AboutActivity
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.pc100.activity.AboutHistoryData
import com.evvelor.lib.pc100.activity.IntervalSettingsActivity

/**
 * Describe： 设置页面
 */
class SettingsFragment : Fragment() {

    /**
     * Set only after initView, so onBTStateChanged can tell whether dataSourceRl and dataSourceTv
     * exist yet.
     */
    var isViewInit = false

    lateinit var root: View
    lateinit var dataSourceRl: RelativeLayout
    lateinit var dataSourceTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.pc_fragment_settings, container, false)

        initView()
        isViewInit = true
        // Must run after initView. Setting the click listener makes the row clickable, and this
        // call turns that off again when a device is connected.
        onBTStateChanged()

        return root
    }

    private fun initView() {
        // The text is set only when the device name contains the prefix "PC-100:", which is
        // replaced by another label. A null name or any other name leaves the layout's text
        // unchanged.
        root.findViewById<TextView>(R.id.tv_device_name).apply {
            if (GlobalData.deviceName == null){
                return@apply
            }

            GlobalData.deviceName!!.apply {
                if (this.contains("PC-100:")){
                    text = this.replace("PC-100:", "Spot-Check Monitor ")
                }
            }

        }
        root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).setOnClickListener {
            //进入无蓝牙补充数据流程
            val intent =Intent()
            // Only the action is set, so the target is whichever activity declares "noBle.app".
            intent.action = "noBle.app"
            startActivity(intent)
        }
        root.findViewById<RelativeLayout>(R.id.rl_container_measure_interval).setOnClickListener {
            toIntervalSettings()
        }
        root.findViewById<RelativeLayout>(R.id.rl_container_about_history_data)
            .setOnClickListener {
                toAboutHistoryData()
            }
        dataSourceRl = root.findViewById (R.id.rl_container_data_source)
        dataSourceRl.setOnClickListener {
            // While connected, the row shows a toast instead of opening the device-type picker.
            // onBTStateChanged normally also makes the row unclickable in that state.
            if (GlobalData.isConnected) {
                Toast.makeText(context, R.string.oxys_toast_change_device_offline, Toast.LENGTH_LONG).show()
            }else{
                // The product type is written to a Bundle and read back with the same default, so
                // the extra is always "OxySmart".
                val bundle=Bundle()
                bundle.putString("productTypeName", "OxySmart");
                val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
                intent.putExtra("productTypeName", bundle.getString("productTypeName", "OxySmart"))
                startActivity(intent)
            }

        }
        dataSourceTv = root.findViewById (R.id.tv_data_source)
        root.findViewById<RelativeLayout>(R.id.rl_container_visit_wellue)
            .setOnClickListener {
                toVisitWellue("https://shop.example/")
            }
        root.findViewById<RelativeLayout>(R.id.rl_new_products)
            .setOnClickListener {
                toVisitWellue("https://shop.example/pages/new-arrivals")
            }
        root.findViewById<RelativeLayout>(R.id.rl_buy_accessories)
            .setOnClickListener {
                toVisitWellue("https://shop.example/pages/accessories")
            }
        root.findViewById<RelativeLayout>(R.id.rl_container_help_center)
            .setOnClickListener {
                toHelpCenter()
            }
        root.findViewById<RelativeLayout>(R.id.rl_container_about_app)
            .setOnClickListener {
                toAbout()
            }
        root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_pc).setOnClickListener {
            toAddRemoteView()
        }



        // When isCurrentLookeDevice returns true, the remote-view and no-Bluetooth rows are
        // hidden. Otherwise both are shown.
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_pc).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.GONE
        } else {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_pc).visibility = View.VISIBLE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }
    }

    /**
     * Logged-in users go straight to the share-code screen, and everyone else gets the
     * add-remote-view dialog.
     */
    private fun toAddRemoteView() {
        // 登陆账号之后再 添加 其他远程浏览
        if (CommonDelegate.getInstance().remoteLinkerDelegate.isLoginInAccount) {
            CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(activity)
        } else{
            CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog();
        }
    }

    /**
     * While connected, greys out and disables the data-source row. When not connected, restores
     * black text and clicks.
     */
    fun onBTStateChanged() {
        if (!isViewInit) return

        if (context == null) return

        if (GlobalData.isConnected) {
            dataSourceRl.isClickable = false
            dataSourceTv.setTextColor(resources.getColor(R.color.line_grey))
        } else {
            dataSourceRl.isClickable = true
            dataSourceTv.setTextColor(resources.getColor(R.color.colorBlack))
        }
    }

    private fun toIntervalSettings() {
        val intent =
            Intent(activity as Context, IntervalSettingsActivity::class.java)
        startActivity(intent)
    }

    private fun toAboutHistoryData() {
        val intent =
            Intent(activity as Context, AboutHistoryData::class.java)
        startActivity(intent)
    }

    /**
     * ACTION_VIEW with the BROWSABLE category only matches handlers that can be opened from a web
     * link, such as a browser.
     */
    private fun toVisitWellue(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun toHelpCenter() {
        // Opens the help screen by a route string rather than by class.
        IntentTool.startActivityWithoutData(context,"/oxy/HelpCenterActivity")
    }

    /**
     * Passes the current device name, which may be null, as the "name" extra. Does nothing once
     * the fragment is detached from its activity.
     */
    private fun toAbout() {
        if (null != activity) {
            val intent = Intent(activity as Context, AboutActivity::class.java)
            intent.putExtra("name", GlobalData.deviceName)
            startActivity(intent)
        }
    }

    companion object {

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

    }
}

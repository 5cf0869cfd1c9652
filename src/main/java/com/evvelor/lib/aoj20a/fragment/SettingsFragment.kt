/*
 * Builds a settings screen from the aoj_fragment_settings layout. Each row opens a local screen,
 * an external web page, a routed help page, or a remote-view flow. onCreateView must inflate root
 * before initView looks up the rows. onBTStateChanged then uses GlobalData.isConnected to grey out
 * and disable the data-source row. That method is public, so it can be called again when the
 * connection changes. The data-source click also re-checks the connection at click time, so a
 * connected device blocks switching even if the row still reacts.
 */
package com.evvelor.lib.aoj20a.fragment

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
import com.evvelor.lib.aoj20a.activity.TempUnitActivity
import com.evvelor.lib.aoj20a.activity.UserManageActivity
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.activity.AboutActivity
import com.evvelor.lib.oxysmart.data.GlobalData

class SettingsFragment : Fragment() {
    /**
     * Set in onCreateView; initView reads from it to find every row.
     */
    lateinit var root: View
    /**
     * Assigned in initView and read by onBTStateChanged, so that method must not run before
     * onCreateView, or the lateinit access throws.
     */
    lateinit var dataSourceRl: RelativeLayout
    lateinit var dataSourceTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.aoj_fragment_settings, container, false)
        initView()
        // Runs after initView because it needs dataSourceRl and dataSourceTv to be assigned.
        onBTStateChanged()
        return root
    }

    private fun initView() {
        root.findViewById<RelativeLayout>(R.id.rl_container_user_management).setOnClickListener {
            toUserManageSettings()
        }

        root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).setOnClickListener {
            // This is an implicit intent with a custom action, so it is resolved by whichever
            // component declares that action.
            val intent = Intent()
            intent.action = "noBle.app"
            startActivity(intent)
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_tmp_unit).setOnClickListener {
            toTempUnitSettings()
        }

        dataSourceRl = root.findViewById(R.id.rl_container_data_source)

        dataSourceRl.setOnClickListener {
            // While a device is connected, a long toast is shown instead of opening the
            // device-type chooser.
            if (GlobalData.isConnected) {
                Toast.makeText(context, R.string.oxys_toast_change_device_offline, Toast.LENGTH_LONG).show()
            } else {
                val bundle = Bundle()
                // The value is put into a bundle and read back with the same default, so the extra
                // always equals the string just stored.
                bundle.putString("productTypeName", "OxySmart")
                val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
                intent.putExtra("productTypeName", bundle.getString("productTypeName", "OxySmart"))
                startActivity(intent)
            }
        }

        dataSourceTv = root.findViewById(R.id.tv_data_source)

        root.findViewById<RelativeLayout>(R.id.rl_container_visit_wellue).setOnClickListener {
            // Each of these rows opens a fixed web page through toVisitWellue.
            toVisitWellue("https://vendor.example/")
        }

        root.findViewById<RelativeLayout>(R.id.rl_new_products).setOnClickListener {
            toVisitWellue("https://vendor.example/pages/app-landing-page-for-new-arrivals")
        }

        root.findViewById<RelativeLayout>(R.id.rl_buy_accessories).setOnClickListener {
            toVisitWellue("https://vendor.example/pages/accessories-for-vendor-products")
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_help_center).setOnClickListener {
            toHelpCenter()
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_about_app).setOnClickListener {
            toAbout()
        }

        root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_aoj).setOnClickListener {
            toAddOtherRemoteView()
        }

        //look-e设备隐藏远程查看和No blue入口
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_aoj).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.GONE
        } else {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_aoj).visibility = View.VISIBLE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }
    }

    private fun toAddOtherRemoteView() {

        // A signed-in user goes straight to entering a share code; otherwise the delegate shows
        // the add-remote-view dialog.
        if (CommonDelegate.getInstance().getRemoteLinkerDelegate().isLoginInAccount()) {
            //已经登录账号
            CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(activity)
        } else {
            //没有登录账号
            CommonDelegate.getInstance().getRemoteLinkerDelegate().showAddOtherRemoteViewDialog()
        }

    }

    fun onBTStateChanged() {
        // context is null when the fragment is not attached, and resources would fail without it.
        if (context == null ) {
            return
        }
        if (GlobalData.isConnected) {
            // Matches the click-time check: the row is disabled and its text is greyed while
            // connected, and restored to black when disconnected.
            dataSourceRl.isClickable = false
            dataSourceTv.setTextColor(resources.getColor(R.color.line_grey))
        } else {
            dataSourceRl.isClickable = true
            dataSourceTv.setTextColor(resources.getColor(R.color.colorBlack))
        }
    }


    private fun toUserManageSettings() {
        val intent = Intent(activity, UserManageActivity::class.java)
        startActivity(intent)
    }

    private fun toTempUnitSettings() {
        val intent = Intent(activity, TempUnitActivity::class.java)
        startActivity(intent)
    }

    private fun toVisitWellue(url: String) {
        // Uses ACTION_VIEW with CATEGORY_BROWSABLE so a browser-capable app opens the parsed URL.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }


    private fun toHelpCenter() {
        // Starts the help screen by passing a route path to IntentTool, with no extras.
        IntentTool.startActivityWithoutData(context, "/oxy/HelpCenterActivity")
    }

    private fun toAbout() {
        // Skipped when the fragment has no activity; otherwise it passes GlobalData.deviceName
        // under the "name" extra.
        if (activity != null) {
            val intent = Intent(activity, AboutActivity::class.java)
            intent.putExtra("name", GlobalData.deviceName)
            startActivity(intent)
        }
    }


    companion object {
        /**
         * Takes no arguments; all state comes from GlobalData and the inflated layout.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}

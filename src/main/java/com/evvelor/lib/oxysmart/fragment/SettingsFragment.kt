/*
 * Builds the settings screen for this module. It shows the current device's display name and wires
 * each row to another screen, a browser page or the remote-view flow. It also keeps one stored
 * boolean for the tip-dialog switch. onCreateView inflates the layout, runs initView to bind the
 * views and listeners, then calls onBTStateChanged so the connection-dependent rows match
 * GlobalData at once. onBTStateChanged and updateDisplayUi are public so a caller can refresh the
 * screen later; they read the same GlobalData fields and preference key as initView, and they
 * check each lateinit view they touch before using it.
 */
package com.evvelor.lib.oxysmart.fragment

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
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.activity.AboutActivity
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.widget.SwitchButton

class SettingsFragment : Fragment() {
    /**
     * These views are assigned only in initView, so every method outside it checks isInitialized
     * before touching them.
     */
    lateinit var dataSourceRl: RelativeLayout
    lateinit var dataSourceTv: TextView
    lateinit var diaplayTipRl: RelativeLayout
    lateinit var displayTipsTv: TextView
    lateinit var displaySwitcherButton: SwitchButton

    /**
     * Becomes true once onCreateView has bound the views.
     */
    var isViewInit = false
    lateinit var root: View

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // root must be assigned before initView, because every findViewById below goes through it.
        root = inflater.inflate(R.layout.oxym_fragment_settings, container, false)
        initView()
        isViewInit = true
        // initView sets the tip row's visibility but not the data-source row's clickability or
        // colour, so this call applies that state right away.
        onBTStateChanged()
        return root
    }

    private fun initView() {
        // Shows the device name, mapping some Bluetooth names to their product names
        val nameTv = root.findViewById<TextView>(R.id.tv_device_name)
        // Branches are tested in order and only the first match sets the text. A null name, or one
        // matching no branch, leaves the layout's default text. For the replace branches, only the
        // matched marker is swapped and any serial after it is kept, so a marker followed by 1234
        // shows as the replacement followed by 1234.
        when {
            // This branch needs an exact match, unlike the contains checks below.
            GlobalData.deviceName == "VTM 20F" -> nameTv.setText("FS20F")
            GlobalData.deviceName
                ?.contains("OxySmart") == true -> nameTv.setText(
                GlobalData.deviceName
            )
            GlobalData.deviceName?.contains("PC-60F_SN") == true -> {
                nameTv.setText(
                    GlobalData.deviceName
                        ?.replace("PC-60F_SN", "PC-60FW ")
                )
            }
            GlobalData.deviceName?.contains("POD-2B_SN") == true -> {
                nameTv.setText(
                    GlobalData.deviceName
                        ?.replace("POD-2B_SN", "POD-2W ")
                )
            }
            GlobalData.deviceName?.contains("Oxyfit") == true -> {
                nameTv.setText(GlobalData.deviceName)
            }
        }


        root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).setOnClickListener {
            // The intent names only a custom action. startActivity throws
            // ActivityNotFoundException if no installed activity handles it.
            val intent = Intent().apply {
                this.action = "noBle.app"
            }
            startActivity(intent)
        }

        dataSourceRl = root.findViewById(R.id.rl_container_data_source)
        dataSourceRl.setOnClickListener({
            // The data source cannot be changed while a device is connected; the toast tells the
            // user to go offline first.
            if (GlobalData.isConnected) {
                Toast.makeText(context, R.string.oxys_toast_change_device_offline, Toast.LENGTH_LONG).show()
            } else {
                // The Bundle is read back at once with the same default, so the extra always
                // carries the literal value put into it.
                val bdl = Bundle()
                bdl.putString("productTypeName", "OxySmart")
                val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE").apply {
                    putExtra(
                        "productTypeName",
                        bdl.getString("productTypeName", "OxySmart")
                    )
                }
                startActivity(intent)
            }
        })

        dataSourceTv = root.findViewById(R.id.tv_data_source)

        diaplayTipRl = root.findViewById(R.id.rl_container_switcher)
        displayTipsTv = root.findViewById(R.id.tv_switch_label)
        displaySwitcherButton = root.findViewById(R.id.btn_switch_btn)

        // The tip switch is only offered for a connected PC-60F
        if (GlobalData.isConnected) {
            if (GlobalData.deviceName?.contains("PC-60F_SN") == true) {
                diaplayTipRl.visibility = View.VISIBLE
            } else {
                diaplayTipRl.visibility = View.GONE
            }
        } else {
            diaplayTipRl.visibility = View.GONE
        }

        // The default is true, so the switch starts checked when nothing has been saved yet.
        val isShow = BasePrefUtils.readBoolPreferences(
            context,
            "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE",
            true
        )
        displaySwitcherButton.isChecked = isShow
        // Each toggle is saved at once under the key that updateDisplayUi reads back.
        displaySwitcherButton.setOnCheckedChangeListener { _, isChecked ->
            BasePrefUtils.savePreferences(
                context,
                "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE",
                isChecked
            )
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_visit_wellue).setOnClickListener {
            toVisitWellue("https://shop.example/")
        }
        root.findViewById<RelativeLayout>(R.id.rl_new_products).setOnClickListener {
            toVisitWellue("https://shop.example/pages/new-arrivals")
        }
        root.findViewById<RelativeLayout>(R.id.rl_buy_accessories).setOnClickListener {
            toVisitWellue("https://shop.example/pages/accessories")
        }
        root.findViewById<RelativeLayout>(R.id.rl_container_help_center).setOnClickListener {
            toHelpCenter()
        }
        root.findViewById<RelativeLayout>(R.id.rl_container_about_app).setOnClickListener {
            toAbout()
        }
        root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_oxym).setOnClickListener {
            toAddOtherRemoteView()
        }
        // Hiding root hides the whole screen for the device type BaseCustomUtils reports; the
        // views and listeners above are still set up.
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.visibility = View.GONE
        } else {
            root.visibility = View.VISIBLE
        }

    }

    private fun toAddOtherRemoteView() {
        // A logged-in account goes straight to the share-code screen; otherwise a dialog is shown.
        if (CommonDelegate.getInstance().remoteLinkerDelegate.isLoginInAccount()) {
            CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(
                activity
            )
        } else {
            CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog()
        }
    }

    fun onBTStateChanged() {
        // Returns while the fragment is detached, because the resources and preferences used below
        // need a context.
        if (context == null) {
            return
        }
        if (GlobalData.isConnected) {
            if (::dataSourceRl.isInitialized && ::dataSourceTv.isInitialized ) {
                // While a device is connected, the row stops taking clicks and its text is greyed.
                dataSourceRl.isClickable = false
                dataSourceTv.setTextColor(resources.getColor(R.color.line_grey))
            }

            if (::diaplayTipRl.isInitialized) {
                // Uses the same name test as initView; only a matching device gets its switch
                // state refreshed.
                if (GlobalData.deviceName?.contains("PC-60F_SN") == true) {
                    diaplayTipRl.visibility = View.VISIBLE
                    updateDisplayUi()
                } else {
                    diaplayTipRl.visibility = View.GONE
                }
            }
        } else {
            if (::dataSourceRl.isInitialized && ::dataSourceTv.isInitialized ) {
                // After a disconnect, the row takes clicks again and its text goes back to black.
                dataSourceRl.isClickable = true
                dataSourceTv.setTextColor(resources.getColor(R.color.colorBlack))
            }
            if (::diaplayTipRl.isInitialized ) {
                diaplayTipRl.visibility = View.GONE
            }


        }
    }

    /**
     * Re-reads the stored value so the switch matches the preference whenever the tip row is shown
     * again.
     */
    fun updateDisplayUi() {
        if(::displayTipsTv.isInitialized && ::displaySwitcherButton.isInitialized){
            val isShow = BasePrefUtils.readBoolPreferences(
                context,
                "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE",
                true
            )
            displayTipsTv.setTextColor(resources.getColor(R.color.colorBlack))
            displaySwitcherButton.visibility = View.VISIBLE
            displaySwitcherButton.isChecked = isShow
        }

    }

    private fun toVisitWellue(website: String) {
        // ACTION_VIEW with the BROWSABLE category hands the URL to an app that can open web links,
        // such as a browser.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val content_url = Uri.parse(website)
        intent.data = content_url
        startActivity(intent)
    }

    private fun toHelpCenter() {
        // Starts the help screen by its route string, with no extras.
        IntentTool.startActivityWithoutData(context, "/oxy/HelpCenterActivity")
    }

    private fun toAbout() {
        // Runs only while attached to an activity. The current device name, which may be null, is
        // passed as the "name" extra.
        activity?.let {
            val intent = Intent(activity, AboutActivity::class.java)
            intent.putExtra("name", GlobalData.deviceName)
            startActivity(intent)
        }
    }
}

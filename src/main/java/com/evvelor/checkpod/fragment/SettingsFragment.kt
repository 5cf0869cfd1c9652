/*
 * Builds the settings screen and sends each row tap to another screen, a browser, a remote-view
 * flow or a toast. onCreateView inflates the layout, sets up every row in initView and then
 * applies the Bluetooth state, because the data source views must exist before onBTStateChanged
 * can change them. Shared state lives in Constant: deviceName feeds the header and the about
 * screen, and btConnectFlag both greys out the data source row and blocks its action.
 * onBTStateChanged and setSiteMenuVisible are public and can run before the view exists, so each
 * one checks its lateinit fields first.
 */
package com.evvelor.checkpod.fragment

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
import com.evvelor.checkpod.activity.AboutActivity
import com.evvelor.checkpod.activity.TempUnitActivity
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.objects.Constant

class SettingsFragment : Fragment() {
    /**
     * root is set in onCreateView; the other lateinit fields are assigned only inside initView.
     */
    lateinit var root: View
    lateinit var dataSourceRl: RelativeLayout
    lateinit var dataSourceTv: TextView
    lateinit var rlContainerVisitWellue: RelativeLayout
    lateinit var rlNewProducts:RelativeLayout
    lateinit var rlBuyAccessories:RelativeLayout

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.ckpod_fragment_settings, container, false)
        initView()
        // This must come after initView: setOnClickListener makes the data source row clickable
        // again, and this call then applies the current connection state on top.
        onBTStateChanged()
        return root
    }

    private fun initView() {
        val tvName = root.findViewById<TextView>(R.id.tv_device_name)
        // When the name is empty, the layout's own text stays.
        if (Constant.deviceName.isNotEmpty()) {
            tvName.text = Constant.deviceName
        }
        // Starts whatever activity handles the "noBle.app" action, with no extras.
        root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).setOnClickListener {
            val intent = Intent()
            intent.action = "noBle.app"
            startActivity(intent)
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_measure_unit).setOnClickListener { toTempUnitSettings() }
        dataSourceRl = root.findViewById(R.id.rl_container_data_source)
        dataSourceRl.setOnClickListener {
            // The flag is checked again at tap time as well as in onBTStateChanged, so a connected
            // state shows a toast if the row still gets a click.
            if(Constant.btConnectFlag) {
                Toast.makeText(
                    context, R.string.ckpod_toast_change_device_offline, Toast.LENGTH_LONG).show()
            } else {
                // Uses an implicit action, passing the product type name and this module's theme
                // as extras for the device type screen.
                val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
                intent.putExtra(
                    "productTypeName",
                    "Checkme Pod"
                )
                intent.putExtra("modelTheme", R.style.CkPodTheme)

                startActivity(intent)
            }
        }
        dataSourceTv = root.findViewById(R.id.tv_data_source)
        rlContainerVisitWellue = root.findViewById(R.id.rl_container_visit_wellue)
        rlContainerVisitWellue.setOnClickListener{toVisitWellue("https://shop.example/")}

        rlNewProducts = root.findViewById(R.id.rl_new_products)
        rlNewProducts.setOnClickListener {
            toVisitWellue("https://shop.example/pages/app-landing-page-for-new-arrivals")
        }
        rlBuyAccessories = root.findViewById(R.id.rl_buy_accessories)
        rlBuyAccessories.setOnClickListener {
            toVisitWellue("https://shop.example/pages/accessories-for-shop-products")
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_help_center).setOnClickListener { toHelpCenter() }
        root.findViewById<RelativeLayout>(R.id.rl_container_about_app).setOnClickListener { toAbout() }

        root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_ckpod).setOnClickListener { toAddOtherRemoteView() }
        // The remote view row and the no-Bluetooth row are hidden when
        // BaseCustomUtils.isCurrentLookeDevice returns true, and shown otherwise.
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_ckpod).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.GONE
        } else {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_ckpod).visibility = View.VISIBLE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }
    }

    private fun toAddOtherRemoteView() {
        val remoteLinkerDelegate = CommonDelegate.getInstance().remoteLinkerDelegate
            // Logged-in users go straight to entering a share code; everyone else sees a dialog
            // from the delegate.
            if (remoteLinkerDelegate.isLoginInAccount) {
                remoteLinkerDelegate.jumpToAcceptShareCodeActivity(activity)
            } else {
                remoteLinkerDelegate.showAddOtherRemoteViewDialog()
            }
    }

    /**
     * BT Flag changed
     */
    fun onBTStateChanged(){
        // Returns without doing anything when the fragment is detached or initView has not run
        // yet, so callers can invoke it at any point in the lifecycle.
        if(context == null || !this::dataSourceRl.isInitialized || !this::dataSourceTv.isInitialized) return
        if(Constant.btConnectFlag) {
            dataSourceRl.isClickable = false
            // Grey text together with isClickable false marks the row as disabled while a device
            // is connected.
            dataSourceTv.setTextColor(resources.getColor(R.color.line_grey))
        } else{
            dataSourceRl.isClickable = true
            dataSourceTv.setTextColor(resources.getColor(R.color.colorBlack))
        }
    }

    /**
     * hides the web site menu items on Lookee devices
     */
    fun setSiteMenuVisible(){
        // Only one field is checked because initView assigns all three one after another; here the
        // rows are only hidden, never shown again.
        if((this::rlContainerVisitWellue.isInitialized) && (Constant.isLookee())) {
            rlContainerVisitWellue.visibility = View.GONE
            rlNewProducts.visibility = View.GONE
            rlBuyAccessories.visibility = View.GONE
        }
    }

    private fun toTempUnitSettings() {
        val intent = Intent(activity, TempUnitActivity::class.java)
        startActivity(intent)
    }

    // opens the given url in a browser
    private fun toVisitWellue(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_BROWSABLE limits the match to activities that declare they can be opened from a
        // link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun toHelpCenter() {
        // Opens the help screen by a path string through IntentTool, passing this module's theme.
        IntentTool.startActivityWithStyle(context,  "/oxy/HelpCenterActivity", R.style.CkPodTheme)
    }

    private fun toAbout() {
        // Skipped when the fragment is not attached to an activity.
        activity?.let {
            val intent = Intent(activity, AboutActivity::class.java)
            intent.putExtra("name", Constant.deviceName)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from Constant and the layout when the view is
         * created.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

    }
}

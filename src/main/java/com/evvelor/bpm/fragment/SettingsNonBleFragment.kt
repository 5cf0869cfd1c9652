/*
 * Shows the settings screen of a blood-pressure monitor that is used without a Bluetooth
 * connection, and sends each tap to another screen, a browser, a dialog or the event bus. The
 * delete row opens a full-screen confirmation popup. One of its buttons removes every BpmData
 * record from the non-BLE Realm, resets two preferences, starts the scan-device screen and
 * finishes the host activity. onCreateView must build the popup before iniView attaches listeners,
 * because the delete row's listener reads saveWindow. The visibility of the device-selection row
 * follows BleData.isConnected and is checked again each time onConnectionStateChanged runs.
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
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.realm.dto.bp.BpmData
import com.evvelor.baselib.tools.IntentTool
import com.evvelor.baselib.utils.BaseCustomUtils
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.data.Constant
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpm.activity.BpmNoBleAboutActivity
import com.evvelor.ktble.BleData
import org.greenrobot.eventbus.EventBus

class SettingsNonBleFragment : Fragment() {
    /**
     * Set in onAttach and used by toAbout as the context for an explicit intent.
     */
    lateinit var mContext: Context
    lateinit var mConnectedContainer: LinearLayout
    lateinit var mDataSourceContainer: RelativeLayout
    lateinit var root: View
    /**
     * Assigned only in initPopupWindow; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var saveWindow: PopupWindow

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.bpm_non_ble_fragment_settings, container, false)
        // Must run before iniView, whose delete-row listener shows saveWindow.
        initPopupWindow()
        iniView()
        return root
    }

    private fun initPopupWindow() {
        val savePopupView = LayoutInflater.from(requireContext())
            .inflate(R.layout.delete_device_window, null)
        val save_no = savePopupView.findViewById<TextView>(R.id.save_no)
        val save_yes = savePopupView.findViewById<TextView>(R.id.save_yes)

        // Close the popup without deleting anything
        save_yes.setOnClickListener {
            saveWindow.dismiss()
        }

        // Delete all stored BPM records, clear the current device and go back to device scanning
        save_no.setOnClickListener {
            // executeTransaction commits the deletion when the lambda returns, so every BpmData
            // row goes at once, with no partial delete.
            BpApplication.bpRealmNoBle.executeTransaction { realm ->
                realm.where(BpmData::class.java).findAll()?.deleteAllFromRealm()
            }
            // An empty device name and a false BPM_B02 flag together mark that no device is
            // selected.
            BasePrefUtils.savePreferences(requireContext(), "current_device_name", "")
            BasePrefUtils.savePreferences(requireContext(), "BPM_B02", false)
            // This is an implicit intent, so an installed activity must declare this action, or
            // startActivity throws ActivityNotFoundException.
            startActivity(Intent().apply {
                action = "com.evvelor.jalrelia.action.ACTION_INTENT_SCAN_DEVICE"
            })
            saveWindow.dismiss()
            // The host activity closes after the scan screen is launched, so Back does not return
            // to settings for the removed device.
            activity?.finish()
        }
        // Both sizes are MATCH_PARENT, so the popup covers the screen, and the true flag makes it
        // take focus and key events such as Back.
        saveWindow = PopupWindow(
            savePopupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        saveWindow.setFocusable(true);
        saveWindow.setOutsideTouchable(true);
    }

    private fun iniView() {
        mConnectedContainer = root.findViewById(R.id.ll_container_status_connected)
        root.findViewById<TextView>(R.id.tv_factory_reset)
            .setOnClickListener(object : DebouncedOnClickListener(500) {
                override fun onDebouncedClick(v: View?) {
                    // Only posts the event; subscribers on the default bus carry out the reset.
                    EventBus.getDefault()
                        .post(BpClickEvent(Constant.factoryResetClickEvent))
                }
            })


        root.findViewById<RelativeLayout>(R.id.delete).setOnClickListener {

            // The popup is anchored to this fragment's root view, and update() reapplies its
            // focusable and outside-touch settings.
            saveWindow.showAsDropDown(root)
            saveWindow.update()
        }

        mDataSourceContainer = root.findViewById(R.id.rl_container_select_device)
        mDataSourceContainer.setOnClickListener { toSelectDevice() }

        root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).setOnClickListener {
            startActivity(Intent().apply {
                action = "noBle.app"
            })
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_visit_wellue)
            .setOnClickListener { toVisitWellue("https://vendor.example/") }

        root.findViewById<RelativeLayout>(R.id.rl_container_visit_wellue)
            .setOnClickListener { toVisitWellue("https://vendor.example/") }

        root.findViewById<RelativeLayout>(R.id.rl_container_help_center)
            .setOnClickListener { toHelpCenter() }

        root.findViewById<RelativeLayout>(R.id.rl_container_about_app).setOnClickListener { toAbout() }

        root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_bpm).setOnClickListener { toAddRemoteView() }

        // When the Looke check is true, both the remote-view row and the no-BLE row are hidden;
        // otherwise both are shown.
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_bpm).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.GONE
        } else {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_bpm).visibility = View.VISIBLE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }

        // Sets the first visibility of mDataSourceContainer, which must already be assigned.
        onConnectionStateChanged()
        refreshView()
    }

    private fun toAddRemoteView() {
        // A signed-in account goes straight to entering a share code; otherwise a dialog offers
        // the remote-view options.
        if (CommonDelegate.getInstance().remoteLinkerDelegate.isLoginInAccount){
            CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(activity)
        } else {
            CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog()
        }

    }

    private fun refreshView() {
        // The label is fixed text and is not read from GlobalData.
        root.findViewById<TextView>(R.id.tv_device_name).text = "BPM B02"
    }

    fun onConnectionStateChanged() {
        // While connected there is a live device, so the row for choosing another data source is
        // hidden.
        if (BleData.isConnected) {
            mDataSourceContainer.visibility = View.GONE
        } else {
            mDataSourceContainer.visibility = View.VISIBLE
        }
    }

    private fun toSelectDevice() {
        // Implicit action that passes the current product type name and the BpmTheme style
        // resource id as extras.
        Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE").apply {
            putExtra("productTypeName", GlobalData.deviceName)
            putExtra("modelTheme",R.style.BpmTheme)
        }.run { startActivity(this) }
    }


    private fun toVisitWellue(url: String) {
        // ACTION_VIEW with CATEGORY_BROWSABLE opens the URL in an app that handles web links; with
        // none installed, startActivity throws.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun toHelpCenter() {
        // Opens the screen by route path, using BpmTheme as its style.
        IntentTool.startActivityWithStyle(context,"/oxy/HelpCenterActivity",R.style.BpmTheme)
    }

    private fun toAbout() {
        val intent = Intent(mContext, BpmNoBleAboutActivity::class.java)
        intent.putExtra("modelTheme",R.style.BpmTheme)
        // GlobalData.device may be null, in which case the name extra is null.
        val device = GlobalData.device
        intent.putExtra("name", device?.name)
        startActivity(intent)
    }

    companion object {
        fun newInstance(): SettingsNonBleFragment {
            return SettingsNonBleFragment()
        }
    }
}

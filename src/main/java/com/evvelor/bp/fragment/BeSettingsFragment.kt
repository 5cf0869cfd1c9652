/*
 * Builds and drives a settings screen for a connected blood-pressure device and talks to the
 * Bluetooth service through Messenger objects. onAttach stores the context, onCreateView inflates
 * the layout and wires every row, onStart binds KtBleService and onStop unbinds it. Once bound,
 * the fragment registers its own Messenger so that ClientHandle receives replies and connection
 * events on the main thread and updates the views. The heartbeat switch is mirrored in the shared
 * Constant.switcherState, which both the switch listener and the config reply write. Unit choices
 * for weight and height are saved as boolean preferences and restyled through one shared helper.
 */
package com.evvelor.bp.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.tools.IntentTool
import com.evvelor.baselib.utils.BaseCustomUtils
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpAboutActivity
import com.evvelor.bp.data.Constant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.utils.BpLogs
import com.evvelor.bp.widget.SwitchButton
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.jalrelia.ecgai.ui.activity.UserListActivity

import org.greenrobot.eventbus.EventBus

/**
 * Screen fragment holding lateinit view references that are valid only after iniView has run in
 * onCreateView.
 */
class BeSettingsFragment : Fragment() {
    lateinit var root: View
    lateinit var mContext: Context
    lateinit var mConnectedContainer: LinearLayout
    lateinit var mDataSourceContainer: RelativeLayout
    lateinit var mNewProductContainer: RelativeLayout
    lateinit var mVallueContainer: RelativeLayout
    lateinit var mHelpCenterContainer: RelativeLayout
    lateinit var mBuyAccessories: RelativeLayout
    lateinit var mHeartBeatSettingsContainer: RelativeLayout
    lateinit var mHeartBeatButton: SwitchButton

    lateinit var linearBaseLayout: LinearLayout
    lateinit var rlProfile: RelativeLayout
    lateinit var settingTvLb: TextView
    lateinit var settingTvKg: TextView
    lateinit var settingTvFt: TextView
    lateinit var settingTvCm: TextView
    // Service
    private var mService: Messenger? = null

    // Current status
    private var isBind = false
    /**
     * Becomes true as soon as bindService is called, while isBind waits for the connection
     * callback, so unbindService can tell whether a bind is pending.
     */
    private var bindRequested = false

    // Clients
    private val mClient = Messenger(ClientHandle())

    companion object {
        fun newInstance(): BeSettingsFragment {
            val fragment = BeSettingsFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.be_fragment_settings, container, false)
        iniView()
        return root
    }

    private fun iniView(){

        // Opens whatever activity answers the custom action string, so this works only when some
        // installed component declares that action.
        root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).setOnClickListener {
            val intent = Intent()
            intent.action = "noBle.app"
            startActivity(intent)
        }
        mConnectedContainer = root.findViewById(R.id.ll_container_status_connected)

        mHeartBeatSettingsContainer = root.findViewById(R.id.rl_container_switcher)
        mHeartBeatButton = root.findViewById(R.id.btn_switch_btn)
        // The checked state is restored before the listener is attached, so showing the saved
        // value does not send a config message to the service.
        mHeartBeatButton.isChecked = Constant.switcherState
        mHeartBeatButton.setOnCheckedChangeListener { button, isChecked ->
            Constant.switcherState = isChecked
            toSetConfig(Constant.switcherState)
        }

        // The 500 ms debounce drops repeated taps. The click only posts an event on EventBus, so
        // the fragment does not message the service from here. A factory-reset reply with what 10
        // is still shown as a toast by ClientHandle.
        root.findViewById<TextView>(R.id.tv_factory_reset).setOnClickListener(object :
            DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                EventBus.getDefault().post(BpClickEvent(Constant.factoryResetClickEvent))

            }

        })


        mDataSourceContainer = root.findViewById(R.id.rl_container_select_device)
        mDataSourceContainer.setOnClickListener {
            toSelectDevice()
        }

        mNewProductContainer = root.findViewById(R.id.rl_container_new_products)
        mNewProductContainer.setOnClickListener {
            startUrl("https://vendor.example/pages/app-landing-page-for-new-arrivals")
        }

        mVallueContainer = root.findViewById(R.id.rl_container_visit_wellue)
        mVallueContainer.setOnClickListener {
            startUrl("https://vendor.example/")
        }

        mBuyAccessories = root.findViewById(R.id.rl_buy_accessories)
        mBuyAccessories.setOnClickListener {
            startUrl("https://vendor.example/pages/accessories-for-vendor-products")
        }

        mHelpCenterContainer = root.findViewById(R.id.rl_container_help_center)
        // The listener is attached through a second lookup of the same id that
        // mHelpCenterContainer holds.
        root.findViewById<RelativeLayout>(R.id.rl_container_help_center).setOnClickListener {
            toHelpCenter()
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_about_app).setOnClickListener {
            toAbout()
        }

        root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_be).setOnClickListener {
            toAddOtherRemoteView()
        }



        // The remote view and no-Bluetooth entries are hidden for Looke devices
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_be).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.GONE
        }else {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_be).visibility = View.VISIBLE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }


        // Must run after all the containers above are assigned, because it sets their visibility.
        // It also reads preferences through mContext, which onAttach sets before onCreateView.
        onConnectionStateChanged()

        refreshView()

        // linearBaseLayout is assigned before initAiSetting runs, because initAiSetting reads it
        // again.
        linearBaseLayout = root.findViewById(R.id.linear_base_layout)
        LogUtils.d("BaseUtils.isNormalModel() ${BaseUtils.isNormalModel()}")
        if (BaseUtils.isNormalModel()){
            linearBaseLayout.visibility = View.GONE

        }else{
            initAiSetting()
        }



    }

    /**
     * Looks up the profile row and the unit toggles, restores the saved unit for each toggle, then
     * wires debounced click handlers. Each pair of text views acts as a two-way switch stored
     * under one preference key.
     */
    private fun initAiSetting() {
        rlProfile = root.findViewById(R.id.rl_profile)

        settingTvLb = root.findViewById(R.id.setting_tv_lb)
        settingTvKg = root.findViewById(R.id.setting_tv_kg)

        settingTvFt = root.findViewById(R.id.setting_tv_ft)
        settingTvCm = root.findViewById(R.id.setting_tv_cm)

        val savedBoolPreferences = BasePrefUtils.readBoolPreferences(mContext, "sp_ai_weight")
        val savedBoolPreferences1 = BasePrefUtils.readBoolPreferences(mContext, "sp_ai_height")

        // A true weight preference highlights the lb view. A false one highlights kg.
        setVisibility(savedBoolPreferences, settingTvLb, settingTvKg)
        setVisibility(savedBoolPreferences1,  settingTvFt, settingTvCm )

        if (BaseUtils.isNormalModel()){
           linearBaseLayout.visibility = View.GONE
        }

        rlProfile.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                startActivity(Intent(mContext, UserListActivity::class.java))

            }

        })

        settingTvLb.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {

                clickDealWith("sp_ai_weight", true, settingTvLb, settingTvKg)
            }

        })
        settingTvKg.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                clickDealWith("sp_ai_weight", false, settingTvLb, settingTvKg)
            }

        })
        settingTvFt.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                clickDealWith("sp_ai_height", true, settingTvFt, settingTvCm)
            }

        })
        settingTvCm.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                clickDealWith("sp_ai_height", false, settingTvFt, settingTvCm)
            }

        })
    }

    /**
     * Saves the choice first and then restyles the pair, so the look always matches what
     * initAiSetting will read on the next start. For example, tapping kg stores false under
     * sp_ai_weight and highlights kg.
     */
    private fun clickDealWith(str: String, isType: Boolean, textView1 : TextView, textview2 : TextView) {
        BasePrefUtils.savePreferences(mContext, str, isType)
        setVisibility(isType, textView1, textview2)
    }

    /**
     * The first view is highlighted when isType is true and the second view otherwise. The
     * highlighted view gets white text on unit_select_shape, and the other gets black text with no
     * background, since resource id 0 clears the background.
     */
    private fun setVisibility(isType: Boolean, textView1 : TextView, textview2 : TextView) {
        if (isType) {
            textView1.setTextColor(Color.WHITE)
            textView1.setBackgroundResource(R.drawable.unit_select_shape)
            textview2.setTextColor(Color.BLACK)
            textview2.setBackgroundResource(0)
        } else {
            textView1.setTextColor(Color.BLACK)
            textView1.setBackgroundResource(0)
            textview2.setBackgroundResource(R.drawable.unit_select_shape)
            textview2.setTextColor(Color.WHITE)
        }
    }

    /**
     * A signed-in account goes straight to the share-code screen, and any other state shows the
     * add-remote-view dialog instead.
     */
    private fun toAddOtherRemoteView() {
        if (CommonDelegate.getInstance().remoteLinkerDelegate.isLoginInAccount) {
            CommonDelegate.getInstance().remoteLinkerDelegate
                .jumpToAcceptShareCodeActivity(activity)
        } else {
            CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog()
        }
    }

    /**
     * Public and guarded by the root check, so calling it before the view exists does nothing.
     */
    fun refreshView(){

        if (::root.isInitialized) {
            // Names that start with BP2T are shown with BP2A in their place, so BP2T-01 appears as
            // BP2A-01. A missing device leaves the text empty.
            root.findViewById<TextView>(R.id.tv_device_name).setText(if (GlobalData.device?.name?.startsWith("BP2T") == true) GlobalData.device?.name?.replace("BP2T", "BP2A") else GlobalData.device?.name)

            mHeartBeatButton = root.findViewById(R.id.btn_switch_btn)
            mHeartBeatButton.isChecked = Constant.switcherState
            // Re-attaches the same listener as iniView, so toggling keeps writing
            // Constant.switcherState and sending the config.
            mHeartBeatButton.setOnCheckedChangeListener { button, isChecked ->
                Constant.switcherState = isChecked
                toSetConfig(Constant.switcherState)
            }
        }

    }
    /**
     * Shows either the connected block or the device picker, depending on BleData.isConnected. The
     * heartbeat row is hidden for BP2A and BP2T names. When no device name is known, that row
     * keeps whatever visibility it had before.
     */
    fun onConnectionStateChanged() {
        if (BleData.isConnected) {
            mConnectedContainer.visibility = View.VISIBLE
            mDataSourceContainer.visibility = View.GONE
            GlobalData.device?.name?.let {
                if (it.startsWith("BP2A") || it.startsWith("BP2T")){
                    mHeartBeatSettingsContainer.visibility = View.GONE
                }else{
                    mHeartBeatSettingsContainer.visibility = View.VISIBLE
                }
            }

        } else {
            mConnectedContainer.visibility = View.GONE
            mDataSourceContainer.visibility = View.VISIBLE
        }

        // This check runs whether or not a device is connected. Any branch code in
        // Constant.BP_DEVICE_RO_CODES hides the new-products, site, help-center and accessories
        // rows together.
        var ro_branch_code = BasePrefUtils.readStrPreferences(mContext, "current_device_branch_code")
        if (Constant.BP_DEVICE_RO_CODES.contains(ro_branch_code)) {
            mNewProductContainer.visibility = View.GONE
            mVallueContainer.visibility = View.GONE
            mHelpCenterContainer.visibility = View.GONE
            mBuyAccessories.visibility = View.GONE
        } else {
            mNewProductContainer.visibility = View.VISIBLE
            mVallueContainer.visibility = View.VISIBLE
            mHelpCenterContainer.visibility = View.VISIBLE
            mBuyAccessories.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the main looper, so handleMessage can touch views directly. msg.what selects the kind
     * of event, and arg1 carries the status code.
     */
    inner class ClientHandle : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val status = msg.arg1
            BpLogs.d("settings msg: " + msg.what + "  " + status)
            // An arg1 of 200 gives Done and 300 gives Timeout. Every other code, such as 203,
            // gives Error.
            val req = if (status == 200) {
                "Done"
            } else if (status == 300) {
                "Timeout"
            } else {
                "Error"
            }
            when (msg.what) {
                // get config
                14 -> {
                    // The cast allows a null payload. A null array or one with 24 or fewer bytes
                    // leaves the switch state unchanged.
                    val bpConfig = msg.obj as ByteArray?
                    BpLogs.d("BleMsg.MSG_GET_CONFIG -> bpConfig == $bpConfig")
                    bpConfig?.let {
                        BpLogs.d("BleMsg.MSG_GET_CONFIG -> bpConfig.size == ${it.size}")
                        if (it.size > 24) {
                            BpLogs.d("BleMsg.MSG_GET_CONFIG -> bpConfig[24] == ${it[24].toInt()}")
                        }
                    }

                    // Only a byte value of 1 at index 24 changes the state, and it sets the state
                    // to true. Any other value keeps Constant.switcherState as it was.
                    if (bpConfig != null && bpConfig.size > 24 && bpConfig[24].toInt() == 1) {
                        Constant.switcherState = true
                    }
                    BpLogs.d("BleMsg.MSG_GET_CONFIG -> Constant.switcherState == ${Constant.switcherState}")
                    // A reply can arrive before the view is built, so the button is updated only
                    // when it exists.
                    if (::mHeartBeatButton.isInitialized){
                        mHeartBeatButton.isChecked = Constant.switcherState
                    }
                }
                // connect device
                1 -> {
                    // Status 200 marks the device connected and 203 marks it disconnected. Other
                    // statuses leave BleData.isConnected and the screen unchanged.
                    if (status == 200) {
                        BleData.isConnected = true
                        onConnectionStateChanged()
                    } else if (status == 203) {
                        BleData.isConnected = false
                        onConnectionStateChanged()
                    }

                }
                // service connected
                98 -> {
                    isBind = true
                }
                // service disconnected
                99 -> {
                    isBind = false
                    mService = null
                }
                // set config
                9 -> BpLogs.d("Heartbeat reset: $req")
                // factory reset
                10 -> showToast("Factory Reset: $req")
            }
        }
    }

    /**
     * Messages what 9 with the new switch value only while bound. When not bound, the toggle
     * changes only the local Constant.switcherState. The service answers with what 9, and
     * ClientHandle logs that reply.
     */
    private fun toSetConfig(switch: Boolean) {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 9, switch)
        }
    }
    private fun toFactoryReset() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 10)
        }
    }

    private fun toSelectDevice() {
        // Starts a device-type screen by implicit action and passes the current
        // GlobalData.deviceName as productTypeName.
        val intent =
            Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE").putExtra("productTypeName", GlobalData.deviceName)
        startActivity(intent)
    }

    private fun startUrl(url: String) {
        // Marks the request as browsable so that it resolves to an app able to open web links.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
    private fun toHelpCenter(){
        // Navigates by the route string instead of an activity class.
        IntentTool.startActivityWithoutData(context, "/oxy/HelpCenterActivity")
    }

    private fun toAbout() {
        val aboutIntent = Intent(mContext, BpAboutActivity::class.java)
        // Passes the raw device name, so a BP2T prefix is not rewritten here the way refreshView
        // rewrites it.
        aboutIntent.putExtra("name", GlobalData.device?.name)
        startActivity(aboutIntent)
    }

    override fun onStart() {
        super.onStart()
        // Binding in onStart and unbinding in onStop keeps the service connection limited to the
        // time the fragment is visible.
        bindService()
    }

    override fun onStop() {
        super.onStop()
        unbindService()
    }

    override fun onResume() {
        super.onResume()
        // Runs after every return to the screen, so the device name and switch state reflect
        // changes made elsewhere.
        refreshView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    // bind service
    private fun bindService() {
        val intent = Intent(mContext, KtBleService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives later
        // through the connection callback.
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        bindRequested = true
    }

    private fun unbindService() {
        if (isBind) {
            // Unregisters the client before unbinding, while the Messenger is still usable, so the
            // service stops sending replies to this fragment.
            BleMsgUtils.unregister(mClient, mService!!)
        }
        // Unbind whenever bindService ran, even if the connection has not arrived yet.
        if (bindRequested) {
            mContext.unbindService(connection)
            bindRequested = false
        }
        // Clears the state in every case, so the next onStart begins from an unbound fragment.
        isBind = false
        mService = null
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Wraps the binder in a Messenger and registers mClient with it, so replies from the
            // service reach ClientHandle from then on.
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBind = false
            // isBind is cleared at once, so toSetConfig stops sending messages until the service
            // connects again.
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    private fun showToast(msg: String) {
        // Uses the fragment's context property, which is null once the fragment is detached.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            .show()
    }
}

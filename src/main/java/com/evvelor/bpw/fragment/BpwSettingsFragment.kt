/*
 * Builds and runs the settings screen for a blood pressure device linked over Bluetooth and a
 * server account. It binds to KtBleService through a Messenger pair, sends configuration commands,
 * and turns the numbered replies into view updates in ClientHandle. Shared settings live in global
 * holders (Constant.switcherState, Bp2wConstant.avgMeasureMode, Bp2wConstant.isDeviceBind, BleData
 * flags). Both the user's taps and the service replies change these holders, and refreshView,
 * onConnectionStateChanged and updateDeviceBindState repaint from them. HttpUtils calls read or
 * change the account's bind state, and deleting a device also removes its stored Realm records.
 * onAttach must set mContext before onCreateView builds the views. onStart binds the service and
 * onStop releases it.
 */
package com.evvelor.bpw.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.aigestudio.wheelpicker.WheelPicker
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BeFile
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.tools.IntentTool
import com.evvelor.baselib.utils.BaseCustomUtils
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpAboutActivity
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.Constant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.utils.BpLogs
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.bp.widget.SwitchButton
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpw.Bp2wConfig
import com.evvelor.bpw.Config
import com.evvelor.bpw.activity.BpWifiSetActivity
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.bpw.data.BpwConstant
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.jalrelia.ecgai.ui.activity.UserListActivity

import io.realm.Sort

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * iniView assigns most lateinit view fields. Methods that service replies or outside callers can
 * reach before the view exists first check isInitialized on the fields they use.
 */
class BpwSettingsFragment : Fragment() {

    lateinit var root: View
    lateinit var toolbar: ConstraintLayout
    lateinit var mConnectedContainer: LinearLayout
    lateinit var mDataSourceContainer: RelativeLayout
    lateinit var mNewProductContainer: RelativeLayout
    lateinit var mVallueContainer: RelativeLayout
    lateinit var mHelpCenterContainer: RelativeLayout
    lateinit var mBuyAccessories: RelativeLayout
    lateinit var mHeartBeatSettingsContainer: RelativeLayout
    lateinit var mHeartBeatButton: SwitchButton
    lateinit var mX3MeasuringContainer: RelativeLayout
    lateinit var mX3MeasuringButton: SwitchButton
    lateinit var mTvX3MeasureInterval: TextView

    lateinit var tvDeviceName: TextView
    lateinit var ivBtnDeviceMore: ImageView
    /**
     * A new popup is created on every open, so this holds only the latest one. The isInitialized
     * check in showDeviceManageDialog covers the first open.
     */
    lateinit var devicePopupWindow: PopupWindow
    lateinit var wifiConfigContainer: RelativeLayout
    lateinit var tvWifiConfig: TextView
    /**
     * The dialog fields keep the current instance so its own button and picker listeners can
     * dismiss it. Each show replaces the reference.
     */
    private var bpWifiBindDialog: DialogHelper<View>? = null
    private var bpwIntervalDialog: DialogHelper<View>? = null
    private var bpwMsgDialog: DialogHelper<View>? = null

    /**
     * Set in onAttach. Nearly every method reads preferences or resources through it, so none may
     * run before the fragment is attached.
     */
    lateinit var mContext: Context
    /**
     * True after onServiceConnected or message 98. False after onServiceDisconnected or message
     * 99. Every send to the service checks it first.
     */
    private var isBind = false
    /**
     * Runs on the main looper. It is used for the delayed dismiss of the bind dialog.
     */
    lateinit var mHandler: Handler
    /**
     * Request code used to open the Wi-Fi setup screen for a result when no server id is stored
     * yet.
     */
    private val REQ_LOGIN_BP2_WIFI = 10

    /**
     * Selects the bind dialog text. 0 shows the binding text and animation. 1 shows the finished
     * text and dismisses the dialog after 2000 ms.
     */
    private var currentBpwBindState = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is made in onCreate, which runs before onCreateView, so it exists before any
        // view callback can post to it.
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        root = inflater.inflate(R.layout.bpw_fragment_settings, container, false)
        // Every lookup goes through root, so root must be assigned before iniView runs.
        iniView()
        return root
    }

    private fun iniView() {
        toolbar = root.findViewById(R.id.toolbar)
        ivBtnDeviceMore = root.findViewById(R.id.iv_btn_bpw_device_more)
        ivBtnDeviceMore.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                showDeviceManageDialog()
            }
        })

        // user
        var userInfo = root.findViewById<ConstraintLayout>(R.id.cl_container_user_info)
        userInfo.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                // The fragment opens neither screen itself. With no stored user id it posts a
                // login event, otherwise an account-info event, and an EventBus subscriber acts on
                // it.
                val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
                if (userId.isEmpty()) {
                    EventBus.getDefault()
                            .post(BpClickEvent(Constant.bp2wLoginEvent))
                } else {
                    EventBus.getDefault()
                            .post(BpClickEvent(Constant.bp2wAccountInfoEvent))
                }
            }
        })

        tvDeviceName = root.findViewById(R.id.tv_device_name)
        wifiConfigContainer = root.findViewById(R.id.rl_container_wifi_config)
        tvWifiConfig = root.findViewById(R.id.tv_wifi_config)
        mConnectedContainer = root.findViewById(R.id.ll_container_status_connected)

        // wifi config
        val wifiConfigContainer = root.findViewById<RelativeLayout>(R.id.rl_container_wifi_config)
        wifiConfigContainer.setOnClickListener(WifiConfigClickListener())

        // heartbeat
        mHeartBeatSettingsContainer = root.findViewById(R.id.rl_container_switcher)
        mHeartBeatButton = root.findViewById(R.id.btn_switch_btn)
        // The switch is filled from the shared flag before the listener is set, so this first
        // assignment sends nothing to the device.
        mHeartBeatButton.isChecked = Constant.switcherState
        // Each toggle writes the shared flag first. toSetConfig then sends it, but only while
        // bound; unbound, only the flag changes.
        mHeartBeatButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            Constant.switcherState = isChecked
            toSetConfig(Constant.switcherState)
        }

        // x3-measuring
        mX3MeasuringContainer = root.findViewById(R.id.rl_container_x3_measuring_switcher)
        mX3MeasuringButton = root.findViewById(R.id.btn_x3_measuring_switch_btn)
        // avgMeasureMode is a Byte. 0 means averaged measuring is off. A positive value means on
        // and also names the interval entry, counting from 1.
        mX3MeasuringButton.isChecked = Bp2wConstant.avgMeasureMode.toInt() != 0
        mX3MeasuringButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            // A change that already matches the stored mode leaves the mode as it is.
            if (isChecked == (Bp2wConstant.avgMeasureMode.toInt() != 0)) return@setOnCheckedChangeListener
            // Switching on always stores 1, the first interval, whatever was chosen before. For
            // example, mode 3 switched off becomes 0, and switched on again becomes 1, not 3.
            if (isChecked) {
                Bp2wConstant.avgMeasureMode = 1
                toSetX3IntervalConfig(Bp2wConstant.avgMeasureMode)
            } else {
                Bp2wConstant.avgMeasureMode = 0
                toSetX3IntervalConfig(Bp2wConstant.avgMeasureMode)
            }
            // Repaints the switch and the interval label from the new mode.
            refreshView()
        }

        mTvX3MeasureInterval = root.findViewById(R.id.tv_x3_measuring_interval_value)
        val intervalSelection = root.findViewById<RelativeLayout>(R.id.rl_container_x3_measuring_interval)
        intervalSelection.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                // The interval row only reacts while the mode is positive. With the mode off, taps
                // do nothing.
                if (Bp2wConstant.avgMeasureMode > 0) {
                    showBpwIntervalDialog { position ->
                        Bp2wConstant.avgMeasureMode = (position + 1).toByte()
                        toSetX3IntervalConfig(Bp2wConstant.avgMeasureMode)
                    }
                }
            }
        })

        // reset
        root.findViewById<TextView>(R.id.tv_factory_reset)
                .setOnClickListener(object : DebouncedOnClickListener(500) {
                    override fun onDebouncedClick(v: View?) {
                        showBpwMsgDialog(R.string.bpw_dialog_title_factory_reset,
                                R.string.bpw_dialog_msg_factory_reset) {}
                    }
                })

        mDataSourceContainer = root.findViewById(R.id.rl_container_select_device)
        val selectDevice = root.findViewById<RelativeLayout>(R.id.rl_container_select_device)
        selectDevice.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                toSelectDevice()
            }
        })
        mNewProductContainer = root.findViewById(R.id.rl_container_new_products)
        val newProduct = root.findViewById<RelativeLayout>(R.id.rl_container_new_products)
        newProduct.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                toVisitProducts()
            }
        })
        mVallueContainer = root.findViewById(R.id.rl_container_visit_wellue)
        val visitWellue = root.findViewById<RelativeLayout>(R.id.rl_container_visit_wellue)
        visitWellue.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                toVisitWellue()
            }
        })

        val addRemoteViewBe: RelativeLayout = root.findViewById(R.id.rl_add_remote_view_be)
        addRemoteViewBe.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                toAddOtherRemoteView()
            }
        })

        val mAddRemoteNoBlue: RelativeLayout = root.findViewById(R.id.rl_add_no_blue)
        mAddRemoteNoBlue.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                val intent = Intent()
                // An implicit intent by custom action. Whatever activity declares this action
                // handles it.
                intent.action = "noBle.app"
                startActivity(intent)
            }
        })

        mHelpCenterContainer = root.findViewById(R.id.rl_container_help_center)
        val helpCenter = root.findViewById<RelativeLayout>(R.id.rl_container_help_center)
        helpCenter.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                toHelpCenter()
            }
        })

        mBuyAccessories = root.findViewById(R.id.rl_buy_accessories)
        mBuyAccessories.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                buyAccessories()
            }
        })

        val about = root.findViewById<RelativeLayout>(R.id.rl_container_about_app)
        about.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                toAbout()
            }
        })
        // Both remote-view rows are hidden when isCurrentLookeDevice is true for the host
        // activity, and shown otherwise.
        if (BaseCustomUtils.isCurrentLookeDevice(activity)) {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_be).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.GONE
        } else {
            root.findViewById<RelativeLayout>(R.id.rl_add_remote_view_be).visibility = View.VISIBLE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }
        // This call must come after all lookups above. Its guard checks only two containers, but
        // it also writes mNewProductContainer, mVallueContainer, mHelpCenterContainer and
        // mBuyAccessories. The handler shares the main thread, so no reply can run halfway through
        // iniView.
        onConnectionStateChanged()
        refreshView()
        LogUtils.d("BaseUtils.isNormalModel() " + BaseUtils.isNormalModel())
        initAiSetting()
    }

    lateinit var rlProfile:RelativeLayout
    lateinit var settingTvLb:TextView
    lateinit var settingTvKg:TextView
    lateinit var settingTvFt:TextView
    lateinit var settingTvCm:TextView
    /**
     * Two boolean preferences choose the units. True highlights lb or ft, false highlights kg or
     * cm. Each tap saves the choice and repaints the pair.
     */
    private fun initAiSetting() {
        rlProfile = root.findViewById(R.id.rl_profile)
        settingTvLb = root.findViewById(R.id.setting_tv_lb)
        settingTvKg = root.findViewById(R.id.setting_tv_kg)
        settingTvFt = root.findViewById(R.id.setting_tv_ft)
        settingTvCm = root.findViewById(R.id.setting_tv_cm)

        var unitWeight = BasePrefUtils.readBoolPreferences(mContext, "sp_ai_weight")
        var unitHeight = BasePrefUtils.readBoolPreferences(mContext, "sp_ai_height")
        setVisibility(unitWeight, settingTvLb, settingTvKg)
        setVisibility(unitHeight, settingTvFt, settingTvCm)
        rlProfile.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                startActivity(Intent(mContext, UserListActivity::class.java))
            }
        })
        settingTvLb.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                clickDealWith("sp_ai_weight", true, settingTvLb, settingTvKg)
            }
        })
        settingTvKg.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                clickDealWith("sp_ai_weight", false, settingTvLb, settingTvKg)
            }
        })
        settingTvFt.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                clickDealWith("sp_ai_height", true, settingTvFt, settingTvCm)
            }
        })
        settingTvCm.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                clickDealWith("sp_ai_height", false, settingTvFt, settingTvCm)
            }
        })
    }

    /**
     * textView1 is always the option stored as true. The preference is saved before the pair is
     * repainted.
     */
    private fun clickDealWith(spKey:String, isType: Boolean, textView1: TextView, textView2: TextView) {
        BasePrefUtils.savePreferences(mContext, spKey, isType)
        setVisibility(isType, textView1, textView2)
    }

    /**
     * Despite its name, this changes no visibility; it only moves the highlight. The chosen view
     * gets white text and unit_select_shape. The other gets black text, and background resource 0
     * clears its background.
     */
    private fun setVisibility(isType: Boolean, textView1: TextView, textView2: TextView) {
        if (isType) {
            textView1.setTextColor(Color.WHITE)
            textView1.setBackgroundResource(R.drawable.unit_select_shape)
            textView2.setTextColor(Color.BLACK)
            textView2.setBackgroundResource(0)
        } else {
            textView1.setTextColor(Color.BLACK)
            textView1.setBackgroundResource(0)
            textView2.setBackgroundResource(R.drawable.unit_select_shape)
            textView2.setTextColor(Color.WHITE)
        }
    }

    /**
     * Returns until onCreateView has set root, so ClientHandle and refreshAccInfo can call it at
     * any time.
     */
    fun refreshView() {
        if (!this::root.isInitialized) {
            return
        }
        // The switches are looked up again from root on each call, then set from the shared
        // values.
        mHeartBeatButton = root.findViewById(R.id.btn_switch_btn)
        mHeartBeatButton.isChecked = Constant.switcherState

        mX3MeasuringButton = root.findViewById(R.id.btn_x3_measuring_switch_btn)
        mX3MeasuringButton.isChecked = Bp2wConstant.avgMeasureMode.toInt() != 0

        val itemArray = mContext.resources.getStringArray(R.array.bpw_interval_values)
        // A mode from 1 to the array size shows itemArray[mode - 1]. With 4 entries, mode 2 shows
        // itemArray[1]. A larger mode leaves the label as it was. A mode of 0 or below makes it
        // INVISIBLE, which keeps its layout space.
        if (Bp2wConstant.avgMeasureMode > 0) {
            if (Bp2wConstant.avgMeasureMode <= itemArray.size) {
                mTvX3MeasureInterval.visibility = View.VISIBLE
                mTvX3MeasureInterval.text = itemArray[Bp2wConstant.avgMeasureMode - 1]
            }
        } else {
            mTvX3MeasureInterval.visibility = View.INVISIBLE
        }

        val userIcon = root.findViewById<ImageView>(R.id.iv_bpw_user_ic)
        val userName = root.findViewById<TextView>(R.id.tv_bpw_user_name)
        val email = root.findViewById<TextView>(R.id.tv_bpw_email)

        val deviceName = root.findViewById<TextView>(R.id.tv_device_name)

        val signIn = root.findViewById<TextView>(R.id.tv_bpw_sign_in)
        val more = root.findViewById<ImageView>(R.id.iv_btn_bpw_device_more)

        // With no stored user id, the signed-out layout is shown. This branch does not call
        // updateDeviceBindState.
        val mainUserId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        if (mainUserId.isEmpty()) {
            userIcon.setImageResource(R.drawable.user_unsigned_default)
            signIn.visibility = View.VISIBLE

            userName.visibility = View.GONE
            email.visibility = View.GONE
            deviceName.visibility = View.GONE
            more.visibility = View.GONE

            // Bind state 2 picks the delete-device popup layout and falls into the branch of
            // updateDeviceBindState that hides the device name.
            Bp2wConstant.isDeviceBind = 2
            disconnect()
        } else {
            // A null or empty icon path shows the default drawable. Otherwise Glide loads the path
            // with a circle crop, tied to this fragment's lifecycle.
            var userIconPath = UserRealmDao.queryMainUserIcon(BaseUtils.getUserId())
            if (userIconPath == null || userIconPath.isEmpty()) {
                userIcon.setImageResource(R.drawable.user_default)
            } else {
                Glide.with(this).load(userIconPath)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userIcon)
            }
            signIn.visibility = View.GONE

            userName.visibility = View.VISIBLE
            email.visibility = View.VISIBLE
            deviceName.visibility = View.VISIBLE
            more.visibility = View.VISIBLE
            val new_user_name = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_name")
            // When isNormalModel is false, the name comes from the Realm user record. When it is
            // true, the name comes from the stored preference.
            userName.text = if (!BaseUtils.isNormalModel()) {
                UserRealmDao.queryMainUserName(mContext, BaseUtils.getUserId())
            } else {
                new_user_name
            }

            email.text = SharedPrefHelper.newInstance(mContext).readStringValue("email")
            // This deviceName hides the TextView val of the same name. For names starting with
            // BP2W, replace swaps every BP2W in the name for the localised string. Other names
            // leave the label unchanged.
            val deviceName = GlobalData.device?.name ?: ""
            if (deviceName.startsWith("BP2W")) {
                root.findViewById<TextView>(R.id.tv_device_name)
                        .text = deviceName.replace("BP2W", getString(R.string.bpw_device_bp2Wifi))
            }
            updateDeviceBindState()
        }
    }

    /**
     * Returns while a popup is already showing. Otherwise it builds a new popup, with the layout
     * chosen by Bp2wConstant.isDeviceBind: 0, 1, or anything else.
     */
    private fun showDeviceManageDialog() {
        if (this::devicePopupWindow.isInitialized && devicePopupWindow.isShowing) {
            return
        }

        devicePopupWindow = PopupWindow(activity)
        devicePopupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat
                .getColor(mContext, android.R.color.transparent)))
        val layoutId = when (Bp2wConstant.isDeviceBind) {
            0 -> {
                R.layout.bpw_popup_device_bind
            }
            1 -> {
                R.layout.bpw_popup_device_unbind
            }
            else -> {
                R.layout.bpw_popup_device_del
            }
        }

        val view = View.inflate(mContext, layoutId, null)
        // Each layout may lack some of these ids, and findViewById then returns null. The ?. calls
        // below attach listeners only to the entries that exist.
        val bindDevice = view.findViewById<TextView>(R.id.tv_bpw_bind_device)
        val unbindDevice = view.findViewById<TextView>(R.id.tv_bpw_unbind_device)
        val delDevice = view.findViewById<TextView>(R.id.tv_bpw_del_device)

        bindDevice?.setOnClickListener {
            devicePopupWindow.dismiss()
            // The bind dialog state is reset to 0 before the rebind event is posted.
            currentBpwBindState = 0
            bindBpwDevice()
        }
        unbindDevice?.setOnClickListener {
            devicePopupWindow.dismiss()
            // Unbind and delete both go through a confirm dialog. The action runs only from the
            // confirm button.
            showBpwMsgDialog(R.string.bpw_dialog_title_unbind,
                    R.string.bpw_dialog_msg_unbind) { unbindDevice() }
        }
        delDevice?.setOnClickListener {
            devicePopupWindow.dismiss()
            showBpwMsgDialog(R.string.bpw_setting_menu_del_device,
                    R.string.bpw_dialog_msg_del_device) { delDevice() }
        }

        devicePopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        devicePopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        devicePopupWindow.isOutsideTouchable = true
        devicePopupWindow.contentView = view
        // Anchored below the more button, aligned to its end. The transparent background together
        // with isOutsideTouchable lets a touch outside close the popup.
        devicePopupWindow.showAsDropDown(ivBtnDeviceMore, 0, 0, Gravity.END)
    }

    private fun showBpwIntervalDialog(listener: (Int) -> Unit) {
        if (Bp2wConstant.avgMeasureMode > 0) {
            bpwIntervalDialog = DialogHelper.newInstance(mContext, R.layout.bpw_dialog_set_interval)
            bpwIntervalDialog?.let {
                it.setStyle(R.style.BpBottomDialogTheme)
                        .setDialogCancelable(true)
                        .setGravity(Gravity.CENTER)

                val pickerInterval = it.getView(R.id.picker_interval_value) as WheelPicker
                pickerInterval.selectedItemPosition = Bp2wConstant.avgMeasureMode - 1
                pickerInterval.setOnItemSelectedListener { picker, data, position ->
                    bpwIntervalDialog!!.dismiss()
                    listener.invoke(position)
                }
                it.show(parentFragmentManager, "bpwIntervalDialog")
            }
        } else {
            listener.invoke(-1)
        }
    }

    /**
     * The dialog cannot be cancelled from outside. Cancel only dismisses it. Confirm dismisses it
     * first and then runs the listener.
     */
    private fun showBpwMsgDialog(@StringRes resTitle: Int, @StringRes resMsg: Int, listener: () -> Unit) {
        bpwMsgDialog = DialogHelper.newInstance(mContext, R.layout.bpw_dialog_msg)
        bpwMsgDialog?.let {
            it.setStyle(R.style.BpBottomDialogTheme)
                    .setDialogCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.tv_dialog_title, resTitle)
                    .setText(R.id.tv_dialog_msg, resMsg)
                    .setText(R.id.tv_dialog_msg_btn_cancel, R.string.bpw_action_cancel)
                    .setText(R.id.tv_dialog_msg_btn_confirm, R.string.bpw_action_continue)
                    .addListener(R.id.tv_dialog_msg_btn_cancel) {
                        bpwMsgDialog!!.dismiss()
                    }
                    .addListener(R.id.tv_dialog_msg_btn_confirm) {
                        bpwMsgDialog!!.dismiss()
                        listener.invoke()
                    }
            it.show(parentFragmentManager, "bpwMsgDialog")
        }
    }

    //wifi config
    private inner class WifiConfigClickListener : DebouncedOnClickListener(500) {
        /**
         * With no server id stored, the setup screen is opened for a result with
         * REQ_LOGIN_BP2_WIFI. Otherwise it is simply started.
         */
        override fun onDebouncedClick(v: View?) {
            val bpwServerId = BasePrefUtils.readStrPreferences(mContext, Bp2wConstant.PREF_BP_SERVER_ID)
            if (bpwServerId.isEmpty()) {
                startActivityForResult(Intent(mContext, BpWifiSetActivity::class.java),
                        REQ_LOGIN_BP2_WIFI)
            } else {
                startActivity(Intent(mContext, BpWifiSetActivity::class.java))
            }
        }
    }

    /**
     * Returns until both containers exist, because message 1 can arrive before the view is built.
     * When connected, the heartbeat row is shown only for device names starting with BP2W. A null
     * name leaves that row as it was.
     */
    fun onConnectionStateChanged() {
        if (!this::mConnectedContainer.isInitialized
                || !this::mDataSourceContainer.isInitialized) {
            return
        }
        if (BleData.isConnected) {
            mConnectedContainer.visibility = View.VISIBLE
            mDataSourceContainer.visibility = View.GONE
            val deviceName = GlobalData.device?.name
            if (deviceName != null && this::mHeartBeatSettingsContainer.isInitialized) {
                if (deviceName.startsWith("BP2W")) {
                    mHeartBeatSettingsContainer.visibility = View.VISIBLE
                } else {
                    mHeartBeatSettingsContainer.visibility = View.GONE
                }
            }
        } else {
            mConnectedContainer.visibility = View.GONE
            mDataSourceContainer.visibility = View.VISIBLE
        }

        // This may override the visibility set above. For example, connected with bind state 1
        // still ends with the connected container hidden.
        updateDeviceBindState()

        val deviceModeCode: String = BasePrefUtils.readStrPreferences(mContext,
                "current_device_branch_code")
        // When the stored branch code is in BP_DEVICE_RO_CODES, the four shop and help rows are
        // hidden. They are shown for any other code.
        if (Constant.BP_DEVICE_RO_CODES.contains(deviceModeCode)) {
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
     * A signed-in account goes straight to the share-code screen. Otherwise the delegate shows its
     * add dialog.
     */
    private fun toAddOtherRemoteView() {
        if (CommonDelegate.getInstance().remoteLinkerDelegate.isLoginInAccount) {
            CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(activity)
        } else {
            CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog()
        }
    }

    /**
     * Sends the whole Bp2wConfig under command 104, filling the other two fields from the shared
     * holders. The service replies as message 104 to ClientHandle. When unbound, nothing is sent,
     * though the caller has already changed the shared mode.
     */
    internal fun toSetX3IntervalConfig(avgMeasureMode: Byte) {
        if (isBind) {
            val config = Bp2wConfig()
            config.avgMeasureMode = avgMeasureMode
            config.bpTestTargetPressure = Bp2wConstant.bpTestTargetPressure
            config.switcherState = Constant.switcherState
            BleMsgUtils.sendMsg(mClient, mService!!, 104, config)
        }
    }

    /**
     * Same as toSetX3IntervalConfig, except the switch state comes from the argument and the mode
     * from the shared holder.
     */
    private fun toSetConfig(switchState: Boolean) {
        if (isBind) {
            val config = Bp2wConfig()
            config.avgMeasureMode = Bp2wConstant.avgMeasureMode
            config.bpTestTargetPressure = Bp2wConstant.bpTestTargetPressure
            config.switcherState = switchState
            BleMsgUtils.sendMsg(mClient, mService!!, 104, config)
        }
    }

    private fun toFactoryReset() {
        if (isBind) {
            BleMsgUtils.sendMsg(mClient, mService!!, 10)
        }
    }

    /**
     * Opens the device-type screen by action string and passes the current GlobalData.deviceName
     * as productTypeName.
     */
    private fun toSelectDevice() {
        val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
                .putExtra("productTypeName", GlobalData.deviceName)
        startActivity(intent)

    }

    private fun toVisitProducts() {
        // ACTION_VIEW with the BROWSABLE category hands the page to any app that can browse.
        // buyAccessories and toVisitWellue below do the same with other pages.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse("https://shop.example/pages/app-landing-page-for-new-arrivals")
        startActivity(intent)
    }

    private fun toVisitWellue() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse("https://shop.example/")
        startActivity(intent)
    }

    private fun buyAccessories() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse("https://shop.example/pages/accessories-for-products")
        startActivity(intent)
    }

    private fun toHelpCenter() {
        // Opens the help screen by route path string through IntentTool.
        IntentTool.startActivityWithoutData(mContext, "/oxy/HelpCenterActivity")
    }

    private fun toAbout() {
        val intent = Intent(mContext, BpAboutActivity::class.java)
        // GlobalData.device may be null, and then the "name" extra is null.
        intent.putExtra("name", GlobalData.device?.name)
        startActivity(intent)
    }


    /**
     * This Messenger is passed as the reply target in every register and send. Replies therefore
     * reach ClientHandle on the main thread.
     */
    private val mClient = Messenger(ClientHandle())
    /**
     * Null until onServiceConnected. Only message 99 sets it back to null; onServiceDisconnected
     * leaves it as it is.
     */
    private var mService: Messenger? = null

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true
            // Registers the client right after connecting, so status messages start arriving.
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            isBind = false
            // Clears isBind before unregistering, which stops further config sends.
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and onCreateView, so mContext exists before any view or
        // preference access.
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        // The binding lasts from onStart to onStop, so each visible period has its own connection.
        bindService()
    }

    override fun onStop() {
        super.onStop()
        unbindService()
    }

    override fun onResume() {
        super.onResume()
        // Repaints from the shared state first. The server is asked for the bind state only when
        // the device serial is known.
        onConnectionStateChanged()
        refreshView()
        val sn = GlobalData.device?.sn ?: ""
        if (sn.isNotEmpty()) {
            getDeviceBindState()
        }
    }

    /**
     * Unlike onResume, this asks the server even when the device serial is empty.
     */
    fun refreshAccInfo() {
        refreshView()
        getDeviceBindState()
    }

    /**
     * Bind state 0 with a live connection selects and shows the name and shows the Wi-Fi and
     * connected rows. State 0 while disconnected, or state 1, shows the name unselected and hides
     * both rows. Any other state hides all three. The fields are not checked here, so callers must
     * run after iniView.
     */
    private fun updateDeviceBindState() {
        when (Bp2wConstant.isDeviceBind) {
            0 -> {
                if (BleData.isConnected) {
                    tvDeviceName.isSelected = true
                    tvDeviceName.visibility = View.VISIBLE
                    wifiConfigContainer.visibility = View.VISIBLE
                    mConnectedContainer.visibility = View.VISIBLE
                } else {
                    tvDeviceName.isSelected = false
                    tvDeviceName.visibility = View.VISIBLE
                    wifiConfigContainer.visibility = View.GONE
                    mConnectedContainer.visibility = View.GONE
                }
            }
            1 -> {
                tvDeviceName.isSelected = false
                tvDeviceName.visibility = View.VISIBLE
                wifiConfigContainer.visibility = View.GONE
                mConnectedContainer.visibility = View.GONE
            }
            else -> {
                tvDeviceName.visibility = View.GONE
                wifiConfigContainer.visibility = View.GONE
                mConnectedContainer.visibility = View.GONE
            }
        }

    }


    /**
     * While a bind dialog is already showing, its text is updated in place and no second dialog is
     * created. The animation starts only when a new dialog is built, and the state view's
     * background must be an AnimationDrawable for the cast.
     */
    private fun showBpwBindDialog() {
        if (bpWifiBindDialog != null && bpWifiBindDialog!!.isShowing) {
            bpWifiBindDialog?.let {
                val iv = it.getView(R.id.iv_bpw_state) as ImageView
                val tv = it.getView(R.id.tv_bpw_state) as TextView

                if (currentBpwBindState == 0) {
                    iv.visibility = View.VISIBLE
                    tv.setText(R.string.tv_bpw_state_binding)
                } else if (currentBpwBindState == 1) {
                    iv.visibility = View.GONE
                    tv.setText(R.string.tv_bpw_state_bind_finished)
                    // The delayed dismiss uses the field, so it dismisses whatever dialog the
                    // field holds 2000 ms later.
                    mHandler.postDelayed({
                        bpWifiBindDialog!!.dismiss()
                    }, 2000)
                }
            }
            return
        }

        bpWifiBindDialog = DialogHelper.newInstance(mContext, R.layout.bpw_dialog_bind)
        bpWifiBindDialog?.let {
            it.setStyle(R.style.BpBottomDialogTheme)
                    .setDialogCancelable(true)
                    .setGravity(Gravity.CENTER)
            val iv = it.getView(R.id.iv_bpw_state) as ImageView
            val tv = it.getView(R.id.tv_bpw_state) as TextView

            if (currentBpwBindState == 0) {
                iv.visibility = View.VISIBLE
                tv.setText(R.string.tv_bpw_state_binding)
            } else if (currentBpwBindState == 1) {
                iv.visibility = View.GONE
                tv.setText(R.string.tv_bpw_state_bind_finished)
                mHandler.postDelayed({
                    bpWifiBindDialog!!.dismiss()
                }, 2000)
            }

            val frpDrawable = iv.background
            (frpDrawable as AnimationDrawable).start()
            it.show(parentFragmentManager, "bpWifiBindDialog")
        }
    }

    private fun bindBpwDevice() {
        // Only posts the rebind event; a subscriber does the binding.
        EventBus.getDefault()
                .post(BpClickEvent(Constant.bp2wRebindDevice))
    }

    /**
     * With an empty token, a toast is shown and the server is not asked. A reply code of 0 stores
     * the returned state and, when disconnected, posts a reconnect event. Any other code shows an
     * error toast. The rows are repainted in every case.
     */
    private fun getDeviceBindState() {
        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn ?: ""
        val token = SharedPrefHelper.newInstance(mContext).readStringValue("new_token")

        if (token.isEmpty()) {
            com.evvelor.bp.utils.ToastUtils.show(mContext, R.string.bpw_msg_accout_out)
            return
        }
        HttpUtils.getDeviceBindState(mContext, userId, deviceSn, token) { code, bindState ->
            if (code == 0) {
                Bp2wConstant.isDeviceBind = bindState
                if (!BleData.isConnected) {
                    EventBus.getDefault().post(BpClickEvent(Constant.bp2wReconnectEvent))
                }
            } else {
                com.evvelor.bp.utils.ToastUtils.show(mContext, R.string.bpw_msg_bind_state_eror)
            }

            updateDeviceBindState()
        }
    }

    /**
     * Proceeds only with a token and bind state 0; otherwise it shows a toast and stops. On code
     * 200, it sets state 1, drops the name from boundDeviceNameList and clears both BleData flags.
     */
    internal fun unbindDevice() {
        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn ?: ""
        val token = SharedPrefHelper.newInstance(mContext).readStringValue("new_token")

        if (token.isEmpty()) {
            com.evvelor.bp.utils.ToastUtils.show(mContext, R.string.bpw_msg_accout_out)
            return
        }

        if (Bp2wConstant.isDeviceBind != 0) {
            com.evvelor.bp.utils.ToastUtils.show(mContext, R.string.bpw_msg_device_unbind)
            return
        }

        HttpUtils.unbindDevice(mContext, userId, deviceSn, token) { code, bindState ->
            if (code == 200) {
                Bp2wConstant.isDeviceBind = 1
                val deviceName = GlobalData.device?.name ?: ""
                if (BpwConstant.boundDeviceNameList.contains(deviceName)) {
                    BpwConstant.boundDeviceNameList.remove(deviceName)
                }
                BleData.isConnected = false
                BleData.isConnecting = false

                EventBus.getDefault().post(BpClickEvent(Constant.bp2wUpdateBtState))

                // isConnecting was cleared just above, so the guard in disconnect lets this call
                // through.
                disconnect()
            } else {
                com.evvelor.bp.utils.ToastUtils.show(mContext, R.string.bpw_msg_unbind_device_eror)
            }

            updateDeviceBindState()
        }
    }


    /**
     * Unlike unbindDevice, there is no bind-state precheck. On code 200, it sets state 2, runs the
     * same cleanup as unbind, and then deletes the device's stored records.
     */
    internal fun delDevice() {
        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn ?: ""
        val token = SharedPrefHelper.newInstance(mContext).readStringValue("new_token")

        if (token.isEmpty()) {
            com.evvelor.bp.utils.ToastUtils.show(mContext, R.string.bpw_msg_accout_out)
            return
        }

        HttpUtils.delDevice(mContext, userId, deviceSn, token) { code, bindState ->
            if (code == 200) {
                Bp2wConstant.isDeviceBind = 2
                val deviceName = GlobalData.device?.name ?: ""
                if (BpwConstant.boundDeviceNameList.contains(deviceName)) {
                    BpwConstant.boundDeviceNameList.remove(deviceName)
                }
                BleData.isConnected = false
                BleData.isConnecting = false

                EventBus.getDefault().post(BpClickEvent(Constant.bp2wUpdateBtState))

                disconnect()
                delDeviceData()
            } else {
                com.evvelor.bp.utils.ToastUtils.show(mContext, R.string.bpw_msg_del_device_eror)
            }

            updateDeviceBindState()
        }
    }

    /**
     * Returns while a connect or disconnect is in progress. After the send, this method leaves
     * isConnecting set.
     */
    private fun disconnect() {
        if (BleData.isConnecting) {
            return
        }

        BleData.isConnecting = true
        GlobalScope.launch(Dispatchers.Main) {
            // The flag is set at once, so a second call during the 500 ms pause before command 2
            // is turned away by the guard above.
            delay(500)
            val service = mService
            if (service == null) { // not bound yet, or the screen stopped meanwhile (99 dropped it): no service to tell
                BleData.isConnecting = false
                return@launch
            }
            BleMsgUtils.sendMsg(mClient, service, 2)
        }
    }

    /**
     * User id and serial are read once and captured, so the async transactions delete with the
     * values from the time of the call. The sort does not change which rows are removed.
     */
    private fun delDeviceData() {
        val userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn ?: ""

        BpApplication.bpRealm.executeTransactionAsync { realm ->
            realm.where(BpwBpResult::class.java)
                    .equalTo("deviceSn", deviceSn)
                    .and()
                    .equalTo("userId", userId)
                    .and()
                    .sort("time", Sort.DESCENDING)
                    .findAll()
                    .deleteAllFromRealm()
        }

        BpApplication.bpRealm.executeTransactionAsync { realm ->
            realm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", deviceSn)
                    .and()
                    .equalTo("userId", userId)
                    .and()
                    .sort("time", Sort.DESCENDING)
                    .findAll()
                    .deleteAllFromRealm()
        }

        val deviceName = GlobalData.device?.name ?: ""
        // BeFile rows match on device name alone, so this step is skipped when the name is empty.
        if (deviceName.isNotEmpty()) {
            BpApplication.bpRealm.executeTransactionAsync { realm ->
                realm.where(BeFile::class.java)
                        .equalTo("deviceName", deviceName)
                        .findAll()
                        .deleteAllFromRealm()
            }
        }
    }

    /**
     * Records that bindService was called, so unbindService releases the connection only once for
     * each bind.
     */
    private var isBindRequested = false

    private fun bindService() {
        val intent = Intent(mContext, KtBleService::class.java)
        isBindRequested = true
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }


    /**
     * Unregisters only when the service reported a connection and a messenger exists. Message 99
     * clears both. The binding itself is released whenever one was requested.
     */
    private fun unbindService() {
        if (isBind && mService != null) {
            BleMsgUtils.unregister(mClient, mService!!)
        }
        if (isBindRequested) {
            isBindRequested = false
            mContext.unbindService(connection)
        }
    }


    /**
     * Runs on the main looper. arg1 carries the result, and what selects the action.
     */
    @SuppressLint("HandlerLeak")
    inner class ClientHandle : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val body: ByteArray?
            val state = when (msg.arg1) {
                200 -> {
                    "Done"
                }
                300 -> {
                    "Timeout"
                }
                else -> {
                    "Error"
                }
            }
            BpLogs.d("settings msg: ${msg.what}  ${msg.arg1}")
            when (msg.what) {
                // arg1 200 marks the link connected and 203 marks it disconnected. Other values
                // change nothing.
                1 -> {
                    if (msg.arg1 == 200) {
                        BleData.isConnected = true
                        onConnectionStateChanged()
                    } else if (msg.arg1 == 203) {
                        BleData.isConnected = false
                        onConnectionStateChanged()
                    }
                }
                10 -> {
                    showToast("Factory Reset: $state")
                }
                104 -> {
                    // On success, the label follows the same rule as refreshView: a mode from 1 to
                    // the size shows its entry, a mode of 0 or below hides it, and a larger mode
                    // leaves it untouched. arg1 700 shows an error toast instead.
                    if (msg.arg1 == 200) {
                        BpLogs.d("Heartbeat reset: $state")
                        val itemArray = mContext.resources.getStringArray(R.array.bpw_interval_values)
                        if (Bp2wConstant.avgMeasureMode <= itemArray.size) {
                            if (Bp2wConstant.avgMeasureMode > 0) {
                                mTvX3MeasureInterval.visibility = View.VISIBLE
                                mTvX3MeasureInterval.text = itemArray[Bp2wConstant.avgMeasureMode - 1]
                            } else {
                                mTvX3MeasureInterval.visibility = View.INVISIBLE
                            }
                        }
                    } else if (msg.arg1 == 700) {
                        ToastUtils.show(mContext, R.string.bpw_x3_config_update_error)
                    }
                }
                103 -> {
                    // Parses the body with Config. Wi-Fi and server states both equal to 2 show
                    // the update text; anything else shows the set-up text. The isInitialized
                    // checks cover replies that arrive before the view exists.
                    body = msg.obj as ByteArray?
                    if (body != null) {
                        val config = Config(body)

                        if (config.wifi.state == 2.toByte() && config.server.state == 2.toByte()) {
                            if (this@BpwSettingsFragment::tvWifiConfig.isInitialized)
                                tvWifiConfig.setText(R.string.tv_wifi_config_update)
                        } else {
                            if (this@BpwSettingsFragment::tvWifiConfig.isInitialized)
                                tvWifiConfig.setText(R.string.tv_wifi_set_up)
                        }
                    }
                }

                105 -> {
                    body = msg.obj as ByteArray?
                    if (body != null) {
                        // Byte 24 is the heartbeat switch. A value of 1 turns it on; other values
                        // turn it off.
                        if (body.size > 24) {
                            if (body[24].toInt() == 1) {
                                Constant.switcherState = true
                                BpLogs.d("MSG_BP2W_GET_CONFIG -> Constant.switcherState == ${Constant.switcherState}")
                                if (this@BpwSettingsFragment::mHeartBeatButton.isInitialized)
                                    mHeartBeatButton.isChecked = Constant.switcherState
                            } else {
                                Constant.switcherState = false
                                if (this@BpwSettingsFragment::mHeartBeatButton.isInitialized)
                                    mHeartBeatButton.isChecked = Constant.switcherState
                            }
                        }
                        if (body.size > 25) {
                            //x3 mode
                            if (Bp2wConstant.avgMeasureMode != body[25]) {
                                Bp2wConstant.avgMeasureMode = body[25]
                                refreshView()
                            }
                        }
                    }
                }

                98 -> {
                    // Sets only the flag; mService stays as it was.
                    isBind = true
                }
                99 -> {
                    // Clearing both makes the pending step in disconnect send nothing and makes
                    // unbindService skip unregistering.
                    isBind = false
                    mService = null
                }
            }
        }
    }

    private fun showToast(msg: String) {
        // Short toast shown through mContext.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so all state comes from the shared holders and
         * preferences.
         */
        fun newInstance(): BpwSettingsFragment {
            return BpwSettingsFragment()
        }
    }
}

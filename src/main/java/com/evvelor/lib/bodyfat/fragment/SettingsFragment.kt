/*
 * Builds the settings screen, with initView wiring every row once the layout is inflated. The
 * weight (lb/kg) and height (ft/cm) toggles store CURRENT_BF_*_UNIT, 0 for lb or ft and 1 for kg
 * or cm. They set CHANGE_*_UNIT to 1 once the user picks one, and until then the locale picks the
 * default. Weight changes post ClickEvent CLICK_CMD_SWITCH_BODY_UNIT, and
 * DashboardFragment.measuring reads the same weight keys. Other rows launch activities by action,
 * route or web URL, or post user-management ClickEvents after counting users in an async Realm
 * transaction.
 */
package com.evvelor.lib.bodyfat.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.tools.IntentTool
import com.evvelor.baselib.utils.BaseCustomUtils
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.activity.AboutActivity
import com.evvelor.lib.bodyfat.event.ClickEvent
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class SettingsFragment : Fragment() {

    lateinit var tvBtnFt:TextView

    lateinit var tvBtnCm:TextView

    lateinit var root:View

    lateinit var tvBtnKg:TextView

    lateinit var tvBtnLb:TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.bf_fragment_settings, container, false)
        initView()
        return root
    }

    private fun initView(){
        root.findViewById<RelativeLayout>(R.id.rl_container_user_profile).setOnClickListener {
            intentUser()
        }

        root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).setOnClickListener {
            val intent = Intent()
            intent.action = "noBle.app"
            // Implicit intent with the custom action noBle.app. startActivity throws
            // ActivityNotFoundException when no activity handles it.
            startActivity(intent)
        }
        tvBtnLb = root.findViewById(R.id.tv_btn_lb)
        tvBtnKg = root.findViewById(R.id.tv_btn_kg)
        // Runs on every view creation while no choice is stored. A Chinese locale selects kg,
        // saves 1 and posts the switch event each time, while other locales select lb without
        // saving anything.
        if (BasePrefUtils.readIntPreferences(context, "CHANGE_WEIGHT_UNIT") == 0) {
            //没有变过单位
            if (Locale.getDefault().language == Locale.CHINESE.language) {
                tvBtnLb.isSelected = false
                tvBtnKg.isSelected = true
                BasePrefUtils.savePreferences(
                    context,
                    "CURRENT_BF_WEIGHT_UNIT",
                    1
                )
                EventBus.getDefault().post(ClickEvent(ClickEvent.CLICK_CMD_SWITCH_BODY_UNIT))

            } else {
                tvBtnLb.isSelected = true
                tvBtnKg.isSelected = false
            }

        } else {
            // After a choice, 0 selects lb and any other value selects kg. The click handlers
            // below write only 0 or 1.
            if (BasePrefUtils.readIntPreferences(
                    context,
                    "CURRENT_BF_WEIGHT_UNIT"
                ) == 0
            ) {
                tvBtnLb.isSelected = true
                tvBtnKg.isSelected = false
            } else {
                tvBtnLb.isSelected = false
                tvBtnKg.isSelected = true
            }
        }
        tvBtnLb.setOnClickListener {
            tvBtnLb.isSelected = true
            tvBtnKg.isSelected = false
            // Writes both keys, lb as the current unit plus the change flag, so the locale default
            // no longer applies on later visits or in DashboardFragment.measuring.
            BasePrefUtils.savePreferences(
                context,
                "CURRENT_BF_WEIGHT_UNIT",
                0
            )
            BasePrefUtils.savePreferences(
                context,
                "CHANGE_WEIGHT_UNIT",
                1
            )

            // Tells subscribers the weight unit changed, and the kg button below does the same
            // after storing 1.
            EventBus.getDefault().post(ClickEvent(ClickEvent.CLICK_CMD_SWITCH_BODY_UNIT))
        }

        tvBtnKg.setOnClickListener {
            tvBtnLb.isSelected = false
            tvBtnKg.isSelected = true
            BasePrefUtils.savePreferences(
                context,
                "CURRENT_BF_WEIGHT_UNIT",
                1
            )
            BasePrefUtils.savePreferences(
                context,
                "CHANGE_WEIGHT_UNIT",
                1
            )
            EventBus.getDefault().post(ClickEvent(ClickEvent.CLICK_CMD_SWITCH_BODY_UNIT))
        }
        tvBtnFt = root.findViewById(R.id.tv_btn_ft)
        tvBtnCm = root.findViewById(R.id.tv_btn_cm)
        // Height uses the same scheme with its own keys, and its Chinese-locale default also posts
        // CLICK_CMD_SWITCH_BODY_UNIT.
        if (BasePrefUtils.readIntPreferences(context, "CHANGE_HEIGHT_UNIT") == 0) {
            //没有变过单位
            if (Locale.getDefault().language == Locale.CHINESE.language) {
                tvBtnFt.isSelected = false
                tvBtnCm.isSelected = true
                BasePrefUtils.savePreferences(
                    context,
                    "CURRENT_BF_HEIGHT_UNIT",
                    1
                )
                EventBus.getDefault().post(ClickEvent(ClickEvent.CLICK_CMD_SWITCH_BODY_UNIT))
            } else {
                tvBtnFt.isSelected = true
                tvBtnCm.isSelected = false
            }

        } else {
            if (BasePrefUtils.readIntPreferences(
                    context,
                    "CURRENT_BF_HEIGHT_UNIT"
                ) == 0
            ) {
                tvBtnFt.isSelected = true
                tvBtnCm.isSelected = false
            } else {
                tvBtnFt.isSelected = false
                tvBtnCm.isSelected = true
            }
        }
        // Height clicks store 0 for ft along with the change flag, but unlike the weight buttons
        // they post no event.
        tvBtnFt.setOnClickListener {
            tvBtnFt.isSelected = true
            tvBtnCm.isSelected = false
            BasePrefUtils.savePreferences(
                context,
                "CHANGE_HEIGHT_UNIT",
                1
            )
            BasePrefUtils.savePreferences(
                context,
                "CURRENT_BF_HEIGHT_UNIT",
                0
            )

        }

        tvBtnCm.setOnClickListener {
            tvBtnFt.isSelected = false
            tvBtnCm.isSelected = true
            BasePrefUtils.savePreferences(
                context,
                "CHANGE_HEIGHT_UNIT",
                1
            )
            BasePrefUtils.savePreferences(
                context,
                "CURRENT_BF_HEIGHT_UNIT",
                1
            )


        }

        root.findViewById<RelativeLayout>(R.id.rl_container_data_source).setOnClickListener {
            // Launches by a custom action string, passing the product type name and the BFTheme
            // style resource id as extras.
            val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
            intent.putExtra("productTypeName", "Body Fat")
            intent.putExtra("modelTheme", R.style.BFTheme)
            startActivity(intent)
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_new_products).setOnClickListener {
            // Opened in a browser through startUrl.
            val url = "https://store.example/pages/new-arrivals"
            startUrl(url)
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_visit_wellue).setOnClickListener {
            val url = "https://store.example/"
            startUrl(url)
        }

        root.findViewById<RelativeLayout>(R.id.rl_buy_accessories).setOnClickListener {
            val url = "https://store.example/pages/accessories"
            startUrl(url)
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_help_center).setOnClickListener {
            toHelpCenter()
        }

        root.findViewById<RelativeLayout>(R.id.rl_container_about_app).setOnClickListener {
            toAbout()
        }

        root.findViewById<RelativeLayout>(R.id.rl_add_other_remote_view_bf).setOnClickListener {
            toAddOtherRemoteView()
        }

        // Both rows get an explicit visibility: hidden when isCurrentLookeDevice(activity) is true
        // and shown otherwise.
        if (BaseCustomUtils.isCurrentLookeDevice(activity)){
            root.findViewById<RelativeLayout>(R.id.rl_add_other_remote_view_bf).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.GONE
        }else{
            root.findViewById<RelativeLayout>(R.id.rl_add_other_remote_view_bf).visibility = View.VISIBLE
            root.findViewById<RelativeLayout>(R.id.rl_add_no_blue).visibility = View.VISIBLE
        }
    }

    private fun toAddOtherRemoteView() {
        // When signed in, this opens the accept-share-code screen for this activity. Otherwise the
        // delegate shows its add-other-remote-view dialog.
        if (CommonDelegate.getInstance().remoteLinkerDelegate.isLoginInAccount){
            CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(activity)
        }else{
            CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog()
        }
    }

    private fun intentUser() {
        // Counts users whose status is not 1, which is a wider filter than DashboardFragment's
        // status 0 whenever other status values exist. The async transaction fills the list with
        // detached copies.
        var userList: MutableList<BFUser> = mutableListOf<BFUser>()
        BFApplication.bodyFatRealm.executeTransactionAsync({ realm ->
            val allUserList: List<BFUser> = realm.copyFromRealm(
                realm.where(BFUser::class.java).notEqualTo("status", 1.toByte()).findAll()
            )
            userList = allUserList.toMutableList()
        }, {
            // Example: users exist but currentUserId is -1, so the add-user command is posted.
            // Users plus a selected id post CLICK_CMD_USER_MANAGE instead.
            if (userList.size == 0 || BFUser.currentUserId == -1L) {
                intent2AddUser()
            } else {
                intent2UserEdit()

            }
        }, { e -> e.printStackTrace() })
    }
    
    private fun intent2AddUser(){
        // Same command byte (5) that DashboardFragment posts for the no-user case.
        EventBus.getDefault().post(ClickEvent(ClickEvent.CLICK_CMD_USER_NOT_EXIST))
    }
    
    
    private fun intent2UserEdit(){
        EventBus.getDefault().post(ClickEvent(ClickEvent.CLICK_CMD_USER_MANAGE))
    }

    /**
     * ACTION_VIEW with the BROWSABLE category opens the URL in a browser-capable app, and
     * startActivity throws if none is installed.
     */
    private fun startUrl(url:String){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun toHelpCenter(){
        // Opens the /oxy/HelpCenterActivity route through IntentTool with the BFTheme style.
        IntentTool.startActivityWithStyle(context,"/oxy/HelpCenterActivity",R.style.BFTheme)
    }

    /**
     * 跳转到关于页面
     */
    private fun toAbout() {
        // Does nothing while detached, when activity is null.
        if (activity != null) {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
}

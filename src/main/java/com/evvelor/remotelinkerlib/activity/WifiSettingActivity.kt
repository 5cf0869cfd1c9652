/*
 * Collects the Wi-Fi name and password and passes them on before the linker reminder step. When
 * the screen loads, it asks for location and storage permissions. If they are granted and Wi-Fi is
 * both connected and enabled, it fills the name from the current connection. A text watcher on the
 * name field enables Next only for a non-blank name and shows a 5G warning with a learn-more link.
 * Next saves both values through CacheObject and opens the reminder screen, but does not finish
 * this one. The screen closes when a FINISH_PROGRESS_TIP_ACTIVITY event arrives on the event bus.
 */
package com.evvelor.remotelinkerlib.activity

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.evvelor.r1adapterlib.EventAction
import com.evvelor.r1adapterlib.EventActionBus
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.utils.CommonUtils
import com.evvelor.remotelinkerlib.utils.isViewVisiable
import com.evvelor.remotelinkerlib.view.LearnMoreDialog
import kotlinx.android.synthetic.main.remotelinker_wifi_setting.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiSettingActivity : BaseRemoteLinkerActivity<ViewDataBinding>() {

    /**
     * Starts true, so the first tap on the eye toggle switches the field to the masked password
     * type and the hidden icon.
     */
    private var isPwdVisiable = true

    companion object {
        fun actionStartWifiSettingActivity(context: Context, isReset: Boolean) {
            val intent = Intent(context, WifiSettingActivity::class.java)
            intent.putExtra(CommonUtils.TEXT_IS_RESET, isReset)
            context.startActivity(intent)
        }
    }


    /**
     * Returning true subscribes this screen to the event bus, so onEventBus can receive the finish
     * event.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.remotelinker_wifi_setting
    }

    override fun initView() {
        // Stays disabled until the SSID watcher sees a non-blank name; the watcher also runs when
        // initData fills the field with setText.
        tv_next.setCanClickable(false)
        tv_not_support_5g_wifi_tip.visibility = View.INVISIBLE
        tv_learn_more.visibility = View.INVISIBLE
        tv_learn_more.isClickable = false
        val text: String = resources.getString(R.string.learn_more)
        val spannableString = SpannableString(text)
        val underlineSpan = UnderlineSpan()
        // The span covers index 0 to the full length, underlining the whole learn-more label.
        spannableString.setSpan(underlineSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_learn_more.text = spannableString
    }

    override fun initListener() {

        tv_learn_more.setOnClickListener {
            LearnMoreDialog().show()
        }

        rl_pwd_visiable.setOnClickListener {
            isPwdVisiable = !isPwdVisiable
            if (isPwdVisiable) {
                et_wifi_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                view_pwd_visiable.setBackgroundResource(R.drawable.pwd_visible_icon)
            } else {
                et_wifi_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                view_pwd_visiable.setBackgroundResource(R.drawable.pwd_invisible_icon)
            }
        }

        tv_next.setOnClickListener {
            val wifiSSID = et_wifi_ssid.text.toString().trim()
            // The password is trimmed too, so leading or trailing spaces in it are dropped before
            // saving.
            val wifiPwd = et_wifi_pwd.text.toString().trim()

            // Both values are saved before the next screen is launched.
            CacheObject.saveWifiSSID(wifiSSID)
            CacheObject.saveWifiPwd(wifiPwd)

            // The reset flag is read from this screen's own intent, defaulting to false; this
            // activity is left on the back stack.
            LinkerStartRemindActivity.actionStartLinkerRemindActivity(this, intent.getBooleanExtra(CommonUtils.TEXT_IS_RESET, false))
        }

        et_wifi_ssid.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                val wifiSSID = et_wifi_ssid.text.toString().trim()

                // The check runs after trim, so a name of only spaces counts as empty and keeps
                // Next disabled.
                if (StringUtils.isEmpty(wifiSSID)) {
                    tv_next.setCanClickable(false)
                } else {
                    tv_next.setCanClickable(true)
                }

                // Show the 5G warning when the SSID looks like a 5 GHz network
                val isContain5g = wifiSSID.contains("5g") || wifiSSID.contains("5G")

                tv_not_support_5g_wifi_tip.visibility = isContain5g.isViewVisiable(View.INVISIBLE)
                tv_learn_more.visibility = isContain5g.isViewVisiable(View.INVISIBLE)
                // The link can be tapped only while the warning shows. For example, "Home_5G" and
                // "home5g" both match, but "Home_2.4" does not.
                tv_learn_more.isClickable = isContain5g
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    override fun initData() {
        // Both permission groups are requested together; the SSID is read only in onGranted.
        PermissionUtils.permission("LOCATION", "STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        val wifiManager = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val isWifiConnected = NetworkUtils.isWifiConnected()
                        LogUtils.i("isWifiConnected->${isWifiConnected}")
                        // Despite its name, this holds the WifiManager itself, or null when Wi-Fi
                        // is disconnected or disabled; `and` evaluates both operands.
                        val wifiInfo =
                                if (isWifiConnected and wifiManager.isWifiEnabled) wifiManager
                                else
                                    null

                        // Android reports the SSID wrapped in double quotes, so they are stripped.
                        // A null at any step gives an empty string. setText fires the watcher,
                        // which updates Next and the 5G tip.
                        et_wifi_ssid.setText(wifiInfo?.connectionInfo?.ssid?.replace("\"", "")?.trim()
                                ?: "")
                    }

                    // On denial the field stays empty and the user must type the name.
                    override fun onDenied() {

                    }
                })
                .request()
    }

    /**
     * MAIN thread mode makes finish() run on the UI thread; every other action falls into the
     * empty else branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: EventActionBus) {
        when (event.action) {
            EventAction.FINISH_PROGRESS_TIP_ACTIVITY -> {
                finish()
            }
            else -> {
            }
        }
    }
}

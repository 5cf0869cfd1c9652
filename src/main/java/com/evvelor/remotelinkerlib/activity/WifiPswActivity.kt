/*
 * Collects the Wi-Fi password for the SSID passed in by actionStart, as part of adding or
 * resetting a device depending on the flag sent with it. On Next, the SSID and password are saved
 * to CacheObject and the flow moves to PressButTwiceActivity through actionStartByIsReset, with
 * the reset flag passed on. Next's clickable state and the field's enabled state are recomputed
 * whenever the text or the "no password" checkbox changes. An incoming
 * FINISH_PROGRESS_TIP_ACTIVITY event closes the screen.
 */
package com.evvelor.remotelinkerlib.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.r1adapterlib.EventAction
import com.evvelor.r1adapterlib.EventActionBus
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.databinding.WifiPswInputActivityBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 出现编辑框密码页（输入密码或选择密码）
 */
class WifiPswActivity : BaseRemoteLinkerActivity<WifiPswInputActivityBinding>() {

    companion object {
        /**
         * @param isReset true重置设备，false添加设备
         */
        fun actionStart(context: Context, ssid: String, isReset: Boolean) {
            val intent = Intent(context, WifiPswActivity::class.java)
            intent.putExtra("ssid", ssid)
            // The flag goes under the key "data", which is what isReset reads back; the two keys
            // must stay in sync.
            intent.putExtra("data", isReset)
            context.startActivity(intent)
        }
    }

    // 是否重置设备
    private val isReset: Boolean by lazy { intent.getBooleanExtra("data", false) }

    // ssid
    private val ssid: String by lazy { intent.getStringExtra("ssid") ?: "" }

    override fun getLayoutId() = R.layout.wifi_psw_input_activity

    override fun initData() {
        // A missing extra leaves ssid empty, so the prompt is formatted with an empty SSID.
        binding.tvEnterWifiPswTip.text = String.format(getString(com.evvelor.common.R.string.enter_the_wifi_password_for), ssid)
    }

    override fun initListener() {
        binding.tvNext.singleClick {
            val isNosPsw = binding.cbMyWifiHaveNotPsw.isChecked
            // Trimming means a spaces-only entry counts as empty, and the trimmed text is what
            // gets saved.
            val contentPwd = binding.etPsw.text.toString().trim()
            if (isNosPsw) {
                // The no-password path saves an empty password whatever the field holds.
                CacheObject.saveWifiSSID(ssid)
                CacheObject.saveWifiPwd("")
                // 下一步
                actionStartByIsReset(this, PressButTwiceActivity::class.java, isReset)
            } else {
                // An empty password without the checkbox still needs an explicit confirm before
                // the same save and navigation run.
                if (TextUtils.isEmpty(contentPwd)) {
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        this,
                        contentRes = com.evvelor.common.R.string.psw_is_blank,
                        cancelRes = com.evvelor.common.R.string.cancel,
                        confirmRes = com.evvelor.common.R.string.dia_continue,
                        confirmListener = {
                            CacheObject.saveWifiSSID(ssid)
                            CacheObject.saveWifiPwd(contentPwd)
                            // 下一步
                            actionStartByIsReset(this, PressButTwiceActivity::class.java, isReset)
                        }
                    )
                } else {
                    CacheObject.saveWifiSSID(ssid)
                    CacheObject.saveWifiPwd(contentPwd)
                    // 下一步
                    actionStartByIsReset(this, PressButTwiceActivity::class.java, isReset)
                }
            }
        }
        binding.etPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshNextButStatus()
            }
        })
        binding.rlChangePsw.singleClick {
            setPswDisplayMode(!isShowPsw)
        }
        binding.cbMyWifiHaveNotPsw.setOnCheckedChangeListener { _, _ ->
            refreshNextButStatus()
        }
    }

    private fun refreshNextButStatus() {
        val contentPwd = binding.etPsw.text.toString().trim()
        if (binding.cbMyWifiHaveNotPsw.isChecked) {
            // Clearing the text fires afterTextChanged, which calls this method again. On that
            // second pass the text is empty, so takeIf yields null and the calls stop.
            binding.etPsw.takeIf { !TextUtils.isEmpty(contentPwd) }?.setText("")
            binding.tvNext.setCanClickable(true)
            binding.etPsw.isEnabled = false
        } else {
            binding.etPsw.isEnabled = true
            // For example, "  " trims to empty, so Next is made not clickable.
            binding.tvNext.setCanClickable(!TextUtils.isEmpty(contentPwd))
        }
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    override fun initView() {
        // This starts in visible mode to match the initial isShowPsw value. The button state is
        // set before any text is entered.
        setPswDisplayMode(true)
        refreshNextButStatus()
    }

    /**
     * 显示密码状态，默认是显示密码状态
     */
    private var isShowPsw = true
    /**
     * This keeps isShowPsw in step with the inputType and icon, so the toggle on rlChangePsw
     * always flips from the current state.
     */
    private fun setPswDisplayMode(isShow: Boolean = true) {
        isShowPsw = isShow
        if (isShow) {
            // The visible-password variation shows the characters unmasked.
            binding.etPsw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.ivChangePsw.setImageResource(R.drawable.wifi_psw_eye_open)
        } else {
            // The password variation masks the typed characters.
            binding.etPsw.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.ivChangePsw.setImageResource(R.drawable.wifi_psw_eye_close)
        }
    }

    override fun isRegisterEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: EventActionBus) {
        when (event.action) {
            // Other actions on the bus are ignored here.
            EventAction.FINISH_PROGRESS_TIP_ACTIVITY -> {
                finish()
            }
        }
    }

}

/*
 * Collects the Wi-Fi network name and password for a remote linker setup and keeps the Next button
 * enabled only when the inputs are complete. Next either proceeds directly or, when
 * isSupportRMV200 is false and the name contains a 5, first shows MakeSureNot5GHzDialog.
 * Proceeding stores both values in CacheObject and starts PressButTwiceActivity with the isReset
 * flag. The text watchers and the checkbox all re-run the same validation. The screen closes
 * itself when a FINISH_PROGRESS_TIP_ACTIVITY event arrives on the main thread.
 */
package com.evvelor.remotelinkerlib.activity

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
import com.evvelor.remotelinkerlib.databinding.WifiSsidPswInputActivityBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.jumpToActivity
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean
import com.evvelor.remotelinkerlib.view.MakeSureNot5GHzDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiSSIDAndPswActivity : BaseRemoteLinkerActivity<WifiSsidPswInputActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.wifi_ssid_psw_input_activity
    }
    /**
     * Taken from the "data" extra, defaulting to false, and forwarded unchanged to every start of
     * PressButTwiceActivity.
     */
    val isReset by lazy {
        intent.getBooleanExtra("data",false)
    }
    /**
     * Tracks the current visibility so the eye toggle can flip it; initView forces it to visible.
     */
    private var isShowPsw = true
    /**
     * Swaps the input type between visible-password and masked-password and matches the eye icon
     * to that state.
     */
    private fun setPswDisplayMode(isShow: Boolean = true) {
        isShowPsw = isShow
        if (isShow) {
            binding.etWifiPwd.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.ivChangePsw.setImageResource(R.drawable.wifi_psw_eye_open)
        } else {
            binding.etWifiPwd.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.ivChangePsw.setImageResource(R.drawable.wifi_psw_eye_close)
        }
    }

    /**
     * Recomputes Next state from trimmed text. With the no-password box checked, only the SSID is
     * needed and the password field is cleared and disabled; otherwise both must be non-empty, so
     * "Home" plus "   " stays disabled.
     */
    private fun refreshNextButStatus() {
        val isCheckBoxChecked = binding.cbMyWifiHaveNotPsw.isChecked
        val ssidContent = binding.etWifiSsid.text.toString().trim()
        val pwdContent = binding.etWifiPwd.text.toString().trim()

        if (isCheckBoxChecked) {
            // Clearing fires the password watcher, which calls back here; the empty check stops
            // that second pass from clearing again.
            if (!TextUtils.isEmpty(pwdContent)) {
                binding.etWifiPwd.setText("")
            }
            binding.etWifiPwd.isEnabled = false
            binding.tvNext.setCanClickable(!TextUtils.isEmpty(ssidContent))
        } else {
            binding.etWifiPwd.isEnabled = true
            binding.tvNext.setCanClickable(!TextUtils.isEmpty(ssidContent) and !TextUtils.isEmpty(pwdContent))
        }
    }
    /**
     * Any trimmed name containing the character 5 returns true, for example "Lab5" or "Net5G"; an
     * empty name returns false.
     */
    private fun isSSIDEtContain5G(): Boolean {
        val ssidContent = binding.etWifiSsid.text.toString().trim()
        if (TextUtils.isEmpty(ssidContent)){
            return false
        }
        return ssidContent.contains("5") or ssidContent.contains("5G") or ssidContent.contains("5g")
    }

    /**
     * Saves the trimmed SSID and password to CacheObject, then starts PressButTwiceActivity. With
     * the box checked the saved password is empty because refreshNextButStatus has already cleared
     * it.
     */
    fun checkPsw(){
        val isCheckBoxChecked = binding.cbMyWifiHaveNotPsw.isChecked
        val ssidContent = binding.etWifiSsid.text.toString().trim()
        val pwdContent = binding.etWifiPwd.text.toString().trim()
        if (isCheckBoxChecked){
            CacheObject.saveWifiSSID(ssidContent)
            CacheObject.saveWifiPwd(pwdContent)
            actionStartByIsReset(this, PressButTwiceActivity::class.java,isReset)
        }else{
            if (TextUtils.isEmpty(pwdContent)){
                // An empty password without the box checked needs confirmation; the values are
                // saved and the next screen started only from the continue callback.
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    this,
                    content = com.evvelor.common.R.string.psw_is_blank,
                    ok = com.evvelor.common.R.string.dia_continue,
                    cancel = com.evvelor.common.R.string.cancel,
                    cb = {
                        CacheObject.saveWifiSSID(ssidContent)
                        CacheObject.saveWifiPwd(pwdContent)
                        actionStartByIsReset(this, PressButTwiceActivity::class.java,isReset)
                    }
                )
            }else{
                CacheObject.saveWifiSSID(ssidContent)
                CacheObject.saveWifiPwd(pwdContent)
                actionStartByIsReset(this, PressButTwiceActivity::class.java,isReset)
            }
        }
    }
    override fun initListener() {
        binding.cbMyWifiHaveNotPsw.setOnCheckedChangeListener { buttonView, isChecked ->
            refreshNextButStatus()
        }

        binding.tvNext.setOnClickListener {
            // When isSupportRMV200 is true, the 5 check is skipped entirely.
            if (isSupportRMV200){
                checkPsw()
            }else{
                if (isSSIDEtContain5G()){
                    // Continuing from the dialog runs the same checkPsw path, and the learn-more
                    // action opens KnowMore2p4GHzActivity without closing this screen.
                    MakeSureNot5GHzDialog(
                        this,
                        wifiName = binding.etWifiSsid.text.toString().trim(),
                        rightListener = {
                            checkPsw()
                        },
                        clickKnowMoreListener = {
                            jumpToActivity(
                                this,
                                KnowMore2p4GHzActivity::class.java
                            )
                        }
                    ).show()
                }else{
                    checkPsw()
                }

            }
        }
        // Each edit to either field re-runs validation so Next tracks the current text.
        binding.etWifiSsid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshNextButStatus()
            }
        })

        binding.etWifiPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshNextButStatus()
            }
        })

        // singleClick wraps the toggle so each accepted tap flips visibility once.
        binding.rlChangePsw.singleClick {
            setPswDisplayMode(!isShowPsw)
        }
    }

    override fun initView() {
        // The 2.4 GHz hint is shown only when isSupportRMV200 is false, the same case that
        // triggers the 5 check.
        binding.tv2d4G.setVisiableByBoolean(!isSupportRMV200)
        // Sets the initial Next state, which stays disabled while the SSID field is empty.
        refreshNextButStatus()
        setPswDisplayMode(true)
    }

    override fun initData() {
    }

    /**
     * Returning true registers this activity so onEventBus can receive events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: EventActionBus) {
        when (event.action) {
            // Every other action is ignored.
            EventAction.FINISH_PROGRESS_TIP_ACTIVITY -> {
                finish()
            }
            else -> {}
        }
    }
    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }
}

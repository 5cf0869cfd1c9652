/*
 * Shows the about screen: the device serial number and software version from stored preferences,
 * the app version, and tappable terms-of-use and privacy links. It also has rows that lead to
 * admin mode, the disclaimer and the license page. setContentData inflates the layout through data
 * binding, hands this activity to the binding as abount, then calls initData to fill the views.
 * Row taps come back through onClick, which opens the matching screen or, for the app-version row,
 * passes the admin-mode row to O2Tools.
 */
package com.zalrinix.o2smart.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.databinding.ActivityAboutO2Binding
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.widget.titlebar.TitleBar

class AboutO2Activity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAboutO2Binding

    /**
     * Returns 0 because setContentData installs the layout itself through DataBindingUtil.
     */
    override fun setLayoutId(): Int {
        return 0
    }

    override fun setContentData() {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_about_o2)
        // The layout reads this activity through the abount variable, so views bound to it can
        // route clicks to onClick.
        binding.abount = this
        initData()
    }

    private fun initData() {
        binding.titlebar.setBackgroundColor(O2Tools.getStyleColor(this, true))
        // The serial number falls back to stored device info slot 2 when getSn gives null or an
        // empty string, since TextUtils.isEmpty treats both the same.
        var sn: String? = SpUtils.getSn(this)
        if (TextUtils.isEmpty(sn)) {
            sn = SpUtils.getDeviceInfo(this, 2)
        }
        binding.valDeviceSn.text = sn
        binding.valDeviceVer.text = SpUtils.getSoftwareVer(this)
        binding.titlebar.setBackgroundColor(O2Tools.getStyleColor(this, true))
        binding.tvAppVersion.text = O2Tools.getVersionName(this)
        binding.titlebar.setOnTitleBarListener(object : TitleBar.OnTitleBarListener {
            // 左侧控件的点击回调
            override fun onLeftClick(v: View) {
                finish()
            }

            // 右侧控件的点击回调
            override fun onRightClick(v: View) {

            }
        })
        val termsStr = getString(R.string.terms_of_use)
        val privacyStr = getString(R.string.privacy_policy)
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_blue)) // 设置前景色
        var termsUrl = "https://docs.example/app/termsOfUse.html?"
        // Users for whom isCnUser is false get the lang=3 variant of each page, and everyone else
        // gets the URL with an empty query.
        if (!O2Tools.isCnUser()) {
            termsUrl = "https://docs.example/app/termsOfUse.html?lang=3"
        }
        val termsUrlSpan = URLSpan(termsUrl)
        var privacyUrl = "https://docs.example/app/privacy.html?"
        if (!O2Tools.isCnUser()) {
            privacyUrl = "https://docs.example/app/privacy.html?lang=3"
        }
        val privacyUrlSpan = URLSpan(privacyUrl)
        val termsSpannableString = SpannableString(termsStr)
        val privacySpannableString = SpannableString(privacyStr)
        // Each span covers the whole string, from 0 to its length, and SPAN_EXCLUSIVE_INCLUSIVE
        // means text added at the end would also fall inside the link.
        termsSpannableString.setSpan(
            termsUrlSpan,
            0,
            termsStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        ) //设置链接点击事件
        // One ForegroundColorSpan instance is attached to both the terms and the privacy strings.
        termsSpannableString.setSpan(
            foregroundColorSpan,
            0,
            termsStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        privacySpannableString.setSpan(
            privacyUrlSpan,
            0,
            privacyStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        ) //设置链接点击事件
        privacySpannableString.setSpan(
            foregroundColorSpan,
            0,
            privacyStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.tvTerms.text = termsSpannableString
        binding.tvPrivacy.text = privacySpannableString
        // Without LinkMovementMethod the URLSpan text would only be drawn in colour, and taps
        // would not open the page.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance() // 开始响应点击事件
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance() // 开始响应点击事件
    }


    override fun onConnectState(state: Boolean) {

    }

    override fun getTitleResId(): Int {
        return 0
    }

    /**
     * Dispatches on the tapped row's id, and any id not listed here is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_app_version -> {
                // Tapping the app-version row hands this activity and the admin-mode row view to
                // O2Tools.showAdminModeDialog.
                O2Tools.showAdminModeDialog(this, binding.rlAdminMode)
            }
            R.id.rl_admin_mode -> {
                showActivity(AdministratorModeActivity::class.java)
            }
            R.id.rl_disclaimer -> {
                showActivity(DisclaimerActivity::class.java)
            }
            R.id.rl_license -> {
                // Passes "1" and a file URL pointing at the bundled license.html to
                // WebViewActivity through showActivity.
                showActivity(WebViewActivity::class.java, "1", "file:///android_asset/web/license.html")
            }
        }
    }
}

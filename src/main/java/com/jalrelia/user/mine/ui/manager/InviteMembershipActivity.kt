/*
 * Hosts a web page inside an AdvancedWebView, with a native bottom bar offering membership
 * exchange or sign-up, and closes itself when a renewal event arrives. The activity reads the page
 * address from the intent and swaps the value after its first "=" for the current app language. A
 * WebViewClient watches loaded resources: once the page's address lacks "index", it records that
 * address in newUrl and hides the bottom bar. The shared onBack handler serves both the toolbar
 * arrow and the system back key. It goes back one page in the web view while newUrl is set, and
 * otherwise closes the activity.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.common.util.kt.getLang
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityInviteMembershipBinding
import com.jalrelia.user.login.RegisterEnterActivity
import com.jalrelia.user.mine.dialog.MembershipSignUpPopup
import com.jalrelia.user.mine.ui.viewModel.InviteMembershipViewModel
import im.delight.android.webview.AdvancedWebView

class InviteMembershipActivity : BaseBVMActivity<ActivityInviteMembershipBinding, InviteMembershipViewModel>(),
    AdvancedWebView.Listener, OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Page address taken from the "data" extra; a null or empty value finishes the activity.
     */
    private var webUrl: String? = null
    /**
     * Value of the "from" extra, defaulting to 0; it picks which event is reported when a renewal
     * arrives.
     */
    private var from = 0
    /**
     * Empty while the starting page is shown; holds the address of the inner page once one has
     * loaded.
     */
    private var newUrl: String = ""

    override fun getLayoutId(): Int = R.layout.activity_invite_membership
    override fun createViewModel(): InviteMembershipViewModel = InviteMembershipViewModel()

    override fun initialize(savedInstanceState: Bundle?) {
        webUrl = intent.getStringExtra("data")
        from = intent.getIntExtra("from", 0)
        if (webUrl.isNullOrEmpty()) {
            LogUtils.e("web url is null or empty!!!")
            finish()
        }
        initView()
    }

    /**
     * 1. 如果当前二级页面不为空，则会退到一级页面
     */
    private fun onBack() {
        // On the starting page, back finishes the activity and reports event 31. On an inner page,
        // it clears newUrl before going back, so the next back press closes the activity.
        if (newUrl.isEmpty()) {
            finish()
            viewModel.requestBuried(appShareVM, 31)
        } else {
            newUrl = ""
            binding.webview.goBack()
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. It opens MembershipActivity with from=3 only when the exchange
     * screen returns RESULT_OK and a membership is now present.
     */
    private val exchangeSuccess = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (MembershipServiceUtil.membership != null) {
                startActivity(Intent(this, MembershipActivity::class.java).putExtra("from", 3))
                finish()
            }
        }
    }

    fun initView() {
        binding.ivBack.singleClick {
            onBack()
        }
        binding.tv.singleClick {
            if (LoginHelper.hasLogin()) {
                exchangeSuccess.launch(Intent(this, MembershipExchangeActivity::class.java))
            } else {
                // The sign-up popup cannot be dismissed by touching outside it. Choosing it starts
                // RegisterEnterActivity with REQ_CODE 7 through a plain startActivity, so no
                // result comes back here.
                val popup = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(MembershipSignUpPopup(this)) as MembershipSignUpPopup
                popup.setOnSelectListener(l = {
                    val intent = Intent(this, RegisterEnterActivity::class.java)
                    intent.putExtra("REQ_CODE", 7)
                    startActivity(intent)
                }, onDismiss = {
                }).show()
            }
        }

        // Sends the system back gesture through the same onBack logic as the toolbar arrow.
        registerOnBackPressedDelegation(this, lifecycle) {
            onBack()
        }

        webUrl?.let { url ->
            binding.webview.webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView, url: String) {
                    super.onLoadResource(view, url)
                    view.originalUrl?.let {
                        // Only non-null original URLs are checked. The bar hidden here is shown
                        // again by onPageFinished.
                        if (!it.contains("index")) { // 表示跳到了二级页面，需要隐藏底部的按钮了
                            newUrl = it
                            binding.bottom.visibility = View.GONE
                        }
                    }
                }
            }
            // Keeps the text before the first "=" and appends the language. For example,
            // "a?lang=en&x=1" becomes "a?lang=" plus getLang(), which drops the rest. A URL with
            // no "=" gets "=" plus the language appended.
            binding.webview.loadUrl(url.split("=")[0] + "=" + getLang())
        }
        binding.webview.setDesktopMode(false)
        binding.webview.setListener(this, this)

        binding.open.singleClick {
            val intent = Intent(this, MembershipActivity::class.java)
            intent.putExtra("from", 1)
            startActivity(intent)
            viewModel.requestBuried(appShareVM, 34)
        }

        // When from is 0 the activity finishes at once. Otherwise it reports 21 for from==1, or 22
        // for any other value, and finishes in the request's callback.
        LiveEventBus.get<Boolean>("when_renew_membership").observe(this){
            if (from != 0) {
                viewModel.requestBuried(appShareVM, if (from == 1) 21 else 22) {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        binding.progressBar.visibility = View.GONE
        // Shows the bottom bar on every finished load, including after goBack returns to the
        // starting page.
        binding.bottom.visibility = View.VISIBLE
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        binding.progressBar.visibility = View.GONE
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
    }

    override fun onExternalPageRequest(url: String) {
    }

    override fun onDestroy() {
        // Releases the web view before the base class tears down the activity.
        binding.webview.onDestroy()
        super.onDestroy()
    }

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = 0
}

/*
 * Shows a deep-analysis web page from the "web_url" extra in an AdvancedWebView under a toolbar
 * titled by "web_title". The toolbar back button and the system back press both go to onBack. That
 * method steps back through the page history first, and only then closes the screen. The "active"
 * button appears once a page starts loading and opens the copy screen with the COPY_LINK extra.
 * The activity is its own page listener and uses these callbacks to show and hide the progress
 * bar.
 */
package com.evvelor.jalrelia.health.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityWebviewDeepAnalysisBinding
import com.evvelor.jalrelia.utils.AppNavigateUtil
import im.delight.android.webview.AdvancedWebView

class DeepAnalysisActivity : BaseBindActivity<ActivityWebviewDeepAnalysisBinding>(),
    AdvancedWebView.Listener, OnBackPressedDelegation {
    companion object {
        const val COPY_LINK = "COPY_LINK"
    }

    private var webUrl: String? = null
    /**
     * Comes from the COPY_LINK extra and is only passed on to the copy screen. It may be null.
     */
    private var copyUrl: String? = null
    private val onBackPressedDelegate = OnBackPressedDelegationImpl()
    private var webTitle = ""
    override fun getLayoutId(): Int {

        return R.layout.activity_webview_deep_analysis
    }

    override fun initialize(savedInstanceState: Bundle?) {
        webUrl = intent.getStringExtra("web_url")
        copyUrl = intent.getStringExtra(COPY_LINK)
        webTitle = intent.extras?.getString("web_title", "") ?: ""
        // finish() does not stop this method, so initView still runs. For a null URL it skips
        // loading; for an empty URL it still calls loadUrl.
        if (webUrl.isNullOrEmpty()) {
            LogUtils.e("web url is null or empty!!!")
            finish()
        }

        initView()
        LogUtils.e("web url = $webUrl")
    }

    fun initView() {
        initBindingToolbar(binding.toolbar, webTitle, false, { onBack() })
        webUrl?.let {
            binding.webView.loadUrl(it)
        }
        binding.webView.setDesktopMode(false)
        // The listener is registered after loadUrl is called, and the desktop-mode setting is
        // applied after it too.
        binding.webView.setListener(this, this)

        // The delegate is tied to this lifecycle, so the back handler is removed along with it.
        registerOnBackPressedDelegation(this, lifecycle) {
            onBack()
        }
        binding.active.singleClick{
            AppNavigateUtil.navigateDeepAnalysisCopyActivity(this, copyUrl)
        }

    }

    private fun onBack() {
        // Back moves through the WebView history first; the screen closes only when no earlier
        // page remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // The event (code 15) is sent only when leaving a URL that contains
            // "ventilator/index", after the history is used up.
            if (this.webUrl?.contains("ventilator/index") == true) {
                appShareVM.requestBuried(appShareVM, 15)
            }
            finish()
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        binding.progressBar.visibility = View.VISIBLE
        // The copy button stays hidden until the first page starts loading, and nothing hides it
        // again after that.
        binding.active.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * On error the bar is hidden the same way as on a finished load, and no error view is shown.
     */
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        binding.progressBar.visibility = View.GONE
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?,
    ) {
    }

    override fun onExternalPageRequest(url: String?) {
    }

    private fun shareUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_TEXT, url)
        try {
            this.startActivity(Intent.createChooser(intent, getString(com.evvelor.common.R.string.share)))
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Passes the handler to OnBackPressedDelegationImpl, which receives this activity and its
     * lifecycle.
     */
    override fun registerOnBackPressedDelegation(
        fragmentActivity: FragmentActivity,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit,
    ) {
        onBackPressedDelegate.registerOnBackPressedDelegation(
            activity = fragmentActivity,
            lifecycle = lifecycle,
            back = onBackPressed
        )
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy(), while the binding is still usable.
        binding.webView.onDestroy()
        super.onDestroy()
    }

    override fun setStatusBarColor() = Color.TRANSPARENT

    override fun setIsHomeActivity() = false
}

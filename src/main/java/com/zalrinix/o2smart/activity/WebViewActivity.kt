/*
 * Shows the page whose URL arrives in data inside an AdvancedWebView, with values choosing the
 * title and whether the contact-us link is shown. The activity forwards its lifecycle, back and
 * activity-result calls to the web view. As the web view's listener, it shows the progress bar
 * while a page loads. The title bar's right icon hands the same URL to O2Tools.startActionUrl.
 */
package com.zalrinix.o2smart.activity

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.widget.titlebar.TitleBar
import im.delight.android.webview.AdvancedWebView

/**
 *<p>
 * WebView
 */
class WebViewActivity : BaseActivity(), AdvancedWebView.Listener {

    override fun setLayoutId(): Int = R.layout.activity_web_view

    override fun getTitleResId(): Int {
        if (!TextUtils.isEmpty(values)) {
            // "1" maps to the license title and "0", "2" and "3" map to help; any other or empty
            // value falls through to 0.
            when (values) {
                "1" -> {
                    return R.string.license
                }
                "0", "2", "3" -> {
                    return R.string.helpNsupport
                }
            }
        }
        return 0
    }

    override fun onConnectState(isConnected: Boolean) {

    }

    override fun setContentData() {
        findViewById<AdvancedWebView>(R.id.webView).loadUrl(data)
        LogUtils.e(this, "链接：$data")
        findViewById<AdvancedWebView>(R.id.webView).setDesktopMode(false)
        findViewById<AdvancedWebView>(R.id.webView).setListener(this, this)
        // The contact link stays visible only when values is none of "1", "2" and "3", for example
        // "0".
        if (values == "1" || values == "2" || values == "3") {
            findViewById<TextView>(R.id.contactUs).visibility = View.GONE
        }
        findViewById<TextView>(R.id.contactUs).setOnClickListener {
            showActivity(ContactUsActivity::class.java)
        }
        titleBar.setRightIcon(R.drawable.browser)
        titleBar.setOnTitleBarListener(object : TitleBar.OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {
                O2Tools.startActionUrl(this@WebViewActivity, data)
            }
        })
        titleBar.setBackgroundColor(O2Tools.getStyleColor(this, false))
    }

    override fun onResume() {
        super.onResume()
        findViewById<AdvancedWebView>(R.id.webView).onResume()
    }

    override fun onPause() {
        // The web view is paused and destroyed before super runs, and resumed after it.
        findViewById<AdvancedWebView>(R.id.webView).onPause()
        super.onPause()
    }

    override fun onDestroy() {
        findViewById<AdvancedWebView>(R.id.webView).onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // AdvancedWebView returns false when it went back in its own history; only when it has no
        // history left does the activity close.
        if (!findViewById<AdvancedWebView>(R.id.webView).onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<AdvancedWebView>(R.id.webView).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * WebViewListener
     */
    override fun onPageFinished(url: String?) {
        // Both a finished load and an error hide the bar, so a failed page does not leave it
        // showing.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

    }


    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Downloads and external page requests are ignored.
     */
    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {

    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun onExternalPageRequest(url: String?) {

    }

}

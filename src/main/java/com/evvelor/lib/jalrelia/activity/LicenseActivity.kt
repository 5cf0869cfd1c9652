/*
 * Displays the license page bundled in the app's assets in a WebView.
 */
package com.evvelor.lib.jalrelia.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.constant.ThemeConstant

class LicenseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so that it affects the inflated views.
        ThemeConstant.setThemeBeforeSetView(this)
        setContentView(R.layout.activity_license)
        ThemeConstant.setToolbar(this, R.string.license)
        val webView = findViewById<WebView>(R.id.wv_license)
        webView.loadUrl("file:///android_asset/web/license.html")
    }
}

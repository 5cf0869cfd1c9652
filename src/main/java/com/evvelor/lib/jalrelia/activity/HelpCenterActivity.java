/*
 * Displays a web page in an AdvancedWebView with a back button, the page address shown as text and
 * a button that opens SupportActivity. onCreate applies the theme, inflates the layout, binds the
 * views with ButterKnife and registers with AppManager before wiring the views. A progress bar is
 * shown when a page starts loading and hidden when it finishes or fails, and lifecycle calls are
 * passed on to the web view.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows the FAQ page in an in-app web view, with a link to the support screen. The views are
 * bound by HelpCenterActivity_ViewBinding.
 */
public class HelpCenterActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    /**
     * Used both to load the web view and as the visible address text, so one change updates both.
     */
    private static final String FAQ_URL = "https://faq.example/pages/faqs";

    /**
     * Filled by ButterKnife.bind in onCreate; they are null until then.
     */
    LinearLayout btnBack;
    TextView viewInBrowser;
    ProgressBar progressBar;
    AdvancedWebView mWebView;
    RelativeLayout contact_us;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because a theme applies only to views inflated after it is
        // set.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_o2_help_center);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        AppManager.getInstance().addActivity(this);

        btnBack.setOnClickListener(v -> finish());
        // Registered before loadUrl so the first onPageStarted already reaches the progress bar.
        mWebView.setListener(this, this);
        mWebView.loadUrl(FAQ_URL);
        viewInBrowser.setText(FAQ_URL);
        mWebView.setDesktopMode(false);
        contact_us.setOnClickListener(v -> startActivity(new Intent(this, SupportActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause, and destroyed before super.onDestroy.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Download requests are ignored; nothing is fetched.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {
    }

    /**
     * External page requests are ignored as well.
     */
    @Override
    public void onExternalPageRequest(String url) {
    }
}

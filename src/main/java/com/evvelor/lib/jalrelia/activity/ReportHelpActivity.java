/*
 * Shows a FAQ page in an AdvancedWebView with a progress bar and the page address. The address
 * comes from the "faq_url" extra or FAQ_URL. The web view's lifecycle follows the activity's. The
 * page callbacks only switch the progress bar.
 */
package com.evvelor.lib.jalrelia.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;

import im.delight.android.webview.AdvancedWebView;

/**
 * Explains the sleep report: shows the FAQ page given in the "faq_url" extra (the general FAQ
 * page when there is none) in an in-app web view. The views are bound by
 * ReportHelpActivity_ViewBinding.
 */
public class ReportHelpActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    private static final String FAQ_URL = "https://faq.example/pages/faqs";

    /**
     * These four fields are filled by ButterKnife.bind, so they are null until that call.
     */
    LinearLayout btnBack;
    TextView viewInBrowser;
    ProgressBar progressBar;
    AdvancedWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_report_help);
        // Runs after setContentView, since the bound views live in that layout.
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        // Registers the screen with AppManager, so other screens can close it by class or all at
        // once.
        AppManager.getInstance().addActivity(this);

        btnBack.setOnClickListener(v -> finish());
        // The activity is both the host and the listener that gets the page callbacks below.
        mWebView.setListener(this, this);
        String url = getIntent().getStringExtra("faq_url");
        if (url == null) {
            url = FAQ_URL;
        }
        mWebView.loadUrl(url);
        // Shows the address actually loaded, including the default.
        viewInBrowser.setText(url);
        mWebView.setDesktopMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause, and on resume it resumes after.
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
        // The bar stays visible from page start until the page finishes or fails.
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
     * Download and external-page requests are received and ignored.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }
}

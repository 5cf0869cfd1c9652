/*
 * Hosts a help page in an AdvancedWebView with a horizontal progress bar, plus a contact row that
 * opens SupportActivity. initView registers the activity as the web view's listener before loading
 * the page, so the page-start, page-finish and page-error callbacks below control the progress
 * bar's visibility. The activity's lifecycle callbacks are passed on to the web view. The current
 * device's record is looked up in Realm by the id stored in shared preferences.
 */
package com.evvelor.lib.duoek.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.model.DeviceInfo;

import im.delight.android.webview.AdvancedWebView;

public class HelpCenterActivity extends BaseActivity implements AdvancedWebView.Listener {

    @BindView(R2.id.view_in_browser)
    TextView viewInBrowser;
    @BindView(R2.id.horizontal_progress)
    ProgressBar progressBar;
    @BindView(R2.id.faq_webview)
    AdvancedWebView mWebView;
    @BindView(R2.id.contact_us)
    RelativeLayout contact_us;
    DeviceInfo deviceInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_help_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }
    /**
     * The web view is paused before the activity's own onPause and destroyed before
     * super.onDestroy, so it is shut down while the activity is still live.
     */
    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        mWebView.onDestroy();
        super.onDestroy();
    }



    @Override
    protected void initView() {
        // Registering the listener before loadUrl means onPageStarted fires for the first load and
        // shows the progress bar.
        mWebView.setListener(this, this);
        // findFirst returns null when no DeviceInfo has the stored id, which is why the next line
        // checks for null.
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id",sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
        if(deviceInfo!=null) deviceInfo.getDeviceName();
        mWebView.loadUrl("https://faq.example/pages/faqs");
        viewInBrowser.setText("https://faq.example/pages/faqs");
        mWebView.setDesktopMode(false);

        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpCenterActivity.this,SupportActivity.class));
            }
        });

    }

    @OnClick(R2.id.lin_help_back)
    public void back() {
        finish();
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The bar is hidden on failure too, otherwise it would stay visible after a load that never
     * finishes.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Download requests and external page requests are not acted on.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}

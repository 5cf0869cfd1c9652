/*
 * Screen that shows the state of cloud backup and lets the user start a manual backup or open the
 * cloud platform in a browser. onCreate applies the theme, inflates the layout, binds views and
 * registers with EventBus, and onDestroy unregisters it. The cloud icon is refreshed on every
 * resume and on each network event, and switched between an animated and a static image by upload
 * events. The manual backup button works only while the "auto_sync" preference is off; tapping it
 * posts an UploadDataEvent for whichever subscriber performs the upload.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.FlushUpLoadEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CloudActivity extends AppCompatActivity implements View.OnClickListener {

    /***
     * 手动备份按钮
     */
    @BindView(R.id.bt_manual_sync)
    Button bt_manual_sync;

    /***
     * 前往平台按钮
     */
    @BindView(R.id.bt_access_cloud)
    Button bt_access_cloud;

    /***
     * 返回
     */
    @BindView(R.id.lin_cloud_back)
    LinearLayout lin_cloud_back;

    /***
     * 手动备份云图标
     */
    @BindView(R.id.iv_manual_cloud)
    ImageView iv_manual_cloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView, because views inflated earlier keep the
        // previous theme.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_cloud);
        // Must follow setContentView: the bound fields are looked up in the inflated layout and
        // would otherwise fail to bind.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so events stop arriving once the activity is
        // gone.
        EventBus.getDefault().register(this);
        O2Constant.initStatusBar(this);
        initListenerAndViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on each resume so the icon reflects any change made while the activity was
        // in the background.
        O2Constant.initCloudIV(this, iv_manual_cloud);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN delivers the event on the UI thread, which both handlers need because they change
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushUpLoadEvent(FlushUpLoadEvent flushUpLoadEvent) {
        if (flushUpLoadEvent.isUpLoading()) {//正在上传
            // setIgnoreGif(false) makes xUtils play the GIF instead of treating it as a still
            // image.
            ImageOptions imageOptions = new ImageOptions.Builder().setIgnoreGif(false).setUseMemCache(true)
                    .build();
            x.image().bind(iv_manual_cloud, "assets://uploading.gif", imageOptions);

        } else {
            iv_manual_cloud.setImageResource(R.drawable.uploaded);//无上传状态
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(NetWorkEvent netWorkEvent) {
        O2Constant.initCloudIV(this, iv_manual_cloud);
    }

    private void initListenerAndViews() {
        lin_cloud_back.setOnClickListener(this);
        bt_manual_sync.setOnClickListener(this);
        bt_access_cloud.setOnClickListener(this);

        // This runs after setOnClickListener, which makes a view clickable again; reversing the
        // order would leave the button clickable with auto sync on.
        if (!(PreferenceUtils.readBoolPreferences(getApplicationContext(), "auto_sync"))) {
            bt_manual_sync.setClickable(true);
            bt_manual_sync.setBackgroundColor(getResources().
                    getColor(R.color.light_blue));
        } else {
            bt_manual_sync.setClickable(false);
            bt_manual_sync.setBackgroundColor(getResources().
                    getColor(R.color.transparent_grey));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lin_cloud_back) {
            finish();
        } else if (i == R.id.bt_manual_sync) {//手动备份

            // Only a request is posted here; nothing in this activity uploads data itself.
            EventBus.getDefault().post(new UploadDataEvent(true));
        } else if (i == R.id.bt_access_cloud) {//前往平台
            Uri uri = Uri.parse("https://cloud.example");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // With no app able to open the link, the tap does nothing instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                // The chooser makes the user pick a browser each time rather than going straight
                // to a default one.
                startActivity(Intent.createChooser(intent, getResources().
                        getString(R.string.choose_a_browser)));
            }
        }
    }
}

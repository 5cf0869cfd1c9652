/*
 * Base screen for the app's activities. It locks portrait orientation, wraps the subclass layout
 * under a shared title bar, colours the title bar and status bar, binds views, and registers with
 * the event bus and an app-wide activity stack. onCreate calls the abstract hooks in a fixed
 * order: getTitleResId and setLayoutId while the title bar is built, then setContentData after
 * view binding. Connection events from the bus are passed on to onConnectState. The showActivity
 * helpers put extras under the keys "values", "data" and "object", and the getters read them back.
 * The getResources override keeps the font scale at 1.
 */
package com.zalrinix.o2smart.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.umeng.analytics.MobclickAgent;
import com.evvelor.baselib.utils.BaseUtils;
import com.zalrinix.o2smart.R;
import com.zalrinix.o2smart.event.BabyO2S2ConnectEvent;
import com.zalrinix.o2smart.event.ConnectStateEvent;
import com.zalrinix.o2smart.receiver.NetworkConnectionReceiver;
import com.zalrinix.o2smart.tool.AppManagerUtils;
import com.zalrinix.o2smart.tool.LogUtils;
import com.zalrinix.o2smart.tool.O2Tools;
import com.zalrinix.o2smart.tool.SpUtils;
import com.zalrinix.o2smart.tool.StatusBarUtil;
import com.zalrinix.o2smart.widget.titlebar.TitleBar;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * baseActivity
 */

public abstract class BaseActivity extends FragmentActivity {

    private NetworkConnectionReceiver receiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Setup runs only on a fresh start. When the activity is recreated with saved state, the
        // whole app exits instead, so none of the registration below takes place.
        if (savedInstanceState == null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // This must run before ButterKnife.bind and setContentData, because it calls
            // setContentView and inflates the subclass layout whose views those two steps use.
            initTitleBar();
            StatusBarUtil.Companion
                    .setColor(BaseActivity.this, O2Tools.Companion.getStyleColor(BaseActivity.this, false));
            //获取当前主题颜色
            int deviceType = BaseUtils.getCurrentDeviceType();
            // Device type 1 replaces the style colour of both the title bar and the status bar
            // with dark blue; any other value keeps the colours set above.
            if(1 == deviceType){
                titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.dark_blue));
                StatusBarUtil.Companion
                        .setColor(BaseActivity.this, ContextCompat.getColor(this,R.color.dark_blue));
            }

            LogUtils.Companion.e(this,"主题颜色："+deviceType);

            ButterKnife.bind(BaseActivity.this);
            setContentData();
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // The matching unregister call is in onDestroy.
            EventBus.getDefault().register(this);
            AppManagerUtils.Companion.getInstance().addActivity(this);

            // Only non-CN users get the connectivity receiver; onDestroy makes the same check
            // before unregistering it.
            if (!O2Tools.Companion.isCnUser()){
                registerNetworkReceiver(true);
            }
        }else{
            //意外异常停止时，退出app
            AppManagerUtils.Companion.getInstance().appExit();
        }
    }

    /**
     * 页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics go to MobclickAgent, and each onResume call is paired with the onPause
        // call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    //注册广播接收器，监听连接状态。
    private void registerNetworkReceiver(boolean isType){
        // With true, the receiver is registered only once: a second call while receiver is set
        // does nothing. With false, it is unregistered only if one was created.
        if (isType) {
            if (receiver == null) {
                receiver = new NetworkConnectionReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                BaseActivity.this.registerReceiver(receiver, filter);
            }
        } else {
            if (receiver != null) {
                BaseActivity.this.unregisterReceiver(receiver);
            }
        }
    }




    protected TitleBar titleBar;
    /**
     * Returning 0 hides the title bar.
     */
    public abstract int getTitleResId();

    private void initTitleBar() {
        // The shared title_bar layout becomes the content view. The subclass layout is inflated
        // without a parent and added to linear_root, filling it in both directions.
        setContentView(R.layout.title_bar);
        titleBar =findViewById(R.id.tbMainBar);
        titleBar.setBackgroundColor(O2Tools.Companion.getStyleColor(this,true));
        LinearLayout linearRoot = findViewById(R.id.linear_root);
        // Returning 0 from setLayoutId adds no subclass layout, leaving only the title bar.
        if (setLayoutId()!=0) {
            linearRoot.addView(getLayoutInflater().inflate(setLayoutId(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (getTitleResId() == 0) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setTitle(getTitleResId());
            titleBar.setChildPadding(1, 0);
            titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {
                    // The back click finishes whichever activity the app stack reports as current,
                    // which need not be this instance.
                    Activity activity=AppManagerUtils.Companion.getInstance()
                            .currentActivity();
                    AppManagerUtils.Companion.getInstance().finishActivity(activity);
                }

                @Override
                public void onRightClick(View v) {
                }
            });
        }
    }

    /**
     * Called once from onCreate, after view binding, so bound fields are ready.
     */
    public abstract void setContentData();

    public abstract int setLayoutId();

    /**
     * Delivered on the main thread to every registered activity, and each one forwards the state
     * to its own onConnectState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateEvent(ConnectStateEvent event) {
        this.onConnectState(event.getState());

    }

    public abstract void onConnectState(boolean state);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyO2S2ConnectEvent(BabyO2S2ConnectEvent event) {
        boolean isType;
        // Only the activity the stack reports as current shows the reminder, and only for
        // station-box devices, so it appears once even with several activities registered.
        if(this == AppManagerUtils.Companion.getInstance().currentActivity()){
            isType = true;
        }else{
            isType = false;
        }
        if (isType && O2Tools.Companion.isStationBox(this)){
            O2Tools.Companion.offlineBabyReminder(this);
        }
        LogUtils.Companion.e(this,"执行次数："+isType);
        LogUtils.Companion.e(this,"执行次数："+AppManagerUtils.Companion.getInstance().currentActivity());
    }

    /**
     * Every overload does nothing when cls is null.
     */
    public void showActivity(Class<?> cls) {
        if (cls != null) {
            Intent intent = new Intent(BaseActivity.this, cls);
            startActivity(intent);
        }
    }

    public void showActivity(Class<?> cls, String values) {
        if (cls != null) {
            Intent intent = new Intent(BaseActivity.this, cls);
            intent.putExtra("values", values);
            startActivity(intent);
        }
    }

    public void showActivity(Class<?> cls, Serializable cSerializable) {
        if (cls != null) {
            Intent intent = new Intent(BaseActivity.this, cls);
            intent.putExtra("object", cSerializable);
            startActivity(intent);
        }
    }

    /**
     * The Boolean goes under the same "values" key as the String overloads; read it back with
     * getBooleanValues, not getValues.
     */
    public void showActivity(Class<?> cls, Boolean values) {
        if (cls != null) {
            Intent intent = new Intent(BaseActivity.this, cls);
            intent.putExtra("values", values);
            startActivity(intent);
        }
    }

    public void showActivity(Class<?> cls, String values, String data) {
        if (cls != null) {
            Intent intent = new Intent(BaseActivity.this, cls);
            intent.putExtra("values", values);
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    public String getValues() {
        Intent values = getIntent();
        // Returns null when there is no String extra under "values".
        String s = values.getStringExtra("values");
        return s;
    }

    public String getData() {
        Intent data = getIntent();
        String s = data.getStringExtra("data");
        return s;
    }

    public Boolean getBooleanValues() {
        Intent values = getIntent();
        // Gives false when the extra is absent.
        Boolean s = values.getBooleanExtra("values", false);
        return s;
    }

    public Serializable getSerializable() {
        Intent values = getIntent();
        Serializable s = values.getSerializableExtra("object");
        return s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!O2Tools.Companion.isCnUser() )
            registerNetworkReceiver(false);
        EventBus.getDefault().unregister(this);
    }



    public void showSnackBar(@StringRes int strId) {

        // 2000 is passed as a custom duration in milliseconds.
        Snackbar.make(getWindow().getDecorView(), strId, 2000).show();
    }

    public void showSnackBar(String strId) {
        // Only this overload closes the soft keyboard before showing the message.
        O2Tools.Companion.closeHintKeyBoard(this);
        Snackbar.make(getWindow().getDecorView(), strId, 2000).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // A non-default scale is reset through the getResources override below before the
        // superclass handles the change.
        if (newConfig.fontScale != 1f)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: with a system font scale of 1.3, the scale is rewritten to 1 and pushed back
        // with updateConfiguration, so text ignores the user's font size. At exactly 1, nothing is
        // updated.
        if (res != null && res.getConfiguration().fontScale != 1f) {
            //非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1f;

            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    public int getDeviceType(){
        // Read through SpUtils, a different source from the BaseUtils device type used for
        // colouring in onCreate.
        SpUtils.Companion  companion=SpUtils.Companion;
        return companion.getDeviceType(this);
    }
}

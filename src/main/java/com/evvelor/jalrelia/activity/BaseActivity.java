/*
 * Base for the app's activities. onCreate runs a fixed sequence of hooks that subclasses override:
 * window setup before the framework's onCreate, then the layout from getContentViewId, view
 * binding, a preference helper and a home-key broadcast receiver, and finally initParam, initView
 * and loadAnimator in that order. onDestroy unregisters the receiver, closes either Realm a
 * subclass opened and releases the view bindings. isActivityShow tracks whether the screen is in
 * the foreground, and getResources pins the font scale to 1 so text size ignores the system font
 * setting.
 */
package com.evvelor.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelor.lib.duoek.receiver.HomeWatcherReceiver;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.jalrelia.utils.LogTool;

import io.realm.Realm;

public abstract class BaseActivity extends Activity {
    protected Unbinder unbinder;
    protected Realm duoekRealm;
    protected Realm exRealm;
    protected SharedPrefHelper sharedPrefHelper;
    protected HomeWatcherReceiver mHomeKeyReceiver;
    /**
     * True from onResume until onPause, and also set on state restore; false before the first
     * onResume and after state is saved through the PersistableBundle overload.
     */
    protected boolean isActivityShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so subclasses can request window features, which must happen
        // before any content view is set.
        setWindowFeatureAndFlag();
        super.onCreate(savedInstanceState);
        LogTool.d(getClass() + "--------onCreate");
        this.setContentView(getContentViewId());
        // Binding right after setContentView fills every bound field before initParam and initView
        // run, so those hooks can use them.
        unbinder = ButterKnife.bind(this);
        sharedPrefHelper = SharedPrefHelper.newInstance(getApplicationContext());

        registerHomeKeyReceiver(getApplicationContext());

        initParam();

        initView();

        loadAnimator();
    }

    protected abstract int getContentViewId();

    protected void setWindowFeatureAndFlag() {

    }

    protected void initParam() {
    }

    protected void initView() {
    }

    protected void loadAnimator() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShow = true;
        LogTool.d(getClass() + "--------onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShow = false;
        LogTool.d(getClass() + "--------onPause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        isActivityShow = false;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isActivityShow = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogTool.d(getClass() + "--------onDestroy");
        unregisterHomeKeyReceiver(getApplicationContext());
        // Subclasses that open either Realm leave closing to this method; the isClosed check keeps
        // a Realm already closed elsewhere from being closed twice.
        if (duoekRealm != null && !duoekRealm.isClosed()) {
            duoekRealm.close();
        }
        if (exRealm != null && !exRealm.isClosed()) {
            exRealm.close();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 注册home键广播监听
     *
     * @param context
     */
    private void registerHomeKeyReceiver(Context context) {
        Log.i(BaseActivity.class.getSimpleName(), "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver(this);
        final IntentFilter homeFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        // Registered on the application context, so unregistering must use that same context,
        // which onDestroy passes.
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * 解注册home键广播监听
     *
     * @param context
     */
    private void unregisterHomeKeyReceiver(Context context) {
        Log.i(BaseActivity.class.getSimpleName(), "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
        {
            // Called only for its side effect: getResources resets the font scale before super
            // dispatches the new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: a system font scale of 1.3 is overwritten with 1 and pushed back through
        // updateConfiguration, so text sized in sp renders as at 1.0; when the scale is already 1,
        // nothing is written.
        if (resources != null && resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1; //设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}

/*
 * Base for the module's activities. onCreate runs a fixed sequence: window flags, layout, Butter
 * Knife binding, the preferences helper, a Realm instance and the home-key receiver. Only then
 * does it call the subclass hooks initParam, initView and loadAnimator, so initView can use realm,
 * sharedPrefHelper and the bound views. onDestroy releases the receiver, the Realm and the
 * bindings. isActivityShow records whether the activity is in the foreground, for showing dialogs.
 * getResources keeps the font scale at 1.0, so text ignores the system font size.
 */
package com.evvelor.lib.duoek.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.receiver.HomeWatcherReceiver;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public abstract class BaseActivity extends AppCompatActivity {

    protected Realm realm;
    protected SharedPrefHelper sharedPrefHelper;
    protected Unbinder unbinder;
    protected HomeWatcherReceiver mHomeKeyReceiver;
    protected boolean isActivityShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, because window features have to be set
        // before any content is added.
        setWindowFeatureAndFlag();
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Comes after setContentView because the binding looks views up in that layout.
        unbinder = ButterKnife.bind(this);
        sharedPrefHelper = SharedPrefHelper.newInstance(getApplicationContext());
        // Must come before initView, since subclasses query realm there.
        initRealm();
        // Registered on the application context; onDestroy unregisters it on that same context.
        registerHomeKeyReceiver(getApplicationContext());
        initParam();
        initView();
        loadAnimator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShow = false;
    }

    /**
     * Once state is saved, dialogs are no longer shown, so the flag is cleared here.
     */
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
        unregisterHomeKeyReceiver(getApplicationContext());
        // The check avoids closing a Realm that is already closed.
        if (null != realm && !realm.isClosed()) {
            realm.close();
        }
        // unbind also nulls the bound view fields, so no view is touched after this.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    private void registerHomeKeyReceiver(Context context) {
        Log.i("BaseActivity", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver(this);
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        Log.i("BaseActivity", "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * Must match EZApplication's configuration. The migration instances compare equal, so the two
     * configurations agree.
     */
    private void initRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("duoek.realm")//文件名称
                .schemaVersion(4L)//数据库版本号
                .migration(new DuoEkRealmMigration())//数据库升级类
                .modules(new DuoEKLibraryModule())//数据库，有几个表
                .allowWritesOnUiThread(true)//能否在ui线程读写
                .build();
        realm = Realm.getInstance(realmConfig);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a changed font scale to 1.0 before the system applies
        // the new configuration.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Edits the resources' Configuration and pushes it back. For example, a system scale of
        // 1.3 becomes 1.0, so sp sizes render at their default size.
        if (null != resources && 1.0f != resources.getConfiguration().fontScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected abstract int getContentViewId();

    /**
     * The window feature of this activity, such as the theme of full screen, can be specified here
     */
    protected void setWindowFeatureAndFlag() {

    }

    /**
     * Initializes the core parameters required for Activity to run
     */
    protected void initParam() {

    }

    /**
     * Activity view initialization
     */
    protected void initView() {

    }

    /**
     * Load the animation effect of the view
     */
    protected void loadAnimator() {

    }
}

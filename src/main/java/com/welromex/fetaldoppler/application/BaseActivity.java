/*
 * Base activity that applies a theme, listens for the close-system-dialogs broadcast through
 * HomeWatcherReceiver, registers with AppManager and subscribes to the default EventBus. Any
 * AppExitEvent posted on the bus makes each live subclass call AppManager.appExit on the main
 * thread.
 */
package com.welromex.fetaldoppler.application;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.baselib.tools.AppManager;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.eventbus.AppExitEvent;
import com.welromex.fetaldoppler.utility.HomeWatcherReceiver;
import com.welromex.fetaldoppler.utility.LogTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    private HomeWatcherReceiver mHomeKeyReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate but before a subclass sets its layout, and subclasses
        // change the theme by overriding getThemeIdBeforeLayout.
        setTheme(getThemeIdBeforeLayout());
        registerHomeKeyReceiver(this);
        AppManager.getInstance().addActivity(this);
        // EventBus rejects a subscriber with no @Subscribe methods, and onAppExitEvent gives every
        // subclass one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterHomeKeyReceiver(this);
        // Undoes the receiver and bus registrations made in onCreate, so the destroyed activity no
        // longer gets broadcasts or events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppExitEvent(AppExitEvent event) {
        LogTool.wtf("appExit received");
        AppManager.getInstance().appExit();
    }

    public int getThemeIdBeforeLayout() {
        return R.style.FdAppTheme_Fetal;
    }

    public void showToast(final int id) {
        // Uses the application context, so the toast does not hold a reference to the activity.
        Toast.makeText(getApplicationContext(), id, Toast.LENGTH_SHORT).show();
    }

    private void registerHomeKeyReceiver(Context context) {
        Log.i("BaseActivity", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver(BaseActivity.this);
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are asked to close, for
        // example when the home key is pressed.
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        Log.i("BaseActivity", "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

}

/*
 * onReceive ignores every action except ACTION_CLOSE_SYSTEM_DIALOGS and logs the reason extra. It
 * posts an InteractionEvent with HOME_WATCHER on the default EventBus only when that reason is the
 * home key.
 */
package com.welromex.fetaldoppler.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welromex.fetaldoppler.eventbus.InteractionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and posts HOME_WATCHER when the reason is the home key,
 * so a running record is finished and saved.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /**
     * mContext is read only by the log line.
     */
    private final Context mContext;

    public HomeWatcherReceiver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        LogTool.d("home watcher reason: " + reason + " in " + mContext);
        // Calling equals on the constant means a broadcast with no reason extra, where reason is
        // null, simply doesn't match.
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
            EventBus.getDefault().post(new InteractionEvent(InteractionEvent.HOME_WATCHER));
        }
    }
}

/*
 * Logs the home and recent-apps key presses that the system reports through the
 * close-system-dialogs broadcast, tagging each log with the context the receiver was built with.
 */
package com.evvelor.lib.duoek.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvelor.v2.utils.Logger;

/**
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS on behalf of a screen and logs when the home or
 * recent-apps key sent it.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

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
        // The constant is the receiver of equals, so a broadcast with no reason extra (null) is
        // ignored rather than throwing.
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            // mContext, not the onReceive context, names the screen that built the receiver.
            Logger.d("HomeWatcherReceiver", reason + " pressed in " + mContext);
        }
    }
}

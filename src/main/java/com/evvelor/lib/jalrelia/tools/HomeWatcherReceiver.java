/*
 * Reacts to the broadcast sent when system dialogs close. It reads the reason extra to tell a home
 * key press from a recent-apps press and logs which one it was. Any other reason or action is
 * ignored.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and logs when the home or recent-apps key sent it.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    /**
     * These are the extra key and the reason values that the system puts in the broadcast.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This check drops other actions in case the receiver is registered for more than one.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        // reason may be null. Calling equals on the constants below still works in that case.
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
            LogTool.d("home key pressed");
        } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            LogTool.d("recent apps key pressed");
        }
    }
}

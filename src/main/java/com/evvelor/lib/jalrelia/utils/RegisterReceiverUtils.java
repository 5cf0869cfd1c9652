/*
 * Keeps a static map from each context to its connectivity receiver. Because of the map, a context
 * registers at most once, and unregistering finds the same receiver object. Register and
 * unregister must be given the same context instance, because the map is keyed by it.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evvelor.lib.jalrelia.tools.ConnectionChangeReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers one ConnectionChangeReceiver per context for network changes, and removes it again.
 */
public class RegisterReceiverUtils {

    private static final Map<Context, ConnectionChangeReceiver> receivers = new HashMap<>();

    public static void registerConnectionChangeReceiver(Context context) {
        if (context == null || receivers.containsKey(context)) {
            return;
        }
        ConnectionChangeReceiver receiver = new ConnectionChangeReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        receivers.put(context, receiver);
    }

    public static void unregisterConnectionChangeReceiver(Context context) {
        // The entry is removed first, so a second unregister call finds nothing and does nothing.
        // An IllegalArgumentException from the system is only logged.
        ConnectionChangeReceiver receiver = receivers.remove(context);
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                LogTool.d("receiver was not registered");
            }
        }
    }
}

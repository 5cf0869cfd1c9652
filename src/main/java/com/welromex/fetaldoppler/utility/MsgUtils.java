package com.welromex.fetaldoppler.utility;

import android.os.Handler;

/**
 * Sends an empty message to a screen's handler; a null handler is ignored.
 */
public class MsgUtils {

    public static void sendMsg(Handler handler, int what) {
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(what);
    }
}

package com.evvelor.lib.duoek.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Posts a message (what, and optionally an object) to a screen's handler; a null handler is ignored.
 */
public class MsgUtils {

    public static void sendMsg(Handler handler, int what) {
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(what);
    }

    public static void sendMsg(Handler handler, Object obj, int what) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what, obj);
        handler.sendMessage(msg);
    }
}

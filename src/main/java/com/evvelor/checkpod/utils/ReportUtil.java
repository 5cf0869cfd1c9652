package com.evvelor.checkpod.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Report pictures of the Checkme Pod records, shared through the screen's Handler.
 * makeRecordReport (a list of record rows, reported with SHARE_TYPE_NET) is the PC-100 module's;
 * makeAppRecordReport (one record view, reported with SHARE_TYPE_NET_PIC) is the body-fat module's
 * single-view report.
 */
public class ReportUtil extends com.evvelor.lib.pc100.utils.ReportUtil {

    public static final int SHARE_TYPE_NET_PIC = com.evvelor.lib.bodyfat.utils.ReportUtil.SHARE_TYPE_NET_PIC;

    public static void makeAppRecordReport(Context context, View view, Handler handler) {
        com.evvelor.lib.bodyfat.utils.ReportUtil.makeRecordReport(context, view, handler);
    }
}

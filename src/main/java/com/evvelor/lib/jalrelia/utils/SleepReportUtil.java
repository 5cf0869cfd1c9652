/*
 * Opens one of two help screens, HelpActivity or ReportHelpActivity, picked by a CustomerUtil
 * check on the context.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.content.Intent;

import com.evvelor.lib.jalrelia.activity.HelpActivity;
import com.evvelor.lib.jalrelia.activity.ReportHelpActivity;

public class SleepReportUtil {

  /**
   * Uses the Lookee device check, while startIntent uses isSleepDataVisHelp, so the two can open
   * different screens for the same context.
   */
  public static void makeAbout(Context context){
    Intent intent;
    if (CustomerUtil.isLookeeDevice(context)) {
      intent = new Intent(context, HelpActivity.class);
    } else {
      intent = new Intent(context, ReportHelpActivity.class);
    }

    context.startActivity(intent);
  }

  public static void startIntent(Context context){
    Intent intent = null;
    if(CustomerUtil.isSleepDataVisHelp(context, false)){
      intent = new Intent(context, HelpActivity.class);
    } else {
      intent = new Intent(context, ReportHelpActivity.class);
    }
    context.startActivity(intent);
  }

}

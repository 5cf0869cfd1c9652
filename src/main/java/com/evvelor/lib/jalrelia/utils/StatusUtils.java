/*
 * Works out account status from stored preferences. Logged in needs both email and password. A pro
 * user also needs a non-empty membership. Sync also needs the "backupSwitch" flag.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;

public class StatusUtils {

  public static boolean needSync(Context context) {
    return isProUser(context) && PreferenceUtils.readBoolPreferences(context, "backupSwitch");
  }

  public static boolean isProUser(Context context) {
    LogTool.d("--membership--" + PreferenceUtils.readStrPreferences(context, "membership"));
    // A stored empty membership counts as not pro.
    return isLoggedIn(context)
      && PreferenceUtils.readStrPreferences(context, "membership") != null
      && PreferenceUtils.readStrPreferences(context, "membership").length() != 0;
  }

  public static boolean isLoggedIn(Context context) {
    return PreferenceUtils.readStrPreferences(context, "email") != null
      && PreferenceUtils.readStrPreferences(context, "password") != null;
  }
}

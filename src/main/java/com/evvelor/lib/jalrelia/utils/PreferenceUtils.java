/*
 * Saves and reads key-value settings in the one "evvelor" SharedPreferences file, and sets
 * app-wide UI state from the current device. saveConfiguration stores the name, SN and branch code
 * of O2Constant.sO2Device and calls loadTheme. loadTheme sets O2Constant's theme ID, device type,
 * flags and navigation arrays from the first word of the device name. The typed helpers return
 * early on a null context or key, and the readers then give 0, false, "" or null. Login checks
 * rest on whether the "email" and "password" strings are non-null.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;

import org.xutils.x;

public class PreferenceUtils {

  /**
   * Clears each stored account string through removeStrPreferences. The loop runs inside the
   * Runnable handed to x.task().run, not directly in this call, so whether the keys are gone when
   * this returns depends on how that runner schedules it.
   */
  public static void cleanUserPass(final Context context) {
    x.task().run(() -> {
      String[] keys = {"email", "password", "patientId", "name", "avatar", "name", "medicalId",
        "membership", "expire_at"};
      for (String key : keys) {
        removeStrPreferences(context, key);
      }
    });
  }

  /**
   * True when either string is stored. A stored empty string is non-null, so it still counts.
   */
  public static boolean isSignedUp(Context context) {
    return readStrPreferences(context, "email") != null
        || readStrPreferences(context, "password") != null;
  }

  /**
   * 加载配置信息 <br/>
   * 本方法需要在保存配置信息后调用
   *
   * @param context 上下文对象
   */
  public static void loadTheme(Context context) {
    // Only the text before the first space picks the theme, so "O2Ring 0042" gives "O2Ring". A
    // name with no space is used whole.
    String deviceType = O2Constant.sO2Device.getDeviceName().split(" ")[0];
    LogTool.wtf(context, "deviceName:" + deviceType + " SN:" + O2Constant.sO2Device.getSN());
    O2Constant.deviceType = deviceType;
    O2Constant.isWearO2 = false;
    // Labels are exact, case-sensitive matches. Any other type, including "O2BAND" and "O2", falls
    // to default.
    switch (deviceType) {
      case "SleepU":
        O2Constant.ThemeID = R.style.AppTheme_SleepU;
        break;
      case "BabyO2":
        O2Constant.ThemeID = R.style.AppTheme_BabyO2;
        break;
      case "KidsO2":
        O2Constant.ThemeID = R.style.AppTheme_KidsO2;
        break;
      case "WearO2":
        // isWearO2 is cleared before the switch; only this case sets it to true.
        O2Constant.isWearO2 = true;
        O2Constant.ThemeID = R.style.AppTheme_WearO2;
        break;
      case "Oxylink":
        //修改hr theme
        O2Constant.ThemeID =
            BranchCodes.isOxylinkWithHrAlert() ? R.style.AppTheme_OxyLink : R.style.AppTheme_OxyLink_Old;
        break;
      case "Oxyfit":
        O2Constant.ThemeID = R.style.AppTheme_OxiTheme;
        break;
      case "O2Ring":
         //修改品牌码theme
        O2Constant.ThemeID =
            BranchCodes.isO2RingChangeHrThr() ? R.style.AppTheme_O2Ring : R.style.AppTheme_O2Ring_Old;
        break;
      default:
        O2Constant.ThemeID =
            deviceType.equals("O2BAND") ? R.style.AppTheme_SnoreO2 : R.style.AppTheme_Default;
        O2Constant.isWearO2 = false;
        break;
    }
    // The navigation arrays are picked apart from the theme. "Oxyfit" is checked first, then the
    // BabyO2 branch check, whatever the device type.
    if ("Oxyfit".equals(deviceType)) {
      O2Constant.nav_items_selected = ThemeConstant.nav_items_default_oxyfit;
      O2Constant.nav_item_titles = O2Constant.nav_item_titles_2;
    } else if (BranchCodes.isBabyO2()) {
      O2Constant.nav_items_selected = ThemeConstant.nav_items_selected_babyo2;
      O2Constant.nav_item_titles = O2Constant.nav_item_titles_babyo2;
    } else {
      O2Constant.nav_items_selected = ThemeConstant.nav_items_selected_default;
      O2Constant.nav_item_titles = O2Constant.NAV_ITEM_TITLES_DEFAULT;
    }

    // Only an exact "O2" type sets this flag.
    O2Constant.isCheckO2 = "O2".equals(deviceType);
  }


  /**
   * Needs O2Constant.sO2Device to be set, since every step reads it. The default name and branch
   * code go to BasePrefUtils both before and after the local writes. A null SN or name is skipped
   * by savePreferences, so the old stored value stays.
   */
  public static void saveConfiguration(Context context) {
    String defDevName = O2Constant.sO2Device.getDeviceName();
    BasePrefUtils.saveDefaultDeviceName(context, defDevName,
        O2Constant.sO2Device.getBranchCode());
    loadTheme(context);
    savePreferences(context, "current_device_name",
        O2Constant.sO2Device.getDeviceName());
    savePreferences(context, "current_device_SN",
        O2Constant.sO2Device.getSN());
    savePreferences(context, "current_device_branch_code",
        O2Constant.sO2Device.getBranchCode());
    BasePrefUtils.saveDefaultDeviceName(context, defDevName,
        O2Constant.sO2Device.getBranchCode());

  }

  public static void savePreferences(Context context, String key, long value) {
    if (key == null || context == null) {
      return;
    }
    // All helpers share the "evvelor" file in mode 0 (MODE_PRIVATE). commit() writes synchronously
    // on the calling thread.
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    SharedPreferences.Editor editor = mSettings.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  /**
   * Values saved by this overload must be read back with readIntPreferences, because
   * SharedPreferences keeps the stored type.
   */
  public static void savePreferences(Context context, String key, int value) {
    if (key == null || context == null) {
      return;
    }
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    SharedPreferences.Editor editor = mSettings.edit();
    editor.putInt(key, value);
    editor.commit();
  }

  /**
   * A null value returns without writing, so the old value for the key stays. Use
   * removeStrPreferences to clear a string.
   */
  public static void savePreferences(Context context, String key, String value) {
    if (key == null || context == null || value == null) {
      return;
    }
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    SharedPreferences.Editor editor = mSettings.edit();
    editor.putString(key, value);
    editor.commit();
  }

  /**
   * Takes a boxed Boolean so that null can be rejected, as in the String overload.
   */
  public static void savePreferences(Context context, String key, Boolean value) {
    if (key == null || context == null || value == null) {
      return;
    }
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    SharedPreferences.Editor editor = mSettings.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  /**
   * A missing key and a null argument both give 0, so callers can't tell them apart from a stored
   * 0.
   */
  public static long readLongPreferences(Context context, String key) {
    if (key == null || context == null) {
      return 0;
    }
    // 读取共享参数中存储的对象
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    return mSettings.getLong(key, 0);
  }

  public static int readIntPreferences(Context context, String key) {
    if (key == null || context == null) {
      return 0;
    }
    // 读取共享参数中存储的对象
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    return mSettings.getInt(key, 0);
  }

  public static boolean readBoolPreferences(Context context, String key) {
    if (key == null || context == null) {
      return false;
    }
    // 读取共享参数中存储的对象
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    return mSettings.getBoolean(key, false);
  }

  /**
   * Gives "" in place of null for a missing key. Use readStrPreferences when absence must be
   * detected.
   */
  public static String readStrEmptyPreferences(Context context, String key) {
    if (key == null || context == null) {
      return "";
    }
    // 读取共享参数中存储的对象
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);

    return mSettings.getString(key, "");
  }

  public static String readStrPreferences(Context context, String key) {
    if (key == null || context == null) {
      return null;
    }
    // 读取共享参数中存储的对象
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);

    return mSettings.getString(key, null);
  }

  /**
   * Clears every key in the file, not just strings, including account and current-device entries.
   */
  public static void removeAllPreferences(Context context) {

    if (context == null) {
      return;
    }
    LogTool.d("删除所有设置");
    SharedPreferences mSettings = context.getSharedPreferences("evvelor", 0);
    SharedPreferences.Editor editor = mSettings.edit();
    editor.clear();
    editor.commit();
  }

  /**
   * Writes only when a string is stored now. Putting null through the editor removes the key, so
   * readStrPreferences then returns null.
   */
  public static void removeStrPreferences(Context context, String key) {
    if (key == null || context == null) {
      return;
    }
    LogTool.d("删除所有设置");
    SharedPreferences sharedPreferences = context.getSharedPreferences("evvelor", 0);
    if (sharedPreferences.getString(key, null) != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(key, null);
      editor.commit();
    }
  }

}

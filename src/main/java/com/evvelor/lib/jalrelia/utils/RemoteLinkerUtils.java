/*
 * Reads the stored email, password, name and user ID. Only when email and password are both
 * non-empty does it copy them into a BaseLibCommonAccountInfo and pass it to the RemoteLinker
 * delegate from CommonDelegate.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;

import com.evvelor.baselib.common.BaseLibCommonAccountInfo;
import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.utils.LogUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 保存账户信息到RemoteLinker模块
 */

public class RemoteLinkerUtils {


  /**
   * 邮箱和密码都存在时，把账户信息交给RemoteLinker模块保存
   *
   * @param context 上下文
   */
  public static void saveUserAccountInfo(Context context) {
    String userEmail = PreferenceUtils.readStrPreferences(context, "email");
    String userPassword = PreferenceUtils.readStrPreferences(context, "password");
    String userName = PreferenceUtils.readStrPreferences(context, "name");
    // A missing "user_id" reads as 0 and is passed on as is. The name may be null.
    int userId = PreferenceUtils.readIntPreferences(context, "user_id");

    // StringUtils.isEmpty is true for null and for "", so a stored empty email also stops the
    // hand-off.
    if (StringUtils.isEmpty(userEmail) || StringUtils.isEmpty(userPassword)) {
      LogUtils.i("不能设置账户信息");
      return;
    }

    BaseLibCommonAccountInfo baseLibCommonAccountInfo = new BaseLibCommonAccountInfo();
    baseLibCommonAccountInfo.userName = userName;
    baseLibCommonAccountInfo.email = userEmail;
    baseLibCommonAccountInfo.password = userPassword;
    baseLibCommonAccountInfo.userId = userId;
    CommonDelegate.getInstance().getRemoteLinkerDelegate()
        .saveUserAccountInfoToRemoteLinkerModule(baseLibCommonAccountInfo);
  }

}

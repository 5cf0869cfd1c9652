/*
 * Contract that the remote linker module implements so base-library code can open its screens,
 * pass it device and account data, and ask about login state. CommonDelegate stores the registered
 * implementation.
 */
package com.evvelor.baselib.common;

import android.content.Context;

public interface RemoteLinkerDelegate {

    /**
     * Both overloads take the serial as an int; the second also takes a start value.
     */
    void jumpToRemoteLinkerSetUpActivity(int sn);

    void jumpToRemoteLinkerSetUpActivity(int sn, int start);

    void saveDeviceInfoToRemoteLinkerModule(BaseLibCommonDeviceInfo deviceInfo);

    void saveUserAccountInfoToRemoteLinkerModule(BaseLibCommonAccountInfo accountInfo);

    void jumpToWifiSetUpStartNowActivity(String virtualName, boolean isFromWifiSetup);

    void jumpToLinkerSetupByConfig(int sn);

    void checkRemoteLinkerBind(Context context, boolean isMulti, String deviceSn);

    /**
     * 展示支持远程设备的弹窗
     */
    void showSupportRemoteLinkerDialog(Context context, RemoteLinkerSignInFunction function, String title, String content);

    void jumpToAcceptShareCodeActivity(Context context);

    void showAddOtherRemoteViewDialog();

    boolean isLoginInAccount();

    void saveShareByUserName(String userName);
}

/*
 * Handles connectivity broadcasts and checks the Wi-Fi network and, on devices with a phone radio,
 * the mobile network. It reports the result as NetWorkEvent posts on the default EventBus. Each
 * connected network posts its own true event, so two true events go out when both networks are up.
 * When neither is connected, one false event is posted and a short toast is shown.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Connection change receiver.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "ConnectionChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(TAG, "网络状态改变");
        boolean netConnectionActive = false;

        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        //取得wifi联接对象
        NetworkInfo wifiInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo can return null, for example on a device without Wi-Fi. The state then
        // stays null and the CONNECTED comparison below is false.
        NetworkInfo.State mWifi = wifiInfo != null ? wifiInfo.getState() : null;

        if (NetworkInfo.State.CONNECTED == mWifi) {
            netConnectionActive = true;
            EventBus.getDefault().post(new NetWorkEvent(true));
        }

        //如果不是pad，还需要检测移动网络
        if (!isPad(context) && connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            NetworkInfo.State mMobile = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    .getState();
            if (NetworkInfo.State.CONNECTED == mMobile) {
                netConnectionActive = true;
                EventBus.getDefault().post(new NetWorkEvent(true));
            }
        }

        // The false event is posted only after both checks found no connected network.
        if (!netConnectionActive) {
            EventBus.getDefault().post(new NetWorkEvent(false));

            Toast.makeText(context.getApplicationContext(), context.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A device whose TelephonyManager reports PHONE_TYPE_NONE, meaning no cellular radio, counts
     * as a pad.
     */
    private boolean isPad(Context context) {
        if (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return true;
        } else {
            return false;
        }
    }
}

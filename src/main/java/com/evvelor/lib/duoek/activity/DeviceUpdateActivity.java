/*
 * Runs the firmware update screen for the device named by the currentDeviceId preference. It shows
 * an info fragment and posts a JSON query with the device name, OS, app version, serial number and
 * BL and FW versions to the update server. A reply is parsed into an O2MobilePatchDFU and posted
 * on EventBus. Fragments talk back through a main-thread handler whose message codes swap in the
 * update fragment, report offline, success or failure, or reconnect to the device in DFU mode
 * after a delay. Both the success and the failure dialog end by disconnecting BLE, resetting
 * connection flags and exiting the process.
 */
package com.evvelor.lib.duoek.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.evvelor.baselib.utils.http.BaseHttpUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.dialog.JProgressDialog;
import com.evvelor.lib.duoek.element.O2MobilePatchDFU;
import com.evvelor.lib.duoek.element.O2MobilePatchDFUEvent;
import com.evvelor.lib.duoek.fragment.DfuInfoFragment;
import com.evvelor.lib.duoek.fragment.DfuUpdateFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.AppVersionUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.LogUtils;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DeviceUpdateActivity extends BaseActivity implements OnBleConnectResult {

    /**
     * Record for the current device; when none matches, initView adds no fragment.
     */
    DeviceInfo deviceInfo;

    /**
     * Built in initParam and handed to the fragments, which post the message codes handled below.
     */
    private Handler handler;

    BleService mBleService;

    /**
     * Address taken from message 1021 and read by the delayed reconnect.
     */
    private String dfuDeviceAddress = null;
    private String dfuDeviceName = null;

    /**
     * Update fragment shown once message 1003 arrives with a patch description.
     */
    DfuUpdateFragment dfuUpdateFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_device_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBleService stays null until onServiceConnected runs; each use of it below first checks
        // for null.
        bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initParam() {

        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                    // check for update
                    case 1002:

                        getO2Version();

                        break;

                    // start update
                    case 1003:

                        // The update fragment is shown only for device types other than 1611, the
                        // same split initView makes.
                        if (deviceInfo.getDeviceType() != 1611) {
                            // 传入O2MobilePatchDFU来替换掉DfuUpdateFragment
                            O2MobilePatchDFU o2MobilePatchDFU = (O2MobilePatchDFU) msg.obj;
                            // msg.obj must be an O2MobilePatchDFU; a null obj is ignored by
                            // initO2UpdateFragment.
                            initO2UpdateFragment(o2MobilePatchDFU);
                        }

                        break;

                    // cannot update while offline
                    case 1006:

                        showCantUpdateInOffline();

                        break;

                    // update succeeded
                    case 1007:

                        showUpdateSuccess();

                        break;

                    // update failed
                    case 1020:

                        showUpdateFailedDialog();

                        break;

                    // reconnect the device in DFU mode
                    case 1021:

                        // For this code obj carries the device address as a String.
                        String dataJsonStrings = (String) msg.obj;
                        reConnectDevice(dataJsonStrings);

                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {

        // currentDeviceId is the preference written when a device is picked on the data source
        // screen.
        deviceInfo = realm.where(DeviceInfo.class)
                .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();

        if (deviceInfo != null) {
            if (deviceInfo.getDeviceType() != 1611) {
                initDfuInfoFragment();
            } else {
                initO2InfoFragment();
            }
        }
    }

    /**
     * The server query is sent before the fragment is added; its reply arrives asynchronously as
     * an EventBus event.
     */
    private void initDfuInfoFragment() {

        // Checking for updates by network
        getO2Version();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Create a new Fragment
        DfuInfoFragment myFragment = DfuInfoFragment.newInstance(getApplicationContext());
        myFragment.setHandler(handler);
        fragmentTransaction.add(R.id.fl_update, myFragment);
        fragmentTransaction.commit();
    }

    private void initO2UpdateFragment(O2MobilePatchDFU o2MobilePatchDFU) {

        if (o2MobilePatchDFU == null) return;

        Logger.d(DeviceUpdateActivity.class, "mBleService == " + mBleService);

        // Turns off automatic reconnection and removes the service's connection-state listener
        // before the update fragment takes over.
        Constant.autoConnect = false;

        if (mBleService != null) {
            mBleService.setConnectSateChangeListener(null);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        dfuUpdateFragment = DfuUpdateFragment.newInstance(getApplicationContext());
        dfuUpdateFragment.setArgument(handler, o2MobilePatchDFU);
        // replace swaps out the info fragment held in the same container.
        fragmentTransaction.replace(R.id.fl_update, dfuUpdateFragment);
        fragmentTransaction.commit();
    }

    private void initO2InfoFragment() {
    }

    /**
     * With no network available the progress dialog is cancelled and a toast shown, and no request
     * is sent.
     */
    private void getO2Version() {

        if (!NetWorkUtils.isNetWorkAvailable(this)) {
            JProgressDialog.cancel();
            Toast.makeText(getApplicationContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            LogUtils.d("网络不可用");
            return;
        }

        org.xutils.common.Callback.CacheCallback<JSONObject> callback = new org.xutils.common.Callback.CacheCallback<JSONObject>() {

            // Acts only for device types other than 1611; a parse error is logged and swallowed,
            // and then no event is posted.
            @Override
            public void onSuccess(JSONObject result) {
                LogUtils.d("onSuccess:" + result.toString());
                try {
                    if (deviceInfo.getDeviceType() != 1611) {

                        LogUtils.d("onSuccess:" + result.toString());
                        O2MobilePatchDFU o2MobilePatchDFU = new Gson().fromJson(result.toString(), O2MobilePatchDFU.class);
                        if (o2MobilePatchDFU != null) {
                            EventBus.getDefault().post(new O2MobilePatchDFUEvent(o2MobilePatchDFU));
                        } else {
                            LogUtils.d("onSuccess: 网络请求到DFU的json：o2MobilePatch == null");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("JSONException" + e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.d("device update onError");
                // A failed request, a timeout included, cancels the progress dialog and shows the
                // same toast as having no network.
                JProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            // Returning false means a cached reply is not accepted in place of the network result.
            @Override
            public boolean onCache(JSONObject result) {
                return false;
            }
        };

        try {
            // 拼装POST请求参数
            JSONObject js_request = new JSONObject();

            // Example: a name "Xyz AB12" becomes "xyz ab12" and "xyz" is sent; the two replace
            // calls first rename two product prefixes to their short forms.
            String deviceName = deviceInfo.getDeviceName().replace("DuoEK", "er2")
                    .replace("VBeat", "er1").toLowerCase();
            String substring = deviceName.split(" ")[0];

            js_request.put("deviceName", substring);

            Logger.d(DeviceUpdateActivity.class, "deviceName == " + substring);

            js_request.put("os", "android");

            Logger.d(DeviceUpdateActivity.class, "os == " + "android");

            js_request.put("appVersion", AppVersionUtils.getVersionName(getApplicationContext()));

            String appVersion = AppVersionUtils.getVersionName(getApplicationContext());

            Logger.d(DeviceUpdateActivity.class, "appVersion == " + appVersion);

            js_request.put("sn", deviceInfo.getSerialNum());

            String sn = deviceInfo.getSerialNum();

            Logger.d(DeviceUpdateActivity.class, "sn == " + sn);

            js_request.put("deviceBtlVersion", deviceInfo.getBlVersion());

            String blVersion = deviceInfo.getBlVersion();

            Logger.d(DeviceUpdateActivity.class, "deviceBtlVersion == " + blVersion);

            js_request.put("deviceAppVersion", deviceInfo.getFwVersion());

            String fwVersion = deviceInfo.getFwVersion();

            Logger.d(DeviceUpdateActivity.class, "deviceAppVersion == " + fwVersion);

            LogUtils.d("js_request--" + js_request.toString());

            // The request body is the JSON above, sent as JSON content with 5000 ms connect and
            // read timeouts.
            RequestParams params = new RequestParams(BaseHttpUtils.cloudUrl("https://api.vendor.example/update/o2s/query"));

            params.setAsJsonContent(true);
            params.setBodyContent(js_request.toString());
            params.setConnectTimeout(5000);
            params.setReadTimeout(5000);
            // post returns at once and the callback runs later, so the catch below covers only
            // errors raised while building the request.
            x.http().post(params, callback);
        } catch (Exception e) {
            LogUtils.d("device update post error" + e.toString());
        }
    }

    /**
     * On connect the service is also started, so it keeps running after this activity unbinds.
     */
    ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BleService.LocalBinder binder = (BleService.LocalBinder) iBinder;
            mBleService = binder.getService();
            Intent intent = new Intent(getApplicationContext(), BleService.class);
            startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBleService = null;
        }
    };

    @Override
    protected void onDestroy() {

        super.onDestroy();

        unbindService(mBleServiceConnection);
    }

    private void showCantUpdateInOffline() {
        ToastUtils.show(getApplicationContext(), getResources().getString(R.string.update_in_offline));
    }

    private void showUpdateSuccess() {

        // The dialog cannot be cancelled by touch or back, so its confirm button is the only way
        // out.
        SweetAlertDialog restartAppDialog = new SweetAlertDialog(DeviceUpdateActivity.this, SweetAlertDialog.SUCCESS_TYPE);
        restartAppDialog.setTitleText(getResources().getString(R.string.restart_app));
        restartAppDialog.setCanceledOnTouchOutside(false);
        restartAppDialog.setCancelable(false);
        restartAppDialog.setConfirmText(getResources().getString(R.string.ok));
        restartAppDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // Drops the BLE link and resets the shared connection state before the process
                // ends.
                if (mBleService != null) {
                    mBleService.disconnect();
                    Constant.initConnectionState();
                }

                sweetAlertDialog.dismissWithAnimation();

                Constant.isConnectingFlag = false;

                finishAffinity();

                // System.exit ends the whole process after the activities finish, so the next
                // launch starts again from scratch.
                System.exit(0);
            }
        });
        restartAppDialog.show();
    }

    private void showUpdateFailedDialog() {

        SweetAlertDialog updateFailedDialog = new SweetAlertDialog(DeviceUpdateActivity.this, SweetAlertDialog.ERROR_TYPE);
        updateFailedDialog.setTitleText(getResources().getString(R.string.update_failed));
        updateFailedDialog.setCanceledOnTouchOutside(false);
        updateFailedDialog.setCancelable(false);
        updateFailedDialog.setConfirmText(getResources().getString(R.string.ok));
        updateFailedDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                if (mBleService != null) {
                    mBleService.disconnect();
                    Constant.initConnectionState();
                }

                sweetAlertDialog.dismissWithAnimation();

                Constant.isConnectingFlag = false;

                finishAffinity();

                System.exit(0);
            }
        });
        updateFailedDialog.show();
    }

    private void restartApp() {

        // Starts the app's launch activity with the clear-task and launched-from-history flags,
        // then finishes this task's activities.
        Intent restartIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startActivity(restartIntent);
        finishAffinity();
    }


    /**
     * Waits 3000 ms and then asks the service for a DFU-mode connection, with the result reported
     * to onBleConnected or onBleConnectedError; new Handler() uses the calling thread's looper,
     * the main one when called from message 1021.
     */
    private void reConnectDevice(String deviceAddress) {

        dfuDeviceAddress = deviceAddress;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mBleService != null) {
                    mBleService.connectDfu(dfuDeviceAddress, DeviceUpdateActivity.this);
                }
            }
        }, 3000);
    }

    @Override
    public void onBleConnectedError(Throwable throwable) {
        // A failed DFU connection clears Constant.isConnectDfu; a successful one changes no state
        // here.
        Constant.isConnectDfu = false;
    }

    @Override
    public void onBleConnected() {

    }
}

/*
 * Runs a firmware update for the connected BLE device: it shows an info fragment, switches to an
 * update fragment when a patch arrives through mHandler, and then streams the patch file to the
 * device one package at a time. mBleReceiver turns BLE SDK broadcasts into shared O2Constant flags
 * and EventBus events. onUpdateO2Event splits the file and sends the start package.
 * onReceiverEvent then moves on after each device acknowledgement, chosen by O2Constant.status: 5
 * for start, 7 for content and 6 for end. curPkgNum, dataList, pkgSize and mTimer are shared by
 * these background handlers and the resend timer thread.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTReadUtils;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.bluetooth.EndUpdateAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.StartUpdateAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.UpdateContentAckPkg;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.element.O2MobilePatch;
import com.evvelor.lib.jalrelia.element.O2MobilePatch_DFU;
import com.evvelor.lib.jalrelia.eventbusevent.BeginUpdateEvent;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.EndUpdateEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NewServiceEvent;
import com.evvelor.lib.jalrelia.eventbusevent.ProgressEvent;
import com.evvelor.lib.jalrelia.eventbusevent.ReceiverEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UpdateO2Event;
import com.evvelor.lib.jalrelia.fragment.O2InfoFragment;
import com.evvelor.lib.jalrelia.fragment.O2InfoFragment_DFU;
import com.evvelor.lib.jalrelia.fragment.O2UpdateFragment;
import com.evvelor.lib.jalrelia.fragment.O2UpdateFragment_DFU;
import com.evvelor.lib.jalrelia.tools.HomeWatcherReceiver;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.RegisterReceiverUtils;
import com.evvelor.lib.jalrelia.utils.UpdateUtils;
import com.evvelor.lib.jalrelia.utils.UpdateVersionUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.DbManager;
import org.xutils.x;

public class DeviceUpdateActivity extends AppCompatActivity {

    /**
     * Whole patch file taken from the last UpdateO2Event; fileSize is its byte length, which is
     * sent in the start package and used as the total in each ProgressEvent.
     */
    private byte[] fileBuf;
    private int fileSize;
    /**
     * Number of packages as counted by UpdateUtils.getPkgSize; the content loop ends when
     * curPkgNum reaches it.
     */
    private int pkgSize;
    /**
     * Index into dataList of the package awaiting acknowledgement; it is reset to 0 after the last
     * package so a later update starts from the first chunk.
     */
    private int curPkgNum = 0;
    /**
     * File chunks in send order; it stays null until an UpdateO2Event is handled, which the
     * start-ack branch checks.
     */
    private ArrayList<byte[]> dataList;

    private DbManager db;

    /**
     * Resend timer for the current content package; every valid content ack cancels it and nulls
     * it, and a new one is made for each package sent after that.
     */
    private Timer mTimer = new Timer();
    protected IBle mBle;

    /**
     * Main-thread dispatcher handed to the fragments; msg.what picks the action and msg.obj
     * carries the patch or the device address.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case O2Constant.MSG_GET_VERSION:
                    UpdateVersionUtils.Companion.getO2Version(DeviceUpdateActivity.this);
                    break;

                case O2Constant.MSG_UPDATE_AVAILABLE:
                    // Model "1611" expects an O2MobilePatch and any other model an
                    // O2MobilePatch_DFU, so msg.obj must match the current model's type or the
                    // cast fails.
                    if (O2Constant.sO2Device.getModel().equals("1611")){
                        O2MobilePatch patch = (O2MobilePatch) msg.obj;
                        initO2UpdateFragment(patch);
                    }else {
                        O2MobilePatch_DFU patch_dfu = (O2MobilePatch_DFU) msg.obj;
                        initO2UpdateFragment(patch_dfu);
                    }
                    break;

                case O2Constant.MSG_SHOW_UPDATE_FAILED:
                    showUpdateFailedDialog();
                    break;

                case O2Constant.MSG_SHOW_UPDATE_SUCCESS:
                    showUpdateSuccess();
                    break;

                case O2Constant.MSG_SHOW_CANT_UPDATE_IN_OFFLINE:
                    showCantUpdateInOffline();
                    break;

                case O2Constant.MSG_RECONNECT_BLE:
                    String address = (String) msg.obj;
                    reConnectDevice(address);
                    break;
            }
        }
    };

    /**
     * Waits 3000 ms on a Handler bound to the calling thread's looper before asking mBle to
     * connect, so mBle must be set by then.
     */
    private void reConnectDevice(final String address) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBle.requestConnect(address);
            }
        }, 3000);
    }

    /**
     * The dialog can't be cancelled by back or by an outside tap; only confirm closes it, which
     * drops the BLE link, clears the connected flag and exits every activity registered with
     * AppManager.
     */
    private void showUpdateSuccess() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.restart_app));
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (mBle != null) {
                    mBle.disconnect(O2Constant.sDevice.getAddress());
                    O2Constant.connected = false;
                }
                sweetAlertDialog.dismissWithAnimation();
                AppManager.getInstance().appExit();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Same flow as the success dialog; only the alert type and the title differ.
     */
    private void showUpdateFailedDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.update_failed));
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (mBle != null) {
                    mBle.disconnect(O2Constant.sDevice.getAddress());
                    O2Constant.connected = false;
                }
                sweetAlertDialog.dismissWithAnimation();
                AppManager.getInstance().appExit();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Starts this app's launch intent with FLAG_ACTIVITY_CLEAR_TASK so the old task is cleared,
     * then finishes this activity.
     */
    private void restartApp() {
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startActivity(mStartActivity);
        finish();
    }

    /**
     * Maps each BLE SDK action to O2Constant flags and EventBus posts; the toasts go through
     * runOnUiThread.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.xtremeprog.sdk.ble.gatt_connected".equals(action)) {
                O2Constant.connected = true;
                EventBus.getDefault().post(new BooleanEvent(true));
            } else if ("com.xtremeprog.sdk.ble.gatt_disconnected".equals(action)) {
                O2Constant.connected = false;
                EventBus.getDefault().post(new BooleanEvent(false));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), R.string.disconnected,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            } else if ("com.xtremeprog.sdk.ble.service_discovered".equals(action)) {
                // Once services are discovered, any queued reconnect message is dropped.
                mHandler.removeMessages(O2Constant.MSG_RECONNECT_BLE);
                String address = intent.getExtras().getString("ADDRESS");
                String name = intent.getExtras().getString("NAME");
                EventBus.getDefault().post(new NewServiceEvent(true, address, name));
            } else if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action)
                    || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                // Read or changed characteristic bytes are forwarded raw; onReceiverEvent parses
                // them on a background thread.
                byte[] buf = intent.getExtras().getByteArray("VALUE");
                LogTool.d(buf.length + "buf");
                EventBus.getDefault().post(new ReceiverEvent(buf));
            } else if ("com.xtremeprog.sdk.ble.characteristic_write".equals(action)) {
                // A finished write clears requestFailed, which the content-ack logic reads to
                // decide whether to write the same package again.
                O2Constant.requestFailed = false;
                if (O2Constant.status == 7) {
                    LogTool.d("write success!");
                    O2Constant.writeSuccess = true;
                }
            } else if ("com.xtremeprog.sdk.ble.request_failed".equals(action)) {
                // Stays true until the next characteristic_write broadcast clears it.
                O2Constant.requestFailed = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "BLE request failed!",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            } else if ("com.xtremeprog.sdk.ble.not_supported".equals(action)) {

            } else if ("com.xtremeprog.sdk.ble.characteristic_notification".equals(action)) {
                if (O2Constant.status == 7) {
                    O2Constant.notifySuccess = true;
                }
            } else if ("com.xtremeprog.sdk.ble.no_bt_adapter".equals(action)) {

            }
        }
    };


    /**
     * Runs on an EventBus background thread; readData returns null when the buffer isn't a usable
     * 12-byte ack for the current status, and the event is then ignored. A cmd of 0 means the
     * device accepted the step.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiverEvent(ReceiverEvent event) {
        byte[] buf = event.getBuf();

        switch (O2Constant.status) {
            // update content acknowledged
            case 7: {
                byte[] data = BTReadUtils.readData(buf, 12, O2Constant.status);
                if (null == data) {
                    return;
                }
                // A valid content ack cancels the pending resend before anything else, so the old
                // package isn't written again after the next one goes out.
                if (null != mTimer) {
                    mTimer.cancel();
                }
                mTimer = null;
                LogTool.d("Timer is cancel...");
                UpdateContentAckPkg updateContentAckPkg = new UpdateContentAckPkg(data);
                if (0 == updateContentAckPkg.getCmd()) {
                    // For example, with pkgSize 3: the ack for package 0 makes curPkgNum 1 and
                    // package 1 is sent; the ack for 1 sends package 2; the ack for 2 makes
                    // curPkgNum 3, which fails the check, so the end package is sent.
                    curPkgNum++;
                    if (curPkgNum < pkgSize) {
                        LogTool.d(curPkgNum + "---自增后");
                        BTWriteUtils.writeUpdateContentPkg(O2Constant.sDeviceAddress, mBle, "write update content", dataList.get(curPkgNum), curPkgNum, pkgSize);
                        if (!O2Constant.requestFailed) {
                            // The progress step is the length of the package just written, out of
                            // fileSize, and it is posted only when the last request didn't fail.
                            EventBus.getDefault().post(new ProgressEvent(dataList.get(curPkgNum).length, fileSize));
                        }
                        // While still connected, a failed request is met by writing the same
                        // package again at once.
                        if (O2Constant.connected && O2Constant.requestFailed) {
                            BTWriteUtils.writeUpdateContentPkg(O2Constant.sDeviceAddress, mBle, "write update content", dataList.get(curPkgNum), curPkgNum, pkgSize);
                            EventBus.getDefault().post(new ProgressEvent(dataList.get(curPkgNum).length, fileSize));
                        }
                        // resend the current package if no ack arrives in time
                        mTimer = new Timer();
                        // A one-shot resend after 15000 ms, run on the timer thread, of whatever
                        // package curPkgNum points to at that moment.
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                BTWriteUtils.writeUpdateContentPkg(O2Constant.sDeviceAddress, mBle, "write update content", dataList.get(curPkgNum), curPkgNum, pkgSize);
                                LogTool.d("Timer is running...");
                            }
                        }, 15000);
                    } else {
                        // After the last package, the counter is reset, the end package is sent
                        // and an EndUpdateEvent with 100 is posted.
                        if (null != mTimer) {
                            mTimer.cancel();
                        }
                        mTimer = null;
                        curPkgNum = 0;
                        BTWriteUtils.writeEndUpdatePkg(O2Constant.sDeviceAddress, mBle, "write end update");
                        EventBus.getDefault().post(new EndUpdateEvent(100));
                    }
                } else {
                    // On a rejected ack curPkgNum isn't incremented, so the same package is
                    // written again; unless the link is up and the last request failed, the
                    // failure notice is shown as well.
                    LogTool.d(curPkgNum + "---自增前");
                    if (O2Constant.connected && O2Constant.requestFailed) {
                        BTWriteUtils.writeUpdateContentPkg(O2Constant.sDeviceAddress, mBle, "write update content", dataList.get(curPkgNum), curPkgNum, pkgSize);
                    } else {
                        BTWriteUtils.writeUpdateContentPkg(O2Constant.sDeviceAddress, mBle, "write update content", dataList.get(curPkgNum), curPkgNum, pkgSize);
                        showUpdateFailed();
                    }
                }
            }
            break;

            // end update acknowledged
            case 6: {
                byte[] data = BTReadUtils.readData(buf, 12, O2Constant.status);
                if (null == data) {
                    return;
                }
                EndUpdateAckPkg endUpdateAckPkg = new EndUpdateAckPkg(data);
                // An accepted end ack posts EndUpdateEvent 100; a rejected one sends the end
                // package again while connected, else reports failure.
                if (0 == endUpdateAckPkg.getCmd()) {
                    EventBus.getDefault().post(new EndUpdateEvent(100));
                } else {
                    if (O2Constant.connected) {
                        BTWriteUtils.writeEndUpdatePkg(O2Constant.sDeviceAddress, mBle, "write end update");
                    } else {
                        showUpdateFailed();
                    }
                }
            }
            break;

            // start update acknowledged
            case 5: {
                byte[] data = BTReadUtils.readData(buf, 12, O2Constant.status);
                if (null == data) {
                    return;
                }

                StartUpdateAckPkg startUpdateAckPkg = new StartUpdateAckPkg(data);
                // An accepted start sends the package at curPkgNum, which is 0 on a fresh update,
                // and the chain of content acks then begins.
                if (0 == startUpdateAckPkg.getCmd()) {
                    if (null != dataList) {
                        LogTool.d(curPkgNum + "---自增前");
                        BTWriteUtils.writeUpdateContentPkg(O2Constant.sDeviceAddress, mBle, "write update content", dataList.get(curPkgNum), curPkgNum, pkgSize);
                    } else {
                        LogTool.d("APP patch is empty.");
                        showUpdateFailed();
                    }
                } else {
                    LogTool.d("开始升级错误");
                    if (O2Constant.connected) {
                        // A rejected start is retried with the same fileSize while the link is up.
                        BTWriteUtils.writeStartUpdatePkg(O2Constant.sDeviceAddress, mBle, "write start update", fileSize);
                    } else {
                        showUpdateFailed();
                    }
                }
            }
            break;
        }
    }

    /**
     * Order matters: the AppManager entry lets appExit finish this screen, the theme must be set
     * before setContentView, and receivers and EventBus are registered before any BLE traffic is
     * started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ThemeConstant.setThemeBeforeSetView(this);

        setContentView(R.layout.activity_device_update);

        O2Constant.initStatusBar(this);

        registerReceiver(mBleReceiver, BleService.getIntentFilter());

        registerHomeKeyReceiver(this);

        RegisterReceiverUtils.registerConnectionChangeReceiver(this);

        EventBus.getDefault().register(this);

        BaseApplication application = (BaseApplication) this.getApplication();
        // The BleApplication instance is looked up in BaseApplication's map by its class-name key;
        // mBle comes from it.
        BleApplication ctx = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = ctx.getIBle();

        LogTool.d("Model: " + O2Constant.sO2Device.getModel());
        //初始化fragment
        if (O2Constant.sO2Device.getModel().equals("1611")){
            initO2InfoFragment();
        }else {
            LogTool.d(" -- into dfu");
            initO2DfuFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only once both the device address and mBle are known, the info package is written 50 ms
        // after each resume and reConnectEvent is cleared.
        if (null != O2Constant.sDeviceAddress && null != mBle) {
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    O2Constant.reConnectEvent = false;
                    BTWriteUtils.writeInfoPkg(O2Constant.sDeviceAddress, mBle, "write info");
                }
            }, 50);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Undoes each registration made in onCreate and stops any pending resend, so no package is
     * written after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBleReceiver);
        unregisterHomeKeyReceiver(this);
        RegisterReceiverUtils.unregisterConnectionChangeReceiver(this);

        EventBus.getDefault().unregister(this);
        // mTimer is read once, so the null check and the cancel act on the same object even if a
        // background handler replaces it at the same time.
        Timer timer = mTimer;
        if (null != timer) {
            timer.cancel();
        }
    }


    /**
     * Requests the device version and adds the info fragment with mHandler, through which it later
     * posts the update messages.
     */
    private void initO2InfoFragment() {
        UpdateVersionUtils.Companion.getO2Version(DeviceUpdateActivity.this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        O2InfoFragment o2InfoFragment = new O2InfoFragment();
        o2InfoFragment.setHandler(mHandler);
        fragmentTransaction.add(R.id.fl_update, o2InfoFragment);
        fragmentTransaction.commit();
    }

    private void initO2DfuFragment() {
        UpdateVersionUtils.Companion.getO2Version(DeviceUpdateActivity.this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        O2InfoFragment_DFU o2InfoFragment_dfu = new O2InfoFragment_DFU();
        o2InfoFragment_dfu.setHandler(mHandler);
        fragmentTransaction.add(R.id.fl_update, o2InfoFragment_dfu);
        fragmentTransaction.commit();
    }

    /**
     * Ignores a null patch; otherwise it posts BeginUpdateEvent and replaces the info fragment
     * with the update fragment using slide animations.
     */
    private void initO2UpdateFragment(O2MobilePatch patch) {
        if (null == patch){
            return;
        }
        EventBus.getDefault().post(new BeginUpdateEvent(true));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        O2UpdateFragment o2UpdateFragment = new O2UpdateFragment();
        o2UpdateFragment.setArgument(mHandler, patch);
        fragmentTransaction.replace(R.id.fl_update, o2UpdateFragment);
        fragmentTransaction.commit();
    }

    private void initO2UpdateFragment(O2MobilePatch_DFU patch_dfu) {
        if (null == patch_dfu){
            return;
        }
        // Unlike the "1611" path, this one finishes DetailActivity through AppManager rather than
        // posting BeginUpdateEvent.
        AppManager.getInstance().finishActivity(DetailActivity.class);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        O2UpdateFragment_DFU o2UpdateFragment_dfu = new O2UpdateFragment_DFU();
        o2UpdateFragment_dfu.setArgument(mHandler, patch_dfu);
        fragmentTransaction.replace(R.id.fl_update, o2UpdateFragment_dfu);
        fragmentTransaction.commit();
    }


    private void showCantUpdateInOffline() {
        ToastUtils.show(getApplicationContext(), getResources().getString(R.string.update_in_offline));
    }

    /**
     * Runs on a background thread; the size, package count and chunks must be stored before the
     * start package goes out, because the start-ack branch reads dataList and curPkgNum.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUpdateO2Event(UpdateO2Event event) {
        fileBuf = event.getFileBuf();
        fileSize = fileBuf.length;
        LogTool.d(fileSize + "---------------");
        pkgSize = UpdateUtils.getPkgSize(fileBuf);
        dataList = UpdateUtils.fileArrayToList(fileBuf);

        BTWriteUtils.writeStartUpdatePkg(O2Constant.sDeviceAddress, mBle, "write start update", fileSize);
    }

    /**
     * Can be called from the background handlers; the progress dialog is cancelled only while the
     * activity isn't finishing, and the toast is posted through x.task().
     */
    private void showUpdateFailed() {
        LogTool.d("升级失败");
        if (!isFinishing()) {
            JProgressDialog.cancel();
        }
        x.task().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.update_failed),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns this app's versionName from PackageManager; the lookup's checked exception is passed
     * on to the caller.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * HomeKey广播
     */
    private HomeWatcherReceiver mHomeKeyReceiver = null;

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS with a HomeWatcherReceiver kept in a field, so
     * unregistering uses the same instance.
     */
    private void registerHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "unregisterHomeKeyReceiver");
        // The null check skips unregistering when registration never ran.
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }
}

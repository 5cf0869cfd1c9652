/*
 * Shows the firmware update screens for one stored device and keeps a messenger link to
 * KtBleService. The device is found by the intent's "name" extra and detached from Realm, and an
 * info fragment is then added while a version query goes to the cloud. The query's reply is not
 * sent to this screen directly: a parsed O2MobilePatchDFU is posted on the default EventBus. The
 * fragments get the shared main-thread handler and drive the screen by sending it message codes:
 * to show the update fragment, to show result dialogs, or to ask the bound service to reconnect.
 */
package com.evvelor.bp.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.gson.Gson
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.utils.http.BaseHttpUtils
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.dialog.JProgressDialog
import com.evvelor.bp.utils.AppVersionUtils
import com.evvelor.bp.utils.BpLogs
import com.evvelor.bp.utils.NetWorkUtils
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

class DeviceUpdateActivity : AppCompatActivity() {

    /**
     * Null until onServiceConnected wraps the service binder, and it is used only while isBind is
     * true.
     */
    private var mService: Messenger? = null;
    private val mClient = Messenger(ClientHandle());
    /**
     * True only between onServiceConnected and onServiceDisconnected or unbindService, so messages
     * to the service are sent only while this holds.
     */
    private var isBind = false;
    /**
     * Holds the result of bindService, so that unbindService is called only when a bind was
     * accepted.
     */
    private var isBindRequested = false;
    /**
     * Set in initParam, which must run before initData, because initDfuInfoFragment passes this
     * handler to the fragment.
     */
    lateinit var handler: Handler;
    var styleRes = R.style.AppTheme;
    /**
     * Unmanaged copy of the matching Realm record. It stays null when the "name" extra is missing
     * or matches no row, and then no fragment is added.
     */
    var device: BeDevice? = null;
    lateinit var dfuUpdateFragment: DfuUpdateFragment;

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate to take effect. BpTheme is used when the
        // extra is absent, replacing the AppTheme default of the field.
        styleRes = intent.getIntExtra("modelTheme", R.style.BpTheme);
        setTheme(styleRes);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bp_activity_device_update)
        initParam()
        initData();
        bindService();
    }

    private fun bindService() {
        if (!isBind) {
            val service = Intent(applicationContext, KtBleService::class.java)
            // bindService returns false when the service cannot be bound; onServiceConnected then
            // never runs and isBind stays false.
            isBindRequested = applicationContext.bindService(service, connection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun unbindService() {
        if (isBind) {
            // Unregisters the client messenger while the binder is still valid, before the
            // connection is dropped.
            BleMsgUtils.unregister(mClient, mService!!)
            isBind = false
        }
        if (isBindRequested) {
            applicationContext.unbindService(connection)
            isBindRequested = false
        }
    }

    private fun initParam() {
        // Bound to the main looper, so messages from the fragments are handled on the UI thread
        // whatever thread sends them.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    BpConstant.MSG_GET_VERSION -> getO2Version();
                    BpConstant.MSG_UPDATE_AVAILABLE -> {
                        // The sender must put an O2MobilePatchDFU in obj; any other type throws
                        // ClassCastException here.
                        val o2MobilePatch: O2MobilePatchDFU = msg.obj as O2MobilePatchDFU;
                        initO2UpdateFragment(o2MobilePatch);
                    }
                    BpConstant.MSG_SHOW_CANT_UPDATE_IN_OFFLINE -> showCantUpdateInOffline();
                    BpConstant.MSG_SHOW_UPDATE_SUCCESS -> showUpdateSuccess();
                    BpConstant.MSG_SHOW_UPDATE_FAILED -> showUpdateFailedDialog();
                    BpConstant.MSG_RECONNECT_BLE -> {
                        // Here obj must carry the device address as a String.
                        val address = msg.obj as String;
                        reConnectDevice(address);
                    };
                }
            }
        }
    }

    private fun initData() {
        Log.d("DeviceUpdate", "DeviceUpdateActivity initData")
        val deviceName = intent.getStringExtra("name");
        BpLogs.d("DeviceUpdate", "DeviceUpdateActivity initData deviceName == ${deviceName}");
        if (deviceName != null) {
            val beDevice =
                BpApplication.bpRealm.where(BeDevice::class.java)
                    .equalTo("name", deviceName)
                    .findFirst();
            BpLogs.d("DeviceUpdate", "curDevice == ${beDevice}");
            if (beDevice != null) {
                device = BpApplication.bpRealm.copyFromRealm(beDevice);
                // Runs only for a found device, using the same name that was passed in the extra.
                BpConstant.initDeviceDir(applicationContext, deviceName);
            }
        }

        if (device != null) {
            initDfuInfoFragment();
        }
    }

    private fun initDfuInfoFragment() {
        // The request is asynchronous, so the fragment is added before any reply arrives.
        getO2Version();
        val supportFragmentManager = supportFragmentManager;
        val fragmentTransaction = supportFragmentManager.beginTransaction();
        val fragment = DfuInfoFragment();
        fragment.setHandler(handler);
        fragment.setDevice(device);
        fragmentTransaction.add(R.id.fl_update, fragment);
        fragmentTransaction.commit();
    }

    private fun initO2UpdateFragment(o2MobilePatch: O2MobilePatchDFU) {
        val supportFragmentManager = supportFragmentManager;
        val fragmentTransaction = supportFragmentManager.beginTransaction();
        // Each update message builds a new fragment and replaces whatever fills fl_update, such as
        // the info fragment.
        dfuUpdateFragment = DfuUpdateFragment();
        dfuUpdateFragment.setCurDevice(device)
        dfuUpdateFragment.setArgument(handler, o2MobilePatch);
        fragmentTransaction.replace(R.id.fl_update, dfuUpdateFragment);
        fragmentTransaction.commit();
    }

    private fun getO2Version() {
        // When offline, any progress dialog is dismissed and a toast is shown, and no request is
        // made.
        if (!NetWorkUtils.isNetWorkAvailable(this)) {
            JProgressDialog.cancel();
            ToastUtils.show(applicationContext, R.string.network_not_available);
            return;
        }

        val commonCallback: Callback.CacheCallback<JSONObject> =
            object : Callback.CacheCallback<JSONObject> {
                override fun onCache(jsonObject: JSONObject?): Boolean {
                    return false;
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        // Malformed JSON throws and is caught below, so nothing is posted. A
                        // parsed patch goes to EventBus subscribers, not to handler.
                        val o2MobilePatch: O2MobilePatchDFU? =
                            Gson().fromJson(jsonObject.toString(), O2MobilePatchDFU::class.java)

                        if (o2MobilePatch != null) {
                            val o2MobilePatchDFUEvent = O2MobilePatchDFUEvent(o2MobilePatch);
                            EventBus.getDefault().post(o2MobilePatchDFUEvent);
                        }

                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }

                // Network errors, cancellation and completion are all ignored, so a failed query
                // leaves the screen unchanged.
                override fun onError(throwable: Throwable, b: Boolean) {
                }

                override fun onCancelled(e: Callback.CancelledException) {
                }

                override fun onFinished() {
                }
            }
        try {
            val jubObject = JSONObject();
            // Example: name "BP2A Pro" becomes "BP2 Pro", then lowercase "bp2 pro", and only the
            // text before the first space, "bp2", is sent.
            val deviceName = device!!.name.replace("BP2A", "BP2");
            jubObject.put("deviceName", deviceName.lowercase(Locale.getDefault()).split(" ")[0]);
            jubObject.put("os", "android");
            jubObject.put("appVersion", AppVersionUtils.getVersionName(applicationContext));
            jubObject.put("sn", device!!.sn);
            jubObject.put("deviceBtlVersion", device!!.btlV);
            jubObject.put("deviceAppVersion", device!!.hwV);

            val params =
                RequestParams(BaseHttpUtils.cloudUrl("https://api.device-maker.example/update/o2s/query"));
            // Sends the body as JSON content rather than form fields.
            params.isAsJsonContent = true;
            params.bodyContent = jubObject.toString();
            // Both the connect and read limits are 5000 ms.
            params.connectTimeout = 5000;
            params.readTimeout = 5000;
            x.http().post(params, commonCallback);
        } catch (e: Exception) {
            // Any exception while building or posting the request is only printed, and no request
            // is sent.
            e.printStackTrace();
        }
    }

    private fun showCantUpdateInOffline() {
        ToastUtils.show(applicationContext, resources.getString(R.string.update_in_offline));
    }

    private fun showUpdateSuccess() {
        // The dialog cannot be dismissed by back or outside taps. Confirming finishes every
        // activity in this task's affinity and then ends the process.
        val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.titleText = resources.getString(R.string.restart_app);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.confirmText = resources.getString(R.string.be_action_ok);
        sweetAlertDialog.setConfirmClickListener {
            it.dismissWithAnimation();
            finishAffinity();
            System.exit(0);
        }
        sweetAlertDialog.show();
    }

    private fun showUpdateFailedDialog() {
        // Behaves the same as the success dialog: the only way out closes the affinity's
        // activities and ends the process.
        val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.titleText = resources.getString(R.string.update_failed);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.confirmText = resources.getString(R.string.be_action_ok);
        sweetAlertDialog.setConfirmClickListener {
            it.dismissWithAnimation();
            finishAffinity();
            System.exit(0);
        }
        sweetAlertDialog.show();
    }

    /**
     * Receives replies from the service, but the override only defers to the base Handler, so
     * replies are ignored. It takes the looper of the thread that creates the activity.
     */
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy();
        // Unregisters from the service and unbinds only if the flags show a live link or an
        // accepted bind.
        unbindService();
    }

    private fun restartApp() {
        val packageManager: PackageManager = this.packageManager;
        val intent = packageManager.getLaunchIntentForPackage(packageName);
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startActivity(intent);
        finishAffinity();
    }

    private fun reConnectDevice(address: String) {
        if (isBind) {
            // Asks the service, with command code 15, to reconnect to this address. The request is
            // dropped silently when not bound.
            BleMsgUtils.sendMsg(mClient, mService!!, 15, address);
        }
    }

    private val connection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(arg0: ComponentName, binderService: IBinder) {
            // Registering mClient lets the service send replies to ClientHandle.
            mService = Messenger(binderService);
            isBind = true;
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Clearing isBind here makes onDestroy skip unregistering.
            isBind = false;
            // mService still holds the messenger from the last connection here, so unregistering
            // targets that same service.
            BleMsgUtils.unregister(mClient, mService!!)
        }
    }

}

/*
 * Lets the user pick a threshold from a list, writes it to the connected device and waits for an
 * acknowledgement. A tap computes the value from theme attributes, and sendData sends it over the
 * IBle taken from the application and starts a five-second timer. Whichever comes first clears the
 * progress dialog and the static O2Constant.thresholdClick flag: a DealDataEvent from EventBus, or
 * the timer's message to handler. That flag allows one write in flight and is reset on each
 * outcome and in onDestroy. Leaving by the back view or the back key posts FlushBVEvent(false)
 * before finishing.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushBVEvent;
import com.evvelor.lib.jalrelia.tools.HomeWatcherReceiver;
import com.evvelor.lib.jalrelia.tools.ThresholdListAdapter;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.UIUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.xtremeprog.sdk.ble.IBle;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ThresholdActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R2.id.lin_threshold_back)
    LinearLayout lin_threshold_back;
    @BindView(R2.id.lv_threshold_list)
    ListView mListView;
    /**
     * Receives ACTION_CLOSE_SYSTEM_DIALOGS broadcasts; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private HomeWatcherReceiver mHomeKeyReceiver = null;
    private ThresholdListAdapter mThresholdListAdapter;

    private static final int SHOW_TIMEOUT = 1;
    /**
     * Pending timeout for the current write. It is replaced on each send and cancelled on ack, on
     * negative ack or on destroy.
     */
    private Timer setTimeout;
    /**
     * Base value and increment for list rows, both read from theme attributes in initListView.
     */
    private int minThr;
    private int stepThr;
    private IBle mBle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_threshold);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        registerHomeKeyReceiver(this);
        EventBus.getDefault().register(this);
        O2Constant.initStatusBar(this);

        lin_threshold_back.setOnClickListener(this);
        BaseApplication app = (BaseApplication) getApplication();
        // The IBle comes from the BleApplication stored in the application's map under that
        // class's name.
        mBle = ((BleApplication)app.getAppHashMap().get(BleApplication.class.getName())).getIBle();
        initListView();
    }

    private void initListView(){
        mThresholdListAdapter=new ThresholdListAdapter(this);
        mListView.setAdapter(mThresholdListAdapter);
        mListView.setOnItemClickListener(this);

        // One TypedValue is reused for both lookups. data is copied out right after each resolve,
        // so the second call does not overwrite the first value.
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.minThr, typedValue, true);
        minThr = typedValue.data;
        this.getTheme().resolveAttribute(R.attr.stepThr, typedValue, true);
        stepThr = typedValue.data;
    }

    private void registerHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "unregisterHomeKeyReceiver");
        // Skips unregistering when no receiver was created.
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag lives in O2Constant, outside this activity, so it is reset here. Otherwise a
        // write left pending at exit would block sends the next time the screen opens.
        O2Constant.thresholdClick=false;
        if (setTimeout!=null){
            setTimeout.cancel();
        }
        // Drops a timeout message already queued, so it cannot show a snackbar after the activity
        // is gone.
        handler.removeMessages(SHOW_TIMEOUT);
        unregisterHomeKeyReceiver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_threshold_back){
            EventBus.getDefault().post(new FlushBVEvent(false));
            ThresholdActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepted so that FlushBVEvent is posted before finishing. Returning here skips the
        // default back handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FlushBVEvent(false));
            ThresholdActivity.this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent dealDataEvent) {
        // Acts only while O2Constant.status is 9, the same code sendData passes to
        // writeParaSyncPkg. A positive ack also redraws the list.
        if (O2Constant.status==9 && dealDataEvent.getAckCmdOK()){
            JProgressDialog.cancel();
            setTimeout.cancel();
            O2Constant.thresholdClick=false;
            mThresholdListAdapter.notifyDataSetChanged();
            mListView.invalidate();
        }
        else if (O2Constant.status==9 && !dealDataEvent.getAckCmdOK()){
            JProgressDialog.cancel();
            setTimeout.cancel();
            O2Constant.thresholdClick=false;
        }
    }

    /**
     * Created on the main thread, so messages posted from the Timer's background thread are
     * handled on the UI thread, where dialogs and snackbars may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reached when no ack arrived within five seconds. Clearing the flag lets the user
                // try again.
                case SHOW_TIMEOUT:
                    O2Constant.thresholdClick=false;
                    JProgressDialog.cancel();
                    UIUtils.showSnackBar(ThresholdActivity.this, getString(R.string.timeout), 0);
                    break;
            }
        }
    };

    private void sendData(String data){
        // A tap made while a write is pending does nothing at all: no dialog, no packet and no
        // timer.
        if (!O2Constant.thresholdClick) {
            JProgressDialog.show(ThresholdActivity.this);
            if (setTimeout!=null){
                setTimeout.cancel();
            }
            O2Constant.thresholdClick =true;
            // The payload has a single key, SetOxiThr, with the value as a string, for example
            // {"SetOxiThr":"86"}.
            JSONObject msg = new JSONObject();
            try {
                msg.put("SetOxiThr", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Recorded before the device answers, so it holds the requested value even if the
            // write later fails or times out.
            O2Constant.sCurOxiThr=data;
            BTWriteUtils.writeParaSyncPkg(msg, O2Constant.sDeviceAddress, mBle, "write para sync", 9);
            setTimeout = new Timer();
            // The delay is 5000 ms. The task only posts a message because it runs on the Timer's
            // own thread.
            setTimeout.schedule(new TimerTask() {
                @Override
                public void run() {
                    MsgUtils.sendMsg(handler, SHOW_TIMEOUT);
                }
            }, 5000);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row index maps linearly to the value: with minThr 80 and stepThr 2, row 3 gives 86.
        int data=minThr+i*stepThr;
        // A value below 85 shows a notice that cannot be cancelled, but the send below still runs.
        // The thresholdClick check keeps the notice from appearing for a tap that sendData will
        // ignore.
        if (data < 85 && !O2Constant.thresholdClick) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ThresholdActivity.this);
            builder.setMessage(R.string.threshold_tip);
            builder.setPositiveButton(R.string.ok,
                    (dialog, which) -> dialog.dismiss());
            builder.setCancelable(false);
            builder.create().show();
        }
        sendData(Integer.toString(data));
    }
}

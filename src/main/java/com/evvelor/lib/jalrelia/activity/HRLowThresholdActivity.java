/*
 * Lets the user pick a low heart-rate threshold from a list and writes it to the connected device
 * over BLE, showing a progress dialog with a five-second timeout and a rollback. onCreate reads
 * the list's start, step and end values, builds the adapter and registers for EventBus events. A
 * tap computes a value and calls sendData, which stores the value in O2Constant and on sO2Device
 * at once, sends it tagged 0x11 and starts a Timer. The DealDataEvent ack or the timer's
 * SHOW_TIMEOUT message closes the dialog and clears the shared O2Constant.HRLowThresholdClick
 * flag. A failure ack or a timeout also puts back prevHRLowThr.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushBVEvent;
import com.evvelor.lib.jalrelia.tools.HRLowThresholdAdapter;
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

public class HRLowThresholdActivity extends O2BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R2.id.lin_hrlow_back)
    LinearLayout lin_hrlow_back;
    @BindView(R2.id.lv_hrlow_list)
    ListView mListView;

    /**
     * Message code the timer hands to handler when 5000 ms pass with no ack.
     */
    private static final int SHOW_TIMEOUT = 1;

    /**
     * First list value, spacing and last value; a row position maps to start + position * step.
     */
    private int thrStart;
    private int thrStep;
    private int thrEnd;

    private IBle mBle;
    private HRLowThresholdAdapter hrLowThresholdAdapter;
    /**
     * Timeout for the write in flight; it is replaced on each send and cancelled on ack, failure
     * ack or destroy.
     */
    private Timer setTimeout;
    /**
     * Threshold read from sO2Device just before the latest send, so that a failure ack or a
     * timeout can put it back.
     */
    private String prevHRLowThr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout, or the views are
        // built with the default theme.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_hrlow_threshold);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        O2Constant.initStatusBar(this);
        lin_hrlow_back.setOnClickListener(this);
        // The BLE application object is looked up by its class name in the app's map and cast; if
        // nothing is stored under that key, the getIBle call throws a NullPointerException.
        BleApplication app = (BleApplication) ((BaseApplication) getApplication()).getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = app.getIBle();

        // Each bound comes from one of two attribute sets: the oxi* set when
        // BranchCodes.isOxyfit() is true, otherwise the hr* set.
        thrStart = getStringToInt(BranchCodes.isOxyfit() ? R.attr.oxiHrLowThrStart : R.attr.hrLowThrStart);
        thrStep = getStringToInt(BranchCodes.isOxyfit() ? R.attr.oxiHrLowThrStep : R.attr.hrLowThrStep);
        thrEnd = getStringToInt(BranchCodes.isOxyfit() ? R.attr.oxiHrLowThrEnd : R.attr.hrLowThrEnd);

        initListView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (setTimeout != null)
            setTimeout.cancel();
        // Cancelling the timer does not recall a SHOW_TIMEOUT it already posted, so the queued
        // message is removed as well. Resetting the static flag keeps a pending write from
        // blocking the next instance.
        handler.removeMessages(SHOW_TIMEOUT);
        O2Constant.HRLowThresholdClick = false;
        EventBus.getDefault().unregister(this);
    }

    private void initListView() {
        hrLowThresholdAdapter = new HRLowThresholdAdapter(this, thrStart, thrStep, thrEnd);
        mListView.setAdapter(hrLowThresholdAdapter);
        mListView.setOnItemClickListener(this);
    }

    private void sendData(String data) {
        // The static flag lets only one write be in flight. Taps made while it is set are dropped
        // until an ack, a failure ack, a timeout or onDestroy clears it.
        if (!O2Constant.HRLowThresholdClick) {
            O2Constant.HRLowThresholdClick = true;
            JProgressDialog.show(this);
            if (setTimeout != null)
                setTimeout.cancel();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SetHRLowThr", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The new value is stored locally before the device acknowledges it. A failure ack or
            // a timeout restores the previous value.
            prevHRLowThr = O2Constant.sO2Device.getHeartRateLowThr();
            O2Constant.sHeartRateLowThr = data;
            O2Constant.sO2Device.setHeartRateLowThr(data);
            // 0x11 tags this write; onDealDataEvent only acts while O2Constant.status holds the
            // same code.
            BTWriteUtils.writeParaSyncPkg(jsonObject, O2Constant.sDeviceAddress,
                    mBle, "write para sync", 0x11);

            // TimerTask runs on a background thread, so it only hands SHOW_TIMEOUT to handler and
            // leaves the UI work to the main thread.
            setTimeout = new Timer();
            setTimeout.schedule(new TimerTask() {
                @Override
                public void run() {
                    MsgUtils.sendMsg(handler, SHOW_TIMEOUT);
                }
            }, 5000);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position maps linearly to a value: with start 40 and step 5, position 3 sends
        // "55" as a decimal string.
        sendData(Integer.toString(thrStart + position * thrStep));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent e) {
        // Acks are handled only while status is 0x11. On success the new value is kept and the
        // list is redrawn.
        if (O2Constant.status == 0x11 && e.getAckCmdOK()) {
            JProgressDialog.cancel();
            setTimeout.cancel();
            hrLowThresholdAdapter.notifyDataSetChanged();
            mListView.invalidate();
            O2Constant.HRLowThresholdClick = false;
        } else if (O2Constant.status == 0x11 && !e.getAckCmdOK()) {
            JProgressDialog.cancel();
            setTimeout.cancel();
            restorePrevThr();
            O2Constant.HRLowThresholdClick = false;
        }
    }

    private void restorePrevThr() {
        O2Constant.sHeartRateLowThr = prevHRLowThr;
        O2Constant.sO2Device.setHeartRateLowThr(prevHRLowThr);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_hrlow_back) {
            // The back row and the Back key both post FlushBVEvent(false) before finishing.
            EventBus.getDefault().post(new FlushBVEvent(false));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FlushBVEvent(false));
            finish();
            // Returning false after finish reports the key event as not consumed.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so its messages
     * run there. The timeout path mirrors the failure ack and adds a snackbar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_TIMEOUT:
                    O2Constant.HRLowThresholdClick = false;
                    restorePrevThr();
                    JProgressDialog.cancel();
                    UIUtils.showSnackBar(HRLowThresholdActivity.this, getString(R.string.timeout), 0);
                    break;
                default:
                    break;
            }
        }
    };
}

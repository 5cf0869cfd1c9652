/*
 * Lets the user pick a high heart-rate threshold from a list and writes it to the connected device
 * over BLE, showing a progress dialog with a five-second timeout. onCreate reads the list's start,
 * step and end values and builds the adapter. A tap computes a value and calls sendData, which
 * stores the value in O2Constant and on sO2Device right away, sends it under "SetHRHighThr" tagged
 * 0x12 and starts a Timer. The ack, arriving as a DealDataEvent, or the timer's SHOW_TIMEOUT
 * message closes the dialog and clears the shared O2Constant.HRUpThresholdClick flag.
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
import com.evvelor.lib.jalrelia.tools.HRUpThresholdAdapter;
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

public class HRUpThresholdActivity extends O2BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R2.id.lin_hrup_back)
    LinearLayout lin_hrup_back;
    @BindView(R2.id.lv_hrup_list)
    ListView mListView;

    /**
     * Message code the timer posts to handler when no ack arrives within 5000 ms.
     */
    private static final int SHOW_TIMEOUT = 1;

    /**
     * The row value equals start + position * step.
     */
    private int thrStart;
    private int thrStep;
    private int thrEnd;

    private IBle mBle;
    private HRUpThresholdAdapter hrUpThresholdAdapter;
    /**
     * Timeout for the pending write; it is replaced on each send and cancelled on ack, failure ack
     * or destroy.
     */
    private Timer setTimeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_hrup_threshold);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        O2Constant.initStatusBar(this);
        lin_hrup_back.setOnClickListener(this);
        BleApplication app = (BleApplication) ((BaseApplication) getApplication()).getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = app.getIBle();

        // The oxi* attributes are used when BranchCodes.isOxyfit() is true, otherwise the hr*
        // ones.
        thrStart = getStringToInt(BranchCodes.isOxyfit() ? R.attr.oxiHrHighThrStart : R.attr.hrHighThrStart);
        thrStep = getStringToInt(BranchCodes.isOxyfit() ? R.attr.oxiHrHighThrStep : R.attr.hrHighThrStep);
        thrEnd = getStringToInt(BranchCodes.isOxyfit() ? R.attr.oxiHrHighThrEnd : R.attr.hrHighThrEnd);

        initListView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (setTimeout != null)
            setTimeout.cancel();
        // A SHOW_TIMEOUT the timer already posted survives cancel(), so it is removed here.
        // Resetting the static flag stops a pending write from blocking later instances.
        handler.removeMessages(SHOW_TIMEOUT);
        O2Constant.HRUpThresholdClick = false;
        EventBus.getDefault().unregister(this);
    }

    private void initListView() {
        hrUpThresholdAdapter = new HRUpThresholdAdapter(this, thrStart, thrStep, thrEnd);
        mListView.setAdapter(hrUpThresholdAdapter);
        mListView.setOnItemClickListener(this);
    }

    private void sendData(String data) {
        // Single-flight guard: taps are ignored while a write is pending.
        if (!O2Constant.HRUpThresholdClick) {
            O2Constant.HRUpThresholdClick = true;

            if (setTimeout != null)
                setTimeout.cancel();
            JProgressDialog.show(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SetHRHighThr", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The value is stored locally before the device answers; HeartRateRemindActivity reads
            // it back from sO2Device in onResume.
            O2Constant.sHeartRateHighThr = data;
            O2Constant.sO2Device.setHeartRateHighThr(data);
            // 0x12 must match the status that onDealDataEvent checks.
            BTWriteUtils.writeParaSyncPkg(jsonObject, O2Constant.sDeviceAddress,
                    mBle, "write para sync", 0x12);

            // TimerTask runs off the main thread, so it only hands SHOW_TIMEOUT to handler.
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
        // Example: with start 100 and step 10, position 2 sends "120".
        sendData(Integer.toString(thrStart + position * thrStep));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent e) {
        // Acks are handled only while status is 0x12; on success the list is refreshed.
        if (O2Constant.status == 0x12 && e.getAckCmdOK()) {
            JProgressDialog.cancel();
            setTimeout.cancel();
            hrUpThresholdAdapter.notifyDataSetChanged();
            mListView.invalidate();
            O2Constant.HRUpThresholdClick = false;
        } else if (O2Constant.status == 0x12 && !e.getAckCmdOK()) {
            JProgressDialog.cancel();
            setTimeout.cancel();
            O2Constant.HRUpThresholdClick = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_hrup_back) {
            EventBus.getDefault().post(new FlushBVEvent(false));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key, like the back row, posts FlushBVEvent(false), finishes and reports the key
        // as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FlushBVEvent(false));
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The handler runs on the main thread it was created on. On timeout it clears the flag, closes
     * the dialog and shows the timeout snackbar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_TIMEOUT:
                    O2Constant.HRUpThresholdClick = false;
                    JProgressDialog.cancel();
                    UIUtils.showSnackBar(HRUpThresholdActivity.this, getString(R.string.timeout), 0);
                    break;
                default:
                    break;
            }
        }
    };
}

/*
 * Lets the user pick a motor intensity, or a volume on buzzer devices, from a list and writes it
 * to the device over BLE. Only one write is in flight at a time, guarded by the static
 * O2Constant.intensityClick flag. Each write shows a progress dialog and starts an 8-second timer.
 * A DealDataEvent with status 8 ends the wait, and otherwise the timer posts SHOW_TIMEOUT to the
 * handler, which shows a timeout snackbar. O2Constant.isRefresh is false while the screen is open
 * and set back to true on back or destroy.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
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
import com.evvelor.lib.jalrelia.tools.IntensityListAdapter;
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

public class IntensityActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Message code sent from the timer thread to the main-thread handler.
     */
    private static final int SHOW_TIMEOUT = 1;
    @BindView(R2.id.listView)
    ListView mListView;
    private IBle mBle;
    private IntensityListAdapter mIntensityListAdapter;
    /**
     * Timer for the pending write. It is replaced on each send and cancelled on an ack or on
     * destroy.
     */
    private Timer setTimeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        String percent= getIntent().getStringExtra("volume");
        setContentView(R.layout.activity_intensity);
        ButterKnife.bind(this);
        // The toolbar title says volume on buzzer devices and intensity otherwise.
        ThemeConstant.setToolbar(this,BranchCodes.isBuzzer()?R.string.volume:R.string.intensity);
        EventBus.getDefault().register(this);
        BaseApplication baseApplication = (BaseApplication) getApplication();
        // BleApplication is fetched from the application map by its class-name key. It must be
        // registered there before this screen opens.
        BleApplication bleApplication = (BleApplication) baseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = bleApplication.getIBle();
        initListView();
        // Stays false while this screen is open. onDestroy and the back key restore it.
        O2Constant.isRefresh=false;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is static, so it is reset here. Otherwise a write never acknowledged would
        // block taps on the next instance.
        O2Constant.intensityClick =false;
        if(setTimeout!=null) setTimeout.cancel();
        // Drops a queued timeout so the handler does not show a snackbar for a finished activity.
        handler.removeMessages(SHOW_TIMEOUT);
        EventBus.getDefault().unregister(this);
        O2Constant.isRefresh = true;
    }

    private void initListView() {
        mIntensityListAdapter = new IntensityListAdapter(this);
        mListView.setAdapter(mIntensityListAdapter);
        mListView.setOnItemClickListener(this);
    }

    private void sendData(String volume) {

        // Taps are ignored while a write awaits its ack or timeout.
        if (!O2Constant.intensityClick) {
            JProgressDialog.show(this);
            if(setTimeout!=null) setTimeout.cancel();                   //重置超时时间
            O2Constant.intensityClick = true;
            JSONObject jsonMotor = new JSONObject();
            try {
                jsonMotor.put("SetMotor", volume);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The new level is stored globally and on the device before the ack arrives. A failed
            // ack or a timeout does not revert it.
            O2Constant.sCurMotor=volume;
            O2Constant.sO2Device.setCurMotor( volume);
            // The trailing 8 matches the status value that onDealDataEvent checks.
            BTWriteUtils.writeParaSyncPkg(jsonMotor, O2Constant.sDeviceAddress, mBle, "write para sync", 8);
            setTimeout = new Timer();
            // TimerTask runs on a background thread, so the timeout is routed through the handler
            // to reach the UI thread after 8000 ms.
            setTimeout.schedule(new TimerTask() {
                @Override
                public void run() {
                    MsgUtils.sendMsg(handler, SHOW_TIMEOUT);

                }
            }, 8000);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The level sent depends on the device. O2BAND positions 0 to 4 send 3, 20, 40, 60 and
        // 100. Buzzer devices send 5, 10, 17, 22 and 35. In both cases positions beyond 4 send
        // nothing.
        if ("O2BAND".equals(O2Constant.deviceType)) {
            switch (position) {
                case 0:
                    sendData("3");
                    break;
                case 1:
                    sendData("20");
                    break;
                case 2:
                    sendData("40");
                    break;
                case 3:
                    sendData("60");
                    break;
                case 4:
                    sendData("100");
                    break;
                default:
                    break;
            }


        } else {
            if (BranchCodes.isBuzzer(O2Constant.sO2Device)){
                switch (position) {
                    case 0:
                        sendData("5");
                        break;
                    case 1:
                        sendData("10");
                        break;
                    case 2:
                        sendData("17");
                        break;
                    case 3:
                        sendData("22");
                        break;
                    case 4:
                        sendData("35");
                        break;
                    default:
                        break;
                }

            }else {
                switch (position) {
                    case 0:
                        sendData("27");
                        break;
                    default:
                        // Other devices send position*20+20. For example, position 2 sends 60 and
                        // position 4 sends 100, while position 0 is special-cased to 27.
                        sendData(String.valueOf(position * 20 + 20));
                        break;
                }

            }

        }
    }

    /**
     * Created during activity construction on the main thread, so it handles messages there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A timeout clears the busy flag so the next tap can send again.
            if (msg.what == SHOW_TIMEOUT) {
                O2Constant.intensityClick =false;
                JProgressDialog.cancel();
                UIUtils.showSnackBar(IntensityActivity.this, getString(R.string.timeout), Snackbar.LENGTH_LONG);
            }
        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent dealDataEvent) {
    // Status 8 with a good ack ends the wait and redraws the list.
    if (dealDataEvent.getStatus() == 8 && dealDataEvent.getAckCmdOK()) {
            JProgressDialog.cancel();
            setTimeout.cancel();                   //重置超时时间
            mIntensityListAdapter.notifyDataSetChanged();
            mListView.invalidate();
            O2Constant.intensityClick = false;
    } else if (dealDataEvent.getStatus() == 8 && !dealDataEvent.getAckCmdOK()) {
            JProgressDialog.cancel();
            setTimeout.cancel();                   //重置超时时间
            O2Constant.intensityClick = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts FlushBVEvent(false) before closing. Returning false without calling super
            // skips the default back handling.
            EventBus.getDefault().post(new FlushBVEvent(false));
            finish();
            O2Constant.isRefresh  = true;
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}

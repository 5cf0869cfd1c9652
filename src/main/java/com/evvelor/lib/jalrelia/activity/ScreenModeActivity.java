/*
 * Offers two screen modes and sends the chosen one to the connected Bluetooth device. A tap goes
 * through sendData, which sets the shared O2Constant.lightingModeClick flag, shows a progress
 * dialog, writes a JSON packet with BTWriteUtils and arms a five-second Timer that posts
 * SHOW_TIMEOUT to the handler. The request ends when a DealDataEvent arrives while
 * O2Constant.status is 15, or when the timeout fires; both paths clear the flag and the dialog.
 * The back button and the back key both post FlushBVEvent(false) and then finish.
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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushBVEvent;
import com.evvelor.lib.jalrelia.tools.ScreenModeAdapter;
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

public class ScreenModeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Bound to the same view ids as the brightness screen, although the layout is
     * activity_screen_mode.
     */
    @BindView(R2.id.lin_bright_back)
    LinearLayout lin_bright_back;

    @BindView(R2.id.lv_brightness_list)
    ListView mListView;

    /**
     * Timer for the pending request; it is replaced on each send and cancelled on reply, on a new
     * send and in onDestroy.
     */
    private Timer setTimeout;
    private static final int SHOW_TIMEOUT = 1;
    /**
     * Created on the main thread with the activity, so the timeout's UI work runs there and not on
     * the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_TIMEOUT:
                    // Clearing the flag lets the next tap send; without this, sendData would
                    // ignore every later tap after a timeout.
                    O2Constant.lightingModeClick = false;
                    JProgressDialog.cancel();
                    UIUtils.showSnackBar(ScreenModeActivity.this, getString(R.string.timeout), Snackbar.LENGTH_LONG);
                    break;
            }
        }
    };

    private IBle mBle;
    private ScreenModeAdapter screenModeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_screen_mode);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Subscribes to device replies; onDestroy unregisters.
        EventBus.getDefault().register(this);
        O2Constant.initStatusBar(this);
        lin_bright_back.setOnClickListener(this);

        //拿到蓝牙通信对象
        BaseApplication mBaseApplication = (BaseApplication) getApplication();
        // Gets the Bluetooth link from the BleApplication entry stored under its full class name.
        BleApplication mBleApp = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = mBleApp.getIBle();

        initListView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag so that a pending request does not block a later instance of this
        // screen.
        O2Constant.lightingModeClick = false;
        // Stops the timer and drops any queued timeout so that no snackbar targets a destroyed
        // activity.
        if (setTimeout != null) {
            setTimeout.cancel();
        }
        handler.removeMessages(SHOW_TIMEOUT);
        EventBus.getDefault().unregister(this);
    }

    private void initListView() {
        screenModeAdapter = new ScreenModeAdapter(this);
        mListView.setAdapter(screenModeAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Drops the tap if a request is pending. Example: tapping row 1 sends {"SetLightingMode":"2"}
     * with code 15 and arms a 5000 ms timeout.
     */
    private void sendData(String sLightMode) {
        if (!O2Constant.lightingModeClick) {
            // The flag is set first, before the dialog and the write, so a quick second tap is
            // ignored.
            O2Constant.lightingModeClick = true;

            //显示转圈
            JProgressDialog.show(this);

            if (setTimeout != null) {
                setTimeout.cancel();
            }

            JSONObject jSetLightingMode = new JSONObject();
            try {
                jSetLightingMode.put("SetLightingMode", sLightMode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Records the requested mode in shared state before writing.
            O2Constant.sLightingMode = sLightMode;
            // Code 15 matches the value onDealDataEvent checks in O2Constant.status.
            BTWriteUtils.writeParaSyncPkg(jSetLightingMode, O2Constant.sDeviceAddress, mBle, "write para sync", 15);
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

        // Row 0 sends "0" and row 1 sends "2"; the value "1" is never sent from here.
        switch (position) {
            case 0:
                sendData("0");
                break;

            case 1:
                sendData("2");
                break;

        }
    }

    /**
     * 接收JSON应答数据
     * @param dealDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent dealDataEvent){
        // Replies are handled only while O2Constant.status is 15, and other events are ignored.
        if (O2Constant.status == 15 && dealDataEvent.getAckCmdOK()) {
            LogUtils.d("屏幕模式设置成功");
            JProgressDialog.cancel();
            setTimeout.cancel();
            // Refreshes the list once the device confirms the new mode.
            screenModeAdapter.notifyDataSetChanged();
            mListView.invalidate();
            O2Constant.lightingModeClick = false;
        } else if (O2Constant.status == 15 && !dealDataEvent.getAckCmdOK()) {
            LogUtils.d("屏幕模式设置失败");
            JProgressDialog.cancel();
            // A failed ack closes the dialog and frees the flag but shows no message.
            setTimeout.cancel();
            O2Constant.lightingModeClick = false;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_bright_back) {
            // Posts FlushBVEvent(false) before finishing, the same as the back key does.
            EventBus.getDefault().post(new FlushBVEvent(false));
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // super.onKeyDown is not called for the back key; the screen closes through finish()
            // instead.
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(new FlushBVEvent(false));
                this.finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

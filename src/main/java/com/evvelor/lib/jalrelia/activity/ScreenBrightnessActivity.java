/*
 * Shows three screen-brightness levels and sends the chosen one to the connected Bluetooth device.
 * A tap calls sendData, which sets the shared O2Constant.brightnessClick flag, shows a progress
 * dialog, writes a JSON parameter packet through BTWriteUtils and starts a five-second Timer whose
 * task posts SHOW_TIMEOUT to the handler. The request then ends in one of two ways, and both clear
 * the flag and the dialog: a DealDataEvent arrives through EventBus while O2Constant.status is 19,
 * or the timeout message arrives first. Leaving by the back button or the back key posts
 * FlushBVEvent(false) before finishing.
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
import com.evvelor.lib.jalrelia.tools.BrightnessListAdapter;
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

/**
 * Detail:
 * 屏幕亮度设置
 */
public class ScreenBrightnessActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R2.id.lin_bright_back)
    LinearLayout lin_bright_back;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R2.id.lv_brightness_list)
    ListView mListView;

    /**
     * 设置屏幕亮度指令下发不成功弹窗
     */
    Timer setTimeout;
    /**
     * Message code posted by the timeout task; onDestroy removes any copy still queued.
     */
    private static final int SHOW_TIMEOUT = 1;
    /**
     * Built with the activity on the main thread, so it runs there; the Timer thread can then hand
     * UI work to it with a message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_TIMEOUT:
                    // Clearing the flag lets later taps send again; while it is true, sendData
                    // ignores every tap.
                    O2Constant.brightnessClick = false;
                    JProgressDialog.cancel();
                    UIUtils.showSnackBar(ScreenBrightnessActivity.this, getString(R.string.timeout), Snackbar.LENGTH_SHORT);
                    break;
            }
        }
    };

    private IBle mBle;
    private BrightnessListAdapter brightnessListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated layout uses it.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_screen_brightness);
        // Binding must come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Lets onDealDataEvent receive replies; onDestroy undoes it with unregister.
        EventBus.getDefault().register(this);
        O2Constant.initStatusBar(this);
        lin_bright_back.setOnClickListener(this);


        //拿到蓝牙通信对象
        BaseApplication mBaseApplication = (BaseApplication) getApplication();
        // Takes the Bluetooth link from the BleApplication entry that BaseApplication keeps under
        // its full class name.
        BleApplication mBleApp = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = mBleApp.getIBle();

        initListView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag so that a request still pending when the screen closes does not
        // block sends from a later instance.
        O2Constant.brightnessClick = false;
        // Cancelling the Timer and removing queued SHOW_TIMEOUT messages stops a late timeout from
        // acting on a destroyed activity.
        if (setTimeout != null) {
            setTimeout.cancel();
        }
        handler.removeMessages(SHOW_TIMEOUT);
        EventBus.getDefault().unregister(this);
    }

    private void initListView() {
        brightnessListAdapter = new BrightnessListAdapter(this);
        mListView.setAdapter(brightnessListAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Sends one brightness value unless a request is already pending, in which case the tap is
     * dropped. Example: tapping row 1 writes {"SetLightStr":"1"} with code 19 and arms a 5000 ms
     * timeout.
     */
    private void sendData(String sLightStrength) {
        if (!O2Constant.brightnessClick) {
            //显示转圈
            JProgressDialog.show(this);

            // Cancels the earlier timer before the field is replaced, so two timeouts cannot fire
            // for one request.
            if (setTimeout != null) {
                setTimeout.cancel();
            }
            O2Constant.brightnessClick = true;

            JSONObject jSetLightStr = new JSONObject();
            try {
                jSetLightStr.put("SetLightStr", sLightStrength);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Stores the requested level in shared state before the packet goes out.
            O2Constant.sLightStrength = sLightStrength;
            // The 19 passed here is the same value that onDealDataEvent compares with
            // O2Constant.status to pick out replies.
            BTWriteUtils.writeParaSyncPkg(jSetLightStr, O2Constant.sDeviceAddress, mBle, "write para sync", 19);
            // The task runs on the Timer's own thread, so it only posts a message and leaves the
            // UI work to the handler.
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

        // The row position maps straight to the level string (0 to "0", 1 to "1", 2 to "2"); any
        // other position sends nothing.
        switch (position) {
            case 0:
                sendData("0");
                break;

            case 1:
                sendData("1");
                break;

            case 2:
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
        // Only replies that arrive while O2Constant.status is 19 are handled; events for other
        // commands pass through both branches untouched.
        if (O2Constant.status == 19 && dealDataEvent.getAckCmdOK()) {
            LogUtils.d("屏幕亮度设置成功");
            JProgressDialog.cancel();
            setTimeout.cancel();
            // Refreshes the list after the device confirms the change.
            brightnessListAdapter.notifyDataSetChanged();
            mListView.invalidate();
            O2Constant.brightnessClick = false;
        } else if (O2Constant.status == 19 && !dealDataEvent.getAckCmdOK()) {
            LogUtils.d("屏幕亮度设置失败");
            // After a failed ack the dialog and the flag are reset, but no snackbar is shown,
            // unlike on the timeout path.
            setTimeout.cancel();
            JProgressDialog.cancel();
            O2Constant.brightnessClick = false;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_bright_back) {
            // Posts FlushBVEvent(false) before closing; the back-key path does the same.
            EventBus.getDefault().post(new FlushBVEvent(false));
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // For the back key super.onKeyDown is skipped, and the screen is closed directly after
            // the event is posted.
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(new FlushBVEvent(false));
                this.finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}

/*
 * Monitor panel for WaveListData that forwards each batch of refreshed samples, or null when none
 * were drained, to its own handler as a MSG_REFRESH_VALS message.
 */
package com.evvelor.lib.jalrelia.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.evvelor.lib.jalrelia.mesurement.WaveListData;
import com.evvelor.lib.jalrelia.utils.MsgUtils;

import java.util.List;

public class OxiComponent extends MonitorComponent<WaveListData> {

    protected static final int MSG_REFRESH_VALS = 1001;
    public int i = 1;
    private boolean flag;
    public OxiComponent(RelativeLayout rootLayout, RTWaveView waveView, List<Float> dataList, CompParameters parameters, boolean flag) {
        super(rootLayout, waveView, dataList, parameters);
        this.flag = flag;
    }

    @Override
    protected void refreshVals(List<Float> data) {
        MsgUtils.sendMsg(handler, data, MSG_REFRESH_VALS);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this component, so
     * messages arrive on that thread, and that thread must have a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_VALS:{
                break;
            }
        }
        }
    };
}

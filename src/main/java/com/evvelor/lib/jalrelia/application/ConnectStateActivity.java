package com.evvelor.lib.jalrelia.application;

import com.evvelor.lib.jalrelia.activity.BaseActivity;

/**
 * Base of the O2 device setting screens: besides the layout and title of BaseActivity, the screen
 * is told on every resume whether an O2 device is connected (onConnectState), so it can enable or
 * disable its controls.
 */
public abstract class ConnectStateActivity extends BaseActivity {

    public abstract void onConnectState(boolean isConnect);

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onConnectState(O2Constant.sO2Device != null);
    }
}

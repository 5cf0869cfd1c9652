/*
 * Shows read-only details of the device whose id is stored under the currentDeviceId preference.
 * Serial number, HW, FW and BL versions, branch code and protocol version are each copied from the
 * matching DeviceInfo record into their own text view. The toolbar becomes the action bar, with
 * its own title cleared so that only toolbar_title shows the screen name.
 */
package com.evvelor.lib.duoek.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.model.DeviceInfo;

public class DeviceInfoActivity extends BaseActivity {

    @BindView(3621)
    Toolbar toolbar;
    @BindView(3622)
    TextView toolbar_title;

    /**
     * Id read from preferences; 0 when the key was never written.
     */
    int deviceInfoId;

    DeviceInfo deviceInfo;

    @BindView(3687)
    TextView tv_device_sn_val;
    @BindView(3679)
    TextView tv_device_hw_ver_val;
    @BindView(3677)
    TextView tv_device_fw_ver_val;
    @BindView(3673)
    TextView tv_device_bl_ver_val;
    @BindView(3675)
    TextView tv_device_branch_code_val;
    @BindView(3685)
    TextView tv_device_pro_ver_val;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_device_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        // 设置自定义的toolbar为actionbar时，要先清除原来的“XXX”字样
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolbar_title.setText(R.string.duoek_tv_device_info);

        deviceInfoId = sharedPrefHelper.readIntValue("currentDeviceId", 0);
        // findFirst returns null when no record has this id, and then every value label keeps its
        // layout text.
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", deviceInfoId).findFirst();

        if (deviceInfo == null) return;

        // DeviceInfo > SN
        String deviceSN = deviceInfo.getSerialNum();
        tv_device_sn_val.setText(deviceSN);

        // DeviceInfo > HW ver
        String hardVer = deviceInfo.getHwVersion();
        tv_device_hw_ver_val.setText(hardVer);

        // DeviceInfo > FW ver
        String fwVersion = deviceInfo.getFwVersion();
        tv_device_fw_ver_val.setText(fwVersion);

        // DeviceInfo > BL ver
        String blVersion = deviceInfo.getBlVersion();
        tv_device_bl_ver_val.setText(blVersion);

        // DeviceInfo > Branch code
        String branchCode = deviceInfo.getBranchCode();
        tv_device_branch_code_val.setText(branchCode);

        String protocolVersion = deviceInfo.getProtocolVersion();
        tv_device_pro_ver_val.setText(protocolVersion);

    }

    /**
     * Both back controls, the text and the icon, lead to onBackPressed.
     */
    @OnClick({3649, 3161})
    public void back() {
        onBackPressed();
    }

}

/*
 * Binds to the BLE service when created and unbinds when destroyed. The burn button reads three
 * fields and checks them. It then builds a bit mask of the values to write and sends them in one
 * FactoryConfig command. The command's result is posted to the main thread and shown as a toast.
 */
package com.evvelor.lib.duoek.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.FactoryConfig;

/**
 * Admin screen that burns the serial number (and, when given, the hardware version letter and the
 * 8-digit branch code) into the connected device through the BLE service.
 */
public class BurnSNActivity extends AppCompatActivity {

    /**
     * Bits of the mask telling the device which values to write. The serial-number bit is always
     * set, so SN plus a branch code gives 1 | 4 = 5.
     */
    private static final int FLAG_SN = 1;
    private static final int FLAG_HW_VERSION = 1 << 1;
    private static final int FLAG_BRANCH_CODE = 1 << 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until the binding connects and again after a disconnect, so burn checks it before every
     * use.
     */
    private BleService bleService;
    private EditText etSn;
    private EditText etHwVersion;
    private EditText etBranchCode;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bleService = ((BleService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duoek_activity_burn_sn);
        etSn = findViewById(R.id.et_burn_sn);
        etHwVersion = findViewById(R.id.et_burn_hw_version);
        etBranchCode = findViewById(R.id.et_burn_branch_code);
        findViewById(R.id.tv_burn_sn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_burn_sn).setOnClickListener(v -> burn());
        // The service is created if needed. bleService stays null until onServiceConnected runs,
        // so a tap before that is rejected with a toast.
        bindService(new Intent(getApplicationContext(), BleService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void burn() {
        String sn = etSn.getText().toString().trim();
        String hw = etHwVersion.getText().toString().trim();
        String branchCode = etBranchCode.getText().toString().trim();
        if (TextUtils.isEmpty(sn)) {
            Toast.makeText(this, "SN?", Toast.LENGTH_SHORT).show();
            return;
        }
        // The branch code may be left empty, but once entered it must be exactly 8 characters.
        // Only its length is checked here.
        if (!branchCode.isEmpty() && branchCode.length() != 8) {
            Toast.makeText(this, "Branch code: 8 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both the bound service and a live BLE connection are required before anything is sent.
        if (bleService == null || !Constant.isBleConnected()) {
            Toast.makeText(this, R.string.ble_status_connect_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        int flag = FLAG_SN;
        // With no hardware version the char stays 0 and its bit stays clear. Only the field's
        // first character is used, so "B2" sends 'B'.
        char hwVersion = 0;
        if (!hw.isEmpty()) {
            flag |= FLAG_HW_VERSION;
            hwVersion = hw.charAt(0);
        }
        if (!branchCode.isEmpty()) {
            flag |= FLAG_BRANCH_CODE;
        }
        bleService.sendBurnSnCodeCmd(new FactoryConfig(flag, hwVersion, sn, branchCode), new OnCmdCallback() {
            @Override
            public void onSuccess(byte[] data) {
                // Both callbacks go through handler, so the toasts run on the main thread whatever
                // thread reports the result.
                handler.post(() -> Toast.makeText(BurnSNActivity.this, "SN: " + sn, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onFailed(Throwable throwable, byte errNum) {
                handler.post(() -> Toast.makeText(BurnSNActivity.this,
                        "Error " + errNum, Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Balances the bindService call in onCreate.
        unbindService(connection);
        super.onDestroy();
    }
}

package com.evvelor.lib.jalrelia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.ConnectStateActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.bluetooth.FactoryConfig;
import com.evvelor.lib.jalrelia.databinding.ActivityBuringSettingBinding;
import com.evvelor.lib.jalrelia.eventbusevent.FlushBVEvent;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.DialogWheelPicker;

import org.greenrobot.eventbus.EventBus;

public class BurnSettingActivity extends ConnectStateActivity  implements View.OnClickListener {
    ActivityBuringSettingBinding binding;
    boolean hasCode = false;
    boolean codeLocked = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(binding.etHardwareVersion.getWindowToken(), 0);
        binding.etHardwareVersion.setInputType(0);

        binding.etHardwareVersion.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager mInputMethodManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager1.hideSoftInputFromWindow(binding.inputSN.getWindowToken(), 0);
                binding.tvHardwareVersion.setTextColor(getResources().getColor(R.color.light_blue));
                showMyDialog();
            } else {
                binding.tvHardwareVersion.setTextColor(getResources().getColor(R.color.device_grey));
            }
        });
        // Branch code input is only shown for devices that report a BranchCode
        if(O2Constant.deviceInfo!=null&&O2Constant.deviceInfo.contains("BranchCode")){
            hasCode=true;
            binding.rlBranchCode.setVisibility(View.VISIBLE);
            if(PreferenceUtils.readBoolPreferences(this, "code_lock_switch")&&
                    PreferenceUtils.readStrPreferences(this,"locked_branchcode")!=null){
               codeLocked=true;
                binding.codeLockSwitch.setChecked(true);
                binding.inputCode.clearFocus();
                binding.inputCode.setEnabled(false);
                binding.inputCode.setText(PreferenceUtils.readStrPreferences(this,"locked_branchcode"));
            }else{
                binding.codeLockSwitch.setChecked(false);
                binding.inputCode.setEnabled(true);
            }
        }
    }

    @Override
    public void setMyContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buring_setting);
        binding.setAc(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.setting;
    }

    @Override
    public void onConnectState(boolean connectState) {
        binding.btnSend.setEnabled(connectState);
    }

    private void showMyDialog() {
        showDialog(dialog ->
                {
                    if ((hardwareVersion != null) && !hardwareVersion.equals("")) {
                        binding.etHardwareVersion.setText(hardwareVersion + "");
                    } else {
                        binding.etHardwareVersion.setText("A" + "");
                    }
                },
                (picker, data, position) -> {
                    if (data != null) {
                        hardwareVersion = (String) data;
                    }
                });
    }

    private String hardwareVersion = null;


    private DialogWheelPicker showDialog(DialogWheelPicker.ButtonOkClickListener listener, DialogWheelPicker.SelectItemListener selectItemListener) {
        DialogWheelPicker dialog = new DialogWheelPicker(this, listener, selectItemListener);
        if (!this.isFinishing()){
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.et_hardware_version) {//硬件版本
            showMyDialog();
        }else if (i == R.id.code_lock_switch) {
            SwitchLock();
        }else if (i == R.id.btn_send) {
            if(hasCode){
                sendDataCode();
            }else{
                sendData();
            }

        }else if (i == R.id.iv_scanner) {
            requestPermission();
        }
    }

    private void SwitchLock(){
        if(!codeLocked){
            if(binding.inputCode.getText().toString().length()==8){
                codeLocked=true;
                PreferenceUtils.savePreferences(this, "locked_branchcode",binding.inputCode.getText().toString());
                ToastUtils.show(this,"BranchCode已锁定");
            }else{
                ToastUtils.show(this,"BranchCode必须为八位数字");
                codeLocked=false;
            }
        }else{
            codeLocked=false;
        }
        PreferenceUtils.savePreferences(this, "code_lock_switch",codeLocked);
        binding.codeLockSwitch.setChecked(codeLocked);

        binding.inputCode.setEnabled(!codeLocked);
        if(!codeLocked){
            binding.inputCode.requestFocus();
        }
    }
    private void sendData() {
        String SN = binding.inputSN.getText().toString();
        String Code = binding.inputCode.getText().toString();
        String hardware_ver = binding.etHardwareVersion.getText().toString();

        if (SN.isEmpty() && hardware_ver.isEmpty()) {
            ToastUtils.show(getApplicationContext(), "Please input the SN no. or hardware ver. .");
        } else if (!SN.isEmpty() && hardware_ver.isEmpty()) {
            if (!validate()) {
                return;
            }
            FactoryConfig factoryConfig = new FactoryConfig('\u0001', SN.toCharArray());
            BTWriteUtils.writeBurnSNPkg(O2Constant.sDeviceAddress, O2Constant.iBle, "write SN&&hardware version", factoryConfig);

        } else if (SN.isEmpty() && !hardware_ver.isEmpty()) {
            FactoryConfig factoryConfig = new FactoryConfig('\u0002', hardware_ver.charAt(0));
            BTWriteUtils.writeBurnSNPkg(O2Constant.sDeviceAddress, O2Constant.iBle, "write SN&&hardware version", factoryConfig);
        } else {
            if (!validate()) {
                return;
            }
            FactoryConfig factoryConfig = new FactoryConfig('\u0003',
                    SN.toCharArray(), hardware_ver.charAt(0));
            BTWriteUtils.writeBurnSNPkg(O2Constant.sDeviceAddress, O2Constant.iBle, "write SN&&hardware version", factoryConfig);
        }
    }
    private void sendDataCode() {
        String SN = binding.inputSN.getText().toString();
        String Code = binding.inputCode.getText().toString();
        String hardware_ver = binding.etHardwareVersion.getText().toString();

        if (SN.isEmpty() && hardware_ver.isEmpty()&& Code.isEmpty()) {
            ToastUtils.show(getApplicationContext(), "Please input the SN no. or hardware ver or BranchCode. .");
        }  else {
            if (!validateCode()) {
                return;
            }
            if (SN.isEmpty()) {
                if(O2Constant.sO2Device.getSN().isEmpty()){
                    SN = "0000000000";
                }else{
                    SN =  O2Constant.sO2Device.getSN();
                }
            }
            if (hardware_ver.isEmpty()) {
                if(O2Constant.sO2Device.getHardwareVer().isEmpty()){
                    hardware_ver = "A";
                }else{
                    hardware_ver =  O2Constant.sO2Device.getHardwareVer();
                }
            }
            if (Code.isEmpty()) {
                if(O2Constant.sO2Device.getBranchCode().isEmpty()){
                    Code = "00000000";
                }else{
                    Code =  O2Constant.sO2Device.getBranchCode();
                }
            }
            FactoryConfig factoryConfig = new FactoryConfig('\u0007',
                    SN.toCharArray(), hardware_ver.charAt(0),Code.toCharArray());
            BTWriteUtils.writeBurnSNCodePkg(O2Constant.sDeviceAddress, O2Constant.iBle, "write SN&&hardware version", factoryConfig);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FlushBVEvent(false));
            this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean validate() {
        String SN = binding.inputSN.getText().toString();
        String Code = binding.inputCode.getText().toString();
        boolean valid = true;
        if (SN.isEmpty() || (SN.length() != 10)) {
            binding.inputSN.setError("Length must equals 10.");
            valid = false;
        } else {
            binding.inputSN.setError(null);
        }
        return valid;
    }
    public boolean validateCode() {
        String SN = binding.inputSN.getText().toString();
        String Code = binding.inputCode.getText().toString();
        boolean valid = true;
        if (!SN.isEmpty()&&(SN.length() != 10)) {
            binding.inputSN.setError("Length must equals 10.");
            valid = false;
        } else {
            binding.inputSN.setError(null);
        }
        if ((!Code.isEmpty())&&(Code.length() != 8)) {
            binding.inputCode.setError("Length must equals 8.");
            valid = false;
        } else {
            binding.inputCode.setError(null);
        }
        return valid;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String version = O2Constant.sO2Device.getHardwareVer();
        if ((version != null) && !version.equals("")) {
            binding.etHardwareVersion.setText(version.substring(0, 1) + "");
        }
    }


    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        100);
            } else {//有权限直接打开扫描
                jumpActivityToCanner();
            }
        } else {
            jumpActivityToCanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == 0) {
            jumpActivityToCanner();
        }
    }

    private void jumpActivityToCanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        startActivityForResult(intent, 11);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == 22) {
            binding.inputSN.setText(data.getStringExtra(("code")) + "");
        }
    }

}

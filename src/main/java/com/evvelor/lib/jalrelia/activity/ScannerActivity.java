/*
 * Runs a QR code scanner screen and returns the text it reads. onCreate inflates the data-binding
 * layout, registers the activity with AppManager and makes itself the ZXingView delegate. The
 * camera and recognition start in onStart, and the camera stops in onStop. A successful scan opens
 * a dialog with the text: the positive button hands it back to the caller and finishes, and the
 * negative button restarts the camera and recognition.
 */
package com.evvelor.lib.jalrelia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.databinding.ActivityScannerBinding;

public class ScannerActivity extends Activity implements QRCodeView.Delegate {
    ActivityScannerBinding binding;
    ZXingView zXingView;//二维码控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_scanner);
        AppManager.getInstance().addActivity(this);
        zXingView=binding.zxingview;
        zXingView.setDelegate(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Starting in onStart and stopping in onStop releases the camera whenever the screen is
        // hidden and starts it again on return.
        zXingView.startCamera();
        zXingView.startSpot();

    }

    @Override
    protected void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view's own onDestroy runs before the activity's, while the view is still attached.
        zXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫描结果的回调
        msgDialgo(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        //打开相机失败的回调
        Toast.makeText(this, "不能识别到二维码", Toast.LENGTH_SHORT).show();
    }

    /**
     * The "" + msg concatenation turns a null result into the text "null" instead of throwing.
     */
    public void msgDialgo(final String msg){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("扫描的结果").setMessage(""+msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i=new Intent();
                        i.putExtra("code",""+msg);
                        // The caller reads the scanned text from the "code" extra; 22 is the
                        // result code this screen sets with it.
                        setResult(22,i);
                        ScannerActivity.this.finish();
                    }
                }).setNegativeButton("重新扫描", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Scanning restarts from the dialog, so the user can try again without leaving the
                // screen.
                zXingView.startCamera(); // 打开后置摄像头开始预览
                zXingView.startSpot(); // 显示扫描框，并开始识别
            }
        });
        builder.create().show();

    }
}

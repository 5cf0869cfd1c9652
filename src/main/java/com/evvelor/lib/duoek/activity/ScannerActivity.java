/*
 * Shows a ZXing camera view that scans QR codes and hands the decoded text back to the caller.
 * Scanning starts in onStart, the camera is released in onStop and the view is destroyed in
 * onDestroy, so scanning follows the activity's visibility. A successful scan opens a dialog.
 * Confirming returns the text under the extra "code" with result code 22 and finishes, while
 * rescanning restarts the camera and recognition.
 */
package com.evvelor.lib.duoek.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evvelor.lib.duoek.R;

public class ScannerActivity extends AppCompatActivity implements QRCodeView.Delegate {

    ZXingView zXingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duoek_activity_scanner);
        zXingView = (ZXingView) findViewById(R.id.zxingview);
        // Registering this activity as the delegate routes scan results and camera errors to the
        // callbacks below.
        zXingView.setDelegate(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        zXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zXingView.startSpot(); // 开始识别

    }

    @Override
    protected void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        msgDialog(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Called when the camera cannot be opened; the user only gets a short toast and the screen
        // stays open.
        Toast.makeText(this,"不能识别到二维码",Toast.LENGTH_SHORT).show();
    }

    /**
     * msg+"" turns a null result into the text "null" instead of passing null to the dialog and
     * the intent.
     */
    public void msgDialog(final String msg) {
        AlertDialog.Builder b = new AlertDialog.Builder(ScannerActivity.this);
        b.setTitle("扫描的结果")
                .setMessage(msg+"")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("code", msg+"");
                        // The caller must check for result code 22, not RESULT_OK, before reading
                        // the "code" extra.
                        setResult(22, intent);
                        finish();
                    }
                })
                .setNegativeButton("重新扫描", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarts both preview and recognition the same way onStart does, so a
                        // rescan behaves like a fresh start.
                        zXingView.startCamera();
                        zXingView.startSpot();
                    }
                });
        AlertDialog d = b.create();
        d.show();
    }
}

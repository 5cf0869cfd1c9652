/*
 * Runs a ZXing QR scanner view in step with the activity lifecycle. onCreate binds the layout's
 * scanner and registers this activity as its delegate; onStart opens the camera and starts
 * spotting; onStop closes the camera; onDestroy releases the view. Decoded text goes to
 * SweetAlertUtils.scannerResult together with the scanner view, and a failure to open the camera
 * shows a short toast.
 */
package com.zalrinix.o2smart.activity

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.dialog.SweetAlertUtils

import kotlinx.android.synthetic.main.activity_qr_code_scanner.*

class QrCodeScannerActivity : AppCompatActivity(), QRCodeView.Delegate {

    private var zXingView: ZXingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scanner)
        // Must be set here, since every later callback dereferences it with !!.
        zXingView = scannerZxing
        zXingView!!.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        zXingView!!.startCamera()
        zXingView!!.startSpot()
    }

    override fun onStop() {
        zXingView!!.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        zXingView!!.onDestroy()
        super.onDestroy()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    override fun onScanQRCodeSuccess(result: String) {
        SweetAlertUtils.scannerResult(this, result, zXingView!!)
    }

    override fun onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "不能识别该二维码", Toast.LENGTH_SHORT).show()
    }
}

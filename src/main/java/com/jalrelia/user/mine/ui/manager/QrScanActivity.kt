/*
 * Scans codes from the camera preview and routes each decoded text by the mode read from the
 * "type" extra. In mode 0, codes starting with "unique_" open WebLoginConfirmActivity and close
 * this screen. In mode 1, any code goes back to the caller as the "data" extra with RESULT_OK.
 * initialize builds the scanner and its callback, then asks for camera permission before starting
 * the camera. onPause stops the camera and sets cameraStopped, onResume restarts it from that
 * flag, and onDestroy releases the scanner.
 */
package com.jalrelia.user.mine.ui.manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.google.zxing.Result
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.analyze.QRCodeAnalyzer
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityQrScanBinding

class QrScanActivity : BaseBindActivity<ActivityQrScanBinding>() {
    private lateinit var mCameraScan: CameraScan<Result>
    /**
     * Starts false, so the first onResume leaves starting the camera to the permission flow in
     * startCamera. After that, it is true only between an onPause and the next resume.
     */
    private var cameraStopped = false


    // 0为health 1为product key
    var type = 0


    override fun getLayoutId(): Int = R.layout.activity_qr_scan

    override fun initialize(savedInstanceState: Bundle?) {

        // A missing extra or a null intent both fall back to 0, the health mode.
        type = intent?.getIntExtra("type", 0) ?: 0

        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.scan)
        binding.toolbar.ivBack.singleClick { finish() }

        mCameraScan = BaseCameraScan(this, binding.previewView)
        mCameraScan.setAnalyzer(MultiFormatAnalyzer())
            .setOnScanResultCallback { result ->
                val code = result.result.text
                // Any type other than 0 or 1 ignores every result, so the screen stays open and
                // keeps scanning.
                when (type) {
                    0 -> {
                        onScanWithHealth(code)
                    }
                    1 -> {
                        onScanWithPremiumExchange(code)
                    }
                }
            }

        startCamera()
    }

    private fun onScanWithHealth(code: String) {

        if (code.startsWith("unique_")) {
            // Clearing the callback stops later frames from opening the confirmation screen a
            // second time before finish takes effect. A code without the prefix is only logged,
            // and scanning goes on.
            mCameraScan.setOnScanResultCallback(null)
            val intent = Intent(this, WebLoginConfirmActivity::class.java)
            intent.putExtra("data", code)
            startActivity(intent)
            finish()
        } else {
            LogUtils.d("非官方二维码")
        }

    }

    private fun onScanWithPremiumExchange(code: String) {
        // This mode has no prefix check, so whatever text was decoded is returned as is.
        setResult(Activity.RESULT_OK, Intent().putExtra("data", code))
        finish()
    }

    private fun startCamera() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.CAMERA)

        // The cast holds because the list was created as an ArrayList. Refusing the permission
        // closes the screen.
        PermissionXUtil.permissionX(this, permissions as ArrayList<String>) { allGranted, _, _ ->
            if (allGranted) {
                mCameraScan.startCamera()
            } else {
                finish()
            }
        }
    }

    /**
     * Limits decoding to QR codes inside a centred region that covers 0.8 of the preview, with no
     * offset. By contrast, MultiFormatAnalyzer in initialize accepts several formats.
     */
    private fun createAnalyzer(): Analyzer<Result> {
        val decodeConfig = DecodeConfig()
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false) //设置是否全区域识别
            .setAreaRectRatio(0.8f) //设置识别区域比例
            .setAreaRectVerticalOffset(0) //设置识别区域垂直方向偏移量
            .setAreaRectHorizontalOffset(0) //设置识别区域水平方向偏移量

        return QRCodeAnalyzer(decodeConfig)
    }


    override fun onPause() {
        super.onPause()
        mCameraScan.stopCamera()
        cameraStopped = true
    }

    override fun onResume() {
        super.onResume()
        // Checking the permission again means the camera is not restarted if access was revoked
        // while the screen was paused.
        if (cameraStopped && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraStopped = false
            mCameraScan.startCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraScan.release()
    }

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = 0
}

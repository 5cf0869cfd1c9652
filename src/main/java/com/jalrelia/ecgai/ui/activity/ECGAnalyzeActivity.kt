/*
 * Shows a long ECG waveform from the intent's "ai_ecg_data" samples in an ECGAnalyzeView that a
 * SeekBar scrolls horizontally. The view is built on the first window focus, when the container
 * has a real size, and rebuilt 20 ms after a configuration change. initEcgUI always calls
 * initSeekBar after creating the view, so the seek bar range follows the new view's length.
 */
package com.jalrelia.ecgai.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Window
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.view.ECGAnalyzeView
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.databinding.ActivityEcganalyzeBinding

/**
 * 长屏幕波形显示
 */
class ECGAnalyzeActivity : AppCompatActivity() {

    private var handler: Handler? = null
    /**
     * This stays null until the first initEcgUI. onWindowFocusChanged uses that null to build the
     * view only once.
     */
    private var ecgAnalyzeView: ECGAnalyzeView? = null
    private lateinit var binding: ActivityEcganalyzeBinding

    private var filterWaveData = doubleArrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecganalyze)
        binding.lifecycleOwner = this
        handler = Handler(Looper.getMainLooper())
        binding.backFinish.setOnClickListener { finish() }

        // A missing extra gives an empty sample array.
        filterWaveData = intent.getDoubleArrayExtra("ai_ecg_data")?: doubleArrayOf()
        LogUtils.e("数据：${filterWaveData.size}")
    }

    //初始化界面
    private fun initEcgUI() {

        // Clearing the container first keeps a rebuild after rotation from stacking a second view.
        binding.linearEcg.removeAllViews()
        // Width and height read 0 before layout, which is why building waits for window focus.
        val width = binding.linearEcg.width
        val height = binding.linearEcg.height
        ecgAnalyzeView = ECGAnalyzeView(this, filterWaveData, 0, width, height)
        binding.linearEcg.addView(ecgAnalyzeView)

        initSeekBar()

    }

    private fun initSeekBar() {
        val dm: DisplayMetrics = resources.displayMetrics
        // The range is the view length minus the screen width plus 100. For example, a length of
        // 5000 on a 1080-pixel-wide screen gives a max of 4020. The !! holds because the view was
        // just created in initEcgUI.
        binding.seekBar.max = ecgAnalyzeView!!.length - dm.widthPixels + 100
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The progress value is passed straight through as the view's horizontal offset.
                ecgAnalyzeView?.setCurrentX(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        ecgAnalyzeView?.setSeekBar(binding.seekBar)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The rebuild is deferred by 20 ms instead of running inside this callback, so the
        // container can take its new size first.
        Handler().postDelayed(
            { initEcgUI() },
            20
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the first focus gain builds the view. Later focus changes leave the existing view
        // alone.
        if (hasFocus && ecgAnalyzeView == null) {
            initEcgUI()
        }
    }

}

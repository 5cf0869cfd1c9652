package com.evvelor.bp.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.view.ECGAnalyzeView
import com.evvelor.bp.databinding.BpActivityEcgAnalyzeBinding

/**
 * The whole filtered ECG of a record on one long wave, scrolled with a seek bar. The samples come in the extra "data".
 */
class ECGAnalyze : AppCompatActivity() {

    private lateinit var binding: BpActivityEcgAnalyzeBinding
    private var ecgAnalyzeView: ECGAnalyzeView? = null
    private var filterWaveData = doubleArrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = BpActivityEcgAnalyzeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBtnBack.setOnClickListener { finish() }
        binding.ECGAnalyzeBnBack.setOnClickListener { finish() }
        filterWaveData = intent.getDoubleArrayExtra("data") ?: doubleArrayOf()
    }

    private fun initUI() {
        val linearChart = binding.ECGAnalyzeLinearChart
        linearChart.removeAllViews()
        // The container's size is the view size, so this runs only after layout.
        val view = ECGAnalyzeView(applicationContext, filterWaveData, 0, linearChart.width, linearChart.height)
        ecgAnalyzeView = view
        linearChart.addView(view)
        initSeekBar(view)
    }

    private fun initSeekBar(view: ECGAnalyzeView) {
        val seekBar = binding.ECGAnalyzeSeekBar
        seekBar.max = view.length - resources.displayMetrics.widthPixels + 100
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                view.setCurrentX(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        view.setSeekBar(seekBar)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilt after the container has its new size.
        Handler(Looper.getMainLooper()).postDelayed({ initUI() }, 20)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && ecgAnalyzeView == null) {
            initUI()
        }
    }
}

/*
 * Shows a filtered ECG waveform, passed in the launching intent under "data", in a scrolling chart
 * view with a seek bar for panning. The chart is built in initUI on first window focus and again
 * shortly after each configuration change, because it is sized from the container's measured width
 * and height. initSeekBar must run after ecgAnalyzeView exists, since it reads the view's length
 * and wires the bar to it both ways.
 */
package com.evvelor.lib.vbeat.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.baselib.view.ECGAnalyzeView;

public class ECGAnalyze extends BaseActivity implements View.OnClickListener {
    Handler handler;
    double[] filterWaveData;//filter后的数据
    private ECGAnalyzeView ecgAnalyzeView;

    @Override
    protected void setWindowFeatureAndFlag() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_ecg_analyze;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.iv_btn_back)).setOnClickListener(this);
        // May be null if the extra is absent; it is handed unchecked to ECGAnalyzeView in initUI.
        filterWaveData = this.getIntent().getDoubleArrayExtra("data");
    }


    public void initUI() {
        LinearLayout linearChart = findViewById(R.id.ECGAnalyzeLinearChart);
        // Drops any previous chart so a rebuild after rotation does not stack two views.
        linearChart.removeAllViews();
        ecgAnalyzeView = new ECGAnalyzeView(getApplicationContext(), filterWaveData, 0, linearChart.getWidth(), linearChart.getHeight());
        linearChart.addView(ecgAnalyzeView);
        initSeekBar();

    }

    public void initSeekBar() {
        SeekBar seekBar = (SeekBar) findViewById(R.id.ECGAnalyzeSeekBar);
        // The range is the view's reported length minus the screen width plus 100; e.g. a length
        // of 3000 on a 1080-pixel display gives a max of 2020.
        seekBar.setMax(ecgAnalyzeView.getLength() - this.getWindowManager().getDefaultDisplay().getWidth() + 100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ecgAnalyzeView.setCurrentX(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ecgAnalyzeView.setSeekBar(seekBar);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The 20 ms delay gives the container time to be re-laid out, so initUI reads the new size
        // rather than the old one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initUI();
            }
        }, 20);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Builds only once here; later focus gains keep the existing chart.
            if (ecgAnalyzeView == null) {
                initUI();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_btn_back) {
            this.finish();
        }
    }
}

/*
 * Shows one ECG record. onCreate finds the item and its detail in the public EX Realm by device
 * name and date. showSummary then fills the text fields and the mode picture, and showWave adds an
 * ExReportWave whose height grows with the line count. The share button passes item and detail to
 * ExReportUtils.makeExReport along with this activity's handler. A MSG_SHARE_REPORT message
 * carrying the file Uri comes back to that handler, which opens the send chooser.
 */
package com.evvelor.ixnedex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail;
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem;
import com.evvelor.baselib.utils.StringUtils;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.databinding.ActivityExEcgDetailBinding;
import com.evvelor.ixnedex.objects.Constant;
import com.evvelor.ixnedex.utils.ExReportUtils;
import com.evvelor.ixnedex.widget.ExReportWave;
import com.jalrelia.ecgai.util.ex.ExEcgDiagUtils;
import com.jalrelia.ecgai.util.ex.ExEcgDiagnosis;

/**
 * One ECG record of the EX device: its time, length, heart rate, lead and result, and the whole
 * wave. The record is found by the "ECG_DATE" extra (its date) among the current device's records;
 * the share button makes the PDF report and offers it to other apps.
 */
public class ExEcgDetailActivity extends AppCompatActivity {

    /**
     * Scale of a raw 16-bit sample to mV, as the reports use it.
     */
    private static final float SHORT_TO_MV = 0.00128209534283024902f;
    /**
     * Pixel height of one wave line; the wave view is set to lines times this value.
     */
    private static final int LINE_HEIGHT = 150;
    /**
     * Integer division gives 31208 / 9 = 3467 points per line.
     */
    private static final int POINTS_PER_LINE = (31200 + 8) / 9;

    private ActivityExEcgDetailBinding binding;
    private RealmEcgItem item;
    private RealmEcgDetail detail;

    /**
     * Bound to the main looper, so shareReport runs on the UI thread whichever thread sends the
     * message; any message that is not MSG_SHARE_REPORT with a Uri is dropped.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == Constant.MSG_SHARE_REPORT && msg.obj instanceof Uri) {
                shareReport((Uri) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExEcgDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.exToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.exToolbarTitle.setText(R.string.heart_check);
        binding.exActionBack.setOnClickListener(v -> finish());

        // Defaults to 0 when the extra is absent, so a record is found only if one is stored with
        // date 0.
        long date = getIntent().getLongExtra("ECG_DATE", 0L);
        item = BaseApplication.PUB_EX_REALM.where(RealmEcgItem.class)
                .equalTo("deviceName", Constant.deviceName)
                .equalTo("date", date)
                .findFirst();
        // The detail is matched by the file name built from the same date, not by the date itself.
        detail = BaseApplication.PUB_EX_REALM.where(RealmEcgDetail.class)
                .equalTo("deviceName", Constant.deviceName)
                .equalTo("fileName", StringUtils.makeFileName(date))
                .findFirst();
        // Without both records no share listener is set, and showSummary and showWave never run,
        // so the screen keeps its empty layout.
        if (item == null || detail == null) {
            Toast.makeText(this, "not downloaded", Toast.LENGTH_SHORT).show();
            binding.exActionShare.setVisibility(View.GONE);
            return;
        }

        binding.exActionShare.setOnClickListener(v ->
                ExReportUtils.makeExReport(this, handler, item, detail));
        showSummary();
        showWave();
    }

    private void showSummary() {
        binding.exEcgDetailDate.setText(StringUtils.dateToNewString(item.getDate()));
        binding.exEcgDetailDuration.setText(StringUtils.makeDurationFormat(detail.getDuration()));
        // 0 and 65535 mean the device found no heart rate
        int hr = detail.getHr();
        binding.exEcgDetailHr.setText(hr == 0 || hr == 65535 ? "--" : String.valueOf(hr));

        // Modes 1 and 3 show lead I, modes 2, 4 and 5 lead II, and mode 6 chest. Any other mode
        // leaves the lead text and the picture as the layout has them.
        switch (detail.getMeasureMode()) {
            case 1:
            case 3:
                binding.exExgDetailLead.setText(R.string.ex_report_mode_i);
                break;
            case 2:
            case 4:
            case 5:
                binding.exExgDetailLead.setText(R.string.ex_report_mode_ii);
                break;
            case 6:
                binding.exExgDetailLead.setText(R.string.ex_report_mode_chest);
                break;
        }
        switch (detail.getMeasureMode()) {
            case 1:
                binding.exEcgDetailImg.setImageResource(R.mipmap.ex_mode_1);
                break;
            case 2:
                binding.exEcgDetailImg.setImageResource(R.mipmap.ex_mode_2);
                break;
            case 3:
                binding.exEcgDetailImg.setImageResource(R.mipmap.ex_mode_3);
                break;
            case 4:
                binding.exEcgDetailImg.setImageResource(R.mipmap.ex_mode_4);
                break;
            case 5:
                binding.exEcgDetailImg.setImageResource(R.mipmap.ex_mode_5);
                break;
            case 6:
                binding.exEcgDetailImg.setImageResource(R.mipmap.ex_mode_6);
                break;
        }

        // The same diagnosis is turned into text in one of two ways, chosen by
        // Constant.isDomestic.
        ExEcgDiagnosis diagnosis = new ExEcgDiagnosis(detail.getDiagnosisBytes());
        if (Constant.isDomestic()) {
            binding.exEcgDetailResult.setText(ExEcgDiagUtils.Companion.showResult(this, diagnosis));
        } else {
            binding.exEcgDetailResult.setText(ExEcgDiagUtils.Companion.ixnedexResult(this, diagnosis));
        }
    }

    /**
     * The samples are little-endian 16-bit values; like the report, each one is preceded by the
     * mean of it and the sample before.
     */
    private void showWave() {
        byte[] wave = detail.getWavedate();
        // Only bytes that are both counted by getWavedateSize and present in the array are used; a
        // null array gives no points and a single empty line.
        int size = wave == null ? 0 : Math.min(detail.getWavedateSize(), wave.length);
        // Each step yields two points, so the array holds size - 2 floats. For example, 6 bytes
        // are samples s0, s1, s2, giving (s0+s1)/2, s1, (s1+s2)/2, s2. The first sample appears
        // only inside the first mean.
        float[] points = new float[Math.max(size - 2, 0)];
        for (int i = 0; i + 3 < size; i += 2) {
            short first = (short) ((wave[i] & 0xFF) | ((wave[i + 1] & 0xFF) << 8));
            short second = (short) ((wave[i + 2] & 0xFF) | ((wave[i + 3] & 0xFF) << 8));
            // The sum of two shorts is an int, so it cannot overflow before halving; the halved
            // value, rounded toward zero, always fits back in a short.
            points[i] = (short) ((first + second) / 2) * SHORT_TO_MV;
            points[i + 1] = second * SHORT_TO_MV;
        }
        // Ceiling division with at least one line: 3467 points fill 1 line, 3468 need 2, and an
        // empty wave still gets 1.
        int lines = Math.max(1, (points.length + POINTS_PER_LINE - 1) / POINTS_PER_LINE);
        ExReportWave waveView = new ExReportWave(this, points, lines);
        waveView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, lines * LINE_HEIGHT));
        binding.exDetailEcgContainer.addView(waveView);
    }

    /**
     * The read flag lets the receiving app open the Uri. If no activity accepts a PDF, a toast is
     * shown and nothing is started.
     */
    private void shareReport(Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ex_report_title));
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            Toast.makeText(this, R.string.ckpod_report_external_app, Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(Intent.createChooser(intent, getString(R.string.ex_report_title)));
    }
}

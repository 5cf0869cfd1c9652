/*
 * Builds one page of an ECG report view from a stored Record and its ItemResult. makeECGReport
 * inflates the report layout at a fixed 1260 by 1782 pixel size, fills its labels from Realm, then
 * attaches it to the given ViewGroup. Each page covers one minute of the recording. The page
 * argument is a zero-based minute index for the time and duration labels. getCurrentData instead
 * takes a one-based minute and slices the uncompressed wave samples at 125 per second.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.activity.HistoryDetailActivity;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class ECGReportUtils {
    public static final String TAG = ECGReportUtils.class.getSimpleName();
    private static final int A4_WIDTH = 1260;
    private static final int A4_HEIGHT = 1782;

    public static void makeECGReport(Context context, Handler handler, ViewGroup viewgroup,
                                     int recordId, int page, String hrResultId) {
        if (context == null || viewgroup == null) {
            Logger.d(TAG, "contex或rootVie或ecgItem为空");
            return;
        }
        // The view is filled before it is added, so it is attached with its labels already set.
        View reportView = inflateReportView(context);
        setRecordPageInfo(context, reportView, recordId, page, hrResultId);
        viewgroup.addView(reportView);
    }

    protected static View inflateReportView(Context context) {
        if (context == null) {
            return null;
        }
        View reportView = LayoutInflater.from(context).inflate(R.layout.duoek_widget_report, null);
        // The view was inflated without a parent, so it gets no layout params from the XML root.
        // Setting RelativeLayout.LayoutParams here fixes its size.
        reportView.setLayoutParams(new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT));
        return reportView;
    }

    protected static void setRecordPageInfo(Context context, View reportView, int recordId, int page, String hrResultId) {
        // Realm-managed objects can't be read after their Realm closes. For that reason every read
        // of record and itemResult stays inside this try, and close runs in finally even when a
        // lookup or a view cast throws.
        Realm realm = Realm.getDefaultInstance();
        try {
        Record record = realm.where(Record.class).equalTo("id", recordId).findFirst();
        ItemResult itemResult = realm.where(ItemResult.class).equalTo("id", hrResultId).findFirst();
        TextView value_measure_date_time = (TextView) reportView.findViewById(R.id.tv_value_measure_date_time);
        value_measure_date_time.setText(getProcessTime(record, page));
        TextView value_recording_duration = (TextView) reportView.findViewById(R.id.tv_value_recording_duration);
        value_recording_duration.setText(String.valueOf(getDuration(record, page)).concat("S"));
        TextView value_record_hr = (TextView) reportView.findViewById(R.id.tv_value_record_hr);
        int result = itemResult.getResult();
        value_record_hr.setText(String.valueOf(result).concat("/min"));
        TextView value_record_result = (TextView) reportView.findViewById(R.id.tv_value_record_result);
        // The same result value is shown above as a per-minute count and also picks the label
        // here. Exactly 0 selects the regular-beat string; any other value selects the irregular
        // one.
        if (result == 0) {
            value_record_result.setText(R.string.tv_result_regular_hb);
        } else {
            value_record_result.setText(R.string.tv_result_irregular_hb);
        }
        } finally {
            realm.close();
        }
    }

    private static String getProcessTime(Record record, int position) {
        record.setTime();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, record.getYear());
        calendar.set(Calendar.MONTH, record.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, record.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, record.getHour());
        calendar.set(Calendar.MINUTE, record.getMinute());
        calendar.set(Calendar.SECOND, record.getSecond());
        // Each page starts 60 seconds after the one before, so page 2 shows the recording start
        // plus 120 seconds. No Locale is passed to SimpleDateFormat, so month names follow the
        // device's default locale.
        calendar.add(Calendar.SECOND, position * 60);
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm:ss MMMM dd, yyyy");
        String dateString = inputFormat.format(calendar.getTime());
        Logger.d(HistoryDetailActivity.class,"getProcessTime == "+ dateString);
        return dateString;
    }

    private static int getDuration(Record record, int position) {
        int minute = record.getRecordingTime() / 60;
        int second = record.getRecordingTime() % 60;
        // minute becomes the page count, with a partial minute rounded up. For example, 150
        // seconds is 2 full minutes plus 30 seconds, so 3 pages: page index 2 returns 30, and
        // pages 0 and 1 return 60.
        minute = (second != 0 ? minute + 1 : minute);

        if (position + 1 == minute && second != 0) {
            return second;
        }
        return 60;
    }

    public static int[] getCurrentData(Record record,int minute){
        int max = record.getRecordingTime() / 60;
        int last = record.getRecordingTime() % 60;
        max = (last != 0 ? max + 1 : max);

        // Uses the same rounding as getDuration, so 150 seconds gives max 3. Minute 1 copies
        // samples 0 to 7500 and minute 2 copies 7500 to 15000. Minute 3 copies from 15000 to the
        // end of the array, and minute 4 returns an empty array.
        if (minute > max)
            return new int[0];
        else if (minute == max) {
            int start = (minute - 1) * 60 * 125;
            int end = record.getUncompressWaveData().length;
            Logger.d(HistoryDetailActivity.class,"getCurrentData start == "+start);
            Logger.d(HistoryDetailActivity.class,"getCurrentData end == "+record.getWaveData().length);
            return Arrays.copyOfRange(record.getUncompressWaveData(), start, end);
        } else {
            int start = (minute - 1) * 60 * 125;
            int end = minute * 60 * 125;
            Logger.d(HistoryDetailActivity.class,"getCurrentData start == "+start);
            Logger.d(HistoryDetailActivity.class,"getCurrentData end == "+end);
            return Arrays.copyOfRange(record.getUncompressWaveData(), start, end);
        }
    }

}

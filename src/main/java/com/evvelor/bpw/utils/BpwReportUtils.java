/*
 * Renders report layouts off-screen into bitmaps and writes them as PDF pages with iText, then
 * posts a content Uri for the file to the caller's Handler. The single-record path loads one ECG
 * result from Realm, fills an A4-sized inflated layout, adds the filtered wave view, draws it to
 * one bitmap and writes a one-image PDF. The history paths take views the caller has built,
 * measure each one by its id, draw each to a bitmap and let saveBitmap2Pdf place them into a PDF
 * named after a date range. Each path that gets as far as messaging sends what=1012 with the Uri
 * as obj.
 */
package com.evvelor.bpw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.evvelor.baselib.realm.dto.bp.BpRealmMigration;
import com.evvelor.baselib.realm.dto.bp.BpRealmModule;
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult;
import com.evvelor.bp.R;
import com.evvelor.bp.data.BpConstant;
import com.evvelor.bp.objs.BeEcgDiagnosis;
import com.evvelor.bp.provider.BpProvider;
import com.evvelor.bp.utils.ReportUtils;
import com.evvelor.bp.utils.Utils;
import com.evvelor.bp.widget.FilterECGReportWave;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 用于处理血压图形测报表 工具类
 */

public class BpwReportUtils {

    private static final String TAG = ReportUtils.class.getSimpleName();

    /**
     * Report size in pixels. With the 47% scale in addImage, 1260 becomes about 592 points and
     * 1782 about 838, so a full report image fits inside an A4 page of 595 by 842 points.
     */
    public static final int A4_WIDTH = 1260;
    public static final int A4_HEIGHT = 1782;

    /**
     * Heights used when measuring history views. At the 47% scale, 85 becomes about 40 points, 633
     * about 298 and 260 about 122.
     */
    public static final int TITLE_HEIGHT =  85;

    /**
     * Width handed to the wave view built in addFilterECGWave.
     */
    private static final int GRAPH_WIDTH = 1050;
    public static final int GRAPH_HEIGHT =  633;

    public static final int ITEM_HEIGHT =  260;

    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    /**
     * Holds the image most recently created by addImage. Each call overwrites it, so no page
     * depends on an earlier value.
     */
    private static Image image;

    /**
     * Builds a one-page PDF for a single ECG record. It only messages the handler once the file
     * exists.
     */
    public static void makeRecordReport(Context context, String userID, String fileName, String sn, double[] filterECGWave, Handler handler) {

        // The schema version and migration let Realm upgrade an older bp.realm file when it is
        // opened.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("bp.realm")
                .schemaVersion(4L)
                .migration(new BpRealmMigration()).modules(new BpRealmModule())
                .allowWritesOnUiThread(true).build();
        Realm realm = Realm.getInstance(realmConfig);

        // The record must match all three of serial, file name and user id. If none matches, the
        // method returns without sending anything to the handler.
        BpwEcgResult record = realm.where(BpwEcgResult.class).equalTo("deviceSn", sn).equalTo("fileName", fileName).and().equalTo("userId", userID).findFirst();
        if (record == null) {
            return;
        }

        View viewReportRecord = inflateReportView(context);
        setupRecordInfo(context, viewReportRecord, record);
        
        RelativeLayout rl = viewReportRecord.findViewById(R.id.rl_wave);
        addFilterECGWave(context, rl, filterECGWave);

        // The stored time is in seconds and is multiplied by 1000 for the formatter; for example,
        // 100 becomes 100000 ms. It is formatted in GMT0, so the name does not shift with the
        // device time zone.
        String measureTime = Utils.Companion.getDateStrGMT0(record.getTime() * 1000, "yyyyMMddHHmmss", Locale.getDefault());

        String ECGRecordFileName = "BP2W" + "_" + measureTime + "_" + "ECGRecord";

        // createFile adds the .pdf extension, so the name built above is used without one.
        File ECGRecordFile = createFile(BpConstant.pic_dir, ECGRecordFileName);
        // The view must be fully filled, including the wave, before it is drawn, because the
        // bitmap is a one-time snapshot.
        addBitmap2PdfFile(ECGRecordFile, convertView2Bitmap(viewReportRecord));
        // addBitmap2PdfFile deletes the file when writing fails, so a missing file here means the
        // PDF could not be written, and the handler is not told.
        if (!ECGRecordFile.exists()) {
            return;
        }

        // The authority is the package name plus a fixed suffix; it has to match a provider the
        // app declares, or no Uri can be made.
        Uri pdf_uri = BpProvider.getUriForFile(context, context.getPackageName() + ".com.evvelor.bp.fileprovider", ECGRecordFile);

        Message msg = handler.obtainMessage();
        msg.what = 1012;
        msg.obj = pdf_uri;
        handler.sendMessage(msg);
    }

    /**
     * 创建一个文件，并错误处理
     */
    private static File createFile(File path, String name) {
        // mkdir creates only the last directory, so the parent of pic_dir must already exist.
        if (!path.exists()) {
            path.mkdir();
        }

        File f = new File(path, name + ".pdf");
        // A failed createNewFile is only logged and the File is still returned. The
        // FileOutputStream opened later creates or truncates the file in any case.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return f;
    }

    /**
     * 将 View 转换为 Bitmap ,并返回
     */
    private static Bitmap convertView2Bitmap(View view) {
        // Both specs are EXACTLY, so the view is measured at 1260 by 1782 whatever its content
        // asks for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Layout uses the view's layout params. inflateReportView sets these to 1260 by 1782,
        // which keeps the layout the same size as the measure and the bitmap.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(c);
        return bitmap;
    }

    /**
     * 将 bitmap 增加到文件
     */
    private static void addBitmap2PdfFile(File file, Bitmap bitmap) {
        // Margins are zero, so the scaled 592-point image starts at the page's top-left corner.
        Document doc = new Document(PageSize.A4, 0, 0, 0, 0);
        try {
            PdfWriter.getInstance(doc, new FileOutputStream(file));
            doc.open();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless and Android ignores the quality argument for it, so the 100 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            addImage(doc, baos.toByteArray());

            doc.close();
        } catch (DocumentException e) {
            // Each failure deletes the partly written file; makeRecordReport checks for its
            // existence to detect this.
            e.printStackTrace();
            file.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Decodes the PNG bytes into an iText image, scales it to 47% and adds it to the open
     * document. Callers must open the document first.
     */
    private static void addImage(Document document, byte[] bitmapArray) throws DocumentException, IOException {
        image = Image.getInstance(bitmapArray);
        image.scalePercent(47f);
        document.add(image);
    }

    /**
     * 加载 报告页面
     */
    private static View inflateReportView(Context context) {
        // Returns null when there is no context, since nothing can be inflated.
        if (context == null) {
            Log.d(TAG, "context为空");
            return null;
        }
        // The view is inflated with no parent and so has no layout params. The next line sets
        // them, which convertView2Bitmap relies on.
        View view = LayoutInflater.from(context).inflate(R.layout.bp_widget_report, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT));
        return view;
    }

    /**
     * Fills the report's time, duration, heart rate, diagnosis and note fields from the record. It
     * returns early only when the record is null.
     */
    private static void setupRecordInfo(Context context, View view, BpwEcgResult record) {
        if (record == null) {
            Log.d(TAG, "record或itemResult为空");
            return;
        }

        long timeStamp = record.getTime() * 1000;
        TextView measureTimeView = view.findViewById(R.id.tv_value_measure_date_time);
        String measureTime = Utils.Companion.getDateStrGMT0(timeStamp, "hh:mm:ss aa MMM dd, yyyy", Locale.getDefault());
        measureTimeView.setText(measureTime);

        TextView recordDurationView = view.findViewById(R.id.tv_value_recording_duration);
        recordDurationView.setText(String.valueOf(record.getDuration()).concat("s"));

        TextView recordHRLabel = view.findViewById(R.id.tv_label_record_hr);
        if (recordHRLabel != null) {
            recordHRLabel.setText(R.string.tv_label_record_hr);
        }

        // 设置记录的心率值，加单位
        TextView recordHRView = view.findViewById(R.id.tv_value_record_hr);
        int recordHR = record.getHr();
        // Only values strictly between 30 and 300 are shown. For example, 72 becomes "72/min",
        // while 30, 300 or 0 show "--".
        if (recordHR > 30 && recordHR < 300) {
            recordHRView.setText(String.valueOf(recordHR).concat("/min"));
        } else {
            recordHRView.setText("--");
        }

        // 诊断结果

        TextView result = view.findViewById(R.id.tv_value_record_result);

        BeEcgDiagnosis diagnosis = new BeEcgDiagnosis(record.getDiagnose());

        // Any one of the nine abnormal flags shows the irregular text, whatever the other flags
        // are. Otherwise the checks run in order: poor signal, then fast, slow and regular. If
        // none is set, the layout's own text stays.
        if (diagnosis.isIrregular() || diagnosis.isPvcs() || diagnosis.isHeartPause() || diagnosis.isFibrillation() || diagnosis.isWideQrs() ||
                diagnosis.isProlongedQtc() || diagnosis.isShortQtc() || diagnosis.isStElevation() || diagnosis.isStDepression()) {
            result.setText(R.string.be_ecg_irregular);
        } else {

            if (diagnosis.isPoorSignal()) {
                result.setText(R.string.be_ecg_poor_signal);
            } else if (diagnosis.isFastHr()) {
                result.setText(R.string.be_ecg_fast_hr);
            } else if (diagnosis.isSlowHr()) {
                result.setText(R.string.be_ecg_slow_hr);
            } else if (diagnosis.isRegular()) {
                result.setText(R.string.be_ecg_regular);
            }
        }

        // 用户留言
        TextView user_note = view.findViewById(R.id.tv_value_record_note);
        // The label is set first and covers its whole length in black bold. The note is appended
        // after it, so the two share one TextView.
        Spannable spannableStr = new SpannableString(context.getString(R.string.tv_label_record_note));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.Black));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStr.setSpan(colorSpan, 0, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(styleSpan, 0, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_note.setText(spannableStr);

        String note_str = record.getNote();
        // The note gets a NORMAL style span. An empty or null note leaves only the label.
        if (!TextUtils.isEmpty(note_str)) {
            SpannableString noteStr = new SpannableString(note_str);
            StyleSpan tempStyleSpan = new StyleSpan(Typeface.NORMAL);
            noteStr.setSpan(tempStyleSpan, 0, noteStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            user_note.append(noteStr);
        }
    }

    /**
     * 增加过滤的ECG 波形
     */
    protected static void addFilterECGWave(Context context, RelativeLayout rlFilterECGWave, double[] wave) {
        // Any null argument skips the wave without notice, and the report is drawn without it.
        if (context == null || rlFilterECGWave == null || wave == null) {
            return;
        }
        // The wave view receives the filtered samples and the 1050 width, and is then centred in
        // the container.
        FilterECGReportWave filterECGReportWave = new FilterECGReportWave(context, wave, GRAPH_WIDTH, 1350, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        filterECGReportWave.setLayoutParams(layoutParams);
        rlFilterECGWave.addView(filterECGReportWave);
    }

    /**
     * 创建 PDF 报告
     */

    public static void makeRecordReport(Context context, ArrayList<View>reportPerDayView, int pastDay, Handler handler) {

        // Without a context no Uri can be built, so the handler is not messaged either.
        if (context == null) {
            return;
        }

        ArrayList<Bitmap> bitmapArrayListHistoryReportView = convertView2Bitmap(reportPerDayView);



        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String dateStr1 = sdf.format(new Date(System.currentTimeMillis()));

        // pastDay counts today. For example, with pastDay 7 the start date is 6 days before today,
        // giving a name like BP2W_start-today.
        long endTimeDay = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - (pastDay - 1);
        long endTimeMilliseconds = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(pastDay - 1);

        String dateStr2 = sdf.format(new Date(endTimeMilliseconds));

        String fileName = "BP2W" + "_" + dateStr2 + "-" + dateStr1;
        // All history views go into one PDF; saveBitmap2Pdf returns null on failure.
        File historyFile = saveBitmap2Pdf(BpConstant.pic_dir, fileName, bitmapArrayListHistoryReportView);

        // 将 pdf 发送出去
        // A null Uri tells the handler the PDF could not be written.
        Uri history_pdf_uri = historyFile == null ? null : BpProvider.getUriForFile(context, context.getPackageName() + ".com.evvelor.bp.fileprovider", historyFile);

        Message msg = handler.obtainMessage();
        msg.what = 1012;
        msg.obj = history_pdf_uri;
        handler.sendMessage(msg);

    }

    /**
     * Does the same as the history makeRecordReport above, but the file name prefix is BP2A.
     */
    public static void makeRecordReportN(Context context, ArrayList<View>reportPerDayView, int pastDay, Handler handler) {

        if (context == null) {
            return;
        }

        ArrayList<Bitmap> bitmapArrayListHistoryReportView = convertView2Bitmap(reportPerDayView);



        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String dateStr1 = sdf.format(new Date(System.currentTimeMillis()));

        long endTimeDay = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - (pastDay - 1);
        long endTimeMilliseconds = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(pastDay - 1);

        String dateStr2 = sdf.format(new Date(endTimeMilliseconds));

        String fileName = "BP2A" + "_" + dateStr2 + "-" + dateStr1;
        File historyFile = saveBitmap2Pdf(BpConstant.pic_dir, fileName, bitmapArrayListHistoryReportView);

        // 将 pdf 发送出去
        // A null Uri tells the handler the PDF could not be written.
        Uri history_pdf_uri = historyFile == null ? null : BpProvider.getUriForFile(context, context.getPackageName() + ".com.evvelor.bp.fileprovider", historyFile);

        Message msg = handler.obtainMessage();
        msg.what = 1012;
        msg.obj = history_pdf_uri;
        handler.sendMessage(msg);

    }

    /**
     * The file name takes its range from the minData and maxDate arguments, earliest first.
     * pastDay is not used in building the name.
     */
    public static void makeBPMRecordReport(Context context, ArrayList<View> reportPerDayView, int pastDay, Handler handler, Date minData, Date maxDate) {
        if (context == null) {
            return;
        }

        // Uses the BPM measurer, which gives title and chart views their own heights.
        ArrayList<Bitmap> bitmapArrayListHistoryReportView = convertBPMView2Bitmap(reportPerDayView);

        String dateStr2 = Utils.Companion.getDateStr(maxDate, "yyyyMMdd", Locale.US);

        String dateStr1 = Utils.Companion.getDateStr(minData, "yyyyMMdd", Locale.US);

        String fileName = "BO2T" + "_" + dateStr1 + "-" + dateStr2;
        File historyFile = saveBitmap2Pdf(BpConstant.pic_dir, fileName, bitmapArrayListHistoryReportView);

        // 将 pdf 发送出去
        // A null Uri tells the handler the PDF could not be written.
        Uri history_pdf_uri = historyFile == null ? null : BpProvider.getUriForFile(context, context.getPackageName() + ".com.evvelor.bp.fileprovider", historyFile);

        Message msg = handler.obtainMessage();
        msg.what = 1012;
        msg.obj = history_pdf_uri;
        handler.sendMessage(msg);
    }

    /**
     * Same as makeBPMRecordReport, with the B02 prefix and three extra digits taken from the
     * clock.
     */
    public static void makeB02RecordReport(Context context, ArrayList<View> reportPerDayView, int pastDay, Handler handler, Date minData, Date maxDate) {
        if (context == null) {
            return;
        }

        ArrayList<Bitmap> bitmapArrayListHistoryReportView = convertBPMView2Bitmap(reportPerDayView);

        String dateStr2 = Utils.Companion.getDateStr(maxDate, "yyyyMMdd", Locale.US);

        String dateStr1 = Utils.Companion.getDateStr(minData, "yyyyMMdd", Locale.US);

        String str3 =System.currentTimeMillis()+"";
        // Takes the three digits just before the last two of the current milliseconds. For
        // example, a value ending in ...12345 gives "123", so repeated exports over the same range
        // rarely get the same name.
        String str4= str3.substring(str3.length()-5,str3.length()-2);

        String fileName = "B02" + "_" + dateStr1 + "-" + dateStr2+"-"+str4;
        File historyFile = saveBitmap2Pdf(BpConstant.pic_dir, fileName, bitmapArrayListHistoryReportView);

        // 将 pdf 发送出去
        // A null Uri tells the handler the PDF could not be written.
        Uri history_pdf_uri = historyFile == null ? null : BpProvider.getUriForFile(context, context.getPackageName() + ".com.evvelor.bp.fileprovider", historyFile);

        Message msg = handler.obtainMessage();
        msg.what = 1012;
        msg.obj = history_pdf_uri;
        handler.sendMessage(msg);
    }

    /**
     * 将 View 转换为 Bitmap ,并返回
     */
    private static ArrayList<Bitmap> convertBPMView2Bitmap(ArrayList<View> views) {
        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
        Integer item_width = A4_WIDTH;
        Integer item_height = ITEM_HEIGHT;
        for (View view : views) {
            // A title view is measured at 85 px high, a chart view at 633 and any other view at
            // 260, all 1260 wide.
            if (view.getId() == R.id.rl_title) {
                view.measure(View.MeasureSpec.makeMeasureSpec(item_width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(TITLE_HEIGHT, View.MeasureSpec.EXACTLY));
            } else if (view.getId() == R.id.rl_chart) {
                view.measure(View.MeasureSpec.makeMeasureSpec(item_width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(GRAPH_HEIGHT, View.MeasureSpec.EXACTLY));
            } else {
                view.measure(View.MeasureSpec.makeMeasureSpec(item_width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(item_height, View.MeasureSpec.EXACTLY));
            }

            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Each view must already carry layout params, because their width and height are read
            // here to lay out the view.
            view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
            view.draw(canvas);
            bitmapArrayList.add(bitmap);
        }
        return bitmapArrayList;
    }

    /**
     * 将 View 转换为 Bitmap ,并返回
     */
    private static ArrayList<Bitmap> convertView2Bitmap(ArrayList<View> views) {
        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
        Integer item_width = A4_WIDTH;
        Integer item_height = ITEM_HEIGHT;
        for (View view : views) {
            // Here a title view is measured at GRAPH_HEIGHT (633) and every other view at 260.
            // This path has no separate chart case.
            if (view.getId() == R.id.rl_title) {
                view.measure(View.MeasureSpec.makeMeasureSpec(item_width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(GRAPH_HEIGHT, View.MeasureSpec.EXACTLY));
            } else {
                view.measure(View.MeasureSpec.makeMeasureSpec(item_width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(item_height, View.MeasureSpec.EXACTLY));
            }

            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
            view.draw(canvas);
            bitmapArrayList.add(bitmap);
        }
        return bitmapArrayList;
    }

    /**
     * 将 bitmap 复制到文件
     */
    public static File saveBitmap2Pdf(File path, String name, ArrayList<Bitmap> bitmapArrayList) {

        // An empty list is only logged, and the method still goes on to create and write the file.
        if (bitmapArrayList.isEmpty()) {
            Log.d(TAG, "bitmap为空");
        }

        // The 45-point top and bottom margins leave 752 of the 842 A4 points for images in each
        // page's content area.
        Document doc = new Document(PageSize.A4, 0, 0, 45, 45);

        if (!path.exists()) {
            path.mkdir();
        }

        File file = new File(path, name + ".pdf");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            PdfWriter.getInstance(doc, new FileOutputStream(file));
            doc.open();

            // Images are added in list order, so the caller's view order decides their order in
            // the PDF.
            for (Bitmap bitmap : bitmapArrayList) {

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                addImage(doc, baos.toByteArray());
            }

            // The page break is requested after the last image and before closing.
            doc.newPage();
            doc.close();
        } catch (DocumentException | IOException | ExceptionConverter e) {
            e.printStackTrace();
            return null;
        }
        // Returns null when the PDF could not be written.
        return file;
    }

}

/*
 * Renders ECG and blood-pressure reports from Android views into bitmaps, writes them into A4 PDF
 * files under BpConstant.pic_dir, and passes a content Uri for each file to the caller's Handler.
 * The single-record path loads a BeEcgResult from Realm, inflates a fixed-size report layout,
 * fills in its text and a filtered ECG wave view, draws it into one bitmap and puts that on one
 * page. The multi-item paths measure each caller-supplied view at A4 width and at a height chosen
 * by view id. saveBitmap2Pdf then adds every bitmap as an image scaled to 47%. The static image
 * field is overwritten by every addImage call, so it is state shared across all report calls.
 */
package com.evvelor.bp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.evvelor.baselib.realm.dto.bp.BeEcgResult;
import com.evvelor.baselib.realm.dto.bp.BpRealmMigration;
import com.evvelor.baselib.realm.dto.bp.BpRealmModule;
import com.evvelor.bp.R;
import com.evvelor.bp.data.BpConstant;
import com.evvelor.bp.data.GlobalData;
import com.evvelor.bp.objs.BeEcgDiagnosis;
import com.evvelor.bp.provider.BpProvider;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 报告数据处理工具类
 */
public class ReportUtils {
    private static final String TAG = "ReportUtils";
    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    /** A4 297 × 210 millimeters (11.7 × 8.3 inches).  */
    public static final int A4_HEIGHT = 1782;
    /** A4 297 × 210 millimeters (11.7 × 8.3 inches).  */
    public static final int A4_WIDTH = 1260;
    /**
     * Exact pixel heights used to measure title, list-item and chart views before they are drawn;
     * at the 47% image scale they become about 40, 122 and 298 PDF points.
     */
    public static final int TITLE_HEIGHT = 85;
    public static final int ITEM_HEIGHT = 260;
    public static final int GRAPH_HEIGHT = 633;
    /**
     * Width handed to the ECG wave view; the view is also given 1050 * 27 / 21f = 1350.0 as its
     * second size.
     */
    private static final int GRAPH_WIDTH = 1050;
    /**
     * Holds the last image added by addImage; each call replaces it, so it carries nothing from
     * one report to the next.
     */
    private static Image image = null;

    /**
     * 生成录制报告
     */
    public static void makeRecordReport(Context context, String fileName, double[] filterWaveData, Handler handler) {
        // 查找记录数据
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("bp.realm")
                .schemaVersion(4L)
                .modules(new BpRealmModule())
                .migration(new BpRealmMigration())
                .allowWritesOnUiThread(true)
                .build());
        // Matches both the current device name and the file name; findFirst gives null when no
        // record exists, and the steps below still run, with no text filled in and the current
        // time used in the file name.
        BeEcgResult beEcgResult = realm.where(BeEcgResult.class).equalTo("deviceName", GlobalData.Companion.getDeviceName()).equalTo("fileName", fileName).findFirst();

        // init report view
        View service_result_view = inflateReportView(context);

        // 设置报告标题和描述
        setupRecordInfo(context, service_result_view, beEcgResult);
        // 设置滤波后的桌面心率波形
        RelativeLayout rl_wave = service_result_view.findViewById(R.id.rl_wave);
        // The wave is added only when context, rl_wave and filterWaveData are all non-null;
        // otherwise the report has no wave.
        addFilterECGWave(context, rl_wave, filterWaveData);

        // Drawn at 1260 x 1782 px; scaled to 47% in addImage this is about 592 x 838 points, which
        // fits the 595 x 842 point A4 page with the zero margins set in addBitmap2PdfFile.
        Bitmap bitmap = convertView2Bitmap(service_result_view);

        // 写Bitmap到Document中并保存到文件
        long timeMillis = beEcgResult != null ? ((long) 1000) * beEcgResult.getTime() : System.currentTimeMillis();
        // getTime is in seconds, so it is multiplied by 1000 to get milliseconds before formatting
        // it as a 14-digit stamp for the file name.
        String timeStr = Utils.Companion.getDateStrGMT0(timeMillis, "yyyyMMddHHmmss", Locale.getDefault());
        // Closed only after the last read from beEcgResult, since a Realm-managed object cannot be
        // read once its instance is closed.
        realm.close();
        // createFile keeps an existing file of the same name, so a second report for the same
        // record writes over it.
        File file = createFile(BpConstant.pic_dir, "BP_" + timeStr + "_ECGRecord");
        // Has to run before the Uri step, which learns the outcome only from whether the file
        // still exists.
        addBitmap2PdfFile(file, bitmap);

        // 获取生成报告的文件的uri,用来分享
        // A null Uri tells the handler the PDF could not be written.
        Uri fileUri = !file.exists() ? null : BpProvider.getUriForFile(context,
                context.getPackageName().concat(".com.evvelor.bp.fileprovider"), file);

        // Every report and share method here sends the content Uri as obj with what = 1012, or
        // null if the PDF could not be written, which the handler receives.
        Message message = handler.obtainMessage();
        message.what = 1012;
        message.obj = fileUri;
        handler.sendMessage(message);
    }

    /**
     * Creates the directory with mkdir, which makes one level only, and an empty .pdf file; the
     * File is returned even when createNewFile throws, because the error is only printed.
     */
    private static File createFile(File fileDir, String fileName) {

        File pdfFile = null;
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        pdfFile = new File(fileDir, fileName + ".pdf");
        if (!pdfFile.exists()) {
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pdfFile;
    }

    /**
     * 将生成的报告转换为位图
     * @param serviceResultView 报告View
     * @return 位图
     */
    private static Bitmap convertView2Bitmap(View serviceResultView) {
        // 测量使得view指定大小
        serviceResultView.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY)
                , View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY));

        // 调用layout方法布局后，可以得到view的尺寸大小
        Bitmap createdBitmap = Bitmap.createBitmap(serviceResultView.getMeasuredWidth(), serviceResultView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createdBitmap);
        // Layout uses the 1260 x 1782 layout params set in inflateReportView, so the bounds match
        // the measured size; children get their positions here, before draw.
        serviceResultView.layout(0, 0, serviceResultView.getLayoutParams().width, serviceResultView.getLayoutParams().height);
        serviceResultView.draw(canvas);
        return createdBitmap;

    }

    /**
     * 添加位图到pdf文件中
     * @param file 需要写入位图的pdf文件
     * @param bitmap 位图
     * A file that could not be written is deleted.
     */
    private static void addBitmap2PdfFile(File file, Bitmap bitmap) {
        // Zero margins on all four sides leave the whole A4 page for the scaled report image.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        FileOutputStream fos = null;
        try {
            // 生成PdfWriter对象
            fos = new FileOutputStream(file);
            // The writer has to be attached to the document before open, so the page content is
            // streamed into fos.
            PdfWriter.getInstance(document, fos);
            // 打开文档
            document.open();
            // 将bitmap转化为byte[]
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // 调用addImage()方法将图片添加到文件中
            addImage(document, bos.toByteArray());
            // Closing the document finishes the PDF; fos itself is closed afterwards in the
            // finally block.
            document.close();
        } catch (DocumentException e) {
            // All three failure branches act the same way: print the trace and remove the file.
            e.printStackTrace();
            file.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * fos is null when the FileOutputStream constructor threw, so there is nothing to close.
     */
    private static void closeQuietly(FileOutputStream fos) {
        if (fos == null) {
            return;
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加图片到PDF文件中
     * @param document 需要添加PDF文件
     * @param bytes 图片对应的byte[]
     * @throws DocumentException 写文件错误
     * @throws IOException io错误
     */
    private static void addImage(Document document, byte[] bytes) throws DocumentException, IOException {
        image = Image.getInstance(bytes);
        // 47% turns the 1260 px report width into about 592 points, just inside the 595 point A4
        // width.
        image.scalePercent(47);
        document.add(image);
    }

    /**
     * init Report View
     * @param context ctx
     * @return report view
     */
    private static View inflateReportView(Context context) {
        // Returns null when context is null; makeRecordReport passes that result on to the
        // following steps unchanged.
        if (context == null) {
            Log.d(TAG, "context为空");
            return null;
        }
        // Inflated with no parent, so it has no layout params until the next line sets them;
        // convertView2Bitmap reads its layout bounds from those params.
        View serviceResultView = LayoutInflater.from(context).inflate(R.layout.bp_widget_report, null);
        serviceResultView.setLayoutParams(new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT));
        return serviceResultView;
    }

    /**
     * @param context       ctx
     * @param reportView    report view
     * @param beEcgResult   record data
     */
    private static void setupRecordInfo(Context context, View reportView, BeEcgResult beEcgResult) {
        // With no record, the report keeps the default texts from the layout.
        if (beEcgResult == null) {
            Log.d(TAG, "record或itemResult为空");
            return;
        }
        TextView tvValue;
        String tempData;
        // measure date time & duration
        tvValue = reportView.findViewById(R.id.tv_value_measure_date_time);
        // Seconds are converted to milliseconds and formatted as a 12-hour clock with an AM/PM
        // marker.
        tvValue.setText(Utils.Companion.getDateStrGMT0(((long) 1000) * beEcgResult.getTime(), "hh:mm:ss aa MMM dd, yyyy", Locale.getDefault()));

        tvValue = reportView.findViewById(R.id.tv_value_recording_duration);
        // Shows the duration with an "s" suffix, so 30 becomes "30s".
        tempData = "" + beEcgResult.getDuration() + "s";
        tvValue.setText(tempData);

        // Pulse Rate
        TextView tvLabel = reportView.findViewById(R.id.tv_label_record_hr);
        // The label is set only when the layout contains it.
        if (tvLabel != null){
            tvLabel.setText(R.string.tv_label_record_hr);
        }
        tvValue = reportView.findViewById(R.id.tv_value_record_hr);
        int hr = beEcgResult.getHr();
        // Only 31 to 299 is shown; 72 shows as "72/min", while 30 or 300 shows "--".
        if (hr > 30 && hr < 300) {
            tvValue.setText(String.valueOf(hr).concat("/min"));
        } else {
            tvValue.setText("--");
        }
        //record result
        tvValue = reportView.findViewById(R.id.tv_value_record_result);

        BeEcgDiagnosis diagnosis = new BeEcgDiagnosis(beEcgResult.getDiagnose());
        // The order of the checks sets the priority: any of these nine findings shows the abnormal
        // text even if other flags are also set, then poor signal, fast rate, slow rate and
        // regular follow; if no flag is set, the layout text stays.
        if (diagnosis.isIrregular() || diagnosis.isPvcs() || diagnosis.isHeartPause() || diagnosis.isFibrillation() ||
                diagnosis.isWideQrs() || diagnosis.isProlongedQtc() || diagnosis.isShortQtc() || diagnosis.isStElevation()
                || diagnosis.isStDepression()) {
            tvValue.setText(R.string.be_ecg_irregular); //异常
        } else if (diagnosis.isPoorSignal()) {
            tvValue.setText(R.string.be_ecg_poor_signal);   //信号不好
        } else if (diagnosis.isFastHr()) {
            tvValue.setText(R.string.be_ecg_fast_hr);
        } else if (diagnosis.isSlowHr()) {
            tvValue.setText(R.string.be_ecg_slow_hr);
        } else if (diagnosis.isRegular()) {
            tvValue.setText(R.string.be_ecg_regular);
        }

        // record note
        tvValue = reportView.findViewById(R.id.tv_value_record_note);
        // The note label is drawn bold and black, and the note text is appended after it in the
        // same TextView with normal style.
        SpannableString spc = new SpannableString(context.getString(R.string.tv_label_record_note));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.Black));
        StyleSpan noteStyleSpan = new StyleSpan(Typeface.BOLD);
        spc.setSpan(colorSpan, 0, spc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spc.setSpan(noteStyleSpan, 0, spc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvValue.setText(spc);
        tempData = beEcgResult.getNote();
        // A null or empty note leaves only the label.
        if (!TextUtils.isEmpty(tempData)) {
            spc = new SpannableString(tempData);
            StyleSpan normalStyleSpan = new StyleSpan(Typeface.NORMAL);    // 设置普通样式
            spc.setSpan(normalStyleSpan, 0, spc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvValue.append(spc);
        }
    }


    /**
     * 在report view 上添加桌面心率波形
     * @param context ctx
     * @param parent 桌面心率波形父布局
     * @param filterECG 桌面心率数据
     */
    protected static void addFilterECGWave(Context context, RelativeLayout parent, double[] filterECG) {
        if (context == null || parent == null || filterECG == null) {
            return;
        }
        // The last argument is passed as 0 and the first two sizes come from GRAPH_WIDTH.
        FilterECGReportWave waveView = new FilterECGReportWave(context, filterECG, GRAPH_WIDTH, GRAPH_WIDTH * 27 / 21f, 0);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT params the view fills rl_wave; the rule also centres it horizontally.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        waveView.setLayoutParams(params);
        parent.addView(waveView);
    }

    /**
     * 多次血压报告
     * @param context   context
     * @param items     items to report
     * @param days      选取的天数
     * @param handler
     */
    public static void makeRecordReport(Context context,ArrayList<View> items, int days, Handler handler) {
        // With a null context no message is sent at all, so the handler receives nothing.
        if (context == null) {
            return;
        }
        //将item转化为图片放入list
        ArrayList<Bitmap> bitmaps = convertView2Bitmap(items);

        //给文件命名
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Dates use the default time zone in yyyyMMdd form and give names like BP2_<start>-<end>.
        String endDate = format.format(new Date(System.currentTimeMillis()));
        // Start is today minus (days − 1) days in the default zone, so days = 7 covers today and
        // the six days before it.
        Calendar startCal = Calendar.getInstance();
        startCal.add(Calendar.DAY_OF_YEAR, -(days - 1));
        String startDate = format.format(startCal.getTime());
        String nameStr = "BP2_"+ startDate + "-" + endDate;

        // 保存到硬盘上
        File srcFile = saveBitmap2Pdf(BpConstant.pic_dir,nameStr,bitmaps);

        // 获取生成报告的文件的uri,用来分享
        // A null Uri tells the handler the PDF could not be written.
        Uri fileUri = srcFile == null ? null : BpProvider.getUriForFile(context,
                context.getPackageName().concat(".com.evvelor.bp.fileprovider"), srcFile);

        // Sends the file's Uri, or null when saveBitmap2Pdf failed.
        Message message = handler.obtainMessage();
        message.what = 1012;
        message.obj = fileUri;
        handler.sendMessage(message);
    }

    /**
     * Same steps as the list-based makeRecordReport; only the file name prefix differs (BP2A_).
     */
    public static void makeRecordReportN(Context context,ArrayList<View> items, int days, Handler handler) {
        if (context == null) {
            return;
        }
        //将item转化为图片放入list
        ArrayList<Bitmap> bitmaps = convertView2Bitmap(items);

        //给文件命名
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String endDate = format.format(new Date(System.currentTimeMillis()));
        Calendar startCal = Calendar.getInstance();
        startCal.add(Calendar.DAY_OF_YEAR, -(days - 1));
        String startDate = format.format(startCal.getTime());
        String nameStr = "BP2A_"+ startDate + "-" + endDate;

        // 保存到硬盘上
        File srcFile = saveBitmap2Pdf(BpConstant.pic_dir,nameStr,bitmaps);

        // 获取生成报告的文件的uri,用来分享
        // A null Uri tells the handler the PDF could not be written.
        Uri fileUri = srcFile == null ? null : BpProvider.getUriForFile(context,
                context.getPackageName().concat(".com.evvelor.bp.fileprovider"), srcFile);

        Message message = handler.obtainMessage();
        message.what = 1012;
        message.obj = fileUri;
        handler.sendMessage(message);
    }

    /**
     * 血压计用的,生成自定义日期的报告
     * @param context   context
     * @param items     items to print
     * @param days      天数
     * @param handler
     * @param start 开始日期,用于命名生成的pdf
     * @param end   结束日期,用于命名生成的pdf
     */
    public static void makeBPMRecordReport(Context context,ArrayList<View> items, int days, Handler handler,Date start,Date end) {
        // A null context returns without sending any message.
        if (context == null) {
            return;
        }
        //将item转化为图片放入list
        ArrayList<Bitmap> bitmaps = convertBPMView2Bitmap(items);

        //给文件命名
        String endDate = Utils.Companion.getDateStr(end, "yyyyMMdd", Locale.US);
        String startDate = Utils.Companion.getDateStr(start, "yyyyMMdd", Locale.US);

       // The name comes from the caller's dates only, so a second report over the same range
       // reuses the file and replaces its content.
       String nameStr = "BO2T_" + startDate + "-" + endDate;

        // 保存到硬盘上
        File srcFile = saveBitmap2Pdf(BpConstant.pic_dir,nameStr,bitmaps);

        // 获取生成报告的文件的uri,用来分享
        // A null Uri tells the handler the PDF could not be written.
        Uri fileUri = srcFile == null ? null : BpProvider.getUriForFile(context,
                context.getPackageName().concat(".com.evvelor.bp.fileprovider"), srcFile);

        Message message = handler.obtainMessage();
        message.what = 1012;
        message.obj = fileUri;
        handler.sendMessage(message);
    }

    /**
     * 血压计用的,生成自定义日期的报告
     * @param context   context
     * @param items     items to print
     * @param days      天数
     * @param handler
     * @param start 开始日期,用于命名生成的pdf
     * @param end   结束日期,用于命名生成的pdf
     */
    public static void makeB02RecordReport(Context context,ArrayList<View> items, int days, Handler handler,Date start,Date end) {
        if (context == null) {
            return;
        }
        //将item转化为图片放入list
        ArrayList<Bitmap> bitmaps = convertBPMView2Bitmap(items);

        //给文件命名
        String endDate = Utils.Companion.getDateStr(end, "yyyyMMdd", Locale.US);
        String startDate = Utils.Companion.getDateStr(start, "yyyyMMdd", Locale.US);

        // Three digits are taken from the current time in milliseconds: for "1700000012345",
        // substring(8, 11) gives "123".
        String millisStr = System.currentTimeMillis() + "";
        String fiveMillis = millisStr.substring(millisStr.length() - 5, millisStr.length() - 2);
        // The extra digits give repeated reports over the same dates different names, unless those
        // three digits happen to match.
        String nameStr = "B02_" + startDate + "-" + endDate + "-" + fiveMillis;

        // 保存到硬盘上
        File srcFile = saveBitmap2Pdf(BpConstant.pic_dir,nameStr,bitmaps);

        // 获取生成报告的文件的uri,用来分享
        // A null Uri tells the handler the PDF could not be written.
        Uri fileUri = srcFile == null ? null : BpProvider.getUriForFile(context,
                context.getPackageName().concat(".com.evvelor.bp.fileprovider"), srcFile);

        Message message = handler.obtainMessage();
        message.what = 1012;
        message.obj = fileUri;
        handler.sendMessage(message);
    }

    /**
     * 将血压计用的item 转化为Bitmap
     * @param items  items
     * @return bitmaps
     */
    private static ArrayList<Bitmap> convertBPMView2Bitmap(ArrayList<View> items) {
        // Each view is measured 1260 px wide; its height is 85 px for rl_title, 633 px for
        // rl_chart and 260 px for every other view.
        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        for (View view :items){
            if (view.getId() == R.id.rl_title){
                // 测量使得view指定大小
                view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(TITLE_HEIGHT, View.MeasureSpec.EXACTLY));
            } else if (view.getId() == R.id.rl_chart) {
                view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(GRAPH_HEIGHT, View.MeasureSpec.EXACTLY));
            } else {
                view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(ITEM_HEIGHT, View.MeasureSpec.EXACTLY));
            }
            // 调用layout方法布局后，可以得到view的尺寸大小
            Bitmap createdBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(createdBitmap);
            // Each item must already carry LayoutParams, because their width and height set the
            // layout bounds used to draw it.
            view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
            view.draw(canvas);
            // One bitmap is made per view, in list order, and that order becomes the order of the
            // images in the PDF.
            bitmaps.add(createdBitmap);
        }
        return bitmaps;
    }

    /**
     * 将血压报告转化为Bitmap
     * @param items 血压报告 items
     * @return bitmaps
     */
    private static ArrayList<Bitmap> convertView2Bitmap(ArrayList<View> items) {
        // Here the rl_title view is measured 633 px tall (GRAPH_HEIGHT), and every other view,
        // including any rl_chart, is 260 px tall.
        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        for (View view :items){
            if (view.getId() == R.id.rl_title){
                // 测量使得view指定大小
                view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(GRAPH_HEIGHT, View.MeasureSpec.EXACTLY));
            } else {
                view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(ITEM_HEIGHT, View.MeasureSpec.EXACTLY));
            }
            // 调用layout方法布局后，可以得到view的尺寸大小
            Bitmap createdBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(createdBitmap);
            view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
            view.draw(canvas);
            bitmaps.add(createdBitmap);
        }
        return bitmaps;
    }

    /**
     * 将多张图片一次性写入pdf中
     * @param fileDir pdf所在的目录
     * @param fileName pdf文件名
     * @param bitmaps 图片数组
     */
    public static File saveBitmap2Pdf(File fileDir,String fileName,ArrayList<Bitmap> bitmaps){
        // An empty list is only logged; the file and document steps still run.
        if (bitmaps.isEmpty()) {
            Log.d(TAG, "bitmap为空");
        }
        File pdfFile =null;
        if (!fileDir.exists()){
            fileDir.mkdir();
        }
        // An existing file with this name is reused, and opening the FileOutputStream truncates
        // it, so its old content is replaced.
        pdfFile = new File(fileDir,fileName+".pdf");
        if (!pdfFile.exists()){
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Margins are 45 points at top and bottom and zero at the sides, leaving 842 - 90 = 752
        // points of height; a 260 px item scaled to 47% is 122.2 points tall.
        Document document = new Document(PageSize.A4, 0, 0,45,45);
        FileOutputStream fos = null;
        try {
            // 生成PdfWriter对象
            fos = new FileOutputStream(pdfFile);
            PdfWriter.getInstance(document, fos);
            // 打开文档
            document.open();

            // 逐张将图片写入文档
            for (Bitmap btp:bitmaps){
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Each bitmap is encoded as a lossless PNG and added as one image, scaled by
                // addImage.
                btp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                // 调用addImage()方法将图片添加到文件中
                addImage(document, bos.toByteArray());
            }
            document.newPage();
            document.close();
        } catch (DocumentException | IOException | ExceptionConverter e) {
            // Unlike addBitmap2PdfFile, the partly written file is not deleted here; callers learn
            // of the failure only from the null return.
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(fos);
        }
        // Returns null when the PDF could not be written.
        return pdfFile;
    }
}

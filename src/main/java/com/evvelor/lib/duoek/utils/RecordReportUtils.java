/*
 * Renders ECG recording reports into PDF files and hands each file's content Uri to a Handler.
 * Both makeRecordReport variants open the same Realm and read a Record and its ItemResult rows.
 * For one minute of the recording they inflate the report layout and fill in the start time,
 * duration, heart rate, result and note. They add the filtered wave slice for that minute, draw
 * the view into an A4-proportioned bitmap and embed it as a PNG image on a PDF page. The single
 * variant writes one page; the multi-page variant writes one page per started minute, up to 15,
 * and both close the Realm last.
 */
package com.evvelor.lib.duoek.utils;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.activity.HistoryDetailActivity;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.provider.DuoEkFileProvider;
import com.evvelor.lib.duoek.widget.ECGReportWave;
import com.evvelor.lib.duoek.widget.FilterECGReportWave;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RecordReportUtils {
    private static final String TAG = RecordReportUtils.class.getSimpleName();

    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    // 报告单尺寸
    private static final int A4_WIDTH = 1260;
    /**
     * With A4_WIDTH, the report bitmap size in pixels; 1782/1260 is about 1.414, the A4 aspect
     * ratio, and addImage scales it to fill a margin-free A4 PDF page.
     */
    private static final int A4_HEIGHT = 1782;

    /**
     * Holds the image added last; each addImage call overwrites it.
     */
    private static Image image;

    /**
     * Writes a one-page report. currentTime is the 1-based minute of the recording. The handler
     * gets what = 1 with the PDF's content Uri in obj, or null if the PDF could not be written.
     */
    public static void makeRecordReport(Context context, int recordId, int currentTime, double[] filterWaveData, String currentItemResultId, Handler handler) {
        // 初始化Realm数据库
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(4L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .allowWritesOnUiThread(true)
                .build());

        // Looked up by primary id; when it is null, setupRecordInfo leaves the header fields
        // untouched and getCurrentFilterData returns an empty slice.
        Record record = realm.where(Record.class).equalTo("id", recordId).findFirst();

        //获取数据
        double[] recordData = getCurrentFilterData(record, filterWaveData, currentTime);

        // The per-minute result row whose heart rate, result code and note fill the header.
        ItemResult itemResult = realm.where(ItemResult.class).equalTo("id", currentItemResultId).findFirst();

        //生成报告
        View pdfView = inflateReportView(context);
        //添加筛查记录信息
        setupRecordInfo(context, pdfView, record, itemResult, currentTime - 1);
        //添加ECG波形
        if (recordData != null && recordData.length > 0) {
            // The wave is only added for a non-empty slice; for example, when currentTime is past
            // the last started minute, the wave area stays blank.
            addFilterECGWave(context, (RelativeLayout) pdfView.findViewById(R.id.rl_wave), recordData);
        }

        // Each call allocates a new ARGB_8888 bitmap of 1260*1782*4 = 8,981,280 bytes.
        Bitmap bitmap = convertView2Bitmap(pdfView);
        // currentTime - 1 turns the 1-based minute into the 0-based offset getProcessTime adds, so
        // minute 3 of a recording started at 10:00:00 names the file with 10:02:00.
        String recordTime = getProcessTime(record, currentTime - 1, "yyyyMMddHHmmss");

        // The same minute gives the same base name, so an existing file is reused and overwritten.
        File pdfFile = saveBitmap2Pdf(context, Constant.pic_dir, "DuoEK_" + recordTime + "_ECGRecord", bitmap);
        // The authority must match the one this FileProvider is registered under, or no Uri is
        // produced.
        // A null Uri tells the handler the PDF could not be written.
        Uri recordFileUri = pdfFile == null ? null : DuoEkFileProvider.getUriForFile(context, context.getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"), pdfFile);

        // what = 1 is sent whether or not the PDF was written; the receiver tells success by a
        // non-null obj.
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = recordFileUri;
        handler.sendMessage(message);
        // Closed after the message is sent, since record and itemResult are live Realm objects
        // used up to here.
        realm.close();
    }

    /**
     * Builds one PDF with a page per started minute and posts its Uri, or null, with what = 1;
     * nothing is posted when no Record has recordId.
     */
    public static void makeRecordReport(Context context, int recordId, double[] filterWaveData, Handler handler) {
        // 初始化Realm数据库
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(4L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .allowWritesOnUiThread(true)
                .build());

        //首先计算需要生成的报告数
        Record record = realm.where(Record.class).equalTo("id", recordId).findFirst();
        if (record != null) {
            int recordDuration = record.getRecordingTime();
            // Ceiling of the duration in minutes: 150 s gives 2 with remainder 30, so 3 pages.
            int recordTimeQuotient = recordDuration / 60;
            if (recordDuration % 60 != 0) {
                recordTimeQuotient++;
            }
            // Caps a report at 15 pages.
            recordTimeQuotient = Math.min(recordTimeQuotient, 15);

            int recordAnalysisId = record.getAnalysis().getId();
            // Result rows of the record's analysis in ascending order, one per page; row i
            // supplies the header of page i + 1.
            RealmResults<ItemResult> realmResults = realm.where(ItemResult.class)
                    .equalTo("analysisId", recordAnalysisId)
                    .sort("order", Sort.ASCENDING)
                    .limit(recordTimeQuotient)
                    .findAll();

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            // The name joins the record's current date and its record time, so it does not depend
            // on a minute as the single-page name does.
            String fileName = "DuoEK_" + format.format(record.getCurrentDate()) + "_" + record.getRecordTime() + "_ECGRecord";
            // Created empty before writing, so the exists() check below shows whether
            // addBitmap2PdfFile deleted it on failure.
            final File pdfFile = RecordReportUtils.createFile(Constant.pic_dir, fileName);
            addBitmap2PdfFile(pdfFile, realmResults, recordTimeQuotient, context, realm, record, filterWaveData);

            // A null Uri tells the handler the PDF could not be written.
            Uri recordFileUri = !pdfFile.exists() ? null : DuoEkFileProvider.getUriForFile(context, context.getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"), pdfFile);

            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = recordFileUri;
            handler.sendMessage(message);
        }
        realm.close();
    }

    /**
     * Builds the report view for one 1-based minute, with the header from the ItemResult with
     * itemResultId and the wave slice for that minute; these are the steps of the single-page
     * makeRecordReport, without rendering.
     */
    private static View generateView(Context context, Realm realm, Record record, double[] filterWaveData, int recordCurrentTime, String itemResultId) {

        View pdfView = inflateReportView(context);

        ItemResult itemResult = realm.where(ItemResult.class).equalTo("id", itemResultId).findFirst();
        //获取数据
        double[] recordData = getCurrentFilterData(record, filterWaveData, recordCurrentTime);

        //添加筛查记录信息
        setupRecordInfo(context, pdfView, record, itemResult, recordCurrentTime - 1);

        //添加ECG波形
        if (recordData != null && recordData.length > 0) {
            addFilterECGWave(context, (RelativeLayout) pdfView.findViewById(R.id.rl_wave), recordData);

        }

        return pdfView;
    }

    /**
     * Returns saveDirectory/fileName.pdf, creating the directory (one level, via mkdir) and an
     * empty file when missing; a failed createNewFile is only logged and the File is still
     * returned.
     */
    private static File createFile(File saveDirectory, String fileName) {
        if (!saveDirectory.exists()) {
            saveDirectory.mkdir();
        }

        File pdfFile = new File(saveDirectory, fileName + ".pdf");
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
     * Writes currentPage pages into pdfFile, one rendered report view per minute; currentPage is
     * the page count, not an index.
     */
    private static void addBitmap2PdfFile(File pdfFile, RealmResults<ItemResult> realmResults, int currentPage, Context context, Realm realm, Record record, double[] filterWaveData) {
        // 创建pdf文档
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        // On an exception the file is deleted, so the caller sends a null Uri.
        FileOutputStream fos = null;
        try {
            // 创建pdf输出流
            fos = new FileOutputStream(pdfFile);
            PdfWriter pdfWriter = PdfWriter.getInstance(document, fos);
            // 打开document
            document.open();

            int loopIndex = 0;
            String itemResultId;
            while (loopIndex != currentPage) {
                itemResultId = realmResults.get(loopIndex).getId();
                // Incremented before generateView, so views get 1-based minutes 1..currentPage
                // while realmResults is read 0-based.
                loopIndex++;
                View pdfView = generateView(context, realm, record, filterWaveData, loopIndex, itemResultId);
                // Page label such as "2/3".
                RecordReportUtils.setReportPageNum(pdfView, String.valueOf(loopIndex), currentPage);
                Bitmap pdfBitmap = convertView2Bitmap(pdfView);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 is ignored for PNG, which is lossless.
                pdfBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                addImage(document, baos.toByteArray());
                // 不是最后一页时创建新的页
                if (loopIndex != currentPage) {
                    document.newPage();
                }
            }
            // 关闭document输出流
            document.close();

        } catch (DocumentException e) {
            e.printStackTrace();
            pdfFile.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            pdfFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            pdfFile.delete();
        } finally {
            // Closes the stream on every path, including the exception paths where
            // document.close() was never reached.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Writes pageNum/currentPage, e.g. "2/3", into the page-number field of a view from
     * inflateReportView.
     */
    public static void setReportPageNum(View pdfView, String pageNum, int currentPage) {
        TextView pageNumView = (TextView) pdfView.findViewById(R.id.tv_report_page);
        pageNumView.setText(pageNum.concat("/").concat(String.valueOf(currentPage)));
    }

    /**
     * Inflates the layout detached from any parent and gives it fixed A4_WIDTH x A4_HEIGHT
     * LayoutParams, which convertView2Bitmap reads when laying it out; returns null when context
     * is null.
     */
    private static View inflateReportView(Context context) {
        if (context == null) {
            Logger.d(TAG, "context为空");
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        final View pdfView = inflater.inflate(R.layout.duoek_widget_report, null);
        RelativeLayout.LayoutParams pdfViewParams = new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT);

        pdfView.setLayoutParams(pdfViewParams);
        return pdfView;
    }

    /**
     * recordCurrentTime is the 0-based minute index here; all fields keep their layout values when
     * record or itemResult is null.
     */
    private static void setupRecordInfo(Context context, View pdfView, Record record, ItemResult itemResult, int recordCurrentTime) {
        if (record == null || itemResult == null) {
            Logger.d(TAG, "record或itemResult为空");
            return;
        }

        // 设置筛查时间
        TextView recordDate = (TextView) pdfView.findViewById(R.id.tv_value_measure_date_time);
        // Start of this minute: index 2 of a recording started at 10:00:30 gives 10:02:30.
        String date = getProcessTime(record, recordCurrentTime, "HH:mm:ss MMM dd, yyyy");
        recordDate.setText(date);

        // 设置筛查时长
        TextView recordDuration = (TextView) pdfView.findViewById(R.id.tv_value_recording_duration);
        // Seconds covered by this page: 60, or the remainder for a partial last minute.
        recordDuration.setText("".concat(String.valueOf(getProcessDuration(record, recordCurrentTime))).concat("s"));

        // 设置心率
        TextView heartRateLabel = pdfView.findViewById(R.id.tv_label_record_hr);
        // The label view may be absent from the layout, so it is only set when found.
        if (heartRateLabel != null) {
            heartRateLabel.setText(R.string.tv_label_record_hr);
        }
        TextView heartRateValue = (TextView) pdfView.findViewById(R.id.tv_value_record_hr);
        int heartRate = itemResult.getHr();
        // Only values 31 to 299 are printed; anything else, including 0, shows "--".
        if (heartRate > 30 && heartRate < 300) {
            heartRateValue.setText(String.valueOf(heartRate).concat("/min"));
        } else {
            heartRateValue.setText("--");
        }

        // 设置筛查结果
        TextView recordResult = (TextView) pdfView.findViewById(R.id.tv_value_record_result);
        // 0 maps to the regular-beat text; 1, 2, -1, -2 and -3 have their own strings, and every
        // other code falls back to the irregular-beat text.
        if (itemResult.getResult() == 0) {
            recordResult.setText(R.string.tv_result_regular_hb);
        } else {
            switch (itemResult.getResult()) {
                case 1:
                    recordResult.setText(R.string.duoek_tv_result_01);
                    break;
                case 2:
                    recordResult.setText(R.string.duoek_tv_result_02);
                    break;
                case -1:
                    recordResult.setText(R.string.duoek_tv_result_FFFFFFFF);
                    break;
                case -3:
                    recordResult.setText(R.string.duoek_tv_result_FFFFFFFD);
                    break;
                case -2:
                    recordResult.setText(R.string.duoek_tv_result_FFFFFFFE);
                    break;
                default:
                    recordResult.setText(R.string.tv_result_irregular_hb);
                    break;
            }
        }

        // 设置筛查备注
        TextView recordNote = (TextView) pdfView.findViewById(R.id.tv_value_record_note);
        // The label is bold and black over its full length; the note appended below gets a NORMAL
        // style span.
        Spannable spannable = new SpannableString(context.getString(R.string.tv_label_record_note));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.Black));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(styleSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        recordNote.setText(spannable);

        String note = itemResult.getNote();
        // A null or empty note leaves only the label.
        if (!TextUtils.isEmpty(note)) {
            SpannableString noteString = new SpannableString(note);
            StyleSpan noteStringStyleSpan = new StyleSpan(Typeface.NORMAL);
            noteString.setSpan(noteStringStyleSpan, 0, noteString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            recordNote.append(noteString);
        }
    }

    /**
     * Adds a FilterECGReportWave that fills the container and is centered horizontally (-1 is
     * RelativeLayout.TRUE for addRule); does nothing when any argument is null.
     */
    protected static void addFilterECGWave(Context context, RelativeLayout waveContainer, double[] data) {
        if (context != null && waveContainer != null && data != null) {
            FilterECGReportWave filterECGReportWave = new FilterECGReportWave(context, data, 1050.0f, 1350.0f, 0);

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            filterECGReportWave.setLayoutParams(param);
            waveContainer.addView(filterECGReportWave);
        }
    }

    /**
     * Same as addFilterECGWave, but draws int samples with ECGReportWave.
     */
    protected static void addECGWave(Context context, RelativeLayout waveContainer, int[] data) {
        if (context != null && waveContainer != null && data != null) {
            ECGReportWave ecgReportWave = new ECGReportWave(context, data, 1050.0f, 1350.0f, 0);

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            ecgReportWave.setLayoutParams(param);
            waveContainer.addView(ecgReportWave);
        }
    }

    /**
     * The exact 1260x1782 measure gives the detached view a size; it is then laid out from its
     * LayoutParams, so it needs the ones inflateReportView sets, and drawn into a new bitmap.
     */
    private static Bitmap convertView2Bitmap(View view) {
        //测量使得view指定大小
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY);

        // 测量view大小配置
        view.measure(measuredWidth, measuredHeight);

        // 根据view的大小创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 调整view位置
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);

        view.draw(canvas);

        return bitmap;
    }

    /**
     * Writes a single-page PDF from an already rendered bitmap and returns the file, or null when
     * writing failed.
     */
    public static File saveBitmap2Pdf(Context context, File saveDirectory, String fileName, Bitmap bitmap) {
        // Writes a single PDF page from an already rendered bitmap.
        Logger.d(TAG, "RecordReportUtils saveBitmap2Pdf ");
        if (bitmap == null) {
            Logger.d(TAG, "bitmap为空");
        }

        // mkdir creates only the last path level.
        if (!saveDirectory.exists()) {
            saveDirectory.mkdir();
        }

        // An existing file of this name is truncated and rewritten by the FileOutputStream below.
        File pdfFile = new File(saveDirectory, fileName + ".pdf");
        if (!pdfFile.exists()) {
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 创建pdf文档
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        FileOutputStream fos = null;
        try {

            // 创建pdf输出流
            fos = new FileOutputStream(pdfFile);
            PdfWriter pdfWriter = PdfWriter.getInstance(document, fos);
            // 打开document
            document.open();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            addImage(document, baos.toByteArray());

            // The document holds exactly one page, the scaled bitmap.
            document.close();

        } catch (DocumentException e) {
            e.printStackTrace();
            // On failure, a possibly partial file stays on disk while null is returned.
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return pdfFile;
    }

    /**
     * Scaling by 47% turns the 1260x1782 px bitmap into 592.2x837.54 pt, just inside iText's
     * 595x842 pt A4 page, so each report fills one page with zero margins.
     */
    private static void addImage(Document document, byte[] byteArray) throws DocumentException, IOException {
        image = Image.getInstance(byteArray);
        image.scalePercent(47);
        document.add(image);
    }

    /**
     * Returns the samples of the 1-based minute currentPage at 125 samples per second, where a
     * full minute spans 7500 samples. For a 150 s record, minute 1 is [0, 7500) and minute 3 is
     * [15000, 18750) capped at the array length; minute 4 returns empty.
     */
    private static double[] getCurrentFilterData(Record record, double[] filterWaveData, int currentPage) {
        Logger.d(HistoryDetailActivity.class, "getCurrentData");
        Logger.d(HistoryDetailActivity.class, "minuteNum == " + currentPage);

        // Any missing input yields an empty array, which callers treat as no wave.
        if (record == null) {
            return new double[0];
        }
        double[] uncompressWaveData = filterWaveData;

        if (uncompressWaveData == null) {
            return new double[0];
        }

        if (uncompressWaveData.length == 0) {
            return new double[0];
        }

        int minute = record.getRecordingTime() / 60;
        int second = record.getRecordingTime() % 60;
        if (second != 0) {
            minute++;
        }

        if (currentPage > minute) {
            return new double[0];
        }

        // 采样率为125
        double[] data;
        if (currentPage == minute) {
            int startPos = (currentPage - 1) * 60 * 125;
            int endPos = currentPage * 60 * 125;
            if (second != 0) {
                endPos = startPos + second * 125;
            }
            // Only the last minute is capped at the array length.
            if (endPos > uncompressWaveData.length) {
                endPos = uncompressWaveData.length;
            }
            Logger.d(HistoryDetailActivity.class, "data length == " + (endPos - startPos));
            data = Arrays.copyOfRange(uncompressWaveData, startPos, endPos);
        } else {
            // Full minutes are not capped; Arrays.copyOfRange fills any part past the array's end
            // with zeros.
            int startPos = (currentPage - 1) * 60 * 125;
            int endPos = currentPage * 60 * 125;
            Logger.d(HistoryDetailActivity.class, "data length == " + (endPos - startPos));
            data = Arrays.copyOfRange(uncompressWaveData, startPos, endPos);
        }

        return data;
    }

    /**
     * Applies the same minute slicing as getCurrentFilterData to record.getUncompressWaveData().
     */
    private static int[] getCurrentData(Record record, int currentPage) {
        Logger.d(HistoryDetailActivity.class, "getCurrentData");
        Logger.d(HistoryDetailActivity.class, "minuteNum == " + currentPage);

        int[] uncompressWaveData = record.getUncompressWaveData();
        if (uncompressWaveData == null) {
            return new int[0];
        }

        if (uncompressWaveData.length == 0) {
            return new int[0];
        }

        int minute = record.getRecordingTime() / 60;
        int second = record.getRecordingTime() % 60;
        if (second != 0) {
            minute++;
        }

        if (currentPage > minute) {
            return new int[0];
        }

        int[] data;
        if (currentPage == minute) {
            int startPos = (currentPage - 1) * 60 * 125;
            int endPos = currentPage * 60 * 125;
            if (second != 0) {
                endPos = startPos + second * 125;
            }
            Logger.d(HistoryDetailActivity.class, "data length == " + (endPos - startPos));
            data = Arrays.copyOfRange(uncompressWaveData, startPos, endPos);
        } else {
            int startPos = (currentPage - 1) * 60 * 125;
            int endPos = currentPage * 60 * 125;
            Logger.d(HistoryDetailActivity.class, "data length == " + (endPos - startPos));
            data = Arrays.copyOfRange(uncompressWaveData, startPos, endPos);
        }

        return data;
    }

    /**
     * Rebuilds the record's start from its date and time fields after record.setTime(), adds
     * recordCurrentTime minutes (a 0-based index) and formats the result with pattern in
     * Locale.US.
     */
    private static String getProcessTime(Record record, int recordCurrentTime, String pattern) {
        int recordDuration = record.getRecordingTime();
        int recordTimeQuotient = recordDuration / 60;
        int recordTimeRemainder = recordDuration % 60;
        record.setTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        // Milliseconds keep the current time's value; neither pattern used prints them.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, record.getYear());
        // Calendar months are 0-based, so month 1 becomes JANUARY (0).
        instance.set(Calendar.MONTH, record.getMonth() - 1);
        instance.set(Calendar.DAY_OF_MONTH, record.getDate());
        instance.set(Calendar.HOUR_OF_DAY, record.getHour());
        instance.set(Calendar.MINUTE, record.getMinute());
        instance.set(Calendar.SECOND, record.getSecond());
        instance.add(Calendar.SECOND, recordCurrentTime * 60);
        Date date = instance.getTime();
        return dateFormat.format(date);
    }

    /**
     * Seconds in the 0-based minute recordCurrentTime: for 150 s, indexes 0 and 1 give 60 and
     * index 2 gives 30; for 120 s no minute is partial, so index 1 gives 60.
     */
    private static int getProcessDuration(Record record, int recordCurrentTime) {
        int recordDuration = record.getRecordingTime();
        int recordTimeQuotient = recordDuration / 60;
        int recordTimeRemainder = recordDuration % 60;

        int startPosition = 60 * recordCurrentTime;
        int endPosition = (recordCurrentTime + 1) * 60;

        // 最后不足一分钟的部分
        if (recordCurrentTime == recordTimeQuotient && recordTimeRemainder != 0) {
            endPosition = 60 * recordCurrentTime + recordTimeRemainder;
        }

        return endPosition - startPosition;
    }

    /**
     * Pads str on the right with underscores up to strLength, e.g. ("12", 4) gives "12__"; longer
     * strings come back unchanged, and null is padded as an empty string.
     */
    public static String addZeroForNum(String str, int strLength) {
        //输入的字符串String
        if (str == null) {
            str = "";
        }

        int strLen = str.length();

        while (strLen < strLength) {
            str = str.concat("_");
            strLen = str.length();
        }
        return str;
    }
}

/*
 * Renders one minute-long page of a stored ECG record into a single-page A4 PDF. makeRecordReport
 * opens the Realm database, loads the record and its item result, and slices that page's filtered
 * samples. It then fills a report layout, draws the wave into it, rasterizes the view to a bitmap
 * and writes the bitmap as a PDF. The PDF's content Uri is posted to the caller's handler. The
 * time, duration and slicing helpers all assume 60 seconds per page and 125 samples per second.
 * addImage stores each image in a static field, so calls running at the same time share it.
 */
package com.evvelor.lib.vbeat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.provider.DuoEkFileProvider;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.ECGReportWave;
import com.evvelor.lib.duoek.widget.FilterECGReportWave;
import com.evvelor.lib.vbeat.model.VbEcgItemResult;
import com.evvelor.lib.vbeat.model.VbEcgRecord;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;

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

public class VbEcgReportUtil {

    /**
     * The report is drawn at 6 pixels per millimetre of an A4 sheet: 210 mm x 6 = 1260 and 297 mm
     * x 6 = 1782.
     */
    private final static int A4_WIDTH = 1260;
    private final static 
    int A4_HEIGHT = 1782;
    /**
     * Overwritten by every addImage call.
     */
    private static Image image;
    /**
     * Log lines are tagged with RecordReportUtils' simple name, not this class's name.
     */
    private static final String TAG = RecordReportUtils.class.getSimpleName();

    /**
     * Builds a one-page PDF for a single page of a record. recordNum is the 1-based page number.
     * The handler receives what = 1 with the file's content Uri (null if the PDF could not be
     * written), or a toast if the context or itemRecordId is empty.
     */
    public static void makeRecordReport(final Context context,
                                        long recordId,
                                        int recordNum,
                                        double[] mGroupSvg,
                                        String itemRecordId, final Handler handler) {
        // The handler must be non-null on both branches, since each one uses it.
        if (context != null && !TextUtils.isEmpty(itemRecordId)) {
            // Opens "duoek.realm" at schema version 4, with the migration applied to older files.
            // The instance is closed only after every managed object has been read.
            Realm mRealm = Realm.getInstance(
                    new RealmConfiguration.Builder()
                            .name("duoek.realm")
                            .schemaVersion(4L)
                            .migration(new DuoEkRealmMigration())
                            .modules(new DuoEKLibraryModule())
                            .allowWritesOnUiThread(true)
                            .build()
            );
            VbEcgRecord mRecord = mRealm.where(VbEcgRecord.class)
                    .equalTo("id", recordId)
                    .findFirst();
            // recordNum is passed as the 1-based minute number expected by the slicer.
            double[] curMRecord = getCurrentFilterData(mRecord,
                    mGroupSvg,
                    recordNum);
            VbEcgItemResult result = mRealm.where(VbEcgItemResult.class)
                    .equalTo("id", itemRecordId)
                    .findFirst();
            View mReportView = inflateReportView(context);
            // setupRecordInfo and the time helpers use a 0-based page index, hence recordNum - 1.
            setupRecordInfo(context, mReportView, mRecord, result, recordNum - 1);
            // An empty slice (page past the data) leaves the wave area blank rather than adding an
            // empty widget.
            if (curMRecord != null && curMRecord.length > 0) {
                addFilterECGWave(context, (RelativeLayout) mReportView.findViewById(R.id.rl_wave),
                        curMRecord);
            }
            Bitmap mBitmap = convertView2Bitmap(mReportView);
            // The file name carries the page's start time. For example, page 2 of a record started
            // at 10:00:00 yields a time part ending in 100100.
            String time = getProcessTime(mRecord, recordNum - 1, "yyyyMMddHHmmss");
            // Must come after getProcessTime, because managed Realm objects cannot be read once
            // their Realm is closed.
            mRealm.close();
            // Regenerating the same page writes to the same file name, so the earlier PDF is
            // overwritten.
            File file = saveBitmap2Pdf(context, Constant.pic_dir, "VisualBeat_" + time + "_ECGRecord", mBitmap);

            // The authority is the package name plus this suffix. It must equal the authority
            // declared for the file provider, or getUriForFile throws.
            // A null Uri tells the handler the PDF could not be written.
            Uri contentUri = file == null ? null : DuoEkFileProvider.getUriForFile(context, context.getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"),(file));
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = contentUri;
            handler.sendMessage(msg);
        } else {
            Logger.d(TAG, "contex\u6216userInfo\u6216dlcItem\u4e3a\u7a7a");
            // The toast is posted to the handler so it runs on that handler's thread, for example
            // the main thread when the handler uses the main looper.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(context, "generate pdf file error.");
                }
            });
        }
    }

    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";

    /**
     * Returns null only for a null context, which makeRecordReport has already ruled out.
     */
    private static View inflateReportView(Context context) {
        if (context == null) {
            Logger.d(TAG, "context\u4e3a\u7a7a");
            return null;
        }
        View mView = LayoutInflater.from(context).inflate(R.layout.duoek_widget_report, null);
        // Inflating with a null root attaches no layout params. Without these, convertView2Bitmap
        // could not read a width and height from getLayoutParams().
        mView.setLayoutParams(new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT));
        return mView;
    }

    /**
     * Fills the date-time, duration, average HR and note fields for one page. If either the record
     * or the item result is missing, it leaves the layout's defaults in place.
     */
    private static void setupRecordInfo(Context currContext,
                                        View view,
                                        VbEcgRecord mRecord,
                                        VbEcgItemResult mItemRecord,
                                        int currentPageIndex) {
        if (mRecord == null || mItemRecord == null) {
            Logger.d(TAG, "record\u6216itemResult\u4e3a\u7a7a");
            return;
        }
        TextView tvMeasureDateTime = ((TextView) view.findViewById(R.id.tv_value_measure_date_time));
        tvMeasureDateTime.setText(
                getProcessTime(mRecord, currentPageIndex, "HH:mm:ss MMM dd, yyyy"));

        TextView tvRecordingDuration = ((TextView) view.findViewById(R.id.tv_value_recording_duration));
        // Shows the page length in seconds, e.g. "60s" for a full page or "25s" for a 25-second
        // last page.
        tvRecordingDuration.setText("".concat(
                String.valueOf(getProcessDuration(mRecord, currentPageIndex))
        ).concat("s"));

        TextView tvLabelHRValue = (TextView) view.findViewById(R.id.tv_label_record_hr);
        if (tvLabelHRValue != null) {
            tvLabelHRValue.setText(R.string.duoek_vb_ecg_detail_avg_hr_label);
        }

        TextView tvHRValue = ((TextView) view.findViewById(R.id.tv_value_record_hr));

        // A page shorter than 30 seconds shows a fixed string instead of a rate. For a 145 s
        // record, page index 2 lasts 25 s, so that page gets the string.
        if (getCurPositionTime(mRecord, currentPageIndex) < 30) {
            tvHRValue.setText(R.string.duoek_vb_lt_30s);
        } else {
            int hr = mItemRecord.getHr();
            // Only rates from 31 to 299 are printed. Anything else shows "--".
            if (hr > 30 && hr < 300) {
                tvHRValue.setText(String.valueOf(hr).concat("/min"));
            } else {
                tvHRValue.setText("--");
            }
        }

        LinearLayout llST = (LinearLayout) view.findViewById(R.id.ll_st);
        if (llST != null) {
            // INVISIBLE keeps the ST block's space in the layout, so the rest of the page does not
            // shift up.
            llST.setVisibility(View.INVISIBLE);
        }

        TextView tvNoteValue = ((TextView) view.findViewById(R.id.tv_value_record_note));
        // The label is set first in bold black, and the note is then appended in normal style.
        // Appending keeps the label's spans.
        SpannableString ssNoteLabel = new SpannableString(currContext.getString(R.string.tv_label_record_note));
        ForegroundColorSpan labelSpan = new ForegroundColorSpan(currContext.getResources().getColor(R.color.Black));
        StyleSpan labelStyleSpan = new StyleSpan(Typeface.BOLD);
        ssNoteLabel.setSpan(labelSpan, 0, ssNoteLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssNoteLabel.setSpan(labelStyleSpan, 0, ssNoteLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoteValue.setText(ssNoteLabel);
        String note = mItemRecord.getNote();
        if (!TextUtils.isEmpty(note)) {
            SpannableString ssNoteValue = new SpannableString(note);
            StyleSpan noteStyleSpan = new StyleSpan(Typeface.NORMAL);
            ssNoteValue.setSpan(noteStyleSpan, 0, ssNoteValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNoteValue.append(ssNoteValue);
        }
    }

    /**
     * Adds a FilterECGReportWave that fills the wave container and is centred horizontally. Null
     * input adds nothing. 1050 and 1350 are passed to the widget as its paper width and height.
     */
    protected static void addFilterECGWave(Context context,
                                            RelativeLayout rlEcgLine,
                                            double[] mEcgData) {
        if (context == null || rlEcgLine == null || mEcgData == null) {
            return;
        }
        float paper = 1050;
        float paperH = 1350;
        FilterECGReportWave top_left = new FilterECGReportWave(context, mEcgData, paper, paperH, 0);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        top_left.setLayoutParams(lParams);
        rlEcgLine.addView(top_left);
    }

    /**
     * Does the same for integer samples, using ECGReportWave.
     */
    protected static void addECGWave(Context context,
                                            RelativeLayout rlEcgLine,
                                            int[] mEcgData) {
        if (context == null || rlEcgLine == null || mEcgData == null) {
            return;
        }
        float paper = 1050;
        float paperH = 1350;
        ECGReportWave top_left = new ECGReportWave(context, mEcgData, paper, paperH, 0);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        top_left.setLayoutParams(lParams);
        rlEcgLine.addView(top_left);
    }


    /**
     * Measures the view at exactly A4_WIDTH x A4_HEIGHT, then lays it out from its layout params,
     * which inflateReportView set to the same size. The ARGB_8888 bitmap takes 1260 x 1782 x 4 =
     * 8,981,280 bytes.
     */
    private static Bitmap convertView2Bitmap(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(c);
        return bitmap;
    }

    /**
     * Writes the bitmap as a one-page A4 PDF named pdfName + ".pdf" inside path and returns that
     * file.
     */
    public static File saveBitmap2Pdf(Context context, File path, String pdfName,
                                      Bitmap bitmap) {
        Logger.d(TAG, "RecordReportUtils saveBitmap2Pdf ");
        if (bitmap == null) {
            Logger.d(TAG, "bitmap\u4e3a\u7a7a");
        }
        if (!path.exists()) {
            // mkdir creates only the last directory level, so the parent of path must already
            // exist.
            path.mkdir();
        }
        File pdfFile = new File(path, pdfName + ".pdf");
        if (!pdfFile.exists()) {
            try {
                // A failure here is only printed. Opening the stream below then fails and the
                // method returns null.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Zero margins let the image start at the page's top-left corner.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pdfFile);
            PdfWriter.getInstance(document, fos);
            document.open();
            ByteArrayOutputStream outPutStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outPutStream);
            byte[] bitData = outPutStream.toByteArray();
            addImage(document, bitData);
            // Closing the document finishes the PDF. The file stream itself is closed in the
            // finally block, even on failure.
            document.close();
        } catch (DocumentException e) {
            e.printStackTrace();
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
        // Returns null when the PDF could not be written.
        return pdfFile;
    }

    private static void addImage(Document document, byte[] bitData) throws
            DocumentException, IOException {
        image = Image.getInstance(bitData);
        // An A4 page is 595 x 842 points. At 47%, the 1260 x 1782 image becomes about 592 x 838
        // points, so it fits on one page.
        image.scalePercent(47f);
        document.add(image);
    }

    /**
     * Returns the samples for 1-based page minuteNum. Pages are the recording length rounded up to
     * whole minutes, and the slice is clamped to the data. For a 145 s record there are 3 pages,
     * and page 3 is [15000, 18125): it starts at 2 x 60 x 125 and holds 25 x 125 samples.
     */
    private static double[] getCurrentFilterData(VbEcgRecord mRecord,
                                                  double[] mRecordFilterData,
                                                  int minuteNum) {
        Logger.d(HistoryDetailActivity.class, "getCurrentFilterData");
        Logger.d(HistoryDetailActivity.class, "minuteNum == " + minuteNum);
        if (mRecordFilterData == null) {
            return new double[0];
        }
        if (mRecordFilterData.length == 0) {
            return new double[0];
        }
        int totalMinuteNum = mRecord.getRecordingTimeLength() / 60;
        int totalSecondNum = mRecord.getRecordingTimeLength() % 60;
        if (totalSecondNum != 0) {
            totalMinuteNum++;
        }
        // A page past the last one yields an empty array.
        if (minuteNum > totalMinuteNum) return new double[0];
        // 125 samples per second, one page per minute
        if (minuteNum == totalMinuteNum) {
            int start = (minuteNum - 1) * 60 * 125;
            int end = minuteNum * 60 * 125;
            if (totalSecondNum != 0) {
                end = start + totalSecondNum * 125;
            }
            // Clamping means data shorter than the recording gives a shorter or empty slice
            // instead of an exception.
            if (start > mRecordFilterData.length) {
                start = mRecordFilterData.length;
            }
            if (end > mRecordFilterData.length) {
                end = mRecordFilterData.length;
            }
            Logger.d(HistoryDetailActivity.class, "data length == " + (end - start));
            // Equal bounds mean the data ended before this page, so an empty array is returned.
            if (start == end) {
                return new double[0];
            }
            return Arrays.copyOfRange(mRecordFilterData, start, end);
        } else {
            int start = (minuteNum - 1) * 60 * 125;
            int end = minuteNum * 60 * 125;
            if (start > mRecordFilterData.length) {
                start = mRecordFilterData.length;
            }
            if (end > mRecordFilterData.length) {
                end = mRecordFilterData.length;
            }
            Logger.d(HistoryDetailActivity.class, "data length == " + (end - start));
            if (start == end) {
                return new double[0];
            }
            return Arrays.copyOfRange(mRecordFilterData, start, end);
        }
    }

    /**
     * Does the same slicing on a Record's decompressed int samples, but without clamping.
     * Arrays.copyOfRange pads with zeros when end passes the array length, and throws when start
     * does.
     */
    private static int[] getCurrentData(Record mRecord,
                                        int minuteNum) {
        Logger.d(HistoryDetailActivity.class, "getCurrentData");
        Logger.d(HistoryDetailActivity.class, "minuteNum == " + minuteNum);
        int[] mRecordData = mRecord.getUncompressWaveData();
        if (mRecordData == null) {
            return new int[0];
        }
        if (mRecordData.length == 0) {
            return new int[0];
        }
        int totalMinuteNum = mRecord.getRecordingTime() / 60;
        int totalSecondNum = mRecord.getRecordingTime() % 60;
        if (totalSecondNum != 0) {
            totalMinuteNum++;
        }
        if (minuteNum > totalMinuteNum) return new int[0];
        if (minuteNum == totalMinuteNum) {
            int start = (minuteNum - 1) * 60 * 125;
            int end = minuteNum * 60 * 125;
            if (totalSecondNum != 0) {
                end = start + totalSecondNum * 125;
            }
            Logger.d(HistoryDetailActivity.class, "data length == " + (end - start));
            return Arrays.copyOfRange(mRecordData, start, end);
        } else {
            int start = (minuteNum - 1) * 60 * 125;
            int end = minuteNum * 60 * 125;
            Logger.d(HistoryDetailActivity.class, "data length == " + (end - start));
            return Arrays.copyOfRange(mRecordData, start, end);
        }

    }

    /**
     * Returns the record's start time plus 60 seconds per page index, formatted with datePattern.
     */
    private static String getProcessTime(VbEcgRecord mRecord,
                                         int currentPageIndex,
                                         String datePattern) {
        int totalMinuteNum = mRecord.getRecordingTimeLength() / 60;
        int totalSecondNum = mRecord.getRecordingTimeLength() % 60;
        int currentSecondDuration = currentPageIndex * 60;
        // setTime() is called before the year through second getters are read.
        mRecord.setTime();
        // Every field except milliseconds is overwritten, so only milliseconds come from the
        // current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mRecord.getYear());
        // Calendar months are 0-based, so the stored month is reduced by one.
        calendar.set(Calendar.MONTH, mRecord.getMonth() - 1);
        calendar.set(Calendar.DATE, mRecord.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, mRecord.getHour());
        calendar.set(Calendar.MINUTE, mRecord.getMinute());
        calendar.set(Calendar.SECOND, mRecord.getSecond());
        // add() carries overflow into minutes, hours and days, so a page may fall on the next day.
        calendar.add(Calendar.SECOND, currentSecondDuration);

        Date date = calendar.getTime();
        // Locale.US keeps month abbreviations in English whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
        return dateFormat.format(date);
    }

    /**
     * Returns the seconds shown on page currentPageIndex: the leftover seconds for a partial last
     * page, otherwise 60. The first branch reduces to totalSecondNum. For 145 s, index 2 gives 25,
     * and indexes 0 and 1 give 60.
     */
    private static int getProcessDuration(VbEcgRecord mRecord,
                                          int currentPageIndex) {
        int totalMinuteNum = mRecord.getRecordingTimeLength() / 60;
        int totalSecondNum = mRecord.getRecordingTimeLength() % 60;
        int currentSecondDuration = currentPageIndex * 60;
        if ((currentPageIndex == totalMinuteNum) && (totalSecondNum != 0)) {
            return currentSecondDuration + totalSecondNum - currentSecondDuration;
        } else {
            return (currentPageIndex + 1) * 60 - currentSecondDuration;
        }
    }

    /**
     * Right-pads with underscores up to strLength. Null counts as empty, and longer strings come
     * back unchanged. For example, ("ab", 4) gives "ab__".
     */
    public static String addZeroForNum(String str, int strLength) {
        if (str == null) str = "";
        int strLen = str.length();
        while (strLen < strLength) {
            str += "_";
            strLen = str.length();
        }
        return str;
    }


    /**
     * Gives the same result as getProcessDuration. setupRecordInfo uses it for the
     * under-30-seconds check.
     */
    private static int getCurPositionTime(VbEcgRecord mRecord, int currentPageIndex) {
        int totalMinuteNum = mRecord.getRecordingTimeLength() / 60;
        int totalSecondNum = mRecord.getRecordingTimeLength() % 60;
        int currentSecondDuration = currentPageIndex * 60;
        if ((currentPageIndex == totalMinuteNum) && (totalSecondNum != 0)) {
            return currentSecondDuration + totalSecondNum - currentSecondDuration;
        } else {
            return (currentPageIndex + 1) * 60 - currentSecondDuration;
        }
    }
}

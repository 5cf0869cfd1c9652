/*
 * Turns one stored ECG record into a PDF report and can hand it to other apps. makeExReport picks
 * a page count from the recording length. For each page, makePageView inflates a fixed A4-sized
 * layout, fills the header fields on page 1, decodes the wave bytes into millivolt floats, cuts
 * out that page's slice and adds an ExReportWave that draws it. convertView2Bitmap renders each
 * page to a bitmap, and saveBitmap2Pdf writes the bitmaps as consecutive iText pages. The file's
 * content Uri is returned and, on request, offered through a view/send dialog. The static image
 * field is shared by every addImage call.
 */
package com.evvelor.ixnedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.evvelor.baselib.realm.AnalysisStatusCode;
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao;
import com.evvelor.baselib.realm.dao.user.UserRealmDao;
import com.evvelor.baselib.realm.dto.RealmAnalysisResults;
import com.evvelor.baselib.realm.dto.RealmUserListDto;
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail;
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem;
import com.evvelor.baselib.utils.BaseUtils;
import com.evvelor.baselib.utils.StringUtils;
import com.evvelor.baselib.utils.TimeUtils;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.objects.Constant;
import com.evvelor.ixnedex.objects.ExFileProvider;
import com.evvelor.ixnedex.widget.ExReportWave;
import com.jalrelia.ecgai.util.ex.ExEcgDiagUtils;
import com.jalrelia.ecgai.util.ex.ExEcgDiagnosis;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ExAiReportUtils {

    private static final String TAG = "EX_REPORT_TAG";

    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";
    private static Image image;
    /**
     * 1260 by 1782 pixels gives a width-to-height ratio of about 0.7071, the same proportion as an
     * A4 sheet. Every page view is measured and drawn at exactly this size.
     */
    private static final int A4_WIDTH = 1260;
    private static final int A4_HEIGHT = 1782;

    /**
     * Factor that turns a raw 16-bit sample into millivolts. For example, a sample of 528 becomes
     * about 0.677.
     */
    private static float short2mV = (float) 0.00128209534283024902;

    /**
     * Page 1 holds fewer wave values than later pages because the header block takes part of its
     * height. With the six-page maximum, the slices reach 24200 + 5*31200 = 180200 values.
     */
    private static final int first_page_ecg_dots = 24200;
    private static final int full_page_ecg_dots = 31200;

    /**
     * Returns null if any argument is null or the PDF could not be written; otherwise it returns a
     * content Uri for the saved file. When isShare is true, a dialog is shown from inside this
     * call, so it must run on the UI thread.
     */
    public static Uri makeExReport(Activity mContext, RealmEcgItem ecgItem, RealmEcgDetail ecgDetail, boolean isShare) {
        if (mContext == null || ecgItem == null || ecgDetail == null) {
            return null;
        }

        View view = null;
        int totalPage = 0;
        // Page count comes from the duration in three bands. For example, 25 gives 1 page, 45
        // gives 2 pages, and anything above 60 gives 6 pages, whatever the actual length.
        if (ecgItem.getDuration() <= 30) {
            totalPage = 1;
        } else if (ecgItem.getDuration() <= 60) {
            totalPage = 2;
        } else {
            totalPage = 6;
        }
        // All page bitmaps are held in memory until the PDF is written. Each ARGB_8888 page is
        // 1260*1782*4 = 8,981,280 bytes, so six pages need about 54 MB.
        Bitmap[] bitmaps = new Bitmap[totalPage];
        for(int i = 0; i < totalPage; i++) {
            view = makePageView(mContext, ecgItem, ecgDetail, i+1, totalPage);
            Bitmap bitmap = convertView2Bitmap(view);
            bitmaps[i] = bitmap;
        }
        String fileName = mContext.getString(R.string.ixnedex_ex) + ecgDetail.getFileName() + "_" + mContext.getString(R.string.ex_report_title);
        File file = saveBitmap2Pdf(mContext, Constant.dir, fileName, bitmaps);
        // The array overload of saveBitmap2Pdf deletes the file when iText or IO fails but still
        // returns the File object, so this existence check is what turns a failed write into a
        // null result.
        if (!file.exists()) {
            return null;
        }
        // The authority is the package name plus a fixed suffix. The content Uri returned here is
        // the one sharePdf later grants read permission on.
        Uri fileUri = ExFileProvider.getUriForFile(
                mContext,
                mContext.getPackageName() + ".com.evvelor.ixnedex.fileprovider",
                file
        );

        if (isShare) {
            sharePdf(mContext, fileUri);
        }
        return fileUri;
    }

    /**
     * 生成报告的某一页
     * @param curPage 当前页码，从1开始
     * @param totalPage 总页数
     * @return
     */
    private static View makePageView(Context mContext, RealmEcgItem ecgItem, RealmEcgDetail ecgDetail, int curPage, int totalPage) {
        LogUtils.d("make page view: " + curPage + "/" + totalPage);
        // Each page gets a freshly inflated layout, so nothing set on one page carries over to the
        // next.
        View reportView = inflateReportView(mContext);
        LinearLayout linear_pdf = reportView.findViewById(R.id.linear_pdf);
        RelativeLayout rl_wave = reportView.findViewById(R.id.rl_wave);
        ImageView logo = reportView.findViewById(R.id.iv_logo);
        TextView name = reportView.findViewById(R.id.pdf_name_values);
        TextView sex = reportView.findViewById(R.id.pdf_sex_values);
        TextView age = reportView.findViewById(R.id.pdf_age_values);

        TextView pdf_hint = reportView.findViewById(R.id.pdf_hint);
        TextView pdf_aiDiagnosis = reportView.findViewById(R.id.pdf_aiDiagnosis);
        TextView pdf_suggestion_title = reportView.findViewById(R.id.pdf_suggestion_title);
        TextView pdf_aiSuggestion = reportView.findViewById(R.id.pdf_aiSuggestion);
        TextView pdf_analysis_time = reportView.findViewById(R.id.pdf_analysis_time);
        LinearLayout analysis_time_layout = reportView.findViewById(R.id.linear_analysis_time);

        TextView pageStatus = reportView.findViewById(R.id.ex_report_page);
        ImageView leadView = reportView.findViewById(R.id.ex_report_lead);
        TextView modeView = reportView.findViewById(R.id.ex_report_mode);
        // Both views are shown on every page, but their text and image are set only on page 1.
        // Later pages show whatever the layout defines by default.
        leadView.setVisibility(View.VISIBLE);
        modeView.setVisibility(View.VISIBLE);

        if (Constant.isLookee()) {
            logo.setImageResource(R.mipmap.lookee_icon);
        } else {
            if (Constant.isDomestic()) {
                logo.setImageResource(R.mipmap.pdf_logo);
            } else {
                logo.setImageResource(R.mipmap.wellue_logo);
            }
        }
        // Controls the wave area's height (150 px per unit) and is also passed to ExReportWave: 7
        // on the first page, below the header, and 9 on later pages.
        int page = 0;
        if (curPage == 1) {
            linear_pdf.setVisibility(View.VISIBLE);
            String aiName = "";
            String aiSex = "";
            String aiAge = "";
            // With a finished AI analysis, the header comes from the stored analysis result.
            // Otherwise it comes from the member's user record and the device's own diagnosis
            // bytes.
            if (ecgItem.isAnalysis() == AnalysisStatusCode.DONE.getValue()) {
                // The analysis result is looked up by the item's date turned into a string,
                // together with the user id.
                RealmAnalysisResults analysisResult = AiResultRealmDao.queryAnalysisResults(String.valueOf(ecgItem.getDate()), ecgItem.getUserId());
                aiName = ecgItem.getMember();
                aiSex = BaseUtils.numberGender(mContext, analysisResult.getGender());
                aiAge = analysisResult.getAge();
                // When the item's diagnosis code is the string "901", the poor-data-quality
                // message replaces the stored diagnosis text.
                if (ecgItem.getAiDiagnosis().equals("901")) {
                    pdf_aiDiagnosis.setText(mContext.getString(R.string.ai_poor_data_quality));
                } else {
                    pdf_aiDiagnosis.setText(analysisResult.getAiDiagnosis());
                }
                LogUtils.d("详情：$results");
                if (!TextUtils.isEmpty(analysisResult.getAnalysisTime())) {
                    String timeStr = TimeUtils.getAnalysisTime(analysisResult.getAnalysisTime());
                    pdf_analysis_time.setText(TextUtils.isEmpty(timeStr) ? "--" : timeStr);
                }
            } else {
                // With no member id, name, sex and age stay empty and are printed as "--" further
                // down.
                if (!TextUtils.isEmpty(ecgItem.getMemberId())) {
                    RealmUserListDto userDto = UserRealmDao.queryInfoRealmUser(ecgItem.getUserId(), ecgItem.getMemberId());
                    if (userDto != null) {
                        if (!TextUtils.isEmpty(userDto.getName())) {
                            aiName = userDto.getName();
                        }

                        aiSex = BaseUtils.numberGender(mContext, userDto.getGender());

                        if (!TextUtils.isEmpty(userDto.getDateBirth())) {
                            aiAge = String.valueOf(BaseUtils.getActualAge(userDto.getDateBirth()));
                        }

                    }
                }
                // Without an AI result, the analysis time, hint and AI diagnosis rows are hidden.
                // The suggestion title then carries the text derived from the device's diagnosis
                // bytes.
                analysis_time_layout.setVisibility(View.GONE);
                pdf_hint.setVisibility(View.GONE);
                pdf_aiDiagnosis.setVisibility(View.GONE);
                byte[] diagArray = ecgDetail.getDiagnosisBytes();
                byte[] data = diagArray;
                ExEcgDiagnosis diagnosis = new ExEcgDiagnosis(data);
                // Domestic builds format the device diagnosis with showResult; all other builds
                // use ixnedexResult.
                if (Constant.isDomestic()) {
                    pdf_suggestion_title.setText(ExEcgDiagUtils.Companion.showResult(mContext, diagnosis));
                } else {
                    pdf_suggestion_title.setText(ExEcgDiagUtils.Companion.ixnedexResult(mContext, diagnosis));
                }

            }
            name.setText(TextUtils.isEmpty(aiName) ? "--" : aiName);
            sex.setText(TextUtils.isEmpty(aiSex) ? "--" : aiSex);
            age.setText(TextUtils.isEmpty(aiAge) ? "--" : aiAge);

            TextView measuring_time = reportView.findViewById(R.id.pdf_measuring_time);
            measuring_time.setText(StringUtils.dateToNewString(ecgItem.getDate()));
            TextView recording_duration = reportView.findViewById(R.id.pdf_recording_duration);
            recording_duration.setText(BaseUtils.makeDurationStr(ecgItem.getDuration()));
            TextView hr = reportView.findViewById(R.id.pdf_hr_values);
            // A heart rate of 0xFFFF or 0 is treated as no reading and printed as "--/min".
            if (ecgItem.getHr() != 0xFFFF && ecgItem.getHr() != 0x0000) {
                hr.setText(ecgItem.getHr() + "/min");
            } else {
                hr.setText("--/min");
            }
            TextView textNote = reportView.findViewById(R.id.pdf_note_values);
            textNote.setText(mContext.getString(R.string.ai_report_note) + ecgDetail.getNote());
            page = 7;

            // Modes 1 and 3 print lead I, modes 2, 4 and 5 print lead II, and mode 6 prints chest.
            // Any other value leaves the layout's default text.
            switch (ecgDetail.getMeasureMode()) {
                case 0x01:
                case 0x03:
                    modeView.setText(R.string.ex_report_mode_i);
                    break;
                case 0x02:
                case 0x04:
                case 0x05:
                    modeView.setText(R.string.ex_report_mode_ii);
                    break;
                case 0x06:
                    modeView.setText(R.string.ex_report_mode_chest);
                    break;
            }

            // Each mode from 1 to 6 has its own placement image. Other values keep the layout's
            // default image.
            switch (ecgDetail.getMeasureMode()) {
                case 0x01:
                    leadView.setImageResource(R.mipmap.ex_mode_1);
                    break;
                case 0x02:
                    leadView.setImageResource(R.mipmap.ex_mode_2);
                    break;
                case 0x03:
                    leadView.setImageResource(R.mipmap.ex_mode_3);
                    break;
                case 0x04:
                    leadView.setImageResource(R.mipmap.ex_mode_4);
                    break;
                case 0x05:
                    leadView.setImageResource(R.mipmap.ex_mode_5);
                    break;
                case 0x06:
                    leadView.setImageResource(R.mipmap.ex_mode_6);
                    break;
            }
        } else {
            linear_pdf.setVisibility(View.GONE);
            page = 9;
        }

        pageStatus.setText(curPage + "/" + totalPage);

        // The cast requires rl_wave's parent in the layout to be a LinearLayout. A height of
        // 150*page gives 1050 px on page 1 and 1350 px on later pages.
        LinearLayout.LayoutParams waveParams = (LinearLayout.LayoutParams) rl_wave.getLayoutParams();
        waveParams.height=150*page;

        // The float array is sized from the byte count minus 2, and the loop below indexes it by
        // byte offset.
        int wavedateLength = ecgDetail.getWavedateSize() - 2;
        float[] ecg = new float[wavedateLength];
        byte[] wavedate = ecgDetail.getWavedate();
        // Each step reads two little-endian 16-bit samples at byte offsets i and i+2. It writes
        // their average to ecg[i] and the second sample to ecg[i+1], then moves forward by 2. For
        // example, bytes 0x10,0x02 make 0x0210 = 528.
        for (int i = 0; i < ecgDetail.getWavedateSize() - 2; ) {
            short tmp, tmp2;
            tmp = (short) ((wavedate[i] & 0x00FF) + ((wavedate[i+1] & 0x00FF) << 8));
            tmp2 = (short) ((wavedate[i+2] & 0x00FF) + ((wavedate[i+3] & 0x00FF) << 8));
            tmp = (short) ((tmp + tmp2) / 2);
            ecg[i] = tmp*short2mV;
            ecg[i+1] = tmp2*short2mV;
            i += 2;
        }
        // Reports of more than one page split the float array. Page 1 takes the first 24200
        // values. Page n (n ≥ 2) starts at 24200 + (n-2)*31200, so page 2 covers 24200..55400 and
        // page 3 covers 55400..86600. The end is clamped to the data length, and the start to the
        // end, or copyOfRange throws.
        if (totalPage != 1) {
            if (curPage == 1) {
                // If the record holds fewer than 24200 values, copyOfRange pads the end with
                // zeros, so page 1 always receives exactly 24200 values.
                ecg = Arrays.copyOfRange(ecg, 0, first_page_ecg_dots);
            } else {
                int start = (curPage-2) * full_page_ecg_dots;
                int end = start + full_page_ecg_dots;
                int dotsOffset = first_page_ecg_dots; // 第一页波形的点数
                start += dotsOffset;
                end += dotsOffset;
                end = end <= wavedateLength ? end : wavedateLength;
                start = start <= end ? start : end;
                ecg = Arrays.copyOfRange(ecg, start, end);
            }
        }

        // Every page, including the one-page case, draws the wave inside rl_wave with the page
        // factor chosen above.
        addEcgWave(mContext, rl_wave, ecg, page);
        return reportView;
    }

    /**
     * 加载A4尺寸的报告布局
     *
     * @return
     */
    private static View inflateReportView(Context mContext) {
        // A null context returns null. makeExReport has already rejected a null context before
        // this is reached.
        if (mContext == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Because the layout is inflated without a parent, its root layout parameters are dropped.
        // The explicit A4 parameters set below are what convertView2Bitmap later reads for layout.
        View view = inflater.inflate(R.layout.ai_report_all_device, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                A4_WIDTH, A4_HEIGHT
        );
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 报告添加心电图
     *
     * @param mContext
     * @param rl_report
     */
    private static void addEcgWave(Context mContext, RelativeLayout rl_report, float[] ecg, int page) {
        // The wave view fills rl_wave, so its drawing area is the height set from the page factor
        // in makePageView.
        ExReportWave ecgWaveView = new ExReportWave(mContext, ecg, page);
        RelativeLayout.LayoutParams brandParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        brandParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ecgWaveView.setLayoutParams(brandParams);
        rl_report.addView(ecgWaveView);
    }

    /**
     * View转bitmap
     *
     * @param view
     * @return
     */
    private static Bitmap convertView2Bitmap(View view) {
        // EXACTLY specs force the measured size to 1260x1782 whatever the XML asks for, so the
        // bitmap always has A4 proportions.
        int w = View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY);

        view.measure(w, h);

        // Create a Bitmap with the dimensions of the view
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        // Create a Canvas and draw the view's content onto it
        Canvas canvas = new Canvas(bitmap);
        // Layout uses the layout parameter size, which matches the measured size only because
        // inflateReportView set both from the same constants. Without a layout pass, the children
        // would have no bounds and the drawing would be empty.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(canvas);

        // Now the bitmap contains the content of the view
        return bitmap;
    }

    /**
     * 保存报告
     *
     * @param mContext 上下文
     * @param dir      要保存的地址
     * @param fileName 要保存的文件名
     * @param bitmap   图片
     */
    public static File saveBitmap2Pdf(Context mContext, File dir, String fileName, Bitmap bitmap) {
        LogUtils.d("RecordReportUtils saveBitmap2Pdf ");
        if (bitmap == null) {
            LogUtils.d("bitmap为空");
        }
        File fileDir = dir;
        if (!fileDir.exists()) {
            // mkdir creates only the last directory level. If the parent is missing, the directory
            // is not created and opening the output stream fails.
            fileDir.mkdir();
        }
        File file = new File(fileDir, fileName + ".pdf");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Zero margins place each image at the page origin, so the scaled bitmap covers almost the
        // whole sheet.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            PdfWriter.getInstance(document, fos);
            document.open();
            //A4纸
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            addImage(document, os.toByteArray());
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

        return file;
    }

    /**
     * 保存报告
     *
     * @param mContext 上下文
     * @param dir      要保存的地址
     * @param fileName 要保存的文件名
     * @param bitmaps  图片
     */
    public static File saveBitmap2Pdf(Context mContext, File dir, String fileName, Bitmap[] bitmaps) {
        // Returns null for a null or empty array. On a write failure it deletes the file but still
        // returns the File, so callers have to check exists().
        LogUtils.d("saveBitmap2Pdf: " + (bitmaps == null ? 0 : bitmaps.length) + " pages");
        if (bitmaps == null || bitmaps.length == 0) {
            LogUtils.d("bitmap为空");
            return null;
        }
        File fileDir = dir;
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        File file = new File(fileDir, fileName + ".pdf");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            PdfWriter.getInstance(document, fos);
            document.open();
            //A4纸
            for (int i = 0; i < bitmaps.length; i++) {
                Bitmap bitmap = bitmaps[i];
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Lossless PNG keeps the rendered text and wave lines sharp; the quality value of
                // 100 has no effect on PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                addImage(document, os.toByteArray());
            }

            document.close();
        } catch (DocumentException e) {
            e.printStackTrace();
            file.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return file;
    }

    private static void addImage(Document document, byte[] bArray) throws DocumentException, IOException {
        // The decoded image is kept in the static field image, and each call replaces it.
        image = Image.getInstance(bArray);
        // At 47 percent, a 1260x1782 bitmap becomes about 592x838 points, just inside the 595x842
        // A4 page. Little height is left after one image, so each following image goes onto a new
        // page.
        image.scalePercent(47);
        document.add(image);
    }

    /**
     * 分享PDF
     * @param fileUri 报告文件的Uri
     */
    private static void sharePdf(Activity mContext, Uri fileUri) {
        // The loading dialog is closed before the share dialog appears so the two do not stack.
        BaseUtils.closeLoadingDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(com.jalrelia.ecgai.R.string.ai_ecg_report_title);
        builder.setIcon(com.jalrelia.ecgai.R.drawable.ai_share_green);
        // Item 0 opens the PDF with a viewer and item 1 sends it as an attachment. Any other index
        // leaves the intent without an action.
        builder.setItems(com.jalrelia.ecgai.R.array.ai_report_option, (di, i) -> {
            Intent it = new Intent();
            it.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(com.jalrelia.ecgai.R.string.ai_report_title));
            // Receiving apps get no file path, only the content Uri. This flag lets them read it.
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (i == 0) {
                it.setAction(Intent.ACTION_VIEW);
                it.setDataAndType(fileUri, "application/pdf");
            } else if (i == 1) {
                it.setAction(Intent.ACTION_SEND);
                it.putExtra(Intent.EXTRA_STREAM, fileUri);
                it.setType("application/pdf");
            }
            // If no installed activity matches, a toast tells the user an external app is needed,
            // and no chooser is started.
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(it, 0);
            if (resInfoList.size() == 0) {
                BaseUtils.showToast(mContext, com.jalrelia.ecgai.R.string.ai_report_external_app);
            } else {
                mContext.startActivity(Intent.createChooser(it, mContext.getString(com.jalrelia.ecgai.R.string.ai_report_title)));
            }
        });

        builder.create().show();
    }

}

/*
 * Renders an ECG record into a multi-page A4 PDF and hands its content Uri to a Handler.
 * makeExReport picks a page count from the record's duration and builds each page by inflating the
 * report layout. Page one gets the summary, the last page gets the signature, and each page gets
 * its own slice of the decoded waveform. Each laid-out page is drawn into a 1260x1782 bitmap,
 * compressed to PNG and added as one page of an iText document. The finished file is then exposed
 * through ExFileProvider.
 */
package com.evvelor.ixnedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail;
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem;
import com.evvelor.baselib.utils.StringUtils;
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

public class ExReportUtils {
    /**
     * Pixel size of every rendered page; scaled by 47% in addImage, 1260x1782 becomes about
     * 592x838 points, inside iText's 595x842 A4 page.
     */
    private static final int A4_WIDTH = 1260;
    private static final int A4_HEIGHT = 1782;

    // 除开第一页 每页波形显示点数
    private static final int full_page_ecg_dots = 31200;
    /**
     * Together with full_page_ecg_dots this slices the decoded values: page n>1 starts at 24200 +
     * (n-2)*31200.
     */
    private static final int first_page_ecg_dots = 24200; //第一页波形显示点数
    /**
     * Scale factor applied to each raw 16-bit sample before it is handed to ExReportWave.
     */
    private static float short2mV = 0.0012820953F;


    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";


    private static final String TAG = "EX_REPORT_TAG";
    /**
     * Shared by every addImage call and overwritten each time, so it only ever holds the most
     * recently added page image.
     */
    private static Image image;

    /**
     * Builds the whole report on the calling thread and, on success, posts message 1099 whose obj
     * is the PDF's content Uri; a null context, item or detail returns without posting, while
     * mHandler is used without a null check.
     */
    public static void makeExReport(Context mContext, Handler mHandler, RealmEcgItem itemTemp, RealmEcgDetail ecgWaveData) {
        if (mContext == null || itemTemp == null || ecgWaveData == null) {
            return;
        }
        int pages = 0;
        // The page count depends only on duration: 25 gives 1 page, 45 gives 2, and anything over
        // 60 gives 6, even if fewer samples exist; pages past the data get empty slices.
        if (itemTemp.getDuration() <= 30) {
            // 1页
            pages = 1;
        } else if (itemTemp.getDuration() <= 60) {
            // 2页
            pages = 2;
        } else {
            // 6页
            pages = 6;
        }
        Bitmap[] bitmaps = new Bitmap[pages];
        // Page numbers are 1-based, so page 1 receives the summary and page number pages receives
        // the signature.
        for (int i = 0; i < pages; i++) {
            View view = makePageView(mContext, itemTemp, ecgWaveData, i + 1, pages);
            Bitmap bitmap = convertView2Bitmap(view);
            bitmaps[i] = bitmap;
        }

        //保存PDF到本地
        String ecgName = mContext.getString(R.string.ixnedex_ex) + ecgWaveData.getFileName() + "_" + mContext.getString(R.string.ex_report_title);
        File file = saveBitmap2Pdf(mContext, Constant.dir, ecgName, bitmaps);
        // The array overload deletes the file when writing fails, so a missing file here means
        // nothing is posted.
        if (!file.exists()) {
            return;
        }
        //转uri通过handler发送
        Uri fileUri = ExFileProvider.getUriForFile(mContext, mContext.getPackageName().concat(".com.evvelor.ixnedex.fileprovider"), file);

        Message message = mHandler.obtainMessage();
        // Receivers identify the finished report by this code.
        message.what = 1099;
        message.obj = fileUri;

        mHandler.sendMessage(message);
    }

    // 根据item ecgdetail 绘制一页的view
    private static View makePageView(Context mContext, RealmEcgItem itemTemp, RealmEcgDetail ecgWaveData, int pageIndex, int pages) {
        // Returns an unmeasured page view; convertView2Bitmap later does the measure, layout and
        // drawing.
        LogUtils.d("make page view: " + pageIndex + "/" + pages);

        View view = inflateReportView(mContext);
        RelativeLayout mSummary = view.findViewById(R.id.ex_report_summary);
        LinearLayout mSignature = view.findViewById(R.id.ex_report_signature);
        RelativeLayout mEcgWave = view.findViewById(R.id.ex_report_wave);
        ImageView mLogo = view.findViewById(R.id.iv_logo);
        TextView mUser = view.findViewById(R.id.ex_report_name);
        TextView mDate = view.findViewById(R.id.ex_report_date);
        TextView mMode = view.findViewById(R.id.ex_report_mode);
        TextView mHr = view.findViewById(R.id.ex_report_hr);
        TextView mResult = view.findViewById(R.id.ex_report_result);
        TextView mPage = view.findViewById(R.id.ex_report_page);
        ImageView mLogoEcg = view.findViewById(R.id.ex_report_lead);

        // isLookee is checked before isDomestic, so if both hold the Lookee icon wins.
        if (Constant.isLookee()) {
            mLogo.setImageResource(R.mipmap.lookee_icon);
        } else if (Constant.isDomestic()) {
            mLogo.setImageResource(R.mipmap.pdf_logo);
        } else {
            mLogo.setImageResource(R.mipmap.wellue_logo);
        }
        // Wave rows: 7 on page one to leave room for the summary, 9 otherwise, minus one on the
        // last page for the signature; a 2-page report gets 7 and 8 rows.
        int lineCount = 9;
        if (pageIndex == 1) {
            mSummary.setVisibility(View.VISIBLE);

            // User values other than 1 and 2 leave the name at the layout's default text.
            if (itemTemp.getUser() == 1) {
                mUser.setText(mContext.getString(R.string.heart_check_usera));
            } else if (itemTemp.getUser() == 2) {
                mUser.setText(mContext.getString(R.string.heart_check_userb));
            }

            mDate.setText(StringUtils.dateToNewString(itemTemp.getDate()));
            // 0 and 65535 are both treated as missing and shown as --/min.
            if (itemTemp.getHr() != 65535 && itemTemp.getHr() != 0) {
                mHr.setText(itemTemp.getHr() + "/min");
            } else {
                mHr.setText("--/min");
            }
            lineCount = 7;
            // Modes 1 and 3 share one label, and 2, 4 and 5 share another; any other mode leaves
            // the label unset.
            switch (ecgWaveData.getMeasureMode()) {
                case 1:
                case 3:
                    mMode.setText(R.string.ex_report_mode_i);
                    break;
                case 2:
                case 4:
                case 5:
                    mMode.setText(R.string.ex_report_mode_ii);
                    break;
                case 6:
                    mMode.setText(R.string.ex_report_mode_chest);
                    break;
            }
            // The text comes from the stored diagnosis bytes; domestic builds format it with
            // showResult, others with ixnedexResult.
            ExEcgDiagnosis diagnosis = new ExEcgDiagnosis(ecgWaveData.getDiagnosisBytes());
            if (Constant.isDomestic()) {
                mResult.setText(ExEcgDiagUtils.Companion.showResult(mContext, diagnosis));
            } else {
                mResult.setText(ExEcgDiagUtils.Companion.ixnedexResult(mContext, diagnosis));
            }

            // Each mode from 1 to 6 has its own lead diagram; other values keep the layout's
            // default image.
            switch (ecgWaveData.getMeasureMode()) {
                case 1:
                    mLogoEcg.setImageResource(R.mipmap.ex_mode_1);
                    break;
                case 2:
                    mLogoEcg.setImageResource(R.mipmap.ex_mode_2);
                    break;
                case 3:
                    mLogoEcg.setImageResource(R.mipmap.ex_mode_3);
                    break;
                case 4:
                    mLogoEcg.setImageResource(R.mipmap.ex_mode_4);
                    break;
                case 5:
                    mLogoEcg.setImageResource(R.mipmap.ex_mode_5);
                    break;
                case 6:
                    mLogoEcg.setImageResource(R.mipmap.ex_mode_6);
                    break;
            }

        } else {
            lineCount = 9;
        }
        // This also applies when pages is 1, so a single page ends up with 7-1=6 rows.
        if (pageIndex == pages) {
            lineCount--;
            mSignature.setVisibility(View.VISIBLE);
        }


        mPage.setText(pageIndex + "/" + pages);
        //按行数设置波形区域高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mEcgWave.getLayoutParams();
        // 150 px per row, so 6 rows give a 900 px wave area that ExReportWave fills.
        lp.height = lineCount * 150;

        //图表layout计算
        int startIndex = 0;
        int endIndex = 0;
        // Sized from the byte count, so decoded values are indexed by byte offset.
        float[] datas = new float[ecgWaveData.getWavedateSize() - 2];

        int mByteLenght = ecgWaveData.getWavedateSize();
        byte[] data = ecgWaveData.getWavedate();
        // Each step reads the little-endian 16-bit samples at bytes z and z+2. It stores their
        // average at index z and the second sample at z+1, both scaled by short2mV.
        for (int z = 0; z < mByteLenght - 2; ) {
            short data1 = (short) ((data[z] & 0xFF) + ((data[z + 1] & 0xFF) << 8));
            short data2 = (short) ((data[z + 2] & 0xFF) + ((data[z + 3] & 0xFF) << 8));
            datas[z] = (short) ((data1 + data2) / 2) * short2mV;
            datas[z + 1] = data2 * short2mV;

            z += 2;
        }
        // A single-page report keeps the whole decoded array.
        if (pages != 1) {
            if (pageIndex == 1) {
                // Page one of a multi-page report shows the first 24200 values.
                datas = Arrays.copyOfRange(datas, 0, first_page_ecg_dots);

            } else {
                // Page 3, for example, covers 24200+31200=55400 up to 86600, clamped to the array
                // length.
                startIndex = first_page_ecg_dots + (pageIndex - 2) * full_page_ecg_dots;
                endIndex = startIndex + full_page_ecg_dots;
                if (endIndex > datas.length) {
                    endIndex = datas.length;
                }
                // Clamping the start too keeps copyOfRange from throwing when the page lies past
                // the data; the slice is then empty.
                if (startIndex > datas.length) {
                    startIndex = datas.length;
                }
                datas = Arrays.copyOfRange(datas, startIndex, endIndex);
            }
        }
        // ExReportWave draws the slice across lineCount rows.
        addEcgWave(mContext, mEcgWave, datas, lineCount);

        return view;
    }


    /**
     * Inflates the page layout with no parent and returns null for a null context; the explicit
     * 1260x1782 layout params are needed because convertView2Bitmap reads them for layout.
     */
    private static View inflateReportView(Context mContext) {
        View view = null;
        if (mContext != null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.widget_ecg_report, null);
            //1260 * 1782 预生成view的大小，在预生成后得到pdf的大小
            RelativeLayout.LayoutParams vGroupParam = new RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT);
            view.setLayoutParams(vGroupParam);
        }
        return view;
    }

    /**
     * Adds a wave view that fills the page's wave area, whose height must already be set from
     * lineCount.
     */
    private static void addEcgWave(Context mContext, RelativeLayout view, float[] datas, int lineCount) {
        ExReportWave ecgWave = new ExReportWave(mContext, datas, lineCount);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ecgWave.setLayoutParams(lp2);
        view.addView(ecgWave);
    }

    /**
     * Measures the view at exactly 1260x1782, lays it out to its layout-param size and draws it
     * into a new ARGB_8888 bitmap; the view must carry layout params, as inflateReportView sets.
     */
    private static Bitmap convertView2Bitmap(View view) {
        Bitmap bitmap = null;
        int width = 1260;
        int height = 1782;
        width = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        height = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int left = 0, top = 0, right = view.getLayoutParams().width, bottom = view.getLayoutParams().height;
        view.layout(left, top, right, bottom);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到指定路径成Pdf图片
     * @param context 上下文包装类
     * @param targetFile 保存目录
     * @param fileName 保存文件的名字
     * @param bitmap 图片
     */
    public static File saveBitmap2Pdf(Context context, File targetFile, String fileName, Bitmap bitmap) {
        LogUtils.d("RecordReportUtils saveBitmap2Pdf ");
        if (bitmap == null) {
            LogUtils.d("bitmap为空");
        }

        // mkdir creates only the last directory level, so the parent of targetFile must already
        // exist.
        if (!targetFile.exists()) {
            targetFile.mkdir();
        }
        File file = new File(targetFile, fileName + ".pdf");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Zero margins let the scaled page image cover the A4 page.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        PdfWriter pdfWriter = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            pdfWriter = PdfWriter.getInstance(document, fos);
            document.open();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            addImage(document, baos.toByteArray());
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
        return file;
    }

    /**
     * Writes one A4 page per bitmap in array order and returns null for a null or empty array. On
     * failure it deletes the file but still returns it, so callers check exists().
     */
    public static File saveBitmap2Pdf(Context context, File targetFile, String fileName, Bitmap[] bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) {
            LogUtils.d("bitmap为空");
            return null;
        }
        LogUtils.d("saveBitmap2Pdf: " + bitmaps.length + " pages");

        if (!targetFile.exists()) {
            targetFile.mkdir();
        }
        File file = new File(targetFile, fileName + ".pdf");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        PdfWriter pdfWriter = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            pdfWriter = PdfWriter.getInstance(document, fos);
            document.open();
            for (int i = 0; i < bitmaps.length; i++) {
                Bitmap bitmap = bitmaps[i];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                addImage(document, baos.toByteArray());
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

    /**
     * Each call replaces the shared image field before adding it.
     */
    private static void addImage(Document document, byte[] byteArray) throws DocumentException, IOException {
        image = Image.getInstance(byteArray);
        // Each scaled image nearly fills the 842-point page height, so the next one does not fit
        // and iText places it on a new page.
        image.scalePercent(47);
        document.add(image);
    }
}

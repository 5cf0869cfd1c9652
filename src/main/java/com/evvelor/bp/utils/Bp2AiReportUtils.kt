/*
 * Builds a PDF report for an ECG record and offers it for viewing or sending. For a single record,
 * the record is looked up, a report layout is inflated and filled with patient and measurement
 * details, and the filtered wave is drawn into it. The layout is then rendered to one
 * A4-proportioned bitmap and written into a PDF with iText, and the file is exposed through a
 * FileProvider URI. That URI either goes to a caller's listener or is shown in a share dialog. A
 * multi-view path renders several views to bitmaps and writes them in order into a date-named PDF.
 * Every image goes through addImage, which keeps the last added image in a shared field.
 */
package com.evvelor.bp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.FileUtil
import com.evvelor.baselib.utils.TimeUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis
import com.jalrelia.ecgai.view.AiFilterECGReportWave
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object Bp2AiReportUtils {
    /**
     * Pixel sizes: 1782 / 1260 ≈ 1.414, the A4 paper ratio, so the rendered report keeps A4
     * proportions.
     */
    const val A4_WIDTH = 1260
    const val A4_HEIGHT = 1782
    const val TITLE_HEIGHT = 85
    const val GRAPH_HEIGHT = 633
    const val ITEM_HEIGHT = 260
    private val GRAPH_WIDTH = 1050

    /**
     * Appended to the package name to form the FileProvider authority; getUriForFile throws if no
     * provider with that authority is declared.
     */
    private const val providerName = ".com.evvelor.ecgAi.fileprovider"
    private const val TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW"

    fun shareRecordReport(
        context: AppCompatActivity,
        fileName: String,
        deviceName: String,
        filterWaveData: DoubleArray?,
        isAiReport: Boolean,
        listener:(uri:Uri)->Unit
    ) {
        // Without wave data no report is built or shared.
        if (filterWaveData == null) return
        // AI reports and plain records are read by different queries; both take the same file and
        // device names.
        val record = if (isAiReport) Bp2RealmDao.queryBpEcgAiReport(fileName,deviceName) else Bp2RealmDao.queryBpEcgDetails(fileName,deviceName)
        val reportView = inflateReportView(context)
        setupRecordInfo(context, reportView!!, record)

        val recordWaveLayout = reportView.findViewById(R.id.rl_wave) as RelativeLayout
        // The record's isAnalysis value decides the height of the wave area; see addFilterECGWave.
        addFilterECGWave(context, recordWaveLayout, filterWaveData,record!!.isAnalysis)

        // Record time is in seconds and is converted to milliseconds for date formatting.
        val timestamp = record!!.time.toLong() * 1000
        val simpleDate = BaseUtils.getDateStrGMT0Report(timestamp, Locale.getDefault())

        // The name depends only on the record date, so another report for the same date reuses the
        // existing file, which is then overwritten.
        val sharePdfFile: File = createFile(FileUtil.pic_dir, "BP2_" + simpleDate + "_ECGRecord")
        // The view must be fully filled with text and wave before it is rendered, because the
        // bitmap is a one-time snapshot.
        addBitmap2PdfFile(sharePdfFile, convertView2Bitmap(reportView))
        // addBitmap2PdfFile deletes the file when writing fails, so a missing file means nothing
        // is shared.
        if (!sharePdfFile.exists()) return
        val fileUri = FileProvider.getUriForFile(context, context.packageName + providerName, sharePdfFile)
        LogUtils.e("数据：" + fileUri +" >>> "+isAiReport)
        // AI reports are handed to the caller; other records open the share dialog here.
        if (isAiReport) {
            listener(fileUri)
        } else {
            shareUri(context, fileUri)
        }
    }

    /**
     * Shared by every addImage call and left holding the last image added.
     */
    private var image: Image? = null
    /**
     * mkdir creates only the last directory level, not missing parents. A createNewFile failure is
     * only logged, and the File is still returned.
     */
    private fun createFile(dir: File, fileName: String): File {
        if (!dir.exists()) {
            dir.mkdir()
        }
        val file = File(dir, "$fileName.pdf")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    /**
     * Measures the view at exactly 1260 x 1782 and renders it into an ARGB_8888 bitmap of 1260 ×
     * 1782 × 4 = 8,981,280 bytes.
     */
    private fun convertView2Bitmap(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY)
        )
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Layout uses the layout params rather than the measured size; these match because
        // inflateReportView sets the params to the same A4 values.
        view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
        view.draw(canvas)
        return bitmap
    }

    private fun addBitmap2PdfFile(file: File, bitmap: Bitmap) {
        // Zero margins let the 47%-scaled image fill the A4 page on its own.
        val document = Document(PageSize.A4, 0.0f, 0.0f, 0.0f, 0.0f)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            PdfWriter.getInstance(document, fos)
            document.open()
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val image: ByteArray = baos.toByteArray()
            addImage(document, image)
            document.close()
        } catch (e: DocumentException) {
            e.printStackTrace()
            // A partly written file is removed so the exists check in shareRecordReport sees the
            // failure.
            file.delete()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            file.delete()
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
        } finally {
            // The stream is closed on both success and failure.
            fos?.close()
        }
    }

    @Throws(IOException::class, DocumentException::class)
    private fun addImage(document: Document, byteArray: ByteArray) {
        image = Image.getInstance(byteArray)
        if (image != null) {
            // At 47% the 1260 x 1782 px bitmap becomes about 592 x 838 points, just inside iText's
            // A4 page of 595 x 842 points.
            image!!.scalePercent(47f)
        }
        document.add(image)
    }

    /**
     * Returns null only for a null context.
     */
    private fun inflateReportView(mContext: Context?): View? {
        if (mContext == null) return null
        val layoutInflater = LayoutInflater.from(mContext)
        val inflateView: View = layoutInflater.inflate(R.layout.ai_report_all_device, null)
        // Inflated without a parent, so the XML root's layout params are not applied; A4 params
        // are set here so that convertView2Bitmap can lay the view out at that size.
        inflateView.layoutParams =
            RelativeLayout.LayoutParams(Bp2AiReportUtils.A4_WIDTH, Bp2AiReportUtils.A4_HEIGHT)
        return inflateView
    }

    /**
     * When isAnalysis is 2, name, gender, age, diagnosis, suggestion and analysis time come from
     * the AI analysis stored under the file name and current user id. Otherwise they come from the
     * member profile, and the AI sections are hidden in favor of the device's own diagnosis.
     * Nothing is filled when the record is null.
     */
    private fun setupRecordInfo(mContext: Context, reportView: View, record: BeEcgResult?) {
        if (record == null) return
        val tvName: TextView = reportView.findViewById(R.id.pdf_name_values) as TextView
        val tvGender: TextView = reportView.findViewById(R.id.pdf_sex_values) as TextView
        val tvAge: TextView = reportView.findViewById(R.id.pdf_age_values) as TextView
        val layoutAI: LinearLayout = reportView.findViewById(R.id.linear_analysis_time) as LinearLayout
        val ai_hint: TextView = reportView.findViewById(R.id.pdf_hint) as TextView
        val aiResults: TextView = reportView.findViewById(R.id.pdf_aiDiagnosis) as TextView
        val ai_resuls_hint: TextView = reportView.findViewById(R.id.pdf_suggestion_title) as TextView
        val aiSuggestion: TextView = reportView.findViewById(R.id.pdf_aiSuggestion) as TextView
        val analysisTime: TextView = reportView.findViewById(R.id.pdf_analysis_time) as TextView
        var name = ""
        var gender = ""
        var age = ""
        if (record.isAnalysis == 2) {
            LogUtils.d("record.isAnalysis == 2")
            val aiResultsRealm: RealmAnalysisResults? = AiResultRealmDao.queryAnalysisResults(record.fileName, BaseUtils.getUserId())
            // A missing analysis result or member leaves the name empty, and the same applies to
            // age below.
            name = if (aiResultsRealm?.member == null) "" else aiResultsRealm.member!!
            gender = BaseUtils.numberGender(
                mContext,
                aiResultsRealm?.gender
            )
            age = if (aiResultsRealm?.age == null) "" else aiResultsRealm.age!!
            aiResults.text = aiResultsRealm?.aiDiagnosis
            aiSuggestion.text = aiResultsRealm?.aiSuggestion
            com.evvelor.baselib.utils.LogUtils.e("详情：" + aiResultsRealm)
            if (!TextUtils.isEmpty(aiResultsRealm?.analysisTime)) {
                // The analysis time line is only set when a non-empty time is stored.
                analysisTime.text = TimeUtils.getAnalysisTime(aiResultsRealm?.analysisTime!!)
            }
        } else {
            // An empty memberId skips the lookup, so name, gender and age stay empty strings.
            val member: RealmUserListDto? = if (record.memberId.length > 0) UserRealmDao.queryInfoRealmUser(
                record.userId,
                record.memberId
            ) else null

            if (member != null) {
                LogUtils.d("分配了 $member")
                name = if (member.name.length > 0) member.name else ""
                gender = BaseUtils.numberGender(
                    mContext,
                    member.gender
                )

                if (!TextUtils.isEmpty(member.getDateBirth())) {
                    // Age is computed from the stored birth date, and only when one is present.
                    age = BaseUtils.getActualAge(member.getDateBirth()!!).toString()
                }
            }

            layoutAI.visibility = View.GONE
            ai_hint.visibility = View.GONE
            aiResults.visibility = View.GONE
            aiSuggestion.visibility = View.GONE
            val aiResultsString = BpEcgAiDiagnosis(record.diagnose)

            // The device's diagnosis code is turned into readable text and shown in the suggestion
            // title, since the AI suggestion views are hidden on this path.
            ai_resuls_hint.text = Tools.showForeignResult(mContext, aiResultsString)
        }

        tvName.text = name
        tvGender.text = gender
        tvAge.text = age

        val tvMeasureTime: TextView =
            reportView.findViewById(R.id.pdf_measuring_time) as TextView
        tvMeasureTime.text = BaseUtils.getDatePdfReport(record.time * 1000L)

        val tvDuration: TextView =
            reportView.findViewById(R.id.pdf_recording_duration) as TextView
        tvDuration.text = BaseUtils.makeDurationStr(record.duration)
        // heart rate
        val tvAtrialFibrillation: TextView = reportView.findViewById(R.id.pdf_hr_values) as TextView
        // Only 31 to 299 count as valid: 72 shows as the heart-rate label followed by "72/min",
        // while 30 or 300 show "--".
        if (record.hr > 30 && record.hr < 300) {
            tvAtrialFibrillation.text =
                mContext.getString(R.string.ai_hr) + record.hr + "/min"
        } else {
            tvAtrialFibrillation.text = "--"
        }
        // note
        val tvNote: TextView = reportView.findViewById(R.id.pdf_note_values) as TextView
        // The note text follows the localized label directly, and an empty note leaves just the
        // label.
        tvNote.text = mContext.getString(R.string.ai_report_note) + record.note
    }

    // 将ECG波形数据在本地绘制并添加到报告布局中
    private fun addFilterECGWave(mContext: Context?, recordWave: RelativeLayout?, recordData: DoubleArray?, isAnalysis:Int) {
        if (mContext == null || recordWave == null || recordData == null) return

        // Grid width is 25 × 6 × 7 = 1050, and row height is 10 × 6 × 2.5 = 150. This gives a
        // default grid height of 8 × 150 = 1200.
        val point = 6f
        val fixGridWidth = 25 * point * 7
        val rowHeight = 10 * point * 2.5f
        var fixGridHeight = 8 * rowHeight
        LogUtils.e("高度："+fixGridHeight)
        if (isAnalysis==2){
            // The cast requires the wave container's parent to be a LinearLayout; analyzed records
            // get an 800 px container and a 5 × 150 = 750 grid height.
            var params = recordWave.layoutParams as LinearLayout.LayoutParams
            params.height = 800
            fixGridHeight = rowHeight * 5
            recordWave.layoutParams = params
        }
        LogUtils.e("高度："+fixGridHeight)
        val waveView = AiFilterECGReportWave(mContext, recordData, fixGridWidth, fixGridHeight, 0)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        waveView.layoutParams = lp
        // The wave view fills the container and is centered horizontally.
        recordWave.addView(waveView)
    }

    /**
     * Renders each view to its own bitmap and saves them into one PDF named after the date range
     * ending today. The PDF is then offered through the share dialog.
     */
    private fun makeRecordReport(
        mContext: Activity?,
        reportView: ArrayList<View>,
        statisticDays: Int,
        handler: Handler
    ) {
        if (mContext == null) return
        val bitmapList = convertView2Bitmap(reportView)
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
        val toDate = sdf.format(Date(System.currentTimeMillis()))
        // This value is a day count since the epoch. With statisticDays = 7 it points 6 days
        // before today, so the name covers 7 days including today.
        val daysMilliseconds = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - (statisticDays - 1)
        val fromDate = sdf.format(Date(TimeUnit.DAYS.toMillis(daysMilliseconds)))
        // Nothing is shared when the PDF could not be written.
        val sharePdfFile: File = saveBitmap2Pdf(FileUtil.pic_dir, "BP2W_" + fromDate + "-" + toDate, bitmapList) ?: return

        val fileUri = FileProvider.getUriForFile(mContext, mContext.packageName + providerName, sharePdfFile)
        shareUri(mContext, fileUri)
    }

    /**
     * The title is rendered 85 px high, the chart 633 px, and every other view 260 px, all at 1260
     * px wide.
     */
    private fun convertBPMView2Bitmap(views: ArrayList<View>): ArrayList<Bitmap> {
        val bitmapList: ArrayList<Bitmap> = ArrayList()
        for (view in views) {
            when (view.id) {
                R.id.rl_title -> view.measure(
                    View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(TITLE_HEIGHT, View.MeasureSpec.EXACTLY)
                )
                R.id.ai_report_chart -> view.measure(
                    View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(GRAPH_HEIGHT, View.MeasureSpec.EXACTLY)
                )
                else -> view.measure(
                    View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(ITEM_HEIGHT, View.MeasureSpec.EXACTLY)
                )
            }
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
            view.draw(canvas)
            bitmapList.add(bitmap)
        }
        return bitmapList
    }

    /**
     * Unlike convertBPMView2Bitmap, the title here gets the 633 px chart height, and every other
     * view gets 260 px.
     */
    private fun convertView2Bitmap(views: ArrayList<View>): ArrayList<Bitmap> {
        val bitmapList: ArrayList<Bitmap> = ArrayList()
        for (view in views) {
            if (view.id == R.id.rl_title) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(GRAPH_HEIGHT, View.MeasureSpec.EXACTLY)
                )
            } else {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(ITEM_HEIGHT, View.MeasureSpec.EXACTLY)
                )
            }
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
            view.draw(canvas)
            bitmapList.add(bitmap)
        }
        return bitmapList
    }

    /**
     * Writes the bitmaps in list order into one PDF with 45-point top and bottom margins. It
     * returns null when iText or file I/O fails, and in that case the file is left on disk.
     */
    private fun saveBitmap2Pdf(dir: File, fileName: String, bitmapList: ArrayList<Bitmap>): File? {
        bitmapList.isEmpty()
        if (!dir.exists()) {
            dir.mkdir()
        }
        val file = File(dir, "$fileName.pdf")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val document = Document(PageSize.A4, 0.0f, 0.0f, 45.0f, 45.0f)
        try {
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            for (b in bitmapList) {
                val baos = ByteArrayOutputStream()
                b.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val image: ByteArray = baos.toByteArray()
                // At 47% each 260 px item is about 122 points high and a 633 px view about 298
                // points.
                addImage(document, image)
            }
            document.newPage()
            document.close()
        } catch (e: DocumentException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }


    /**
     * Shows a dialog whose first option opens the PDF with a viewer and whose second sends it as
     * an attachment. The read-URI grant lets the receiving app open the content URI.
     */
    private fun shareUri(mContext: Activity, fileUri: Uri) {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setTitle(R.string.ai_ecg_report_title)
        alertDialogBuilder.setIcon(R.drawable.ai_share_green)
        alertDialogBuilder.setItems(R.array.ai_report_option) { dialog, which ->
            val emailIntent = Intent()
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.ai_report_title))
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            when (which) {
                0 -> {
                    emailIntent.setAction(Intent.ACTION_VIEW)
                    emailIntent.setDataAndType(fileUri, "application/pdf")
                }
                1 -> {
                    emailIntent.setAction(Intent.ACTION_SEND)
                    emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    emailIntent.setType("application/pdf")
                }
            }
            // Checking for a matching activity first avoids starting an intent nothing can handle,
            // and a toast is shown instead.
            val packages = mContext.packageManager.queryIntentActivities(emailIntent, 0)
            if (packages.size == 0) {
                BaseUtils.showToast(mContext, R.string.ai_report_external_app)
            } else {
                mContext.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        mContext.getString(R.string.ai_report_title)
                    )
                )
            }
        }
        val enable: AlertDialog = alertDialogBuilder.create()
        enable.show()
        LogUtils.e("PDF连接：" + fileUri)
    }
}

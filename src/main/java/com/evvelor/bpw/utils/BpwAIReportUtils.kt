package com.evvelor.bpw.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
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
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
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
import java.util.Locale

/**
 * description: 生成报告得工具
 */
object BpwAIReportUtils {
    /**
     * Appended to the app's package name to form the FileProvider authority used in
     * shareRecordReport. getUriForFile throws if no provider is declared under that authority.
     */
    private const val providerName = ".com.evvelor.ecgAi.fileprovider"
    /**
     * Holds the image most recently added by addImage, which is the only code that writes it.
     */
    private var image: Image? = null
    /**
     * A4_WIDTH and A4_HEIGHT are the pixel size the report view is laid out and drawn at.
     * 1260/1782 ≈ 0.707, which matches the A4 ratio of 210/297.
     */
    const val A4_WIDTH = 1260
    const val A4_HEIGHT = 1782
    const val TITLE_HEIGHT = 85
    const val GRAPH_HEIGHT = 633
    private const val GRAPH_WIDTH = 1050
    const val ITEM_HEIGHT = 260
    private const val TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW"

    /**
     * Builds a one-page PDF of a recording in this order: query the record, inflate the layout,
     * fill its text, add the waveform, render to a bitmap, then write the PDF. AI reports hand the
     * content URI to listener; other reports open the preview/share dialog instead.
     */
    fun shareRecordReport(
        context: AppCompatActivity,
        fileName: String,
        deviceSn: String,
        filterWaveData: DoubleArray?,
        isAiReport: Boolean,
        listener: (Uri) -> Unit
    ) {
        // Without waveform data nothing is built, and neither listener nor the dialog runs.
        filterWaveData ?: return
        var bpRecordEntity: BpwEcgResult?
        bpRecordEntity = if (isAiReport){
            BpwRealmDao.queryBpAiReport(fileName, deviceSn)
        }else{
            BpwRealmDao.queryBpDetails(fileName, deviceSn)
        }
        val reportView= inflateReportView(context)!!
        setupRecordInfo(context, reportView, bpRecordEntity)
        val rlWave = reportView.findViewById<RelativeLayout>(R.id.rl_wave)
        val linPdf = reportView.findViewById<LinearLayout>(R.id.linear_pdf)
        // isAnalysis decides whether the waveform gets 6 or 8 rows in addFilterECGWave.
        addFilterECGWave(context, rlWave,linPdf, filterWaveData,bpRecordEntity!!.isAnalysis)
        // The record time is in seconds, so it is multiplied by 1000 to get milliseconds. The
        // formatted date becomes the file name, so two reports with the same timestamp write to
        // the same file.
        val dateStrGMT0Report = BaseUtils.getDateStrGMT0Report(bpRecordEntity.time * 1000, Locale.getDefault())
        val file = createFile(FileUtil.pic_dir, "BP2W_${dateStrGMT0Report}_ECGRecord")
        // Rendering must come after the text and waveform are added, because drawing captures the
        // view as it stands at that moment.
        val bitmap = convertView2Bitmap(reportView)
        addBitmap2PdfFile(file, bitmap)
        // addBitmap2PdfFile deletes the file when writing fails, so this check stops a missing PDF
        // from being shared.
        if (!file.exists()) return
        // A content URI is used so that other apps can read the PDF through the read permission
        // that shareUri grants.
        val uriForFile = FileProvider.getUriForFile(context, context.packageName + providerName, file)
        LogUtils.e("数据："+uriForFile+" >>> $isAiReport")
        if (isAiReport){
            listener.invoke(uriForFile)
        }else{
            shareUri(context, uriForFile)
        }
    }

    /**
     * Returns the .pdf file inside dir. An existing file is returned unchanged. mkdir creates only
     * the last directory level, and an IOException is only printed, so the returned file may not
     * exist.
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
     * Measures the view at exactly 1260×1782 and creates an ARGB_8888 bitmap of that size. That is
     * 1260×1782×4 = 8,981,280 bytes, about 9 MB. The view is then laid out using the layoutParams
     * set in inflateReportView and drawn onto the bitmap.
     */
    private fun convertView2Bitmap(view: View): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1782, View.MeasureSpec.EXACTLY))
        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Failures are logged and the file is deleted, so the caller shares nothing.
     */
    private fun addBitmap2PdfFile(file: File?, bm: Bitmap) {
        // The zero margins place the image at the page corner, with no border.
        val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // The writer must be attached before document.open(), or there is no output stream for
            // the PDF.
            PdfWriter.getInstance(document, fos)
            document.open()
            val baos = ByteArrayOutputStream()
            // PNG is lossless, and Android ignores the quality value of 100 for this format.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            addImage(document, byteArray)
            document.close()
        } catch (use: DocumentException) {
            use.printStackTrace()
            file?.delete()
        } catch (toe: FileNotFoundException) {
            toe.printStackTrace()
            file?.delete()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            file?.delete()
        } finally {
            // The stream is closed on every path, whether the write succeeds or fails.
            fos?.close()
        }
    }

    /**
     * iText sizes images in points, and an A4 page is 595×842 points. At 47%, the 1260×1782 bitmap
     * becomes about 592×838 points, which nearly fills the page.
     */
    private fun addImage(document: Document, byteArray: ByteArray) {
        image = Image.getInstance(byteArray)
        image?.scalePercent(47f)
        document.add(image)
    }

    /**
     * The layout is inflated without a parent, so it has no layout params of its own. The params
     * set here are the size that convertView2Bitmap later uses for layout.
     */
    private fun inflateReportView(context:Context?): View? {
        context ?: return null
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.ai_report_all_device, null)
        view.layoutParams = RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT)
        return view
    }

    /**
     * Fills the header fields from one of two sources. When isAnalysis is 2, they come from the
     * stored analysis result for this file and the current user. Otherwise they come from the
     * member's user profile, the AI fields are hidden, and the suggestion title shows text derived
     * from the record's diagnose value.
     */
    private fun setupRecordInfo(context: Context, reportView: View, bpRecordEntity: BpwEcgResult?) {
        bpRecordEntity ?: return
        var gender: String?
        var age: String
        var name: String?
        //看文件是否有分析
        val tvName = reportView.findViewById<TextView>(R.id.pdf_name_values)
        val tvSex = reportView.findViewById<TextView>(R.id.pdf_sex_values)
        val tvAge = reportView.findViewById<TextView>(R.id.pdf_age_values)
        val llAnalysisTime=reportView.findViewById<LinearLayout>(R.id.linear_analysis_time)
        val tvHint = reportView.findViewById<TextView>(R.id.pdf_hint)
        val tvAiAnalysis = reportView.findViewById<TextView>(R.id.pdf_aiDiagnosis)
        val tvSuggestionTitle = reportView.findViewById<TextView>(R.id.pdf_suggestion_title)
        val tvSuggest = reportView.findViewById<TextView>(R.id.pdf_aiSuggestion)
        val tvAnalysisTime = reportView.findViewById<TextView>(R.id.pdf_analysis_time)
        if (bpRecordEntity.isAnalysis==2){
            //有分析，去分析库查询数据
            val dto= AiResultRealmDao.queryAnalysisResults(bpRecordEntity.fileName, BaseUtils.getUserId())
            LogUtils.e("报告：${bpRecordEntity.fileName} >>> ${dto?.member} >>> ${dto?.age} >>> ${dto?.analysisTime}")
            LogUtils.e("报告：$dto")
            // With no analysis result, name, sex and age show "--" and the analysis fields keep
            // their layout defaults.
            if(dto==null){
                gender="--"
                age="--"
                name="--"
            }else{
                gender=BaseUtils.numberGender(context, dto.gender)
                age=dto.age?:"--"
                name=dto.member?:"--"
                tvAnalysisTime.text=TimeUtils.getAnalysisTime(dto.analysisTime?:"--")
                tvAiAnalysis.text=dto.aiDiagnosis
                // Diagnosis code "901" replaces the stored suggestion with the poor-data-quality
                // message.
                tvSuggest.text=if(dto.aiDiagnosisCode=="901") context.getString(R.string.ai_poor_data_quality) else dto.aiSuggestion
                LogUtils.e("分析后详情："+dto)
            }
        }else{
            val dto=UserRealmDao.queryInfoRealmUser(BaseUtils.getUserId(), bpRecordEntity.memberId)
            if(dto==null){
                gender="--"
                age="--"
                name="--"
            }else{
                gender=BaseUtils.numberGender(context,dto.gender)
                // In this branch the age is computed from the profile's birth date rather than
                // read from a stored value.
                age=BaseUtils.getActualAge(dto.dateBirth ?: "").toString()
                name=dto.name
            }
            com.evvelor.baselib.utils.LogUtils.e("分析前详情："+dto)
            // Unanalysed reports hide the analysis time, hint, diagnosis and suggestion text. Only
            // the suggestion title stays visible.
            llAnalysisTime.visibility=View.GONE
            tvHint.visibility=View.GONE
            tvAiAnalysis.visibility=View.GONE
            tvSuggest.visibility=View.GONE
            val bpEcgAiDiagnosis = BpEcgAiDiagnosis(bpRecordEntity.diagnose)
            tvSuggestionTitle.text=Tools.showForeignResult(context,bpEcgAiDiagnosis)
        }
        tvName.text=name
        tvSex.text=gender
        tvAge.text=age
        reportView.findViewById<TextView>(R.id.pdf_measuring_time).text=TimeUtils.getMeasuringTime(bpRecordEntity.time*1000)
        reportView.findViewById<TextView>(R.id.pdf_recording_duration).text=BaseUtils.makeDurationStr(bpRecordEntity.duration)
        val hr = reportView.findViewById<TextView>(R.id.pdf_hr_values)
        // The heart rate is shown only within 31..299 inclusive. For example, 30 or 300 displays
        // "--".
        if(bpRecordEntity.hr in 31..299){
            hr.text=context.getString(R.string.ai_hr)+bpRecordEntity.hr+"/min"
        } else {
            hr.text = "--"
        }

        reportView.findViewById<TextView>(R.id.pdf_note_values).text = context.getString(R.string.ai_report_note) + bpRecordEntity.note
    }

    /**
     * 添加波形
     */
    private fun addFilterECGWave(
        context: Context?,
        rlWave: RelativeLayout?,
        linPdf:LinearLayout,
        recordData: DoubleArray?,
        isAnalysis: Int
    ) {
        // If context, wave container or data is null, the method returns without adding anything.
        if (context == null || rlWave == null || recordData == null) return
        // 25 × 6 × 7 = 1050 pixels, the same value as GRAPH_WIDTH. It sets the width of both the
        // PDF container and the wave view.
        val wdFilter:Float = 25 * 6.0f * 7
        val horizontalNum = if (isAnalysis==2) 6 else 8
        val layoutParams = linPdf.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = wdFilter.toInt()
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        linPdf.layoutParams = layoutParams
        // 滤波计算得到的长度
        val hFilter = 10 * 6.0f * 2.5f * horizontalNum
        val filterECGReportWave = AiFilterECGReportWave(context, recordData, wdFilter, hFilter, 0)
        // The wave view fills the container's width at the computed height and is centred
        // horizontally inside rl_wave.
        val rl = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,hFilter.toInt())
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE)
        filterECGReportWave.layoutParams = rl
        rlWave.addView(filterECGReportWave)
    }

    /**
     * Shows a dialog whose options come from the ai_report_option array. Choosing index 0 opens
     * the PDF in a viewer, and index 1 sends it as an attachment.
     */
    private fun shareUri(context: Activity, fileUri: Uri) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.ai_ecg_report_title)
        builder.setIcon(R.drawable.ai_share_green)
        val colorsId = R.array.ai_report_option
        builder.setItems(colorsId) { dialog, which ->
            val shareIntent = Intent()
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.ai_report_title))
            // This flag lets the receiving app open the FileProvider URI without having access to
            // the app's files.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            when (which) {
                0     -> {    // preview pdf
                    shareIntent.action = Intent.ACTION_VIEW
                    shareIntent.setDataAndType(fileUri, "application/pdf")
                }
                1     -> {    // share pdf
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    shareIntent.type = "application/pdf"
                }
            }
            val packageManager = context.packageManager
            // If no installed activity can handle the intent, a toast is shown instead of starting
            // the chooser.
            val activities = packageManager.queryIntentActivities(shareIntent, 0)
            val isIntentSafe = activities.size > 0
            if (isIntentSafe) {
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.ai_report_title)))
            } else {
                BaseUtils.showToast(context, R.string.ai_report_external_app)
            }
        }
        val dialog = builder.create()
        dialog.show()
        com.blankj.utilcode.util.LogUtils.e("PDF连接：$fileUri")
    }
}

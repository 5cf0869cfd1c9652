/*
 * Exports one sleep recording (a HistoryDto) as a file and hands it to a system share intent,
 * started from a bottom-sheet dialog. showBottomDialog decides which buttons appear, and each
 * button shows the loading dialog, closes the sheet and runs one export path: a CSV of per-sample
 * readings, a one-page PDF rendered from an inflated report layout, or a PNG capture of a view
 * already on screen. Each path that produces a file ends in startActionIntent, which wraps the
 * file in a FileProvider URI, starts the intent, dismisses the loading dialog and sets
 * DETAILS_PDF_TYPE back to true. All state lives in the companion and is shared across calls: the
 * CSV output stream, and spo2Int/prInt, which drawChartView sets before ChartUtils.drawCharts and
 * initVibrationTag read them.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import com.evvelor.lib.jalrelia.update.dialog.DialogHelper
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.DetailsTimeAdapter
import com.zalrinix.o2smart.adapter.PdfDataAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.config.DETAILS_PDF_TYPE
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.widget.MovingChart
import com.zalrinix.o2smart.widget.Spo2HrChart
import com.zalrinix.o2smart.widget.TriangleView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Date

/**
 * Has no instance members; callers use the companion, as in ShareUtils.showBottomDialog(...).
 */
class ShareUtils {

    companion object {
        /**
         * Stream for the CSV currently being written; writeDataToFile reassigns it on every call
         * and closes it before returning.
         */
        private var outputStream: OutputStream? = null
        /**
         * Chart and vibration list selectors shared between drawChartView, ChartUtils.drawCharts
         * and initVibrationTag; drawChartView overwrites both on every PDF build, so these initial
         * values match its fallback branch.
         */
        private var spo2Int = 0
        private var prInt = 1

        /**
         * Three layouts are possible: with the share style only a PDF button is wired; otherwise a
         * lookee device gets a picture button, other devices get a PDF button, and both get a CSV
         * button. view is used only by the picture path and note only by the PDF path; cancel just
         * closes the sheet.
         */
        fun showBottomDialog(activity: BaseActivity, view: View, historyDto: HistoryDto, note: String) {
            val mDialogHelper: DialogHelper
            if (O2Tools.isShareStyle(activity)) {
                mDialogHelper = DialogHelper.newInstance(activity, R.layout.share_pdf_dialog)
                mDialogHelper.addListener(R.id.btn_share_pdf) {
                    LoadingDialog.showDialog(activity)
                    mDialogHelper.closeDialog()
                    sharePdfFile(activity, historyDto, note)
                }
            } else {
                // A device counts as lookee either through its saved flag or when the stored
                // device type is 3.
                val isLookee = SpUtils.isLookeeDevice(activity) || SpUtils.getDeviceType(activity) == 3
                if (isLookee) {
                    mDialogHelper = DialogHelper.newInstance(activity, R.layout.share_dialog_lookee)
                    mDialogHelper.addListener(R.id.btn_share_pic) {
                        LoadingDialog.showDialog(activity)
                        mDialogHelper.closeDialog()
                        sharePic(activity, view)
                    }
                } else {
                    mDialogHelper = DialogHelper.newInstance(activity, R.layout.share_dialog)
                    mDialogHelper.addListener(R.id.btn_share_pdf) {
                        LoadingDialog.showDialog(activity)
                        mDialogHelper.closeDialog()
                        sharePdfFile(activity, historyDto, note)
                    }
                }
                // Cancelability is set only in this branch, and the CSV button is wired for both
                // the lookee and the standard layout.
                mDialogHelper.setDialogCancelable(true).addListener(R.id.btn_share_csv) {
                    LoadingDialog.showDialog(activity)
                    mDialogHelper.closeDialog()
                    shareCsvFile(activity, historyDto)
                }
            }
            mDialogHelper.addListener(R.id.btn_cancel) {
                mDialogHelper.closeDialog()
            }
            // The sheet is anchored to the bottom and added through the activity's fragment
            // manager under the tag "ShareDialog".
            mDialogHelper.setGravity(Gravity.BOTTOM)
            mDialogHelper.show(activity.supportFragmentManager, "ShareDialog")
        }

        /**
         * The CSV goes into a folder named after the package inside the app's external files
         * directory, named device name + "_" + the start time in yyyyMMddHHmmss form, i.e. 14
         * digits after the underscore.
         */
        private fun shareCsvFile(activity: BaseActivity, historyDto: HistoryDto) {
            val externalFilesPath = activity.getExternalFilesDir(activity.packageName)
            if (!externalFilesPath!!.exists()) externalFilesPath.mkdir()
            val fileName: String = (O2Tools.replaceDeviceName(
                activity, true
            ) + "_" + DateUtils.getYearSeconds(Date(historyDto.mStartTime), "yyyyMMddHHmmss")
                    )
            val csvFile = File(externalFilesPath, "$fileName.csv")

            try {
                // createNewFile returns false when the file already exists; writeDataToFile then
                // opens a new FileOutputStream on it, which truncates the old content.
                csvFile.createNewFile()
            } catch (ignored: IOException) {
            }

            var spo2Data: List<Int>
            var prData: List<Int>
            var moveData: List<Int>
            var spo2Mov: List<Boolean>
            var prMov: List<Boolean>

            // Device type 7 reads the wear-specific lists; every other type reads the generic
            // sleep lists, with indices 0, 1 and 2 selecting the SpO2, pulse and movement series.
            if (SpUtils.getDeviceType(activity) == 7) {
                spo2Data = DataUtils.getWearSpo2SleepList(historyDto)
                prData = DataUtils.getWearPrSleepList(historyDto)
                moveData = DataUtils.getWearMoveSleepList(historyDto)
                spo2Mov = DataUtils.getWearVibrateList(true, historyDto)
                prMov = DataUtils.getWearVibrateList(false, historyDto)
            } else {
                spo2Data = DataUtils.getSleepList(0, historyDto)
                prData = DataUtils.getSleepList(1, historyDto)
                moveData = DataUtils.getSleepList(2, historyDto)
                spo2Mov = DataUtils.getSimpleVibrate(true, historyDto)
                prMov = DataUtils.getSimpleVibrate(false, historyDto)
            }
            val recordingDate = Date()
            // A separate Date starting at the record's start time, so the per-row increments below
            // do not touch historyDto.
            recordingDate.time = Date(historyDto.mStartTime).time
            val dataAll: ArrayList<ArrayList<String>> = ArrayList()
            // Rows are counted by spo2Data alone, and the other four lists are read at the same
            // index, so each must be at least as long as spo2Data. A value of -1 is written as
            // 65535; a row with SpO2 97, pulse -1, movement 3 and flags true/false becomes
            // "time,97,65535,3,1,0".
            for (index in 0..spo2Data.lastIndex) {
                val itemData: ArrayList<String> = ArrayList()
                itemData.add(DateUtils.getYearSeconds(recordingDate, activity.getString(R.string.o2_date_pattern)))
                itemData.add("${if (spo2Data[index] != -1) spo2Data[index] else 65535}")
                itemData.add("${if (prData[index] != -1) prData[index] else 65535}")
                itemData.add("${if (moveData[index] != -1) moveData[index] else 65535}")
                itemData.add("${if (spo2Mov[index]) 1 else 0}")
                itemData.add("${if (prMov[index]) 1 else 0}")
                dataAll.add(itemData)
                // The result of DateUtils.getSeconds is added directly to the millisecond
                // timestamp, so consecutive rows are that many milliseconds apart.
                recordingDate.time += DateUtils.getSeconds(activity)
            }
            // An empty spo2Data produces no rows. In that case the method stops here with a
            // snackbar and no share intent, and closes the loading dialog.
            if (dataAll.isEmpty()) {
                activity.showSnackBar(R.string.no_data)
                LoadingDialog.dismissDialog()
                return
            }

            val head: ArrayList<String> = ArrayList()
            val shareCSVTitle = StringBuilder()
            // Titles are joined with a trailing comma after each one, and the last comma is then
            // replaced by CRLF; ["Time","SpO2"] gives "Time,SpO2," and then "Time,SpO2\r\n".
            for (title in DataUtils.getShareCSVTitle(activity)) {
                shareCSVTitle.append(title)
                shareCSVTitle.append(",")
            }
            shareCSVTitle.replace(shareCSVTitle.length - 1, shareCSVTitle.length, "\r\n")
            head.add(shareCSVTitle.toString())
            val contents: ArrayList<String> = ArrayList()
            for (s in dataAll) {
                val sb = StringBuilder()
                for (value in s) {
                    sb.append(value).append(",")
                }
                // Same trick per data row: each of the six cells gets a comma, and the final comma
                // becomes the row's CRLF terminator.
                sb.replace(sb.length - 1, sb.length, "\r\n")
                contents.add(sb.toString())
            }
            // The header line must come first; writeDataToFile writes the strings in list order
            // with no separators of its own.
            val allData: List<String> = containAllData(head, contents)
            // The returned File is the same object that was passed in, whether or not the write
            // succeeded.
            val newCsvFile: File = writeDataToFile(csvFile, allData)
            startActionIntent(activity, newCsvFile, fileName, 0)
        }

        /**
         * Writes only into an existing file: it opens a fresh stream, writes the bom bytes, then
         * each string encoded with Kotlin's default UTF-8, and closes the stream in finally. A
         * missing file is only logged.
         */
        private fun writeDataToFile(file: File, temp: List<String>): File {
            if (file.exists()) {
                try {
                    outputStream = FileOutputStream(file)
                } catch (ignored: FileNotFoundException) {
                }

                // Inside run the receiver is the stream, so write and close act on it and the log
                // call needs this@Companion for its tag.
                outputStream!!.run {
                    try {
                        val bom = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())
                        write(bom)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        // The loop stops at the first IOException; lines already written stay in
                        // the file, and close still runs.
                        for (index in 0..temp.lastIndex) {
                            write(temp[index].toByteArray())
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        LogUtils.e(this@Companion, "writeDataToFile: " + e.message)
                    } finally {
                        close()
                    }
                }
            } else {
                LogUtils.e(this, "writeDataToFile: 创建CSV文件失败")
            }
            return file
        }

        /**
         * Returns a new list holding the headers followed by the rows, both in their original
         * order; the inputs are not changed.
         */
        private fun containAllData(headerList: List<String>, sleepList: List<String>): List<String> {
            val allData: MutableList<String> = ArrayList()
            for (head: String in headerList) {
                allData.add(head)
            }
            for (content: String in sleepList) {
                allData.add(content)
            }
            return allData
        }

        /**
         * The report view is inflated and filled at once on the calling thread; Handler() binds to
         * that thread's looper, so this must be called from a thread that has one, such as the
         * main thread.
         */
        private fun sharePdfFile(mContext: BaseActivity, historyDto: HistoryDto, note: String) {
            val bitmapList = ArrayList<View>()
            // The list holds one view, so the PDF gets exactly one image.
            val chart = drawChartView(mContext, historyDto, note)
            bitmapList.add(chart)
            val fileName =
                "${O2Tools.replaceDeviceName(mContext, true)}_${
                    DateUtils.getRecordDateString(historyDto.mStartTime)
                }_Spo2Report.pdf"
            LogUtils.e(this, "文件名：$fileName")
            // Rendering to PDF and sharing run one second later on the calling thread's looper.
            // The loading dialog stays up until startActionIntent dismisses it, or until the PDF
            // cannot be written.
            Handler().postDelayed({
                val pdfFile = createBitmapPdf(mContext, convertViewBitmap(bitmapList), fileName)
                if (pdfFile != null) {
                    startActionIntent(mContext, pdfFile, "", 2)
                } else {
                    LoadingDialog.dismissDialog()
                    DETAILS_PDF_TYPE = true
                }
            }, 1000)

        }

        /**
         * 将View转换成在内存中的bitmap
         */
        private fun convertViewBitmap(bitmapList: ArrayList<View>): ArrayList<Bitmap> {
            val retList = ArrayList<Bitmap>()
            bitmapList.forEach {
                //设置布局大小
                it.layoutParams = RelativeLayout.LayoutParams(A4_WIDTH, A4_HEIGHT)
                // Exact measure specs force the detached view to 1260 x 1782 px whatever the
                // screen size, and layout must follow measure before draw, or the view would have
                // no size to paint.
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY)
                )
                //生成bitmap
                val bitmap = Bitmap.createBitmap(it.measuredWidth, it.measuredHeight, Bitmap.Config.ARGB_8888)
                //利用bitmap生成画布
                val canvas = Canvas(bitmap)
                //把view中的内容绘制在画布上
                it.layout(
                    0, 0, it.layoutParams.width,
                    it.layoutParams.height
                )
                it.draw(canvas)
                retList.add(bitmap)
            }
            return retList
        }

        /**
         * Inflates the report layout with no parent, fills the text fields, picks which extra rows
         * show from the device type, sets spo2Int/prInt, draws the charts and configures the time
         * axes; the view returned is never attached to a window.
         */
        private fun drawChartView(mContext: BaseActivity, historyDto: HistoryDto, note: String): View {
            val mDeviceType = mContext.deviceType

            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_pdf_view, null)
            val pdfNote = view.findViewById<TextView>(R.id.pdf_note)
            val startDateText = view.findViewById<TextView>(R.id.pdf_start_date)
            val startTimeText = view.findViewById<TextView>(R.id.pdf_start_time)
            val endTimeText = view.findViewById<TextView>(R.id.pdf_end_time)
            val durationText = view.findViewById<TextView>(R.id.pdf_duration)
            val time90Text = view.findViewById<TextView>(R.id.pdf_90_time)
            val highestSpO2Text = view.findViewById<TextView>(R.id.pdf_highest_spo2)
            val highestPrText = view.findViewById<TextView>(R.id.pdf_highest_pr)
            val averageSpO2Text = view.findViewById<TextView>(R.id.pdf_average_spo2)
            val averagePrText = view.findViewById<TextView>(R.id.pdf_average_pr)
            val lowestSpO2Text = view.findViewById<TextView>(R.id.pdf_lowest_spo2)
            val lowestPrText = view.findViewById<TextView>(R.id.pdf_lowest_pr)
            val detailsRv = view.findViewById<RecyclerView>(R.id.pdf_recycler)
            val dataList = DataUtils.getThresholdList(mContext, 4)
            val linear = view.findViewById<LinearLayout>(R.id.linearPdf)
            // The summary grid uses seven columns, and its adapter gets a height computed from the
            // linearPdf container.
            val adapter = PdfDataAdapter(mContext, historyDto, dataList, Utils.getPdfHeight(mContext, linear))
            val layoutManager = GridLayoutManager(mContext, 7)

            val tvDropsAverage = view.findViewById<TextView>(R.id.pdf_mean_pr)
            val tvDropsOver = view.findViewById<TextView>(R.id.pdf_drops_over)
            val tvDropsHour = view.findViewById<TextView>(R.id.pdf_drops_per_hour)
            val linearCount = view.findViewById<LinearLayout>(R.id.linear_count)
            val linearInfo = view.findViewById<LinearLayout>(R.id.linear_info)
            val linearAverage = view.findViewById<LinearLayout>(R.id.linear_average)

            // The three extra rows start hidden; only the 7/9 branch and the fallback branch below
            // reveal them, so device type 5 keeps them gone along with the default texts.
            tvDropsAverage.visibility = View.GONE
            tvDropsOver.visibility = View.GONE
            tvDropsHour.visibility = View.GONE
            val startTime = Date(historyDto.mStartTime)
            // End time is the start plus recording seconds times 1000L, so the product is computed
            // as Long; 3600 s gives start + 3,600,000 ms.
            val endTime = Date(historyDto.mStartTime + historyDto.mRecordingTime * 1000L)
            // Negative averages are shown as 0
            val averageSpo2: Byte = if (historyDto.mAverageSPO2 < 0) 0 else historyDto.mAverageSPO2
            pdfNote.text = mContext.getString(R.string.pdf_note) + note
            startDateText.text =
                mContext.getString(R.string.pdf_start_date) + DateUtils.getYearMonthDay(Date(historyDto.mStartTime))
            startTimeText.text = mContext.getString(R.string.pdf_start_time) + DateUtils.getPdfTime(startTime)
            endTimeText.text = mContext.getString(R.string.pdf_end_time) + DateUtils.getPdfTime(endTime)
            durationText.text =
                mContext.getString(R.string.pdf_duration) + DateUtils.getHourMinutesSeconds(historyDto.mRecordingTime)
            time90Text.text =
                mContext.getString(R.string.pdf_90_time) + DateUtils.getHourMinutesSeconds(historyDto.mLowSPO2Time)
            highestSpO2Text.text = "${historyDto.getHighestLowestSpo2(true)}"
            highestPrText.text = "${historyDto.getHighestLowestPr(true)}"
            averageSpO2Text.text = "$averageSpo2"
            averagePrText.text = historyDto.getAveragePr()
            lowestSpO2Text.text = "${historyDto.getHighestLowestSpo2(false)}"
            lowestPrText.text = "${historyDto.getHighestLowestPr(false)}"

            detailsRv.layoutManager = layoutManager
            detailsRv.adapter = adapter

            // Types 7 and 9 reuse time90Text for the average SpO2 with a percent sign, show the
            // average pulse in the first extra row, and hide linearAverage with INVISIBLE, which
            // keeps its space in the layout.
            when (mDeviceType) {
                7, 9 -> {
                    time90Text.text =
                        "${mContext.getString(R.string.pdf_average_spo2)}${averageSpo2}%"
                    tvDropsAverage.text =
                        mContext.getString(R.string.pdf_average_pr) + historyDto.getAveragePr()
                    tvDropsAverage.visibility = View.VISIBLE
                    linearAverage.visibility = View.INVISIBLE
                    linearCount.setBackgroundResource(R.drawable.pdf_shape)
                    linearInfo.setBackgroundResource(0)
                }
                5 -> {
                }
                else -> {
                    time90Text.text =
                        "${mContext.getString(R.string.pdf_o2_score)}${DataUtils.getScoreResult(mContext, historyDto)}"
                    tvDropsAverage.text =
                        "${mContext.getString(R.string.pdf_90_time)}${DateUtils.getHourMinutes(historyDto.mLowSPO2Time)}"
                    tvDropsOver.text =
                        "${mContext.getString(R.string.pdf_drops_over)}${
                            DataUtils.getM4Result(
                                mContext,
                                historyDto.m4PercentODI
                            )
                        }"
                    tvDropsHour.text =
                        "${mContext.getString(R.string.pdf_drops_per_hour)}${DataUtils.getHourFall(mContext, historyDto)}"

                    tvDropsAverage.visibility = View.VISIBLE
                    tvDropsOver.visibility = View.VISIBLE
                    tvDropsHour.visibility = View.VISIBLE

                    // For device type 1 in mode 1 the two drop rows are hidden but keep their
                    // space, and time90Text shows the step result instead of the score.
                    if (mDeviceType == 1 && historyDto.mDeviceMode == 1.toByte()) {
                        tvDropsOver.visibility = View.INVISIBLE
                        tvDropsHour.visibility = View.INVISIBLE
                        time90Text.text = "${mContext.getString(R.string.steps_hint)}${historyDto.mStepResult}"
                    }
                }
            }

            val spo2Chart = view.findViewById<Spo2HrChart>(R.id.chartSpo2)
            val prChart = view.findViewById<Spo2HrChart>(R.id.chartHr)
            val movingChart = view.findViewById<MovingChart>(R.id.chartMoving)

            val spo2TimeRv = view.findViewById<RecyclerView>(R.id.recyclerTimeSpo2)
            val prTimeRv = view.findViewById<RecyclerView>(R.id.recyclerTimeHr)
            val movingTimeRv = view.findViewById<RecyclerView>(R.id.recyclerTimeMoving)

            // For device types other than 5, 6, 7 and 9, spo2Int and prInt are set to 0 and 1.
            when (mDeviceType) {
                // Each pair is read later by initVibrationTag: 0/2/4 and 1/3/5 take the simple
                // vibrate lists, 6 and 7 the wear lists.
                5 -> {
                    spo2Int = 2
                    prInt = 3
                }
                6 -> {
                    spo2Int = 4
                    prInt = 5
                }
                7, 9 -> {
                    spo2Int = 6
                    prInt = 7
                }
                else -> {
                    spo2Int = 0
                    prInt = 1
                }
            }
            // 初始化三角形

            val triangleViewSpo2 = view.findViewById<TriangleView>(R.id.triangleViewSpo2)
            val triangleViewPr = view.findViewById<TriangleView>(R.id.triangleViewPr)

            // The triangle markers get their lists before the charts are drawn.
            initVibrationTag(mContext, spo2Int, historyDto, triangleViewSpo2)
            initVibrationTag(mContext, prInt, historyDto, triangleViewPr)
            // This flag is false while the PDF charts are drawn. It is set back to true at the
            // end of startActionIntent, or when the PDF cannot be written.
            DETAILS_PDF_TYPE = false
            // Drawing happens after DETAILS_PDF_TYPE is cleared, so any code that reads the flag
            // during drawing sees it as false.
            ChartUtils.drawCharts(mContext, historyDto, spo2Int, prInt, spo2Chart, prChart, movingChart)
            var timeListSize = 3
            // Recordings of at least 600 seconds get five time labels and the larger chart images;
            // a 540-second recording keeps three labels and the default images.
            if (historyDto.mRecordingTime >= 10 * 60) {
                view.findViewById<ImageView>(R.id.pdfSpo2View)
                    .setImageResource(R.drawable.chart_spo2_max_img)
                view.findViewById<ImageView>(R.id.pdfPrView).setImageResource(R.drawable.chart_pr_max_img)
                timeListSize = 5
            }
            val timeDataList = DataUtils.getBottomTimeList(historyDto, timeListSize)
            // One adapter instance is shared by all three axis RecyclerViews, so the three axes
            // show the same labels in grids with matching column counts.
            val spo2Adapter = DetailsTimeAdapter(mContext, timeDataList)
            spo2TimeRv.layoutManager = GridLayoutManager(mContext, timeListSize)
            spo2TimeRv.adapter = spo2Adapter
            prTimeRv.layoutManager = GridLayoutManager(mContext, timeListSize)
            prTimeRv.adapter = spo2Adapter
            movingTimeRv.layoutManager = GridLayoutManager(mContext, timeListSize)
            movingTimeRv.adapter = spo2Adapter

            return view
        }

        /**
         * Maps a selector to a vibration list: 0/2/4 SpO2 simple, 1/3/5 pulse simple, 6 SpO2 wear,
         * 7 pulse wear. Any other value leaves an empty list, and the view receives that list.
         */
        private fun initVibrationTag(context: Context, arrayNum: Int, historyDto: HistoryDto, vibrationView: TriangleView) {
            var vibrationList: List<Boolean> = ArrayList()
            when (arrayNum) {
                0, 2, 4 -> vibrationList = DataUtils.getSimpleVibrate(true, historyDto)
                1, 3, 5 -> vibrationList = DataUtils.getSimpleVibrate(false, historyDto)
                6 -> vibrationList = DataUtils.getWearVibrateList(true, historyDto)
                7 -> vibrationList = DataUtils.getWearVibrateList(false, historyDto)
            }
            vibrationView.setVibrationList(vibrationList)
        }

        /**
         * 根据bitmap生成PDF文件
         */
        private fun createBitmapPdf(mContext: Context, bitmapList: ArrayList<Bitmap>?, fileName: String): File? {
            // A null bitmap list or a failed write returns null, and sharePdfFile then shares
            // nothing.
            bitmapList ?: return null
            // PDFs go into the same internal-storage folder that sharePic uses, not the external
            // folder the CSV uses.
            val fileDir = getFileUrl(mContext)

            if (!fileDir.exists()) {
                fileDir.mkdir()
            }
            val file = File(fileDir, fileName)

            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            //生成A4纸大小的pdf
            val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)

            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                // The writer must be attached to the document before open, or nothing is written
                // to fos.
                PdfWriter.getInstance(document, fos)
                document.open()
                bitmapList.forEach {
                    val bos = ByteArrayOutputStream()
                    it.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    val bgImgBytes = bos.toByteArray()
                    val itemImage = Image.getInstance(bgImgBytes)
                    // Scaling to 47% turns the 1260 x 1782 px bitmap into about 592 x 838 points,
                    // just inside the 595 x 842 point A4 page with the zero margins set above.
                    itemImage.scalePercent(47f)
                    document.add(itemImage)
                }
                document.newPage()
                document.close()
            } catch (de: DocumentException) {
                de.printStackTrace()
                return null
            } catch (fnfe: FileNotFoundException) {
                fnfe.printStackTrace()
                return null
            } catch (ioe: IOException) {
                ioe.printStackTrace()
                return null
            } finally {
                // The stream is closed on success and on every caught error; the file is returned
                // only when all the steps above succeeded.
                fos?.close()
            }
            return file
        }

        /**
         * The picture path captures the view at its current on-screen size, so the view must
         * already be laid out with a nonzero width and height. The fixed name Report.png means
         * each share overwrites the previous image.
         */
        private fun sharePic(activity: BaseActivity, dialogView: View) {
            val fileDir = getFileUrl(activity)
            saveBitmap(activity, fileDir, getBitmapFromView(dialogView))
            startActionIntent(activity, File("$fileDir/Report.png"), "", 1)
        }

        /**
         * mkdir creates only the last level, here a folder under the app's internal files
         * directory; a failure is only logged, and the File is returned either way.
         */
        private fun getFileUrl(context: Context): File {
            val file = File(context.filesDir, "JalreLiaPro/")
            if (!file.exists()) {
                val mkdir = file.mkdir()
                if (!mkdir) {
                    LogUtils.e(this, "createBitmapPdf: 创建失败")
                }
            }
            return file
        }

        private fun getBitmapFromView(v: View): Bitmap {
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            // Shifting the canvas by the scroll offsets puts the part currently scrolled into view
            // at the bitmap's origin.
            c.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
            v.draw(c)
            return bitmap
        }

        private fun saveBitmap(context: Context, path: File, bitmap: Bitmap) {
            if (!path.exists()) {
                path.mkdir()
            }
            val file = File(path, "Report.png")
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                // The bitmap is recycled only after a successful compress; the stream is closed
                // here and again in finally.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush()
                    fos.close()
                    bitmap.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                fos?.close()
            }

            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.parse("file://" + file.absolutePath)
            intent.data = uri
            context.sendBroadcast(intent)
        }

        private fun getUriForFile(activity: BaseActivity, csvFile: File): Uri {
            // The authority is the package name + ".fileProvider" and must match a FileProvider
            // declared for the app; the file must sit under one of that provider's configured
            // paths, or getUriForFile throws.
            val authority = activity.packageName + ".fileProvider"
            val uri = FileProvider.getUriForFile(activity, authority, csvFile)
            LogUtils.e(this, "onSuccess: 文件路径：$authority")
            LogUtils.e(this, "onSuccess: 文件路径：$uri")
            LogUtils.e(this, "onSuccess: 文件路径：$csvFile")
            return uri
        }

        /**
         * type selects the MIME type and launch style: 0 is CSV with the file name as subject, 1
         * is an image, 2 is a PDF. Any other value sets no MIME type and starts nothing, but still
         * dismisses the loading dialog.
         */
        private fun startActionIntent(activity: BaseActivity, file: File, mFileName: String, type: Int) {
            val intent = Intent(Intent.ACTION_SEND)
            when (type) {
                0 -> { //CSV
                    intent.type = "application/vnd.ms-excel"
                }
                1 -> { // 分享图片
                    intent.type = "image/*"
                }
                2 -> {
                    intent.type = "application/pdf"
                }
            }
            // The chooser title is the saved device name + "_Report"; the read-URI flag lets the
            // receiving app open the FileProvider URI.
            val subject = "${SpUtils.getSaveDeviceName(activity)}_Report"
            intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(activity, file))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            when (type) {
                0 -> { // CSV
                    intent.putExtra(Intent.EXTRA_SUBJECT, mFileName)
                    activity.startActivity(Intent.createChooser(intent, subject))
                }
                1 -> { // 分享图片
                    // Below Android N the image intent is started directly, without a chooser.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.startActivity(Intent.createChooser(intent, subject))
                    } else {
                        activity.startActivity(intent)
                    }
                }
                2 -> { //PDF
                    // For PDFs the resolvers are checked first, and when no app can take the
                    // intent a snackbar is shown instead of starting an activity.
                    val lists =
                        activity.packageManager.queryIntentActivities(intent, 0)
                    if (lists.size == 0) {
                        activity.showSnackBar(R.string.pdf_no_hint)
                    } else {
                        activity.startActivity(Intent.createChooser(intent, subject))
                    }
                }
            }
            // Runs for every type, so the CSV and picture paths also set DETAILS_PDF_TYPE to true,
            // not only the PDF path.
            LoadingDialog.dismissDialog()
            DETAILS_PDF_TYPE = true
        }

        /**
         * 1782 / 1260 is about 1.414, the same ratio as an A4 sheet (297 / 210); convertViewBitmap
         * renders the report at this pixel size.
         */
        private const val A4_HEIGHT = 1782
        private const val A4_WIDTH = 1260
    }
}

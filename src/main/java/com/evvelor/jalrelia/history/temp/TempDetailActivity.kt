/*
 * Shows one stored temperature record passed in the launching intent, fills its summary values in
 * Celsius or Fahrenheit, and keeps it current by collecting a Room-backed flow from the view
 * model. When the record's maximum temperature is above zero, a curve is drawn from a local .dat
 * file, which the view model downloads first if it is missing; device type 109 goes through
 * readT31Data and its own chart. Notes are edited in a popup and saved with updateTempRemark.
 * Sharing inflates an off-screen 1240×1754 layout and turns it into a PDF, either as one bitmap or
 * from cached list item views. Each async request shows the loading view first, and the matching
 * LiveData observer (mRemark, mFile, isPdfCreate) hides it again.
 */
package com.evvelor.jalrelia.history.temp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.LruCache
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.blepro.utils.toUInt
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.temp.T31TempChartData
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.cel2FahTemp
import com.evvelor.baselib.view.TempPdfTempChart
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.common.util.kt.toyMdHmsString
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryTempDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.history.bloodOxy.SavePicPopup
import com.evvelor.jalrelia.history.bloodOxy.SharePopup
import com.evvelor.jalrelia.history.hr.shareFile
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * The layout id, view model and status bar colour are supplied to BaseHistoryDetailActivity
 * through the overrides below, and back-press handling is delegated to
 * OnBackPressedDelegationImpl.
 */
class TempDetailActivity :
    BaseHistoryDetailActivity<ActivityHistoryTempDetailBinding, TempHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Holds the latest row emitted by the Room flow and stays null until the first emission. While
     * it is null, sharing, saving a note and drawing a downloaded file all do nothing.
     */
    private var tempData: TempData? = null
    /**
     * Replaced by the "isCelsius" extra whenever the intent has extras. Bundle.getBoolean returns
     * false for a missing key, so extras without this key mean Fahrenheit; the true default
     * survives only when there are no extras at all.
     */
    private var isCelsius = true

    //PDF 列表条目视图缓存
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    /**
     * Max heap in KiB divided by eight, e.g. a 256 MiB heap gives 262144 KiB and a size of 32768.
     * LruCache without a sizeOf override counts each entry as 1, so this caps the number of cached
     * views, not their memory.
     */
    private val cacheSize = maxMemory / 8
    /**
     * Maps list positions to views for the PDF export: key 0 is the header view and keys 1 and up
     * are rows put by TempPdfAdapter.convert. It is recreated for each export in sharePdf.
     */
    var lru: LruCache<Int, View> = LruCache(cacheSize)
    override fun getLayoutId(): Int {
        return R.layout.activity_history_temp_detail
    }


    override fun createViewModel(): TempHistoryViewModel {
        return TempHistoryViewModel()
    }


    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }

    override fun initialize(savedInstanceState: Bundle?) {

        // Read before anything else because every value formatted below depends on the unit flag.
        intent.extras?.also {
            isCelsius = it.getBoolean("isCelsius")
        }

        //体温信息
        intent.extras?.also {
            // All record-driven UI, including the Room subscription, depends on this parcelable;
            // without it only the listeners further down are wired.
            it.getParcelable<TempData>("temp")?.also {

                // Only records with a positive maximum swap group1 for the chart section. The same
                // test inside the flow decides whether the curve file is loaded.
                if (it.maximumTemp > 0) {
                    binding.group1.visibility = View.GONE
                    binding.group2.visibility = View.VISIBLE
                    binding.ctl2.visibility = View.VISIBLE
                    // Device type 109 gets tempChartT31 with the magnifier and share buttons.
                    // Other types use tempChart, and ivShare keeps whatever visibility the layout
                    // gives it.
                    if (it.deviceType == 109) {
                        binding.tempChartT31.visibility = View.VISIBLE
                        binding.tempChart.visibility = View.GONE
                        binding.group3.visibility = View.VISIBLE
                        binding.ivMagnifier.visibility = View.VISIBLE
                        // The chart toggles first, and the icon is then picked from the new
                        // isShowLine value, so the icon always matches the chart's state.
                        binding.ivMagnifier.singleClick(click = {
                            binding.tempChartT31.changeShowLine()
                            binding.ivMagnifier.setImageResource(if (binding.tempChartT31.isShowLine) R.drawable.ic_magnifier2 else R.drawable.ic_magnifier)
                        })
                        binding.ivShare.visibility = View.VISIBLE
                    } else {
                        binding.tempChart.visibility = View.VISIBLE
                        binding.tempChartT31.visibility = View.GONE
                    }
                }

                //注册room监听
                lifecycleScope.launch {
                    // The flow is keyed by the intent record's userId and fileName.
                    // flowWithLifecycle pauses collection below STARTED, and collectLatest cancels
                    // the handling of an older row when a newer one arrives.
                    viewModel.getTempData(it.userId, it.fileName).flowWithLifecycle(lifecycle)
                        .collectLatest { result ->
                            result?.also { data ->

                                //设置已读
                                viewModel.updateRead(data)

                                //更新本地数据
                                tempData = data

                                //展示最新备注信息
                                if (data.remark.isNotEmpty() && binding.etNote.text?.isEmpty() == true) {
                                    // The stored remark is copied in only while the field is
                                    // empty, so a later emission never overwrites text already
                                    // shown.
                                    binding.etNote.setText(data.remark)
                                }

                                //检查是否需要下载数据
                                if (data.maximumTemp > 0) {
                                    // The file path is built from device type and file name. An
                                    // existing file is drawn at once; otherwise it is downloaded
                                    // when a URL exists.
                                    val file =
                                        File("${DirUtils.mDir}/${data.deviceType}/host//${data.fileName}.dat")
                                    if (file.exists()) {
                                        setChart(file, data)
                                    } else {
                                        if (data.fileUrl.isNotEmpty()) {
                                            showLoadingView(true)
                                            // The download result arrives through the mFile
                                            // observer, which hides the loading view and calls
                                            // setChart.
                                            viewModel.downloadFile(data.fileUrl, file)
                                        }
                                    }
                                }
                            }

                        }


                }

                // Device types 68 and 75 pass their reading through TempUtils.convertPc300Temp
                // before any unit change. Other types use the stored value and only convert it to
                // Fahrenheit when needed.
                val temp = if (it.deviceType == 68
                    || it.deviceType == 75
                ) {
                    val convertedTemp = TempUtils.convertPc300Temp(it.temp)
                    if (isCelsius) {
                        convertedTemp
                    } else {
                        cel2FahTemp(convertedTemp)
                    }
                } else {
                    if (isCelsius) {
                        it.temp
                    } else {
                        cel2FahTemp(it.temp)
                    }
                }

                // English symbols force one decimal and a '.' separator in every locale, e.g.
                // 36.66 becomes "36.7". The same value fills the current, average and
                // average-temperature views.
                val format = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
                binding.tvTemp.text = format.format(temp)
                binding.tvAvgValue.text = format.format(temp)
                binding.tvAvgTempValue.text = format.format(temp)

                binding.tvMaxValue.text =
                    format.format(if (isCelsius) it.maximumTemp else cel2FahTemp(it.maximumTemp))

                binding.tvMinValue.text =
                    format.format(if (isCelsius) it.minimumTemp else cel2FahTemp(it.minimumTemp))

                binding.chart.setValue(temp, isCelsius)
                binding.tvUnit.text = if (isCelsius) "℃" else "℉"
                binding.tvUnit3.text = if (isCelsius) "℃" else "℉"
                binding.tvUnit4.text = if (isCelsius) "℃" else "℉"
                binding.tvUnit5.text = if (isCelsius) "℃" else "℉"
                binding.tvUnit2.text = if (isCelsius) "℃" else "℉"

                // measureTime is in epoch milliseconds and measureDuration in seconds, as the
                // end-time sum in sharePdf shows.
                binding.tvDate.text = it.measureTime.toyMdHmString(this)
                binding.tvStartTimeValue.text = it.measureTime.toyMdHmString(this)
                binding.tvRecordingTimeValue.text = it.measureDuration.toHmsString()

                initDataSourceUI(
                    binding.tvDevice,
                    it.deviceType,
                    it.deviceName,
                    it.branchCode,
                    it.deviceSn,
                    it.deviceMacAddress
                )
            }
        }


        binding.sv.setOnScrollChangeListener { _, _, scrollY, _, _ ->

            val toolbarHeight = binding.toolbar.height
            // Scroll progress is clamped to the range 0..1, e.g. with a 200 px toolbar, scrollY 50
            // gives 0.25: a 25% blend toward the start colour and ivTop alpha 0.75. Past 200 px it
            // stays 1. With a zero toolbar height the result is NaN, which fails the test below
            // and takes the else branch.
            val per =
                (min(scrollY, toolbarHeight).toFloat()) / toolbarHeight
            if (per > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.history_toolbar_color_start),
                        per
                    )
                )
                binding.ivTop.alpha = 1f - per
            } else {
                // A blend ratio of 0 yields Color.TRANSPARENT, so the toolbar is fully clear at
                // the top.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.color_white),
                        0f
                    )
                )
                binding.ivTop.alpha = 1f
            }

        }

        binding.ivBack.singleClick(click = {
            finish()
        })

        // A remark emission only ends the loading view started when the note was saved.
        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }

        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 200; this watcher only displays the count and
                // does not trim the text.
                binding.tvSum.text = "${s.toString().length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etNote.singleClick(click = {
            (XPopup.Builder(this).autoOpenSoftInput(true)
                .asCustom(NotePopup(this)) as NotePopup)
                .setText(binding.etNote.text.toString().trim())
                .setOnAdoptListener {
                    // The field is updated when the adopted text differs from the stored remark,
                    // which is also true while tempData is null. The save itself only runs when
                    // tempData exists.
                    if (tempData?.remark != it) {
                        binding.etNote.setText(it)
                        // Stamp the edit time in milliseconds together with the new remark, on a
                        // copy: tempData takes the remark only when the stored row does, so a
                        // failed save can be retried.
                        tempData?.copy(remark = it, updateTime = System.currentTimeMillis())?.also { data ->
                            showLoadingView(true)
                            viewModel.updateTempRemark(data)
                        }
                    }
                }
                .show()
        })

        binding.ivShare.singleClick(click = {
            tempData?.also { data ->
                lifecycleScope.launch {
                    // The coroutine returns silently while the view model has no t31ChartData, so
                    // the share popup opens only once that data is set.
                    val chartData = viewModel.t31ChartData ?: return@launch
                    val userData = viewModel.getUserData(data)
                    withContext(Dispatchers.Main) {
                        onClickShare(this@TempDetailActivity, data, userData, isCelsius, chartData)
                    }
                }
            }
        })

        // Whatever isPdfCreate emits is handed to shareFile as application/pdf, ending the loading
        // view started in the share popup.
        viewModel.isPdfCreate().observe(this) {
            showLoadingView(false)
            this.shareFile(it, "application/pdf")
        }

        viewModel.mFile.observe(this) {
            // A null file only hides the loading view; a file is drawn once tempData exists.
            showLoadingView(false)
            it?.also {
                tempData?.also { data ->
                    setChart(it, data)
                }
            }
        }

    }

    private fun setChart(file: File, data: TempData) {
        if (data.deviceType == 109) {
            setChartT31(file, data)
        } else {
            // Non-109 files are read as 20-byte records. Bytes 5 and 6 of each record form a
            // reading in tenths, e.g. a raw 365 becomes 36.5. An empty file draws nothing.
            val bs = file.readBytes()
            if (bs.isEmpty()) return
            // Record start offsets: a 60-byte file gives 0, 20 and 40, which makes three points.
            val ranges = 0..bs.size - 1 step 20

            val list = mutableListOf<Float>()
            ranges.forEach {
                val b = bs.copyOfRange(it + 5, it + 7)
                list.add(b.toUInt() / 10f)
            }
            binding.tempChart.setValue(data.measureTime, data.measureDuration, list)
        }
    }

    private fun setChartT31(file: File, data: TempData) {
        lifecycleScope.launch {
            // A null result leaves the chart and the high/low count views unchanged. Otherwise the
            // points, axis values, thresholds and unit label go to tempChartT31.
            viewModel.readT31Data(file, data, isCelsius)?.also {
                withContext(Dispatchers.Main) {
                    binding.tempChartT31.setValue(
                        it.dataList,
                        it.yAxisValues,
                        it.lowSetting,
                        it.highSetting,
                        getString(if (isCelsius) com.evvelor.common.R.string.temp_unit_C else com.evvelor.common.R.string.temp_unit_F)
                    )
                    binding.tvHValueTimes.text = it.highTimes.toString()
                    binding.tvLValueTimes.text = it.lowTimes.toString()
                }
            }
        }
    }


    private fun onClickShare(
        context: Context, data: TempData, userData: UserData?, isCelsius: Boolean,
        chartData: T31TempChartData
    ) {
        // The popup hides the binary and CSV options and offers a picture save. Only selection
        // type 0 builds a PDF; other types do nothing past showing the loading view.
        val sharePopup =
            XPopup.Builder(this).asCustom(SharePopup(this)) as SharePopup
        sharePopup.setTitle(getString(com.evvelor.common.R.string.share_records))
            .setShowBinary(false)
            .setShowCvs(false)
            .setShowSavePic(true)
            .setOnSelectListener { type ->
                try {
                    showLoadingView(true)

                    lifecycleScope.launch {
                        when (type) {
                            0 -> sharePdf(context, isCelsius, data, userData, chartData)
                            else -> {}
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            .setOnSelectSavePicListener {
                // The scroll view is reset to the top before it is passed, with the product name,
                // to SavePicPopup. The share popup is dismissed once the picture popup is shown.
                binding.sv.scrollTo(0, 0)
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        SavePicPopup(
                            this, binding.sv,
                            DeviceTools.getProductNameByDeviceType(
                                this, data.deviceType, data.branchCode
                            )
                        )
                    ).let {
                        it as SavePicPopup
                        it.show()
                    }
                sharePopup.dismiss()
            }
            .show()
    }

    //生成T31体温PDF
    private fun sharePdf(
        context: Context, isCelsius: Boolean, data: TempData, userData: UserData?, chartData: T31TempChartData
    ) {
        // Inflated without a parent and given fixed 1240×1754 params, so the exact measure and
        // layout calls below use the same size.
        val view = layoutInflater.inflate(
            R.layout.layout_temp_pdf,
            null,
            false
        )
        view.layoutParams = LinearLayout.LayoutParams(1240, 1754)

        view.findViewById<TextView>(R.id.name).text =
            getString(com.evvelor.common.R.string.name) + ": " + (userData?.name ?: "")

        // Gender "1" maps to male, any other non-empty value to female, and null or empty leaves
        // the label blank.
        val gender = if (userData?.gender.isNullOrEmpty()) "" else getString(
            if (userData?.gender == "1") com.evvelor.common.R.string.male else com.evvelor.common.R.string.female
        )
        view.findViewById<TextView>(R.id.gender).text =
            getString(com.evvelor.common.R.string.ai_pdf_sex) + " " + gender
        if (userData == null || userData.birthday == null || userData.birthday.isEmpty()) {
            view.findViewById<TextView>(R.id.age).text =
                getString(com.evvelor.common.R.string.ai_pdf_age)
        } else {
            // Age text is getActualAge of the birthday, followed by the birthday's first ten
            // characters in brackets.
            view.findViewById<TextView>(R.id.age).text =
                getString(com.evvelor.common.R.string.ai_pdf_age)
                    .plus(
                        " " + UserInfoTool.getActualAge(userData.birthday) + " (" + userData.birthday.substring(
                            0, 10
                        ) + ")"
                    )
        }

        view.findViewById<TextView>(R.id.start_time_key).text =
            getString(com.evvelor.common.R.string.start_time)
        view.findViewById<TextView>(R.id.start_time_value).text =
            data.measureTime.toyMdHmString(context)

        view.findViewById<TextView>(R.id.end_time_key).text =
            getString(com.evvelor.common.R.string.end_time)
        // End time is start plus duration seconds times 1000, e.g. 1,000,000 ms plus 90 s gives
        // 1,090,000 ms.
        view.findViewById<TextView>(R.id.end_time_value).text =
            (data.measureTime + data.measureDuration.toLong() * 1000).toyMdHmString(context)

        view.findViewById<TextView>(R.id.duration_key).text =
            getString(com.evvelor.common.R.string.Duration)
        view.findViewById<TextView>(R.id.duration_value).text =
            data.measureDuration.toHmsString()

        // Uses the text currently in the note field, which is set on adopt before the save
        // completes.
        view.findViewById<TextView>(R.id.note).text =
            getString(com.evvelor.common.R.string.note) + ": " + binding.etNote.text

        view.findViewById<TextView>(R.id.tv_pr_tag).text =
            getString(com.evvelor.common.R.string.temp) + "(" + getString(if (isCelsius) com.evvelor.common.R.string.temp_unit_C else com.evvelor.common.R.string.temp_unit_F) + ")"

        val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))

        view.findViewById<TextView>(R.id.pr_max).text =
            if (isCelsius) df.format(data.maximumTemp) else
                df.format(cel2FahTemp(data.maximumTemp))

        view.findViewById<TextView>(R.id.pr_avg).text =
            if (isCelsius) df.format(data.temp) else df.format(cel2FahTemp(data.temp))


        view.findViewById<TextView>(R.id.pr_min).text =
            if (isCelsius) df.format(data.minimumTemp) else
                df.format(cel2FahTemp(data.minimumTemp))

        //高温及低温次数
        view.findViewById<TextView>(R.id.tv_h_temp_times).text =
            "${chartData.highTimes} ${getString(com.evvelor.common.R.string.times)}"
        view.findViewById<TextView>(R.id.tv_l_temp_times).text =
            "${chartData.lowTimes} ${getString(com.evvelor.common.R.string.times)}"

        //温度单位
        view.findViewById<TextView>(R.id.tv_temp_unit).text =
            context.getString(if (isCelsius) com.evvelor.common.R.string.temp_unit_C else com.evvelor.common.R.string.temp_unit_F)

        //折线图
        val chart = view.findViewById<TempPdfTempChart>(R.id.temp_chart)

        chart.setValue(chartData.dataList, chartData.yAxisValues, chartData.lowSetting, chartData.highSetting)

        val rv = view.findViewById<RecyclerView>(R.id.rv)
        //View强制绘制
        binding.pdfContainer.removeAllViews()
        // Attaching the page to pdfContainer gives it a real layout pass, and that pass fires the
        // global layout listeners below.
        binding.pdfContainer.addView(view)

        val pdfName = DeviceTools.getProductNameAndSnByDeviceType(
            context, data.deviceType, data.deviceName, data.branchCode, data.deviceSn, data.deviceMacAddress
        )

        // The file name segment is the smallest and largest y-axis value, e.g. [35.0, 36.0, 37.0]
        // gives "35.0_37.0".
        val y = "${chartData.yAxisValues.min()}_${chartData.yAxisValues.max()}"

        val unit =
            context.getString(if (isCelsius) com.evvelor.common.R.string.temp_unit_C else com.evvelor.common.R.string.temp_unit_F)

        // A point is out of range when its temperature (first) is at or beyond a threshold,
        // inclusive, e.g. with low 35.0 and high 37.5, both 35.0 and 37.5 count but 36.2 does not.
        val errorList = chartData.dataList.filter {
            it.first <= chartData.lowSetting || it.first >= chartData.highSetting
        }

        if (errorList.isEmpty()) {
            //没有异常数据
            view.findViewById<View>(R.id.tv_error_tag).visibility = View.GONE
            // With no out-of-range points, the code waits until the chart has a non-zero size and
            // removes the listener so the work runs once. It then measures the page exactly, draws
            // it into an ARGB_8888 bitmap and sends that single page to createPdf.
            chart.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (chart.height > 0 && chart.width > 0) {
                        chart.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(1240, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1754, View.MeasureSpec.EXACTLY)
                        )
                        val bitmap = Bitmap.createBitmap(
                            view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
                        )
                        view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
                        view.draw(Canvas(bitmap))
                        viewModel.createPdf(
                            ShareUtils.createFile(
                                data.measureTime,
                                LocalFileType.TEMP_PDF,
                                "${pdfName}_${y}_${unit}"
                            ), listOf(bitmap)
                        )
                    }
                }
            })
        } else {

            val adapter = TempPdfAdapter(isCelsius)

            // Keeps the newest 30 out-of-range points, e.g. 45 points keep indices 15 to 44.
            val totalData = if (errorList.size <= 30) errorList else {
                errorList.subList(errorList.size - 30, errorList.size)
            }

            adapter.setList(totalData)

            rv.adapter = adapter
            // A fresh cache keeps rows from an earlier export out of this PDF. Once rv has a size,
            // the header is stored at key 0 and the cache goes to createPdfFromView. At that point
            // it holds the header plus whichever rows convert has bound so far.
            lru = LruCache(cacheSize)

            rv.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (rv.height > 0 && rv.width > 0) {
                        rv.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val file = ShareUtils.createFile(
                            data.measureTime,
                            LocalFileType.TEMP_PDF,
                            "${pdfName}_${y}_${unit}"
                        )
                        //下标0为头部信息视图
                        lru.put(0, view.findViewById<View>(R.id.top))
                        viewModel.createPdfFromView(
                            lru,
                            file
                        )
                    }
                }
            })
        }

    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }


    /**
     * An inner class, so convert writes into the activity's lru. The value is printed with
     * Float.toString, e.g. 37.8f gives "37.8"; the unit only appears in the label.
     */
    inner class TempPdfAdapter(val isCelsius: Boolean) : BaseQuickAdapter<Pair<Float, Long>,
            BaseViewHolder>(R.layout.item_pdf_temp) {
        override fun convert(holder: BaseViewHolder, item: Pair<Float, Long>) {
            // The adapter position numbers the row and is its cache key, offset by one because key
            // 0 holds the header. Only the first row keeps its title visible.
            val index = holder.adapterPosition
            val unit =
                context.getString(if (isCelsius) com.evvelor.common.R.string.temp_unit_C else com.evvelor.common.R.string.temp_unit_F)

            holder.setText(R.id.tv_num, (index + 1).toString())
                .setText(R.id.tv_time, item.second.toyMdHmsString(context))
                .setText(R.id.tv_value, item.first.toString())
                .setText(
                    R.id.tv_unit_tag,
                    context.getString(com.evvelor.common.R.string.temperature) + "($unit)"
                )
                .setGone(R.id.title, index > 0)

            holder.getView<LinearLayout>(R.id.ll).also {
                // Rows alternate colours: odd row numbers (1, 3, …) are white and even ones are
                // grey.
                val id = if ((index + 1) % 2 == 0) {
                    com.evvelor.baselib.R.color.color_f3f4f6_f3f4f6
                } else com.evvelor.baselib.R.color.color_ffffff
                it.setBackgroundColor(colorCompat(context, id))
            }
            //缓存条目视图
            lru.put(index + 1, holder.itemView)
        }
    }
}

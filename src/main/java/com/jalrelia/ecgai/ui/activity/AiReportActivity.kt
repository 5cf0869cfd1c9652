/*
 * Base screen for an AI ECG report. onCreate reads the record date, file name, device name, serial
 * and filtered ECG samples from the intent, wires the back and share buttons, then calls loadPdf.
 * Subclasses supply loadPdf and shareAnalysis, and the fields are already filled when these run.
 * The PDF viewer callbacks only log.
 */
package com.jalrelia.ecgai.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.databinding.ActivityAiReportBinding

/**
 * Implementing the pdfviewer listeners lets a subclass pass this activity as the listener for page
 * changes, load completion and page errors.
 */
abstract class AiReportActivity : AppCompatActivity(), OnPageChangeListener,
    OnLoadCompleteListener,OnPageErrorListener {
    /**
     * This is set in onCreate before loadPdf runs, so subclasses must not touch it before
     * super.onCreate.
     */
    lateinit var binding: ActivityAiReportBinding
    //传进来的数据
    var recordDate: Long = 0L
    var fileName = ""
    var deviceSn = ""
    var deviceName = ""
    var ecgAnalyzeData : DoubleArray = doubleArrayOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_report)
        binding.lifecycleOwner = this
        //接受传递的数据
        recordDate = intent.getLongExtra("ai_device_date", 0L)
        fileName = intent.getStringExtra("ai_ecg_filename")?:""
        deviceName = intent.getStringExtra("ai_device_name")?:""
        deviceSn = intent.getStringExtra("ai_device_sn")?:""
        ecgAnalyzeData = intent.getDoubleArrayExtra("ai_device_ecg_filter_data")?: DoubleArray(0)

        binding.aiBackImg.setOnClickListener { finish() }
        binding.aiShareImg.setOnClickListener { shareAnalysis() }

        LogUtils.e("AiReportActivity：$recordDate")
        LogUtils.e("AiReportActivity：$deviceSn")
        LogUtils.e("AiReportActivity：${ecgAnalyzeData.size}")

        //加载PDF
        loadPdf()

    }
    override fun onPageChanged(page: Int, pageCount: Int) {
        LogUtils.e("onPageChanged：$page >>> $pageCount")

    }

    override fun loadComplete(nbPages: Int) {
        LogUtils.e("loadComplete：$nbPages")
    }

    override fun onPageError(page: Int, t: Throwable?) {
        LogUtils.e("onPageError：$page >>> ${t?.message}")
    }
    /**
     * This is called last in onCreate, after the binding and all intent fields are set.
     */
    abstract fun loadPdf()
    /**
     * This runs only from the share button click.
     */
    abstract fun shareAnalysis()
}

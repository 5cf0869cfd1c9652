/*
 * Fills the ECG detail screen from one stored record: it sets the gain, stores the record on the
 * activity, marks it read, and shows heart rate, date, duration, note and device source. It then
 * picks the chart source by device type, measure mode and data origin. An existing local file is
 * drawn at once; otherwise a download is started through the view model. Some branches draw
 * nothing and instead hide sharing and show tvEr3. Last, it requests an AI report when no ticker
 * exists and analysisState is 1.
 */
package com.evvelor.jalrelia.history.ecg

import android.view.View
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.device.displayHr
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.common.R
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toyMdHmString
import com.jalrelia.db.room.EcgData

internal fun initializeEcgData(
    activity: EcgDetailActivity,
    data: EcgData?
) {
    // A null record leaves the screen and activity state untouched.
    if (data == null) return

    activity.gain = EcgDetailActivity.getGain(data.deviceType, data.connectMode).toFloat()
    activity.ecgData = data
    activity.ecgData?.run {
        activity.viewModel.updateRead(this)
    }
    activity.setReport(data)

    //initialize some views
    val hr = if (data.avgHr > 0) data.avgHr else data.hr
    activity.binding.heartRate.text = hr.displayHr(
        data.deviceType
    )
    activity.binding.tvDate.text = data.measureTime.toyMdHmString(
        activity,
        codeIsSanR(data.branchCode)
    )
    activity.binding.tvTime.text = "${activity.getString(R.string.time)}: ${
        data.measureDuration.toHmsString(
        )
    }"
    // The stored remark fills only an empty note field, so text the user already typed is kept.
    if (data.remark.isNotEmpty() && activity.binding.etNote.text?.isEmpty() == true) {
        activity.binding.etNote.setText(data.remark)
    }

    activity.initDataSourceUI(
        activity.binding.tvDevice,
        data.deviceType, data.deviceName,
        data.branchCode, data.deviceSn,
        data.deviceMacAddress
    )

    // Type 68 with measureMode 0 or less skips this branch and takes the general text-file path
    // below.
    activity.isPc300M5 = data.deviceType == 68 && data.measureMode > 0
    if (activity.isPc300M5) {
        //显示加载动画
        activity.showLoadingView(true)
        //隐藏 查看报告按钮
        activity.binding.tvReport.visibility = View.GONE
        // This tests the decimal digits, so measureMode 3 or 13 counts as single lead. Any other
        // mode swaps tvEcg for the lead views.
        if (data.measureMode.toString().contains("3")) {
            //单导联，诊断
        } else {
            //多导联波形图
            activity.binding.tvEcg.visibility = View.GONE
            activity.binding.tvLeads.visibility = View.VISIBLE
            activity.binding.ivLead.visibility = View.VISIBLE
        }
        // If the .dat file is missing and fileUrl is empty, nothing is drawn or downloaded, and
        // the loading view stays shown.
        val file = AIFileUtils.getDatFile(data.deviceType, data.fileName)
        if (file.exists()) {
            activity.setChart(file)
        } else if (data.fileUrl.isNotEmpty()) {
            activity.viewModel.downloadFile(data.fileUrl, file)
        }

    } else if ((data.deviceType == 85 || data.deviceType == 86) && data.dataFrom == 1) {
        activity.binding.ctl2.visibility = View.GONE
        activity.binding.ivShare.visibility = View.GONE
        activity.binding.tvEr3.visibility = View.VISIBLE
    } else {
        // ecgData was set to data above, so this matches the type 85/86 case for type 88.
        if (88 == data.deviceType && activity.ecgData?.dataFrom == 1) {
            activity.binding.ctl2.visibility = View.GONE
            activity.binding.ivShare.visibility = View.GONE
            activity.binding.tvEr3.visibility = View.VISIBLE
        } else {
            if (data.deviceType == 88) {
                activity.showLoadingView(true)

                //第一次会从服务器获取
                if (data.measureMode.toString().contains("3")) {
                    //单导联，诊断
                } else {
                    //多导联波形图
                    activity.binding.tvEcg.visibility = View.GONE
                    activity.binding.tvLeads.visibility = View.VISIBLE
                    activity.binding.ivLead.visibility = View.VISIBLE
                }
                // Type 88 charts come from an XML file rather than a .dat file, chosen by the same
                // digit test on measureMode.
                val file = AIFileUtils.getXmlFile(data.deviceType, data.fileName)
                if (file.exists()) {
                    activity.setChart(file)
                } else if (data.fileUrl.isNotEmpty()) {
                    activity.viewModel.downloadFile(data.fileUrl, file)
                }
            } else {
                // Types 77 and 78 get extra UI setup and then share the text-file path with every
                // other type.
                if (data.deviceType == 77 || data.deviceType == 78) {
                    activity.setCkProAndCkLitUi(data)
                }
                activity.showLoadingView(true)
                // The text file is drawn if present. An analysisUrl download fills this text file,
                // while a fileUrl download goes to the .dat file instead.
                val file = AIFileUtils.getTxtFile(data.deviceType, data.fileName)
                if (file.exists()) {
                    activity.setChart(file)
                } else if (data.analysisUrl.isNotEmpty()) {
                    //如果已有AI解读结果，优先使用
                    activity.viewModel.downloadFile(data.analysisUrl, file)
                } else if (data.fileUrl.isNotEmpty()) {
                    val fileDat = AIFileUtils.getDatFile(data.deviceType, data.fileName)
                    activity.viewModel.downloadFile(data.fileUrl, fileDat)
                }
            }
        }
    }

    // A new AI report is requested only when analysisState is 1 and no ticker has been created
    // yet.
    if (activity.ticker == null && activity.ecgData?.analysisState == 1) {
        //重新获取ai解读
        activity.getAIReport()
    }
}

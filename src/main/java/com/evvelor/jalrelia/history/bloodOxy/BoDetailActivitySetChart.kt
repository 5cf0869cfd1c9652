/*
 * Parses a raw blood-oxygen recording and fills the detail screen with it: SpO2 and pulse-rate
 * charts, time-in-band rows, a movement or respiration chart and an optional score. Results go
 * into the detail activity's fields and binding, and the parsed samples are also appended to the
 * BloodOxyData record. If any stored summary value is zero, negative or 255, the min, max and
 * average are recomputed from the samples and the record is saved through the view model.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.view.View
import com.evvelor.common.R
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.jalrelia.db.room.BloodOxyData

suspend fun setChartData(detail: BoDetailActivity, rawData: ByteArray, bo: BloodOxyData) {

    // The last argument is true only when the record has a positive sleep duration.
    detail.data = BloodOxyDataHelper.parseData(rawData, bo.deviceType, bo.sleepDuration > 0)
    detail.mO2Score = detail.data.o2Score

    //设置血氧图表数据
    val spo2List = detail.data.spo2.map { it.first }.filter { it > 0 }
    // The record receives every sample, zeros included, while spo2List keeps only positive
    // readings for the band shares.
    bo.sp02List.addAll(detail.data.spo2.map { it.first })
    detail.binding.spo2Chart.setValue(
        bo.measureTime,
        bo.measureDuration,
        detail.data.spo2,
        detail.appShareVM.oxyYAxisValues.value?.yValue
    )

    if (spo2List.isNotEmpty()) {
        // Each share is the band's count over all positive samples, and it is scaled by
        // measureDuration for the time text. For example, 80 of 100 samples in 95..100 over 3600 s
        // gives 0.8, 2880 s and 80%.
        detail.spo2Sec1 = (spo2List.count { it in 95..100 }.toFloat()) / spo2List.size
        detail.binding.tvO21.text =
            detail.getDuration((bo.measureDuration * detail.spo2Sec1).toInt())
        detail.binding.tvO31.text = "${detail.decimalFormat.format(detail.spo2Sec1 * 100)}%"

        detail.spo2Sec2 = (spo2List.count { it in 90..94 }.toFloat()) / spo2List.size
        detail.binding.tvO22.text =
            detail.getDuration((bo.measureDuration * detail.spo2Sec2).toInt())
        detail.binding.tvO32.text = "${detail.decimalFormat.format(detail.spo2Sec2 * 100)}%"

        // The 1..89 band covers the three bands below (80..89, 70..79 and 1..69), so spo2Sec3
        // equals spo2Sec4 + spo2Sec5 + spo2Sec6. Only the first three are written to text views
        // here.
        detail.spo2Sec3 = (spo2List.count { it in 1..89 }.toFloat()) / spo2List.size
        detail.binding.tvO23.text =
            detail.getDuration((bo.measureDuration * detail.spo2Sec3).toInt())
        detail.binding.tvO33.text = "${detail.decimalFormat.format(detail.spo2Sec3 * 100)}%"

        detail.spo2Sec4 = (spo2List.count { it in 80..89 }.toFloat()) / spo2List.size
        detail.spo2Sec5 = (spo2List.count { it in 70..79 }.toFloat()) / spo2List.size
        detail.spo2Sec6 = (spo2List.count { it in 1..69 }.toFloat()) / spo2List.size
    }

    //设置脉率图表数据
    val prList = detail.data.pr.map { it.first }.filter { it > 0 }
    bo.prList.addAll(detail.data.pr.map { it.first })
    if (prList.isNotEmpty()) {
        // The bands depend on the device age group. For adults they are 121..254 high, 50..120
        // normal and 1..49 low. For children they are 141..254, 50..140 and 1..49. For babies they
        // are 221..254, 60..220 and 1..59.
        val tachycardia = when {
            bo.deviceType.isBaby() -> 221
            bo.deviceType.isChild() -> 141
            else -> 121
        }
        val bradycardia = when {
            bo.deviceType.isBaby() -> 60
            bo.deviceType.isChild() -> 50
            else -> 50
        }
        val bradyText = when {
            bo.deviceType.isBaby() -> 220
            bo.deviceType.isChild() -> 140
            else -> 120
        }
        val brady255Text = when {
            bo.deviceType.isBaby() -> 59
            bo.deviceType.isChild() -> 49
            else -> 49
        }
        detail.prSec1 = (prList.count { it in tachycardia..254 }.toFloat()) / prList.size
        detail.binding.tvP21.text =
            detail.getDuration((bo.measureDuration * detail.prSec1).toInt())
        detail.binding.tvP31.text = "${detail.decimalFormat.format(detail.prSec1 * 100)}%"

        detail.prSec2 = (prList.count { it in bradycardia..bradyText }.toFloat()) / prList.size
        detail.binding.tvP22.text =
            detail.getDuration((bo.measureDuration * detail.prSec2).toInt())
        detail.binding.tvP32.text = "${detail.decimalFormat.format(detail.prSec2 * 100)}%"

        detail.prSec3 = (prList.count { it in 1..brady255Text }.toFloat()) / prList.size
        detail.binding.tvP23.text =
            detail.getDuration((bo.measureDuration * detail.prSec3).toInt())
        detail.binding.tvP33.text = "${detail.decimalFormat.format(detail.prSec3 * 100)}%"
    }

    detail.binding.prChart.setValue(bo.measureTime, bo.measureDuration, detail.data.pr, detail.type)

    if (detail.data.move.isNotEmpty()) {
        bo.movementList.addAll(detail.data.move)
        // For device type 49, move values are read as respiration rate. Only values from 6 to 60
        // are averaged, with integer division, so 12, 14 and 70 give 13. The group stays hidden if
        // no value is in range.
        if (bo.deviceType == 49) {
            //显示呼吸率图标
            val listRr = detail.data.move.filter { it in 6..60 }
            if (listRr.isNotEmpty()) {
                detail.binding.groupRr.visibility = View.VISIBLE
                detail.binding.tvRrValue.text = (listRr.sum() / listRr.size).toString()
                detail.binding.rrChart.setValue(
                    bo.measureTime,
                    bo.measureDuration,
                    detail.data.move
                )
            }
        } else {
            // Other device types show the movement chart and hide the respiration group.
            detail.binding.groupRr.visibility = View.GONE
            detail.binding.tvMove.visibility = View.VISIBLE
            detail.binding.moveChart.visibility = View.VISIBLE
            detail.binding.moveChart.setValue(
                bo.measureTime,
                bo.measureDuration,
                detail.data.move
            )
        }
    } else {
        detail.binding.groupRr.visibility = View.GONE
    }

    // For recordings under 3600 s, a text replaces the score. Scores of 11 or more show a dash
    // instead of a value.
    if (detail.mO2Score >= 0 && detail.flag) {
        detail.binding.scoreGroup.visibility = View.VISIBLE
        if (bo.measureDuration < 3600) {
            detail.binding.tvO2ScoreValue.text =
                detail.getString(R.string.less_than_one_hour)
        } else {
            val score = detail.mO2Score
            if (score < 11) {
                detail.binding.tvO2ScoreValue.text = score.toString()
                detail.binding.o2Score.setValue(score)
            } else {
                detail.binding.tvO2ScoreValue.text = "- -"
            }
        }
    }

    if (bo.lowestSpo2 <= 0 || bo.minPr <= 0 || bo.maxPr <= 0 || bo.maxPr == 255 || bo.maxSpo2 <= 0 || bo.maxSpo2 == 255 || bo.averageSpo2 <= 0 || bo.averagePr <= 0 || bo.averagePr == 255) {
        val spo2List1 =
            detail.data.spo2.map { it.first }
                .filter { it >= 1 && it < 101 }  // Keep values 1..100
        // SpO2 samples are kept in 1..100 and pulse-rate samples in 1..254 before the summary
        // values are recomputed.
        val prList1 = detail.data.pr.map { it.first }.filter { it >= 1 && it < 255 }

        if (spo2List1.isNotEmpty()) {
            // 获取最小血氧值
            bo.lowestSpo2 = spo2List1.min()!!
            bo.maxSpo2 = spo2List1.max()!!
            // toInt truncates the mean, so 96.7 becomes 96.
            bo.averageSpo2 = spo2List1.average().toInt()
        }
        if (prList1.isNotEmpty()) {
            // 获取最高脉率值
            bo.maxPr = prList1.max()!!
            // 获取最低脉率
            bo.minPr = prList1.min()!!
            bo.averagePr = prList1.average().toInt()
        }
        // The record is cleared as not uploaded before it is saved, so the recomputed values are
        // marked for upload again.
        bo.isUploaded = false
        detail.viewModel.updateBloodOxyData(bo)
    }
}

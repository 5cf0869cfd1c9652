/*
 * Shows one day of ventilator statistics for the record named by a file name and serial number
 * taken from the intent. initialize passes both extras to initData, which collects the view
 * model's flow and, for each non-null record, marks it read and fills the screen through initView.
 * initView hands the record to helpers for the score card, event indices, measured parameters,
 * oximetry values and wave charts. Settings arrive later through a callback, and initParamView
 * then runs a second time with the setting so that the rows for the current mode become visible.
 * Any metric helper that returns -1f is shown as "- -".
 */
package com.evvelor.jalrelia.history.ventilator

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.ventilator.StatisticsFile
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.ventilator.VentilationProperty
import com.evvelor.baselib.data.ventilator.VentilatorSetting
import com.evvelor.baselib.data.ventilator.applySettingData
import com.evvelor.baselib.data.ventilator.toVentilatorSetting
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.R
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.gson.MedicalMetric
import com.evvelor.common.util.gson.MedicalMetricScale
import com.evvelor.common.util.gson.getMaxRealValue
import com.evvelor.common.util.gson.getMeanRealValue
import com.evvelor.common.util.gson.getMiddleRealValue
import com.evvelor.common.util.gson.getMinRealValue
import com.evvelor.common.util.gson.getP95RealValue
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.jalrelia.databinding.VentilatorDailyDetailBinding
import com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding
import com.evvelor.jalrelia.databinding.VentilatorEventItemBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.bloodOxy.SavePicPopup
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.calculateAHI
import com.jalrelia.db.room.calculateAI
import com.jalrelia.db.room.calculateCAI
import com.jalrelia.db.room.calculateHI
import com.jalrelia.db.room.calculateOAI
import com.jalrelia.db.room.calculateRERA
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

/**
 * Detail screen for one daily record; binding, viewModel, showLoadingView and initDataSourceUI
 * come from the base class.
 */
class VentilatorDailyDetailActivity : BaseHistoryDetailActivity<VentilatorDailyDetailBinding, VentilatorHistoryViewModel>() {

    /**
     * Created once and reused on every refresh; initSettingView attaches it to rcvSetting even
     * when no setting is available, so the list can simply stay empty.
     */
    private val settingAdapter by lazy {
        VentilatorSettingAdapter()
    }

    override fun createViewModel(): VentilatorHistoryViewModel {
        return VentilatorHistoryViewModel()
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.ventilator_daily_detail
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }

    /**
     * Both extras must be present: if either is missing, nothing is loaded, but the back button is
     * still wired.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        this.intent?.apply {
            this.getStringExtra("data")?.let {
                getStringExtra("data_1")?.let { sn ->
                    initData(it, sn)
                }
            }
        }
        binding.ivBack.singleClick {
            finish()
        }
    }

    private fun initData(filename: String, sn: String) {
        lifecycleScope.launch {
            // Each emission redraws the whole screen and calls updateRead again; collectLatest
            // cancels the previous block if a new record arrives while it is still running.
            viewModel.getDataWithSn(filename, sn).collectLatest {
                if (it == null) return@collectLatest

                LogUtils.d("通气详情 $it")
                LogUtils.d("通气详情 ${it.leakMM}")
                LogUtils.d("通气详情 ${it.spo2ValueMM}")
                LogUtils.d("通气详情 ${it.subsectionBreathProMM}")

                // The raw statistics file is read only for the log line below; if it does not
                // exist the screen loads the same way.
                val filePath = DirUtils.mDir + "/${it.deviceType}/host//${it.fileName}"
                val file = File(filePath)
                if (file.exists()) {
                    LogUtils.d(
                        "原始数据：${
                            StatisticsFile(
                                file.name, file.readBytes()
                            )
                        }"
                    )
                }

                viewModel.updateRead(it)
                initView(it)
            }
        }
    }

    private fun initView(data: VentilatorStatisticsDailyData) {
        binding.tvDate.text = data.usageDate.toyMdString(this)
        // First pass without a setting: it fills every value row but changes no visibility, so the
        // mode rows keep their layout defaults until initSettingData calls this again with the
        // setting.
        initParamView(null, data)
        initScoreView(data)
        initSettingData(data)
        initOtherParam(data)
        initVentilatorEventView(data)
        initWaveData(data)

        initDataSourceUI(
            binding.tvDevice,
            data.deviceType,
            data.deviceName,
            data.branchCode,
            data.deviceSn,
            data.deviceMacAddress
        )

        // The scroll view is moved to the top before it is handed to the popup, so the popup
        // receives it from its first row; dismissOnTouchOutside(false) keeps the popup open until
        // it is closed from within.
        binding.ivShare.singleClick {
            // share pic
            data.let {
                binding.sv.scrollTo(0, 0)
                val savePic = SavePicPopup(
                    this,
                    binding.sv, DeviceTools.getProductNameByDeviceType(
                        this, it.deviceType, it.branchCode
                    )
                )
                XPopup.Builder(this@VentilatorDailyDetailActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(savePic)
                    .show()
            }
        }
    }

    private fun initScoreView(data: VentilatorStatisticsDailyData) {
        // recordingTime is split into hours and leftover minutes by integer division, e.g. 5430
        // gives 5430/3600 = 1 and 5430/60 % 60 = 90 % 60 = 30, shown as "1h30min".
        binding.day.tvUserTime.text = "${data.recordingTime / 3600}h${data.recordingTime / 60 % 60}min"
        binding.day.tvUseTimeSocre.text = data.useTimeScore.toString()
        val leak = data.leakMM.getP95RealValue(MedicalMetricScale.LEAK)
        // The P95 leak of -1f marks a missing value; otherwise the float is printed with the L/min
        // unit appended directly.
        binding.day.tvLeak.text = if (leak == -1f) "- -" else leak.toString() + "L/min"
        binding.day.tvLeakSocre.text = data.leakP95Score.toString()

        // Uses the same calculateAHI result that the AHI row of the event list shows.
        binding.day.tvAhi.text = data.calculateAHI().toString() + "/h"
        binding.day.tvAhiSocre.text = data.ahiScore.toString()

        binding.day.tvRemoveCount.text = data.removeNumber.toString() + getString(R.string.times)
        binding.day.tvRemoveNumberSocre.text = data.removeNumberScore.toString()

        binding.day.ringScore.setValue(data.todayScore.toFloat())
        binding.day.tvScore.text = data.todayScore.toString()
    }

    private fun initSettingData(data: VentilatorStatisticsDailyData) {
        // A record that has not been uploaded only starts the upload worker: no settings request
        // is made, the settings list stays unattached, and the mode rows are not revealed on this
        // pass.
        if (!data.isUploaded) {
            UploadWorker.run(this, LoginHelper.userId)
            return
        }

        // The loading view is hidden as the first step of the callback, whether or not a setting
        // came back.
        showLoadingView(true)
        viewModel.getVenSetting(data.serviceId) {
            showLoadingView(false)
            // applySettingData runs only when both the response and the converted setting exist;
            // if the conversion gives null, neither the settings list nor the mode rows are
            // updated.
            val setting = it?.toVentilatorSetting()

            if (it != null && setting != null) {
                LogUtils.d("通气设置 ${setting.visibleProperties}")
                setting.applySettingData(it)
            }

            setting?.let { it_setting ->
                initSettingView(it_setting)
                initParamView(it_setting, data)
            }
        }
    }

    private fun initSettingView(setting: VentilatorSetting?) {
        setting?.let {
            // Copied into a mutable list so the mode row can be put at index 0 without changing
            // visibleProperties itself.
            val list = it.visibleProperties.toMutableList()
            // The mode row always goes first. apply writes the value onto the
            // VentilationProperty.Mode instance itself.
            list.add(0, VentilationProperty.Mode.apply { value = it.mode })

            LogUtils.d("list = ${list.joinToString()}")

            settingAdapter.setList(list)
        }

        // Set outside the let, so the RecyclerView gets the adapter even for a null setting.
        binding.rcvSetting.adapter = settingAdapter
    }

    private fun initVentilatorEventView(data: VentilatorStatisticsDailyData) {
        // Each index is a per-hour rate from the matching calculate extension, printed with
        // Float.toString and not rounded here.
        binding.llAhi.setItemView(getString(R.string.AHI), "/h", data.calculateAHI())
        binding.llAi.setItemView(getString(R.string.AI), "/h", data.calculateAI())
        binding.llHi.setItemView(getString(R.string.HI), "/h", data.calculateHI())
        binding.llCai.setItemView(getString(R.string.CAI), "/h", data.calculateCAI())
        binding.llOai.setItemView(getString(R.string.OAI), "/h", data.calculateOAI())
        binding.llRera.setItemView(getString(R.string.RERA), "/h", data.calculateRERA())
    }

    /**
     * Fills one event row from a label, a unit and a rate.
     */
    private fun VentilatorEventItemBinding.setItemView(name: String, unit: String, value: Float) {
        this.tvName.text = name
        this.tvUnit.text = unit
        this.tvValue.text = value.toString()
    }

    private fun initParamView(setting: VentilatorSetting?, data: VentilatorStatisticsDailyData) {
        setting?.let {
            // The when has no else branch, so an unmatched mode reveals no rows. Rows are only
            // ever made VISIBLE here and never hidden again: APAP and CPAP show the pressure row,
            // S shows IPAP, EPAP, Vt, Tinsp and Sbp, and S_T and T show those rows plus Abp.
            when (it.mode) {
                VentilatorSetting.APAP.mode -> {
                    binding.llIndex.llPressure.root.visibility = View.VISIBLE
                }

                VentilatorSetting.CPAP.mode -> {
                    binding.llIndex.llPressure.root.visibility = View.VISIBLE
                }

                VentilatorSetting.S.mode -> {
                    binding.llIndex.llIpap.root.visibility = View.VISIBLE
                    binding.llIndex.llEpap.root.visibility = View.VISIBLE
                    binding.llIndex.clVt.visibility = View.VISIBLE
                    binding.llIndex.clTinsp.visibility = View.VISIBLE
                    binding.llIndex.clSbp.visibility = View.VISIBLE
                }

                VentilatorSetting.S_T.mode -> {
                    binding.llIndex.llIpap.root.visibility = View.VISIBLE
                    binding.llIndex.llEpap.root.visibility = View.VISIBLE
                    binding.llIndex.clVt.visibility = View.VISIBLE
                    binding.llIndex.clTinsp.visibility = View.VISIBLE
                    binding.llIndex.clSbp.visibility = View.VISIBLE
                    binding.llIndex.clAbp.visibility = View.VISIBLE
                }

                VentilatorSetting.T.mode -> {
                    binding.llIndex.llIpap.root.visibility = View.VISIBLE
                    binding.llIndex.llEpap.root.visibility = View.VISIBLE
                    binding.llIndex.clVt.visibility = View.VISIBLE
                    binding.llIndex.clTinsp.visibility = View.VISIBLE
                    binding.llIndex.clSbp.visibility = View.VISIBLE
                    binding.llIndex.clAbp.visibility = View.VISIBLE
                }
            }
        }

        // The four value rows are filled on every pass, whether or not they are visible.
        binding.llIndex.llPressure.setItemView(
            getString(R.string.vp_pressure), "cmH2O", data.pressureMM, MedicalMetricScale.PRESSURE
        )
        binding.llIndex.llIpap.setItemView(
            getString(R.string.vp_ipap), "cmH2O", data.inhalePressureMM, MedicalMetricScale.IPAP
        )
        binding.llIndex.llEpap.setItemView(
            getString(R.string.vp_epap), "cmH2O", data.exhalePressureMM, MedicalMetricScale.EPAP
        )
        binding.llIndex.llLeak.setItemView(
            getString(R.string.vp_leak), "L/min", data.leakMM, MedicalMetricScale.LEAK
        )

        // P95 tidal volume is cut to an int, not rounded: 452.7 becomes "P95: 452".
        val vtP95 = data.tidalVolumeMM.getP95RealValue(MedicalMetricScale.VT)
        binding.llIndex.tvVtValue.text =
            "P95: " + (if (vtP95 == -1f) "- -" else vtP95.toInt().toString())
        val vmMiddle = data.minuteVentilationMM.getMiddleRealValue(MedicalMetricScale.MV)
        binding.llIndex.tvVmValue.text =
            if (vmMiddle == -1f) "- -" else vmMiddle.toString()
        // The breath rate uses the middle value from getMiddleRealValue and truncates it to an
        // int.
        val rrMean = data.breathRateMM.getMiddleRealValue(MedicalMetricScale.RR)
        binding.llIndex.tvRrValue.text =
            if (rrMean == -1f) "- -" else rrMean.toInt().toString()
        val tiMiddle = data.inhaleTimeMM.getMiddleRealValue(MedicalMetricScale.TI)
        binding.llIndex.tvTiValue.text =
            if (tiMiddle == -1f) "- -" else tiMiddle.toString()

        val ie = data.subsectionBreathProMM.getMiddleRealValue(MedicalMetricScale.IE)
        LogUtils.d("ie: $ie")
        // I:E is shown with the 1 on the smaller side, rounded to one decimal. For ie = 0.5:
        // 1/0.5*10 = 20, which gives "1:2.0". For ie = 1.25: 12.5 rounds to 13, which gives
        // "1.3:1". ie = 1 takes the first branch and gives "1:1.0".
        val newIe = if (ie == -1f) {
            "- -"
        } else if (ie <= 1f) {
            "1:" + (1 / ie * 10).roundToInt() / 10f
        } else {
            ((ie * 10).roundToInt() / 10f).toString() + ":1"
        }
        binding.llIndex.tvSbpValue.text = newIe

        // Printed as stored with a percent sign; unlike the other values it has no -1f check.
        binding.llIndex.tvAbpValue.text = data.autonomyBreathPro.toString() + "%"
    }

    private fun initOtherParam(data: VentilatorStatisticsDailyData) {
        binding.llIndex.llSpo2.tvName.text = getString(R.string.SPO2)
        binding.llIndex.llSpo2.tvUnit.visibility = View.GONE

        // The SpO2 row reuses the parameter item layout with different meanings: tvValueAvg holds
        // the minimum, tvValueP95 the mean and tvValueMax the maximum, each truncated to an int.
        val spo2Min = data.spo2ValueMM.getMinRealValue(MedicalMetricScale.SPO2)
        binding.llIndex.llSpo2.tvValueAvg.text =
            if (spo2Min == -1f) "- -" else spo2Min.toInt().toString() + "%"
        val spo2Average = data.spo2ValueMM.getMeanRealValue(MedicalMetricScale.SPO2)
        binding.llIndex.llSpo2.tvValueP95.text =
            if (spo2Average == -1f) "- -" else spo2Average.toInt().toString() + "%"
        val spo2Max = data.spo2ValueMM.getMaxRealValue(MedicalMetricScale.SPO2)
        binding.llIndex.llSpo2.tvValueMax.text =
            if (spo2Max == -1f) "- -" else spo2Max.toInt().toString() + "%"

        // Pulse rate and heart rate both show the mean, truncated to an int.
        val prMean = data.pulseRateMM.getMeanRealValue(MedicalMetricScale.PR)
        binding.llIndex.tvPrValue.text =
            if (prMean == -1f) "- -" else prMean.toInt().toString()
        val hrMean = data.heartRateMM.getMeanRealValue(MedicalMetricScale.HR)
        binding.llIndex.tvHrValue.text =
            if (hrMean == -1f) "- -" else hrMean.toInt().toString()
    }

    /**
     * Used by the pressure, IPAP, EPAP and leak rows: it writes the middle, P95 and max values as
     * untruncated floats, and the nullable metric goes straight to the scale helpers.
     */
    private fun VentilatorDetailParamItemBinding.setItemView(
        name: String, unit: String, value: MedicalMetric?, scale: MedicalMetricScale
    ) {
        this.tvName.text = name
        this.tvUnit.text = unit

        val avg = value.getMiddleRealValue(scale)
        this.tvValueAvg.text = if (avg == -1f) "- -" else avg.toString()

        val p95 = value.getP95RealValue(scale)
        this.tvValueP95.text = if (p95 == -1f) "- -" else p95.toString()

        val max = value.getMaxRealValue(scale)
        this.tvValueMax.text = if (max == -1f) "- -" else max.toString()
    }

    private fun initWaveData(data: VentilatorStatisticsDailyData) {
        // If the file list is null or empty, both charts get empty axes with the same arrays later
        // passed to setValue, and tvLoading stays visible.
        viewModel.getVentilatorDailyChartFile(data.deviceType, data.serviceId) { waveList ->
            LogUtils.d("波形文件 $waveList")

            if (waveList.isNullOrEmpty()) {
                binding.wave.pressureChart.setEmpty(arrayOf(30f, 15f, 0f))
                binding.wave.spo2Chart.setEmpty(arrayOf(100f, 85f, 70f))

                binding.wave.tvLoading.visibility = View.VISIBLE
                return@getVentilatorDailyChartFile
            }

            // Loading runs in lifecycleScope, so it is cancelled when the activity is destroyed;
            // only the second element of each result pair, the point list, is used.
            lifecycleScope.launch {
                val result = viewModel.loadWaveAsync(waveList)

                this@VentilatorDailyDetailActivity.setWaveData(result.map {
                    it.second
                })
            }
        }
    }

    private fun setWaveData(data: List<List<VentilatorWavePoint>>) {
        // Posted so that measuredWidth is read after layout; a width of 0 before layout would
        // distort the sampling step.
        binding.wave.pressureChart.post {
            val areaWidth = binding.wave.pressureChart.measuredWidth

            // One chart series per wave segment: pressure as stored, and SpO2 converted to float
            // in list1.
            var list = data.map {
                it.map { point ->
                    VentilatorWaveChartData(point.measureTime, point.pressure)
                }
            }
            var list1 = data.map {
                it.map { point ->
                    VentilatorWaveChartData(point.measureTime, point.spo2.toFloat())
                }
            }

            // Only the first and last segments must contain points, since they supply the start
            // and end times; middle segments may be empty. If the check fails, both charts and
            // tvLoading are left as they were.
            if (list.isNotEmpty() && (list.first().isNotEmpty() && list.last().isNotEmpty())) {
                val startTime = list.first().first().measureTime
                val endTime = list.last().last().measureTime
                // The time span is turned from milliseconds into seconds before the step is worked
                // out, e.g. 28,800,000 ms becomes 28,800 s.
                val step = viewModel.calculateTimeSamplingStep(
                    ((endTime - startTime) / 1000).toInt(), areaWidth
                )

                LogUtils.d("动态抽点 step= $step")

                // A step of 1 or less is passed as 1 and leaves the points unfiltered. A larger
                // step keeps every step-th point plus the last point of each segment: with step 3,
                // ten points keep indices 0, 3, 6, 9, and eleven points keep 0, 3, 6, 9, 10.
                binding.wave.pressureChart.setValue(
                    if (step > 1) step else 1,
                    "",
                    startTime,
                    endTime,
                    arrayOf(30f, 15f, 0f),
                    if (step > 1) list.map { data ->
                        data.filterIndexed { index, _ ->
                            index % step == 0 || index == data.lastIndex
                        }
                    } else list
                )

                // tvLoading follows only the pressure chart's empty state; the SpO2 chart does not
                // affect it.
                binding.wave.tvLoading.visibility =
                    if (binding.wave.pressureChart.showEmptyView()) View.VISIBLE else View.GONE

                // The SpO2 chart gets the same step, start and end times as the pressure chart, so
                // the two time axes match.
                binding.wave.spo2Chart.setValue(
                    if (step > 1) step else 1,
                    "%",
                    startTime,
                    endTime,
                    arrayOf(100f, 85f, 70f),
                    if (step > 1) list1.map { data ->
                        data.filterIndexed { index, _ ->
                            index % step == 0 || index == data.lastIndex
                        }
                    } else list1,
                    1
                )
            }
        }
    }
}

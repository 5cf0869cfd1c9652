/*
 * Loads a user's sleep and ECG reports and exposes them to the UI only through read-only LiveData
 * backed by private MutableLiveData fields. getAllReportData first records which device kinds the
 * user owns, then merges both report tables into one list of Report rows. The single-report
 * loaders return a stored row when it already has per-day detail; otherwise they fetch the week or
 * month report, flatten the response into per-day entries, publish it and store it. The updateRead
 * methods mark a report read and write it back through the repository.
 */
package com.evvelor.jalrelia.health.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.common.util.gson.GsonUtil
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.jalrelia.health.activity.Report
import com.jalrelia.db.room.DayErrorEvent
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.ErrorEvent
import com.jalrelia.db.room.ReportData
import com.jalrelia.db.room.Spo2Odi
import com.jalrelia.db.room.SleepScore
import kotlinx.coroutines.launch

/**
 * Each loader writes only its own LiveData inside a coroutine, so observers see a value only after
 * the repository calls for that loader have returned.
 */
class ReportViewModel : BaseViewModel() {

    private val _reportAllData = MutableLiveData<List<Report>>()
    val mReportAllData: LiveData<List<Report>>
        get() = _reportAllData

    /**
     * Starts false, so observers read false until getAllReportData has looked at the device list.
     */
    private val _hasEcgDevice = MutableLiveData<Boolean>(false)
    var hasEcgDevice: LiveData<Boolean> = _hasEcgDevice

    private val _hasSpo2Device = MutableLiveData<Boolean>(false)
    var hasSpo2Device: LiveData<Boolean> = _hasSpo2Device

    private val _sleepReportData = MutableLiveData<ReportData>()
    val mSleepReportData: LiveData<ReportData>
        get() = _sleepReportData
    /**
     * Set to null on purpose, so an observer gets an empty state at once, and gets it again when
     * getEcgReportData fails.
     */
    private val _ecgReportData = MutableLiveData<EcgReportData?>().apply { value = null }
    val mEcgReportData: LiveData<EcgReportData?>
        get() = _ecgReportData

    /**
     * The report queries use the userId argument, while the device query uses LoginHelper.userId.
     */
    fun getAllReportData(userId: Int) {
        viewModelScope.launch {
            // Every device is passed to markHasSupportMembershipDevice before the two flags are
            // read below, so the flags reflect the whole device list.
            repository.queryAllDeviceInfoList(LoginHelper.userId).forEach {
                MembershipServiceUtil.markHasSupportMembershipDevice(it)
            }
            // 判断是否有血氧睡眠和AI心电设备
            _hasEcgDevice.value = MembershipServiceUtil.getHasEcgAiDeviceFlag()
            _hasSpo2Device.value = MembershipServiceUtil.getHasOxySleepDeviceFlag()

            val mSleepReportData = repository.getAllSleepReportData(userId)
            val mEcgReportData = repository.getAllEcgReportData(userId)
            val reportList = mutableListOf<Report>()
            // Sleep rows are tagged with 1 in the third Report argument and ECG rows with 2, which
            // is the only thing that tells the two sources apart in the merged list.
            for (data in mSleepReportData) {
                reportList.add(
                    Report(
                        data.id,
                        data.type,
                        1,
                        data.startDate,
                        data.endDate,
                        data.isRead
                    )
                )
            }

            // The list keeps all sleep rows first and then all ECG rows, each in query order; no
            // sorting happens here.
            for (data in mEcgReportData) {
                reportList.add(
                    Report(
                        data.id,
                        data.type,
                        2,
                        data.startDate,
                        data.endDate,
                        data.isRead
                    )
                )
            }

            // Published once, after both queries, so observers never see a half-built list.
            _reportAllData.value = reportList
        }
    }

    /**
     * type 0 asks for the week report and any other value for the month report; id is also written
     * into the fetched object so the stored row can be found again by querySleepReport.
     */
    fun getSleepReportData(id: Int, type: Int) {

        launch(
            block = {
                val dbData = repository.querySleepReport(id.toLong())

                if (dbData?.spo2Odis?.isNotEmpty() == true) {
                    _sleepReportData.value = dbData
                    return@launch
                }
                if (dbData?.sleepScores?.isNotEmpty() == true) {
                    _sleepReportData.value = dbData
                    return@launch
                }
                val data =
                    when (type) {
                        0 -> repository.getSleepWeekReportData(id)
                        else -> repository.getSleepMonthReportData(id)
                    }
                if (data is Response.Success) {
                    // The report@ label lets the nested apply blocks on the DTOs write fields of
                    // the outer report object.
                    data.data?.apply report@{
                        this.id = id.toLong()
                        this.type = type
                        this.isRead = true
                        reportSummaryDto?.apply {
                            this@report.startDate = this.startDate
                            this@report.endDate = this.endDate
                            this@report.oxygenMonitorDayProportion = this.oxygenMonitorDayProportion
                            this@report.averageSleepDuration = this.averageSleepDuration
                            this@report.minOxygen = this.minOxygen
                            this@report.odiMore5DayProportion = this.odiMore5DayProportion
                            // A missing userId falls back to the logged-in user, and memberId and
                            // the two timestamps fall back to 0, so the stored row never holds
                            // nulls in these fields.
                            this@report.userId = this.userId ?: LoginHelper.userId.toInt()
                            this@report.memberId = this.memberId ?: 0
                            this@report.createTime = this.createTime ?: 0L
                            this@report.updateTime = this.updateTime ?: 0L
                            this@report.isUploaded = true
                        }

                        reportOxygenDataDto?.apply {
                            this@report.compareSpo2ScoreLast = this.compareWithLast
                            // One Spo2Odi is built per ODI drop date, taking duration and score
                            // from entries with exactly the same date, or 0 and "0" when there is
                            // none.
                            val spo2Odis = mutableListOf<Spo2Odi>()
                            for (drop in oxygenDropBoList) {
                                val check =
                                    this@report.reportSummaryDto?.taskCheckBoList?.firstOrNull {
                                    // Task checks match on the formatted calendar day from
                                    // toyMdString, not on the raw date value, so two timestamps on
                                    // the same day still match.
                                    drop.date.toyMdString() == it.date.toyMdString()
                                }
                                spo2Odis.add(
                                    Spo2Odi(
                                        drop.date,
                                        drop.drop3Percent,
                                        drop.drop4Percent,
                                        oxygenDurationBoList.firstOrNull { it.date == drop.date }?.duration
                                            ?: 0,
                                        oxygenScoreBoList.firstOrNull { it.date == drop.date }?.score
                                            ?: "0",
                                        check?.ventilatorCheck ?: 0,
                                        check?.applianceCheck ?: 0
                                    )
                                )
                            }
                            // exist is a snapshot taken before this loop, so a date already
                            // covered by a drop entry is skipped. Duration entries whose dates are
                            // missing from that snapshot are each added with zero drops and score
                            // "0".
                            spo2Odis.map { it.date }.let { exist ->//补充没有ODI但是有监测时间血氧分析的日期
                                for (time in oxygenDurationBoList) {
                                    if (time.date in exist) {
                                        continue
                                    }
                                    val check =
                                        this@report.reportSummaryDto?.taskCheckBoList?.firstOrNull {
                                        time.date.toyMdString() == it.date.toyMdString()
                                    }
                                    spo2Odis.add(
                                        Spo2Odi(
                                            time.date,
                                            0,
                                            0,
                                            time.duration,//监测时间
                                            "0",
                                            check?.ventilatorCheck ?: 0,
                                            check?.applianceCheck ?: 0
                                        )
                                    )
                                }
                            }
                            // exist is taken again after the duration pass. Example: drops on D1,
                            // durations on D1 and D2, scores on D1 and D3 give D1 with all values,
                            // D2 with duration only and D3 with score only, in that order.
                            spo2Odis.map { it.date }.let { exist ->//补充没有ODI但是有AI血氧估算
                                for (score in oxygenScoreBoList) {
                                    if (score.date in exist) {
                                        continue
                                    }
                                    val check =
                                        this@report.reportSummaryDto?.taskCheckBoList?.firstOrNull {
                                        score.date.toyMdString() == it.date.toyMdString()
                                    }
                                    spo2Odis.add(
                                        Spo2Odi(
                                            score.date,
                                            0,
                                            0,
                                            0,//监测时间
                                            score.score,
                                            check?.ventilatorCheck ?: 0,
                                            check?.applianceCheck ?: 0
                                        )
                                    )
                                }
                            }
                            this@report.spo2Odis = spo2Odis
                        }
                        // Sleep rows come only from sleepScoreBoList, so a date that has a
                        // duration or ODI but no score gets no SleepScore.
                        val list = mutableListOf<SleepScore>()
                        reportSleepDataDto?.apply {
                            this@report.compareSleepScoreLast = this.compareWithLast
                            for (score in sleepScoreBoList) {
                                val check =
                                    this@report.reportSummaryDto?.taskCheckBoList?.firstOrNull {
                                    score.date.toyMdString() == it.date.toyMdString()
                                }
                                // Duration and deep duration come from the same date-matched
                                // entry. The score goes through toFloat().toInt(), so 87.6 becomes
                                // 87, and a missing ODI becomes 0.0f.
                                list.add(
                                    SleepScore(
                                        score.date,
                                        sleepDurationBoList.firstOrNull { it.date == score.date }?.duration
                                            ?: 0,
                                        sleepDurationBoList.firstOrNull { it.date == score.date }?.deepDuration
                                            ?: 0,
                                        score.score.toFloat().toInt(),
                                        sleepOdiBoList.firstOrNull { it.date == score.date }?.odi
                                            ?: 0.0f,
                                        check?.ventilatorCheck ?: 0,
                                        check?.applianceCheck ?: 0,
                                    )
                                )
                            }
                        }
                        // Assigned even when reportSleepDataDto is null, in which case the row is
                        // stored with an empty sleepScores list.
                        this.sleepScores = list
                        _sleepReportData.value = data.data
                        // The row is published to observers before it is stored, so the UI does
                        // not wait for the insert; data.data cannot be null here because this runs
                        // inside its ?.apply.
                        repository.insertSleepReportData(listOf(data.data!!))
                    }
                }
            }, onError = {

            })
    }

    /**
     * Works like getSleepReportData: type 0 fetches the week report and any other value the month
     * report. Only a non-empty dayEvents list counts as a complete stored row, and onError
     * publishes null.
     */
    fun getEcgReportData(id: Int, type: Int) {
        launch(
            block = {
                val dbData = repository.queryEcgReport(id.toLong())
                LogUtils.d("ecgReportData = $dbData")
                if (dbData?.dayEvents?.isNotEmpty() == true) {
                    _ecgReportData.value = dbData
                    return@launch
                }
                val data =
                    when (type) {
                        0 -> repository.getEcgWeekReportData(id)
                        else -> repository.getEcgMonthReportData(id)
                    }
                if (data is Response.Success) {
                    data.data?.apply {
                        if (type == 0) {//周报心电
                            this.type = 0
                            // Inside the loops below, the destructured type is the map key string
                            // and shadows the method parameter; this.type is the report's own
                            // field.
                            this.lastWeekCompareList.forEach {
                                val mapNumber = GsonUtil.gson2Maps(it.toString())
                                LogUtils.e("map = $mapNumber")
                                LogUtils.e("map = ${mapNumber["type"]}")
                                // Only the compare entry whose type field is 0 or missing is read;
                                // if several match, the last one sets lastWeekEvents.
                                if ((mapNumber["type"] as Double? ?: 0f).toInt() == 0) {
                                    val last = mutableListOf<ErrorEvent>()
                                    // Each other key is taken as an event code and its value as a
                                    // count. Example: {"type":0, "3":2, "7":0} gives ErrorEvent(3,
                                    // 2). The type entry drops out only because its value is 0
                                    // here.
                                    for ((type, value) in mapNumber) {
                                        val valueDouble = value.toDouble()
                                        if (valueDouble > 0)//除去type字段
                                            last.add(ErrorEvent(type.toInt(), valueDouble.toInt()))
                                    }
                                    this.lastWeekEvents = last
                                }
                            }
                            // Each entry becomes one DayErrorEvent; the keys date, measureCount
                            // and measureDuration fill its fields, and the remaining keys with a
                            // positive value become events.
                            this.dayEvents =
                                this.ecgErrorEventDateDtoList.map { it ->//日期的心电事件信息
                                    val mapNumber = GsonUtil.gson2Maps(it.toString())
                                    var dateLong: Long = 0L
                                    var count = 0
                                    var duration = 0
                                    val list = mutableListOf<ErrorEvent>()
                                    LogUtils.e("map = $mapNumber")
                                    LogUtils.e("map = ${mapNumber["type"]}")
                                    for ((type, value) in mapNumber) {
                                        val valueDouble = value.toDouble()
                                        if (type.equals("date", false)) {
                                            dateLong = value.toDouble().toLong()
                                        } else if (type.equals("measureCount", false)) {
                                            count = value.toDouble().toInt()
                                        } else if (type.equals("measureDuration", false)) {
                                            duration = value.toDouble().toInt()
                                        } else if (valueDouble > 0) {
                                            list.add(ErrorEvent(type.toInt(), valueDouble.toInt()))
                                        }
                                    }
                                    return@map DayErrorEvent(
                                        dateLong,
                                        count,
                                        duration,
                                        list
                                    )
                                }

                        } else {
                            //月报心电
                            this.type = 1
                            // Entries with type 0 hold last month's counts and entries with type 1
                            // hold this month's counts; any other type is ignored.
                            this.lastMonthCompareList.forEach {
                                val mapNumber = GsonUtil.gson2Maps(it.toString())
                                if ((mapNumber["type"] as Double? ?: 0.0).toInt() == 0) {//上月心电信息

                                    val last = mutableListOf<ErrorEvent>()
                                    for ((type, value) in mapNumber) {
                                        val valueDouble = value.toDouble()
                                        if (valueDouble > 0)//除去type字段
                                            last.add(ErrorEvent(type.toInt(), valueDouble.toInt()))
                                    }
                                    this.lastMonthEvents = last
                                }
                                if ((mapNumber["type"] as Double? ?: 0.0).toInt() == 1) {//本月心电事件信息
                                    val dayErrorEvent = mutableListOf<ErrorEvent>()
                                    for ((type, value) in mapNumber) {
                                        val valueDouble = value.toDouble()
                                        // Here the type value is 1 and so greater than 0, which is
                                        // why the type key has to be excluded by name rather than
                                        // by the value test.
                                        if (valueDouble > 0 && !type.equals("type", false)) {
                                            dayErrorEvent.add(
                                                ErrorEvent(
                                                    type.toInt(),
                                                    valueDouble.toInt()
                                                )
                                            )
                                        }
                                    }
                                    // The month report stores its counts as one DayErrorEvent with
                                    // date, count and duration 0; a later type 1 entry would
                                    // replace it.
                                    this.dayEvents =
                                        listOf(
                                            DayErrorEvent(
                                                0,
                                                0,
                                                0,
                                                dayErrorEvent
                                            )
                                        )
                                }
                            }
                        }
                        // The requested id and the read flag are set after parsing, so the stored
                        // row is found by queryEcgReport and is never shown as unread.
                        this.id = id.toLong()
                        this.isRead = true
                        LogUtils.e("data = $this")
                        _ecgReportData.value = data.data
                        // As in the sleep loader, observers get the value before the insert runs.
                        repository.insertEcgReportData(listOf(data.data!!))
                    }

                }
            }, onError = {
                _ecgReportData.value = null
            })
    }

    /**
     * Comparing to true treats a null isRead as unread; a report that is already read causes no
     * database write.
     */
    fun updateSleepRead(data: ReportData) {
        if (data.isRead == true) {
            return
        }
        viewModelScope.launch {
            // The caller's object is changed in place, so any list that holds it sees the new flag
            // without a reload.
            data.isRead = true
            repository.insertSleepReportData(listOf(data))
        }
    }

    /**
     * Same flow as updateSleepRead, for ECG reports.
     */
    fun updateEcgRead(data: EcgReportData) {
        if (data.isRead == true) {
            return
        }
        viewModelScope.launch {
            data.isRead = true
            repository.insertEcgReportData(listOf(data))
        }
    }

}

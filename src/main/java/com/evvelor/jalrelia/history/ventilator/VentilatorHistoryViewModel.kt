/*
 * Drives a ventilator history screen: it watches daily statistics records from repository and
 * picks the newest record or the one tied to a chosen calendar day. From that record's usageDate
 * it derives a query window sized by curDateType. queryData then collects the records in that
 * window, rebuilds chartData (one Chart list per VentilatorParam) and publishes the list through
 * dbData. The usual call order is getLastDataList or getLastDataBySelectCalendar, which call
 * setQueryTime and then queryData. chartData, selectChartIndex and curVentilatorParam are shared
 * state that buildParamItemData and getCurChartTempData read afterwards, while other methods
 * handle read and star flags, deletion, chart file downloads, sampling steps and calendar markers.
 */
package com.evvelor.jalrelia.history.ventilator

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.ventilator.VentilatorChartFile
import com.evvelor.baselib.data.ventilator.VentilatorSettingData
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class VentilatorHistoryViewModel : BaseViewModel() {

    /**
     * Written here and by same-module code; lastListData exposes it read-only. It holds the list
     * from whichever flow emitted last, the latest-data flow or the calendar-day flow.
     */
    internal val _lastListData = MutableLiveData<List<VentilatorStatisticsDailyData>?>()
    val lastListData: LiveData<List<VentilatorStatisticsDailyData>?> get() = _lastListData

    internal val _lastOneData = MutableLiveData<VentilatorStatisticsDailyData?>()
    val lastOneData: LiveData<VentilatorStatisticsDailyData?> get() = _lastOneData

    /**
     * Once set, getLastDataList stops taking the newest record and re-runs the calendar query on
     * every emission instead. It is assigned even when its scheme later fails the split check.
     */
    var selectedCalendar: com.haibin.calendarview.Calendar? = null

    /**
     * One job per flow kind. Each job is cancelled before its replacement starts, so a stale
     * collector cannot overwrite the LiveData after a newer request.
     */
    private var selectCalendarJob: Job? = null
    private var lastDataJob: Job? = null
    private var queryJob: Job? = null

    /**
     * Sets both the query window in setQueryTime and the number of chart points. After changing
     * it, setQueryTime and queryData must run again for chartData to match.
     */
    var curDateType: DateType = DateType.DAY
    /**
     * Reading this before the first buildChartData throws UninitializedPropertyAccessException, so
     * buildParamItemData and getCurChartTempData need a query to have emitted first.
     */
    lateinit var chartData: Map<VentilatorParam, List<VentilatorChartView.Chart>>
    /**
     * One index shared by every list in chartData; buildChartData moves it to the newest point.
     */
    var selectChartIndex: Int = 0

    /**
     * The record date the current window ends on, as set by setQueryTime.
     */
    var queryEndTime: DateTime? = null
    var curVentilatorParam = VentilatorParam.SCORE

    fun getLastDataList(context: Context, userId: String, memberId: String) {
        // Both jobs are cancelled, because a calendar-driven collector left running would keep
        // publishing a different day's list.
        lastDataJob?.cancel()
        selectCalendarJob?.cancel()
        lastDataJob = viewModelScope.launch {
            repository.getLastVentilatorData(userId, memberId).collectLatest {
                val ventilatorStatisticsDailyData = it

                _lastListData.value = ventilatorStatisticsDailyData

                // With no calendar day chosen, the first item is taken as the newest. An empty or
                // null list clears lastOneData and leaves the old window and chart untouched,
                // since queryData is not called.
                if (selectedCalendar == null) {
                    _lastOneData.value = ventilatorStatisticsDailyData?.firstOrNull()
                    ventilatorStatisticsDailyData?.firstOrNull()?.let { last ->
                        setQueryTime(curDateType, last.usageDate)
                        queryData(context, userId, memberId)
                    }
                } else {
                    // Each emission re-runs the calendar query, which replaces selectCalendarJob
                    // while this collector keeps running.
                    getLastDataBySelectCalendar(
                        context,
                        userId,
                        memberId,
                        selectedCalendar!!
                    )
                }
            }
        }
    }

    fun getLastDataBySelectCalendar(
        context: Context,
        userId: String,
        memberId: String,
        calendar: com.haibin.calendarview.Calendar
    ) {
        LogUtils.d("onSelectCalendar  ${calendar.scheme}")
        // Stored before the scheme check, so a scheme that fails the check still becomes the
        // selected calendar.
        selectedCalendar = calendar

        // Schemes come from getSchemeCalendar as "1-name" or "0-name". Index 1 is the text between
        // the first and second dash, and it is passed on as the file name key.
        val split = calendar.scheme.split("-")
        if (split.size < 2) return

        selectCalendarJob?.cancel()
        selectCalendarJob = viewModelScope.launch {
            // Queries by userId and that key only; memberId is used later, in queryData.
            repository.getVentilatorDailyData(userId, split[1]).collectLatest {
                _lastListData.value = it

                _lastOneData.value = it?.firstOrNull()

                // Same path as the latest-data flow: the first record's usageDate sets the window,
                // and queryData reloads the chart.
                it?.firstOrNull()?.let { last ->
                    setQueryTime(curDateType, last.usageDate)
                    queryData(context, userId, memberId)
                }
            }
        }
    }

    private val _queryTime = MutableLiveData<Pair<Long, Long>>()
    val queryTime: LiveData<Pair<Long, Long>> get() = _queryTime
    /**
     * Example with a record on day D of month M: DAY and WEEK give D-6 00:00:00.000 to D
     * 23:59:59.999 (seven days), and MONTH gives D-30 to D. SIX_MONTH runs from the first day of
     * M-5 to the last day of M, and YEAR reaches back to M-11. All times use the device's default
     * zone.
     */
    internal fun setQueryTime(curType: DateType, time: Long) {
        LogUtils.d("setQueryTime, $curType $time, ${time.toyMdString()}")

        val timeThis = DateTime(time, DateTimeZone.getDefault())
        // 保存结束时间，并按日期类型计算查询范围
        queryEndTime = timeThis
        // The value is set synchronously, and queryData relies on this when it reads _queryTime
        // right after this call.
        _queryTime.value = when (curType) {
            DateType.DAY, DateType.WEEK -> calculateTimeRange(timeThis, 6)
            DateType.MONTH -> calculateTimeRange(timeThis, 30)
            DateType.SIX_MONTH -> calculateMonthRange(timeThis, 5)
            DateType.YEAR -> calculateMonthRange(timeThis, 11)
        }
    }

    /**
     * minusDays shifts the date before the time is floored, so days=6 spans seven calendar days,
     * timeThis's own day included.
     */
    private fun calculateTimeRange(timeThis: DateTime, days: Int): Pair<Long, Long> {
        val startTime =
            timeThis.minusDays(days).millisOfDay().withMinimumValue().millis // 00:00:00.000
        val endTime = timeThis.millisOfDay().withMaximumValue().millis // 23:59:59.999
        return Pair(startTime, endTime)
    }

    // 计算月范围时间
    private fun calculateMonthRange(timeThis: DateTime, months: Int): Pair<Long, Long> {
        // Day 1 is applied after the months are subtracted, so the start is the first of a month.
        // The end uses the last day of timeThis's own month, for example the 30th in a 30-day
        // month.
        val startTime =
            timeThis.minusMonths(months).withDayOfMonth(1).millisOfDay().withMinimumValue().millis
        val endTime =
            timeThis.withDayOfMonth(timeThis.dayOfMonth().maximumValue).millisOfDay()
                .withMaximumValue().millis
        return Pair(startTime, endTime)
    }

    internal val _dbData = MutableLiveData<List<VentilatorStatisticsDailyData>?>()
    val dbData: LiveData<List<VentilatorStatisticsDailyData>?> get() = _dbData

    /**
     * Needs setQueryTime to have run first. Without a window it logs an error and returns without
     * querying.
     */
    internal fun queryData(context: Context, userId: String, memberId: String) {
        LogUtils.d("queryData")
        val pair = _queryTime.value

        if (pair == null) {
            LogUtils.e("检查查询时间")
            return
        } else {
            LogUtils.d("queryTime  start:${pair.first} end:${pair.second}")
            LogUtils.d(
                "queryTime  start:${pair.first.toyMdString()} end:${
                    pair.second.toyMdString()
                }"
            )
        }

        // Replacing the previous job stops an older window's results from reaching chartData and
        // dbData after a date-type or day change.
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            repository.getVentilatorData(
                userId,
                memberId,
                pair.first,
                pair.second
            ).collectLatest {

                // 加载图表
                buildChartData(context, it)

                _dbData.value = it
            }
        }
    }

    /**
     * Builds one item per param that has a point at selectChartIndex; getOrNull drops params whose
     * list is too short. An empty chartData yields an empty set, and isSelect marks the item for
     * curVentilatorParam.
     */
    fun buildParamItemData(): Set<VentilatorParamItem> {
        LogUtils.d("selectChartIndex = $selectChartIndex, chartData size = ${chartData.size}")
        val x = chartData.mapNotNull { (param, data) ->
            data.getOrNull(selectChartIndex)?.let { chart ->
                VentilatorParamItem(
                    date = chart.date,
                    value = chart.value,
                    param = param,
                    isSelect = param == curVentilatorParam
                )
            }
        }.toSet()

        if (x.isNotEmpty()) {
            LogUtils.d("选中日期：${x.first().date} ${x}")
        }

        return x
    }

    /**
     * A null or empty list yields an empty map, so the chart has no points.
     */
    internal fun buildChartData(context: Context, dataList: List<VentilatorStatisticsDailyData>?) {
        LogUtils.d("buildChartData ${dataList}")

        // chartData is lateinit and assigned only here, before queryData publishes dbData, so the
        // chart's dbData observer always finds it set. All five lists share one length per
        // curDateType, so one index is valid for every param.
        chartData = if (!dataList.isNullOrEmpty()) {
            mapOf(
                VentilatorParam.SCORE to handleScoreData(
                    context.getString(com.evvelor.common.R.string.score),
                    dataList
                ),
                VentilatorParam.DURATION to handleDurationData(
                    "",
                    dataList
                ),
                VentilatorParam.AHI to handleAHIData(
                    context.getString(com.evvelor.common.R.string.ahi_unit),
                    dataList
                ),
                VentilatorParam.LAKE_95 to handleLeakP95Data(context.getString(com.evvelor.common.R.string.leak_unit), dataList),
                VentilatorParam.REMOVE_COUNT to handleRemoveCountData(
                    context.getString(
                        com.evvelor.common.R.string.times
                    ), dataList
                )
            )
        } else {
            emptyMap()
        }


        // 默认选中最新（最右侧）的数据
        val scoreData = chartData[VentilatorParam.SCORE]
        // Moves the selection to the last, newest point: index 6 for DAY and WEEK, 29 for MONTH, 5
        // for SIX_MONTH and 11 for YEAR. With an empty map the previous index is kept.
        if (scoreData != null && scoreData.isNotEmpty()) {
            selectChartIndex = scoreData.size - 1
        }

        LogUtils.d("selectChartIndex = $selectChartIndex, chartData ${chartData}")

    }

    /**
     * Each handler below gives the same shape per curDateType: 7 or 30 daily points, or 6 or 12
     * monthly averages. Only the selector, unit and scale differ between them.
     */
    private fun handleScoreData(unit: String, dataList: List<VentilatorStatisticsDailyData>) =
        when (curDateType) {
            DateType.DAY, DateType.WEEK ->
                generateDateRangeData(
                    dataList,
                    7,
                    unit,
                    valueSelector = WeekTodayScoreMapper)

            DateType.MONTH -> generateDateRangeData(
                dataList,
                30,
                unit,
                valueSelector = MonthTodayScoreMapper)

            // Only score averages pass isScore, so they round to whole numbers while the other
            // params keep one decimal.
            DateType.SIX_MONTH -> handleMonthlyAverageData(
                dataList, 6, unit, isScore = true,
                valueSelector = SixMonthTodayScoreMapper)

            DateType.YEAR -> handleMonthlyAverageData(
                dataList, 12, unit, isScore = true,
                valueSelector = YearTodayScoreMapper)
        }


    private fun handleDurationData(unit: String, dataList: List<VentilatorStatisticsDailyData>) =
        when (curDateType) {
            // Duration values are kept as read, and the 1f/3600f scale is carried on each Chart
            // beside them.
            DateType.DAY, DateType.WEEK -> generateDateRangeData(
                dataList,
                7,
                unit,
                1f / 3600f,
                valueSelector = WeekRecordingTimeValue())

            DateType.MONTH -> generateDateRangeData(
                dataList,
                30,
                unit,
                1f / 3600f,
                valueSelector = MonthRecordingTimeValue())

            DateType.SIX_MONTH -> handleMonthlyAverageData(
                dataList, 6, unit, 1f / 3600f, false,
                valueSelector = SixMonthRecordingTimeValue())

            DateType.YEAR -> handleMonthlyAverageData(
                dataList, 12, unit, 1f / 3600f, false,
                valueSelector = YearRecordingTimeValue())
        }

    private fun handleAHIData(unit: String, dataList: List<VentilatorStatisticsDailyData>) =
        when (curDateType) {
            DateType.DAY, DateType.WEEK -> generateDateRangeData(
                dataList,
                7,
                unit,
                valueSelector = WeekAhiValue())

            DateType.MONTH -> generateDateRangeData(
                dataList,
                30,
                unit,
                valueSelector = MonthAhiValue())

            DateType.SIX_MONTH -> handleMonthlyAverageData(
                dataList, 6, unit,
                valueSelector = SixMonthAhiValue())

            DateType.YEAR -> handleMonthlyAverageData(
                dataList,
                12,
                unit,
                valueSelector = YearAhiValue())
        }

    private fun handleLeakP95Data(unit: String, dataList: List<VentilatorStatisticsDailyData>) =
        when (curDateType) {
            DateType.DAY, DateType.WEEK ->
                generateDateRangeData(
                    dataList,
                    7,
                    unit,
                    valueSelector = WeekLeakP95Value())

            DateType.MONTH -> generateDateRangeData(
                dataList,
                30,
                unit,
                valueSelector = MonthLeakP95Value())

            DateType.SIX_MONTH -> handleMonthlyAverageData(
                dataList, 6, unit,
                valueSelector = SixMonthLeakP95Value())

            DateType.YEAR -> handleMonthlyAverageData(
                dataList, 12, unit,
                valueSelector = YearLeakP95Value())
        }

    private fun handleRemoveCountData(unit: String, dataList: List<VentilatorStatisticsDailyData>) =
        when (curDateType) {
            DateType.DAY, DateType.WEEK -> generateDateRangeData(
                dataList,
                7,
                unit,
                valueSelector = WeekRemoveCountValue())

            DateType.MONTH -> generateDateRangeData(
                dataList,
                30,
                unit,
                valueSelector = MonthRemoveCountValue())

            DateType.SIX_MONTH -> handleMonthlyAverageData(
                dataList, 6, unit,
                valueSelector = SixMonthRemoveCountValue())

            DateType.YEAR -> handleMonthlyAverageData(
                dataList, 12, unit,
                valueSelector = YearRemoveCountValue())
        }

    /**
     * Builds one Chart per day, ending at the first record's day and ordered oldest to newest;
     * sorting the DateTimes before formatting gives that order. dataList must not be empty,
     * because first() throws on an empty list, and buildChartData's empty check prevents that.
     */
    private fun generateDateRangeData(
        dataList: List<VentilatorStatisticsDailyData>,
        days: Int,
        unit: String,
        scale: Float = 1f,
        valueSelector: (VentilatorStatisticsDailyData) -> Float?
    ): List<VentilatorChartView.Chart> {
        // 以第一条数据的日期作为结束日期
        val endDate = DateTime(dataList.first().usageDate)

        // 生成日期范围（精确到天）
        val dateRange = (0 until days)
            .map { endDate.minusDays(it) }
            .sorted()
            .map { it.toString("yyyy/MM/dd") }

        // 按天分组并取每日第一条记录
        val dailyData = dataList
            .withIndex()
            .groupBy { DateTime(it.value.usageDate).toString("yyyy/MM/dd") }
            .mapValues { (_, group) -> group.minBy { it.index } }
            .mapValues { (_, indexedData) -> valueSelector(indexedData.value)!! }

        // At this point dailyData maps each yyyy/MM/dd day to the value of that day's record that
        // came first in dataList; the selector's !! throws if it returns null for that record.
        // Days in dateRange with no record become -1f, and records outside the range are dropped.
        // Example with days=7 and records on D and D-2: seven Charts, with values at positions 6
        // and 4 and -1f elsewhere.
        LogUtils.d("endDate ${endDate}")
        LogUtils.d("dateRange ${dateRange}")
        LogUtils.d("dateValueMap ${dailyData}")

        // 生成最终图表数据
        return dateRange.map { date ->
            VentilatorChartView.Chart(
                date = date,
                value = dailyData[date] ?: -1f,
                unit = unit,
                scale = scale
            )
        }
    }

    /**
     * Needs a non-empty list for the same first() anchor. Month labels are zero-padded yyyy/MM, so
     * the string sort is chronological, and months=6 gives M-5 through M. Records with null or
     * negative values are filtered out before averaging, so -1f markers do not pull an average
     * down.
     */
    private fun handleMonthlyAverageData(
        dataList: List<VentilatorStatisticsDailyData>,
        months: Int,
        unit: String,
        scale: Float = 1f,
        isScore: Boolean = false,
        valueSelector: (VentilatorStatisticsDailyData) -> Float?
    ): List<VentilatorChartView.Chart> {
        // 以第一条数据的日期作为结束日期
        val endDate = DateTime(dataList.first().usageDate)
        // 生成月份范围（精确到月，保持原有时区）
        val monthRange = (0 until months)
            .map { endDate.minusMonths(it).toString("yyyy/MM") }
            .sorted() // 确保从旧到新排序

        // 按月分组数据，只保留有效值（>= 0）
        val monthlyGroupedData = dataList
            .groupBy { DateTime(it.usageDate).toString("yyyy/MM") }
            .mapValues { (_, list) ->
                list.filter { valueSelector(it)?.let { value -> value >= 0f } == true }
            }

        // 计算月平均值
        return monthRange.map { month ->
            val dataList = monthlyGroupedData[month].orEmpty()
            // A month with no valid value yields -1f. Example: values 4 and 4.5 average to 4.25. A
            // score becomes 4, while other params go to 42.5, which roundToInt rounds up to 43,
            // then 4.3.
            val avg = when {
                isScore -> dataList.takeIf { it.isNotEmpty() }
                    ?.map { valueSelector(it)!! }
                    ?.average()
                    ?.roundToInt()
                    ?.toFloat() ?: -1f

                else -> dataList.takeIf { it.isNotEmpty() }
                    ?.map { valueSelector(it)!! }
                    ?.average()
                    ?.let { (it * 10).roundToInt() / 10f } ?: -1f // 保留1位小数
            }

            VentilatorChartView.Chart(
                date = month,
                value = avg,
                unit = unit,
                scale = scale
            )

        }
    }

    /**
     * Returns null when chartData has no entry for curVentilatorParam, as with an empty map.
     * Unlike buildParamItemData this uses get, so selectChartIndex must lie inside that list.
     */
    fun getCurChartTempData(): VentilatorChartView.Chart? {
        val curData = chartData[curVentilatorParam]

        return curData?.get(selectChartIndex)
    }

    fun updateRead(data: VentilatorStatisticsDailyData) {
        // Already-read records are skipped, so no write is launched for them.
        if (data.isRead) return

        viewModelScope.launch {

            updateReadData(data)
        }
    }

    /**
     * A positive serviceId marks a record that exists remotely. The star is sent to the server
     * first, and the record is saved locally only on Success; otherwise it is saved locally
     * straight away. onChange runs only after a local save, so not on a null response, an Error or
     * the failure block.
     */
    fun updateStar(data: VentilatorStatisticsDailyData, onChange: () -> Unit) {

        if (data.serviceId > 0L) {

            launch({
                showLoadingView(true)
                // A null response hides the loading view and ends the block without saving.
                val starRes =
                    repository.ventilatorDailyDataStar(data.serviceId, data.starFlag) ?: run {
                        showLoadingView(false)
                        return@launch
                    }

                when (starRes) {
                    is Response.Success -> {
                        val body = starRes.data
                        showLoadingView(false)
                        repository.insertVentilatorData(listOf(data))
                        onChange()
                    }

                    is Response.Error -> {
                        val error = starRes.exception
                        showLoadingView(false)
                    }
                }
            }, {
                // The second block passed to launch only hides the loading view.
                showLoadingView(false)
            })
        } else {
            viewModelScope.launch {

                repository.insertVentilatorData(listOf(data))
                onChange()
            }
        }
    }

    /**
     * Only records with a positive serviceId are sent to the server, with their ids narrowed by
     * toInt. Local deletion of the whole list, local-only records included, waits for a remote
     * Success. Any other result, or the failure block, reports false and leaves local data as it
     * was.
     */
    fun deleteData(data: List<VentilatorStatisticsDailyData>, onDelete: (Boolean) -> Unit) {

        val deleteRemote = data.filter { it.serviceId > 0L }
        if (deleteRemote.isNotEmpty()) {

            launch({
                val deleteRes =
                    repository.deleteVentilatorDailyData(
                        LoginHelper.userId,
                        deleteRemote.map { it.serviceId.toInt() })

                if (deleteRes is Response.Success) {
                    localDelete(data, onDelete)
                } else {
                    onDelete(false)
                }
            }, { onDelete(false) })

        } else {
            // With no remote records the delete is local only.
            localDelete(data, onDelete)
        }
    }

    internal fun localDelete(data: List<VentilatorStatisticsDailyData>, onDelete: (Boolean) -> Unit) {
        viewModelScope.launch {
            localDeleteData(data, onDelete)
        }
    }

    fun getDataWithSn(fileName: String, sn: String): Flow<VentilatorStatisticsDailyData?> {
        return repository.getVentilatorDailyDataWithSn(sn, LoginHelper.userId, fileName)
    }

    fun getAllVentilatorDataMoreThan5MinFlow(
        userId: String,
        memberId: String
    ): Flow<List<VentilatorStatisticsDailyData>?> {
        return repository.getAllVentilatorDataMoreThan5MinFlow(userId, memberId)
    }

    /**
     * The fetch is delegated to VentilatorHistoryViewModelGetVenSetting together with the
     * callback. The failure block only logs the throwable's message and does not invoke res.
     */
    fun getVenSetting(serviceId: Long, res: (VentilatorSettingData?) -> Unit) {
        viewModelScope.launch {
            this@VentilatorHistoryViewModel.launch({
                VentilatorHistoryViewModelGetVenSetting(this@VentilatorHistoryViewModel, serviceId, res).run()
            }, {
                LogUtils.e("getVenSetting failed: ${it.message}")
            })
        }
    }

    /**
     * Resolves each listed file to a local path: a file whose local length equals fileSize is
     * reused, and the others are downloaded. res gets the same fileList once every download
     * callback has returned. It gets null for a non-Success response, a missing list or the
     * failure block.
     */
    fun getVentilatorDailyChartFile(
        deviceType: Int,
        serviceId: Long,
        res: (List<VentilatorChartFile>?) -> Unit
    ) {
        launch({
            val chartFileRes = repository.getVentilatorDailyChartFile(serviceId)

            if (chartFileRes !is Response.Success) {
                res.invoke(null)
                return@launch
            }

            val data = chartFileRes.data

            data?.fileList?.let { fileList ->
                val needToDownload = fileList.mapNotNull {
                    val localFile = AIFileUtils.createFile(
                        deviceType,
                        it.measureTime_.toString(),
                        LocalFileType.PARA
                    )
                    // Entries whose local file cannot be created are kept out of the download list
                    // and get no localFile.
                    if (localFile != null) {

                        if (localFile.length() == it.fileSize.toLong()) {
                            it.localFile = localFile
                            null
                        } else it to localFile
                    } else null
                }

                // Also reached for an empty fileList, which is then returned as an empty list
                // rather than null.
                if (needToDownload.isEmpty()) {
                    LogUtils.d("文件全部在本地，不需要下载")
                    res(fileList)
                    return@let
                }

                LogUtils.d("从网络下载文件数 ${needToDownload.size}")

                // Counts outstanding downloads: each callback lowers it, and the callback that
                // reaches 0 calls res. Example: three files with one cached start the count at 2,
                // so res fires after the second callback. A failed download leaves that entry's
                // localFile unset but still counts toward the total.
                var countDown = needToDownload.size

                needToDownload.forEach { (chartFile, localFile) ->

                    downloadFile(chartFile.fileUrl, localFile) { downloaded ->

                        if (downloaded != null) chartFile.localFile = downloaded

                        countDown--

                        if (countDown == 0) {
                            res(fileList)
                        }
                    }
                }
            } ?: run {
                res.invoke(null)
            }

        }, { res(null) })

    }

    private fun downloadFile(
        url: String,
        file: File,
        res: (File?) -> Unit
    ) {
        LogUtils.d("downloadFile  url = $url")
        // Each download is launched in its own viewModelScope coroutine without waiting for
        // earlier ones, and it is cancelled along with the ViewModel.
        viewModelScope.launch {
            VentilatorHistoryViewModelDownloadFile(url, file, res).run()
        }
    }

    /**
     * coroutineScope suspends until every child coroutine started inside it completes, and it
     * rethrows a child's failure to the caller.
     */
    suspend fun loadWaveAsync(files: List<VentilatorChartFile>) =
        coroutineScope {
            loadWaveAsyncBlock(files)
        }

    /**
     * 动态计算时间采样步长
     * @param durationSeconds 时间范围总秒数（如：1小时=3600秒）
     * @param targetWidthPx X轴目标宽度（屏幕像素）
     * @param minSpacingPx 每个数据点最小间隔（默认2像素）
     * @param sampleRateHz 数据源采样率（默认1Hz）
     * @param maxStep 最大允许步长（默认150，当前未使用）
     * @return Int 推荐步长值：总点数不超过目标点数时为1，
     *               否则为 总点数 ÷ 目标点数（向下取整）× 采样率
     *
     * 示例：1小时数据，屏幕宽1000px
     * calculateTimeSamplingStep(3600, 1000) → step=7（每7个点取1个）
     */
    fun calculateTimeSamplingStep(
        durationSeconds: Int,
        targetWidthPx: Int,
        minSpacingPx: Int = 2,
        sampleRateHz: Int = 1,
        maxStep: Int = 150
    ): Int {
        LogUtils.d("durationSeconds = $durationSeconds, targetWidthPx =$targetWidthPx, targetPointCount = ${targetWidthPx / minSpacingPx}")
        val totalPoints = durationSeconds
        val targetPointCount = targetWidthPx / minSpacingPx


        // Another example: 600 seconds on 1000px gives a target of 500 points and 600/500 = 1, so
        // the step is 1. A targetWidthPx below minSpacingPx gives a target of 0, and any positive
        // duration then divides by zero.
        if (totalPoints <= targetPointCount) {
            return 1
        }
        // Integer division runs before the multiplication, so 3600 s at 2 Hz on 1000px gives 7 × 2
        // = 14.
        val step = totalPoints / targetPointCount * sampleRateHz // 关键公式：原始点数量 ÷ 目标点数量

        return step
    }

    fun querySchemeCalendar(
        userId: String,
        memberId: String,
        res: (Map<String, com.haibin.calendarview.Calendar>) -> Unit
    ) {
        // fileName is read before launching, so later changes to lastOneData do not affect this
        // call.
        val fileName = lastOneData.value?.fileName
        viewModelScope.launch {
            val ventilatorDataList = repository.getAllVentilatorDataMoreThan5Min(userId, memberId)

            // Keys are yyyy-MM-dd day strings, and when one day has several records, associate
            // keeps the last one in list order. A record is flagged as the selected day when its
            // fileName matches lastOneData's; a null or empty fileName flags none.
            val tempMap =
                ventilatorDataList.associate {
                    TimeUtils.getDateStrYmd(
                        it.usageDate,
                        "yyyy-MM-dd",
                        false
                    ) to getSchemeCalendar(
                        it.usageDate,
                        if (fileName.isNullOrEmpty()) false else fileName == it.fileName,
                        it.fileName
                    )
                }
            res(tempMap)
        }
    }

    private fun getSchemeCalendar(
        measureTime: Long,
        isSelectDay: Boolean,
        fileName: String
    ): com.haibin.calendarview.Calendar {
        val calendar = getCalendar(measureTime)
        // The flag and the file name are joined by a dash, and getLastDataBySelectCalendar splits
        // on that dash to recover the name.
        calendar.scheme = if (isSelectDay) "1-$fileName" else "0-$fileName"
        return calendar
    }

    fun getCalendar(measureTime: Long): com.haibin.calendarview.Calendar {
        // The fixed offsets below rely on the yyyy-MM-dd pattern requested here: 0-4 is the year,
        // 5-7 the month and 8 onward the day. The month stays 1-based as formatted.
        val dateStrYmd = TimeUtils.getDateStrYmd(measureTime, "yyyy-MM-dd", false)
        val year = dateStrYmd.substring(0, 4).toInt()
        val month = dateStrYmd.substring(5, 7).toInt()
        val day = dateStrYmd.substring(8).toInt()
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }
}

/*
 * Keeps the health screen's state for the main member: running tasks, per-day clock records and
 * month-calendar progress. Past days and today are loaded from the network. Later days are built
 * locally from each running task's weekday and time schedule. `_schemeDates` and
 * `featureDayClockRecord` are shared across calls and are only ever added to, apart from removing
 * today's entry. Each database emission of tasks rebuilds the cached future span and reloads
 * today. Check-in updates both the current day's records and that day's scheme. Separate calls
 * publish report flags, device presence, VIP expiry, and store blood-pressure results.
 */
package com.evvelor.jalrelia.health.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.evvelor.baselib.data.ad.ExpireInfo
import com.evvelor.baselib.data.health.DayClockRecord
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.dateBeforeCurrent
import com.evvelor.common.util.kt.isCurrentDay
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.TaskData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap

class HealthViewModel : BaseViewModel() {


    /**
     * Holds only tasks whose isRunning() is true. It starts as an empty list, so any future day
     * built before the first database emission gets no records and a "-1" scheme.
     */
    private val _taskRunningList = MutableLiveData<List<TaskData>>(arrayListOf())
    val taskRunningList: LiveData<List<TaskData>> = _taskRunningList

    /**
     * The first value is the selected day's records; it is null when a cache lookup misses. The
     * second value is true only after a connection, timeout or HTTP failure, so the view can tell
     * a failed request from an empty day.
     */
    private val _clockRecord = MutableLiveData< Pair<List<DayClockRecord>?,Boolean> >()
    val dayClockRecord: LiveData<Pair<List<DayClockRecord>?,Boolean>> = _clockRecord


    private val _hasNewReportData = MutableLiveData<Boolean>()
    val mHasNewReportData: LiveData<Boolean> = _hasNewReportData

    private val _currentMainUser = MutableLiveData<UserData?>(null)
    val currentMainUser = _currentMainUser as LiveData<UserData?>

    /**
     * Keys are Calendar.toString() day strings (yyyyMMdd), and the scheme text is the progress.
     * Network days get a percentage; locally built days get "0" when the day has tasks and "-1"
     * when it has none.
     */
    private val _schemeDates = MutableLiveData<HashMap<String,Calendar>>(hashMapOf())
    val schemeDates: LiveData<HashMap<String, Calendar>> = _schemeDates

    /**
     * Locally built records, keyed like `_schemeDates`. Entries are only added, and the earliest
     * and latest keys mark the span rebuilt when tasks change.
     */
    private val featureDayClockRecord: ConcurrentHashMap<String, List<DayClockRecord>> by lazy {
        ConcurrentHashMap()
    }


    private val _hasBTDevice = MutableLiveData<DeviceInfo>()
    val hasBTDevice: LiveData<DeviceInfo> = _hasBTDevice

    private val _expireInfo = MutableLiveData<ExpireInfo>()
    val expireInfo: LiveData<ExpireInfo> = _expireInfo

    init {
        viewModelScope.launch {
            // Nothing is collected when no master member exists yet, and this lookup runs once, so
            // later members are not picked up here.
            val cuMember = repository.getMaster(LoginHelper.userId).firstOrNull()
            if (cuMember != null) {
                // Each database emission re-filters the tasks, rebuilds every cached future day,
                // and forces today's progress and records to reload.
                repository.queryTaskList(cuMember.userId, cuMember.memberId.toString()).collect {
                    LogUtils.d("数据库更新了数据 ${Thread.currentThread()}")
                    val filter = it.filter {
                        it.isRunning()
                    }
                    LogUtils.d("filter.size:${filter.size}")
                    _taskRunningList.value = filter
                    LogUtils.d("featureDate.size:${featureDayClockRecord.keys.sorted().size}")
                    // Sorting the keys as strings gives date order because yyyyMMdd strings all
                    // have the same width. The first and last keys therefore span the whole cached
                    // range.
                    val featureDate = featureDayClockRecord.keys.sorted()
                    if (featureDate.isNotEmpty()){
                        generateFeatureMonthTask(Calendar(featureDate.first()),Calendar(featureDate.last()),filter)
                    }
                    //不管任务有无更新数据都重新生成月日历
                    val cur = CalendarUtil.getCurrent()
                    // Dropping today's scheme and notifying observers clears stale progress for
                    // today until the forced request below refills it.
                    _schemeDates.value!!.let {
                        it.remove(cur.toString())
                        _schemeDates.value = it
                    }

                    getCalenderProgress(arrayListOf(cur),true)
                    getDayClockRecord(cur)
                }
            }
        }

        viewModelScope.launch {
            when (LoginHelper.userId.isNotEmpty()) {
                true -> {
                    // Only runs for a logged-in user; every emitted DeviceInfo is republished to
                    // observers as it arrives.
                    repository.isDeviceExist(
                        LoginHelper.userId,
                        listOf(41, 44, 93, 80, 45, 46, 51, 79)
                    ).collect {
                        _hasBTDevice.value = it
                    }

                }
                else -> {}
            }
        }

    }

    /**
     * Integer.parseInt throws if the user id is not numeric; the guard above only covers the empty
     * case.
     */
    fun hasNewReportData() {
        if (LoginHelper.userId.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val list = listOf(
                repository.newSleepReportData(Integer.parseInt(LoginHelper.userId)),
                repository.newEcgReportData(Integer.parseInt(LoginHelper.userId))
            )
            // combine emits once both flows have emitted and re-emits on each later change. The
            // flag is true when either latest list is non-empty.
            combine(list) {
                _hasNewReportData.value = it.any { i -> i.isNotEmpty() }
            }.collect()
        }
    }

    fun getMaster() {
        viewModelScope.launch {
            // When no master is stored, it falls back to the first user record for this account,
            // or null. collectLatest keeps this up to date while the scope lives.
            repository.getMaster(LoginHelper.userId).collectLatest {
                if (it != null) {
                    _currentMainUser.value = it
                    return@collectLatest
                } else {
                    val list =
                        repository.getUserDataByUserId(LoginHelper.userId).firstOrNull()
                            ?: arrayListOf()
                    _currentMainUser.value = if (list.isNotEmpty()) {
                        list[0]
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Dates up to and including today, compared as yyyyMMdd strings, are fetched from the network
     * as one range from first to last. Later dates are built locally. Each part is requested only
     * when some date lacks a scheme or forceRefresh is set.
     */
    fun getCalenderProgress(calenders: List<Calendar>, forceRefresh: Boolean = false) {
        val sortedDate = calenders.sortedBy {
            it.toString()
        }
        val cur = CalendarUtil.getCurrent()

        sortedDate.groupBy {
            it.toString() <= cur.toString()
        }.let {
            val beforeCur = it[true]

            if (!beforeCur.isNullOrEmpty()) {
                // A single missing key triggers a fetch of the whole past range, not only the
                // missing days.
                val hasNoCache = beforeCur.any {date->
                    !_schemeDates.value!!.containsKey(date.toString())
                }

                if (hasNoCache || forceRefresh) {
                    //如果没有数据就去请求接口
                    getCalenderProgressFromNet(
                        beforeCur.first().timeInMillis.toString(),
                        beforeCur.last().timeInMillis.toString()
                    )
                }
            }

            val afterCur = it[false]

            if (!afterCur.isNullOrEmpty()) {
                //没有数据，去计算
                val hasNoCache = afterCur.any {date->
                    !_schemeDates.value!!.containsKey(date.toString())
                }
                // This return ends the whole method; it is safe because the future part is the
                // last step.
                if (!hasNoCache && !forceRefresh){
                    return
                }
                // Uses the task list as it is right now, so changes to the tasks made during
                // generation are not reflected.
                _taskRunningList.value?.let { list ->
                    viewModelScope.launch {
                        generateFeatureMonthTask(
                            afterCur.first(),
                            afterCur.last(),
                            list
                        )
                    }
                }
            }
        }
    }

    /**
     * 从接口获取日期区间内的日历进度
     */
    private fun getCalenderProgressFromNet(begin: String, end: String) {
        LogUtils.d("begin:${begin} end:${end}")
        // Does nothing when no master member exists. Only a successful response changes the
        // calendar state.
        launch(block = {
            val cuMember = repository.getMaster(LoginHelper.userId).firstOrNull() ?: return@launch
            LogUtils.d("getCurMember:${Thread.currentThread().name}")

            val response = repository.getCalenderProgress(
                cuMember.userId,
                cuMember.memberId,
                begin,
                end
            )
            if (response is Response.Success) {
                LogUtils.d("成功")
                val calendarSchemeMap: HashMap<String, Calendar> = hashMapOf()
                response.data?.let { calenderProgressList ->
                    calenderProgressList.forEach {
                        val strYmd = TimeUtils.getDateStrYmd(it.date, "yyyy-MM-dd", false)
                        // Truncated percentage of completed tasks: 3 of 4 gives 75, and 2 of 3
                        // gives 66. With 0 of 0, the float division yields NaN, which toInt turns
                        // into 0.
                        val progress = (100 * (it.completedTask.toFloat() / it.totalTask)).toInt()
                        LogUtils.d("angle$progress")
                        // The key is the date with its dashes removed, matching the
                        // Calendar.toString() keys. Year, month and day are cut from fixed
                        // positions of yyyy-MM-dd.
                        calendarSchemeMap[strYmd.replace("-", "")] =
                            getSchemeCalendar(
                                strYmd.substring(0, 4).toInt(),
                                strYmd.substring(5, 7).toInt(),
                                strYmd.substring(8).toInt(),
                                progress.toString()
                            )
                    }

                    // The same map instance is updated and set again, so cached keys from other
                    // ranges survive and observers are notified.
                    _schemeDates.value!!.let {
                        it.putAll(calendarSchemeMap)
                        _schemeDates.value = it
                    }
                    calendarSchemeMap.clear()
                }
            }
            return@launch
        }, onError = {

        })
    }

    /**
     * Today and earlier days come from the network. A cached future day is served directly. An
     * uncached future day is built for that one day first. Only the network path shows a loading
     * view, and only when loading is true.
     */
    fun getDayClockRecord(date: Calendar,loading: Boolean = false) {
        val dateStr = date.toString()
        val dateLong = date.timeInMillis

        // isCurrentDay and dateBeforeCurrent read "yyyy-MM-dd"; dateStr is the "yyyyMMdd" key form.
        val dateYmd = TimeUtils.getDateStrYmd(dateLong, "yyyy-MM-dd", false)
        if (dateYmd.isCurrentDay() || dateYmd.dateBeforeCurrent()){
            launch(block = {
                if (loading) {
                    showLoadingView(true)
                }
                val cuMember = repository.getMaster(LoginHelper.userId).firstOrNull() ?: run {
                    showLoadingView(false)
                    return@launch
                }
                LogUtils.d("getCurMember:${Thread.currentThread().name}")
                val response = repository.getDayClockRecord(
                    cuMember.userId,
                    cuMember.memberId,
                    dateLong
                )
                if (response is Response.Success) {
                    LogUtils.d("成功")
                    response.data?.let {
                        // Every record is stamped with the requested day's millis; checkIn later
                        // reads this to find which calendar cell to update.
                        _clockRecord.value = Pair(it.onEach {
                            it.taskDate=dateLong
                        },false)
                    }
                } else {
                    //报错的话显示空
                    _clockRecord.value = Pair(arrayListOf(),false)
                }
                showLoadingView(false)
                return@launch
            }, onError = {
                when (it) {
                    is ConnectException,is SocketTimeoutException,is HttpException ->{
                        // Network-type failures publish an empty list flagged true. Any other
                        // exception only hides the loading view and leaves the records unchanged.
                        _clockRecord.value = Pair(arrayListOf(),true)
                        showLoadingView(false)
                        return@launch
                    }
                }
                showLoadingView(false)
                return@launch
            })

        }else if (featureDayClockRecord.containsKey(dateStr)){
            //从未来月数据map中查找
            _clockRecord.value = Pair(featureDayClockRecord[dateStr],false)
        }else{
            //数据库中不一定存这一天，现在生成一份给用户
            viewModelScope.launch {
                val taskList = _taskRunningList.value?:return@launch

                // A range of one day fills the cache entry for dateStr, so the lookup on the next
                // line finds it.
                generateFeatureMonthTask(Calendar(dateStr),Calendar(dateStr),taskList)
                _clockRecord.value = Pair(featureDayClockRecord[dateStr],false)
            }
        }
    }

    /**
     * 查询vip信息
     */
    fun checkVipExpire() {
        // toInt throws for an empty or non-numeric user id. expireInfo is only updated on success.
        launch(block = {
            val userId = LoginHelper.userId.toInt()
            val response = repository.vipExpireInfo(userId)
            if (response is Response.Success) {
                _expireInfo.value = response.data
            }
        }, onError = {

        })
    }

    /**
     * 插入血压结果
     */
    fun insertBpData(bpData: BpData) {
        viewModelScope.launch {
            // The record is stamped with the master's user and member ids before insertion.
            // Nothing is inserted when no master exists.
            val cuMember = repository.getMaster(LoginHelper.userId).firstOrNull() ?: return@launch
            bpData.apply {
                userId = cuMember.userId
                memberId = cuMember.memberId.toString()
            }
            repository.insertUploadBpData(bpData)
        }

    }

    /**
     * On success, the current day's records are walked once. The record matching id gets its new
     * flag, and all records and completed ones are counted to recompute that day's scheme. For
     * example, 2 completed out of 5 gives "40". The scheme is left alone when id is not in the
     * list.
     */
    fun checkIn(id: Int, check: Boolean) {
        launch(block = {
            showLoadingView(true)
            LogUtils.d("getCurMember:${Thread.currentThread().name}")
            var date:String? = null
            var total = 0
            var finish = 0
            val response = repository.clockIn(id,check)
            if (response is Response.Success) {
                LogUtils.d("成功")
                _clockRecord.value = Pair(
                    _clockRecord.value?.first?.map {
                        // map returns the same record objects, so completedFlag is changed in
                        // place on the records already held by the LiveData.
                        ++total
                        if(it.id == id){
                            it.completedFlag = if (check) 1 else 0
                            // The day comes from the taskDate stamped in getDayClockRecord,
                            // formatted back to yyyy-MM-dd before it is turned into a key.
                            date = TimeUtils.getDateStrYmd(it.taskDate, "yyyy-MM-dd", false)
                        }
                        if (it.completedFlag == 1){
                            ++finish
                        }
                        return@map it
                    }, false)

                date?.let {
                    val oldMap = _schemeDates.value!!
                    oldMap[it.replace("-", "")] = getSchemeCalendar(
                        it.substring(0, 4).toInt(),
                        it.substring(5, 7).toInt(),
                        it.substring(8, 10).toInt(),
                        if (total == 0) "0" else {
                            (100 * (finish.toFloat() / total)).toInt().toString()
                        }
                    )
                    //更新月日历上进度条比例
                    _schemeDates.value = oldMap
                }
                showLoadingView(false)
            } else {
                // On failure, the unchanged records are posted again so observers redraw from the
                // state before the tap.
                _clockRecord.postValue(_clockRecord.value)
                showLoadingView(false)
            }
            return@launch
        }, onError = {
            _clockRecord.postValue(_clockRecord.value)
            showLoadingView(false)
            return@launch
        })
    }

    /**
     * Builds clock records and calendar schemes for every day from startDate to endDate inclusive,
     * using only the given running tasks. It works on the IO dispatcher; the schemes are merged
     * into the shared map on the main thread.
     */
    private suspend fun generateFeatureMonthTask(startDate: Calendar,endDate: Calendar,runningList:List<TaskData>){
        // IO work keeps the per-day loop off the main thread. Only the scheme merge switches back
        // to Main.
        withContext(Dispatchers.IO){
            LogUtils.d("startDate:${startDate} endDate:${endDate}")
            val calendarSchemeMap: HashMap<String, Calendar> = hashMapOf()
            val futureClockRecord = hashMapOf<String,List<DayClockRecord>>()
            var cur = startDate
            do {
                val taskDayStr = cur.toString()
                val taskDay = cur.timeInMillis
                val taskDayList = arrayListOf<DayClockRecord>()
                // Tasks whose memberId is 13 characters long are skipped, so they never produce
                // records.
                runningList.filter {
                    //排除13位成员id
                    it.memberId.length != 13
                }.forEach {
                    // weeks is read as one character per weekday at index cur.week, where '1'
                    // means the task runs that day. Each comma-separated time then adds one
                    // uncompleted record.
                    if (it.weeks[cur.week] == '1'){
                        //todays Task
                        it.timeSelect.split(",").forEach { time->
                            taskDayList.add(
                                DayClockRecord(
                                    0,
                                    it.userId.toInt(),
                                    it.memberId.toInt(),
                                    0,
                                    taskDay,
                                    0,
                                    it.id,
                                    it.taskTypeId,
                                    it.name,
                                    it.imageUrl,
                                    time,
                                    0
                                )
                            )
                        }
                    }
                }

                //按照时间排序
                futureClockRecord[taskDayStr] = taskDayList.sortedWith { o1, o2 ->
                   if(o1.timeSelect == o2.timeSelect){
                        // When times are equal, the lower taskTypeId comes first. For example,
                        // type 1 sorts before type 3 at the same time.
                        o1.taskTypeId - o2.taskTypeId
                   }else{
                       // Times are compared as strings, which matches clock order only when they
                       // share one zero-padded format.
                       o1.timeSelect.compareTo(o2.timeSelect)
                   }
                }

                // "0" marks a future day that has tasks and "-1" a day without any, in the same
                // map that holds network percentages.
                calendarSchemeMap[taskDayStr] =
                    getSchemeCalendar(
                        cur.year,
                        cur.month,
                        cur.day,
                        if (taskDayList.isNotEmpty()) "0" else "-1"
                    )

                cur = cur.nextDay()
            }while (cur != endDate.nextDay())

            //全部加载到里面
            featureDayClockRecord.putAll(futureClockRecord)
            // LiveData.setValue must run on the main thread, so the merge into the shared map and
            // the re-set happen there.
            withContext(Dispatchers.Main) {
                _schemeDates.value!!.let {
                    it.putAll(calendarSchemeMap)

                    // The shared map is mutated in place on the main thread, then set again so
                    // observers are notified.
                    _schemeDates.value = it
                }
            }
        }
    }

    /**
     * Only year, month, day and scheme are set. The calendar library shows the scheme string as
     * the day's marker text.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

}

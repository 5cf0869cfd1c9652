package com.evvelor.baselib.repository

import com.evvelor.baselib.data.AppData
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.ReportData
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository(): BaseRepository() {
    private val api = getService(
        ServiceCreator.obtainRetrofitService(
            CommonService::class.java,
            CommonService.HOST
        )
    )

    suspend fun getWeekReportDataList(userId:String,asyncTime:String,current:Int,pageSize:Int): Response<SyncRes<ReportData>>? = withContext(Dispatchers.IO){
        // api can be null; then run is skipped and every method here returns null without making a
        // request, so callers must handle a null result.
        api?.run {
            // TreeMap keeps keys sorted, so these iterate as asyncTime, current, size, userId
            // whatever order they are put in.
            val params = TreeMap<String, Any>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            params["asyncTime"] = asyncTime
            executeResponse(getWeekReportDataList(params))
        }
    }

    suspend fun getSleepWeekReportData(id:Int): Response<ReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getSleepWeekReportData(params))
        }
    }

    suspend fun getEcgWeekReportData(id:Int): Response<EcgReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getEcgWeekReportData(params))
        }
    }

    /**
     * current defaults to -1 and size to 50 unless the caller passes them.
     */
    suspend fun getSleepMonthReportDataList(userId:String,asyncTime:String,current:Int = -1,pageSize:Int = 50): Response<SyncRes<ReportData>>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            // The type list is fixed to 1 and 2; callers cannot choose other types.
            params["reportTypeList"] = intArrayOf(1,2)
            params["asyncTime"] = asyncTime
            executeResponse(getSleepMonthReportDataList(params))
        }
    }

    suspend fun getSleepMonthReportData(id:Int): Response<ReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getSleepMonthReportData(params))
        }
    }

    suspend fun getEcgMonthReportData(id:Int): Response<EcgReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getEcgMonthReportData(params))
        }
    }

    suspend fun getOtherApp(): Response<SyncRes<AppData>>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            // Always sends current 1 with size 100; no parameter asks for another page.
            params["current"] = 1
            params["size"] = 100
            executeResponse(getOtherApp(params))
        }
    }
}

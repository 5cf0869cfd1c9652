package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Repository : BaseRepository() {
    val api: CommonService?


    suspend fun deleteVentilatorDailyData(userId:String,idList: List<Int>) =
        withContext(Dispatchers.IO) {
            // When api is null, let is skipped and the call returns null without any request, so
            // callers must handle a null result.
            api?.let {
                // TreeMap keeps keys sorted by name, so the parameters iterate in the same order
                // whatever order they were put in.
                val map = TreeMap<String,Any>()
                map["userId"]=userId
                map["idList"]=idList
                return@withContext executeResponse(it.deleteVentilatorDailyData(map))
            }
        }
    suspend fun getVentilatorControl(id:Long) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            // The id is sent as its decimal string because this map only holds strings.
            map["id"]=id.toString()
            return@withContext executeResponse(it.getVentilatorControl(map))
        }
    }

    suspend fun getVentilatorDailyChartFile(id:Long) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            map["id"]=id.toString()
            return@withContext executeResponse(it.getVentilatorDailyChartFile(map))
        }
    }


    suspend fun getVentilatorConsumablesInfoGet(deviceSn:String) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            map["deviceSn"]=deviceSn
            return@withContext executeResponse(it.getVentilatorConsumablesInfoGet(map))
        }
    }

    /**
     * Only deviceSn is required; the upload may carry just that key if every life cycle is null.
     */
    suspend fun ventilatorConsumablesUpload(deviceSn:String,filterCottonLifeCycle:Int?,faceShieldLifeCycle:Int?,respiratoryTubingLifeCycle:Int?) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            map["deviceSn"]=deviceSn
            // only the life cycles that were given are sent
            filterCottonLifeCycle?.let {filterCottonLifeCycle.apply {
                map["filterCottonLifeCycle"]=filterCottonLifeCycle.toString()
            } }
            faceShieldLifeCycle?.let { faceShieldLifeCycle.apply {
                map["faceShieldLifeCycle"]=faceShieldLifeCycle.toString()
            } }
            respiratoryTubingLifeCycle?.let { respiratoryTubingLifeCycle.apply {
                map["respiratoryTubingLifeCycle"]=respiratoryTubingLifeCycle.toString()
            } }
            return@withContext executeResponse(it.ventilatorConsumablesUpload(map))
        }
    }


    suspend fun remarkMonitor(id:Long,remark:String) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,Any>()
            // Unlike the string maps, this Any map keeps id as a Long and idList as a list.
            map["id"]=id
            map["remark"]=remark
            return@withContext executeResponse(it.remarkMonitor(map))
        }
    }

    suspend fun distributionMonitorData(userId:String,memberId:String,idList:List<Int>) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,Any>()
            map["userId"]=userId
            map["memberId"]=memberId
            map["idList"]=idList
            return@withContext executeResponse(it.distributionMonitor(map))
        }
    }

}

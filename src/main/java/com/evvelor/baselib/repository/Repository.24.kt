package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.HrData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TreeMap

// Heart rate and fetal heart data requests, each sent through the API service on the IO dispatcher.
// Every request returns null when no service is available.
class Repository: BaseRepository() {

    private var api: CommonService? = null

    suspend fun uploadHeartRate(hr: List<HrData>): Response<out List<HrData>>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            // The first record's userId is sent for the whole batch, so all entries should belong
            // to one user. An empty list throws IndexOutOfBoundsException here, before any request
            // is made.
            val ask = RetrofitAsk(hr, hr[0].userId)
            // api is a mutable property, so the compiler cannot narrow it after the null check and
            // needs !!.
            val res = api!!.uploadHeartRate(ask)
            executeResponse(res)
        }
    }

    suspend fun deleteHeartRate(id: Long): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val res = api!!.deleteHeartRate(id.toString())
            executeResponse(res)
        }
    }

    /**
     * These are sent as "current" and "size"; with the defaults that is current=-1, size=50.
     */
    suspend fun getHeartRateList(userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50): Response<SyncRes<HrData>>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            // A TreeMap keeps its keys sorted, so they always go out as asyncTime, current, size,
            // userId, whatever order they are put in.
            val map = TreeMap<String, Any>()
            map["current"] = current
            map["size"] = pageSize
            map["userId"] = userId
            map["asyncTime"] = asyncTime

            val res = api!!.getHeartRateList(map)
            executeResponse(res)
        }
    }

    suspend fun remarkHeartRate(id: Long, remark: String): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val map = TreeMap<String, Any>()
            map["id"] = id
            map["remark"] = remark

            val res = api!!.remarkHeartRate(map)
            executeResponse(res)
        }
    }

    suspend fun distributionHeartRate(userId: String, memberId: String, idList: List<Int>): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val map = TreeMap<String, Any>()
            map["userId"] = userId
            map["memberId"] = memberId
            map["idList"] = idList

            val res = api!!.distributionHeartRate(map)
            executeResponse(res)
        }
    }

    suspend fun deleteHeartRates(userId: String, idList: List<Int>): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val map = TreeMap<String, Any>()
            map["userId"] = userId
            map["idList"] = idList

            val res = api!!.deleteHeartRates(map)
            executeResponse(res)
        }
    }


    suspend fun uploadFetalHeartData(bts: List<BabyToneData>): Response<out List<BabyToneData>>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            // Same rule as the heart rate upload: bts must not be empty, and its first userId is
            // sent for every record.
            val ask = RetrofitAsk(bts, bts[0].userId)
            val res = api!!.uploadFetalHeartData(ask)
            executeResponse(res)
        }
    }

}

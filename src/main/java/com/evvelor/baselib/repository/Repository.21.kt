package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.user.bean.RealmUserListDto
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * The network API is nullable, so member calls return null when it is absent; database calls
 * always run on the IO dispatcher.
 */
class Repository(val api: CommonService?, val db: AppDB) : BaseRepository() {

    /**
     * Update Ventilator Data
     *
     * @param data A {@link VentilatorStatisticsDailyData} object representing the data to be updated
     */
    suspend fun updateVentilatorDataData(
        data: VentilatorStatisticsDailyData
    ) {
        withContext(Dispatchers.IO) {
            db.ventilatorDao().update(data)
        }
    }

    suspend fun queryVentilatorDataReadForServer(userId: String, serverIds: List<Long>): List<Long>{
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().queryReadForServerId(userId,serverIds)
        }
    }

    fun getLastVentilatorData(
        userId: String,
        memberId: String
    ): Flow<List<VentilatorStatisticsDailyData>> {
        // distinctUntilChanged drops a list equal to the previous one, and flowOn runs only the
        // upstream query on IO, leaving collection on the caller's context.
        return db.ventilatorDao().getLastData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Get ventilator data within a time interval
     *
     * @param userId A String representing the user ID
     * @param memberId A String representing the member ID
     * @param start Start of the time interval
     * @param end End of the time interval
     */
    fun getVentilatorData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long
    ): Flow<List<VentilatorStatisticsDailyData>> {
        return db.ventilatorDao().getDataByTimeInterval(userId, memberId,start,end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Delete local ventilatorDaily data
     *
     * @param userId A String representing the user ID
     * @param data The daily data entries to delete
     */
    suspend fun deleteLocalVentilatorDailyData(
        userId: String,
        data: List<VentilatorStatisticsDailyData>
    ){
        withContext(Dispatchers.IO){
            db.ventilatorDao().deleteData(userId, data.map { it.fileName }) // Deletes by the file name of each entry.
        }
    }

    /**
     * Get ventilatorDaily data for a device
     *
     * @param sn A String representing the device SN
     * @param userId A String representing the user ID
     * @param memberId A String representing the member ID
     */
    fun getVentilatorDailyDataWithSn(
        sn: String,
        userId: String,
        memberId: String
    ): Flow<VentilatorStatisticsDailyData> {
        return db.ventilatorDao().getDataWithSn(sn, userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Get all ventilatorDaily data
     *
     * @param userId A String representing the user ID
     * @param memberId A String representing the member ID
     */
    fun getVentilatorDailyData(
        userId: String,
        memberId: String
    ): Flow<List<VentilatorStatisticsDailyData>> {
        return db.ventilatorDao().getData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Creates an extended member object with the given parameters.
     *
     * @param userId The ID of the user
     * @param name The name of the member
     * @param gender The gender of the member
     * @param dateBirth The date of birth of the member
     * @param height The height of the member
     * @param weight The weight of the member
     * @param aiDefault The AI default value of the member
     * @param avatar The avatar of the member
     * @param isHostUser 1 if the member is the host user
     * @return A Response containing the extended member object, or null if no API service is available
     */
    suspend fun createMemberExtend(userId: String, name: String, gender: String = "", dateBirth: String = "",
                                   height: String = "", weight: String = "", aiDefault: Int = 0, avatar: String = "", isHostUser: Int = 0, targetWeight: String?, sportFlag: Int?, babyFlag: Int?)
            : Response<RealmUserListDto>? {
        return withContext(Dispatchers.IO) {
            // This runs inside the IO context, so the logged thread is an IO worker, not the
            // caller's.
            LogUtils.d("user",
                "Thread:" + Thread.currentThread().id)
           api?.let{
                // A TreeMap iterates its keys in sorted order, so the parameters are always listed
                // alphabetically.
                val map = TreeMap<String, String>()
                map["userId"] = userId
                map["name"] = name
                map["gender"] = gender
               // The birth date is left out entirely when empty, while the other empty fields are
               // still sent as empty strings.
               if (dateBirth.length > 0) {
                   map["dateBirth"] = dateBirth
               }
               map["height"] = height
               map["weight"] = weight
               map["aiDefault"] = aiDefault.toString()
               map["avatar"] = avatar
               map["isHostUser"] = isHostUser.toString()
               // Null optional values are sent as empty strings rather than being omitted.
               map["targetWeight"] = targetWeight ?: ""
               map["sportFlag"] = sportFlag?.toString()?: ""
               map["babyFlag"] = babyFlag?.toString()?: ""
             val res =  it.createMemberExtend(map)
            return@withContext executeResponse(res)

           }
            // Reached only when the API is null; the let block returns earlier otherwise.
            return@withContext null

        }
    }

    suspend fun getMemberExtend(userId: String, pageIndex: Int = 1, pageSize: Int = 50)
            : Response<List<RealmUserListDto>>? {
        // With no API the let yields null, so the whole call returns null.
        return withContext(Dispatchers.IO) {
            // Check if the API service exists.
            api?.let{
                val map = TreeMap<String, String>()
                map["userId"] = userId
                // Paging values are sent as strings; by default this requests page 1 with 50
                // entries.
                map["pageIndex"] = pageIndex.toString()
                map["pageSize"] = pageSize.toString()

                // Get the API response.
                val res = it.getMemberExtend(map)

                // Execute the API call and return the response.
                return@withContext executeResponse(res)
            }
        }

    }
}

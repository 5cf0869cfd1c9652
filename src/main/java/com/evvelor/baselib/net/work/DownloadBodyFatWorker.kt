package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.ble.lescale.data.ImpedanceData
import com.evvelor.baselib.net.SyncRes
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.formatDate
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.BodyFatData
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadBodyFatWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams), KoinComponent {
    private val repository: Repository by inject()
    private val keyTime = "DownloadBodyFatWorker_keyTime"

    private lateinit var syncKey : SyncKey
    private lateinit var userId : String
    private var lastAsyncTime = ""

    override suspend fun doWork(): Result = try {
        userId = inputData.getString("userId")?:""

        // A missing or blank stored key starts a fresh SyncKey.
        syncKey = if((sp(userId).getString(keyTime, null)?.isNotEmpty() == true)){
            sp(userId).getString(keyTime, null)?.let {
                GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<SyncKey>(it, object : TypeToken<SyncKey>() {}.type)
            }
        }else{
            null
        } ?: SyncKey()
        // An empty userId skips the download but still succeeds, reporting the current page.
        if(userId.isNotEmpty()){
            getBodyFatList()
        }
        val outputData = workDataOf(result to syncKey.currentPage)
        Result.success(outputData)
    }catch (e: Exception){
        FirebaseUtil.crashErrorLog(javaClass,  e)
        // Saves the page reached so far. The next run resumes from it, and asyncTime stays
        // unchanged until the last page is done.
        sp(userId).putObject(keyTime, syncKey)
        Result.failure()
    }

    private suspend fun getBodyFatList() {
        repository.getBodyFatList(userId, syncKey.asyncTime.formatDate(), syncKey.currentPage).apply {
            if(this is Response.Success) {
                // Null data ends this sync without saving the key.
                val res = (data as SyncRes?) ?: return
                val records = res.records

                if(!records.isNullOrEmpty()) {
                    val bodyFatList = records.map {
                        //change format
                        it.toBodyFatData().apply {
                            uploaded = true
                            if (it.isDeleted()==1) {
                                uploaded = false
                            }

                            try {
                                val imp = this.imp2 // use Imp2 to check the data type
                                // An imp2 of 0.0 means the impedances were not filled. They are
                                // parsed from the JSON string, and missing entries become 0.0. A
                                // parse error is only logged, and the record is still inserted.
                                if (imp == 0.0) {
                                    if (it.bioelectricalImpedance.isNotEmpty()) {
                                        val impData: ImpedanceData? = GsonBuilder().disableHtmlEscaping()
                                            .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                            .fromJson(it.bioelectricalImpedance, object : TypeToken<ImpedanceData>() {}.type)
                                        if (impData != null) {
                                            this.imp = impData.impendences0?.toDouble() ?: 0.0
                                            this.imp2 = impData.impendences1?.toDouble() ?: 0.0
                                            this.imp3 = impData.impendences2?.toDouble() ?: 0.0
                                            this.imp4 = impData.impendences3?.toDouble() ?: 0.0
                                            this.imp5 = impData.impendences4?.toDouble() ?: 0.0
                                            this.imp6 = impData.impendences5?.toDouble() ?: 0.0
                                            this.imp7 = impData.impendences6?.toDouble() ?: 0.0
                                            this.imp8 = impData.impendences7?.toDouble() ?: 0.0
                                            this.imp9 = impData.impendences8?.toDouble() ?: 0.0
                                            this.imp10 = impData.impendences9?.toDouble() ?: 0.0
                                        }
                                    }


                                }//else don't do anything to this data
                            } catch (e: Exception) {
                                FirebaseUtil.crashErrorLog(javaClass,  e)
                            }
                        }
                    }

                    //check read status
                    val readStatus = repository.queryBodyFatDataReadForServer(userId, bodyFatList.map { it.serviceId })
                    // The local read flag is copied before insert, so the insert keeps it.
                    bodyFatList.forEach {
                        if(readStatus.contains(it.serviceId)) it.read = true
                    }

                    repository.insertBodyFatData(bodyFatList)

                    if (syncKey.currentPage == 0) {
                        // Page 0 is the first request of a sync, so the time comes from the last
                        // record of that first response. last() cannot throw because records is
                        // non-empty here.
                        lastAsyncTime = bodyFatList.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
                    }
                }

                // The server counts pages down to 1, so page 1 is the last one. Only then is the
                // new sync time saved and the page reset to 0. Example: page 0 returns current 3,
                // then pages 2 and 1 are fetched, and the time is saved after page 1.
                if (res.current == 1) {
                    syncKey.currentPage = 0
                    syncKey.asyncTime = lastAsyncTime
                    sp(userId).putObject(keyTime, syncKey)
                } else {
                    syncKey.currentPage = res.current - 1
                    if (syncKey.currentPage > 0) {
                        getBodyFatList()
                    }
                }
            }
        }
    }

    companion object {
        const val result = "result"
        private lateinit var id : UUID

        fun run(
            context: Context,
            userId: String
        ): LiveData<WorkInfo> {
            val downloadBodyArchiveWorker =  OneTimeWorkRequestBuilder<DownloadBodyFatWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5*60*60*1000, TimeUnit.MILLISECONDS)
                .build()
            // Only the latest request's id is kept. REPLACE cancels any earlier run with the same
            // name.
            id = downloadBodyArchiveWorker.id

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "DownloadBodyFatWorker",
                    ExistingWorkPolicy.REPLACE,
                    downloadBodyArchiveWorker
                )
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }
        fun stop(context: Context) {
            // Before the first run() there is no id to cancel.
            if(::id.isInitialized)WorkManager.getInstance(context).cancelWorkById(id)
        }
    }
}

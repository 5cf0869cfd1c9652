/*
 * Runs two repeating background passes that send locally stored blood-pressure and ECG records to
 * a server through HttpUtils. A bound client calls uploadData, which schedules the first BP and
 * ECG passes 15 s later. Each pass reads the saved user id and token and waits another round if
 * the token is empty or the bind flag is nonzero; otherwise it queries Realm for this user's and
 * device's records that are not yet uploaded. It marks each record as uploading, sends it, and
 * then either flags it as uploaded or resets it for retry, depending on the response status.
 * Per-type counters track finished records, and once a whole pass is done a handler message
 * re-posts that pass after 10 s, until onDestroy stops the cycle.
 */
package com.evvelor.bpw.cloud

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.utils.FileDriver
import com.evvelor.bp.utils.Utils
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.bpw.utils.BpEcgUtils
import com.evvelor.bpw.utils.EcgRecordUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import io.realm.Realm
import io.realm.Sort
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.util.Calendar

/**
 * Clients reach the instance through LocalBinder, and no pass runs until uploadData is called.
 */
class SyncDataService : Service() {
    /**
     * Returned unchanged from every onBind call, so all bound clients share one binder and one
     * service instance.
     */
    private var mBinder: LocalBinder? = LocalBinder()
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException, which
     * is why the upload methods are reached only through a bound, created service.
     */
    lateinit var mHandler: Handler
    /**
     * currentBpCount counts BP records of the current pass whose database update has finished,
     * whether it succeeded or failed. bpUploadCount is the size of that pass's query result, and
     * the next pass is scheduled when the first reaches the second.
     */
    private var currentBpCount: Int = 0
    private var bpUploadCount: Int = 0

    /**
     * These are the ECG counterparts of the BP counters; records skipped before upload also
     * advance currentEcgCount, through countSkippedEcg.
     */
    private var currentEcgCount: Int = 0
    private var ecgUploadCount: Int = 0
    /**
     * Checked by the handler callback, so a sync message that arrives after onDestroy does not
     * start another cycle.
     */
    private var isDestroyed: Boolean = false

    val TAG = "SyncDataService"

    override fun onCreate() {
        super.onCreate()
        // Until the service is destroyed, every sync message re-posts its runnable with a 10 s
        // delay, so the BP and ECG loops keep themselves going. Returning false leaves the message
        // unconsumed.
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            if (isDestroyed) {
                // no further cycles
            } else if (msg.arg1 == MSG_SYNC_BP_DATA) {
                mHandler.postDelayed(syncBpReport, 10000)
            } else if (msg.arg1 == MSG_SYNC_ECG_DATA) {
                mHandler.postDelayed(syncEcgReport, 10000)
            }
            false
        }
    }

    /**
     * Each call posts both runnables again, so a second call before destruction adds a second,
     * interleaved chain of passes for each type.
     */
    fun uploadData() {
        Log.d(TAG, "SyncDataService uploadData")
        uploadBpData()
        uploadEcgData()
    }

    override fun onDestroy() {
        // The flag is set before the queue is cleared because Realm or upload callbacks can still
        // send a sync message after removeCallbacksAndMessages; the handler then sees isDestroyed
        // and drops it.
        isDestroyed = true
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The increment is posted to the main-looper handler instead of being done inline on the
     * transaction thread. A skipped record therefore counts like a finished upload: with 3
     * records, 1 skipped and 2 uploaded, the third increment brings currentEcgCount to 3 and
     * schedules the next pass, and a pass where every record is skipped still continues the cycle.
     */
    private fun countSkippedEcg() {
        mHandler.post {
            currentEcgCount++
            if (currentEcgCount >= ecgUploadCount) {
                val msg = mHandler.obtainMessage()
                msg.arg1 = MSG_SYNC_ECG_DATA
                mHandler.sendMessage(msg)
            }
        }
    }

    /**
     * Gives in-process clients the LocalBinder, and through it direct access to uploadData.
     */
    override fun onBind(intent: Intent?): LocalBinder? {
        return mBinder
    }

    /**
     * Exposes the enclosing service object itself, so it works only for clients in the same
     * process.
     */
    inner class LocalBinder : Binder() {
        val service: SyncDataService
            get() = this@SyncDataService
    }

    private fun uploadBpData() {
        // Only the first BP pass waits 15 s; every later pass is re-posted by the handler after 10
        // s.
        mHandler.postDelayed(syncBpReport, 15000)
    }

    /**
     * A single BP pass. Every exit path sends MSG_SYNC_BP_DATA, either at once, after all records
     * have reported back, or when there is nothing to send, so the handler keeps the loop alive.
     */
    private val syncBpReport = Runnable {
        val prefHelper = SharedPrefHelper.newInstance(applicationContext)
        val sUserId = prefHelper.readStringValue("new_user_id")
        val sUserToken = prefHelper.readStringValue("new_token")
        // Without a token nothing is queried; the pass is simply retried 10 s later.
        if (sUserToken.isEmpty()){
            val msg = mHandler.obtainMessage()
            msg.arg1 = MSG_SYNC_BP_DATA
            mHandler.sendMessage(msg)
            return@Runnable
        }
        // Any nonzero bind flag makes the pass wait for the next round, just as a missing token
        // does.
        if (Bp2wConstant.isDeviceBind != 0){
            val msg = mHandler.obtainMessage()
            msg.arg1 = MSG_SYNC_BP_DATA
            mHandler.sendMessage(msg)
            return@Runnable
        }
        GlobalData.deviceName
        // When no device is connected the serial is the empty string, and the query below then
        // matches only records stored with that same serial.
        val sDeviceSn = GlobalData.device?.sn ?: ""
        // The transaction body runs on a Realm background thread. copyFromRealm returns detached
        // copies that can be changed and handed to HttpUtils outside the transaction, and sorting
        // newest first means the latest measurements are sent first.
        BpApplication.bpRealm.executeTransactionAsync(Realm.Transaction { realm ->
            val bpReports: MutableList<BpwBpResult> = realm.copyFromRealm(
                realm.where(BpwBpResult::class.java)
                    .equalTo("deviceSn", sDeviceSn).equalTo("isDelete", false)
                    .equalTo("userId", sUserId).equalTo("isUploaded", false)
                    .sort("time", Sort.DESCENDING)
                    .findAll()
            )
            //需要上传的数据个数
            bpUploadCount = bpReports.size
            // The counter is reset on every pass, before any upload callback of this pass can
            // increment it.
            currentBpCount = 0
            if (bpUploadCount > 0) {
                for (item in bpReports) {
                    // time is multiplied by 1000 before formatting, so it is treated as seconds
                    // and turned into milliseconds for a UTC timestamp string.
                    val sMeasureTime = Utils.getDateStrGMT0(
                        (item.time * 1000).toLong(),
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    )
                    // Maps the stored measurement mode to the test type sent to the server: mode 0
                    // becomes 1, mode 1 becomes 3, and any other value, such as 2 or -1, becomes
                    // 2.
                    val nTestType: Int = if (item.measureMode == 0) {
                        1
                    } else if (item.measureMode == 1) {
                        3
                    } else {
                        2
                    }
                    // The copy is detached, so copyToRealmOrUpdate is what writes the uploading
                    // flag back to the stored record within this transaction.
                    item.isUploading = true
                    realm.copyToRealmOrUpdate(item)
                    // The first 14 characters of fileName are sent as the test time; a null name
                    // or one shorter than 14 characters throws here.
                    val time = item.fileName!!.substring(0, 14)
                    // The callback gets the record, the response status and the server-side id.
                    // Statuses 200 and 90005 both take the success branch, and any other status
                    // takes the reset branch.
                    HttpUtils.uploadBpData(
                        applicationContext,
                        nTestType,
                        item.dia,  //舒张压
                        item.sys,  //收缩压
                        time,  //测试时间
                        item.mean,  //平均压
                        sMeasureTime,  //上传到服务器的时间
                        item.name!!,  //测试人名称
                        item.pr,  //脉率
                        item.note!!,  //备注
                        item.deviceType,
                        item.userId!!,
                        item.deviceSn!!,
                        sUserToken,
                        item
                    ) { bpResult, state, bloodId ->
                        if (state == 200 || state == 90005) {
                            // The record is looked up again by id in a new transaction because
                            // bpResult is a detached copy; only a managed object inside a
                            // transaction can be changed. The null checks cover a record deleted
                            // in the meantime.
                            val id = bpResult.id
                            BpApplication.bpRealm.executeTransactionAsync({ re ->
                                val data = re.where(
                                    BpwBpResult::class.java
                                ).equalTo("id", id).findFirst()
                                if (data != null) {
                                    data.uploadState = 1
                                }
                                if (data != null) {
                                    data.isUploaded = true
                                }
                                if (data != null) {
                                    data.isUploading = false
                                }
                                if (data != null) {
                                    data.remoteId = bloodId
                                }
                            }, Realm.Transaction.OnSuccess {
                                // Both OnSuccess and OnError advance the counter, so each record
                                // counts once whatever happens to its database update. With two
                                // records, the first callback makes the count 1 of 2 and the
                                // second makes it 2, which sends the message for the next pass.
                                currentBpCount++
                                if (currentBpCount >= bpUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_BP_DATA
                                    mHandler.sendMessage(msg)
                                }
                            }, Realm.Transaction.OnError { error ->
                                //更新数据库出错
                                currentBpCount++
                                if (currentBpCount >= bpUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_BP_DATA
                                    mHandler.sendMessage(msg)
                                }
                            })
                        } else {
                            // Setting isUploaded back to false keeps the record in the
                            // not-uploaded query, so it is sent again on a later pass.
                            val id = bpResult.id
                            BpApplication.bpRealm.executeTransactionAsync({ re ->
                                val data = re.where(
                                    BpwBpResult::class.java
                                ).equalTo("id", id).findFirst()
                                Log.d(TAG, "syncEcgReport ecgResult -> $data")
                                if (data != null) {
                                    data.uploadState = 0
                                }
                                if (data != null) {
                                    data.isUploaded = false
                                }
                                if (data != null) {
                                    data.isUploading = false
                                }
                            }, Realm.Transaction.OnSuccess {
                                currentBpCount++
                                if (currentBpCount >= bpUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_BP_DATA
                                    mHandler.sendMessage(msg)
                                }
                            }, Realm.Transaction.OnError { error ->
                                //更新数据库出错
                                currentBpCount++
                                if (currentBpCount >= bpUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_BP_DATA
                                    mHandler.sendMessage(msg)
                                }
                            })
                        }
                    }
                }
            } else {
                //没有待上传的数据，稍后再次同步
                val msg = mHandler.obtainMessage()
                msg.arg1 = MSG_SYNC_BP_DATA
                mHandler.sendMessage(msg)
            }
        })
    }

    private fun uploadEcgData() {
        // The first ECG pass waits 15 s, like the BP one; later passes follow the handler's 10 s
        // re-post.
        mHandler.postDelayed(syncEcgReport, 15000)
    }

    /**
     * A single ECG pass. It follows the same gating and counting as syncBpReport, but first builds
     * the binary wave file and a text file of samples for each record before uploading them.
     */
    private val syncEcgReport = Runnable {
        val prefHelper = SharedPrefHelper.newInstance(applicationContext)
        val sUserId = prefHelper.readStringValue("new_user_id")
        val sUserToken = prefHelper.readStringValue("new_token")
        // Only an empty string or "***" is printed here, never the token value itself.
        Log.d(TAG, "SyncDataService syncEcgReport authorization = ${if (sUserToken.isNullOrEmpty()) "" else "***"}")
        if (sUserToken.isEmpty()){
            val msg = mHandler.obtainMessage()
            msg.arg1 = MSG_SYNC_ECG_DATA
            mHandler.sendMessage(msg)
            return@Runnable
        }
        Log.d(TAG, "SyncDataService syncEcgReport Bp2wConstant.isDeviceBind = ${Bp2wConstant.isDeviceBind}")
        if (Bp2wConstant.isDeviceBind != 0){
            val msg = mHandler.obtainMessage()
            msg.arg1 = MSG_SYNC_ECG_DATA
            mHandler.sendMessage(msg)
            return@Runnable
        }
        // sDeviceName is only logged; the file lookups below pass GlobalData.deviceName as it is.
        val sDeviceName = GlobalData.deviceName ?: ""
        val sDeviceSn = GlobalData.device?.sn ?: ""
        Log.d(TAG, "SyncDataService syncEcgReport deviceName = $sDeviceName")
        Log.d(TAG, "SyncDataService syncEcgReport deviceSn = $sDeviceSn")

        // Uses the same filters as the BP query, applied to ECG records: this device and user, not
        // deleted, not uploaded, newest first.
        BpApplication.bpRealm.executeTransactionAsync(Realm.Transaction { realm ->
            val ecgReports = realm.copyFromRealm(
                realm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", sDeviceSn)
                    .equalTo("isDelete", false)
                    .equalTo("userId", sUserId)
                    .equalTo("isUploaded", false)
                    .sort("time", Sort.DESCENDING)
                    .findAll()
            )
            //需要上传的数据个数
            ecgUploadCount = ecgReports.size
            // ecgUploadCount includes records that will be skipped later, which is why the skip
            // path must also advance currentEcgCount.
            currentEcgCount = 0
            Log.d(TAG, "SyncDataService syncEcgReport ecgUploadCount = $ecgUploadCount")
            if (ecgUploadCount > 0) {
                for (ecgResult in ecgReports) {
                    val sMeasureTime = Utils.getDateStrGMT0(
                        (ecgResult.time * 1000).toLong(),
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    )
                    Log.d(TAG, "syncEcgReport measureTime -> $sMeasureTime")
                    //waveFile.data
                    val sWaveFile: File = BpConstant.getBp2wEcgDataFile(applicationContext, GlobalData.deviceName, ecgResult)
                    Log.d(TAG, "syncEcgReport sWaveFile.exists() -> ${sWaveFile.exists()}")
                    Log.d(TAG, "syncEcgReport item.bytes -> ${ecgResult.bytes.size}")
                    // A record is skipped only when both sources are empty: no wave file on disk
                    // and no bytes stored in the record. A record with either one goes on.
                    if(!sWaveFile.exists() && ecgResult.bytes.size == 0){
                        //文件不存在，则不上传
                        countSkippedEcg()
                        continue
                    }
                    // An existing file takes precedence over the stored bytes; the database bytes
                    // are used only when the file is absent.
                    if(sWaveFile.exists()){
                        val byteFile = FileDriver.read(sWaveFile.parentFile, sWaveFile.name)
                        // Only a read longer than 48 bytes replaces fileContent; a null or shorter
                        // read leaves the value copied from the database.
                        if(byteFile != null && byteFile.size > 48){
                            ecgResult.fileContent = byteFile
                        }
                    } else {
                        //采用数据库的数据
                        ecgResult.fileContent = ecgResult.bytes
                    }

                    //波形文本文件
                    val sTxtFile = BpConstant.getBp2wEcgTxtFile(applicationContext, GlobalData.deviceName, ecgResult)
                    // createNewFile gives the upload an existing file even when the branch below
                    // does not write to it.
                    if(!sTxtFile.exists()){
                        sTxtFile.createNewFile()
                    }
                    Log.d(TAG, "syncEcgReport sTxtFile -> ${sTxtFile.absolutePath}")
                    //写入文本文件：逗号分隔的采样点
                    if(ecgResult.uploadState == 0.toByte()){
                        // Samples are written only while uploadState is 0; otherwise the current
                        // content of the text file is sent as it is.
                        val observableWave =
                            BpEcgUtils.getTxtWaveDate(ecgResult)

                        var waveLength = observableWave.size
                        // With no samples, nothing is written or uploaded, and the record is
                        // counted as done.
                        if(waveLength == 0){
                            countSkippedEcg()
                            continue
                        }
                        // FileWriter without the append flag truncates the file, so the header
                        // constant starts each rewrite.
                        val bufferedWriter = BufferedWriter(FileWriter(sTxtFile))
                        bufferedWriter.write(AppConfig.BP_ECG_TXT_BUFFER)
                        var waveIndex = 0
                        // waveLength becomes the last index, and the loop writes every sample but
                        // the last, each followed by a comma. For samples 5, 7 and 9, waveLength
                        // goes from 3 to 2, the loop writes "5," and "7,", and stops when
                        // waveIndex reaches 2.
                        waveLength -= 1
                        if (waveLength > 0) {
                            do {
                                val sampleData: String = observableWave[waveIndex].toString()
                                ++waveIndex
                                bufferedWriter.write(sampleData)
                                // Writer.write(Int) emits one character, here the comma separator.
                                bufferedWriter.write(44)
                            } while (waveIndex < waveLength)
                        }

                        // The last sample is written with no trailing comma; with a single sample
                        // the loop is skipped and only this line writes, giving "5".
                        val lastSampleData = observableWave[waveLength].toString()
                        bufferedWriter.write(lastSampleData)
                        bufferedWriter.flush()
                        bufferedWriter.close()
                    }
                    // The parsed array is used only for the size in the log line below.
                    val ecgDataSetShortArray = EcgRecordUtils.file2short(sTxtFile)
                    Log.d(TAG, "syncEcgReport ecgDataSetShortArray -> ${ecgDataSetShortArray.size}")

                    //波形数据文件
                    val sFile = BpConstant.getBp2wEcgDataFile(applicationContext, GlobalData.deviceName, ecgResult)
                    // Created empty if missing, so the multipart upload always has a file to
                    // attach.
                    if(!sFile.exists()){
                        sFile.createNewFile()
                    }
                    // While uploadState is 0 and the record holds bytes, the data file (the same
                    // path as sWaveFile) is overwritten with the bytes stored in the record.
                    if(ecgResult.uploadState == 0.toByte() && ecgResult.bytes.isNotEmpty()){
                        val fileOutputStream = BufferedOutputStream(FileOutputStream(sFile))
                        fileOutputStream.write(ecgResult.bytes)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    }
                    Log.d(TAG, "syncEcgReport sFile -> ${sFile.absolutePath}")

                    //时区
                    val utcOffset = Calendar.getInstance().get(Calendar.ZONE_OFFSET) / 1000
                    val timeZone = utcOffset / 60 / 60
                    Log.d(TAG, "syncEcgReport timeZone -> $timeZone")

                    // This writes the uploading flag to the stored record through the detached
                    // copy, as in the BP pass.
                    ecgResult.isUploading = true
                    realm.copyToRealmOrUpdate(ecgResult)

                    // Unlike the BP pass, there is no null assertion here; a fileName shorter than
                    // 14 characters still throws.
                    val name = ecgResult.fileName.substring(0, 14)

                    // Each file is passed after its label. The callback's ecgResult parameter
                    // shadows the loop variable, so the id used inside comes from the object the
                    // upload returns.
                    HttpUtils.uploadEcgData(
                        applicationContext,
                        ecgResult.deviceSn,
                        ecgResult.deviceType,
                        "ecgFile",
                        sFile,  //波形
                        "txtFile",
                        sTxtFile,  //点数数据文件
                        ecgResult.hr,  //心率
                        sMeasureTime,  //测试时间
                        name,  //测试名称
                        ecgResult.measureState,
                        BpwEcgResult.array2Result(ecgResult.diagnose),
                        ecgResult.userId,
                        ecgResult.name,
                        ecgResult.note,
                        sUserToken,
                        ecgResult
                    ) { ecgResult, state, aiData ->
                        if (state == 200 || state == 90005) {
                            // Statuses 200 and 90005 are both treated as success, as in the BP
                            // pass.
                            val id = ecgResult.id
                            BpApplication.bpRealm.executeTransactionAsync({ re ->
                                val dataBase = re.where(
                                    BpwEcgResult::class.java
                                ).equalTo("id", id).findFirst()
                                Log.d(TAG, "syncEcgReport ecgResult -> $dataBase")
                                if (dataBase != null) {
                                    dataBase.uploadState = 1
                                }
                                if (dataBase != null) {
                                    dataBase.isUploaded = true
                                }
                                if (dataBase != null) {
                                    dataBase.isUploading = false
                                }
                                if (dataBase != null) {
                                    // This stores the id from the returned analysis object; on
                                    // failure the reset branch leaves ecgId unchanged.
                                    dataBase.ecgId = aiData.id
                                }
                            }, Realm.Transaction.OnSuccess {
                                // This is the same completion rule as for BP: one increment per
                                // record whatever the database outcome, and the next pass is
                                // scheduled when the count reaches ecgUploadCount.
                                currentEcgCount++
                                if (currentEcgCount >= ecgUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_ECG_DATA
                                    mHandler.sendMessage(msg)
                                }
                            }, Realm.Transaction.OnError { error ->
                                currentEcgCount++
                                if (currentEcgCount >= ecgUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_ECG_DATA
                                    mHandler.sendMessage(msg)
                                }
                            })
                        } else {
                            // Resetting the flags puts the record back in the not-uploaded query
                            // for the next pass.
                            val id = ecgResult.id
                            // This local name shadows the outer transaction's realm parameter and
                            // refers to the shared application Realm instead.
                            val realm: Realm = BpApplication.bpRealm
                            realm.executeTransactionAsync({ re ->
                                val data =
                                    re.where(BpwEcgResult::class.java)
                                        .equalTo("id", id).findFirst()
                                Log.d(TAG, "syncEcgReport ecgResult -> $data")
                                if (data != null) {
                                    data.uploadState = 0
                                }
                                if (data != null) {
                                    data.isUploaded = false
                                }
                                if (data != null) {
                                    data.isUploading = false
                                }
                            }, Realm.Transaction.OnSuccess {
                                currentEcgCount++
                                if (currentEcgCount >= ecgUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_ECG_DATA
                                    mHandler.sendMessage(msg)
                                }
                            }, Realm.Transaction.OnError { error ->
                                currentEcgCount++
                                if (currentEcgCount >= ecgUploadCount) {
                                    val msg = mHandler.obtainMessage()
                                    msg.arg1 = MSG_SYNC_ECG_DATA
                                    mHandler.sendMessage(msg)
                                }
                            })
                        }
                    }
                }
            } else {
                //没有待上传的数据，稍后再次同步
                val msg = mHandler.obtainMessage()
                msg.arg1 = MSG_SYNC_ECG_DATA
                mHandler.sendMessage(msg)
            }
        })
    }

    /**
     * These values are stored in Message.arg1, not in what. The handler in onCreate reacts only to
     * MSG_SYNC_BP_DATA and MSG_SYNC_ECG_DATA.
     */
    companion object {
        const val MSG_SYNC_BP_DATA = 1023
        const val MSG_SYNC_ECG_DATA = 1024
        const val MSG_SYNC_BP_UPDATE = 1025
        const val MSG_SYNC_ECG_UPDATE = 1026
    }
}

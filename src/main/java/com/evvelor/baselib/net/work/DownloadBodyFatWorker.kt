/*
 * Downloads a user's body-fat records from the server in a WorkManager job, converts each to a
 * Room BodyFatData row and stores it. doWork restores a saved SyncKey (a since-time plus a page
 * number) from per-user shared preferences, then getBodyFatList fetches pages recursively,
 * counting the page number down, merging impedance values and local read flags before each insert.
 * When the server reports page 1, the page resets to 0, the time taken from the first page becomes
 * the next since-time, and the key is saved; on an exception the key is saved as it stands. run
 * enqueues the unique job and stop cancels it by the id kept in the companion.
 */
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
import com.evvelor.baselib.ble.lescale.data.WeightUnitData
import com.evvelor.baselib.data.bodyfat.BodyFat
import com.evvelor.common.util.kt.toDateLong
import java.lang.reflect.Type

class DownloadBodyFatWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams), KoinComponent {
    private val repository: Repository by inject()
    /**
     * Preferences key under which the SyncKey is stored as JSON; sp(userId) scopes it to one user.
     */
    private val keyTime = "DownloadBodyFatWorker_keyTime"

    private lateinit var syncKey : SyncKey
    private lateinit var userId : String
    /**
     * Stays empty until the first page of a cycle yields records; only a non-empty value replaces
     * syncKey.asyncTime.
     */
    private var lastAsyncTime = ""

    override suspend fun doWork(): Result = try {
        // A missing userId becomes an empty string, which skips the download but still returns
        // success.
        userId = inputData.getString("userId")?:""

        // An absent or empty stored key, or JSON that Gson turns into null, falls back to a fresh
        // SyncKey().
        syncKey = if((sp(userId).getString(keyTime, null)?.isNotEmpty() == true)){
            sp(userId).getString(keyTime, null)?.let {
                GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<SyncKey>(it, object : TypeToken<SyncKey>() {}.type)
            }
        }else{
            null
        } ?: SyncKey()
        if(userId.isNotEmpty()){
            getBodyFatList()
        }
        // The caller reads the page reached under "result"; after a completed cycle this is 0.
        val outputData = workDataOf(result to syncKey.currentPage)
        Result.success(outputData)
    }catch (e: Exception){
        FirebaseUtil.crashErrorLog(javaClass,  e)
        // Saving the key here keeps the page reached so the next run carries on from it.
        sp(userId).putObject(keyTime, syncKey)
        Result.failure()
    }

    private suspend fun getBodyFatList() {
        // The since-time and page come from syncKey; any response other than Response.Success ends
        // the sync without changing or saving the key.
        repository.getBodyFatList(userId, syncKey.asyncTime.formatDate(), syncKey.currentPage).apply {
            if(this is Response.Success) {
                // Null data returns here, so nothing is inserted and the key is not saved.
                val res = (data as SyncRes?) ?: return
                val records = res.records

                if(!records.isNullOrEmpty()) {
                    // toBodyFatData sits outside the inner try, so a malformed number or weight
                    // JSON aborts the whole page and reaches the catch in doWork.
                    val bodyFatList = records.map {
                        //change format
                        it.toBodyFatData().apply {
                            // Live records count as already uploaded; deleted ones are flagged as
                            // not uploaded.
                            isUploaded = true
                            if (it.isDeleted==1) {
                                isUploaded = false
                            }

                            try {
                                // A zero imp2 means the per-limb impedance fields were empty, so
                                // the ten values are read from the bioelectricalImpedance JSON
                                // instead, impendences0..9 filling imp..imp10; a missing entry
                                // gives 0.0.
                                val imp = this.imp2 // use Imp2 to check the data type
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
                                // A bad impedance JSON only logs; the record keeps the values it
                                // already had and is still inserted.
                                FirebaseUtil.crashErrorLog(javaClass,  e)
                            }
                        }
                    }

                    //check read status
                    val readStatus = repository.queryBodyFatDataReadForServer(userId, bodyFatList.map { it.serviceId })
                    bodyFatList.forEach {
                        if(readStatus.contains(it.serviceId)) it.isRead = true
                    }

                    repository.insertBodyFatData(bodyFatList)

                    // Only the first request of a cycle (page 0) sets the next since-time, taken
                    // from the updateTime of its last record; later pages leave it alone.
                    if (syncKey.currentPage == 0) {
                        lastAsyncTime = bodyFatList.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
                    }
                }

                // Example: page 0 is sent and the server answers current = 3, so page 2 is fetched
                // next, then page 1; when current is 1 the page resets to 0 and the saved key gets
                // the time from the first request.
                if (res.current == 1) {
                    syncKey.currentPage = 0
                    if (lastAsyncTime.isNotEmpty()) syncKey.asyncTime = lastAsyncTime
                    sp(userId).putObject(keyTime, syncKey)
                } else {
                    syncKey.currentPage = res.current - 1
                    // Recursion goes one level deeper per page, and every level shares the same
                    // syncKey and lastAsyncTime.
                    if (syncKey.currentPage > 0) {
                        getBodyFatList()
                    }
                }
            }
        }
    }

    companion object {
        const val result = "result"
        /**
         * Holds only the id of the last request enqueued in this process; stop relies on it.
         */
        private lateinit var id : UUID

        fun run(
            context: Context,
            userId: String
        ): LiveData<WorkInfo> {
            // Linear backoff of 5*60*60*1000 = 18,000,000 ms, i.e. five hours.
            val downloadBodyArchiveWorker =  OneTimeWorkRequestBuilder<DownloadBodyFatWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5*60*60*1000, TimeUnit.MILLISECONDS)
                .build()
            id = downloadBodyArchiveWorker.id

            // REPLACE cancels any pending or running download under the same unique name before
            // this one starts.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "DownloadBodyFatWorker",
                    ExistingWorkPolicy.REPLACE,
                    downloadBodyArchiveWorker
                )
            // The returned LiveData follows this request, whose output carries the "result" page.
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }
        fun stop(context: Context) {
            // Without a run in this process the id is uninitialized and nothing is cancelled.
            if(::id.isInitialized)WorkManager.getInstance(context).cancelWorkById(id)
        }
    }
}

fun BodyFat.toBodyFatData(): BodyFatData {
    val idealBodyWeight = getKg(this.idealBodyWeight)

    val fatControl = getKg(this.fatControl)

    val muscleControl = getKg(this.muscleControl)

    val weightControl = getKg(this.weightControl)

    // Same source as idealBodyWeight, so idealWeightKg and weightStandardKg always hold the same
    // value.
    val idealBodyWeight2 = getKg(this.idealBodyWeight)

    val bfmStandard = getKg(this.bfmStandard)

    val smmStandard = getKg(this.smmStandard)

    var ffmStandard = 0.0
    if (this.ffmStandard.isNotEmpty()) {
        ffmStandard = this.ffmStandard.toDouble()
    }

    var leftArm = 0.0
    if (this.leftArm.isNotEmpty()) {
        leftArm = this.leftArm.toDouble()
    }

    var rightArm = 0.0
    if (this.rightArm.isNotEmpty()) {
        rightArm = this.rightArm.toDouble()
    }

    var leftLeg = 0.0
    if (this.leftLeg.isNotEmpty()) {
        leftLeg = this.leftLeg.toDouble()
    }

    var rightLeg = 0.0
    if (this.rightLeg.isNotEmpty()) {
        rightLeg = this.rightLeg.toDouble()
    }

    var allBody = 0.0
    if (this.allBody.isNotEmpty()) {
        allBody = this.allBody.toDouble()
    }

    var leftArmMuscle = 0.0
    if (this.leftArmMuscle.isNotEmpty()) {
        leftArmMuscle = this.leftArmMuscle.toDouble()
    }

    var rightArmMuscle = 0.0
    if (this.rightArmMuscle.isNotEmpty()) {
        rightArmMuscle = this.rightArmMuscle.toDouble()
    }

    var leftLegMuscle = 0.0
    if (this.leftLegMuscle.isNotEmpty()) {
        leftLegMuscle = this.leftLegMuscle.toDouble()
    }

    var rightLegMuscle = 0.0
    if (this.rightLegMuscle.isNotEmpty()) {
        rightLegMuscle = this.rightLegMuscle.toDouble()
    }

    var allBodyMuscle = 0.0
    if (this.allBodyMuscle.isNotEmpty()) {
        allBodyMuscle = this.allBodyMuscle.toDouble()
    }

    var bfaType = this.bfaType
    // A bfaType of 0 is stored as 6.
    if (bfaType == 0) {
        bfaType = 6
    }

    var muscleMassMax = 0.0
    if (this.muscleMassMax.isNotEmpty()) {
        muscleMassMax = this.muscleMassMax.toDouble()
    }

    var muscleMassMin = 0.0
    if (this.muscleMassMin.isNotEmpty()) {
        muscleMassMin = this.muscleMassMin.toDouble()
    }

    var boneMax = 0.0
    if (this.boneMax.isNotEmpty()) {
        boneMax = this.boneMax.toDouble()
    }

    var boneMin = 0.0
    if (this.boneMin.isNotEmpty()) {
        boneMin = this.boneMin.toDouble()
    }

    var waterMassMax = 0.0
    if (this.waterMassMax.isNotEmpty()) {
        waterMassMax = this.waterMassMax.toDouble()
    }

    var waterMassMin = 0.0
    if (this.waterMassMin.isNotEmpty()) {
        waterMassMin = this.waterMassMin.toDouble()
    }

    var proteinMassMax = 0.0
    if (this.proteinMassMax.isNotEmpty()) {
        proteinMassMax = this.proteinMassMax.toDouble()
    }

    var proteinMassMin = 0.0
    if (this.proteinMassMin.isNotEmpty()) {
        proteinMassMin = this.proteinMassMin.toDouble()
    }
    var stLbWeight = 0
    // stWeight may be in "st:lb" form: "12:5" gives 12, while "12,7" gives 12 through the
    // truncating toInt.
    if (this.stWeight.contains(":")) {
        val list = this.stWeight.split(":")
        stLbWeight = list[0].toInt()
    } else {
        stLbWeight = this.stWeight.toInt()
    }
    // fileName is the measure time as epoch text, and each server flag equal to 1 becomes true.
    return BodyFatData(
        serviceId = this.id.toLong(),
        deviceName = this.deviceName,
        deviceMacAddress = this.deviceMacAddress,
        userId = this.userId.toString(),
        memberId = this.memberId,
        deviceType = this.deviceType,
        isDeleted = this.isDeleted == 1,
        fileName = this.measureTime.toDateLong().toString(),
        measureTime = this.measureTime.toDateLong(),
        createTime = this.createAt,
        updateTime = this.updateAt,
        deviceSn = this.deviceSn,
        branchCode = this.branchCode,
        gender = this.gender.toString(),
        age = this.age.toString(),
        isGoogleFitUploaded = this.googleFitUploadFlag == 1,
        isFitbitUploaded = this.fitbitUploadFlag == 1,
        babyFlag = this.babyFlag,
        weightKg = this.weight.toDouble(),
        weightLb = this.lbWeight.toDouble(),
        weightSt = stLbWeight,
        hr = this.heartRate,
        bmi = this.bmi.toDouble(),
        bodyFatPercent = this.bodyFat.toDouble(),
        subcutaneousFatPercent = this.subcutaneousFat.toDouble(),
        visceralFat = this.visceralFat.toDouble(),
        musclePercent = this.muscleMass.toDouble(),
        bmr = this.basalMetabolicRate.toDouble(),
        boneMass = this.boneMass.toDouble(),
        moisturePercent = this.moisture.toDouble(),
        physicalAge = this.bodyAge.toDouble(),
        proteinPercent = this.protein.toDouble(),
        smPercent = this.skeletalMuscle.toDouble(),
        bodyScore = this.points.toDouble(),
        bodyType = this.bodyTypeAssessment.toInt(),
        imp = this.weightTrunkImpedance.toDouble(),

        imp2 = this.weightLeftHandImpedance.toDouble(),
        imp3 = this.weightRightHandImpedance.toDouble(),
        imp4 = this.weightLeftFootImpedance.toDouble(),
        imp5 = this.weightRightFootImpedance.toDouble(),
        imp6 = this.fatTrunkImpedance.toDouble(),
        imp7 = this.fatLeftHandImpedance.toDouble(),
        imp8 = this.fatRightHandImpedance.toDouble(),
        imp9 = this.fatLeftFootImpedance.toDouble(),
        imp10 = this.fatRightFootImpedance.toDouble(),
        smi = this.smi.toDouble(),
        obesityDegree = this.obesityLevel.toInt(),
        idealWeightKg = idealBodyWeight,
        correctMeasurement = this.correctMeasurement.toString(),

        bfmControlKg = fatControl,
        ffmControlKg = muscleControl,
        weightControlKg = weightControl,
        weightStandardKg = idealBodyWeight2,
        bfmStandardKg = bfmStandard,
        smmStandardKg = smmStandard,
        ffmStandardKg = ffmStandard,
        leftArmKg = getKg(this.leftArmData),
        rightArmKg = getKg(this.rightArmData),
        leftLegKg = getKg(this.leftLegData),
        rightLegKg = getKg(this.rightLegData),
        allBodyKg = getKg(this.allBodyData),
        leftArm = leftArm,
        rightArm = rightArm,
        leftLeg = leftLeg,
        rightLeg = rightLeg,
        allBody = allBody,
        leftArmMuscleKg = getKg(this.leftArmMuscleData),
        rightArmMuscleKg = getKg(this.rightArmMuscleData),
        leftLegMuscleKg = getKg(this.leftLegMuscleData),
        rightLegMuscleKg = getKg(this.rightLegMuscleData),
        allBodyMuscleKg = getKg(this.allBodyMuscleData),
        leftArmMuscle = leftArmMuscle,
        rightArmMuscle = rightArmMuscle,
        leftLegMuscle = leftLegMuscle,
        rightLegMuscle = rightLegMuscle,
        allBodyMuscle = allBodyMuscle,

        f1ExtendData = this.f1ExtendData,
        bfaType = bfaType,
        muscleMassMax = muscleMassMax,
        muscleMassMin = muscleMassMin,
        boneMax = boneMax,
        boneMin = boneMin,
        waterMassMax = waterMassMax,
        waterMassMin = waterMassMin,
        proteinMassMax = proteinMassMax,
        proteinMassMin = proteinMassMin
    )
}

/**
 * Reads the kg value out of a [WeightUnitData] JSON string; 0.0 when the string is empty or has no kg value.
 */
fun getKg(json: String): Double {
    var kg = 0.0
    if (json.isNotEmpty()) {
        // Gson errors on malformed JSON are not caught here and go up to the caller.
        val gson = GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        val type: Type = object : TypeToken<WeightUnitData?>() {}.type
        val data: WeightUnitData = gson.fromJson(json, type)
        val value = data.kg
        if (value != null) {
            kg = value.toDouble()
        }
    }
    return kg
}

/**
 * Parses a number that may use a comma as decimal separator; empty and "--" give 0.0.
 */
fun String.toDouble(): Double {
    // Example: "72,5" becomes "72.5" and gives 72.5; other non-numeric text throws
    // NumberFormatException.
    return if (this.isNotEmpty() && this != "--") java.lang.Double.parseDouble(this.replace(",", ".")) else 0.0
}

/**
 * Parses a number that may use a comma as decimal separator and truncates it; empty and "--" give 0.
 */
fun String.toInt(): Int {
    // The value is parsed as a double first, so "72,9" gives 72 and "-0,5" gives 0.
    return if (this.isNotEmpty() && this != "--") java.lang.Double.parseDouble(this.replace(",", ".")).toInt() else 0
}

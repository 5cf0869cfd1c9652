/*
 * Builds one list of blood pressure (type 4), ECG (type 6) and body fat (type 7) records for the
 * logged-in user, sorted newest first. The selected records can then be assigned to a family
 * member or deleted. Records with a serviceId above zero go to the server first, and their local
 * rows change only after that request succeeds. Other records change locally at once. Local rows
 * are always found again by user id plus measure time. The file ends with an extension that maps a
 * stored BodyFatData row to the BodyFat model used for body fat uploads.
 */
package com.evvelor.jalrelia.history.dataClaim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.toLescaleData
import com.evvelor.baselib.utils.update
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.gson.NumberUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import com.evvelor.baselib.ble.lescale.data.WeightUnitData
import com.evvelor.baselib.data.bodyfat.BodyFat
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.toDouble
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Exposes three LiveData results (the merged list, the member list, and the outcome of each assign
 * or delete call) that the screen observes. Every repository call goes through the repository
 * inherited from BaseViewModel.
 */
class DataClaimViewModel : BaseViewModel() {
    /**
     * The same ArrayList instance is filled by all three collectors in initAllData and set again
     * after every emission, so observers always receive the whole merged list.
     */
    private val _dataList = MutableLiveData<List<DataClaimDto>>()
    val mDataList: LiveData<List<DataClaimDto>>
        get() = _dataList

    private val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>>
        get() = _userList

    /**
     * Each emission from the user-data flow replaces the whole member list. The collection lasts
     * until viewModelScope is cancelled, so calling this twice runs two collectors side by side.
     */
    fun getUserMembers() {
        viewModelScope.launch {
            repository.getUserDataByUserId(LoginHelper.userId).collect {
                _userList.value = it
            }
        }
    }

    /**
     * Loading starts when the view model is created and uses the LoginHelper.userId in effect at
     * that moment. A later login change is not picked up.
     */
    init {
        initAllData(LoginHelper.userId)
    }

    /**
     * Starts three independent collectors that share one list. Each collector owns one dataType
     * and touches only entries of that type. viewModelScope dispatches on the main thread, so the
     * list is never mutated by two collectors at once, and setting _dataList.value directly is
     * allowed.
     */
    private fun initAllData(userId: String) {
        val list = arrayListOf<DataClaimDto>()
        viewModelScope.launch {
            // The same three filter values ("", "0", "null") are passed to all three queries.
            repository.getAllBpData(userId, listOf("", "0", "null")).collect {
                // Dropping this type's old entries before adding the new ones makes a re-emission
                // replace rather than duplicate. Example: with 2 BP and 3 ECG entries in the list,
                // a BP emission of 5 rows leaves 5 BP and 3 ECG.
                list.removeAll {
                    it.dataType == 4
                }
                list.addAll(
                    it.map {
                        DataClaimDto().apply {
                            serviceId = it.serviceId
                            dataType = 4
                            createdTime = it.measureTime
                            // The BP value packs both readings into one comma-separated string,
                            // e.g. sys 120 and dia 80 give "120,80".
                            value = "${it.sys},${it.dia}"
                            deviceName = it.deviceName
                        }
                    })
                // Sorting only when there are at least two entries skips the work for empty or
                // single-item lists. The order is newest createdTime first, across all three
                // types.
                if (list.size > 1) list.sortByDescending { it.createdTime }
                _dataList.value = list
            }
        }
        viewModelScope.launch {
            repository.getAllEcgData(userId, listOf("", "0", "null")).collect {
                list.removeAll {
                    it.dataType == 6
                }
                list.addAll(
                    it.map {
                        DataClaimDto().apply {
                            serviceId = it.serviceId
                            dataType = 6
                            createdTime = it.measureTime
                            // The ECG entry shows the heart rate as its value.
                            value = it.hr.toString()
                            deviceName = it.deviceName
                        }
                    })
                if (list.size > 1) list.sortByDescending { it.createdTime }
                _dataList.value = list
            }
        }
        viewModelScope.launch {
            repository.getBodyFatDataByMemberId(userId, listOf("", "0", "null")).collect {
                list.removeAll {
                    it.dataType == 7
                }
                list.addAll(
                    it.map {
                        DataClaimDto().apply {
                            serviceId = it.serviceId
                            dataType = 7
                            createdTime = it.measureTime
                            // The body fat entry shows the weight in kilograms as its value.
                            value = it.weightKg.toString()
                            deviceName = it.deviceName
                        }
                    })
                if (list.size > 1) list.sortByDescending { it.createdTime }
                _dataList.value = list
            }
        }
    }

    private val _distribution = MutableLiveData<Boolean>()
    val distribution: LiveData<Boolean>
        get() = _distribution

    /**
     * Items with serviceId > 0 are treated as stored on the server. Everything else counts as
     * local-only and is reassigned without any request.
     */
    fun distributionUser(userData: UserData, data: List<DataClaimDto>) {
        val cloudData = data.filter { it.serviceId > 0 }
        val localData = data.minus(cloudData.toSet())
        // Each local item starts its own coroutine in localDistribution, so this loop does not
        // wait for the writes to finish.
        viewModelScope.launch {
            for (value in localData) {
                localDistribution(
                    userData.userId,
                    userData.memberId.toString(),
                    value
                )
            }
        }
        if (cloudData.isNotEmpty()) {
            // The second lambda passed to BaseViewModel.launch posts false, and the first posts
            // true once all three type branches have run.
            launch({
                val bpData = cloudData.filter { it.dataType == 4 }
                if (bpData.isNotEmpty()) {
                    // BP and ECG are each assigned with a single request that carries every
                    // selected service id as an Int. A non-success response leaves the local rows
                    // unchanged and processing moves on to the next type.
                    val response = repository.distributionBpData(
                        userData.userId,
                        userData.memberId.toString(),
                        bpData.map {
                            it.serviceId.toInt()
                        })
                    if (response is Response.Success) {
                        for (value in bpData) {
                            localDistribution(
                                userData.userId,
                                userData.memberId.toString(),
                                value
                            )
                        }
                    }
                }
                val ecgData = cloudData.filter { it.dataType == 6 }
                if (ecgData.isNotEmpty()) {
                    val response = repository.distributionEcgData(
                        userData.userId,
                        userData.memberId.toString(),
                        ecgData.map {
                            it.serviceId.toInt()
                        })
                    if (response is Response.Success) {
                        for (value in ecgData) {
                            localDistribution(
                                userData.userId,
                                userData.memberId.toString(),
                                value
                            )
                        }
                    }
                }
                // Body fat does not use a distribution call. Each selected record's local row is
                // looked up, recalculated for the target member, and uploaded in full with its new
                // memberId. Records with no local row at that measure time are skipped.
                val bfData = cloudData.filter { it.dataType == 7 }
                if (bfData.isNotEmpty()) {
                    val updateBfData = arrayListOf<BodyFatData>()
                    for (value in bfData) {
                        val kataiBfData = repository.getBodyFatDataByMeasureTime(
                            userData.userId, value.createdTime
                        ).firstOrNull()

                        kataiBfData?.let {
                            // Recomputes the body composition values from the stored weight data
                            // using the target member's profile, because values calculated for the
                            // previous owner do not apply to the new one.
                            it.update(LescaleBleUtils.reCalcBodyFatWithWeightData(userData, it.toLescaleData()))
                            // BMI is filled in only when the stored value is 0, the member is not
                            // a baby, and the height string passes NumberUtils.isIntOrLong.
                            // Example: height "170" and weight 68 kg give h = 1.7 and bmi = 68 /
                            // 2.89 ≈ 23.53. A height that fails that check leaves bmi at 0.
                            if (it.bmi == 0.0) {
                                // 已保存数据bmi为0
                                if (!userData.isBaby && userData.height.isNotEmpty() && NumberUtils.isIntOrLong(userData.height)) {
                                    // 非婴儿
                                    val h = userData.height.toFloat().toInt() / 100f
                                    // The guard avoids dividing by zero when the height is "0" or
                                    // parses to a non-positive number.
                                    if (h > 0) {
                                        it.bmi = it.weightKg / (h * h)
                                    }
                                }
                            } else {
                                // 当前账号是婴儿时，bmi数据置为0
                                if (userData.isBaby) {
                                    it.bmi = 0.0
                                }
                            }

                            // The baby flag, the age at the measurement date (calculated from the
                            // member's birthday) and the memberId are rewritten so the uploaded
                            // row describes the new owner.
                            it.babyFlag = if (userData.isBaby) 1 else 0
                            it.age = UserInfoTool.getActualAge(
                                userData.birthday, it.measureTime.toDateString("yyyy-MM-dd")
                            ).toString()
                            it.memberId = userData.memberId.toString()
                            updateBfData.add(it)
                        }
                    }
                    // Uploads in groups of at most 10, e.g. 23 records go as 10, 10 and 3. Only
                    // the rows of a chunk the server accepted are written locally. A rejected
                    // chunk leaves its stored rows as they were, even though the in-memory objects
                    // were already changed.
                    updateBfData.chunked(10).forEach { chunkList ->
                        val response = repository.updateBodFatData(
                            userData.userId,
                            chunkList.map { it.toBodyFat() }.toMutableList()
                        )
                        if (response is Response.Success) {
                            // Saves the accepted chunk locally with its recalculated values.
                            repository.insertBodyFatData(chunkList)
                        }
                    }
                }
                // postValue is used because it may be called from any thread, unlike setting
                // value.
                _distribution.postValue(true)
            }, {
                _distribution.postValue(false)
            })
        }

        // Set at once only when no cloud request is made; otherwise set when the requests end.
        if (cloudData.isEmpty()) _distribution.value = true
    }

    /**
     * Writes the new memberId into the local row found by userId and measure time. If several rows
     * share that time, only the first one the query returns is updated. If none exists, nothing
     * happens.
     */
    private fun localDistribution(userId: String, memberId: String, value: DataClaimDto) {
        viewModelScope.launch {
            when (value.dataType) {
                4 -> {
                    // 按测量时间查找本地数据，更新所属成员
                    repository.getBpDataByMeasureTime(userId, value.createdTime).firstOrNull()
                        ?.let { bp ->
                            bp.memberId = memberId
                            // The changed row is written back through insertBpData, which is the
                            // same path used to save new rows.
                            repository.insertBpData(listOf(bp))
                        }
                }

                6 -> {
                    // 按测量时间查找本地数据，更新所属成员
                    repository.getEcgDataByMeasureTime(userId, value.createdTime).firstOrNull()?.let {
                            it.memberId = memberId
                            // ECG rows are written one at a time through insertEcgData, not as a
                            // list.
                            repository.insertEcgData(it)
                        }
                }

                7 -> {
                    // 按测量时间查找本地数据，更新所属成员
                    repository.getBodyFatDataByMeasureTime(userId, value.createdTime).firstOrNull()?.let { bf ->
                            bf.memberId = memberId
                            // Only memberId changes here. Unlike distributionUser's cloud path, no
                            // body fat values are recalculated.
                            repository.insertBodyFatData(listOf(bf))
                        }
                }
            }
        }
    }

    private val _delete = MutableLiveData<Boolean>()
    val mDelete: LiveData<Boolean>
        get() = _delete

    /**
     * The userId argument is sent with the server delete requests, but localDelete looks rows up
     * with LoginHelper.userId instead.
     */
    fun deleteData(userId: String, data: List<DataClaimDto>) {
        val cloudData = data.filter { it.serviceId > 0 }
        val localData = data.minus(cloudData.toSet())
        // Local-only items are removed locally at once. Cloud items are removed locally only after
        // their type's delete request returns Success.
        viewModelScope.launch {
            for (value in localData) {
                localDelete(value)
            }
        }
        if (cloudData.isNotEmpty()) {
            launch({
                val bpData = cloudData.filter { it.dataType == 4 }
                if (bpData.isNotEmpty()) {
                    val response = repository.deleteBpDatas(userId, bpData.map {
                        it.serviceId.toInt()
                    })
                    if (response is Response.Success) {
                        for (value in bpData) {
                            localDelete(value)
                        }
                    }
                }
                val ecgData = cloudData.filter { it.dataType == 6 }
                if (ecgData.isNotEmpty()) {
                    val response = repository.deleteEcgDatas(userId, ecgData.map {
                        it.serviceId.toInt()
                    })
                    if (response is Response.Success) {
                        for (value in ecgData) {
                            localDelete(value)
                        }
                    }
                }
                val bfData = cloudData.filter { it.dataType == 7 }
                if (bfData.isNotEmpty()) {
                    val response = repository.deleteBodyFats(userId, bfData.map {
                        it.serviceId.toInt()
                    })
                    if (response is Response.Success) {
                        for (value in bfData) {
                            localDelete(value)
                        }
                    }
                }
                // True is posted after all three type branches have run, even if some of the
                // responses were not Success.
                _delete.postValue(true)
            }, { _delete.postValue(false) })
        }

        // Set at once only when no cloud request is made; otherwise set after the deletes.
        if (cloudData.isEmpty()) _delete.value = true
    }

    /**
     * BP and body fat rows are soft-deleted: isDeleted is set and the row is saved again. ECG rows
     * lose their two files and are then passed to deleteEcgData.
     */
    private fun localDelete(value: DataClaimDto) {
        viewModelScope.launch {
            when (value.dataType) {
                4 -> {
                    // 按测量时间查找本地数据，标记删除
                    val data = repository.getBpDataByMeasureTime(
                        LoginHelper.userId, value.createdTime
                    ).firstOrNull()
                    data?.let {
                        it.isDeleted = true
                        repository.insertBpData(listOf(it))
                    }
                }

                6 -> {
                    // 按测量时间查找本地数据，删除文件和记录
                    val data = repository.getEcgDataByMeasureTime(
                        LoginHelper.userId, value.createdTime
                    ).firstOrNull()
                    data?.let {
                        it.isDeleted = true
                        // The ECG text file sits under the device type's "ai" folder inside
                        // DirUtils.mDir, named after the row's fileName.
                        val aiFile = File(
                            DirUtils.mDir + "/" + it.deviceType + "/ai/" + "/" + it.fileName + ".txt"
                        )
                        if (aiFile.exists()) {
                            aiFile.delete()
                        }
                        // The binary ".dat" recording sits under the device type's "host" folder,
                        // using the same fileName.
                        val hostFile = File(
                            DirUtils.mDir + "/" + it.deviceType + "/host/" + "/" + it.fileName + ".dat"
                        )
                        if (hostFile.exists()) {
                            hostFile.delete()
                        }
                        // isDeleted is set on this row before it is handed to deleteEcgData.
                        repository.deleteEcgData(it)
                    }
                }

                7 -> {
                    // 按测量时间查找本地数据，标记删除
                    val data = repository.getBodyFatDataByMeasureTime(
                        LoginHelper.userId, value.createdTime
                    ).firstOrNull()

                    data?.let {
                        it.isDeleted = true
                        repository.insertBodyFatData(listOf(it))
                    }
                }
            }
        }
    }
}

/**
 * Turns a stored body fat row into the BodyFat upload model. Booleans become "1"/"0" strings or
 * 1/0 ints, most numbers become strings, weights become fixed six-decimal strings, and kilogram
 * fields are wrapped as WeightUnitData JSON.
 */
fun BodyFatData.toBodyFat(): BodyFat{

    // serviceId and userId are narrowed with toInt, matching the Int ids the distribution and
    // delete requests send.
    val serviceId = this.serviceId.toInt()
    val isRead = if (this.isRead) "1" else "0"
    val f1ExtendData = this.f1ExtendData
    val age = if (this.age.isNotEmpty()) {
        (this.age.toDouble()).toInt()
    } else {
        0
    }

    // Gender follows the same rule as age: an empty string becomes 0, anything else is parsed and
    // truncated.
    val gender = if (this.gender.isNotEmpty()) {
        (this.gender.toDouble()).toInt()
    } else {
        0
    }
    val memberId = this.memberId
    val userId = this.userId.toInt()
    val deviceName = this.deviceName
    val deviceMacAddress = this.deviceMacAddress
    val deviceSn = this.deviceSn
    val deviceType = this.deviceType
    val fileName = this.fileName
    // The measure time is sent as text in "yyyy-MM-dd HH:mm:ss" form.
    val measureTime = this.measureTime.toDateString("yyyy-MM-dd HH:mm:ss")
    val isGoogleFitUploaded = if (this.isGoogleFitUploaded) 1 else 0
    val isFitbitUploaded = if (this.isFitbitUploaded) 1 else 0
    // BMR is truncated to a whole number before conversion, so 1523.8 is sent as "1523".
    val bmr = this.bmr.toInt().toString()
    val bmi = this.bmi.toString()
    val physicalAge = this.physicalAge.toInt()
    val bodyFatPercent = this.bodyFatPercent.toString()
    val boneMass = this.boneMass.toString()
    val moisturePercent = this.moisturePercent.toString()
    val musclePercent = this.musclePercent.toString()
    val proteinPercent = this.proteinPercent.toString()
    val smPercent = this.smPercent.toString()
    val subcutaneousFatPercent = this.subcutaneousFatPercent.toString()
    val visceralFat = this.visceralFat.toString()
    val bodyScore = this.bodyScore.toString()
    val hr = this.hr
    val babyFlag = this.babyFlag
    // The "0.000000" pattern always writes six decimals, e.g. 68.5 becomes "68.500000". English
    // symbols keep '.' as the separator on devices whose locale uses ','.
    val weightSt = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH)).format(this.weightSt)
    val weightKg = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH)).format(this.weightKg)
    val weightLb = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH)).format(this.weightLb)
    val weightControlKg = this.weightControlKg.toString()
    // Each kilogram-based control, standard and segment value is sent as the JSON of a
    // WeightUnitData built from its kg string, not as a bare number.
    val weightControl = WeightUnitData(weightControlKg).toJson()
    val bfmControlKg = this.bfmControlKg.toString()
    val bfmControl = WeightUnitData(bfmControlKg).toJson()
    val ffmControlKg = this.ffmControlKg.toString()
    val ffmControl = WeightUnitData(ffmControlKg).toJson()
    val bfmStandardKg = this.bfmStandardKg.toString()
    val bfmStandard = WeightUnitData(bfmStandardKg).toJson()
    val smmStandardKg = this.smmStandardKg.toString()
    val smmStandard = WeightUnitData(smmStandardKg).toJson() //肌肉率标准_LB_KG
    val ffmStandardKg = this.ffmStandardKg.toString()
    // ffmStandardKg goes out as a plain string, unlike the neighbouring standards, which are
    // wrapped in WeightUnitData.
    val idealWeightKg = this.idealWeightKg.toString()
    val idealWeight = WeightUnitData(idealWeightKg).toJson() //理想体  _LB_KG
    val bodyType = this.bodyType.toString()
    val imp = this.imp.toString()
    val imp2 = this.imp2.toString()
    val imp3 = this.imp3.toString()
    val imp4 = this.imp4.toString()
    val imp5 = this.imp5.toString()
    val imp6 = this.imp6.toString()
    val imp7 = this.imp7.toString()
    val imp8 = this.imp8.toString()
    val imp9 = this.imp9.toString()
    val imp10 = this.imp10.toString()
    val obesityDegree = this.obesityDegree.toString()
    val smi = this.smi.toString()
    val leftArm = this.leftArm.toString()
    val rightArm = this.rightArm.toString()
    val leftLeg = this.leftLeg.toString()
    val rightLeg = this.rightLeg.toString()
    val allBody = this.allBody.toString()
    val leftArmKg = this.leftArmKg.toString()
    val leftArm_KG = WeightUnitData(leftArmKg).toJson() //左手臂水分  _LB_KG
    val rightArmKg = this.rightArmKg.toString()
    val rightArm_KG = WeightUnitData(rightArmKg).toJson() //右手臂水分  _LB_KG
    val leftLegKg = this.leftLegKg.toString()
    val leftLeg_KG = WeightUnitData(leftLegKg).toJson() //左下肢水分  _LB_KG
    val rightLegKg = this.rightLegKg.toString()
    val rightLeg_KG = WeightUnitData(rightLegKg).toJson() //右下肢水分  _LB_KG
    val allBodyKg = this.allBodyKg.toString()
    val allBody_KG = WeightUnitData(allBodyKg).toJson() //全身水分  _LB_KG
    val leftArmMuscle = this.leftArmMuscle.toString()
    val rightArmMuscle = this.rightArmMuscle.toString()
    val leftLegMuscle = this.leftLegMuscle.toString()
    val rightLegMuscle = this.rightLegMuscle.toString()
    val allBodyMuscle = this.allBodyMuscle.toString()
    val leftArmMuscleKg = this.leftArmMuscleKg.toString()
    val leftArmMuscle_KG = WeightUnitData(leftArmMuscleKg).toJson() //左手臂肌肉量  _LB_KG
    val rightArmMuscleKg = this.rightArmMuscleKg.toString()
    val rightArmMuscle_KG = WeightUnitData(rightArmMuscleKg).toJson() //右手臂肌肉量  _LB_KG
    val leftLegMuscleKg = this.leftLegMuscleKg.toString()
    val leftLegMuscle_KG = WeightUnitData(leftLegMuscleKg).toJson() //左下肢肌肉量  _LB_KG
    val rightLegMuscleKg = this.rightLegMuscleKg.toString()
    val rightLegMuscle_KG = WeightUnitData(rightLegMuscleKg).toJson() //右下肢肌肉量  _LB_KG
    val allBodyMuscleKg = this.allBodyMuscleKg.toString()
    val allBodyMuscle_KG = WeightUnitData(allBodyMuscleKg).toJson() //全身肌肉量  _LB_KG
    val correctMeasurement = this.correctMeasurement.toInt()
    // isMeasured is always sent as 0, whatever the stored row holds.
    val isMeasured = 0
    val bfaType = this.bfaType
    val branchCode = this.branchCode
    val muscleMassMax = this.muscleMassMax.toString()
    val muscleMassMin = this.muscleMassMin.toString()
    val boneMax = this.boneMax.toString()
    val boneMin = this.boneMin.toString()
    val waterMassMax = this.waterMassMax.toString()
    val waterMassMin = this.waterMassMin.toString()
    val proteinMassMax = this.proteinMassMax.toString()
    val proteinMassMin = this.proteinMassMin.toString()

    // The arguments are positional and must follow BodyFat's constructor order exactly. Many of
    // them are Strings, so swapping two of them still compiles but sends values in the wrong
    // fields. The "" and 0L/0 literals fill fields this row has no data for.
    return BodyFat(
        f1ExtendData, deviceName, deviceMacAddress, age, allBody, allBody_KG, allBodyMuscle, allBodyMuscle_KG, isMeasured, babyFlag,
        bmr, bfmStandard, "", bmi, physicalAge, bodyFatPercent, bodyType, boneMass, correctMeasurement, 0L, deviceSn,
        branchCode, deviceType, bfmControl, "", imp9, imp7, imp10, imp8, imp6, ffmStandardKg, isFitbitUploaded,
        gender, isGoogleFitUploaded, hr, serviceId, idealWeight, 0, weightLb, leftArm, leftArm_KG, leftArmMuscle, leftArmMuscle_KG, leftLeg,
        leftLeg_KG, leftLegMuscle, leftLegMuscle_KG, measureTime, memberId, moisturePercent, ffmControl, musclePercent,
        obesityDegree, bodyScore, proteinPercent, rightArm, rightArm_KG, rightArmMuscle, rightArmMuscle_KG, rightLeg, rightLeg_KG, rightLegMuscle,
        rightLegMuscle_KG, smPercent, smi, smmStandard, weightSt, subcutaneousFatPercent, "", 0L, userId, visceralFat,
        weightKg, weightControl, imp4, imp2, imp5, imp3, imp, bfaType, isRead, fileName, muscleMassMax, muscleMassMin, boneMax, boneMin, waterMassMax, waterMassMin, proteinMassMax, proteinMassMin
    )
}

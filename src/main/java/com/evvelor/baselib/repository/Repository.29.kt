package com.evvelor.baselib.repository

import com.evvelor.baselib.ble.lescale.data.WeightUnitData
import com.evvelor.baselib.data.bodyfat.BodyFat
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.BodyFatData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds request maps from local records and runs each service call on the IO dispatcher.
 */
class Repository : BaseRepository() {

    private val api: CommonService? = ApiService.getInstance()


    suspend fun deleteBpDatas(userId: String, idList: List<Int>) = withContext(Dispatchers.IO) {
        // Each call returns null when no service instance exists, so callers must handle a null
        // result as well as the response.
        api ?: return@withContext null
        // TreeMap sends the keys in sorted order rather than insertion order.
        val map = TreeMap<String, Any?>().apply {
            put("userId", userId)
            put("idList", idList)
        }
        api!!.deleteBpDatas(map).executeResponse()
    }

    /**
     * Sends paging values as "current" and "size". The defaults are -1 and 50 when the caller
     * gives none.
     */
    suspend fun getBodyFatList(userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50)
            = withContext(Dispatchers.IO) {
        api ?: return@withContext null
        val map = TreeMap<String, Any>().apply {
            put("current", current)
            put("size", pageSize)
            put("userId", userId)
            put("asyncTime", asyncTime)
        }
        api!!.getBodyFatList(map).executeResponse()
    }

    suspend fun uploadBodFatData(bodyFatData: BodyFatData) = withContext(Dispatchers.IO) {
        api ?: return@withContext null
        // Values may be null here, e.g. f1ExtendData, which the non-null map in getBodyFatList
        // would not accept.
        val map = TreeMap<String, Any?>().apply {
            // isRead goes as the string "1" or "0", while the upload flags below go as integers 1
            // or 0. Each key keeps its own type.
            put("isRead", if (bodyFatData.isRead) "1" else "0")
            put("f1ExtendData", bodyFatData.f1ExtendData)
            // Age and gender are stored as strings that may hold a decimal such as "30.0", so they
            // are parsed as Double and truncated to Int. An empty string sends 0, and non-numeric
            // text throws NumberFormatException.
            put("age", if (bodyFatData.age.isNotEmpty()) bodyFatData.age.toDouble().toInt() else 0)
            put("gender",
                if (bodyFatData.gender.isNotEmpty()) bodyFatData.gender.toDouble().toInt() else 0)
            put("memberId", bodyFatData.memberId)
            put("userId", bodyFatData.userId)
            put("deviceName", bodyFatData.deviceName)
            put("deviceMacAddress", bodyFatData.deviceMacAddress)
            put("deviceSn", bodyFatData.deviceSn)
            put("branchCode", bodyFatData.branchCode)
            put("deviceType", bodyFatData.deviceType)
            put("fileName", bodyFatData.fileName)
            // The measure time is sent as text in "yyyy-MM-dd HH:mm:ss" form.
            put("measureTime", bodyFatData.measureTime.toDateString("yyyy-MM-dd HH:mm:ss"))
            put("googleFitUploadFlag", if (bodyFatData.isGoogleFitUploaded) 1 else 0)
            put("fitbitUploadFlag", if (bodyFatData.isFitbitUploaded) 1 else 0)
            // The BMR is truncated, not rounded, e.g. 1523.8 is sent as "1523".
            put("basalMetabolicRate", bodyFatData.bmr.toInt().toString())
            put("bmi", bodyFatData.bmi.toString())
            put("bodyAge", bodyFatData.physicalAge.toInt())
            put("bodyFat", bodyFatData.bodyFatPercent.toString())
            put("boneMass", bodyFatData.boneMass.toString())
            put("moisture", bodyFatData.moisturePercent.toString())
            put("muscleMass", bodyFatData.musclePercent.toString())
            put("protein", bodyFatData.proteinPercent.toString())
            put("skeletalMuscle", bodyFatData.smPercent.toString())
            put("subcutaneousFat", bodyFatData.subcutaneousFatPercent.toString())
            put("visceralFat", bodyFatData.visceralFat.toString())
            put("points", bodyFatData.bodyScore.toString())

            put("heartRate", bodyFatData.hr.toString())

            put("babyFlag", bodyFatData.babyFlag.toString())
            // Locale.ENGLISH keeps '.' as the decimal separator on any device locale, and
            // "0.000000" always gives six decimals, e.g. 70.5 becomes "70.500000" rather than
            // "70,500000".
            val decimalFormat = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH))
            put("stWeight", decimalFormat.format(bodyFatData.weightSt))
            put("weight", decimalFormat.format(bodyFatData.weightKg))
            put("lbWeight", decimalFormat.format(bodyFatData.weightLb))

            // Each of these values is the kg figure wrapped in WeightUnitData and serialized, so
            // the map holds a nested JSON string rather than a number.
            put("weightControl", WeightUnitData(bodyFatData.weightControlKg.toString()).toJson())
            put("fatControl", WeightUnitData(bodyFatData.bfmControlKg.toString()).toJson())
            put("muscleControl", WeightUnitData(bodyFatData.ffmControlKg.toString()).toJson())

            put("bfmStandard", WeightUnitData(bodyFatData.bfmStandardKg.toString()).toJson())
            put("smmStandard", WeightUnitData(bodyFatData.smmStandardKg.toString()).toJson())
            put("ffmStandard", bodyFatData.ffmStandardKg.toString())

            put("idealBodyWeight", WeightUnitData(bodyFatData.idealWeightKg.toString()).toJson())
            put("bodyTypeAssessment", bodyFatData.bodyType.toString())
            put("weightTrunkImpedance", bodyFatData.imp.toString())
            put("weightLeftHandImpedance", bodyFatData.imp2.toString())
            put("weightRightHandImpedance", bodyFatData.imp3.toString())
            put("weightLeftFootImpedance", bodyFatData.imp4.toString())
            put("weightRightFootImpedance", bodyFatData.imp5.toString())
            put("fatTrunkImpedance", bodyFatData.imp6.toString())
            put("fatLeftHandImpedance", bodyFatData.imp7.toString())
            put("fatRightHandImpedance", bodyFatData.imp8.toString())
            put("fatLeftFootImpedance", bodyFatData.imp9.toString())
            put("fatRightFootImpedance", bodyFatData.imp10.toString())
            put("obesityLevel", bodyFatData.obesityDegree.toString())
            put("smi", bodyFatData.smi.toString())

            put("leftArm", bodyFatData.leftArm.toString())
            put("rightArm", bodyFatData.rightArm.toString())
            put("leftLeg", bodyFatData.leftLeg.toString())
            put("rightLeg", bodyFatData.rightLeg.toString())
            put("allBody", bodyFatData.allBody.toString())
            put("leftArmData", WeightUnitData(bodyFatData.leftArmKg.toString()).toJson())
            put("rightArmData", WeightUnitData(bodyFatData.rightArmKg.toString()).toJson())
            put("leftLegData", WeightUnitData(bodyFatData.leftLegKg.toString()).toJson())
            put("rightLegData", WeightUnitData(bodyFatData.rightLegKg.toString()).toJson())
            put("allBodyData", WeightUnitData(bodyFatData.allBodyKg.toString()).toJson())

            put("leftArmMuscle", bodyFatData.leftArmMuscle.toString())
            put("rightArmMuscle", bodyFatData.rightArmMuscle.toString())
            put("leftLegMuscle", bodyFatData.leftLegMuscle.toString())
            put("rightLegMuscle", bodyFatData.rightLegMuscle.toString())
            put("allBodyMuscle", bodyFatData.allBodyMuscle.toString())
            put("leftArmMuscleData", WeightUnitData(bodyFatData.leftArmMuscleKg.toString()).toJson())
            put("rightArmMuscleData", WeightUnitData(bodyFatData.rightArmMuscleKg.toString()).toJson())
            put("leftLegMuscleData", WeightUnitData(bodyFatData.leftLegMuscleKg.toString()).toJson())
            put("rightLegMuscleData", WeightUnitData(bodyFatData.rightLegMuscleKg.toString()).toJson())
            put("allBodyMuscleData", WeightUnitData(bodyFatData.allBodyMuscleKg.toString()).toJson())

            put("correctMeasurement", bodyFatData.correctMeasurement)
            put("bfaType", bodyFatData.bfaType)
            put("muscleMassMax", bodyFatData.muscleMassMax)
            put("muscleMassMin", bodyFatData.muscleMassMin)
            put("boneMax", bodyFatData.boneMax)
            put("boneMin", bodyFatData.boneMin)
            put("waterMassMax", bodyFatData.waterMassMax)
            put("waterMassMin", bodyFatData.waterMassMin)
            put("proteinMassMax", bodyFatData.proteinMassMax)
            put("proteinMassMin", bodyFatData.proteinMassMin)

        }
        api!!.uploadBodFatData(map).executeResponse()
    }

    suspend fun updateBodFatData(userId: String, bfs: MutableList<BodyFat>) =
        withContext(Dispatchers.IO) {
            api ?: return@withContext null
            // The whole list goes in one request, wrapped together with the user id.
            api!!.updateBodyFat(RetrofitAsk(bfs, userId)).executeResponse()
        }

}

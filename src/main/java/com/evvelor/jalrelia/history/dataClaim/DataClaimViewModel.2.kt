package com.evvelor.jalrelia.history.dataClaim

import com.evvelor.baselib.ble.lescale.data.WeightUnitData
import com.evvelor.baselib.data.bodyfat.BodyFat
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.toDouble
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.BodyFatData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Maps a stored Room record to a BodyFat. Most numbers become strings, and limb and control
 * weights become WeightUnitData JSON built from the kg value.
 */
fun BodyFatData.toBodyFat(): BodyFat{

    val serviceId = this.serviceId.toInt()
    // isRead is passed as the string "1" or "0", while the upload flags below are the ints 1 or 0.
    val isRead = if (this.isRead) "1" else "0"
    val f1ExtendData = this.f1ExtendData
    // An empty age gives 0. Otherwise the text is read as a double and then truncated, so "30.0"
    // gives 30.
    val age = if (this.age.isNotEmpty()) {
        (this.age.toDouble()).toInt()
    } else {
        0
    }

    // Same rule as age: an empty gender gives 0, and otherwise it is truncated from a double.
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
    val measureTime = this.measureTime.toDateString("yyyy-MM-dd HH:mm:ss")
    val isGoogleFitUploaded = if (this.isGoogleFitUploaded) 1 else 0
    val isFitbitUploaded = if (this.isFitbitUploaded) 1 else 0
    // bmr drops its fraction before becoming text, so 1523.8 becomes "1523".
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
    // Weights always use six decimals with Locale.ENGLISH symbols, so the separator is '.' on any
    // device locale, e.g. 70.5 becomes "70.500000".
    val weightSt = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH)).format(this.weightSt)
    val weightKg = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH)).format(this.weightKg)
    val weightLb = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH)).format(this.weightLb)
    val weightControlKg = this.weightControlKg.toString()
    // Control, standard and limb values are passed to WeightUnitData as kg strings and sent on as
    // JSON.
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
    // isMeasured is always 0 for records converted here.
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

    // The arguments are positional, so their order must match the BodyFat parameters exactly. The
    // impedance values go in a non-sequential order (imp9, imp7, imp10, imp8, imp6, and later
    // imp4, imp2, imp5, imp3, imp). The literal "", 0L and 0 fill slots that have no stored
    // source.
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

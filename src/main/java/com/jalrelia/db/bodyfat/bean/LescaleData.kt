/*
 * Holds one stored scale reading as a Realm object: weight in kilograms, pounds and stones,
 * body-composition percentages, reference standards and min/max ranges, per-limb values, impedance
 * channels, and device, member and sync flags. Pound and stone companions of most masses are kept
 * as preformatted strings, and init gives every property declared without an initializer its
 * starting value. Most display getters pass one field through UnitUtil.getBigDecimalStr; the
 * body-fat getter guards NaN and the body-age getter truncates. getBodyFatWeight turns a
 * percentage and weightKg into a mass, and hands the skeletal-muscle case to fix2Int, which calls
 * ceil.
 */
package com.jalrelia.db.bodyfat.bean

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.unit.UnitUtil
import io.realm.RealmObject

/**
 * Declared open because Realm builds a proxy subclass of each model class it manages.
 */
open class LescaleData : RealmObject() {

    /**
     * Has no initializer, like every other property below that lacks "= value"; init assigns -1,
     * and Kotlin refuses to compile the class if any such property is left unassigned there.
     */
    var id: Long

    var time: Long = 0

    var isStabilized: Boolean = false

    var weightG: Int = 0

    var weightKg: Double = 0.0

    var weightLb: Double = 0.0

    /**
     * getWeightSTStr prints this whole number first, followed by ": " and the formatted
     * weightStLb.
     */
    var weightSt: Int = 0

    /**
     * Unlike the other StLb fields, which are strings, this one is a Double, and getWeightSTStr
     * formats it.
     */
    var weightStLb: Double = 0.0

    var precisionKg: Int = 0

    var precisionLb: Int = 0

    var precisionStLb: Int = 0

    var kgScaleDivision: Int = 0

    var lbScaleDivision: Int = 0

    var temperature: Double = 0.0

    var isSupportHR: Boolean = false

    var hr: Int = 0

    var bmi: Double = 0.0

    var bodyFatPercent: Double = 0.0

    var subcutaneousFatPercent: Double = 0.0

    var visceralFat: Double = 0.0

    var musclePercent: Double = 0.0

    var bmr: Int = 0

    var boneMass: Double = 0.0

    var moisturePercent: Double = 0.0

    var physicalAge: Double = 0.0

    var proteinPercent: Double = 0.0

    var smPercent: Double = 0.0

    /**
     * Starts at 4, assigned in init rather than at declaration.
     */
    var electrode: Int

    var bodyScore: Double = 0.0

    var bodyType: Int = 0

    var targetBodyfatMass: Double = 0.0

    var targetSMMMass: Double = 0.0

    var state: Int = 0

    var imp: Double = 0.0

    var imp2: Double = 0.0

    var imp3: Double = 0.0

    var imp4: Double = 0.0

    var imp5: Double = 0.0

    var targetWeight: Double = 0.0

    /**
     * The Lb and StLb fields hold text, not numbers. init seeds the Lb ones with "0.0" and the
     * StLb ones with "0:0", so a reader gets a string even before any value is stored.
     */
    var targetWeightLb: String

    var targetWeightStLb: String

    var correctMeasurement: String

    var bfmControl: Double = 0.0

    var bfmControlLb: String

    var bfmControlStLb: String

    var ffmControl: Double = 0.0

    var ffmControlLb: String

    var ffmControlStLb: String

    var weightControl: Double = 0.0

    var weightControlLb: String

    var weightControlStLb: String

    /**
     * getBodyFatWeight type 4 returns this value directly, rounded to one decimal.
     */
    var weightStandard: Double = 0.0

    var weightStandardLb: String

    var weightStandardStLb: String

    var bfmStandard: Double = 0.0

    var bfmStandardLb: String

    var bfmStandardStLb: String

    var bmiStandard: Double = 0.0

    var smmStandard: Double = 0.0

    var smmStandardLb: String

    var smmStandardStLb: String

    var ffmStandard: Double = 0.0

    var ffmStandardLb: String

    var ffmStandardStLb: String

    var bfpStandard: Double = 0.0

    var bmrStandard: Int = 0

    var bmiMax: Double = 0.0

    var bmiMin: Double = 0.0

    var bfmMax: Double = 0.0

    var bfmMin: Double = 0.0

    var bfpMax: Double = 0.0

    var bfpMin: Double = 0.0

    var weightMax: Double = 0.0

    var weightMin: Double = 0.0

    var smmMax: Double = 0.0

    var smmMin: Double = 0.0

    var boneMax: Double = 0.0

    var boneMin: Double = 0.0

    var bmrMax: Int = 0

    var bmrMin: Int = 0

    var waterMassMax: Double = 0.0

    var waterMassMin: Double = 0.0

    var proteinMassMax: Double = 0.0

    var proteinMassMin: Double = 0.0

    var muscleMassMax: Double = 0.0

    var muscleMassMin: Double = 0.0

    var smi: Double = 0.0

    var obesityDegree: Int = 0

    var leftArm: Double = 0.0

    var rightArm: Double = 0.0

    var leftLeg: Double = 0.0

    var rightLeg: Double = 0.0

    var allBody: Double = 0.0

    var leftArmKg: Double = 0.0

    var leftArmLb: String

    var leftArmStLb: String

    var rightArmKg: Double = 0.0

    var rightArmLb: String

    var rightArmStLb: String

    var leftLegKg: Double = 0.0

    var leftLegLb: String

    var leftLegStLb: String

    var rightLegKg: Double = 0.0

    var rightLegLb: String

    var rightLegStLb: String

    var allBodyKg: Double = 0.0

    var allBodyLb: String

    var allBodyStLb: String

    /**
     * getBodyFatWeight types 8 and 9 multiply leftArmMuscle or rightArmMuscle by the matching
     * ...MuscleKg field and divide by 100.
     */
    var leftArmMuscle: Double = 0.0

    var rightArmMuscle: Double = 0.0

    var leftLegMuscle: Double = 0.0

    var rightLegMuscle: Double = 0.0

    var allBodyMuscle: Double = 0.0

    var leftArmMuscleKg: Double = 0.0

    var leftArmMuscleLb: String

    var leftArmMuscleStLb: String

    var rightArmMuscleKg: Double = 0.0

    var rightArmMuscleLb: String

    var rightArmMuscleStLb: String

    var leftLegMuscleKg: Double = 0.0

    var leftLegMuscleLb: String

    var leftLegMuscleStLb: String

    var rightLegMuscleKg: Double = 0.0

    var rightLegMuscleLb: String

    var rightLegMuscleStLb: String

    var allBodyMuscleKg: Double = 0.0

    var allBodyMuscleLb: String

    var allBodyMuscleStLb: String

    var dataCalcType: Int = 0

    var bfaType:Int // 体脂类型

    var impendenceType: Int = 0 //阻抗类型

    var impendenceProperty: Int = 0 //阻抗属性

    var impendences0: Double = 0.0

    var impendences1: Double = 0.0

    var impendences2: Double = 0.0

    var impendences3: Double = 0.0

    var impendences4: Double = 0.0

    var impendences5: Double = 0.0

    var impendences6: Double = 0.0

    var impendences7: Double = 0.0

    var impendences8: Double = 0.0

    var impendences9: Double = 0.0

    var deviceName: String

    var macAddress: String

    var userId: String

    var member: String

    var memberId: String

    var isUploaded: Boolean = false

    var isUploading: Boolean = false

    var isRead: Boolean = false

    var isDelete: Boolean = false

    var gender: String

    var age: String

    var bodyFatId: String

    var deviceSn: String

    var deviceType: String

    var isGoogleFitUploaded: Boolean = false

    var isManuallyAdd: Boolean = false

    var isFitbitUploaded: Boolean = false

    var heartIndex: String

    var babyFlag: Int = 0

    var isSelect: Boolean = false

    /**
     * Starts true, assigned in init.
     */
    var isContraction: Boolean

    var intentType: Boolean = false

    var max: String

    var avg: String

    var min: String

    var startDate: String

    var endDate: String

    var branchCode:String



    /**
     * Kotlin runs property initializers and init blocks in source order, and this block comes
     * after every declaration. The values assigned here are therefore the ones a new instance
     * starts with.
     */
    init {
        id = -1
        electrode = 4
        targetWeightLb = "0.0"
        targetWeightStLb = "0:0"
        correctMeasurement = "1"
        bfmControlLb = "0.0"
        bfmControlStLb = "0:0"
        ffmControlLb = "0.0"
        ffmControlStLb = "0:0"
        weightControlLb = "0.0"
        weightControlStLb = "0:0"
        weightStandardLb = "0.0"
        weightStandardStLb = "0:0"
        bfmStandardLb = "0.0"
        bfmStandardStLb = "0:0"
        smmStandardLb = "0.0"
        smmStandardStLb = "0:0"
        ffmStandardLb = "0.0"
        ffmStandardStLb = "0:0"
        leftArmLb = "0.0"
        leftArmStLb = "0:0"
        rightArmLb = "0.0"
        rightArmStLb = "0:0"
        leftLegLb = "0.0"
        leftLegStLb = "0:0"
        rightLegLb = "0.0"
        rightLegStLb = "0:0"
        allBodyLb = "0.0"
        allBodyStLb = "0:0"
        leftArmMuscleLb = "0.0"
        leftArmMuscleStLb = "0:0"
        rightArmMuscleLb = "0.0 "
        rightArmMuscleStLb = "0:0"
        leftLegMuscleLb = "0.0"
        leftLegMuscleStLb = "0:0"
        rightLegMuscleLb = "0.0"
        rightLegMuscleStLb = "0:0"
        allBodyMuscleLb = "0.0 "
        allBodyMuscleStLb = "0:0"
        bfaType = 6
        deviceName = ""
        macAddress = ""
        userId = ""
        member = ""
        memberId = ""
        gender = ""
        age = ""
        bodyFatId = ""
        deviceSn = ""
        deviceType = "45"
        heartIndex = ""
        isContraction  = true
        max = ""
        avg = ""
        min = ""
        startDate = ""
        endDate = ""
        branchCode  = ""
    }

    /**
     * 体重
     */
    fun getWeightSTStr() : String{
        // Only the remainder goes through the formatter. With weightSt 11 the result is "11: "
        // followed by UnitUtil's text for weightStLb, with a space after the colon, unlike the
        // "0:0" defaults of the string StLb fields.
        val weightLb = UnitUtil.getBigDecimalStr(weightStLb)
        return weightSt.toString() + ": " + weightLb
    }

    /**
     * 体脂率
     */
    fun getBodyFatStr() : String {
        // NaN is tested first and mapped to the literal "0.00", so it never reaches the formatter.
        // The other getters have no such guard.
        val bfp =
            if(bodyFatPercent.isNaN()) "0.00"
        else UnitUtil.getBigDecimalStr(bodyFatPercent)
        return bfp
    }


    /**
     * BMI
     */
    fun getBmiStr():String{
        return UnitUtil.getBigDecimalStr(bmi)
    }

    /**
     * 体重
     */
    fun getWeightKgStr(): String{
        return UnitUtil.getBigDecimalStr(weightKg)
    }

    /**
     * 体重
     */
    fun getWeightLBStr(): String{
        return UnitUtil.getBigDecimalStr(weightLb)
    }

    /**
     * 肌肉
     */
    fun getMuscleMassStr(): String{
        // Formats the same field with the same formatter as getMuscleStr, so the two return
        // identical text.
        return UnitUtil.getBigDecimalStr(musclePercent)
    }

    /**
     * 皮下脂肪
     */
    fun getSubcutaneousFatStr():String{
        return UnitUtil.getBigDecimalStr(subcutaneousFatPercent)
    }

    /**
     * 内脏脂肪
     */
    fun getVisceralFatStr():String{
        return UnitUtil.getBigDecimalStr(visceralFat)
    }

    /**
     * 水分
     */
    fun getMoistureStr():String{
        return UnitUtil.getBigDecimalStr(moisturePercent)
    }

    /**
     * 骨骼肌
     */
    fun getSkeletalMuscleStr():String{
        return UnitUtil.getBigDecimalStr(smPercent)
    }


    /**
     * 肌肉
     */
    fun getMuscleStr():String{
        return UnitUtil.getBigDecimalStr(musclePercent)
    }

    /**
     * 骨量
     */
    fun getBoneMassStr():String{
        return UnitUtil.getBigDecimalStr(boneMass)
    }

    /**
     * 蛋白质
     */
    fun getProteinStr():String{
        return UnitUtil.getBigDecimalStr(proteinPercent)
    }

    /**
     * 身体年龄
     */
    fun getBodyAgeInt(): String{
        // toInt truncates toward zero, so 35.9 gives "35". A NaN physicalAge gives "0" under
        // Kotlin's Double.toInt rules.
        return physicalAge.toInt().toString()
    }

    /**
     * 目标体重
     */
    fun getTargetWeightStr(): String{
        return UnitUtil.getBigDecimalStr(targetWeight)
    }


    /**
     * 按类型计算对应成分的重量，结果保留一位小数
     */
    fun getBodyFatWeight(isType: Int): Double{
        // Computes the unrounded mass for the requested type. Types 0 to 3 and 5 to 7 scale
        // weightKg by a percentage; 4, 8, 9 and else do not.
        val bodyWeight: Double = when (isType) {
            // With musclePercent 40 and weightKg 70, this gives 40 * 70 / 100 = 28.0.
            0 ->
                //肌肉量 = 肌肉率 * 体重
                musclePercent * weightKg / 100

            1 ->
                //骨骼肌 = 骨骼肌率 * 体重
                smPercent * weightKg / 100
            // Uses the non-fat share: with bodyFatPercent 20 and weightKg 70, (1 - 0.2) * 70 =
            // 56.0.
            2 ->
                //去脂体重 = （1 -  体脂率）* 体重
                (1 - bodyFatPercent / 100) * weightKg
            // Types 3 and 5 evaluate the same expression, so they return the same value.
            3 ->
                //脂肪量 = 体脂率 * 体重
                bodyFatPercent * weightKg / 100

            4 ->
                //标准体重
                weightStandard
            5 ->
                //脂肪量 = 体脂率 * 体重
                bodyFatPercent * weightKg / 100
            6 ->
                //蛋白质 = 蛋白率 * 体重
                proteinPercent * weightKg / 100
            7 ->
                //水分 = 水分率 * 体重
                moisturePercent * weightKg / 100
            // Multiplies the two left-arm fields together instead of scaling weightKg; type 9 does
            // the same with the right-arm pair.
            8 ->
                //左臂肌肉
                leftArmMuscle * leftArmMuscleKg / 100
            9 ->
                //右臂肌肉
                rightArmMuscle * rightArmMuscleKg / 100
            else ->
                //其他类型返回 0
                0.0
        }

        // Logs the inputs and the unrounded result on every call, including unknown types, which
        // yield 0.0.
        LogUtils.d("肌肉率：${musclePercent} >>> 骨骼肌率： ${smPercent} >>> 体脂率： ${bodyFatPercent} >>> 体重：${weightKg} >>> ${bodyWeight}")
        // Type 1 uses bodyWeight only for the log above. It recomputes the value in Float through
        // fix2Int, which returns tenths as an Int, and dividing by 10.0 restores kilograms.
        // Example: smPercent 45 and weightKg 70 give 31.5; ceil keeps 31.5, fix2Int gives 315, and
        // the result is 31.5.
        if (isType == 1) {
            return fix2Int(smPercent.toFloat() * weightKg.toFloat() / 100f) / 10.0
        } else {
            // Every other type is rounded to one decimal by UnitUtil.getBigDecimalStr(bodyWeight,
            // 1), and the text is then parsed back into a Double.
            return UnitUtil.getBigDecimalStr(bodyWeight, 1).toDouble()
        }

    }


    /**
     * 放大 10 倍后去尾取整，小数部分不小于 0.99 时进一
     */
    fun fix2Int(num: Float): Int {
        // ceil first rounds to one decimal, and scaling by 10 turns that into tenths, so 12.3
        // becomes about 123.
        val scaled = ceil(num) * 10
        val result = scaled.toInt()
        // toInt truncates, so a Float product that lands just under a whole number, such as
        // 122.995, would become 122. A leftover of at least 0.99 lifts it back to 123.
        return if (scaled - result >= 0.99f) result + 1 else result
    }

    /**
     * 保留一位小数，第二位起大于 0.5 时进一
     */
    fun ceil(num: Float): Float {
        val ten = 10f
        // Kotlin's Float.mod(1f) gives the fractional part in [0, 1). Times ten, its integer part
        // is the first decimal digit and its own fraction holds the later digits: 12.36 gives
        // about 3.6.
        val decimal = num.mod(1f) * ten
        // If the later digits exceed half, the first digit is bumped before truncation: 12.36
        // becomes 3.6, then 4.6, then 4, giving 12 + 0.4 = 12.4, while 12.34 gives 12.3. A bump
        // past nine carries over, so 12.96 gives 12 + 10 / 10 = 13.0. An exact half stays down,
        // subject to Float error.
        return num.toInt() + (if (decimal.mod(1f) > 0.5f) decimal + 1f else decimal).toInt() / ten
    }

    /**
     * Lists the stored properties as name=value, with string values in single quotes. branchCode
     * is not included.
     */
    override fun toString(): String {
        return "LescaleData(id=$id, time=$time, isStabilized=$isStabilized, weightG=$weightG, weightKg=$weightKg, weightLb=$weightLb, weightSt=$weightSt, weightStLb=$weightStLb, precisionKg=$precisionKg, precisionLb=$precisionLb, precisionStLb=$precisionStLb, kgScaleDivision=$kgScaleDivision, lbScaleDivision=$lbScaleDivision, temperature=$temperature, isSupportHR=$isSupportHR, hr=$hr, bmi=$bmi, bodyFatPercent=$bodyFatPercent, subcutaneousFatPercent=$subcutaneousFatPercent, visceralFat=$visceralFat, musclePercent=$musclePercent, bmr=$bmr, boneMass=$boneMass, moisturePercent=$moisturePercent, physicalAge=$physicalAge, proteinPercent=$proteinPercent, smPercent=$smPercent, electrode=$electrode, bodyScore=$bodyScore, bodyType=$bodyType, targetBodyfatMass=$targetBodyfatMass, targetSMMMass=$targetSMMMass, state=$state, imp=$imp, imp2=$imp2, imp3=$imp3, imp4=$imp4, imp5=$imp5, targetWeight=$targetWeight, targetWeightLb='$targetWeightLb', targetWeightStLb='$targetWeightStLb', correctMeasurement='$correctMeasurement', bfmControl=$bfmControl, bfmControlLb='$bfmControlLb', bfmControlStLb='$bfmControlStLb', ffmControl=$ffmControl, ffmControlLb='$ffmControlLb', ffmControlStLb='$ffmControlStLb', weightControl=$weightControl, weightControlLb='$weightControlLb', weightControlStLb='$weightControlStLb', weightStandard=$weightStandard, weightStandardLb='$weightStandardLb', weightStandardStLb='$weightStandardStLb', bfmStandard=$bfmStandard, bfmStandardLb='$bfmStandardLb', bfmStandardStLb='$bfmStandardStLb', bmiStandard=$bmiStandard, smmStandard=$smmStandard, smmStandardLb='$smmStandardLb', smmStandardStLb='$smmStandardStLb', ffmStandard=$ffmStandard, ffmStandardLb='$ffmStandardLb', ffmStandardStLb='$ffmStandardStLb', bfpStandard=$bfpStandard, bmrStandard=$bmrStandard, bmiMax=$bmiMax, bmiMin=$bmiMin, bfmMax=$bfmMax, bfmMin=$bfmMin, bfpMax=$bfpMax, bfpMin=$bfpMin, weightMax=$weightMax, weightMin=$weightMin, smmMax=$smmMax, smmMin=$smmMin, boneMax=$boneMax, boneMin=$boneMin, bmrMax=$bmrMax, bmrMin=$bmrMin, waterMassMax=$waterMassMax, waterMassMin=$waterMassMin, proteinMassMax=$proteinMassMax, proteinMassMin=$proteinMassMin, muscleMassMax=$muscleMassMax, muscleMassMin=$muscleMassMin, smi=$smi, obesityDegree=$obesityDegree, leftArm=$leftArm, rightArm=$rightArm, leftLeg=$leftLeg, rightLeg=$rightLeg, allBody=$allBody, leftArmKg=$leftArmKg, leftArmLb='$leftArmLb', leftArmStLb='$leftArmStLb', rightArmKg=$rightArmKg, rightArmLb='$rightArmLb', rightArmStLb='$rightArmStLb', leftLegKg=$leftLegKg, leftLegLb='$leftLegLb', leftLegStLb='$leftLegStLb', rightLegKg=$rightLegKg, rightLegLb='$rightLegLb', rightLegStLb='$rightLegStLb', allBodyKg=$allBodyKg, allBodyLb='$allBodyLb', allBodyStLb='$allBodyStLb', leftArmMuscle=$leftArmMuscle, rightArmMuscle=$rightArmMuscle, leftLegMuscle=$leftLegMuscle, rightLegMuscle=$rightLegMuscle, allBodyMuscle=$allBodyMuscle, leftArmMuscleKg=$leftArmMuscleKg, leftArmMuscleLb='$leftArmMuscleLb', leftArmMuscleStLb='$leftArmMuscleStLb', rightArmMuscleKg=$rightArmMuscleKg, rightArmMuscleLb='$rightArmMuscleLb', rightArmMuscleStLb='$rightArmMuscleStLb', leftLegMuscleKg=$leftLegMuscleKg, leftLegMuscleLb='$leftLegMuscleLb', leftLegMuscleStLb='$leftLegMuscleStLb', rightLegMuscleKg=$rightLegMuscleKg, rightLegMuscleLb='$rightLegMuscleLb', rightLegMuscleStLb='$rightLegMuscleStLb', allBodyMuscleKg=$allBodyMuscleKg, allBodyMuscleLb='$allBodyMuscleLb', allBodyMuscleStLb='$allBodyMuscleStLb', dataCalcType=$dataCalcType, bfaType=$bfaType, impendenceType=$impendenceType, impendenceProperty=$impendenceProperty, impendences0=$impendences0, impendences1=$impendences1, impendences2=$impendences2, impendences3=$impendences3, impendences4=$impendences4, impendences5=$impendences5, impendences6=$impendences6, impendences7=$impendences7, impendences8=$impendences8, impendences9=$impendences9, deviceName='$deviceName', macAddress='$macAddress', userId='$userId', member='$member', memberId='$memberId', isUploaded=$isUploaded, isUploading=$isUploading, isRead=$isRead, isDelete=$isDelete, gender='$gender', age='$age', bodyFatId='$bodyFatId', deviceSn='$deviceSn', deviceType='$deviceType', isGoogleFitUploaded=$isGoogleFitUploaded, isManuallyAdd=$isManuallyAdd, isFitbitUploaded=$isFitbitUploaded, heartIndex='$heartIndex', babyFlag=$babyFlag, isSelect=$isSelect, isContraction=$isContraction, intentType=$intentType, max='$max', avg='$avg', min='$min', startDate='$startDate', endDate='$endDate')"
    }


}

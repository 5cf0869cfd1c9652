/*
 * Holds body-composition history as a three-level tree: the outer object holds a list of year
 * groups, each year holds a list of month groups, and each month group holds a list of measurement
 * records. All levels are plain mutable classes with default values and no logic beyond one
 * toString. Most measurements are kept as strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.evvelor.baselib.data.bodyfat

import com.evvelor.baselib.ble.lescale.data.ImpedanceData
import com.evvelor.baselib.ble.lescale.data.WeightUnitData

/**
 * Not a data class, so equals and hashCode compare identity and two trees with the same contents
 * are not equal.
 */
class WlHistoryListDto {
    /**
     * The lists at every level are nullable and start as null, so readers must treat null as "no
     * groups".
     */
    var allData: List<AllData>? = null
    var sum: String = ""

    /**
     * Nested without the inner modifier, so a group can be built without a parent instance.
     */
    class AllData {
        var yearData: List<YearData>? = null
        var year: String = ""

        class YearData {
            var monthData: List<MonthData>? = null
            var month: String = ""

            /**
             * Each record has its own month and year fields besides those of its enclosing groups,
             * and nothing here keeps the two in agreement.
             */
            class MonthData {
                /**
                 * Starts at -1 until a real id is assigned.
                 */
                var id: Long = -1
                var isSelect: Boolean = false
                var userId: String = ""
                /**
                 * Nullable, unlike the other identifiers, yet it defaults to an empty string, so
                 * both null and "" can occur and are distinct values.
                 */
                var memberId: String? = ""
                var gender: String = ""
                var age: String = ""
                var deviceSn: String = ""
                var deviceName: String = ""
                var deviceMacAddress: String = ""
                var deviceType: String = ""
                /**
                 * This field, stWeight, lbWeight and babyFlag default to "0" rather than "", so
                 * they parse as a number even when never set.
                 */
                var targetWeight: String = "0"
                var bodyFat: String = ""
                var bmi: String = ""
                var basalMetabolicRate: String = ""
                var weight: String = ""
                var stWeight: String = "0"
                var lbWeight: String = "0"
                var muscleMass: String = ""
                var fatFreeWeight: String = ""
                var subcutaneousFat: String = ""
                var visceralFat: String = ""
                var moisture: String = ""
                var skeletalMuscle: String = ""
                var muscle: String = ""
                var boneMass: String = ""
                var protein: String = ""
                var bodyAge: String = ""
                var bodyFatId: String = ""
                var measureTime: String = ""
                var month: String = ""
                var year: String = ""
                var heartRate: String = ""
                var heartRateIndex: String = ""
                var babyFlag: String = "0"
                var max: String = ""
                var avg: String = ""
                var min: String = ""
                var locationId: String = ""
                var points: String = ""


                /**
                 * Each record builds its own WeightUnitData instances, so changing one record's
                 * values never affects another record.
                 */
                var targetWeightData: WeightUnitData = WeightUnitData() //目标体重
                var weightControl: WeightUnitData = WeightUnitData()    //体重控制
                var fatControl: WeightUnitData = WeightUnitData()       //脂肪控制
                var muscleControl: WeightUnitData = WeightUnitData()    //肌肉控制
                var bfmStandard: WeightUnitData = WeightUnitData()      //BFM标准
                var smmStandard: WeightUnitData = WeightUnitData()      //SMM标准
                var idealBodyWeight: WeightUnitData = WeightUnitData()  //理想体重


                var bodyTypeAssessment: String = ""
                /**
                 * Like the WeightUnitData fields, each record gets its own ImpedanceData instance.
                 */
                var bioelectricalImpedance: ImpedanceData =
                    ImpedanceData()//生物电阻抗数据
                var obesityLevel: String = ""


                //部位肥胖分析
                var leftArm: String = ""  //左胳膊
                var rightArm: String = ""  //右胳膊
                var leftLeg: String = ""  //左腿
                var rightLeg: String = ""   //右腿
                var allBody: String = ""   //躯干
                var leftArmData: WeightUnitData = WeightUnitData()
                var rightArmData: WeightUnitData = WeightUnitData()
                var leftLegData: WeightUnitData = WeightUnitData()
                var rightLegData: WeightUnitData = WeightUnitData()
                var allBodyData: WeightUnitData = WeightUnitData()

                //部位肌肉分析
                var leftArmMuscle: String = ""  //左胳膊 肌肉量
                var rightArmMuscle: String = ""  //右胳膊 肌肉量
                var leftLegMuscle: String = ""  //左腿 肌肉量
                var rightLegMuscle: String = ""   //右腿 肌肉量
                var allBodyMuscle: String = ""   //躯干 肌肉量
                var leftArmMuscleData: WeightUnitData = WeightUnitData()
                var rightArmMuscleData: WeightUnitData = WeightUnitData()
                var leftLegMuscleData: WeightUnitData = WeightUnitData()
                var rightLegMuscleData: WeightUnitData = WeightUnitData()
                var allBodyMuscleData: WeightUnitData = WeightUnitData()

                /**
                 * Defaults to "1" when no value is assigned.
                 */
                var correctMeasurement: String = "1"

                var smi: String = ""       //骨骼肌指数 SMI

                /**
                 * Prints only part of the record. It leaves out id, isSelect, the device name and
                 * MAC address, the heart-rate fields, every WeightUnitData and ImpedanceData
                 * field, the segment values and smi, so logs omit them. A null memberId prints as
                 * 'null'.
                 */
                override fun toString(): String {
                    return "MonthData(userId='$userId', memberId='$memberId', gender='$gender', age='$age', deviceSn='$deviceSn', deviceType='$deviceType', targetWeight='$targetWeight', bodyFat='$bodyFat', bmi='$bmi', basalMetabolicRate='$basalMetabolicRate', weight='$weight', stWeight='$stWeight', lbWeight='$lbWeight', muscleMass='$muscleMass', fatFreeWeight='$fatFreeWeight', subcutaneousFat='$subcutaneousFat', visceralFat='$visceralFat', moisture='$moisture', skeletalMuscle='$skeletalMuscle', muscle='$muscle', boneMass='$boneMass', protein='$protein', bodyAge='$bodyAge', bodyFatId='$bodyFatId', measureTime='$measureTime', month='$month', year='$year', max='$max', avg='$avg', min='$min')"
                }


            }
        }
    }
}

/*
 * Builds a BodyComponentSegmentUM for each BodyComponent of a BodyFatData record. The model
 * carries the formatted value, the band that value falls in, and the band boundaries, labels,
 * colors and indicator drawables a bar view needs; initEle8BarView then hands the model to an
 * ItemBarViewEle8. createEle8BodyComponentSegment is the entry point for models: it picks inputs
 * from BodyFatData and UserData and calls one private builder per component. Most builders
 * classify a value in the same way: below the lower bound, inside the inclusive range, or above
 * it. They frame their boundaries with 0.0 and 10000.0. The object ends with small label helpers
 * for muscle, fat and obesity levels.
 */
package com.evvelor.jalrelia.utils.fat

import com.evvelor.baselib.utils.UnitUtils
import com.jalrelia.db.room.BodyFatData
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.fat.ItemBarViewEle8
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.R
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.WeightUnit
import com.jalrelia.db.room.UserData
import com.evvelor.baselib.R as BaseR

/******************************取浮点秤 体重（kg） 用于计算*********************************************/
fun BodyFatData.weightKgGetReal(): Double {
    // Returns kilograms for calculation. When the weight unit code is 1, the stored pound value is
    // divided by 2.20462262 lb per kg; otherwise weightKg is used as is. Example: weightLb 154.32
    // gives about 70.0.
    return if (UnitUtils.weightUnit == 1) weightLb / 2.20462262 else weightKg
}

object CalculateBodyEle8Util {

    /**
     * The when covers every BodyComponent, so a new enum constant needs a branch here. Only Weight
     * uses weightKgGetReal; every other mass-based builder is fed weightKg directly.
     */
    fun createEle8BodyComponentSegment(
        context: Context,
        data: BodyFatData,
        user: UserData,
        component: BodyComponent
    ): BodyComponentSegmentUM {
        return when (component) {
            BodyComponent.Weight -> {
                getEle8WeightSegmentUM(
                    context, data.weightKgGetReal(),
                    data.idealWeightKg
                )
            }

            BodyComponent.BMI -> {
                getEle8BMISegmentUM(data.bmi)
            }

            BodyComponent.BodyFat -> {
                getEle8BodyFatRateSegmentUM(user.gender, data.bodyFatPercent)
            }

            BodyComponent.WaterMassRate -> {
                getEle8WaterMassRateSegmentUM(
                    data.moisturePercent,
                    data.weightStandardKg,
                    data.waterMassMin,
                    data.waterMassMax
                )
            }

            BodyComponent.WaterMass -> {
                getEle8WaterMassSegmentUM(
                    context,
                    data.weightKg,
                    data.moisturePercent,
                    data.waterMassMin,
                    data.waterMassMax
                )
            }

            BodyComponent.BMR -> {
                // The measure time is reduced to a yyyy-MM-dd string and passed with the birthday
                // to getActualAge. The resulting age selects the BMR formula band.
                val measureTime =
                    TimeUtils.getDateStrYmd(data.measureTime, "yyyy-MM-dd", true)
                val age =
                    UserInfoTool.getActualAge(user.birthday, measureTime)
                getEle8BasalMetabolicRateSegmentUM(
                    context,
                    data.weightKg,
                    age,
                    user.gender,
                    data.bmr
                )
            }

            BodyComponent.ProteinRate -> {
                getEle8ProteinRateSegmentUM(
                    data.weightKg,
                    data.proteinPercent,
                    data.proteinMassMin,
                    data.proteinMassMax
                )
            }

            BodyComponent.ProteinMass -> {
                getEle8ProteinMassSegmentUM(
                    context,
                    data.weightKg,
                    data.proteinPercent,
                    data.proteinMassMin,
                    data.proteinMassMax
                )
            }

            BodyComponent.SkeletalMuscleMass -> {
                getEle8SkeletalMuscleMassSegmentUM(
                    context,
                    data.weightKg,
                    data.smPercent,
                    data.smmStandardKg
                )
            }

            BodyComponent.MuscleMass -> {
                getEle8MuscleMassSegmentUM(
                    context,
                    data.weightKg,
                    data.musclePercent,
                    data.muscleMassMin,
                    data.muscleMassMax
                )
            }

            BodyComponent.MuscleMassRate -> {
                getEle8MuscleMassRateSegmentUM(
                    data.musclePercent,
                    data.weightStandardKg,
                    data.muscleMassMin,
                    data.muscleMassMax
                )
            }

            BodyComponent.FatMass -> {
                getEle8FatMassSegmentUM(
                    context,
                    data.weightKg,
                    data.bodyFatPercent,
                    data.bfmStandardKg
                )
            }

            BodyComponent.BoneMass -> {
                getEle8BoneMassSegmentUM(context, data.boneMass, data.boneMin, data.boneMax)
            }

            BodyComponent.VisceralFatLevel -> {
                getEle8VisceralFatLevelSegmentUM(
                    data.visceralFat
                )
            }

            BodyComponent.SubcutaneousFat -> {
                getEle8SubcutaneousFatSegmentUM(
                    data.subcutaneousFatPercent,
                    user.gender
                )
            }

            BodyComponent.PhysicalAge -> {
                // Uses the same age derivation as the BMR branch. The resulting whole age becomes
                // the single inner boundary that physical age is compared against.
                val measureTime =
                    TimeUtils.getDateStrYmd(data.measureTime, "yyyy-MM-dd", true)
                val age =
                    UserInfoTool.getActualAge(user.birthday, measureTime)
                getEle8BodyAgeSegmentUM(
                    age.toDouble(),
                    data.physicalAge
                )
            }

            BodyComponent.FatFreeBodyWeight -> {
                // Height is parsed as a Float and then truncated, so "175.8" enters the fat-free
                // formulas as 175.
                getEle8FatFreeBodyWeightSegmentUM(
                    context,
                    data.weightKg,
                    data.bodyFatPercent,
                    user.gender,
                    user.height.toFloat().toInt()
                )
            }

            BodyComponent.IdealWeight -> {
                getEle8IdealWeightSegmentUM(context, data.idealWeightKg)
            }

            BodyComponent.ObesityLevel -> {
                getEle8ObesityLevelSegmentUM(
                    context,
                    data.bmi
                )
            }

            BodyComponent.BodyType -> {
                getEle8BodyTypeSegmentUM(
                    context,
                    data.bodyType
                )
            }
        }

    }

    /**
     * bodyType indexes the resource arrays directly, so it must lie within their bounds or an
     * ArrayIndexOutOfBoundsException is thrown. The model carries only the label and a color; its
     * boundary and style arrays are empty and the band count is 0.
     */
    private fun getEle8BodyTypeSegmentUM(context: Context, bodyType: Int): BodyComponentSegmentUM {
        val typeArr = context.resources.getStringArray(R.array.wl_values_body_type)
        val colorArr = context.resources.getIntArray(R.array.wl_values_body_type)
        return BodyComponentSegmentUM(
            BodyComponent.BodyType,
            typeArr[bodyType],
            colorArr[bodyType],
            "",
            0,
            doubleArrayOf(),
            intArrayOf(),
            intArrayOf(),
            intArrayOf(),
            0,
            -1
        )
    }

    /**
     * Ideal weight has no bands. Only the text from UnitUtils.retainTheDecimal and the unit label
     * are filled; the arrays stay empty.
     */
    private fun getEle8IdealWeightSegmentUM(
        context: Context,
        value: Double
    ): BodyComponentSegmentUM {
        return BodyComponentSegmentUM(
            BodyComponent.IdealWeight, UnitUtils.retainTheDecimal(
                value.toString()
            ), 0, UnitUtils.getUnitStr(context), 0,
            doubleArrayOf(), intArrayOf(), intArrayOf(), intArrayOf(), 0, -1
        )
    }

    /**
     * Fat-free mass is weight × (1 − rounded body-fat percent / 100). Its standard range is linear
     * in height, with one set of coefficients for gender "1" and another for every other gender
     * value. Example: a man at 175 cm, 70 kg and 20 % fat has a mass of 56.0 and a range of
     * 51.606..63.043, so status is 1. The top band uses the bf_section_excellent label.
     */
    private fun getEle8FatFreeBodyWeightSegmentUM(
        context: Context,
        weightVal: Double,
        bodyFatPercent: Double,
        gender: String,
        height: Int
    ): BodyComponentSegmentUM {
        val freeBodyFatWeight =
            weightVal * (1 - DataUtils.retainTheDecimal(bodyFatPercent) / 100)

        LogUtils.d("heightCm = $height")
        val freeBodyFatWeightMin =
            if (gender == "1") 0.584 * height - 50.594 else 0.467 * height - 37.426
        val freeBodyFatWeightMax =
            if (gender == "1") 0.714 * height - 61.907 else 0.568 * height - 45.356

        val status = when {
            // The range test includes both ends, so a value equal to either bound counts as
            // standard. Anything above max, including NaN, reaches band 2.
            freeBodyFatWeight < freeBodyFatWeightMin -> 0 //低
            freeBodyFatWeight in freeBodyFatWeightMin..freeBodyFatWeightMax -> 1 //标准
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.FatFreeBodyWeight, UnitUtils.retainTheDecimal(
                freeBodyFatWeight.toString()
            ), status,
            UnitUtils.getUnitStr(context), 0, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(freeBodyFatWeightMin),
                DataUtils.retainTheDecimal(freeBodyFatWeightMax), 10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), status, 1
        )
    }

    /**
     * value is body weight and measureValue a percentage, so the mass is weight × percent / 100.
     * It is compared with min and max, which the dispatcher supplies in kg. Example: 70 kg at 16 %
     * gives 11.2, which falls inside 10..13 as section 1. The model declares 3 bands, one fewer
     * than its four boundaries.
     */
    private fun getEle8ProteinMassSegmentUM(
        context: Context,
        value: Double,
        measureValue: Double,
        min: Double,
        max: Double
    ): BodyComponentSegmentUM {
        val measureData = value * measureValue / 100
        val section = when {
            measureData < min -> 0
            measureData in min..max -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.ProteinMass,
            UnitUtils.retainTheDecimal(measureData.toString()),
            section, UnitUtils.getUnitStr(context), 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(min),
                DataUtils.retainTheDecimal(max),
                10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), section, 1
        )
    }

    /**
     * Here the kg bounds are turned into percentages of body weight, so the stored percent can be
     * compared directly. Example: min 9 and max 12 at 75 kg give 12 %..16 %, and a reading of 17 %
     * lands in section 2. value must be non-zero for the bounds to be finite.
     */
    private fun getEle8ProteinRateSegmentUM(
        value: Double,
        measureValue: Double,
        min: Double,
        max: Double
    ): BodyComponentSegmentUM {
        val proportionMin = min / value * 100
        val proportionMax = max / value * 100

        val section = when {
            measureValue < proportionMin -> 0
            measureValue in proportionMin..proportionMax -> 1
            else -> 2
        }
        LogUtils.d("------" + DataUtils.retainTheDecimal(measureValue))
        return BodyComponentSegmentUM(
            BodyComponent.ProteinRate,
            DataUtils.retainTheDecimal(measureValue).toString(),
            section, "%", 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(proportionMin),
                DataUtils.retainTheDecimal(proportionMax), 10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), section, 1
        )
    }

    /**
     * min is a single standard mass, and the standard band spans 90 % to 110 % of it, held in low
     * and height. Example: a standard of 30 kg gives 27..33; 70 kg at 40 % is 28 kg, which is
     * section 1.
     */
    private fun getEle8SkeletalMuscleMassSegmentUM(
        context: Context,
        value: Double,
        measureValue: Double,
        min: Double
    ): BodyComponentSegmentUM {
        val measure = value * measureValue / 100
        val low = 90 * min / 100
        val height = 110 * min / 100
        val section = when {
            measure < low -> 0
            measure in low..height -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.SkeletalMuscleMass,
            UnitUtils.retainTheDecimal(measure.toString()),
            section, UnitUtils.getUnitStr(context), 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(low),
                DataUtils.retainTheDecimal(height), 10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), section, 1
        )
    }

    /**
     * Has the same shape as the protein mass builder: water in kg from weight and percent,
     * compared with kg bounds that include both ends.
     */
    private fun getEle8WaterMassSegmentUM(
        context: Context,
        weightVal: Double,
        value: Double,
        min: Double,
        max: Double
    ): BodyComponentSegmentUM {
        val waterMass = weightVal * value / 100 // kg
        val status = when {
            waterMass < min -> 0
            waterMass in min..max -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.WaterMass,
            UnitUtils.retainTheDecimal(waterMass.toString()),
            status, UnitUtils.getUnitStr(context), 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(min),
                DataUtils.retainTheDecimal(max), 10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), status, 1
        )
    }

    /**
     * Converts the kg bounds into percentages of the weight argument, which the dispatcher fills
     * with weightStandardKg rather than the measured weight. Example: 35..42 kg against 60 kg
     * gives 58.3 %..70 %.
     */
    private fun getEle8WaterMassRateSegmentUM(
        value: Double,
        weight: Double,
        min: Double,
        max: Double
    ): BodyComponentSegmentUM {
        val minPercent = min / weight * 100
        val maxPercent = max / weight * 100

        val status = when {
            value < minPercent -> 0
            value in minPercent..maxPercent -> 1
            else -> 2

        }
        return BodyComponentSegmentUM(
            BodyComponent.WaterMassRate, DataUtils.retainTheDecimal(
                value.toString()
            ), status, "%", 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(minPercent),
                DataUtils.retainTheDecimal(maxPercent), 10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), status, 1
        )
    }

    /**
     * Bone mass and its bounds arrive already in kg, so the value is classified without any
     * conversion.
     */
    private fun getEle8BoneMassSegmentUM(
        context: Context,
        boneMass: Double,
        min: Double,
        max: Double
    ): BodyComponentSegmentUM {
        val status = when {
            boneMass < min -> 0
            boneMass in min..max -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.BoneMass,
            UnitUtils.retainTheDecimal(boneMass.toString()),
            status, UnitUtils.getUnitStr(context), 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(min),
                DataUtils.retainTheDecimal(max), 10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), status, 1
        )
    }

    /**
     * Mirrors the water-rate builder: the kg muscle bounds become percentages of the weight
     * argument (weightStandardKg from the dispatcher) before the stored percent is compared.
     */
    private fun getEle8MuscleMassRateSegmentUM(
        value: Double,
        weight: Double,
        min: Double,
        max: Double
    ): BodyComponentSegmentUM {
        val minPercent = min / weight * 100
        val maxPercent = max / weight * 100
        val status = when {
            value < minPercent -> 0
            value in minPercent..maxPercent -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.MuscleMassRate, DataUtils.retainTheDecimal(
                value.toString()
            ), status, "%", 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(minPercent),
                DataUtils.retainTheDecimal(maxPercent),
                10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), status, 1
        )
    }

    /**
     * Muscle mass in kg comes from weight and muscle percent and is checked against kg bounds.
     * Example: 70 kg at 75 % gives 52.5.
     */
    private fun getEle8MuscleMassSegmentUM(
        context: Context,
        weightVal: Double,
        value: Double,
        min: Double,
        max: Double
    ): BodyComponentSegmentUM {
        val muscle = weightVal * value / 100//kg
        val status = when {
            muscle < min -> 0
            muscle in min..max -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.MuscleMass,
            UnitUtils.retainTheDecimal(muscle.toString()),
            status, UnitUtils.getUnitStr(context), 3, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(min),
                DataUtils.retainTheDecimal(max), 10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_03
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_03
            ), status, 1
        )
    }

    /**
     * Has only two bands: levels up to and including 10 are standard and anything above is high.
     * The boundary array therefore has three entries and the count is 2.
     */
    private fun getEle8VisceralFatLevelSegmentUM(value: Double): BodyComponentSegmentUM {
        val status = when {
            value <= 10 -> 0
            else -> 1
        }
        return BodyComponentSegmentUM(
            BodyComponent.VisceralFatLevel, DataUtils.retainTheDecimal(
                value.toString()
            ), status, "", 2, doubleArrayOf(
                0.0,
                10.0,
                10000.0
            ),
            intArrayOf(
                R.string.standard,
                R.string.bf_section_hight
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_05
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_05
            ), status, 0
        )
    }

    /**
     * Thresholds depend on gender: "1" uses 8.6 and 16.7, and every other value uses 18.5 and
     * 26.7. Each lower bound is inclusive and each upper bound exclusive. minArr repeats the same
     * numbers, so the drawn bands match the chosen section. Example: gender "2" at 20.0 % gives
     * section 1.
     */
    private fun getEle8SubcutaneousFatSegmentUM(
        value: Double,
        gender: String
    ): BodyComponentSegmentUM {
        val status = when {
            gender == "1" -> {
                when {
                    value < 8.6 -> 0
                    value >= 8.6 && value < 16.7 -> 1
                    else -> 2
                }
            }

            else -> {
                when {
                    value < 18.5 -> 0
                    value >= 18.5 && value < 26.7 -> 1
                    else -> 2
                }
            }
        }
        val minArr =
            if (gender == "1")doubleArrayOf(0.0, 8.6, 16.7, 10000.0) else doubleArrayOf(0.0, 18.5, 26.7, 10000.0)
        return BodyComponentSegmentUM(
            BodyComponent.SubcutaneousFat, DataUtils.retainTheDecimal(
                value.toString()
            ), status, "%", 3, minArr,
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_hight
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_05
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_05
            ), status, 1
        )
    }

    /**
     * Status is 0 when physical age is at most the actual age and 1 otherwise. The actual age is
     * the only inner boundary. The shown value truncates, so 31.8 displays as 31.
     */
    private fun getEle8BodyAgeSegmentUM(
        originalAge: Double,
        value: Double
    ): BodyComponentSegmentUM {
        val status = when {
            value <= originalAge -> 0
            else -> 1
        }
        return BodyComponentSegmentUM(
            BodyComponent.PhysicalAge,
            value.toInt().toString(),
            status, "", 2, doubleArrayOf(
                0.0,
                originalAge,
                10000.0
            ),
            intArrayOf(
                R.string.bf_section_excellent,
                R.string.bf_section_hight
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_03,
                BaseR.color.ele_8_color_indicator_04
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_03,
                BaseR.drawable.ele_8_indicator_04
            ), status, -1
        )
    }

    /**
     * The upper bound is a linear function of weight, chosen by gender and age band. Ages outside
     * 0..29, including negative ones, use the last formula. Any gender other than "1" or "2" gives
     * a bound of 0, so only a rate of exactly 0 reaches status 0. Example: a man aged 30 at 70 kg
     * gets 11.6 × 70 + 879 = 1691, so a BMR of 1500 is status 0 and 1800 is status 1.
     */
    private fun getEle8BasalMetabolicRateSegmentUM(
        context: Context,
        weightVal: Double,
        age: Int,
        gender: String,
        value: Double
    ): BodyComponentSegmentUM {
        val max = when {
            gender == "1" -> {
                when (age) {
                    in 0..2 -> {
                        60.9 * weightVal - 54
                    }
                    in 3..9 -> {
                        22.7 * weightVal + 495
                    }

                    in 10..17 -> {
                        17.5 * weightVal + 651
                    }

                    in 18..29 -> {
                        15.3 * weightVal + 679
                    }

                    else -> {
                        11.6 * weightVal + 879
                    }
                }

            }

            gender == "2" -> {
                when (age) {
                    in 0..2 -> {
                        61.0 * weightVal - 51
                    }
                    in 3..9 -> {
                        22.5 * weightVal + 499
                    }

                    in 10..17 -> {
                        12.2 * weightVal + 746
                    }

                    in 18..29 -> {
                        14.7 * weightVal + 496
                    }

                    else -> {
                        8.7 * weightVal + 820
                    }
                }

            }

            else -> {
                0
            }
        }

        // The range includes both 0 and max, so a negative value also lands in status 1.
        val status = when {
            value in 0.0..max.toDouble() -> 0
            else -> 1
        }
        return BodyComponentSegmentUM(
            BodyComponent.BMR, DataUtils.retainTheDecimal(
                value.toString()
            ), status, context.getString(R.string.wl_kcal), 2, doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(max.toDouble()),
                10000.0
            ),
            intArrayOf(
                R.string.bf_section_low,
                R.string.bf_section_excellent
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02
            ), status, -1
        )
    }

    /**
     * The parameter named status is the standard fat mass (bfmStandardKg from the dispatcher). The
     * standard band runs from 80 % inclusive to 160 % exclusive of it. Example: a standard of 12
     * kg gives 9.6..19.2; 70 kg at 20 % fat is 14 kg, which is section 1.
     */
    private fun getEle8FatMassSegmentUM(
        context: Context, weightVal: Double, value: Double, status: Double
    ): BodyComponentSegmentUM {
        val fatMass = weightVal * value / 100
        val section = when {
            fatMass < 0.8 * status -> 0
            fatMass >= 0.8 * status && fatMass < 1.6 * status -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.FatMass,
            UnitUtils.retainTheDecimal(fatMass.toString()),
            section, UnitUtils.getUnitStr(context), 3,
            doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(0.8 * status),
                DataUtils.retainTheDecimal(1.6 * status),
                10000.0
            ),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_hight
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_05
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_05
            ), section, 1
        )
    }

    /**
     * Each boundary belongs to the band above it, so 25.0 is section 2 and 27.0 is section 3. The
     * count 4 matches the five boundaries.
     */
    private fun getEle8BMISegmentUM(value: Double): BodyComponentSegmentUM {
        // < 18.5 偏瘦; >= 18.5 && < 25 标准; >= 25 && < 27 偏胖; >= 27 肥胖
        val section = when {
            value < 18.5 -> 0
            value >= 18.5 && value < 25.0 -> 1
            value >= 25.0 && value < 27.0 -> 2
            else -> 3
        }
        return BodyComponentSegmentUM(
            BodyComponent.BMI,
            DataUtils.retainTheDecimal(value.toString()),
            section, "", 4, doubleArrayOf(
                0.0,
                18.5,
                25.0,
                27.0, 10000.0
            ),
            intArrayOf(
                R.string.Thin,
                R.string.standard, R.string.body_shape_fatter, R.string.bf_section_severely_obesity
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01, BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_04,
                BaseR.color.ele_8_color_indicator_05
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01, BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_04,
                BaseR.drawable.ele_8_indicator_05
            ), section, 1
        )
    }

    /**
     * Classifies BMI into seven bands. As in the Weight builder, the third argument is the label's
     * string resource id, and here the displayed value is the localized label itself. The
     * description, color and drawable arrays are empty, so a bar view receives only the
     * boundaries. Example: a BMI of 31.2 is section 4.
     */
    private fun getEle8ObesityLevelSegmentUM(
        context: Context,
        value: Double
    ): BodyComponentSegmentUM {
        val section = when {
            value < 18.5 -> 0
            value >= 18.5 && value < 25.0 -> 1
            value >= 25.0 && value < 27.0 -> 2
            value >= 27.0 && value < 30.0 -> 3
            value >= 30.0 && value < 34.5 -> 4
            value >= 34.5 && value < 40.0 -> 5
            else -> 6
        }
        return BodyComponentSegmentUM(
            BodyComponent.ObesityLevel,
            context.getString(
                intArrayOf(
                    R.string.Thin,
                    R.string.standard,
                    R.string.body_shape_fatter,
                    R.string.bf_section_obesity_0,
                    R.string.bf_section_obesity_1,
                    R.string.bf_section_obesity_2,
                    R.string.bf_section_obesity_3
                )[section]
            ),
            intArrayOf(
                R.string.Thin,
                R.string.standard, R.string.body_shape_fatter,
                R.string.bf_section_obesity_0,
                R.string.bf_section_obesity_1,
                R.string.bf_section_obesity_2,
                R.string.bf_section_obesity_3
            )[section],
            "", 7,
            doubleArrayOf(
                0.0,
                18.5,
                25.0,
                27.0,
                30.0,
                34.5,
                40.0,
                10000.0
            ),
            intArrayOf(

            ),
            intArrayOf(

            ),
            intArrayOf(

            ),
            section, 1
        )
    }

    /**
     * Gender "1" splits at 10, 20 and 25 %; every other gender value splits at 18, 28 and 33 %.
     * minArr carries the same thresholds. Example: gender "2" at 30 % is section 2.
     */
    private fun getEle8BodyFatRateSegmentUM(
        gender: String,
        value: Double
    ): BodyComponentSegmentUM {

        val section = when {
            gender == "1" -> {
                when {
                    value < 10 -> 0
                    value >= 10.0 && value < 20.0 -> 1
                    value >= 20.0 && value < 25.0 -> 2
                    else -> 3
                }
            }
            else -> {
                when {
                    value < 18 -> 0
                    value >= 18.0 && value < 28.0 -> 1
                    value >= 28.0 && value < 33.0 -> 2
                    else -> 3
                }
            }
        }
        val minArr =
            if (gender == "1") doubleArrayOf(0.0, 10.0, 20.0, 25.0, 10000.0) else doubleArrayOf(
                0.0,
                18.0,
                28.0,
                33.0,
                10000.0
            )
        return BodyComponentSegmentUM(
            BodyComponent.BodyFat, DataUtils.retainTheDecimal(
                value.toString()
            ), section, "%", 4,
            minArr, intArrayOf(
                R.string.Thin,
                R.string.standard, R.string.body_shape_fatter, R.string.bf_section_severely_obesity
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_04,
                BaseR.color.ele_8_color_indicator_05
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_04,
                BaseR.drawable.ele_8_indicator_05
            ), section, 1
        )
    }

    /**
     * Classifies weight as a percentage of ideal weight: below 85 % is low, 85 % up to but not
     * including 115 % is standard, and anything higher is high. Example: an ideal weight of 60 kg
     * gives boundaries of about 51 and 69, and 65 kg is 108.3 %, section 1. A standard weight of 0
     * makes the rate infinite, or NaN for a weight of 0; both reach section 2. The third argument
     * here is the section's label resource id, not the section number.
     */
    private fun getEle8WeightSegmentUM(
        context: Context, value: Double, standardWeight: Double
    ): BodyComponentSegmentUM {
        val rate = value / standardWeight * 100
        val section = when {
            rate < 85 -> 0
            rate >= 85.0 && rate < 115.0 -> 1
            else -> 2
        }
        return BodyComponentSegmentUM(
            BodyComponent.Weight,
            UnitUtils.retainTheDecimal(value.toString(), 2),
            intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_hight
            )[section], UnitUtils.getUnitStr(context), 3,
            doubleArrayOf(
                0.0,
                DataUtils.retainTheDecimal(0.85 * standardWeight),
                DataUtils.retainTheDecimal(1.15 * standardWeight),
                10000.0
            ), intArrayOf(
                R.string.bf_section_low, R.string.standard,
                R.string.bf_section_hight
            ),
            intArrayOf(
                BaseR.color.ele_8_color_indicator_01,
                BaseR.color.ele_8_color_indicator_02,
                BaseR.color.ele_8_color_indicator_05
            ),
            intArrayOf(
                BaseR.drawable.ele_8_indicator_01,
                BaseR.drawable.ele_8_indicator_02,
                BaseR.drawable.ele_8_indicator_05
            ), section, 1
        )
    }

    /**
     * Converts the boundary doubles to strings for the bar view and passes them on with the
     * model's labels, colors, cursor drawables, band count and index. Reordering the BodyComponent
     * enum changes which components get unit conversion below.
     */
    fun initEle8BarView(
        barView: ItemBarViewEle8,
        segmentUM: BodyComponentSegmentUM,
        deviceType: Int
    ) {
        val description = segmentUM.segmentDesArray
        val colors = segmentUM.segmentColors
        val cursor = segmentUM.segmentCursor

        // Chosen by enum ordinal: 15 is shown as whole numbers, the listed ordinals in the current weight unit
        val sectionValuesArr = when (segmentUM.component.ordinal) {
            // Whole-number display truncates, so 18.5 becomes "18".
            15 -> segmentUM.segmentValues.map { it.toInt().toString() }
                .toTypedArray()

            // Weight unit code 1 converts each kg boundary to LB and code 2 to the ST_LB_STR form.
            // Any other code keeps the kg number as Double.toString prints it, for example 51.0.
            0, 3, 5, 6, 8, 10, 12, 16, 17 -> segmentUM.segmentValues.map {
                when (UnitUtils.weightUnit) {
                    1 -> {
                        UnitUtils.transformWeightUnit(
                            it.toString(),
                            WeightUnit.KG, WeightUnit.LB
                        )
                    }

                    2 -> {
                        UnitUtils.transformWeightUnit(it.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)
                    }

                    else -> {
                        it.toString()
                    }
                }
            }.toTypedArray()

            else -> segmentUM.segmentValues.map {
                it.toString()
            }.toTypedArray()
        }
        // Extra text is hidden only for device type 79 with one of the three rate components;
        // every other combination shows it.
        val showExtraText = deviceType != 79 || when (segmentUM.component) {
            BodyComponent.WaterMassRate,
            BodyComponent.ProteinRate,
            BodyComponent.MuscleMassRate -> false

            else -> true
        }
        LogUtils.e(
            "BodyFatData.setBarView sectionValuesArr = ${sectionValuesArr.joinToString()} | currentValue = ${segmentUM.componentValue}"
        )
        barView.setParams(
            sectionValuesArr,
            description,
            colors,
            cursor,
            segmentUM.segmentSize,
            segmentUM.index,
            showExtraText
        )
    }

    /**
     * The standard band runs from low inclusive to high exclusive, 90..110 by default. For
     * positions 1 and 2 it widens to 80..120 for gender 2 and to 80..115 for gender 1; other
     * genders keep the default. Example: level 112 is standard at position 1 for gender 1, but
     * high at position 0.
     */
    fun getMuscleLevelStr(context: Context, level: Double, position: Int, gender: Int): String {
        var levelStr: Int

        var high: Double
        var low: Double
        high = 110.0
        low = 90.0
        if (gender == 2) { //女性
            if (position == 2 || position == 1) {
                high = 120.0
                low = 80.0
            }
        }
        if (gender == 1) {
            if (position == 1 || position == 2) {
                high = 115.0
                low = 80.0
            }
        }

        levelStr = when {
            level < low -> R.string.low
            level >= low && level < high -> R.string.standard
            else -> R.string.high
        }
        return context.getString(levelStr)
    }

    /**
     * Fat levels below 80 are low, 80 up to 160 are standard, and 160 and above get the mild
     * label.
     */
    fun getFatLevelStr(context: Context, level: Double): String {
        val levelStr = when {
            level < 80 -> R.string.low
            level >= 80 && level < 160 -> R.string.standard
            else -> R.string.mild
        }
        return context.getString(levelStr)
    }

    /**
     * Returns the value with its band. Both 90 and 110 belong to band 1: 110 gives (110, 1) and
     * 111 gives (111, 2).
     */
    fun getObesityDegree(value: Int): Pair<Int, Int> {
        return when {
            value < 90 -> Pair(value, 0)
            value in 90..110 -> Pair(value, 1)
            else -> Pair(value, 2)
        }

    }
}

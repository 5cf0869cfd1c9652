/*
 * Holds shared fixed data for the body-fat screens. It has comma-separated threshold strings in
 * the form `DataUtils.getJsonArray` and `BodyFatDataParser.stringToDoubleArr` read, with 1000 or
 * 100 as an open upper bound. It also has ordered label resource-id lists per device family and
 * hex color palettes written as RRGGBB without "#". Nothing here changes at runtime; callers index
 * these arrays by position, so their order matters.
 */
package com.evvelor.jalrelia.utils.fat

import com.evvelor.common.R

object FatConfig {
    /**
     * Protein bands 0/16/20 with 1000 as the cap. `RATIO_RANGE` is the same but caps at 100.
     */
    const val INTERVAL_RP = "0,16,20,1000"
    const val RATIO_RANGE = "0,16,20,100"
    const val DEGREE_RANGE = "0,90,110,1000"
    const val BODY_TYPE_RANGE = "0,1,2,3,4,5,6,7,8,9,10"
    const val HR_RANGE = "0,40,60,100,160,1000"
    /**
     * The F8 variant has no 1000 cap, so it yields four values instead of five.
     */
    const val INTERVAL_WHO_BMI_F8 = "0,18.5,25,30"
    const val INTERVAL_WHO_BMI = "0,18.5,25,30,1000"
    const val INTERVAL_VF = "0,5,10,15,1000"
    /**
     * The entry order defines the index-to-title mapping for detail labels. Inserting an entry
     * shifts every title after it.
     */
    val WL_DETAILS_LABEL_TITLE =
        intArrayOf(
            R.string.weight,
            R.string.bmi,
            R.string.body_fat,
            R.string.muscle_mass,
            R.string.wl_lable_title_bone_mass,
            R.string.body_water,
            R.string.BMR,
            R.string.wl_lable_title_skeletal_muscle,
            R.string.protein_ratio,
            R.string.visceral_fat,
            R.string.subcutaneous_fat,
            R.string.body_age,
            R.string.wl_lable_title_fatfree_body_weight,
            R.string.ideal_body_weight,
            R.string.obesity_level,
            R.string.body_type,
            R.string.unit_HR, R.string.unit_CI,
            R.string.bf_label_title_body_score,
            R.string.skeletal_muscle_mass,
            R.string.fat_mass,
            R.string.bf_label_title_heart_rate,
            R.string.bf_label_title_nutrition_grade
        )
    val WL_F5_LABEL_TITLE =
        intArrayOf(
            R.string.weight,
            R.string.body_fat,
            R.string.bmi,
            R.string.muscle_mass,
            R.string.wl_lable_title_bone_mass,
            R.string.body_water,
            R.string.BMR,
            R.string.wl_lable_title_skeletal_muscle,
            R.string.protein_ratio,
            R.string.visceral_fat,
            R.string.subcutaneous_fat,
            R.string.body_age,
            R.string.wl_lable_title_fatfree_body_weight
        )
    /**
     * These three titles match the extra rows added for electrode-8 devices.
     */
    val WL_F8_LABEL_TITLE =
        intArrayOf(
            R.string.ideal_body_weight, R.string.obesity_level, R.string.body_type
        )
    val WL_F4_LABEL_TITLE =
        intArrayOf(
            R.string.weight,
            R.string.body_fat,
            R.string.bmi,
            R.string.HR,
            R.string.CI,
            R.string.muscle_mass,
            R.string.wl_lable_title_bone_mass,
            R.string.body_water,
            R.string.BMR,
            R.string.wl_lable_title_skeletal_muscle,
            R.string.protein_ratio,
            R.string.visceral_fat,
            R.string.subcutaneous_fat,
            R.string.body_age,
            R.string.wl_lable_title_fatfree_body_weight
        )

    /**
     * Each palette is ordered from the lowest band to the highest, and entries are hex strings
     * without "#".
     */
    val WL_COLORS_WEIGHT = arrayOf("1CDCFF", "00D57B", "FFB53E", "FF3E3E")
    val F1_COLORS_WEIGHT = arrayOf("1CA0FF", "00D57B", "FFB53E", "FF3E3E")
    /**
     * The only palette declared with nullable elements, though every entry given is non-null.
     */
    val WL_COLORS_BFR: Array<String?> = arrayOf("1CA0FF", "00D57B", "FFE200", "FFB53E", "FF3E3E")
    val WL_COLORS_BMI = arrayOf("1CA0FF", "00D57B", "FFB53E", "FF3E3E", "FF3E3E")

    val WL_COLORS_MPA = arrayOf("1CA0FF", "00D57B", "FFB53E")
    val F1_COLORS_MPA = arrayOf("1CA0FF", "00D57B", "FFB53E")
    val F1_COLORS_BMR = arrayOf("1CA0FF", "00D57B")
    val F1_COLORS_PROTEIN_RATE = arrayOf("1CA0FF", "00D57B", "00C453")
    val F1_COLORS_MSK_RATE = arrayOf("1CA0FF", "00D57B", "00C453")
    val F1_COLORS_MUSCLE_WEIGHT = arrayOf("1CA0FF", "00D57B", "00C453")
    val F1_COLORS_FAT_WEIGHT = arrayOf("1CA0FF", "00D57B", "FFB53E", "FF3E3E")
    val F1_COLORS_BONE_WEIGHT = arrayOf("1CA0FF", "00D57B", "00C453")
    val F1_COLORS_SUB_FAT = arrayOf("1CA0FF", "00D57B", "FFB53E", "FF3E3E")
    val WL_COLORS_VF = arrayOf("00D57B", "FFE200", "FFB53E", "FF3E3E")
    /**
     * The F1 visceral-fat palette has three colors, while the WL version has four.
     */
    val F1_COLORS_VF = arrayOf("00D57B", "FFB53E", "FF3E3E")

    val WL_COLORS_AGE = arrayOf("1CA0FF", "00C453", "FFB53E")
    val WL_COLORS_HEART_RATE = arrayOf("1CDCFF", "1CA0FF", "00D57B", "FFB53E", "FF3E3E")
    val WL_COLORS_HEART_INDEX = arrayOf("1CA0FF", "00D57B", "FFB53E")
    val F1_COLORS_NUTRITION_GRADE = arrayOf("1CDCFF", "1CA0FF", "00D57B", "00C453", "FFB53E", "FF3E3E")
}

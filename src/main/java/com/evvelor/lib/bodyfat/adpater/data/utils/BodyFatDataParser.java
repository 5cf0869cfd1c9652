/*
 * Supplies parallel resource-id tables for body metrics and maps numeric measurements onto them.
 * For every metric except body shape, four getters return arrays of equal length whose entries at
 * the same position describe the same band: a label string, a state index, an indicator color and
 * a position drawable. The state index number always matches the suffix of the color and drawable
 * beside it. getAttributeSection and getSectionIndex turn a value and an ascending threshold array
 * into a band label or a band position, and stringToDoubleArr builds such threshold arrays from
 * comma-separated text. No state is kept between calls, and every getter builds a new array.
 */
package com.evvelor.lib.bodyfat.adpater.data.utils;

import android.text.TextUtils;

import com.evvelor.lib.bodyfat.R;

public class BodyFatDataParser {

    public BodyFatDataParser() {
    }

    /**
     * Splits on commas and parses each piece as a double, so "18.5,24,28" gives {18.5, 24.0,
     * 28.0}. Null or empty input gives an empty array. Trailing empty pieces are dropped by
     * String.split, so "1,2," gives {1.0, 2.0}. A piece that is not a number, such as an empty
     * piece between two commas, makes Double.parseDouble throw NumberFormatException.
     */
    public double[] stringToDoubleArr(String arrString) {
        if (TextUtils.isEmpty(arrString)) {
            return new double[0];
        } else {
            String[] strings = arrString.split(",");
            double[] doubleArr = new double[strings.length];

            for(int i = 0; i < strings.length; ++i) {
                doubleArr[i] = Double.parseDouble(strings[i]);
            }

            return doubleArr;
        }
    }

    /**
     * BMI uses four bands. A caller picks one band position and reads the label, state index,
     * color and drawable at that same position from the four BMI getters.
     */
    public int[] getBMISectionsArr() {
        return new int[]{R.string.bf_section_low, R.string.bf_section_normal, R.string.bf_section_hight, R.string.bf_section_exceed};
    }

    /**
     * The state index numbers are not consecutive: the first BMI band is 2 and the last is 7. Each
     * number equals the suffix of the colorStateIndicator and ic_value_p entries at the same
     * position.
     */
    public int[] getBMIStateIndex() {
        return new int[]{2, 3, 6, 7};
    }

    public int[] getBMIColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_06, R.color.colorStateIndicator_07};
    }

    public int[] getBMIPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p6, R.drawable.ic_value_p7};
    }

    /**
     * Body fat uses five bands and is the only metric that uses state 5, paired with
     * bf_section_alert.
     */
    public int[] getBodyFatSectionsArr() {
        return new int[]{R.string.bf_section_thin, R.string.bf_section_normal, R.string.bf_section_alert, R.string.bf_section_mild_obesity, R.string.bf_section_severe_obesity};
    }

    public int[] getBodyFatStateIndex() {
        return new int[]{2, 3, 5, 6, 7};
    }

    public int[] getBodyFatColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_05, R.color.colorStateIndicator_06, R.color.colorStateIndicator_07};
    }

    public int[] getBodyFatPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p5, R.drawable.ic_value_p6, R.drawable.ic_value_p7};
    }

    /**
     * BMR has only two bands: insufficient and normal.
     */
    public int[] getBmrSectionsArr() {
        return new int[]{R.string.bf_section_insufficient, R.string.bf_section_normal};
    }

    public int[] getBmrStateIndex() {
        return new int[]{2, 3};
    }

    public int[] getBmrColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03};
    }

    public int[] getBmrPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3};
    }

    public int[] getWeightSectionsArr() {
        return new int[]{R.string.bf_section_excessive_light, R.string.bf_section_normal, R.string.bf_section_excessive_weight};
    }

    public int[] getWeightStateIndex() {
        return new int[]{2, 3, 6};
    }

    public int[] getWeightColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_06};
    }

    public int[] getWeightPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p6};
    }

    public int[] getMoistureRateSectionsArr() {
        return new int[]{R.string.bf_section_insufficient, R.string.bf_section_normal, R.string.bf_section_excellent};
    }

    public int[] getMoistureRateStateIndex() {
        return new int[]{2, 3, 4};
    }

    public int[] getMoistureRateColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_04};
    }

    public int[] getMoistureRatePositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p4};
    }

    public int[] getProteinRateSectionsArr() {
        return new int[]{R.string.bf_section_insufficient, R.string.bf_section_normal, R.string.bf_section_excellent};
    }

    public int[] getProteinRateStateIndex() {
        return new int[]{2, 3, 4};
    }

    public int[] getProteinRateColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_04};
    }

    public int[] getProteinRatePositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p4};
    }

    public int[] getMuscleWeightSectionsArr() {
        return new int[]{R.string.bf_section_insufficient, R.string.bf_section_normal, R.string.bf_section_excellent};
    }

    public int[] getMuscleWeightStateIndex() {
        return new int[]{2, 3, 4};
    }

    public int[] getMuscleWeightColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_04};
    }

    public int[] getMuscleWeightPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p4};
    }

    public int[] getFatWeightSectionsArr() {
        return new int[]{R.string.bf_section_thin, R.string.bf_section_normal, R.string.bf_section_mild_obesity, R.string.bf_section_severe_obesity};
    }

    public int[] getFatWeightStateIndex() {
        return new int[]{2, 3, 6, 7};
    }

    public int[] getFatWeightColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_06, R.color.colorStateIndicator_07};
    }

    public int[] getFatWeightPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p6, R.drawable.ic_value_p7};
    }

    public int[] getBoneWeightSectionsArr() {
        return new int[]{R.string.bf_section_low, R.string.bf_section_normal, R.string.bf_section_excellent};
    }

    public int[] getBoneWeightStateIndex() {
        return new int[]{2, 3, 4};
    }

    public int[] getBoneWeightColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_04};
    }

    public int[] getBoneWeightPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p4};
    }

    public int[] getMskWeightSectionsArr() {
        return new int[]{R.string.bf_section_insufficient, R.string.bf_section_normal, R.string.bf_section_excellent};
    }

    public int[] getMskWeightStateIndex() {
        return new int[]{2, 3, 4};
    }

    public int[] getMskWeightColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_04};
    }

    public int[] getMskWeightPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p4};
    }

    /**
     * Visceral fat has no band below normal, so its first state index is 3 rather than 2.
     */
    public int[] getVisceralFatSectionsArr() {
        return new int[]{R.string.bf_section_normal, R.string.bf_section_hight, R.string.bf_section_excessive_hight};
    }

    public int[] getVisceralFatStateIndex() {
        return new int[]{3, 6, 7};
    }

    public int[] getVisceralFatColorsArr() {
        return new int[]{R.color.colorStateIndicator_03, R.color.colorStateIndicator_06, R.color.colorStateIndicator_07};
    }

    public int[] getVisceralFatPositionArr() {
        return new int[]{R.drawable.ic_value_p3, R.drawable.ic_value_p6, R.drawable.ic_value_p7};
    }

    public int[] getSubcutaneousFatSectionsArr() {
        return new int[]{R.string.bf_section_low, R.string.bf_section_normal, R.string.bf_section_hight};
    }

    public int[] getSubcutaneousFatStateIndex() {
        return new int[]{2, 3, 6};
    }

    public int[] getSubcutaneousFatColorsArr() {
        return new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_06};
    }

    public int[] getSubcutaneousFatPositionArr() {
        return new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p6};
    }

    /**
     * Nutrition grade uses six bands with states 1 to 7, skipping 5. It is the only metric that
     * uses state 1 and ic_value_p1.
     */
    public int[] getNutritionGradeSectionsArr() {
        return new int[]{R.string.bf_section_severe_malnutrition, R.string.bf_section_moderate_malnutrition, R.string.bf_section_malnutrition, R.string.bf_section_normal, R.string.bf_section_overnutrition, R.string.bf_section_severe_overnutrition};
    }

    public int[] getNutritionGradeStateIndex() {
        return new int[]{1, 2, 3, 4, 6, 7};
    }

    public int[] getNutritionGradeColorsArr() {
        return new int[]{R.color.colorStateIndicator_01, R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_04, R.color.colorStateIndicator_06, R.color.colorStateIndicator_07};
    }

    public int[] getNutritionGradePositionArr() {
        return new int[]{R.drawable.ic_value_p1, R.drawable.ic_value_p2, R.drawable.ic_value_p3, R.drawable.ic_value_p4, R.drawable.ic_value_p6, R.drawable.ic_value_p7};
    }

    /**
     * Body shape has nine labels and no matching state index, color or position arrays.
     */
    public int[] getBodyShapeSectionsArr() {
        return new int[]{R.string.bf_body_shape_01, R.string.bf_body_shape_02, R.string.bf_body_shape_03, R.string.bf_body_shape_04, R.string.bf_body_shape_05, R.string.bf_body_shape_06, R.string.bf_body_shape_07, R.string.bf_body_shape_08, R.string.bf_body_shape_09};
    }

    /**
     * Uses getAttributeSection with the three bone mass labels, so sectionArr needs at least two
     * thresholds to reach the middle label.
     */
    public int getBoneMassSection(double[] boneMassSectionArr, double value) {
        return this.getAttributeSection(boneMassSectionArr, this.getBoneMassSectionArr(), value);
    }

    public int[] getBoneMassSectionArr() {
        return new int[]{R.string.section_deviation_low, R.string.section_standard, R.string.section_excellent};
    }

    /**
     * Compares the value against thresholds from the second one onward and returns the label of
     * the first band whose upper threshold is above the value. sectionArr[0] is never compared, so
     * values below it still get the first label. Example with {0, 2.5, 3.2, 5} and three labels:
     * 2.0 gives label 0, 3.0 gives label 1, and 4.0 or 6.0 gives label 2. valueArr needs at least
     * sectionArr.length - 1 entries, or the lookup goes out of bounds.
     */
    public int getAttributeSection(double[] sectionArr, int[] valueArr, double value) {
        if (sectionArr != null && sectionArr.length != 0) {
            int len = sectionArr.length;

            for(int index = 1; index < len; ++index) {
                if (value < sectionArr[index]) {
                    return valueArr[index - 1];
                }
            }

            // Reached when the value is at or above every threshold after the first, and returns
            // the last label.
            return valueArr[valueArr.length - 1];
        } else {
            // A null or empty threshold array yields the not-available label instead of a band.
            return R.string.na;
        }
    }

    /**
     * Slot 0 holds a placeholder so that grade codes 1 to 6 index the array directly. For example,
     * grade 4 maps to bf_section_normal. Any other code, including 0, gives R.string.na.
     */
    public int getNutritionGradeSection(int nutritionGrade) {
        int[] nutritionGradeSectionArr = new int[]{0, R.string.nutrition_grade_severe_malnutrition, R.string.nutrition_grade_moderate_malnutrition, R.string.nutrition_grade_malnutrition, R.string.bf_section_normal, R.string.nutrition_grade_over_nutrition, R.string.nutrition_grade_severe_over_nutrition};
        return nutritionGrade >= 1 && nutritionGrade <= 6 ? nutritionGradeSectionArr[nutritionGrade] : R.string.na;
    }

    /**
     * Uses the same placeholder-at-slot-0 layout, so body shape codes 1 to 9 index the array
     * directly and any other code gives R.string.na.
     */
    public int getBodyShapeSection(int bodyShape) {
        int[] bodyShapeArr = new int[]{0, R.string.body_shape_hidden_fat, R.string.body_shape_fatter, R.string.body_shape_sport_fatter, R.string.body_shape_lack_of_exercise, R.string.body_shape_standard_form, R.string.body_shape_standard_form_sport, R.string.body_shape_lean, R.string.body_shape_lean_sport, R.string.body_shape_athletic_fitness};
        return bodyShape >= 1 && bodyShape <= 9 ? bodyShapeArr[bodyShape] : R.string.na;
    }

    /**
     * Returns position i when sectionArr[i] <= value < sectionArr[i + 1], which is the band
     * position used with the metric's parallel arrays. A null array throws NullPointerException at
     * sectionArr.length. An empty array returns -2 for a value of 0 or more.
     */
    public int getSectionIndex(double[] sectionArr, double value) {
        double maxSection = (double)0.0F;
        int len = sectionArr.length;

        for(int index = 1; index < len; ++index) {
            // maxSection is raised to a band's upper threshold only while it is still below that
            // band's lower threshold. For {10, 20, 30} it becomes 20 at index 1, then stays 20 at
            // index 2 because 20 < 20 fails.
            if (maxSection < sectionArr[index - 1]) {
                maxSection = sectionArr[index];
            }

            if (value >= sectionArr[index - 1] && value < sectionArr[index]) {
                return index - 1;
            }
        }

        // Handles values that fell in no band. At or above maxSection they get the last band
        // position, length - 2; otherwise they get 0. With {10, 20, 30}, 35 returns 1 and 5
        // returns 0.
        return value >= maxSection ? sectionArr.length - 2 : 0;
    }
}

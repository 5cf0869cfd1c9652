/*
 * Holds the lookup tables and range matching that turn a measured value into a labelled section.
 * For each metric, a set of getters returns arrays aligned by position: string resource labels,
 * often state numbers, indicator colors and marker drawables. One index therefore picks a label
 * together with its color and marker. Threshold lists arrive as comma-separated text, and
 * stringToDoubleArr turns them into doubles. getAttributeSection or getSectionIndex then matches a
 * value against them to give a label or an index into those arrays. There are no fields, and every
 * array getter builds a fresh array on each call.
 */
package com.evvelor.jalrelia.utils.data;

import android.text.TextUtils;

import com.evvelor.common.R;

public class BodyFatDataParser {

    /**
     * Parses comma-separated thresholds, so "0,18.5,24,28" becomes {0.0, 18.5, 24.0, 28.0}; null
     * or empty text gives an empty array, which getAttributeSection turns into R.string.na.
     */
    public double[] stringToDoubleArr(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) return new double[0];
        // split drops trailing empty pieces, so "1,2," gives two values, but an empty middle piece
        // as in "1,,2" reaches parseDouble and throws NumberFormatException.
        String[] strings = dataStr.split(",");
        double[] result = new double[strings.length];
        for (int i = 0; i < strings.length; i++) {
            // parseDouble ignores surrounding spaces, so "1, 2" parses; any non-numeric piece
            // throws, and no partial array is returned.
            result[i] = Double.parseDouble(strings[i]);
        }
        return result;
    }

    // 体质质量指数
    public int[] getBMISectionsArr() {
        // Four BMI labels; the state, color and drawable getters below have the same length and
        // order, so index i in one matches index i in the others.
        return new int[]{
                R.string.bf_section_low,
                R.string.normal,
                R.string.bf_section_hight,
                R.string.bf_section_exceed
        };
    }

    public int[] getBMIStateIndex() {
        // Each state number equals the suffix of the color and drawable at the same position:
        // index 2 gives state 6, colorStateIndicator_06 and ic_value_p6. The same holds for every
        // StateIndex getter in this class.
        return new int[]{
                2,
                3,
                6,
                7,
        };
    }

    public int[] getBMIColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getBMIPositionArr() {
        // Marker drawables, one per section, using the same state numbering as the colors.
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }


    // 脂肪
    public int[] getBodyFatSectionsArr() {
        // Five body-fat labels; the extra alter step between normal and mild obesity takes state
        // 5, which the BMI scale skips.
        return new int[]{
                R.string.Thin,
                R.string.normal,
                R.string.alter,
                R.string.bf_section_mild_obesity,
                R.string.bf_section_severe_obesity
        };
    }

    /**
     * States 2, 3, 5, 6 and 7 keep the five positions aligned with the colors and markers below.
     */
    public int[] getBodyFatStateIndex() {
        return new int[]{
                2,
                3,
                5,
                6,
                7,
        };
    }

    public int[] getBodyFatColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_05,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getBodyFatPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p5,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    // 基础代谢
    public int[] getBmrSectionsArr() {
        // Two sections only; with a one-value threshold list, getAttributeSection skips its loop
        // and always returns the last label, normal.
        return new int[]{
                R.string.bf_section_insufficient,
                R.string.normal,
        };
    }

    public int[] getBmrStateIndex() {
        return new int[]{
                2,
                3,
        };
    }

    public int[] getBmrColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
        };
    }

    public int[] getBmrPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
        };
    }

    // 体质重
    public int[] getWeightSectionsArr() {
        // Three weight labels with states 2, 3 and 6; states 4, 5 and 7 are not used here.
        return new int[]{
                R.string.bf_section_excessive_light,
                R.string.normal,
                R.string.bf_section_excessive_weight,
        };
    }

    public int[] getWeightStateIndex() {
        return new int[]{
                2,
                3,
                6,
        };
    }

    public int[] getWeightColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
        };
    }

    public int[] getWeightPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
        };
    }

    // 水分
    public int[] getMoistureRateSectionsArr() {
        // Here the top section is section_excellent with state 4, not a high-side state such as 6;
        // the protein, muscle, bone and musculoskeletal tables below follow the same 2, 3, 4
        // pattern.
        return new int[]{
                R.string.bf_section_insufficient,
                R.string.normal,
                R.string.section_excellent
        };
    }

    public int[] getMoistureRateStateIndex() {
        return new int[]{
                2,
                3,
                4,
        };
    }

    public int[] getMoistureRateColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_04,
        };
    }

    public int[] getMoistureRatePositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p4,
        };
    }

    // 蛋白
    public int[] getProteinRateSectionsArr() {
        // Same content as the moisture table, but built separately, so editing one leaves the
        // other unchanged.
        return new int[]{
                R.string.bf_section_insufficient,
                R.string.normal,
                R.string.section_excellent
        };
    }

    public int[] getProteinRateStateIndex() {
        return new int[]{
                2,
                3,
                4,
        };
    }

    public int[] getProteinRateColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_04,
        };
    }

    public int[] getProteinRatePositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p4,
        };
    }

    // 肌肉量
    public int[] getMuscleWeightSectionsArr() {
        return new int[]{
                R.string.bf_section_insufficient,
                R.string.normal,
                R.string.section_excellent,
        };
    }

    public int[] getMuscleWeightStateIndex() {
        return new int[]{
                2,
                3,
                4,
        };
    }

    public int[] getMuscleWeightColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_04,
        };
    }

    public int[] getMuscleWeightPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p4,
        };
    }

    // 脂肪重
    public int[] getFatWeightSectionsArr() {
        // Fat weight drops the alter step of the body-fat table, leaving four sections with states
        // 2, 3, 6 and 7, the same states as BMI.
        return new int[]{
                R.string.Thin,
                R.string.normal,
                R.string.bf_section_mild_obesity,
                R.string.bf_section_severe_obesity,
        };
    }

    public int[] getFatWeightStateIndex() {
        return new int[]{
                2,
                3,
                6,
                7,
        };
    }

    public int[] getFatWeightColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getFatWeightPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    // 骨骼重
    public int[] getBoneWeightSectionsArr() {
        // Bone weight starts at bf_section_low where the musculoskeletal table starts at
        // bf_section_insufficient; the states and colors are the same.
        return new int[]{
                R.string.bf_section_low,
                R.string.normal,
                R.string.section_excellent,
        };
    }

    public int[] getBoneWeightStateIndex() {
        return new int[]{
                2,
                3,
                4,
        };
    }

    public int[] getBoneWeightColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_04,
        };
    }

    public int[] getBoneWeightPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p4,
        };
    }

    // 肌肉骨骼重
    public int[] getMskWeightSectionsArr() {
        return new int[]{
                R.string.bf_section_insufficient,
                R.string.normal,
                R.string.section_excellent,
        };
    }

    public int[] getMskWeightStateIndex() {
        return new int[]{
                2,
                3,
                4,
        };
    }

    public int[] getMskWeightColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_04,
        };
    }

    public int[] getMskWeightPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p4,
        };
    }

    // 内脏脂肪等级
    public int[] getVisceralFatSectionsArr() {
        // Visceral fat has no low section: position 0 is normal, so index 0 here maps to state 3,
        // colorStateIndicator_03 and ic_value_p3, not to state 2 as in most tables.
        return new int[]{
                R.string.normal,
                R.string.bf_section_hight,
                R.string.bf_section_excessive_hight,
        };
    }

    public int[] getVisceralFatStateIndex() {
        return new int[]{
                3,
                6,
                7,
        };
    }

    public int[] getVisceralFatColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getVisceralFatPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    // 皮下脂肪
    public int[] getSubcutaneousFatSectionsArr() {
        // Three subcutaneous labels; the F1 variants below add bf_section_excessive_hight as a
        // fourth label with state 7.
        return new int[]{
                R.string.bf_section_low,
                R.string.normal,
                R.string.bf_section_hight,
        };
    }

    /**
     * The F1 and plain variants share their first three entries, so a caller has to take labels,
     * states, colors and markers from the same variant, or index 3 will not exist.
     */
    public int[] getF1SubcutaneousFatSectionsArr() {
        return new int[]{
                R.string.bf_section_low,
                R.string.normal,
                R.string.bf_section_hight,
                R.string.bf_section_excessive_hight,
        };
    }

    public int[] getSubcutaneousFatStateIndex() {
        return new int[]{
                2,
                3,
                6,
        };
    }

    public int[] getF1SubcutaneousFatStateIndex() {
        return new int[]{
                2,
                3,
                6,
                7,
        };
    }


    public int[] getSubcutaneousFatColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
        };
    }

    public int[] getF1SubcutaneousFatColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getSubcutaneousFatPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
        };
    }

    public int[] getF1SubcutaneousFatPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    // 营养等级
    public int[] getNutritionGradeSectionsArr() {
        // Six nutrition labels from severe malnutrition to severe overnutrition; this is the only
        // state table here that begins at state 1.
        return new int[]{
                R.string.bf_section_severe_malnutrition,
                R.string.bf_section_moderate_malnutrition,
                R.string.bf_section_malnutrition,
                R.string.normal,
                R.string.bf_section_overnutrition,
                R.string.bf_section_severe_overnutrition,
        };
    }

    /**
     * State 5 is skipped, so position 4 (overnutrition) has state 6 and position 5 has state 7.
     */
    public int[] getNutritionGradeStateIndex() {
        return new int[]{
                1,
                2,
                3,
                4,
                6,
                7,
        };
    }

    public int[] getNutritionGradeColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_01,
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_04,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getNutritionGradePositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p1,
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p4,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    // 体型
    public int[] getBodyShapeSectionsArr() {
        // Nine body-shape labels; positions 1, 4, 6 and 8 hold the same strings that
        // getBodyShapeSection returns for codes 2, 5, 7 and 9, while the other positions use
        // different resources.
        return new int[]{
                R.string.bf_body_shape_01,
                R.string.body_shape_fatter,
                R.string.bf_body_shape_03,
                R.string.bf_body_shape_04,
                R.string.body_shape_standard_form,
                R.string.bf_body_shape_06,
                R.string.body_shape_lean,
                R.string.bf_body_shape_08,
                R.string.body_shape_athletic_fitness,
        };
    }

    /**
     * strings holds numeric thresholds. Example: {0, 2.5, 3.2} with value 3.0 fails 3.0 < 2.5,
     * passes 3.0 < 3.2 and returns section_standard; 4.0 passes neither test and gets
     * section_excellent.
     */
    public int getBoneMassSection(double[] strings, double userScore) {
        return getAttributeSection(strings, getBoneMassSectionArr(), userScore);
    }

    public int[] getBoneMassSectionArr() {
        // Threshold arrays used with these three labels must hold at most four values, since the
        // loop in getAttributeSection can return arr[len - 2].
        return new int[]{
                R.string.section_deviation_low,
                R.string.section_standard,
                R.string.section_excellent,
        };
    }

    /**
     * Treats bodySectionsArr as ascending bounds and returns the label of the first interval whose
     * upper bound exceeds value. Worked example: bounds {0, 18.5, 24, 28} with the four BMI labels
     * give low for 17, normal for 22, bf_section_hight for 26 and bf_section_exceed for 30.
     */
    public int getAttributeSection(double[] bodySectionsArr, int[] arr, double value) {
        // A missing or empty threshold list gives R.string.na rather than an entry of arr.
        if (bodySectionsArr == null || bodySectionsArr.length == 0) return R.string.na;
        int len = bodySectionsArr.length;
        // Starts at 1, so bounds[0] is never compared: a value below it still gets arr[0], and a
        // one-value list skips the loop entirely.
        for (int i = 1; i < len; i++) {
            if (value < bodySectionsArr[i]) {
                return arr[i - 1];
            }
        }
        // Reached when value is at or above the last bound. The label comes from arr's own length,
        // so with three labels and four bounds, a value of 30 in the example above would reuse the
        // third label.
        return arr[arr.length - 1];
    }

    /**
     * Maps a body-shape code from 1 to 9 to its label; slot 0 is a placeholder so the code indexes
     * the array directly, e.g. 5 gives body_shape_standard_form.
     */
    public int getBodyShapeSection(int section) {
        int[] sections = {
                0,
                R.string.body_shape_hidden_fat,
                R.string.body_shape_fatter,
                R.string.body_shape_sport_fatter,
                R.string.body_shape_lack_of_exercise,
                R.string.body_shape_standard_form,
                R.string.body_shape_standard_form_sport,
                R.string.body_shape_lean,
                R.string.body_shape_lean_sport,
                R.string.body_shape_athletic_fitness,
        };
        // Zero, negative codes and codes above 9 give R.string.na instead of reading outside the
        // array or returning the placeholder 0.
        if (section < 1 || section > 9) return R.string.na;
        return sections[section];
    }

    // Index of the first interval [sectionsArr[i - 1], sectionsArr[i]) holding value;
    // otherwise the last index if value reaches the largest lower bound, else 0.
    public int getSectionIndex(double[] sectionsArr, double value) {
        // Running maximum of the lower bounds seen so far; because it starts at 0, only
        // non-negative bounds can raise it.
        double lastRange = 0;
        for (int i = 1; i < sectionsArr.length; i++) {
            // Updated before the range test, so by the end it covers sectionsArr[0] to
            // sectionsArr[length - 2] but never the final element.
            if (lastRange <= sectionsArr[i - 1]) {
                lastRange = sectionsArr[i - 1];
            }
            // Half-open test: with {10, 20, 30}, 15 gives 0, and 20 equals the upper bound of the
            // first range, so it gives 1.
            if (value >= sectionsArr[i - 1] && value < sectionsArr[i]) {
                return i - 1;
            }
        }
        // With {10, 20, 30}, 30 and 35 fall through to here, lastRange is 20, and both get index
        // 2; 5 is below lastRange and gets 0. An empty array skips the loop, so any value of 0 or
        // more returns -1.
        if (value >= lastRange) {
            return sectionsArr.length - 1;
        } else {
            return 0;
        }
    }

    /**
     * F5 weight labels have no state table; their colors and markers below use states 1, 3, 6 and
     * 7.
     */
    public int[] getF5WeightSectionsArr() {
        return new int[]{
                R.string.Thin,
                R.string.normal,
                R.string.body_shape_fatter,
                R.string.bf_section_severely_obesity,
        };
    }

    public int[] getF5WeightColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_01,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getF5WeightPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p1,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    // F5专用 脂肪率
    public int[] getF5BodyFatRateSectionsArr() {
        // Five F5 body-fat labels, splitting the normal range into normal_minus and normal_plus.
        return new int[]{
                R.string.Thin,
                R.string.normal_minus,
                R.string.normal_plus,
                R.string.body_shape_fatter,
                R.string.bf_section_severely_obesity,
        };
    }

    // F5专用 内脏脂肪
    public int[] getF5VisceralFatArr() {
        // Four F5 visceral-fat labels, the same count as the colors and markers in
        // getFatVisceralColorsArr and getFatVisceralPositionArr, which use states 3, 5, 6 and 7.
        return new int[]{
                R.string.wl_details_visceral_fat_healthful,
                R.string.bf_section_hight,
                R.string.alter,
                R.string.wl_details_visceral_fat_dangerous,
        };
    }

    // F5专用 水分
    public int[] getF5MoisturePercentArr() {
        return new int[]{
                R.string.bf_section_low,
                R.string.normal,
                R.string.wl_high_side_optimal,
        };
    }

    // F5专用 BMI
    public int[] getF5BMISectionsArr() {
        return new int[]{
                R.string.bf_section_low,
                R.string.normal,
                R.string.bf_section_hight,
                R.string.wl_high_optimal,
        };
    }

    // F5专用 bmr
    public int[] getF5BmrSectionsArr() {
        return new int[]{
                R.string.wl_lable_title_no_up_to_standard,
                R.string.wl_lable_title_up_to_standard,
        };
    }

    // F5专用 身体年龄
    public int[] getF5BodyAgeSectionsArr() {
        // Puts section_excellent first and bf_section_hight last, the reverse of the order of the
        // other three-label tables in this class.
        return new int[]{
                R.string.section_excellent,
                R.string.normal,
                R.string.bf_section_hight,
        };
    }


    public int[] getFatVisceralColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_05,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getFatVisceralPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p5,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    public int[] getBodyAgeSectionsArr() {
        // Body-age colors and markers use states 2, 4 and 5, so the standard label sits on _04
        // rather than the _03 used for normal in most tables.
        return new int[]{
                R.string.excellent,
                R.string.standard,
                R.string.on_the_high_side,
        };
    }

    public int[] getBodyAgeColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_04,
                com.evvelor.baselib.R.color.colorStateIndicator_05,
        };
    }

    public int[] getBodyAgePositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p4,
                com.evvelor.baselib.R.drawable.ic_value_p5,
        };
    }

    public int[] getObesityLevelSectionsArr() {
        // Three obesity-level labels on states 2, 3 and 6, matching the color and marker getters
        // below.
        return new int[]{
                R.string.Thin,
                R.string.normal,
                R.string.wl_fat_obesity_level_high,
        };
    }

    public int[] getObesityLevelColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
        };
    }

    public int[] getObesityLevelPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
        };
    }

    // 心率判断
    public int[] getHeartRateSectionsArr() {
        // Five heart-rate labels from too_low to too_high, with normal in the middle at index 2;
        // the colors and markers below use states 1, 2, 3, 6 and 7.
        return new int[]{
                R.string.too_low,
                R.string.low,
                R.string.normal,
                R.string.bf_section_hight,
                R.string.too_high,
        };
    }

    public int[] getHeartRateColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_01,
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
        };
    }

    public int[] getHeartRatePositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p1,
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
                com.evvelor.baselib.R.drawable.ic_value_p7,
        };
    }

    /**
     * Three heart-index labels on states 2, 3 and 6, the middle three of the heart-rate scale.
     */
    public int[] getHeartIndexSectionsArr() {
        return new int[]{
                R.string.low,
                R.string.normal,
                R.string.bf_section_hight,
        };
    }

    public int[] getHeartIndexColorsArr() {
        return new int[]{
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
        };
    }

    /**
     * The last entry, ic_value_p6, keeps the high section aligned with colorStateIndicator_06 at
     * index 2.
     */
    public int[] getHeartIndexPositionArr() {
        return new int[]{
                com.evvelor.baselib.R.drawable.ic_value_p2,
                com.evvelor.baselib.R.drawable.ic_value_p3,
                com.evvelor.baselib.R.drawable.ic_value_p6,
        };
    }

}

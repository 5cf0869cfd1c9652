/*
 * Holds one body-fat measurement as a Realm object and fills it from a JSON text through parse.
 * parse reads only the "details" object. It copies the numeric readings, joins each range array
 * into comma-separated text, and takes the burn-fat rates as text. Properties that parse never
 * touches keep their defaults: id, user, status, date, data and the Double fields with no key in
 * the JSON. Assigning a unique id and the owning user is left to the caller.
 */
package com.jalrelia.db.bodyfat.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.json.JSONObject

/**
 * One body-fat measurement of the old scale. id is the primary key and stays -1 until a unique id
 * is assigned; user is the id of the BFUser it belongs to, and status 1 marks it deleted.
 */
open class BFData : RealmObject() {

    @PrimaryKey
    var id: Long = -1
    var weight: Double = 0.0
    var score: Double = 0.0
    var bmi: Double = 0.0
    var weightOfWater: Double = 0.0
    var weightOfFat: Double = 0.0
    var bmr: Double = 0.0
    var ratioOfWater: Double = 0.0
    var ratioOfFat: Double = 0.0
    var levelOfVisceralFat: Double = 0.0
    var ratioOfProtein: Double = 0.0
    var weightOfProtein: Double = 0.0
    var weightOfMuscle: Double = 0.0
    var ratioOfMuscle: Double = 0.0
    var ageOfBody: Double = 0.0
    var weightOfBone: Double = 0.0
    var status: Byte = 0
    /**
     * Set to the time the object is built; parse does not change it, so a parsed measurement
     * carries its parse time.
     */
    var date: Date = Date()
    var data: String = ""
    var user: Long = -1
    var ratioOfSkeletalMuscle: Double = 0.0
    var weightOfSkeletalMuscle: Double = 0.0
    var fatFreeBodyWeight: Double = 0.0
    var stateOfNutrition: Double = 0.0
    var ratioOfSubcutaneousFat: Double = 0.0
    var idealWeight: Double = 0.0
    var bodyShape: Double = 0.0
    /**
     * Each *Range property holds the comma-joined values of a JSON array, made by
     * doubleArrToString; an absent or empty array leaves it "".
     */
    var ageOfBodyRange: String = ""
    var bmiRange: String = ""
    var bmiWHORange: String = ""
    var bmrRange: String = ""
    var levelOfVisceralFatRange: String = ""
    /**
     * Copied as text from the "max" and "min" keys of the "rateOfBurnFat" object; both stay ""
     * when that object is absent.
     */
    var rateOfBurnFatMax: String = ""
    var rateOfBurnFatMin: String = ""
    var ratioOfFatRange: String = ""
    var ratioOfMuscleRange: String = ""
    var ratioOfProteinRange: String = ""
    var ratioOfSkeletalMuscleRange: String = ""
    var ratioOfSubcutaneousFatRange: String = ""
    var ratioOfWaterRange: String = ""
    var weightOfBoneRange: String = ""
    var weightOfFatRange: String = ""
    var weightOfMuscleRange: String = ""
    var weightOfProteinRange: String = ""
    var weightOfWaterRange: String = ""
    var weightRange: String = ""
    var desirableWeight: Double = 0.0

    companion object {
        /**
         * Throws a JSONException when jsonStr is not a JSON object or has no "details" object. Any
         * other missing key falls back to a default instead of failing.
         */
        fun parse(jsonStr: String): BFData {
            val data = BFData()
            val jsonObject = JSONObject(jsonStr)
                .getJSONObject("details")

            // optDouble with a fallback also gives 0.0 when the value cannot be read as a number,
            // for example a non-numeric string.
            data.ageOfBody = jsonObject.optDouble("ageOfBody", 0.0)
            data.ageOfBodyRange = doubleArrToString(jsonObject, "ageOfBodyRange")
            data.bmi = jsonObject.optDouble("bmi", 0.0)
            data.bmiRange = doubleArrToString(jsonObject, "bmiRange")
            data.bmiWHORange = doubleArrToString(jsonObject, "bmiWHORange")
            data.bmr = jsonObject.optDouble("bmr", 0.0)
            data.bmrRange = doubleArrToString(jsonObject, "bmrRange")
            data.bodyShape = jsonObject.optDouble("bodyShape", 0.0)
            data.desirableWeight = jsonObject.optDouble("desirableWeight", 0.0)
            data.fatFreeBodyWeight = jsonObject.optDouble("fatFreeBodyWeight", 0.0)
            data.idealWeight = jsonObject.optDouble("idealWeight", 0.0)
            data.levelOfVisceralFat = jsonObject.optDouble("levelOfVisceralFat", 0.0)
            data.levelOfVisceralFatRange = doubleArrToString(jsonObject, "levelOfVisceralFatRange")
            data.ratioOfFat = jsonObject.optDouble("ratioOfFat", 0.0)
            data.ratioOfFatRange = doubleArrToString(jsonObject, "ratioOfFatRange")
            data.ratioOfMuscle = jsonObject.optDouble("ratioOfMuscle", 0.0)
            data.ratioOfMuscleRange = doubleArrToString(jsonObject, "ratioOfMuscleRange")
            data.ratioOfProtein = jsonObject.optDouble("ratioOfProtein", 0.0)
            data.ratioOfProteinRange = doubleArrToString(jsonObject, "ratioOfProteinRange")
            data.ratioOfWater = jsonObject.optDouble("ratioOfWater", 0.0)
            data.ratioOfWaterRange = doubleArrToString(jsonObject, "ratioOfWaterRange")
            data.score = jsonObject.optDouble("score", 0.0)
            data.stateOfNutrition = jsonObject.optDouble("stateOfNutrition")
            data.weight = jsonObject.optDouble("weight", 0.0)
            data.weightRange = doubleArrToString(jsonObject, "weightRange")
            data.weightOfBone = jsonObject.optDouble("weightOfBone", 0.0)
            data.weightOfBoneRange = doubleArrToString(jsonObject, "weightOfBoneRange")
            data.weightOfFat = jsonObject.optDouble("weightOfFat", 0.0)
            data.weightOfFatRange = doubleArrToString(jsonObject, "weightOfFatRange")
            data.weightOfMuscle = jsonObject.optDouble("weightOfMuscle", 0.0)
            data.weightOfMuscleRange = doubleArrToString(jsonObject, "weightOfMuscleRange")
            data.weightOfWater = jsonObject.optDouble("weightOfWater", 0.0)
            data.weightOfWaterRange = doubleArrToString(jsonObject, "weightOfWaterRange")

            data.ratioOfSkeletalMuscle = jsonObject.optDouble("ratioOfSkeletalMuscle", 0.0)                    //骨骼肌率 % or kg
            data.ratioOfSkeletalMuscleRange = doubleArrToString(jsonObject, "ratioOfSkeletalMuscleRange")
            data.ratioOfSubcutaneousFat = jsonObject.optDouble("ratioOfSubcutaneousFat", 0.0)                   //皮下脂肪率 % or kg
            data.ratioOfSubcutaneousFatRange = doubleArrToString(jsonObject, "ratioOfSubcutaneousFatRange")

            // The object is looked up again for each key; optString turns a number into its text,
            // so a max of 0.5 becomes "0.5".
            if (jsonObject.optJSONObject("rateOfBurnFat") != null) {
                data.rateOfBurnFatMax = jsonObject.optJSONObject("rateOfBurnFat")?.optString("max", "") ?: ""
                data.rateOfBurnFatMin = jsonObject.optJSONObject("rateOfBurnFat")?.optString("min", "") ?: ""
            }
            return data
        }

        /**
         * Joins the entries of the array under sectionKey with commas and no spaces. Each entry is
         * written in its parsed form, so [18.5,24] gives "18.5,24" and an integer is not shown as
         * 24.0. A missing key, a value that is not an array, or an empty array all give "".
         */
        private fun doubleArrToString(jsonObject: JSONObject, sectionKey: String): String {
            val arr = jsonObject.optJSONArray(sectionKey)
            if (arr == null || arr.length() == 0) return ""
            val len = arr.length()
            val result = StringBuffer()
            for (i in 0..(len - 1)) {
                // Putting the separator before every entry except the first avoids a trailing
                // comma; a one-entry array gives just that value.
                if (i > 0) result.append(",")
                result.append(arr.opt(i))
            }
            return result.toString()
        }
    }
}

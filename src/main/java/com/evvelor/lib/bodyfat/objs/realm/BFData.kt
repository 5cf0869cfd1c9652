/*
 * Holds one body-composition measurement as a Realm record and builds one from a JSON reply. The
 * reply's "details" object is read field by field, and its numeric range arrays become
 * comma-joined strings. Records are saved and soft-deleted in async transactions on
 * BFApplication.bodyFatRealm. The caller's Runnable is posted to the given Handler once a
 * transaction succeeds.
 */
package com.evvelor.lib.bodyfat.objs.realm

import android.os.Handler
import com.evvelor.lib.bodyfat.BFApplication
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.json.JSONObject

/**
 * Realm needs the class to be open so it can be subclassed, and every field needs a default value.
 */
open class BFData : RealmObject() {

    @PrimaryKey
    var id: Long = -1
    var date: Date = Date()
    var user: Long = -1
    /**
     * Records start at 0, and delete sets this to 1, so records with 1 count as deleted while
     * still stored.
     */
    var status: Byte = 0


    /** states */
    var stateOfNutrition: Double = 0.0

    var desirableWeight: Double = 0.0
    var idealWeight: Double = 0.0
    var bmi: Double = 0.0
    var bmiWHORange: String = ""
    var ageOfBody: Double = 0.0
    var bmr: Double = 0.0
    var bodyShape: Double = 0.0
    var fatFreeBodyWeight: Double = 0.0
    var levelOfVisceralFat: Double = 0.0
    var rateOfBurnFatMin: String = ""
    var rateOfBurnFatMax: String = ""

    var score: Double = 0.0
    var weight: Double = 0.0
    var ratioOfFat: Double = 0.0                   //%
    var ratioOfMuscle: Double = 0.0                //%
    var ratioOfProtein: Double = 0.0               //%
    var ratioOfWater: Double = 0.0                 //%

    var weightOfBone: Double = 0.0                 //kg
    var weightOfFat: Double = 0.0                  //kg
    var weightOfMuscle: Double = 0.0               //kg
    var weightOfProtein: Double = 0.0              //kg
    var weightOfWater: Double = 0.0                //kg


    /**
     * Each range field holds the values from a JSON array joined by commas, such as "18.5,24", or
     * an empty string when the array is missing or empty.
     */
    var levelOfVisceralFatRange: String = ""
    var bmiRange: String = ""
    var weightRange: String = ""
    var ageOfBodyRange: String = ""
    var bmrRange: String = ""

    var weightOfBoneRange: String = ""             //kg
    var weightOfFatRange: String = ""              //kg
    var weightOfMuscleRange: String = ""           //kg
    var weightOfProteinRange: String = ""          //kg
    var weightOfWaterRange: String = ""            //kg

    var ratioOfFatRange: String = ""               //%
    var ratioOfMuscleRange: String = ""            //%
    var ratioOfProteinRange: String = ""           //%
    var ratioOfWaterRange: String = ""             //%

    var weightOfSkeletalMuscle: Double = 0.0

    var ratioOfSkeletalMuscle: Double = 0.0
    var ratioOfSubcutaneousFat: Double = 0.0

    var ratioOfSkeletalMuscleRange: String = ""
    var ratioOfSubcutaneousFatRange: String = ""

    companion object {


        /**
         * Throws JSONException if the text is not JSON or has no "details" object. Any other
         * missing key keeps its 0.0 or empty default. The id, date, user and status fields are
         * left for add to fill in.
         */
        fun parse(jsonStr: String): BFData {
            val data = BFData()
            val jsonObject = JSONObject(jsonStr)
                .getJSONObject("details")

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
            // No default is given here, so a missing key gives NaN rather than 0.0, which differs
            // from the other fields.
            data.stateOfNutrition = jsonObject.optDouble("stateOfNutrition")
            data.weight = jsonObject.optDouble("weight", 0.0)
            data.weightRange = doubleArrToString(jsonObject, "weightRange")
            data.weightOfBone = jsonObject.optDouble("weightOfBone", 0.0)
            data.weightOfBoneRange = doubleArrToString(jsonObject, "weightOfBoneRange")
            data.weightOfFat = jsonObject.optDouble("weightOfFat", 0.0)
            data.weightOfFatRange = doubleArrToString(jsonObject, "weightOfFatRange")
            data.weightOfMuscle = jsonObject.optDouble("weightOfMuscle", 0.0)
            data.weightOfMuscleRange = doubleArrToString(jsonObject, "weightOfMuscleRange")
            data.weightOfProtein = jsonObject.optDouble("weightOfProtein", 0.0)
            data.weightOfProteinRange = doubleArrToString(jsonObject, "weightOfProteinRange")
            data.weightOfWater = jsonObject.optDouble("weightOfWater", 0.0)
            data.weightOfWaterRange = doubleArrToString(jsonObject, "weightOfWaterRange")

            data.ratioOfSkeletalMuscle = jsonObject.optDouble("ratioOfSkeletalMuscle", 0.0)                    //骨骼肌率 % or kg
            data.ratioOfSkeletalMuscleRange = doubleArrToString(jsonObject, "ratioOfSkeletalMuscleRange")
            data.ratioOfSubcutaneousFat = jsonObject.optDouble("ratioOfSubcutaneousFat", 0.0)                   //皮下脂肪率 % or kg
            data.ratioOfSubcutaneousFatRange = doubleArrToString(jsonObject, "ratioOfSubcutaneousFatRange")

            // Both burn-rate bounds stay empty strings unless "rateOfBurnFat" is an object. Within
            // that object, each missing bound becomes an empty string on its own.
            if (jsonObject.optJSONObject("rateOfBurnFat") != null) {
                data.rateOfBurnFatMax = jsonObject.optJSONObject("rateOfBurnFat")?.optString("max", "") ?: ""
                data.rateOfBurnFatMin = jsonObject.optJSONObject("rateOfBurnFat")?.optString("min", "") ?: ""
            }
            return data
        }

        /**
         * Returns "" for a missing or non-array key and for an empty array. Otherwise each element
         * is appended as text with a comma between items and no spaces, so [1, 2.5] gives "1,2.5".
         */
        private fun doubleArrToString(jsonObject: JSONObject, sectionKey: String): String {
            val arr = jsonObject.optJSONArray(sectionKey)
            if (arr == null || arr.length() == 0) return ""
            val len = arr.length()
            val result = StringBuffer()
            for (i in 0..(len - 1)) {
                if (i > 0) result.append(",")
                result.append(arr.opt(i))
            }
            return result.toString()
        }


        /**
         * Overwrites any id, date or user already set on data. The runnable runs only after the
         * insert commits. On failure, only the stack trace is printed and the runnable is never
         * posted.
         */
        fun add(data: BFData, handler: Handler, runnable: Runnable) {
            BFApplication.bodyFatRealm.executeTransactionAsync(
                {
                    // ID assign auto increment +1
                    val id = it.where(BFData::class.java).max("id")
                    // The max is taken over all rows, including those marked deleted, so a number
                    // is not used twice. An empty table gives id 0, and a max of 7 gives 8.
                    data.id = if (id == null) 0 else id.toLong() + 1
                    data.date = Date()
                    // The record is stamped with whichever user is current when the transaction
                    // runs.
                    data.user = BFUser.currentUserId
                    // add a new data item
                    it.copyToRealm(data)

                }, {
                    // handler.post moves the callback onto the handler's thread.
                    handler.post(runnable)
                },
                {
                    it.printStackTrace()
                }
            )
        }


        /**
         * The row is kept and only marked, so it still counts toward the next id in add.
         */
        fun delete(id: Long, handler: Handler, runnable: Runnable){
            BFApplication.bodyFatRealm.executeTransactionAsync(
                {
                 val rlData = it.where(BFData::class.java).equalTo("id", id).findFirst()
                    // An unknown id changes nothing, but the transaction still succeeds, so the
                    // runnable is still posted.
                    if (rlData != null) {
                        rlData.status = 1 // mark as deleted by setting the status
                    }
                }, {
                    handler.post(runnable)
                },
                {
                    it.printStackTrace()
                }
            )
        }
    }
}

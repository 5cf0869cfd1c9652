package com.jalrelia.db.bodyfat.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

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
    var ageOfBodyRange: String = ""
    var bmiRange: String = ""
    var bmiWHORange: String = ""
    var bmrRange: String = ""
    var levelOfVisceralFatRange: String = ""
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
}

/*
 * Defines one body-composition reading in three roles: a Room row in body_fat_data, a Parcelable
 * that can be passed between Android components, and a leaf node for a tree-style list adapter.
 * The table key is the pair userId plus fileName, so a second row with the same pair clashes with
 * the first, and the insert's conflict rule decides the outcome. Gson reads and writes serviceId
 * under the JSON name id. createTime takes the clock at construction and updateTime defaults to
 * that same value, so a fresh record starts with equal times, and bfaType starts at 6. The three
 * fields declared in the class body are kept out of the table and the parcel, and also out of the
 * data class's equals, hashCode, copy and toString, which use only constructor properties.
 */
package com.jalrelia.db.room

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One body-composition measurement from a scale, keyed by user and file name. Masses are in kg.
 */
@Parcelize
@Entity(tableName = "body_fat_data", primaryKeys = ["userId", "fileName"])
data class BodyFatData(
    @SerializedName("id")
    var serviceId: Long = 0L,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var userId: String = "",
    var memberId: String = "",
    var deviceType: Int = 0,
    var isUploaded: Boolean = false,
    var isDeleted: Boolean = false,
    var fileName: String = "",
    var measureTime: Long = 0L,
    var measureDuration: Int = 0,
    var remark: String = "",
    var isRead: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var deviceSn: String = "",
    var branchCode: String = "",
    var gender: String = "",
    var age: String = "",
    var isGoogleFitUploaded: Boolean = false,
    var isFitbitUploaded: Boolean = false,
    var babyFlag: Int = 0,
    var weightKg: Double = 0.0,
    var weightLb: Double = 0.0,
    var weightSt: Int = 0,
    var hr: Int = 0,
    var bmi: Double = 0.0,
    var bodyFatPercent: Double = 0.0,
    var subcutaneousFatPercent: Double = 0.0,
    var visceralFat: Double = 0.0,
    var musclePercent: Double = 0.0,
    var bmr: Double = 0.0,
    var boneMass: Double = 0.0,
    var moisturePercent: Double = 0.0,
    var physicalAge: Double = 0.0,
    var proteinPercent: Double = 0.0,
    var smPercent: Double = 0.0,
    var bodyScore: Double = 0.0,
    var bodyType: Int = 0,
    var imp: Double = 0.0,
    var imp2: Double = 0.0,
    var imp3: Double = 0.0,
    var imp4: Double = 0.0,
    var imp5: Double = 0.0,
    var imp6: Double = 0.0,
    var imp7: Double = 0.0,
    var imp8: Double = 0.0,
    var imp9: Double = 0.0,
    var imp10: Double = 0.0,
    var smi: Double = 0.0,
    var obesityDegree: Int = 0,
    var idealWeightKg: Double = 0.0,
    var correctMeasurement: String = "",
    var bfmControlKg: Double = 0.0,
    var ffmControlKg: Double = 0.0,
    var weightControlKg: Double = 0.0,
    var weightStandardKg: Double = 0.0,
    var bfmStandardKg: Double = 0.0,
    var smmStandardKg: Double = 0.0,
    var ffmStandardKg: Double = 0.0,
    var leftArmKg: Double = 0.0,
    var rightArmKg: Double = 0.0,
    var leftLegKg: Double = 0.0,
    var rightLegKg: Double = 0.0,
    var allBodyKg: Double = 0.0,
    var leftArm: Double = 0.0,
    var rightArm: Double = 0.0,
    var leftLeg: Double = 0.0,
    var rightLeg: Double = 0.0,
    var allBody: Double = 0.0,
    var leftArmMuscleKg: Double = 0.0,
    var rightArmMuscleKg: Double = 0.0,
    var leftLegMuscleKg: Double = 0.0,
    var rightLegMuscleKg: Double = 0.0,
    var allBodyMuscleKg: Double = 0.0,
    var leftArmMuscle: Double = 0.0,
    var rightArmMuscle: Double = 0.0,
    var leftLegMuscle: Double = 0.0,
    var rightLegMuscle: Double = 0.0,
    var allBodyMuscle: Double = 0.0,
    var f1ExtendData: String = "",
    var bfaType: Int = 6,
    var muscleMassMax: Double = 0.0,
    var muscleMassMin: Double = 0.0,
    var boneMax: Double = 0.0,
    var boneMin: Double = 0.0,
    var waterMassMax: Double = 0.0,
    var waterMassMin: Double = 0.0,
    var proteinMassMax: Double = 0.0,
    var proteinMassMin: Double = 0.0,
    var starFlag: Int = 0
) : BaseNode(), Parcelable {

    /** UI state only; not stored in the table. */
    @Ignore
    @IgnoredOnParcel
    var listShowingState: Int = 0

    // Starts as true on every new instance, including ones made by copy() or rebuilt from a
    // parcel, because those go through the constructor and this initializer rather than carrying
    // the old value over.
    @Ignore
    @IgnoredOnParcel
    var isSelect: Boolean = true

    /** Cardiac index text, filled from the scale's data when known; not stored in the table. */
    @Ignore
    @IgnoredOnParcel
    var heartIndex: String = ""

    /** Null children make each record a leaf node. */
    override val childNode: MutableList<BaseNode>?
        get() = null
}

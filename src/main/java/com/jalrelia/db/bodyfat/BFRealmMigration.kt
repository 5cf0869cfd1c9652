/*
 * Upgrades an older body_fat_scale.realm file to the current schema through a chain of version
 * steps that all run inside one migrate call. Each step checks the running version counter,
 * changes the dynamic schema, then advances the counter so the next step runs as well: step 0
 * creates BFUser, step 1 creates LescaleDevice and LescaleData, and steps 2 to 4 add columns to
 * LescaleData. Realm invokes migrate when BFRealm opens a file whose stored schema version is
 * below the configured 5. The equals and hashCode overrides make every instance equal, so the
 * configurations that BFRealm builds again on each call also compare equal.
 */
package com.jalrelia.db.bodyfat

import com.blankj.utilcode.util.LogUtils
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

/**
 * Holds no state: all of its work happens in migrate, and every instance behaves the same, which
 * the equals and hashCode overrides below depend on.
 */
class BFRealmMigration : RealmMigration {

    /**
     * The steps are separate if-blocks rather than else-ifs, so one call walks forward from
     * oldVersion through every later step. For example, with oldVersion 2 the version-2 block runs
     * and oldVer becomes 3, then the version-3 block runs and oldVer becomes 4, then the version-4
     * block runs. newVersion is only logged, and the chain always ends after the version-4 block.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // Logs both versions at error level on every migration, so the message shows even where
        // lower log levels are filtered out.
        LogUtils.e("BFRealmMigration：$oldVersion >>> $newVersion")
        // Kotlin parameters are read-only, so a local copy carries the running version from one
        // step to the next.
        var oldVer = oldVersion
        if (oldVer == 0L) {
            // The null check skips creation when a class of that name already exists, and the
            // counter still advances below either way.
            if (schema.get("BFUser") == null) {
                schema.create("BFUser")
                        .addField("id", Long::class.java!!, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String::class.java!!, FieldAttribute.REQUIRED)
                        .addField("gender", Byte::class.java)
                        .addField("date", java.util.Date::class.java, FieldAttribute.REQUIRED)
                        .addField("height", Short::class.java)
                        .addField("status", Byte::class.java)
                val table = schema.get("BFUser")
            }
            // Moving the counter to 1 lets the version-1 block below run in this same call.
            oldVer++
        }
        // Creates the two scale classes, each behind its own existence check, so one class that
        // already exists does not stop the other from being created.
        if (oldVer == 1L) {
            if (schema.get("LescaleDevice") == null) {
                // Every LescaleDevice column is required, and id is the primary key, so each
                // device row must have a unique id.
                schema.create("LescaleDevice")
                        .addField("id", Long::class.java!!, FieldAttribute.PRIMARY_KEY)
                        .addField("deviceName", String::class.java!!, FieldAttribute.REQUIRED)
                        .addField("macAddress", String::class.java!!, FieldAttribute.REQUIRED)
                        .addField("deviceType", Int::class.java!!, FieldAttribute.REQUIRED)
                        .addField("sn", String::class.java!!, FieldAttribute.REQUIRED)
                        .addField("branchCode", String::class.java!!, FieldAttribute.REQUIRED)
                        .addField("softwareVer", String::class.java!!, FieldAttribute.REQUIRED)
                val table = schema.get("LescaleDevice")
            }

            if (schema.get("LescaleData") == null) {
                // LescaleData is created here with its full version-1 column set, including
                // isManuallyAdd, which the version-2 block checks for before it adds that column.
                // Here gender, age and deviceType are String columns, unlike the Byte gender in
                // BFUser and the Int deviceType in LescaleDevice.
                schema.create("LescaleData")
                        .addField("id", Long::class.java!!, FieldAttribute.PRIMARY_KEY)
                        .addField("time", Long::class.java!!, FieldAttribute.REQUIRED)
                        .addField("isStabilized", Boolean::class.java!!, FieldAttribute.REQUIRED)
                        .addField("weightG", Int::class.java!!, FieldAttribute.REQUIRED)

                        .addField("weightKg", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("weightLb", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("weightSt", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("weightStLb", Double::class.java, FieldAttribute.REQUIRED)

                        .addField("precisionKg", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("precisionLb", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("precisionStLb", Int::class.java, FieldAttribute.REQUIRED)

                        .addField("kgScaleDivision", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("lbScaleDivision", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("temperature", Double::class.java, FieldAttribute.REQUIRED)

                        .addField("isSupportHR", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("hr", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("bmi", Double::class.java, FieldAttribute.REQUIRED)
                        // BFP（Body Fat Percentage）
                        .addField("bodyFatPercent", Double::class.java, FieldAttribute.REQUIRED)
                        // Subcutaneous fat percentage
                        .addField("subcutaneousFatPercent", Double::class.java, FieldAttribute.REQUIRED)
                        // vfal
                        .addField("visceralFat", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("musclePercent", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("bmr", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("boneMass", Double::class.java, FieldAttribute.REQUIRED)

                        .addField("moisturePercent", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("physicalAge", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("proteinPercent", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("smPercent", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("electrode", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("bodyScore", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("bodyType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("targetWeight", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("targetBodyfatMass", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("targetSMMMass", Double::class.java, FieldAttribute.REQUIRED)

                        .addField("state", Int::class.java, FieldAttribute.REQUIRED)

                        .addField("imp", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("imp2", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("imp3", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("imp4", Double::class.java, FieldAttribute.REQUIRED)
                        .addField("imp5", Double::class.java, FieldAttribute.REQUIRED)

                        .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("member", String::class.java, FieldAttribute.REQUIRED)
                        .addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)

                        .addField("isManuallyAdd", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("macAddress", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploading", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("gender", String::class.java, FieldAttribute.REQUIRED)
                        .addField("age", String::class.java, FieldAttribute.REQUIRED)
                        .addField("bodyFatId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceType", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isGoogleFitUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
                val scheme = schema.get("LescaleData")
            }
            // Runs even when both classes already existed, so a file at version 1 always goes on
            // to the version-2 block.
            oldVer++
        }
        // With ?.apply, a missing LescaleData class skips the additions, but oldVer still advances
        // below.
        if (oldVer == 2L) {
            schema.get("LescaleData")?.apply {
                // This check is needed because a LescaleData created by the version-1 block in the
                // same call already has isManuallyAdd, so the column is added only where it is
                // absent.
                if (!this.hasField("isManuallyAdd")) {
                    this.addField("isManuallyAdd", Boolean::class.java!!, FieldAttribute.REQUIRED)
                }
                // isFitbitUploaded is not in the version-1 column list, so a file that starts at
                // version 0 or 1 always gets this column here.
                if (!this.hasField("isFitbitUploaded")) {
                    this.addField("isFitbitUploaded", Boolean::class.java!!, FieldAttribute.REQUIRED)
                }
            }
            oldVer++
        }
        // Unlike the blocks before and after it, this block adds its columns without hasField
        // checks, so it relies on none of these names being present in LescaleData yet. It runs
        // only when LescaleData exists.
        if (oldVer == 3L) {
            schema.get("LescaleData")?.apply {
                this.addField("correctMeasurement", String::class.java, FieldAttribute.REQUIRED)//矫正值
                // Kilogram quantities are Double columns, while their lb and st:lb counterparts
                // are String columns. The same split repeats through the target, control, standard
                // and per-region groups below.
                this.addField("targetWeightLb", String::class.java, FieldAttribute.REQUIRED)//目标体重 lb
                this.addField("targetWeightStLb", String::class.java, FieldAttribute.REQUIRED)//目标体重 st:lb
                this.addField("bfmControl", Double::class.java, FieldAttribute.REQUIRED)//脂肪控制(保留小数点后一位(g)
                this.addField("bfmControlLb", String::class.java, FieldAttribute.REQUIRED)//脂肪控制(保留小数点后两位(lb)
                this.addField("bfmControlStLb", String::class.java, FieldAttribute.REQUIRED)//脂肪控制(保留小数点后1位(st:lb)
                this.addField("ffmControl", Double::class.java, FieldAttribute.REQUIRED)//去脂控制(保留小数点后1位(g)
                this.addField("ffmControlLb", String::class.java, FieldAttribute.REQUIRED)//去脂控制(保留小数点后两位(lb)
                this.addField("ffmControlStLb", String::class.java, FieldAttribute.REQUIRED)//去脂控制(保留小数点后1位(st:lb)
                this.addField("weightControl", Double::class.java, FieldAttribute.REQUIRED)//体重控制(保留小数点后两位(kg
                this.addField("weightControlLb", String::class.java, FieldAttribute.REQUIRED)//体重控制(保留小数点后两位(lb)
                this.addField("weightControlStLb", String::class.java, FieldAttribute.REQUIRED)//体重控制(保留小数点后1位(st:stLb)
                this.addField("weightStandard", Double::class.java, FieldAttribute.REQUIRED)//标准体重 kg
                this.addField("weightStandardLb", String::class.java, FieldAttribute.REQUIRED)//标准体重 lb
                this.addField("weightStandardStLb", String::class.java, FieldAttribute.REQUIRED)//标准体重 st:lb
                this.addField("bfmStandard", Double::class.java, FieldAttribute.REQUIRED)//标准脂肪(保留小数点后两位)
                this.addField("bfmStandardLb", String::class.java, FieldAttribute.REQUIRED)//标准脂肪(保留小数点后两位)
                this.addField("bfmStandardStLb", String::class.java, FieldAttribute.REQUIRED)//标准脂肪(保留小数点后两位)
                this.addField("bmiStandard", Double::class.java, FieldAttribute.REQUIRED)//标准BMI(保留小数点后一位)
                this.addField("smmStandard", Double::class.java, FieldAttribute.REQUIRED)//标准肌肉(保留小数点后两位)kg
                this.addField("smmStandardLb", String::class.java, FieldAttribute.REQUIRED)//标准肌肉(保留小数点后两位)lb
                this.addField("smmStandardStLb", String::class.java, FieldAttribute.REQUIRED)//标准肌肉(保留小数点后两位)stLb
                this.addField("ffmStandard", Double::class.java, FieldAttribute.REQUIRED)//标准去脂(保留小数点后两位)kg
                this.addField("ffmStandardLb", String::class.java, FieldAttribute.REQUIRED)//标准去脂(保留小数点后两位)lb
                this.addField("ffmStandardStLb", String::class.java, FieldAttribute.REQUIRED)//标准去脂(保留小数点后两位)stLb
                this.addField("bfpStandard", Double::class.java, FieldAttribute.REQUIRED)//标准脂肪率（保留小数点后两位)
                // bmrStandard, bmrMax and bmrMin are Int, matching the Int bmr column from the
                // version-1 block, while every other Max and Min bound below is a Double.
                this.addField("bmrStandard", Int::class.java, FieldAttribute.REQUIRED)//标准代谢
                this.addField("bmiMax", Double::class.java, FieldAttribute.REQUIRED)//BMI-MAX
                this.addField("bmiMin", Double::class.java, FieldAttribute.REQUIRED)//BMI-MIN
                this.addField("bfmMax", Double::class.java, FieldAttribute.REQUIRED)//脂肪 MAX
                this.addField("bfmMin", Double::class.java, FieldAttribute.REQUIRED)//脂肪 MIN
                this.addField("bfpMax", Double::class.java, FieldAttribute.REQUIRED)//脂肪率MAX
                this.addField("bfpMin", Double::class.java, FieldAttribute.REQUIRED)//脂肪率MIN
                this.addField("weightMax", Double::class.java, FieldAttribute.REQUIRED)//体重MAX
                this.addField("weightMin", Double::class.java, FieldAttribute.REQUIRED)//体重MIN
                this.addField("smmMax", Double::class.java, FieldAttribute.REQUIRED)//肌肉MAX
                this.addField("smmMin", Double::class.java, FieldAttribute.REQUIRED)//肌肉MIN
                this.addField("boneMax", Double::class.java, FieldAttribute.REQUIRED)//骨骼MAX
                this.addField("boneMin", Double::class.java, FieldAttribute.REQUIRED)//骨骼MIN
                this.addField("bmrMax", Int::class.java, FieldAttribute.REQUIRED)//代谢MAX
                this.addField("bmrMin", Int::class.java, FieldAttribute.REQUIRED)//代谢MIN
                this.addField("waterMassMax", Double::class.java, FieldAttribute.REQUIRED)//水分MAX
                this.addField("waterMassMin", Double::class.java, FieldAttribute.REQUIRED)//水分MIN
                this.addField("proteinMassMax", Double::class.java, FieldAttribute.REQUIRED)//蛋白质MAX
                this.addField("proteinMassMin", Double::class.java, FieldAttribute.REQUIRED)//蛋白质min
                this.addField("muscleMassMax", Double::class.java, FieldAttribute.REQUIRED)//肌肉Max
                this.addField("muscleMassMin", Double::class.java, FieldAttribute.REQUIRED)//肌肉min
                this.addField("smi", Double::class.java, FieldAttribute.REQUIRED)//四肢肌肉指数(保留小数点后两位) kg
                this.addField("obesityDegree", Int::class.java, FieldAttribute.REQUIRED)//肥胖度(整型)
                // The per-region groups all keep the same order: left arm, right arm, left leg,
                // right leg, then allBody. Each group comes first as percentages, then as kg, lb
                // and st:lb triples, and the same pattern repeats for muscle.
                this.addField("leftArm", Double::class.java, FieldAttribute.REQUIRED)//左臂脂肪率（保留小数点后一位
                this.addField("rightArm", Double::class.java, FieldAttribute.REQUIRED)//右臂脂肪率（保留小数点后一位
                this.addField("leftLeg", Double::class.java, FieldAttribute.REQUIRED)//左腿脂肪率（保留小数点后一位
                this.addField("rightLeg", Double::class.java, FieldAttribute.REQUIRED)//右腿脂肪率（保留小数点后一位
                this.addField("allBody", Double::class.java, FieldAttribute.REQUIRED)//躯干脂肪率（保留小数点后一位
                this.addField("leftArmKg", Double::class.java, FieldAttribute.REQUIRED)//左臂控制(保留小数点后一位 kg
                this.addField("leftArmLb", String::class.java, FieldAttribute.REQUIRED)//左臂控制(保留小数点后一位 lb
                this.addField("leftArmStLb", String::class.java, FieldAttribute.REQUIRED)//左臂控制(保留小数点后一位 stLb
                this.addField("rightArmKg", Double::class.java, FieldAttribute.REQUIRED)//右臂控制(保留小数点后一位
                this.addField("rightArmLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("rightArmStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("leftLegKg", Double::class.java, FieldAttribute.REQUIRED)//左腿控制(保留小数点后一位
                this.addField("leftLegLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("leftLegStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("rightLegKg", Double::class.java, FieldAttribute.REQUIRED)//右腿控制(保留小数点后一位
                this.addField("rightLegLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("rightLegStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("allBodyKg", Double::class.java, FieldAttribute.REQUIRED)//躯干控制(保留小数点后一位
                this.addField("allBodyLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("allBodyStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("leftArmMuscle", Double::class.java, FieldAttribute.REQUIRED)//左臂肌肉脂肪率（保留小数点后一位
                this.addField("rightArmMuscle", Double::class.java, FieldAttribute.REQUIRED)//右臂肌肉脂肪率（保留小数点后一位
                this.addField("leftLegMuscle", Double::class.java, FieldAttribute.REQUIRED)//左腿肌肉脂肪率（保留小数点后一位
                this.addField("rightLegMuscle", Double::class.java, FieldAttribute.REQUIRED)//右腿肌肉脂肪率（保留小数点后一位
                this.addField("allBodyMuscle", Double::class.java, FieldAttribute.REQUIRED)//躯干肌肉脂肪率（保留小数点后一位
                this.addField("leftArmMuscleKg", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("leftArmMuscleLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("leftArmMuscleStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("rightArmMuscleKg", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("rightArmMuscleLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("rightArmMuscleStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("leftLegMuscleKg", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("leftLegMuscleLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("leftLegMuscleStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("rightLegMuscleKg", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("rightLegMuscleLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("rightLegMuscleStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("allBodyMuscleKg", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("allBodyMuscleLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("allBodyMuscleStLb", String::class.java, FieldAttribute.REQUIRED)
                this.addField("dataCalcType", Int::class.java, FieldAttribute.REQUIRED)//计算类型
                this.addField("bfaType", Int::class.java, FieldAttribute.REQUIRED)
                this.addField("impendenceType", Int::class.java, FieldAttribute.REQUIRED)//阻抗数组元素个数
                this.addField("impendenceProperty", Int::class.java, FieldAttribute.REQUIRED)//阻抗方向
                // Ten fixed columns, impendences0 to impendences9, hold impedance values alongside
                // the five imp columns from the version-1 block.
                this.addField("impendences0", Double::class.java, FieldAttribute.REQUIRED)//阻抗值
                this.addField("impendences1", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences2", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences3", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences4", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences5", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences6", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences7", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences8", Double::class.java, FieldAttribute.REQUIRED)
                this.addField("impendences9", Double::class.java, FieldAttribute.REQUIRED)


            }
            // Advances to 4 whether or not LescaleData existed, so the version-4 block still runs.
            oldVer++
        }
        // Last step: oldVer is not advanced here, and a file stored at version 4 runs only this
        // block. Any later schema change needs a new block with its own version check after this
        // one, together with a matching schemaVersion bump in BFRealm.
        if (oldVer == 4L) {
            schema.get("LescaleData")?.apply {
                // Both additions are checked with hasField, so if the table already has either
                // column, that column is left as it is.
                if (!this.hasField("heartIndex")) {
                    this.addField("heartIndex", String::class.java!!, FieldAttribute.REQUIRED)

                }
                if (!this.hasField("babyFlag")) {
                    this.addField("babyFlag", Int::class.java!!, FieldAttribute.REQUIRED)

                }
            }
        }
    }

    /**
     * Returns a constant because every instance is equal, and equal objects must have equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return 53
    }

    /**
     * Any two BFRealmMigration objects count as equal. BFRealm builds a new instance on every
     * initRealm call, and Realm compares configurations, including their migration, when a file
     * that is already open is opened again. Realm rejects a configuration that differs, so this
     * equality keeps those configurations matching.
     */
    override fun equals(other: Any?): Boolean {
        return other is BFRealmMigration
    }
}

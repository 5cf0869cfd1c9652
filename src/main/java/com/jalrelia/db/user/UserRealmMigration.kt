/*
 * Upgrades an older user.realm file step by step toward the current schema. migrate keeps a local
 * version counter. Each block runs only when the counter equals its version, makes its schema
 * changes, then increments the counter, so the later blocks run in the same call. Starting from 0,
 * for example, all four blocks run in turn: they create both classes and then add the fields of
 * versions 1, 2 and 3.
 */
package com.jalrelia.db.user

import com.blankj.utilcode.util.LogUtils
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema

/*数据库迁移 */
class UserRealmMigration : RealmMigration {
    /**
     * Realm calls this with the file's stored version and the configured one. newVersion is only
     * logged, and the blocks run up to version 3 whatever its value.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Kotlin parameters cannot be reassigned, so the version is copied into a local var that
        // each block advances.
        var oldVersion = oldVersion
        val schema = realm.schema
        LogUtils.e("UserRealmMigration：$oldVersion >>> $newVersion")
        //  按数据库版本逐级升级，做相应数据 添加/删除/修改
        if (oldVersion == 0L) {
            // Creates the class only when the schema lacks it, so a file that already holds it
            // keeps its existing definition.
            if (schema["RealmUserListDto"] ==
                null
            ) {
                schema
                    .create("RealmUserListDto")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("gender", String::class.java)
                    .addField("dateBirth", String::class.java)
                    .addField("height", String::class.java)
                    .addField("weight", String::class.java)
                    .addField("aiDefault", Int::class.java)
                    .addField("avatar", String::class.java)
                    .addField("remark", String::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java)
                    .addField("isHostUser", Int::class.java)
                    .addField("isMainUser", Boolean::class.java)
            }
            if (schema["RealmAnalysisResults"] ==
                null
            ) {
                schema
                    .create("RealmAnalysisResults")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("userId", String::class.java)
                    .addField("measureTime", String::class.java)
                    .addField("heartRate", String::class.java)
                    .addField("fileUrl", String::class.java)
                    .addField("analysisReport", String::class.java)
                    .addField("memberId", String::class.java)
                    .addField("member", String::class.java)
                    .addField("avatar", String::class.java)
                    .addField("remark", String::class.java)
                    .addField("isAnalysis", Int::class.java)
                    .addField("fileId", String::class.java)
                    .addField("measureState", String::class.java)
                    .addField("analysisUrl", String::class.java)
                    .addField("aiDiagnosisCode", String::class.java)
                    .addField("aiDiagnosis", String::class.java)
                    .addField("aiSuggestion", String::class.java)
                    .addField("diagnosisResult", String::class.java)
                    .addField("timeZone", String::class.java)
                    .addField("minHeartRate", String::class.java)
                    .addField("maxHeartRate", String::class.java)
                    .addField("averageHeartRate", String::class.java)
                    .addField("age", String::class.java)
                    .addField("gender", String::class.java)
                    .addField("analysisTime", String::class.java)
                    .addField("deviceId", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
            }
            // Advancing here lets the version 1 block below run in the same call.
            oldVersion++
        }
        // Reached by files stored at version 1 or by files just raised from 0.
        if (oldVersion == 1L) {
            val userDto: RealmObjectSchema? = schema.get("RealmUserListDto")
            // If the class is missing, the block changes nothing, yet the counter still advances.
            userDto?.apply {

                // Each hasField check stops a field that already exists from being added again.
                if (!hasField("isUploading")) {
                    addField("isUploading", Boolean::class.java, FieldAttribute.REQUIRED)
                }

                if (!hasField("locationBase64Path")) {
                    addField("locationBase64Path", String::class.java)
                }
            }
            oldVersion++
        }
        // For a file stored at version 2 this is the first block that runs, and the version 3
        // block follows it.
        if (oldVersion == 2L) {
            val userDto: RealmObjectSchema? = schema.get("RealmUserListDto")
            userDto?.apply {

                if (!hasField("targetWeight")) {
                    addField("targetWeight", String::class.java)
                }

                if (!hasField("sportFlag")) {
                    addField("sportFlag", Int::class.java)
                }

                if (!hasField("googleFit")) {
                    // REQUIRED makes this Boolean column non-nullable.
                    addField("googleFit", Boolean::class.java, FieldAttribute.REQUIRED)
                }
            }
            oldVersion++
        }
        // Last step: the counter is not advanced because no block follows, which matches the
        // schema version 4 set in UserRealm.
        if (oldVersion == 3L) {
            val userDto: RealmObjectSchema? = schema.get("RealmUserListDto")
            userDto?.apply {
                if (!hasField("fitbit")) {
                    addField("fitbit", Boolean::class.java, FieldAttribute.REQUIRED)
                }
                if (!hasField("babyFlag")) {
                    addField("babyFlag", Int::class.java)
                }
                addField("isCurMember", Boolean::class.java, FieldAttribute.REQUIRED)
            }
        }
    }

    /**
     * getRealm builds a new migration on each call. Equality by type makes any two instances
     * equal, so the migration never makes configurations from separate calls differ.
     */
    override fun equals(`object`: Any?): Boolean {
        return `object` is UserRealmMigration
    }

    /**
     * A constant hash keeps hashCode consistent with the type-only equals.
     */
    override fun hashCode(): Int {
        return 37
    }
}

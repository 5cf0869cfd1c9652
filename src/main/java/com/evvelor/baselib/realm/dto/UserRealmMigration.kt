/*
 * Defines the Realm schema migration for the user database: when the stored schema is at version
 * 0, it adds the RealmUserListDto and RealmAnalysisResults object schemas through the DynamicRealm
 * schema API. It logs the old and new versions first. It branches only on oldVersion. The equals
 * and hashCode overrides make every instance of the migration interchangeable with any other.
 */
package com.evvelor.baselib.realm.dto

import com.blankj.utilcode.util.LogUtils
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

/**
 * desc：数据库升级操作类
 */
class UserRealmMigration : RealmMigration {

    /**
     * Any two UserRealmMigration objects compare equal, so separately created instances count as
     * the same migration wherever migrations are compared.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserRealmMigration
    }

    /**
     * All instances are equal, so they must share one hash code to keep equals and hashCode
     * consistent. Any constant would satisfy that.
     */
    override fun hashCode(): Int {
        return 37
    }

    /**
     * newVersion is only logged. A migration starting from any version other than 0 makes no
     * schema change.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // The message is written at error level through LogUtils.
        LogUtils.e("BpRealmMigration：$oldVersion >>> $newVersion")

        // Example: a file at version 0 opened with a higher configured version runs the 0L branch,
        // while a step from 1 to 2 matches nothing and leaves the schema untouched.
        when (oldVersion) {
            0L -> {
                // The class is created only when it is absent, so a schema that already contains
                // it is left as it is.
                if (schema.get("RealmUserListDto") == null) {
                    // String fields without REQUIRED accept null. Integer.TYPE and the primitive
                    // boolean type give non-null int and boolean columns. The id field is both the
                    // primary key and required.
                    schema.create("RealmUserListDto")
                        .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                        .addField("gender", String::class.java)
                        .addField("dateBirth", String::class.java)
                        .addField("height", String::class.java)
                        .addField("weight", String::class.java)
                        .addField("aiDefault", Integer.TYPE)
                        .addField("avatar", String::class.java)
                        .addField("remark", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.javaPrimitiveType!!)
                        .addField("isHostUser", Integer.TYPE)
                        .addField("isMainUser", Boolean::class.javaPrimitiveType!!)
                }

                // Apart from id, only deviceId, deviceName and deviceSn are required strings.
                // isAnalysis is the one non-string field, a primitive int.
                if (schema.get("RealmAnalysisResults") == null) {
                    schema.create("RealmAnalysisResults")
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
                        .addField("isAnalysis", Integer.TYPE)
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
            }
        }
    }

}

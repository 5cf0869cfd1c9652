/*
 * Upgrades an existing Realm file's schema in numbered steps 0 through 4 by editing classes
 * through the untyped DynamicRealm schema. migrate reads the stored version, and each if-block
 * applies one step and then advances a local copy of that version. A file at version 1 therefore
 * runs steps 1, 2, 3 and 4 in that order within one call. Steps 0 and 2 create classes only when
 * they are missing. Steps 1, 3 and 4 change classes that may already exist, and they skip any
 * class the file lacks. The equals and hashCode overrides make every instance of the migration
 * interchangeable.
 */
package com.evvelor.baselib.realm.dto.bp

import com.blankj.utilcode.util.LogUtils

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import java.util.Date

/**
 * Holds no state, so all of its work happens inside migrate.
 */
class BpRealmMigration : RealmMigration {
    /**
     * Realm calls this with the file's stored schema version and the configured target. newVersion
     * is only logged, so which steps run depends solely on oldVersion. All changes go through
     * realm.schema, because a migration works on the untyped DynamicRealm rather than on the model
     * classes.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Shadows the parameter with a mutable copy so each step can advance it. The blocks are
        // sequential ifs rather than an else chain, so the next block sees the new value and one
        // call can run several steps.
        var oldVersion = oldVersion
        val realmSchema = realm.schema
        // Logs both versions at error level on every migration, including when no step matches.
        LogUtils.e("BpRealmMigration：$oldVersion >>> $newVersion")
        // Step 0 builds the four classes of the first schema. A file at version 0 may already
        // contain some of them, so each class is created only when the lookup returns null, since
        // create on an existing class name fails.
        if (oldVersion == 0L) {
            // BeDevice is keyed by name, which is both primary key and required, so two devices
            // with the same name cannot both be stored.
            if (realmSchema["BeDevice"] == null) {
                realmSchema.create("BeDevice")
                        .addField("name", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("hwV", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fmV", String::class.java, FieldAttribute.REQUIRED)
                        .addField("btlV", String::class.java, FieldAttribute.REQUIRED)
                        .addField("branchCode", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("protocolV", String::class.java, FieldAttribute.REQUIRED)
                        .addField("curTime", Long::class.java, FieldAttribute.REQUIRED)
                        .addField("protocolMaxLen", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("snLen", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("sn", String::class.java, FieldAttribute.REQUIRED)
                realmSchema["BeDevice"]
            }
            if (realmSchema["BeBpResult"] == null) {
                // BeBpResult has no primary key, so the schema itself does not reject duplicate
                // records; every field is required.
                realmSchema.create("BeBpResult")
                        .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("statusCode", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("mean", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("pr", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("diagnose", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                realmSchema["BeBpResult"]
            }
            if (realmSchema["BeEcgResult"] == null) {
                // diagnose and wave are added here as nullable byte arrays. Step 1 later marks
                // them required, so a file starting at version 0 passes through both states.
                realmSchema.create("BeEcgResult")
                        .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                        .addField("duration", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("diagnose", ByteArray::class.java)
                        .addField("hr", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("qrs", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("pvcs", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("qtc", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("bpConnectMode", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("wave", ByteArray::class.java)
                        .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                realmSchema["BeEcgResult"]
            }
            if (realmSchema["BeFile"] == null) {
                // fileName, deviceName and content start out nullable and step 1 makes all three
                // required; the other four fields are required from the start.
                realmSchema.create("BeFile")
                        .addField("fileName", String::class.java)
                        .addField("deviceName", String::class.java)
                        .addField("version", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("type", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("fileSize", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("downloaded", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("content", ByteArray::class.java)
                realmSchema["BeFile"]
            }

            // Moving to 1 lets the next block run in this same call.
            oldVersion++
        }
        // Step 1 tightens nullability on classes from step 0 and adds BpmData.
        if (oldVersion == 1L) {
            val bpSchema = realmSchema["BeEcgResult"]
            // A null lookup means the file has no BeEcgResult; the step then leaves that class
            // alone and continues with the rest.
            if (bpSchema != null) {
                // Turns the byte-array fields that step 0 added as optional into required ones.
                bpSchema.setRequired("diagnose", true)
                bpSchema.setRequired("wave", true)
            }
            val fileSchema = realmSchema["BeFile"]
            if (fileSchema != null) {
                // These are the same three fields step 0 created without REQUIRED; the other
                // BeFile fields were already required.
                fileSchema.setRequired("deviceName", true)
                fileSchema.setRequired("fileName", true)
                fileSchema.setRequired("content", true)
            }
            if (realmSchema["BpmData"] == null) {
                // BpmData uses a String id as its primary key. The model class derives that id
                // from the record's own values, so the same reading maps to the same key.
                // regularHrFlag and userId are Byte fields, matching the Byte properties on the
                // class.
                realmSchema.create("BpmData")
                        .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("regularHrFlag", Byte::class.java, FieldAttribute.REQUIRED)
                        .addField("pr", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("userId", Byte::class.java, FieldAttribute.REQUIRED)
                        .addField("storeId", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)

                realmSchema["BpmData"]
            }
            // Moving to 2 hands control to the next step in this call.
            oldVersion++
        }

        // Step 2 adds two classes keyed by a Long id. Unlike the step-0 classes, their byte-array
        // and string fields are required from creation, so no later setRequired step is needed for
        // them.
        if (oldVersion == 2L) {
            if (realmSchema["BpwBpResult"] == null) {
                // Holds the BeBpResult fields plus its own Long primary key and upload, device and
                // user fields; uploadState is stored as a Byte.
                realmSchema.create("BpwBpResult")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("measureMode", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("measureInterval", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("uploadState", Byte::class.java, FieldAttribute.REQUIRED)
                        .addField("statusCode", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("mean", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("pr", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("diagnose", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
                        .addField("remoteId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("userId", String::class.java, FieldAttribute.REQUIRED)

                realmSchema["BpwBpResult"]
            }
            if (realmSchema["BpwEcgResult"] == null) {
                // diagnose, wave and bytes are required byte arrays. This step only defines the
                // class; no BeEcgResult rows are copied into it.
                realmSchema.create("BpwEcgResult")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("uploadState", Byte::class.java, FieldAttribute.REQUIRED)
                        .addField("duration", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("diagnose", ByteArray::class.java, FieldAttribute.REQUIRED)
                        .addField("hr", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("qrs", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("pvcs", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("qtc", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("bpConnectMode", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("wave", ByteArray::class.java, FieldAttribute.REQUIRED)
                        .addField("bytes", ByteArray::class.java, FieldAttribute.REQUIRED)
                        .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileUrl", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
                        .addField("remoteId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceType", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("measureState", String::class.java, FieldAttribute.REQUIRED)

                realmSchema["BpwEcgResult"]
            }
            // Moving to 3 lets step 3 run next.
            oldVersion++
        }

        // Step 3 adds two required Boolean flags to each class created in step 2. addField fails
        // on a field that already exists, so this block depends on running only for files still at
        // version 3.
        if (oldVersion == 3L) {
            val bpwBpSchema = realmSchema["BpwBpResult"]
            if (bpwBpSchema != null) {
                // addField returns the same class schema, so the second call chains onto the same
                // class.
                bpwBpSchema.addField("isNoteUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
                        ?.addField("isNameUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            val bpwEcgSchema = realmSchema["BpwEcgResult"]
            if (bpwEcgSchema != null) {
                bpwEcgSchema.addField("isNoteUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
                        ?.addField("isNameUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            // Moving to 4 lets the last step run in this call.
            oldVersion++
        }

        // Step 4 is the last step. It adds required member, upload and analysis fields to five
        // classes, each only if that class exists in the file.
        if (oldVersion == 4L) {
            val bpwEcgSchema = realmSchema["BpwEcgResult"]
            if (bpwEcgSchema != null) {
                // Fields such as memberId and isUploaded are also added to other classes below.
                // Each class gets its own column, and the schema does not link them.
                bpwEcgSchema.addField("ecgId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("member", String::class.java, FieldAttribute.REQUIRED)
                        .addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("memberIcon", String::class.java, FieldAttribute.REQUIRED)
                        .addField("remark", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("analysisUrl", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isAnalysis", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("aiDiagnosis", String::class.java, FieldAttribute.REQUIRED)
                        .addField("aiSuggestion", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploading", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            val bpwBpSchema = realmSchema["BpwBpResult"]
            if (bpwBpSchema != null) {
                // userId is not added here, because step 2 already created it on BpwBpResult and a
                // second addField would fail.
                bpwBpSchema.addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("avatar", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploading", Boolean::class.java, FieldAttribute.REQUIRED)
            }

            val beBpResult = realmSchema["BeBpResult"]
            if (beBpResult != null) {
                // BeBpResult had no userId or deviceSn before this step, so both are added here.
                // Any name already present on the class would make addField fail.
                beBpResult.addField("bpId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("member", String::class.java, FieldAttribute.REQUIRED)
                        .addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
            }
            val beEcgResult = realmSchema["BeEcgResult"]
            if (beEcgResult != null) {
                // BeEcgResult gains fileUrl, which BpwEcgResult has had since step 2. It also
                // gains aiDiagnosisCode, which no other class in this migration defines.
                beEcgResult.addField("userId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("ecgId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("member", String::class.java, FieldAttribute.REQUIRED)
                        .addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("memberIcon", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("analysisUrl", String::class.java, FieldAttribute.REQUIRED)
                        .addField("fileUrl", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isAnalysis", Int::class.java, FieldAttribute.REQUIRED)
                        .addField("aiDiagnosis", String::class.java, FieldAttribute.REQUIRED)
                        .addField("aiDiagnosisCode", String::class.java, FieldAttribute.REQUIRED)
                        .addField("aiSuggestion", String::class.java, FieldAttribute.REQUIRED)
                        .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            val beFile = realmSchema["BeFile"]
            if (beFile != null) {
                // isDelete is new on BeFile, while the result classes have carried it since they
                // were created.
                beFile.addField("userId", String::class.java, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
            }

        }

    }

    /**
     * Returns a constant so every instance hashes alike, consistent with equals below.
     */
    override fun hashCode(): Int {
        return 37
    }

    /**
     * Any BpRealmMigration equals any other, so objects holding different instances of this
     * migration still compare equal when they compare migrations.
     */
    override fun equals(other: Any?): Boolean {
        return other is BpRealmMigration
    }
}
